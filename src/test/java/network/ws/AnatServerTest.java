/*
 * Runs the service end to end over SOAP. It publishes AnatServer on a free local port and calls it
 * through a client proxy built from the WSDL, so every request and result also crosses the XML
 * binding. The expected node maps follow from the Sample network in data/ and the breadth-first
 * path solver that stubs/steiner runs. One test waits for all four calculation kinds; the other
 * starts the endless EXACT solver and cancels it.
 */
package network.ws;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.xml.namespace.QName;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Service;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import network.AlgorithmParams;
import network.AnatNetworkGraph;
import network.BGNetworkEntity;
import network.EdgeKey;
import network.EdgeStatus;
import network.ExplanatoryPathwaysAlgorithmParams;
import network.NeighboursAlgorithmParams;
import network.NodeStatus;
import network.Pair;
import network.ProjectionAnalysisAlgorithmParams;
import network.ShortestPathsAlgorithmParams;
import network.SubAlgorithmType;
import util.XrefUtil;

/**
 * Publishes the service with data/ and stubs/steiner; the LEMON solver is a script that doesn't
 * finish, so that an EXACT calculation can be cancelled.
 */
public class AnatServerTest
{
    /**
     * Receives the endless script's process id, so the cancel test can wait on that exact solver.
     */
    private static Path pidFile;
    private static Endpoint endpoint;
    private static AnatServerIfc server;

    @BeforeClass
    public static void publish() throws Exception
    {
        pidFile = Files.createTempFile("solver", ".pid");
        Path endless = Files.createTempFile("solver", ".sh");
        // exec replaces the shell with sleep under the same pid, so the written pid is the process
        // that cancelling has to kill.
        Files.write(endless, ("#!/bin/sh\necho $$ > " + pidFile + "\nexec sleep 600\n").getBytes());
        endless.toFile().setExecutable(true);
        int port;
        // Binding port 0 gets a free port from the system. The socket closes before the endpoint
        // binds that port.
        try (ServerSocket socket = new ServerSocket(0))
        {
            port = socket.getLocalPort();
        }
        String address = "http://localhost:" + port + "/network";
        endpoint = Endpoint.publish(address, new AnatServer(new File("data"), "stubs/steiner", endless.toString()));
        // The namespace "network" and name "AnatServerService" match the targetNamespace and the
        // JAX-WS default service name, which is the class name plus Service.
        server = Service.create(new URL(address + "?wsdl"), new QName("network", "AnatServerService")).getPort(AnatServerIfc.class);
    }

    @AfterClass
    public static void stop()
    {
        endpoint.stop();
    }

    @Test
    public void servesTheNetworkData() throws Exception
    {
        // Expects data/ to list Sample first, map TP53 to P1 and hold a four-symbol reference set.
        // Unknown names yield null rather than a fault.
        assertEquals("Sample", server.getAvailableNetworks().getNetworks().get(0).getNetworkName());
        byte[] xref = server.getXref("sample.net");
        assertEquals("P1", XrefUtil.readXrefFromFile(new ByteArrayInputStream(xref), "sample.net").getId("TP53"));
        assertNull(server.getXref("unknown.net"));
        assertArrayEquals(new String[] {"TP53", "BRCA1", "RB1", "MYC"}, server.getReferenceSet("Sample"));
        assertNull(server.getReferenceSet("Unknown"));
    }

    /**
     * Takes alternating id and status arguments; an odd count throws on the last index.
     */
    private static Map<String, NodeStatus> nodes(Object... idsAndStatuses)
    {
        Map<String, NodeStatus> nodes = new HashMap<>();
        for (int i = 0; i < idsAndStatuses.length; i += 2)
        {
            nodes.put((String) idsAndStatuses[i], (NodeStatus) idsAndStatuses[i + 1]);
        }
        return nodes;
    }

    /**
     * The session id is the key that getResult and cancel look up, so every calculate call here
     * sets one.
     */
    private static <P extends AlgorithmParams> P session(P params, String sessionId)
    {
        params.setSessionId(sessionId);
        return params;
    }

    @Test
    public void calculatesEachKind()
    {
        // All four calls return at once and run in the background. Each getResult below blocks
        // until its own calculation ends, so the call order does not matter.
        server.calculateNeighboursSubNetwork(session(new NeighboursAlgorithmParams("sample.net", null, Arrays.asList("CDK2"), 1, "title"), "neighbours"));

        // the direct edge TP53-BRCA1 is removed, so the path goes out through ATM and CHEK2
        BGNetworkEntity background = new BGNetworkEntity();
        // Key order is irrelevant here because EdgeKey equality is symmetric.
        background.getEdges().put(new EdgeKey("P5", "P1"), EdgeStatus.REMOVED);
        server.calculateShortestPathsSubNetwork(session(new ShortestPathsAlgorithmParams("sample.net", background, null,
                Arrays.asList(new Pair<String, String>("TP53", "BRCA1")), 1, 2, 3, 4, null, "title"), "shortest"));

        server.calculateExplanatorySubNetwork(session(new ExplanatoryPathwaysAlgorithmParams("sample.net", null, null, Arrays.asList("BRCA2"),
                Arrays.asList("CHEK2"), false, 0.5, 1, 2, 3, 4, false, false, false, SubAlgorithmType.APPROXIMATE, null, "title"), "explanatory"));

        server.calculateProjectionSubNetwork(session(new ProjectionAnalysisAlgorithmParams("sample.net", null, null, Arrays.asList("MDM2", "E2F1"), 1, 2,
                25, SubAlgorithmType.CLUSTERING, null, "title"), "projection"));

        AnatNetworkGraph neighbours = server.getResult("neighbours");
        // CDK2 is P9 with role SOURCE. With degree 1, the result holds its three neighbours and
        // three edges among these four nodes.
        assertEquals(nodes("P9", NodeStatus.SOURCE, "P8", NodeStatus.NODE, "P10", NodeStatus.NODE, "P11", NodeStatus.NODE), neighbours.getNodes());
        assertEquals(3, neighbours.getEdges().size());
        assertEquals(EdgeStatus.EDGE, neighbours.getEdges().get(new EdgeKey("P9", "P8")));

        assertEquals(nodes("P1", NodeStatus.SOURCE, "P3", NodeStatus.NODE, "P4", NodeStatus.NODE, "P5", NodeStatus.TARGET),
                server.getResult("shortest").getNodes());
        // BRCA2 becomes the TERMINAL P6 and CHEK2 the ANCHOR P4, joined through P5.
        assertEquals(nodes("P4", NodeStatus.ANCHOR, "P5", NodeStatus.NODE, "P6", NodeStatus.TERMINAL), server.getResult("explanatory").getNodes());
        // Both set nodes are SOURCE and there are no targets, so the solver links them to each
        // other through P11.
        assertEquals(nodes("P2", NodeStatus.SOURCE, "P11", NodeStatus.NODE, "P12", NodeStatus.SOURCE), server.getResult("projection").getNodes());
        assertNull(server.getResult("unknown"));
    }

    @Test
    public void cancelsARunningSolver() throws Exception
    {
        // Emptied so that the loop below waits for the pid written by this run's script.
        Files.write(pidFile, new byte[0]);
        server.calculateExplanatorySubNetwork(session(new ExplanatoryPathwaysAlgorithmParams("sample.net", null, null, Arrays.asList("BRCA2"),
                Arrays.asList("CHEK2"), false, 1.0, 1, 2, 3, 4, false, false, false, SubAlgorithmType.EXACT, null, "title"), "exact"));
        // EXACT selects the endless script, and a non-empty pid file shows that the solver process
        // is running.
        while (Files.size(pidFile) == 0)
        {
            Thread.sleep(50);
        }
        long pid = Long.parseLong(new String(Files.readAllBytes(pidFile)).trim());

        assertTrue(server.cancel("exact"));
        // getResult sees the cancelled Future and returns null without blocking. A second cancel
        // fails because the Future is already done.
        assertNull(server.getResult("exact"));
        assertFalse(server.cancel("exact"));
        assertFalse(server.cancel("unknown"));
        // Waits up to ten seconds for the sleep process to end, showing that destroyForcibly
        // killed it. A timeout makes join throw and fails the test.
        ProcessHandle.of(pid).ifPresent(solver -> solver.onExit().orTimeout(10, TimeUnit.SECONDS).join());
    }
}
