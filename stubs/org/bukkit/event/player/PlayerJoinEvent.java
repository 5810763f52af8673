// Bukkit stand-in.
package org.bukkit.event.player;
public class PlayerJoinEvent extends org.bukkit.event.Event {
  public PlayerJoinEvent(org.bukkit.entity.Player p, String m) { player = p; message = m; }
  public void setJoinMessage(String m) { message = m; }
}
