// Stand-in for Bukkit's PluginManager: keeps listeners and hands each event to their @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final Map<Listener, Plugin> listeners = new LinkedHashMap<Listener, Plugin>();

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.put(listener, plugin);
	}

	public void callEvent(Object event) {
		for(Map.Entry<Listener, Plugin> entry : listeners.entrySet()) {
			// Only public methods are seen, in registration order and with no priorities, where
			// Bukkit also finds private handlers and orders them by priority.
			for(Method method : entry.getKey().getClass().getMethods()) {
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(entry.getKey(), event);
					}catch (ReflectiveOperationException e) {
						Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
						System.out.println("[Server] Could not pass " + event.getClass().getSimpleName() + " to " + entry.getValue().getDescription().getName() + ": " + cause);
					}
				}
			}
		}
	}
}
