package network;

/**
 * One item of an algorithm's set, an id or a name as it was given, with its role.
 */
public class AlgorithmSetItem {

	private final String item;
	private final NodeStatus status;

	/**
	 * The item is kept as given; AnatServer maps it to an id through XrefData.getId.
	 */
	public AlgorithmSetItem(String item, NodeStatus status) {
		this.item = item;
		this.status = status;
	}

	public String getItem() {
		return item;
	}

	public NodeStatus getStatus() {
		return status;
	}
}
