/*
 * Groups the bindings of one process network onto one architecture. The name is fixed at
 * construction; the architecture and the network are set afterwards, and the three lists start out
 * empty.
 */
package dal.datamodel.mapping;

import dal.datamodel.architecture.Architecture;
import dal.datamodel.architecture.Processor;
import dal.datamodel.pn.Process;
import dal.datamodel.pn.ProcessNetwork;

import java.util.Vector;

/**
 * Binds the processes of a process network onto the processors of an architecture.
 */
public class Mapping {

	public Mapping(String name) {
		_name = name;
	}

	public String getName() {
		return _name;
	}

	public Architecture getArch() {
		return _arch;
	}

	public void setArch(Architecture arch) {
		this._arch = arch;
	}

	public ProcessNetwork getProcessNetwork() {
		return _processnetwork;
	}

	public void setProcessNetwork(ProcessNetwork processnetwork) {
		this._processnetwork = processnetwork;
	}

	public Vector<Binding> getBindList() {
		return _bindList;
	}

	public Vector<Process> getProcessList() {
		return _processList;
	}

	public Vector<Processor> getProcessorList() {
		return _processorList;
	}

	/**
	 * Returns the first binding of the named process, or null when none matches.
	 */
	public Binding getBindingByProcess(String name) {
		// Compares the name of each bound process, so a binding is found by name and not by
		// identity. When two bindings name the same process, the one earlier in the list is
		// returned.
		for (Binding b : _bindList) {
			if(b.getProcess().getName().equals(name))
				return b;
		}
		return null;
	}

	protected String _name = null;
	protected Architecture _arch = null;
	protected ProcessNetwork _processnetwork = null;
	protected Vector<Binding> _bindList = new Vector<Binding>();
	/**
	 * Kept apart from _bindList; nothing in this class keeps it in step with the bindings.
	 */
	protected Vector<Process> _processList = new Vector<Process>();
	protected Vector<Processor> _processorList = new Vector<Processor>();
}
