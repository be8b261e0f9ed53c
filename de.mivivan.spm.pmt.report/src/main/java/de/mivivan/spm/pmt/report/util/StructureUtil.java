/*
 * Builds pieces of a generated documentation model from plain strings and model objects: lists,
 * headed table entries and text elements with references, all created through one shared static
 * report factory. Each string becomes a DocListItem whose DocTextElement holds one DocText. The
 * map-based variants also hand each text element to a DocTableCreator so it links to the table of
 * its EObject. Table-entry builders wrap these lists or single texts under a heading.
 * Formatted-text builders run MessageFormat over a pattern and append optional see-references and
 * trailing text, while getSeparator picks the punctuation that ends each item of an enumeration.
 */
package de.mivivan.spm.pmt.report.util;

import de.mivivan.sfs.docgen.model.report.DocElementTable;
import de.mivivan.sfs.docgen.model.report.DocElementTableEntry;
import de.mivivan.sfs.docgen.model.report.DocGraphic;
import de.mivivan.sfs.docgen.model.report.DocList;
import de.mivivan.sfs.docgen.model.report.DocListItem;
import de.mivivan.sfs.docgen.model.report.DocReference;
import de.mivivan.sfs.docgen.model.report.DocSection;
import de.mivivan.sfs.docgen.model.report.DocText;
import de.mivivan.sfs.docgen.model.report.DocTextElement;
import de.mivivan.sfs.docgen.model.report.Documentation;
import de.mivivan.sfs.docgen.model.report.ReportFactory;
import de.mivivan.sfs.docgen.model.report.impl.ReportFactoryImpl;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import metaModel.referenceProcess.Criterion;

import org.eclipse.emf.ecore.EObject;

public class StructureUtil {

	public enum InfoProperty {
		NAME,NAME_WITH_TYPE,DESCRIPTION,LONGDESCRIPTION,COMBINED_DESCRIPTION,COMMENT
	};
	
	/**
	 * Single factory instance shared by every static builder in this class, so all created
	 * elements come from it.
	 */
	private static ReportFactory factory = new ReportFactoryImpl();

	/**
	 * Walks each item's sub-documentations depth-first and recurses into every nested DocList,
	 * passing over other documentation kinds.
	 */
	public static void sortDocList(DocList docList){
		for (DocListItem item : docList.getDocListItems()) {
			for (Documentation documentation : item.getSubDocumentations()) {
				if (documentation instanceof DocList){
					sortDocList((DocList)documentation);
				}
			}
		}
	}
	
	/**
	 * Sorts by default, which reorders the caller's list in place.
	 */
	public static DocList getDocList(List<String> stringList){
		return getDocList(stringList, true);
	}
	
	/**
	 * Returns a DocList out of the given List of String
	 *
	 * @param stringList
	 * @param sortList
	 * @return
	 */
	public static DocList getDocList(List<String> stringList, boolean sortList){
		// Sorts the caller's list in place, so it must be mutable. Sorting happens before
		// trimming, so [" b", "a"] keeps that order (space precedes letters) and yields items "b"
		// then "a". Natural ordering throws on null entries, so nulls only reach the fallback
		// below when sortList is false.
		if(sortList){
			Collections.sort(stringList);
		}
		DocList docList = factory.createDocList();
		for (String string : stringList) {
			DocListItem item = factory.createDocListItem();
			DocTextElement textElement = factory.createDocTextElement();
			DocText docText = factory.createDocText();
			// A null becomes an empty item instead of being skipped, so the item count always
			// equals the input size.
			if (string == null) {
				string = "";
			}
			docText.setText(string.trim());
			textElement.getSubTextElements().add(docText);
			item.setDocTextElement(textElement);
			docList.getDocListItems().add(item);
		}
		return docList;
	}
	
	/**
	 * Returns a DocList referencing with the given DocTableCreator the Strings with the associated EObjects
	 *
	 * @param elementList
	 * @param dtc
	 * @param comp
	 * @return
	 */
	public static DocList getDocListWithRef(Map<EObject,String> elementList, DocTableCreator dtc, Comparator comp){
		DocList docList = factory.createDocList();
		// Copies the keys so they can be sorted without touching the map; with no comparator the
		// order is the map's own iteration order.
		List<EObject> lEOs = new LinkedList<EObject>(elementList.keySet());
		if(comp!=null){
			Collections.sort(lEOs,comp);
		}
		for (EObject eo : lEOs) {
			String string = elementList.get(eo);
			DocListItem item = factory.createDocListItem();
			DocTextElement textElement = factory.createDocTextElement();
			DocText docText = factory.createDocText();
			// Map values must not be null here; unlike getDocList there is no empty-string
			// fallback.
			docText.setText(string.trim());
			textElement.getSubTextElements().add(docText);
			item.setDocTextElement(textElement);
			docList.getDocListItems().add(item);
			// A null key still produces a list item, just without a table reference.
			if (eo!=null){
				// criteria are referenced through their container
				if(eo instanceof Criterion){
					dtc.addReferenceToTableForElement(eo.eContainer(), textElement);					
				} else 	{
					dtc.addReferenceToTableForElement(eo, textElement);
				}
			}
		}
		return docList;
	}
	

	/**
	 * Returns a DocList referencing with the given DocTableCreator the Strings with the associated EObjects
	 *
	 * @param map
	 * @param dtc
	 * @param lOrder
	 * @return
	 */
	public static DocList getSortedDocListWithRef(Map<EObject,String> map, DocTableCreator dtc, List<EObject> lOrder){
		DocList docList = factory.createDocList();
		// lOrder decides both order and selection. Map entries missing from lOrder are left out,
		// and lOrder entries missing from the map are reported on stderr and skipped. Example: a
		// map with keys A and B and an order of [B, C] yields one item for B and a message for C.
		for (EObject eo : lOrder) {
			if (map.containsKey(eo)){
				String string = map.get(eo);
				DocListItem item = factory.createDocListItem();
				DocTextElement textElement = factory.createDocTextElement();
				DocText docText = factory.createDocText();
				docText.setText(string.trim());
				textElement.getSubTextElements().add(docText);
				item.setDocTextElement(textElement);
				docList.getDocListItems().add(item);
				if (eo!=null){
					// Unlike getDocListWithRef, a Criterion is referenced directly rather than
					// through its container.
					dtc.addReferenceToTableForElement(eo, textElement);
				}
			} else {
				System.err.println("inconsistent list and map in getDocListWithRef: Not found "+eo);
			}
			
		}
		return docList;
	}
	
	
	/**
	 * Groups the items of both lists by the text of their first sub-element, when that is a
	 * DocText with non-null text. Groups go into result in ascending key order, and items sharing
	 * a key keep list1-before-list2 order. Items without such a key follow at the end in their
	 * original order. Example: list1 [b, a] and list2 [a, graphic item] give a(list1), a(list2),
	 * b, graphic item.
	 */
	public static void mergeDocList(DocList list1, DocList list2, DocList result){
		Map<String,List<DocListItem>>map = new HashMap<String,List<DocListItem>>();
		List<DocListItem> itemsWithoutIdentifier = new LinkedList<DocListItem>();
		for(DocListItem item : list1.getDocListItems()){
			if (item.getDocTextElement()!=null && item.getDocTextElement().getSubTextElements().size()>0 && item.getDocTextElement().getSubTextElements().get(0) instanceof DocText ){
				String name = ((DocText)item.getDocTextElement().getSubTextElements().get(0)).getText();
				if (name!=null){
					List<DocListItem> itemList = map.get(name);
					if (itemList == null){
						itemList = new LinkedList<DocListItem>();
						map.put(name, itemList);
					}
					itemList.add(item);
					// Skips the fallback below so a keyed item is not also collected as unkeyed.
					continue;
				}
			}
			itemsWithoutIdentifier.add(item);
		}
		for(DocListItem item : list2.getDocListItems()){
			if (item.getDocTextElement()!=null && item.getDocTextElement().getSubTextElements().size()>0 && item.getDocTextElement().getSubTextElements().get(0) instanceof DocText ){
				String name = ((DocText)item.getDocTextElement().getSubTextElements().get(0)).getText();
				if (name!=null){
					List<DocListItem> itemList = map.get(name);
					if (itemList == null){
						itemList = new LinkedList<DocListItem>();
						map.put(name, itemList);
					}
					itemList.add(item);
					continue;
				}
			}
			// Items from list2 without a usable key are appended after those of list1.
			itemsWithoutIdentifier.add(item);
		}

		List<String> entries = new LinkedList<String>();
		entries.addAll(map.keySet());
		Collections.sort(entries);
		for(String entry:entries){
			result.getDocListItems().addAll(map.get(entry));
		}
		result.getDocListItems().addAll(itemsWithoutIdentifier);
		

	}
	
	/**
	 * Returns a newly created DocEntryTable Entry with the given heading and the given content which is returned
	 * with a DocList but with always a DocText
	 *
	 * @param heading
	 * @param valueList
	 * @param keepListFormat keeps the list format even if the String List has only one Entry
	 * @return
	 */
	public static DocElementTableEntry createTableEntry(String heading, List<String> valueList, boolean keepListFormat){
		return createTableEntry(heading, valueList, keepListFormat, true);
	}
	
	public static DocElementTableEntry createTableEntry(String heading, List<String> valueList, boolean keepListFormat, boolean sortEntries){
		// Without keepListFormat, a one-element list collapses to a plain text entry. An empty
		// list still yields an entry holding an empty DocList.
		if (valueList.size()==1&& !keepListFormat){
			return createTableEntry(heading, valueList.get(0));
		}
		if (sortEntries){
			Collections.sort(valueList);
		}
		DocElementTableEntry entry = factory.createDocElementTableEntry();
		entry.setHeading(heading);
		// getDocList sorts again with the same flag, which leaves the already sorted list
		// unchanged.
		DocList entryValueList = getDocList(valueList, sortEntries);
		entry.setContent(entryValueList);
		return entry;
	}
	
	/**
	 * Returns a newly created DocEntryTable Entry with the given heading and the given content which is returned
	 * with a sorted DocList, keeping the list format even if the String List has only one Entry
	 *
	 * @param heading
	 * @param valueList
	 * @return
	 */
	public static DocElementTableEntry createTableEntry(String heading, List<String> valueList){
		return createTableEntry(heading, valueList, true, true);
	}	
		
	public static DocElementTableEntry createTableEntryWithTableRefs(String heading, Map<EObject,String> refList, DocTableCreator dtc){
		DocElementTableEntry entry = factory.createDocElementTableEntry();
		entry.setHeading(heading);
		// A null comparator keeps the map's iteration order.
		DocList entryValueList = getDocListWithRef(refList, dtc, null);
		entry.setContent(entryValueList);
		return entry;
	}

	public static DocElementTableEntry createSortedTableEntryWithTableRefs(String heading, Map<EObject,String> refList, DocTableCreator dtc, Comparator comp){
		DocElementTableEntry entry = factory.createDocElementTableEntry();
		entry.setHeading(heading);
		// comp may be null, which gives the same map-ordered result as
		// createTableEntryWithTableRefs.
		DocList entryValueList = getDocListWithRef(refList, dtc, comp);
		entry.setContent(entryValueList);
		return entry;
	}

	/**
	 * Returns a newly created DocEntryTable Entry with the given heading and the given DocGraphic as content
	 *
	 * @param heading
	 * @param graphic
	 * @return
	 */
	public static DocElementTableEntry createTableEntry(String heading, DocGraphic graphic){
		DocElementTableEntry entry = factory.createDocElementTableEntry();
		entry.setHeading(heading);
		entry.setContent(graphic);
		return entry;
	}
	
	/**
	 * Returns a newly created DocEntryTable Entry with the given heading and the given content which is returned
	 * with a DocText
	 *
	 * @param heading
	 * @param value
	 * @return
	 */
	public static DocElementTableEntry createTableEntry(String heading, String value){
		DocElementTableEntry entry = factory.createDocElementTableEntry();
		entry.setHeading(heading);
		DocTextElement textElement = factory.createDocTextElement();
		DocText text = factory.createDocText();
		// A null value yields an empty text so the entry always has content.
		if (value == null){
			value = "";
		}
		text.setText(value.trim());
		textElement.getSubTextElements().add(text);
		entry.setContent(textElement);
		return entry;
	}
	
	public static DocElementTableEntry createTableEntryWithRef(String heading, String value, EObject eo, DocTableCreator dtc){
		DocElementTableEntry entry = factory.createDocElementTableEntry();
		entry.setHeading(heading);
		DocTextElement textElement = factory.createDocTextElement();
		DocText text = factory.createDocText();
		if (value == null){
			value = "";
		}
		text.setText(value.trim());
		textElement.getSubTextElements().add(text);
		entry.setContent(textElement);
		// The entry is built even when eo is null; only the table reference is left out.
		if (eo!=null){
			dtc.addReferenceToTableForElement(eo, textElement);
		}
		return entry;
	}
	

	/**
	 * Stores the text as given, with no trimming or null replacement, unlike the table-entry
	 * builders.
	 */
	public static DocTextElement createDocTextElement (String text){
		DocTextElement docTextElement = factory.createDocTextElement();
		DocText docText = factory.createDocText();
		docText.setText(text);
		docTextElement.getSubTextElements().add(docText);
		return docTextElement;
	}
	
	/**
	 * Produces the formatted message, then, if dsRef is non-null, a see text and a DocReference to
	 * the section, then sEnd. With withSeeSec false the see text is just a space. MessageFormat
	 * treats single quotes as quoting, so literal apostrophes in sMsg must be doubled; for example
	 * "{0} items" with 3 gives "3 items".
	 */
	public static DocTextElement createFormatedDTEWithRef(DocSection dsRef, String sMsg, String sEnd, boolean withSeeSec, Object... pars){
		DocTextElement textIntro = factory.createDocTextElement();
		DocText docIntro = factory.createDocText();
		docIntro.setText(MessageFormat.format(sMsg, pars));
		textIntro.getSubTextElements().add(docIntro);
		if (dsRef!= null){
			DocText docSee = factory.createDocText();
			docSee.setText((withSeeSec?Messages.StructureUtil_SeeSection:"")+" ");			
			textIntro.getSubTextElements().add(docSee);
			DocReference reference = factory.createDocReference();
			reference.setReference(dsRef);			
			textIntro.getSubTextElements().add(reference);
		}
		DocText docEnd = factory.createDocText();
		docEnd.setText(sEnd);
		textIntro.getSubTextElements().add(docEnd);
		return textIntro;
	}

	public static DocTextElement createFormatedDTE(String sMsg, Object... pars){
		DocTextElement textIntro = factory.createDocTextElement();
		DocText docIntro = factory.createDocText();
		docIntro.setText(MessageFormat.format(sMsg, pars));
		textIntro.getSubTextElements().add(docIntro);
		return textIntro;
	}
	
	/**
	 * The separator is kept as its own DocText after the formatted message rather than
	 * concatenated into it.
	 */
	public static DocTextElement createFormatedDTEWithSep(String sMsg, String sSep, Object... pars){
		DocTextElement textIntro = factory.createDocTextElement();
		DocText docIntro = factory.createDocText();
		docIntro.setText(MessageFormat.format(sMsg, pars));
		textIntro.getSubTextElements().add(docIntro);
		DocText docEnd = factory.createDocText();
		docEnd.setText(sSep);
		textIntro.getSubTextElements().add(docEnd);
		return textIntro;
	}
	
	public static DocTextElement createFormatedDTEWithSepAndRefToEObejctTable(String sMsg, String sSep, EObject eo, DocTableCreator dtc, Object... pars){
		DocTextElement textIntro = factory.createDocTextElement();
		DocText docIntro = factory.createDocText();
		docIntro.setText(MessageFormat.format(sMsg, pars));
		textIntro.getSubTextElements().add(docIntro);
		// dtc receives the whole text element, which the separator added below also ends up in.
		// Unlike createTableEntryWithRef, eo is passed on without a null check.
		dtc.addReferenceToTableForElement(eo, textIntro);
		
		DocText docEnd = factory.createDocText();
		docEnd.setText(sSep);
		textIntro.getSubTextElements().add(docEnd);
		return textIntro;
	}
	
	/**
	 * Same layout as the section variant, but the reference targets a table and the see text is
	 * always Messages.StructureUtil_See.
	 */
	public static DocTextElement createFormatedDTEWithRef(DocElementTable detRef, String sMsg, String sEnd, Object... pars){
		DocTextElement textIntro = factory.createDocTextElement();
		DocText docIntro = factory.createDocText();
		docIntro.setText(MessageFormat.format(sMsg, pars));
		textIntro.getSubTextElements().add(docIntro);
		if (detRef!= null){
			DocText docSee = factory.createDocText();
			docSee.setText(Messages.StructureUtil_See+" ");			
			textIntro.getSubTextElements().add(docSee);
			
			DocReference reference = factory.createDocReference();
			reference.setReference(detRef);				
			textIntro.getSubTextElements().add(reference);
		}
		DocText docEnd = factory.createDocText();
		docEnd.setText(sEnd);
		textIntro.getSubTextElements().add(docEnd);
		return textIntro;
	}

	/**
	 * anz is the 1-based position of the item just written within lMit. For three items this
	 * returns "," after the first, " " plus sAndOr after the second and "." after the last, so
	 * "and" gives "A, B and C." A one-element list gets "." right away, and any other position
	 * gets ",".
	 */
	public static String getSeparator(int anz, List lMit, String sAndOr){
		String sSep = ",";
		if (anz==lMit.size()){
			sSep=".";
		} else if(anz==lMit.size()-1){
			sSep=" "+sAndOr;
		}
		return sSep; 
	}
	
}
