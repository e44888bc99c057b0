// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Bukkit;

public class PlayerInventory {
    private final ItemStack[] items = new ItemStack[36];

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    /**
     * Returns nothing; Bukkit returns the leftovers.
     */
    public void addItem(ItemStack item) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) {
                items[i] = item;
                Bukkit.getServer().out.println("Player received " + item + " in slot " + i);
                return;
            }
        }
    }
}
