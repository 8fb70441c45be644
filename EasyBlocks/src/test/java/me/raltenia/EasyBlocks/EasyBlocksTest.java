/*
 * Checks what the plug-in loads when it is enabled on a data folder of files the test wrote. After
 * PluginHost.enable, results are read from the saved config.yml, from the name maps
 * EasyBlocks.bmaterialname and imaterialname, and from the text printed during onEnable, where the
 * Spout material manager prints each recipe registered.
 */
package me.raltenia.EasyBlocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.block.Action;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EasyBlocksTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void enableWritesTheVersionAndCountsEveryFile() throws Exception {
		File data = folder.getRoot();
		PluginHost.enable(data,
				"config.yml", "block:\n  name: EnableConfigBlock\n",
				"enableblock.yml", "block:\n  name: EnableBlock\n",
				"enablebroken.yml", "block:\n  name: EnableBrokenBlock\n  hardness: hard\n",
				"enableitem.yml", "item:\n  name: EnableItem\n");
		// PluginHost.enable clears earlier output just before onEnable, so this holds only what
		// enabling printed.
		String output = PluginHost.output();

		// The version is read back from disk, so it was saved and not only set.
		assertEquals("1.0", YamlConfiguration.loadConfiguration(new File(data, "config.yml")).getString("config.plugin.version"));
		// config.yml is not loaded as a block even though it has a block section.
		assertFalse(EasyBlocks.bmaterialname.containsKey("EnableConfigBlock"));
		// A hardness that is not a number fails that file, and the error names it.
		assertTrue(output, output.contains("Error loading block file enablebroken.yml"));
		assertTrue(output, output.contains("Total Loaded Blocks = 2"));
		assertTrue(output, output.contains("Total Loaded Items = 1"));
	}

	@Test
	public void blockFileLoadsEveryKey() throws Exception {
		PluginHost.enable(folder.getRoot(),
				"full.yml", "block:\n  name: FullBlock\n  texture: full.png\n  hardness: 1.5\n  lightlevel: 20\n  friction: 0.5\n"
						+ "  drop:\n    id: 4\n    amount: 3\n  vanillablock: 5\n  action:\n    click: right\n    command: console:say hi\n"
						+ "  recipe: shaped 1,0,2 0,3,0 4,0,5 2\n",
				"plain.yml", "block:\n  name: PlainBlock\n",
				"badrecipe.yml", "block:\n  name: BadRecipeBlock\n  recipe: shaped 1,1,1 1,1,1 1,1,1 many\n",
				"notes.txt", "block:\n  name: TextBlock\n");
		String output = PluginHost.output();
		CreateBlock block = EasyBlocks.bmaterialname.get("FullBlock");

		assertEquals("full.png", block.getTexture());
		assertEquals(1.5f, block.getHardness(), 0f);
		// A lightlevel of 20 comes back as 15.
		assertEquals(15, block.getLightLevel());
		assertEquals(0.5f, block.getFriction(), 0f);
		assertEquals(4, block.getItemDrop().getTypeId());
		assertEquals(3, block.getItemDrop().getAmount());
		assertEquals(5, block.getBlockId());
		// A block keeps its click as the raw text, unlike an item, whose click becomes an Action.
		assertEquals("right", block.getAction());
		assertEquals("console:say hi", block.getCommand());
		// Each number is one slot, row by row, and 0 leaves a slot empty, so only the five ids get
		// keys; the last number, 2, is the amount made.
		assertTrue(output, output.contains("shaped recipe for FullBlock x2, shape ABC EFG HIJ, ingredients A=1 C=2 F=3 H=4 J=5\n"));
		// With no vanillablock key the block id is 1.
		assertEquals(1, EasyBlocks.bmaterialname.get("PlainBlock").getBlockId());
		// An amount that is not a number fails the whole file.
		assertTrue(output, output.contains("Error loading block file badrecipe.yml"));
		// Only .yml files are read.
		assertFalse(EasyBlocks.bmaterialname.containsKey("TextBlock"));
	}

	@Test
	public void itemFileLoadsEveryKey() throws Exception {
		PluginHost.enable(folder.getRoot(),
				"fullitem.yml", "item:\n  name: FullItem\n  texture: item.png\n  action:\n    click: leftb\n    restorehealth: 4\n"
						+ "    message: hello\n    useup: true\n    capeurl: cape.png\n    playsound: sound.ogg\n    damage: 6\n"
						+ "    command: player:spawn\n  recipe: shapeless 4,4,1 3\n");
		String output = PluginHost.output();
		CreateItem item = EasyBlocks.imaterialname.get("FullItem");

		assertEquals("item.png", item.getTexture());
		// leftb becomes LEFT_CLICK_BLOCK.
		assertEquals(Action.LEFT_CLICK_BLOCK, item.getAction());
		assertEquals(4, item.getHealAmount());
		assertEquals("hello", item.getMessage());
		assertTrue(item.getUseUp());
		assertEquals("cape.png", item.getCapeUrl());
		assertEquals("sound.ogg", item.getSound());
		assertEquals(6, item.getDamage());
		assertEquals("player:spawn", item.getCommand());
		// Ingredients keep their repeats and order, 4 4 1, and 3 is the amount made.
		assertTrue(output, output.contains("shapeless recipe for FullItem x3, ingredients 4 4 1\n"));
	}
}
