// Stand-in for Minecraft's sprite.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

public class TextureAtlasSprite {
    private final SpriteContents contents;

    /**
     * Holds a name but no pixels.
     */
    public TextureAtlasSprite(Identifier name) { contents = new SpriteContents(name); }
    public SpriteContents contents() { return contents; }

    public record SpriteContents(Identifier name) {}
}
