// Bukkit stand-in.
package org.bukkit.plugin.java;
import java.io.*;
import java.util.*;
import java.util.logging.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.*;
public abstract class JavaPlugin implements Plugin, CommandExecutor {
  PluginDescriptionFile description;
  File config;
  Logger logger;
  YamlConfiguration yaml;
  Map<String, Command> commands = new HashMap<>();
  public void init(Server s, PluginDescriptionFile d, File folder) {
    description = d;
    yaml = YamlConfiguration.loadConfiguration(config = new File(folder, "config.yml"));
    for (var c : ((Map<?, ?>) d.yml().get("commands")).keySet()) commands.put((String) c, new Command(this));
    logger = new Logger(d.getName(), null) { public void log(LogRecord r) { s.sendMessage("[" + getName() + "] " + r.getMessage()); } };
  }
  public void onEnable() { }
  public void onDisable() { }
  public static <T> T getPlugin(Class<T> c) { return c.cast(Bukkit.getServer().plugin); }
  public Server getServer() { return Bukkit.getServer(); }
  /**
   * True as soon as init loads the config, unlike Bukkit, which tracks enabling.
   */
  public boolean isEnabled() { return yaml != null; }
  public PluginDescriptionFile getDescription() { return description; }
  public Logger getLogger() { return logger; }
  public File getDataFolder() { return config.getParentFile(); }
  public Command getCommand(String name) { return commands.get(name); }
  public YamlConfiguration getConfig() { return yaml; }
  public void reloadConfig() { yaml.load(config); }
  /**
   * Writes the in-memory config, not a bundled config.yml resource as Bukkit does.
   */
  public void saveDefaultConfig() { if (!config.exists()) saveConfig(); }
  public void saveConfig() { try { yaml.save(config); } catch (IOException e) { throw new UncheckedIOException(e); } }
}
