// Stand-in for Forge's IForgeRegistry, a class here.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

/**
 * Two plain maps stand in for Forge's registry interface, with no freezing, tags or syncing.
 */
public class IForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new HashMap<>();
    private final Map<V, ResourceLocation> keys = new HashMap<>();

    public ResourceLocation getKey(V value) { return keys.get(value); }
    public V getValue(ResourceLocation key) { return values.get(key); }

    public void register(String key, V value) {
        ResourceLocation name = new ResourceLocation(key);
        values.put(name, value);
        keys.put(value, name);
    }
}
