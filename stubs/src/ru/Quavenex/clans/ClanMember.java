package ru.Quavenex.clans;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Stand-in for NClans' ClanMember.
 */
public class ClanMember {
    private final String name;

    public ClanMember(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The member's online player, or null.
     */
    public Player getPlayer() {
        return Bukkit.getServer().getPlayerExact(name);
    }
}
