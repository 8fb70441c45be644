// Stand-in for Spout's SpoutShapedRecipe: a result, rows of keys and the ingredient set for each key.
package org.getspout.spoutapi.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;
import org.getspout.spoutapi.material.Material;

public class SpoutShapedRecipe {

	private final ItemStack result;
	private String[] shape = {};
	private final Map<Character, Material> ingredients = new LinkedHashMap<Character, Material>();

	public SpoutShapedRecipe(ItemStack result) {
		this.result = result;
	}

	public void shape(String... rows) {
		shape = rows;
	}

	public void setIngredient(char key, Material ingredient) {
		ingredients.put(key, ingredient);
	}

	/**
	 * Spout's recipe keeps Object's toString; this one prints the result, the rows and each key's
	 * id, which the tests match on.
	 */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("shaped recipe for " + new SpoutItemStack(result) + ", shape " + String.join(" ", shape) + ", ingredients");
		ingredients.forEach((key, ingredient) -> text.append(" " + key + "=" + ingredient.getCustomId()));
		return text.toString();
	}
}
