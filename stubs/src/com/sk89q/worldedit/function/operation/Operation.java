package com.sk89q.worldedit.function.operation;

/**
 * Stand-in for WorldEdit's Operation: work that Operations.complete runs.
 */
public class Operation {
    private final Runnable work;

    public Operation(Runnable work) {
        this.work = work;
    }

    public void run() {
        work.run();
    }
}
