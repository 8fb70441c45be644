// Stand-in for Spout's GenericCustomItem: a custom item with a fresh custom id, a name and a texture.
package org.getspout.spoutapi.material.item;

import org.bukkit.plugin.Plugin;
import org.getspout.spoutapi.material.Material;

public class GenericCustomItem extends Material {

	public GenericCustomItem(Plugin plugin, String name, String texture) {
		super(name, texture);
	}
}
