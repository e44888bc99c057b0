// Stand-in for the Minecraft server that loads the plugin: one world, one player at 0 0 0, and a console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit's Server, which is an interface, this class also acts as the console command
 * sender.
 */
public class Server implements CommandSender {
    public final PrintStream out;
    private final Logger logger = Logger.getAnonymousLogger();
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World();
    private final Player player = new Player(world);

    public Server(PrintStream out) {
        this.out = out;
        Bukkit.server = this;
        world.entities.add(player);
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                out.println("[" + record.getLevel() + "] " + record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
    }

    public Logger getLogger() {
        return logger;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void sendMessage(String message) {
        out.println("[Console] " + message);
    }

    public boolean hasPermission(String name) {
        return true;
    }

    @SuppressWarnings("unchecked")
    public void run(InputStream in) throws Exception {
        ClassLoader loader = getClass().getClassLoader();
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        Map<String, Object> commands = (Map<String, Object>) yml.get("commands");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.name = (String) yml.get("name");
        plugin.onEnable();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        for (String line; (line = reader.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] w = line.trim().split(" +");
            String name = w[0].replaceFirst("^/", "");
            if (w[0].equals("op") || w[0].equals("deop")) {
                player.op = w[0].equals("op");
            } else if (w[0].equals("hold")) {
                player.held = Integer.parseInt(w[1]);
            } else if (w[0].equals("spawn")) {
                world.entities.add(w[1].equals("mob") ? new LivingEntity("mob", world, at(w, 2)) : new Entity("item", world, at(w, 2)));
            } else if (w[0].equals("shoot")) {
                Arrow arrow = new Arrow(world, at(w, 1), player, player.getItemInHand());
                player.held = w.length > 4 ? Integer.parseInt(w[4]) : player.held;
                pluginManager.callEvent(new ProjectileHitEvent(arrow));
                for (Entity e : world.entities) {
                    out.println(e);
                }
            } else if (commands.containsKey(name)) {
                // onCommand runs without the plugin.yml permission check Bukkit makes, and a false
                // return prints no usage text here, unlike Bukkit.
                plugin.onCommand(w[0].startsWith("/") ? player : this, new Command(name), name, Arrays.copyOfRange(w, 1, w.length));
            } else {
                out.println("Unknown command");
            }
        }
    }

    private static Location at(String[] w, int i) {
        return new Location(Double.parseDouble(w[i]), Double.parseDouble(w[i + 1]), Double.parseDouble(w[i + 2]));
    }

    public static void main(String[] args) throws Exception {
        new Server(new PrintStream(System.out, true, "UTF-8")).run(System.in);
    }
}
