/*
 * Decides whether blocks and fluids count as translucent by reading the render layer of their
 * models. For a block, the deciding quad is the largest upward-facing quad gathered from both the
 * up-culled and the unculled quad lists, and that quad's layer flag is the answer. Fluids use
 * their fluid model's layer directly. Subclasses decide how shouldConsiderBlockTranslucent uses
 * the model-based check.
 */
package xaero.lib.client.level.block;

import com.google.common.collect.Iterators;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.renderer.block.BlockStateModelSet;
import net.minecraft.client.renderer.block.FluidModel;
import net.minecraft.client.renderer.block.FluidStateModelSet;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public abstract class BlockTranslucencyUtils {

    protected ThreadLocal<RandomSource> threadRandomSource;
    protected final BlockUtils blockUtils;

    public BlockTranslucencyUtils(BlockUtils blockUtils) {
        this.blockUtils = blockUtils;
        // Each thread gets its own RandomSource, seeded with 0.
        threadRandomSource = ThreadLocal.withInitial(() -> RandomSource.create(0L));
    }

    public boolean getModelBasedTranslucency(BlockAndTintGetter level, BlockPos pos, BlockState state) {
        BlockStateModelSet bms = Minecraft.getInstance().getModelManager().getBlockStateModelSet();
        BlockStateModel model = bms.get(state);
        if (model == null) {
            // A state with no model counts as translucent, while a model that yields no quads at
            // all counts as opaque (see below).
            return true;
        }
        float biggestUpQuadSize = 0.0F;
        boolean biggestUpQuadIsTranslucent = false;
        BlockModelUtils modelUtils = blockUtils.getModelUtils();
        List<BakedQuad> innerQuads = modelUtils.getQuads(model, level, pos, state, null);
        if (innerQuads == null)
            innerQuads = Collections.emptyList();
        List<BakedQuad> upTouchingQuads = modelUtils.getQuads(model, level, pos, state, Direction.UP);
        if (upTouchingQuads == null)
            upTouchingQuads = Collections.emptyList();
        Iterator<BakedQuad> quadIterator = Iterators.concat(upTouchingQuads.iterator(), innerQuads.iterator());
        if (!quadIterator.hasNext()) {
            return false;
        }
        while (quadIterator.hasNext()) {
            BakedQuad quad = quadIterator.next();
            // Only quads facing UP compete, whichever list they came from; if none do, the result
            // stays false.
            if (quad.direction() != Direction.UP) {
                continue;
            }
            float quadSize = modelUtils.getQuadSize(quad);
            // Zero-size quads never win, since 0 equals the starting size. On equal sizes an
            // opaque leader is kept but a translucent one is replaced, so ties lean opaque:
            // equal-sized translucent-then-opaque quads give false.
            if (quadSize < biggestUpQuadSize || (!biggestUpQuadIsTranslucent && quadSize == biggestUpQuadSize)) {
                continue;
            }
            biggestUpQuadIsTranslucent = quad.materialInfo().layer().translucent();
            biggestUpQuadSize = quadSize;
        }
        return biggestUpQuadIsTranslucent;
    }

    public boolean shouldConsiderFluidTranslucent(FluidState fluidState) {
        FluidStateModelSet fms = Minecraft.getInstance().getModelManager().getFluidStateModelSet();
        FluidModel model = fms.get(fluidState);
        return model.layer().translucent();
    }

    public abstract boolean shouldConsiderBlockTranslucent(BlockAndTintGetter level, BlockPos pos, BlockState blockState);

}
