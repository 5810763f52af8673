// Bukkit stand-in.
package org.bukkit.configuration.file;
public class YamlConfigurationOptions {
  String header;
  boolean copyDefaults;
  public YamlConfigurationOptions header(String h) { header = h; return this; }
  public YamlConfigurationOptions copyDefaults(boolean c) { copyDefaults = c; return this; }
}
