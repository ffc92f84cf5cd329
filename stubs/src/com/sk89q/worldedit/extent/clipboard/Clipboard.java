package com.sk89q.worldedit.extent.clipboard;

import net.sandrohc.schematic4j.schematic.Schematic;

/**
 * Stand-in for WorldEdit's Clipboard: a schematic that schematic4j has read.
 */
public class Clipboard {
    private final Schematic schematic;

    public Clipboard(Schematic schematic) {
        this.schematic = schematic;
    }

    public Schematic getSchematic() {
        return schematic;
    }
}
