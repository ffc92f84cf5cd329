package org.bukkit.command;

import org.bukkit.Bukkit;

/**
 * Stand-in for Paper's CommandSender: what it receives is printed as "[NAME] text". The console
 * has every permission, players have none.
 */
public class CommandSender {
    private final String name;
    private final boolean allPermissions;

    public CommandSender(String name, boolean allPermissions) {
        this.name = name;
        this.allPermissions = allPermissions;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return allPermissions;
    }

    public void sendMessage(String message) {
        Bukkit.getServer().print("[" + name + "] " + message);
    }
}
