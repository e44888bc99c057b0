// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.projectiles.ProjectileSource;

/**
 * Bukkit's Arrow is an interface, not a class.
 */
public class Arrow extends Projectile {
    private final ItemStack weapon;

    public Arrow(World world, Location location, ProjectileSource shooter, ItemStack weapon) {
        super("Arrow", world, location, shooter);
        this.weapon = weapon;
    }

    public ItemStack getWeapon() {
        return weapon;
    }
}
