// Stand-in for Spout's GenericCubeCustomBlock: a custom block with a fresh custom id, its properties and its item drop.
package org.getspout.spoutapi.material.block;

import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.getspout.spoutapi.inventory.SpoutItemStack;
import org.getspout.spoutapi.material.Material;

public abstract class GenericCubeCustomBlock extends Material {

	private float hardness;
	private int lightLevel;
	private float friction;
	private ItemStack itemDrop = new SpoutItemStack(this, 1);

	public GenericCubeCustomBlock(Plugin plugin, String name, String texture, int textureSize) {
		// This stub ignores plugin and textureSize, whereas Spout passes them on to register the
		// block and build its cube design.
		super(name, texture);
	}

	public abstract int getBlockId();

	public float getHardness() {
		return hardness;
	}

	public void setHardness(float hardness) {
		this.hardness = hardness;
	}

	public int getLightLevel() {
		return lightLevel;
	}

	public void setLightLevel(int lightLevel) {
		this.lightLevel = lightLevel;
	}

	public float getFriction() {
		return friction;
	}

	public void setFriction(float friction) {
		this.friction = friction;
	}

	public ItemStack getItemDrop() {
		return itemDrop;
	}

	public void setItemDrop(ItemStack itemDrop) {
		this.itemDrop = itemDrop;
	}
}
