// Bukkit stand-in.
package org.bukkit.entity;
import java.util.*;
public class LivingEntity {
  public EntityType type;
  public String customName;
  public boolean customNameVisible;
  public double health, maxHealth;
  public Map<String, Object> metadata = new HashMap<>();
  public LivingEntity(EntityType t) { type = t; }
  public void setCustomName(String n) { customName = n; }
  public void setCustomNameVisible(boolean v) { customNameVisible = v; }
  /**
   * No range check, unlike Bukkit, which rejects health above the maximum.
   */
  public void setHealth(double h) { health = h; }
  public void setMaxHealth(double h) { maxHealth = h; }
  public boolean hasMetadata(String k) { return metadata.containsKey(k); }
  public void setMetadata(String k, Object v) { metadata.put(k, v); }
}
