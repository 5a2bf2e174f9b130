// Stand-in for Forge's ForgeConfigSpec: a plain config spec of ranged double values, kept in a TOML file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;
import org.apache.commons.lang3.tuple.Pair;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class ForgeConfigSpec {
    private final List<DoubleValue> values;
    private final Map<List<String>, String> sectionComments;

    private ForgeConfigSpec(List<DoubleValue> values, Map<List<String>, String> sectionComments) {
        this.values = List.copyOf(values);
        this.sectionComments = new LinkedHashMap<>(sectionComments);
    }

    /** Reads the file into the values; writes it (defaults, comments) when missing or when a value had to be corrected. */
    public void load(Path file) {
        try {
            CommentedConfig read = null;
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    read = new TomlParser().parse(reader);
                }
            }
            boolean rewrite = read == null;
            for (DoubleValue value : values) {
                Object raw = read == null ? null : read.get(value.path);
                if (raw instanceof Number number && number.doubleValue() >= value.min && number.doubleValue() <= value.max) {
                    value.value = number.doubleValue();
                } else {
                    // An out-of-range number is reset to the default here, while Forge clamps it
                    // to the nearest bound and gives the default only to a missing or non-number
                    // value.
                    value.value = value.defaultValue;
                    rewrite = true;
                }
            }
            if (rewrite) {
                save(file);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Could not load config " + file, e);
        }
    }

    private void save(Path file) throws IOException {
        CommentedConfig out = CommentedConfig.of(LinkedHashMap::new, TomlFormat.instance()); // keeps definition order
        for (DoubleValue value : values) {
            out.set(value.path, value.value);
            if (value.comment != null) {
                out.setComment(value.path, value.comment);
            }
        }
        sectionComments.forEach(out::setComment);
        Path parent = file.toAbsolutePath().getParent();
        if (parent != null) {
            Files.createDirectories(parent);
        }
        try (Writer writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
            new TomlWriter().write(out, writer);
        }
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<DoubleValue> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private String pendingComment;

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T result = consumer.apply(this);
            return Pair.of(result, new ForgeConfigSpec(values, sectionComments));
        }

        public Builder comment(String comment) {
            pendingComment = comment;
            return this;
        }

        public Builder push(String name) {
            // The name stays one key here, while Forge splits a dotted name into nested sections.
            currentPath.add(name);
            if (pendingComment != null) {
                sectionComments.put(List.copyOf(currentPath), pendingComment);
                pendingComment = null;
            }
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            // The path is also kept whole here, while Forge splits a dotted path on its dots.
            List<String> fullPath = new ArrayList<>(currentPath);
            fullPath.add(path);
            DoubleValue value = new DoubleValue(List.copyOf(fullPath), defaultValue, min, max, pendingComment);
            pendingComment = null;
            values.add(value);
            return value;
        }
    }

    public static class DoubleValue {
        private final List<String> path;
        private final double defaultValue;
        private final double min;
        private final double max;
        private final String comment;
        private volatile double value;

        private DoubleValue(List<String> path, double defaultValue, double min, double max, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
            this.comment = comment;
            this.value = defaultValue;
        }

        public Double get() {
            return value;
        }
    }
}
