// Stand-in for the MCStats metrics client: no stats server can be had, so start() prints each graph's values instead of sending them.
package me.raltenia.EasyBlocks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class Metrics {

	private final Plugin plugin;
	private final List<Graph> graphs = new ArrayList<Graph>();

	public Metrics(Plugin plugin) throws IOException {
		this.plugin = plugin;
	}

	public Graph createGraph(String name) {
		Graph graph = new Graph(name);
		graphs.add(graph);
		return graph;
	}

	/**
	 * Values are read once, when start is called, where the MCStats client reports them again on a
	 * timer.
	 */
	public void start() {
		for(Graph graph : graphs) {
			for(Plotter plotter : graph.plotters) {
				System.out.println("[Metrics] " + plugin.getDescription().getName() + " - " + graph.name + ": " + plotter.name + " = " + plotter.getValue());
			}
		}
	}

	public static class Graph {

		private final String name;
		private final List<Plotter> plotters = new ArrayList<Plotter>();

		private Graph(String name) {
			this.name = name;
		}

		public void addPlotter(Plotter plotter) {
			plotters.add(plotter);
		}
	}

	public abstract static class Plotter {

		private final String name;

		public Plotter(String name) {
			this.name = name;
		}

		public abstract int getValue();
	}
}
