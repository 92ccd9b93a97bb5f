/*
 * Links one process to one processor. Every field stays null until its setter runs; the tests show
 * the mapping parser setting the process, the processor and the owning mapping.
 */
package dal.datamodel.mapping;

import dal.datamodel.architecture.Processor;
import dal.datamodel.pn.Process;

/**
 * Binds one process onto one processor within a mapping.
 */
public class Binding {

	public Binding(String name) {
		_name = name;
	}

	public String getName() {
		return _name;
	}

	public Process getProcess() {
		return _process;
	}

	public void setProcess(Process process) {
		_process = process;
	}

	public Processor getProcessor() {
		return _processor;
	}

	public void setProcessor(Processor processor) {
		_processor = processor;
	}

	public Mapping getParentResource() {
		return _parentResource;
	}

	public void setParentResource(Mapping parentResource) {
		_parentResource = parentResource;
	}

	protected String _name = null;
	protected Process _process = null;
	protected Processor _processor = null;
	protected Mapping _parentResource = null;
}
