package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Stand-in for Paper's JavaPlugin: its data folder is plugins/NAME in the server folder and its
 * config that folder's config.yml.
 */
public abstract class JavaPlugin {
    private Server server;
    private String name;
    private File dataFolder;
    private Logger logger;
    private FileConfiguration config;
    private boolean enabled;

    /**
     * Called by the stand-in server when it loads the plug-in.
     */
    public void init(Server server, String name) {
        this.server = server;
        this.name = name;
        this.dataFolder = new File(server.getFolder(), "plugins/" + name);
        this.logger = server.createLogger("[" + name + "] ");
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    public String getName() {
        return name;
    }

    public Server getServer() {
        return server;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Logger getLogger() {
        return logger;
    }

    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            dataFolder.mkdirs();
            try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            // No defaults from the jar's config.yml are attached, as Paper does, so a key missing
            // from the file reads as null, 0 or false.
            config = FileConfiguration.load(new File(dataFolder, "config.yml"));
        }
        return config;
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        // Gives null when no plug-in matches, where Paper throws.
        return Bukkit.getPluginManager().getPlugins().stream().filter(clazz::isInstance).map(clazz::cast).findFirst().orElse(null);
    }
}
