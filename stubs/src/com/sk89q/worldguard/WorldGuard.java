package com.sk89q.worldguard;

import com.sk89q.worldedit.world.World;
import com.sk89q.worldguard.protection.managers.RegionManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for WorldGuard's entry point; it is its own platform and region container, with one
 * region manager for each world name.
 */
public class WorldGuard {
    private static final WorldGuard INSTANCE = new WorldGuard();
    private final Map<String, RegionManager> managers = new HashMap<>();

    public static WorldGuard getInstance() {
        return INSTANCE;
    }

    public WorldGuard getPlatform() {
        return this;
    }

    public WorldGuard getRegionContainer() {
        return this;
    }

    public RegionManager get(World world) {
        return get(world.getName());
    }

    public RegionManager get(String worldName) {
        return managers.computeIfAbsent(worldName, name -> new RegionManager());
    }
}
