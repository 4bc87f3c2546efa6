// Stand-in for Forge's FMLCommonSetupEvent.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.EventBus;

public class FMLCommonSetupEvent {
    public static EventBus<FMLCommonSetupEvent> getBus(EventBus.Group modBusGroup) { return modBusGroup.of(FMLCommonSetupEvent.class); }
}
