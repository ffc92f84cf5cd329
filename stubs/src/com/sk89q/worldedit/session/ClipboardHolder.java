package com.sk89q.worldedit.session;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.extent.clipboard.Clipboard;
import com.sk89q.worldedit.function.operation.Operation;
import com.sk89q.worldedit.math.BlockVector3;

/**
 * Stand-in for WorldEdit's ClipboardHolder; createPaste returns the holder as its own paste
 * builder.
 */
public class ClipboardHolder {
    private final Clipboard clipboard;
    private EditSession target;
    private BlockVector3 to;
    private boolean ignoreAirBlocks;

    public ClipboardHolder(Clipboard clipboard) {
        this.clipboard = clipboard;
    }

    public ClipboardHolder createPaste(EditSession target) {
        this.target = target;
        return this;
    }

    public ClipboardHolder to(BlockVector3 to) {
        this.to = to;
        return this;
    }

    public ClipboardHolder ignoreAirBlocks(boolean ignoreAirBlocks) {
        this.ignoreAirBlocks = ignoreAirBlocks;
        return this;
    }

    /**
     * Each block of the schematic goes to the same offset from the paste position.
     */
    public Operation build() {
        return new Operation(() -> clipboard.getSchematic().blocks()
                .filter(block -> !(ignoreAirBlocks && block.right().block().equals("minecraft:air")))
                .forEach(block -> target.setBlock(to.add(block.left().x(), block.left().y(), block.left().z()), block.right().block())));
    }
}
