/*
 * Handles a small set of player-only chat commands: an info screen, a command list, and
 * self-service heal, feed, crafting and enchanting interfaces, gamemode switching and flight
 * toggling. Bukkit passes each command to onCommand. It compares the typed label
 * case-insensitively and checks the matching permission in one if/else chain, so only the first
 * branch whose permission and label both match runs. No state is kept between calls, and each
 * command reads and changes the player directly.
 */
package com.drateza.info;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public final Logger logger = Logger.getLogger("Decaf");

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // Only players get a branch. A player who lacks a command's permission falls through the
        // whole chain and still gets true, so no usage text is sent.
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("decaf.help") && commandLabel.equalsIgnoreCase("decaf")) {
                player.sendMessage(ChatColor.DARK_GRAY + "[Decaf] " + ChatColor.WHITE + "Name: Decaf");
                player.sendMessage(ChatColor.DARK_GRAY + "[Decaf] " + ChatColor.WHITE + "Author: Mocha7 (a.k.a QuietHarbor)");
                player.sendMessage(ChatColor.DARK_GRAY + "[Decaf] " + ChatColor.WHITE + "Version: 0.2");
                player.sendMessage(ChatColor.DARK_GRAY + "[Decaf] " + ChatColor.DARK_RED + "Commands: /dcommands");
            }
            else
            if (player.hasPermission("decaf.commands") && commandLabel.equalsIgnoreCase("dcommands")) {
                player.sendMessage(ChatColor.DARK_GRAY + "[Decaf] " + ChatColor.WHITE + "-- Command List --");
                player.sendMessage(ChatColor.DARK_GRAY + "[Decaf] " + ChatColor.WHITE + "/healme: Heals yourself.");
                player.sendMessage(ChatColor.DARK_GRAY + "[Decaf] " + ChatColor.WHITE + "/feedme: Feeds yourself.");
                player.sendMessage(ChatColor.DARK_GRAY + "[Decaf] " + ChatColor.WHITE + "/workbench: Workbench table Interface.");
                player.sendMessage(ChatColor.DARK_GRAY + "[Decaf] " + ChatColor.WHITE + "/enchant: Enchantment table Interface.");
                player.sendMessage(ChatColor.DARK_GRAY + "[Decaf] " + ChatColor.WHITE + "/gamemode: Change gamemode from survival to creative or vice versa");
                player.sendMessage(ChatColor.DARK_GRAY + "[Decaf] " + ChatColor.WHITE + "/fly: Let's you fly like a pixel bird");
            }
            else
            if (player.hasPermission("decaf.healme") && commandLabel.equalsIgnoreCase("healme")) {
                // A value of 20 is full health and full hunger for a default player, and feedme
                // uses the same number.
                player.setHealth(20.0);
            }
            else
            if (player.hasPermission("decaf.feedme") && commandLabel.equalsIgnoreCase("feedme")) {
                player.setFoodLevel(20);
            }
            else
            if (player.hasPermission("decaf.workbench") && commandLabel.equalsIgnoreCase("workbench")) {
                // A null location with force set to true opens the interface for the player
                // without an actual table block. The enchanting branch works the same way.
                player.openWorkbench(null, true);
            }
            else
            if (player.hasPermission("decaf.enchant") && commandLabel.equalsIgnoreCase("enchant")) {
                player.openEnchanting(null, true);
            }
            else
            if (player.hasPermission("decaf.gamemode") && commandLabel.equalsIgnoreCase("gamemode")) {
                // Only creative and survival swap, so a player in adventure or spectator mode
                // falls through with no change.
                if (player.getGameMode().equals(GameMode.CREATIVE)) {
                    player.setGameMode(GameMode.SURVIVAL);
                }
                else
                if (player.getGameMode().equals(GameMode.SURVIVAL)) {
                    player.setGameMode(GameMode.CREATIVE);
                    return true;
                }
            }
            else
            if (player.hasPermission("decaf.fly") && commandLabel.equalsIgnoreCase("fly")) {
                // With no argument the current setting flips, so allowed becomes disallowed. With
                // two or more arguments nothing changes, but the status line is still sent.
                if (args.length == 0) {
                    player.setAllowFlight(!player.getAllowFlight());
                }
                else
                if (args.length == 1) {
                    if (args[0].equalsIgnoreCase("on")) {
                        player.setAllowFlight(true);
                    }
                    else if (args[0].equalsIgnoreCase("off")) {
                        player.setAllowFlight(false);
                    }
                    else {
                        // Returning here skips the status line below when the argument is not
                        // recognised.
                        player.sendMessage("usage: /fly [on:off]");
                        return true;
                    }
                }
                // Reads the flag back after any change, so the message shows the state the player
                // actually has now.
                player.sendMessage(ChatColor.DARK_GRAY + "[Fly] " + ChatColor.WHITE + (player.getAllowFlight() ? "Enabled" : "Disabled"));
            }
            return true;
        }
        // Returning false makes Bukkit send the command's usage text to a sender that isn't a player.
        return false;
    }
}
