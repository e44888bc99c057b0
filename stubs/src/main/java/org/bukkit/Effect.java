// Stand-in for the Bukkit API.
package org.bukkit;

public enum Effect { POTION_BREAK, MOBSPAWNER_FLAMES, DRAGON_BREATH }
