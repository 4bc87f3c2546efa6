// Stand-in for Minecraft's fluid model.
package net.minecraft.client.renderer.block;

import net.minecraft.client.renderer.chunk.ChunkSectionLayer;

public record FluidModel(ChunkSectionLayer layer) {}
