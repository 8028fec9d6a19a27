/*
 * Handles player commands for a Bukkit server. onEnable copies the config defaults and saves the
 * file. onCommand turns away senders that are not players, then runs the first branch whose
 * permission and label both match. The branches show plugin info or a command list, heal or feed
 * the sender, open crafting or enchanting views, switch game mode or flight, set another online
 * player on fire, or launch a firework.
 */
package com.drateza.info;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public final Logger logger = Logger.getLogger("DCommands"); 
	
	@Override
	public void onEnable() {
		// With copyDefaults(true), any keys missing from the config file are filled from the
		// bundled defaults, and saveConfig writes the merged result, so the file exists after the
		// first enable.
		this.getConfig().options().copyDefaults(true);
		saveConfig();
	}

	@Override
	public void onDisable() {
		
	}

	/**
	 * Returns true on every path except /fire with a wrong argument count, where false makes
	 * Bukkit print the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		// Console and command-block senders stop here, so every branch below can cast the sender
		// to Player.
		if (!(sender instanceof Player)){
			sender.sendMessage("Only players can use this command.");
			return true;
		}
		Player player = (Player) sender;
		// Permission is tested before the label, so a player lacking a permission drops through to
		// the later branches and nothing happens.
		if((player.hasPermission("dcommands.help")) && commandLabel.equalsIgnoreCase("dcmd")){
			player.sendMessage(ChatColor.DARK_GRAY + "[DCommands] " + ChatColor.WHITE + "Name: DCommands");
			player.sendMessage(ChatColor.DARK_GRAY + "[DCommands] " + ChatColor.WHITE + "Author: Plugin Maker (a.k.a ExampleDev)");
			player.sendMessage(ChatColor.DARK_GRAY + "[DCommands] " + ChatColor.WHITE + "Version: 0.5");
			player.sendMessage(ChatColor.DARK_GRAY + "[DCommands] " + ChatColor.DARK_RED + "Commands: /dcommands");
		} else if ((player.hasPermission("dcommands.commands")) && commandLabel.equalsIgnoreCase("dcommands")){
			player.sendMessage(ChatColor.WHITE + "-- Command List --");
			player.sendMessage(ChatColor.WHITE + "/healme: Heals yourself.");
			player.sendMessage(ChatColor.WHITE + "/feedme: Feeds yourself.");
			player.sendMessage(ChatColor.WHITE + "/workbench: Workbench table Interface.");
			player.sendMessage(ChatColor.WHITE + "/enchant: Enchantment table Interface.");
			player.sendMessage(ChatColor.WHITE + "/gamemode: Change gamemode from survival to creative or vice versa");
			player.sendMessage(ChatColor.WHITE + "/fly: Let's you fly like a pixel bird");
			player.sendMessage(ChatColor.WHITE + "/fire: Set a player on fire");
		} else if((player.hasPermission("dcommands.healme")) && commandLabel.equalsIgnoreCase("healme")){
			// Health is set to a fixed 20.0 rather than read from the player's own maximum.
			player.setHealth(20.0);
		} else if ((player.hasPermission("dcommands.feedme")) && commandLabel.equalsIgnoreCase("feedme")){
			// 20 is the top of the 0 to 20 hunger scale.
			player.setFoodLevel(20);
		} else if ((player.hasPermission("dcommands.workbench")) && commandLabel.equalsIgnoreCase("workbench")){
			// A null location opens the view at the player, and force=true opens it without a real
			// crafting table there; openEnchanting below works the same way.
			player.openWorkbench(null, true);
		} else if ((player.hasPermission("dcommands.enchant")) && commandLabel.equalsIgnoreCase("enchant")){
			player.openEnchanting(null, true);
		} else if ((player.hasPermission("dcommands.gamemode")) && commandLabel.equalsIgnoreCase("gamemode")){
			// Only creative and survival swap, so adventure and spectator players keep their mode.
			if (player.getGameMode().equals(GameMode.CREATIVE)){
				 player.setGameMode(GameMode.SURVIVAL); 
			} else if (player.getGameMode().equals(GameMode.SURVIVAL)){
				player.setGameMode(GameMode.CREATIVE);
				return true;
			}
		} else if ((player.hasPermission("dcommands.fly")) && commandLabel.equalsIgnoreCase("fly")){
		      // With no argument flight toggles, and "on" or "off" set it directly. Any other
		      // single argument prints usage and skips the status line. Two or more arguments
		      // change nothing, but the current state is still reported.
		      if (args.length == 0)
		      {
		        player.setAllowFlight(!player.getAllowFlight());
		      } else if (args.length == 1)
		      {
		        if (args[0].equalsIgnoreCase("on"))
		          player.setAllowFlight(true);
		        else if (args[0].equalsIgnoreCase("off"))
		          player.setAllowFlight(false);
		        else { player.sendMessage("usage: /fly [on:off]"); return true;
		        }
		      }

		      player.sendMessage(ChatColor.DARK_GRAY + "[Fly] " + ChatColor.WHITE + ( player.getAllowFlight() ? "Enabled" : "Disabled"));
		} else if ((player.hasPermission("dcommands.fire")) && commandLabel.equalsIgnoreCase("fire")){
			  if (args.length != 1)
			  {
			    return false;
			  }
			  if (!(sender instanceof Player))
			  {
			    sender.sendMessage("Only players can set other players on fire.");
			    return true;
			  } 
			  else 
			  {
				// Looks up an online player by name and returns null when none matches.
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if (target == null)
				{
			      sender.sendMessage(args[0] + " is not currently online.");
				  return true;
				}
				// At 20 ticks per second, 1000 ticks is 1000 / 20 = 50 seconds of burning.
				final int fireTicks = 1000;
				target.setFireTicks(fireTicks);  
				return true;
			  }
		} else if ((player.hasPermission("dcommands.firework")) && commandLabel.equalsIgnoreCase("firework")){
			// Fires a firework projectile from the player.
			player.launchProjectile(Firework.class);
		}  else if ((player.hasPermission("dcommands.test")) && commandLabel.equalsIgnoreCase("test")){
			player.sendMessage("-- Test --");
		}
		// Branches that don't return earlier end here; true keeps Bukkit from printing the
		// command's usage text.
		return true;
	}
}
