// Stand-in for Bukkit's Location, on whole blocks: not the real API.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
    private final World world;
    private final int x, y, z;

    public Location(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    /** The way a player here looks; everyone looks along +z, and the stand-in's Vector holds no components. */
    public Vector getDirection() {
        return new Vector();
    }

    /** The block this far ahead along +z, the way players look in the stand-in. */
    public Block ahead(int distance) {
        return world.getBlockAt(x, y, z + distance);
    }

    @Override
    public String toString() {
        return x + "," + y + "," + z;
    }
}
