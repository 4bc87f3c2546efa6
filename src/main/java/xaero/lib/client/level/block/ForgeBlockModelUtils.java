/*
 * Forge version of model quad gathering. It asks the model for its parts using the current
 * thread's random source and empty Forge model data, then concatenates every part's quads for the
 * given side, where a null direction yields the unculled quads. Each call returns a fresh list
 * owned by the caller.
 */
package xaero.lib.client.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

public class ForgeBlockModelUtils extends BlockModelUtils {

    protected ForgeBlockModelUtils(BlockUtils blockUtils) {
        super(blockUtils);
    }

    @Override
    public List<BakedQuad> getQuads(BlockStateModel model, BlockAndTintGetter level, BlockPos pos, BlockState state, Direction direction) {
        List<BakedQuad> result = new ArrayList<>();
        RandomSource usedRandom = threadRandomSource.get();
        List<BlockStateModelPart> reusableBlockModelPartList = threadReusableBlockModelPartList.get();
        // The part list is shared by all calls on this thread, so it must be emptied first;
        // otherwise parts from the previous call would be added again.
        reusableBlockModelPartList.clear();
        // not using the position, which is slightly wrong, hoping it is not needed in practice for most forge mods
        // having random source fixed for each thread
        model.collectParts(usedRandom, reusableBlockModelPartList, ModelData.EMPTY);
        for (BlockStateModelPart blockModelPart : reusableBlockModelPartList) {
            List<BakedQuad> partQuads = blockModelPart.getQuads(direction);
            result.addAll(partQuads);
        }
        return result;
    }

}
