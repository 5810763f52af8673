// Minecraft server stand-in: plugin manager, scheduler and console in one.
package org.bukkit;
import java.io.File;
import java.util.*;
import java.util.function.Consumer;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.*;
public class Server extends CommandSender implements BukkitScheduler {
  public JavaPlugin plugin;
  public List<Object> recipes = new ArrayList<>();
  public List<BukkitRunnable> tasks = new ArrayList<>();
  List<Player> online = new ArrayList<>();
  List<Consumer<Event>> handlers = new ArrayList<>();
  { Bukkit.server = this; }
  public static void main(String[] args) throws Exception {
    var s = new Server();
    s.enable(new File("plugins"));
    new Thread(() -> {
      for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) synchronized (s) { s.command(s, in.nextLine()); }
      System.exit(0);
    }).start();
    for (;; Thread.sleep(50)) synchronized (s) { s.tick(1); }
  }
  public void enable(File folder) throws Exception {
    var d = new PluginDescriptionFile(new org.yaml.snakeyaml.Yaml().load(Server.class.getResourceAsStream("/plugin.yml")));
    plugin = (JavaPlugin) Class.forName(d.yml().get("main") + "").getConstructor().newInstance();
    plugin.init(this, d, new File(folder, d.getName()));
    plugin.onEnable();
  }
  public void join(Player p) { online.add(p); announce(new PlayerJoinEvent(p, "§e" + p.getName() + " joined the game")); p.playedBefore = true; }
  public void quit(Player p) { online.remove(p); announce(new PlayerQuitEvent(p, null)); }
  void announce(Event e) { if (call(e).message != null) Bukkit.broadcastMessage(e.message); }
  public void command(CommandSender s, String line) {
    if (s instanceof Player p && call(new PlayerCommandPreprocessEvent(p, line)).cancelled) return;
    String[] a = line.replaceFirst("^/", "").split(" ");
    Command c = plugin.getCommand(a[0]);
    if (c == null) s.sendMessage("Unknown command.");
    else c.executor.onCommand(s, c, a[0], Arrays.copyOfRange(a, 1, a.length));
  }
  /**
   * Handlers run in registration order, without the priorities Bukkit applies.
   */
  public <T extends Event> T call(T e) { handlers.forEach(h -> h.accept(e)); return e; }
  public Server getPluginManager() { return this; }
  public void registerEvents(Listener l, Plugin p) {
    for (var m : l.getClass().getMethods()) if (m.isAnnotationPresent(EventHandler.class)) handlers.add(e -> {
      // Exceptions propagate to the caller, unlike Bukkit, which logs them and still calls the
      // remaining handlers.
      if (m.getParameterTypes()[0].isInstance(e)) try { m.invoke(l, e); } catch (Exception x) { throw new RuntimeException(x); }
    });
  }
  public Server getConsoleSender() { return this; }
  public Collection<Player> getOnlinePlayers() { return online; }
  public Player getPlayer(UUID id) { for (Player p : online) if (p.getUniqueId().equals(id)) return p; return null; }
  public void addRecipe(Object r) { recipes.add(r); }
  public BukkitTask runTask(Plugin p, Runnable r) { return new BukkitRunnable() { public void run() { r.run(); } }.runTaskLater(p, 0); }
  /**
   * Starts a new thread at once, outside tick, where Bukkit uses a shared thread pool.
   */
  public BukkitTask runTaskAsynchronously(Plugin p, Runnable r) { Thread t = new Thread(r); t.start(); return t::interrupt; }
  public void tick(int ticks) {
    while (ticks-- > 0) for (var t : new ArrayList<>(tasks)) if (!t.done && --t.wait < 0) {
      t.run();
      t.wait = t.period - 1;
      t.done |= t.period == 0;
    }
  }
}
