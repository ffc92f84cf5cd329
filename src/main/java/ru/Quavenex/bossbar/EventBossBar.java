/*
 * Reads a boss bar's color, style and title from the config section bossbar.<state>, so each state
 * string gives its bar its own look.
 */
package ru.Quavenex.bossbar;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;

import ru.Quavenex.NMascot;
import ru.Quavenex.util.ConfigurationUtil;

public class EventBossBar {
    
    private final BarColor color;
    private final BarStyle style;
    private final String name;
    
    public EventBossBar(String state) {
        // valueOf needs the exact enum constant name, such as RED or SOLID, and throws when the
        // key is missing or misspelled.
        this.color = BarColor.valueOf(NMascot.getInstance().getConfig().getString("bossbar." + state + ".color"));
        this.style = BarStyle.valueOf(NMascot.getInstance().getConfig().getString("bossbar." + state + ".style"));
        this.name = ConfigurationUtil.getColoredString("bossbar." + state  + ".name");
    }
    
    public BarColor getColor() {
        return color;
    }
    
    public String getName() {
        return name;
    }
    
    public BarStyle getStyle() {
        return style;
    }
}
