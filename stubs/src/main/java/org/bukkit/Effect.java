// Stand-in for Bukkit's Effect: the effects that the plugins play.
package org.bukkit;

public enum Effect {
    ENDER_SIGNAL, BLAZE_SHOOT, MOBSPAWNER_FLAMES, SMOKE
}
