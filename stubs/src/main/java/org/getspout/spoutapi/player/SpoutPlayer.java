// Stand-in for Spout's SpoutPlayer: a player that can wear a cape.
package org.getspout.spoutapi.player;

import org.bukkit.entity.Player;

public class SpoutPlayer extends Player {

	private String cape;

	public SpoutPlayer(String name) {
		super(name);
	}

	public void setCape(String url) {
		cape = url;
		System.out.println("[Spout] " + getName() + " now wears the cape " + url);
	}

	public String getCape() {
		return cape;
	}
}
