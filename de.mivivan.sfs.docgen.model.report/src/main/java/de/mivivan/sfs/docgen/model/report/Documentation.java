/*
 * Base type of the report tree: each node has a parent, a list of children, one referenced
 * Documentation and a referencedBy list of Documentations.
 */
package de.mivivan.sfs.docgen.model.report;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Documentation extends EObject
{
    EList<Documentation> getSubDocumentations();

    Documentation getSuperDocumentation();

    void setSuperDocumentation(Documentation value);

    Documentation getReference();

    void setReference(Documentation value);

    EList<Documentation> getReferencedBy();
}
