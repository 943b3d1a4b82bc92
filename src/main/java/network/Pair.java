/*
 * A mutable two-value holder, used for example for a source and target symbol in shortest-paths
 * requests. The no-arg constructor and setters let XML binding rebuild it, and toString prints
 * "(first, second)".
 */
package network;

import javax.xml.bind.annotation.XmlElement;

/**
 * Two items, such as a source and a target.
 */
public class Pair<A, B> {

	private A first;
	private B second;

	public Pair(A first, B second) {
		this.first = first;
		this.second = second;
	}

	public Pair() {
	}

	@XmlElement
	public A getFirst() {
		return first;
	}

	public void setFirst(A first) {
		this.first = first;
	}

	@XmlElement
	public B getSecond() {
		return second;
	}

	public void setSecond(B second) {
		this.second = second;
	}

	@Override
	public String toString() {
		return "(" + first + ", " + second + ")";
	}
}
