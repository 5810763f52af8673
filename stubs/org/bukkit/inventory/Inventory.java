// Bukkit stand-in, also PlayerInventory: keeps copies.
package org.bukkit.inventory;
public class Inventory {
  public ItemStack[] items;
  public Inventory(int size) { items = new ItemStack[size]; }
  public ItemStack getItem(int i) { return items[i]; }
  public void setItem(int i, ItemStack s) { items[i] = s == null ? null : s.clone(); }
  public ItemStack getItemInMainHand() { return items[0] == null ? new ItemStack(org.bukkit.Material.AIR) : items[0]; }
  /**
   * First empty slot only; Bukkit merges into similar stacks first.
   */
  public void addItem(ItemStack s) { setItem(java.util.Arrays.asList(items).indexOf(null), s); }
}
