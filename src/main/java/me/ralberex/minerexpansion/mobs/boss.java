/*
 * Base listener for boss mobs: a subclass gives the name and, through its class name, the entity
 * type. About one spawn in fifty of that type is renamed, set to 100 health and tagged boss, and
 * entitydeathdrops reads that tag.
 */
package me.ralberex.minerexpansion.mobs;

import me.kodysimpson.simpapi.colors.ColorTranslator;
import me.ralberex.minerexpansion.Main;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.metadata.FixedMetadataValue;

// piglinboss is for PIGLIN, and so on.
public class boss implements Listener {
    /**
     * Resolved from the runtime class, so a subclass whose name lacks a matching EntityType
     * constant fails with IllegalArgumentException when constructed.
     */
    final EntityType type = EntityType.valueOf(getClass().getSimpleName().replace("boss", "").toUpperCase());
    final Main plugin;
    final String name;

    public boss(Main plugin, String name) {
        this.plugin = plugin;
        this.name = ColorTranslator.translateColorCodes(name);
    }

    @EventHandler
    public void onSpawn(CreatureSpawnEvent event) {
        // one in 50 becomes a boss
        if (event.getEntityType() != type || Math.random() >= 0.02)
            return;
        LivingEntity entity = event.getEntity();
        entity.setCustomName(name);
        entity.setCustomNameVisible(true);
        // Raised first, since health may not exceed the current maximum.
        entity.setMaxHealth(100);
        entity.setHealth(100);
        entity.setMetadata("boss", new FixedMetadataValue(plugin, true));
    }
}
