// Stand-in for Minecraft's texture atlas.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import net.minecraft.resources.Identifier;

public class TextureAtlas extends HashMap<Identifier, TextureAtlasSprite> {
    public TextureAtlasSprite getSprite(Identifier id) {
        TextureAtlasSprite sprite = get(id);
        return sprite != null ? sprite : computeIfAbsent(MissingTextureAtlasSprite.getLocation(), TextureAtlasSprite::new);
    }
}
