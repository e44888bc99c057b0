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
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();
        Bukkit.getServer().getPluginManager().registerEvents(new cbow(), this);
    }

    @Override
    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only players can use this command!");
            return true;
        }

        if(cmd.getName().equalsIgnoreCase("icebow")) {
            if(sender.hasPermission("bow.ice")) {
                sender.sendMessage(ChatColor.BLUE + "U have recieved your IceBow");
                ItemStack icewand = new ItemStack(Material.BOW, 1);
                ItemMeta icemeta = icewand.getItemMeta();
                icemeta.setDisplayName(ChatColor.BLUE + "IceBow");
                List<String> swordlvl1 = new ArrayList<String>();
                swordlvl1.add(ChatColor.AQUA + "Shoot a arrow");
                swordlvl1.add(ChatColor.AQUA + "to freeze your");
                swordlvl1.add(ChatColor.AQUA + "enemy's!");
                icemeta.setLore(swordlvl1);
                Player p = (Player) sender;
                PlayerInventory pi = p.getInventory();
                icewand.setItemMeta(icemeta);
                pi.addItem(new ItemStack(icewand));
                return true;
            }else {
                sender.sendMessage("You dont have the permissions to do this!");
            }
        }
        if(cmd.getName().equalsIgnoreCase("flamebow")) {
            if(sender.hasPermission("bow.flame")) {
                sender.sendMessage(ChatColor.RED + "U have recieved your FlameBow");
                ItemStack flamewand = new ItemStack(Material.BOW, 1);
                ItemMeta flamemeta = flamewand.getItemMeta();
                flamemeta.setDisplayName(ChatColor.RED + "FlameBow");
                List<String> swordlvl3 = new ArrayList<String>();
                swordlvl3.add(ChatColor.DARK_RED + "Shoot a arrow");
                swordlvl3.add(ChatColor.DARK_RED + "to burn your");
                swordlvl3.add(ChatColor.DARK_RED + "enemy's!");
                flamemeta.setLore(swordlvl3);
                Player p = (Player) sender;
                PlayerInventory pi = p.getInventory();
                flamewand.setItemMeta(flamemeta);
                pi.addItem(new ItemStack(flamewand));
                return true;
            }else {
                sender.sendMessage("You dont have the permissions to do this!");
            }
        }

        return true;
    }
}
