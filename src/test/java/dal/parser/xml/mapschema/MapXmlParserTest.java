/*
 * Tests the mapping reader on the sample network and mapping. Variants of the sample are written
 * to a temporary directory by regex replacement. Because an unbound process ends the JVM, that
 * case runs in a child JVM started through main, and the test checks its exit code and output.
 * Another test captures standard output to check the message for a binding onto the spare
 * processor core1.
 */
package dal.parser.xml.mapschema;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dal.datamodel.architecture.Architecture;
import dal.datamodel.architecture.Processor;
import dal.datamodel.mapping.Mapping;
import dal.datamodel.mapping.OpenCLTarget;
import dal.datamodel.mapping.PosixTarget;
import dal.datamodel.mappingoptions.MappingOptions;
import dal.datamodel.pn.Process;
import dal.datamodel.pn.ProcessNetwork;
import dal.datamodel.pn.ProcessNetworkContainer;
import dal.parser.xml.pnschema.PNXmlParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MapXmlParserTest {

	/**
	 * Reads examples/pn.xml and the given mapping onto core0, gpu0 and the spare core1.
	 */
	static Mapping read(String mapFile) {
		Architecture arch = new Architecture();
		arch.getProcessorList().add(new Processor("core0"));
		arch.getProcessorList().add(new Processor("gpu0"));
		arch.getProcessorList().add(new Processor("core1"));
		// core1 is found by name and marked as the spare, just as ReadSamples sets it up.
		arch.getProcessor("core1").setSubstituteFlag(true);
		ProcessNetworkContainer pnc = new ProcessNetworkContainer();
		pnc.add(new PNXmlParser().doParse("examples/pn.xml"));
		return new MapXmlParser(pnc, arch).doParse(mapFile);
	}

	/**
	 * Started in a child JVM by the test of a mapping that ends the run.
	 */
	public static void main(String[] args) {
		// Kept this small so that the child JVM does only the parse that ends the run.
		read(args[0]);
	}

	private static Path sampleWith(Path dir, String from, String to) throws Exception {
		Path file = dir.resolve("mapping.xml");
		// replaceAll treats from as a regular expression, not as plain text.
		Files.writeString(file, Files.readString(Path.of("examples/mapping.xml")).replaceAll(from, to));
		return file;
	}

	@Test
	void readsSampleMappingIntoOptions() {
		Mapping map = read("examples/mapping.xml");
		ProcessNetwork pn = map.getProcessNetwork();
		Process src = pn.getProcess("src");
		Process dst = pn.getProcess("dst");

		// Two bindings, one for each process of the sample.
		assertEquals(2, map.getBindList().size());
		assertSame(src, map.getBindingByProcess("src").getProcess());
		assertSame(map, map.getBindingByProcess("dst").getParentResource());
		assertEquals("core0", src.getProcessor().getName());
		assertEquals("gpu0", dst.getProcessor().getName());
		assertTrue(src.getTarget() instanceof PosixTarget);
		OpenCLTarget opencl = (OpenCLTarget) dst.getTarget();
		assertEquals(64, opencl.getWorkItems());
		assertEquals(4, opencl.getWorkGroups());
		assertEquals("read", opencl.getPortList().get(0).getAccess());

		MappingOptions options = new MappingOptions("options");
		options.addMapping(map);
		// The same mapping is added twice but gives 2 bindings, not 4, so the repeated bindings
		// are dropped.
		options.addMapping(map);
		assertEquals(2, options.getBindList().size());
		// The name of an option binding joins the network, process and processor names, as in
		// "app_src_core0".
		assertEquals("app_src_core0", options.getBindList().get(0).getName());
		assertEquals("app_dst_gpu0", options.getBindingByProcess("dst").getName());

		// The clone gets its own binding list, so removing from the copy leaves the original with
		// 2.
		MappingOptions copy = (MappingOptions) options.clone();
		copy.getBindList().remove(0);
		assertEquals(2, options.getBindList().size());
	}

	@Test
	void reportsBindingOntoSpareProcessor(@TempDir Path dir) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush is on so that every println reaches the buffer before it is read.
		System.setOut(new PrintStream(printed, true));
		try {
			// Replacing gpu0 with core1 binds dst onto the spare processor.
			read(sampleWith(dir, "gpu0", "core1").toString());
		} finally {
			// Standard output is restored in finally, even when the parse throws.
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("map to processor core1 as it is selected as a spare"));
	}

	@Test
	void unboundProcessEndsTheRun(@TempDir Path dir) throws Exception {
		// (?s) lets .* cross line breaks, so the whole b2 binding element is removed and dst is
		// left unbound.
		Path map = sampleWith(dir, "(?s)<binding name=\"b2\">.*</binding>", "");
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		java.lang.Process child = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
				MapXmlParserTest.class.getName(), map.toString()).redirectErrorStream(true).start();
		String printed = new String(child.getInputStream().readAllBytes());

		// A non-zero exit code shows that the run was ended, not finished normally.
		assertNotEquals(0, child.waitFor());
		assertTrue(printed.contains(" -- Error: Could not find a binding for process dst"));
	}
}
