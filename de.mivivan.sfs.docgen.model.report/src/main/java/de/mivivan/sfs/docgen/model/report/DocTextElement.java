/*
 * Documentation subtype that adds a list of nested DocTextElements.
 */
package de.mivivan.sfs.docgen.model.report;

import org.eclipse.emf.common.util.EList;

public interface DocTextElement extends Documentation
{
    EList<DocTextElement> getSubTextElements();
}
