package org.bukkit.boss;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Stand-in for Paper's BossBar: each change is printed once as "[bossbar] ...".
 */
public class BossBar {
    private final List<Player> players = new ArrayList<>();
    private String title;
    private BarColor color;
    private double progress = 1.0;
    private boolean visible = true;

    public BossBar(String title, BarColor color, BarStyle style) {
        this.title = title;
        this.color = color;
        // Only the title and color are kept; the style is printed but not stored, where Paper's
        // BossBar keeps it for getStyle.
        print("created: " + title + " (" + color + ", " + style + ")");
    }

    public void setTitle(String title) {
        if (!title.equals(this.title)) {
            print("title: " + title);
        }
        this.title = title;
    }

    public BarColor getColor() {
        return color;
    }

    public void setColor(BarColor color) {
        if (color != this.color) {
            print("color: " + color);
        }
        this.color = color;
    }

    public void setProgress(double progress) {
        if (progress < 0 || progress > 1) {
            throw new IllegalArgumentException("Progress must be between 0.0 and 1.0 (" + progress + ")");
        }
        if (progress != this.progress) {
            print("progress: " + progress);
        }
        this.progress = progress;
    }

    public void setVisible(boolean visible) {
        if (visible != this.visible) {
            print("visible: " + visible);
        }
        this.visible = visible;
    }

    public void addPlayer(Player player) {
        if (!players.contains(player)) {
            players.add(player);
            print("players: " + players.stream().map(Player::getName).toList());
        }
    }

    private void print(String change) {
        Bukkit.getServer().print("[bossbar] " + change);
    }
}
