// Stand-in for Minecraft's material.
package net.minecraft.client.resources.model.sprite;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface Material {
    record Baked(TextureAtlasSprite sprite) {}
}
