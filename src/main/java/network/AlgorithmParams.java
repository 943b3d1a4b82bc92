/*
 * Holds the inputs every calculation shares, which AnatServer's calculate path consumes. The base
 * network file name picks the network, and the background's REMOVED edges are dropped. Each
 * subclass's getSetItems and Steiner-argument methods supply the node roles and the solver flags.
 * Getters carry @XmlElement so the values cross the web service as XML, and the no-arg constructor
 * with the setters lets the binding rebuild an instance.
 */
package network;

import java.util.Map;

import javax.xml.bind.annotation.XmlElement;

/**
 * Values shared by the parameters of every algorithm. The service files the result of a
 * calculation under sessionId.
 */
public abstract class AlgorithmParams {

	private String baseNetworkFileName;
	private BGNetworkEntity backGroundNetwork;
	private Double homogeneousWeight;
	private Double pdnaWeight;
	private String title;
	/**
	 * No constructor sets this field, so setSessionId must be called before a calculate call.
	 * AnatServer uses it as a ConcurrentHashMap key, which cannot be null.
	 */
	private String sessionId;

	public AlgorithmParams(String baseNetworkFileName, BGNetworkEntity backGroundNetwork, Double homogeneousWeight, Double pdnaWeight, String title) {
		this.baseNetworkFileName = baseNetworkFileName;
		this.backGroundNetwork = backGroundNetwork;
		this.homogeneousWeight = homogeneousWeight;
		this.pdnaWeight = pdnaWeight;
		this.title = title;
	}

	public AlgorithmParams() {
	}

	public abstract AlgorithmType getAlgorithmType();

	/**
	 * The set's items with their roles, keyed by symbol.
	 */
	public abstract Map<String, AlgorithmSetItem> getSetItems(XrefData xref);

	/**
	 * Null: no argument of its own; the subclasses add theirs.
	 */
	public String[] getAlgorithmDependentSteinerArgs() {
		// When this is null, AnatServer's steiner appends no extra arguments after the two file
		// paths.
		return null;
	}

	/**
	 * Only the EXACT explanatory path calls this. Null likewise adds no arguments to the LEMON
	 * solver's command line.
	 */
	public String[] getAlgorithmDependentSteinerLemonArgs() {
		return null;
	}

	@XmlElement
	public String getBaseNetworkFileName() {
		return baseNetworkFileName;
	}

	public void setBaseNetworkFileName(String baseNetworkFileName) {
		this.baseNetworkFileName = baseNetworkFileName;
	}

	@XmlElement
	public BGNetworkEntity getBackGroundNetwork() {
		return backGroundNetwork;
	}

	public void setBackGroundNetwork(BGNetworkEntity backGroundNetwork) {
		this.backGroundNetwork = backGroundNetwork;
	}

	@XmlElement
	public Double getHomogeneousWeight() {
		return homogeneousWeight;
	}

	public void setHomogeneousWeight(Double homogeneousWeight) {
		this.homogeneousWeight = homogeneousWeight;
	}

	@XmlElement
	public Double getPdnaWeight() {
		return pdnaWeight;
	}

	public void setPdnaWeight(Double pdnaWeight) {
		this.pdnaWeight = pdnaWeight;
	}

	@XmlElement
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@XmlElement
	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	@Override
	public String toString() {
		// Each value sits on its own "name value" line, and subclasses append their lines after
		// these.
		return "baseNetworkFileName " + baseNetworkFileName + "\nbackGroundNetwork " + backGroundNetwork + "\nhomogeneousWeight " + homogeneousWeight
				+ "\npdnaWeight " + pdnaWeight + "\ntitle " + title + "\nsessionId " + sessionId + "\n";
	}
}
