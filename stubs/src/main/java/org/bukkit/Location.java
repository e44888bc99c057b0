// Stand-in for the Bukkit API.
package org.bukkit;

public class Location {
    public final double x, y, z;

    /**
     * Takes no world, unlike Bukkit's Location.
     */
    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public String toString() {
        return x + " " + y + " " + z;
    }
}
