// Stand-in for Bukkit's World: keeps its blocks and prints what happens in it, no physics.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.util.Vector;

public class World {
    private final String name;
    private final Map<String, Block> blocks = new HashMap<>();

    public World(String name) {
        this.name = name;
    }

    /** The block at these coordinates; one that was never placed is air. */
    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(new Location(this, x, y, z)));
    }

    public void createExplosion(Location location, float power) {
        print("explosion at " + location + " power " + power);
    }

    public void playEffect(Location location, Effect effect, int data) {
        print("effect " + effect + " at " + location);
    }

    public void spawnEntity(Location location, EntityType type) {
        print("spawn " + type + " at " + location);
    }

    public void spawnArrow(Location location, Vector direction, float speed, float spread) {
        print("arrow at " + location + " speed " + speed + " spread " + spread);
    }

    public void setTime(long time) {
        print("time " + time);
    }

    private void print(String text) {
        Bukkit.server.print(name + " " + text);
    }
}
