/*
 * Applies the behaviour configured for custom blocks and items at event time, looking each one up
 * by material name in the static maps EasyBlocks fills while enabling. Clicking a block runs its
 * optional command. Using an item can also heal, send a message, consume one of the item, set a
 * cape and play a sound. When a player holding a custom item hits an entity, the hit's damage can
 * be replaced.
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

public class EasyBlocksListener implements Listener{
	
	EasyBlocks plugin;
	
	public EasyBlocksListener (EasyBlocks instance) {
	    plugin = instance;
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		
		Block block = event.getClickedBlock();
		// Casting a null clicked block yields null, which the first condition below checks before
		// sblock is used.
		SpoutBlock sblock = (SpoutBlock) block;
		Player player = event.getPlayer();
		SpoutPlayer splayer = (SpoutPlayer) player;
		
		// Only blocks whose custom name was registered by the loader are handled.
		if(block != null && sblock.getCustomBlock() != null && EasyBlocks.bmaterialname.containsKey(sblock.getCustomBlock().getName())) {
			
			CreateBlock eb = EasyBlocks.bmaterialname.get(sblock.getCustomBlock().getName());
			
			if(eb.getAction() != null) {
				// The block's action string must be "right" or "left", in any case, and matches
				// only clicks on a block, not in the air.
				if((eb.getAction().equalsIgnoreCase("right") && event.getAction() == Action.RIGHT_CLICK_BLOCK) || (eb.getAction().equalsIgnoreCase("left") && event.getAction() == Action.LEFT_CLICK_BLOCK)) {
					if(eb.getCommand() != null) {
						
						String command = eb.getCommand();
						
						if(eb.getCommand().contains("<name>")) {
							// Each occurrence of <name> becomes the clicking player's name, e.g.
							// "console:heal <name>" for a player named p1 runs "heal p1".
							command = eb.getCommand().replace("<name>", player.getName());
						}
						
						// Format is "<player|console>:<command>"
						String scommand[] = command.split(":");
						// "<name>" is replaced before splitting, and only the text between the
						// first and second colon runs. For example, "console:say hi:there" runs
						// "say hi". A command with neither prefix runs whole as the console.
						if(scommand.length < 2 || !scommand[0].equalsIgnoreCase("player") && !scommand[0].equalsIgnoreCase("console")) {
							scommand = new String[] {"console", command};
						}
						command = scommand[1];
						
						if(scommand[0].equalsIgnoreCase("player")) {
							Bukkit.dispatchCommand(player, command);
						}else if(scommand[0].equalsIgnoreCase("console")) {
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
						}
					}
				}
			}
		}
		
		// Items are checked after the block section, so clicking a custom block while holding a
		// custom item can trigger both; a non-custom held item ends handling here.
		if(!new SpoutItemStack(splayer.getItemInHand()).isCustomItem()) {
			return;
		}else {
			String name = new SpoutItemStack(splayer.getItemInHand()).getMaterial().getName();
			
			if(EasyBlocks.imaterialname.containsKey(name)) {
				
				CreateItem eb = EasyBlocks.imaterialname.get(name);
				
				if(eb.getAction() != null) {
					// Triggers only on the exact click action configured for the item; an item
					// with a missing or unrecognized click setting has a null action and does
					// nothing.
					if(eb.getAction() == event.getAction()) {
						
						if(eb.getHealAmount() > 0) {
							try {
								// Healing only applies below 20, and the sum is capped at 20.
								if(player.getHealth() < 20) {
									player.setHealth(Math.min(20, player.getHealth() + eb.Heal));
								}
							}catch(Exception e) {
								
							}
						}
						
						if(eb.getMessage() != null) {
							player.sendMessage(eb.getMessage());
						}
						
						if(eb.getUseUp()) {
							// Consumes one: a stack of 3 drops to 2, while the last one is
							// replaced by air.
							if(player.getItemInHand().getAmount() > 1) {
								player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
							}else {
								player.setItemInHand(new ItemStack(Material.AIR));
							}
						}
						
						if(eb.getCapeUrl() != null) {
							splayer.setCape(eb.getCapeUrl());
						}
						
						if(eb.getSound() != null) {
							SpoutManager.getSoundManager().playCustomMusic(plugin, splayer, eb.getSound(), true);
						}
						
						// Unlike the block path, an empty command string is skipped; otherwise
						// parsing and dispatch match the block command handling above.
						if(eb.getCommand() != null && !"".equals(eb.getCommand())) {
							
							String command = eb.getCommand();
							
							if(eb.getCommand().contains("<name>")) {
								command = eb.getCommand().replace("<name>", player.getName());
							}
							
							String scommand[] = command.split(":");
							if(scommand.length < 2 || !scommand[0].equalsIgnoreCase("player") && !scommand[0].equalsIgnoreCase("console")) {
								scommand = new String[] {"console", command};
							}
							command = scommand[1];
							
							if(scommand[0].equalsIgnoreCase("player")) {
								Bukkit.dispatchCommand(player, command);
							}else if(scommand[0].equalsIgnoreCase("console")) {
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
		
		if(damager instanceof Player) {
			// Every Player damager is cast to SpoutPlayer, as in onPlayerInteract.
			SpoutPlayer spdamager = (SpoutPlayer) damager;
			
			if(new SpoutItemStack(spdamager.getItemInHand()).isCustomItem()) {
				
				if(EasyBlocks.imaterialname.containsKey(new SpoutItemStack(spdamager.getItemInHand()).getMaterial().getName())) {
					if(EasyBlocks.imaterialname.get(new SpoutItemStack(spdamager.getItemInHand()).getMaterial().getName()).getDamage() > 0) {
						event.setDamage(EasyBlocks.imaterialname.get(new SpoutItemStack(spdamager.getItemInHand()).getMaterial().getName()).getDamage());
					}
				}
			}
		}
	}
}
