/*
 * Serves the plugin's main command. A first argument of reload rereads config.yml and then calls
 * the plugin's loadConfig, so that call sees the fresh file; anything else prints the version and
 * usage. Returning true keeps Bukkit from printing the command's usage text.
 */
package me.ralberex.minerexpansion.commands;

import me.ralberex.minerexpansion.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandManager implements CommandExecutor {
    Main plugin = Main.getPlugin(Main.class);
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {
            plugin.reloadConfig();
            plugin.loadConfig();
            sender.sendMessage(ChatColor.GREEN + "Config reloaded!");
        } else
            sender.sendMessage(ChatColor.YELLOW + "Miner's Expansion v" + plugin.getDescription().getVersion() + ": /miner reload, /gamble");
        return true;
    }
}
