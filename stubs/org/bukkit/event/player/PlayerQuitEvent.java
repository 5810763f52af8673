// Bukkit stand-in.
package org.bukkit.event.player;
public class PlayerQuitEvent extends org.bukkit.event.Event {
  public PlayerQuitEvent(org.bukkit.entity.Player p, String m) { player = p; message = m; }
  public void setQuitMessage(String m) { message = m; }
}
