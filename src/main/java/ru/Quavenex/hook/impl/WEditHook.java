/*
 * Reports whether the WorldEdit plugin is loaded; a false result, logged to the console, makes the
 * plugin disable itself on enable.
 */
package ru.Quavenex.hook.impl;

import org.bukkit.Bukkit;

import ru.Quavenex.hook.IHook;

public class WEditHook implements IHook {
    @Override
    public boolean initialized() {
        if (Bukkit.getServer().getPluginManager().getPlugin("WorldEdit") == null) {
            Bukkit.getLogger().info("[NMascot] Плагин WorldEdit не обнаружен!");
            return false;
        } else {
            return true;
        }
    }
}
