/*
 * Text element holding a text string and a second list of DocTextElements beside the inherited
 * sub-elements.
 */
package de.mivivan.sfs.docgen.model.report;

import org.eclipse.emf.common.util.EList;

public interface DocText extends DocTextElement
{
    String getText();

    void setText(String value);

    EList<DocTextElement> getDocTextElements();
}
