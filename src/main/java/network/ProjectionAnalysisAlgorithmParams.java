/*
 * Settings for a projection run: a list of entries, a granularity and a sub-algorithm choice, held
 * in JAXB-annotated properties. getAlgorithmDependentSteinerArgs turns the granularity and the
 * clustering choice into command-line flags. getSetItems labels every entry as SOURCE, keyed by
 * its xref symbol.
 */
package network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ProjectionAnalysisAlgorithmParams")
public class ProjectionAnalysisAlgorithmParams extends AbstractMarginableParams {

	@Override
	@XmlElement
	public AlgorithmType getAlgorithmType() {
		return AlgorithmType.PROJECTIONANALYSIS;
	}
	
	@XmlElement
	public Integer getGranularity() {
		return granularity;
	}

	@XmlElement
	public List<String> getSet() {
		return set;
	}
	
	@XmlElement
	public SubAlgorithmType getSubAlgorithm() {
		return subAlgorithm;
	}

	public void setGranularity(Integer granularity) {
		this.granularity = granularity;
	}

	public void setSet(List<String> set) {
		this.set = set;
	}

	public void setSubAlgorithm(SubAlgorithmType subAlgorithm) {
		this.subAlgorithm = subAlgorithm;
	}

	private List<String> set;
	
	private Integer granularity;
	private SubAlgorithmType subAlgorithm; // simple projection, exact projection, approximate projection, clustering
	
	
	@Override
	public String toString() {
		return super.toString() + "granularity " + granularity + "\nsubAlgorithm " + subAlgorithm + "\nset " + set + "\n";
	}

	public ProjectionAnalysisAlgorithmParams(String baseNetworkFileName, BGNetworkEntity backGroundNetwork, Double homogeneousWeight, List<String> set, Integer lengthPenalty, Integer margin, Integer granularity, SubAlgorithmType subAlgorithm, Double pdnaWeight, String title) {
		super(baseNetworkFileName, backGroundNetwork, homogeneousWeight, lengthPenalty, margin, pdnaWeight, title);
		this.set = set;
		this.granularity = granularity;
		this.subAlgorithm = subAlgorithm;
	}
	
	public ProjectionAnalysisAlgorithmParams() {
	}

	/**
	 * Granularity is read as a percentage, so 25 becomes "-a" "0.25", and CLUSTERING adds "-d".
	 * With no granularity and any other sub-algorithm, the method returns null instead of an empty
	 * array. Unlike the other parameter classes here, it does not include the parent's flags.
	 */
	@Override
	public String[] getAlgorithmDependentSteinerArgs() {
		List<String> args = new ArrayList<String>();
		if (getGranularity() != null) {
			double granularityDouble = getGranularity() / 100.0;
			args.add("-a");
			args.add(String.valueOf(granularityDouble));
		}
		if (getSubAlgorithm() == SubAlgorithmType.CLUSTERING) {
			args.add("-d");
		}
		return (args.size() > 0)? args.toArray(new String[] {}) : null;	
	}
	/**
	 * set must be non-null. Entries sharing a symbol collapse into one map entry, and the last one
	 * wins.
	 */
	@Override
	public Map<String, AlgorithmSetItem> getSetItems(XrefData xref) {
		Map<String, AlgorithmSetItem> setItems = new HashMap<String, AlgorithmSetItem>();
		set.forEach(item->setItems.put(xref.getSymbol(item), new AlgorithmSetItem(item, NodeStatus.SOURCE)));
		return setItems;
	}
}
