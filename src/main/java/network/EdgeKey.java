package network;

import java.util.Objects;

import javax.xml.bind.annotation.XmlElement;

/**
 * The two node ids of an edge. Direction is an edge status, not part of the key, so a key equals
 * the one with its two ids swapped.
 */
public class EdgeKey {

	private String id1;
	private String id2;

	public EdgeKey(String id1, String id2) {
		this.id1 = id1;
		this.id2 = id2;
	}

	public EdgeKey() {
	}

	@XmlElement
	public String getId1() {
		return id1;
	}

	public void setId1(String id1) {
		this.id1 = id1;
	}

	@XmlElement
	public String getId2() {
		return id2;
	}

	public void setId2(String id2) {
		// Changing an id of a key already in a set or map leaves it filed under its old hash.
		this.id2 = id2;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || getClass() != obj.getClass()) { return false; }
		EdgeKey other = (EdgeKey) obj;
		return (Objects.equals(id1, other.id1) && Objects.equals(id2, other.id2))
				|| (Objects.equals(id1, other.id2) && Objects.equals(id2, other.id1));
	}

	@Override
	public int hashCode() {
		// A sum, so that swapped keys hash alike, as equals requires.
		return Objects.hashCode(id1) + Objects.hashCode(id2);
	}
}
