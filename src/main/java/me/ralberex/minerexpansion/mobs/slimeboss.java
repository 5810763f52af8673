/*
 * Slime boss: the class name, minus boss, selects SLIME as the type.
 */
package me.ralberex.minerexpansion.mobs;

import me.ralberex.minerexpansion.Main;

public class slimeboss extends boss {
    public slimeboss(Main plugin) {
        super(plugin, "&aSlime Boss");
    }
}
