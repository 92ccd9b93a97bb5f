/*
 * Holds a named integer value within a process-network resource; unlike Configuration, the value
 * is an int, not a string.
 */
package dal.datamodel.pn;

import dal.datamodel.CodeItem;
import dal.visitor.PNVisitor;

public class Parameter extends CodeItem {

	public Parameter(String name) {
		super();
		_name = name;
	}
	
	public void accept(PNVisitor x) {	 
	    x.visitComponent(this);
    }

	public Object clone() { 
	    try { 
	    	Parameter newObj = (Parameter) super.clone(); 
	      
	    	newObj.setName(_name);
	      //parent remains the same
	      return newObj; 
	    } catch (CloneNotSupportedException e) { 
	      // A clone failure ends the program with exit status -1 instead of being passed to the
	      // caller.
	      System.out.println("Error Clone not Supported");
	      System.exit(-1);
	    } 
	    return null;
	}

	
	public int getValue() {
		return _value;
	}


	public void setValue(int value) {
		this._value = value;
	}


	public String getName() {
		return _name;
	}


	public void setName(String name) {
		this._name = name;
	}


	public Resource getParentResource() {
		return _parentResource;
	}

	
	public void setParentResource(Resource parentResource) {
		this._parentResource = parentResource;
	}
		

	@Override
	public String toString() {
		return "Parameter: " + getName();
	}
	
	@Override
	public String getFullIdentifier() {
		return "Parameter '" + _name + "'";
	}

	//candidates for configuration
	protected int _value;

	protected String _name = null;
	protected Resource _parentResource = null;
	
}
