/*
 * Builds the network model while the SAX reader walks the document, using a stack of items shared
 * with the reader. At each start tag a processX method creates a new item, and the reader pushes
 * it onto the stack. At the matching end tag the finalizeX finalizer pops the item and attaches it
 * to the item that is now on top, its parent element. Each finalizer casts the items it pops and
 * peeks, so an element nested under an unexpected parent fails with a ClassCastException.
 */
package dal.parser.xml.pnschema;

import dal.datamodel.CodeItem;
import dal.datamodel.pn.Channel;
import dal.datamodel.pn.Configuration;
import dal.datamodel.pn.Connection;
import dal.datamodel.pn.Parameter;
import dal.datamodel.pn.Port;
import dal.datamodel.pn.Process;
import dal.datamodel.pn.ProcessNetwork;
import dal.datamodel.pn.ProfilingConfiguration;
import dal.datamodel.pn.Resource;
import dal.datamodel.pn.Source;

import java.util.Stack;

import org.xml.sax.Attributes;

/**
 * This class takes XML elements of the process network processed by the @PNXmlParser and maps
 * them onto process network data structures. Each processX method creates the item of one start
 * tag; the matching finalizeX pops it at the end tag and attaches it to the item below it.
 */
public class Xml2PN {

	/**
	 * Finalizes one element, given the stack of the items being parsed.
	 */
	public interface finalizer {
		/**
		 * The top of the stack is the item whose end tag was just read, and the item below it is
		 * its parent element.
		 */
		void process(Stack<CodeItem> stack);
	}

	public ProcessNetwork processPN(Attributes attributes) {
		return new ProcessNetwork(attributes.getValue("name"));
	}

	/**
	 * The process network stays on the stack for doParse to pop.
	 */
	public final finalizer finalizePN = stack -> { };

	public Process processProcess(Attributes attributes) {
		return new Process(attributes.getValue("name"), attributes.getValue("type"));
	}

	public final finalizer finalizeProcess = stack -> {
		// Pops only the process; the network stays on the stack for its siblings and for its own
		// end tag.
		Process process = (Process) stack.pop();
		ProcessNetwork pn = (ProcessNetwork) stack.peek();
		process.setParentResource(pn);
		pn.getProcessList().add(process);
	};

	public Channel processChannel(Attributes attributes) {
		Channel channel = new Channel(attributes.getValue("name"));
		// An absent size, token size or number of initial tokens is read as 0; the sample channel
		// gives 8, 4 and 0.
		channel.setSize(number(attributes.getValue("size")));
		channel.setTokenSize(number(attributes.getValue("tokensize")));
		channel.setInitialTokens(number(attributes.getValue("initialtokens")));
		return channel;
	}

	public final finalizer finalizeChannel = stack -> {
		Channel channel = (Channel) stack.pop();
		ProcessNetwork pn = (ProcessNetwork) stack.peek();
		channel.setParentResource(pn);
		pn.getChannelList().add(channel);
	};

	public Connection processConnection(Attributes attributes) {
		return new Connection(attributes.getValue("name"));
	}

	public final finalizer finalizeConnection = stack -> {
		Connection connection = (Connection) stack.pop();
		ProcessNetwork pn = (ProcessNetwork) stack.peek();
		connection.setParentResource(pn);
		pn.getConnectionList().add(connection);
	};

	/**
	 * Origin and target hold only a name and one port; ProcessNetwork.fillPortPeerInfo replaces
	 * them with the real resource and port.
	 */
	public Resource processOrigin(Attributes attributes) {
		return new Resource(attributes.getValue("name"));
	}

	/**
	 * The origin must hold at least one nested port: firstElement throws NoSuchElementException on
	 * an empty list, and any port after the first is ignored.
	 */
	public final finalizer finalizeOrigin = stack -> {
		Resource origin = (Resource) stack.pop();
		Connection connection = (Connection) stack.peek();
		connection.setOrigin(origin);
		connection.setOriginPort(origin.getPortList().firstElement());
	};

	public Resource processTarget(Attributes attributes) {
		return new Resource(attributes.getValue("name"));
	}

	public final finalizer finalizeTarget = stack -> {
		Resource target = (Resource) stack.pop();
		Connection connection = (Connection) stack.peek();
		connection.setTarget(target);
		connection.setTargetPort(target.getPortList().firstElement());
	};

	/**
	 * A port without a type, as inside origin and target, has no direction.
	 */
	public Port processPort(Attributes attributes) {
		String name = attributes.getValue("name");
		String type = attributes.getValue("type");
		// The type word must match exactly; "Input", or a missing type, gives a port with no
		// direction.
		if ("input".equals(type))
			return new Port(name, Port.INPORT);
		if ("output".equals(type))
			return new Port(name, Port.OUTPORT);
		return new Port(name);
	}

	/**
	 * The parent can be a process, a channel, or the placeholder origin or target of a connection,
	 * so the cast is to Resource.
	 */
	public final finalizer finalizePort = stack -> {
		Port port = (Port) stack.pop();
		Resource resource = (Resource) stack.peek();
		port.setResource(resource);
		resource.getPortList().add(port);
	};

	public Source processSource(Attributes attributes) {
		return new Source(attributes.getValue("type"), attributes.getValue("location"));
	}

	/**
	 * The source is added to its parent's list, but unlike the other children it is not given a
	 * parent reference.
	 */
	public final finalizer finalizeSource = stack -> {
		Source source = (Source) stack.pop();
		((Resource) stack.peek()).getSourceList().add(source);
	};

	public Parameter processParameter(Attributes attributes) {
		Parameter parameter = new Parameter(attributes.getValue("name"));
		// The value is parsed as a long and then cast down to int, so anything beyond the int
		// range wraps; 4294967297, for example, becomes 1.
		parameter.setValue((int) number(attributes.getValue("value")));
		return parameter;
	}

	public final finalizer finalizeParameter = stack -> {
		Parameter parameter = (Parameter) stack.pop();
		Resource resource = (Resource) stack.peek();
		parameter.setParentResource(resource);
		resource.getParameterList().add(parameter);
	};

	/**
	 * A variable is read as a parameter of its parent.
	 */
	public Parameter processVariable(Attributes attributes) {
		return processParameter(attributes);
	}

	/**
	 * This is the same finalizer object, so a variable ends up in its parent's parameter list; the
	 * sample's network variable N is read as parameter N with value 2.
	 */
	public final finalizer finalizeVariable = finalizeParameter;

	public Configuration processConfiguration(Attributes attributes) {
		Configuration configuration = new Configuration(attributes.getValue("name"));
		// The value is kept as a string, unlike a parameter's value.
		configuration.setValue(attributes.getValue("value"));
		return configuration;
	}

	public final finalizer finalizeConfiguration = stack -> {
		Configuration configuration = (Configuration) stack.pop();
		Resource resource = (Resource) stack.peek();
		configuration.setParentResource(resource);
		resource.getConfigurationList().add(configuration);
	};

	public ProfilingConfiguration processProfiling(Attributes attributes) {
		ProfilingConfiguration profiling = new ProfilingConfiguration(attributes.getValue("name"));
		profiling.setValue(attributes.getValue("value"));
		return profiling;
	}

	/**
	 * Profiling elements reuse the configuration finalizer, so a ProfilingConfiguration ends up in
	 * the same configuration list as the plain configurations.
	 */
	public final finalizer finalizeProfiling = finalizeConfiguration;

	/**
	 * An absent number reads as 0.
	 */
	private static long number(String value) {
		if (value == null)
			return 0;
		// Long.parseLong throws NumberFormatException for text such as "0x10" or "8 ", and that
		// stops the parse.
		return Long.parseLong(value);
	}
}
