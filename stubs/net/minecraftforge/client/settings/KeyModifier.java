// Stand-in for Forge's KeyModifier.
package net.minecraftforge.client.settings;

import net.minecraft.client.Minecraft;

public enum KeyModifier {
    SHIFT, NONE;

    public boolean isActive(KeyConflictContext context) {
        return context.isActive() && (this == NONE || Minecraft.getInstance().heldModifiers.contains(this));
    }
}
