// Stand-in for Bukkit's EntityTameEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.AnimalTamer;

/**
 * Unlike Bukkit's, this holds no tamed entity and cannot be cancelled.
 */
public class EntityTameEvent {
    private final AnimalTamer owner;

    public EntityTameEvent(AnimalTamer owner) {
        this.owner = owner;
    }

    public AnimalTamer getOwner() {
        return owner;
    }
}
