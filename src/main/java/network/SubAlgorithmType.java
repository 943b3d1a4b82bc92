/*
 * Variant choices for an algorithm. The projection parameters add a flag only for CLUSTERING.
 */
package network;

public enum SubAlgorithmType {
	SIMPLEPROJECTION, CLUSTERING, APPROXIMATE, EXACT;
}
