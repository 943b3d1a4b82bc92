/*
 * Carries the result subnetwork back to the client as node ids mapped to roles and edges mapped to
 * statuses. Both maps start empty rather than null, so calculateGraph can put into them directly.
 * Edges reach XML through the MapEdgeKeyToEdgeStatus adapter.
 */
package network;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import network.adapters.MapEdgeKeyToEdgeStatus;

/**
 * The result subnetwork of a calculation: its nodes with their roles and its edges.
 */
public class AnatNetworkGraph {

	private Map<String, NodeStatus> nodes = new HashMap<String, NodeStatus>();
	private Map<EdgeKey, EdgeStatus> edges = new HashMap<EdgeKey, EdgeStatus>();

	@XmlElement
	public Map<String, NodeStatus> getNodes() {
		return nodes;
	}

	public void setNodes(Map<String, NodeStatus> nodes) {
		this.nodes = nodes;
	}

	@XmlElement
	@XmlJavaTypeAdapter(MapEdgeKeyToEdgeStatus.class)
	public Map<EdgeKey, EdgeStatus> getEdges() {
		return edges;
	}

	public void setEdges(Map<EdgeKey, EdgeStatus> edges) {
		this.edges = edges;
	}
}
