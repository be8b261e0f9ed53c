/*
 * Builds instances of the report model's classes and turns the DocListType enumeration into
 * strings and back, dispatching on classifier IDs from ReportPackage. init prefers a factory
 * already registered for the package namespace and builds a new ReportFactoryImpl only when none
 * is found or the lookup throws. create maps each metaclass ID to one create method that simply
 * constructs the matching implementation object. createFromString and convertToString do the same
 * for data types, where DOC_LIST_TYPE is the only one handled.
 */
package de.mivivan.sfs.docgen.model.report.impl;

import de.mivivan.sfs.docgen.model.report.DocElementTable;
import de.mivivan.sfs.docgen.model.report.DocElementTableEntry;
import de.mivivan.sfs.docgen.model.report.DocGraphic;
import de.mivivan.sfs.docgen.model.report.DocLineBreak;
import de.mivivan.sfs.docgen.model.report.DocList;
import de.mivivan.sfs.docgen.model.report.DocListItem;
import de.mivivan.sfs.docgen.model.report.DocListType;
import de.mivivan.sfs.docgen.model.report.DocMissingReference;
import de.mivivan.sfs.docgen.model.report.DocReference;
import de.mivivan.sfs.docgen.model.report.DocSection;
import de.mivivan.sfs.docgen.model.report.DocTable;
import de.mivivan.sfs.docgen.model.report.DocTableCell;
import de.mivivan.sfs.docgen.model.report.DocTableRow;
import de.mivivan.sfs.docgen.model.report.DocText;
import de.mivivan.sfs.docgen.model.report.DocTextElement;
import de.mivivan.sfs.docgen.model.report.Documentation;
import de.mivivan.sfs.docgen.model.report.ReportFactory;
import de.mivivan.sfs.docgen.model.report.ReportPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ReportFactoryImpl extends EFactoryImpl implements ReportFactory {
	/**
	 * Returns the registered factory, or creates the default factory implementation.
	 */
	public static ReportFactory init() {
		try {
			// Looks up the factory under the package's namespace URI in the global registry; the
			// cast assumes whatever is registered there implements ReportFactory.
			ReportFactory theReportFactory = (ReportFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.mivivan.de/toolchainanalyzer/report"); 
			if (theReportFactory != null) {
				return theReportFactory;
			}
		}
		catch (Exception exception) {
			// A failing lookup is logged, not rethrown, and falls through to building a fresh
			// factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when nothing is registered; this instance is returned without being put into the
		// registry here.
		return new ReportFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public ReportFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		// Classifier IDs are positions within ReportPackage, so the switch is meant for EClasses
		// of this package; any ID not listed throws IllegalArgumentException.
		switch (eClass.getClassifierID()) {
			case ReportPackage.DOCUMENTATION: return createDocumentation();
			case ReportPackage.DOC_SECTION: return createDocSection();
			case ReportPackage.DOC_LIST_ITEM: return createDocListItem();
			case ReportPackage.DOC_TABLE: return createDocTable();
			case ReportPackage.DOC_TABLE_ROW: return createDocTableRow();
			case ReportPackage.DOC_TABLE_CELL: return createDocTableCell();
			case ReportPackage.DOC_LIST: return createDocList();
			case ReportPackage.DOC_TEXT_ELEMENT: return createDocTextElement();
			case ReportPackage.DOC_ELEMENT_TABLE: return createDocElementTable();
			case ReportPackage.DOC_ELEMENT_TABLE_ENTRY: return createDocElementTableEntry();
			case ReportPackage.DOC_TEXT: return createDocText();
			case ReportPackage.DOC_REFERENCE: return createDocReference();
			case ReportPackage.DOC_GRAPHIC: return createDocGraphic();
			case ReportPackage.DOC_LINE_BREAK: return createDocLineBreak();
			case ReportPackage.DOC_MISSING_REFERENCE: return createDocMissingReference();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Object createFromString(EDataType eDataType, String initialValue) {
		// DOC_LIST_TYPE is the only data type case; every other EDataType throws.
		switch (eDataType.getClassifierID()) {
			case ReportPackage.DOC_LIST_TYPE:
				return createDocListTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case ReportPackage.DOC_LIST_TYPE:
				return convertDocListTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public Documentation createDocumentation() {
		// The new object has no container and no reference, and its lists are created lazily on
		// first access.
		DocumentationImpl documentation = new DocumentationImpl();
		return documentation;
	}

	public DocSection createDocSection() {
		DocSectionImpl docSection = new DocSectionImpl();
		return docSection;
	}

	public DocListItem createDocListItem() {
		DocListItemImpl docListItem = new DocListItemImpl();
		return docListItem;
	}

	public DocTable createDocTable() {
		DocTableImpl docTable = new DocTableImpl();
		return docTable;
	}

	public DocTableRow createDocTableRow() {
		DocTableRowImpl docTableRow = new DocTableRowImpl();
		return docTableRow;
	}

	public DocTableCell createDocTableCell() {
		DocTableCellImpl docTableCell = new DocTableCellImpl();
		return docTableCell;
	}

	public DocList createDocList() {
		DocListImpl docList = new DocListImpl();
		return docList;
	}

	public DocTextElement createDocTextElement() {
		DocTextElementImpl docTextElement = new DocTextElementImpl();
		return docTextElement;
	}

	public DocElementTable createDocElementTable() {
		DocElementTableImpl docElementTable = new DocElementTableImpl();
		return docElementTable;
	}

	public DocElementTableEntry createDocElementTableEntry() {
		DocElementTableEntryImpl docElementTableEntry = new DocElementTableEntryImpl();
		return docElementTableEntry;
	}

	public DocText createDocText() {
		DocTextImpl docText = new DocTextImpl();
		return docText;
	}

	public DocReference createDocReference() {
		DocReferenceImpl docReference = new DocReferenceImpl();
		return docReference;
	}

	public DocGraphic createDocGraphic() {
		DocGraphicImpl docGraphic = new DocGraphicImpl();
		return docGraphic;
	}

	public DocLineBreak createDocLineBreak() {
		DocLineBreakImpl docLineBreak = new DocLineBreakImpl();
		return docLineBreak;
	}

	public DocMissingReference createDocMissingReference() {
		DocMissingReferenceImpl docMissingReference = new DocMissingReferenceImpl();
		return docMissingReference;
	}

	public DocListType createDocListTypeFromString(EDataType eDataType, String initialValue) {
		// A null result from DocListType.get means no literal matched, and it is turned into an
		// IllegalArgumentException naming both the value and the data type.
		DocListType result = DocListType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDocListTypeToString(EDataType eDataType, Object instanceValue) {
		// Null stays null; any other value is written out through its toString.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ReportPackage getReportPackage() {
		// getEPackage returns the package this factory is attached to; the cast expects it to be
		// ReportPackage.
		return (ReportPackage)getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static ReportPackage getPackage() {
		// Static access to the ReportPackage singleton, independent of the package attached to any
		// factory instance.
		return ReportPackage.eINSTANCE;
	}

} //ReportFactoryImpl
