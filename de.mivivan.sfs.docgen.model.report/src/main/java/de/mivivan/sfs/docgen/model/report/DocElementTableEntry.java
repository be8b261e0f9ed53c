/*
 * Entry of an element table: a heading plus one Documentation as its content; it extends EObject
 * directly, not Documentation.
 */
package de.mivivan.sfs.docgen.model.report;

import org.eclipse.emf.ecore.EObject;

public interface DocElementTableEntry extends EObject
{
    Documentation getContent();

    void setContent(Documentation value);

    String getHeading();

    void setHeading(String value);
}
