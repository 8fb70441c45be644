/*
 * On enable, writes its version into config.yml, registers the interaction listener, then scans
 * each .yml file in the data folder twice, once for a block section and once for an item section.
 * Each match becomes a custom block or item whose name keys the public static maps that
 * EasyBlocksListener reads at event time. A file with both sections yields both. Optional recipe
 * strings are parsed into Spout shaped or shapeless recipes, and the two load counters feed
 * metrics graphs started after loading.
 */
package me.raltenia.EasyBlocks;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.getspout.spoutapi.SpoutManager;
import org.getspout.spoutapi.inventory.SpoutItemStack;
import org.getspout.spoutapi.inventory.SpoutShapedRecipe;
import org.getspout.spoutapi.inventory.SpoutShapelessRecipe;
import org.getspout.spoutapi.material.MaterialData;

public class EasyBlocks extends JavaPlugin{
	
	/**
	 * Loaded YAML per file, keyed by the file's index in the data folder listing and only read
	 * back within the same loading pass.
	 */
	HashMap<Integer, YamlConfiguration> blockf = new HashMap<Integer, YamlConfiguration>();
	HashMap<Integer, YamlConfiguration> itemf = new HashMap<Integer, YamlConfiguration>();
	/**
	 * Shared with EasyBlocksListener: each loaded item's name maps to its Spout custom id and to
	 * the item itself, and the block maps below do the same for blocks; a later file with the same
	 * name replaces the earlier entry.
	 */
	public static HashMap<String, Integer> imaterialid = new HashMap<String, Integer>();
	public static HashMap<String, CreateItem> imaterialname = new HashMap<String, CreateItem>();
	public static HashMap<String, Integer> bmaterialid = new HashMap<String, Integer>();
	public static HashMap<String, CreateBlock> bmaterialname = new HashMap<String, CreateBlock>();
	
	/**
	 * Counted as soon as a file's block or item section is found, so a file that then fails to
	 * parse still counts.
	 */
	private int LoadedBlocks = 0;
	private int LoadedItems = 0;
	
	
	public void onEnable() {
		
		// The version key written here is what lets both loaders skip config.yml, since they
		// ignore any YAML that contains it.
		getConfig().options().copyDefaults(true);
		getConfig().set("config.plugin.version", this.getDescription().getVersion());
		saveConfig();
		
		getServer().getPluginManager().registerEvents(new EasyBlocksListener(this), this);
		
		// Blocks load before items, and each method lists the data folder again on its own.
		LoadBlocks();
		LoadItems();
		
		// Any IOException from metrics setup is swallowed; blocks and items are already loaded by
		// this point.
		try {
			Metrics metrics = new Metrics(this);
			
			// The plotters return the counter fields' current values whenever they are queried,
			// not a copy taken here.
			Metrics.Graph graph = metrics.createGraph("Custom Blocks and Items Loaded");
			graph.addPlotter(new Metrics.Plotter("Total Loaded Blocks") {
				@Override
				public int getValue() {
					return LoadedBlocks;
				}
			});
			graph.addPlotter(new Metrics.Plotter("Total Loaded Items") {
				@Override
				public int getValue() {
					return LoadedItems;
				}
			});
			metrics.start();
		}catch (IOException e){
		}
	}
	
	public void onDisable() {
		
	}
	
	/**
	 * Builds a custom block for each .yml file in the data folder that has a block section,
	 * reading optional keys one by one; an exception in one file is logged and the loop moves on
	 * to the next.
	 */
	public void LoadBlocks() {
		File[] files = getDataFolder().listFiles();
		
		for(int i = 0; i < files.length; i++) {
			// The extension is whatever follows the last dot, e.g. "ruby.yml" gives "yml"; a name
			// with no dot yields the whole name.
			int dot = files[i].getName().lastIndexOf(".");
			String ext = files[i].getName().substring(dot + 1, files[i].getName().length());
			
			if(ext.equalsIgnoreCase("yml")) {
				YamlConfiguration db = YamlConfiguration.loadConfiguration(files[i]);
				
				// Requires a block section and excludes the plugin's own config, which carries
				// config.plugin.version.
				if(db.contains("block") && !db.contains("config.plugin.version")) {
					blockf.put(i, db);
					LoadedBlocks++;
					
					try {
						
					String texture = "";
					
					if(blockf.get(i).getString("block.texture") != null) {
						texture = blockf.get(i).getString("block.texture");
					}
					
					// The file index is the default name, e.g. the fourth file listed is named "3"
					// unless block.name is set.
					CreateBlock cblock = new CreateBlock(this, String.valueOf(i), texture);
					
					if(blockf.get(i).getString("block.name") != null) {
						cblock.setName(blockf.get(i).getString("block.name"));
					}
					
					// Registered only once the name is final, so the key equals what
					// getCustomBlock().getName() returns in the listener.
					bmaterialid.put(cblock.getName(), cblock.getCustomId());
					bmaterialname.put(cblock.getName(), cblock);
					
					if(blockf.get(i).getString("block.hardness") != null) {
						// Appending F still gives a float literal that parseFloat accepts, e.g.
						// "2.5" becomes "2.5F" and parses to 2.5.
						cblock.setHardness(Float.parseFloat(blockf.get(i).getString("block.hardness") + "F"));
					}
					
					if(blockf.get(i).getString("block.lightlevel") != null) {
						// Light levels above 15 are lowered to 15 in the in-memory configuration
						// before parsing, e.g. 20 becomes 15.
						if(Integer.parseInt(blockf.get(i).getString("block.lightlevel")) > 15) {
							blockf.get(i).set("block.lightlevel", "15");
						}
						cblock.setLightLevel(Integer.parseInt(blockf.get(i).getString("block.lightlevel")));
					}
					
					if(blockf.get(i).getString("block.friction") != null) {
						cblock.setFriction(Float.parseFloat(blockf.get(i).getString("block.friction") + "F"));
					}
					
					if(blockf.get(i).getString("block.drop.id") != null) {
						// The drop is a stack of the given item id; block.drop.amount applies only
						// when an id is present.
						cblock.setItemDrop(new SpoutItemStack(blockf.get(i).getInt("block.drop.id")));
						
						if(blockf.get(i).getString("block.drop.amount") != null) {
							cblock.getItemDrop().setAmount(blockf.get(i).getInt("block.drop.amount"));
						}
					}
					
					if(blockf.get(i).getString("block.vanillablock") != null) {
						cblock.vanillablock = Integer.parseInt(blockf.get(i).getString("block.vanillablock"));
					}else {
						cblock.vanillablock = 1;
					}
					
					if(blockf.get(i).getString("block.action.click") != null) {
						cblock.setAction(blockf.get(i).getString("block.action.click"));
					}
					
					if(blockf.get(i).getString("block.action.command") != null) {
						cblock.setCommand(blockf.get(i).getString("block.action.command"));
					}
					
					if(blockf.get(i).getString("block.recipe") != null) {
						// Recipe strings are words separated by single spaces; the first word
						// selects shaped or shapeless, and any other first word registers no
						// recipe.
						String[] args = blockf.get(i).getString("block.recipe").split(" ");
						
						// Shaped format is three rows of three comma-separated material ids, then
						// the result amount, e.g. "shaped 1,1,1 0,4,0 0,4,0 2" makes 2 of this
						// block, with 0 leaving a slot empty.
						if(args[0].equalsIgnoreCase("shaped")) {
							String[] args1 = args[1].split(",");
							String[] args2 = args[2].split(",");
							String[] args3 = args[3].split(",");
							
							ItemStack result = new SpoutItemStack(cblock, Integer.parseInt(args[4]));
							SpoutShapedRecipe recipe = new SpoutShapedRecipe(result);
							// Slots A-B-C, E-F-G and H-I-J take the ids of the first, second and
							// third row word in order.
							recipe.shape(new String[] {"ABC", "EFG", "HIJ"});
							
							if(Integer.parseInt(args1[0]) != 0) {
								recipe.setIngredient('A', MaterialData.getMaterial(Integer.parseInt(args1[0])));
							}if(Integer.parseInt(args1[1]) != 0) {
								recipe.setIngredient('B', MaterialData.getMaterial(Integer.parseInt(args1[1])));
							}if(Integer.parseInt(args1[2]) != 0) {
								recipe.setIngredient('C', MaterialData.getMaterial(Integer.parseInt(args1[2])));
							}if(Integer.parseInt(args2[0]) != 0) {
								recipe.setIngredient('E', MaterialData.getMaterial(Integer.parseInt(args2[0])));
							}if(Integer.parseInt(args2[1]) != 0) {
								recipe.setIngredient('F', MaterialData.getMaterial(Integer.parseInt(args2[1])));
							}if(Integer.parseInt(args2[2]) != 0) {
								recipe.setIngredient('G', MaterialData.getMaterial(Integer.parseInt(args2[2])));
							}if(Integer.parseInt(args3[0]) != 0) {
								recipe.setIngredient('H', MaterialData.getMaterial(Integer.parseInt(args3[0])));
							}if(Integer.parseInt(args3[1]) != 0) {
								recipe.setIngredient('I', MaterialData.getMaterial(Integer.parseInt(args3[1])));
							}if(Integer.parseInt(args3[2]) != 0) {
								recipe.setIngredient('J', MaterialData.getMaterial(Integer.parseInt(args3[2])));
							}
							
							SpoutManager.getMaterialManager().registerSpoutRecipe(recipe);
							
						}else if(args[0].equalsIgnoreCase("shapeless")) {
							// Shapeless format is one comma-separated id list, then the result
							// amount, e.g. "shapeless 4,4 3" makes 3 from two of material 4; ids
							// of 0 are not skipped here.
							String[] args1 = args[1].split(",");
							
							ItemStack result = new SpoutItemStack(cblock, Integer.parseInt(args[2]));
							SpoutShapelessRecipe recipe = new SpoutShapelessRecipe(result);
							
							for(int j = 0; j < args1.length; j++) {
								recipe.addIngredient(MaterialData.getMaterial(Integer.parseInt(args1[j])));
							}
							
							SpoutManager.getMaterialManager().registerSpoutRecipe(recipe);
						}
						
						// This success message is printed only for files that have a recipe.
						System.out.println("[EasyBlocks] Loaded block file " + files[i].getName());
					  }
				    }catch (Exception e) {
				    	System.out.println("[EasyBlocks] Error loading block file " + files[i].getName());
				    }
				}
			}
		}
	}
	
	/**
	 * Same scan as LoadBlocks, but for files with an item section, producing CreateItem objects
	 * configured from the matching item.* keys.
	 */
	public void LoadItems() {
		File[] files = getDataFolder().listFiles();
		
		for(int i = 0; i < files.length; i++) {
			int dot = files[i].getName().lastIndexOf(".");
			String ext = files[i].getName().substring(dot + 1, files[i].getName().length());
			
			if(ext.equalsIgnoreCase("yml")) {
				
				YamlConfiguration db = YamlConfiguration.loadConfiguration(files[i]);
				
				if(db.contains("item") && !db.contains("config.plugin.version")) {
					itemf.put(i, db);
					LoadedItems++;
					
					try {
					
					String texture = "";
					
					if(itemf.get(i).getString("item.texture") != null) {
						texture = itemf.get(i).getString("item.texture");
					}
					
					CreateItem citem = new CreateItem(this, String.valueOf(i), texture);
					
					if(itemf.get(i).getString("item.name") != null) {
						citem.setName(itemf.get(i).getString("item.name"));
					}
					
					imaterialid.put(citem.getName(), citem.getCustomId());
					imaterialname.put(citem.getName(), citem);
					
					if(itemf.get(i).getString("item.action.click") != null) {
						// Click values lefta, leftb, righta and rightb, in any case, map to air or
						// block clicks; anything else leaves the action null, so the item never
						// triggers.
						if(itemf.get(i).getString("item.action.click").equalsIgnoreCase("lefta")) {
							citem.setAction(Action.LEFT_CLICK_AIR);
						}else if(itemf.get(i).getString("item.action.click").equalsIgnoreCase("leftb")) {
							citem.setAction(Action.LEFT_CLICK_BLOCK);
						}else if(itemf.get(i).getString("item.action.click").equalsIgnoreCase("righta")){
							citem.setAction(Action.RIGHT_CLICK_AIR);
						}else if(itemf.get(i).getString("item.action.click").equalsIgnoreCase("rightb")) {
							citem.setAction(Action.RIGHT_CLICK_BLOCK);
						}
					}
					
					if(itemf.get(i).getString("item.action.restorehealth") != null) {
						// Numeric and boolean keys are tested for presence with getString and then
						// read with the typed getter.
						citem.setHealAmount(itemf.get(i).getInt("item.action.restorehealth"));
					}
					
					if(itemf.get(i).getString("item.action.message") != null) {
						citem.setMessage(itemf.get(i).getString("item.action.message"));
					}
					
					if(itemf.get(i).getString("item.action.useup") != null) {
						citem.setUseUp(itemf.get(i).getBoolean("item.action.useup"));
					}
					
					if(itemf.get(i).getString("item.action.capeurl") != null) {
						citem.setCapeUrl(itemf.get(i).getString("item.action.capeurl"));
					}
					
					if(itemf.get(i).getString("item.action.playsound") != null) {
						citem.setSound(itemf.get(i).getString("item.action.playsound"));
					}
					
					if(itemf.get(i).getString("item.action.damage") != null) {
						// A damage of 0 leaves attack damage untouched in the listener; only
						// positive values replace it.
						citem.setDamage(itemf.get(i).getInt("item.action.damage"));
					}
					
					if(itemf.get(i).getString("item.action.command") != null) {
						citem.setCommand(itemf.get(i).getString("item.action.command"));
					}
					
					if(itemf.get(i).getString("item.recipe") != null) {
						String[] args = itemf.get(i).getString("item.recipe").split(" ");
						
						if(args[0].equalsIgnoreCase("shaped")) {
							String[] args1 = args[1].split(",");
							String[] args2 = args[2].split(",");
							String[] args3 = args[3].split(",");
							
							ItemStack result = new SpoutItemStack(citem, Integer.parseInt(args[4]));
							SpoutShapedRecipe recipe = new SpoutShapedRecipe(result);
							recipe.shape(new String[] {"ABC", "EFG", "HIJ"});
							
							if(Integer.parseInt(args1[0]) != 0) {
								recipe.setIngredient('A', MaterialData.getMaterial(Integer.parseInt(args1[0])));
							}if(Integer.parseInt(args1[1]) != 0) {
								recipe.setIngredient('B', MaterialData.getMaterial(Integer.parseInt(args1[1])));
							}if(Integer.parseInt(args1[2]) != 0) {
								recipe.setIngredient('C', MaterialData.getMaterial(Integer.parseInt(args1[2])));
							}if(Integer.parseInt(args2[0]) != 0) {
								recipe.setIngredient('E', MaterialData.getMaterial(Integer.parseInt(args2[0])));
							}if(Integer.parseInt(args2[1]) != 0) {
								recipe.setIngredient('F', MaterialData.getMaterial(Integer.parseInt(args2[1])));
							}if(Integer.parseInt(args2[2]) != 0) {
								recipe.setIngredient('G', MaterialData.getMaterial(Integer.parseInt(args2[2])));
							}if(Integer.parseInt(args3[0]) != 0) {
								recipe.setIngredient('H', MaterialData.getMaterial(Integer.parseInt(args3[0])));
							}if(Integer.parseInt(args3[1]) != 0) {
								recipe.setIngredient('I', MaterialData.getMaterial(Integer.parseInt(args3[1])));
							}if(Integer.parseInt(args3[2]) != 0) {
								recipe.setIngredient('J', MaterialData.getMaterial(Integer.parseInt(args3[2])));
							}
							
							SpoutManager.getMaterialManager().registerSpoutRecipe(recipe);
							
						}else if(args[0].equalsIgnoreCase("shapeless")) {
							String[] args1 = args[1].split(",");
							
							ItemStack result = new SpoutItemStack(citem, Integer.parseInt(args[2]));
							SpoutShapelessRecipe recipe = new SpoutShapelessRecipe(result);
							
							for(int j = 0; j < args1.length; j++) {
								recipe.addIngredient(MaterialData.getMaterial(Integer.parseInt(args1[j])));
							}
							
							SpoutManager.getMaterialManager().registerSpoutRecipe(recipe);
						}
						
						System.out.println("[EasyBlocks] Loaded item file " + files[i].getName());
				  }
				}catch (Exception e) {
					// Fields set on the item before the failure, and its map entries, remain in
					// place.
					System.out.println("[EasyBlocks] Error loading item file " + files[i].getName());
				}
			}
		}
	  }
   }
}
