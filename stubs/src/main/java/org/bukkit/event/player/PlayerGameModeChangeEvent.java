// Stand-in for Bukkit's PlayerGameModeChangeEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, this has no new game mode and cannot be cancelled.
 */
public class PlayerGameModeChangeEvent extends PlayerEvent {
    public PlayerGameModeChangeEvent(Player player) {
        super(player);
    }
}
