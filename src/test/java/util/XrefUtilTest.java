/*
 * Reads a four-line xref text and checks lookups from name to id, from id to name, and to symbol.
 */
package util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;

import network.XrefData;

public class XrefUtilTest
{
    @Test
    public void readsRecordsAndLooksUpIdsAndNames() throws Exception
    {
        // P2's record has 0 in its third column and stays out of getNames, yet getSymbol still
        // resolves P2 to MDM2. The padded P4 line is trimmed.
        String text = "P1\tTP53\t1\nP2\tMDM2\t0\nP3\tATM\n P4 \t CHEK2 \t 1 \n";
        XrefData xref = XrefUtil.readXrefFromFile(new ByteArrayInputStream(text.getBytes()), "sample.net");

        assertEquals(new TreeSet<>(Arrays.asList("CHEK2", "P1", "P4", "TP53")), xref.getNames());
        assertEquals("P1", xref.getId("TP53"));
        assertEquals("P2", xref.getId("P2"));
        assertEquals("TP53", xref.getName("P1"));
        assertEquals("MDM2", xref.getSymbol("MDM2"));
        assertEquals("MDM2", xref.getSymbol("P2"));
        assertEquals("CHEK2", xref.getSymbol("P4"));
        // the short line is skipped, and an unknown string passes through unchanged
        assertEquals("ATM", xref.getId("ATM"));
        assertEquals("P3", xref.getName("P3"));
        assertEquals("X", xref.getSymbol("X"));
    }
}
