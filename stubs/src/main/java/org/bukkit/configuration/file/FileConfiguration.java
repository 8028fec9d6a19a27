// Stand-in for the Bukkit API, which no registry serves: a plug-in's config.yml over the defaults
// that its jar bundles, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values;
    private final Map<String, Object> defaults;
    private boolean copyDefaults;

    public FileConfiguration(File file, URL defaults) {
        this.values = read(file.exists() ? file.toURI().toString() : null);
        this.defaults = read(defaults == null ? null : defaults.toString());
    }

    /**
     * A failed read here, or a failed write in save, throws UncheckedIOException, whereas Bukkit's
     * getConfig and saveConfig log the error and carry on.
     */
    private static Map<String, Object> read(String url) {
        Map<String, Object> map = null;
        if (url != null) {
            try (InputStream in = new URL(url).openStream()) {
                map = new Yaml().load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return map == null ? new LinkedHashMap<>() : map;
    }

    public Options options() {
        return new Options();
    }

    public class Options {
        /** With true, saving writes each default that the file lacks. */
        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }

    public void save(File file) {
        Map<String, Object> out = new LinkedHashMap<>(copyDefaults ? defaults : new LinkedHashMap<>());
        out.putAll(values);
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file)) {
            new Yaml().dump(out, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
