/*
 * Checks the plug-in compiled into target/classes by dispatching commands on a fresh Server per
 * test and searching the text that players and the server print to System.out, which start
 * captures in the console buffer. Alex, named first, is operator and passes permission checks,
 * while Bob does not. One test also follows the plug-in's config.yml in the temporary plugins
 * folder across two enables.
 */
package com.drateza.info;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.GameMode;
import org.bukkit.Server;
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
        alex = server.getPlayer("alex");
    }

    private String type(Player player, String... lines) {
        console.reset();
        for (String line : lines) {
            server.dispatch(player, line);
        }
        return console.toString();
    }

    @Test
    void enableWritesConfigAndKeepsUsersKeys() throws Exception {
        Path config = plugins.toPath().resolve("DCommands/config.yml");
        // Files.write creates no folders, so this needs the enable in @BeforeEach to have made
        // DCommands already.
        Files.write(config, "kept: 1".getBytes());
        // A second server over the same folder enables the plug-in again, and it must keep the key
        // it finds in the file.
        start();
        assertTrue(new String(Files.readAllBytes(config)).contains("kept: 1"));
    }

    @Test
    void infoListTestHealFeedWorkbenchAndEnchant() {
        String out = type(alex, "/dcmd", "/dcommands", "/test", "/healme", "/feedme", "/workbench", "/enchant");
        assertTrue(out.contains("Version: 0.5") && out.contains("Set a player on fire") && out.contains("-- Test --"));
        assertTrue(out.contains("health 20.0") && out.contains("food level 20") && out.contains("a crafting grid") && out.contains("an enchanting table"));
    }

    @Test
    void gamemodeSwapsSurvivalAndCreativeOnly() {
        String out = type(alex, "/gamemode", "/gamemode");
        assertTrue(out.matches("(?s).*game mode CREATIVE.*game mode SURVIVAL.*"));
        alex.setGameMode(GameMode.SPECTATOR);
        assertFalse(type(alex, "/gamemode").contains("game mode"));
    }

    @Test
    void flyTogglesOrSets() {
        assertTrue(type(alex, "/fly").contains("Enabled"));
        assertTrue(type(alex, "/fly off").contains("Disabled"));
        assertTrue(type(alex, "/fly on").contains("Enabled"));
        assertTrue(type(alex, "/fly up").contains("usage: /fly [on:off]"));
    }

    @Test
    void fireAndFirework() {
        // Lookup ignores case, so BOB reaches Bob, and the change is printed under his name.
        assertTrue(type(alex, "/fire BOB").contains("Bob: fire ticks 1000"));
        assertTrue(type(alex, "/fire Carl").contains("Carl is not currently online."));
        // With no name, the usage is sent back to Alex, which Player prints after "<- ".
        assertTrue(type(alex, "/fire").contains("Alex: <- /fire <player>"));
        // launchProjectile prints the simple name of the class it is given.
        assertTrue(type(alex, "/firework").contains("Alex: launches a Firework"));
    }

    @Test
    void nothingHappensWithoutPermissionAndConsoleIsRefused() {
        String out = type(server.getPlayer("Bob"), "/dcmd", "/fly on", "/fire Alex", "/firework");
        // "flight" also matches the "allow flight" line that setAllowFlight prints.
        assertFalse(out.contains("DCommands]") || out.contains("flight") || out.contains("fire ticks") || out.contains("launches"));
        StringBuilder said = new StringBuilder();
        // StringBuilder::append serves as the sender and joins messages with no separator, so the
        // refusal must be the only message.
        server.dispatch(said::append, "/healme");
        assertEquals("Only players can use this command.", said.toString());
    }
}
