/*
 * Base class for the named items of a network. Each item keeps a name, a basename, an optional
 * parent and four lists for ports, parameters, configurations and sources. The lists are created
 * empty with the object and filled by the XML reader as child elements end. clone lets a copy
 * change its own lists without touching the original.
 */
package dal.datamodel.pn;

import dal.datamodel.CodeItem;

import java.util.Vector;

/**
 * A named item of a process network with its ports, parameters, configurations and sources.
 */
public class Resource extends CodeItem {

	public Resource(String name) {
		super();
		// Basename starts equal to the name.
		_name = name;
		// The basename is changed later through setBasename; ProcessNetworkTest shows a process
		// named "worker_2_5" with basename "worker" giving indices [2, 5].
		_basename = name;
	}

	/**
	 * The parent reference is shared with the clone; the clone gets lists of its own that hold
	 * the same items.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object clone() {
		try {
			// Object.clone copies the fields shallowly, so without the next four lines the copy
			// and the original would share the same lists.
			Resource newObj = (Resource) super.clone();
			// Each list is copied, so adding or removing items on the clone leaves the original's
			// lists as they were. The items inside are still shared.
			newObj._portList = (Vector<Port>) _portList.clone();
			newObj._parameterList = (Vector<Parameter>) _parameterList.clone();
			newObj._configurationList = (Vector<Configuration>) _configurationList.clone();
			newObj._sourceList = (Vector<Source>) _sourceList.clone();
			//parent remains the same
			return newObj;
		} catch (CloneNotSupportedException e) {
			// CodeItem implements Cloneable, so Object.clone does not throw here; the exit and the
			// return null exist only to satisfy the compiler.
			System.out.println("Error Clone not Supported");
			System.exit(-1);
		}
		return null;
	}

	public String getName() {
		return _name;
	}

	public void setBasename(String basename) {
		_basename = basename;
	}

	public Resource getParentResource() {
		return _parentResource;
	}

	public void setParentResource(Resource parentResource) {
		this._parentResource = parentResource;
	}

	public Vector<Port> getPortList() {
		return _portList;
	}

	/**
	 * Returns the first port with that name, or null when none matches.
	 */
	public Port getPort(String name) {
		// Linear scan by name; when two ports share a name, the one added first is returned.
		for (Port port : _portList) {
			if(port.getName().equals(name))
				return port;
		}
		return null;
	}

	public Vector<Parameter> getParameterList() {
		return _parameterList;
	}

	public Vector<Configuration> getConfigurationList() {
		return _configurationList;
	}

	public Vector<Source> getSourceList() {
		return _sourceList;
	}

	@Override
	public String getFullIdentifier() {
		return "Resource '" + _name + "'";
	}

	protected String _name = null;
	protected String _basename = null;
	protected Resource _parentResource = null;

	protected Vector<Port> _portList = new Vector<Port>();
	protected Vector<Parameter> _parameterList = new Vector<Parameter>();
	protected Vector<Configuration> _configurationList = new Vector<Configuration>();
	protected Vector<Source> _sourceList = new Vector<Source>();
}
