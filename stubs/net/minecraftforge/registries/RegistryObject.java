// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

/**
 * get gives null for an unregistered name, where Forge's RegistryObject throws.
 */
public record RegistryObject<T>(ResourceLocation name, IForgeRegistry<? super T> registry) {
    @SuppressWarnings("unchecked")
    public T get() { return (T) registry.getValue(name); }
}
