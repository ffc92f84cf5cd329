package com.sk89q.worldedit.function.operation;

/**
 * Stand-in for WorldEdit's Operations.
 */
public class Operations {
    public static void complete(Operation operation) {
        operation.run();
    }
}
