// Stand-in for Bukkit's EventPriority: handlers of an event run from LOWEST to HIGHEST.
package org.bukkit.event;

public enum EventPriority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST
}
