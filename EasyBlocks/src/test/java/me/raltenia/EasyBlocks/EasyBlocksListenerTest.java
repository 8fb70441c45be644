/*
 * Fires clicks and hits at the plug-in and checks what they do. Each test writes block or item
 * files into a temporary folder, enables the plug-in there through PluginHost and fires events at
 * the server it returns. Effects are read from the text printed during one event, or back from the
 * player or the event. Custom blocks and items are fetched by name from EasyBlocks.bmaterialname
 * and imaterialname, which enabling fills.
 */
package me.raltenia.EasyBlocks;

import static org.junit.Assert.assertEquals;

import org.bukkit.Server;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.getspout.spoutapi.block.SpoutBlock;
import org.getspout.spoutapi.inventory.SpoutItemStack;
import org.getspout.spoutapi.player.SpoutPlayer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EasyBlocksListenerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * JUnit makes a new test object for each test method, so the health and held item set in one
	 * test never reach another.
	 */
	private final SpoutPlayer steve = new SpoutPlayer("Steve");

	/**
	 * The lambda looks the custom block up by name only when the listener calls getCustomBlock,
	 * not when this block is made.
	 */
	private static SpoutBlock block(String name) {
		return () -> EasyBlocks.bmaterialname.get(name);
	}

	private static String click(Server server, SpoutPlayer player, Action action, SpoutBlock block) {
		return PluginHost.fire(server, new PlayerInteractEvent(player, action, block));
	}

	@Test
	public void blockClickRunsItsCommand() throws Exception {
		Server server = PluginHost.enable(folder.getRoot(),
				"playerblock.yml", "block:\n  name: ClickPlayerBlock\n  action:\n    click: right\n    command: player:say hi <name>\n",
				"consoleblock.yml", "block:\n  name: ClickConsoleBlock\n  action:\n    click: left\n    command: console:say hi <name>\n",
				"bareblock.yml", "block:\n  name: ClickBareBlock\n  action:\n    click: right\n    command: say whole:line <name>\n");

		// The player: prefix runs the rest as the clicking player, so say hi <name> becomes say hi
		// Steve.
		assertEquals("[Server] Steve runs command: say hi Steve\n", click(server, steve, Action.RIGHT_CLICK_BLOCK, block("ClickPlayerBlock")));
		assertEquals("", click(server, steve, Action.LEFT_CLICK_BLOCK, block("ClickPlayerBlock")));
		// A click on air with no block prints nothing, not even the Could not pass line that an
		// exception in a listener would print, so a null block is handled.
		assertEquals("", click(server, steve, Action.RIGHT_CLICK_AIR, null));
		// The console: prefix runs as the console, yet <name> still takes the clicker's name.
		assertEquals("[Server] CONSOLE runs command: say hi Steve\n", click(server, steve, Action.LEFT_CLICK_BLOCK, block("ClickConsoleBlock")));
		// Text with neither prefix runs whole as the console, and the colon inside whole:line is
		// kept.
		assertEquals("[Server] CONSOLE runs command: say whole:line Steve\n", click(server, steve, Action.RIGHT_CLICK_BLOCK, block("ClickBareBlock")));
	}

	@Test
	public void itemUseRunsEachEffectOnItsOwnClick() throws Exception {
		Server server = PluginHost.enable(folder.getRoot(),
				"useitem.yml", "item:\n  name: UseItem\n  action:\n    click: righta\n    restorehealth: 5\n    message: Yum\n    useup: true\n"
						+ "    capeurl: cape.png\n    playsound: crunch.ogg\n    command: player:eat <name>\n",
				"emptycommand.yml", "item:\n  name: EmptyCommandItem\n  action:\n    click: righta\n    message: Nothing runs\n    command: ''\n");
		// Two in the stack, so use-up leaves one after the first use and an empty hand, type id 0,
		// after the second.
		steve.setItemInHand(new SpoutItemStack(EasyBlocks.imaterialname.get("UseItem"), 2));
		steve.setHealth(10);

		// righta answers a right click on air but not a left one.
		assertEquals("", click(server, steve, Action.LEFT_CLICK_AIR, null));
		assertEquals(10, steve.getHealth());
		assertEquals("[to Steve] Yum\n[Spout] Steve now wears the cape cape.png\n[Spout] EasyBlocks plays crunch.ogg to Steve\n"
				+ "[Server] Steve runs command: eat Steve\n", click(server, steve, Action.RIGHT_CLICK_AIR, null));
		assertEquals(15, steve.getHealth());
		assertEquals(1, steve.getItemInHand().getAmount());
		assertEquals("cape.png", steve.getCape());

		// 18 + 5 is capped at 20, the top of the health range.
		steve.setHealth(18);
		click(server, steve, Action.RIGHT_CLICK_AIR, null);
		assertEquals(20, steve.getHealth());
		assertEquals(0, steve.getItemInHand().getTypeId());

		steve.setItemInHand(new SpoutItemStack(EasyBlocks.imaterialname.get("EmptyCommandItem"), 1));
		// An empty command runs nothing, so only the message prints.
		assertEquals("[to Steve] Nothing runs\n", click(server, steve, Action.RIGHT_CLICK_AIR, null));
	}

	@Test
	public void hitDamageComesFromTheHeldItem() throws Exception {
		Server server = PluginHost.enable(folder.getRoot(),
				"sword.yml", "item:\n  name: HitSword\n  action:\n    damage: 7\n",
				"stick.yml", "item:\n  name: HitStick\n  action:\n    damage: 0\n");
		EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(steve, 1);

		steve.setItemInHand(new SpoutItemStack(EasyBlocks.imaterialname.get("HitSword"), 1));
		PluginHost.fire(server, hit);
		// The item's damage of 7 replaces the event's 1.
		assertEquals(7, hit.getDamage());

		// A fresh event at 1 is needed because the first one now holds 7; a damage of 0 then
		// leaves it unchanged.
		hit = new EntityDamageByEntityEvent(steve, 1);
		steve.setItemInHand(new SpoutItemStack(EasyBlocks.imaterialname.get("HitStick"), 1));
		PluginHost.fire(server, hit);
		assertEquals(1, hit.getDamage());
	}
}
