/*
 * Holds a named string value attached to a process-network resource; it can be visited by a
 * PNVisitor, and a clone keeps the name and value while still pointing at the same parent.
 */
package dal.datamodel.pn;

import dal.datamodel.CodeItem;
import dal.visitor.PNVisitor;

public class Configuration extends CodeItem {
	
	public Configuration(String name) {
		super();
		_name = name;
	}
	
	public void accept(PNVisitor x) {  
		  x.visitComponent(this);
    }
	
	  public Object clone() { 
		    try { 
		    	Configuration newObj = (Configuration) super.clone(); 
		      
		    	newObj.setName(_name);
		    	newObj.setValue(_value);
		      //parent remains the same
		      return newObj; 
		    } catch (CloneNotSupportedException e) { 
		      // On failure the whole program exits with status -1 instead of throwing; System.exit
		      // does not return normally, so the final null only satisfies the compiler.
		      System.out.println("Error Clone not Supported");
		      System.exit(-1);
		    } 
		    return null;
	}

	public String getValue() {
		return _value;
	}


	public void setValue(String value) {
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
		return "Configuration: " + getName();
	}

	 @Override
	    public String getFullIdentifier() {
	        return "Configuration '" + _name + "'";
	    }
	 
	protected String _value = null;
	protected String _name = null;
	//parameter
	protected Resource _parentResource = null;

}
