/*
 * Adds curvature and dominance to the marginable parameters. Both are boxed Integers that may be
 * null, and each is bound to XML through its getter.
 */
package network;

import javax.xml.bind.annotation.XmlElement;

/**
 * Marginable parameters with the node penalty's curvature and dominance.
 */
public abstract class AbstractMarginableNodePenaltyParams extends AbstractMarginableParams {

	private Integer curvature;
	private Integer dominance;

	public AbstractMarginableNodePenaltyParams(String baseNetworkFileName, BGNetworkEntity backGroundNetwork, Double homogeneousWeight, Integer lengthPenalty, Integer margin, Double pdnaWeight,
			Integer curvature, Integer dominance, String title) {
		// The parent takes its arguments in its own order, with pdnaWeight after margin. Here
		// curvature and dominance follow pdnaWeight, so positional callers must keep both orders
		// straight.
		super(baseNetworkFileName, backGroundNetwork, homogeneousWeight, lengthPenalty, margin, pdnaWeight, title);
		this.curvature = curvature;
		this.dominance = dominance;
	}

	public AbstractMarginableNodePenaltyParams() {
	}

	@XmlElement
	public Integer getCurvature() {
		return curvature;
	}

	public void setCurvature(Integer curvature) {
		this.curvature = curvature;
	}

	@XmlElement
	public Integer getDominance() {
		return dominance;
	}

	public void setDominance(Integer dominance) {
		this.dominance = dominance;
	}

	@Override
	public String toString() {
		// The parent's text comes first, so the output lists the base fields, then lengthPenalty
		// and margin, then these two.
		return super.toString() + "curvature " + curvature + "\ndominance " + dominance + "\n";
	}
}
