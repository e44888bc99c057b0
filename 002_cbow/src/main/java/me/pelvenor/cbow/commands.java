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

public class commands extends JavaPlugin { // Extend the Plugin.
    public void onEnable() {
        Bukkit.getServer().getLogger().info("The custom bow plugin is enabled!");
        getConfig().options().copyDefaults(true);
        saveConfig();
        Bukkit.getServer().getPluginManager().registerEvents( new cbow(), this );
    }
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only players can use this command!");
            return true;
        }

        if (cmd.getName().equalsIgnoreCase("custombow") && args.length == 0) {
            sender.sendMessage(ChatColor.DARK_PURPLE + "---===CustomBow help===---");
            sender.sendMessage(ChatColor.DARK_PURPLE + "If anything is wrong with the plugin please let me know at: "+ "https://plugins.example/resources/custombow/" + " ");

        }

        if (cmd.getName().equalsIgnoreCase("icebow")) {
            if (!(sender.hasPermission("bow.ice"))) {
                sender.sendMessage(ChatColor.RED + this.getConfig().getString("NoPermissions"));
                return true;
            }

            sender.sendMessage(ChatColor.BLUE + "U have recieved your IceBow");
            ItemStack icewand = new ItemStack(Material.BOW, 1);
            ItemMeta icemeta = icewand.getItemMeta();
            icemeta.setDisplayName(ChatColor.BLUE+ "IceBow");
            List<String> swordlvl1 = new ArrayList<String>();
            swordlvl1.add(ChatColor.AQUA + "Shoot a arrow");
            swordlvl1.add(ChatColor.AQUA + "to freeze your");
            swordlvl1.add(ChatColor.AQUA + "enemy's!");
            icemeta.setLore(swordlvl1);
            Player p = (Player) sender;
            PlayerInventory pi = p.getInventory();
            icewand.setItemMeta(icemeta);
            pi.addItem(icewand);
            return true;
        }

        if (cmd.getName().equalsIgnoreCase("flamebow")) {
            if (!(sender.hasPermission("bow.flame"))) {
                sender.sendMessage(ChatColor.RED + this.getConfig().getString("NoPermissions"));
                return true;
            }

            sender.sendMessage(ChatColor.RED + "U have recieved your FlameBow");
            ItemStack flamewand = new ItemStack(Material.BOW, 1);
            ItemMeta flamemeta = flamewand.getItemMeta();
            flamemeta.setDisplayName(ChatColor.RED+ "FlameBow");
            List<String> swordlvl3 = new ArrayList<String>();
            swordlvl3.add(ChatColor.DARK_RED + "Shoot a arrow");
            swordlvl3.add(ChatColor.DARK_RED + "to burn your");
            swordlvl3.add(ChatColor.DARK_RED + "enemy's!");
            flamemeta.setLore(swordlvl3);
            Player p = (Player) sender;
            PlayerInventory pi = p.getInventory();
            flamewand.setItemMeta(flamemeta);
            pi.addItem(flamewand);
            return true;
        }

        if (cmd.getName().equalsIgnoreCase("Voidbow")){
            if (!(sender.hasPermission("bow.void"))){
                sender.sendMessage(ChatColor.RED + this.getConfig().getString("NoPermissions"));
                return true;
            }

            sender.sendMessage(ChatColor.DARK_PURPLE + "U have recieved your VoidBow");
            ItemStack voidwand = new ItemStack(Material.BOW, 1);
            ItemMeta voidmeta = voidwand.getItemMeta();
            voidmeta.setDisplayName(ChatColor.DARK_PURPLE+ "VoidBow");
            List<String> swordlvl4 = new ArrayList<String>();
            swordlvl4.add(ChatColor.DARK_GRAY + "Shoot a arrow");
            swordlvl4.add(ChatColor.DARK_GRAY + "To give your enemy's");
            swordlvl4.add(ChatColor.DARK_GRAY + "blindness and slowness!");
            voidmeta.setLore(swordlvl4);
            Player p = (Player) sender;
            PlayerInventory pi = p.getInventory();
            voidwand.setItemMeta(voidmeta);
            pi.addItem(voidwand);
            return true;
        }

        return true;
    }
}
