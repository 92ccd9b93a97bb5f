/*
 * A single shared instance prints messages and drops the verbose ones unless verbose output has
 * been turned on.
 */
package dal.main;

/**
 * Prints the messages of the library; verbose messages only while verbose output is on.
 */
public class UserInterface {

	private UserInterface() {
	}

	public static synchronized UserInterface getInstance() {
		if (_instance == null)
			_instance = new UserInterface();
		return _instance;
	}

	public void printlnVerbose(String text) {
		if (_verbose)
			System.out.println(text);
	}

	public void setVerbose(boolean verbose) {
		_verbose = verbose;
	}

	private static UserInterface _instance = null;
	/**
	 * Starts off, and because the instance is shared, setVerbose changes the output for every
	 * reader.
	 */
	private boolean _verbose = false;
}
