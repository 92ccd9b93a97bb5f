/*
 * A single visit method, for a container of process networks.
 */
package dal.visitor;

import dal.datamodel.pn.ProcessNetworkContainer;

/**
 * Visits a container of process networks.
 */
public interface PNCVisitor {
	void visitComponent(ProcessNetworkContainer x);
}
