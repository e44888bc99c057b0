// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
    private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);

    public LivingEntity(String name, World world, Location location) {
        super(name, world, location);
    }

    /**
     * Returns nothing; Bukkit's returns a boolean.
     */
    public void addPotionEffect(PotionEffect effect) {
        effects.put(effect.type, effect);
    }

    public String toString() {
        return super.toString() + ", effects " + effects.values();
    }
}
