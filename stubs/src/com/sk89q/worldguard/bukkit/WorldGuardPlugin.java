package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the WorldGuard plug-in: its command "region flag -w WORLD ID FLAG VALUE".
 */
public class WorldGuardPlugin extends JavaPlugin implements CommandExecutor {

    @Override
    public void onEnable() {
        getServer().registerCommand("region", this, "/<command> flag -w <world> <id> <flag> <value>").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Accepts only this exact form. WorldGuard's command also works without -w and checks flag
        // names and values, which this stub stores unchecked.
        if (args.length != 6 || !args[0].equalsIgnoreCase("flag") || !args[1].equals("-w")) {
            return false;
        }
        ProtectedCuboidRegion region = WorldGuard.getInstance().get(args[2]).getRegion(args[3]);
        if (region == null) {
            sender.sendMessage("No region could be found with the name of '" + args[3] + "'.");
        } else {
            region.getFlags().put(args[4], args[5]);
            getServer().print("[WorldGuard] region " + region.getId() + " flag " + args[4] + ": " + args[5]);
        }
        return true;
    }
}
