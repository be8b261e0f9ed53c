/*
 * Checks the report model's defaults and containment through the generated factory. One test
 * asserts the declared defaults: a new list is bulleted, NUMBERED parses from its literal, a new
 * cell spans one column and one row, and custom column widths keep every entry. The other test
 * builds a documentation tree with a section holding a table, an element table and a list. It then
 * asserts the exact eAllContents order and several eContainer links, and checks that adding a list
 * item to a second list removes it from the first.
 */
package de.mivivan.sfs.docgen.model.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.mivivan.sfs.docgen.model.report.impl.ReportFactoryImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.junit.Test;

/**
 * The rules of the document model that the generators (StructureUtil, PostLinker) and the Word
 * renderer (WordGenerator) rest on.
 */
public class ReportModelTest {

	/**
	 * JUnit creates a new test instance for each test method, so each test gets its own factory.
	 */
	private final ReportFactory factory = new ReportFactoryImpl();

	/** StructureUtil never sets a list type: lists render bulleted through the declared default. */
	@Test
	public void defaultsTheRendererRestsOn() {
		assertSame(DocListType.BULLETED, factory.createDocList().getType());
		assertSame(DocListType.BULLETED, ReportPackage.Literals.DOC_LIST__TYPE.getDefaultValue());
		// createFromString resolves the enum literal by its name through the DocListType EEnum.
		assertSame(DocListType.NUMBERED, factory.createFromString(ReportPackage.Literals.DOC_LIST_TYPE, "NUMBERED"));
		DocTableCell cell = factory.createDocTableCell();
		assertEquals(1, cell.getColumnSpan());
		assertEquals(1, cell.getRowSpan());
		// each column has its width, equal ones too
		DocTable table = factory.createDocTable();
		// The value 40.0 appears twice and both copies stay, so the width list does not drop
		// duplicates.
		table.getCustomColumnWidth().addAll(Arrays.asList(20.0, 40.0, 40.0));
		assertEquals(Arrays.asList(20.0, 40.0, 40.0), table.getCustomColumnWidth());
	}

	/**
	 * PostLinker and WordGenerator walk eAllContents and eContainer: every containment feature must
	 * carry its parts, and list items must follow when StructureUtil moves them to another list.
	 */
	@Test
	public void containmentCarriesEveryPart() {
		Documentation root = factory.createDocumentation();
		DocSection section = factory.createDocSection();
		root.getSubDocumentations().add(section);

		DocTable table = factory.createDocTable();
		DocTableRow header = factory.createDocTableRow();
		DocTableCell headerCell = factory.createDocTableCell();
		// The header cell goes into the header row's header feature, and that row into the table's
		// header feature, not into the rows list.
		header.setDocRowHeader(headerCell);
		table.setDocTableHeader(header);
		DocTableRow row = factory.createDocTableRow();
		DocTableCell cell = factory.createDocTableCell();
		row.getDocTableCells().add(cell);
		table.getDocTableRows().add(row);
		DocText cellText = factory.createDocText();
		DocMissingReference missing = factory.createDocMissingReference();
		cellText.getDocTextElements().add(missing);
		// The cell holds its text as a sub-documentation, so the text and its missing reference
		// lie below the cell in the tree.
		cell.getSubDocumentations().add(cellText);

		DocElementTable elementTable = factory.createDocElementTable();
		DocElementTableEntry entry = factory.createDocElementTableEntry();
		DocTextElement entryContent = factory.createDocTextElement();
		DocReference reference = factory.createDocReference();
		entryContent.getSubTextElements().add(reference);
		// The entry holds its content through a single containment reference, so the content's
		// container is the entry.
		entry.setContent(entryContent);
		elementTable.getDocElementTableEntries().add(entry);

		DocList list = factory.createDocList();
		DocListItem item = factory.createDocListItem();
		list.getDocListItems().add(item);
		section.getSubDocumentations().addAll(Arrays.asList(table, elementTable, list));

		List<EObject> all = new ArrayList<>();
		root.eAllContents().forEachRemaining(all::add);
		// eAllContents walks depth first in the order of each class's containment features. The
		// asserted order shows that a table's rows come before its header, so row, cell, cellText
		// and missing precede header and headerCell.
		assertEquals(Arrays.asList(section, table, row, cell, cellText, missing, header, headerCell, elementTable, entry,
				entryContent, reference, list, item), all);
		assertSame(table, header.eContainer());
		assertSame(cellText, missing.eContainer());
		assertSame(entry, entryContent.eContainer());
		assertSame(list, item.getDocList());

		DocList other = factory.createDocList();
		// Adding the item to a second list moves it: containment takes it out of the first list,
		// and getDocList follows the new container.
		other.getDocListItems().add(item);
		assertSame(other, item.getDocList());
		assertTrue(list.getDocListItems().isEmpty());
	}
}
