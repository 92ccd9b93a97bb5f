package dal.parser.xml.mapschema;

import dal.datamodel.architecture.Architecture;
import dal.datamodel.architecture.Processor;
import dal.datamodel.mapping.Binding;
import dal.datamodel.mapping.Configuration;
import dal.datamodel.mapping.Mapping;
import dal.datamodel.mapping.OpenCLTarget;
import dal.datamodel.mapping.Port;
import dal.datamodel.mapping.PosixTarget;
import dal.datamodel.pn.ProcessNetwork;
import dal.datamodel.pn.ProcessNetworkContainer;

import java.util.Stack;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This class takes XML reports of the mapping model processed by the  @MapXmlParser 
 * and maps the values onto mapping data structures.
 */
public class Xml2Map {
	/**
	 * Constructor for mapping XML elements onto the given process networks and architecture
	 * @param pnc	Container of all process networks available in the system
	 * @param arch	Target architecture for mapping
	 */
	public Xml2Map(ProcessNetworkContainer pnc, Architecture arch) {
		_pnc = pnc;
		_arch = arch;
	}
	
	/**
	 * Load mapping from an XML file.
	 * @param attributes	XML attributes of the mapping instance to be parsed
	 * @return				The mapping instance loaded from the parsed XML file
	 */
	public Mapping processMapping(Attributes attributes) {
		String name = attributes.getValue("name");
		String processnetworkName = attributes.getValue("processnetwork");
		// Must be set before any process element is read, because processProcess looks names up in
		// _pn. This makes the mapping element the required outer element.
		_pn = _pnc.getProcessNetwork(processnetworkName);

		Mapping map = new Mapping(name);
		map.setArch(_arch);
		map.setProcessNetwork(_pn);
		
		// The Mapping stays on the stack. processMapping(Stack) pops nothing, so doParse takes it
		// as the last item.
		return map;
	}

	/**
	 * Finalize loading of the mapping from XML file
	 * @param stack		Stack containing previously parsed mapping components
	 */
	public void processMapping(Stack<Object> stack) {
	}

	/**
	 * Load a binding link from an XML file.
	 * @param attributes	XML attributes of the binding instance to be parsed
	 * @return				The binding instance loaded from the parsed XML file
	 */
	public Binding processBinding(Attributes attributes) {
		String name = attributes.getValue("name");
		return new Binding(name);
	}

	/**
	 * Finalize loading of the binding from XML file
	 * @param stack 	Stack containing previously parsed mapping components
	 */
	public void processBinding(Stack<Object> stack) throws SAXException {
		// Expects the binding on top and the Mapping directly below it. The process and processor
		// children must already have closed and set their values, or the calls below act on null.
		Binding bind = (Binding) stack.pop();
		Mapping map = (Mapping) stack.peek();

		bind.setParentResource(map);
		dal.datamodel.pn.Process process = bind.getProcess();
		Processor processor = bind.getProcessor();

		// also set processor of process to this one
		process.setProcessor(processor);

		map.getBindList().add(bind);
		// One entry is added per binding. The processor list is de-duplicated because several
		// processes can share a processor.
		map.getProcessList().add(process);
		if (!map.getProcessorList().contains(processor))
			map.getProcessorList().add(processor);
	}

	/**
	 * Load a process component from an XML file
	 * @param attributes	XML attributes of the process instance to be parsed
	 * @return				The process instance loaded from the parsed XML file
	 */
	public dal.datamodel.pn.Process processProcess(Attributes attributes) {
		String name = attributes.getValue("name");

		// look up the process in the process network and not the XML
		return _pn.getProcess(name);
	}

	/**
	 * Finalize loading of a process component from XML file
	 * @param stack		Stack containing previously parsed mapping components
	 */
	public void processProcess(Stack<Object> stack) {
		dal.datamodel.pn.Process p = (dal.datamodel.pn.Process) stack.pop();
		Binding b = (Binding) stack.peek();
		b.setProcess(p);
	}

	/**
	 * Load a processor component from an XML file
	 * @param attributes	XML attributes of the processor instance to be parsed
	 * @return				The processor instance loaded from the parsed XML file
	 */
	public Processor processProcessor(Attributes attributes) {
		String name = attributes.getValue("name");
		// A null result for an unknown name is reported by MapXmlParser.consistencyCheck, which
		// then exits.
		return _arch.getProcessor(name);
	}

	/**
	 * Finalize loading of a processor component from XML file
	 * @param stack		Stack containing previously parsed mapping components
	 */	
	public void processProcessor(Stack<Object> stack) {
		Processor p = (Processor) stack.pop();
		Binding b = (Binding) stack.peek();
		b.setProcessor(p);
	}
	
	/**
	 * Load a POSIX target component from an XML file
	 * @param attributes	XML attributes of the POSIX target instance to be parsed
	 * @return				The POSIX target instance loaded from the parsed XML file
	 */
	public PosixTarget processPosixTarget(Attributes attributes) {
		// Attributes are not read; the element only selects the target kind.
		return new PosixTarget();
	}

	/**
	 * Finalize loading of a POSIX target component from XML file
	 * @param stack	Stack containing previously parsed mapping components
	 */
	public void processPosixTarget(Stack<Object> stack) {
		PosixTarget t = (PosixTarget) stack.pop();
		Binding b = (Binding) stack.peek();
		// The target goes to the binding's process, so the process element must close before the
		// target element inside a binding.
		b.getProcess().setTarget(t);
	}

	/**
	 * Load an OpenCL target component from an XML file
	 * @param attributes	XML attributes of the OpenCL target instance to be parsed
	 * @return				The OpenCL target instance loaded from the parsed XML file
	 */
	public OpenCLTarget processOpenCLTarget(Attributes attributes) {
		String workItems = attributes.getValue("workitems");
		String workGroups = attributes.getValue("workgroups");
		OpenCLTarget target = new OpenCLTarget();
		// A missing or non-numeric value makes parseInt throw NumberFormatException. doParse's
		// Throwable handler then prints the trace and exits.
		target.setWorkItems(Integer.parseInt(workItems));
		target.setWorkGroups(Integer.parseInt(workGroups));
		return target;
	}
	
	/**
	 * Finalize loading of an OpenCL target component from XML file
	 * @param stack	Stack containing previously parsed mapping components
	 */
	public void processOpenCLTarget(Stack<Object> stack) {
		OpenCLTarget t = (OpenCLTarget) stack.pop();
		Binding b = (Binding) stack.peek();
		b.getProcess().setTarget(t);
	}

	/**
	 * Load an OpenCL port component from an XML file
	 * @param attributes	XML attributes of the OpenCL port instance to be parsed
	 * @return				The OpenCL port instance loaded from the parsed XML file
	 */
	public Port processPort(Attributes attributes) {
		String name = attributes.getValue("name");
		String access = attributes.getValue("access");
		return new Port(name, access);
	}

	/**
	 * Finalize loading of an OpenCL port component from XML file
	 * @param stack	Stack containing previously parsed mapping components
	 */
	public void processPort(Stack<Object> stack) {
		Port p = (Port) stack.pop();
		// A port must be nested inside an OpenCL target element, which is still on the stack when
		// the port closes.
		OpenCLTarget t = (OpenCLTarget) stack.peek();
		Vector<Port> portList = t.getPortList();
		portList.add(p);
		// Stores the same list back after appending, so a port is added exactly once.
		t.setPortList(portList);
	}
	
	/**
	 * Load a configuration component from an XML file
	 * @param attributes	XML attributes of the configuration instance to be parsed
	 * @return				The configuration instance loaded from the parsed XML file
	 */
	public Configuration processConfiguration(Attributes attributes) {
		String name = attributes.getValue("name");
		String value = attributes.getValue("value");
		return new Configuration(name, value);
	}
	
	/**
	 * Target architecture for mapping
	 */
	protected Architecture _arch = null;
	
	/**
	 * Container of all process networks available in the system
	 */
	protected ProcessNetworkContainer _pnc = null;
	
	/**
	 * Process network referenced by the mapping
	 */
	protected ProcessNetwork _pn = null;
}
