/*
 * Lets JAXB store a map from edge keys to edge statuses as two parallel lists and rebuild it.
 * marshal fills the lists from the map, and unmarshal pairs the entries at each index back into a
 * HashMap. Statuses are written as their toString text and read back with EdgeStatus.valueOf.
 */
package network.adapters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import network.EdgeKey;
import network.EdgeStatus;

@XmlType
public class MapEdgeKeyToEdgeStatus extends XmlAdapter<MapEdgeKeyToEdgeStatus, Map<EdgeKey, EdgeStatus>>
{
    private List<EdgeKey> keys = new ArrayList<>();
    private List<String> values = new ArrayList<>();

    @XmlElement
    public List<EdgeKey> getKeys()
    {
        return keys;
    }

    public void setKeys(List<EdgeKey> keys)
    {
        this.keys = keys;
    }

    @XmlElement
    public List<String> getValues()
    {
        return values;
    }

    public void setValues(List<String> values)
    {
        this.values = values;
    }

    /**
     * JAXB needs this no-argument constructor to create the adapter and the list holder.
     */
    private MapEdgeKeyToEdgeStatus()
    {
    }

    /**
     * A null map leaves both lists empty. Keys and values are added together, so index i in both
     * lists describes one entry.
     */
    public MapEdgeKeyToEdgeStatus(Map<EdgeKey, EdgeStatus> v)
    {
        if(v==null)
        {
            return;
        }
        for (Map.Entry<EdgeKey, EdgeStatus> entry : v.entrySet())
        {
            keys.add(entry.getKey());
            values.add(entry.getValue().toString());
        }
    }

    public Map<EdgeKey, EdgeStatus> toNormalForm()
    {
        HashMap<EdgeKey, EdgeStatus> result = new HashMap<>();
        // Walks the keys by index, so values must be at least as long as keys; if a key repeats,
        // its last status is kept.
        for (int i = 0; i < keys.size(); i++)
        {
            result.put(keys.get(i), EdgeStatus.valueOf(values.get(i)));
        }
        return result;
    }

    @Override
    public Map<EdgeKey, EdgeStatus> unmarshal(MapEdgeKeyToEdgeStatus v) throws Exception
    {
        return v.toNormalForm();
    }

    @Override
    public MapEdgeKeyToEdgeStatus marshal(Map<EdgeKey, EdgeStatus> v) throws Exception
    {
        return new MapEdgeKeyToEdgeStatus(v);
    }
}
