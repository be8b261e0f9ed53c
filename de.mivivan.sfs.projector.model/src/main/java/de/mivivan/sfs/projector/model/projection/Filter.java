/*
 * EMF object for one filter. It holds a name, a comment, a FilterKind and four pattern strings for
 * package, class, property and value, and it reaches its FilterGroup through the getFilterGrooup
 * accessor pair.
 */
package de.mivivan.sfs.projector.model.projection;

import org.eclipse.emf.ecore.EObject;

public interface Filter extends EObject {
    String getName();

    void setName(String value);

    String getClassPattern();

    void setClassPattern(String value);

    String getPropertyPattern();

    void setPropertyPattern(String value);

    String getValuePattern();

    void setValuePattern(String value);

    String getComment();

    void setComment(String value);

    FilterGroup getFilterGrooup();

    void setFilterGrooup(FilterGroup value);

    String getPackagePattern();

    void setPackagePattern(String value);

    FilterKind getFilterKind();

    void setFilterKind(FilterKind value);

} // Filter
