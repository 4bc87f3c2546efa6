// Stand-in for Minecraft's model part.
package net.minecraft.client.renderer.block.dispatch;

import java.util.*;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.Direction;

public record BlockStateModelPart(List<BakedQuad> unculled, Map<Direction, List<BakedQuad>> culled) {
    public List<BakedQuad> getQuads(Direction face) { return face == null ? unculled : culled.getOrDefault(face, List.of()); }
}
