package org.bukkit.block;

import org.bukkit.Location;

/**
 * Stand-in for Paper's Block: a block position in a world.
 */
public class Block {
    private final Location location;

    public Block(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location.clone();
    }
}
