package ru.Quavenex.util;

import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Location;
import org.bukkit.World;

import ru.Quavenex.NMascot;

public class LocationUtil {
    /**
     * Picks a random spot in the first loaded world: x and z within spawnRadius of 0, one block
     * above the highest block there.
     */
    public static Location findLocation() {
        World world = NMascot.getInstance().getServer().getWorlds().get(0);
        int radius = NMascot.getInstance().getConfig().getInt("spawnRadius");
        int x = ThreadLocalRandom.current().nextInt(-radius, radius + 1);
        int z = ThreadLocalRandom.current().nextInt(-radius, radius + 1);
        return new Location(world, x, world.getHighestBlockYAt(x, z) + 1, z);
    }
}
