// Stand-in for Minecraft's missing texture.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

public class MissingTextureAtlasSprite {
    public static Identifier getLocation() { return Identifier.parse("missing"); }
}
