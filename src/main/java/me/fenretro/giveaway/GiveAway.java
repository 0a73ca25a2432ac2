/*
 * Plugin entry point that loads the default config, registers the chat listener and handles the
 * /giveaway command. Starting a giveaway draws a number from 1 up to the player's argument and
 * stores it in static fields with a running flag, which the chat listener reads to detect a
 * winner. Other subcommands stop the giveaway or reload the config, and most message texts come
 * from config with & color codes.
 */
package me.fenretro.giveaway;

import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class GiveAway extends JavaPlugin implements Listener {
	
	public static GiveAway plugin;
	
	@Override
	public void onEnable() {
		// The listener reads config and schedules tasks through this static field.
		plugin = this;
		Bukkit.getServer().getPluginManager().registerEvents(new ChatListener(), this);
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		
	}
	
	public static int randomNumber = 1;
	public static boolean isRunning = false;
	
	//Command
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("giveaway")) {
			if(!(sender instanceof Player)) {
				return true;
			}
			Player p = (Player)sender;
			if(!(p.hasPermission("giveaway.use"))) {
				p.sendMessage(cc(getConfig().getString("NoPermissions")));
				return true;
			}
			// Any integer argument is a start request; non-numeric arguments fall through to stop,
			// reload or nothing.
			if(args.length == 1 && isInt(args[0])) {
				
				if(isRunning) {
					p.sendMessage(cc(getConfig().getString("AlreadyRunning")));
					return true;
				}
				
				// Accepts 1 to MaxNumber inclusive.
				if(Integer.parseInt(args[0]) > getConfig().getInt("MaxNumber") || Integer.parseInt(args[0]) <= 0) {
					p.sendMessage(cc(getConfig().getString("NumberCantBeBigger")).replace("%number%", getConfig().getString("MaxNumber")));
					return true;
				}
				
				int i = Integer.parseInt(args[0]);
				Random r = new Random();
				// nextInt(i) yields 0 to i-1, so the drawn value is 1 to i; for example, argument
				// 10 gives 1 to 10.
				randomNumber = r.nextInt(i) + 1;
				
				// Only the starter sees the secret number, while the broadcast shows the upper
				// bound.
				p.sendMessage(cc(getConfig().getString("NumberIs")).replace("%number%", randomNumber + ""));
				
				List<String> giveAwayStarted = getConfig().getStringList("GiveAwayStarted");
				
				
				for(String msg : giveAwayStarted) {
					String msgFinal = msg.replace("%number%", args[0] + "");
					Bukkit.broadcastMessage(cc(msgFinal));
				}
				
				isRunning = true;
				
				return true;
			} else if(args.length == 1 && args[0].equalsIgnoreCase("stop")) {
				if(!(p.hasPermission("giveaway.stop"))) {
					p.sendMessage(cc(getConfig().getString("NoPermissions")));
					return true;
				}
				if(!isRunning) {
					p.sendMessage(cc(getConfig().getString("GiveawayRunning")));
					return true;
				}
				if(isRunning) {
					p.sendMessage(cc(getConfig().getString("StoppedGiveaway")));
					Bukkit.broadcastMessage(cc(getConfig().getString("GiveawayHasStopped")));
					isRunning = false;
					return true;
				}
			} else if(args.length == 1 && args[0].equalsIgnoreCase("reload")) {
				if(!(p.hasPermission("giveaway.reload"))) {
					p.sendMessage(cc(getConfig().getString("NoPermissions")));
					return true;
				}
				reloadConfig();
				p.sendMessage(cc("&7[&a&lGiveaway&7]: The configuration file has been reloaded!"));
				return true;
			} else if(args.length == 0) {
				p.sendMessage(cc(getConfig().getString("SpecifyNumber")));
				return true;
			}
		}
		// Returning true on every path keeps Bukkit from echoing usage text, even for unmatched
		// arguments.
		return true;
	}
	
    /**
     * Values outside int range, such as 3000000000, return false.
     */
    public static boolean isInt(String s) {
        try {
            Integer.parseInt(s);
        } catch(NumberFormatException nfe) {
            return false;
        }
        return true;
    }

	public String cc(String msg) {
		return ChatColor.translateAlternateColorCodes('&',  msg);
	}
	
}
