// Stand-in for Bukkit's EntityExplodeEvent.
package org.bukkit.event.entity;

public class EntityExplodeEvent {
}
