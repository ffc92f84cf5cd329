package ru.Quavenex.utils;

import java.util.List;

import ru.Quavenex.NClans;
import ru.Quavenex.level.Level;

/**
 * Stand-in for NClans' LevelUtil: levels in its config.yml list the exp each level starts at.
 */
public class LevelUtil {
    public static Level getClanLevel(int exp) {
        List<Integer> levels = (List<Integer>) NClans.getInstance().getConfig().get("levels");
        return new Level((int) levels.stream().filter(start -> start <= exp).count());
    }
}
