// Stand-in for Minecraft's GuiGraphics; nothing is drawn here.
package net.minecraft.client.gui;

public class GuiGraphics {
}
