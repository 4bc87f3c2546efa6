// Stand-in for Minecraft's block state.
package net.minecraft.world.level.block.state;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.MapColor;

public class BlockState {
    private final Block block;
    private final MapColor mapColor;

    public BlockState(Block block, MapColor mapColor) { this.block = block; this.mapColor = mapColor; }
    public Block getBlock() { return block; }
    public MapColor getMapColor(BlockAndTintGetter level, BlockPos pos) { return mapColor; }
}
