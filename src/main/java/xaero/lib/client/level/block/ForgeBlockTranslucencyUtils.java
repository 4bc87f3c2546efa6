/*
 * Forge variant that treats a block as translucent exactly when the model-based check on its
 * largest upward quad says so.
 */
package xaero.lib.client.level.block;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ForgeBlockTranslucencyUtils extends BlockTranslucencyUtils {

    public ForgeBlockTranslucencyUtils(BlockUtils blockUtils) {
        super(blockUtils);
    }

    @Override
    public boolean shouldConsiderBlockTranslucent(BlockAndTintGetter level, BlockPos pos, BlockState blockState) {
        return getModelBasedTranslucency(level, pos, blockState);
    }

}
