package org.bukkit;

import com.Zrips.CMI.CMI;
import com.earth2me.essentials.Essentials;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

import ru.Quavenex.NClans;

/**
 * Stand-in for the Paper server, with a console read from standard input: one flat world, the
 * stand-in plug-ins named on the command line, then the plug-in from plugin.yml. Everything a
 * player receives and every change the stand-ins make is printed.
 */
public class Server {
    private static final Map<String, Supplier<JavaPlugin>> STAND_INS = new LinkedHashMap<>();

    static {
        STAND_INS.put("WorldEdit", WorldEditPlugin::new);
        STAND_INS.put("WorldGuard", WorldGuardPlugin::new);
        STAND_INS.put("NClans", NClans::new);
        STAND_INS.put("CMI", CMI::new);
        STAND_INS.put("Essentials", Essentials::new);
    }

    private final File folder;
    private final PrintStream out;
    private final Logger logger = createLogger("");
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final List<World> worlds = List.of(new World("world"));
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final CommandSender console = new CommandSender("CONSOLE", true);

    private Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
    }

    /**
     * Usage: FOLDER [PLUGIN...], then console lines on standard input.
     */
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        Server server = start(new File(args[0]), out, Arrays.copyOfRange(args, 1, args.length));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                server.run(line);
            } catch (RuntimeException e) {
                out.println("Cannot run '" + line + "': " + e);
            }
        }
        server.stop();
    }

    public static Server start(File folder, PrintStream out, String... standIns) throws Exception {
        Server server = new Server(folder, out);
        Bukkit.setServer(server);
        for (String name : standIns.length == 0 ? STAND_INS.keySet() : List.of(standIns)) {
            server.load(name, STAND_INS.get(name).get(), Map.of());
        }
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        server.load((String) description.get("name"), plugin, (Map<String, Map<String, String>>) description.get("commands"));
        // Each plug-in is enabled only after all are loaded, in load order, with no sorting by the
        // depend entries Paper honours.
        List.copyOf(server.pluginManager.getPlugins()).forEach(server.pluginManager::enablePlugin);
        return server;
    }

    private void load(String name, JavaPlugin plugin, Map<String, Map<String, String>> pluginCommands) {
        plugin.init(this, name);
        pluginCommands.forEach((command, properties) -> registerCommand(command, plugin, properties.get("usage")));
        pluginManager.addPlugin(plugin);
    }

    /**
     * Runs one console line.
     */
    public void run(String line) {
        String[] words = line.trim().split(" ", 3);
        switch (words[0]) {
            case "join" -> {
                World world = worlds.get(0);
                // A joining player always appears one block above the highest block at 0, 0. Paper
                // uses the world spawn or the player's saved position.
                Player player = new Player(words[1], new Location(world, 0, world.getHighestBlockYAt(0, 0) + 1, 0));
                players.put(words[1], player);
                pluginManager.callEvent(new PlayerJoinEvent(player));
            }
            case "move" -> {
                Player player = players.get(words[1]);
                double[] xyz = Arrays.stream(words[2].split(" ")).mapToDouble(Double::parseDouble).toArray();
                Location to = new Location(player.getWorld(), xyz[0], xyz[1], xyz[2]);
                pluginManager.callEvent(new PlayerMoveEvent(player, player.getLocation(), to));
                // The location changes after the listeners run, whatever they did with the event.
                // Paper moves the player back when the event is cancelled.
                player.setLocation(to);
            }
            case "kill" -> {
                Player victim = players.get(words[1]);
                victim.setKiller(words.length > 2 ? players.get(words[2]) : null);
                pluginManager.callEvent(new PlayerDeathEvent(victim));
            }
            case "as" -> dispatchCommand(players.get(words[1]), words[2]);
            case "tab" -> {
                String[] command = line.stripLeading().substring(4).replaceFirst("^/", "").split(" ", -1);
                PluginCommand pluginCommand = commands.get(command[0].toLowerCase());
                print(pluginCommand == null ? "" : String.join(", ", pluginCommand.tabComplete(console, command[0], Arrays.copyOfRange(command, 1, command.length))));
            }
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    // Ticks pass only here, one per loop, not every 50 ms as on Paper.
                    scheduler.tick();
                }
            }
            default -> dispatchCommand(console, line.trim());
        }
    }

    /**
     * Disables the plug-ins, the last loaded first.
     */
    public void stop() {
        List<JavaPlugin> plugins = List.copyOf(pluginManager.getPlugins());
        for (int i = plugins.size() - 1; i >= 0; i--) {
            pluginManager.disablePlugin(plugins.get(i));
        }
    }

    public void print(String text) {
        // Colour codes, each § with the character after it, are removed, so output compares as
        // plain text.
        out.println(text.replaceAll("\u00a7.", ""));
    }

    public Logger createLogger(String prefix) {
        Logger created = Logger.getAnonymousLogger();
        created.setUseParentHandlers(false);
        created.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                print((record.getLevel() == Level.INFO ? "" : record.getLevel() + ": ") + prefix + record.getMessage());
                if (record.getThrown() != null) {
                    record.getThrown().printStackTrace(out);
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return created;
    }

    public File getFolder() {
        return folder;
    }

    public Logger getLogger() {
        return logger;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public List<World> getWorlds() {
        return worlds;
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public Player getPlayerExact(String name) {
        return players.get(name);
    }

    public BossBar createBossBar(String title, BarColor color, BarStyle style) {
        return new BossBar(title, color, style);
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginCommand registerCommand(String name, JavaPlugin owner, String usage) {
        PluginCommand command = new PluginCommand(name, owner, usage);
        commands.put(name.toLowerCase(), command);
        return command;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.replaceFirst("^/", "").split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
