/*
 * Builds report tables and lists for reference-process model elements and links report text to
 * those tables. Each create method for an element table first goes through createElementTable,
 * which registers the table under its element. It then adds rows through StructureUtil, passing
 * this creator along. A call to addReferenceToTableForElement either links straight to the
 * registered table or queues the request in waitingReferences. register later turns queued
 * requests into inserted text and shifts the other queued positions. The history table and the
 * name lists stand apart from this bookkeeping.
 */
package de.mivivan.spm.pmt.report.util;

import de.mivivan.pmt.utils.HierarchyModel;
import de.mivivan.pmt.utils.NamedComparator;
import de.mivivan.pmt.utils.PMT2DOT;
import de.mivivan.pmt.utils.ParameterUtils;
import de.mivivan.pmt.utils.TermUtils;
import de.mivivan.pmt.utils.VariantModel;
import de.mivivan.sfs.docgen.model.report.DocElementTable;
import de.mivivan.sfs.docgen.model.report.DocGraphic;
import de.mivivan.sfs.docgen.model.report.DocList;
import de.mivivan.sfs.docgen.model.report.DocReference;
import de.mivivan.sfs.docgen.model.report.DocTable;
import de.mivivan.sfs.docgen.model.report.DocTableCell;
import de.mivivan.sfs.docgen.model.report.DocTableRow;
import de.mivivan.sfs.docgen.model.report.DocText;
import de.mivivan.sfs.docgen.model.report.DocTextElement;
import de.mivivan.sfs.docgen.model.report.Documentation;
import de.mivivan.sfs.docgen.model.report.ReportFactory;
import de.mivivan.sfs.docgen.model.report.impl.ReportFactoryImpl;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.Compliance;
import metaModel.referenceProcess.Criterion;
import metaModel.referenceProcess.Method;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.Requirement;
import metaModel.referenceProcess.StakeHolder;
import metaModel.referenceProcess.Tool;
import metaModel.referenceProcess.VerificationModule;
import metaModel.suptertype.HistoryRecord;
import metaModel.suptertype.Named;
import metaModel.suptertype.Variantable;
import metaModel.terms.EnumType;
import metaModel.terms.EnumValue;
import metaModel.terms.ListType;
import metaModel.terms.Parameter;
import metaModel.terms.ProcessVariable;
import metaModel.terms.Type;

import org.eclipse.emf.ecore.EObject;

/**
 * Builds the tables and lists that describe model elements in a report, and the references from
 * report text to those tables. One instance serves one report run: it remembers the table made
 * for each element, so a reference asked for before that table exists is filled in when the
 * table is created. A reference to an element that never gets a table adds nothing.
 */
public class DocTableCreator {

	/**
	 * Shared by all instances; every table, cell, text and reference part made here comes from
	 * this factory.
	 */
	private static ReportFactory factory = new ReportFactoryImpl();

	/**
	 * Requirement tables show the long description only when set ("Generate Requirements Long
	 * Description").
	 */
	private boolean generateWithRequirements = true;

	/**
	 * The first table made for each element; references point to it. Every such table has a
	 * caption, which gives it the bookmark a reference needs.
	 */
	private final Map<EObject, Documentation> elementTables = new HashMap<EObject, Documentation>();

	/**
	 * Text elements that asked for a reference before the element's table existed, with the
	 * position in the text element the reference goes to.
	 */
	private final Map<EObject, List<WaitingReference>> waitingReferences = new HashMap<EObject, List<WaitingReference>>();

	/**
	 * A queued reference: index is the number of parts the text element had when the reference was
	 * asked for. It is mutable because insertions made earlier in the same text element move it.
	 */
	private static class WaitingReference {
		private final DocTextElement textElement;
		private int index;

		/**
		 * Stores the text element and its starting position; shiftWaitingReferences may later
		 * increase the position.
		 */
		private WaitingReference(DocTextElement textElement, int index) {
			this.textElement = textElement;
			this.index = index;
		}
	}

	/**
	 * Starts with both maps empty and with long descriptions shown in requirement tables.
	 */
	public DocTableCreator() {
	}

	/**
	 * Only tables made after this call see the new setting, since createRequirementElementTable
	 * reads the field each time.
	 */
	public void setGenerateWithRequirements(boolean generateWithRequirements) {
		this.generateWithRequirements = generateWithRequirements;
	}

	/**
	 * The name followed by the ID in brackets, e.g. "Design [R1]"; just the name without an ID.
	 */
	public static String getNameWithID(Named n) {
		// Without an ID only the plain name is returned; the ID is never shown on its own.
		String sID = "";
		if (n.getID() != null) {
			sID = " [" + n.getID() + "]";
		}
		return n.getName() + sID;
	}

	/**
	 * Appends " (see Table n)" to dte, pointing at the table of eo; when that table is made later,
	 * the text is put in then, at the end dte has now.
	 */
	public void addReferenceToTableForElement(EObject eo, DocTextElement dte) {
		// A table exists here only if some create method has already registered one for this
		// element.
		Documentation table = elementTables.get(eo);
		if (table != null) {
			// The current size as index means the reference goes to the end of the text.
			insertReference(dte, dte.getSubTextElements().size(), table);
		} else {
			List<WaitingReference> lWaiting = waitingReferences.get(eo);
			if (lWaiting == null) {
				lWaiting = new LinkedList<WaitingReference>();
				waitingReferences.put(eo, lWaiting);
			}
			// The position is fixed now, so text appended to dte later stays after the reference.
			// Example: dte has 2 parts and the wait is stored at 2; the caller then adds 3 more
			// parts; when the table arrives, the reference goes in at 2, before those 3 parts.
			lWaiting.add(new WaitingReference(dte, dte.getSubTextElements().size()));
		}
	}

	/**
	 * Inserts three parts at index: the "see" text, the reference to the table and the closing
	 * bracket. shiftWaitingReferences relies on this count of three.
	 */
	private static void insertReference(DocTextElement dte, int index, Documentation table) {
		DocText docSee = factory.createDocText();
		docSee.setText(" (" + Messages.StructureUtil_See + " ");
		DocReference reference = factory.createDocReference();
		reference.setReference(table);
		DocText docEnd = factory.createDocText();
		docEnd.setText(")");
		// The index is capped at the current size, so a text element that has fewer parts than
		// when the wait was stored gets the reference at its end instead of throwing.
		dte.getSubTextElements().addAll(Math.min(index, dte.getSubTextElements().size()),
				Arrays.asList(docSee, reference, docEnd));
	}

	/**
	 * Makes table the table of eo, unless eo has one already, and fills in the references that
	 * waited for it.
	 */
	private void register(EObject eo, Documentation table) {
		// Later tables for the same element, such as a role artifact table made after a
		// stakeholder table, neither replace the first one nor take its references.
		if (elementTables.containsKey(eo)) {
			return;
		}
		elementTables.put(eo, table);
		// The list is removed before it is processed, so these waits cannot be filled a second
		// time.
		List<WaitingReference> lWaiting = waitingReferences.remove(eo);
		if (lWaiting != null) {
			for (WaitingReference waiting : lWaiting) {
				insertReference(waiting.textElement, waiting.index, table);
				// After each insertion, waits that lie further on in the same text element must
				// move, or their text would land inside or before the parts just added.
				shiftWaitingReferences(waiting.textElement, waiting.index, lWaiting);
			}
		}
	}

	/**
	 * Moves the waiting positions in dte that lie after index past the three parts just inserted
	 * there.
	 */
	private void shiftWaitingReferences(DocTextElement dte, int index, List<WaitingReference> lCurrent) {
		// A copy of the map's values is made so that adding lCurrent, which has already left the
		// map, does not change the map itself. Example: waits at 2 and 5 in one text element;
		// inserting at 2 puts parts at 2, 3 and 4, and the wait at 5 moves to 8.
		List<List<WaitingReference>> lAll = new LinkedList<List<WaitingReference>>(waitingReferences.values());
		lAll.add(lCurrent);
		for (List<WaitingReference> lList : lAll) {
			for (WaitingReference w : lList) {
				// Only positions strictly greater than the insertion point move; a wait at the
				// same index keeps its value.
				if (w.textElement == dte && w.index > index) {
					w.index += 3;
				}
			}
		}
	}

	/**
	 * The table is registered before any rows are added, so waiting references are filled in as
	 * soon as the empty table exists.
	 */
	private DocElementTable createElementTable(EObject eo, String sHeading) {
		DocElementTable table = factory.createDocElementTable();
		table.setHeading(sHeading);
		table.setCaption(sHeading);
		register(eo, table);
		return table;
	}

	/**
	 * Lets each table choose per call whether names of linked elements carry their IDs.
	 */
	private static String getName(Named n, boolean bWithIDs) {
		return bWithIDs ? getNameWithID(n) : n.getName();
	}

	/**
	 * Description, long description and comment, each only when it has text.
	 */
	private static void addTexts(DocElementTable table, Named n, boolean bWithLongDescription) {
		// The three texts are checked one by one, so each can be left out on its own.
		addEntry(table, Messages.DocTableCreator_Description, n.getDescription());
		if (bWithLongDescription) {
			addEntry(table, Messages.DocTableCreator_LongDescription, n.getLongDescription());
		}
		addEntry(table, Messages.DocTableCreator_Comment, n.getComment());
	}

	private static void addEntry(DocElementTable table, String sHeading, String sValue) {
		// Null, empty or whitespace-only values add no row, so no table shows an empty heading.
		if (sValue != null && !sValue.trim().isEmpty()) {
			table.getDocElementTableEntries().add(StructureUtil.createTableEntry(sHeading, sValue));
		}
	}

	private static void addListEntry(DocElementTable table, String sHeading, List<String> lValues) {
		// An empty list adds no row.
		if (!lValues.isEmpty()) {
			table.getDocElementTableEntries().add(StructureUtil.createTableEntry(sHeading, lValues, true, false));
		}
	}

	/**
	 * A list of the elements by name, each with a reference to its table, sorted by name.
	 */
	private void addElementsEntry(DocElementTable table, String sHeading, Collection<? extends Named> cElements,
			boolean bWithIDs) {
		// An empty collection adds no row at all.
		if (cElements.isEmpty()) {
			return;
		}
		// Insertion order is kept until StructureUtil sorts the entries; an element that appears
		// twice gets only one entry.
		Map<EObject, String> mRefs = new LinkedHashMap<EObject, String>();
		for (Named n : cElements) {
			mRefs.put(n, getName(n, bWithIDs));
		}
		table.getDocElementTableEntries().add(
				StructureUtil.createSortedTableEntryWithTableRefs(sHeading, mRefs, this, new NamedComparator(true)));
	}

	private void addElementEntry(DocElementTable table, String sHeading, Named n, boolean bWithIDs) {
		// A null element, such as a module without a responsible role, adds nothing.
		if (n != null) {
			table.getDocElementTableEntries().add(
					StructureUtil.createTableEntryWithRef(sHeading, getName(n, bWithIDs), n, this));
		}
	}

	/**
	 * The elements that are not inactive in the scope.
	 */
	private static <T extends Variantable> List<T> active(Collection<T> cElements, Named nScope) {
		// Keeps every element whose activation in the scope is anything other than ACTIVE_NEVER,
		// in the collection's own order.
		List<T> lResult = new LinkedList<T>();
		for (T v : cElements) {
			if (VariantModel.isActive(v, nScope) != VariantModel.ACTIVATION.ACTIVE_NEVER) {
				lResult.add(v);
			}
		}
		return lResult;
	}

	private static void addVariantsEntry(DocElementTable table, Variantable v) {
		// The printed variant term goes through addEntry, so a blank result adds no row.
		addEntry(table, Messages.DocTableCreator_Variants, TermUtils.printListTerm(v.getVariants()));
	}

	/**
	 * The image the generator had PMT2DOT make for n in this run, if there is one.
	 */
	private static void addFigureEntry(DocElementTable table, Named n) {
		// A null path means no image exists for n, and no row is added.
		String sImage = PMT2DOT.getPathToImageForNamedElement(n);
		if (sImage != null) {
			DocGraphic graphic = factory.createDocGraphic();
			graphic.setFileName(sImage);
			table.getDocElementTableEntries().add(StructureUtil.createTableEntry(Messages.DocTableCreator_HierarchyFigure, graphic));
		}
	}

	/**
	 * Each criterion becomes "ID: name". The strings are sorted as text, so "C10" comes before
	 * "C2".
	 */
	private static List<String> getCriteriaTexts(Collection<Criterion> cCriteria) {
		List<String> lResult = new LinkedList<String>();
		for (Criterion c : cCriteria) {
			lResult.add(c.getID() + ": " + c.getName());
		}
		Collections.sort(lResult);
		return lResult;
	}

	/**
	 * The heading is the metamodel class name followed by the name, e.g. "ProcessModule Design
	 * [R1]" when bWithIDs is set.
	 */
	public DocElementTable createProcessModuleElementTable(ProcessModule pm, Named nScope, boolean bWithIDs) {
		DocElementTable table = createElementTable(pm, pm.eClass().getName() + " " + getName(pm, bWithIDs));
		addTexts(table, pm, true);
		addElementEntry(table, Messages.DocTableCreator_Responsible, pm.getStakeHolder(), bWithIDs);
		addElementsEntry(table, "Involved Roles", active(pm.getInvolvedStakeHolders(), nScope), bWithIDs);
		addElementsEntry(table, Messages.DocTableCreator_Inputs, active(pm.getInputArtifacts(), nScope), bWithIDs);
		addElementsEntry(table, Messages.DocTableCreator_Outputs, active(pm.getOutputArtifacts(), nScope), bWithIDs);
		addElementsEntry(table, Messages.Common_Tools, active(pm.getTools(), nScope), bWithIDs);
		// A parent row appears only when the container is itself a process module, so top-level
		// modules have none.
		if (pm.eContainer() instanceof ProcessModule) {
			addElementEntry(table, Messages.DocTableCreator_Parent, (ProcessModule) pm.eContainer(), bWithIDs);
		}
		addElementsEntry(table, Messages.DocTableCreator_Parts,
				VariantModel.ProcessModule_getChildProcessModules(pm, nScope), bWithIDs);
		// Criteria are listed only for verification modules and are filtered through the scope.
		if (pm instanceof VerificationModule) {
			addListEntry(table, "Criteria",
					getCriteriaTexts(VariantModel.VerificationModule_getCriteria((VerificationModule) pm, nScope)));
		}
		addVariantsEntry(table, pm);
		addFigureEntry(table, pm);
		return table;
	}

	/**
	 * Same layout as for process modules, but the responsible role comes from HierarchyModel
	 * rather than from a direct reference.
	 */
	public DocElementTable createArtifactElementTable(Artifact a, Named nScope, boolean bWithIDs) {
		DocElementTable table = createElementTable(a, a.eClass().getName() + " " + getName(a, bWithIDs));
		addTexts(table, a, true);
		addElementEntry(table, Messages.DocTableCreator_Responsible, HierarchyModel.getStakeHolderSuper(a), bWithIDs);
		addElementsEntry(table, Messages.DocTableCreator_CreatedBy, active(a.getCreatedByProcessModules(), nScope),
				bWithIDs);
		addElementsEntry(table, Messages.DocTableCreator_UsedBy, active(a.getReadByProcessModules(), nScope), bWithIDs);
		if (a.eContainer() instanceof Artifact) {
			addElementEntry(table, Messages.DocTableCreator_Parent, (Artifact) a.eContainer(), bWithIDs);
		}
		addElementsEntry(table, Messages.DocTableCreator_Parts, VariantModel.Artifact_getChildArtifacts(a, nScope),
				bWithIDs);
		addEntry(table, Messages.DocTableCreator_Version, a.getVersion());
		addEntry(table, Messages.Common_Path, a.getPath());
		// The part-of-product flag is always written as one of the two message texts, never left
		// out as a null value would be.
		addEntry(table, Messages.DocTableCreator_IsPartOfProduct,
				a.isPartOfProduct() ? Messages.Common_True : Messages.Common_False);
		addVariantsEntry(table, a);
		addFigureEntry(table, a);
		return table;
	}

	/**
	 * The heading always includes the ID. Only the long description depends on
	 * generateWithRequirements.
	 */
	public DocElementTable createRequirementElementTable(Requirement r, Named nScope) {
		DocElementTable table = createElementTable(r, r.eClass().getName() + " " + getNameWithID(r));
		addTexts(table, r, generateWithRequirements);
		// Claiming process modules are listed as stored, without the activation filter used for
		// the other lists.
		addElementsEntry(table, "Claimed by", r.getClaimingProcessModules(), true);
		addElementsEntry(table, "Sub-requirements", VariantModel.Requirement_getSubRequirements(r, nScope), true);
		addElementsEntry(table, "Compliances",
				VariantModel.filterActiveCompliances(HierarchyModel.getCompliancesInScope(r, nScope), nScope), true);
		addVariantsEntry(table, r);
		return table;
	}

	public DocElementTable createComplianceElementTable(Compliance c, Named nScope) {
		DocElementTable table = createElementTable(c, c.eClass().getName() + " " + getNameWithID(c));
		addTexts(table, c, true);
		// When the compliance has no requirement reference, the requirement that contains it is
		// shown instead.
		Requirement r = c.getRequirement();
		if (r == null && c.eContainer() instanceof Requirement) {
			r = (Requirement) c.eContainer();
		}
		addElementEntry(table, "Requirement", r, true);
		addElementsEntry(table, "Process Modules", active(c.getProcessModules(), nScope), true);
		addElementsEntry(table, "Roles", active(c.getStakeHolders(), nScope), true);
		addElementsEntry(table, "Verification Modules", active(c.getVerificationModules(), nScope), true);
		addElementsEntry(table, Messages.DocTableCreator_Artifacts, active(c.getArtifatcs(), nScope), true);
		addListEntry(table, "Criteria", getCriteriaTexts(active(c.getCriteria(), nScope)));
		addVariantsEntry(table, c);
		return table;
	}

	/**
	 * Parameter tables show the plain name, without an ID.
	 */
	public DocElementTable createParameterElementTable(Parameter p, Named nScope) {
		DocElementTable table = createElementTable(p, p.eClass().getName() + " " + p.getName());
		addTexts(table, p, true);
		// The type row links to the type's own table, which createTypeTable registers under the
		// same type object.
		if (p.getType() != null) {
			table.getDocElementTableEntries().add(
					StructureUtil.createTableEntryWithRef("Type", TermUtils.printType(p.getType()), p.getType(), this));
		}
		addEntry(table, Messages.DocTableCreator_Value, ParameterUtils.getValueOrType(p, nScope));
		// Only process variables have the "Determined by" list.
		if (p instanceof ProcessVariable) {
			addElementsEntry(table, "Determined by",
					active(((ProcessVariable) p).getDeterminedByProcessModules(), nScope), false);
		}
		return table;
	}

	/**
	 * Roles are listed without IDs in every list of this table.
	 */
	public DocElementTable createStakeHolderElementTable(StakeHolder sh, Named nScope) {
		DocElementTable table = createElementTable(sh, sh.eClass().getName() + " " + sh.getName());
		addTexts(table, sh, true);
		addEntry(table, Messages.DocTableCreator_AssignedPerson, sh.getAssignedPerson());
		addElementsEntry(table, "Responsible for Process Modules", active(sh.getOwnedModules(), nScope), false);
		addElementsEntry(table, "Involved in Process Modules", active(sh.getInvolvedModules(), nScope), false);
		addElementsEntry(table, "Responsible for Artifacts", active(sh.getOwnedArtifacts(), nScope), false);
		addElementsEntry(table, "Involved in Artifacts", active(sh.getInvolvedArtifacts(), nScope), false);
		addElementsEntry(table, Messages.Common_Tools, active(sh.getOwnedTools(), nScope), false);
		addVariantsEntry(table, sh);
		addFigureEntry(table, sh);
		return table;
	}

	/**
	 * Methods are listed by name only, with no references to tables.
	 */
	public DocElementTable createToolElementTable(Tool t, Named nScope) {
		DocElementTable table = createElementTable(t, t.eClass().getName() + " " + t.getName());
		addTexts(table, t, true);
		addElementEntry(table, Messages.DocTableCreator_ToolOwner, t.getToolOwner(), false);
		addElementsEntry(table, Messages.DocTableCreator_UsedBy, active(t.getProcessModules(), nScope), false);
		List<String> lMethods = new LinkedList<String>();
		for (Method m : active(t.getMethods(), nScope)) {
			lMethods.add(m.getName());
		}
		addListEntry(table, Messages.DocTableCreator_Method, lMethods);
		addEntry(table, "Preliminary Classification", t.getPreliminaryClassification());
		addEntry(table, "Classification Explanation", t.getClassificationExplanation());
		addVariantsEntry(table, t);
		return table;
	}

	/**
	 * The heading uses the printed type term rather than the name.
	 */
	public DocElementTable createTypeTable(Type t) {
		DocElementTable table = createElementTable(t, t.eClass().getName() + " " + TermUtils.printType(t));
		addTexts(table, t, true);
		if (t instanceof EnumType) {
			List<String> lValues = new LinkedList<String>();
			for (EnumValue ev : ((EnumType) t).getValues()) {
				// A value without a description is shown by its name alone; otherwise it is shown
				// as "name: description".
				String sDescription = ev.getDescription() == null ? "" : ": " + ev.getDescription();
				lValues.add(ev.getName() + sDescription);
			}
			addListEntry(table, "Values", lValues);
		}
		// For a list type with a base type, a row links to the base type's table.
		if (t instanceof ListType && ((ListType) t).getBaseType() != null) {
			Type tBase = ((ListType) t).getBaseType();
			table.getDocElementTableEntries().add(
					StructureUtil.createTableEntryWithRef("Base Type", TermUtils.printType(tBase), tBase, this));
		}
		return table;
	}

	/**
	 * One row per record in the given order: version, date, author, description.
	 */
	public DocTable createCompleteHistorylementTable(List<HistoryRecord> lRecords) {
		// This is a plain DocTable that is never registered, so no reference can point to it.
		DocTable table = factory.createDocTable();
		table.setCaption("Model History");
		table.setDocTableHeader(createRow(Messages.DocTableCreator_Version, Messages.DocTableCreator_Date, "Author",
				Messages.DocTableCreator_Description));
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		for (HistoryRecord hr : lRecords) {
			// A record without a change date gets an empty date cell.
			String sDate = hr.getChangeDate() == null ? "" : dateFormat.format(hr.getChangeDate());
			table.getDocTableRows().add(createRow(hr.getModelVersion(), sDate, hr.getChangeAuthor(), hr.getDescription()));
		}
		return table;
	}

	/**
	 * The first string becomes the row header and the rest become cells in the given order; the
	 * header row uses the same layout as the data rows.
	 */
	private static DocTableRow createRow(String sRowHeader, String... sCells) {
		DocTableRow row = factory.createDocTableRow();
		row.setDocRowHeader(createCell(sRowHeader));
		for (String sCell : sCells) {
			row.getDocTableCells().add(createCell(sCell));
		}
		return row;
	}

	/**
	 * Wraps one string in a table cell; the content is stored as given, null included.
	 */
	private static DocTableCell createCell(String sContent) {
		DocTableCell cell = factory.createDocTableCell();
		cell.setContent(sContent);
		return cell;
	}

	/**
	 * The role with the artifacts it is responsible for in the scope (not deactivated, project
	 * relevant).
	 */
	public DocElementTable createRoleArtifactTable(StakeHolder sh, Named nScope) {
		// Registered under the stakeholder, so it becomes the reference target only if the
		// stakeholder has no table yet.
		DocElementTable table = createElementTable(sh, Messages.DocTableCreator_Role + " " + sh.getName());
		addTexts(table, sh, true);
		addEntry(table, Messages.DocTableCreator_AssignedPerson, sh.getAssignedPerson());
		// The artifacts come from HierarchyModel's project-relevant selection for this one role,
		// not from the role's owned-artifacts list.
		addElementsEntry(table, "Responsible for Artifacts",
				HierarchyModel.getProjectRelevantArtifacts(nScope, Collections.singleton(sh)), false);
		return table;
	}

	/**
	 * The artifact as an sTyp of the plan ("Input Document", ...) with who makes and uses it.
	 */
	public DocElementTable createArtifactOverviewTable(Artifact a, ProcessModule pm, String sTyp) {
		// The process module pm takes the place of a scope when checking activation of the
		// creating and reading modules.
		DocElementTable table = createElementTable(a, sTyp + " " + HierarchyModel.getQualArtifactName(a));
		// Overview tables never show the long description.
		addTexts(table, a, false);
		addElementEntry(table, Messages.DocTableCreator_Responsible, HierarchyModel.getStakeHolderSuper(a), false);
		addElementsEntry(table, Messages.DocTableCreator_CreatedBy, active(a.getCreatedByProcessModules(), pm), false);
		addElementsEntry(table, Messages.DocTableCreator_UsedBy, active(a.getReadByProcessModules(), pm), false);
		addEntry(table, "Format", a.getFormat());
		addEntry(table, Messages.DocTableCreator_Version, a.getVersion());
		addEntry(table, Messages.Common_Path, a.getPath());
		return table;
	}

	/**
	 * The qualified names of the artifacts, sorted.
	 */
	public DocList createNAList(List<Artifact> lArtifacts) {
		// Uses the qualified artifact name, so artifacts with the same simple name can be told
		// apart.
		List<String> lNames = new LinkedList<String>();
		for (Artifact a : lArtifacts) {
			lNames.add(HierarchyModel.getQualArtifactName(a));
		}
		return StructureUtil.getDocList(lNames);
	}

	/**
	 * All roles by name, the offered ones marked.
	 */
	public DocList createStakeHolderList(List<StakeHolder> lAll, List<StakeHolder> lSelected) {
		// Membership in lSelected is checked with contains, so the mark depends on the elements'
		// equals.
		List<String> lNames = new LinkedList<String>();
		for (StakeHolder sh : lAll) {
			lNames.add(sh.getName() + (lSelected.contains(sh) ? " (offered)" : ""));
		}
		return StructureUtil.getDocList(lNames);
	}

	/**
	 * Delegates to createArtifactRoleList, giving the same list as createDeliverableList for the
	 * same artifacts.
	 */
	public DocList createPrerequisiteList(List<Artifact> lArtifacts, ProcessModule pm) {
		return createArtifactRoleList(lArtifacts);
	}

	/**
	 * Builds the same list as createPrerequisiteList; only the method name differs.
	 */
	public DocList createDeliverableList(List<Artifact> lArtifacts, ProcessModule pm) {
		return createArtifactRoleList(lArtifacts);
	}

	/**
	 * The qualified names of the artifacts with the role responsible for each, sorted.
	 */
	private static DocList createArtifactRoleList(List<Artifact> lArtifacts) {
		// An artifact without a responsible role is listed by its qualified name alone, without
		// brackets.
		List<String> lNames = new LinkedList<String>();
		for (Artifact a : lArtifacts) {
			StakeHolder sh = HierarchyModel.getStakeHolderSuper(a);
			lNames.add(HierarchyModel.getQualArtifactName(a) + (sh == null ? "" : " (" + sh.getName() + ")"));
		}
		return StructureUtil.getDocList(lNames);
	}
}
