/*
 * Tests the network reader on the sample file. It checks names, attribute numbers, parameters and
 * configurations, and checks that after doParse every connection, port peer and channel end points
 * to the real objects. A second test inserts an unknown element, with a child of its own, and
 * checks that the rest of the file is still read.
 */
package dal.parser.xml.pnschema;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dal.datamodel.pn.Channel;
import dal.datamodel.pn.Connection;
import dal.datamodel.pn.Process;
import dal.datamodel.pn.ProcessNetwork;
import dal.datamodel.pn.ProfilingConfiguration;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PNXmlParserTest {

	@Test
	void readsSampleNetworkWithResolvedPeers() {
		ProcessNetwork pn = new PNXmlParser().doParse("examples/pn.xml");

		assertEquals("app", pn.getName());
		// CodeFile holds only the file name, without its directory.
		assertEquals("pn.xml", pn.CodeFile);
		assertEquals("N", pn.getParameterList().get(0).getName());
		assertEquals(2, pn.getParameterList().get(0).getValue());

		Process src = pn.getProcess("src");
		Process dst = pn.getProcess("dst");
		Channel c1 = pn.getChannelList().get(0);
		assertSame(pn, src.getParentResource());
		assertEquals(Process.Type.IO, dst.getProcessType());
		assertEquals(8, c1.getSize());
		assertEquals(4, c1.getTokenSize());
		// The sample's channel gives 0 initial tokens.
		assertEquals(0, c1.getInitialTokens());
		assertSame(src, c1.getOrigin());
		assertSame(dst, c1.getTarget());

		assertEquals("src.c", src.getSourceList().get(0).getLocation());
		assertEquals(10, src.getParameterList().get(0).getValue());
		assertSame(src, src.getParameterList().get(0).getParentResource());
		assertEquals("text", src.getConfigurationList().get(0).getValue());
		assertTrue(src.getConfigurationList().get(1) instanceof ProfilingConfiguration);

		assertTrue(src.getPort("out").isOutPort());
		// The peers are linked in both directions, and the channel's out port leads on to dst's in
		// port.
		assertSame(c1.getPort("in"), src.getPort("out").getPeerPort());
		assertSame(c1, src.getPort("out").getPeerResource());
		assertSame(src.getPort("out"), c1.getPort("in").getPeerPort());
		assertSame(src, c1.getPort("in").getPeerResource());
		assertSame(c1.getPort("out"), dst.getPort("in").getPeerPort());

		Connection first = pn.getConnectionList().get(0);
		// The placeholder origin and target have been replaced by the real process, channel and
		// ports.
		assertSame(src, first.getOrigin());
		assertSame(src.getPort("out"), first.getOriginPort());
		assertSame(c1, first.getTarget());
		assertSame(c1.getPort("in"), first.getTargetPort());
	}

	@Test
	void skipsUnknownTagAndReadsTheRest(@TempDir Path dir) throws Exception {
		String sample = Files.readString(Path.of("examples/pn.xml"));
		Path file = dir.resolve("pn.xml");
		// The unknown note element and its nested b element come just before the first variable,
		// so the variable that follows must still be read.
		Files.writeString(file, sample.replace("<variable", "<note><b/></note><variable"));

		ProcessNetwork pn = new PNXmlParser().doParse(file.toString());

		assertEquals(2, pn.getProcessList().size());
		// The network still has exactly one parameter, so the unknown element added nothing to it.
		assertEquals(1, pn.getParameterList().size());
		assertSame(pn.getProcess("dst"), pn.getChannelList().get(0).getTarget());
	}
}
