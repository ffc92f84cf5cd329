package com.Zrips.CMI.Containers;

import org.bukkit.Bukkit;

/**
 * Stand-in for CMI's CMIUser: god mode for a time; a time of 0 ends it.
 */
public class CMIUser {
    private final String name;
    private boolean god;

    public CMIUser(String name, boolean god) {
        this.name = name;
        this.god = god;
    }

    public boolean isGod() {
        return god;
    }

    public void setTgod(long time, boolean inform) {
        god = time > 0;
        Bukkit.getServer().print("[CMI] " + name + " god mode: " + god);
    }
}
