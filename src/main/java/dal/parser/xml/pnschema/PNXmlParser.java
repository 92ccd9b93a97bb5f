package dal.parser.xml.pnschema;

import dal.datamodel.CodeItem;
import dal.datamodel.XmlTag;
import dal.datamodel.pn.ProcessNetwork;
import dal.main.UserInterface;
import dal.parser.xml.XmlParser;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * This class is responsible for loading the process network from an XML file.
 */
public class PNXmlParser extends XmlParser {
	
	/**
	 * Stack to store the components which are being parsed for later use.
	 */
	protected Stack<CodeItem> _stack;
	
	/**
	 * Stack to store the finalizer objects.
	 */
	protected Stack<Xml2PN.finalizer> _finalizerStack;

	/**
	 * Instance of @Xml2PN class for parsing the XML file
	 */
	protected Xml2PN _xml2PN;
	
	/**
	 * Default constructor.
	 */
	public PNXmlParser() {
		_stack = new Stack<CodeItem>();
		// Runs in step with element nesting: each start tag pushes one finalizer, and
		// each end tag pops and runs the top one.
		_finalizerStack = new Stack<Xml2PN.finalizer>();
		_xml2PN = new Xml2PN();
	}

	/**
	 * Parse the XML file specified by the file name
	 * @param url	The URL of the XML file to be parsed
	 * @return		The process network instance loaded from the parsed XML file
	 */
	public ProcessNetwork doParse(String url) {
		String uri;
		ProcessNetwork pn = null;
		
		UserInterface.getInstance().printlnVerbose("Read process network from XML file");
		try {
			uri = _makeAbsoluteURL(url);
			_ui.printlnVerbose("-- processing XML file: " + uri);

			_ui.printlnVerbose("-- read XML file: ");
			_stack.clear();
			_parser.parse(new InputSource(uri));
			// Expects the process network object to be the only item left once all finalizers have
			// run.
			pn = (ProcessNetwork)_stack.pop();
			// Keeps only the text after the last '/'. For example, "file:/work/app/pn.xml" gives
			// "pn.xml". Without a '/', lastIndexOf returns -1 and the whole string is kept.
			pn.CodeFile = uri.substring(uri.lastIndexOf('/')+1);
			_ui.printlnVerbose(" [DONE] ");
		} catch (SAXParseException err) {
			System.out.println("** Parsing error" + ", line " + err.getLineNumber()
					+ ", uri " + err.getSystemId());
			System.out.println("   " + err.getMessage());
			System.exit(-1);
		} catch (SAXException e) {
			e.printStackTrace();
			System.exit(-1);
		} catch (Throwable t) {
			t.printStackTrace();
			System.exit(-1);
		}
		
		//fill the channel information for all ports of the process network
		try{
			// Runs only after the whole document is read, so every port and channel of the network
			// exists when peers are resolved.
			pn.fillPortPeerInfo();
		}
		catch (Exception e) {
			System.out.println("Exception\n " + e.getMessage());
			e.printStackTrace(System.out);
			System.exit(-1);
		}

		UserInterface.getInstance().printlnVerbose(" -- Process network model from XML [Finished]");
		UserInterface.getInstance().printlnVerbose("");
		return pn;
	}

	@Override
	public void startElement(String namespaceURI, String localName, String elementName,
			Attributes attributes) throws SAXException {
		CodeItem val = null;

		if (elementName.equals(_xt.getPortTag())) {
			val = _xml2PN.processPort(attributes);
			_finalizerStack.push(_xml2PN.finalizePort);
		} else if (elementName.equals(_xt.getConnectionTag())) {
			val = _xml2PN.processConnection(attributes);
			_finalizerStack.push(_xml2PN.finalizeConnection);
		} else if (elementName.equals(_xt.getOriginTag())) {
			val = _xml2PN.processOrigin(attributes);
			_finalizerStack.push(_xml2PN.finalizeOrigin);
		} else if (elementName.equals(_xt.getTargetTag())) {
			val = _xml2PN.processTarget(attributes);
			_finalizerStack.push(_xml2PN.finalizeTarget);
		}  else if (elementName.equals(_xt.getSWChannelTag())) {
			val = _xml2PN.processChannel(attributes);
			_finalizerStack.push(_xml2PN.finalizeChannel);
		}  else if (elementName.equals(_xt.getSourceTag())) {
			val = _xml2PN.processSource(attributes);
			_finalizerStack.push(_xml2PN.finalizeSource);
		} else if (elementName.equals(_xt.getProcessTag())) {
			val = _xml2PN.processProcess(attributes);
			_finalizerStack.push(_xml2PN.finalizeProcess);
		} else if (elementName.equals(_xt.getParameterTag())) {
			val = _xml2PN.processParameter(attributes);
			_finalizerStack.push(_xml2PN.finalizeParameter);
		} else if (elementName.equals(_xt.getProfilingTag())) {
			val = _xml2PN.processProfiling(attributes);
			_finalizerStack.push(_xml2PN.finalizeProfiling);	
		} else if (elementName.equals(_xt.getConfigurationTag())) {
			val = _xml2PN.processConfiguration(attributes);
			_finalizerStack.push(_xml2PN.finalizeConfiguration);	
		} else if (elementName.equals(_xt.getVariableTag())) {
			val = _xml2PN.processVariable(attributes);
			_finalizerStack.push(_xml2PN.finalizeVariable);
		} else if (elementName.equals(_xt.getPNTag())) {
			val = _xml2PN.processPN(attributes);
			_finalizerStack.push(_xml2PN.finalizePN);
		} else {
			System.out.println("--Warning, DAL doesn't understand tag <"
					+ elementName + "> ");
			// A finalizer that does nothing keeps the end tag of the skipped element paired.
			_finalizerStack.push(stack -> { });
		}

		if (val != null) {
			// A parser may supply no locator. CodeLine is then left as it was.
			if(_locator != null)
				val.CodeLine = _locator.getLineNumber();
			
			_stack.push(val);
		}
	}

	/**
	 * Finalizers run in reverse order of their start tags, which matches XML nesting, so each one
	 * sees its own object on top of _stack.
	 */
	@Override
	public void endElement(String namespaceURI, String localName,
			String elementName) throws SAXException {
		//retrieve finalizer.
		Xml2PN.finalizer fin = _finalizerStack.pop();
		//finalize processing of element
		fin.process(_stack);
	}
	
	@Override
	public void setDocumentLocator(Locator loc) {
			// SAX calls this before any other document event, so start tags can read line numbers
			// from it.
			this._locator = loc;
	}
	
	/**
	 * Instance of the @XmlTag class
	 */
	protected XmlTag _xt;
	
	/**
	 * Location in the document.
	 */
	protected Locator _locator;

	/**
	 * Initialize the XML tag instance
	 */
	{
		// Instance initializers run before the constructor body, so _xt is set before any parse
		// callback.
		_xt = XmlTag.getInstance();
	}
}
