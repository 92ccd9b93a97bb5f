/*
 * Describes a port of a process-network resource: its direction, its owning resource, the peer
 * port and resource it links to, and its token rate, block size and range. Direction is fixed at
 * construction, since no setter changes it, and getType turns it into "input", "output" or an
 * empty string. A clone keeps the same owner and peer references.
 */
package dal.datamodel.pn;

import dal.datamodel.CodeItem;
import dal.visitor.PNVisitor;

public class Port extends CodeItem {
	
	public static final boolean INPORT = true;
	public static final boolean OUTPORT = false;
	
	/**
	 * Leaves both direction flags false, so the port is neither input nor output and getType
	 * returns the empty string.
	 */
	public Port(String name){
		super();
		_name = name;
		_isInPort = false;
		_isOutPort = false;
	}
	
	/**
	 * Passing INPORT (true) makes an input port and OUTPORT (false) an output port; exactly one of
	 * the two flags is set.
	 */
	public Port(String name, boolean type) {
		super();
		_name = name;
		_isInPort = type;
		_isOutPort = !type;		
	}
	
	public void accept(PNVisitor x) {  
	    x.visitComponent(this);
    }
	
	
	@Override
    public Object clone() { 
		try {
			Port newObj = (Port) super.clone(); 
		      
			newObj.setName(_name);
		    newObj.setBasename(_basename);
		    
		    //setting references to peers
		    newObj.setPeerPort(_peerPort);
		    newObj.setPeerResource(_peerResource);
		    
		    //parent resource remains the same
		    newObj.setResource(_resource);
		      
		    return newObj; 
		} catch (CloneNotSupportedException e) { 
		      System.out.println("Error Clone not Supported");
		      System.exit(-1);
		} 
		return null;
	}
		

	public boolean isInPort(){
		return _isInPort;
	}
	    
	public boolean isOutPort(){
	    return _isOutPort;
	}
	
	
	public String getName() {
		return _name;
	}
	public void setName(String name) {
		this._name = name;
	}


	
	public String getRange() {
		return _range;
	}
	
	
	public void setRange(String range) {
		this._range = range;
	}
	

	public Resource getResource() {
		return _resource;
	}


	public void setResource(Resource resource) {
		this._resource = resource;
	}
	
	
	public void setBasename (String basename) {
		_basename = basename;
	}
	
	public String getBasename() {
		return _basename;
	}
	
	public void setPeerPort(Port peer) {
		_peerPort = peer;		
	}
	
	public Port getPeerPort() {
		return _peerPort;
	}
	
	
	public void setPeerResource(Resource peer) {
		_peerResource = peer;
	}
	
	
	public Resource getPeerResource() {
		 return _peerResource;
	}
	

	public String getType(){
		if(_isInPort){
			return "input";
		}else if(_isOutPort){
			return "output";
		}else{
			return "";
		}
	}
	
	public int getTokenrate() {
		return _tokenrate;
	}


	public void setTokenrate(int tokenrate) {
		this._tokenrate = tokenrate;
	}


	public int getBlocksize() {
		return _blocksize;
	}

	public void setBlocksize(int blocksize) {
		this._blocksize = blocksize;
	}
 
	@Override
	public String toString() {
		return "Port: " + _name;
	}

	@Override
	public String getFullIdentifier() {
		// The result is the owner's identifier from getSafeFullIdentifier followed by ", Port
		// 'name'", so it tells apart equally named ports on different resources.
		return getSafeFullIdentifier(_resource) + ", Port '" + _name + "'";
	}

	protected boolean _isInPort = false;
	protected boolean _isOutPort = false;

	protected String _name = null;
	protected String _basename = null;
	protected Resource _resource = null;
	  
	protected Resource _peerResource = null; 	//has this resource as peer
	protected Port _peerPort = null; 	//and this port
	protected String _channelName = null;
	/**
	 * Token rate and block size default to 1 and range to the empty string until set.
	 */
	protected int _tokenrate = 1;
	protected int _blocksize = 1;
	protected String _range = "";

}
