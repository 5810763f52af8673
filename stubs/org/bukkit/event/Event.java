// Bukkit stand-in: one base for all events.
package org.bukkit.event;
import org.bukkit.entity.*;
public abstract class Event {
  public boolean cancelled;
  public Player player;
  public LivingEntity entity;
  public String message;
  /**
   * Here every event is cancellable.
   */
  public void setCancelled(boolean c) { cancelled = c; }
  public Player getPlayer() { return player; }
  public String getMessage() { return message; }
  public LivingEntity getEntity() { return entity; }
  public EntityType getEntityType() { return entity.type; }
}
