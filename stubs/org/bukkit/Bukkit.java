// Bukkit stand-in.
package org.bukkit;
import java.util.Collection;
import org.bukkit.inventory.Inventory;
public class Bukkit {
  static Server server;
  public static Server getServer() { return server; }
  public static org.bukkit.scheduler.BukkitScheduler getScheduler() { return server; }
  public static String getName() { return "StandIn"; }
  public static String getVersion() { return "1.0"; }
  public static boolean getOnlineMode() { return false; }
  public static Collection<?> getOnlinePlayers() { return server.getOnlinePlayers(); }
  public static void addRecipe(Object r) { server.addRecipe(r); }
  public static void broadcastMessage(String m) { server.online.forEach(p -> p.sendMessage(m)); server.sendMessage(m); }
  /**
   * Owner and title are ignored here; Bukkit keeps both with the inventory.
   */
  public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size); }
}
