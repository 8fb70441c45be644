// Stand-in for Spout's SpoutItemStack: an item stack that finds the custom block or item of its id.
package org.getspout.spoutapi.inventory;

import org.bukkit.inventory.ItemStack;
import org.getspout.spoutapi.material.Material;
import org.getspout.spoutapi.material.MaterialData;
import org.getspout.spoutapi.material.block.GenericCubeCustomBlock;
import org.getspout.spoutapi.material.item.GenericCustomItem;

public class SpoutItemStack extends ItemStack {

	public SpoutItemStack(int typeId) {
		super(typeId, 1);
	}

	public SpoutItemStack(Material material, int amount) {
		super(material.getCustomId(), amount);
	}

	public SpoutItemStack(ItemStack item) {
		super(item.getTypeId(), item.getAmount());
	}

	public Material getMaterial() {
		return MaterialData.getMaterial(getTypeId());
	}

	public boolean isCustomItem() {
		return getMaterial() instanceof GenericCustomItem || getMaterial() instanceof GenericCubeCustomBlock;
	}

	/**
	 * Gives the name or id, then x and the amount, a shorter text than Bukkit's ItemStack{TYPE x
	 * amount}.
	 */
	@Override
	public String toString() {
		return (isCustomItem() ? getMaterial().getName() : "id " + getTypeId()) + " x" + getAmount();
	}
}
