/*
 * Cancels /gamble for any player holding an entry in the plugin's cdtime map and replies with the
 * seconds stored there; players without an entry, and all other commands, pass through.
 */
package me.ralberex.minerexpansion.ItemsManager;

import me.kodysimpson.simpapi.colors.ColorTranslator;
import me.ralberex.minerexpansion.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class cooldowns implements Listener {
    Main plugin = Main.getPlugin(Main.class);
    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent e) {
        Integer timeleft = plugin.cdtime.get(e.getPlayer().getUniqueId());
        // The prefix test ignores case, so /GAMBLE and /gamble with arguments match too.
        if (timeleft != null && e.getMessage().toLowerCase().startsWith("/gamble")) {
            e.setCancelled(true);
            e.getPlayer().sendMessage(ColorTranslator.translateColorCodes("&cWait " + timeleft + " seconds to gamble again!"));
        }
    }
}
