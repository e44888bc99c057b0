/*
 * Applies area effects when an arrow fired by a player hits something, but only for bows with a
 * particular colored display name. Both handlers receive every ProjectileHitEvent. Each one checks
 * that the shooter is a player, that the launching weapon is a bow whose display name matches its
 * expected name exactly, and that the player has the needed permission. It then plays a visual
 * effect at the arrow and affects the entities around it.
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
 * Holds no state. Because the two expected display names differ, at most one handler acts on any
 * given hit.
 */
public class cbow implements Listener {
    @EventHandler
    public void onIceArrowHit(ProjectileHitEvent e) {
        if (e.getEntity() instanceof Arrow) {
            Arrow arrow = (Arrow) e.getEntity();
            ProjectileSource en = arrow.getShooter();
            if (en instanceof Player) {
                Player p = (Player) en;
            // The launching item must be a plain bow, so an arrow fired from a crossbow ends
            // handling here.
            if (!(arrow.getWeapon().getType() == Material.BOW)) {
                return;
            }
            // The name must be the blue color code followed by the text, exactly as the icebow
            // command sets it, so a bow renamed in an anvil does not match.
            if(!((ChatColor.BLUE + "IceBow").equals(arrow.getWeapon().getItemMeta().getDisplayName()))) {
                return;
            }
                // This firing permission is separate from bow.ice, which only controls receiving
                // the bow.
                if(!(p.hasPermission("shoot.ice"))) {
                    return;
                }
                Projectile pr = e.getEntity();
                if (!(pr instanceof Arrow)) {
                    return;
            }
            Arrow s = (Arrow) pr;
            s.getWorld().playEffect(s.getLocation(), Effect.POTION_BREAK, 250);
            // The search box reaches 10 blocks each way on every axis, so the shooter is affected
            // too if standing that close. Slowness lasts 100 ticks (5 seconds at 20 ticks per
            // second), and amplifier 1 gives level II.
            for(Entity ent : s.getNearbyEntities(10, 10, 10)) {
                // only living entities can receive potion effects
                if (ent instanceof LivingEntity) {
                    ((LivingEntity) ent).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100, 1));
                }
            }
            }
        }
    }

    /**
     * Does the same checks as the ice handler, but with the red FlameBow name and the shoot.flame
     * permission.
     */
    @EventHandler
    public void onFlameArrowHit(ProjectileHitEvent e) {
        if (e.getEntity() instanceof Arrow) {
            Arrow arrow = (Arrow) e.getEntity();
            ProjectileSource en = arrow.getShooter();
            if (en instanceof Player) {
                Player p = (Player) en;
                if (!(arrow.getWeapon().getType() == Material.BOW)) {
                    return;
                }
                if(!((ChatColor.RED + "FlameBow").equals(arrow.getWeapon().getItemMeta().getDisplayName()))) {
                    return;
                }
                if(!(p.hasPermission("shoot.flame"))) {
                   return;
                }
                Projectile pr = e.getEntity();
                if (!(pr instanceof Arrow)) {
                    return;
                }
                Arrow s = (Arrow) pr;
                s.getWorld().playEffect(s.getLocation(), Effect.MOBSPAWNER_FLAMES, 250);
                for(Entity ent : s.getNearbyEntities(10, 10, 10)) {
                    // Every entity in the box is set on fire, not only living ones. The value is
                    // set rather than added, so any entity already burning is reset to 50 ticks
                    // (2.5 seconds).
                    ent.setFireTicks(50);
                }
            }
        }
    }
}
