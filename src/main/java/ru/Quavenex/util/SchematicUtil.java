/*
 * Pastes a schematic file from the plugin's data folder at a location through WorldEdit. It
 * remembers the clipboard, paste point and edit session so that removeSchematic can undo that
 * paste. Only the latest paste is remembered, since a second paste replaces the stored session.
 * Failures are logged, not thrown. Each constructor call overwrites the static plugin and INSTANCE
 * fields, so getInstance returns the most recently built object.
 */
package ru.Quavenex.util;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldedit.extent.clipboard.Clipboard;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardFormat;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardFormats;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardReader;
import com.sk89q.worldedit.function.operation.Operation;
import com.sk89q.worldedit.function.operation.Operations;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.session.ClipboardHolder;
import com.sk89q.worldedit.world.World;

import java.io.File;
import java.io.FileInputStream;

import org.bukkit.Location;
import org.bukkit.plugin.java.JavaPlugin;

import ru.Quavenex.NMascot;

public class SchematicUtil {
    private static JavaPlugin plugin;
    public static SchematicUtil INSTANCE;

    private Clipboard clipboard;
    private BlockVector3 pasteLocation;
    private EditSession pasteSession;

    public SchematicUtil() {
        plugin = NMascot.getInstance();
        INSTANCE = this;
    }

    public void pasteSchematic(Location location, String fileName) {
        File schematicFile = new File(plugin.getDataFolder(), fileName);
        // A missing file only logs a warning, and the caller carries on without a structure.
        if (!schematicFile.exists()) {
            plugin.getLogger().warning("Schematic file not found: " + fileName);
            return;
        }

        try (FileInputStream fis = new FileInputStream(schematicFile)) {
            ClipboardFormat format = ClipboardFormats.findByFile(schematicFile);
            if (format == null) {
                plugin.getLogger().warning("Unsupported schematic format for file: " + fileName);
                return;
            }

            try (ClipboardReader reader = format.getReader(fis)) {
                World world = BukkitAdapter.adapt(location.getWorld());
                // A max-blocks value of -1 puts no limit on how many blocks the session may
                // change.
                try (EditSession editSession = WorldEdit.getInstance().getEditSessionFactory().getEditSession(world, -1)) {
                    clipboard = reader.read();
                    ClipboardHolder holder = new ClipboardHolder(clipboard);

                    pasteLocation = BlockVector3.at(location.getX(), location.getY(), location.getZ());
                    Operation operation = holder.createPaste(editSession)
                            .to(pasteLocation)
                            .ignoreAirBlocks(false)
                            .build();

                    Operations.complete(operation);
                    // Flushing writes the queued changes to the world before the try block closes
                    // the session.
                    editSession.flushSession();
                    // Kept so that removeSchematic can undo exactly this paste.
                    pasteSession = editSession;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            plugin.getLogger().warning("Failed to paste schematic: " + e.getMessage());
        }
    }

    public void removeSchematic() {
        // Returns early when nothing was pasted or when the paste ended before these fields were
        // set.
        if (clipboard == null || pasteLocation == null) {
            plugin.getLogger().warning("No clipboard or paste location to remove schematic from.");
            return;
        }

        try {
            // Uses the world the paste was made in.
            World world = pasteSession.getWorld();
            try (EditSession editSession = WorldEdit.getInstance().getEditSessionFactory().getEditSession(world, -1)) {
                // Undo replays the stored session's history in reverse into a new session, which
                // applies the restore when it is closed.
                pasteSession.undo(editSession);
            }
        } catch (Exception e) {
            e.printStackTrace();
            plugin.getLogger().warning("Failed to remove schematic: " + e.getMessage());
        }
    }


    public static SchematicUtil getInstance() {
        return INSTANCE;
    }
}
