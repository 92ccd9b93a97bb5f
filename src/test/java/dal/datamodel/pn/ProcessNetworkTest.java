/*
 * Tests the network model without any XML. The helper builds the placeholder connection that the
 * reader would leave behind, so fillPortPeerInfo can be checked for both success and failure. The
 * other tests check the process name, type and port queries, and that a clone gets lists of its
 * own.
 */
package dal.datamodel.pn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class ProcessNetworkTest {

	/**
	 * A network with process p (port out) and a connection from p.out to the named target.
	 */
	private static ProcessNetwork network(String targetName, String targetPort) {
		ProcessNetwork pn = new ProcessNetwork("n");
		Process p = new Process("p", "local");
		p.getPortList().add(new Port("out", Port.OUTPORT));
		pn.getProcessList().add(p);
		Channel c = new Channel("c");
		c.getPortList().add(new Port("in", Port.INPORT));
		pn.getChannelList().add(c);
		Connection connection = new Connection("p-c");
		// The origin and target are new Resource objects that carry only names, like the
		// placeholders the reader makes, not the real process and channel.
		connection.setOrigin(new Resource("p"));
		connection.setOriginPort(new Port("out"));
		connection.setTarget(new Resource(targetName));
		connection.setTargetPort(new Port(targetPort));
		pn.getConnectionList().add(connection);
		return pn;
	}

	@Test
	void fillPortPeerInfoRejectsUnknownNames() throws Exception {
		ProcessNetwork pn = network("c", "in");
		pn.fillPortPeerInfo();
		// After resolution the channel's origin must be the real process p, not the placeholder.
		assertSame(pn.getProcess("p"), pn.getChannelList().get(0).getOrigin());

		// The error message names both the connection "p-c" and the missing resource.
		Exception resource = assertThrows(Exception.class, () -> network("ghost", "in").fillPortPeerInfo());
		assertTrue(resource.getMessage().contains("p-c"));
		assertTrue(resource.getMessage().contains("ghost"));
		// With a valid resource but an unknown port name, findPort throws and names that port.
		Exception port = assertThrows(Exception.class, () -> network("c", "nowhere").fillPortPeerInfo());
		assertTrue(port.getMessage().contains("nowhere"));
	}

	@Test
	void processQueriesAndTypeWords() {
		Process p = new Process("worker_2_5", "LOCAL");
		p.setBasename("worker");
		// With basename "worker", the rest of the name "worker_2_5" gives the indices 2 and 5.
		assertEquals(List.of(2, 5), p.getIteratorIndices());
		// "LOCAL" comes back as lower-case "local", while the word "gpu" gives "io".
		assertEquals("local", p.getProcessTypeAsString());
		assertEquals("io", new Process("x", "gpu").getProcessTypeAsString());

		p.getPortList().add(new Port("a", Port.INPORT));
		p.getPortList().add(new Port("b", Port.INPORT));
		p.getPortList().add(new Port("c"));
		assertEquals(2, p.getNumOfInports());
		// A port with no direction is counted as neither an input nor an output.
		assertEquals(0, p.getNumOfOutports());
		assertFalse(p.hasOutPorts());
		assertEquals("", p.getPort("c").getType());
		// Port c has no resource set, so its identifier begins with "unknown".
		assertEquals("unknown, Port 'c'", p.getPort("c").getFullIdentifier());
	}

	@Test
	void cloneHasListsOfItsOwn() {
		ProcessNetwork pn = new ProcessNetwork("n");
		Process p = new Process("p", "io");
		p.setParentResource(pn);
		p.getPortList().add(new Port("in", Port.INPORT));

		Process copy = (Process) p.clone();
		// Clears the copy's port list; the assertions below check that the original keeps its one
		// port.
		copy.getPortList().clear();
		copy.getParameterList().add(new Parameter("k"));

		assertEquals(1, p.getPortList().size());
		assertTrue(p.getParameterList().isEmpty());
		// The parent reference is shared with the clone and not copied.
		assertSame(pn, copy.getParentResource());
		assertEquals(Process.Type.IO, copy.getProcessType());
	}
}
