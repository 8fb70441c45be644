// Stand-in for Bukkit's static server access: there is no game to run a command in, so it prints the command.
package org.bukkit;

import org.bukkit.command.CommandSender;

public final class Bukkit {

	private static final CommandSender console = () -> "CONSOLE";

	public static void dispatchCommand(CommandSender sender, String commandLine) {
		System.out.println("[Server] " + sender.getName() + " runs command: " + commandLine);
	}

	public static CommandSender getConsoleSender() {
		return console;
	}
}
