/*
 * A named processor with a substitute flag, which stays false until it is set.
 */
package dal.datamodel.architecture;

/**
 * A processor of the architecture; a substitute processor is a spare that no binding may use.
 */
public class Processor {

	public Processor(String name) {
		_name = name;
	}

	public String getName() {
		return _name;
	}

	public boolean getSubstituteFlag() {
		return _substituteFlag;
	}

	public void setSubstituteFlag(boolean substituteFlag) {
		_substituteFlag = substituteFlag;
	}

	protected String _name = null;
	/**
	 * Set only through setSubstituteFlag; the mapping parser reports a binding onto a processor
	 * that has this flag set.
	 */
	protected boolean _substituteFlag = false;
}
