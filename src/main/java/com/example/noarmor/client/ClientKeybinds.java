/*
 * Creates and registers the capture-servants key mapping on the mod bus at client startup.
 */
package com.example.noarmor.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "noarmor", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientKeybinds {
    /**
     * Null until onRegisterKeyMappings runs; ClientEvents checks for that before polling it.
     */
    public static KeyMapping captureServantsKey;

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        // Only active in game, with no modifier, bound by key symbol, and shown under the gameplay
        // category using the translation key given.
        captureServantsKey = new KeyMapping(
                "key.noarmor.capture_servants",
                KeyConflictContext.IN_GAME,
                KeyModifier.NONE,
                InputConstants.Type.KEYSYM,
                61,
                "key.categories.gameplay"
        );
        event.register(captureServantsKey);
    }
}
