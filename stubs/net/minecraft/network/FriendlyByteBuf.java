// Stand-in for Minecraft's FriendlyByteBuf: the mod's messages carry no data, so it holds none.
package net.minecraft.network;

public class FriendlyByteBuf {
}
