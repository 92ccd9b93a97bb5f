/*
 * Holds the processors that a mapping can bind processes onto, and looks one up by name.
 */
package dal.datamodel.architecture;

import java.util.Vector;

/**
 * The processors that processes can be mapped onto.
 */
public class Architecture {

	public Vector<Processor> getProcessorList() {
		return _processorList;
	}

	/**
	 * Returns the first processor with that name, or null when none matches.
	 */
	public Processor getProcessor(String name) {
		// This is a linear scan, so when two processors share a name the one added first is
		// returned.
		for (Processor processor : _processorList) {
			if(processor.getName().equals(name))
				return processor;
		}
		return null;
	}

	protected Vector<Processor> _processorList = new Vector<Processor>();
}
