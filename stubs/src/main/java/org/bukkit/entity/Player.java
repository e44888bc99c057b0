// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.projectiles.ProjectileSource;

public class Player extends LivingEntity implements CommandSender, ProjectileSource {
    public boolean op;
    public int held;
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(World world) {
        super("Player", world, new Location(0, 0, 0));
    }

    public ItemStack getItemInHand() {
        ItemStack item = inventory.getItem(held);
        return item == null ? new ItemStack(Material.AIR, 0) : item;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void sendMessage(String message) {
        Bukkit.getServer().out.println("[Player] " + message);
    }

    /**
     * Permission is just op status, with no permission nodes or defaults as in Bukkit.
     */
    public boolean hasPermission(String name) {
        return op;
    }
}
