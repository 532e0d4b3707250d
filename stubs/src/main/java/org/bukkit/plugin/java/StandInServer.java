// A stand-in for the server that loads a Bukkit plug-in: it loads one plug-in jar, then takes the lines
// typed by one player (starting with /) and at the console, from standard input, until "stop".
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

    /** Arguments: the plug-in jar, the player's name, then the permissions granted to that player. */
    public static void main(String[] args) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, StandInServer.class.getClassLoader());
        Player player = new Player(args[1], Arrays.asList(args).subList(2, args.length));
        run(loader, new File("plugins"), player, new BufferedReader(new InputStreamReader(System.in)));
    }

    public static void run(ClassLoader loader, File plugins, Player player, BufferedReader in) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.dataFolder = new File(plugins, (String) description.get("name"));
        plugin.onEnable();
        @SuppressWarnings("unchecked")
        Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.get("commands");
        CommandSender console = new CommandSender("CONSOLE");
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            CommandSender sender = line.startsWith("/") ? player : console;
            String[] words = line.replaceFirst("^/", "").trim().split(" +");
            String label = words[0];
            // Only command names match, without regard to case; unlike Bukkit, plugin.yml aliases
            // and a command's permission are not checked before onCommand.
            String name = commands.keySet().stream().filter(label::equalsIgnoreCase).findFirst().orElse(null);
            if (name == null) {
                sender.sendMessage("Unknown command");
            } else {
                // A command needs a usage entry here, whereas Bukkit falls back to a default usage
                // and sends each line of it as its own message.
                Command command = new Command(name, commands.get(name).get("usage").replace("<command>", label));
                if (!plugin.onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) {
                    sender.sendMessage(command.getUsage());
                }
            }
            if (sender == player) System.out.println(player.status());
        }
        plugin.onDisable();
    }
}
