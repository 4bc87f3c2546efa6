// Stand-in for Minecraft's client level.
package net.minecraft.client.multiplayer;

import net.minecraft.client.renderer.block.BlockAndTintGetter;

public class ClientLevel implements BlockAndTintGetter {}
