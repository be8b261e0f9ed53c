/*
 * List entry holding its number, a link to its DocList and one DocTextElement as its content.
 */
package de.mivivan.sfs.docgen.model.report;

public interface DocListItem extends Documentation
{
    int getNumber();

    void setNumber(int value);

    DocList getDocList();

    void setDocList(DocList value);

    DocTextElement getDocTextElement();

    void setDocTextElement(DocTextElement value);
}
