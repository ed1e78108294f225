// Stand-in for Bukkit's Player: a player typed at the stand-in's console, not the real API.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerLevelChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender, AnimalTamer {
    private final Server server;
    private final String name;
    private final boolean op;
    private final Location location;
    private ItemStack hand = new ItemStack(Material.AIR);
    private int level;
    private int totalExperience;

    public Player(Server server, String name, boolean op, Location location) {
        this.server = server;
        this.name = name;
        this.op = op;
        this.location = location;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        server.print("to " + name + ": " + message);
    }

    /**
     * Answers with the op flag whatever permission is named; Bukkit checks that permission, whose
     * default need not follow op.
     */
    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    public boolean isOp() {
        return op;
    }

    public boolean performCommand(String command) {
        return server.dispatch(this, command);
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /** The first block that is not air ahead along +z within maxDistance, else the block maxDistance ahead. */
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        for (int distance = 1; distance < maxDistance; distance++) {
            Block block = location.ahead(distance);
            if (block.getTypeId() != 0) {
                return block;
            }
        }
        return location.ahead(maxDistance);
    }

    public ItemStack getItemInHand() {
        return hand;
    }

    public void setItemInHand(ItemStack item) {
        hand = item;
    }

    public int getLevel() {
        return level;
    }

    public void giveExpLevels(int amount) {
        level = Math.max(0, level + amount);
        print("level " + level);
        server.getPluginManager().callEvent(new PlayerLevelChangeEvent(this, level));
    }

    public int getTotalExperience() {
        return totalExperience;
    }

    public void giveExp(int amount) {
        totalExperience += amount;
    }

    public void setHealth(double health) {
        print("health " + health);
        if (health == 0) {
            PlayerDeathEvent death = new PlayerDeathEvent(this, name + " died");
            server.getPluginManager().callEvent(death);
            Bukkit.broadcastMessage(death.getDeathMessage());
        }
    }

    public void setGameMode(GameMode mode) {
        server.getPluginManager().callEvent(new PlayerGameModeChangeEvent(this));
        print("gamemode " + mode);
    }

    public void setDisplayName(String displayName) {
        print("display name " + displayName);
    }

    public void addPotionEffect(PotionEffect effect) {
        print("potion " + effect);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        print("sound " + sound);
    }

    public void playEffect(Location location, Effect effect, int data) {
        print("effect " + effect);
    }

    public void hidePlayer(Player player) {
        print("hides " + player.getName());
    }

    public void showPlayer(Player player) {
        print("shows " + player.getName());
    }

    private void print(String text) {
        server.print(name + " " + text);
    }
}
