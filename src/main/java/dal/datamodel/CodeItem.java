/*
 * Base class for parsed items: subclasses supply an identifier for messages, and CodeFile and
 * CodeLine start as null and 0 until a reader sets the source position.
 */
package dal.datamodel;

/**
 * Base of every item read from a source file: remembers the file and line it came from.
 */
public abstract class CodeItem implements Cloneable {

	/**
	 * Identifies the item in messages, e.g. "Process 'src'".
	 */
	public abstract String getFullIdentifier();

	/**
	 * Like getFullIdentifier, but gives "unknown" for an item that is not set.
	 */
	protected static String getSafeFullIdentifier(CodeItem item) {
		if (item == null)
			return "unknown";
		return item.getFullIdentifier();
	}

	public String CodeFile = null;
	public int CodeLine = 0;
}
