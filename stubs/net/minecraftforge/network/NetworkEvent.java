// Stand-in for Forge's NetworkEvent: a message's context.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public record Context(ServerPlayer getSender) {
        /** One thread plays client and server here, so the work runs at once. */
        public void enqueueWork(Runnable work) { work.run(); }
    }
}
