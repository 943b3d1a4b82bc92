/*
 * XML root that wraps a list of network configurations, each written as a "network" element. The
 * list is created empty and returned directly, so callers add to it in place.
 */
package network;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "NetworksConfigurationInfo")
public class NetworksConfigurationInfo {
	private final List<NetworkConfigurationInfo> networks;
	public NetworksConfigurationInfo () {
		this.networks = new ArrayList<NetworkConfigurationInfo>();
	}
	@XmlElement(name = "network")
	public List<NetworkConfigurationInfo> getNetworks() {
		return networks;
	}
}
