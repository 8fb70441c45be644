package me.raltenia.EasyBlocks;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Enables the plug-in as the host does, handed its description and a data folder that holds the
 * files a test writes, and captures what the plug-in and the server print.
 */
class PluginHost {

	private static final ByteArrayOutputStream out = new ByteArrayOutputStream();

	static {
		System.setOut(new PrintStream(out, true));
	}

	/** Files are given as name, text, name, text... */
	static Server enable(File dataFolder, String... files) throws IOException {
		for(int i = 0; i < files.length; i += 2) {
			Files.writeString(new File(dataFolder, files[i]).toPath(), files[i + 1]);
		}
		Server server = new Server();
		EasyBlocks plugin = new EasyBlocks();
		try (InputStream stream = EasyBlocks.class.getResourceAsStream("/plugin.yml")) {
			plugin.initialize(server, new PluginDescriptionFile(stream), dataFolder);
		}
		output();
		plugin.onEnable();
		return server;
	}

	/** What was printed since the last call. */
	static String output() {
		String text = out.toString();
		out.reset();
		return text;
	}

	/** Hands the event to the listeners as the server does, and returns what was printed. */
	static String fire(Server server, Object event) {
		output();
		server.getPluginManager().callEvent(event);
		return output();
	}
}
