/*
 * Forge entry point for the "xaerolib" mod. The constructor attaches the shared setup steps
 * inherited from XaeroLib to Forge's common, client and dedicated-server setup events. It also
 * registers the Forge event handlers on the global bus, adding the client handlers only on a
 * client distribution. Each sided setup runs its immediate loader, then queues a deferred task
 * that runs loadCommonLater followed by that side's own later step. The Forge permission system is
 * put into the registry inside loadCommonLater, just before the inherited later-common step runs.
 */
package xaero.lib;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingStage;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLDedicatedServerSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLLoader;

import xaero.lib.client.event.ClientEventsForge;
import xaero.lib.common.event.CommonEventsForge;
import xaero.lib.common.permission.system.ForgePermissionSystem;
import xaero.lib.common.permission.system.PermissionSystemRegistry;

@Mod("xaerolib")
public class XaeroLibForge extends XaeroLib {

    public XaeroLibForge(FMLJavaModLoadingContext context) {
        this.registerEvents(context);
    }

    private void registerEvents(FMLJavaModLoadingContext context) {
        FMLCommonSetupEvent.getBus(context.getModBusGroup()).addListener(this::loadCommonForge);
        FMLClientSetupEvent.getBus(context.getModBusGroup()).addListener(this::loadClientForge);
        FMLDedicatedServerSetupEvent.getBus(context.getModBusGroup()).addListener(this::loadServerForge);
        MinecraftForge.EVENT_BUS.register(new CommonEventsForge());
        // ClientEventsForge is registered only when FMLLoader reports the client distribution, so
        // a dedicated server never constructs the client handler.
        if(FMLLoader.getDist() == Dist.CLIENT) {
            this.registerClientEvents(context);
        }
    }

    private void registerClientEvents(FMLJavaModLoadingContext context) {
        MinecraftForge.EVENT_BUS.register(new ClientEventsForge());
    }

    private void loadCommonForge(FMLCommonSetupEvent e) {
        this.loadCommon();
    }

    private void loadClientForge(FMLClientSetupEvent e) {
        this.loadClient();
        ModContainer modContainer = ModList.getModContainerById("xaerolib").orElse(null);
        // The later steps go to Forge's deferred work queue for the sided setup stage instead of
        // running inside this listener. A client launch takes this path and a dedicated server
        // takes the one below, so loadCommonLater is reached through one of the two.
        ModLoadingStage.SIDED_SETUP.getDeferredWorkQueue().enqueueWork(modContainer, this::deferredTaskClient);
    }

    private void loadServerForge(FMLDedicatedServerSetupEvent e) {
        this.loadServer();
        ModContainer modContainer = ModList.getModContainerById("xaerolib").orElse(null);
        ModLoadingStage.SIDED_SETUP.getDeferredWorkQueue().enqueueWork(modContainer, this::deferredTaskServer);
    }

    @Override
    public void loadCommonLater() {
        PermissionSystemRegistry.INSTANCE.register(new ForgePermissionSystem());
        super.loadCommonLater();
    }

    private void deferredTaskClient() {
        this.loadCommonLater();
        this.loadClientLater();
    }

    private void deferredTaskServer() {
        this.loadCommonLater();
        this.loadServerLater();
    }

}
