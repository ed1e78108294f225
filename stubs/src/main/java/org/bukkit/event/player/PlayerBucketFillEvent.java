// Stand-in for Bukkit's PlayerBucketFillEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Bukkit's version also carries the clicked block, its face and the bucket.
 */
public class PlayerBucketFillEvent extends PlayerEvent {
    private boolean cancelled;

    public PlayerBucketFillEvent(Player player) {
        super(player);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
