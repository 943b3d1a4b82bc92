// Stand-in for the native Steiner solvers, run by stubs/steiner. It reads the network file (two
// ids a line, tab-separated) and the set file (id<TAB>NodeStatus a line), ignores the tuning
// flags, and prints the edges of the union of the shortest paths (breadth-first) from each
// SOURCE, ANCHOR or PREDICTED_ANCHOR node to each TARGET, TERMINAL or PREDICTED_TERMINAL node, or
// between every two set nodes when one of the two groups is empty.
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Steiner {
	public static void main(String[] args) throws Exception {
		Map<String, List<String>> neighbours = new HashMap<>();
		for (String line : Files.readAllLines(Path.of(args[0]))) {
			String[] ids = line.split("\t");
			neighbours.computeIfAbsent(ids[0], id -> new ArrayList<>()).add(ids[1]);
			neighbours.computeIfAbsent(ids[1], id -> new ArrayList<>()).add(ids[0]);
		}
		List<String> sources = new ArrayList<>();
		List<String> targets = new ArrayList<>();
		for (String line : Files.readAllLines(Path.of(args[1]))) {
			String[] item = line.split("\t");
			if (item[1].matches("SOURCE|ANCHOR|PREDICTED_ANCHOR")) {
				sources.add(item[0]);
			} else if (item[1].matches("TARGET|TERMINAL|PREDICTED_TERMINAL")) {
				targets.add(item[0]);
			}
		}
		if (sources.isEmpty() || targets.isEmpty()) {
			sources.addAll(targets);
			targets = sources;
		}
		Set<String> edges = new LinkedHashSet<>();
		for (String source : sources) {
			Map<String, String> previous = new HashMap<>();
			previous.put(source, source);
			Deque<String> queue = new ArrayDeque<>(List.of(source));
			while (!queue.isEmpty()) {
				String node = queue.poll();
				for (String next : neighbours.getOrDefault(node, List.of())) {
					if (previous.putIfAbsent(next, node) == null) {
						queue.add(next);
					}
				}
			}
			for (String target : targets) {
				for (String node = target; previous.containsKey(node) && !node.equals(source); node = previous.get(node)) {
					if (!edges.contains(node + "\t" + previous.get(node))) {
						edges.add(previous.get(node) + "\t" + node);
					}
				}
			}
		}
		edges.forEach(System.out::println);
	}
}
