/*
 * Ties one process to one processor as a single mapping option, with optional range and type
 * strings, and is named and visited like any other mapping-options resource.
 */
package dal.datamodel.mappingoptions;

import dal.datamodel.architecture.Processor;
import dal.datamodel.pn.Process;
import dal.visitor.MappingOptionsVisitor;

public class OptionsBinding extends MappingOptionsResource {

	protected String _range;
	protected String _type;
	public static final String COMMUNICATION = "communication";
	public static final String COMPUTATION = "computation";

	public OptionsBinding(String name){
		super(name);
	}

	public void accept(MappingOptionsVisitor x) {	    
		x.visitComponent(this);
	}

	@Override
	public Object clone() {
		// The process and processor are set on the copy, not cloned, so the copy binds the very
		// same objects as the original.
		OptionsBinding newObj = (OptionsBinding) super.clone();

		newObj.setProcessor(_processor);
		newObj.setProcess(_process);
		return newObj;
	}

	public String getRange() {
		return _range;
	}

	public void setRange(String range) {
		this._range = range;
	}

	public String getType() {
		return _type;
	}

	public void setProcess(Process p) {
		_process = p;
	}

	public Process getProcess() {
		return _process;
	}

	public void setProcessor(Processor p){
		_processor = p;				
	}

	public Processor getProcessor() {
		return _processor;
	}

	@Override
	public String toString() {
		return "Binding: " + getName();
	}


	private Process _process = null;
	private Processor _processor = null;
}
