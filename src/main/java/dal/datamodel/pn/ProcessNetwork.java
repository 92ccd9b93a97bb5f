/*
 * Holds the processes, channels and connections of one network. The XML reader fills in the
 * connections with placeholder resources and ports that carry only names. fillPortPeerInfo must
 * then run once to replace those placeholders with the real objects, link each pair of ports as
 * peers, and set the writer and reader processes of each channel.
 */
package dal.datamodel.pn;

import java.util.Vector;

/**
 * A process network: its processes, channels and the connections between them.
 */
public class ProcessNetwork extends Resource {

	public ProcessNetwork(String name) {
		super(name);
	}

	public Vector<Process> getProcessList() {
		return _processList;
	}

	public Vector<Channel> getChannelList() {
		return _channelList;
	}

	public Vector<Connection> getConnectionList() {
		return _connectionList;
	}

	/**
	 * Returns the first process with that name, or null when none matches.
	 */
	public Process getProcess(String name) {
		for (Process process : _processList) {
			if(process.getName().equals(name))
				return process;
		}
		return null;
	}

	/**
	 * Resolves the origin and target names of each connection to the real processes, channels
	 * and ports, and sets the peers of both ports and the ends of each channel.
	 * @throws Exception	when a connection names an unknown resource or port
	 */
	public void fillPortPeerInfo() throws Exception {
		// Lookups are resolved per connection. A failing connection throws before any of its own
		// setters run, but the connections before it in the list have already been rewritten.
		for (Connection connection : _connectionList) {
			// All four lookups come before any assignment, so a half-resolved connection can never
			// be left behind.
			Resource origin = findResource(connection, connection.getOrigin().getName());
			Port originPort = findPort(connection, origin, connection.getOriginPort().getName());
			Resource target = findResource(connection, connection.getTarget().getName());
			Port targetPort = findPort(connection, target, connection.getTargetPort().getName());

			connection.setOrigin(origin);
			connection.setOriginPort(originPort);
			connection.setTarget(target);
			connection.setTargetPort(targetPort);

			// The peers are set in both directions, so from either port the other end can be
			// reached.
			originPort.setPeerPort(targetPort);
			originPort.setPeerResource(target);
			targetPort.setPeerPort(originPort);
			targetPort.setPeerResource(origin);

			// Only a process-to-channel connection sets the channel's origin, and only a
			// channel-to-process connection sets its target. A channel-to-channel or
			// process-to-process connection leaves both channel ends as they were.
			if (target instanceof Channel && origin instanceof Process)
				((Channel) target).setOrigin((Process) origin);
			if (origin instanceof Channel && target instanceof Process)
				((Channel) origin).setTarget((Process) target);
		}
	}

	private Resource findResource(Connection connection, String name) throws Exception {
		// Processes are searched first, so a process wins over a channel of the same name. Among
		// channels, the null check keeps the first match.
		Resource resource = getProcess(name);
		for (Channel channel : _channelList) {
			if (resource == null && channel.getName().equals(name))
				resource = channel;
		}
		if (resource == null)
			throw new Exception(connection.getFullIdentifier() + ": could not find process or channel '" + name + "'");
		return resource;
	}

	private Port findPort(Connection connection, Resource resource, String name) throws Exception {
		// Looks the port up on the real resource, not on the placeholder the reader made.
		Port port = resource.getPort(name);
		if (port == null)
			throw new Exception(connection.getFullIdentifier() + ": could not find port '" + name + "' of " + resource.getFullIdentifier());
		return port;
	}

	@Override
	public String getFullIdentifier() {
		return "Process network '" + _name + "'";
	}

	protected Vector<Process> _processList = new Vector<Process>();
	protected Vector<Channel> _channelList = new Vector<Channel>();
	protected Vector<Connection> _connectionList = new Vector<Connection>();
}
