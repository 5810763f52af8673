// Bukkit stand-in: YAML through snakeyaml.
package org.bukkit.configuration.file;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.*;
public class YamlConfiguration extends YamlConfigurationOptions {
  Map<String, Object> map, defaults = new LinkedHashMap<>();
  public static YamlConfiguration loadConfiguration(File f) { var c = new YamlConfiguration(); c.load(f); return c; }
  public void load(File f) {
    // Read failures leave an empty config silently; Bukkit's load(File) throws them instead.
    try { map = new Yaml().load(Files.readString(f.toPath())); } catch (IOException e) { map = null; }
    if (map == null) map = new LinkedHashMap<>();
  }
  public YamlConfigurationOptions options() { return this; }
  public void addDefault(String path, Object v) { defaults.put(path, v); }
  public boolean isSet(String path) { return find(path) != null; }
  Object find(String path) {
    Object o = map;
    for (String k : path.split("\\.")) o = o instanceof Map<?, ?> m ? m.get(k) : null;
    return o;
  }
  public Object get(String path) { var o = find(path); return o != null ? o : defaults.get(path); }
  public String getString(String path) { return Objects.toString(get(path), null); }
  public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }
  public boolean getBoolean(String path, boolean def) { return get(path) instanceof Boolean b ? b : def; }
  /**
   * A missing path gives null here, where Bukkit returns an empty list.
   */
  public List<String> getStringList(String path) { return (List<String>) get(path); }
  public void set(String path, Object v) {
    Map<String, Object> m = map;
    String[] k = path.split("\\.");
    for (int i = 0; i < k.length - 1; i++) m = (Map<String, Object>) m.computeIfAbsent(k[i], x -> new LinkedHashMap<>());
    m.put(k[k.length - 1], v);
  }
  public void save(File f) throws IOException {
    if (copyDefaults) defaults.forEach((p, v) -> { if (!isSet(p)) set(p, v); });
    f.getParentFile().mkdirs();
    String top = header == null ? "" : "# " + header.replace("\n", "\n# ") + "\n";
    Files.writeString(f.toPath(), top + new Yaml().dumpAs(map, null, DumperOptions.FlowStyle.BLOCK));
  }
}
