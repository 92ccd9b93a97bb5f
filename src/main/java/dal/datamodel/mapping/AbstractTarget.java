package dal.datamodel.mapping;

/**
 * The kind of code a process is built as on its processor.
 */
public abstract class AbstractTarget {
}
