/*
 * Serves network data and runs subnetwork calculations as a SOAP service. Each calculate method
 * picks a solver command and its arguments, and calculate submits calculateGraph to a thread pool.
 * getResult waits on the stored Future and cancel interrupts it. calculateGraph finds the network
 * in networks.xml, resolves set items to ids through the xref file, reads the base edges and drops
 * those the background marks REMOVED. It then either expands neighbours in process or runs an
 * external solver through temp files. Result edges are marked EDGE and their ends NODE before the
 * set's roles are laid over them.
 */
package network.ws;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ProcessBuilder.Redirect;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Predicate;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jws.WebService;
import javax.xml.bind.JAXB;
import javax.xml.ws.Endpoint;

import network.AlgorithmParams;
import network.AnatNetworkGraph;
import network.EdgeKey;
import network.EdgeStatus;
import network.ExplanatoryPathwaysAlgorithmParams;
import network.NeighboursAlgorithmParams;
import network.NetworkConfigurationInfo;
import network.NetworksConfigurationInfo;
import network.NodeStatus;
import network.ProjectionAnalysisAlgorithmParams;
import network.ShortestPathsAlgorithmParams;
import network.SubAlgorithmType;
import network.XrefData;
import util.XrefUtil;

/**
 * The network analysis service. Each calculation runs in the background, filed under the params'
 * session id, until getResult fetches it or cancel ends it.
 */
@WebService(endpointInterface = "network.ws.AnatServerIfc", targetNamespace = "network")
public class AnatServer implements AnatServerIfc
{
    private static final String NETWORKS_FILE_NAME = "networks.xml";
    /**
     * Separates the two ids in the network, set and solver output files, on both reading and
     * writing.
     */
    private static final String DELIMITER = "\t";

    private final File dataDir;
    private final String steinerCommand;
    private final String steinerLemonCommand;
    /**
     * A cached pool starts a thread for each concurrent calculation, so none waits for another to
     * finish.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Maps each session id to its running or finished calculation; the map is concurrent because
     * requests arrive on different threads. Entries are never removed, so getResult can fetch the
     * same result again.
     */
    private final Map<String, Future<AnatNetworkGraph>> calculations = new ConcurrentHashMap<>();

    public AnatServer(File dataDir, String steinerCommand, String steinerLemonCommand)
    {
        this.dataDir = dataDir;
        this.steinerCommand = steinerCommand;
        this.steinerLemonCommand = steinerLemonCommand;
    }

    /**
     * Arguments: the address to publish at, the data folder, the Steiner solver's command and the
     * Steiner LEMON (I-POINT) solver's command.
     */
    public static void main(String[] args)
    {
        Endpoint.publish(args[0], new AnatServer(new File(args[1]), args[2], args[3]));
        Logger.getLogger(AnatServer.class.getName()).info("published at " + args[0]);
    }

    @Override
    public NetworksConfigurationInfo getAvailableNetworks()
    {
        // Unmarshals networks.xml afresh on each call, and findNetwork goes through here, so every
        // lookup re-reads the file.
        return JAXB.unmarshal(new File(dataDir, NETWORKS_FILE_NAME), NetworksConfigurationInfo.class);
    }

    @Override
    public byte[] getXref(String baseNetworkName)
    {
        // Matches on the network file name, the same key calculateGraph uses, whereas
        // getReferenceSet matches the network name.
        NetworkConfigurationInfo network = findNetwork(n -> baseNetworkName.equals(n.getNetworkFileName()));
        try
        {
            // Returns the raw bytes of the xref file, or null for an unknown network. A read
            // failure is logged and also yields null.
            return network == null ? null : Files.readAllBytes(file(network, network.getSpeciesXrefFileName()).toPath());
        }
        catch (IOException ex)
        {
            Logger.getLogger(AnatServer.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    @Override
    public String[] getReferenceSet(String networkName)
    {
        NetworkConfigurationInfo network = findNetwork(n -> networkName.equals(n.getNetworkName()));
        try
        {
            // Null for an unknown network, for one with no reference set file, or after a logged
            // read failure. Otherwise there is one array element per file line.
            return network == null || network.getReferenceSetFilename() == null ? null
                    : Files.readAllLines(file(network, network.getReferenceSetFilename()).toPath()).toArray(new String[] {});
        }
        catch (IOException ex)
        {
            Logger.getLogger(AnatServer.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    @Override
    public void calculateNeighboursSubNetwork(NeighboursAlgorithmParams neighbourParams)
    {
        // A null command routes calculateGraph to the in-process neighbours expansion instead of
        // an external solver.
        calculate(neighbourParams, null, null);
    }

    @Override
    public void calculateExplanatorySubNetwork(ExplanatoryPathwaysAlgorithmParams explanatoryParameters)
    {
        // EXACT runs the LEMON solver with its own arguments. Any other sub-algorithm, null
        // included, runs the plain Steiner command.
        if (explanatoryParameters.getSubAlgorithm() == SubAlgorithmType.EXACT)
        {
            calculate(explanatoryParameters, steinerLemonCommand, explanatoryParameters.getAlgorithmDependentSteinerLemonArgs());
        }
        else
        {
            calculate(explanatoryParameters, steinerCommand, explanatoryParameters.getAlgorithmDependentSteinerArgs());
        }
    }

    @Override
    public void calculateProjectionSubNetwork(ProjectionAnalysisAlgorithmParams projectionParams)
    {
        calculate(projectionParams, steinerCommand, projectionParams.getAlgorithmDependentSteinerArgs());
    }

    @Override
    public void calculateShortestPathsSubNetwork(ShortestPathsAlgorithmParams shortestPathsParams)
    {
        calculate(shortestPathsParams, steinerCommand, shortestPathsParams.getAlgorithmDependentSteinerArgs());
    }

    @Override
    public AnatNetworkGraph getResult(String sessionId)
    {
        Future<AnatNetworkGraph> calculation = calculations.get(sessionId);
        try
        {
            return calculation == null ? null : calculation.get();
        }
        catch (CancellationException ex)
        {
            return null;
        }
        catch (InterruptedException | ExecutionException ex)
        {
            // A failed calculation, such as a non-zero solver exit that arrives wrapped in
            // ExecutionException, is logged and yields null.
            Logger.getLogger(AnatServer.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    @Override
    public boolean cancel(String cancelId)
    {
        Future<AnatNetworkGraph> calculation = calculations.get(cancelId);
        // Returns false for an unknown id or for a calculation already finished or cancelled.
        // cancel(true) interrupts the worker thread while it runs.
        return calculation != null && calculation.cancel(true);
    }

    private NetworkConfigurationInfo findNetwork(Predicate<NetworkConfigurationInfo> matches)
    {
        return getAvailableNetworks().getNetworks().stream().filter(matches).findFirst().orElse(null);
    }

    private File file(NetworkConfigurationInfo network, String fileName)
    {
        return new File(new File(dataDir, network.getOrganismDir()), fileName);
    }

    /**
     * Files the calculation under the session id; a null command selects the neighbours.
     */
    private void calculate(AlgorithmParams params, String command, String[] args)
    {
        // Returns at once. A second call with the same session id replaces the stored Future, and
        // the earlier calculation keeps running but can no longer be reached.
        calculations.put(params.getSessionId(), executor.submit(() -> calculateGraph(params, command, args)));
    }

    private AnatNetworkGraph calculateGraph(AlgorithmParams params, String command, String[] args) throws IOException, InterruptedException
    {
        NetworkConfigurationInfo network = findNetwork(n -> params.getBaseNetworkFileName().equals(n.getNetworkFileName()));
        XrefData xref;
        try (InputStream in = new FileInputStream(file(network, network.getSpeciesXrefFileName())))
        {
            xref = XrefUtil.readXrefFromFile(in, network.getNetworkFileName());
        }
        Map<String, NodeStatus> roles = new HashMap<>();
        // Each set item, given as an id or a name, is resolved to its network id, and its role is
        // stored under that id.
        params.getSetItems(xref).values().forEach(item -> roles.put(xref.getId(item.getItem()), item.getStatus()));
        // Edges keep file order; repeated and reversed lines collapse into one entry through
        // EdgeKey equality.
        Set<EdgeKey> edges = readEdges(file(network, network.getNetworkFileName()).toPath());
        if (params.getBackGroundNetwork() != null)
        {
            // EdgeKey equality ignores direction, so a REMOVED entry drops the edge whichever way
            // round it was stored. Any other status leaves the edge in place.
            edges.removeIf(edge -> params.getBackGroundNetwork().getEdges().get(edge) == EdgeStatus.REMOVED);
        }
        // Only calculateNeighboursSubNetwork passes a null command, so this cast holds on the
        // neighbours path.
        Set<EdgeKey> result = command == null ? neighbours(edges, roles.keySet(), ((NeighboursAlgorithmParams) params).getDegree())
                : steiner(edges, roles, command, args);
        AnatNetworkGraph graph = new AnatNetworkGraph();
        for (EdgeKey edge : result)
        {
            graph.getEdges().put(edge, EdgeStatus.EDGE);
            graph.getNodes().put(edge.getId1(), NodeStatus.NODE);
            graph.getNodes().put(edge.getId2(), NodeStatus.NODE);
        }
        // Applied last, so set nodes keep their roles over NODE, and set nodes with no result edge
        // still appear.
        graph.getNodes().putAll(roles);
        return graph;
    }

    /**
     * One edge a line: two ids, tab-separated.
     */
    private static Set<EdgeKey> readEdges(Path path) throws IOException
    {
        Set<EdgeKey> edges = new LinkedHashSet<>();
        for (String line : Files.readAllLines(path))
        {
            String[] ids = line.split(DELIMITER);
            // Lines with fewer than two fields, blank lines included, are skipped. Fields after
            // the second are ignored.
            if (ids.length >= 2)
            {
                edges.add(new EdgeKey(ids[0].trim(), ids[1].trim()));
            }
        }
        return edges;
    }

    /**
     * The nodes within degree steps of the set, and the edges among them.
     */
    private static Set<EdgeKey> neighbours(Set<EdgeKey> edges, Set<String> set, int degree)
    {
        Set<String> nodes = new HashSet<>(set);
        // Each pass tests edges against the previous pass's nodes, so a pass adds exactly one hop.
        // With degree 0, only the set nodes are kept.
        for (int step = 0; step < degree; step++)
        {
            Set<String> reached = new HashSet<>(nodes);
            for (EdgeKey edge : edges)
            {
                if (nodes.contains(edge.getId1()) || nodes.contains(edge.getId2()))
                {
                    reached.add(edge.getId1());
                    reached.add(edge.getId2());
                }
            }
            nodes = reached;
        }
        Set<String> within = nodes;
        Set<EdgeKey> result = new LinkedHashSet<>(edges);
        // This keeps every edge whose two ends were reached, not only the edges used to reach
        // them. Example: with set {A}, degree 1 and edges A-B, A-C, B-C, the pass reaches A, B and
        // C, and all three edges stay, B-C included.
        result.removeIf(edge -> !within.contains(edge.getId1()) || !within.contains(edge.getId2()));
        return result;
    }

    /**
     * Runs the solver as "command networkFile setFile args..." and reads the result's edges from
     * its output. Cancelling interrupts the wait and ends the process.
     */
    private static Set<EdgeKey> steiner(Set<EdgeKey> edges, Map<String, NodeStatus> roles, String command, String[] args)
            throws IOException, InterruptedException
    {
        // The network and set are written to the first two files for the solver, and its standard
        // output lands in the third.
        Path networkFile = Files.createTempFile("network", ".txt");
        Path setFile = Files.createTempFile("set", ".txt");
        Path outputFile = Files.createTempFile("result", ".txt");
        try
        {
            List<String> lines = new ArrayList<>();
            edges.forEach(edge -> lines.add(edge.getId1() + DELIMITER + edge.getId2()));
            Files.write(networkFile, lines);
            lines.clear();
            // Writes one line per set node: the id, a tab, then the status's string form.
            roles.forEach((id, status) -> lines.add(id + DELIMITER + status));
            Files.write(setFile, lines);
            List<String> commandLine = new ArrayList<>(Arrays.asList(command, networkFile.toString(), setFile.toString()));
            if (args != null)
            {
                commandLine.addAll(Arrays.asList(args));
            }
            // Standard error goes to the server's own stream, so solver messages appear in its log
            // output.
            Process process = new ProcessBuilder(commandLine).redirectOutput(outputFile.toFile()).redirectError(Redirect.INHERIT).start();
            try
            {
                int exitCode = process.waitFor();
                if (exitCode != 0)
                {
                    // This reaches getResult through the Future as an ExecutionException.
                    throw new IOException(command + " exited with " + exitCode);
                }
            }
            finally
            {
                // Runs on every exit path; after a normal exit the process has already ended.
                process.destroyForcibly();
            }
            return readEdges(outputFile);
        }
        finally
        {
            // Deletes the temp files whether the solver succeeded, failed or was cancelled.
            Files.delete(networkFile);
            Files.delete(setFile);
            Files.delete(outputFile);
        }
    }
}
