/*
 * Adds a length penalty and a margin, both nullable Integers, to the shared algorithm parameters.
 * Both are exposed for XML binding through their getters.
 */
package network;

import javax.xml.bind.annotation.XmlElement;

/**
 * Parameters with a length penalty and a margin.
 */
public abstract class AbstractMarginableParams extends AlgorithmParams {

	private Integer lengthPenalty;
	private Integer margin;

	public AbstractMarginableParams(String baseNetworkFileName, BGNetworkEntity backGroundNetwork, Double homogeneousWeight, Integer lengthPenalty, Integer margin, Double pdnaWeight, String title) {
		// The base constructor has no slot for lengthPenalty or margin, so they are kept here. The
		// other values go up in the base's order.
		super(baseNetworkFileName, backGroundNetwork, homogeneousWeight, pdnaWeight, title);
		this.lengthPenalty = lengthPenalty;
		this.margin = margin;
	}

	/**
	 * Leaves every field null so that XML binding can fill them through the setters.
	 */
	public AbstractMarginableParams() {
	}

	@XmlElement
	public Integer getLengthPenalty() {
		return lengthPenalty;
	}

	public void setLengthPenalty(Integer lengthPenalty) {
		this.lengthPenalty = lengthPenalty;
	}

	@XmlElement
	public Integer getMargin() {
		return margin;
	}

	public void setMargin(Integer margin) {
		this.margin = margin;
	}

	@Override
	public String toString() {
		return super.toString() + "lengthPenalty " + lengthPenalty + "\nmargin " + margin + "\n";
	}
}
