// Stand-in for Minecraft's fluid models.
package net.minecraft.client.renderer.block;

import java.util.HashMap;
import net.minecraft.world.level.material.FluidState;

public class FluidStateModelSet extends HashMap<FluidState, FluidModel> {}
