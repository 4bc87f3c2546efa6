// Stand-in for Minecraft's fluid state.
package net.minecraft.world.level.material;

public class FluidState {}
