package com.ap.tools.xml;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * DOM helpers for the magic data loaders.
 */
public class XMLMethods {

	/**
	 * Parses the file and returns its root element, which must be named rootName.
	 */
	public static Node getRootNodeFromFile(String absolutePath, String rootName) throws Exception {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(absolutePath)).getDocumentElement();
		if (!root.getNodeName().equals(rootName)) {
			throw new Exception("Root element of " + absolutePath + " is not " + rootName);
		}
		return root;
	}

	/**
	 * Direct child elements of node with the given name, in document order.
	 */
	public static List<Node> getChildNodes(Node node, String name) {
		List<Node> result = new ArrayList<Node>();
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE && child.getNodeName().equals(name)) {
				result.add(child);
			}
		}
		return result;
	}

	/**
	 * First direct child element with the given name, or null.
	 */
	public static Node getFirstChildNode(Node node, String name) {
		List<Node> children = getChildNodes(node, name);
		return children.isEmpty() ? null : children.get(0);
	}

	/**
	 * The attribute's value, or null when the node has no such attribute.
	 */
	public static String getAttribute(Node node, String name) {
		Node attribute = node.getAttributes().getNamedItem(name);
		return attribute == null ? null : attribute.getNodeValue();
	}
}
