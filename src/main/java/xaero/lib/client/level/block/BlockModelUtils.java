/*
 * Picks the largest-area quad facing a direction from a block model. getBiggestQuad asks the
 * subclass's getQuads for that direction's culled quads, then for the unculled ones under a null
 * face. It keeps only quads whose own direction matches and measures each with getQuadSize. Each
 * thread gets its own random source and reusable part list for subclasses.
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

public abstract class BlockModelUtils {

    protected final BlockUtils blockUtils;
    protected final ThreadLocal<RandomSource> threadRandomSource;
    protected final ThreadLocal<List<BlockStateModelPart>> threadReusableBlockModelPartList;

    protected BlockModelUtils(BlockUtils blockUtils) {
        this.blockUtils = blockUtils;
        this.threadRandomSource = ThreadLocal.withInitial(() -> RandomSource.create(0L));
        this.threadReusableBlockModelPartList = ThreadLocal.withInitial(ArrayList::new);
    }

    public abstract List<BakedQuad> getQuads(BlockStateModel model, BlockAndTintGetter level, BlockPos pos, BlockState state, Direction direction);

    public BakedQuad getBiggestQuad(BlockStateModel model, BlockAndTintGetter level, BlockPos pos, BlockState state, Direction direction) {
        BakedQuad biggestQuad = null;
        float biggestQuadSize = 0.0F;
        // Culled quads come first, and a tie keeps the earlier quad because only a strictly larger
        // size replaces it; in BlockUtilsTest the unculled 2 by 2 quad (area 4) beats the culled 1
        // by 1 one (area 1).
        for (Direction face : new Direction[] {direction, null}) {
            List<BakedQuad> quads = getQuads(model, level, pos, state, face);
            if (quads == null) {
                continue;
            }
            for (BakedQuad quad : quads) {
                if (quad.direction() != direction) {
                    continue;
                }
                float quadSize = getQuadSize(quad);
                // The null check lets a zero-area quad win when it is the only match.
                if (biggestQuad == null || quadSize > biggestQuadSize) {
                    biggestQuad = quad;
                    biggestQuadSize = quadSize;
                }
            }
        }
        return biggestQuad;
    }

    public float getQuadSize(BakedQuad quad) {
        float[][] p = quad.positions();
        // the cross product of the diagonals is twice the area
        double crossSquared = 0;
        for (int i = 0; i < 3; i++) {
            int j = (i + 1) % 3;
            int k = (i + 2) % 3;
            // This is component i of (p2 - p0) cross (p3 - p1). For corners (0,0,0), (0,3,0),
            // (1,3,0), (1,0,0) the diagonals (1,3,0) and (1,-3,0) cross to (0,0,-6), whose length
            // 6 gives size 3.
            double c = (p[2][j] - p[0][j]) * (p[3][k] - p[1][k]) - (p[2][k] - p[0][k]) * (p[3][j] - p[1][j]);
            crossSquared += c * c;
        }
        return (float) Math.sqrt(crossSquared) / 2;
    }

}
