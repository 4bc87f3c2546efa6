// Stand-in for Minecraft's block state model.
package net.minecraft.client.renderer.block.dispatch;

import java.util.List;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.util.RandomSource;
import net.minecraftforge.client.model.data.ModelData;

public record BlockStateModel(Material.Baked particle, List<BlockStateModelPart> parts) {
    /**
     * Adds all parts; game models may pick randomly.
     */
    public void collectParts(RandomSource random, List<BlockStateModelPart> output, ModelData data) { output.addAll(parts); }
    public Material.Baked particleMaterial(ModelData data) { return particle; }
}
