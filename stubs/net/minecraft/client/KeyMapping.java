// Stand-in for Minecraft's KeyMapping, with Forge's constructor.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;

public class KeyMapping {
    public static final List<KeyMapping> ALL = new ArrayList<>();
    public final String name;
    public final int keyCode;
    private int clickCount;

    /**
     * Context, modifier, type and category are ignored here, while Forge's KeyMapping keeps them.
     */
    public KeyMapping(String name, KeyConflictContext context, KeyModifier modifier, InputConstants.Type type,
            int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
    }

    public static void click(int keyCode) {
        ALL.stream().filter(k -> k.keyCode == keyCode).forEach(k -> k.clickCount++);
    }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
