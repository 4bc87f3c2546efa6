/*
 * Runs the library in a plain Java process. start replays loading for one side, and sprite, quad
 * and block put textures, atlas sprites and one-part block models into the shared Minecraft client
 * object, where BlockUtilsTest shows the library's block helpers finding them. main calls start
 * and prints the registered permission systems, then on a client turns each further argument into
 * a block and prints its colour, tint index and translucency. These helpers write into
 * process-wide maps, so reusing a sprite name replaces the earlier atlas entry.
 */
package xaero.lib.example;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.data.AtlasIds;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingStage;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLDedicatedServerSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLLoader;

import xaero.lib.XaeroLib;
import xaero.lib.XaeroLibForge;
import xaero.lib.client.level.block.BlockUtils;
import xaero.lib.common.permission.system.PermissionSystemRegistry;

// Starts xaerolib as Forge does and plays the game's part: see README.md.
public class Example {

    public static final int MAP_COLOR = 0x7F7F7F;

    /**
     * Nothing is cleared here, so each call constructs another mod object and registers again on
     * top of earlier calls; this is why XaeroLibForgeTest clears the event bus record and the
     * permission list first.
     */
    public static void start(Dist dist) {
        FMLLoader.dist = dist;
        ModList.MODS.put("xaerolib", new ModContainer("xaerolib"));
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        new XaeroLibForge(context);
        FMLCommonSetupEvent.getBus(context.getModBusGroup()).post(new FMLCommonSetupEvent());
        // Only one sided event is posted, so on a dedicated server the client setup event never
        // fires and, as XaeroLibForgeTest expects, the key-mapping helper and block utilities stay
        // null.
        if (dist == Dist.CLIENT) {
            FMLClientSetupEvent.getBus(context.getModBusGroup()).post(new FMLClientSetupEvent());
        } else {
            FMLDedicatedServerSetupEvent.getBus(context.getModBusGroup()).post(new FMLDedicatedServerSetupEvent());
        }
        ModLoadingStage.SIDED_SETUP.getDeferredWorkQueue().runTasks();
    }

    // minecraft:block/NAME, its texture served from the file if there is one
    public static TextureAtlasSprite sprite(String name, Path png) {
        Identifier id = Identifier.parse("minecraft:block/" + name);
        TextureAtlasSprite sprite = new TextureAtlasSprite(id);
        Minecraft.getInstance().getAtlasManager().getAtlasOrThrow(AtlasIds.BLOCKS).put(id, sprite);
        // The texture's resource id differs from the sprite id: for name stone the sprite is
        // minecraft:block/stone and the file is stored as minecraft:textures/block/stone.png.
        Identifier location = Identifier.parse("minecraft:textures/block/" + name + ".png");
        // Without a file the sprite is still registered but has no resource behind it;
        // BlockUtilsTest uses this to reach the map-colour fallback.
        if (Files.exists(png)) {
            Minecraft.getInstance().getResourceManager().put(location, new Resource(png));
        }
        return sprite;
    }

    // a square facing UP
    public static BakedQuad quad(float side, TextureAtlasSprite sprite, boolean translucent, int tintIndex) {
        // Corners run around the square in x and z on the plane y = 1, so getQuadSize gives side
        // squared: quad(0.5F, ...) measures 0.25 and quad(2, ...) measures 4.
        float[][] positions = {{0, 1, 0}, {0, 1, side}, {side, 1, side}, {side, 1, 0}};
        ChunkSectionLayer layer = translucent ? ChunkSectionLayer.TRANSLUCENT : ChunkSectionLayer.SOLID;
        return new BakedQuad(positions, Direction.UP, new BakedQuad.MaterialInfo(sprite, layer, tintIndex));
    }

    // its model has one part with these UP quads
    public static BlockState block(TextureAtlasSprite particle, BakedQuad... upQuads) {
        BlockState state = new BlockState(new Block(), new MapColor(MAP_COLOR));
        // All quads go under UP in the culled map and none are unculled, so a lookup for any other
        // face finds nothing.
        BlockStateModelPart part = new BlockStateModelPart(List.of(), Map.of(Direction.UP, List.of(upQuads)));
        Minecraft.getInstance().getModelManager().getBlockStateModelSet().put(state, new BlockStateModel(new Material.Baked(particle), List.of(part)));
        return state;
    }

    public static void main(String[] args) {
        // Any first argument other than client starts a dedicated server; running with no
        // arguments throws ArrayIndexOutOfBoundsException.
        Dist dist = args[0].equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        start(dist);
        PermissionSystemRegistry.INSTANCE.getSystems().forEach(s -> System.out.println("permission system: " + s.getClass().getName()));
        if (dist != Dist.CLIENT) {
            return;
        }
        BlockUtils blockUtils = XaeroLib.INSTANCE.getBlockUtils();
        Registry<Block> blockRegistry = new Registry<>();
        ClientLevel level = new ClientLevel();
        BlockPos pos = new BlockPos(0, 64, 0);
        // Each later argument is a PNG path with an optional :translucent suffix; for
        // glass.png:translucent the file is glass.png, the name is glass and the quad goes on the
        // translucent layer.
        for (int i = 1; i < args.length; i++) {
            Path png = Path.of(args[i].replaceFirst(":translucent$", ""));
            String name = png.getFileName().toString().replaceFirst("\\.png$", "");
            TextureAtlasSprite sprite = sprite(name, png);
            BlockState state = block(sprite, quad(1, sprite, args[i].endsWith(":translucent"), -1));
            blockRegistry.put(state.getBlock(), Identifier.parse(name));
            int color = blockUtils.getTextureColorUtils().getBlockTextureColor(state, true, level, blockRegistry, pos);
            System.out.printf("%s: colour %08X, tint index %d, translucent %b%n", name, color,
                    blockUtils.getTextureColorUtils().getBlockTintIndex(state),
                    blockUtils.getTranslucencyUtils().shouldConsiderBlockTranslucent(level, pos, state));
        }
    }

}
