/*
 * A single shared instance hands out the fixed element names that the XML readers compare against;
 * the names are lower case and must match the tags exactly.
 */
package dal.datamodel;

/**
 * The words of the XML tags that the readers take.
 */
public class XmlTag {

	private XmlTag() {
	}

	/**
	 * Creates the instance on first use; synchronized so that two threads calling it for the first
	 * time still share one instance.
	 */
	public static synchronized XmlTag getInstance() {
		if (_instance == null)
			_instance = new XmlTag();
		return _instance;
	}

	public String getPNTag() {
		return "processnetwork";
	}

	public String getProcessTag() {
		return "process";
	}

	/**
	 * Channels are written as "sw_channel" elements, not "channel".
	 */
	public String getSWChannelTag() {
		return "sw_channel";
	}

	public String getConnectionTag() {
		return "connection";
	}

	public String getOriginTag() {
		return "origin";
	}

	public String getTargetTag() {
		return "target";
	}

	public String getPortTag() {
		return "port";
	}

	public String getSourceTag() {
		return "source";
	}

	public String getParameterTag() {
		return "parameter";
	}

	public String getConfigurationTag() {
		return "configuration";
	}

	public String getProfilingTag() {
		return "profiling";
	}

	public String getVariableTag() {
		return "variable";
	}

	public String getMappingTag() {
		return "mapping";
	}

	public String getBindingTag() {
		return "binding";
	}

	public String getProcessorTag() {
		return "processor";
	}

	public String getPosixTag() {
		return "posix";
	}

	public String getOpenCLTag() {
		return "opencl";
	}

	private static XmlTag _instance = null;
}
