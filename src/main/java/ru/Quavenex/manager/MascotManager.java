/*
 * Runs one capture event around a mascot point. startMascot places and announces the point, pastes
 * a schematic, creates a WorldGuard region and starts a once-per-second task. In that task, clan
 * members inside the region add points to their clan's tally and to the shared bank, while the
 * bars show progress. Once the bank is full, that task cancels itself and calls giveReward.
 * giveReward rewards the leading clan and starts a task that blinks the bar for stopTime seconds
 * before stopEvent removes the region, optionally the schematic, and clears the tallies.
 */
package ru.Quavenex.manager;

import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldguard.WorldGuard;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BossBar;
import org.bukkit.scheduler.BukkitTask;

import ru.Quavenex.NClans;
import ru.Quavenex.NMascot;
import ru.Quavenex.clans.Clan;
import ru.Quavenex.clans.ClanMember;
import ru.Quavenex.level.Level;
import ru.Quavenex.mascot.Mascot;
import ru.Quavenex.state.States;
import ru.Quavenex.util.FindingUtil;
import ru.Quavenex.util.LocationUtil;
import ru.Quavenex.util.RegionUtil;
import ru.Quavenex.util.SchematicUtil;
import ru.Quavenex.utils.LevelUtil;

public class MascotManager {
    private SchematicUtil schematicUtil = new SchematicUtil();
    public static BukkitTask mascotTask;
    public static BukkitTask endTask;
    /**
     * Read once at construction and decremented by the end task, so it holds the seconds left in
     * the closing countdown.
     */
    int stopTime = NMascot.getInstance().getConfig().getInt("stopTime");
    private Mascot mascot;
    private States state;
    /**
     * Standing points per clan; the leader shown on the bar and the rewarded clan are both picked
     * from this map.
     */
    private final Map<Clan, Integer> clanPointsMap = new HashMap<>();
    private final Map<Clan, Integer> deathMap = new HashMap<>();
    private final Map<Clan, Integer> killsMap = new HashMap<>();
    /**
     * A random UUID suffix keeps this manager's WorldGuard region id distinct from other regions.
     */
    private final String regionName = "nMascot_" + UUID.randomUUID();
    private final String actionBarMessage;
    private final int pointsForStanding;
    private final int maxBank;

    public MascotManager(Mascot mascot, States state) {
        this.mascot = mascot;
        this.state = state;
        this.actionBarMessage = NMascot.getInstance().getConfig().getString("actionBarMessage");
        this.pointsForStanding = NMascot.getInstance().getConfig().getInt("pointsForStanding");
        this.maxBank = NMascot.getInstance().getConfig().getInt("pointsBank");
    }


    public Map<Clan, Integer> getKillsMap() {
        return killsMap;
    }

    public Map<Clan, Integer> getDeathMap() {
        return deathMap;
    }

    public Mascot getMascot() {
        return mascot;
    }

    public void setMascot(Mascot mascot) {
        this.mascot = mascot;
    }

    public States getState() {
        return state;
    }

    public void setState(States state) {
        this.state = state;
    }

    public String getRegionName() {
        return regionName;
    }

    public SchematicUtil getSchematicUtil() {
        return schematicUtil;
    }

    public void startMascot() {
        // The location must be set first, because the announcement, the paste and the region below
        // all read it.
        getMascot().setLocation(LocationUtil.findLocation());
        NMascot.getInstance().getConfig().getStringList("startMessage").forEach(message -> Bukkit.getOnlinePlayers().forEach(player -> player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("%z%", Integer.toString(getMascot().getLocation().getBlockZ())).replace("%y%", Integer.toString(getMascot().getLocation().getBlockY())).replace("%x%", Integer.toString(getMascot().getLocation().getBlockX()))))));
        schematicUtil.pasteSchematic(getMascot().getLocation(), getMascot().getSchematicPath());
        RegionUtil.regionCreate(getMascot().getLocation().getBlock(), regionName);
        getState().getMascotBar().startBossBar(getState().getEventBossBar());
        mascotTask = NMascot.getInstance().getServer().getScheduler().runTaskTimer(NMascot.getInstance(), () -> {
            BossBar mascotBar = getState().getMascotBar().getBossBar();
            // The bank is checked before points are added, so the run that fills it still updates
            // the bars, and the following run ends the phase.
            if (getMascot().getBank() >= maxBank) {
                // The task stops itself through the static handle, which runTaskTimer has already
                // returned and stored by the time the scheduler runs the task body.
                mascotTask.cancel();
                giveReward();
            } else {
                // The 50-block radius only narrows the search; the region check decides who
                // scores. Each member scores separately: with pointsForStanding 5, two members of
                // clan A and one of clan B give A 10, B 5 and the bank 15 in one run.
                getMascot().getLocation().getNearbyPlayers(50).forEach(player -> {
                    if (NClans.getInstance().getClanManager().getPlayerClan(player) != null) {
                        Clan clan = NClans.getInstance().getClanManager().getPlayerClan(player);
                        if (RegionUtil.isPlayerInRegion(player, getRegionName())) {
                            clanPointsMap.put(clan, clanPointsMap.getOrDefault(clan, 0) + pointsForStanding);
                            // The bank is clamped to the configured maximum, so it never exceeds
                            // maxBank here.
                            mascot.setBank(Math.min(mascot.getBank() + pointsForStanding, maxBank));
                        }
                    }
                });
                getMascot().getLocation().getNearbyPlayers(50).forEach(player -> player.sendActionBar(ChatColor.translateAlternateColorCodes('&', actionBarMessage.replace("%max_bank%", String.valueOf(maxBank))).replace("%bank%", String.valueOf(getMascot().getBank()))));
                // The int casts truncate toward zero, so x = -3.5 shows as -3 here, while the
                // start message's getBlockX gives -4.
                mascotBar.setTitle(getState().getEventBossBar().getName()
                        .replace("%xCord%", String.valueOf((int) mascot.getLocation().getX()))
                        .replace("%yCord%", String.valueOf((int) mascot.getLocation().getY()))
                        .replace("%zCord%", String.valueOf((int) mascot.getLocation().getZ()))
                        .replace("%leader%", FindingUtil.getBestClanName(clanPointsMap))
                        .replace("%max_bank%", String.valueOf(maxBank))
                        .replace("%bank%", String.valueOf(getMascot().getBank())));
                // Dividing as double gives the fraction the boss bar takes: bank 750 of 1000 gives
                // 0.75, where integer division would give 0.
                if (mascot.getBank() <= maxBank) {
                    mascotBar.setProgress((double) mascot.getBank() / maxBank);
                } else {
                    mascotBar.setProgress(1.0);
                }
            }
        }, 0L, 20L);
    }

    public void giveReward() {
        endTask = NMascot.getInstance().getServer().getScheduler().runTaskTimer(NMascot.getInstance(), () -> {
            // With stopTime 10, the bar toggles on ten runs and the eleventh run ends the event,
            // about ten seconds after the countdown starts.
            if (stopTime == 0) {
                stopEvent();
            } else {
                if (getState().getMascotBar().getBossBar().getColor() == getState().getEventBossBar().getColor()) {
                    getState().getMascotBar().getBossBar().setColor(BarColor.RED);
                } else {
                    getState().getMascotBar().getBossBar().setColor(getState().getEventBossBar().getColor());
                }
                stopTime--;
            }
        }, 0L, 20L);

        // If no clan is resolved from the leader name, nobody is rewarded, but the countdown still
        // ends the event.
        Clan clan = NClans.getInstance().getClanManager().getClanByName(FindingUtil.getBestClanName(clanPointsMap));
        if (clan != null) {
            // The level is taken before exp is added, so that a level-up caused by this reward can
            // be detected below.
            Level previousLevel = LevelUtil.getClanLevel(clan.getExp());
            clan.setExp(clan.getExp() + NMascot.getInstance().getConfig().getInt("clanExpReward"));
            clan.setPoints(clan.getPoints() + NMascot.getInstance().getConfig().getInt("clanPointsReward"));
            // %clanReward% is filled with the clan's tallied standing points, not with the
            // configured reward amounts.
            NMascot.getInstance().getConfig().getStringList("clanRewardMessage").forEach(messageLine -> Bukkit.getOnlinePlayers().forEach(player -> player.sendMessage(ChatColor.translateAlternateColorCodes('&', messageLine
                    .replace("%clanReward%", String.valueOf(clanPointsMap.get(clan)))
                    .replace("%kills%", String.valueOf(killsMap.getOrDefault(clan, 0)))
                    .replace("%deaths%", String.valueOf(deathMap.getOrDefault(clan, 0)))
                    .replace("%leader%", clan.getName())))));
            Level newLevel = LevelUtil.getClanLevel(clan.getExp());
            if (previousLevel.getLevel() < newLevel.getLevel()) {
                for (ClanMember clanMember : clan.getMemberList()) {
                    if (clanMember.getPlayer() != null && clanMember.getPlayer().isOnline()) {
                        NClans.getInstance().getConfig().getStringList("messages.lvlUp").forEach(messageLine -> clanMember.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', messageLine.replace("%lvl%", String.valueOf(newLevel.getLevel())))));
                    }
                }
            }
        }
    }

    public void stopEvent() {
        if (endTask != null) {
            endTask.cancel();
        }
        getState().getMascotBar().stopBossBar();
        // This runs before setMascot(null) because it needs the mascot's world to find the region
        // container.
        WorldGuard.getInstance().getPlatform().getRegionContainer().get(BukkitAdapter.adapt(getMascot().getLocation().getWorld())).removeRegion(getRegionName());
        if (NMascot.getInstance().getConfig().getBoolean("removeSchem")) {
            schematicUtil.removeSchematic();
        }
        clanPointsMap.clear();
        killsMap.clear();
        deathMap.clear();
        // Afterwards getMascot and getState return null, so startMascot would throw a
        // NullPointerException unless both are set again.
        setMascot(null);
        setState(null);
    }
}
