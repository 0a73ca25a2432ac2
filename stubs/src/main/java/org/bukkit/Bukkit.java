/* Stand-in for a Minecraft server. */
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static final Bukkit server = new Bukkit();
	private static JavaPlugin plugin;
	private final List<Listener> listeners = new ArrayList<>();

	public static void main(String[] ops) throws Exception {
		Map<String, String> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin)Class.forName(yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File("plugins", yml.get("name")));
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			String[] w = in.nextLine().split(" ", 2);
			if(w.length < 2) {
				continue;
			}
			Player p = new Player(w[0], Arrays.asList(ops).contains(w[0]));
			if(w[1].startsWith("/")) {
				dispatchCommand(p, w[1].substring(1));
				continue;
			}
			for(Listener l : server.listeners) {
				for(Method m : l.getClass().getMethods()) {
					if(m.isAnnotationPresent(EventHandler.class)) {
						// Every annotated method gets the event at once on this thread whatever
						// its parameter type; Bukkit fires matching handlers asynchronously.
						m.invoke(l, new AsyncPlayerChatEvent(p, w[1]));
					}
				}
			}
		}
	}

	public static Bukkit getServer() {
		return server;
	}

	public Bukkit getPluginManager() {
		return this;
	}

	public static Bukkit getScheduler() {
		return server;
	}

	public void runTask(JavaPlugin plugin, Runnable task) {
		// Runs the task at once, unlike Bukkit, which defers it to the next tick.
		task.run();
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public CommandSender getConsoleSender() {
		return () -> "CONSOLE";
	}

	public static void broadcastMessage(String message) {
		System.out.println(message);
	}

	public static boolean dispatchCommand(CommandSender sender, String line) {
		System.out.println(sender.getName() + " issued command: /" + line);
		String[] w = line.split(" ");
		return plugin.onCommand(sender, () -> w[0], w[0], Arrays.copyOfRange(w, 1, w.length));
	}
}
