/*
 * Holds one network's cross-reference between ids and names, plus a set of entries marked as in
 * the network. Lookups return the given string unchanged when it has no mapping.
 */
package network;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class XrefData
{

    private final String networkFileName;
    private final Set<String> names;
    private final Map<String, String> id2Name;
    private final Map<String, String> name2Id;

    /**
     * Stores the given collections by reference, so addName and removeName also change the
     * caller's set.
     */
    public XrefData(String networkFileName, Set<String> names, Map<String, String> id2Name, Map<String, String> name2Id)
    {
        this.networkFileName = networkFileName;
        this.names = names;
        this.id2Name = id2Name;
        this.name2Id = name2Id;
    }

    /**
     * Copies the set and both maps, so edits to this copy's names leave the source untouched; the
     * copied names are sorted.
     */
    public XrefData(XrefData xref)
    {
        networkFileName = xref.networkFileName;
        names = new TreeSet<>(xref.names);
        id2Name = new HashMap<>(xref.id2Name);
        name2Id = new HashMap<>(xref.name2Id);
    }

    public String getId(String idOrName)
    {
        String id = name2Id.get(idOrName);
        return id == null ? idOrName : id;
    }

    public String getName(String idOrName)
    {
        String name = id2Name.get(idOrName);
        return name == null ? idOrName : name;
    }

    /**
     * Turns either form into an id, then into its name; an unknown string passes through both
     * steps unchanged.
     */
    public String getSymbol(String idOrName)
    {
        return getName(getId(idOrName));
    }

    public String getNetworkFileName()
    {
        return networkFileName;
    }

    /**
     * Returns the live set, not a copy.
     */
    public Set<String> getNames()
    {
        return names;
    }

    public String[] getNameArray()
    {
        return names.toArray(new String[names.size()]);
    }

    public void addName(String name)
    {
        names.add(name);
    }

    public void removeName(String name)
    {
        names.remove(name);
    }

    public boolean existsName(String name)
    {
        return names.contains(name);
    }
}
