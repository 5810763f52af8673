// Bukkit stand-in.
package org.bukkit.inventory;
public class FurnaceRecipe {
  public ItemStack result;
  public org.bukkit.Material input;
  public float experience;
  public FurnaceRecipe(ItemStack r, org.bukkit.Material i) { result = r; input = i; }
  public void setExperience(float e) { experience = e; }
  public String toString() { return input + " " + result + " " + experience; }
}
