/*
 * Settings for a neighbourhood query: a list of seed entries and a degree, exposed through
 * JAXB-annotated getters for XML. getSetItems labels every seed as SOURCE, keyed by its xref
 * symbol.
 */
package network;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "NeighboursAlgorithmParams")
public class NeighboursAlgorithmParams extends AlgorithmParams{

	@Override
	@XmlElement
	public AlgorithmType getAlgorithmType() {
		return AlgorithmType.NEIGHBOURS;
	}
	
	@XmlElement
	public Integer getDegree() {
		return degree;
	}

	@XmlElement
	public List<String> getSet() {
		return set;
	}

	public void setDegree(Integer degree) {
		this.degree = degree;
	}

	public void setSet(List<String> set) {
		this.set = set;
	}

	private List<String> set;
	
	private Integer degree;
	
	@Override
	public String toString() {
		return super.toString() + "degree " + degree + "\nset " + set + "\n";
	}

	/**
	 * Leaves two of the parent's constructor arguments null.
	 */
	public NeighboursAlgorithmParams(String baseNetworkFileName, BGNetworkEntity backGroundNetwork, List<String> set, Integer degree, String title) {
		super(baseNetworkFileName, backGroundNetwork, null, null, title);
		this.set = set;
		this.degree = degree;
	}
	
	public NeighboursAlgorithmParams() {
	}

	/**
	 * set must be non-null. Seeds whose symbols coincide collapse into one map entry, and the last
	 * one wins.
	 */
	@Override
	public Map<String, AlgorithmSetItem> getSetItems(XrefData xref) {
		Map<String, AlgorithmSetItem> setItems = new HashMap<String, AlgorithmSetItem>();
		set.forEach(item->setItems.put(xref.getSymbol(item), new AlgorithmSetItem(item, NodeStatus.SOURCE)));
		return setItems;
	}
}
