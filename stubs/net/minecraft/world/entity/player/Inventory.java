// Stand-in for Minecraft's Inventory: a player's inventory, with no slots.
package net.minecraft.world.entity.player;

public record Inventory(Player player) {
}
