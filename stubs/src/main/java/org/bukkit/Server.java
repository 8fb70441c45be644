// Stand-in for the game's server: loads each plugins/*.jar, enables it, and turns player actions typed on standard input into events.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.getspout.spoutapi.block.SpoutBlock;
import org.getspout.spoutapi.inventory.SpoutItemStack;
import org.getspout.spoutapi.material.MaterialData;
import org.getspout.spoutapi.material.block.GenericCubeCustomBlock;
import org.getspout.spoutapi.player.SpoutPlayer;

/**
 * A runnable class with its own main, unlike Bukkit's Server, which is an interface the server
 * software implements; the PluginManager it hands out is its own too.
 */
public class Server {

	private static final String USAGE = "Usage: hold <player> <material> [amount] | click <player> <left|right> [block] | hit <player> <target> | info <material> | stop";

	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, SpoutPlayer> players = new HashMap<String, SpoutPlayer>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for(File jar : jars == null ? new File[0] : jars) {
			try {
				URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
				PluginDescriptionFile description;
				try (InputStream stream = loader.findResource("plugin.yml").openStream()) {
					description = new PluginDescriptionFile(stream);
				}
				JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
				plugin.initialize(server, description, new File("plugins", description.getName()));
				System.out.println("[Server] Enabling " + description.getName() + " " + description.getVersion());
				plugin.onEnable();
				plugins.add(plugin);
			}catch (Exception e) {
				System.out.println("[Server] Could not load " + jar + ": " + e);
			}
		}
		System.out.println("[Server] Ready. " + USAGE);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while((line = in.readLine()) != null && !line.trim().equals("stop")) {
			if(!line.isBlank()) {
				server.run(line.trim().split("\\s+"));
			}
		}
		for(JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	private void run(String[] words) {
		Set<SpoutPlayer> touched = new LinkedHashSet<SpoutPlayer>();
		try {
			switch(words[0]) {
			case "hold":
				int id = words[2].matches("\\d+") ? Integer.parseInt(words[2]) : MaterialData.getMaterial(words[2]).getCustomId();
				player(words[1], touched).setItemInHand(new ItemStack(id, words.length > 3 ? Integer.parseInt(words[3]) : 1));
				break;
			case "click":
				boolean left = words[2].equals("left");
				if(!left && !words[2].equals("right")) {
					throw new IllegalArgumentException();
				}
				SpoutBlock block = null;
				if(words.length > 3) {
					GenericCubeCustomBlock custom = Objects.requireNonNull((GenericCubeCustomBlock) MaterialData.getMaterial(words[3]));
					block = () -> custom;
				}
				Action action = block == null ? (left ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR) : (left ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK);
				pluginManager.callEvent(new PlayerInteractEvent(player(words[1], touched), action, block));
				break;
			case "hit":
				EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(player(words[1], touched), 1);
				SpoutPlayer target = player(words[2], touched);
				pluginManager.callEvent(event);
				// The hit is applied here, after the listeners ran, so damage set by a held item
				// counts; health stops at 0 because Player.setHealth throws below it.
				target.setHealth(Math.max(0, target.getHealth() - event.getDamage()));
				break;
			case "info":
				org.getspout.spoutapi.material.Material material = MaterialData.getMaterial(words[1]);
				String text = "custom id " + material.getCustomId() + ", name " + material.getName() + ", texture " + material.getTexture();
				if(material instanceof GenericCubeCustomBlock) {
					GenericCubeCustomBlock custom = (GenericCubeCustomBlock) material;
					text += ", block id " + custom.getBlockId() + ", hardness " + custom.getHardness() + ", light level " + custom.getLightLevel()
							+ ", friction " + custom.getFriction() + ", drop " + new SpoutItemStack(custom.getItemDrop());
				}
				System.out.println("[Server] " + text);
				break;
			default:
				throw new IllegalArgumentException();
			}
		}catch (RuntimeException e) {
			System.out.println(USAGE);
		}
		for(SpoutPlayer player : touched) {
			System.out.println("[Server] " + player.getName() + ": health " + player.getHealth() + ", holding " + new SpoutItemStack(player.getItemInHand()) + ", cape " + player.getCape());
		}
	}

	private SpoutPlayer player(String name, Set<SpoutPlayer> touched) {
		// Players come into being the first time a command names them instead of joining, and each
		// one named is reported after the command.
		SpoutPlayer player = players.computeIfAbsent(name, SpoutPlayer::new);
		touched.add(player);
		return player;
	}
}
