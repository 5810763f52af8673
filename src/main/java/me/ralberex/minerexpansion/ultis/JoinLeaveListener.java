/*
 * Replaces the join and quit messages. A first-time player raises a join counter saved in the
 * plugin config and gets a broadcast welcome with that number, a returning player gets a
 * welcome-back join message, and every quit gets a colored leave message.
 */
package me.ralberex.minerexpansion.ultis;

import me.ralberex.minerexpansion.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;

public class JoinLeaveListener implements Listener {
    /**
     * Resolved when the listener is built, so the listener must be constructed while Main is
     * loaded, as onEnable does.
     */
    Plugin plugin = Main.getPlugin(Main.class);
    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        Player player = e.getPlayer();
        // For a new player the default join message is left as it is, and the welcome is broadcast
        // in addition to it.
        if(!e.getPlayer().hasPlayedBefore()) {
            // A missing "Unique" key reads as 0, so the first new player is #1.
            int Unique = plugin.getConfig().getInt("Unique") + 1;
            plugin.getConfig().set("Unique", Unique);
            plugin.saveConfig();
            Bukkit.broadcastMessage(ChatColor.YELLOW +"Welcome " + ChatColor.LIGHT_PURPLE + ChatColor.BOLD + player.getName() +"" + ChatColor.YELLOW + "! We hope you enjoy your time here!" + ChatColor.GRAY+" ("+ChatColor.BLUE+"#" + Unique + ChatColor.GRAY +")");
        } else{
            e.setJoinMessage(ChatColor.YELLOW+ "Welcomed back "+ ChatColor.LIGHT_PURPLE + ""+ ChatColor.BOLD +player.getDisplayName()+ChatColor.YELLOW+"!");
        }
    }
    @EventHandler
    public void OnLeave(PlayerQuitEvent e){
        Player player = e.getPlayer();
        e.setQuitMessage(ChatColor.YELLOW +""+ChatColor.BOLD+player.getDisplayName()+ ChatColor.RED+" has left the server.");
    }
}
