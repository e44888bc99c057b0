// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class World {
    public final List<Entity> entities = new ArrayList<>();

    /**
     * Prints the effect instead of showing it.
     */
    public void playEffect(Location location, Effect effect, int data) {
        Bukkit.getServer().out.println("Effect " + effect + " at " + location + ", data " + data);
    }
}
