package org.bukkit;

import java.util.Collection;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Stand-in for Paper's Location.
 */
public class Location {
    private final World world;
    private double x;
    private double y;
    private double z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockY() {
        return (int) Math.floor(y);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z);
    }

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    public Location subtract(double x, double y, double z) {
        return add(-x, -y, -z);
    }

    public Block getBlock() {
        return new Block(new Location(world, getBlockX(), getBlockY(), getBlockZ()));
    }

    /**
     * Counts players within a sphere of the radius, while Paper checks a box of that half-size
     * around the point.
     */
    public Collection<Player> getNearbyPlayers(double radius) {
        return Bukkit.getOnlinePlayers().stream()
                .filter(player -> player.getWorld() == world && distanceSquared(player.getLocation()) <= radius * radius)
                .toList();
    }

    public double distanceSquared(Location other) {
        return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
    }
}
