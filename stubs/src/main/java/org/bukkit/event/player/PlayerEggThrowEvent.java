// Stand-in for Bukkit's PlayerEggThrowEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, this has no egg or hatching settings.
 */
public class PlayerEggThrowEvent extends PlayerEvent {
    public PlayerEggThrowEvent(Player player) {
        super(player);
    }
}
