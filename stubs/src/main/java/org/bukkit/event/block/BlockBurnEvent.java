// Stand-in for Bukkit's BlockBurnEvent.
package org.bukkit.event.block;

public class BlockBurnEvent {
}
