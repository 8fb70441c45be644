/*
 * Custom Spout cube block holding three values that the loader sets and the listener reads: an
 * integer id, a click action name and a command string.
 */
package me.raltenia.EasyBlocks;

import org.bukkit.plugin.Plugin;
import org.getspout.spoutapi.material.block.GenericCubeCustomBlock;

public class CreateBlock extends GenericCubeCustomBlock{
	
	int vanillablock;
	String action;
	String command;
	
	public CreateBlock(Plugin plugin, String name, String texture) {
		super(plugin, name, texture, 16);
	}
	
	public int getBlockId() {
		return vanillablock;
	}
	
	public void setAction(String a) {
		action = a;
	}
	
	public String getAction() {
		return action;
	}
	
	public void setCommand(String a) {
		command = a;
	}
	
	public String getCommand() {
		return command;
	}
}
