/*
 * Settings for a shortest-paths run given as source/target pairs, held in JAXB-annotated
 * properties. getAlgorithmDependentSteinerArgs adds a fixed flag pair after the parent's flags.
 * getSetItems labels the first member of each pair SOURCE and the second TARGET.
 */
package network;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ShortestPathsAlgorithmParams")
public class ShortestPathsAlgorithmParams extends AbstractMarginableNodePenaltyParams {

	@Override
	@XmlElement
	public AlgorithmType getAlgorithmType() {
		return AlgorithmType.SHORTESTPATHS;
	}
	
	@XmlElement
	public List<Pair<String, String>> getSet() {
		return set;
	}

	public void setSet(List<Pair<String, String>> set) {
		this.set = set;
	}
	private List<Pair<String, String>> set;
	
	@Override
	public String toString() {
		return super.toString() + "set " + set + "\n";
	}


	public ShortestPathsAlgorithmParams(String baseNetworkFileName, BGNetworkEntity backGroundNetwork, Double homogeneousWeight, List<Pair<String, String>> set,
			Integer lengthPenalty, Integer margin, Integer curvature, Integer dominance, Double pdnaWeight, String title) {
		super(baseNetworkFileName, backGroundNetwork, homogeneousWeight, lengthPenalty, margin,pdnaWeight, curvature, dominance, title);
		this.set = set;
	}
	
	public ShortestPathsAlgorithmParams() {
	}

	/**
	 * Always appends "-b" "-1" after any parent flags, so the result is never null.
	 */
	@Override
	public String[] getAlgorithmDependentSteinerArgs() {
		List<String> args = new ArrayList<String>();
		String[] s = super.getAlgorithmDependentSteinerArgs();
		if (s != null) {
			args.addAll(Arrays.asList(s));
		}
		args.add("-b");
		args.add("-1");
		return (args.size() > 0)? args.toArray(new String[] {}) : null;	
	}

	/**
	 * Keyed by xref symbol, so later puts overwrite earlier ones. With pairs (a, b) then (b, c), b
	 * ends as SOURCE because the second pair re-inserts it. A pair whose two members share a
	 * symbol keeps only the TARGET entry.
	 */
	@Override
	public Map<String, AlgorithmSetItem> getSetItems(XrefData xref) {
		Map<String, AlgorithmSetItem> setItems = new HashMap<String, AlgorithmSetItem>();
		for(Pair<String, String> pair :set){
			setItems.put(xref.getSymbol(pair.getFirst()), new AlgorithmSetItem(pair.getFirst(), NodeStatus.SOURCE));
			setItems.put(xref.getSymbol(pair.getSecond()), new AlgorithmSetItem(pair.getSecond(), NodeStatus.TARGET));			
		}
		return setItems;
	}
	
}
