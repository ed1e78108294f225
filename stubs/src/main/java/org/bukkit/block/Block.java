// Stand-in for Bukkit's Block: a type id and the sign text it keeps, not the real API.
package org.bukkit.block;

import org.bukkit.Location;

public class Block {
    private final Location location;
    private final Sign state = new Sign();
    private int typeId;

    public Block(Location location) {
        this.location = location;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public Location getLocation() {
        return location;
    }

    public BlockState getState() {
        return state;
    }
}
