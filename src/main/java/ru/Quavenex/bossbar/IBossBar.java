/*
 * Lifecycle of an event boss bar: start it from an EventBossBar, stop it, and expose it.
 */
package ru.Quavenex.bossbar;

import org.bukkit.boss.BossBar;

public interface IBossBar {
    
    void startBossBar(EventBossBar event);
    
    void stopBossBar();
    
    BossBar getBossBar();
    
}
