// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.Set;
import java.util.function.BiFunction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private final BiFunction<EntityType<T>, Level, T> factory;
    private final Set<TagKey<EntityType<?>>> tags;

    @SafeVarargs
    public EntityType(BiFunction<EntityType<T>, Level, T> factory, TagKey<EntityType<?>>... tags) {
        this.factory = factory;
        this.tags = Set.of(tags);
    }

    public T m_20615_(Level level) { return factory.apply(this, level); }
    public boolean m_204039_(TagKey<EntityType<?>> tag) { return tags.contains(tag); }
}
