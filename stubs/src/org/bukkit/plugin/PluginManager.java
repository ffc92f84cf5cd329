package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for Paper's PluginManager: the loaded plug-ins by name, enabling and disabling them,
 * and their event handlers.
 */
public class PluginManager {
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final List<Handler> handlers = new ArrayList<>();

    private record Handler(JavaPlugin plugin, Listener listener, Method method) {
    }

    public void addPlugin(JavaPlugin plugin) {
        plugins.put(plugin.getName().toLowerCase(), plugin);
    }

    public JavaPlugin getPlugin(String name) {
        return plugins.get(name.toLowerCase());
    }

    public Collection<JavaPlugin> getPlugins() {
        return plugins.values();
    }

    public void enablePlugin(JavaPlugin plugin) {
        plugin.getLogger().info("Enabling " + plugin.getName());
        try {
            plugin.setEnabled(true);
        } catch (RuntimeException e) {
            plugin.getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getName(), e);
            disablePlugin(plugin);
        }
    }

    public void disablePlugin(JavaPlugin plugin) {
        if (!plugin.isEnabled()) {
            return;
        }
        plugin.getLogger().info("Disabling " + plugin.getName());
        try {
            plugin.setEnabled(false);
        } catch (RuntimeException e) {
            plugin.getLogger().log(Level.SEVERE, "Error occurred while disabling " + plugin.getName(), e);
        }
        handlers.removeIf(handler -> handler.plugin() == plugin);
        Bukkit.getScheduler().cancelTasks(plugin);
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        if (!plugin.isEnabled()) {
            // Paper throws IllegalPluginAccessException here instead.
            throw new IllegalStateException("Plugin attempted to register " + listener + " while not enabled");
        }
        // Only public methods are scanned here; Paper also finds non-public @EventHandler methods
        // of the listener's own class.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(new Handler(plugin, listener, method));
            }
        }
    }

    /**
     * Handlers run in registration order, with no priority or ignoreCancelled handling as on
     * Paper.
     */
    public void callEvent(Object event) {
        for (Handler handler : List.copyOf(handlers)) {
            if (handler.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method().invoke(handler.listener(), event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    handler.plugin().getLogger().log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName(), e.getCause());
                }
            }
        }
    }
}
