package de.mivivan.spm.pmt.report.util;

import de.mivivan.sfs.docgen.model.report.DocListItem;
import de.mivivan.sfs.docgen.model.report.DocMissingReference;
import de.mivivan.sfs.docgen.model.report.Documentation;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

/**
 * Class which can register links to elements, and resolve them in a model.
 */
public class PostLinker
{
	/**
	 * There is one target per identifier. A second addLink with the same identifier replaces the
	 * first.
	 */
	private final Map<String, Documentation> linkerMap = new HashMap<String, Documentation>();

	/**
	 * adds a Link to this postLinker
	 * 
	 * @param identifier
	 *            the identifier of the element to link to
	 * @param documentation
	 *            the documentation Element which contains the element of the link
	 */
	public void addLink(String identifier, Documentation documentation)
	{
		// All links have to be registered before executePostLinking runs. References are resolved
		// only once, at that point.
		linkerMap.put(identifier, documentation);
	}

	/**
	 * executes the postlinking of all missingReferences in the given documentation
	 * 
	 * @param documentation
	 *            the documentation where all missingReferences should be resolved
	 */
	public void executePostLinking(EObject documentation)
	{
		// eAllContents visits every descendant but not the root itself. A root that is itself a
		// DocMissingReference is therefore never resolved.
		final TreeIterator<EObject> treeIterator = documentation.eAllContents();
		EObject currentObject;
		while (treeIterator.hasNext())
		{
			currentObject = treeIterator.next();
			if (currentObject instanceof DocListItem)
			{
				// The list item's text element is walked by a separate recursive call. It must not
				// be null, because eAllContents is called on it.
				executePostLinking(((DocListItem) currentObject).getDocTextElement());
			}
			if (currentObject instanceof DocMissingReference)
			{
				DocMissingReference missingReference = ((DocMissingReference) currentObject);
				// An unknown identifier sets the reference to null, replacing any reference
				// already there. The walk then continues.
				missingReference.setReference(linkerMap.get(missingReference.getIdentifier()));
				if (linkerMap.get(missingReference.getIdentifier()) == null)
					System.out.println("Link not found: " + missingReference.getIdentifier() + " in " + currentObject);
			}
		}

	}
}
