// Bukkit stand-in.
package org.bukkit.plugin;
public record PluginDescriptionFile(java.util.Map<String, Object> yml) {
  public String getName() { return yml.get("name") + ""; }
  public String getVersion() { return yml.get("version") + ""; }
}
