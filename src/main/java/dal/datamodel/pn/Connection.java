/*
 * Joins an origin resource and port to a target resource and port; unlike Channel, either end can
 * be any Resource, and cloning copies all four references without cloning the endpoints.
 */
package dal.datamodel.pn;

import dal.visitor.PNVisitor;

public class Connection extends Resource {

	public Connection(String name) {
		super(name);
	}
	
	public void accept(PNVisitor x) {
	    x.visitComponent(this);	    
	}
	
	@Override
    public Object clone() { 
		Connection newObj = (Connection) super.clone();
		newObj.setOrigin(_origin);
		newObj.setOriginPort(_originPort);
		newObj.setTarget(_target);
		newObj.setTargetPort(_targetPort);
		return newObj; 
	}
	
	@Override
	public String toString() {
		return "Connection: " + getName();
	}
	
	public Resource getOrigin() {
		return _origin;
	}

	public void setOrigin(Resource origin) {
		this._origin = origin;
	}

	public Port getOriginPort() {
		return _originPort;
	}

	public void setOriginPort(Port port) {
		this._originPort = port;
	}

	public Resource getTarget() {
		return _target;
	}

	public void setTarget(Resource target) {
		this._target = target;
	}

	public Port getTargetPort() {
		return _targetPort;
	}

	public void setTargetPort(Port port) {
		this._targetPort = port;
	}

	 @Override
	    public String getFullIdentifier() {
	        return "Connection '" + _name + "'";
	    }
	 
	/**
	 * All four ends stay null until their setters run, because the constructor sets only the name.
	 */
	protected Resource _origin;
	protected Port _originPort;
	protected Resource _target;
	protected Port _targetPort;
}
