package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server, which can't be had here. It loads plug-ins by their plugin.yml,
 * hands them commands and events, and takes console lines from standard input:
 * join NAME [WORLD], op NAME, chat NAME TEXT, list, reload, stop, or a console command.
 */
public class StandInServer implements Server, PluginManager {
    private final PrintStream out;
    private final Sender console;
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final Map<String, JavaPlugin> commands = new HashMap<>();
    private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final Map<String, World> worlds = new HashMap<>();

    public StandInServer(PrintStream out) {
        this.out = out;
        console = new Sender("console", true, out);
    }

    /**
     * Usage: java -jar THIS.jar PLUGIN.jar...
     */
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        StandInServer server = new StandInServer(out);
        URL[] sources = new URL[args.length];
        for (int i = 0; i < args.length; i++) {
            sources[i] = new File(args[i]).toURI().toURL();
        }
        server.load(sources);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
            server.console(line);
        }
        server.disable();
    }

    /**
     * Loads the plug-in jars or class folders in one class loader, creates each main class and
     * registers it by name, and only then enables them all.
     */
    @SuppressWarnings("unchecked")
    public void load(URL... sources) throws Exception {
        ClassLoader loader = new URLClassLoader(sources, getClass().getClassLoader());
        for (URL source : sources) {
            Map<String, Object> description;
            try (URLClassLoader only = new URLClassLoader(new URL[]{source}, null);
                    InputStream in = only.getResourceAsStream("plugin.yml")) {
                description = new Yaml().load(in);
            }
            JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
                    .getDeclaredConstructor().newInstance();
            plugin.init(this);
            plugins.put((String) description.get("name"), plugin);
            Map<String, Object> pluginCommands = (Map<String, Object>) description.get("commands");
            if (pluginCommands != null) {
                for (String command : pluginCommands.keySet()) {
                    commands.put(command, plugin);
                }
            }
        }
        // Plug-ins are enabled in the order their sources are given; Bukkit orders enabling by
        // each plugin.yml's depend and softdepend lists.
        enable();
    }

    private void enable() {
        for (Map.Entry<String, JavaPlugin> plugin : plugins.entrySet()) {
            out.println("Enabling " + plugin.getKey());
            plugin.getValue().onEnable();
        }
    }

    /**
     * Disables every plug-in and drops its listeners.
     */
    public void disable() {
        for (JavaPlugin plugin : plugins.values()) {
            plugin.onDisable();
            listeners.values().removeIf(owner -> owner == plugin);
        }
    }

    /**
     * Re-enables the same plug-in objects, so their fields survive; Bukkit's reload unloads every
     * plug-in and loads new instances.
     */
    public void reload() {
        disable();
        enable();
    }

    /**
     * Runs one console line.
     */
    public void console(String line) {
        String[] words = line.split(" ", 3);
        switch (words[0]) {
            case "join":
                join(words[1], words.length > 2 ? words[2] : "world");
                break;
            case "op":
                players.get(words[1]).setOp(true);
                break;
            case "chat":
                chat(words[1], words[2]);
                break;
            case "list":
                for (StandInPlayer player : players.values()) {
                    out.println(player.getPlayerListName());
                }
                break;
            case "reload":
                reload();
                break;
            default:
                command(console, line);
        }
    }

    public StandInPlayer join(String name, String world) {
        StandInPlayer player = new StandInPlayer(name, worlds.computeIfAbsent(world, w -> () -> w), out);
        players.put(name, player);
        fire(new PlayerJoinEvent(player));
        return player;
    }

    /**
     * NAME says TEXT. Text that begins with '/' is a command; else the chat line is printed and
     * returned.
     */
    public String chat(String name, String text) {
        StandInPlayer player = players.get(name);
        if (text.startsWith("/")) {
            command(player, text.substring(1));
            return null;
        }
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player);
        fire(event);
        String line = String.format(event.getFormat(), player.getDisplayName(), text);
        out.println(line);
        return line;
    }

    /**
     * Hands the command to the plug-in whose plugin.yml lists it. What it throws is printed.
     */
    public void command(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        String name = words[0].toLowerCase();
        JavaPlugin plugin = commands.get(name);
        if (plugin == null) {
            sender.sendMessage("Unknown command.");
            return;
        }
        try {
            // The boolean result is ignored and a failure only reaches this server's output,
            // whereas Bukkit sends the usage text on false and an internal-error message to the
            // sender on a throw.
            plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (Throwable t) {
            out.println("Error in command '" + line + "': " + t);
        }
    }

    /**
     * Hands the event to each EventHandler method whose parameter takes it.
     */
    private void fire(Object event) {
        for (Listener listener : listeners.keySet()) {
            for (Method method : listener.getClass().getMethods()) {
                // Handlers run in registration order, without the priority ordering Bukkit
                // applies.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        // A handler's exception reaches the caller here; Bukkit logs it and goes
                        // on to the other handlers.
                        throw new IllegalStateException(e.getCause());
                    }
                }
            }
        }
    }

    public Sender getConsole() {
        return console;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public Collection<? extends StandInPlayer> getOnlinePlayers() {
        return players.values();
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.put(listener, plugin);
    }
}
