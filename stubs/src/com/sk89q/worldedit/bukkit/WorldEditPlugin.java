package com.sk89q.worldedit.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the WorldEdit plug-in: loaded so that NMascot finds it; the work is in WorldEdit.
 */
public class WorldEditPlugin extends JavaPlugin {
}
