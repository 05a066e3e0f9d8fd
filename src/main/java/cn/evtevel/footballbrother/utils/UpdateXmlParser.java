package cn.evtevel.footballbrother.utils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the version file of an update, e.g.
 * {@code <update><version>2</version><name>app.apk</name><url>http://...</url></update>},
 * into a map from each element under the root to its text.
 */
public class UpdateXmlParser {

	public HashMap<String, String> parse(InputStream inStream) throws Exception {
		HashMap<String, String> hashMap = new HashMap<String, String>();
		DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		Document document = builder.parse(inStream);
		NodeList childNodes = document.getDocumentElement().getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node childNode = childNodes.item(i);
			if (childNode.getNodeType() == Node.ELEMENT_NODE) {
				Element childElement = (Element) childNode;
				hashMap.put(childElement.getNodeName(), childElement.getTextContent().trim());
			}
		}
		return hashMap;
	}
}
