// Stand-in for Minecraft's BlockAndTintGetter.
package net.minecraft.client.renderer.block;

public interface BlockAndTintGetter {}
