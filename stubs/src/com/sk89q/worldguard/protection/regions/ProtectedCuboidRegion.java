package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.math.BlockVector3;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for WorldGuard's ProtectedCuboidRegion: a box between two corners, with its flags.
 */
public class ProtectedCuboidRegion {
    private final String id;
    private final BlockVector3 min;
    private final BlockVector3 max;
    /**
     * Flags are kept as plain name and value strings, not as WorldGuard's typed Flag keys.
     */
    private final Map<String, String> flags = new HashMap<>();

    public ProtectedCuboidRegion(String id, BlockVector3 a, BlockVector3 b) {
        this.id = id;
        this.min = new BlockVector3(Math.min(a.x(), b.x()), Math.min(a.y(), b.y()), Math.min(a.z(), b.z()));
        this.max = new BlockVector3(Math.max(a.x(), b.x()), Math.max(a.y(), b.y()), Math.max(a.z(), b.z()));
    }

    public String getId() {
        return id;
    }

    public boolean contains(BlockVector3 p) {
        return p.x() >= min.x() && p.x() <= max.x() && p.y() >= min.y() && p.y() <= max.y() && p.z() >= min.z() && p.z() <= max.z();
    }

    public Map<String, String> getFlags() {
        return flags;
    }
}
