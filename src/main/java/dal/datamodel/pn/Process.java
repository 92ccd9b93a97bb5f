/*
 * Represents a process-network process of type LOCAL or IO, with an optional range, the processor
 * and target it is mapped to, and helpers that inspect its ports. The constructor's type string is
 * matched ignoring case, and getProcessTypeAsString turns the enum back into lower-case text.
 * Iterator indices are read back out of the name by removing the base name. Processes sort by
 * name.
 */
package dal.datamodel.pn;

import dal.datamodel.architecture.Processor;
import dal.datamodel.mapping.AbstractTarget;
import dal.visitor.PNVisitor;

import java.util.StringTokenizer;
import java.util.Vector;

public class Process extends Resource implements Schedulable, Comparable<Process> {
	
	public enum Type {
		LOCAL,
		IO
	}

	public Process(String name, String type) {
		super(name);
		// Any other string, for example "remote", prints an error and falls back to IO; a null
		// type string throws NullPointerException here.
		if(type.equalsIgnoreCase("local")) {
			_processType = Type.LOCAL;
		} else if (type.equalsIgnoreCase("io")) {
			_processType = Type.IO;
		} else {
			System.err.println("Process " + name + ": type is not valid: " + type);
			_processType = Type.IO;
		}
	}
	
	public void accept(PNVisitor x) {
		x.visitComponent(this);	    
	}
	
	@Override
    public Object clone() { 
		Process newObj = (Process) super.clone();
		newObj.setRange(_range);
		newObj.setProcessor(_processor);
		newObj.setTarget(_target);
		newObj._processType = _processType;
		return newObj; 
	}
	
	
	public String getRange() {
		return _range;
	}
	
	
	public Vector<Integer> getIteratorIndices() {
		Vector<Integer> indices = new Vector<Integer>();
		// Trace: name "p_1_2" with base name "p" leaves "_1_2", which splits into [1, 2]; a name
		// equal to its base name gives an empty vector. The base name is used as a regular
		// expression by replaceAll, and a non-numeric token makes Integer.valueOf throw
		// NumberFormatException.
		StringTokenizer tokenizer = new StringTokenizer(_name.replaceAll(_basename, ""), "_");
		
		while(tokenizer.hasMoreTokens()) {
			indices.add(Integer.valueOf(tokenizer.nextToken()));
		}
		return indices;
	}
	
	
	public void setRange(String range) {
		this._range = range;
	}
	

	/**
	 * Stops at the first input port and returns false when the port list is empty.
	 */
	public boolean hasInPorts(){
		for (Port port : getPortList())	{	    				    	
			if (port.isInPort()){
				return true;
			}
		}		 
		return false;
	}	

		    
	public boolean hasOutPorts(){	
		for (Port port : getPortList())	{	    	
			if(port.isOutPort()){
				return true;
			}
	    }		 
	    return false;
	}
	 
	
	/**
	 * Ports made with the one-argument Port constructor count as neither inputs nor outputs, so
	 * the two counts can add up to less than the number of ports.
	 */
	public int getNumOfInports(){		      
		int i = 0;
		for (Port port : getPortList())	{	    				    	
			if(port.isInPort()){
				++i;
			}
		}		
		return i;
	}

	    
	public int getNumOfOutports(){		      
		int i = 0;
	    for (Port port : getPortList())	{	    	
	    	if(port.isOutPort()){
	    		++i;
	    	}	    	
	    }		
	    return i;
	}

	    

	public void setProcessor(Processor processor) {
		_processor = processor;
	}
	
	public Processor getProcessor() {
		return _processor;
	}
	

	public void setTarget(AbstractTarget target) {
		this._target = target;
	}

	public AbstractTarget getTarget() {
		return _target;
	}

	@Override
	public String toString() {
		return "Process: " + getName();
	}
	
	public Type getProcessType() {
		return _processType;
	}

	public String getProcessTypeAsString() {
		switch(_processType) {
		case LOCAL:
			return "local";
		case IO:
			return "io";
		}
		// Both enum constants return above, and switching on a null type would throw first, so
		// this line only satisfies the compiler.
		return "";
	}
	
	@Override
	public int compareTo(Process other) {
		return this._name.compareTo(other._name);
	}

	public void setProcessType(Type processType) {
		this._processType = processType;
	}
	
	  @Override
	    public String getFullIdentifier() {
	        return "Process '" + _name + "'";
	    }


	protected String _range = "";

	//parameter
	protected Processor _processor = null;
	protected AbstractTarget _target = null;

	private Type _processType;


}
