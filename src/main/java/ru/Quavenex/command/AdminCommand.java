/*
 * Handles the admin command with one argument. The start argument builds a fresh STARTED
 * MascotManager and starts it when no event is running. The stop argument cancels the shared
 * mascot task and ends the current event. The state of the manager held by the plugin is the only
 * test of whether an event runs, the same test the scheduled auto-start uses. Tab completion
 * offers both words.
 */
package ru.Quavenex.command;

import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.checkerframework.checker.nullness.qual.NonNull;
import org.jetbrains.annotations.Nullable;

import ru.Quavenex.NMascot;
import ru.Quavenex.manager.MascotManager;
import ru.Quavenex.mascot.Mascot;
import ru.Quavenex.state.States;

public class AdminCommand implements CommandExecutor, TabCompleter {
    
    @Override
    public boolean onCommand(@NonNull CommandSender sender, @NonNull Command command, @NonNull String label, String[] args) {
        // Returning false makes Bukkit print the command's usage text. Every branch but a
        // successful start or stop returns false.
        if (!sender.hasPermission("nMascot.admin")) return false;
        
        // Any other argument count or word falls through to false, so Bukkit shows the usage text.
        if (args.length == 1) {
            if (args[0].equalsIgnoreCase("start")) {
                if (NMascot.getInstance().getMascotManager().getState() == null) {
                    // The manager is replaced before startMascot is called on it, so listeners see
                    // the STARTED state through the plugin's getter.
                    NMascot.getInstance().setMascotManager(new MascotManager(
                            new Mascot(0, null, NMascot.getInstance().getConfig().getString("schematicName")), States.STARTED));
                    
                    NMascot.getInstance().getMascotManager().startMascot();
                    sender.sendMessage(ChatColor.GOLD + "Талисман: " + ChatColor.GREEN + "Ивент был успешно запущен!");
                    
                    return true;
                } else {
                    sender.sendMessage(ChatColor.GOLD + "Талисман: " + ChatColor.RED + "Ивент уже запущен!");
                    return false;
                }
            }
            if (args[0].equalsIgnoreCase("stop")) {
                if (NMascot.getInstance().getMascotManager().getState() == null) {
                    sender.sendMessage(ChatColor.GOLD + "Талисман: " + ChatColor.RED + "Ивент не найден!");
                    return false;
                }

                // mascotTask is static and may be null when no task was scheduled, so it is
                // cancelled only when present, before the event is stopped.
                if(MascotManager.mascotTask != null) {
                    MascotManager.mascotTask.cancel();
                }
                
                NMascot.getInstance().getMascotManager().stopEvent();
                sender.sendMessage(ChatColor.GOLD + "Талисман: " + ChatColor.GREEN + "Ивент был успешно завершен!");
                return true;
            }
        }
        
        return false;
    }
    
    @Nullable
    @Override
    public List<String> onTabComplete(@NonNull CommandSender sender, @NonNull Command command, @NonNull String alias, String[] args) {
        // Returns both words whatever the sender has typed or whichever argument is being
        // completed.
        return Arrays.asList("start", "stop");
    }
    
}
