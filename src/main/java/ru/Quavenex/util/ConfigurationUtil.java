/*
 * Looks up a string in the plugin config by key and turns its & color codes into chat colors.
 */
package ru.Quavenex.util;

import org.bukkit.ChatColor;

import ru.Quavenex.NMascot;

public class ConfigurationUtil {
    public static String getColoredString(String string) {
        return ChatColor.translateAlternateColorCodes('&', NMascot.getInstance().getConfig().getString(string));
    }
}
