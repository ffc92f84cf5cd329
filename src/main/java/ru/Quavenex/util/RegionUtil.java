/*
 * Creates and queries WorldGuard cuboid regions around a block. regionCreate sizes a box from the
 * config radius and hands it to createRegion. createRegion adds the box to the world's region
 * manager and sets each configured flag by dispatching a region flag console command.
 * isPlayerInRegion tells whether a player's position lies in the region with the given id.
 */
package ru.Quavenex.util;

import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.world.World;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

import ru.Quavenex.NMascot;

public class RegionUtil {
    public static void regionCreate(Block block, String regionName) {
        // The box spans rgRadius on each horizontal side, 255 blocks up and 100 down: rgRadius 10
        // at (0, 64, 0) gives corners (10, 319, 10) and (-10, -36, -10).
        Location max = block.getLocation().clone().add(NMascot.getInstance().getConfig().getInt("rgRadius"), 255, NMascot.getInstance().getConfig().getInt("rgRadius"));
        Location min = block.getLocation().clone().subtract(NMascot.getInstance().getConfig().getInt("rgRadius"), 100, NMascot.getInstance().getConfig().getInt("rgRadius"));
        createRegion(max, min, regionName);
    }

    private static void createRegion(Location max, Location min, String regionName) {
        World weWorld = BukkitAdapter.adapt(max.getWorld());
        BlockVector3 maxVector = BlockVector3.at(max.getX(), max.getY(), max.getZ());
        BlockVector3 minVector = BlockVector3.at(min.getX(), min.getY(), min.getZ());
        ProtectedCuboidRegion region = new ProtectedCuboidRegion(regionName, maxVector, minVector);
        WorldGuard.getInstance().getPlatform().getRegionContainer().get(weWorld).addRegion(region);
        // Each listed flag is set through a console command of the form region flag -w world
        // region flag allow; denyFlags do the same with deny.
        NMascot.getInstance().getConfig().getStringList("region.allowFlags").forEach(flag -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "region flag -w " + weWorld.getName() + " " + regionName + " " + flag + " allow"));
        NMascot.getInstance().getConfig().getStringList("region.denyFlags").forEach(flag -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "region flag -w " + weWorld.getName() + " " + regionName + " " + flag + " deny"));
    }

    public static boolean isPlayerInRegion(Player player, String regionName) {
        Location location = player.getLocation();
        ApplicableRegionSet set = WorldGuard.getInstance().getPlatform().getRegionContainer().get(BukkitAdapter.adapt(location.getWorld())).getApplicableRegions(BlockVector3.at(location.getX(), location.getY(), location.getZ()));
        // Ids are matched ignoring case, among all regions covering the player's block position.
        return set.getRegions().stream().anyMatch(region -> region.getId().equalsIgnoreCase(regionName));
    }
}
