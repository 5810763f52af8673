// Bukkit stand-in.
package org.bukkit.event.entity;
import java.util.*;
import org.bukkit.inventory.ItemStack;
public class EntityDeathEvent extends org.bukkit.event.Event {
  public List<ItemStack> drops = new ArrayList<>();
  public int droppedExp;
  public EntityDeathEvent(org.bukkit.entity.LivingEntity e) { entity = e; }
  public List<ItemStack> getDrops() { return drops; }
  public void setDroppedExp(int exp) { droppedExp = exp; }
}
