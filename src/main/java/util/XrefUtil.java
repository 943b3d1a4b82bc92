/*
 * Parses a tab-separated cross-reference stream into XrefData. Each line with at least three
 * fields adds its id and name to both lookup maps. When the third field is "1", both strings also
 * go into the sorted set of in-network names.
 */
package util;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import network.XrefData;

public class XrefUtil
{
    private static final int ID_COLUMN = 0;
    private static final int NAME_COLUMN = 1;
    private static final int IN_NET_COLUMN = 2;
    private static final String IN_NET_SYMBOL = "1";
    private static final String XREF_DELIMITER = "\t";

    public static XrefData readXrefFromFile(InputStream in, String networkFileName) throws FileNotFoundException
    {
        try
        {
            SortedSet<String> names = new TreeSet<>();
            Map<String, String> id2Name = new HashMap<>();
            Map<String, String> name2Id = new HashMap<>();
            // Decodes with the platform default charset. The reader is not closed here, so the
            // caller still owns the stream.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String strLine;
            while ((strLine = reader.readLine()) != null)
            {
                //Tab-separated record: id, name, in-network flag
                String line[] = strLine.split(XREF_DELIMITER);
                // String.split drops trailing empty fields, so "P1\tABC\t" gives two parts and is
                // skipped, as is a blank line.
                if (line.length < 3)
                {
                    continue;
                }
                String id = line[ID_COLUMN].trim();
                String name = line[NAME_COLUMN].trim();
                // For a repeated id or name, each later line overwrites the earlier mapping, so
                // the last one wins.
                id2Name.put(id, name);
                name2Id.put(name, id);
                String inNetString = line[IN_NET_COLUMN].trim();
                boolean inNet = inNetString.equals(IN_NET_SYMBOL);
                // For example, "P1\tABC\t1" maps P1 to ABC and ABC to P1 and puts both in the set,
                // while a flag of "0" leaves the set unchanged.
                if (inNet)
                {
                    names.add(id);
                    names.add(name);
                }
            }
            return new XrefData(networkFileName, names, id2Name, name2Id);
        }
        catch (IOException ex)
        {
            Logger.getLogger(XrefUtil.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Reached only after an IOException has been logged, so callers must handle a null result.
        return null;
    }
}
