// Stand-in for Spout's SpoutManager: its material manager prints the recipes registered, its sound manager prints what it would play.
package org.getspout.spoutapi;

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

		public void registerSpoutRecipe(Object recipe) {
			System.out.println("[Spout] Registered " + recipe);
		}
	}

	public static class SoundManager {

		public void playCustomMusic(Plugin plugin, SpoutPlayer target, String url, boolean notify) {
			System.out.println("[Spout] " + plugin.getDescription().getName() + " plays " + url + " to " + target.getName());
		}
	}
}
