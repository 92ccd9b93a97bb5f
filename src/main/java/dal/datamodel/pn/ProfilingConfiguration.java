/*
 * A Configuration subtype with no added state; it overrides accept so the visitor is called with
 * ProfilingConfiguration as the argument type.
 */
package dal.datamodel.pn;

import dal.visitor.PNVisitor;

public class ProfilingConfiguration extends Configuration {
	
	public ProfilingConfiguration(String name) {
		super(name);
	}

	public void accept(PNVisitor x) {  
		x.visitComponent(this);
	}
	
	@Override
    public Object clone() { 
		return super.clone();
	}

}
