package com.earth2me.essentials;

import org.bukkit.Bukkit;

/**
 * Stand-in for EssentialsX's User.
 */
public class User {
    private final String name;
    private boolean godMode;

    public User(String name, boolean godMode) {
        this.name = name;
        this.godMode = godMode;
    }

    public boolean isGodModeEnabled() {
        return godMode;
    }

    /**
     * Prints the change, which EssentialsX's User does not do.
     */
    public void setGodModeEnabled(boolean godMode) {
        this.godMode = godMode;
        Bukkit.getServer().print("[Essentials] " + name + " god mode: " + godMode);
    }
}
