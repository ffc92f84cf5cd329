package com.sk89q.worldguard.protection;

import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;

import java.util.Set;

/**
 * Stand-in for WorldGuard's ApplicableRegionSet: the regions that contain a point.
 */
public class ApplicableRegionSet {
    private final Set<ProtectedCuboidRegion> regions;

    public ApplicableRegionSet(Set<ProtectedCuboidRegion> regions) {
        this.regions = regions;
    }

    public Set<ProtectedCuboidRegion> getRegions() {
        return regions;
    }
}
