// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;
    public Component actionBarMessage;
    private int containerCounter;

    public Player(Level level) { super(null, level); }

    public void m_5661_(Component message, boolean actionBar) {
        if (actionBar) actionBarMessage = message;
    }

    public OptionalInt m_5893_(MenuProvider provider) {
        // Ids keep rising here; Minecraft's server player cycles them from 1 to 100.
        containerMenu = provider.createMenu(++containerCounter, inventory, this);
        MenuScreens.create(containerMenu.getType(), containerCounter, inventory, provider.getDisplayName());
        return OptionalInt.of(containerCounter);
    }
}
