/*
 * Describes the report metamodel to EMF at run time: an int classifier ID per class and enum, an
 * int feature ID per structural feature, feature and operation counts per class, and accessors
 * that return the EClass, EAttribute, EReference and EEnum metadata objects. The singleton
 * eINSTANCE comes from ReportPackageImpl.init() when the interface is first initialized. The
 * nested Literals constants read their values from that singleton, so touching any Literals field
 * first initializes ReportPackage. Feature IDs continue the inherited numbering, so every
 * Documentation subtype uses 0 to 3 for the shared features.
 */
package de.mivivan.sfs.docgen.model.report;

import de.mivivan.sfs.docgen.model.report.impl.ReportPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ReportPackage extends EPackage
{
    /**
     * Package name used for this metamodel.
     */
    String eNAME = "report";

    /**
     * Namespace URI of the package; EMF resources record it to tell which package their objects
     * belong to, so changing it separates the model from files written with the old value.
     */
    String eNS_URI = "http://www.mivivan.de/toolchainanalyzer/report";

    /**
     * Namespace prefix paired with the URI above.
     */
    String eNS_PREFIX = "report";

    /**
     * Singleton package; its initializer runs on first use of a non-constant member of
     * ReportPackage, for example this field or any Literals constant.
     */
    ReportPackage eINSTANCE = ReportPackageImpl.init();

    /**
     * Classifier IDs run from 0 to 15 in declaration order over all classes and the enum. These
     * int fields are compile-time constants that Java copies into calling classes, so changing a
     * value requires recompiling every user.
     */
    int DOCUMENTATION = 0;

    /**
     * Feature IDs 0 to 3 belong to Documentation and are repeated with the same values under each
     * subtype's prefix below.
     */
    int DOCUMENTATION__SUB_DOCUMENTATIONS = 0;

    int DOCUMENTATION__SUPER_DOCUMENTATION = 1;

    int DOCUMENTATION__REFERENCE = 2;

    int DOCUMENTATION__REFERENCED_BY = 3;

    /**
     * Number of features a Documentation carries; each direct subtype numbers its own features
     * from this value, 4.
     */
    int DOCUMENTATION_FEATURE_COUNT = 4;

    /**
     * Every class in this package declares an operation count of 0.
     */
    int DOCUMENTATION_OPERATION_COUNT = 0;

    /**
     * Classifier ID of DocSection.
     */
    int DOC_SECTION = 1;

    int DOC_SECTION__SUB_DOCUMENTATIONS = 0;

    int DOC_SECTION__SUPER_DOCUMENTATION = 1;

    int DOC_SECTION__REFERENCE = 2;

    int DOC_SECTION__REFERENCED_BY = 3;

    /**
     * DocSection adds number at 4 and name at 5, so its count is 4 + 2 = 6.
     */
    int DOC_SECTION__NUMBER = 4;

    int DOC_SECTION__NAME = 5;

    int DOC_SECTION_FEATURE_COUNT = 6;

    int DOC_SECTION_OPERATION_COUNT = 0;

    /**
     * Classifier ID of DocListItem, which extends Documentation directly and not DocTextElement.
     */
    int DOC_LIST_ITEM = 2;

    int DOC_LIST_ITEM__SUB_DOCUMENTATIONS = 0;

    int DOC_LIST_ITEM__SUPER_DOCUMENTATION = 1;

    int DOC_LIST_ITEM__REFERENCE = 2;

    int DOC_LIST_ITEM__REFERENCED_BY = 3;

    /**
     * DocListItem adds number 4, docList 5 and docTextElement 6, giving a count of 7.
     */
    int DOC_LIST_ITEM__NUMBER = 4;

    int DOC_LIST_ITEM__DOC_LIST = 5;

    int DOC_LIST_ITEM__DOC_TEXT_ELEMENT = 6;

    int DOC_LIST_ITEM_FEATURE_COUNT = 7;

    int DOC_LIST_ITEM_OPERATION_COUNT = 0;

    /**
     * Classifier ID of DocTable.
     */
    int DOC_TABLE = 3;

    int DOC_TABLE__SUB_DOCUMENTATIONS = 0;

    int DOC_TABLE__SUPER_DOCUMENTATION = 1;

    int DOC_TABLE__REFERENCE = 2;

    int DOC_TABLE__REFERENCED_BY = 3;

    /**
     * DocTable adds five features at 4 to 8: number, rows, header row, caption and custom column
     * widths; 4 + 5 gives the count of 9.
     */
    int DOC_TABLE__NUMBER = 4;

    int DOC_TABLE__DOC_TABLE_ROWS = 5;

    int DOC_TABLE__DOC_TABLE_HEADER = 6;

    int DOC_TABLE__CAPTION = 7;

    /**
     * Many-valued attribute backing getCustomColumnWidth, a list of Double values.
     */
    int DOC_TABLE__CUSTOM_COLUMN_WIDTH = 8;

    int DOC_TABLE_FEATURE_COUNT = 9;

    int DOC_TABLE_OPERATION_COUNT = 0;

    /**
     * DocTableRow extends EObject rather than Documentation, so it inherits none of the shared IDs
     * and numbers its own features from 0.
     */
    int DOC_TABLE_ROW = 4;

    int DOC_TABLE_ROW__DOC_TABLE_CELLS = 0;

    int DOC_TABLE_ROW__DOC_ROW_HEADER = 1;

    int DOC_TABLE_ROW__NUMBER = 2;

    /**
     * Cells 0, row header 1 and number 2 give a count of 3.
     */
    int DOC_TABLE_ROW_FEATURE_COUNT = 3;

    int DOC_TABLE_ROW_OPERATION_COUNT = 0;

    /**
     * Classifier ID of DocTableCell.
     */
    int DOC_TABLE_CELL = 5;

    int DOC_TABLE_CELL__SUB_DOCUMENTATIONS = 0;

    int DOC_TABLE_CELL__SUPER_DOCUMENTATION = 1;

    int DOC_TABLE_CELL__REFERENCE = 2;

    int DOC_TABLE_CELL__REFERENCED_BY = 3;

    /**
     * DocTableCell adds content, number, column span and row span at 4 to 7, giving 8 features.
     */
    int DOC_TABLE_CELL__CONTENT = 4;

    int DOC_TABLE_CELL__NUMBER = 5;

    int DOC_TABLE_CELL__COLUMN_SPAN = 6;

    int DOC_TABLE_CELL__ROW_SPAN = 7;

    int DOC_TABLE_CELL_FEATURE_COUNT = 8;

    int DOC_TABLE_CELL_OPERATION_COUNT = 0;

    /**
     * Classifier ID of DocList.
     */
    int DOC_LIST = 6;

    int DOC_LIST__SUB_DOCUMENTATIONS = 0;

    int DOC_LIST__SUPER_DOCUMENTATION = 1;

    int DOC_LIST__REFERENCE = 2;

    int DOC_LIST__REFERENCED_BY = 3;

    /**
     * DocList adds items, caption, type and heading at 4 to 7, giving 8 features.
     */
    int DOC_LIST__DOC_LIST_ITEMS = 4;

    int DOC_LIST__CAPTION = 5;

    /**
     * The type attribute holds a DocListType, the enum whose classifier ID is DOC_LIST_TYPE.
     */
    int DOC_LIST__TYPE = 6;

    int DOC_LIST__HEADING = 7;

    int DOC_LIST_FEATURE_COUNT = 8;

    int DOC_LIST_OPERATION_COUNT = 0;

    /**
     * Classifier ID of DocTextElement, the supertype of DocText and DocReference.
     */
    int DOC_TEXT_ELEMENT = 7;

    int DOC_TEXT_ELEMENT__SUB_DOCUMENTATIONS = 0;

    int DOC_TEXT_ELEMENT__SUPER_DOCUMENTATION = 1;

    int DOC_TEXT_ELEMENT__REFERENCE = 2;

    int DOC_TEXT_ELEMENT__REFERENCED_BY = 3;

    /**
     * SUB_TEXT_ELEMENTS takes ID 4 here, and DocText, DocReference and DocMissingReference keep 4
     * for it.
     */
    int DOC_TEXT_ELEMENT__SUB_TEXT_ELEMENTS = 4;

    int DOC_TEXT_ELEMENT_FEATURE_COUNT = 5;

    int DOC_TEXT_ELEMENT_OPERATION_COUNT = 0;

    /**
     * Classifier ID of DocElementTable.
     */
    int DOC_ELEMENT_TABLE = 8;

    int DOC_ELEMENT_TABLE__SUB_DOCUMENTATIONS = 0;

    int DOC_ELEMENT_TABLE__SUPER_DOCUMENTATION = 1;

    int DOC_ELEMENT_TABLE__REFERENCE = 2;

    int DOC_ELEMENT_TABLE__REFERENCED_BY = 3;

    /**
     * DocElementTable adds entries, heading and caption at 4 to 6, giving 7 features.
     */
    int DOC_ELEMENT_TABLE__DOC_ELEMENT_TABLE_ENTRIES = 4;

    int DOC_ELEMENT_TABLE__HEADING = 5;

    int DOC_ELEMENT_TABLE__CAPTION = 6;

    int DOC_ELEMENT_TABLE_FEATURE_COUNT = 7;

    int DOC_ELEMENT_TABLE_OPERATION_COUNT = 0;

    /**
     * DocElementTableEntry extends EObject directly, so its content is 0 and its heading 1, for 2
     * features in total.
     */
    int DOC_ELEMENT_TABLE_ENTRY = 9;

    int DOC_ELEMENT_TABLE_ENTRY__CONTENT = 0;

    int DOC_ELEMENT_TABLE_ENTRY__HEADING = 1;

    int DOC_ELEMENT_TABLE_ENTRY_FEATURE_COUNT = 2;

    int DOC_ELEMENT_TABLE_ENTRY_OPERATION_COUNT = 0;

    /**
     * Classifier ID of DocText.
     */
    int DOC_TEXT = 10;

    int DOC_TEXT__SUB_DOCUMENTATIONS = 0;

    int DOC_TEXT__SUPER_DOCUMENTATION = 1;

    int DOC_TEXT__REFERENCE = 2;

    int DOC_TEXT__REFERENCED_BY = 3;

    int DOC_TEXT__SUB_TEXT_ELEMENTS = 4;

    /**
     * DocText inherits IDs 0 to 4 and adds docTextElements at 5 and text at 6, so for DocText the
     * full order is subDocumentations 0, superDocumentation 1, reference 2, referencedBy 3,
     * subTextElements 4, docTextElements 5, text 6, and the count is 7.
     */
    int DOC_TEXT__DOC_TEXT_ELEMENTS = 5;

    int DOC_TEXT__TEXT = 6;

    int DOC_TEXT_FEATURE_COUNT = 7;

    int DOC_TEXT_OPERATION_COUNT = 0;

    /**
     * Classifier ID of DocReference.
     */
    int DOC_REFERENCE = 11;

    int DOC_REFERENCE__SUB_DOCUMENTATIONS = 0;

    int DOC_REFERENCE__SUPER_DOCUMENTATION = 1;

    int DOC_REFERENCE__REFERENCE = 2;

    int DOC_REFERENCE__REFERENCED_BY = 3;

    int DOC_REFERENCE__SUB_TEXT_ELEMENTS = 4;

    /**
     * DocReference adds no features, so its count of 5 equals DocTextElement's.
     */
    int DOC_REFERENCE_FEATURE_COUNT = 5;

    int DOC_REFERENCE_OPERATION_COUNT = 0;

    /**
     * Classifier ID of DocGraphic.
     */
    int DOC_GRAPHIC = 12;

    int DOC_GRAPHIC__SUB_DOCUMENTATIONS = 0;

    int DOC_GRAPHIC__SUPER_DOCUMENTATION = 1;

    int DOC_GRAPHIC__REFERENCE = 2;

    int DOC_GRAPHIC__REFERENCED_BY = 3;

    /**
     * DocGraphic adds caption at 4 and fileName at 5, giving 6 features.
     */
    int DOC_GRAPHIC__CAPTION = 4;

    int DOC_GRAPHIC__FILE_NAME = 5;

    int DOC_GRAPHIC_FEATURE_COUNT = 6;

    int DOC_GRAPHIC_OPERATION_COUNT = 0;

    /**
     * Classifier ID of DocLineBreak.
     */
    int DOC_LINE_BREAK = 13;

    int DOC_LINE_BREAK__SUB_DOCUMENTATIONS = 0;

    int DOC_LINE_BREAK__SUPER_DOCUMENTATION = 1;

    int DOC_LINE_BREAK__REFERENCE = 2;

    int DOC_LINE_BREAK__REFERENCED_BY = 3;

    /**
     * DocLineBreak adds nothing, so it keeps the four inherited Documentation features.
     */
    int DOC_LINE_BREAK_FEATURE_COUNT = 4;

    int DOC_LINE_BREAK_OPERATION_COUNT = 0;

    /**
     * Classifier ID of DocMissingReference, which inherits through DocReference and
     * DocTextElement.
     */
    int DOC_MISSING_REFERENCE = 14;

    int DOC_MISSING_REFERENCE__SUB_DOCUMENTATIONS = 0;

    int DOC_MISSING_REFERENCE__SUPER_DOCUMENTATION = 1;

    int DOC_MISSING_REFERENCE__REFERENCE = 2;

    int DOC_MISSING_REFERENCE__REFERENCED_BY = 3;

    int DOC_MISSING_REFERENCE__SUB_TEXT_ELEMENTS = 4;

    /**
     * Identifier follows the five inherited features at 5, giving a count of 6.
     */
    int DOC_MISSING_REFERENCE__IDENTIFIER = 5;

    int DOC_MISSING_REFERENCE_FEATURE_COUNT = 6;

    int DOC_MISSING_REFERENCE_OPERATION_COUNT = 0;

    /**
     * Classifier ID of the DocListType enum; the enum has no feature or operation constants.
     */
    int DOC_LIST_TYPE = 15;

    /**
     * Each accessor below returns the metadata object for one class, enum or feature; feature
     * accessors are named Class_Feature, for example getDocTable_Caption.
     */
    EClass getDocumentation();

    /**
     * Returns the metadata for Documentation's children list, which
     * DOCUMENTATION__SUB_DOCUMENTATIONS also exposes through Literals.
     */
    EReference getDocumentation_SubDocumentations();

    EReference getDocumentation_SuperDocumentation();

    EReference getDocumentation_Reference();

    EReference getDocumentation_ReferencedBy();

    /**
     * Only the features each class declares itself get accessors here; inherited features are
     * reached through the declaring class, for example getDocumentation_Reference for a
     * DocSection.
     */
    EClass getDocSection();

    EAttribute getDocSection_Number();

    EAttribute getDocSection_Name();

    EClass getDocListItem();

    EAttribute getDocListItem_Number();

    EReference getDocListItem_DocList();

    EReference getDocListItem_DocTextElement();

    EClass getDocTable();

    EAttribute getDocTable_Number();

    EReference getDocTable_DocTableRows();

    EReference getDocTable_DocTableHeader();

    EAttribute getDocTable_Caption();

    /**
     * Metadata of the many-valued Double attribute behind getCustomColumnWidth.
     */
    EAttribute getDocTable_CustomColumnWidth();

    EClass getDocTableRow();

    /**
     * Metadata of the row's cell list, the feature numbered 0 in DOC_TABLE_ROW__DOC_TABLE_CELLS.
     */
    EReference getDocTableRow_DocTableCells();

    EReference getDocTableRow_DocRowHeader();

    EAttribute getDocTableRow_Number();

    EClass getDocTableCell();

    EAttribute getDocTableCell_Content();

    EAttribute getDocTableCell_Number();

    EAttribute getDocTableCell_ColumnSpan();

    EAttribute getDocTableCell_RowSpan();

    EClass getDocList();

    EReference getDocList_DocListItems();

    EAttribute getDocList_Caption();

    /**
     * Attribute typed by the enum that getDocListType returns.
     */
    EAttribute getDocList_Type();

    EAttribute getDocList_Heading();

    EClass getDocTextElement();

    EReference getDocTextElement_SubTextElements();

    EClass getDocElementTable();

    EReference getDocElementTable_DocElementTableEntries();

    EAttribute getDocElementTable_Heading();

    EAttribute getDocElementTable_Caption();

    EClass getDocElementTableEntry();

    EReference getDocElementTableEntry_Content();

    EAttribute getDocElementTableEntry_Heading();

    EClass getDocText();

    EAttribute getDocText_Text();

    /**
     * Metadata of DocText's own element list, separate from the inherited subTextElements.
     */
    EReference getDocText_DocTextElements();

    /**
     * DocReference, DocLineBreak and DocMissingReference declare no features or just one, so only
     * their class accessors and the identifier attribute appear.
     */
    EClass getDocReference();

    EClass getDocGraphic();

    EAttribute getDocGraphic_Caption();

    EAttribute getDocGraphic_FileName();

    EClass getDocLineBreak();

    EClass getDocMissingReference();

    EAttribute getDocMissingReference_Identifier();

    /**
     * Returns the enum metadata; it is the only EEnum accessor in this package.
     */
    EEnum getDocListType();

    /**
     * Returns the factory that creates instances of this package's classes.
     */
    ReportFactory getReportFactory();

    /**
     * Holds the same metadata objects as the accessors above, as constants named like the int IDs,
     * so code can use ReportPackage.Literals.DOC_TEXT__TEXT instead of calling
     * ReportPackage.eINSTANCE.getDocText_Text().
     */
    interface Literals
    {
        /**
         * Each Literals field is filled by one call on ReportPackage.eINSTANCE when Literals is
         * initialized.
         */
        EClass DOCUMENTATION = ReportPackage.eINSTANCE.getDocumentation();

        EReference DOCUMENTATION__SUB_DOCUMENTATIONS = ReportPackage.eINSTANCE.getDocumentation_SubDocumentations();

        EReference DOCUMENTATION__SUPER_DOCUMENTATION = ReportPackage.eINSTANCE.getDocumentation_SuperDocumentation();

        EReference DOCUMENTATION__REFERENCE = ReportPackage.eINSTANCE.getDocumentation_Reference();

        EReference DOCUMENTATION__REFERENCED_BY = ReportPackage.eINSTANCE.getDocumentation_ReferencedBy();

        EClass DOC_SECTION = ReportPackage.eINSTANCE.getDocSection();

        EAttribute DOC_SECTION__NUMBER = ReportPackage.eINSTANCE.getDocSection_Number();

        EAttribute DOC_SECTION__NAME = ReportPackage.eINSTANCE.getDocSection_Name();

        EClass DOC_LIST_ITEM = ReportPackage.eINSTANCE.getDocListItem();

        EAttribute DOC_LIST_ITEM__NUMBER = ReportPackage.eINSTANCE.getDocListItem_Number();

        EReference DOC_LIST_ITEM__DOC_LIST = ReportPackage.eINSTANCE.getDocListItem_DocList();

        EReference DOC_LIST_ITEM__DOC_TEXT_ELEMENT = ReportPackage.eINSTANCE.getDocListItem_DocTextElement();

        EClass DOC_TABLE = ReportPackage.eINSTANCE.getDocTable();

        EAttribute DOC_TABLE__NUMBER = ReportPackage.eINSTANCE.getDocTable_Number();

        EReference DOC_TABLE__DOC_TABLE_ROWS = ReportPackage.eINSTANCE.getDocTable_DocTableRows();

        EReference DOC_TABLE__DOC_TABLE_HEADER = ReportPackage.eINSTANCE.getDocTable_DocTableHeader();

        EAttribute DOC_TABLE__CAPTION = ReportPackage.eINSTANCE.getDocTable_Caption();

        /**
         * Same metadata object that getDocTable_CustomColumnWidth returns.
         */
        EAttribute DOC_TABLE__CUSTOM_COLUMN_WIDTH = ReportPackage.eINSTANCE.getDocTable_CustomColumnWidth();

        EClass DOC_TABLE_ROW = ReportPackage.eINSTANCE.getDocTableRow();

        EReference DOC_TABLE_ROW__DOC_TABLE_CELLS = ReportPackage.eINSTANCE.getDocTableRow_DocTableCells();

        EReference DOC_TABLE_ROW__DOC_ROW_HEADER = ReportPackage.eINSTANCE.getDocTableRow_DocRowHeader();

        EAttribute DOC_TABLE_ROW__NUMBER = ReportPackage.eINSTANCE.getDocTableRow_Number();

        EClass DOC_TABLE_CELL = ReportPackage.eINSTANCE.getDocTableCell();

        EAttribute DOC_TABLE_CELL__CONTENT = ReportPackage.eINSTANCE.getDocTableCell_Content();

        EAttribute DOC_TABLE_CELL__NUMBER = ReportPackage.eINSTANCE.getDocTableCell_Number();

        EAttribute DOC_TABLE_CELL__COLUMN_SPAN = ReportPackage.eINSTANCE.getDocTableCell_ColumnSpan();

        EAttribute DOC_TABLE_CELL__ROW_SPAN = ReportPackage.eINSTANCE.getDocTableCell_RowSpan();

        EClass DOC_LIST = ReportPackage.eINSTANCE.getDocList();

        EReference DOC_LIST__DOC_LIST_ITEMS = ReportPackage.eINSTANCE.getDocList_DocListItems();

        EAttribute DOC_LIST__CAPTION = ReportPackage.eINSTANCE.getDocList_Caption();

        EAttribute DOC_LIST__TYPE = ReportPackage.eINSTANCE.getDocList_Type();

        EAttribute DOC_LIST__HEADING = ReportPackage.eINSTANCE.getDocList_Heading();

        EClass DOC_TEXT_ELEMENT = ReportPackage.eINSTANCE.getDocTextElement();

        EReference DOC_TEXT_ELEMENT__SUB_TEXT_ELEMENTS = ReportPackage.eINSTANCE.getDocTextElement_SubTextElements();

        EClass DOC_ELEMENT_TABLE = ReportPackage.eINSTANCE.getDocElementTable();

        /**
         * Same metadata object that getDocElementTable_DocElementTableEntries returns.
         */
        EReference DOC_ELEMENT_TABLE__DOC_ELEMENT_TABLE_ENTRIES = ReportPackage.eINSTANCE.getDocElementTable_DocElementTableEntries();

        EAttribute DOC_ELEMENT_TABLE__HEADING = ReportPackage.eINSTANCE.getDocElementTable_Heading();

        EAttribute DOC_ELEMENT_TABLE__CAPTION = ReportPackage.eINSTANCE.getDocElementTable_Caption();

        EClass DOC_ELEMENT_TABLE_ENTRY = ReportPackage.eINSTANCE.getDocElementTableEntry();

        EReference DOC_ELEMENT_TABLE_ENTRY__CONTENT = ReportPackage.eINSTANCE.getDocElementTableEntry_Content();

        EAttribute DOC_ELEMENT_TABLE_ENTRY__HEADING = ReportPackage.eINSTANCE.getDocElementTableEntry_Heading();

        EClass DOC_TEXT = ReportPackage.eINSTANCE.getDocText();

        EAttribute DOC_TEXT__TEXT = ReportPackage.eINSTANCE.getDocText_Text();

        /**
         * Same metadata object that getDocText_DocTextElements returns.
         */
        EReference DOC_TEXT__DOC_TEXT_ELEMENTS = ReportPackage.eINSTANCE.getDocText_DocTextElements();

        EClass DOC_REFERENCE = ReportPackage.eINSTANCE.getDocReference();

        EClass DOC_GRAPHIC = ReportPackage.eINSTANCE.getDocGraphic();

        EAttribute DOC_GRAPHIC__CAPTION = ReportPackage.eINSTANCE.getDocGraphic_Caption();

        EAttribute DOC_GRAPHIC__FILE_NAME = ReportPackage.eINSTANCE.getDocGraphic_FileName();

        EClass DOC_LINE_BREAK = ReportPackage.eINSTANCE.getDocLineBreak();

        EClass DOC_MISSING_REFERENCE = ReportPackage.eINSTANCE.getDocMissingReference();

        EAttribute DOC_MISSING_REFERENCE__IDENTIFIER = ReportPackage.eINSTANCE.getDocMissingReference_Identifier();

        /**
         * Enum literal constant, the counterpart of the DOC_LIST_TYPE classifier ID 15.
         */
        EEnum DOC_LIST_TYPE = ReportPackage.eINSTANCE.getDocListType();

    }
}
