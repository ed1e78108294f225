// Stand-in for Bukkit's PlayerExpChangeEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, this holds no experience amount to read or change.
 */
public class PlayerExpChangeEvent extends PlayerEvent {
    public PlayerExpChangeEvent(Player player) {
        super(player);
    }
}
