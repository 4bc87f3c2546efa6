/*
 * Tests the block helpers on textures written to a temporary folder and on blocks built with
 * Example's helpers. One client start, level and position are shared by all tests. The colour test
 * relies on a colour cache: it rewrites a PNG and expects the old colour until
 * requestCachedColoursClear runs. The other tests show the biggest top quad deciding translucency
 * and check quad lookup and quad area.
 */
package xaero.lib.client.level.block;

import static org.junit.jupiter.api.Assertions.*;
import static xaero.lib.example.Example.block;
import static xaero.lib.example.Example.quad;
import static xaero.lib.example.Example.sprite;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.FluidModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.data.AtlasIds;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import xaero.lib.XaeroLib;
import xaero.lib.example.Example;

class BlockUtilsTest {

    static final int GREEN = 0xFF00FF00;
    /**
     * The field is static, so JUnit gives the whole class one folder, and files written by one
     * test remain for the others.
     */
    @TempDir
    static Path dir;
    static BlockUtils blockUtils;
    static final ClientLevel level = new ClientLevel();
    static final BlockPos pos = new BlockPos(0, 64, 0);

    @BeforeAll
    static void start() {
        Example.start(Dist.CLIENT);
        blockUtils = XaeroLib.INSTANCE.getBlockUtils();
    }

    // the left half in one colour, the right half in the other
    static Path png(String name, int left, int right) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, x < 8 ? left : right);
            }
        }
        // Writing the same name again replaces the file, which is how the cache test changes a
        // texture under an existing sprite.
        ImageIO.write(image, "png", dir.resolve(name + ".png").toFile());
        return dir.resolve(name + ".png");
    }

    static int color(BlockState state) {
        return blockUtils.getTextureColorUtils().getBlockTextureColor(state, true, level, new Registry<>(), pos);
    }

    @Test
    void textureColourOfTheTopOrParticleSpriteCachedUntilClearedOrTheMapColour() throws IOException {
        TextureAtlasSprite sprite = sprite("halves", png("halves", 0xFFFF0000, 0xFF0000FF));
        BlockState state = block(null, quad(1, sprite, false, 3));
        // Red FF0000 and blue 0000FF each cover half the pixels, so red and blue land half-way at
        // 7F, green stays 00 and alpha is FF.
        assertEquals(0xFF7F007F, color(state));
        assertEquals(3, blockUtils.getTextureColorUtils().getBlockTintIndex(state));
        png("halves", GREEN, GREEN);
        // A new block on the same sprite still gets the cached red-blue colour after the file
        // turned green, so the cache is not per block state.
        assertEquals(0xFF7F007F, color(block(null, quad(1, sprite, false, 3))));
        blockUtils.getTextureColorUtils().requestCachedColoursClear();
        assertEquals(GREEN, color(state));
        // No file means no resource, and this, like the all-black texture below, falls back to the
        // map colour 0x7F7F7F.
        assertEquals(Example.MAP_COLOR, color(block(null, quad(1, sprite("absent", dir.resolve("absent.png")), false, 3))));
        assertEquals(Example.MAP_COLOR, color(block(null, quad(1, sprite("black", png("black", 0xFF000000, 0xFF000000)), false, 3))));
        // An unknown id gives the atlas's missing sprite; with that on top, the particle sprite's
        // green is used and the tint index is 0 rather than the quad's 3.
        TextureAtlasSprite missing = Minecraft.getInstance().getAtlasManager().getAtlasOrThrow(AtlasIds.BLOCKS).getSprite(Identifier.parse("block/unknown"));
        BlockState missingTop = block(sprite("particle", png("particle", GREEN, GREEN)), quad(1, missing, false, 3));
        assertEquals(GREEN, color(missingTop));
        assertEquals(0, blockUtils.getTextureColorUtils().getBlockTintIndex(missingTop));
    }

    @Test
    void translucencyOfTheBiggestTopQuadAndOfTheFluidModel() {
        BlockTranslucencyUtils translucency = blockUtils.getTranslucencyUtils();
        // The biggest top quad decides: here the solid 1 by 1 quad (area 1) outweighs the
        // translucent half-size one (area 0.25), and the next line reverses the layers.
        assertFalse(translucency.shouldConsiderBlockTranslucent(level, pos, block(null, quad(0.5F, null, true, 0), quad(1, null, false, 0))));
        assertTrue(translucency.shouldConsiderBlockTranslucent(level, pos, block(null, quad(1, null, true, 0), quad(0.5F, null, false, 0))));
        // A model with no top quad is not translucent, while a state with no registered model
        // counts as translucent.
        assertFalse(translucency.shouldConsiderBlockTranslucent(level, pos, block(null)));
        assertTrue(translucency.shouldConsiderBlockTranslucent(level, pos, new BlockState(new Block(), null)));
        FluidState water = new FluidState();
        Minecraft.getInstance().getModelManager().getFluidStateModelSet().put(water, new FluidModel(ChunkSectionLayer.TRANSLUCENT));
        assertTrue(translucency.shouldConsiderFluidTranslucent(water));
    }

    @Test
    void quadsOfEveryPartAndTheBiggestOneFacingADirection() {
        BakedQuad culled = quad(1, null, false, 0);
        BakedQuad unculled = quad(2, null, false, 0);
        // One part holds the 1 by 1 quad culled under UP and another holds the 2 by 2 quad
        // unculled; getQuads for UP returns only the culled one, while getBiggestQuad also
        // searches unculled quads.
        List<BlockStateModelPart> parts = List.of(new BlockStateModelPart(List.of(), Map.of(Direction.UP, List.of(culled))), new BlockStateModelPart(List.of(unculled), Map.of()));
        BlockStateModel model = new BlockStateModel(null, parts);
        BlockModelUtils modelUtils = blockUtils.getModelUtils();
        assertEquals(List.of(culled), modelUtils.getQuads(model, level, pos, null, Direction.UP));
        assertSame(unculled, modelUtils.getBiggestQuad(model, level, pos, null, Direction.UP));
        assertNull(modelUtils.getBiggestQuad(model, level, pos, null, Direction.DOWN));
        float[][] oneByThree = {{0, 0, 0}, {0, 3, 0}, {1, 3, 0}, {1, 0, 0}};
        assertEquals(3.0F, modelUtils.getQuadSize(new BakedQuad(oneByThree, Direction.NORTH, null)), 1e-6F);
    }

}
