/*
 * Plugin entry point for Miner's Expansion. onEnable sets up metrics and an update check, writes
 * config defaults, registers recipes, starts the cooldown ticker, and registers the listeners and
 * the miner command. The gamble command takes five diamonds from the player's hand and opens a
 * slot-machine inventory. shuffle fills its middle row from a shared prize array, and spin
 * advances that row on a per-tick task that slows until it stops, then pays out the stack in the
 * centre slot. Open slot inventories are kept in invs so onClick can cancel clicks in them, and
 * itemIndex carries the reel position across all spins.
 */
package me.ralberex.minerexpansion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.logging.Logger;

import me.kodysimpson.simpapi.colors.ColorTranslator;
import me.ralberex.minerexpansion.ItemsManager.cooldowns;
import me.ralberex.minerexpansion.ItemsManager.items;
import me.ralberex.minerexpansion.commands.CommandManager;
import me.ralberex.minerexpansion.mobs.entitydeathdrops;
import me.ralberex.minerexpansion.mobs.piglinboss;
import me.ralberex.minerexpansion.mobs.skeletonboss;
import me.ralberex.minerexpansion.mobs.slimeboss;
import me.ralberex.minerexpansion.mobs.zombieboss;
import me.ralberex.minerexpansion.ultis.JoinLeaveListener;
import me.ralberex.minerexpansion.ultis.UpdateChecker;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.jetbrains.annotations.NotNull;

public final class Main extends JavaPlugin implements Listener {
    /**
     * Seconds left per player UUID. gamble sets an entry to mastercd, and the task from
     * runablerunner counts it down once a second.
     */
    public HashMap<UUID, Integer> cdtime = new HashMap<>();
    /**
     * Cooldown length in seconds, because the countdown task runs every 20 ticks.
     */
    public int mastercd = 30;
    /**
     * Slot inventories from spin that are still waiting for payout; onClick blocks clicks only
     * while an inventory is in this list.
     */
    List<Inventory> invs = new ArrayList<>();

    /**
     * Prize ring shared by every instance and built on the first shuffle; its length (13) is the
     * modulus for every reel position.
     */
    public static ItemStack[] contents;

    /**
     * Reel offset shared by every spin and never reset: slot s shows contents[(s + itemIndex) %
     * contents.length].
     */
    private int itemIndex = 0;

    @Override
    public void onEnable() {

        Logger logger = this.getLogger();
        int pluginId = 12496;
        new Metrics(this, pluginId);
        // The check reports back through a callback and only logs whether the running version
        // matches the fetched one, ignoring case.
        new UpdateChecker(this, 95350).getVersion(version -> {
            if (this.getDescription().getVersion().equalsIgnoreCase(version)) {
                logger.info("There is not a new update available.");
            } else {
                logger.info("There is a new update available.");
            }
        });


        this.getConfig().options().header("Settings for Miner's Expansion");

        // These defaults describe the shovel recipe as three shape rows plus KEY:MATERIAL
        // ingredient entries. Bukkit's getString falls back to registered defaults when the saved
        // file lacks a path, so recipeShovel finds them even on first start.
        this.getConfig().addDefault("shovel recipe.top", " O ");
        this.getConfig().addDefault("shovel recipe.middle", " O ");
        this.getConfig().addDefault("shovel recipe.bottom", " D ");

        List<String> shovelingredients = new ArrayList<>();

        shovelingredients.add("O:DEAD_BUSH");
        shovelingredients.add("D:NETHERITE_INGOT");

        this.getConfig().addDefault("shovel ingredients", shovelingredients);
        this.getConfig().addDefault("shovel", "NETHERITE_SHOVEL");
        this.getConfig().addDefault("------------------------------------------------------------------------------------------------------------------------", "#");

        recipeFurnace();
        recipeShovel();

        loadConfig();
        // Starts the repeating cooldown countdown once per enable.
        runablerunner();

        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
        items.init();

        getServer().getPluginManager().registerEvents(new piglinboss(this), this);
        getServer().getPluginManager().registerEvents(new slimeboss(this), this);
        getServer().getPluginManager().registerEvents(new entitydeathdrops(), this);
        getServer().getPluginManager().registerEvents(new zombieboss(this), this);
        getServer().getPluginManager().registerEvents(new skeletonboss(this), this);
        getServer().getPluginManager().registerEvents(this, this);
        getServer().getPluginManager().registerEvents(new JoinLeaveListener(), this);
        getServer().getPluginManager().registerEvents(new cooldowns(), this);

        // requireNonNull makes enabling fail with an exception if the miner command isn't declared
        // for this plugin.
        Objects.requireNonNull(this.getCommand("miner")).setExecutor(new CommandManager());
        getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "Miner's Expansion has been loaded and enabled!");

        NamespacedKey netheriteshieldkey = new NamespacedKey(this, "netheriteshield");
        ShapedRecipe netheriteshieldrecipe = new ShapedRecipe(netheriteshieldkey, items.Netheriteshield);
        NamespacedKey tridentkey = new NamespacedKey(this, "trident");
        ShapedRecipe tridentrecipe = new ShapedRecipe(tridentkey, items.Trident);
        NamespacedKey nametagkey = new NamespacedKey(this, "nametag");
        ShapedRecipe nametagrecipe = new ShapedRecipe(nametagkey, items.Nametag);
        NamespacedKey bellkey = new NamespacedKey(this, "bell");
        ShapedRecipe bellrecipe = new ShapedRecipe(bellkey, items.Bell);

        // Letters in each shape are mapped by the setIngredient calls that follow, and a space is
        // an empty grid cell.
        bellrecipe.shape("SSS", " G ", "GGG");
        bellrecipe.setIngredient('G', Material.GOLD_INGOT);
        bellrecipe.setIngredient('S', Material.STICK);
        Bukkit.addRecipe(bellrecipe);

        nametagrecipe.shape(" PS", "PPP", "PP ");
        nametagrecipe.setIngredient('P', Material.PAPER);
        nametagrecipe.setIngredient('S', Material.STRING);
        Bukkit.addRecipe(nametagrecipe);

        tridentrecipe.shape("D D", "DND", " N ");
        tridentrecipe.setIngredient('D', Material.DIAMOND);
        tridentrecipe.setIngredient('N', Material.NETHERITE_SCRAP);
        Bukkit.addRecipe(tridentrecipe);

        // Only the middle row holds ingredients: the ingot in the left cell and the shield beside
        // it.
        netheriteshieldrecipe.shape("   ", "PG ", "   ");
        netheriteshieldrecipe.setIngredient('P', Material.NETHERITE_INGOT);
        netheriteshieldrecipe.setIngredient('G', Material.SHIELD);
        Bukkit.addRecipe(netheriteshieldrecipe);
    }


    private void recipeFurnace() {
        ItemStack result = new ItemStack(Material.LEATHER);
        // Smelting rotten flesh gives one leather and 3 experience.
        FurnaceRecipe recipe = new FurnaceRecipe(result, Material.ROTTEN_FLESH);

        recipe.setExperience(3);
        getServer().addRecipe(recipe);
    }

    private void recipeShovel() {
        // Material.valueOf throws IllegalArgumentException if the configured name isn't an exact
        // Material constant, which aborts onEnable before any listener is registered.
        ShapedRecipe recipe = new ShapedRecipe(new NamespacedKey(this, "shovel"), new ItemStack(Material.valueOf(getConfig().getString("shovel"))));
        // Each ingredient entry gives its first character as the key and everything from index 2
        // on as the material, so "O:DEAD_BUSH" binds 'O' to DEAD_BUSH and the colon is skipped
        // unread.
        recipe.shape(getConfig().getString("shovel recipe.top"), getConfig().getString("shovel recipe.middle"), getConfig().getString("shovel recipe.bottom"));
        // key:MATERIAL
        for (String ingredient : getConfig().getStringList("shovel ingredients"))
            recipe.setIngredient(ingredient.charAt(0), Material.valueOf(ingredient.substring(2)));
        getServer().addRecipe(recipe);
    }

    /**
     * Copies the in-memory defaults into the config and writes it to disk, so new default keys are
     * added to an existing file.
     */
    public void loadConfig() {
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    @Override
    public void onDisable() {
    }

    /**
     * Schedules a countdown that starts on the first tick and repeats every 20 ticks (about once a
     * second) while the plugin is enabled.
     */
    public void runablerunner() {

        new BukkitRunnable() {

            @Override
            public void run() {

                if (cdtime.isEmpty()) {
                    return;
                }

                // iterator so expired entries can be removed while looping
                Iterator<UUID> iterator = cdtime.keySet().iterator();
                while (iterator.hasNext()) {
                    UUID uuid = iterator.next();

                    int timeleft = cdtime.get(uuid);

                    // An entry is dropped one run after it reaches 0: with mastercd 30 it reads
                    // 30, 29, ..., 1, 0 over 30 runs and is removed on the 31st.
                    if (timeleft <= 0) {
                        iterator.remove();
                        continue;
                    }

                    // A put on a key that is already present is not a structural change to the
                    // HashMap, so the iterator stays valid.
                    cdtime.put(uuid, timeleft - 1);

                }
            }
        }.runTaskTimer(this, 0, 20);

    }
    /**
     * Bukkit calls this for this plugin's commands that have no executor of their own. Only the
     * gamble label is handled, and returning false for anything else lets Bukkit show the
     * command's usage.
     */
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, String label, String[] args) {
        if(label.equalsIgnoreCase("gamble")) {
            if(!(sender instanceof Player)) {
                //is console
                sender.sendMessage("No gambling for the console :(");
                return true;
            }
            Player p = (Player) sender;
            ItemStack fee = new ItemStack(Material.DIAMOND);
            fee.setAmount(5);
            // isSimilar compares type and meta but not amount, so the amount is checked
            // separately, and renamed or enchanted diamonds don't count.
            if(!p.getInventory().getItemInMainHand().isSimilar(fee) || p.getInventory().getItemInMainHand().getAmount() < 5) {
                p.sendMessage(ColorTranslator.translateColorCodes("&cYou need 5 diamonds to play!"));
                return true;
            }
            cdtime.put(p.getUniqueId(), mastercd);
            spin(p);
            p.sendMessage(ColorTranslator.translateColorCodes("&fThank you for playing come again! <3"));
            // The fee is taken after spin has opened the reel: 7 diamonds leave 2, and exactly 5
            // clears the hand to air.
            if(p.getItemInHand().getAmount() > 5) {
                p.getItemInHand().setAmount(p.getItemInHand().getAmount()-5);
            }
            else {
                p.setItemInHand(new ItemStack(Material.AIR));
            }
            return true;
        }

        return false;
    }
    
    /**
     * Advances itemIndex by a random 0 to 12 steps, redrawing slots 9–17 on each step. It then
     * puts a hopper named with a gray bar in slot 4 as the pointer above slot 13.
     */
    public void shuffle(Inventory inv) {
        if (contents == null) {
            contents = new ItemStack[] {
                    new ItemStack(Material.COARSE_DIRT, 32),
                    new ItemStack(Material.DIAMOND, 3),
                    new ItemStack(Material.NETHERITE_SCRAP, 2),
                    new ItemStack(Material.GOLDEN_APPLE, 1),
                    new ItemStack(Material.IRON_HORSE_ARMOR, 1),
                    new ItemStack(Material.DIAMOND, 3),
                    new ItemStack(Material.WITHER_SKELETON_SKULL, 1),
                    new ItemStack(Material.ENCHANTED_GOLDEN_APPLE, 1),
                    new ItemStack(Material.WHEAT, 24),
                    new ItemStack(Material.EXPERIENCE_BOTTLE, 12),
                    new ItemStack(Material.STONE, 12),
                    new ItemStack(Material.QUARTZ, 16),
                    new ItemStack(Material.COOKED_BEEF, 15)
            };
        }
        // If startingIndex is 0 the loop body never runs, and slots 9–17 stay empty until spin's
        // first tick draws them.
        int startingIndex = ThreadLocalRandom.current().nextInt(contents.length);
        for (int index = 0; index < startingIndex; index++) {
            for (int itemstacks = 9; itemstacks < 18; itemstacks++)
                inv.setItem(itemstacks, contents[(itemstacks + itemIndex) % contents.length]); // use itemIndex and increment
            itemIndex++;
        }
        ItemStack item = new ItemStack(Material.HOPPER);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.DARK_GRAY+"|");
        item.setItemMeta(meta);
        inv.setItem(4, item);
    }

    /**
     * Opens a 27-slot (three-row) reel, animates it until it stops, then schedules the payout. The
     * inventory joins invs before it opens, so clicks are blocked from the start.
     */
    public void spin(Player player) {
        Inventory inv = Bukkit.createInventory(null, 27, ColorTranslator.translateColorCodes("&l&cB&6i&eg&a W&9i&5n&dn&ce&6r S&el&ao&9t&5s"));
        shuffle(inv);

        invs.add(inv);
        player.openInventory(inv);

        Random r = new Random();
        // Uniform in [7, 15). The reel stops after about 10*seconds ticks, which is seconds/2 real
        // seconds; for example, seconds = 10 stops after about 100 ticks, or 5 s.
        double seconds = 7 + 8 * r.nextDouble();

        new BukkitRunnable() {
            // delay grows by 1/(20*seconds) each tick, and ticks counts the ticks since the last
            // step, so the gap between steps widens as delay*10 rises from near 0 to 5.
            double delay = 0;
            int ticks = 0;
            boolean done = false;

            @Override
            public void run() {
                if (done)
                    return;
                ticks++;
                delay += 1 / (20.0*seconds);
                // With seconds = 10, delay rises 0.005 per tick. Early on every tick steps the
                // reel; at delay 0.3 a step needs ticks above 3, so 4 ticks; near the end it needs
                // above 5, about one step per 6 ticks.
                if (ticks > delay * 10) {
                    ticks = 0;
                    for (int itemstacks = 9; itemstacks < 18; itemstacks++) {
                        inv.setItem(itemstacks, contents[(itemstacks + itemIndex) % contents.length]);
                    }
                    itemIndex++;
                    // The stop is checked only right after a step, so the row shown at that moment
                    // is final; done also makes any later run return at once.
                    if (delay >= 0.5) {
                        done = true;
                        // The prize is read from slot 13 only after the reel stops and 50 more
                        // ticks have passed. Slot 13 is the middle of the 9–17 row, below the
                        // hopper marker in slot 4. A player who left gets it once back.
                        new BukkitRunnable() {

                            @Override
                            public void run() {
                                invs.remove(inv);
                                // Looking the player up by UUID, instead of using the captured
                                // Player, finds a player who has rejoined. Returning without
                                // cancel keeps this task retrying every 20 ticks.
                                Player p = getServer().getPlayer(player.getUniqueId());
                                if (p == null)
                                    return;
                                ItemStack item = inv.getItem(13);
                                assert item != null;
                                p.getInventory().addItem(item);
                                p.updateInventory();
                                player.closeInventory();
                                cancel();
                            }
                        }.runTaskTimer(getPlugin(Main.class), 50, 20);
                        cancel();
                    }
                }
            }
        }.runTaskTimer(getPlugin(Main.class), 0, 1);
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        // Only clicks in slot inventories opened by spin are blocked, so the reel can't be looted.
        if (!invs.contains(event.getInventory()))
            return;
        // getInventory() is the top inventory of the view, so clicks in the player's own inventory
        // are also cancelled while the reel is open.
        event.setCancelled(true);
    }
}
