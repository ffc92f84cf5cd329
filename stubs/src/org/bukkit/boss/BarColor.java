package org.bukkit.boss;

/**
 * Stand-in for Paper's BarColor.
 */
public enum BarColor {
    PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE
}
