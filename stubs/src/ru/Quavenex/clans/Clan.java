package ru.Quavenex.clans;

import java.util.List;

import org.bukkit.Bukkit;

/**
 * Stand-in for NClans' Clan: each change of exp or points is printed.
 */
public class Clan {
    private final String name;
    private final List<ClanMember> members;
    private int exp;
    private int points;

    public Clan(String name, int exp, int points, List<String> memberNames) {
        this.name = name;
        this.exp = exp;
        this.points = points;
        this.members = memberNames.stream().map(ClanMember::new).toList();
    }

    public String getName() {
        return name;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        Bukkit.getServer().print("[NClans] " + name + " exp: " + this.exp + " -> " + exp);
        this.exp = exp;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        Bukkit.getServer().print("[NClans] " + name + " points: " + this.points + " -> " + points);
        this.points = points;
    }

    public List<ClanMember> getMemberList() {
        return members;
    }

    public boolean hasMember(String playerName) {
        return members.stream().anyMatch(member -> member.getName().equalsIgnoreCase(playerName));
    }
}
