package de.mivivan.sfm.pmt.report.word.utils;

import java.io.File;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.log4j.Logger;
import org.docx4j.dml.wordprocessingDrawing.Inline;
import org.docx4j.docProps.core.CoreProperties;
import org.docx4j.docProps.core.dc.elements.SimpleLiteral;
import org.docx4j.docProps.custom.Properties;
import org.docx4j.model.table.TblFactory;
import org.docx4j.openpackaging.exceptions.Docx4JException;
import org.docx4j.openpackaging.packages.WordprocessingMLPackage;
import org.docx4j.openpackaging.parts.DocPropsCorePart;
import org.docx4j.openpackaging.parts.DocPropsCustomPart;
import org.docx4j.openpackaging.parts.DocPropsExtendedPart;
import org.docx4j.openpackaging.parts.WordprocessingML.BinaryPartAbstractImage;
import org.docx4j.openpackaging.parts.WordprocessingML.MainDocumentPart;
import org.docx4j.openpackaging.parts.WordprocessingML.NumberingDefinitionsPart;
import org.docx4j.wml.BooleanDefaultTrue;
import org.docx4j.wml.CTBookmark;
import org.docx4j.wml.CTMarkupRange;
import org.docx4j.wml.CTSimpleField;
import org.docx4j.wml.Drawing;
import org.docx4j.wml.FldChar;
import org.docx4j.wml.Jc;
import org.docx4j.wml.JcEnumeration;
import org.docx4j.wml.Lvl;
import org.docx4j.wml.NumberFormat;
import org.docx4j.wml.Numbering;
import org.docx4j.wml.ObjectFactory;
import org.docx4j.wml.P;
import org.docx4j.wml.PPr;
import org.docx4j.wml.PPrBase;
import org.docx4j.wml.R;
import org.docx4j.wml.RPr;
import org.docx4j.wml.STFldCharType;
import org.docx4j.wml.STHint;
import org.docx4j.wml.STVerticalJc;
import org.docx4j.wml.Style;
import org.docx4j.wml.Styles;
import org.docx4j.wml.Tbl;
import org.docx4j.wml.TblGridCol;
import org.docx4j.wml.Tc;
import org.docx4j.wml.TcPr;
import org.docx4j.wml.TcPrInner;
import org.docx4j.wml.Text;
import org.docx4j.wml.Tr;

public class WordDocument {
	
	/**
	 * Pairs a bullet character with the font it is written in, for one list level.
	 */
	public static class BulletInfo {
		private final String character;
		private final String font;
		
		
	    public BulletInfo(String aCharacter, String aFont) {
			this.character = aCharacter;
			this.font = aFont;
		}
	    
	    public String getCharacter() {
			return character;
		}
	    
	    public String getFont() {
			return font;
		}
	}
	
	
	/**
	 * Entries are used in order, one per list level, repeating the same three pairs. Arrays.asList
	 * gives a fixed-size list, so entries can be replaced but not added or removed.
	 */
	public static  List<BulletInfo>DEFAULT_BULLET_TEXTS = Arrays.asList(
																	// level 1-2-3
																	new BulletInfo("\uf0b7","Symbol"), 
																	new BulletInfo("o", "Courier New"), 
																	new BulletInfo("\uf0a7","Wingdings"), 
																	// level 4-5-6
																	new BulletInfo("\uf0b7","Symbol"), 
																	new BulletInfo("o", "Courier New"), 
																	new BulletInfo("\uf0a7","Wingdings"),
																	// level 7-8-9
																	new BulletInfo("\uf0b7","Symbol"), 
																	new BulletInfo("o", "Courier New"), 
																	new BulletInfo("\uf0a7","Wingdings"));

	public static List<String> DEFAULT_NUMBERED_TEXTS = Arrays.asList(
		                                                              "%1.", 
		                                                              "%2.", 
		                                                              "%3.",
		                                                              "%4.", 
		                                                              "%5.",
		                                                              "%6.",
		                                                              "%7.", 
		                                                              "%8.",
		                                                              "%9.",
		                                                              "%1."); 
	
	public static List<String> DEFAULT_ALPHABETIC_TEXTS = Arrays.asList(
	                                                             "%1)",
	                                                             "%1)",
	                                                             "%1)",
	                                                             "%1)",
	                                                             "%1)",
	                                                             "%1)",
	                                                             "%1)",
	                                                             "%1)",
	                                                             "%1)",
	                                                             "%1)");
	
	private static final ObjectFactory wmlFactory = new ObjectFactory();
	
	private final Logger logger = Logger.getLogger(WordDocument.class);
	// The WordprocessingMLPackage holding the document in binary form
	private final WordprocessingMLPackage wordMLPackage;

	/**
	 * Loads the document.
	 * 
	 * @param fileName
	 * @throws Docx4JException
	 */
	public WordDocument(String fileName) throws Docx4JException {
		wordMLPackage = WordprocessingMLPackage.load(new File(fileName));
	}
	
	/**
	 * Returns the ObjectFactory.
	 * 
	 * @return the factory
	 */
	public static ObjectFactory getWMLFactory() {
		return wmlFactory;
	}
	
	/**
	 * Returns the WordprocessingMLPackage.
	 * 
	 * @return the package
	 */
	public WordprocessingMLPackage getMLPackage() {
		return wordMLPackage;
	}

	/**
	 * Returns the main document part (word/document.xml).
	 * 
	 * @return
	 */
	public MainDocumentPart getMainDocument() {
		return wordMLPackage.getMainDocumentPart();
	}
	
	/**
	 * Prints all available styles in the document.
	 */
	public void printAvailableStyles() {
		for (Style style : ((Styles)wordMLPackage.getMainDocumentPart().getStyleDefinitionsPart().getJaxbElement()).getStyle()) {
			// A missing id, name or type is printed as an empty string instead of null. The
			// document must have a style definitions part.
			String styleId = style.getStyleId() != null ? style.getStyleId() : "";
			String name = style.getName() != null ? (style.getName().getVal() != null ? style.getName().getVal() : "") : "";
			String type = style.getType() != null ? style.getType() : "";
			System.out.println("styleID = '" + styleId + "'  name = '" + name + "'  type = '" + type + "'"); 
		}
	}

	/**
	 * Returns the page width in twips of the first section.
	 * The stored value is reduced by the page margins.
	 * 
	 * @return the width in twips
	 */
	public int getWritableWidthTwips() {
		return wordMLPackage.getDocumentModel().getSections().get(0).getPageDimensions().getWritableWidthTwips();
	}
	
	/**
	 * Saves the document to the specified file.
	 * 
	 * @param fileName
	 * @throws Docx4JException
	 */
	public void save(String aFileName) throws Docx4JException {
		wordMLPackage.save(new java.io.File(aFileName));
	}        

	/**
	 * Sets the document's title.
	 * The built-in document properties correspond to data in docProps/core.xml.
	 * For this method to work, that part must already exist in the package. 
	 * 
	 * @param title the titel to set
	 */
	public void setTitle(String title){

		// DocPropsCorePart 
		DocPropsCorePart dcPart = wordMLPackage.getDocPropsCorePart();     
		CoreProperties dcps = (CoreProperties) dcPart.getJaxbElement();  
		
		org.docx4j.docProps.core.dc.elements.ObjectFactory of = 
			new org.docx4j.docProps.core.dc.elements.ObjectFactory();
		SimpleLiteral sl = of.createSimpleLiteral();
		sl.getContent().add(title);
		// Any existing title is replaced.
		dcps.setTitle(of.createTitle(sl));
	}     

	/**
	 * Replaces a certain tag with the provided value.
	 * 
	 * @param tag the tag to replace
	 * @param value the value to set
	 * @return the quantity of replaced tags
	 */
	public int replaceTag(String tag, String value) throws Exception {
		
		// Only the tag's first character is searched, because a tag split across several runs
		// never appears whole in one text node; the search is widened to the following runs below.
		// An empty tag throws StringIndexOutOfBoundsException here.
		String trimmedSearchString = tag.substring(0,1);
		List<Object> foundNods = wordMLPackage.getMainDocumentPart().getJAXBNodesViaXPath("//w:r[w:t[contains(text(),'"+trimmedSearchString+"')]]", false);
		
		int replacements = 0;
		for(Object o:  foundNods ) {

			if(o instanceof R) {
				R r = (R)o;

				String appendedText = "";
				// Only runs whose parent is a paragraph are handled. For any other parent the list
				// stays empty, indexOf yields -1 and the run is skipped.
				Object obj = r.getParent();
				List<Object> contents = new LinkedList<>();
				if (obj instanceof org.docx4j.wml.P) {
					P p = (P) obj;
					contents = p.getContent();
				} 
				int indexOfFirst = contents.indexOf(r);
				int indexOfLast = -1;
				// A run that an earlier match merged away is no longer in its paragraph, so it is
				// not found here and is skipped.
				if (indexOfFirst == -1) {
					continue;
				}

				//this loop iterates until the full String is found, which may runs in multiple runs
				String packageStartText = "";
				String packageEndText = "";
				// Text of this run and of the runs after it is joined until the tag appears.
				// Example: runs "{na" and "me}" with tag "{name}" give "{na", then "{name}", so
				// indexOfLast is the second run and both the start and end texts are empty.
				// Siblings that are not runs are passed over. If the paragraph ends first, nothing
				// is replaced.
				loop: for (int i = indexOfFirst; i < contents.size(); i++) {

					obj = contents.get(i);
					if (obj instanceof R) {
						R run = (R) obj;
						List<Object> runcontent = run.getContent();
						for (Object subobj : runcontent) {
							if (subobj instanceof JAXBElement) {
								Object o2 = ((JAXBElement) subobj).getValue();
								if (o2 instanceof Text) {
									Text text2 = (Text) o2;
									appendedText = appendedText + text2.getValue();

									if (appendedText.contains(tag)) {
										indexOfLast = i;
										// Only the first occurrence in the joined text is
										// replaced. The text before and after it is kept so it can
										// be written back around the value.
										packageStartText = appendedText.substring(0, appendedText.indexOf(tag));
										packageEndText = appendedText.substring(appendedText.indexOf(tag)+tag.length(), appendedText.length());
										break loop;
									}

								}
							}
						}
					}
				}

				//Now, we have the full String, put it in the first run.
				if(indexOfLast != -1){
					// manage Text
					for(Object o3: r.getContent() ) {
						if(o3 instanceof JAXBElement){
							Object o4 = ((JAXBElement)o3).getValue();
							if(o4 instanceof Text) {
								Text text3 = (Text)o4;
								// The whole joined text goes into the first Text of the first run,
								// so that run's formatting applies to the result. With value "Bob"
								// the example above yields "Bob".
								text3.setValue(packageStartText+value+packageEndText);

								replacements++;
								break;
							}
						}
					}

					// Runs are collected first and removed afterwards, because removing by index
					// inside the loop would shift the positions still to be read.
					List<Object> reverseList = new LinkedList<>();
					for (int ii=indexOfFirst+1; ii<=indexOfLast; ii++) {
						reverseList.add(contents.get(ii));
					}

					for (Object ro: reverseList) {
						contents.remove(ro);
					}


				}
			}
		}
		
		// Counts replaced run groups, with at most one replacement per group.
		return replacements;
	}

	
	/**
	 * Sets the specified properties in the core properties document part.</br> 
	 * 
	 * o 'title'</br>
	 * o 'subject'</br>
	 * o 'creator'</br>
	 * o 'keywords'</br>
	 * o 'description'</br>
	 * o 'lastModifiedBy'</br>
	 * o 'revision'</br>
	 * o 'created'</br>
	 * o 'modified'</br>
	 * o 'version'</br>
	 * o 'lastPrintedBy' 'dd-MM-yyyy:HH:mm:SS'</br>
	 * o 'category'</br>
	 * o 'identifier'</br>
	 * o 'contentstatus'</br>
	 * o 'contenttype'</br>
	 * o 'language'
	 * o 'company'
	 * o 'manager'
	 * o any user defined property
	 * 
	 * @param name the name of the property
	 * @param value the value of the property
	 */
	public void setProperty(String name, String value) {
		

		// All three property parts are fetched and unwrapped before the name is checked. The core,
		// custom and extended parts must therefore all exist, whichever property is set.
		DocPropsCorePart corePropertiesPart = wordMLPackage.getDocPropsCorePart();     
		CoreProperties coreProperties = (CoreProperties) corePropertiesPart.getJaxbElement(); 
		org.docx4j.docProps.core.dc.elements.ObjectFactory coreFactory = new org.docx4j.docProps.core.dc.elements.ObjectFactory();
		
		DocPropsCustomPart customPropertiesPart = wordMLPackage.getDocPropsCustomPart();    
		org.docx4j.docProps.custom.Properties customProperties = (org.docx4j.docProps.custom.Properties) customPropertiesPart.getJaxbElement();
		
		DocPropsExtendedPart extendedPropertiesPart = wordMLPackage.getDocPropsExtendedPart();     
		org.docx4j.docProps.extended.Properties extendedProperties = (org.docx4j.docProps.extended.Properties) extendedPropertiesPart.getJaxbElement();
				
		
		// Names are matched ignoring case. The branches up to 'lastPrintedBy' return at once; the
		// later ones fall through to the end of the method.
		if (name.equalsIgnoreCase("category")) {
			coreProperties.setCategory(value);				
			return;
		} 
		else if (name.equalsIgnoreCase("contentstatus")) {
			coreProperties.setContentStatus(value);				
			return;
		} 
		else if (name.equalsIgnoreCase("contenttype")) {
			coreProperties.setContentType(value);				
			return;
		} 
		else if (name.equalsIgnoreCase("created")) {
			SimpleLiteral created = coreFactory.createSimpleLiteral();
			created.getContent().add(value);
			coreProperties.setCreated(created);				
			return;
		} 
		else if (name.equalsIgnoreCase("creator")) {
			SimpleLiteral creator = coreFactory.createSimpleLiteral();
			creator.getContent().add(value);
			coreProperties.setCreator(creator);				
			return;
		} 
		else if (name.equalsIgnoreCase("description")) {
			SimpleLiteral description = coreFactory.createSimpleLiteral();
			description.getContent().add(value);
			coreProperties.setDescription(coreFactory.createDescription(description));				
			return;
		} 
		else if (name.equalsIgnoreCase("identifier")) {
			SimpleLiteral identifier = coreFactory.createSimpleLiteral();
			identifier.getContent().add(value);
			coreProperties.setIdentifier(coreFactory.createIdentifier(identifier));				
			return;
		} 
		else if (name.equalsIgnoreCase("keywords")) {
			coreProperties.setKeywords(value);				
			return;
		} 
		else if (name.equalsIgnoreCase("language")) {
			SimpleLiteral language = coreFactory.createSimpleLiteral();
			language.getContent().add(value);
			coreProperties.setLanguage(language);				
			return;
		} 
		else if (name.equalsIgnoreCase("lastModifiedBy")) {
			coreProperties.setLastModifiedBy(value);				
			return;
		} 
		else if (name.equalsIgnoreCase("lastPrintedBy")) {
			try {
				// The value must match this pattern exactly. SimpleDateFormat reads the last
				// field, ss, as seconds, and the calendar uses the default time zone.
				SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy:HH:mm:ss");
				GregorianCalendar c = new GregorianCalendar();
				c.setTime(formatter.parse(value));
				XMLGregorianCalendar date = DatatypeFactory.newInstance().newXMLGregorianCalendar(c);
				coreProperties.setLastPrinted(date);				
				return;
				
			} catch (ParseException e) {
				logger.error("Could not set 'lastPrintedBy' to " + value, e);
				throw new IllegalArgumentException("Could not set 'lastPrintedBy' to " + value, e);
			} catch (DatatypeConfigurationException e) {
				logger.error("Could not set 'lastPrintedBy' to " + value, e);
			}
			
			
		} 
		
		// a failed 'lastPrintedBy' continues here and ends up as a custom property
		if (name.equalsIgnoreCase("modified")) {
			SimpleLiteral modified = coreFactory.createSimpleLiteral();
			modified.getContent().add(value);
			coreProperties.setModified(modified);				
		} 
		else if (name.equalsIgnoreCase("revision")) {
			coreProperties.setRevision(value);				
		} 
		else if (name.equalsIgnoreCase("subject")) {
			SimpleLiteral subject = coreFactory.createSimpleLiteral();
			subject.getContent().add(value);
			coreProperties.setSubject(subject);				
		} 
		else if (name.equalsIgnoreCase("title")) {
			SimpleLiteral title = coreFactory.createSimpleLiteral();
			title.getContent().add(value);
			coreProperties.setTitle(coreFactory.createTitle(title));				
		} 
		else if (name.equalsIgnoreCase("version")) {
			SimpleLiteral version = coreFactory.createSimpleLiteral();
			version.getContent().add(value);
			coreProperties.setVersion(value);				
		} 
		else if (name.equalsIgnoreCase("company")) {
			extendedProperties.setCompany(value);				
		} 
		else if (name.equalsIgnoreCase("manager")) {
			extendedProperties.setManager(value);				
		} 
		else {
			// Try to find a custom property with the given name 
			for (Properties.Property prop: customProperties.getProperty()) {
				// Stored names are trimmed before the comparison, but the given name is not. The
				// first match is overwritten with a string value.
				if (   prop.getName() != null 
					&& prop.getName().trim().equalsIgnoreCase(name)) {
					prop.setLpwstr(value);
					return;
				}
			}
			
			// Use dedicated OF
			org.docx4j.docProps.custom.ObjectFactory factory = new org.docx4j.docProps.custom.ObjectFactory();
			
			//if val is not found add a new property named as param name
			org.docx4j.docProps.custom.Properties.Property prop = factory.createPropertiesProperty();
			// A new property keeps the name as given, untrimmed and in its original case.
			prop.setName(name); 
			prop.setLpwstr(value); 
			
			//  fmtid is always this, whilst pid increments
			prop.setPid(customProperties.getNextId());
			prop.setFmtid("{D5CDD505-2E9C-101B-9397-08002B2CF9AE}");
			customProperties.getProperty().add(prop);

		}

		
	}

	/**
	 * Creates a text element encapsulated in a paragraph.
	 * 
	 * @param text the text element
	 * @return the new element
	 */
	public static P createText(String text) {
		return createText(text, false);
	}

	/**
	 * Creates a text element encapsulated in an aligned paragraph.
	 * 
	 * @param text the text element
	 * @param allignment the horizontal alignment of the paragraph
	 * @return the new element
	 */
	public static P createAllignedText(String text, JcEnumeration allignment) {
		P p = createText(text, false);
		setParagraphAllignment(p, allignment);
		return p;
	}
	
	/**
	 * Creates a text element encapsulated in a paragraph.
	 * 
	 * @param text the text element
	 * @param bold <code>true</code> make the text Bold, <code>false</code> set normal
	 * @return the new element
	 */
	public static P createText(String text, boolean bold) {
		
		P p = wmlFactory.createP();
		R run = wmlFactory.createR();
		if (bold)
			makeBold(run);
		// preserve keeps leading and trailing spaces of the text.
		Text t = createTextElement(text, "preserve");
		p.getContent().add( run);
		run.getContent().add(t);		
		
		return p;
	}


	/**
	 * Makes a run text Bold for rendering with Word
	 * 
	 * @param run
	 */
	public static void makeBold(R run) {
		
		RPr rpr;
		// Existing run properties are reused, so other formatting on the run is kept.
		if (run.getRPr() == null) {
			rpr = wmlFactory.createRPr();
			run.setRPr(rpr);
		} else
			rpr = run.getRPr();

		rpr.setB(new BooleanDefaultTrue());
	}


	/**
	 * Sets the indent of the provided paragraph in twips.
	 * 
	 * @param paragraph the paragraph to set
	 * @param indent the indent value to use
	 */
	public static void setIndent(P paragraph, int indent) {
		PPr ppr = paragraph.getPPr();
		if (ppr == null) {
			ppr = wmlFactory.createPPr();
			paragraph.setPPr(ppr);
		}
		
		PPrBase.Ind ind = ppr.getInd();
		if (ind == null) {
			ind = wmlFactory.createPPrBaseInd();
			ppr.setInd(ind);
		}
		
		// Only the left indent changes; other indent settings already present are kept.
		ind.setLeft(BigInteger.valueOf(indent));
	}
	
	
	
	/**
	 * Creates a text element
	 * 
	 * @param text the text content
	 * @param space either "preserve" or "default"
	 * @return the text element
	 */
	public static Text createTextElement(String text, String space) {
		
		Text t = wmlFactory.createText();
		t.setValue(text);
		t.setSpace(space);
		
		return t;
	}

	/**
	 * Creates a text element
	 * 
	 * @param text the text content
	 * @return the text elemente
	 */
	public static Text createTextElement(String text) {
		
		Text t = wmlFactory.createText();
		t.setValue(text);
		
		return t;
	}
	
	/**
	 * Creates a run containing the text.
	 * 
	 * @param text the text to use
	 * @return the run containing the text
	 */
	public static R createTextInR(String text) {
		return createTextInR(text, null);	
	}
	
	/**
	 * Creates a run containing an element Text with the 
	 * xml tag xml:space set to the given value (not set if <code>null</code>).
	 * 
	 * @param text the text to use
	 * @param space "default" or "preserve"
	 * @return the run containing the text
	 */
	public static R createTextInR(String text, String space) {

		// the object factory create R
		if (text == null)
			text = "";
		
		R r = wmlFactory.createR();
		
		if (space == null)
			r.getContent().add(createTextElement(text));
		else
			r.getContent().add(createTextElement(text, space));
		
		return r;		
	}
	
	/**
	 * Creates a paragraph style object
	 * 
	 * @param styleID the style to create
	 * @return the paragraph styler object
	 */
	public static PPrBase.PStyle createPStyle(String styleID) {
		
		// Create object for pStyle
		PPrBase.PStyle sty = wmlFactory.createPPrBasePStyle();
		sty.setVal(styleID);
	
		return sty;
	}
	
	
	/**
	 * Creates a new section base element for use with a section numbering. 
	 * 
	 * @param text the section text
	 * @param style the text style
	 * @return the new section base element
	 */
	public static P createSection(String text, String style) {
		// create Paragraph
		P p = wmlFactory.createP();
		R r = wmlFactory.createR();
		PPr ppr = wmlFactory.createPPr();
		Text t = wmlFactory.createText();
		t.setValue(text);
		
		ppr.setPStyle(WordDocument.createPStyle(style));
		
		p.getContent().add(ppr);
		p.getContent().add(r);
		r.getContent().add(t);
		
		return p;
	}
	
	/**
	 * Creates a new caption paragraph for use with a section numbering.
	 * 
	 * @param text the caption text
	 * @param type the type of the object (<i>"Abbildung", "Tabelle"</i>, ...) 
	 * @param style the text style
	 * @return the new caption base element
	 */
	public static P createCaption(String text, String type, String style, int number) {

		// create Paragraph
		P p = wmlFactory.createP();
		PPr ppr = wmlFactory.createPPr();
		ppr.setPStyle(WordDocument.createPStyle(style));
		p.getContent().add(ppr);
		
		// Create object for r
		R r = wmlFactory.createR();
		// preserve keeps the trailing space between the type and the number.
		r.getContent().add( createTextElement(type+" ", "preserve") ); 
		p.getContent().add(r);
		
		// Create object for r
		R r2 = wmlFactory.createR();
		RPr rpr = wmlFactory.createRPr();
		r2.getContent().add(rpr);

		BooleanDefaultTrue bool = new BooleanDefaultTrue();
		rpr.setNoProof(bool);
		// The number is the cached field result, shown until Word recalculates the sequence.
		r2.getContent().add(createTextElement(Integer.toString(number)) ); 

		// Create object for fldSimple 
		CTSimpleField fldSimple = wmlFactory.createCTSimpleField();
		// The SEQ identifier is the type, so each type is counted on its own. Example: type
		// "Tabelle", number 3 and text "Overview" show as "Tabelle 3 Overview" until the fields
		// are updated.
		fldSimple.setInstr("SEQ "+type+" \\* ARABIC");
		fldSimple.getContent().add(r2);
		p.getContent().add(fldSimple);

		// Create object for r
		R r3 = wmlFactory.createR();
		r3.getContent().add(createTextElement(" "+text, "preserve") ); 
		p.getContent().add(r3);
		
		return p;
	}


	/**
	 * Creates a new CTBookmark base element.
	 * 
	 * @param id the Bookmark id (must be unique)
	 * @param name the Bookmark name
	 * @return the new bookmark base element
	 */
	public static JAXBElement<CTBookmark> createBookmarkStart(Long id, String name) {

		CTBookmark bookmark = wmlFactory.createCTBookmark(); 
		// Start and end are paired by an equal id. A null id throws NullPointerException when
		// unboxed.
		bookmark.setId(BigInteger.valueOf(id)); 
		bookmark.setName(name);

		JAXBElement<CTBookmark> bookmarkStart = wmlFactory.createBodyBookmarkStart(bookmark);
		
		return bookmarkStart;
	}

	/**
	 * Creates a new bookmark end element.
	 * 
	 * @param id the Bookmark id (must be unique)
	 * @return the new bookmark end element
	 */
	public static JAXBElement<CTMarkupRange> createBookmarkEnd(Long id) {

		CTMarkupRange markupRange = wmlFactory.createCTMarkupRange(); 
		markupRange.setId(BigInteger.valueOf(id)); 

		JAXBElement<org.docx4j.wml.CTMarkupRange> bookmarkEnd = wmlFactory.createBodyBookmarkEnd(markupRange);
		
		return bookmarkEnd;
	}
	
	
	/**
	 * Creates a new table 
	 * 
	 * @param numColumns the number of columns (at least one)
	 * @param numRows the number of rows 
	 * @param style the Style to use
	 * @param writableWidthTwips the available width
	 * @return the new table
	 */
	public static Tbl createTable(int numColumns, int numRows, String style, int writableWidthTwips) {
		// Create table
		
		if (numColumns < 1)
			throw new IllegalArgumentException("The argument 'numColumns' is less than 1");

		// Integer division drops the remainder. Example: 9000 twips over 7 columns give 1285 per
		// cell, 5 twips short of the full width.
		int cellWidthTwips = writableWidthTwips / numColumns;
		
		Tbl tbl = TblFactory.createTable(numRows, numColumns, cellWidthTwips);
		
		Jc jc = wmlFactory.createJc();
		jc.setVal(JcEnumeration.CENTER);
		tbl.getTblPr().setJc(jc);
		
		// A null style leaves the table style as TblFactory created it.
		if (style != null)
			tbl.getTblPr().getTblStyle().setVal(style);
		
		return tbl;
	}

	
	/**
	 * Creates and adds a cross reference to the given element container.
	 * 
	 * Use this method to create an element reference to an existing object within a document.
	 * The latter should contain an element which is bookmarked as <code>referenceName</code>.
	 * 
	 * @param container the container to store the newly created reference (e.g. a paragraph)
	 * @param prefix prefix of the cross reference (leaves can be used to store Strings like <i>"See"</i>, <i>"Figure"</i>, ...)
	 * @param referenceItem  this part of the reference is reserved for visible text e.g. <i>14.1 Fingerprints</i> or <i>Fingerprints</i>
	 * @param referenceName  the bookmark name of the element to reference to
	 * @param referenceType this is the type of the item used for referencing e.g. <i>REF</i>
	 * @param options further options used to forma the reference, suited options are e.g. <i>\h</i> (makes the containers as a hyper link) 
	 * and <i>\r</i> (only show the items number without the type e.g. <i>14.1</i> instead of <i>Figure 14.1</i>)
	 */
	public static void createReference(List<Object> container, String prefix, String referenceItem, String referenceName, String referenceType, String options) {

		if (options == null)
			options = "";
		
		// These runs form a complex field and must stay in this order: begin, instruction,
		// separate, result, end. Word rebuilds everything between separate and end when it updates
		// the field.
		R r = wmlFactory.createR();
		
		FldChar fldChar = wmlFactory.createFldChar();
		fldChar.setFldCharType(STFldCharType.BEGIN);
		r.getContent().add( fldChar);
		container.add(r);

		StringBuilder sb = new StringBuilder();
		sb.append(referenceType);
		sb.append(" ");
		sb.append(referenceName);
		sb.append(" ");
		sb.append(options);

		String ref = sb.toString();
		// Trimming drops the trailing space left when options is empty. Example: type "REF", name
		// "fig1" and options "\h" give "REF fig1 \h".
		ref = ref.trim();
		
		R r1 = wmlFactory.createR();
		
		JAXBElement<Text> instrText = wmlFactory.createRInstrText(createTextElement(ref, "preserve"));

		r1.getContent().add( instrText);
		container.add(r1);


		R r2 = wmlFactory.createR();
    	FldChar fldChar1 = wmlFactory.createFldChar();
    	fldChar1.setFldCharType(STFldCharType.SEPARATE);
  		r2.getContent().add(fldChar1);

  		container.add(r2);

  	
  		// The prefix sits inside the field result. It is shown until the field is updated and is
  		// then replaced by the computed text.
  		if(prefix != null) {
  	  		R r10 = wmlFactory.createR();
  	  		r10.getContent().add(createTextElement(prefix, "preserve"));
  	  		container.add(r10);
  		}
  		
  			// This is the cached result text; noProof keeps the spell checker off it.
  			R r3 = wmlFactory.createR();
      		RPr rPr = wmlFactory.createRPr();
      		BooleanDefaultTrue bool = new BooleanDefaultTrue();
  			rPr.setNoProof(bool);
  		
      		r3.getContent().add(rPr);
      		r3.getContent().add(createTextElement(referenceItem));

  		container.add(r3);
  		
  		R r4 = wmlFactory.createR();
  		FldChar fldChar2 = wmlFactory.createFldChar();
  	    fldChar2.setFldCharType(STFldCharType.END);
 		r4.getContent().add(fldChar2);
		container.add(r4);
	}

	

	/**
	 * Adds an empty text paragraph to the cell if the cell has no content.
	 * 
	 * @param cell
	 */
	public static void addEmptyCellContentIfNecessary(Tc cell) {
		// Word expects every cell to contain at least one paragraph.
		if (cell.getContent().isEmpty())
			cell.getContent().add(createText(""));
	}
	
	public static Tc getTableCell(Tbl table, int column, int row) {
		// row is a plain index into the table content. The table must hold only rows and each row
		// only cells, or the casts throw ClassCastException.
		Tr tableRow = (Tr) table.getContent().get(row);
		
		int columnFound = 0;
		for (int c = 0; c < tableRow.getContent().size(); c++) {
			Tc tableCell = (Tc) tableRow.getContent().get(c);
			int colSpan = getColumnSpanForCell(tableCell);
			int columnMax = columnFound + colSpan - 1;
			
			if (column > columnMax) {
				columnFound = columnMax + 1;
				continue;
			}
			
			return tableCell;
		}
	
		Tc tableCell = (Tc) tableRow.getContent().get(columnFound);
		return tableCell;
	}
	
	
	public static void setTableCellVerticalAllignment(Tbl table, int column, int row, STVerticalJc allignment) {
		Tc aCell = getTableCell(table, column, row);
		setTableCellVerticalAllignment(aCell, allignment);
	}

	public static void setTableCellVerticalAllignment(Tc aCell, STVerticalJc allignment) {

		if (aCell.getTcPr() == null)
			aCell.setTcPr(wmlFactory.createTcPr());

		if (aCell.getTcPr().getVAlign() == null)
			aCell.getTcPr().setVAlign(wmlFactory.createCTVerticalJc());		
		
		aCell.getTcPr().getVAlign().setVal(allignment);
	}

	public static void fillTableCellWithText(Tbl table, int column, int row, String str) {
		Tc aCell = getTableCell(table, column, row);
		// Existing content of the cell is dropped before the new paragraph is added.
		aCell.getContent().clear();
		aCell.getContent().add(createText(str));		
	}
	
	public static void fillTableCellWithText(Tbl table, int column, int row, String str, JcEnumeration allignmentH) {
		Tc aCell = getTableCell(table, column, row);
		aCell.getContent().clear();
		aCell.getContent().add(createAllignedText(str, allignmentH));		
	}
	
	public static void fillTableCellWithText(Tbl table, int column, int row, String str, JcEnumeration allignmentH, STVerticalJc allignmentV) {
		Tc aCell = getTableCell(table, column, row);
		setTableCellVerticalAllignment(aCell, allignmentV);
		aCell.getContent().clear();
		aCell.getContent().add(createAllignedText(str, allignmentH));		
	}

	
	public static void fillTableCellWithText(Tc aCell, String str) {
		aCell.getContent().clear();
		aCell.getContent().add(createText(str));		
	}
	
	
	public static void fillTableCellWithText(Tc aCell, String str, JcEnumeration allignmentH) {
		aCell.getContent().clear();
		aCell.getContent().add(createAllignedText(str, allignmentH));		
	}

	public static void fillTableCellWithText(Tc aCell, String str, JcEnumeration allignmentH, STVerticalJc allignmentV) {
		aCell.getContent().clear();
		aCell.getContent().add(createAllignedText(str, allignmentH));
		setTableCellVerticalAllignment(aCell, allignmentV);
	}
	

	public static void fillTableCellWithContent(Tbl table, int column, int row, Object content) {
		Tc aCell = getTableCell(table, column, row);
		aCell.getContent().clear();
		aCell.getContent().add(content);		
	}
	
	public static void fillTableCellWithContent(Tc aCell, Object content) {
		aCell.getContent().clear();
		aCell.getContent().add(content);		
	}

	public static void fillTableCellWithContents(Tbl table, int column, int row, List<Object> contents) {
		Tc aCell = getTableCell(table, column, row);
		aCell.getContent().clear();
		aCell.getContent().addAll(contents);		
	}
	
	public static void fillTableCellWithContents(Tc aCell, List<Object> contents) {
		aCell.getContent().clear();
		aCell.getContent().addAll(contents);		
	}


	public static int getTableCellWidth(Tc tableCell) {
		return tableCell.getTcPr().getTcW().getW().intValue();
	}
	
	public static int getColumnSpanForCell(Tc tableCell) {
		if (tableCell.getTcPr() == null)
			return 1;
		
		TcPrInner.GridSpan gridSpan = tableCell.getTcPr().getGridSpan();
		if (gridSpan == null)
			return 1;
		
		if (gridSpan.getVal() == null)
			return 1;

		return gridSpan.getVal().intValue();
	}
	
	public static void setColumnSpan(Tbl table, int column, int row, int columnSpan) {
		// A span of one or less leaves the row unchanged.
		if (columnSpan <= 1)
			return;
		
		Tc tableCell = getTableCell(table, column, row);
		Tr tableRow = (Tr) table.getContent().get(row);

		TcPr tcPr = tableCell.getTcPr();
		
		// Widths are summed before any cell is removed, while the spanned cells can still be
		// looked up. Example: three cells of 2250 twips become one cell of 6750 with gridSpan 3.
		// Every spanned cell needs a TcPr with a width, or getTableCellWidth throws
		// NullPointerException.
		int totalCellWidth = 0;
		for (int s = 0; s < columnSpan; s++) {
			Tc curTableCell = getTableCell(table, column + s, row);
			totalCellWidth += getTableCellWidth(curTableCell);
		}

		// Remove all cells that are spanned, recalculate the width of the cell and adapt the corresponding property-object 
		for (int c = column + columnSpan - 1; c > column; c--) {
			tableRow.getContent().remove(c);
		}

		tcPr.getTcW().setW( new BigInteger(Integer.toString(totalCellWidth)) );
		

		TcPrInner.GridSpan gridSpan = wmlFactory.createTcPrInnerGridSpan();
		gridSpan.setVal(new BigInteger(Integer.toString( columnSpan )));
		tcPr.setGridSpan(gridSpan);
	}


	public static void setRowSpan(Tbl table, int column, int row, int rowSpan) {
		// A span of one or less changes nothing.
		if (rowSpan <= 1)
			return;
		
		
		// The first cell gets vMerge "restart". The cells below get a vMerge without a value,
		// which WordprocessingML reads as continuing the merge. Every cell in the range must
		// already have a TcPr.
		for (int r = row; r < row + rowSpan; r++) {
			boolean first = (r == row); 

			Tc tableCell = getTableCell(table, column, r);

			TcPr tcPr = tableCell.getTcPr();
			
			TcPrInner.VMerge vMerge = wmlFactory.createTcPrInnerVMerge();
			tcPr.setVMerge(vMerge);
			if (first) {
				vMerge.setVal("restart");

				continue;
			}
		}
	}

	public static void setColumnWidth(Tbl table, int column, int width) {

		// The grid column and each row's cell width are set to the same value so they agree. The
		// column is used as a plain cell index in every row, without regard to spans. Each row
		// needs a cell there with a TcPr and a width.
		BigInteger w = new BigInteger(Integer.toString(width));

		((TblGridCol) table.getTblGrid().getGridCol().get(column)).setW(w);

		for (Object r : table.getContent()) {
			Tr tr = (Tr) r;
			Tc cell = (Tc) tr.getContent().get(column);
			
			cell.getTcPr().getTcW().setW(w);
		}
	}
	
	
	/**
	 * Creates a new list section base element for use with a list level.
	 * 
	 * @param text the list text
	 * @param style the text style
	 * @param aOutlineLevel the list level (0 based)
	 * @param aList the list reference for certain numbering scheme
	 */
	public static P createListElementWithText(String text, String style, int aOutlineLevel, String aList) {
		// create Paragraph
		P p = createListElement(aOutlineLevel, style, aList);
		p.getContent().add(createTextInR(text));
		
		return p;
	}

	/**
	 * Creates a new list section base element for use with a list level.
	 * 
	 * @param outlineLevel the list level (0 based)
	 * @param style the text style
	 * @param aList the list reference for certain numbering scheme
	 */
	public static P createListElement(int outlineLevel, String style, String aList) {
		// create Paragraph
		P p = wmlFactory.createP();
		
		// list pStyle
		PPr ppr = wmlFactory.createPPr();
		
		ppr.setPStyle(WordDocument.createPStyle(style));
		
		// setup outline level. 
		PPrBase.NumPr numPr = wmlFactory.createPPrBaseNumPr();
		ppr.setNumPr(numPr);
		
		// setup level
		PPrBase.NumPr.Ilvl ilvl = wmlFactory.createPPrBaseNumPrIlvl();
		ilvl.setVal(new BigInteger(Integer.toString(outlineLevel)));
		// setup list reference
		PPrBase.NumPr.NumId numId = wmlFactory.createPPrBaseNumPrNumId();
		// aList must be a decimal string naming a numId added by one of the add...Numbering
		// methods; any other text throws NumberFormatException.
		numId.setVal(new BigInteger(aList));
		
		numPr.setIlvl(  ilvl );
		numPr.setNumId( numId );
		
		p.setPPr(ppr);
		
		return p;
	}

	public static void setListItemIndention(P aListParagraph, int aLeftInTwips, int aHangingInTwips) {
		
		//indention
		PPrBase.Ind ind = wmlFactory.createPPrBaseInd();
	
		ind.setLeft(BigInteger.valueOf(aLeftInTwips));
		ind.setHanging(BigInteger.valueOf(aHangingInTwips));
		
		// Any earlier indent is replaced entirely. The paragraph must already have paragraph
		// properties, as createListElement provides.
		aListParagraph.getPPr().setInd( ind);	
	}


	/**
	 * Creates a new image paragraph element
	 * 
	 * @param fileName the file name
	 * @param aBase the document
	 * @return the new image paragraph element
	 * @throws Exception
	 */
	public static P createImage(String fileName, WordprocessingMLPackage aBase) throws Exception {
		
		BinaryPartAbstractImage imagePart;
		// The image part is added to aBase, so the returned paragraph only works inside that same
		// package.
		imagePart = BinaryPartAbstractImage.createImagePart(aBase, new File(fileName));
		Inline inline = imagePart.createImageInline( null, null, 0, 1, false);


		P p = wmlFactory.createP();
		PPr pPr = wmlFactory.createPPr();
		Jc jc = wmlFactory.createJc();
		jc.setVal(JcEnumeration.CENTER);
		// keepNext keeps the image on the same page as the following paragraph, such as a caption.
		pPr.setKeepNext(new BooleanDefaultTrue());
		pPr.setJc(jc);
		p.getContent().add(pPr);


		R run = wmlFactory.createR();
		p.getContent().add(run);		

		Drawing drawing = wmlFactory.createDrawing();
		run.getContent().add( drawing);		

		drawing.getAnchorOrInline().add( inline);
		
		return p;
	}
	
	
	public static void setParagraphAllignment(P paragraph, JcEnumeration allignment) {
		// Paragraph properties and justification are created only if missing, so existing settings
		// are kept.
		if (paragraph.getPPr() == null)
			paragraph.setPPr(wmlFactory.createPPr());
		if (paragraph.getPPr().getJc() == null)
			paragraph.getPPr().setJc(wmlFactory.createJc());
		
		paragraph.getPPr().getJc().setVal(allignment);
	}


	/**
	 * One level is built per entry of levelInfo. Entries must be Strings, used as level text, or
	 * BulletInfo, a character plus its font; anything else throws ClassCastException.
	 */
	public static Numbering.AbstractNum createAbstractNum(int id, NumberFormat numberFormat, List<? extends Object> levelInfo, boolean useSymbol) {

		Numbering.AbstractNum abstractNum = wmlFactory.createNumberingAbstractNum();
		
		abstractNum.setAbstractNumId(BigInteger.valueOf(id));
		
		abstractNum.setMultiLevelType(new Numbering.AbstractNum.MultiLevelType());
		abstractNum.getMultiLevelType().setVal("hybridMultilevel");
		
		final int BASE_TPLC = 1000;
		for (int t = 0; t < levelInfo.size(); t++) {
			Object info = levelInfo.get(t);
			
			String levelText = "";
			if (info instanceof String) {
				levelText = (String) info;
			} else {
				levelText = ((BulletInfo) info).getCharacter();
			}

			Lvl lvl = wmlFactory.createLvl();
			lvl.setIlvl(BigInteger.valueOf(t));
			// tplc is derived from the id and the level. Example: id 3 at level 2 gives 3 * 1000 +
			// 2 * 2 = "3004". Ids above about 2.1 million overflow int.
			lvl.setTplc(Integer.toString(id * BASE_TPLC + t * 2));
			
			lvl.setStart(wmlFactory.createLvlStart());
			lvl.getStart().setVal(BigInteger.valueOf(1));
			
			lvl.setNumFmt(wmlFactory.createNumFmt());
			lvl.getNumFmt().setVal(numberFormat);
			
			lvl.setLvlText(wmlFactory.createLvlLvlText());
			lvl.getLvlText().setVal(levelText);

			
			lvl.setLvlJc(wmlFactory.createJc());
			lvl.getLvlJc().setVal(JcEnumeration.LEFT);
			
			
			lvl.setPPr(wmlFactory.createPPr());
			lvl.getPPr().setInd(wmlFactory.createPPrBaseInd());
			// Every level gets the same indent: 720 twips left with a 360 twip hanging indent, so
			// the marker starts at 360.
			lvl.getPPr().getInd().setHanging(BigInteger.valueOf(360));
			lvl.getPPr().getInd().setLeft(BigInteger.valueOf(720));

			// The bullet's font is set as the ascii and hAnsi font, so its character is drawn in
			// that font.
			if (info instanceof BulletInfo) {
				BulletInfo bulletInfo = (BulletInfo) info;
				lvl.setRPr(wmlFactory.createRPr());
				lvl.getRPr().setRFonts(wmlFactory.createRFonts());
				lvl.getRPr().getRFonts().setHint(STHint.DEFAULT);
				lvl.getRPr().getRFonts().setHAnsi(bulletInfo.getFont());
				lvl.getRPr().getRFonts().setAscii(bulletInfo.getFont());
			}
			
			abstractNum.getLvl().add(lvl);
		}
		
		return abstractNum;
	}

	private static Numbering.Num createNum(int id) {
		Numbering.Num num = wmlFactory.createNumberingNum();
		// numId and abstractNumId share one value, so an id must not be in use by either the nums
		// or the abstract nums of the document.
		num.setNumId(BigInteger.valueOf(id));
		
		num.setAbstractNumId(wmlFactory.createNumberingNumAbstractNumId());
		num.getAbstractNumId().setVal(BigInteger.valueOf(id));
		
		return num;
	}

	public static void addAlphabeticNumbering(WordprocessingMLPackage mlPackage, int id) {
		// The package must already have a numbering definitions part. The id passed here is the
		// one createListElement later expects as its list string.
		NumberingDefinitionsPart numberingDefinitionPart = mlPackage.getMainDocumentPart().getNumberingDefinitionsPart();
		((Numbering) numberingDefinitionPart.getJaxbElement()).getAbstractNum().add(createAbstractNum(id, NumberFormat.LOWER_LETTER, DEFAULT_ALPHABETIC_TEXTS, false));
		((Numbering) numberingDefinitionPart.getJaxbElement()).getNum().add(createNum(id));
	}

	public static void addDecimalNumbering(WordprocessingMLPackage mlPackage, int ingegerId) {
		NumberingDefinitionsPart numberingDefinitionPart = mlPackage.getMainDocumentPart().getNumberingDefinitionsPart();
		((Numbering) numberingDefinitionPart.getJaxbElement()).getAbstractNum().add(createAbstractNum(ingegerId, NumberFormat.DECIMAL, DEFAULT_NUMBERED_TEXTS, false));
		((Numbering) numberingDefinitionPart.getJaxbElement()).getNum().add(createNum(ingegerId));
	}

	public static void addBulletedNumbering(WordprocessingMLPackage mlPackage, int integerId, List<BulletInfo> bullets, boolean symbolFont) {
		NumberingDefinitionsPart numberingDefinitionPart = mlPackage.getMainDocumentPart().getNumberingDefinitionsPart();
		((Numbering) numberingDefinitionPart.getJaxbElement()).getAbstractNum().add(createAbstractNum(integerId, NumberFormat.BULLET, bullets, symbolFont));
		((Numbering) numberingDefinitionPart.getJaxbElement()).getNum().add(createNum(integerId));
	}

}
