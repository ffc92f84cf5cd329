package ru.Quavenex.hook.impl;

import org.bukkit.Bukkit;

import ru.Quavenex.NMascot;
import ru.Quavenex.hook.IHook;

public class CoreHook implements IHook {
    /**
     * The core plugin named in the config, CMI or Essentials, that god mode is taken from.
     */
    public String getCore() {
        return NMascot.getInstance().getConfig().getString("core");
    }
    
    @Override
    public boolean initialized() {
        // Returns false and logs when the core plugin is not loaded, which makes NMascot disable
        // itself.
        if (Bukkit.getServer().getPluginManager().getPlugin(getCore()) == null) {
            Bukkit.getLogger().info("[NMascot] Плагин " + getCore() + " не обнаружен!");
            return false;
        } else {
            return true;
        }
    }
}
