/*
 * Zombie boss: the class name, minus boss, selects ZOMBIE as the type.
 */
package me.ralberex.minerexpansion.mobs;

import me.ralberex.minerexpansion.Main;

public class zombieboss extends boss {
    public zombieboss(Main plugin) {
        super(plugin, "&2Zombie Boss");
    }
}
