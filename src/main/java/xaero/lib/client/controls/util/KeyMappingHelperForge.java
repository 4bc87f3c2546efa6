/*
 * Answers key-mapping queries with Forge's KeyMapping API, turning an integer context code into a
 * Forge key conflict context.
 */
package xaero.lib.client.controls.util;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMappingHelperForge implements IKeyMappingHelper {

    @Override
    public InputConstants.Key getBoundKeyOf(KeyMapping km) {
        return km.getKey();
    }

    @Override
    public boolean modifiersAreActive(KeyMapping km, int keyConflictContext) {
        // Code 0 selects GUI, 1 selects IN_GAME, and any other value, including negatives, selects
        // UNIVERSAL.
        return km.getKeyModifier().isActive(keyConflictContext == 0 ? KeyConflictContext.GUI : keyConflictContext == 1 ? KeyConflictContext.IN_GAME : KeyConflictContext.UNIVERSAL);
    }

}
