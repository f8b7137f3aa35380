// Stand-in for Minecraft's AttributeInstance: an attribute's value, with no modifiers.
package net.minecraft.world.entity.ai.attributes;

public record AttributeInstance(double m_22135_) {
}
