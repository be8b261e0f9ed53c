/*
 * Documentation node for an image, given by a file name and a caption.
 */
package de.mivivan.sfs.docgen.model.report;

public interface DocGraphic extends Documentation
{
    String getCaption();

    void setCaption(String value);

    String getFileName();

    void setFileName(String value);
}
