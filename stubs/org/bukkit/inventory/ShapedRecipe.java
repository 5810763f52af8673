// Bukkit stand-in.
package org.bukkit.inventory;
import java.util.*;
import org.bukkit.*;
public class ShapedRecipe {
  public NamespacedKey key;
  public ItemStack result;
  public String[] shape;
  public Map<Character, Material> ingredients = new TreeMap<>();
  public ShapedRecipe(NamespacedKey k, ItemStack r) { key = k; result = r; }
  /**
   * Unchecked; Bukkit demands one to three rows of equal length.
   */
  public void shape(String... rows) { shape = rows; }
  public void setIngredient(char k, Material m) { ingredients.put(k, m); }
  public String toString() { return key.key() + " " + result + " " + String.join("|", shape) + " " + ingredients; }
}
