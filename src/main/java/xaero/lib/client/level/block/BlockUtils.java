/*
 * Builds the model, texture-colour and translucency helpers once, passing itself to each, and
 * hands them out through getters.
 */
package xaero.lib.client.level.block;

public class BlockUtils {

    private final BlockModelUtils modelUtils;
    private final BlockTextureColorUtils textureColorUtils;
    private final BlockTranslucencyUtils translucencyUtils;

    public BlockUtils() {
        // They are constructed in this order, so a helper whose constructor reads a later helper
        // through the getters gets null.
        this.modelUtils = new ForgeBlockModelUtils(this);
        this.textureColorUtils = new ForgeBlockTextureColorUtils(this);
        this.translucencyUtils = new ForgeBlockTranslucencyUtils(this);
    }

    public BlockModelUtils getModelUtils() {
        return this.modelUtils;
    }

    public BlockTextureColorUtils getTextureColorUtils() {
        return this.textureColorUtils;
    }

    public BlockTranslucencyUtils getTranslucencyUtils() {
        return this.translucencyUtils;
    }

}
