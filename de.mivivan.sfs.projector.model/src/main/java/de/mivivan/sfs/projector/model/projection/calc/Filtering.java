package de.mivivan.sfs.projector.model.projection.calc;

import de.mivivan.sfs.projector.model.projection.Filter;
import de.mivivan.sfs.projector.model.projection.FilterKind;
import de.mivivan.sfs.projector.model.projection.ModelProjection;
import de.mivivan.sfs.projector.model.projection.ProjectionFactory;
import de.mivivan.sfs.projector.model.projection.impl.ProjectionFactoryImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.PatternSyntaxException;

import org.eclipse.emf.ecore.EClass;

public class Filtering {
	
	/**
	 * current global filters
	 */
	public static List<Filter> currentFilters = new LinkedList<Filter>();
	
	/**
	 * last imported Filter file
	 */
	static String sLastFileName = "Preferences";
	
	/**
	 * factory, to create all objects needed
	 */
	private static ProjectionFactory factory = new ProjectionFactoryImpl();
	
	
	/**
	 * adds all current filters to the MP (if not already defined!) 
	 * @param mp
	 */
	public static void addFilters(ModelProjection mp){
		// Passing currentFilters itself is fine: contains() holds for every element, so the list
		// is not changed while it is iterated.
		addFilters(mp, currentFilters);
	}
	
	/**
	 * adds the given filters to the current filters and to the MP (if not already defined!) 
	 * @param mp
	 * @param lNewFilters filters to be added
	 */
	public static void addFilters(ModelProjection mp,  List<Filter> lNewFilters){
		// A filter counts as present in the MP when one there has the same name, whatever its
		// patterns or kind.
		for(Filter f : lNewFilters){
			//if not present, add to list
			if(!currentFilters.contains(f))
				currentFilters.add(f);
			//check, if item already local
			boolean found = false;
			if(mp.getFilterGroup() != null)
				for(Filter fMP : mp.getFilterGroup().getFilters()) 
					if(fMP.getName().equals(f.getName()))
						found = true;
			if(!found){
				// The MP gets a new Filter object holding copies of the non-null attributes, not
				// the same object that sits in currentFilters.
				Filter fIns = factory.createFilter();
				if(f.getName()!= null)fIns.setName(f.getName());
				if(f.getFilterKind()!= null)fIns.setFilterKind(f.getFilterKind());
				if(f.getPackagePattern()!= null)fIns.setPackagePattern(f.getPackagePattern());
				if(f.getClassPattern()!= null)fIns.setClassPattern(f.getClassPattern());
				if(f.getPropertyPattern()!= null)fIns.setPropertyPattern(f.getPropertyPattern());
				if(f.getValuePattern()!= null)fIns.setValuePattern(f.getValuePattern());
				if(f.getComment()!= null)fIns.setComment(f.getComment());
				//Ensure having FilterGroup
				if(mp.getFilterGroup() == null)
					mp.setFilterGroup(factory.createFilterGroup());
				mp.getFilterGroup().getFilters().add(fIns);
			}
		}
		//add filter group name
		if(!sLastFileName.equals("") && mp.getFilterGroup() != null){
			String sName = mp.getFilterGroup().getName();
			if(sName == null) sName = "";
			if(sName.indexOf(sLastFileName) < 0){
				if(!sName.equals("")) sName += ", ";
				sName += sLastFileName;
			}
			mp.getFilterGroup().setName(sName);
		}
	}
	
	/**
	 * new line separator
	 */
	private final static String NL = System.getProperty("line.separator");
	
	/**
	 * filter separator character
	 */
	final static String FilterSepChar = ";";

	
	/**
	 * imports the filters, terms and properties from a text file
	 * @param path file to be imported - in simple property file with ';' as prop separator char
	 * @return amount of imported entries
	 * @throws Exception error
	 */
	public static int loadFiltersFromFile(String path) throws Exception {

		int anzFilters = 0;
		//remember last name
		sLastFileName = path;
		// Only the part after the last separator is kept, as the label addFilters writes into the
		// group name.
		if(sLastFileName.indexOf(File.separator) >= 0)
			sLastFileName = sLastFileName.substring(sLastFileName.lastIndexOf(File.separator)+1);
		//read file
		String content = getFileContent(new File(path));
		// Lines are split on the platform line separator only. Trimming drops blank lines and the
		// rest of a two-character separator, since only one character is skipped.
		while(!content.equals("")){
			//get next line
			String sLine;
			if(content.indexOf(NL) >= 0){
				sLine = content.substring(0, content.indexOf(NL)).trim();
				content = content.substring(content.indexOf(NL) + 1).trim();
			}
			else{
				sLine = content.trim();
				content = "";
			}
			if(sLine.startsWith("#")){
				System.out.println("igonring comment line "+sLine);
			}
			else{
				String sLineOrig = sLine;
				//check if filter
				if(sLine.matches(".*;.*;.*;.*;.*;.*;.*")){
					Filter fLine = fromString(sLine);
					// Unlike addFilters, no duplicate check happens here, so loading the same file
					// twice adds its filters twice.
					currentFilters.add(fLine);
					anzFilters++;
				}
				else if(sLine.matches(".*;.*;.*;.*;.*;.*")){
					System.out.println("parsing new filter from "+sLine);
					try{
						String sName = sLine.substring(0, sLine.indexOf(FilterSepChar)).trim();
						sLine = sLine.substring(sLine.indexOf(FilterSepChar) + FilterSepChar.length()).trim();
						String sPackP = sLine.substring(0, sLine.indexOf(FilterSepChar)).trim();
						sLine = sLine.substring(sLine.indexOf(FilterSepChar) + FilterSepChar.length()).trim();
						String sClassP = sLine.substring(0, sLine.indexOf(FilterSepChar)).trim();
						sLine = sLine.substring(sLine.indexOf(FilterSepChar) + FilterSepChar.length()).trim();
						String sPropP = sLine.substring(0, sLine.indexOf(FilterSepChar)).trim();
						sLine = sLine.substring(sLine.indexOf(FilterSepChar) + FilterSepChar.length()).trim();
						String sComment = "";
						String sValueP = "";
						if(sLine.indexOf(FilterSepChar) >= 0){
							sValueP = sLine.substring(0, sLine.indexOf(FilterSepChar)).trim();
							sComment = sLine.substring(sLine.indexOf(FilterSepChar) + FilterSepChar.length()).trim();
						}
						else{
							sValueP = sLine;
						}
						
						
						Filter fLine = factory.createFilter();
						fLine.setFilterKind(FilterKind.ALL_ELEMENTS);
						fLine.setName(sName);
						fLine.setPackagePattern(sPackP);
						fLine.setClassPattern(sClassP);
						fLine.setPropertyPattern(sPropP);
						fLine.setValuePattern(sValueP);
						
						if(!sComment.equals(""))
							fLine.setComment(sComment);
						
						currentFilters.add(fLine);
						anzFilters++;
					}
					catch(Exception e){
						e.printStackTrace();
						throw new Exception("Malformed filter:" + sLineOrig+":"+e.getMessage() + " Filters have to be  in the form: <Name>"+ FilterSepChar + "<ClassPattern>"+ FilterSepChar + "<PropertyPattern>"+ FilterSepChar + "<ValuePattern>"+ FilterSepChar + "<Comment>");
					}
				}
				else if(sLine.matches(".*;.*;.*;.*;.*")){
					System.out.println("parsing old filter from "+sLine);
					try{
						String sName = sLine.substring(0, sLine.indexOf(FilterSepChar)).trim();
						sLine = sLine.substring(sLine.indexOf(FilterSepChar) + FilterSepChar.length()).trim();
						String sClassP = sLine.substring(0, sLine.indexOf(FilterSepChar)).trim();
						sLine = sLine.substring(sLine.indexOf(FilterSepChar) + FilterSepChar.length()).trim();
						String sPropP = sLine.substring(0, sLine.indexOf(FilterSepChar)).trim();
						sLine = sLine.substring(sLine.indexOf(FilterSepChar) + FilterSepChar.length()).trim();
						String sComment = "";
						String sValueP = "";
						if(sLine.indexOf(FilterSepChar) > 0){
							sValueP = sLine.substring(0, sLine.indexOf(FilterSepChar)).trim();
							sComment = sLine.substring(sLine.indexOf(FilterSepChar) + FilterSepChar.length()).trim();
						}
						else{
							sValueP = sLine;
						}

						Filter fLine = factory.createFilter();
						fLine.setFilterKind(FilterKind.ALL_ELEMENTS);
						fLine.setName(sName);
						fLine.setPackagePattern(".*");
						fLine.setClassPattern(sClassP);
						fLine.setPropertyPattern(sPropP);
						fLine.setValuePattern(sValueP);
						
						if(!sComment.equals(""))
							fLine.setComment(sComment);
						
						currentFilters.add(fLine);
						anzFilters++;
					}
					catch(Exception e){
						e.printStackTrace();
						throw new Exception("Malformed filter:" + sLineOrig+":"+e.getMessage() + " Filters have to be  in the form: <Name>"+ FilterSepChar + "<ClassPattern>"+ FilterSepChar + "<PropertyPattern>"+ FilterSepChar + "<ValuePattern>"+ FilterSepChar + "<Comment>");
					}
				}
				//check if fuzzyterm
				else if(sLine.matches(".*;.*;.*\\[.*\\].*")){
					Terms.currentUserDefTerms.add(Terms.parsePropertyFromString(sLine));
					anzFilters++;
				}
				else if(sLine.matches(".*;.*")){
					Properties.currentUserDefProperties.add(Properties.parsePropertyFromString(sLine));
					anzFilters++;
				}
				else
					System.out.println("igonring undefined line " + sLine);
			}
		}
		// The count covers filters, fuzzy terms and properties together.
		return anzFilters;
	}
	
	public static Filter fromString(final String sLineLong) throws Exception{

		String sLine = sLineLong;
		String sLineOrig = sLineLong;
		//check if filter line
		try{
			String sName = sLine.substring(0, sLine.indexOf(FilterSepChar)).trim();
			sLine = sLine.substring(sLine.indexOf(FilterSepChar) + FilterSepChar.length()).trim();
			String sKind = sLine.substring(0, sLine.indexOf(FilterSepChar)).trim();
			sLine = sLine.substring(sLine.indexOf(FilterSepChar) + FilterSepChar.length()).trim();
			String sPackP = sLine.substring(0, sLine.indexOf(FilterSepChar)).trim();
			sLine = sLine.substring(sLine.indexOf(FilterSepChar) + FilterSepChar.length()).trim();
			String sClassP = sLine.substring(0, sLine.indexOf(FilterSepChar)).trim();
			sLine = sLine.substring(sLine.indexOf(FilterSepChar) + FilterSepChar.length()).trim();
			String sPropP = sLine.substring(0, sLine.indexOf(FilterSepChar)).trim();
			sLine = sLine.substring(sLine.indexOf(FilterSepChar) + FilterSepChar.length()).trim();
			String sComment = "";
			String sValueP = "";
			if(sLine.indexOf(FilterSepChar) >= 0){
				sValueP = sLine.substring(0, sLine.indexOf(FilterSepChar)).trim();
				sComment = sLine.substring(sLine.indexOf(FilterSepChar) + FilterSepChar.length()).trim();
			}
			else{
				sValueP = sLine;
			}

			Filter fLine = factory.createFilter();
			String sAll = "";
			boolean foundFilter = false;
			for(FilterKind fk : FilterKind.values()){
				// The kind is compared case-insensitively against getName(). On failure, the
				// message lists every supported name.
				if(sKind.trim().equalsIgnoreCase(fk.getName())){
					fLine.setFilterKind(fk);
					foundFilter = true;
				}
				if(!sAll.equals("")) sAll += ",";
				sAll += fk.getName();
			}
			if(!foundFilter)
				throw new Exception("Invalid Filter Kind:" +sKind+"! Only supported: "+sAll);
			
			fLine.setName(sName);
			fLine.setPackagePattern(sPackP);
			fLine.setClassPattern(sClassP);
			fLine.setPropertyPattern(sPropP);
			fLine.setValuePattern(sValueP);
			if(!sComment.equals(""))
				fLine.setComment(sComment);
			return fLine;
		}
		catch(Exception e){
			e.printStackTrace();
			throw new Exception("Malformed filter:" + sLineOrig+":"+e.getMessage() + " Filters have to be  in the form: <Name>"+ FilterSepChar + "<ClassPattern>"+ FilterSepChar + "<PropertyPattern>"+ FilterSepChar + "<PropertyPattern>"+ FilterSepChar + "<ValuePattern>"+ FilterSepChar + "<Comment>");
		}

	}
	
	
	
	/**
	 * Reads with the platform default charset. Any I/O failure is rethrown unchecked.
	 */
	public static String getFileContent(final File pattern){
		try{
			FileReader fileReader = new FileReader(pattern);
			BufferedReader in = new BufferedReader(fileReader);
			StringBuilder content = new StringBuilder();
			int c;
			while((c = in.read()) >= 0){
				content.append((char) c);
			}
			/* close the input channel */
			in.close();
			fileReader.close();
			String res = content.toString();
			return res;
		}
		catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Writes the seven fields in the same order fromString reads them. A null pattern or comment
	 * becomes an empty field.
	 */
	public static String toString(final Filter f)	{
		String result = "";
		result += f.getName() + FilterSepChar;
		// Uses the enum constant name(), while fromString compares against getName().
		result += f.getFilterKind().name() + FilterSepChar;
		if(f.getPackagePattern()!= null) result += f.getPackagePattern();
		result += FilterSepChar;
		if(f.getClassPattern()!= null) result += f.getClassPattern();
		result += FilterSepChar;
		if(f.getPropertyPattern()!= null) result += f.getPropertyPattern();
		result += FilterSepChar;
		if(f.getValuePattern()!= null) result += f.getValuePattern();
		result += FilterSepChar;
		if(f.getComment()!= null) result += f.getComment();
		
		
		
		return result;
	}
	

	/**
	 * tells, if a feature is covered by a user defined filter (ignore pattern)
	 * @param sPack package name
	 * @param eClass class
	 * @param sProp property 
	 * @param sValue value
	 * @param fk kind of filter 
	 * @return true if covered by one of the current filters 
	 */
	public static boolean isFiltered(final String sPack, final EClass eClass, final String sProp, final String sValue, final FilterKind fk) {
    	//check filters
		for(Filter f : currentFilters){
			// A matching POSITIVE filter wins over every excluding filter, whatever its position
			// in the list.
			if(f.getFilterKind() == FilterKind.POSITIVE &&
			   myMatch(sPack, f.getPackagePattern()) &&
			   myMatchClass(eClass, f.getClassPattern()) &&
			   myMatch(sProp, f.getPropertyPattern()) &&
			   myMatch(sValue, f.getValuePattern())
			){
				return false;
			}
		}
		for(Filter f : currentFilters){
			// A filter applies when its kind equals fk, when either side is ALL_ELEMENTS, or when
			// it is a MODEL filter and fk is ATTRIBUTE, RELATION or CONTAINMENT.
			if(((fk == f.getFilterKind()) || 
					(f.getFilterKind() == FilterKind.ALL_ELEMENTS) ||
					(fk == FilterKind.ALL_ELEMENTS) ||
					((f.getFilterKind() == FilterKind.MODEL) &&
					 ((fk == FilterKind.ATTRIBUTE) ||
					  (fk == FilterKind.RELATION) ||
					  (fk == FilterKind.CONTAINMENT) 
					 )
					)
				)
			   && 
				myMatch(sPack, f.getPackagePattern()) &&
				myMatchClass(eClass, f.getClassPattern()) &&
				myMatch(sProp, f.getPropertyPattern()) &&
				myMatch(sValue, f.getValuePattern())
			){
				return true;
			}
		}
		return false;
	}
	
	

	/**
	 * tries a match - if the pattern is .*, then true
	 * if the input is .* and the pattern is not, then false
	 * @param sProp input string
	 * @param sPattern pattern to be matched against
	 * @return true, if matched
	 */
	private static boolean myMatch(final String sProp, final String sPattern) {
		//pattern .* matches everything
		if(sPattern.equals(".*")) return true;
		//input = .* and pattern not .*
		if(sProp.equals(".*")) return false;
		//try match
		try{
			// An invalid regex counts as no match, so that filter is skipped instead of breaking
			// the check.
			boolean res = sProp.matches(sPattern);
			return res;
		}
		catch(PatternSyntaxException pne){
			pne.printStackTrace();
			System.err.println("could not match pattern: "+sProp+" against "+sPattern);
			return false;//silent error
		}
	}
	
	
	/**
	 * The class is accepted first through Properties.isInstanceOf. Otherwise the pattern is
	 * matched against the EClass name.
	 */
	private static boolean myMatchClass(final EClass e1, final String sPatt) {
		//if one of the type names match, then accept
		//check classes
		if(Properties.isInstanceOf(e1, sPatt)){
			return true;
		}
		//check full class
		String sClass = e1.getName();
		return myMatch(sClass, sPatt);
	}
	
	
	
	/**
	 * tells, if a whole class is covered by a user defined filter
	 * @param sPack package name
	 * @param eClass class
	 * @param fk kind of filter
	 * @return true if the class is covered by one of the current filters
	 */
	public static boolean isFilteredClass(final String sPack, final EClass eClass, 	final FilterKind fk) {
		
		//check filters
		for(Filter f : currentFilters){
			// Unlike isFiltered, there is a single pass, so the first matching filter in list
			// order decides. A POSITIVE filter placed after an excluding one does not win.
			if(f.getFilterKind() == FilterKind.POSITIVE &&
			   myMatch(sPack, f.getPackagePattern()) &&
			   myMatchClass(eClass, f.getClassPattern())
			)
				return false;
			else
				if((f.getFilterKind() == FilterKind.ALL_ELEMENTS || 	f.getFilterKind() == FilterKind.MODEL) &&
						myMatch(sPack, f.getPackagePattern()) &&
						myMatchClass(eClass, f.getClassPattern()) &&
 					(f.getPropertyPattern().equals(".*")) &&
 					(f.getValuePattern().equals(".*")))
					return true;
		}
		return false;
	
	}
	
	
	
}
