// Bukkit stand-in.
package org.bukkit.event.inventory;
import org.bukkit.inventory.Inventory;
public class InventoryClickEvent extends org.bukkit.event.Event {
  Inventory inventory;
  public InventoryClickEvent(Inventory i) { inventory = i; }
  public Inventory getInventory() { return inventory; }
}
