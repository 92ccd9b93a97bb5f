/*
 * A source file of a resource, with its type and location both fixed at construction.
 */
package dal.datamodel.pn;

import dal.datamodel.CodeItem;

/**
 * A source file of a process: its language type and location.
 */
public class Source extends CodeItem {

	public Source(String type, String location) {
		super();
		_type = type;
		_location = location;
	}

	public String getType() {
		return _type;
	}

	public String getLocation() {
		return _location;
	}

	@Override
	public String getFullIdentifier() {
		// Messages identify a source by its location only; the type is left out.
		return "Source '" + _location + "'";
	}

	protected String _type = null;
	protected String _location = null;
}
