// Bukkit stand-in.
package org.bukkit.entity;
/**
 * Only four types here, unlike Bukkit.
 */
public enum EntityType { PIGLIN, SLIME, ZOMBIE, SKELETON }
