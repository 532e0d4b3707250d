/*
 * Gives a player a full set of armor, clears their armor slots, heals them or reloads the
 * settings, in answer to the armorcraft and medkit commands. onEnable fills in missing config keys
 * from the defaults and saves them, and every reply then reads its text from that config by key.
 * onCommand handles only players. For armorcraft it expects exactly one word and compares it with
 * each option in turn. The returned flag is true only when an action ran; on false Bukkit shows
 * the command's usage message.
 */
package net.dratedex.armorcraft;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin   {

    @Override
    public void onDisable(){

    	System.out.println("[ArmorCraft] Succefully Disabled");

    }

    @Override
    public void onEnable() {

        // Adds any default keys that the saved config lacks, and saveConfig writes them to disk so
        // server owners can edit the Text... messages.
        getConfig().options().copyDefaults(true);

        saveConfig();

    	System.out.println("[ArmorCraft] Succefully Enabled");

    	System.out.println("[ArmorCraft] Was started with Version 3.6");

    	System.out.println("[ArmorCraft] Please Visit us Website www.plugin-site.example!");

    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){

        boolean succeed = false;
    	
    	// The cast is null for the console or a command block, but every use of player sits inside
    	// the instanceof check below.
    	Player player = sender instanceof Player ? (Player) sender : null;
    	
        if (sender instanceof Player) {

        	if (cmd.getName().equalsIgnoreCase("armorcraft")) {

        		// The branches that follow are separate ifs, not else-ifs, but each compares
        		// against a different literal, so at most one runs for a given word.
        		if (args.length == 1) {

        			// A word that matches but lacks its permission leaves succeed false and falls
        			// through to the return, so the player sees only Bukkit's usage text and no
        			// denial message.
        			if ("dia".equals(args[0]) && player.hasPermission("armorcraft.dia")) {

        				player.getInventory().setHelmet(new ItemStack(310, 1));

        				player.getInventory().setChestplate(new ItemStack(311, 1));

        				player.getInventory().setLeggings(new ItemStack(312, 1));

        				player.getInventory().setBoots(new ItemStack(313, 1));
        				
        				 // The text is read from the config on every call, so edits become visible
        				 // after a reload without a restart; a missing key concatenates as the
        				 // word null.
        				 player.sendMessage(ChatColor.BLUE + "[ArmorCraft] " + ChatColor.AQUA + getConfig().getString("Textdia"));

        				 System.out.println("The Player " + player.getDisplayName() + " has now a Diamond Armor");

        				 succeed = true;

        			}


        			// An alias of "dia" that checks the same armorcraft.dia permission and gives
        			// the same items, so the two blocks must be changed together.
        			if ("diamond".equals(args[0]) && player.hasPermission("armorcraft.dia")) {

        				player.getInventory().setHelmet(new ItemStack(310, 1));

        				player.getInventory().setChestplate(new ItemStack(311, 1));

        				player.getInventory().setLeggings(new ItemStack(312, 1));

        				player.getInventory().setBoots(new ItemStack(313, 1));

        				player.sendMessage(ChatColor.BLUE + "[ArmorCraft] " + ChatColor.AQUA + getConfig().getString("Textdia"));

        				System.out.println("The Player " + player.getDisplayName() + " has now a Diamond Armor");

        				 succeed = true;

        			}

        			// Each armor block replaces all four armor slots, overwriting whatever the
        			// player wore, and the items are not returned to the inventory.
        			if ("gold".equals(args[0]) && player.hasPermission("armorcraft.gold")) {

        				player.getInventory().setHelmet(new ItemStack(314, 1));

        				player.getInventory().setChestplate(new ItemStack(315, 1));

        				player.getInventory().setLeggings(new ItemStack(316, 1));

        				player.getInventory().setBoots(new ItemStack(317, 1));

        				player.sendMessage(ChatColor.BLUE + "[ArmorCraft] " + ChatColor.GOLD + getConfig().getString("Textgold"));

        				System.out.println("The Player " + player.getDisplayName() + " has now a Gold Armor");

        				 succeed = true;

        			}

        			if ("iron".equals(args[0]) && player.hasPermission("armorcraft.iron")) {

        				player.getInventory().setHelmet(new ItemStack(306, 1));

        				player.getInventory().setChestplate(new ItemStack(307, 1));

        				player.getInventory().setLeggings(new ItemStack(308, 1));

        				player.getInventory().setBoots(new ItemStack(309, 1));

        				player.sendMessage(ChatColor.BLUE + "[ArmorCraft] " + ChatColor.GRAY + getConfig().getString("Textiron"));

        				System.out.println("The Player " + player.getDisplayName() + " has now a Iron Armor");

        				 succeed = true;

        			}

        			if ("leather".equals(args[0]) && player.hasPermission("armorcraft.leather")) {

        				player.getInventory().setHelmet(new ItemStack(298, 1));

        				player.getInventory().setChestplate(new ItemStack(299, 1));

        				player.getInventory().setLeggings(new ItemStack(300, 1));

        				player.getInventory().setBoots(new ItemStack(301, 1));
        				
        				 player.sendMessage(ChatColor.BLUE + "[ArmorCraft] " + ChatColor.DARK_GREEN + getConfig().getString("Textleather"));

        				System.out.println("The Player " + player.getDisplayName() + " has now a Leather Armor");

        				 succeed = true;

        			}

        			if ("chain".equals(args[0]) && player.hasPermission("armorcraft.chain")) {

        				player.getInventory().setHelmet(new ItemStack(302, 1));

        				player.getInventory().setChestplate(new ItemStack(303, 1));

        				player.getInventory().setLeggings(new ItemStack(304, 1));

        				player.getInventory().setBoots(new ItemStack(305, 1));

        				System.out.println("The Player " + player.getDisplayName() + " has now a Chain Armor");

        				player.sendMessage(ChatColor.BLUE + "[ArmorCraft] " + ChatColor.DARK_RED + getConfig().getString("Textchain"));

        				 succeed = true;

        			}

        			// Matches the literal word "null", not a missing argument, and puts a stack of
        			// id 0 into every armor slot; the log line reports that the player no longer
        			// has armor.
        			if ("null".equals(args[0]) && player.hasPermission("armorcraft.null")) {

        				player.getInventory().setHelmet(new ItemStack(0, 1));

        				player.getInventory().setChestplate(new ItemStack(0, 1));

        				player.getInventory().setLeggings(new ItemStack(0, 1));

        				player.getInventory().setBoots(new ItemStack(0, 1));

        				System.out.println("The Player " + player.getDisplayName() + " has nolonger an Armor");

        				player.sendMessage(ChatColor.BLUE + "[ArmorCraft] " + ChatColor.DARK_GRAY + getConfig().getString("Textnothing"));

        				 succeed = true;

        			}

        			if ("reload".equals(args[0]) && player.hasPermission("armorcraft.reload")) {

        				// The reload must come before the message below so that the reply already
        				// uses the reloaded Textreload value.
        				reloadConfig();

        				System.out.println("The Player " + player.getDisplayName() + " has reloaded the Config");

        				player.sendMessage(ChatColor.BLUE + "[ArmorCraft] " + ChatColor.RED + getConfig().getString("Textreload"));

        				 succeed = true;

        			}

        			// Needs no permission. It lists only the commands the player may use.
        			if ("help".equals(args[0])) {

        				// Every player can see the header, but each command line below appears
        				// only with the permission its own branch checks.
        				player.sendMessage(ChatColor.YELLOW + "-----------" + ChatColor.RED + "[ArmorCraft Help]" + ChatColor.YELLOW + "-----------");

        				if (player.hasPermission("armorcraft.reload")) player.sendMessage(ChatColor.YELLOW + "/armorcraft reload   to Reload the Config");

        				if (player.hasPermission("armorcraft.dia")) player.sendMessage(ChatColor.YELLOW + "/armorcraft diamond  to give yourself an Diamond Armor");

        				if (player.hasPermission("armorcraft.gold")) player.sendMessage(ChatColor.YELLOW + "/armorcraft gold     to give yourself an Gold Armor");

        				if (player.hasPermission("armorcraft.iron")) player.sendMessage(ChatColor.YELLOW + "/armorcraft iron     to give yourself an Iron Armor");

        				if (player.hasPermission("armorcraft.leather")) player.sendMessage(ChatColor.YELLOW + "/armorcraft leather  to give yourself an Leather Armor");

        				if (player.hasPermission("armorcraft.chain")) player.sendMessage(ChatColor.YELLOW + "/armorcraft chain    to give yourself an Chain Armor");

        				succeed = true;

        			}
        		}

        		else {

        			// Reached for zero words or for two or more; succeed stays false here, so
        			// Bukkit's usage message follows the red hint.
        			if (args.length > 1) {

        				player.sendMessage(ChatColor.RED + "Too Many Arguments use /armorcraft help");

        			}

        			if (args.length < 1) {

        				player.sendMessage(ChatColor.RED + "Not enough Arguments use /armorcraft help");

        			}
        		}
        		// Returning here keeps armorcraft from reaching the medkit branch and the final
        		// return.
        		return succeed;

        	}
        	
        	else if (cmd.getName().equalsIgnoreCase("medkit")) {
    			
        			// Unlike the armorcraft options, a denied medkit gets the configured
        			// TextnoPermission reply; since succeed stays false, Bukkit's usage text
        			// follows it.
        			if (player.hasPermission("armorcraft.medkit")) {
    					
        				// Sets health and food level to the fixed value 20, no matter what they
        				// were before.
        				player.setHealth(20);
    					
        				player.setFoodLevel(20);
    					
        				player.sendMessage(ChatColor.BLUE + "[ArmorCraft] " + ChatColor.RED + getConfig().getString("Textmedkit"));
    					
        				succeed = true;

        			}
    				
        			else {
        				
        				player.sendMessage(ChatColor.RED + getConfig().getString("TextnoPermission"));
    				
        			}
    		}
    	}

        // Reached by medkit and by non-player senders; only a healed player sets succeed.
        return succeed;
    }
}
