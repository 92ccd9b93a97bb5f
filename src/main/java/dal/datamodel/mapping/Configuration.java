/*
 * Holds a name and a string value, both fixed at construction.
 */
package dal.datamodel.mapping;

/**
 * A named value of a mapping.
 */
public class Configuration {

	public Configuration(String name, String value) {
		_name = name;
		_value = value;
	}

	public String getName() {
		return _name;
	}

	public String getValue() {
		return _value;
	}

	protected String _name = null;
	protected String _value = null;
}
