// Stand-in for Spout's SpoutShapelessRecipe: a result and its ingredients in any place, repeats kept.
package org.getspout.spoutapi.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.getspout.spoutapi.material.Material;

public class SpoutShapelessRecipe {

	private final ItemStack result;
	private final List<Material> ingredients = new ArrayList<Material>();

	public SpoutShapelessRecipe(ItemStack result) {
		this.result = result;
	}

	public void addIngredient(Material ingredient) {
		ingredients.add(ingredient);
	}

	/**
	 * Likewise a printed form that Spout's class lacks: the result, then each ingredient id in the
	 * order added.
	 */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("shapeless recipe for " + new SpoutItemStack(result) + ", ingredients");
		ingredients.forEach(ingredient -> text.append(" " + ingredient.getCustomId()));
		return text.toString();
	}
}
