/*
 * Builds and registers the Ecore metadata for the report model: document classes, their attributes
 * and references, and a list-type enum, under one namespace URI. The static init() is the entry
 * point. It reuses an already registered instance or makes a new one, then calls
 * createPackageContents() (bare classes and features, with numeric IDs) before
 * initializePackageContents() (names, types, bounds, supertypes and opposites). Finally it freezes
 * the package and puts it in the global registry. Every feature getter looks up a feature by its
 * position in its class's own feature list, so the getters rely on the creation order in
 * createPackageContents().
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

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class ReportPackageImpl extends EPackageImpl implements ReportPackage {
	/**
	 * Root class of the hierarchy. Most other classes take it as a supertype and inherit its four
	 * references, which hold feature IDs 0 to 3. Like every classifier field here, it stays null
	 * until createPackageContents() runs.
	 */
	private EClass documentationEClass = null;

	private EClass docSectionEClass = null;

	private EClass docListItemEClass = null;

	private EClass docTableEClass = null;

	/**
	 * Has no supertype, so its own feature IDs start at 0 rather than 4.
	 */
	private EClass docTableRowEClass = null;

	private EClass docTableCellEClass = null;

	private EClass docListEClass = null;

	/**
	 * Intermediate supertype: it extends the root class and is itself the supertype of the text
	 * and reference classes. Its subclasses therefore inherit five features (IDs 0 to 4).
	 */
	private EClass docTextElementEClass = null;

	private EClass docElementTableEClass = null;

	/**
	 * Like the table row class, it has no supertype, so its feature IDs begin at 0.
	 */
	private EClass docElementTableEntryEClass = null;

	private EClass docTextEClass = null;

	private EClass docReferenceEClass = null;

	private EClass docGraphicEClass = null;

	private EClass docLineBreakEClass = null;

	private EClass docMissingReferenceEClass = null;

	/**
	 * Enum with two literals, filled in only by initializePackageContents().
	 */
	private EEnum docListTypeEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b> for the package namespace URI.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private ReportPackageImpl() {
		// The namespace URI passed here must match the string used in init() and
		// initializePackageContents(). Registry lookups and the created resource depend on all of
		// them being equal.
		super("http://www.mivivan.de/toolchainanalyzer/report", ReportFactory.eINSTANCE);
	}

	/**
	 * Static flag shared by the whole class, so at most one package instance gets built per class
	 * loader. The instance guards isCreated and isInitialized protect each build step separately.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, initializes and registers the package, or returns the registered
	 * package if this has already been done.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static ReportPackage init() {
		// Once the package is built, later calls do not build it again. They fetch it by URI from
		// the registry, which init() filled on its first full run.
		if (isInited) return (ReportPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.mivivan.de/toolchainanalyzer/report");

		// Obtain or create and register package
		Object registeredReportPackage = EPackage.Registry.INSTANCE.get("http://www.mivivan.de/toolchainanalyzer/report");
		// The registry may already hold this package instance, or some other object such as a
		// descriptor. Only a real ReportPackageImpl is reused; anything else leads to a fresh
		// instance.
		ReportPackageImpl theReportPackage = registeredReportPackage instanceof ReportPackageImpl ? (ReportPackageImpl)registeredReportPackage : new ReportPackageImpl();

		// The flag is set before the contents are built. A call to init() made while building
		// therefore goes straight to the registry lookup and does not start a second build.
		isInited = true;

		// Create package meta-data objects
		theReportPackage.createPackageContents();

		// Initialize created meta-data
		theReportPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theReportPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.mivivan.de/toolchainanalyzer/report", theReportPackage);
		// The instance returned here is the same one now stored in the registry, so later callers
		// get this object back.
		return theReportPackage;
	}

	/**
	 * Returns null if called before createPackageContents(), and the same holds for every other
	 * classifier getter.
	 */
	public EClass getDocumentation() {
		return documentationEClass;
	}

	public EReference getDocumentation_SubDocumentations() {
		// Index 0 is the position in this class's own feature list, which follows the order in
		// which createPackageContents() creates the features. If that order changes, this getter
		// returns the wrong feature. Called before creation, it throws NullPointerException.
		return (EReference)documentationEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDocumentation_SuperDocumentation() {
		return (EReference)documentationEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDocumentation_Reference() {
		// Index 2 matches the third reference created for the root class. It is paired in
		// initializePackageContents() with ReferencedBy at index 3.
		return (EReference)documentationEClass.getEStructuralFeatures().get(2);
	}

	public EReference getDocumentation_ReferencedBy() {
		return (EReference)documentationEClass.getEStructuralFeatures().get(3);
	}

	public EClass getDocSection() {
		return docSectionEClass;
	}

	public EAttribute getDocSection_Number() {
		// Local index 0, but the feature ID given at creation is 4, because IDs 0 to 3 belong to
		// the four inherited root-class references.
		return (EAttribute)docSectionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDocSection_Name() {
		return (EAttribute)docSectionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDocListItem() {
		return docListItemEClass;
	}

	public EAttribute getDocListItem_Number() {
		return (EAttribute)docListItemEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDocListItem_DocList() {
		return (EReference)docListItemEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDocListItem_DocTextElement() {
		return (EReference)docListItemEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDocTable() {
		return docTableEClass;
	}

	public EAttribute getDocTable_Number() {
		// DocTable's own features sit at local indices 0 to 4 and feature IDs 4 to 8.
		return (EAttribute)docTableEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDocTable_DocTableRows() {
		return (EReference)docTableEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDocTable_DocTableHeader() {
		return (EReference)docTableEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDocTable_Caption() {
		return (EAttribute)docTableEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDocTable_CustomColumnWidth() {
		// Local index 4 corresponds to feature ID 8: four inherited references plus four earlier
		// own features.
		return (EAttribute)docTableEClass.getEStructuralFeatures().get(4);
	}

	public EClass getDocTableRow() {
		return docTableRowEClass;
	}

	public EReference getDocTableRow_DocTableCells() {
		// The row class has no supertype, so local index and feature ID match here (both 0).
		return (EReference)docTableRowEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDocTableRow_DocRowHeader() {
		return (EReference)docTableRowEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDocTableRow_Number() {
		return (EAttribute)docTableRowEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDocTableCell() {
		return docTableCellEClass;
	}

	public EAttribute getDocTableCell_Content() {
		// Cell features are created in the order Content, Number, ColumnSpan, RowSpan, with IDs 4
		// to 7.
		return (EAttribute)docTableCellEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDocTableCell_Number() {
		return (EAttribute)docTableCellEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDocTableCell_ColumnSpan() {
		// Local index 2, feature ID 6.
		return (EAttribute)docTableCellEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDocTableCell_RowSpan() {
		return (EAttribute)docTableCellEClass.getEStructuralFeatures().get(3);
	}

	public EClass getDocList() {
		return docListEClass;
	}

	public EReference getDocList_DocListItems() {
		// The item reference is created first (ID 4), so it sits at index 0 ahead of the
		// attributes.
		return (EReference)docListEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDocList_Caption() {
		return (EAttribute)docListEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDocList_Type() {
		return (EAttribute)docListEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDocList_Heading() {
		return (EAttribute)docListEClass.getEStructuralFeatures().get(3);
	}

	public EClass getDocTextElement() {
		return docTextElementEClass;
	}

	public EReference getDocTextElement_SubTextElements() {
		// The only own feature of DocTextElement (ID 4). Subclasses inherit it, so their own IDs
		// start at 5.
		return (EReference)docTextElementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDocElementTable() {
		return docElementTableEClass;
	}

	public EReference getDocElementTable_DocElementTableEntries() {
		// The entries reference has ID 4, followed by Heading at ID 5 and Caption at ID 6.
		return (EReference)docElementTableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDocElementTable_Heading() {
		return (EAttribute)docElementTableEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDocElementTable_Caption() {
		return (EAttribute)docElementTableEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDocElementTableEntry() {
		return docElementTableEntryEClass;
	}

	public EReference getDocElementTableEntry_Content() {
		// ElementTableEntry has no supertype: Content is index 0 and ID 0, and Heading is index 1
		// and ID 1.
		return (EReference)docElementTableEntryEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDocElementTableEntry_Heading() {
		return (EAttribute)docElementTableEntryEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDocText() {
		return docTextEClass;
	}

	public EAttribute getDocText_Text() {
		// Index 1, not 0: the DocTextElements reference is created before the Text attribute, even
		// though this getter is listed first.
		return (EAttribute)docTextEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDocText_DocTextElements() {
		// Index 0 here has feature ID 5; IDs 0 to 4 are inherited through DocTextElement.
		return (EReference)docTextEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDocReference() {
		// This class declares no features of its own. It inherits everything from DocTextElement.
		return docReferenceEClass;
	}

	public EClass getDocGraphic() {
		return docGraphicEClass;
	}

	public EAttribute getDocGraphic_Caption() {
		// Caption is created before FileName, so it sits at index 0 (ID 4).
		return (EAttribute)docGraphicEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDocGraphic_FileName() {
		return (EAttribute)docGraphicEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDocLineBreak() {
		// Declares no own features, only the four inherited from the root class.
		return docLineBreakEClass;
	}

	public EClass getDocMissingReference() {
		return docMissingReferenceEClass;
	}

	public EAttribute getDocMissingReference_Identifier() {
		// Own index 0 but feature ID 5, since the class inherits five features through
		// DocReference and DocTextElement.
		return (EAttribute)docMissingReferenceEClass.getEStructuralFeatures().get(0);
	}

	public EEnum getDocListType() {
		return docListTypeEEnum;
	}

	public ReportFactory getReportFactory() {
		// Casts the factory set in the constructor, which is ReportFactory.eINSTANCE.
		return (ReportFactory)getEFactoryInstance();
	}

	/**
	 * Per-instance guard, separate from the static isInited, so a direct second call on the same
	 * instance does nothing.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// Returning early keeps a second call from replacing the classifier fields with new,
		// uninitialized EClass objects.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features (classifier IDs and feature IDs)
		documentationEClass = createEClass(0);
		// The four root references get feature IDs 0 to 3. Every class that extends the root class
		// starts numbering its own features at 4.
		createEReference(documentationEClass, 0);
		createEReference(documentationEClass, 1);
		createEReference(documentationEClass, 2);
		createEReference(documentationEClass, 3);

		docSectionEClass = createEClass(1);
		// IDs start at 4 because DocSection extends the root class. Supertypes are linked only
		// later, but these numbers already assume that link.
		createEAttribute(docSectionEClass, 4);
		createEAttribute(docSectionEClass, 5);

		docListItemEClass = createEClass(2);
		// The list item starts at 4 as well: Number is 4, DocList is 5, DocTextElement is 6.
		createEAttribute(docListItemEClass, 4);
		createEReference(docListItemEClass, 5);
		createEReference(docListItemEClass, 6);

		docTableEClass = createEClass(3);
		// Five own features with IDs 4 to 8. The local creation order (Number, rows, header,
		// Caption, CustomColumnWidth) is what the index-based getters rely on.
		createEAttribute(docTableEClass, 4);
		createEReference(docTableEClass, 5);
		createEReference(docTableEClass, 6);
		createEAttribute(docTableEClass, 7);
		createEAttribute(docTableEClass, 8);

		docTableRowEClass = createEClass(4);
		// No supertype is ever added to this class, so numbering starts at 0.
		createEReference(docTableRowEClass, 0);
		createEReference(docTableRowEClass, 1);
		createEAttribute(docTableRowEClass, 2);

		docTableCellEClass = createEClass(5);
		// Cell attributes take IDs 4 to 7 after the four inherited references.
		createEAttribute(docTableCellEClass, 4);
		createEAttribute(docTableCellEClass, 5);
		createEAttribute(docTableCellEClass, 6);
		createEAttribute(docTableCellEClass, 7);

		docListEClass = createEClass(6);
		// The reference comes before the three attributes. getDocList_DocListItems therefore reads
		// index 0.
		createEReference(docListEClass, 4);
		createEAttribute(docListEClass, 5);
		createEAttribute(docListEClass, 6);
		createEAttribute(docListEClass, 7);

		docTextElementEClass = createEClass(7);
		// ID 4 follows the inherited 0 to 3. This feature is in turn inherited by DocText and
		// DocReference, pushing their own IDs to 5.
		createEReference(docTextElementEClass, 4);

		docElementTableEClass = createEClass(8);
		// Entries reference is ID 4, then Heading (5) and Caption (6).
		createEReference(docElementTableEClass, 4);
		createEAttribute(docElementTableEClass, 5);
		createEAttribute(docElementTableEClass, 6);

		docElementTableEntryEClass = createEClass(9);
		// No supertype, so IDs 0 and 1.
		createEReference(docElementTableEntryEClass, 0);
		createEAttribute(docElementTableEntryEClass, 1);

		docTextEClass = createEClass(10);
		// IDs start at 5 because DocText extends DocTextElement, which already carries five
		// features (0 to 4).
		createEReference(docTextEClass, 5);
		createEAttribute(docTextEClass, 6);

		// No own features are created here; all come from DocTextElement.
		docReferenceEClass = createEClass(11);

		docGraphicEClass = createEClass(12);
		// DocGraphic extends the root class, so its two attributes are IDs 4 and 5.
		createEAttribute(docGraphicEClass, 4);
		createEAttribute(docGraphicEClass, 5);

		// Nothing is created beyond the bare class.
		docLineBreakEClass = createEClass(13);

		docMissingReferenceEClass = createEClass(14);
		// ID 5 follows the five features inherited through DocReference from DocTextElement.
		createEAttribute(docMissingReferenceEClass, 5);

		// Create enums
		docListTypeEEnum = createEEnum(15);
	}

	/**
	 * Per-instance guard for the second build step. It must run after createPackageContents()
	 * because the getters used below read the classifier fields.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Without this early return, a repeated call would add the supertypes a second time and
		// reinitialise the features.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("report");
		// The prefix is used for the namespace when instances are serialized, for example in XMI.
		setNsPrefix("report");
		// Must equal the URI in the constructor and init(); otherwise the registered key and the
		// package's own URI would differ.
		setNsURI("http://www.mivivan.de/toolchainanalyzer/report");

		// Add supertypes to classes
		docSectionEClass.getESuperTypes().add(this.getDocumentation());
		// Each of these links must match the feature-ID offsets assumed in
		// createPackageContents().
		docListItemEClass.getESuperTypes().add(this.getDocumentation());
		docTableEClass.getESuperTypes().add(this.getDocumentation());
		docTableCellEClass.getESuperTypes().add(this.getDocumentation());
		docListEClass.getESuperTypes().add(this.getDocumentation());
		docTextElementEClass.getESuperTypes().add(this.getDocumentation());
		docElementTableEClass.getESuperTypes().add(this.getDocumentation());
		// DocText extends DocTextElement, not the root class directly, so it reaches the root
		// features through two levels.
		docTextEClass.getESuperTypes().add(this.getDocTextElement());
		docReferenceEClass.getESuperTypes().add(this.getDocTextElement());
		docGraphicEClass.getESuperTypes().add(this.getDocumentation());
		docLineBreakEClass.getESuperTypes().add(this.getDocumentation());
		// Three levels deep: DocMissingReference, then DocReference, then DocTextElement, then the
		// root class.
		docMissingReferenceEClass.getESuperTypes().add(this.getDocReference());

		// Initialize classes and features; add operations and parameters
		initEClass(documentationEClass, Documentation.class, "Documentation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Containment (IS_COMPOSITE) with upper bound -1 (unbounded) and no ordering. Its opposite
		// SuperDocumentation points back at the container, so setting either side keeps the other
		// in step.
		initEReference(getDocumentation_SubDocumentations(), this.getDocumentation(), this.getDocumentation_SuperDocumentation(), "SubDocumentations", null, 0, -1, Documentation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// Single-valued container side of the pair above. It is not composite, so it does not own
		// its target.
		initEReference(getDocumentation_SuperDocumentation(), this.getDocumentation(), this.getDocumentation_SubDocumentations(), "SuperDocumentation", null, 0, 1, Documentation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A plain single-valued cross-reference that may resolve proxies. Its opposite is
		// ReferencedBy, so each target lists every Documentation that refers to it.
		initEReference(getDocumentation_Reference(), this.getDocumentation(), this.getDocumentation_ReferencedBy(), "Reference", null, 0, 1, Documentation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Many-valued reverse side of Reference. Both sides may resolve proxies, so targets can
		// live in other resources.
		initEReference(getDocumentation_ReferencedBy(), this.getDocumentation(), this.getDocumentation_Reference(), "ReferencedBy", null, 0, -1, Documentation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(docSectionEClass, DocSection.class, "DocSection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// This Number is typed as a string, while the Number attributes of lists, tables, rows and
		// cells are integers.
		initEAttribute(getDocSection_Number(), ecorePackage.getEString(), "Number", null, 0, 1, DocSection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocSection_Name(), ecorePackage.getEString(), "Name", null, 0, 1, DocSection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(docListItemEClass, DocListItem.class, "DocListItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Integer item number with lower bound 0, so it is optional.
		initEAttribute(getDocListItem_Number(), ecorePackage.getEInt(), "Number", null, 0, 1, DocListItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Required (lower bound 1) back reference to the owning list. It is the opposite of the
		// list's containment, so it follows from adding the item to a list.
		initEReference(getDocListItem_DocList(), this.getDocList(), this.getDocList_DocListItems(), "DocList", null, 1, 1, DocListItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Required, non-containing reference with no opposite. The text element is held elsewhere,
		// and the link may resolve proxies.
		initEReference(getDocListItem_DocTextElement(), this.getDocTextElement(), null, "DocTextElement", null, 1, 1, DocListItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(docTableEClass, DocTable.class, "DocTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDocTable_Number(), ecorePackage.getEInt(), "Number", null, 0, 1, DocTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment list of rows, marked unordered, unlike the header and the cells.
		initEReference(getDocTable_DocTableRows(), this.getDocTableRow(), null, "DocTableRows", null, 0, -1, DocTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// The header is a second, single containment of the same row class, kept apart from the
		// row list.
		initEReference(getDocTable_DocTableHeader(), this.getDocTableRow(), null, "DocTableHeader", null, 0, 1, DocTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocTable_Caption(), ecorePackage.getEString(), "Caption", null, 0, 1, DocTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// CustomColumnWidth is a multi-valued double that is not unique, so the list can hold the
		// same width value more than once. It may be empty.
		initEAttribute(getDocTable_CustomColumnWidth(), ecorePackage.getEDouble(), "CustomColumnWidth", null, 0, -1, DocTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(docTableRowEClass, DocTableRow.class, "DocTableRow", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Ordered containment of cells, so cell order within a row is preserved.
		initEReference(getDocTableRow_DocTableCells(), this.getDocTableCell(), null, "DocTableCells", null, 0, -1, DocTableRow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An optional extra cell contained separately from the ordinary cell list.
		initEReference(getDocTableRow_DocRowHeader(), this.getDocTableCell(), null, "DocRowHeader", null, 0, 1, DocTableRow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocTableRow_Number(), ecorePackage.getEInt(), "Number", null, 0, 1, DocTableRow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(docTableCellEClass, DocTableCell.class, "DocTableCell", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDocTableCell_Content(), ecorePackage.getEString(), "Content", null, 0, 1, DocTableCell.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocTableCell_Number(), ecorePackage.getEInt(), "Number", null, 0, 1, DocTableCell.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Required integer with default literal "1", so a cell spans one column unless it is set.
		initEAttribute(getDocTableCell_ColumnSpan(), ecorePackage.getEInt(), "ColumnSpan", "1", 1, 1, DocTableCell.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Same as the column span: required, with default literal "1".
		initEAttribute(getDocTableCell_RowSpan(), ecorePackage.getEInt(), "RowSpan", "1", 1, 1, DocTableCell.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(docListEClass, DocList.class, "DocList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Containment list whose opposite is the item's DocList reference, so an item added here
		// points back to this list.
		initEReference(getDocList_DocListItems(), this.getDocListItem(), this.getDocListItem_DocList(), "DocListItems", null, 0, -1, DocList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The list caption is required (lower bound 1), while Heading below is optional.
		initEAttribute(getDocList_Caption(), ecorePackage.getEString(), "Caption", null, 1, 1, DocList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed by the enum defined in this package, with default literal BULLETED.
		initEAttribute(getDocList_Type(), this.getDocListType(), "Type", "BULLETED", 1, 1, DocList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocList_Heading(), ecorePackage.getEString(), "Heading", null, 0, 1, DocList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(docTextElementEClass, DocTextElement.class, "DocTextElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Recursive containment: a text element may hold any number of nested text elements.
		initEReference(getDocTextElement_SubTextElements(), this.getDocTextElement(), null, "SubTextElements", null, 0, -1, DocTextElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(docElementTableEClass, DocElementTable.class, "DocElementTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Lower bound 1, so the model expects at least one entry in an element table.
		initEReference(getDocElementTable_DocElementTableEntries(), this.getDocElementTableEntry(), null, "DocElementTableEntries", null, 1, -1, DocElementTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Both Heading and Caption are required single strings.
		initEAttribute(getDocElementTable_Heading(), ecorePackage.getEString(), "Heading", null, 1, 1, DocElementTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocElementTable_Caption(), ecorePackage.getEString(), "Caption", "", 1, 1, DocElementTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(docElementTableEntryEClass, DocElementTableEntry.class, "DocElementTableEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Required containment of any root-class instance. Each entry therefore owns its content.
		initEReference(getDocElementTableEntry_Content(), this.getDocumentation(), null, "Content", null, 1, 1, DocElementTableEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocElementTableEntry_Heading(), ecorePackage.getEString(), "Heading", null, 1, 1, DocElementTableEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(docTextEClass, DocText.class, "DocText", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDocText_DocTextElements(), this.getDocTextElement(), null, "DocTextElements", null, 0, -1, DocText.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Required string, while the inherited and own references may stay empty.
		initEAttribute(getDocText_Text(), ecorePackage.getEString(), "Text", null, 1, 1, DocText.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Registered with no features of its own.
		initEClass(docReferenceEClass, DocReference.class, "DocReference", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(docGraphicEClass, DocGraphic.class, "DocGraphic", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDocGraphic_Caption(), ecorePackage.getEString(), "Caption", null, 0, 1, DocGraphic.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocGraphic_FileName(), ecorePackage.getEString(), "FileName", null, 0, 1, DocGraphic.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(docLineBreakEClass, DocLineBreak.class, "DocLineBreak", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(docMissingReferenceEClass, DocMissingReference.class, "DocMissingReference", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Required identifier string, the only own feature of this class.
		initEAttribute(getDocMissingReference_Identifier(), ecorePackage.getEString(), "Identifier", null, 1, 1, DocMissingReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(docListTypeEEnum, DocListType.class, "DocListType");
		// Literals are added in this order: NUMBERED first, then BULLETED, which is also the
		// default for the list Type attribute.
		addEEnumLiteral(docListTypeEEnum, DocListType.NUMBERED);
		// The second and last literal of the enum.
		addEEnumLiteral(docListTypeEEnum, DocListType.BULLETED);

		// Create resource
		createResource("http://www.mivivan.de/toolchainanalyzer/report");
	}

} //ReportPackageImpl
