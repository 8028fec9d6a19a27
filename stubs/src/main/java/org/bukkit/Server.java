// Stand-in for the Bukkit server, which no registry serves: it loads one plug-in jar by its
// plugin.yml and runs each command that its first player types, one a line, until input ends.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final JavaPlugin plugin;

    /** Enables the plug-in at jar, with its data folder in plugins; the first player named is an operator. */
    public Server(File plugins, URL jar, String... names) throws Exception {
        Bukkit.server = this;
        for (String name : names.length == 0 ? new String[] {"Player"} : names) {
            players.put(name.toLowerCase(), new Player(name, players.isEmpty()));
        }
        ClassLoader loader = new URLClassLoader(new URL[] {jar}, Server.class.getClassLoader());
        Map<String, Object> yml;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            yml = new Yaml().load(in);
        }
        ((Map<String, Map<String, String>>) yml.get("commands")).forEach((label, command) ->
                commands.put(label.toLowerCase(), new Command(command.get("usage"))));
        plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.setDataFolder(new File(plugins, (String) yml.get("name")));
        plugin.onEnable();
        System.out.println("Enabled " + yml.get("name") + " " + yml.get("version"));
    }

    /** An online player, by name in any case, or null. */
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: /" + words[0]);
        } else if (!plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.getUsage(words[0]));
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"), new File(args[0]).toURI().toURL(), Arrays.copyOfRange(args, 1, args.length));
        Player player = server.players.values().iterator().next();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            server.dispatch(player, line);
        }
        server.plugin.onDisable();
    }
}
