/*
 * Target for a process that runs as an OpenCL kernel; it keeps the work-item and work-group counts
 * and the ports together with their access modes.
 */
package dal.datamodel.mapping;

import java.util.Vector;

/**
 * A process that runs as an OpenCL kernel, with its work items, work groups and ports.
 */
public class OpenCLTarget extends AbstractTarget {

	public int getWorkItems() {
		return _workItems;
	}

	public void setWorkItems(int workItems) {
		_workItems = workItems;
	}

	public int getWorkGroups() {
		return _workGroups;
	}

	public void setWorkGroups(int workGroups) {
		_workGroups = workGroups;
	}

	public Vector<Port> getPortList() {
		return _portList;
	}

	public void setPortList(Vector<Port> portList) {
		_portList = portList;
	}

	@Override
	public String toString() {
		// Gives the target word that ReadSamples prints in front of the counts.
		return "opencl";
	}

	/**
	 * Both counts stay 0 until they are set; for the sample mapping the test expects 64 work items
	 * and 4 work groups.
	 */
	protected int _workItems;
	protected int _workGroups;
	protected Vector<Port> _portList = new Vector<Port>();
}
