/*
 * Checks that accept reaches the visitor overload for an object's runtime class, not its declared
 * type. One recorder implements all three visitor interfaces and logs the name of each overload it
 * reaches. The test then compares that log, in call order, with the expected list.
 */
package dal.visitor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dal.datamodel.mappingoptions.MappingOptions;
import dal.datamodel.mappingoptions.MappingOptionsResource;
import dal.datamodel.mappingoptions.OptionsBinding;
import dal.datamodel.pn.Channel;
import dal.datamodel.pn.Configuration;
import dal.datamodel.pn.Connection;
import dal.datamodel.pn.Parameter;
import dal.datamodel.pn.Port;
import dal.datamodel.pn.Process;
import dal.datamodel.pn.ProcessNetworkContainer;
import dal.datamodel.pn.ProfilingConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class VisitorTest {

	/**
	 * Records which overload each accept call reached.
	 */
	static class Recorder implements PNVisitor, PNCVisitor, MappingOptionsVisitor {
		/**
		 * Names are appended in call order, so the expected list must follow the sequence of
		 * accept calls.
		 */
		final List<String> seen = new ArrayList<String>();
		public void visitComponent(Process x) { seen.add("Process"); }
		public void visitComponent(Channel x) { seen.add("Channel"); }
		public void visitComponent(Connection x) { seen.add("Connection"); }
		public void visitComponent(Port x) { seen.add("Port"); }
		public void visitComponent(Parameter x) { seen.add("Parameter"); }
		public void visitComponent(Configuration x) { seen.add("Configuration"); }
		public void visitComponent(ProfilingConfiguration x) { seen.add("ProfilingConfiguration"); }
		public void visitComponent(ProcessNetworkContainer x) { seen.add("ProcessNetworkContainer"); }
		public void visitComponent(MappingOptionsResource x) { seen.add("MappingOptionsResource"); }
		public void visitComponent(MappingOptions x) { seen.add("MappingOptions"); }
		public void visitComponent(OptionsBinding x) { seen.add("OptionsBinding"); }
	}

	@Test
	void acceptReachesTheOverloadOfTheRuntimeType() {
		Recorder recorder = new Recorder();
		// The declared type is Configuration, so dispatch by static type would log "Configuration"
		// instead.
		Configuration profiling = new ProfilingConfiguration("p");
		// Same check across the mapping-options hierarchy.
		MappingOptionsResource options = new MappingOptions("o");

		profiling.accept(recorder);
		new Configuration("c").accept(recorder);
		new ProcessNetworkContainer().accept(recorder);
		options.accept(recorder);
		new OptionsBinding("b").accept(recorder);

		// Expects exactly one entry per accept call, so any accept that also visited nested
		// objects would fail this.
		assertEquals(List.of("ProfilingConfiguration", "Configuration", "ProcessNetworkContainer",
				"MappingOptions", "OptionsBinding"), recorder.seen);
	}
}
