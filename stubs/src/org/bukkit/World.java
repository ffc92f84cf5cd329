package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Paper's World: a flat world, grass up to y 64 and air above, with the blocks that
 * WorldEdit changes kept by position.
 */
public class World {
    private static final int GROUND = 64;
    private static final String AIR = "minecraft:air";
    private final String name;
    private final Map<List<Integer>, String> blocks = new HashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getType(int x, int y, int z) {
        return blocks.getOrDefault(List.of(x, y, z), y <= GROUND ? "minecraft:grass_block" : AIR);
    }

    public void setType(int x, int y, int z, String type) {
        blocks.put(List.of(x, y, z), type);
    }

    public int getHighestBlockYAt(int x, int z) {
        return blocks.entrySet().stream()
                .filter(block -> block.getKey().get(0) == x && block.getKey().get(2) == z && !block.getValue().equals(AIR))
                .mapToInt(block -> block.getKey().get(1))
                .reduce(GROUND, Math::max);
    }
}
