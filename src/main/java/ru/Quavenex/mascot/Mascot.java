/*
 * Mutable holder for one event's bank points, location and schematic path. MascotManager sets the
 * location when the event starts, reads the schematic path for the paste and raises the bank while
 * clan members stand in the region.
 */
package ru.Quavenex.mascot;

import org.bukkit.Location;

public class Mascot {
    private int bank;
    private Location location;
    private String schematicPath;

    public Mascot(int bank, Location location, String schematicPath) {
        this.bank = bank;
        this.location = location;
        this.schematicPath = schematicPath;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getSchematicPath() {
        return schematicPath;
    }

    public void setSchematicPath(String schematicPath) {
        this.schematicPath = schematicPath;
    }

    public int getBank() {
        return bank;
    }

    public void setBank(int bank) {
        this.bank = bank;
    }
}
