package com.sk89q.worldedit.extent.clipboard.io;

import java.io.InputStream;

/**
 * Stand-in for WorldEdit's ClipboardFormat.
 */
public class ClipboardFormat {
    public ClipboardReader getReader(InputStream in) {
        return new ClipboardReader(in);
    }
}
