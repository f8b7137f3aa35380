// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public record ForgeConfigSpec(List<IntValue> values) {
    public void load(Path file) {
        CommentedConfig config = TomlFormat.newConfig(LinkedHashMap::new);
        // An existing file is only read; missing keys use defaults but, unlike Forge, are not
        // added to the file.
        if (Files.exists(file)) {
            config = new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR);
        } else {
            for (IntValue value : values) {
                config.set(value.path, value.defaultValue);
                config.setComment(value.path, value.comment);
            }
            file.getParent().toFile().mkdirs();
            new TomlWriter().write(config, file, WritingMode.REPLACE);
        }
        for (IntValue value : values) {
            Number read = config.get(value.path);
            value.set(read == null ? value.defaultValue : read.intValue());
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<IntValue> values = new ArrayList<>();
        private String comment;

        public Builder push(String section) { path.add(section); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        public Builder comment(String comment) { this.comment = comment; return this; }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            List<String> valuePath = new ArrayList<>(path);
            valuePath.add(name);
            values.add(new IntValue(valuePath, comment, defaultValue, min, max));
            comment = null;
            return values.get(values.size() - 1);
        }
    }

    public static class IntValue {
        private final List<String> path;
        private final String comment;
        private final int defaultValue, min, max;
        private int value;

        private IntValue(List<String> path, String comment, int defaultValue, int min, int max) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = value = defaultValue;
            this.min = min;
            this.max = max;
        }

        /**
         * Clamps on each read; Forge instead corrects out-of-range values in the file when
         * loading.
         */
        public Integer get() { return Math.max(min, Math.min(max, value)); }
        public void set(Integer value) { this.value = value; }
    }
}
