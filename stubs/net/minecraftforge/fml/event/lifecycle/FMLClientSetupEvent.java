// Stand-in for Forge's FMLClientSetupEvent.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
    /** Loading runs on one thread here, so the queued work runs at once. */
    public void enqueueWork(Runnable work) { work.run(); }
}
