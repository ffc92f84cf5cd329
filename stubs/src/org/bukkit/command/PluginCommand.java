package org.bukkit.command;

import java.util.List;
import java.util.logging.Level;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for Paper's PluginCommand: runs its executor and, as Paper does, shows the usage text
 * when the executor returns false.
 */
public class PluginCommand extends Command {
    private final JavaPlugin owner;
    private final String usage;
    private CommandExecutor executor;
    private TabCompleter completer;

    public PluginCommand(String name, JavaPlugin owner, String usage) {
        super(name);
        this.owner = owner;
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabCompleter completer) {
        this.completer = completer;
    }

    /**
     * Unlike Paper's PluginCommand, no permission is tested. A disabled owner or a thrown
     * exception gives a message or a log entry and false here, where Paper throws a
     * CommandException.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        if (!owner.isEnabled()) {
            sender.sendMessage("Cannot execute command '" + label + "' in plugin " + owner.getName() + " - plugin is disabled.");
            return false;
        }
        boolean success;
        try {
            success = executor != null && executor.onCommand(sender, this, label, args);
        } catch (RuntimeException e) {
            owner.getLogger().log(Level.SEVERE, "Unhandled exception executing command '" + label + "'", e);
            return false;
        }
        if (!success && usage != null) {
            for (String line : usage.replace("<command>", label).split("\n")) {
                sender.sendMessage(line);
            }
        }
        return success;
    }

    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        return completer == null ? List.of() : completer.onTabComplete(sender, this, alias, args);
    }
}
