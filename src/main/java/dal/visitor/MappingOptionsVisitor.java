/*
 * One visit overload for each item type of the mapping options; Java chooses the overload from the
 * static type of the argument.
 */
package dal.visitor;

import dal.datamodel.mappingoptions.MappingOptions;
import dal.datamodel.mappingoptions.MappingOptionsResource;
import dal.datamodel.mappingoptions.OptionsBinding;

/**
 * Visits the items of mapping options.
 */
public interface MappingOptionsVisitor {
	void visitComponent(MappingOptionsResource x);
	void visitComponent(MappingOptions x);
	void visitComponent(OptionsBinding x);
}
