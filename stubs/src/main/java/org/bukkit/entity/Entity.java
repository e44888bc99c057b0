// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    private final String name;
    private final World world;
    private final Location location;
    private int fireTicks;

    public Entity(String name, World world, Location location) {
        this.name = name;
        this.world = world;
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return world;
    }

    public void setFireTicks(int ticks) {
        fireTicks = ticks;
    }

    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> near = new ArrayList<>();
        for (Entity e : world.entities) {
            Location l = e.location;
            // Compares positions only, not bounding boxes as Bukkit does.
            if (e != this && Math.abs(l.x - location.x) <= x && Math.abs(l.y - location.y) <= y && Math.abs(l.z - location.z) <= z) {
                near.add(e);
            }
        }
        return near;
    }

    public String toString() {
        return name + " at " + location + ", fire ticks " + fireTicks;
    }
}
