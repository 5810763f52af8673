// Bukkit stand-in.
package org.bukkit;
public enum ChatColor {
  GREEN, DARK_GRAY, YELLOW, LIGHT_PURPLE, BOLD, BLUE, GRAY, RED;
  public String toString() { return "§" + "a8edl97c".charAt(ordinal()); }
}
