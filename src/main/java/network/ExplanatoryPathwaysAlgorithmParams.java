/*
 * Holds the settings of an explanatory-pathways run and turns them into command-line flags and
 * per-node labels. JAXB annotations on the getters let the object be written as XML, and the
 * no-argument constructor lets it be read back. getAlgorithmDependentSteinerArgs extends the
 * parent's flags with either a local switch or an alpha-weighted global switch.
 * getAlgorithmDependentSteinerLemonArgs adds a time limit unless completion is requested.
 * replaceTerminals and replaceAnchors record which incoming entries are new, and getSetItems later
 * labels those as predicted rather than given.
 */
package network;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ExplanatoryPathwaysAlgorithmParams")
public class ExplanatoryPathwaysAlgorithmParams extends AbstractMarginableNodePenaltyParams{

	/**
	 * IPOINT_TIME_LIMIT
	 * Time limit passed to the I-POINT algorithm when completion is off (30 minutes)
	 */
	private static final int IPOINT_TIME_LIMIT = 30*60; 
	
	@Override
	@XmlElement
	public AlgorithmType getAlgorithmType() {
		return AlgorithmType.EXPLANATORYPATHWAYS;
	}
	
	@XmlElement
	public Double getAlpha() {
		return alpha;
	}

	@XmlElement
	public List<String> getAnchors() {
		return anchors;
	}
	
	@XmlElement
	public boolean isTerminalsToAnchors() {
		return terminalsToAnchors;
	}

	@XmlElement
	public List<String> getTerminals() {
		return terminals;
	}

	@XmlElement
	public SubAlgorithmType getSubAlgorithm() {
		return subAlgorithm;
	}

	@XmlElement
	public boolean getCompletion() {
		return completion;
	}
	
	@XmlElement
	public boolean getPropagate() {
		return propagate;
	}
	@XmlElement
	public boolean getPredictTF() {
		return predictTF;
	}

	public void setAlpha(Double alpha) {
		this.alpha = alpha;
	}

	public void setAnchors(List<String> anchors) {
		this.anchors = anchors;
	}

	public void setTerminalsToAnchors(boolean terminalsToAnchors) {
		this.terminalsToAnchors = terminalsToAnchors;
	}

	public void setTerminals(List<String> terminals) {
		this.terminals = terminals;
	}

	public void setSubAlgorithm(SubAlgorithmType subAlgorithm) {
		this.subAlgorithm = subAlgorithm;
	}

	public void setCompletion(boolean completion) {
		this.completion = completion;
	}

	public void setPropagate(boolean propagate) {
		this.propagate = propagate;
	}

	public void setPredictTF(boolean predictTF) {
		this.predictTF = predictTF;
	}
	
	@Override
	public String toString() {
		return super.toString() + "alpha " + alpha + "\nterminalsToAnchors " + terminalsToAnchors + "\nsubAlgorithm " + subAlgorithm 
				+ "\ncompletion" + completion 
				+ "\npropagate" + propagate
				+ "\npredictTF" + predictTF
				+ "\nanchors" + anchors
				+ "\nterminals" + terminals
				+ "\n";
	}
	
	/**
	 * Copies any flags from the parent first, then appends exactly one mode switch. An alpha of
	 * exactly 1.0 gives "-d"; any other alpha gives "-b" followed by its text, so alpha 0.3 yields
	 * [..., "-b", "0.3"]. Because a switch is always added, the null branch is never reached here.
	 */
	@Override
	public String[] getAlgorithmDependentSteinerArgs() {
		List<String> args = new ArrayList<String>();
		String[] s = super.getAlgorithmDependentSteinerArgs();
		if (s != null) {
			args.addAll(Arrays.asList(s));
		}
		if (isLocal()) {
			// localized algorithm
			args.add("-d");
		} else {
			// global algorithm
			args.add("-b");
			args.add(getAlpha().toString());
		}
		return (args.size() > 0)? args.toArray(new String[] {}) : null;	
	}

	/**
	 * Yields {"--time-limit", "1800"} when completion is false and null when it is true, so
	 * callers must handle a null array.
	 */
	@Override
	public String[] getAlgorithmDependentSteinerLemonArgs() {
		List<String> args = new ArrayList<String>();
		if (!getCompletion()) {
			args.add("--time-limit");
			args.add(Integer.toString(IPOINT_TIME_LIMIT));			
		}
		return (args.size() > 0)? args.toArray(new String[] {}) : null;	
	}
	
	/**
	 * Local mode means alpha equals exactly 1.0. Alpha must be set, since unboxing a null Double
	 * throws NullPointerException.
	 */
	public boolean isLocal() {
		return getAlpha().doubleValue() == 1.0;
	}

	private List<String> terminals = new ArrayList<String>();
	private List<String> anchors = new ArrayList<String>();
	
	private boolean terminalsToAnchors;
	private Double alpha;
	private SubAlgorithmType subAlgorithm;
	private boolean completion;

	private boolean propagate;
	private boolean predictTF;
	
	/**
	 * Entries added by the latest replace calls. Both sets start empty, so before any replace call
	 * every item is labelled TERMINAL or ANCHOR.
	 */
	private Set<String> newTerminals = new HashSet<String>();
	private Set<String> newAnchors = new HashSet<String>();
	
	/**
	 * completion, propagate and predictTF are unboxed into primitive fields, so passing null for
	 * any of them throws NullPointerException.
	 */
	public ExplanatoryPathwaysAlgorithmParams(String baseNetworkFileName, BGNetworkEntity backGroundNetwork, Double homogeneousWeight, List<String> terminals, List<String> anchors, 
			boolean terminalsToAnchors, Double alpha, Integer lengthPenalty, Integer margin, Integer curvature, Integer dominance, Boolean completion, Boolean propagate, Boolean predictTF, SubAlgorithmType subAlgorithm, Double pdnaWeight, String title) {
		super(baseNetworkFileName, backGroundNetwork, homogeneousWeight, lengthPenalty, margin, pdnaWeight, curvature, dominance, title);
		this.terminals = terminals;
		this.anchors = anchors;
		this.terminalsToAnchors = terminalsToAnchors;
		this.alpha = alpha;
		this.subAlgorithm = subAlgorithm;
		this.completion = completion;
		this.propagate = propagate;
		this.predictTF = predictTF;
	}
	
	public ExplanatoryPathwaysAlgorithmParams() {
	}
	
	/**
	 * Keeps the incoming entries that do not equal the xref id of any previous terminal, then
	 * swaps in the new list. For example, with previous [p], incoming [q, r] and getId(p)
	 * returning q, newTerminals becomes {r}.
	 */
	public void replaceTerminals(List<String> terminals, XrefData xref){
		newTerminals = new HashSet<String>(terminals);
		this.terminals.forEach(terminal->{newTerminals.remove(xref.getId(terminal));});
		this.terminals = terminals;
	}
	
	/**
	 * Same bookkeeping as replaceTerminals, applied to anchors.
	 */
	public void replaceAnchors(List<String> anchors, XrefData xref){
		newAnchors = new HashSet<String>(anchors);
		this.anchors.forEach(anchor->{newAnchors.remove(xref.getId(anchor));});
		this.anchors = anchors;
	}

	/**
	 * Keys are xref symbols, so entries sharing a symbol collapse into one. Anchors are inserted
	 * after terminals and win when a terminal and an anchor share a symbol.
	 */
	@Override
	public Map<String, AlgorithmSetItem> getSetItems(XrefData xref) {
		Map<String, AlgorithmSetItem> setItems = new HashMap<String, AlgorithmSetItem>();
		terminals.forEach(terminal->setItems.put(xref.getSymbol(terminal), new AlgorithmSetItem(terminal, newTerminals.contains(terminal)? NodeStatus.PREDICTED_TERMINAL: NodeStatus.TERMINAL)));
		anchors.forEach(anchor->setItems.put(xref.getSymbol(anchor), new AlgorithmSetItem(anchor, newAnchors.contains(anchor)? NodeStatus.PREDICTED_ANCHOR: NodeStatus.ANCHOR)));
		return setItems;
	}
}
