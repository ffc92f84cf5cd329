package com.sk89q.worldedit.world;

/**
 * Stand-in for WorldEdit's World: the stand-in server's world it adapts.
 */
public class World {
    private final org.bukkit.World world;

    public World(org.bukkit.World world) {
        this.world = world;
    }

    public String getName() {
        return world.getName();
    }

    public org.bukkit.World getBukkitWorld() {
        return world;
    }
}
