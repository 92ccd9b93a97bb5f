/*
 * Base class for the XML readers. Each instance gets its own SAX reader with itself as the content
 * handler, so subclasses receive the parse events by overriding DefaultHandler's callbacks.
 */
package dal.parser.xml;

import dal.main.UserInterface;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Base of the XML readers: a SAX reader that reports its events to this handler.
 */
public abstract class XmlParser extends DefaultHandler {

	public XmlParser() {
		try {
			_parser = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
			// Without this line the reader would parse the file but send its events nowhere.
			_parser.setContentHandler(this);
		} catch (Exception e) {
			// A reader that cannot be created ends the whole JVM instead of throwing an exception.
			System.out.println("** Could not create an XML reader: " + e.getMessage());
			System.exit(-1);
		}
	}

	/**
	 * A URL stays as it is; a file path becomes its absolute file URI.
	 */
	protected String _makeAbsoluteURL(String url) {
		try {
			// A string with no protocol, such as "examples/pn.xml", makes the URL constructor
			// throw, which leads to the file branch.
			new URL(url);
			return url;
		} catch (MalformedURLException e) {
			// For example, "examples/pn.xml" becomes a "file:" URI of its absolute path under the
			// working directory.
			return new File(url).toURI().toString();
		}
	}

	protected XMLReader _parser = null;
	protected UserInterface _ui = UserInterface.getInstance();
}
