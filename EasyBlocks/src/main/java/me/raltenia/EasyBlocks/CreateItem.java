/*
 * Custom Spout item that carries the effects EasyBlocksListener applies when the item is used.
 * These are the click action that triggers it, a heal amount, a message, a use-up flag, a cape
 * URL, a sound, attack damage and a command.
 */
package me.raltenia.EasyBlocks;

import org.bukkit.event.block.Action;
import org.bukkit.plugin.Plugin;
import org.getspout.spoutapi.material.item.GenericCustomItem;

public class CreateItem extends GenericCustomItem{
	
	/**
	 * By default the item is not consumed on use and damage is 0, which the listener treats as
	 * leaving attack damage unchanged.
	 */
	boolean useUp = false;
	
	Action action;
	int Heal;
	int damage = 0;
	String Message;
	String CapeUrl;
	String Sound;
	String command;
	
	public CreateItem(Plugin plugin, String name, String texture) {
		super(plugin, name, texture);
	}
	
	public void setAction(Action a) {
		// Only the four click actions are accepted; any other value, such as PHYSICAL, is logged
		// and leaves the previous action (null at first) in place.
		if(a == Action.LEFT_CLICK_AIR || a == Action.LEFT_CLICK_BLOCK || a == Action.RIGHT_CLICK_AIR || a == Action.RIGHT_CLICK_BLOCK) {
			this.action = a;
		}else {
			System.out.println("[EasyBlocks] Unknown action for item " + this.getName());
		}
	}
	
	public Action getAction() {
		return action;
	}
	
	public void setHealAmount(int h) {
		this.Heal = h;
	}
	
	public int getHealAmount() {
		return Heal;
	}
	
	public void setMessage(String m) {
		this.Message = m;
	}
	
	public String getMessage() {
		return Message;
	}
	
	public void setUseUp(boolean u) {
		this.useUp = u;
	}
	
	public boolean getUseUp() {
		return useUp;
	}
	
	public String setCapeUrl(String c) {
		return this.CapeUrl = c;
	}
	
	public String getCapeUrl() {
		return CapeUrl;
	}
	
	public void setSound(String s) {
		this.Sound = s;
	}
	
	public String getSound() {
		return Sound;
	}
	
	public void setDamage(int d) {
		this.damage = d;
	}
	
	public int getDamage() {
		return damage;
	}
	
	public void setCommand(String cmd) {
		this.command = cmd;
	}
	
	public String getCommand() {
		return command;
	}
}
