/*
 * Turns arrow hits from specially named bows into area effects around the arrow. All three
 * handlers receive every ProjectileHitEvent on their own, so one hit runs all three, and at most
 * one of them gets past its name check. Each handler keeps only arrows that a player shot from a
 * bow, matches the bow's display name, colour code included, against the name its giving command
 * sets, and checks a shoot permission. It then plays a particle effect where the arrow landed and
 * affects entities nearby.
 */
package me.pelvenor.cbow;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;

/**
 * Listener instance registered once in onEnable. It holds no state, so handlers share nothing
 * between hits.
 */
public class cbow implements Listener {
    @EventHandler
    public void onIceArrowHit(final ProjectileHitEvent e) {
        if (e.getEntity() instanceof Arrow){
            Arrow arrow = (Arrow) e.getEntity();
            ProjectileSource shooter = arrow.getShooter();
            if ((shooter instanceof Player)){
                Player p = (Player) shooter;
                //ice
                if (!(arrow.getWeapon().getType() == Material.BOW))
                    return;
                // The match is exact on the coloured display name. A bow renamed to plain IceBow,
                // or given the name in another colour, is ignored.
                if (!(ChatColor.BLUE + "IceBow").equals(arrow.getWeapon().getItemMeta().getDisplayName())) return;
                // This permission is separate from the bow.ice permission needed to obtain the
                // bow, so holding the bow alone does nothing.
                if (!(p.hasPermission("shoot.ice"))) return;

                Projectile projectile = e.getEntity();

                if (!(projectile instanceof Arrow)) return;

                final Arrow shot = (Arrow) projectile;

                shot.getWorld().playEffect(shot.getLocation(), Effect.POTION_BREAK, 250);
                // The arguments are half-extents, giving a 10×10×10 box centred on the arrow. The
                // shooter is affected too if they stand inside it.
                for (Entity target : shot.getNearbyEntities(5,5,5)) {
                    if (target instanceof LivingEntity) {
                        ((LivingEntity) target).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100, 1));
                    }
                }
            }
        }
    }
    @EventHandler
    public void onFlameArrowHit(final ProjectileHitEvent e) {
        if (e.getEntity() instanceof Arrow){
            Arrow arrow = (Arrow) e.getEntity();
            ProjectileSource shooter = arrow.getShooter();
            if ((shooter instanceof Player)){
                Player p = (Player) shooter;
                //flame
                if (!(arrow.getWeapon().getType() == Material.BOW))
                    return;
                if (!(ChatColor.RED + "FlameBow").equals(arrow.getWeapon().getItemMeta().getDisplayName())) return;
                if (!(p.hasPermission("shoot.flame"))) return;

                Projectile projectile = e.getEntity();

                if (!(projectile instanceof Arrow)) return;

                final Arrow shot = (Arrow) projectile;

                shot.getWorld().playEffect(shot.getLocation(), Effect.MOBSPAWNER_FLAMES, 250);
                // No LivingEntity filter here, so every nearby entity is set burning for 50 ticks
                // (2.5 seconds). The box is 6×6×6 blocks.
                for (Entity target : shot.getNearbyEntities(3,3,3)) {
                    target.setFireTicks(50);
                }
            }
        }
    }
    @EventHandler
    public void onVoidArrowHit(final ProjectileHitEvent e) {
        if (e.getEntity() instanceof Arrow){
            Arrow arrow = (Arrow) e.getEntity();
            ProjectileSource shooter = arrow.getShooter();
            if ((shooter instanceof Player)){
                Player p = (Player) shooter;
                //void
                if (!(arrow.getWeapon().getType() == Material.BOW))
                    return;
                if (!(ChatColor.DARK_PURPLE + "VoidBow").equals(arrow.getWeapon().getItemMeta().getDisplayName())) return;
                if (!(p.hasPermission("shoot.void"))) return;

                Projectile projectile = e.getEntity();

                if (!(projectile instanceof Arrow)) return;

                final Arrow shot = (Arrow) projectile;

                shot.getWorld().playEffect(shot.getLocation(), Effect.DRAGON_BREATH, 100);
                // 12×12×12 box, the widest of the three bows. Each living entity gets level II
                // Slowness and Blindness for 50 ticks each.
                for (Entity target : shot.getNearbyEntities(6,6,6)) {
                    if (target instanceof LivingEntity) {
                        ((LivingEntity) target).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 50, 1));
                        ((LivingEntity) target).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 50, 1));
                    }
                }
            }
        }
    }
}
