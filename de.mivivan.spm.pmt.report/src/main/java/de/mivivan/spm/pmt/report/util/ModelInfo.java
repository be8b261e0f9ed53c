/*
 * Holds the texts and identity of one EMF model element for reporting: the constructor stores each
 * value once in a final field, and the getters return them unchanged. getCombinedDescription joins
 * the text fields into one line, using the Common_Path and Common_ID labels from the package's
 * Messages.
 */
package de.mivivan.spm.pmt.report.util;

import org.eclipse.emf.ecore.EObject;

public class ModelInfo
{
  private final String name;
  private final String description;
  private final String longDescription;
  private final String comment;
  private final String ID;
  private final EObject eobject;
  private final String nameWithType;
  private final boolean isAssumption;
  private final String path;

  /**
   * @param eo EObject
   * @param name The name
   * @param nameWithType The name including the type (class name)
   * @param description The description
   * @param longDescription The long description
   * @param comment The comment
   * @param ID The ID
   * @param isAssumption Whether the element is an assumption
   * @param path The path
   */
  public ModelInfo(final EObject eo, final String name, final String nameWithType, final String description, final String longDescription,
    final String comment, final String ID, final boolean isAssumption, final String path)
  {
    this.eobject = eo;
    this.name = name;
    this.nameWithType = nameWithType;
    this.description = description;
    this.longDescription = longDescription;
    this.comment = comment;
    this.ID = ID;
    this.isAssumption = isAssumption;
    this.path = path;
  }

  public EObject getEObject()
  {
    return eobject;
  }

  public String getName()
  {
    return name;
  }
  
  public String getPath()
  {
    return path;
  }

  public String getNameWithType()
  {
    return nameWithType;
  }


  public String getDescription()
  {
    return description;
  }


  public String getLongDescription()
  {
    return longDescription;
  }

  public String getID()
  {
    return ID;
  }

  /**
   * Returns null only when description, long description, comment and path are all null; the ID is
   * not checked here, so an element with only an ID yields null even when bWithIDs is set. If some
   * of the four are non-null but all are blank, and no ID is appended, the result is the empty
   * string.
   */
  public String getCombinedDescription(final boolean bWithIDs)
  {
    if (description == null && longDescription == null && comment == null && path == null)
      return null;
    String desc = "";
    // Each part is skipped if it is null or whitespace-only, and a single space is added only when
    // text is already present. For example, description "Reads input", long description "  ",
    // comment "Draft" and a null path give "Reads input Draft".
    if (description != null && !description.trim().equals(""))
      desc += description;
    if (longDescription != null && !longDescription.trim().equals(""))
    {
      if (!desc.equals(""))
        desc += " ";
      desc += longDescription;
    }
    if (comment != null && !comment.trim().equals(""))
    {
      if (!desc.equals(""))
        desc += " ";
      desc += comment;
    }
    if (path != null && !path.trim().equals(""))
    {
    	if (!desc.equals(""))
    		desc += " ";
    	desc += Messages.Common_Path + ":" + path;
    }
    if (bWithIDs)
    {
      if (ID != null && !ID.trim().equals(""))
      {
    	  if (!desc.equals(""))
              desc += " ";
    	desc += Messages.Common_ID + ':'  +  ID;
      }
    }
    return desc;
  }


  public String getComment()
  {
    return comment;
  }


  public boolean isAssumption()
  {
    return isAssumption;
  }
}
