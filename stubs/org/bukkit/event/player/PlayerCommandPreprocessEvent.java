// Bukkit stand-in.
package org.bukkit.event.player;
public class PlayerCommandPreprocessEvent extends org.bukkit.event.Event {
  public PlayerCommandPreprocessEvent(org.bukkit.entity.Player p, String m) { player = p; message = m; }
}
