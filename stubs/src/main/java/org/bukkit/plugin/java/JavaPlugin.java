/* Stand-in for Bukkit's JavaPlugin and its config. */
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private File file;
	private Config config;

	public void init(File dataFolder) {
		file = new File(dataFolder, "config.yml");
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}

	public Config getConfig() {
		if(config == null) {
			try(InputStream in = file.exists() ? new FileInputStream(file) : getClass().getResourceAsStream("/config.yml")) {
				config = new Yaml().loadAs(in, Config.class);
			} catch(IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void reloadConfig() {
		config = null;
	}

	public void saveDefaultConfig() {
		try {
			file.getParentFile().mkdirs();
			if(!file.exists()) {
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			}
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static class Config extends HashMap<String, Object> {
		public Config options() {
			return this;
		}

		/**
		 * Ignores the flag and copies nothing, unlike Bukkit, which fills in missing defaults.
		 */
		public Config copyDefaults(boolean copy) {
			return this;
		}

		public String getString(String key) {
			return Objects.toString(get(key), null);
		}

		public int getInt(String key) {
			// A missing key throws here; Bukkit returns 0.
			return (Integer)get(key);
		}

		public List<String> getStringList(String key) {
			return (List<String>)get(key);
		}
	}
}
