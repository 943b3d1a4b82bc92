package network;

/**
 * Edge states used by the network; the _PENDING values mark a change not yet applied.
 */
public enum EdgeStatus {
	// remove, removed-pending,  change status, changed-pending
	EDGE, REMOVED, REMOVED_PENDING, DIRECTED, DIRECTED_PENDING
}
