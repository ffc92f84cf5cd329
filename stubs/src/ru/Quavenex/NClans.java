package ru.Quavenex;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import ru.Quavenex.clans.Clan;

/**
 * Stand-in for the NClans plug-in; it is its own clan manager. The clans, with their members, exp
 * and points, come from clans in its config.yml.
 */
public class NClans extends JavaPlugin {
    private static NClans instance;
    private final Map<String, Clan> clans = new LinkedHashMap<>();

    public static NClans getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        ((Map<String, Map<String, Object>>) getConfig().get("clans")).forEach((name, clan) ->
                clans.put(name, new Clan(name, (Integer) clan.get("exp"), (Integer) clan.get("points"), (List<String>) clan.get("members"))));
    }

    public NClans getClanManager() {
        return this;
    }

    public Clan getClanByName(String name) {
        return clans.get(name);
    }

    public Clan getPlayerClan(String playerName) {
        return clans.values().stream().filter(clan -> clan.hasMember(playerName)).findFirst().orElse(null);
    }

    public Clan getPlayerClan(Player player) {
        return getPlayerClan(player.getName());
    }
}
