package com.sk89q.worldedit;

import com.sk89q.worldedit.world.World;

/**
 * Stand-in for WorldEdit's entry point; it is its own edit session factory.
 */
public class WorldEdit {
    private static final WorldEdit INSTANCE = new WorldEdit();

    public static WorldEdit getInstance() {
        return INSTANCE;
    }

    public WorldEdit getEditSessionFactory() {
        return this;
    }

    public EditSession getEditSession(World world, int maxBlocks) {
        return new EditSession(world);
    }
}
