/*
 * Builds a small architecture, reads a process network and a mapping onto it, and prints the
 * result. The network is parsed first and put into a container, because the mapping parser
 * resolves process names against that container and processor names against the architecture. It
 * then walks the processes, ports, channels and option bindings and prints each one. Every
 * reference it prints, such as a peer port, a channel end or a processor, is filled in by the two
 * parsers.
 */
import dal.datamodel.architecture.Architecture;
import dal.datamodel.architecture.Processor;
import dal.datamodel.mapping.Mapping;
import dal.datamodel.mapping.OpenCLTarget;
import dal.datamodel.mappingoptions.MappingOptions;
import dal.datamodel.mappingoptions.OptionsBinding;
import dal.datamodel.pn.Channel;
import dal.datamodel.pn.Port;
import dal.datamodel.pn.Process;
import dal.datamodel.pn.ProcessNetwork;
import dal.datamodel.pn.ProcessNetworkContainer;
import dal.main.UserInterface;
import dal.parser.xml.mapschema.MapXmlParser;
import dal.parser.xml.pnschema.PNXmlParser;

/**
 * Reads a process network and a mapping onto it, and prints what was read.
 * Arguments: [network.xml [mapping.xml]], by default the samples beside this file.
 */
public class ReadSamples {

	public static void main(String[] args) {
		// Both defaults are relative paths, so they resolve against the working directory and only
		// work when it is started from the project root.
		String pnFile = args.length > 0 ? args[0] : "examples/pn.xml";
		String mapFile = args.length > 1 ? args[1] : "examples/mapping.xml";
		// Turns verbose output on for the shared UserInterface, so the parsers' verbose messages
		// are printed as well.
		UserInterface.getInstance().setVerbose(true);

		Architecture arch = new Architecture();
		arch.getProcessorList().add(new Processor("core0"));
		arch.getProcessorList().add(new Processor("gpu0"));
		// core1 is added as a spare; MapXmlParserTest shows that a binding onto it is reported by
		// the mapping parser.
		Processor spare = new Processor("core1");
		spare.setSubstituteFlag(true);
		arch.getProcessorList().add(spare);

		ProcessNetwork pn = new PNXmlParser().doParse(pnFile);
		ProcessNetworkContainer pnc = new ProcessNetworkContainer();
		pnc.add(pn);
		// The architecture must hold its processors before this call, since bindings name
		// processors by name.
		Mapping mapping = new MapXmlParser(pnc, arch).doParse(mapFile);
		MappingOptions options = new MappingOptions("options");
		options.addMapping(mapping);

		for (Process p : pn.getProcessList()) {
			// String.valueOf gives "null" for a process without a target; the shown targets print
			// as "posix" or "opencl".
			String target = String.valueOf(p.getTarget());
			if (p.getTarget() instanceof OpenCLTarget) {
				OpenCLTarget t = (OpenCLTarget) p.getTarget();
				target += " (" + t.getWorkItems() + " work items, " + t.getWorkGroups() + " work groups, "
						+ t.getPortList().size() + " ports)";
			}
			// getProcessor() is not checked for null here; the mapping parser ends the run when a
			// process has no binding.
			System.out.println("process " + p.getName() + " [" + p.getProcessTypeAsString() + "] on "
					+ p.getProcessor().getName() + ", target " + target);
			for (Port port : p.getPortList())
				System.out.println("  " + port.getType() + " port " + port.getName() + " -> "
						+ port.getPeerPort().getFullIdentifier());
		}
		for (Channel c : pn.getChannelList())
			System.out.println("channel " + c.getName() + ": size " + c.getSize() + ", token size "
					+ c.getTokenSize() + ", initial tokens " + c.getInitialTokens() + ", from "
					+ c.getOrigin().getName() + " to " + c.getTarget().getName());
		for (OptionsBinding b : options.getBindList())
			System.out.println("option " + b.getName());
	}
}
