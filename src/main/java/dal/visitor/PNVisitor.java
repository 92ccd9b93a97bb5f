/*
 * One visit overload for each kind of network item. ProfilingConfiguration gets its own overload,
 * so a caller holding the static type Configuration reaches the Configuration overload.
 */
package dal.visitor;

import dal.datamodel.pn.Channel;
import dal.datamodel.pn.Configuration;
import dal.datamodel.pn.Connection;
import dal.datamodel.pn.Parameter;
import dal.datamodel.pn.Port;
import dal.datamodel.pn.Process;
import dal.datamodel.pn.ProfilingConfiguration;

/**
 * Visits the items of a process network.
 */
public interface PNVisitor {
	void visitComponent(Process x);
	void visitComponent(Channel x);
	void visitComponent(Connection x);
	void visitComponent(Port x);
	void visitComponent(Parameter x);
	void visitComponent(Configuration x);
	void visitComponent(ProfilingConfiguration x);
}
