package org.bukkit.scheduler;

import java.util.logging.Level;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for Paper's BukkitTask: a task due at a tick, again each period ticks when period > 0.
 */
public class BukkitTask {
    final JavaPlugin plugin;
    private final Runnable task;
    private final long period;
    long nextTick;
    private boolean cancelled;

    /**
     * Has no task id or owner getter, unlike Paper's BukkitTask.
     */
    BukkitTask(JavaPlugin plugin, Runnable task, long nextTick, long period) {
        this.plugin = plugin;
        this.task = task;
        this.nextTick = nextTick;
        this.period = period;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    void run() {
        if (period > 0) {
            nextTick += period;
        } else {
            cancelled = true;
        }
        try {
            task.run();
        } catch (RuntimeException e) {
            plugin.getLogger().log(Level.WARNING, "Task threw an exception", e);
        }
    }
}
