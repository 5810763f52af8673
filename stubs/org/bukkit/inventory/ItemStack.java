// Bukkit stand-in.
package org.bukkit.inventory;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
public class ItemStack {
  Material type;
  int amount;
  String name;
  public ItemStack(Material t) { this(t, 1); }
  public ItemStack(Material t, int a) { type = t; amount = a; }
  public int getAmount() { return amount; }
  public void setAmount(int a) { amount = a; }
  /**
   * Never null here, even for AIR, for which Bukkit returns null.
   */
  public ItemMeta getItemMeta() { ItemMeta m = new ItemMeta(); m.setDisplayName(name); return m; }
  public void setItemMeta(ItemMeta m) { name = m.getDisplayName(); }
  public boolean isSimilar(ItemStack o) { return o.type == type && java.util.Objects.equals(o.name, name); }
  public String toString() { return type + "x" + amount + (name == null ? "" : " " + name); }
  public ItemStack clone() { ItemStack c = new ItemStack(type, amount); c.name = name; return c; }
}
