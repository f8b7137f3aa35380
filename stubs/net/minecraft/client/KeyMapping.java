// Stand-in for Minecraft's KeyMapping, with Forge's constructor: a key whose presses queue
// clicks.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;

public class KeyMapping {
    /** The registered mappings, as the options' key list holds them. */
    public static final List<KeyMapping> ALL = new ArrayList<>();
    public final String name;
    public final int keyCode;
    private int clickCount;

    public KeyMapping(String name, KeyConflictContext context, KeyModifier modifier, InputConstants.Type type,
            int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
    }

    /** A press of the key: one click queued on each registered mapping bound to it. */
    public static void click(int keyCode) {
        ALL.stream().filter(k -> k.keyCode == keyCode).forEach(k -> k.clickCount++);
    }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
