/*
 * Stand-in for the sibling tool's de.mivivan.vvt.utils.Persistency (not in this checkout, not served by any
 * registry): saves a Project as an XML file, one element per check with its criteria.
 */
package de.mivivan.vvt.utils;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import de.mivivan.vvt.Project;

public class Persistency {

	public static void saveModel(Project project, String path) throws Exception {
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = document.createElement("project");
		set(root, "name", project.getName());
		set(root, "modelVersion", project.getModelVersion());
		document.appendChild(root);
		for (Project.Check check : project.getChecks()) {
			Element checkElement = document.createElement("check");
			set(checkElement, "path", check.getPath());
			set(checkElement, "artifact", check.getArtifact());
			set(checkElement, "id", check.getId());
			set(checkElement, "name", check.getName());
			set(checkElement, "description", check.getDescription());
			root.appendChild(checkElement);
			for (Project.Criterion criterion : check.getCriteria()) {
				Element criterionElement = document.createElement("criterion");
				set(criterionElement, "id", criterion.getId());
				set(criterionElement, "name", criterion.getName());
				set(criterionElement, "description", criterion.getDescription());
				checkElement.appendChild(criterionElement);
			}
		}
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		transformer.transform(new DOMSource(document), new StreamResult(new File(path)));
	}

	private static void set(Element element, String attribute, String value) {
		if (value != null) {
			element.setAttribute(attribute, value);
		}
	}
}
