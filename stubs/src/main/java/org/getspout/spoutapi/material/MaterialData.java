// Stand-in for Spout's MaterialData: the registry of custom materials by id; any other id is a plain material.
package org.getspout.spoutapi.material;

import java.util.LinkedHashMap;
import java.util.Map;

public class MaterialData {

	private static final int FIRST_CUSTOM_ID = 4096;
	private static final Map<Integer, Material> custom = new LinkedHashMap<Integer, Material>();

	static int register(Material material) {
		int id = FIRST_CUSTOM_ID + custom.size();
		custom.put(id, material);
		return id;
	}

	public static Material getMaterial(int id) {
		Material material = custom.get(id);
		return material != null ? material : new Material(id);
	}

	// The last one registered under the name, as the plug-in's own name maps keep it.
	public static Material getMaterial(String name) {
		Material found = null;
		for(Material material : custom.values()) {
			if(name.equals(material.getName())) {
				found = material;
			}
		}
		return found;
	}
}
