/*
 * Piglin boss: the class name, minus boss, selects PIGLIN as the type.
 */
package me.ralberex.minerexpansion.mobs;

import me.ralberex.minerexpansion.Main;

public class piglinboss extends boss {
    public piglinboss(Main plugin) {
        super(plugin, "&6Piglin Boss");
    }
}
