/*
 * A port name and an access string such as "read", both fixed at construction.
 */
package dal.datamodel.mapping;

/**
 * A port of an OpenCL target and the way the kernel accesses it.
 */
public class Port {

	public Port(String name, String access) {
		_name = name;
		_access = access;
	}

	public String getName() {
		return _name;
	}

	public String getAccess() {
		return _access;
	}

	protected String _name = null;
	protected String _access = null;
}
