// Stand-in for Bukkit's EntityType: the entities that the plugins spawn.
package org.bukkit.entity;

public enum EntityType {
    FIREBALL, FIREWORK, CREEPER, WITCH, SKELETON, PRIMED_TNT, BLAZE
}
