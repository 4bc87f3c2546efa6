// Stand-in for Forge's KeyConflictContext.
package net.minecraftforge.client.settings;

import net.minecraft.client.Minecraft;

public enum KeyConflictContext {
    UNIVERSAL, GUI, IN_GAME;

    public boolean isActive() { return this == UNIVERSAL || (this == GUI) == Minecraft.getInstance().screenOpen; }
}
