/*
 * Reacts to player clicks and melee hits by looking up configured custom blocks and items in the
 * plugin's static name-keyed maps and applying their settings. Clicking a registered custom block
 * runs its console command when the click side matches. Separately, in the same event, holding a
 * registered custom item whose action matches the event's action heals, messages, consumes one
 * item, sets a cape, plays a sound and runs a command, in that order. Hitting an entity with such
 * an item replaces the damage with its configured value when that value is positive.
 */
package me.raltenia.EasyBlocks;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.getspout.spoutapi.SpoutManager;
import org.getspout.spoutapi.block.SpoutBlock;
import org.getspout.spoutapi.inventory.SpoutItemStack;
import org.getspout.spoutapi.player.SpoutPlayer;

public class EasyBlocksListener implements Listener {
	// reference to the main plugin
	EasyBlocks plugin;

	// sets the main plugin reference
	public EasyBlocksListener(EasyBlocks instance) {
		plugin = instance;
	}

	// event is called when a player interacts with any block in the world or air
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		Block block = event.getClickedBlock();
		// Air clicks give a null block, and casting null gives null, so the null check below must
		// come before any use of sblock.
		SpoutBlock sblock = (SpoutBlock) block;
		Player player = event.getPlayer();
		SpoutPlayer splayer = (SpoutPlayer) player;

		// BLOCK ONLY
		if (block != null && sblock.getCustomBlock() != null && EasyBlocks.bmaterialname.containsKey(sblock.getCustomBlock().getName())) {
			CreateBlock eb = EasyBlocks.bmaterialname.get(sblock.getCustomBlock().getName());
			if (eb.getAction() != null && !"".equals(eb.getAction())) {
				// The configured side is compared case-insensitively, so "right" fires only on
				// RIGHT_CLICK_BLOCK and "left" only on LEFT_CLICK_BLOCK; any other value never
				// fires.
				if ((eb.getAction().equalsIgnoreCase("right") && event.getAction() == Action.RIGHT_CLICK_BLOCK) || (eb.getAction().equalsIgnoreCase("left") && event.getAction() == Action.LEFT_CLICK_BLOCK)) {
					if (eb.getCommand() != null && !"".equals(eb.getCommand())) { // run command as console
						// Every "<name>" is replaced, so "give <name> 1" for player p1 becomes
						// "give p1 1".
						String command = eb.getCommand().replace("<name>", player.getName());
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
					}
				}
			}
		}
		// CUSTOM ITEM ONLY (items that are edible and only custom items)
		if (new SpoutItemStack(splayer.getItemInHand()).isCustomItem()) {
			String name = new SpoutItemStack(splayer.getItemInHand()).getMaterial().getName();
			if (EasyBlocks.imaterialname.containsKey(name)) {
				CreateItem eb = EasyBlocks.imaterialname.get(name);
				if (eb.getAction() != null) {
					// Enum identity, so RIGHT_CLICK_AIR and RIGHT_CLICK_BLOCK are separate
					// triggers.
					if (eb.getAction() == event.getAction()) {
						if (eb.getHealAmount() > 0) {
							try { //heal player if they don't have enough health
								if (player.getHealth() < 20) {
									// Clamped to 20: health 18 plus a heal of 5 gives 20, not 23.
									player.setHealth(Math.min(20, player.getHealth()+eb.Heal));
								}
							} catch (Exception e) {
							}
						}
						if (eb.getMessage() != null) {
							player.sendMessage(eb.getMessage()); //send message
						}
						if (eb.getUseUp()) { //use up one item
							// A stack of one becomes air below instead of being set to amount
							// zero.
							if (player.getItemInHand().getAmount() > 1) {
								player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
							} else {
								player.setItemInHand(new ItemStack(Material.AIR));
							}
						}
						if (eb.getCapeUrl() != null) {
							splayer.setCape(eb.getCapeUrl()); //set cape if necessary
						}
						if (eb.getSound() != null) {
							SpoutManager.getSoundManager().playCustomMusic(plugin, splayer, eb.getSound(), true); //play sound if necessary
						}
						if (eb.getCommand() != null) {
							if (!"".equals(eb.getCommand())) { //run command if necessary
								String command = eb.getCommand().replace("<name>", player.getName());
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
							}
						}
					}
				} 
			}
		}
	}

	@EventHandler
	public void onEntityByEntityDamage(EntityDamageByEntityEvent event) {
		Entity damager = event.getDamager();
		if (damager instanceof Player) {
			SpoutPlayer spdamager = (SpoutPlayer) damager;
			if (new SpoutItemStack(spdamager.getItemInHand()).isCustomItem() && EasyBlocks.imaterialname.containsKey(new SpoutItemStack(spdamager.getItemInHand()).getMaterial().getName())) {
				// A damage of zero or less leaves the event's damage unchanged.
				if (EasyBlocks.imaterialname.get(new SpoutItemStack(spdamager.getItemInHand()).getMaterial().getName()).getDamage() > 0) {
					event.setDamage(EasyBlocks.imaterialname.get(new SpoutItemStack(spdamager.getItemInHand()).getMaterial().getName()).getDamage());
				}
			}
		}	
	}

}
