/*
 * Models a process-network channel from an origin process to a target process, with its size,
 * token size and initial token count held as longs and stored exactly as given.
 */
package dal.datamodel.pn;

import dal.visitor.PNVisitor;

public class Channel extends Resource implements Schedulable, Comparable<Channel> {

	public Channel(String name) {
		super(name);
	}
	
	public void accept(PNVisitor x) {
		x.visitComponent(this);	    
	}
	
	  @Override
    public Object clone() { 
		return super.clone();
	}

	  
	public long getSize() {
		return _size;
	}

	public void setSize(long size) {
		this._size = size;
	}

	public long getTokenSize() {
		return _tokenSize;
	}

	public void setTokenSize(long tokenSize) {
		this._tokenSize = tokenSize;
	}

	public long getInitialTokens() {
		return _initialTokens;
	}

	public void setInitialTokens(long initialTokens) {
		_initialTokens = initialTokens;
	}	

	@Override
	public String toString() {
		return "Channel: " + getName();
	}
	
	 public Process getOrigin() {
	        return _origin;
	    }

	    public void setOrigin(Process origin) {
	        this._origin = origin;
	    }

	    public Process getTarget() {
	        return _target;
	    }

	    public void setTarget(Process target) {
	        this._target = target;
	    }

	@Override
	public int compareTo(Channel other) {
		return _name.compareTo(other._name);
	}

	  @Override
	    public String getFullIdentifier() {
	        return "Channel '" + _name + "'";
	    }
	  

	/**
	 * Origin and target stay null until their setters are called; the constructor sets only the
	 * name.
	 */
	protected Process _origin;
	 protected Process _target;
	protected long _size;
	protected long _tokenSize;
	protected long _initialTokens;

}
