// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.projectiles.ProjectileSource;

public class Arrow extends Projectile {
    public Arrow(World world, Location location, ProjectileSource shooter) {
        super("Arrow", world, location, shooter);
    }
}
