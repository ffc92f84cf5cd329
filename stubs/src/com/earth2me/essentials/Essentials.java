package com.earth2me.essentials;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for EssentialsX, god mode only. Players listed under god in its config.yml start in
 * god mode.
 */
public class Essentials extends JavaPlugin {
    private final Map<String, User> users = new HashMap<>();

    public User getUser(Player player) {
        return users.computeIfAbsent(player.getName(), name -> new User(name, getConfig().getStringList("god").contains(name)));
    }
}
