/*
 * Client-side input hooks that turn key presses and left clicks into server packets or screens.
 * The tick handler polls the capture key, and the two left-click handlers react to the held item.
 */
package com.example.noarmor.client;

import com.example.noarmor.item.EnchantmentSpreaderItem;
import com.example.noarmor.item.SummonHornItem;
import com.example.noarmor.network.NetworkHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class ClientEvents {
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs only in the END phase, so the key is polled once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        // The key stays null until RegisterKeyMappingsEvent has run in ClientKeybinds.
        if (ClientKeybinds.captureServantsKey == null) {
            return;
        }
        // Loops until m_90859_ returns false, sending one packet for each true result.
        while (ClientKeybinds.captureServantsKey.m_90859_()) {
            NetworkHandler.CHANNEL.sendToServer(new NetworkHandler.CaptureServantsPacket());
        }
    }

    @SubscribeEvent
    public static void onLeftClickEmpty(PlayerInteractEvent.LeftClickEmpty event) {
        ItemStack stack = event.getItemStack();
        // Opening the horn screen needs m_6144_ to be true. The spreader check below is
        // independent, so both checks run for the same click.
        if (event.getEntity().m_6144_() && stack.m_41720_() instanceof SummonHornItem) {
            Minecraft.m_91087_().m_91152_(new SummonHornScreen(stack));
        }
        if (stack.m_41720_() instanceof EnchantmentSpreaderItem) {
            NetworkHandler.CHANNEL.sendToServer(new NetworkHandler.OpenSpreaderScreenPacket());
        }
    }

    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        ItemStack stack = event.getItemStack();
        if (stack.m_41720_() instanceof EnchantmentSpreaderItem) {
            // Cancelling stops the block click from being handled further, and the server is asked
            // to open the spreader screen instead.
            event.setCanceled(true);
            NetworkHandler.CHANNEL.sendToServer(new NetworkHandler.OpenSpreaderScreenPacket());
        }
    }
}
