package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Paper's FileConfiguration: a YAML file read with SnakeYAML, keys as dotted paths.
 */
public class FileConfiguration {
    private final Object root;

    private FileConfiguration(Object root) {
        this.root = root;
    }

    public static FileConfiguration load(File file) {
        if (!file.exists()) {
            return new FileConfiguration(Map.of());
        }
        try (InputStream in = new FileInputStream(file)) {
            return new FileConfiguration(new Yaml().load(in));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A section comes back as a plain Map here, where Paper gives a ConfigurationSection, and no
     * default values are consulted.
     */
    public Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> section ? section.get(key) : null;
        }
        return value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean value && value;
    }

    public List<String> getStringList(String path) {
        return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : new ArrayList<>();
    }
}
