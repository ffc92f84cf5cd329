package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for Paper's Player.
 */
public class Player extends CommandSender {
    private Location location;
    private Player killer;

    public Player(String name, Location location) {
        super(name, false);
        this.location = location;
    }

    public Location getLocation() {
        return location.clone();
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Only printed here; Paper shows the text above the player's hotbar.
     */
    public void sendActionBar(String message) {
        Bukkit.getServer().print("[" + getName() + " action bar] " + message);
    }

    public boolean isOnline() {
        return Bukkit.getServer().getPlayerExact(getName()) == this;
    }

    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }
}
