// Stand-in for the Minecraft client: plain state that the game (or a test) sets.
package net.minecraft.client;

import java.util.*;

import net.minecraft.client.renderer.block.BlockStateModelSet;
import net.minecraft.client.renderer.block.FluidStateModelSet;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.data.AtlasIds;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resource;
import net.minecraftforge.client.settings.KeyModifier;

public class Minecraft {
    /**
     * Made when the class loads, whereas the game's instance exists only once the client is
     * constructed.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    private final ModelManager modelManager = new ModelManager();
    private final AtlasManager atlasManager = new AtlasManager();
    private final ResourceManager resourceManager = new ResourceManager();
    /**
     * Public flags for tests to set; the game has no such fields.
     */
    public boolean screenOpen;
    public final Set<KeyModifier> heldModifiers = EnumSet.noneOf(KeyModifier.class);

    private Minecraft() { atlasManager.put(AtlasIds.BLOCKS, new TextureAtlas()); }

    public static Minecraft getInstance() { return INSTANCE; }
    public ModelManager getModelManager() { return modelManager; }
    public AtlasManager getAtlasManager() { return atlasManager; }
    public ResourceManager getResourceManager() { return resourceManager; }

    public static class ModelManager {
        private final BlockStateModelSet blockStateModelSet = new BlockStateModelSet();
        private final FluidStateModelSet fluidStateModelSet = new FluidStateModelSet();

        public BlockStateModelSet getBlockStateModelSet() { return blockStateModelSet; }
        public FluidStateModelSet getFluidStateModelSet() { return fluidStateModelSet; }
    }

    public static class AtlasManager extends HashMap<Identifier, TextureAtlas> {
        public TextureAtlas getAtlasOrThrow(Identifier id) { return Optional.ofNullable(get(id)).orElseThrow(); }
    }

    public static class ResourceManager extends HashMap<Identifier, Resource> {
        public Optional<Resource> getResource(Identifier id) { return Optional.ofNullable(get(id)); }
    }
}
