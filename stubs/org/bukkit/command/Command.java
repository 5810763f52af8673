// Bukkit stand-in for Command and PluginCommand.
package org.bukkit.command;
public class Command {
  public CommandExecutor executor;
  public Command(CommandExecutor e) { executor = e; }
  public void setExecutor(CommandExecutor e) { executor = e; }
}
