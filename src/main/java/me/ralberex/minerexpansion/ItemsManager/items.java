/*
 * Holds four shared item stacks that stay null until init runs; init builds them, and only the
 * shield gets a display name, while the trident, name tag and bell stay plain single items.
 */
package me.ralberex.minerexpansion.ItemsManager;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class items {
    public static ItemStack Netheriteshield, Trident, Nametag, Bell;

    public static void init() {
        Netheriteshield = new ItemStack(Material.SHIELD);
        ItemMeta meta = Netheriteshield.getItemMeta();
        meta.setDisplayName(ChatColor.DARK_GRAY + "Netherite Shield");
        Netheriteshield.setItemMeta(meta);
        Trident = new ItemStack(Material.TRIDENT);
        Nametag = new ItemStack(Material.NAME_TAG);
        Bell = new ItemStack(Material.BELL);
    }
}
