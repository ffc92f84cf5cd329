package com.sk89q.worldedit.math;

/**
 * Stand-in for WorldEdit's BlockVector3: a block position.
 */
public record BlockVector3(int x, int y, int z) {
    public static BlockVector3 at(double x, double y, double z) {
        return new BlockVector3((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockVector3 add(int x, int y, int z) {
        return new BlockVector3(this.x + x, this.y + y, this.z + z);
    }
}
