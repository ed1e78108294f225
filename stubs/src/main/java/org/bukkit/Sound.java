// Stand-in for Bukkit's Sound: the sounds that the plugins play.
package org.bukkit;

public enum Sound {
    ENDERMAN_TELEPORT, GHAST_DEATH, LEVEL_UP
}
