/*
 * Target for a process that runs as a POSIX thread, printed as "posix".
 */
package dal.datamodel.mapping;

/**
 * A process that runs as a POSIX thread.
 */
public class PosixTarget extends AbstractTarget {

	@Override
	public String toString() {
		return "posix";
	}
}
