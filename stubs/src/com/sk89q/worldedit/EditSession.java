package com.sk89q.worldedit;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.world.World;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;

/**
 * Stand-in for WorldEdit's EditSession: sets blocks in the stand-in world at once, printing and
 * recording each change so that it can be undone.
 */
public class EditSession implements AutoCloseable {
    private final World world;
    private final List<Change> changes = new ArrayList<>();

    private record Change(BlockVector3 position, String before, String after) {
    }

    public EditSession(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }

    public void setBlock(BlockVector3 position, String type) {
        org.bukkit.World bukkitWorld = world.getBukkitWorld();
        String before = bukkitWorld.getType(position.x(), position.y(), position.z());
        if (!before.equals(type)) {
            bukkitWorld.setType(position.x(), position.y(), position.z(), type);
            changes.add(new Change(position, before, type));
            Bukkit.getServer().print("[WorldEdit] " + world.getName() + " " + position.x() + " " + position.y() + " " + position.z() + ": " + before + " -> " + type);
        }
    }

    /**
     * Puts back this session's changes, the last first, through the other session.
     */
    public void undo(EditSession other) {
        for (int i = changes.size() - 1; i >= 0; i--) {
            other.setBlock(changes.get(i).position(), changes.get(i).before());
        }
    }

    /**
     * Changes are applied as they are made, so there is nothing queued to flush.
     */
    public void flushSession() {
    }

    @Override
    public void close() {
    }
}
