/*
 * Pins the solver flags each params class builds and the roles getSetItems assigns. It works
 * against a small xref of four id-to-name records.
 */
package network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

import util.XrefUtil;

public class AlgorithmParamsTest {

	private static final XrefData XREF = read("P1\tTP53\t1\nP2\tMDM2\t1\nP3\tATM\t1\nP4\tCHEK2\t1\n");

	private static XrefData read(String text) {
		try {
			return XrefUtil.readXrefFromFile(new ByteArrayInputStream(text.getBytes()), "sample.net");
		} catch (Exception ex) {
			// Rethrown as an unchecked error so the static XREF initializer can call this method.
			throw new AssertionError(ex);
		}
	}

	/**
	 * Only alpha and the completion flag vary. The set is terminal TP53 with anchor ATM, under
	 * APPROXIMATE.
	 */
	private static ExplanatoryPathwaysAlgorithmParams explanatory(double alpha, boolean completion) {
		return new ExplanatoryPathwaysAlgorithmParams("sample.net", null, null, Arrays.asList("TP53"), Arrays.asList("ATM"), false, alpha, 1, 2, 3, 4,
				completion, false, false, SubAlgorithmType.APPROXIMATE, null, "title");
	}

	@Test
	public void steinerArguments() {
		// Alpha 1.0 gives just "-d", while 0.5 gives "-b" followed by the value. The LEMON
		// arguments carry a time limit only when completion is off.
		assertArrayEquals(new String[] {"-d"}, explanatory(1.0, false).getAlgorithmDependentSteinerArgs());
		assertArrayEquals(new String[] {"-b", "0.5"}, explanatory(0.5, false).getAlgorithmDependentSteinerArgs());
		assertArrayEquals(new String[] {"--time-limit", "1800"}, explanatory(1.0, false).getAlgorithmDependentSteinerLemonArgs());
		assertNull(explanatory(1.0, true).getAlgorithmDependentSteinerLemonArgs());

		// Even a bare instance with no values set yields "-b -1".
		assertArrayEquals(new String[] {"-b", "-1"}, new ShortestPathsAlgorithmParams().getAlgorithmDependentSteinerArgs());

		ProjectionAnalysisAlgorithmParams projection = new ProjectionAnalysisAlgorithmParams("sample.net", null, null, Arrays.asList("TP53"), 1, 2, 25,
				SubAlgorithmType.CLUSTERING, null, "title");
		// A granularity of 25 reaches the solver as 0.25.
		assertArrayEquals(new String[] {"-a", "0.25", "-d"}, projection.getAlgorithmDependentSteinerArgs());
		projection.setGranularity(null);
		projection.setSubAlgorithm(SubAlgorithmType.SIMPLEPROJECTION);
		// With no granularity under SIMPLEPROJECTION there are no arguments, so steiner passes
		// only the two file paths.
		assertNull(projection.getAlgorithmDependentSteinerArgs());
	}

	@Test
	public void setItemsMarkRoles() {
		ShortestPathsAlgorithmParams shortestPaths = new ShortestPathsAlgorithmParams("sample.net", null, null,
				Arrays.asList(new Pair<String, String>("P1", "MDM2")), 1, 2, 3, 4, null, "title");
		Map<String, AlgorithmSetItem> items = shortestPaths.getSetItems(XREF);
		assertEquals(2, items.size());
		assertEquals("P1", items.get("TP53").getItem());
		assertEquals(NodeStatus.SOURCE, items.get("TP53").getStatus());
		assertEquals(NodeStatus.TARGET, items.get("MDM2").getStatus());

		ExplanatoryPathwaysAlgorithmParams explanatory = explanatory(1.0, false);
		// After P2 and P4 are added, the original items keep their roles and the added ones get
		// the PREDICTED_ roles.
		explanatory.replaceTerminals(Arrays.asList("P1", "P2"), XREF);
		explanatory.replaceAnchors(Arrays.asList("P3", "P4"), XREF);
		items = explanatory.getSetItems(XREF);
		assertEquals(4, items.size());
		assertEquals(NodeStatus.TERMINAL, items.get("TP53").getStatus());
		assertEquals(NodeStatus.PREDICTED_TERMINAL, items.get("MDM2").getStatus());
		assertEquals(NodeStatus.ANCHOR, items.get("ATM").getStatus());
		assertEquals(NodeStatus.PREDICTED_ANCHOR, items.get("CHEK2").getStatus());
	}
}
