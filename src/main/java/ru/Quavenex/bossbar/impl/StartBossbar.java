/*
 * Creates a visible, full boss bar from an EventBossBar and shows it to everyone online; stopping
 * only hides it.
 */
package ru.Quavenex.bossbar.impl;

import org.bukkit.Bukkit;
import org.bukkit.boss.BossBar;

import ru.Quavenex.bossbar.EventBossBar;
import ru.Quavenex.bossbar.IBossBar;

public class StartBossbar implements IBossBar {
    
    /**
     * Null until startBossBar runs, so stopBossBar must not be called first.
     */
    private BossBar bossBar;
    
    @Override
    public void startBossBar(EventBossBar event) {
        bossBar = Bukkit.createBossBar(event.getName(), event.getColor(), event.getStyle());
        
        bossBar.setVisible(true);
        bossBar.setProgress(1D);
        
        // Only players online now are added; the join listener adds later joins.
        Bukkit.getOnlinePlayers().forEach(bossBar::addPlayer);
    }
    
    @Override
    public void stopBossBar() {
        bossBar.setVisible(false);
    }
    
    @Override
    public BossBar getBossBar() {
        return bossBar;
    }
}
