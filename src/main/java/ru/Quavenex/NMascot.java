/*
 * Runs the plugin's lifecycle. On enable it writes the default config, creates an idle
 * MascotManager and registers the admin command. It then checks the required plugins, registers
 * the listeners and schedules one automatic event start for the configured hour and minute. The
 * mascotManager field is the shared state: the command and the scheduled task replace it with a
 * new STARTED manager, and the listeners reach it through getInstance(). A null state on the
 * manager means no event is running. On disable, a running event has its boss bar hidden, its
 * schematic removed if configured, and its WorldGuard region deleted.
 */
package ru.Quavenex;

import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldguard.WorldGuard;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

import ru.Quavenex.command.AdminCommand;
import ru.Quavenex.hook.IHook;
import ru.Quavenex.hook.impl.CoreHook;
import ru.Quavenex.hook.impl.NClansHook;
import ru.Quavenex.hook.impl.WEditHook;
import ru.Quavenex.hook.impl.WGHook;
import ru.Quavenex.listener.PlayerDeathListener;
import ru.Quavenex.listener.PlayerJoinListener;
import ru.Quavenex.listener.PlayerMoveListener;
import ru.Quavenex.manager.MascotManager;
import ru.Quavenex.mascot.Mascot;
import ru.Quavenex.state.States;
import ru.Quavenex.util.TimeUtil;

public final class NMascot extends JavaPlugin {
    
    private static NMascot INSTANCE;
    
    private MascotManager mascotManager;
    
    @Override
    public void onEnable() {
        saveDefaultConfig();
        INSTANCE = this;
        
        // A null state marks the plugin as idle, which the start command and the scheduled task
        // both check before starting.
        mascotManager = new MascotManager(new Mascot(0, null, getConfig().getString("schematicName")), null);
        
        getCommand("nMascot").setTabCompleter(new AdminCommand());
        getCommand("nMascot").setExecutor(new AdminCommand());
        
        Arrays.<IHook>asList(
                new CoreHook(),
                new NClansHook(),
                new WEditHook(),
                new WGHook()
        ).forEach(iHook -> {
            // disablePlugin runs inside the loop, so every hook is still checked and each missing
            // plugin is logged; the isEnabled check below then stops the rest of setup.
            if (!iHook.initialized()) {
                Bukkit.getPluginManager().disablePlugin(this);
            }
        });
        if (!isEnabled()) return;
        
        Arrays.<Listener>asList(
                new PlayerMoveListener(),
                new PlayerDeathListener(),
                new PlayerJoinListener()
        ).forEach(listener -> getServer().getPluginManager().registerEvents(listener, this));

        Bukkit.getLogger().info("=====NMascot loaded successfully=====");
        
        // Starts the event automatically at the configured time of day, unless it is already running
        Bukkit.getScheduler().scheduleSyncDelayedTask(this, () -> {
            // Skips when an admin already started an event with the command. The delay is in
            // ticks: the TimeUtil result is multiplied by 20 and so is treated as seconds, e.g. 90
            // becomes 1800 ticks.
            if (mascotManager.getState() != null) return;
            mascotManager = new MascotManager(new Mascot(0, null, getConfig().getString("schematicName")), States.STARTED);
            mascotManager.startMascot();
        }, TimeUtil.calculateTime(getConfig().getInt("hour"), getConfig().getInt("minute")) * 20L);
    }
    
    @Override
    public void onDisable() {
        if(getInstance().getMascotManager().getState() == null) {
            Bukkit.getLogger().info("=====NMascot unloaded successfully=====");
        } else if (getInstance().getMascotManager().getState().getMascotBar().getBossBar() != null) {
            getInstance().getMascotManager().getState().getMascotBar().stopBossBar();

            if (getInstance().getConfig().getBoolean("removeSchem")) {
                getInstance().getMascotManager().getSchematicUtil().removeSchematic();
            }

            WorldGuard.getInstance().getPlatform().getRegionContainer().get(BukkitAdapter.adapt(getMascotManager().getMascot().getLocation().getWorld())).removeRegion(getMascotManager().getRegionName());
        }
    }
    
    public static NMascot getInstance() {
        return INSTANCE;
    }
    
    public MascotManager getMascotManager() {
        return mascotManager;
    }
    
    public void setMascotManager(MascotManager mascotManager) {
        this.mascotManager = mascotManager;
    }
    
}
