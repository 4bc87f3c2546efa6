/*
 * Supplies the particle sprite used as the fallback texture for block colours. It asks Forge's
 * particleMaterial with empty model data and ignores the model set, level, position and state
 * passed in.
 */
package xaero.lib.client.level.block;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.BlockStateModelSet;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

public class ForgeBlockTextureColorUtils extends BlockTextureColorUtils {

    protected ForgeBlockTextureColorUtils(BlockUtils blockUtils) {
        super(blockUtils);
    }

    @Override
    public TextureAtlasSprite getParticleIcon(BlockStateModelSet bms, BlockStateModel model, ClientLevel level, BlockPos pos, BlockState state) {
        Material.Baked material = model.particleMaterial(ModelData.EMPTY);
        return material.sprite();
    }

}
