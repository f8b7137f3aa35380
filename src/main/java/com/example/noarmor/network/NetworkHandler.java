/*
 * Builds the mod's network channel and registers two messages with no payload: encoders write
 * nothing and decoders make a new empty instance. Each handler passes its work to enqueueWork to
 * run on the main thread, then acts for the sending player, either storing nearby servants in the
 * worn sash or opening the spreader menu.
 */
package com.example.noarmor.network;

import com.example.noarmor.client.EnchantmentSpreaderContainer;
import com.example.noarmor.item.WarlockBattleSashItem;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Client and server checks both compare against PROTOCOL_VERSION, so a peer reporting any
     * other version is refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("noarmor", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Call once before sending: ids follow call order, so CaptureServantsPacket is 0 and
     * OpenSpreaderScreenPacket is 1, and both sides must register in the same order.
     */
    public static void init() {
        int id = 0;
        CHANNEL.registerMessage(id++, CaptureServantsPacket.class, (packet, buffer) -> { },
                buffer -> new CaptureServantsPacket(), CaptureServantsPacket::handle);
        CHANNEL.registerMessage(id++, OpenSpreaderScreenPacket.class, (packet, buffer) -> { },
                buffer -> new OpenSpreaderScreenPacket(), OpenSpreaderScreenPacket::handle);
    }

    /** Sent on each press of the capture key. */
    public static class CaptureServantsPacket {
        public static void handle(CaptureServantsPacket packet, Supplier<NetworkEvent.Context> context) {
            context.get().enqueueWork(() -> {
                ServerPlayer player = context.get().getSender();
                ItemStack sash = WarlockBattleSashItem.findEquippedSash(player);
                // Capture runs only when m_41619_ is false for the found stack; the tests expect
                // nothing stored for a player with no sash.
                if (!sash.m_41619_()) {
                    WarlockBattleSashItem.captureNearby(player, sash);
                }
            });
        }
    }

    /** Sent on a left click with the Enchantment Spreader. */
    public static class OpenSpreaderScreenPacket {
        public static void handle(OpenSpreaderScreenPacket packet, Supplier<NetworkEvent.Context> context) {
            // The provider's factory uses only the container id and inventory, ignoring the player
            // it is given.
            context.get().enqueueWork(() -> context.get().getSender().m_5893_(new SimpleMenuProvider(
                    (containerId, playerInventory, player) -> new EnchantmentSpreaderContainer(containerId, playerInventory),
                    Component.m_237115_("container.noarmor.enchantment_spreader"))));
        }
    }
}
