/*
 * Builds a Word report from a documentation model by walking its elements and turning them into
 * docx4j paragraphs, tables, lists, images, captions, bookmarks and REF fields inside a template
 * document. generate drives everything: it loads the template and maps its heading, caption, list
 * and table styles. It then numbers elements, captions and bookmarks for the whole model before
 * any content is emitted, so references can point at items that appear later. A single
 * documentation is appended to the body, while named parts replace bracketed tags such as [key] in
 * the template or, in some cases, are appended at the end. appendElementToContent dispatches each
 * element to a builder that adds to a caller-supplied content list, and the builders call back
 * into it for nested elements; at the end document properties are set and the file is saved.
 */
package de.mivivan.sfm.pmt.report.word.generator;

import de.mivivan.sfm.pmt.report.word.popup.action.GenericWordReportOptions;
import de.mivivan.sfm.pmt.report.word.utils.WordDocument;
import de.mivivan.sfs.docgen.model.report.DocElementTable;
import de.mivivan.sfs.docgen.model.report.DocElementTableEntry;
import de.mivivan.sfs.docgen.model.report.DocGraphic;
import de.mivivan.sfs.docgen.model.report.DocLineBreak;
import de.mivivan.sfs.docgen.model.report.DocList;
import de.mivivan.sfs.docgen.model.report.DocListItem;
import de.mivivan.sfs.docgen.model.report.DocListType;
import de.mivivan.sfs.docgen.model.report.DocReference;
import de.mivivan.sfs.docgen.model.report.DocSection;
import de.mivivan.sfs.docgen.model.report.DocTable;
import de.mivivan.sfs.docgen.model.report.DocTableCell;
import de.mivivan.sfs.docgen.model.report.DocTableRow;
import de.mivivan.sfs.docgen.model.report.DocText;
import de.mivivan.sfs.docgen.model.report.DocTextElement;
import de.mivivan.sfs.docgen.model.report.Documentation;
import de.mivivan.sfs.docgen.model.report.impl.DocumentationImpl;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBElement;

import org.docx4j.openpackaging.exceptions.Docx4JException;
import org.docx4j.wml.Br;
import org.docx4j.wml.CTBookmark;
import org.docx4j.wml.CTMarkupRange;
import org.docx4j.wml.P;
import org.docx4j.wml.R;
import org.docx4j.wml.STBrType;
import org.docx4j.wml.Style;
import org.docx4j.wml.Styles;
import org.docx4j.wml.Tbl;
import org.docx4j.wml.Tc;
import org.docx4j.wml.Text;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

public class WordGenerator {
	private static final String DEFAULT_TABLE_STYLE = "TCATable";
	private static final String DEFAULT_ELEMENT_TABLE_STYLE = "TCAElementTable";
	/**
	 * The next three fields are fallback style IDs; setupStyles replaces them with the template's
	 * style IDs when it finds styles with matching names.
	 */
	private String defaultTableStyleSimple = "Tabellenraster";
	private String defaultListStyle = "Listenabsatz";
	private String defaultCaptionStyle = "Beschriftung";

	private WordDocument wordDocument = null;

	/**
	 * Offset for the numbering IDs and bookmark IDs produced below, so generated IDs start at
	 * 10000 or above.
	 */
	private static final int ID_BIAS = 10000;
	
	/**
	 * Heading level to style ID, keys 0 to 8; filled by setupStyles and read by getSectionStyle
	 * and determineIfExtraLevelIsForced.
	 */
	private final Map<Integer, String> sectionStyles = new HashMap<>();
	/**
	 * EClass name to caption number per element; element tables are stored under "DocTable" so
	 * both table kinds share one sequence.
	 */
	private final Map<String, Map<EObject, Integer>> referenceItems = new HashMap<>();
	/**
	 * Bookmark ID for each documentation element that is referenced by another element.
	 */
	private final Map<EObject, Long> bookmarkIDs = new HashMap<>();
	/**
	 * Sequential ID per model element, used to derive list numbering IDs; cleared at the start of
	 * generate.
	 */
	private final Map<EObject, Integer> genericIDsForElements = new HashMap<>();
	private String defaultSectionStyle;
	private final GenericWordReportOptions options;
	/**
	 * Heading levels added to every section of the current part when its tag sits in a
	 * heading-styled paragraph; reset after each part.
	 */
	private int forcedExtraLevel = 0;

	/**
	 * Set when the template contains any tag starting with "[o_", which stops untagged parts from
	 * being appended.
	 */
	private boolean optionalTagsExistInDoc = false;

	public WordGenerator(GenericWordReportOptions options) {
		this.options = options;
	}

	/**
	 * The ID, caption and bookmark maps must be filled before content is built, because the
	 * builders read them for references and numbering.
	 */
	public void generate() throws Exception {

		System.out.println("generating using template " + options.getTemplateFilePath());
		wordDocument = new WordDocument(options.getTemplateFilePath());
		setupStyles();
		this.genericIDsForElements.clear();
		checkIfoptionalTagsExistInDoc();
		if (options.getDocumentation() != null) {
			setUpIDsRefsBookMarks(options.getDocumentation());
			List<Object> content = new LinkedList<Object>();
			appendElementToContent(content, wordDocument.getMainDocument(),
					options.getDocumentation());
			for (Object c : content) {
				wordDocument.getMainDocument().addObject(c);
			}
		} else {
			// All parts are numbered first, so a reference from one part to an element in a later
			// part still finds a bookmark ID.
			for (Documentation doc : options.getDocumentationParts().values()) {
				setUpIDsRefsBookMarks(doc);
			}
			for (Map.Entry<String, Documentation> entry : options
					.getDocumentationParts().entrySet()) {
				handleDocPartWithTag(entry.getKey(), entry.getValue());
			}
		}
		saveDocOptions();
	}

	private void setUpIDsRefsBookMarks(Documentation doc) {
		manageElementsIDs(doc);
		manageReferenceItems(doc);
		manageBookmarkIDs(doc);

	}

	/**
	 * Puts one named part where its tag is. A key starting with "o_" marks an optional tag: such a
	 * part is dropped when its tag is missing.
	 */
	private void handleDocPartWithTag(String key, Documentation docPart)
			throws Exception {

		List<Object> clist = new LinkedList<Object>();

		boolean isOptionalTag = key.startsWith("o_");
		boolean sectionsExist = isSectionsExist(docPart);

		// Besides finding the tag, this call rewrites the tag text and may set forcedExtraLevel
		// from the tag paragraph's style.
		int index = getTagIndexInWordDoc(key, docPart, sectionsExist);
		Boolean tagFoundInDoc = index != -1;

		// feed tag if found and section exist i.e section should be appended to
		// the word

		if (tagFoundInDoc) {
			if (sectionsExist) {
				appendElementToContent(clist, wordDocument.getMainDocument(),
						docPart);
				// remove tag
				wordDocument.getMainDocument().getContent().remove(index);

				// append at right index i.e index before xpath/summary tag
				if (key.equalsIgnoreCase("o_features_details")) {
					index = index - 1;
				}

				// When the tag was the last body element, for example index 9 in a body of 10, the
				// size is 9 after removal and equals index, so insertion starts at 8, before the
				// last remaining element.
				if (wordDocument.getMainDocument().getContent().size() == index) {
					index = index - 1;
				}
				
				for (Object c : clist) {
					wordDocument.getMainDocument().getContent()
							.add(index++, c);
				}
			} else { // remove tag
				System.err.println("Removed unused tag");
				wordDocument.getMainDocument().getContent().remove(index);
			}
		}// tag not found: append to the end of the document unless optional
			// tags are used

		else if (!isOptionalTag && !optionalTagsExistInDoc
				&& !key.equals("gen_impact")) {
			appendElementToContent(clist, wordDocument.getMainDocument(),
					docPart);

			for (Object c : clist) {
				wordDocument.getMainDocument().addObject(c);
			}
		}

		// Clearing the level here keeps one part's tag heading level from leaking into the next
		// part.
		forcedExtraLevel = 0;

	}

	/**
	 * Scans runs that contain '[' in paragraphs sitting directly in the body, and returns the body
	 * index of the paragraph holding "[key]" or -1. A tag may be split over several runs: with
	 * runs "[a", "b", "c]" starting at rindex 0, the match ends at kindex 2. The first text of the
	 * starting run is then set to the first section name and runs 2 and 1 are removed. The loop
	 * does not stop at a match, so the last matching paragraph decides the index.
	 */
	private int getTagIndexInWordDoc(String key, Documentation doc,
			boolean sectionsExist) throws Exception {
		int index = -1;
		List<Object> elements = wordDocument
				.getMLPackage()
				.getMainDocumentPart()
				.getJAXBNodesViaXPath("//w:r[w:t[contains(text(),'[')]]",
						false);
		for (Object obj : elements) {
			if (obj instanceof R
					&& wordDocument.getMainDocument().getContent()
							.contains(((R) obj).getParent())
					&& ((R) obj).getParent() instanceof P) {
				R rObj = (R) obj;
				P p = (P) rObj.getParent();
				List<Object> siblings = p.getContent();
				int rindex = siblings.indexOf(rObj);

				int kindex = getTagIndexInParent(key, p, rindex);

				if (kindex != -1) {
					for (Object refConObj : rObj.getContent()) {
						if (refConObj instanceof JAXBElement
								&& ((JAXBElement) refConObj).getValue() instanceof Text) {
							Text text = (Text) ((JAXBElement) refConObj)
									.getValue();
							if (sectionsExist) {
								text.setValue(getFistSectionName(doc));
							}

							index = wordDocument.getMainDocument().getContent()
									.indexOf(p);
							break;
						}

					}
					for (int i = kindex; i > rindex; i--) {
						siblings.remove(siblings.get(i));
					}
				}
			}
		}
		return index;
	}

	/**
	 * Concatenates run text from rindex onward and returns the index of the run at which the
	 * trimmed text first begins with "[key]", so text before the bracket in the starting run
	 * prevents a match.
	 */
	private int getTagIndexInParent(String key, P p, int rindex) {
		String partKey = "";
		List<Object> siblings = p.getContent();
		for (int i = rindex; i < siblings.size(); i++) {
			Object sibling = siblings.get(i);
			if (sibling instanceof R) {
				for (Object siblingContent : ((R) sibling).getContent()) {
					if (siblingContent instanceof JAXBElement
							&& ((JAXBElement) siblingContent).getValue() instanceof Text) {
						Text text = (Text) ((JAXBElement) siblingContent)
								.getValue();
						partKey += text.getValue();
						if (partKey.trim().startsWith("[" + key + "]")) {
							determineIfExtraLevelIsForced(p);
							return i;
						}
					}
				}
			}
		}
		return -1;
	}

	/**
	 * Maps the tag paragraph's heading style to extra levels: a tag styled as level-2 heading
	 * gives 1, so a top-level section is styled as level 2. Level 0 would give -1 and is clamped
	 * to 0. If several levels share the style, the last one iterated wins.
	 */
	private void determineIfExtraLevelIsForced(P p) {
		if (p.getPPr() != null && p.getPPr().getPStyle() != null
				&& p.getPPr().getPStyle().getVal() != null
				&& this.sectionStyles.containsValue(p.getPPr().getPStyle()
						.getVal())) {
			for (Map.Entry<Integer, String> entry : this.sectionStyles.entrySet()) {
				if (entry.getValue().equals(p.getPPr().getPStyle().getVal())) {
					forcedExtraLevel = entry.getKey() - 1;
					if (forcedExtraLevel == -1) {
						forcedExtraLevel = 0;
					}
				}
			}
		}

	}

	/**
	 * Callers reach this only when isSectionsExist is true, which guarantees that either the
	 * documentation or its first child is a DocSection.
	 */
	private String getFistSectionName(Documentation documentations) {
		DocSection section;
		if (!(documentations instanceof DocSection)) {
			section = (DocSection) documentations.getSubDocumentations().get(0);
		} else {
			section = (DocSection) documentations;
		}

		return section.getName();
	}

	/**
	 * Uses the same run scan as getTagIndexInWordDoc, but looks for any tag starting with "[o_"
	 * and stops at the first one.
	 */
	private void checkIfoptionalTagsExistInDoc() throws Exception {
		String optionalToken = "[o_";
		List<Object> elements = wordDocument
				.getMLPackage()
				.getMainDocumentPart()
				.getJAXBNodesViaXPath("//w:r[w:t[contains(text(),'[')]]",
						false);
		for (Object obj : elements) {
			if (obj instanceof R
					&& wordDocument.getMainDocument().getContent()
							.contains(((R) obj).getParent())
					&& ((R) obj).getParent() instanceof P) {
				R r = (R) obj;
				P parent = (P) r.getParent();
				List<Object> siblings = parent.getContent();
				int rindex = siblings.indexOf(r);
				String partKey = "";
				for (int i = rindex; i < siblings.size(); i++) {
					Object sibling = siblings.get(i);
					if (sibling instanceof R) {
						for (Object siblingContent : ((R) sibling).getContent()) {
							if (siblingContent instanceof JAXBElement
									&& ((JAXBElement) siblingContent).getValue() instanceof Text) {
								Text text = (Text) ((JAXBElement) siblingContent)
										.getValue();
								partKey += text.getValue();
								if (partKey.trim().startsWith(optionalToken)) {
									this.optionalTagsExistInDoc = true;
									return;
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Looks only at the documentation itself and its first child; an empty child list gives false.
	 */
	private boolean isSectionsExist(Documentation doc) {
		if (doc instanceof DocSection) {
			return true;
		} else if (doc.getSubDocumentations().size() > 0) {
			doc = doc.getSubDocumentations().get(0);
			if (doc instanceof DocSection) {
				return true;
			}
		}

		return false;
	}

	/**
	 * checks if the given documentation is the first element in a list of
	 * elements not necessarily a list within a list.
	 */
	private boolean isFirstElement(Documentation obj) {
		// An element that is not found in its parent's list gives index -1 and therefore counts as
		// not first.
		if (obj.getSuperDocumentation() == null
				|| obj.getSuperDocumentation().getSubDocumentations()
						.indexOf(obj) == 0) {
			return true;
		}
		return false;
	}

	/**
	 * returns previous documentation element in a list of elements not
	 * necessarily a list within a list of elements. Can return NULL if obj is
	 * the first element itself.
	 * 
	 * @param obj
	 * @return previous element of the super
	 */
	private Documentation getPreviousElement(Documentation obj) {
		if (obj.getSuperDocumentation() == null
				|| obj.getSuperDocumentation().getSubDocumentations()
						.indexOf(obj) <= 0) {
			return null;
		}
		int index = obj.getSuperDocumentation().getSubDocumentations()
				.indexOf(obj);
		return obj.getSuperDocumentation().getSubDocumentations().get(index - 1);
	}

	/**
	 * Returns true if any containing element is DocTable or DocElementTable
	 */
	private boolean isItemInTable(EObject item) {
		while (item != null) {
			if (item instanceof DocTable || item instanceof DocElementTable) {
				return true;
			}
			item = item.eContainer();
		}
		return false;
	}

	/**
	 * returns section label based on current section numbers. e.g 1.2.4 returns
	 * the full section number 1.2.4 for the corresponding section.
	 * 
	 * @param section
	 */
	private String getFullSectionNumber(DocSection section) {
		String fullNumber = "";
		EObject obj = section;
		// Walks up the containers and prepends each section's number; a section that is the second
		// section inside the first top-level section gives "1.2".
		while (obj != null) {
			if (obj instanceof DocSection) {
				fullNumber = prependNameWithSectionNumber(fullNumber,
						getSubSectionNumber(obj));
			}
			obj = obj.eContainer();
		}
		return fullNumber;
	}

	/**
	 * prepends the given section index to the section number string, e.g
	 * secIndex = 5 secNumStr = 2.1 results: 5.2.1
	 */
	private String prependNameWithSectionNumber(String secNumStr, int secIndex) {
		if (secNumStr.isEmpty()) {
			return Integer.toString(secIndex);
		} else {
			return Integer.toString(secIndex) + "." + secNumStr;
		}
	}

	/**
	 * returns the one-based number of the subsection among the sections of
	 * its container, or 1 if the container is no documentation.
	 */
	private int getSubSectionNumber(EObject subSec) {
		// Only DocSection siblings are counted: for children [text, section A, table, section B],
		// B gets 2.
		int index = 0;
		if (subSec.eContainer() instanceof Documentation) {
			Iterator<Documentation> iterator = ((Documentation) subSec
					.eContainer()).getSubDocumentations().iterator();

			while (iterator.hasNext()) {
				Documentation d = iterator.next();
				if (d instanceof DocSection) {
					index += 1;
				}
				if (d == subSec) {
					break;
				}
			}
		} else {
			index = 1;
		}

		return index;
	}

	/**
	 * Counts obj and every ancestor that is an instance of type, so a top-level section gives 1
	 * and a list nested in one list gives 2.
	 */
	private int getObjectLevelInHierarchy(EObject obj, Class type) {
		int level = 0;
		while (obj != null) {
			if (type.isInstance(obj)) {
				level += 1;
			}
			obj = obj.eContainer();
		}
		return level;

	}

	/**
	 * Returns 0 when an element has no caption number, for example a table without a caption.
	 */
	private int getCaptionNumber(EObject obj) {
		Map<EObject, Integer> captionNumbersForClass;
		if (obj instanceof DocElementTable) {
			captionNumbersForClass = referenceItems.get("DocTable");
		} else {
			captionNumbersForClass = referenceItems.get(obj.eClass().getName());
		}

		if (captionNumbersForClass == null
				|| captionNumbersForClass.get(obj) == null) {
			return 0;
		}
		return captionNumbersForClass.get(obj);
	}

	private String getSectionStyle(DocSection element) {
		int level = this.forcedExtraLevel;
		// The runtime class is passed, so only ancestors of that same class count toward the
		// depth. For depth 3 with forcedExtraLevel 1 the key is 4; keys above 8 fall back to
		// defaultSectionStyle.
		level += this.getObjectLevelInHierarchy(element, element.getClass());
		if (!sectionStyles.containsKey(level)) {
			return defaultSectionStyle;
		}
		return sectionStyles.get(level);
	}

	private void appendElementToContent(List<Object> clist, Object targetObj,
			EObject obj) throws Exception {
		// An exact class name comparison matches only plain documentation containers, not
		// subclasses, so DocSection and the other subtypes reach their own branches below.
		if (obj.getClass().getName()
				.equals(DocumentationImpl.class.getName())) {
			appendSubElementsToContent(clist, targetObj, (Documentation) obj);
		} else if (obj instanceof DocText) {
			appendTextToContent(clist, (DocText) obj);
		} else if (obj instanceof DocLineBreak) {
			appendLineBreakToContent(clist);
		} else if (obj instanceof DocSection) {
			appendSectionToContent(clist, targetObj, (DocSection) obj);
		} else if (obj instanceof DocTextElement) {
			addDocTextElementToContent(clist, targetObj, (DocTextElement) obj);
		} else if (obj instanceof DocTable) {
			appendTableToContent(clist, (DocTable) obj);
		} else if (obj instanceof DocElementTable) {
			appendElementTableToTarget(clist, (DocElementTable) obj);
		} else if (obj instanceof DocList) {
			appendItemListToContent(clist, targetObj, (DocList) obj);
		} else if (obj instanceof DocGraphic) {
			appendGraphicToContent(clist, targetObj, (DocGraphic) obj);
		} else {
			System.out.println("Handling unupported for " + obj);
		}

		// Every element reports itself to the options once it has been appended, including
		// unsupported ones.
		options.publishProcessedElement(obj);
	}

	private void appendTextToContent(List<Object> clist, DocText text) {
		clist.add(WordDocument.createText(text.getText().trim()));
	}

	private void appendLineBreakToContent(List<Object> target) {
		// A line break is an empty text paragraph, not a w:br.
		target.add(WordDocument.createText(""));
	}

	private void appendSubElementsToContent(List<Object> clist,
			Object targetObj, Documentation doc) throws Exception {
		for (Documentation subDoc : doc.getSubDocumentations()) {
			appendElementToContent(clist, targetObj, subDoc);
		}
	}

	private void appendSectionToContent(List<Object> clist, Object targetObj,
			DocSection section) throws Exception {
		P pSection = WordDocument.createSection(section.getName(),
				getSectionStyle(section));

		// Child elements are appended to the same list after the heading, so a section's content
		// follows its heading rather than sitting inside it.
		clist.add(pSection);
		addSectionBookmarkToContent(pSection.getContent(), section);

		appendSubElementsToContent(clist, targetObj, section);

	}

	private void addDocTextElementToContent(List<Object> clist,
			Object targetObj, DocTextElement textElement) throws Exception {
		// A text following a captioned table or any element table gets an empty line first.
		if ((getPreviousElement(textElement) instanceof DocTable
				&& ((DocTable) getPreviousElement(textElement)).getCaption() != null && !((DocTable) getPreviousElement(textElement))
				.getCaption().trim().isEmpty())
				|| getPreviousElement(textElement) instanceof DocElementTable) {
			// empty line after a captioned table
			clist.add(WordDocument.createText(""));
		}
		P paragraph = WordDocument.getWMLFactory().createP();

		for (DocTextElement subTextElement : textElement.getSubTextElements()) {
			if (subTextElement instanceof DocText) {
				String sText = ((DocText) subTextElement).getText();
				if (sText == null) {
					System.out.println("warning found null text element");
					sText = "";
				}
				// Each line becomes its own run with space preserved, and a text-wrapping break is
				// placed between lines. "a\nb" gives run a, break, run b; split drops trailing
				// empty strings, so "a\n" gives one run and no break.
				String[] lines = sText.split("\\n");
				for (int lindex = 0; lindex < lines.length; lindex++) {
					paragraph.getContent().add(
							WordDocument.createTextInR(lines[lindex],
									"preserve"));
					if (lindex < lines.length - 1)
						addLineBreakToParagraph(paragraph);
				}
			} else if (subTextElement instanceof DocReference
					&& ((DocReference) subTextElement).getReference() != null) {
				addRefToTarget(paragraph.getContent(),
						((DocReference) subTextElement).getReference());
			}
			options.publishProcessedElement(subTextElement);
		}
		// When the target is a paragraph, as with list items, the runs go straight into it instead
		// of nesting a paragraph.
		if (targetObj instanceof P) {
			clist.addAll(paragraph.getContent());
		} else {
			clist.add(paragraph);
		}
	}

	private void addLineBreakToParagraph(P paragraph) {
		Br lineBr = WordDocument.getWMLFactory().createBr();
		lineBr.setType(STBrType.TEXT_WRAPPING);
		paragraph.getContent().add(lineBr);
	}

	private void addRefToTarget(List<Object> target,
			Documentation referencedLoc) {
		// Section references show the full chapter number such as "1.2". Tables, graphics and
		// lists show a prefix plus their caption number, which is "0" for uncaptioned items.
		Long bookmarkID = bookmarkIDs.get(referencedLoc);
		String captionNumber = Integer.toString(getCaptionNumber(referencedLoc));
		if (referencedLoc instanceof DocSection) {
			String fullChapter = getFullSectionNumber((DocSection) referencedLoc);
			WordDocument.createReference(target, null, fullChapter,
					generateRefName(bookmarkID), "REF", "\\h \\w");
		} else if (referencedLoc instanceof DocTable
				|| referencedLoc instanceof DocElementTable) {
			WordDocument.createReference(target, "Table ", captionNumber,
					generateRefName(bookmarkID), "REF", "\\h");
		} else if (referencedLoc instanceof DocGraphic) {
			WordDocument.createReference(target, "Fig ", captionNumber,
					generateRefName(bookmarkID), "REF", "\\h");
		} else if (referencedLoc instanceof DocList) {
			WordDocument.createReference(target, "List ", captionNumber,
					generateRefName(bookmarkID), "REF", "\\h");
		} else {
			System.out.println("Reference to "
					+ referencedLoc.eClass().getName() + " is not supported");
		}
	}

	/**
	 * The bookmark start and the REF field both use this name, so they must be built from the same
	 * ID; 10002 gives "TCA_10002".
	 */
	private String generateRefName(Long id) {
		return "TCA_" + id;
	}

	private void appendTableToContent(List<Object> clist, DocTable table)
			throws Exception {// load style
		String style = WordGenerator.DEFAULT_TABLE_STYLE;
		// One extra column holds the row headers and one extra row holds the header row; a table
		// with no header cells and no rows is 1×1 and uses the simple grid style.
		int numColumns = 1 + table.getDocTableHeader().getDocTableCells()
				.size();
		int numRows = 1 + table.getDocTableRows().size();
		if (!this.isFirstElement(table)) {
			appendLineBreakToContent(clist);
		}

		if (numColumns == 1 && numRows == 1) {
			style = defaultTableStyleSimple;
		}
		Tbl tbl = WordDocument.createTable(numColumns, numRows, style,
				wordDocument.getWritableWidthTwips());

		clist.add(tbl);
		// adjust witdth

		for (int col = 0; col < table.getCustomColumnWidth().size(); col++) {
			// Custom widths are fractions of the writable width: 0.25 of 9000 twips gives 2250.
			int width = (int) (wordDocument.getWritableWidthTwips() * table
					.getCustomColumnWidth().get(col));
			WordDocument.setColumnWidth(tbl, col, width);
		}

		// The caption paragraph follows the table; without a caption an empty line follows it
		// instead.
		if (table.getCaption() != null && !table.getCaption().trim().isEmpty()) {
			P caption = WordDocument.createCaption(table.getCaption(), "Table",
					defaultCaptionStyle, getCaptionNumber(table));
			addBookmarkInCaptionIfNecessary(caption.getContent(), table);

			clist.add(caption);
		} else {
			appendLineBreakToContent(clist);
		}

		// Rows are filled after the table was added to the list; the same Tbl object is changed,
		// so the filled cells appear in the output.
		addRowToWordTable(tbl, 0, table.getDocTableHeader());

		for (int r = 0; r < table.getDocTableRows().size(); r++) {
			addRowToWordTable(tbl, r + 1, table.getDocTableRows().get(r));
		}
	}

	private void addRowToWordTable(Tbl wordTbl, int rowNumber,
			DocTableRow rowData) throws Exception {
		// Column 0 holds the row header, so data cell c goes to column c + 1.
		addCellToTable(wordTbl, 0, rowNumber, rowData.getDocRowHeader());

		for (int c = 0; c < rowData.getDocTableCells().size(); c++) {
			addCellToTable(wordTbl, c + 1, rowNumber, rowData
					.getDocTableCells().get(c));
		}

		options.publishProcessedElement(rowData);
	}

	private void addCellToTable(Tbl wordTbl, int colNumber, int rowNumber,
			DocTableCell cellData) throws Exception {

		boolean hasContent = cellData.getContent() != null
				&& !cellData.getContent().trim().isEmpty();
		// An empty cell without a span is left as created. Empty spanned cells get "" as content
		// so they still pass through the span handling below.
		if (!hasContent && cellData.getSubDocumentations().isEmpty()) {
			if (cellData.getColumnSpan() <= 1 && cellData.getRowSpan() <= 1) {
				return;
			} else {
				// empty cells with a column or row span are still processed
				cellData.setContent("");
			}
		}

		Tc tableCell = WordDocument.getTableCell(wordTbl, colNumber, rowNumber);
		tableCell.getContent().clear();

		if (cellData.getContent() != null
				&& !cellData.getContent().trim().isEmpty()) {
			tableCell.getContent().add(
					WordDocument.createText(cellData.getContent()));
		}
		// The cell itself is passed as target, which is not a paragraph, so nested text elements
		// become whole paragraphs.
		appendSubElementsToContent(tableCell.getContent(), tableCell, cellData);
		WordDocument.addEmptyCellContentIfNecessary(tableCell);
		WordDocument.setColumnSpan(wordTbl, colNumber, rowNumber,
				cellData.getColumnSpan());
		WordDocument.setRowSpan(wordTbl, colNumber, rowNumber,
				cellData.getRowSpan());

		options.publishProcessedElement(cellData);
	}

	private void appendElementTableToTarget(List<Object> clist,
			DocElementTable table) throws Exception {// load style
		// The layout is one header row spanning both columns, then a heading row and a content row
		// per entry in column 1. Three entries give 7 rows; entry 1 uses rows 3 and 4.
		int numColumns = 2;
		int numRows = 1 + table.getDocElementTableEntries().size() * 2;

		if (!this.isFirstElement(table)) {
			appendLineBreakToContent(clist);
		}
		Tbl tbl = WordDocument.createTable(2, numRows,
				WordGenerator.DEFAULT_ELEMENT_TABLE_STYLE,
				wordDocument.getWritableWidthTwips());

		clist.add(tbl);
		// adjust witdth

		int totalWidth = wordDocument.getWritableWidthTwips();

		// Column 0 gets 3 percent of the width: 9000 twips gives 270 and 8730 for column 1.
		int firstColumnWidth = (int) (totalWidth * 0.03);
		int secondColumnWidth = totalWidth - firstColumnWidth;

		WordDocument.setColumnWidth(tbl, 0, firstColumnWidth);
		WordDocument.setColumnWidth(tbl, 1, secondColumnWidth);

		WordDocument.setColumnSpan(tbl, 0, 0, 2);
		Tc tableCellHeader = WordDocument.getTableCell(tbl, 0, 0);
		tableCellHeader.getContent().clear();
		tableCellHeader.getContent().add(
				WordDocument.createText(table.getHeading()));

		for (int e = 0; e < table.getDocElementTableEntries().size(); e++) {
			DocElementTableEntry entry = table.getDocElementTableEntries()
					.get(e);
			Tc tableCellEntryDescription = WordDocument.getTableCell(tbl, 1,
					1 + e * 2);
			tableCellEntryDescription.getContent().clear();
			tableCellEntryDescription.getContent().add(
					WordDocument.createText(entry.getHeading()));

			Tc tableCellEntryContent = WordDocument.getTableCell(tbl, 1, 1 + e
					* 2 + 1);
			tableCellEntryContent.getContent().clear();

			if (entry.getContent() != null) {
				appendElementToContent(tableCellEntryContent.getContent(),
						tableCellEntryContent, entry.getContent());
			}

			WordDocument.addEmptyCellContentIfNecessary(tableCellEntryDescription);
			WordDocument.addEmptyCellContentIfNecessary(tableCellEntryContent);

			options.publishProcessedElement(entry);
		}

		if (table.getCaption() != null && !table.getCaption().trim().isEmpty()) {
			P caption = WordDocument.createCaption(table.getCaption(), "Table",
					defaultCaptionStyle, getCaptionNumber(table));
			addBookmarkInCaptionIfNecessary(caption.getContent(), table);

			clist.add(caption);
		} else {
			appendLineBreakToContent(clist);
		}
	}

	private void appendItemListToContent(List<Object> clist,
			Object targetObj, DocList list) throws Exception {
		// The generic ID already includes ID_BIAS, so a list with ID 10005 gets numbering ID
		// 20005. The list must have been numbered by manageElementsIDs, or unboxing the missing
		// value throws.
		int id = genericIDsForElements.get(list) + ID_BIAS;
		// A top-level list gets level 0, which selects its bullet text from DEFAULT_BULLET_TEXTS;
		// deeper bulleted lists need an entry at their level.
		int listLevel = getObjectLevelInHierarchy(list, list.getClass()) - 1;

		if (list.getType() == DocListType.BULLETED) {
			WordDocument.addBulletedNumbering(wordDocument.getMLPackage(), id,
					Arrays.asList(WordDocument.DEFAULT_BULLET_TEXTS
							.get(listLevel)), true);
		} else {
			WordDocument.addDecimalNumbering(wordDocument.getMLPackage(), id);
		}

		for (DocListItem item : list.getDocListItems()) {
			P pListItem = WordDocument.createListElement(0, defaultListStyle,
					Integer.toString(id));

			addDocTextElementToContent(pListItem.getContent(), pListItem,
					item.getDocTextElement());

			clist.add(pListItem);
			// Items inside tables get a fixed 357 indent. Others are indented 360 × (level + 2):
			// level 0 gives 720, level 1 gives 1080.
			if (this.isItemInTable(item)) {
				WordDocument.setListItemIndention(pListItem, 357, 357);
			} else {
				WordDocument
						.setListItemIndention(pListItem,
								360 * (listLevel + 2), 357);
			}

			// Nested content of an item, such as sub-lists, follows the item paragraph in the same
			// list.
			appendSubElementsToContent(clist, targetObj, item);
			options.publishProcessedElement(item);
		}
	}

	private void addBookmarkInCaptionIfNecessary(List<Object> clist,
			Documentation doc) {
		if (!doc.getReferencedBy().isEmpty()) {
			Long bookmarkID = bookmarkIDs.get(doc);

			JAXBElement<CTBookmark> bookmarkStart = WordDocument
					.createBookmarkStart(bookmarkID,
							generateRefName(bookmarkID));
			JAXBElement<CTMarkupRange> bookmarkEnd = WordDocument
					.createBookmarkEnd(bookmarkID);

			// Inserting the start at 1 shifts the caption's original children 1 and 2 to 2 and 3,
			// so the end at 4 wraps exactly those two. The caption paragraph must therefore have
			// at least three children.
			clist.add(1, bookmarkStart);
			clist.add(4, bookmarkEnd);
		}
	}

	private void addSectionBookmarkToContent(List<Object> clist,
			Documentation doc) {
		if (!doc.getReferencedBy().isEmpty()) {
			Long bookmarkID = bookmarkIDs.get(doc);

			JAXBElement<CTMarkupRange> bookmarkEnd = WordDocument
					.createBookmarkEnd(bookmarkID);
			JAXBElement<CTBookmark> bookmarkStart = WordDocument
					.createBookmarkStart(bookmarkID,
							generateRefName(bookmarkID));

			// The end is appended before the start is inserted at 0, so the bookmark spans the
			// heading's whole content.
			clist.add(bookmarkEnd);
			clist.add(0, bookmarkStart);
		}
	}

	private void saveDocOptions() throws Docx4JException {
		if (options.getReportName() != null) {
			wordDocument.setTitle(options.getReportName());
		}
		// Each variable is written as a document property before the package is saved to the
		// output path.
		System.out.println("setting " + options.getVars().size()
				+ " variables from table " + options.getVars().hashCode());
		for (String sVar : options.getVars()) {
			System.out.println("replacing Word variable " + sVar + "="
					+ options.getVarValue(sVar));
			wordDocument.setProperty(sVar, options.getVarValue(sVar));
		}

		wordDocument.save(options.getDocumentPath());
	}

	private void manageElementsIDs(Documentation doc) {
		TreeIterator<EObject> iterator = doc.eAllContents();
		while (iterator.hasNext()) {
			EObject cur = iterator.next();
			if (!genericIDsForElements.containsKey(cur)) {
				// IDs run 10001, 10002 and so on in tree order and continue across parts, because
				// the map is only cleared in generate; the root documentation itself is not
				// numbered.
				genericIDsForElements.put(cur, ID_BIAS
						+ genericIDsForElements.size() + 1);
			}
		}
	}

	/**
	 * Default heading styles for levels 1 to 8 are "berschrift1" to "berschrift8", with "Standard"
	 * at level 0; setupStyles overwrites levels whose heading style exists in the template.
	 */
	private Map<Integer, String> getGermanStyles() {
		Map<Integer, String> germanStyles = new HashMap<>();
		germanStyles.put(0, "Standard");
		for (int i = 1; i < 9; i++) {
			germanStyles.put(i, "berschrift" + i);
		}

		return germanStyles;
	}

	private void setupStyles() {
		Styles styles = (Styles) wordDocument.getMainDocument()
				.getStyleDefinitionsPart().getJaxbElement();
		String defaultStyle = "Normal";
		String captionStyle = "caption";
		String listStyle = "List Paragraph";
		String tableStyle = "Table Grid";
		String headingStyle = "heading ";

		sectionStyles.putAll(getGermanStyles());
		// Style names are matched case-insensitively, but the style IDs are what gets stored. If
		// no "Normal" style exists, defaultSectionStyle stays null.
		for (Style style : styles.getStyle()) {
			if (style.getName() == null || style.getName().getVal() == null) {
				continue;
			}
			if (style.getName().getVal().equalsIgnoreCase(defaultStyle)) {
				defaultSectionStyle = style.getStyleId();
			}
			if (style.getName().getVal().equalsIgnoreCase(captionStyle)) {
				defaultCaptionStyle = style.getStyleId();
			}
			if (style.getName().getVal().equalsIgnoreCase(listStyle)) {
				defaultListStyle = style.getStyleId();
			}
			if (style.getName().getVal().equalsIgnoreCase(tableStyle)) {
				defaultTableStyleSimple = style.getStyleId();
			}
			for (int i = 1; i < 9; i++) {
				if (style.getName().getVal()
						.equalsIgnoreCase(headingStyle + i)) {
					sectionStyles.put(i, style.getStyleId());
				}
			}

		}
	}

	/**
	 * Numbers captioned items per class in depth-first order, starting with obj itself. Because
	 * the next number is the map size plus one, uncaptioned items consume no number: captioned,
	 * uncaptioned, captioned tables get 1, nothing and 2. Sections are always numbered.
	 */
	private void manageReferenceItems(EObject obj) {
		String className = obj.eClass().getName();
		// using same numbering for all tables
		if (className.equals("DocElementTable")) {
			className = "DocTable";
		}
		Map<EObject, Integer> referenceItemsForClass = referenceItems
				.get(className);

		if (referenceItemsForClass == null) {
			referenceItemsForClass = new HashMap<>();
			referenceItems.put(className, referenceItemsForClass);
		}

		int newValue = referenceItemsForClass.size() + 1;

		boolean addValue = false;

		if (obj instanceof DocList) {
			DocList list = (DocList) obj;
			addValue = list.getCaption() != null
					&& !list.getCaption().trim().isEmpty();
		} else if (obj instanceof DocTable) {
			DocTable table = (DocTable) obj;
			addValue = table.getCaption() != null
					&& !table.getCaption().trim().isEmpty();
		} else if (obj instanceof DocElementTable) {
			DocElementTable table = (DocElementTable) obj;
			addValue = table.getCaption() != null
					&& !table.getCaption().trim().isEmpty();
		} else if (obj instanceof DocGraphic) {
			DocGraphic graphic = (DocGraphic) obj;
			addValue = graphic.getCaption() != null
					&& !graphic.getCaption().trim().isEmpty();
		} else if (obj instanceof DocSection) {
			addValue = true;
		}

		// An element that is already numbered keeps its number, so calling this again for the same
		// element does not renumber it.
		if (addValue && !referenceItemsForClass.containsKey(obj)) {
			referenceItemsForClass.put(obj, newValue);
		}
		for (EObject content : obj.eContents()) {
			manageReferenceItems(content);
		}
	}

	private void manageBookmarkIDs(EObject obj) {
		if (obj instanceof Documentation) {
			Documentation doc = (Documentation) obj;
			if (!doc.getReferencedBy().isEmpty()
					&& !bookmarkIDs.containsKey(obj)) {
				// Only referenced elements get a bookmark ID, and IDs go up in steps of two from
				// ID_BIAS: 10000, 10002, 10004.
				bookmarkIDs.put(obj, (long) (2 * (bookmarkIDs.size()) + ID_BIAS));
			}
		}
		for (EObject content : obj.eContents()) {
			manageBookmarkIDs(content);
		}
	}

	private void appendGraphicToContent(List<Object> clist, Object targetObj,
			DocGraphic graphic) throws Exception {
		// A missing image file aborts the whole generation.
		if (!new File(graphic.getFileName()).exists()) {
			throw new Exception("Invalid image path '"+ graphic.getFileName()+"'");
		}
		if (!this.isFirstElement(graphic)) {
			appendLineBreakToContent(clist);
		}
		P pImage = WordDocument.createImage(graphic.getFileName(),
				wordDocument.getMLPackage());

		// Inside a paragraph the image is skipped with only a message, though the leading line
		// break above has already been added.
		if (targetObj instanceof P) {
			System.out.println("DocGraphic is not supported inside <w:P> yet");
		} else {
			clist.add(pImage);

			if (graphic.getCaption() != null
					&& !graphic.getCaption().trim().isEmpty()) {
				P caption = WordDocument.createCaption(graphic.getCaption(),
						"Fig", defaultCaptionStyle, getCaptionNumber(graphic));
				addBookmarkInCaptionIfNecessary(caption.getContent(), graphic);
				clist.add(caption);
			}
		}
	}
}
