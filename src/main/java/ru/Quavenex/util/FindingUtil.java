package ru.Quavenex.util;

import java.util.Map;

import ru.Quavenex.clans.Clan;

public class FindingUtil {
    /**
     * Returns the name of the clan with the most points. While no clan has points it returns a
     * placeholder that names no clan, so the boss bar title always has a leader to show.
     */
    public static String getBestClanName(Map<Clan, Integer> clanPointsMap) {
        return clanPointsMap.entrySet().stream()
                .max(Map.Entry.comparingByValue())
                .map(entry -> entry.getKey().getName())
                .orElse("Нет");
    }
}
