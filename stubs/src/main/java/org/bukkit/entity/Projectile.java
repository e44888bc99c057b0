// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.projectiles.ProjectileSource;

/**
 * Bukkit's Projectile is an interface.
 */
public class Projectile extends Entity {
    private final ProjectileSource shooter;

    public Projectile(String name, World world, Location location, ProjectileSource shooter) {
        super(name, world, location);
        this.shooter = shooter;
    }

    public ProjectileSource getShooter() {
        return shooter;
    }
}
