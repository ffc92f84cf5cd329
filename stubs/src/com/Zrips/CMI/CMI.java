package com.Zrips.CMI;

import com.Zrips.CMI.Containers.CMIUser;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for CMI, god mode only; it is its own player manager. Players listed under god in its
 * config.yml start in god mode.
 */
public class CMI extends JavaPlugin {
    private static CMI instance;
    private final Map<String, CMIUser> users = new HashMap<>();

    public static CMI getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
    }

    public CMI getPlayerManager() {
        return this;
    }

    public CMIUser getUser(Player player) {
        return users.computeIfAbsent(player.getName(), name -> new CMIUser(name, getConfig().getStringList("god").contains(name)));
    }
}
