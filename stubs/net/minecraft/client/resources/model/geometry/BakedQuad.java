// Stand-in for Minecraft's quad.
package net.minecraft.client.resources.model.geometry;

import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;

public record BakedQuad(float[][] positions, Direction direction, MaterialInfo materialInfo) {
    public record MaterialInfo(TextureAtlasSprite sprite, ChunkSectionLayer layer, int tintIndex) {}
}
