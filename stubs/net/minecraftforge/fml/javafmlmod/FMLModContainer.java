// Stand-in for Forge's FMLModContainer.
package net.minecraftforge.fml.javafmlmod;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class FMLModContainer {
    public final IEventBus eventBus = new IEventBus();
    public final List<BuildCreativeModeTabContentsEvent> tabs = new ArrayList<>();

    public FMLModContainer(Class<?> modClass) throws Exception {
        ModLoadingContext.get().modId = modClass.getAnnotation(Mod.class).value();
        FMLJavaModLoadingContext.get().modEventBus = eventBus;
        modClass.getConstructor().newInstance();

        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(".class", "").replace('/', '.');
                Class<?> type = Class.forName(name, false, modClass.getClassLoader());
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // The annotation's dist and modid are ignored; Forge registers only on listed
                // dists and for the matching mod.
                if (subscriber != null) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? eventBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
        }

        eventBus.post(new RegisterKeyMappingsEvent());
        eventBus.post(new FMLClientSetupEvent());
        CreativeModeTabs.TABS.forEach(tab -> tabs.add(new BuildCreativeModeTabContentsEvent(tab)));
        tabs.forEach(eventBus::post);
    }
}
