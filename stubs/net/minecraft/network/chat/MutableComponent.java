// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.Arrays;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private static final JsonObject LANG = JsonParser.parseReader(new InputStreamReader(
            MutableComponent.class.getResourceAsStream("/assets/noarmor/lang/en_us.json"))).getAsJsonObject();
    private final String text, key;
    private final Object[] args;

    MutableComponent(String text, String key, Object... args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    /**
     * Ignores the style argument and returns this unchanged, unlike Minecraft, which applies it.
     */
    public MutableComponent m_130940_(ChatFormatting style) { return this; }

    public String getString() {
        if (key == null) return text;
        Object[] strings = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        return LANG.has(key) ? String.format(LANG.get(key).getAsString(), strings) : key;
    }
}
