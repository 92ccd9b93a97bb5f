/*
 * Base for every mapping-options element: it holds a name, a base name that starts equal to the
 * name, and an optional parent, and it supports visitor dispatch and cloning.
 */
package dal.datamodel.mappingoptions;

import dal.visitor.MappingOptionsVisitor;

public class MappingOptionsResource implements Cloneable {
	
	public MappingOptionsResource(String name) {
		super();
		_name = name;
		_basename = name;
	}

	
	public void accept(MappingOptionsVisitor x) {  
		x.visitComponent(this);
    }
	
	public Object clone() { 
		try {
			// Strings are immutable, so copying their references is enough; the parent reference
			// is shared with the original.
			MappingOptionsResource newObj = (MappingOptionsResource) super.clone(); 
		    newObj.setName(_name);
		    newObj.setBasename(_basename);
		    //parent remains the same
		    return newObj; 
		} catch (CloneNotSupportedException e) { 
		    System.out.println("Error Clone not Supported");
		    // System.exit does not return normally, so the null return below only satisfies the
		    // compiler.
		    System.exit(-1);
		} 
		return null;
	}
	
	public String getName() {
		return _name;
	}

	public void setName(String name) {
		this._name = name;
	}

	public String getBasename() {
		return _basename;
	}

	public void setBasename(String basename) {
		_basename = basename;
	}

	public MappingOptionsResource getParentResource() {
		return _parentResource;
	}


	public void setParentResource(MappingOptionsResource parentResource) {
		this._parentResource = parentResource;
	}
	

	@Override
	public String toString() {
		return "MapResource: " + _name;
	}

	
	//candidates for configuration
	protected String _name = null;
	protected String _basename = null;
	
	//parameter
	protected MappingOptionsResource _parentResource = null;

}
