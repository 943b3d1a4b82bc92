package network;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import network.adapters.MapEdgeKeyToEdgeStatus;

/**
 * The background network: the user's changes to the edges of the base network.
 */
public class BGNetworkEntity {

	/**
	 * Only REMOVED entries affect a calculation; a key matches its base edge in either id order.
	 */
	private Map<EdgeKey, EdgeStatus> edges = new HashMap<EdgeKey, EdgeStatus>();

	@XmlElement
	@XmlJavaTypeAdapter(MapEdgeKeyToEdgeStatus.class)
	public Map<EdgeKey, EdgeStatus> getEdges() {
		return edges;
	}

	public void setEdges(Map<EdgeKey, EdgeStatus> edges) {
		this.edges = edges;
	}
}
