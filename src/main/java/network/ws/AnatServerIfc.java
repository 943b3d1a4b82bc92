/*
 * Declares the SOAP service for network analysis. A client lists the available networks, fetches
 * cross-reference data or a reference set for one network, and starts one of four subnetwork
 * calculations. It then asks for a result graph by session id, or cancels by id. With the bare
 * parameter style, each operation's single argument goes straight into the message body as an
 * element, and every element is in the "network" namespace.
 */
package network.ws;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import network.AnatNetworkGraph;
import network.ExplanatoryPathwaysAlgorithmParams;
import network.NeighboursAlgorithmParams;
import network.NetworksConfigurationInfo;
import network.ProjectionAnalysisAlgorithmParams;
import network.ShortestPathsAlgorithmParams;

@WebService(targetNamespace = "network")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AnatServerIfc
{
    @WebMethod(action = "getAvailableNetworks")
    @WebResult(name = "networksConfigurationInfo", targetNamespace = "network")
    public NetworksConfigurationInfo getAvailableNetworks();

    /**
     * The cross-reference comes back as raw bytes, not as a typed object.
     */
    @WebMethod(action = "getXref")
    @WebResult(name = "xrefData", targetNamespace = "network")
    public byte[] getXref(@WebParam(name = "baseNetworkName", targetNamespace = "network")
            String baseNetworkName);

    /**
     * The four calculate operations return nothing, so their output has to be fetched through
     * another operation such as getResult.
     */
    @WebMethod(action = "calculateNeighboursSubNetwork")
    public void calculateNeighboursSubNetwork(
            @WebParam(name = "neighbourParams", targetNamespace = "network")
            NeighboursAlgorithmParams neighbourParams);

    @WebMethod(action = "calculateExplanatorySubNetwork")
    public void calculateExplanatorySubNetwork(
            @WebParam(name = "explanatoryParameters", targetNamespace = "network")
            ExplanatoryPathwaysAlgorithmParams explanatoryParameters);

    @WebMethod(action = "calculateProjectionSubNetwork")
    public void calculateProjectionSubNetwork(
            @WebParam(name = "projectionParams", targetNamespace = "network")
            ProjectionAnalysisAlgorithmParams projectionParams);

    @WebMethod(action = "calculateShortestPathsSubNetwork")
    public void calculateShortestPathsSubNetwork(
            @WebParam(name = "shortestPathsParams", targetNamespace = "network")
            ShortestPathsAlgorithmParams shortestPathsParams);

    /**
     * Returns the computed graph for the given session id.
     */
    @WebMethod(action = "getResult")
    @WebResult(name = "networkGraph", targetNamespace = "network")
    public AnatNetworkGraph getResult(
            @WebParam(name = "sessionId", targetNamespace = "network") String sessionId);

    @WebMethod(action = "cancel")
    @WebResult(name = "cancelled", targetNamespace = "network")
    public boolean cancel(
            @WebParam(name = "cancelId", targetNamespace = "network") String cancelId);

    /**
     * Returns the reference set for the named network as a string array.
     */
    @WebMethod(action = "getReferenceSet")
    @WebResult(name = "referenceSet", targetNamespace = "network")
    public String[] getReferenceSet(
            @WebParam(name = "networkName", targetNamespace = "network") String networkName);
}
