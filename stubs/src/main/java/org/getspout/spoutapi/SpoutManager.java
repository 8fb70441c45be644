// Stand-in for Spout's SpoutManager: its material manager keeps and prints recipes, its sound manager prints what it would play.
package org.getspout.spoutapi;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.getspout.spoutapi.player.SpoutPlayer;

public final class SpoutManager {

	private static final MaterialManager materialManager = new MaterialManager();
	private static final SoundManager soundManager = new SoundManager();

	public static MaterialManager getMaterialManager() {
		return materialManager;
	}

	public static SoundManager getSoundManager() {
		return soundManager;
	}

	public static class MaterialManager {

		private final List<Object> recipes = new ArrayList<Object>();

		public boolean registerSpoutRecipe(Object recipe) {
			recipes.add(recipe);
			System.out.println("[Spout] Registered " + recipe);
			return true;
		}
	}

	public static class SoundManager {

		public void playCustomMusic(Plugin plugin, SpoutPlayer target, String url, boolean notify) {
			System.out.println("[Spout] " + plugin.getDescription().getName() + " plays " + url + " to " + target.getName());
		}
	}
}
