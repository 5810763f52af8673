/*
 * Rewards the death of any entity tagged boss with one extra stack and exactly 100 experience,
 * replacing the usual amount; piglins, slimes and zombies get their own stack, and every other
 * type, skeletons included, gets one netherite ingot.
 */
package me.ralberex.minerexpansion.mobs;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class entitydeathdrops implements Listener {
    @EventHandler
    public void onDeath(EntityDeathEvent event) {
        if (!event.getEntity().hasMetadata("boss"))
            return;
        event.getDrops().add(switch (event.getEntityType()) {
            case PIGLIN -> new ItemStack(Material.NETHERITE_SCRAP, 2);
            case SLIME -> new ItemStack(Material.SLIME_BALL, 16);
            case ZOMBIE -> new ItemStack(Material.DIAMOND, 5);
            default -> new ItemStack(Material.NETHERITE_INGOT, 1);
        });
        event.setDroppedExp(100);
    }
}
