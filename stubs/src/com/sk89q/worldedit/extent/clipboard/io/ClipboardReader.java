package com.sk89q.worldedit.extent.clipboard.io;

import com.sk89q.worldedit.extent.clipboard.Clipboard;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import net.sandrohc.schematic4j.SchematicLoader;
import net.sandrohc.schematic4j.exception.ParsingException;

/**
 * Stand-in for WorldEdit's ClipboardReader: schematic4j parses the stream.
 */
public class ClipboardReader implements Closeable {
    private final InputStream in;

    public ClipboardReader(InputStream in) {
        this.in = in;
    }

    /**
     * Unlike WorldEdit's reader, this one can also throw schematic4j's ParsingException.
     */
    public Clipboard read() throws IOException, ParsingException {
        return new Clipboard(SchematicLoader.load(in));
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
