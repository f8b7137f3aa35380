// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player player;
    public Screen screen;

    public static Minecraft m_91087_() { return INSTANCE; }
    /**
     * Only stores it; the real client also initialises the screen.
     */
    public void m_91152_(Screen screen) { this.screen = screen; }
}
