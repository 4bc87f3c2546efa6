// Stand-in for Forge's FMLJavaModLoadingContext.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;

public class FMLJavaModLoadingContext {
    private final EventBus.Group modBusGroup = new EventBus.Group();

    public EventBus.Group getModBusGroup() { return modBusGroup; }
}
