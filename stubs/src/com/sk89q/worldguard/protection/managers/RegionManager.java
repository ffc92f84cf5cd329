package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;

/**
 * Stand-in for WorldGuard's RegionManager: one world's regions by id, ignoring case as WorldGuard
 * does.
 */
public class RegionManager {
    private final Map<String, ProtectedCuboidRegion> regions = new LinkedHashMap<>();

    /**
     * Prints each added and removed region, which WorldGuard's RegionManager does not do.
     */
    public void addRegion(ProtectedCuboidRegion region) {
        regions.put(region.getId().toLowerCase(), region);
        Bukkit.getServer().print("[WorldGuard] region added: " + region.getId());
    }

    public void removeRegion(String id) {
        if (regions.remove(id.toLowerCase()) != null) {
            Bukkit.getServer().print("[WorldGuard] region removed: " + id);
        }
    }

    public ProtectedCuboidRegion getRegion(String id) {
        return regions.get(id.toLowerCase());
    }

    public ApplicableRegionSet getApplicableRegions(BlockVector3 position) {
        return new ApplicableRegionSet(regions.values().stream().filter(region -> region.contains(position)).collect(Collectors.toSet()));
    }
}
