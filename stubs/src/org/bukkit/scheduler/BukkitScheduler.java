package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for Paper's BukkitScheduler: tasks run on the server's ticks, never inside the call
 * that schedules them (a delay of 0 is the next tick).
 */
public class BukkitScheduler {
    private final List<BukkitTask> tasks = new ArrayList<>();
    private long currentTick;
    private int lastId;

    public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        runTaskTimer(plugin, task, delay, 0);
        return ++lastId;
    }

    /**
     * A period of 0 runs once here; Paper turns it into 1, repeating each tick, and throws
     * IllegalPluginAccessException for a disabled plug-in.
     */
    public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        if (!plugin.isEnabled()) {
            throw new IllegalStateException("Plugin attempted to register task while disabled");
        }
        BukkitTask bukkitTask = new BukkitTask(plugin, task, currentTick + Math.max(1, delay), period);
        tasks.add(bukkitTask);
        return bukkitTask;
    }

    public void tick() {
        currentTick++;
        for (BukkitTask task : List.copyOf(tasks)) {
            if (!task.isCancelled() && task.nextTick == currentTick) {
                task.run();
            }
        }
        tasks.removeIf(BukkitTask::isCancelled);
    }

    public void cancelTasks(JavaPlugin plugin) {
        tasks.stream().filter(task -> task.plugin == plugin).forEach(BukkitTask::cancel);
    }
}
