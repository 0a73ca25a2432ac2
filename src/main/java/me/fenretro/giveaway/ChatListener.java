/*
 * Watches chat during a running giveaway and treats a message exactly equal to the drawn number as
 * the win. It then announces the winner and runs the configured console commands.
 */
package me.fenretro.giveaway;

import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		if(GiveAway.isRunning) {
			// The match is on exact text, so with number 7 the message "7" wins but "07" or " 7"
			// do not.
			if(e.getMessage().equals(GiveAway.randomNumber + "")) {
				// Chat events arrive off the main thread, so the broadcast and the console
				// commands are scheduled onto the main thread.
				Bukkit.getScheduler().runTask(GiveAway.plugin, () -> {
					Bukkit.broadcastMessage(cc(GiveAway.plugin.getConfig().getString("HasWon")).replace("%player%", e.getPlayer().getDisplayName()));
					List<String> cmds = GiveAway.plugin.getConfig().getStringList("CommandOnWin");
					if(!cmds.isEmpty()) {
						for(String toDo : cmds) {
							toDo = toDo.replace("%target%", e.getPlayer().getName());
							Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), toDo);
						}
					}
				});
				GiveAway.isRunning = false;
				return;
			}
		}
	}

	public String cc(String msg) {
		return ChatColor.translateAlternateColorCodes('&',  msg);
	}
	
}
