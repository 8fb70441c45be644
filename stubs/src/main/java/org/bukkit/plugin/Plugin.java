// Stand-in for Bukkit's Plugin: a plug-in as other parts of the server see it.
package org.bukkit.plugin;

public interface Plugin {

	PluginDescriptionFile getDescription();
}
