package dal.parser.xml.mapschema;

import dal.datamodel.XmlTag;
import dal.datamodel.architecture.Architecture;
import dal.datamodel.mapping.Binding;
import dal.datamodel.mapping.Mapping;
import dal.datamodel.pn.ProcessNetwork;
import dal.datamodel.pn.ProcessNetworkContainer;
import dal.main.UserInterface;
import dal.parser.xml.XmlParser;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * This class is responsible for loading the mapping model from an XML file.
 */
public class MapXmlParser extends XmlParser {
	
	/**
	 * Stack to store the components which are being parsed for later use.
	 */
	protected Stack<Object> _stack;
	
	/**
	 * Instance of @Xml2Map class for parsing the XML file
	 */
	protected Xml2Map _xml2Map;

	/**
	 * Constructor for creating a parser for the mapping XML file
	 * @param pnc	Container of all process networks available in the system
	 * @param arch	Target architecture for mapping
	 */
	public MapXmlParser(ProcessNetworkContainer pnc, Architecture arch) {
		// Holds the object of each open element. The Mapping stays at the bottom until the
		// document ends, so doParse can pop it last.
		_stack = new Stack<Object>();
		_xml2Map = new Xml2Map(pnc, arch);
	}
	
	/**
	 * Parse the XML file specified by the file name
	 * @param url	The URL of the XML file to be parsed
	 * @return		The mapping instance loaded from the parsed XML file
	 */
	public Mapping doParse(String url) {
		String uri;
		Mapping map = null;
		
		UserInterface.getInstance().printlnVerbose("Read mapping from XML file");
		try {
			uri = _makeAbsoluteURL(url);
			_ui.printlnVerbose("-- processing XML file: " + uri);

			_ui.printlnVerbose("-- read XML file: ");
			// Clears objects left by an earlier parse on this instance, so the pop after parsing
			// can only return this file's Mapping.
			_stack.clear();
			_parser.parse(new InputSource(uri));
			// Closing tags pop every child object, and the mapping's closing handler pops nothing,
			// so the Mapping is the only item left here.
			map = (Mapping)_stack.pop();
			_ui.printlnVerbose(" [DONE] ");
		} catch (SAXParseException err) {
			// Every failure path ends the process with status -1, so the code after the try only
			// runs with a parsed map.
			System.out.println("** Parsing error" + ", line " + err.getLineNumber()
					+ ", uri " + err.getSystemId());
			System.out.println("   " + err.getMessage());
			System.exit(-1);
		} catch (SAXException e) {
			e.getMessage();			
			System.exit(-1);
		} catch (Throwable t) {
			t.printStackTrace();
			System.exit(-1);
		}
		
		//check the consistency of the loaded mapping model
		checkMappingInformation(map);
		
		UserInterface.getInstance().printlnVerbose(" -- Mapping from XML [Finished]");
		UserInterface.getInstance().printlnVerbose("");
		return map;
	}
	
	/**
	 * Check the consistency of the mapping link information
	 * @param map	The mapping instance loaded from XML
	 */
	private void checkMappingInformation(Mapping map) {
		// Runs after the whole file is read, because bindings are attached to the map only at
		// their closing tags.
		ProcessNetwork pn = map.getProcessNetwork();
		
		// for all processes, this binding should appear - otherwise map is incomplete
		for(dal.datamodel.pn.Process process: pn.getProcessList())
		{
			// The first process without a binding stops the run.
			if(map.getBindingByProcess(process.getName()) == null)
			{
				System.out.println(" -- Error: Could not find a binding for process " + process.getName());
				System.exit(-1);
			}
		}

		// for each binding, the processor should not be selected as substitute
		for(Binding binding: map.getBindList())
		{
			// Unlike the binding check above, this check only prints, so every such binding is
			// reported.
			if(binding.getProcessor().getSubstituteFlag())
			{
				System.out.println(" -- Error: You are not allowed to map to processor " + binding.getProcessor().getName() + " as it is selected as a spare processor.");
			}
		}
	}

	@Override
	public void startElement(String namespaceURI, String localName, String elementName,
			Attributes attributes) throws SAXException {
		// Stays null for the target container and for unknown tags. endElement has no branch for
		// these tags, so pushes and pops stay paired.
		Object val = null;

		if (elementName.equals(_xt.getMappingTag())) {
			val = _xml2Map.processMapping(attributes);
		} else if (elementName.equals(_xt.getBindingTag())) {
			val = _xml2Map.processBinding(attributes);
		} else if (elementName.equals(_xt.getProcessTag())) {
			val = _xml2Map.processProcess(attributes);
		} else if (elementName.equals(_xt.getProcessorTag())) {
			val = _xml2Map.processProcessor(attributes);
		} else if (elementName.equals(_xt.getTargetTag())) {
			// abstract container, no associated object
		} else if (elementName.equals(_xt.getPosixTag())) {
			val = _xml2Map.processPosixTarget(attributes);
		} else if (elementName.equals(_xt.getOpenCLTag())) {
			val = _xml2Map.processOpenCLTarget(attributes);
		} else if (elementName.equals(_xt.getPortTag())) {
			val = _xml2Map.processPort(attributes);
		} else {
			System.out.println(" -- Warning, DAL doesn't understand tag <"
					+ elementName + "> ");
		}

		// A process or processor name that is not found yields null and is not pushed.
		// consistencyCheck then exits before the matching endElement would pop.
		if (val != null)
			_stack.push(val);

		consistencyCheck(elementName, attributes, val);
	}

	@Override
	public void endElement(String namespaceURI, String localName,
			String elementName) throws SAXException {

		// Each closing tag pops its own object and attaches it to the object now on top. This
		// needs the nesting mapping > binding > process, processor or target > port.
		if (elementName.equals(_xt.getMappingTag())) {
			_xml2Map.processMapping(_stack);
		} else if (elementName.equals(_xt.getBindingTag())) {
			_xml2Map.processBinding(_stack);
		} else if (elementName.equals(_xt.getProcessTag())) {
			_xml2Map.processProcess(_stack);
		} else if (elementName.equals(_xt.getProcessorTag())) {
			_xml2Map.processProcessor(_stack);
		}  else if (elementName.equals(_xt.getPosixTag())) {
			_xml2Map.processPosixTarget(_stack);
		} else if (elementName.equals(_xt.getOpenCLTag())) {
			_xml2Map.processOpenCLTarget(_stack);
		} else if (elementName.equals(_xt.getPortTag())) {
			_xml2Map.processPort(_stack);
		}
		
	}
	
	/**
	 * Check the consistency of the loaded component
	 * @param elementName	XML tag of the component being parsed
	 * @param attributes	XML attributes of the component being parsed
	 * @param val			Reference to the component being parsed
	 */
	protected void consistencyCheck(String elementName, Attributes attributes, Object val) {
		boolean isConsistent = true;

		// make sure, we can really retrieve the correct objects
		if (elementName.equals(_xt.getProcessorTag()) && val == null) {
			System.out.println(" -- Error: Could not find processor \""
					+ attributes.getValue("name") + "\" in "
					+ "architecture.");
			isConsistent = false;
		} else if (elementName.equals(_xt.getProcessTag()) && val == null) {
			System.out.println(" -- Error: Could not find process \""
					+ attributes.getValue("name") + "\" in "
					+ "process network.");
			isConsistent = false;
		}  else if (elementName.equals(_xt.getSWChannelTag()) && val == null) {
			System.out.println(" -- Error: Could not find channel \""
					+ attributes.getValue("name") + "\" in "
					+ "process network.");
			isConsistent = false;
		}

		// Only one branch can match per element, so at most one error is printed before exiting.
		if (!isConsistent)
			System.exit(-1);
	}
	
	/**
	 * Instance of the @XmlTag class
	 */
	protected XmlTag _xt;

	/**
	 * Initialize the XML tag instance
	 */
	{
		// Instance initializers run before the constructor body, so _xt is set before any parse
		// callback.
		_xt = XmlTag.getInstance();
	}
}
