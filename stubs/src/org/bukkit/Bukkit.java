package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in for Paper's Bukkit: static access to the running stand-in server.
 */
public final class Bukkit {
    private static Server server;

    /**
     * Replaces any earlier server, which Bukkit refuses with an exception. The tests start several
     * servers in one run.
     */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }

    public static Logger getLogger() {
        return server.getLogger();
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    public static BossBar createBossBar(String title, BarColor color, BarStyle style) {
        return server.createBossBar(title, color, style);
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        return server.dispatchCommand(sender, commandLine);
    }

    public static CommandSender getConsoleSender() {
        return server.getConsoleSender();
    }
}
