/*
 * Labels for the role or state of a node.
 */
package network;

public enum NodeStatus {
	NODE, SOURCE, TARGET, ANCHOR, PREDICTED_ANCHOR, TERMINAL, PREDICTED_TERMINAL, REMOVED, REMOVED_PENDING, EXPANDED;
}
