// Bukkit stand-in.
package org.bukkit.entity;
import java.util.UUID;
import org.bukkit.inventory.*;
public class Player extends org.bukkit.command.CommandSender {
  String name;
  Inventory inventory = new Inventory(36);
  public boolean playedBefore;
  public Inventory open;
  public Player(String n) { name = n; }
  public String getName() { return name; }
  public String getDisplayName() { return name; }
  /**
   * Derived from the name, unlike Bukkit, so equal names share one id.
   */
  public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
  public boolean hasPlayedBefore() { return playedBefore; }
  public Inventory getInventory() { return inventory; }
  public ItemStack getItemInHand() { return inventory.getItemInMainHand(); }
  public void setItemInHand(ItemStack i) { inventory.setItem(0, i); }
  public void openInventory(Inventory i) { open = i; }
  public void closeInventory() { open = null; }
  public void updateInventory() { }
}
