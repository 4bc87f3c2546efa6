/*
 * Works out one representative ARGB colour per block state by choosing a texture from the state's
 * model, reading that texture's PNG through the resource manager and averaging a grid of its
 * pixels. getBlockTextureColor is the entry point: it checks a one-entry memo of the last state,
 * then a per-state map, and only then computes. A texture-name map lets states that share a
 * texture skip the image read. The tint index of the chosen quad is stored next to each colour for
 * getBlockTintIndex, and subclasses provide the particle sprite used as the fallback texture.
 * Clearing the caches is requested through a flag and carried out at the start of the next lookup.
 */
package xaero.lib.client.level.block;

import it.unimi.dsi.fastutil.ints.IntIntPair;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.imageio.stream.ImageInputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.BlockStateModelSet;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.texture.MissingTextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.data.AtlasIds;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import xaero.lib.XaeroLib;
import xaero.lib.common.exception.SilentException;
import xaero.lib.common.util.ImageIOUtils;

public abstract class BlockTextureColorUtils {

    protected final BlockUtils blockUtils;
    /**
     * Average colour per texture name, such as "minecraft:block/stone.png". It also holds the
     * fallback colour written when loading that texture failed.
     */
    private final Map<String, Integer> textureColors;
    private final Map<BlockState, Integer> blockColors;
    /**
     * Tint index per block state, filled in the same step as blockColors.
     */
    private final Object2IntMap<BlockState> blockTintIndices;
    /**
     * Set by requestCachedColoursClear. The three maps and the memo are emptied at the top of the
     * next getBlockTextureColor call, not at request time.
     */
    private boolean clearCachedColors;
    /**
     * Compared by identity, so repeated lookups of the same state object return without a hash
     * lookup.
     */
    private BlockState lastBlockStateForTextureColor;
    private int lastBlockStateForTextureColorResult;

    protected BlockTextureColorUtils(BlockUtils blockUtils) {
        this.blockUtils = blockUtils;
        this.textureColors = new HashMap<>();
        this.blockColors = new HashMap<>();
        this.blockTintIndices = new Object2IntOpenHashMap<>();
        // While the memo state is still null, a null state argument matches it and gets this -1
        // back without any lookup.
        this.lastBlockStateForTextureColorResult = -1;
    }

    public int getBlockTextureColor(
            BlockState state,
            boolean convert,
            ClientLevel world,
            Registry<Block> blockRegistry,
            BlockPos globalPos
    ) {
        if (clearCachedColors) {
            textureColors.clear();
            blockColors.clear();
            blockTintIndices.clear();
            this.lastBlockStateForTextureColor = null;
            this.lastBlockStateForTextureColorResult = -1;
            clearCachedColors = false;
        }
        if (state == this.lastBlockStateForTextureColor) {
            return this.lastBlockStateForTextureColorResult;
        }
        Integer cached = blockColors.get(state);
        // On a miss, colour and tint are computed once and stored. The result is cached even when
        // it came from a fallback path, so a failed state is not retried until a clear.
        if (cached == null) {
            IntIntPair colorAndTint = getUncachedBlockColorAndTint(state, convert, world, blockRegistry, globalPos);
            this.blockColors.put(state, cached = colorAndTint.firstInt());
            this.blockTintIndices.put(state, colorAndTint.secondInt());
        }
        this.lastBlockStateForTextureColor = state;
        this.lastBlockStateForTextureColorResult = cached;
        return cached;
    }

    /**
     * Returns the colour in the first slot and the tint index in the second. With convert set, the
     * texture comes from the largest upward-facing quad. Otherwise, or when that quad is absent or
     * shows the missing-texture sprite, the particle sprite is used with tint 0. Any failure falls
     * back to the state's map colour. A failure after the texture name is known also caches that
     * colour under the name, so later states sharing the texture receive it without reloading.
     */
    private IntIntPair getUncachedBlockColorAndTint(
            BlockState state,
            boolean convert,
            ClientLevel world,
            Registry<Block> blockRegistry,
            BlockPos globalPos
    ) {
        String name = null;
        int tintIndex = -1;
        int color;
        Block block = state.getBlock();
        try {
            BakedQuad biggestUpQuad = null;
            BlockStateModelSet bms = Minecraft.getInstance().getModelManager().getBlockStateModelSet();
            BlockStateModel model = bms.get(state);
            if (convert) {
                biggestUpQuad = this.blockUtils.getModelUtils().getBiggestQuad(model, world, globalPos, state, Direction.UP);
            }
            TextureAtlasSprite missingTexture = Minecraft.getInstance().getAtlasManager().getAtlasOrThrow(AtlasIds.BLOCKS).getSprite(MissingTextureAtlasSprite.getLocation());
            TextureAtlasSprite texture;
            if (biggestUpQuad != null && biggestUpQuad.materialInfo().sprite() != missingTexture) {
                texture = biggestUpQuad.materialInfo().sprite();
                tintIndex = biggestUpQuad.materialInfo().tintIndex();
            } else {
                texture = getParticleIcon(bms, model, world, globalPos, state);
                tintIndex = 0;
            }
            if (texture == null) {
                throw new SilentException("No texture for " + state);
            }
            // Example: a sprite named "minecraft:block/stone" gives the key
            // "minecraft:block/stone.png", which getUncachedTextureColor turns into the resource
            // "minecraft:textures/block/stone.png".
            name = texture.contents().name() + ".png";
            Integer cached = this.textureColors.get(name);
            if (cached == null) {
                Identifier identifier = Identifier.parse(name);
                // convert doubles as exceptionOnBlack, so an all-black average is rejected only on
                // the convert pass.
                cached = getUncachedTextureColor(identifier, convert);
                this.textureColors.put(name, cached);
            }
            color = cached;
        } catch (FileNotFoundException e) {
            // A missing file on the convert pass is retried once with convert off, which uses the
            // particle sprite and accepts black averages. The second pass cannot recurse again
            // because convert is then false.
            if (convert) {
                return getUncachedBlockColorAndTint(state, false, world, blockRegistry, globalPos);
            }
            XaeroLib.LOGGER.info("Block file not found: " + blockRegistry.getKey(block));
            color = 0;
            if (state != null) {
                // MapColor.col holds a 24-bit RGB value, so this fallback colour carries no alpha
                // bits.
                if (state.getMapColor(world, globalPos) != null) {
                    color = state.getMapColor(world, globalPos).col;
                }
            }
            if (name != null) {
                this.textureColors.put(name, color);
            }
        } catch (Exception e) {
            XaeroLib.LOGGER.info("Exception when loading " + blockRegistry.getKey(block) + " texture, using material colour.");
            color = 0;
            if (state.getMapColor(world, globalPos) != null) {
                color = state.getMapColor(world, globalPos).col;
            }
            if (name != null) {
                this.textureColors.put(name, color);
            }
            // SilentException messages are logged as plain info lines; any other exception is
            // logged with its stack trace.
            if (e instanceof SilentException) {
                XaeroLib.LOGGER.info(e.getMessage());
            } else {
                XaeroLib.LOGGER.error("suppressed exception", e);
            }
        }
        return IntIntPair.of(color, tintIndex);
    }

    /**
     * Averages the non-transparent pixels sampled on an even grid from the top-left square of the
     * image and packs the result as ARGB. Throws SilentException when the resource or image is
     * missing, and also, if exceptionOnBlack is set, when the average RGB is 0,0,0.
     */
    private int getUncachedTextureColor(Identifier identifier, boolean exceptionOnBlack) throws SilentException, IOException {
        Identifier location = Identifier.fromNamespaceAndPath(
                identifier.getNamespace(),
                "textures/" + identifier.getPath());
        Resource resource = Minecraft.getInstance().getResourceManager().getResource(location).orElse(null);
        if (resource == null) {
            throw new SilentException("No texture " + location);
        }
        InputStream input = resource.open();
        ImageInputStream imageInputStream = ImageIO.createImageInputStream(input);
        BufferedImage img = ImageIOUtils.getImageThroughZipError(imageInputStream, location.toString());
        imageInputStream.close();
        if (img == null) {
            throw new SilentException("No image loaded " + location);
        }

        int red = 0;
        int green = 0;
        int blue = 0;
        int alpha = 0;
        int total = 0;
        // Only the square starting at the top-left corner is sampled, so a 16x256 image is read
        // only within its top 16x16.
        int textureSize = Math.min(img.getWidth(), img.getHeight());
        if (textureSize > 0) {
            // The step is one eighth of the side, clamped to 1..4. A 16-pixel texture gets step 2
            // and 8x8 = 64 samples, a 64-pixel one gets step 4 and 16x16 samples, and a 4-pixel
            // one gets step 1 and 16 samples.
            int diff = Math.max(1, Math.min(4, textureSize / 8));
            int parts = textureSize / diff;
            Raster raster = img.getData();
            int[] colorHolder = null;
            for (int i = 0; i < parts; i++) {
                for (int j = 0; j < parts; j++) {
                    int rgb;
                    // Images with fewer than three colour components are treated as grey, with an
                    // optional second band used as alpha, and expanded into the same ARGB layout
                    // that getRGB returns.
                    if (img.getColorModel().getNumComponents() < 3) {
                        colorHolder = raster.getPixel(i * diff, j * diff, colorHolder);
                        int sample = colorHolder[0] & 255;
                        int a = 255;
                        if (colorHolder.length > 1) {
                            a = colorHolder[1];
                        }
                        rgb = (a << 24) | (sample << 16) | (sample << 8) | sample;
                    } else {
                        rgb = img.getRGB(i * diff, j * diff);
                    }
                    int a = (rgb >> 24) & 255;
                    // Fully transparent pixels, and pixels whose packed value is 0, are left out
                    // of both the sums and the count, so alpha is averaged over visible pixels
                    // only.
                    if (rgb != 0 && a != 0) {
                        red += (rgb >> 16) & 255;
                        green += (rgb >> 8) & 255;
                        blue += rgb & 255;
                        alpha += a;
                        total++;
                    }
                }
            }
        }
        // With no counted pixels the divisor becomes 1 and every channel stays 0, giving
        // transparent black, which the black check rejects when enabled.
        if (total == 0) {
            total = 1;
        }
        red /= total;
        green /= total;
        blue /= total;
        alpha /= total;
        if (exceptionOnBlack && red == 0 && green == 0 && blue == 0) {
            throw new SilentException("Black texture " + textureSize);
        }
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    public void requestCachedColoursClear() {
        this.clearCachedColors = true;
    }

    public int getBlockTintIndex(BlockState state) {
        // States not yet looked up since the last applied clear get the fastutil map's default
        // return value, 0.
        return this.blockTintIndices.getInt(state);
    }

    /**
     * Supplies the sprite used when no usable upward quad was chosen. A null return makes the
     * lookup fall back to the map colour.
     */
    abstract public TextureAtlasSprite getParticleIcon(BlockStateModelSet bms, BlockStateModel model, ClientLevel level, BlockPos pos, BlockState state);

}
