/*
 * Acts as the plugin's entry class. On enable, it writes the default configuration and registers
 * the arrow listener. It also handles the icebow and flamebow commands by giving a player a bow
 * with a colored display name and lore. The listener recognizes a special bow only by its display
 * name, so the names set here must stay identical to the ones it compares.
 */
package me.pelvenor.cbow;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class commands extends JavaPlugin {

    public void onEnable(){
        Bukkit.getServer().getLogger().info("The custom bow plugin is enabled!");
        // Copying the defaults before saving writes the bundled default values into the config
        // file on disk.
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();
        // Registering against this plugin ties the hit handlers to this plugin's lifecycle.
        Bukkit.getServer().getPluginManager().registerEvents(new cbow(), this);
    }

    @Override
    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
        // Senders other than players are rejected, because the bow must go into a player
        // inventory. Returning true stops Bukkit from printing the command's usage text.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only players can use this command!");
            return true;
        }

        // Aliases resolve to the command's registered name, which is compared here without regard
        // to case.
        if(cmd.getName().equalsIgnoreCase("icebow")) {
            // bow.ice only governs receiving the bow. Firing it for effect also requires
            // shoot.ice.
            if(sender.hasPermission("bow.ice")) {
                sender.sendMessage(ChatColor.BLUE + "U have recieved your IceBow");
                ItemStack icebow = new ItemStack(Material.BOW, 1);
                ItemMeta icemeta = icebow.getItemMeta();
                icemeta.setDisplayName(ChatColor.BLUE + "IceBow");
                List<String> icelore = new ArrayList<String>();
                icelore.add(ChatColor.AQUA + "Shoot a arrow");
                icelore.add(ChatColor.AQUA + "to freeze your");
                icelore.add(ChatColor.AQUA + "enemy's!");
                icemeta.setLore(icelore);
                Player p = (Player) sender;
                PlayerInventory pi = p.getInventory();
                // getItemMeta returns a copy, so the edited name and lore take effect on the stack
                // only once they are set back.
                icebow.setItemMeta(icemeta);
                pi.addItem(icebow);
                return true;
            }else {
                // After a denial, control falls through to the flamebow check. That check cannot
                // match the same command, so the method ends at the final return.
                sender.sendMessage("You dont have the permissions to do this!");
            }
        }
        if(cmd.getName().equalsIgnoreCase("flamebow")) {
            if(sender.hasPermission("bow.flame")) {
                sender.sendMessage(ChatColor.RED + "U have recieved your FlameBow");
                ItemStack flamebow = new ItemStack(Material.BOW, 1);
                ItemMeta flamemeta = flamebow.getItemMeta();
                // This must stay the red color code followed by "FlameBow", which is what the
                // flame handler compares against.
                flamemeta.setDisplayName(ChatColor.RED + "FlameBow");
                List<String> flamelore = new ArrayList<String>();
                flamelore.add(ChatColor.DARK_RED + "Shoot a arrow");
                flamelore.add(ChatColor.DARK_RED + "to burn your");
                flamelore.add(ChatColor.DARK_RED + "enemy's!");
                flamemeta.setLore(flamelore);
                Player p = (Player) sender;
                PlayerInventory pi = p.getInventory();
                flamebow.setItemMeta(flamemeta);
                pi.addItem(flamebow);
                return true;
            }else {
                sender.sendMessage("You dont have the permissions to do this!");
            }
        }

        // Denied requests and unrecognized command names also return true, so no usage message is
        // shown.
        return true;
    }
}
