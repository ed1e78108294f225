/*
 * Turns a player's experience level into a spell system. Each tiered ability spends one level, and
 * which one fires depends on the item in hand (stick, wooden sword or arrow) and the level band.
 * Levels are gained from consumed potions and from blaze powder held while moving. Landing exactly
 * on 5, 10, 15, 20 or 25 announces a tier and rewrites the display name. Handlers share no fields:
 * the player's level, read fresh in each handler, is the only state linking them, and a separate
 * firework-star blast is gated by a permission instead of a level.
 */
package me.bukkit.plugin.pcr3w;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerLevelChangeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Every handler gets the same events on its own. The held item picks the burst, sword or arrow
 * handlers, and the tier ranges 5-9, 10-14, 15-19, 20-24 and 25+ pick one of them. Lower tiers
 * run first (priority LOWEST, LOW, NORMAL, HIGH, HIGHEST for tiers 1 to 5), so a use at a
 * tier's lowest level, which drops the player into the tier below, fires only once.
 */
public class PlayerListener implements Listener{
	

	/**
	 * Registering in the constructor makes construction the switch: each instance built adds its
	 * own copy of every handler, so building two would run each ability twice per click.
	 */
	public PlayerListener(Minegyk plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	/**
	 * Checks no action, so left clicks and pressure plates fire it as well as right clicks, and it
	 * costs no level.
	 */
	@EventHandler
	public void fireStar( PlayerInteractEvent e ) {

		final Player player = e.getPlayer();
		
		// Checked by node string, so it stays tied to Minegyk.playerPermission only while both
		// strings match.
		if ( player.hasPermission("permission1.allowed") ) {
			if ( player.getItemInHand().getType() == Material.FIREWORK_CHARGE) {
				// With a null set only air is seen through, so the power 5 blast lands on the
				// first non-air block in sight up to 50 blocks away.
				player.getWorld().createExplosion(player.getTargetBlock(null, 50).getLocation(), 5);
			}
	
		}
	
	}
	
	/**
	 * Tests the exact current level, not a range: going from 3 to 5 with a potion announces tier
	 * 1, but going from 4 to 6 jumps over 5 and announces nothing.
	 */
	@EventHandler 
	public void checkLevel1 (PlayerLevelChangeEvent e) {
		
		Player player = e.getPlayer();
		
		if(player.getLevel() == 5) {
			player.sendMessage(ChatColor.LIGHT_PURPLE + "You are level 1 in Minegyk!");
			// The name is rebuilt from getName each time, so tier prefixes replace one another
			// instead of piling up.
			player.setDisplayName(ChatColor.GRAY + "Level 1: " + player.getName());
		}
	}
	
	@EventHandler 
	public void checkLevel2 (PlayerLevelChangeEvent e) {
		
		Player player = e.getPlayer();
		
		// Any level change that ends at 10 matches, whichever direction it came from, since the
		// old level is never looked at.
		if(player.getLevel() == 10) {
			player.sendMessage(ChatColor.LIGHT_PURPLE + "You are level 2 in Minegyk!");
			player.setDisplayName(ChatColor.GREEN + "Level 2: " + player.getName());
		}
	}
	
	@EventHandler 
	public void checkLevel3 (PlayerLevelChangeEvent e) {
		
		Player player = e.getPlayer();
		
		if(player.getLevel() == 15) {
			player.sendMessage(ChatColor.LIGHT_PURPLE + "You are level 3 in Minegyk!");
			player.setDisplayName(ChatColor.BLUE + "Level 3: " + player.getName());
		}
	}
	
	@EventHandler 
	public void checkLevel4 (PlayerLevelChangeEvent e) {
		
		Player player = e.getPlayer();
		
		if(player.getLevel() == 20) {
			player.sendMessage(ChatColor.LIGHT_PURPLE + "You are level 4 in Minegyk!");
			player.setDisplayName(ChatColor.AQUA + "Level 4: " + player.getName());
		}
	}
	
	@EventHandler 
	public void checkLevel5 (PlayerLevelChangeEvent e) {
		
		Player player = e.getPlayer();
		
		// Level 25 is the top announcement; higher levels announce nothing here, though the tier 5
		// abilities keep working at any level from 25 up.
		if(player.getLevel() == 25) {
			player.sendMessage(ChatColor.LIGHT_PURPLE + "You are level 5 in Minegyk!");
			player.setDisplayName(ChatColor.DARK_PURPLE + "Level 5: " + player.getName());
		}
	}
	
	/**
	 * Has no action check, so left clicks and physical triggers fire it too, not only right
	 * clicks.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void lvl1Burst(PlayerInteractEvent e ) {
		Player player = e.getPlayer();
		
		// Band 5 to 9. At level 5 one use leaves the player at 4, below every tier, until levels
		// are earned back.
		if(player.getLevel() >= 5 && player.getLevel() < 10) {
			if(player.getItemInHand().getType() == Material.STICK) {
				
				//Send message
				player.sendMessage(ChatColor.AQUA + "Lvl 1 Burst");
				
				//Display Burst
				player.getWorld().createExplosion(player.getTargetBlock(null, 50).getLocation(), 1);
				
				// The band was checked before the blast and the level is spent after it, so each
				// use costs exactly one level.
				player.giveExpLevels(-1);
				
				Location location = player.getLocation();
				
				// Played through the player, so only this player hears it.
				player.playSound(location, Sound.ENDERMAN_TELEPORT, 3, 0);
				
				// The target is traced again on each of the five passes, after the blast has run,
				// so the effect sits on whatever block is now in sight.
				for(int x = 0; x < 5; x++){
					  player.getWorld().playEffect(player.getTargetBlock(null, 50).getLocation(), Effect.ENDER_SIGNAL, 5);
				}
			}
			else {
				return;
			}
			
		}
	}
	
	
	/**
	 * Same as tier 1, blast power 1 included; only the band and the message colour differ.
	 */
	@EventHandler(priority = EventPriority.LOW)
	public void lvl2Burst(PlayerInteractEvent e ) {
		Player player = e.getPlayer();
		
		if(player.getLevel() >= 10 && player.getLevel() < 15) {
			if(player.getItemInHand().getType() == Material.STICK) {
				
				//Send message
				player.sendMessage(ChatColor.DARK_AQUA + "Lvl 2 Burst");
				
				//Display Burst
				player.getWorld().createExplosion(player.getTargetBlock(null, 50).getLocation(), 1);

				player.giveExpLevels(-1);
				
				Location location = player.getLocation();
				
				player.playSound(location, Sound.ENDERMAN_TELEPORT, 3, 0);
				
				for(int x = 0; x < 5; x++){
					player.getWorld().playEffect(player.getTargetBlock(null, 50).getLocation(), Effect.ENDER_SIGNAL, 5);
				}
			}
			else {
				return;
			}
			
		}
	}
	
	/**
	 * For levels 15 to 19 the blast rises to power 1.5.
	 */
	@EventHandler
	public void lvl3Burst(PlayerInteractEvent e ) {
		Player player = e.getPlayer();
		
		if(player.getLevel() >= 15 && player.getLevel() < 20) {
			if(player.getItemInHand().getType() == Material.STICK) {
				
				//Send message
				player.sendMessage(ChatColor.AQUA + "Lvl 3 Burst");
				
				//Display Burst
				player.getWorld().createExplosion(player.getTargetBlock(null, 50).getLocation(), 1.5F);

				player.giveExpLevels(-1);
				
				Location location = player.getLocation();
				
				player.playSound(location, Sound.ENDERMAN_TELEPORT, 3, 0);
				
				for(int x = 0; x < 5; x++){
					player.getWorld().playEffect(player.getTargetBlock(null, 50).getLocation(), Effect.ENDER_SIGNAL, 5);
				}
			}
			else {
				return;
			}
			
		}
	}
	
	/**
	 * Power 2 blast. Unlike the other tiers, this one plays no sound before the effects.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void lvl4Burst(PlayerInteractEvent e ) {
		Player player = e.getPlayer();
		
		if(player.getLevel() >= 20 && player.getLevel() < 25) {
			if(player.getItemInHand().getType() == Material.STICK) {
				
				//Send message
				player.sendMessage(ChatColor.DARK_AQUA + "Lvl 4 Burst");
				
				//Display Burst
				player.getWorld().createExplosion(player.getTargetBlock(null, 50).getLocation(), 2);

				player.giveExpLevels(-1);
				
				for(int x = 0; x < 5; x++){
					player.getWorld().playEffect(player.getTargetBlock(null, 50).getLocation(), Effect.ENDER_SIGNAL, 5);
				}
			}
			else {
				return;
			}
			
		}
	}
	
	/**
	 * There is no upper bound, so every level from 25 up lands here. The blast has power 4, and a
	 * fireball is also spawned on the target.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void lvl5Burst(PlayerInteractEvent e ) {
		Player player = e.getPlayer();
		
		if(player.getLevel() >= 25) {
			if(player.getItemInHand().getType() == Material.STICK) {
				
				//Send message
				player.sendMessage(ChatColor.AQUA + "Lvl 5 Burst");
				
				//Display Burst
				player.getWorld().createExplosion(player.getTargetBlock(null, 50).getLocation(), 4);

				player.giveExpLevels(-1);
				
				// Traced after the blast, so the fireball appears on the block now in sight, which
				// the power 4 blast may have changed.
				player.getWorld().spawnEntity(player.getTargetBlock(null, 50).getLocation(), EntityType.FIREBALL);
				
				Location location = player.getLocation();
				
				player.playSound(location, Sound.ENDERMAN_TELEPORT, 3, 0);
				
				for(int x = 0; x < 5; x++){
					player.getWorld().playEffect(player.getTargetBlock(null, 50).getLocation(), Effect.ENDER_SIGNAL, 5);
				}
			}
			else {
				return;
			}
			
		}
	}
	
	/**
	 * Only RIGHT_CLICK_AIR counts, so clicking a block with the sword does nothing. Speed lasts
	 * 600 ticks, which is 30 seconds at 20 ticks per second. The amplifier runs 1 to 5 across the
	 * tiers, and since amplifier 0 is Speed I, tier 1 gives Speed II.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void lvl1Sword(PlayerInteractEvent e ) {
		Player player = e.getPlayer();
		
		if(player.getLevel() >= 5 && player.getLevel() < 10) {
			if(player.getItemInHand().getType() == Material.WOOD_SWORD) {
				if(e.getAction().equals(Action.RIGHT_CLICK_AIR)){
					
					//Send message
					player.sendMessage(ChatColor.AQUA + "Lvl 1 Boost");
					
					//Give them speed
					player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 600, 1));
				
					//take away 1 level
					player.giveExpLevels(-1);
					
					// Read once, so all five flame effects and all five fireworks start from the
					// same point at the player.
					Location location = player.getLocation();
					
					for(int x = 0; x < 5; x++){
						player.getWorld().playEffect(location, Effect.BLAZE_SHOOT, 5);
						player.getWorld().spawnEntity(location, EntityType.FIREWORK);
					}
				}
				else {
					return;
				}
			}
			else {
				return;
			}
			
		}
	}
	
	/**
	 * Amplifier 2, which is Speed III, for levels 10 to 14.
	 */
	@EventHandler(priority = EventPriority.LOW)
	public void lvl2Sword(PlayerInteractEvent e ) {
		Player player = e.getPlayer();
		
		if(player.getLevel() >= 10 && player.getLevel() < 15) {
			if(player.getItemInHand().getType() == Material.WOOD_SWORD) {
				if(e.getAction().equals(Action.RIGHT_CLICK_AIR)){
					
					//Send message
					player.sendMessage(ChatColor.DARK_AQUA + "Lvl 2 Boost");
				
					//give them speed
					player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 600, 2));
				
					//take away 1 level
					player.giveExpLevels(-1);
					
					Location location = player.getLocation();
					
					for(int x = 0; x < 5; x++){
						player.getWorld().playEffect(location, Effect.BLAZE_SHOOT, 5);
						player.getWorld().spawnEntity(location, EntityType.FIREWORK);
					}
				}
				else {
					return;
				}
			}
			else {
				return;
			}
			
		}
	}
	
	
	//give potion drinkers an xp reward
	@EventHandler
	public void xpRefill(PlayerItemConsumeEvent e) {
		
		Player player = e.getPlayer();
		ItemStack item = e.getItem();
		
		// Matches the Material only, so any potion, whatever it holds, gives 2 levels; for
		// example, a player at 8 reaches 10 and enters the tier 2 band.
		if(item.getType() == Material.POTION) {
			player.giveExpLevels(2);
		}
		
	}
	
	//blaze powder now gives you 2 levels
	@EventHandler
	public void blazePowderLevels ( PlayerMoveEvent e ){
		
		// Runs on every move event, not once per item: each event while blaze powder is held takes
		// one from the stack and gives 2 levels, so a full stack of 64 becomes 128 levels over 64
		// move events.
		Player player = e.getPlayer();
		if(player.getItemInHand().getType() == Material.BLAZE_POWDER) {
			
			//give the player 2 levels
			player.giveExpLevels(2);
			
			 //set the amount to subtract 1
			 player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
			 
			 //if it is 0, turn it into air
			 if(player.getItemInHand().getAmount() == 0) {
				 // At zero the stack becomes air, so later move events no longer see blaze powder
				 // and the reward stops.
				 player.getItemInHand().setType(Material.AIR);
			 }
		}
					
	}
	
	/**
	 * Amplifier 3, which is Speed IV, for levels 15 to 19.
	 */
	@EventHandler
	public void lvl3Sword(PlayerInteractEvent e ) {
		Player player = e.getPlayer();
		
		if(player.getLevel() >= 15 && player.getLevel() < 20) {
			if(player.getItemInHand().getType() == Material.WOOD_SWORD) {
				if(e.getAction().equals(Action.RIGHT_CLICK_AIR)){
					
					//send message
					player.sendMessage(ChatColor.AQUA + "Lvl 3 Boost");
				
					//give them a lot of speed
					player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 600, 3));
				
					//take away 1 level
					player.giveExpLevels(-1);
					
					Location location = player.getLocation();
					
					for(int x = 0; x < 5; x++){
						player.getWorld().playEffect(location, Effect.BLAZE_SHOOT, 5);
						player.getWorld().spawnEntity(location, EntityType.FIREWORK);
					}
				}
				else {
					return;
				}
			}
			else {
				return;
			}
			
		}
	}
	
	/**
	 * Amplifier 4, which the inline note calls speed level 5, for levels 20 to 24.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void lvl4Sword(PlayerInteractEvent e ) {
		Player player = e.getPlayer();

		if(player.getLevel() >= 20 && player.getLevel() < 25) {
			if(player.getItemInHand().getType() == Material.WOOD_SWORD) {
				if(e.getAction().equals(Action.RIGHT_CLICK_AIR)){

					//send message
					player.sendMessage(ChatColor.DARK_AQUA + "Lvl 4 Boost");

					//give them a lot of speed (speed level 5!)
					player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 600, 4));

					//take away 1 level
					player.giveExpLevels(-1);
					
					Location location = player.getLocation();
					
					for(int x = 0; x < 5; x++){
						player.getWorld().playEffect(location, Effect.BLAZE_SHOOT, 5);
						player.getWorld().spawnEntity(location, EntityType.FIREWORK);
					}
				}
				else {
					return;
				}
			}
			else {
				return;
			}

		}
	}

	/**
	 * From level 25 up with no ceiling; amplifier 5 gives Speed VI.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void lvl5Sword(PlayerInteractEvent e ) {
		Player player = e.getPlayer();

		if(player.getLevel() >= 25) {
			if(player.getItemInHand().getType() == Material.WOOD_SWORD) {
				if(e.getAction().equals(Action.RIGHT_CLICK_AIR)){

					//send message
					player.sendMessage(ChatColor.AQUA + "Lvl 5 Boost");

					//give them a lot of speed
					player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 600, 5));

					//take away 1 level
					player.giveExpLevels(-1);
					
					Location location = player.getLocation();
					
					for(int x = 0; x < 5; x++){
						player.getWorld().playEffect(location, Effect.BLAZE_SHOOT, 5);
						player.getWorld().spawnEntity(location, EntityType.FIREWORK);
					}
				}
				else {
					return;
				}
			}
			else {
				return;
			}

		}
	}


	/**
	 * Fires on right clicks on air or on a block, never on left clicks. The level is spent only
	 * after all arrows are spawned.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void lvl1Arrow(PlayerInteractEvent e ) {
		Player player = e.getPlayer();
		
		if(player.getLevel() >= 5 && player.getLevel() < 10) {
			if(player.getItemInHand().getType() == Material.ARROW) {
				if(e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
					
					player.sendMessage(ChatColor.AQUA + "Lvl 1 Shoot");
					
					// Arrows start at the block in sight up to 20 blocks away, not at the player.
					// They fly the way the player looks at speed 0.8 with spread 20.
					for(int x = 0; x < 10; x++){
						//arrow
						  player.getWorld().spawnArrow(player.getTargetBlock(null, 20).getLocation(), player.getLocation().getDirection(), 0.8f, 20);
					}
					
					//take away 1 level
					player.giveExpLevels(-1);
					
				}
				else {
					return;
				}
			}
			else {
				return;
			}
			
		}
	}

	
	@EventHandler(priority = EventPriority.LOW)
	public void lvl2Arrow(PlayerInteractEvent e ) {
		Player player = e.getPlayer();
		
		if(player.getLevel() >= 10 && player.getLevel() < 15) {
			if(player.getItemInHand().getType() == Material.ARROW) {
				if(e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
					
					player.sendMessage(ChatColor.DARK_AQUA + "Lvl 2 Shoot");
					
					// Arrow count grows by 5 per tier: 10, 15, 20, 25, then 30 at tier 5.
					for(int x = 0; x < 15; x++){
						//arrows
						player.getWorld().spawnArrow(player.getTargetBlock(null, 20).getLocation(), player.getLocation().getDirection(), 0.8f, 20);
						
					}
					
					//take away 1 level
					player.giveExpLevels(-1);
					
				}
				else {
					return;
				}
			}
			else {
				return;
			}
			
		}
	}
	
	@EventHandler 
	public void lvl3Arrow(PlayerInteractEvent e ) {
		Player player = e.getPlayer();
		
		if(player.getLevel() >= 15 && player.getLevel() < 20) {
			if(player.getItemInHand().getType() == Material.ARROW) {
				if(e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
					
					player.sendMessage(ChatColor.AQUA + "Lvl 3 Shoot");
					
					for(int x = 0; x < 20; x++){
						//arrows
						player.getWorld().spawnArrow(player.getTargetBlock(null, 20).getLocation(), player.getLocation().getDirection(), 0.8f, 20);
					}
					
					//take away 1 level
					player.giveExpLevels(-1);
					
				}
				else {
					return;
				}
			}
			else {
				return;
			}
			
		}
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void lvl4Arrow(PlayerInteractEvent e ) {
		Player player = e.getPlayer();
		
		if(player.getLevel() >= 20 && player.getLevel() < 25) {
			if(player.getItemInHand().getType() == Material.ARROW) {
				if(e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
					
					player.sendMessage(ChatColor.DARK_AQUA + "Lvl 4 Shoot");
					
					for(int x = 0; x < 25; x++){
						//arrows
						player.getWorld().spawnArrow(player.getTargetBlock(null, 20).getLocation(), player.getLocation().getDirection(), 0.8f, 20);
					}
					
					//take away 1 level
					player.giveExpLevels(-1);
					
				}
				else {
					return;
				}
			}
			else {
				return;
			}
			
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void lvl5Arrow(PlayerInteractEvent e ) {
		Player player = e.getPlayer();
		
		if(player.getLevel() >= 25) {
			if(player.getItemInHand().getType() == Material.ARROW) {
				if(e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
					
					player.sendMessage(ChatColor.AQUA + "Lvl 5 Shoot");
					
					// Every arrow gets the same start block and direction, so only the random
					// spread keeps the 30 from flying as one.
					for(int x = 0; x < 30; x++){
						//arrows
						player.getWorld().spawnArrow(player.getTargetBlock(null, 20).getLocation(), player.getLocation().getDirection(), 0.8f, 20);
					}
					
					//take away 1 level
					player.giveExpLevels(-1);
					
				}
				else {
					return;
				}
			}
			else {
				return;
			}
			
		}
	}
}
