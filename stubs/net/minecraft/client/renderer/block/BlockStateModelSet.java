// Stand-in for Minecraft's block state models.
package net.minecraft.client.renderer.block;

import java.util.HashMap;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.world.level.block.state.BlockState;

public class BlockStateModelSet extends HashMap<BlockState, BlockStateModel> {}
