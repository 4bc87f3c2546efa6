// Stand-in for Forge's FMLDedicatedServerSetupEvent.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.EventBus;

public class FMLDedicatedServerSetupEvent {
    public static EventBus<FMLDedicatedServerSetupEvent> getBus(EventBus.Group modBusGroup) { return modBusGroup.of(FMLDedicatedServerSetupEvent.class); }
}
