/*
 * Skeleton boss: the class name, minus boss, selects SKELETON as the type.
 */
package me.ralberex.minerexpansion.mobs;

import me.ralberex.minerexpansion.Main;

public class skeletonboss extends boss {
    public skeletonboss(Main plugin) {
        super(plugin, "&7Skeleton Boss");
    }
}
