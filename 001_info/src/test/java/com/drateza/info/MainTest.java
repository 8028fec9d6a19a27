/*
 * Runs the plug-in compiled into target/classes on a Server and checks what its commands print.
 * start points System.out at the console buffer before building the server, so every player
 * message and state change is captured there. Each test gets a fresh temporary plugins folder,
 * with Alex as operator because he is named first, and Bob. type clears the buffer first, so a
 * test reads only its own commands' output.
 */
package com.drateza.info;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    @TempDir
    File plugins;
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private Server server;
    private Player alex;

    @BeforeEach
    void start() throws Exception {
        System.setOut(new PrintStream(console, true));
        server = new Server(plugins, new File("target/classes").toURI().toURL(), "Alex", "Bob");
        // Lookup lowers the name, so "alex" finds Alex.
        alex = server.getPlayer("alex");
    }

    private String type(CommandSender sender, String... lines) {
        console.reset();
        for (String line : lines) {
            server.dispatch(sender, line);
        }
        return console.toString();
    }

    @Test
    void infoListHealFeedWorkbenchAndEnchant() {
        String out = type(alex, "/decaf", "/dcommands", "/healme", "/feedme", "/workbench", "/enchant");
        assertTrue(out.contains("Version: 0.2") && out.contains("pixel bird") && out.contains("health 20.0"));
        assertTrue(out.contains("food level 20") && out.contains("a crafting grid") && out.contains("an enchanting table"));
    }

    @Test
    void gamemodeSwapsSurvivalAndCreativeOnly() {
        String out = type(alex, "/gamemode", "/gamemode");
        // (?s) lets .* cross line breaks, so CREATIVE must be printed before SURVIVAL: the first
        // call moves Alex from the default SURVIVAL to CREATIVE, the second moves him back.
        assertTrue(out.matches("(?s).*game mode CREATIVE.*game mode SURVIVAL.*"));
        alex.setGameMode(GameMode.ADVENTURE);
        // setGameMode prints its own line here, but type resets the buffer first, so any "game
        // mode" text would have to come from the command.
        assertFalse(type(alex, "/gamemode").contains("game mode"));
    }

    @Test
    void flyTogglesOrSets() {
        assertTrue(type(alex, "/fly").contains("Enabled"));
        assertTrue(type(alex, "/fly off").contains("Disabled"));
        assertTrue(type(alex, "/fly ON").contains("Enabled"));
        assertTrue(type(alex, "/fly up").contains("usage: /fly [on:off]"));
    }

    @Test
    void nothingHappensWithoutPermissionOrForNoPlayer() {
        Player bob = server.getPlayer("Bob");
        String out = type(bob, "/decaf", "/fly on", "/gamemode");
        // Bob is not operator, so every permission check fails and none of these may change him or
        // print a prefixed reply.
        assertFalse(bob.getAllowFlight() || bob.getGameMode() != GameMode.SURVIVAL || out.contains("Decaf]"));
        List<String> messages = new ArrayList<>();
        // The list gathers every message sent to this sender, so exactly one, "/decaf", must
        // arrive.
        type(messages::add, "/decaf");
        assertEquals("[/decaf]", messages.toString());
    }
}
