package com.sk89q.worldedit.extent.clipboard.io;

import java.io.File;
import java.util.Arrays;

import net.sandrohc.schematic4j.SchematicFormat;

/**
 * Stand-in for WorldEdit's ClipboardFormats: a file schematic4j has a format for, by its ending.
 */
public class ClipboardFormats {
    public static ClipboardFormat findByFile(File file) {
        return Arrays.stream(SchematicFormat.values())
                .anyMatch(format -> format != SchematicFormat.UNKNOWN && file.getName().endsWith("." + format.fileExtension))
                ? new ClipboardFormat() : null;
    }
}
