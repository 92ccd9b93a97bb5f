/*
 * A Vector of process networks that can be visited as one unit and searched by name.
 */
package dal.datamodel.pn;

import dal.visitor.PNCVisitor;

import java.util.Vector;

public class ProcessNetworkContainer extends Vector<ProcessNetwork> {

	private static final long serialVersionUID = 1315398159959621915L;

	public ProcessNetworkContainer() {
		super();
	}
	
	@Override
	public synchronized String toString() {
		return super.toString();
	}	

	@Override
	public synchronized Object clone() { 
		return super.clone();
	}
	
	
	public void accept(PNCVisitor x) {	    
		x.visitComponent(this);
	}
	
	/**
	 * Scans in order and returns the first network whose name equals the argument, or null if none
	 * does, including when the container is empty.
	 */
	public ProcessNetwork getProcessNetwork(String name) {	
		for (ProcessNetwork pn : this) {	    			
			if(pn.getName().equals(name))
				return pn;
		}
		return null;
	}

}
