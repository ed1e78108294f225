// Stand-in for Bukkit's PlayerLevelChangeEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, this gives no old level.
 */
public class PlayerLevelChangeEvent extends PlayerEvent {
    private final int newLevel;

    public PlayerLevelChangeEvent(Player player, int newLevel) {
        super(player);
        this.newLevel = newLevel;
    }

    public int getNewLevel() {
        return newLevel;
    }
}
