/*
 * Reads a mapping's bound key and checks its modifiers for a numbered conflict context.
 */
package xaero.lib.client.controls.util;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;

public interface IKeyMappingHelper {

    InputConstants.Key getBoundKeyOf(KeyMapping km);

    boolean modifiersAreActive(KeyMapping km, int keyConflictContext);

}
