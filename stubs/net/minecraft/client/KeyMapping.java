// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.settings.KeyModifier;

public class KeyMapping {
    private final InputConstants.Key key;
    private final KeyModifier keyModifier;

    /**
     * The game's constructors also require a name.
     */
    public KeyMapping(InputConstants.Key key, KeyModifier keyModifier) { this.key = key; this.keyModifier = keyModifier; }
    public InputConstants.Key getKey() { return key; }
    public KeyModifier getKeyModifier() { return keyModifier; }
}
