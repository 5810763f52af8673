/*
 * Tests start the plugin inside the Server class from stubs, each in a fresh temporary folder,
 * then drive it with joins, commands, spawn and death events and ticks. Results come from
 * collected messages, recorded recipes and config.yml.
 */
package me.ralberex.minerexpansion;

import static org.junit.jupiter.api.Assertions.*;

import java.net.*;
import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.inventory.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

class MainTest {
  @TempDir Path dir;
  Server server;

  @BeforeEach
  void enable() throws Exception {
    // The new Server replaces Bukkit's static one and starts with empty messages, so each enable
    // call restarts the plugin from the files in dir.
    server = new Server();
    server.enable(dir.toFile());
  }

  Path config() { return dir.resolve("MinerExpansion/config.yml"); }

  void said(String regex) throws Exception {
    // Polls every 50 ms, failing after 99 tries (about five seconds), until the printed list, such
    // as [a, b], contains a match; update checks finish on another thread.
    for (int i = 0; !server.messages.toString().matches(".*" + regex + ".*"); i++, Thread.sleep(50)) assertTrue(i < 99, regex);
  }

  @Test
  void updateCheck() throws Exception {
    var answer = dir.resolve("resource=95350");
    // Maps each https URL to the file in dir named by its query, here resource=95350; the JVM lets
    // this factory be set only once.
    URL.setURLStreamHandlerFactory(p -> !p.equals("https") ? null : new URLStreamHandler() {
      protected URLConnection openConnection(URL u) throws java.io.IOException { return new URL("file:" + dir + "/" + u.getQuery()).openConnection(); }
    });
    Files.writeString(answer, "1.0");
    enable();
    said("There is not a new update");
    Files.writeString(answer, "2.0");
    enable();
    said("There is a new update");
    Files.delete(answer);
    enable();
    said("Unable to check for updates: " + answer);
  }

  @Test
  void startAndRecipes() throws Exception {
    said("§aMiner's Expansion has been loaded and enabled!");
    assertTrue(Files.exists(dir.resolve("bStats/config.yml")) && Files.readString(config()).startsWith("# Settings for Miner's Expansion\nshovel recipe:"));
    // Recipes print in insertion order: shaped ones as key, result, rows joined by | and
    // letter-sorted ingredients, the furnace one as input, result and experience.
    assertEquals("[ROTTEN_FLESH LEATHERx1 3.0, shovel NETHERITE_SHOVELx1  O | O | D  {D=NETHERITE_INGOT, O=DEAD_BUSH}, bell BELLx1 SSS| G |GGG {G=GOLD_INGOT, S=STICK},"
      + " nametag NAME_TAGx1  PS|PPP|PP  {P=PAPER, S=STRING}, trident TRIDENTx1 D D|DND| N  {D=DIAMOND, N=NETHERITE_SCRAP},"
      + " netheriteshield SHIELDx1 §8Netherite Shield    |PG |    {G=SHIELD, P=NETHERITE_INGOT}]", server.recipes + "");
    Files.writeString(config(), Files.readString(config()).replace("NETHERITE_SHOVEL", "TRIDENT").replace("D:NETHERITE_INGOT", "D:STICK"));
    enable();
    assertTrue(server.recipes.toString().contains("shovel TRIDENTx1  O | O | D  {D=STICK, O=DEAD_BUSH}"));
  }

  @Test
  void gamble() throws Exception {
    var p = new Player("Alex");
    var inv = p.getInventory();
    server.join(p);
    inv.setItem(0, new ItemStack(Material.DIAMOND, 4));
    server.command(p, "/gamble");
    server.command(server, "gamble");
    assertTrue(p.open == null && inv.getItem(0).getAmount() == 4);
    inv.setItem(0, new ItemStack(Material.DIAMOND, 10));
    server.command(p, "/gamble");
    server.command(p, "/gamble");
    var reel = p.open;
    assertTrue(reel.items.length == 27 && inv.getItem(0).getAmount() == 5 && server.call(new org.bukkit.event.inventory.InventoryClickEvent(reel)).cancelled);
    // 300 ticks, 15 seconds at 20 a second, must close the reel and leave its middle slot's item
    // in the player's slot 1.
    server.tick(300);
    assertTrue(p.open == null && (inv.getItem(1) + "").equals(reel.getItem(13) + ""));
    // 700 ticks in all, 35 seconds, should outlast the 30 second wait, so this third call pays
    // again.
    server.tick(400);
    server.command(p, "/gamble");
    assertTrue(p.open != null && p.messages.toString().matches(".*need 5 diamonds.*Thank.*Wait 30 seconds.*Thank.*"));
    said("No gambling for the console");
  }

  @Test
  void bosses() {
    for (var type : EntityType.values()) {
      int bosses = 0;
      for (int i = 0; i < 1000; i++) {
        var e = server.call(new CreatureSpawnEvent(new LivingEntity(type))).getEntity();
        var death = server.call(new EntityDeathEvent(e));
        var got = e.customName + e.customNameVisible + e.health + e.maxHealth + death.droppedExp + death.drops;
        // The expected drop is picked by ordinal, so it follows EntityType's declared order
        // PIGLIN, SLIME, ZOMBIE, SKELETON.
        if (e.hasMetadata("boss") && ++bosses > 0) assertTrue(got.matches("§.\\w+ Bosstrue100.0100.0100\\[" + "NETHERITE_SCRAPx2 SLIME_BALLx16 DIAMONDx5 NETHERITE_INGOTx1".split(" ")[type.ordinal()] + "]"), got);
        else assertEquals("nullfalse0.00.00[]", got);
      }
      // At 0.02 per spawn, 1000 spawns average 20 bosses; none at all has odds of 0.98^1000, about
      // 2 in a billion.
      assertTrue(bosses > 0 && bosses < 100);
    }
  }

  @Test
  void joinLeaveAndMiner() throws Exception {
    var alex = new Player("Alex");
    server.join(alex);
    server.join(new Player("Sam"));
    server.quit(alex);
    server.join(alex);
    said("#1.*Sam.*#2.*§lAlex§c has left the server., §eWelcomed back §d§lAlex§e!]");
    // Raising the stored count to 41 and reloading should make Bob, the next new player, #42,
    // showing that the count is read back after reload.
    Files.writeString(config(), Files.readString(config()).replace("Unique: 2", "Unique: 41"));
    server.command(server, "miner reload");
    server.join(new Player("Bob"));
    server.command(server, "miner");
    said("Config reloaded!.*#42.*Miner's Expansion v1.0: /miner reload, /gamble");
  }
}
