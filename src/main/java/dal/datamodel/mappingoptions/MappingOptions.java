/*
 * Collects the candidate process-to-processor bindings for one process network and architecture,
 * along with the processes and processors those bindings may use. Bindings come in through
 * setBindList or through addMapping, which turns each Binding of a Mapping into an OptionsBinding
 * and skips pairs that are already present. Name lookups scan a list in order and return the first
 * match, or null. A clone gets its own lists, but the bindings, processes and processors in them
 * are shared.
 */
package dal.datamodel.mappingoptions;

import dal.datamodel.architecture.Architecture;
import dal.datamodel.architecture.Processor;
import dal.datamodel.mapping.Binding;
import dal.datamodel.mapping.Mapping;
import dal.datamodel.pn.Process;
import dal.datamodel.pn.ProcessNetwork;
import dal.visitor.MappingOptionsVisitor;

import java.util.Iterator;
import java.util.Vector;

public class MappingOptions extends MappingOptionsResource {

	public MappingOptions(String name) {
		super(name);
		_bindList = new Vector<OptionsBinding>();
		_processList = new Vector<Process>();
		_processorList = new Vector<Processor>();
	}
	
	public void accept(MappingOptionsVisitor x) {	 
		x.visitComponent(this);	    
	}

	public Object clone() { 
		MappingOptions newObj = (MappingOptions) super.clone();

		// Copy only pointers to the bindings, processes and processors (don't clone them)
		newObj.setId(_id);
		// Vector.clone is shallow, so adding to or removing from the copy's lists leaves this
		// object's lists untouched while the elements stay shared.
		newObj.setBindList((Vector<OptionsBinding>) _bindList.clone());
		newObj.setProcessorList((Vector<Processor>) _processorList.clone());
		newObj.setProcessList((Vector<Process>) _processList.clone());
			
		return newObj; 
	}


	public ProcessNetwork getProcessNetwork() {
		return _processnetwork;
	}

	public void setProcessNetwork(ProcessNetwork processnetwork) {
		this._processnetwork = processnetwork;
	}

	public Architecture getArch() {
		return _arch;
	}

	public void setArch(Architecture arch) {
		this._arch = arch;
	}
	
	
	public Vector<OptionsBinding> getBindList() {
		return _bindList;
	}

	public Vector<Process> getProcessList() {
		return _processList;
	}
	

	public Process getProcess(String name) {
		for (Process process : _processList) {	    			
			if(process.getName().equals(name))
				return process;
		}
		return null;
	}
	
	

	public void setBindList(Vector<OptionsBinding> bindList) {
		this._bindList = bindList;
	}

	public void setProcessList(Vector<Process> processList) {
		this._processList = processList;
	}

	public Vector<Processor> getProcessorList() {
		return _processorList;
	}

	public void setProcessorList(Vector<Processor> processorList) {
		this._processorList = processorList;
	}
	
	public Processor getProcessor(String name) {
		for (Iterator<Processor> i = _processorList.iterator(); i.hasNext();) {	    			
			Processor processor = i.next();
			if(processor.getName().equals(name))
				return processor;
		}
		return null;
	}
	
	
	
	/**
	 * Matches on the name of each binding's process, so when a process has several bindings only
	 * the first in list order is returned.
	 */
	public OptionsBinding getBindingByProcess(String name) {
		for (OptionsBinding b : _bindList) {	    			
			if(b.getProcess().getName().equals(name))
				return b;
		}
		return null;
	}

	public int getId() {
		return _id;
	}

	public void setId(int id) {
		this._id = id;
	}

	
	/**
	 * with this method a mapping is added to the mapping of this System 
	 */
	public void addMapping(Mapping newMapping) {
		// Bindings are merged one at a time, so a pair repeated inside newMapping is kept only
		// once.
		for (Binding bind : newMapping.getBindList()) {
			addBinding(bind);
		}
	}
	
	/**
	 * with this method a binding is added to the mapping of this System
	 */
	private void addBinding(Binding newBinding) {
		// A pair counts as existing only when both its process and its processor are equal, by
		// equals, to those of one held binding, so the same process on a different processor is
		// still added.
		boolean newBindingAlreadyExists = false;
		for (OptionsBinding b : _bindList) {
			boolean hasAlreadyProcessBinding = b.getProcess().equals(newBinding.getProcess());
			boolean hasAlreadyProcessorBinding = b.getProcessor().equals(newBinding.getProcessor());
			if(hasAlreadyProcessBinding && hasAlreadyProcessorBinding)
				newBindingAlreadyExists = true;

		}
		if(!newBindingAlreadyExists) {
			Process process = newBinding.getProcess();
			Processor processor = newBinding.getProcessor();
			// Joins parent, process and processor names with underscores; for example, parent
			// "pn", process "src" and processor "cpu0" give "pn_src_cpu0".
			OptionsBinding optionsBinding = new OptionsBinding(process.getParentResource().getName() + "_" + process.getName() + "_" + processor.getName());
			optionsBinding.setProcess(process);
			optionsBinding.setProcessor(processor);

			_bindList.add(optionsBinding);
		}
	}

	//candidates for configuration
	protected ProcessNetwork _processnetwork = null;

	//parameters
	protected Architecture _arch = null;

	//leaves
	protected Vector<Process> _processList = null;
	protected Vector<Processor> _processorList = null;

	protected Vector<OptionsBinding> _bindList = null;
	
	/**
	 * Stays -1 until setId is called; clone copies it explicitly.
	 */
	private int _id = -1;

}
