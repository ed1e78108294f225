// Stand-in for Bukkit's Material: the items that the plugins check.
package org.bukkit;

public enum Material {
    AIR, FIREWORK_CHARGE, STICK, WOOD_SWORD, ARROW, POTION, BLAZE_POWDER
}
