package ru.Quavenex.level;

/**
 * Stand-in for NClans' Level.
 */
public class Level {
    private final int level;

    public Level(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
