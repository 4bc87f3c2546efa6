// Stand-in for Minecraft's render layers.
package net.minecraft.client.renderer.chunk;

public enum ChunkSectionLayer {
    SOLID, TRANSLUCENT;

    public boolean translucent() { return this == TRANSLUCENT; }
}
