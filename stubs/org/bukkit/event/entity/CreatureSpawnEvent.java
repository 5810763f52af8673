// Bukkit stand-in.
package org.bukkit.event.entity;
public class CreatureSpawnEvent extends org.bukkit.event.Event {
  public CreatureSpawnEvent(org.bukkit.entity.LivingEntity e) { entity = e; }
}
