package network;

/**
 * The algorithms that the params classes select through getAlgorithmType.
 */
public enum AlgorithmType {
	/**
	 * AnatServer chooses the solver by params class and sub-algorithm, not by these values.
	 */
	NEIGHBOURS, EXPLANATORYPATHWAYS, PROJECTIONANALYSIS, SHORTESTPATHS;
}
