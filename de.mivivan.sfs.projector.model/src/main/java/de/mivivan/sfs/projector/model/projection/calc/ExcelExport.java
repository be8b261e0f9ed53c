/*
 * Turns a model projection into a table of string rows for spreadsheet output, and joins such
 * tables column-wise. createExcelStructure expands the projection through Calculator where needed
 * and groups each class's contents by a containment-context string from getContext. It expands
 * each group as a temporary class and emits rows with the group's counts. getContextPath and
 * getContext build that string from the EMF containment chain, optionally folding repeated
 * segments. mergeExcelStructures joins two sorted tables on their first four columns, which
 * appendExcelStructure uses to add one projection's counts as new columns.
 */
package de.mivivan.sfs.projector.model.projection.calc;

import de.mivivan.sfs.projector.model.projection.ModelClass;
import de.mivivan.sfs.projector.model.projection.ModelPackage;
import de.mivivan.sfs.projector.model.projection.ModelProjection;
import de.mivivan.sfs.projector.model.projection.ModelProperty;
import de.mivivan.sfs.projector.model.projection.ModelValue;
import de.mivivan.sfs.projector.model.projection.ProjectionFactory;
import de.mivivan.sfs.projector.model.projection.impl.ProjectionFactoryImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

public class ExcelExport {
	public static final String TABLE_MODEL_PROJECTION = "ModelProjection";
	public static final String HEADER_FEATURE = "Feature";
	public static final String HEADER_CONTEXT = "Context";
	public static final String HEADER_CLASS = "Class";
	public static final String HEADER_PACKAGE = "Package";
	
	/**
	 * EClass names at which getContextPath stops climbing; an object of such a type yields a
	 * one-element path. The array is public and mutable, and any change affects all later context
	 * calculations.
	 */
	public static String[] contextCalculationStop = new String[]{"ARPackage"};
	/**
	 * Enables the cycle folding in getContext for paths longer than four entries.
	 */
	public static boolean removeCyclesInContext = true;
	
	/**
	 * Creates the temporary per-context classes in createExcelStructure.
	 */
	public static ProjectionFactory factory = new ProjectionFactoryImpl();
	
	/**
	 * Creates the list of rows for Excel output
	 * @param mp the model projection to be written
	 * @param WITH_GLOBAL_VALUES whether global values are included
	 * @return map of named tables to write
	 */
	public static Map<String, List<List<String>>> createExcelStructure(ModelProjection mp, boolean WITH_GLOBAL_VALUES) {
		Map<String, List<List<String>>> result = new HashMap<String, List<List<String>>>();
		List<List<String>> lMP = new LinkedList<List<String>>();
		// Each level (projection, package, class) is expanded only while its child group is still
		// null, so groups that are already expanded are reused.
		if(mp.getPackageGroup() == null)
			Calculator.expandModelProjection(mp, false, WITH_GLOBAL_VALUES);
		for(ModelPackage mPack: mp.getPackageGroup().getModelPackages()){
			if(mPack.getClassGroup() == null)
				Calculator.expandModelPackage(mPack, false, null, WITH_GLOBAL_VALUES);
			String sPack = mPack.getName();
			for(ModelClass mc: mPack.getClassGroup().getModelClasses()){
				if(mc.getPropertyGroup() == null)
					Calculator.expandModelClass(mc, false, null, WITH_GLOBAL_VALUES);
				String sClass = mc.getName();
				Map<String, Set<EObject>> mContext = new HashMap<String, Set<EObject>>();
				// Contents must be a Set, and entries that are not EObjects are skipped. Objects
				// are bucketed by context string, so all objects whose chain reads "R=>c:A" share
				// one bucket.
				for(Object o: (Set<?>) mc.getContents()){
					if(o instanceof EObject){
						String sContext = getContext((EObject)o);
						Set<EObject> s;
						if(mContext.containsKey(sContext))
							s = mContext.get(sContext);
						else {
							s = new HashSet<EObject>();
							mContext.put(sContext, s);
						}
						s.add((EObject)o);
					}
				}
				for(String sC:mContext.keySet()){
					// A fresh class holding only this context's objects is expanded, so its
					// property values are counted within that context alone.
					ModelClass mcContext = factory.createModelClass();
					mcContext.setContents(mContext.get(sC)); 
					Calculator.expandModelClass(mcContext, false, null, WITH_GLOBAL_VALUES);
					boolean bFoundUDP = false;
					for(ModelProperty mProp: mcContext.getPropertyGroup().getModelProperties()){
						// Only properties with a user-defined property or term produce feature
						// rows: package, class, context, "name=value", count.
						if(mProp.getUserDefProperty() != null || mProp.getUserDefTerm() != null){
							for(ModelValue mv: mProp.getValueGroup().getModelValues()){
								List<String> lRow = new LinkedList<String>();
								lRow.add(sPack);
								lRow.add(sClass);
								lRow.add(sC);
								lRow.add(mProp.getName() + "=" + mv.getName());
								lRow.add("" + mv.getNumber());
								lMP.add(lRow);													
							}
						}
					}
					// Every context also gets a total row with an empty feature cell and the size
					// of its bucket as the count.
					List<String> lRow = new LinkedList<String>();
					lRow.add(sPack);
					lRow.add(sClass);
					lRow.add(sC);
					lRow.add("");
					lRow.add("" + mContext.get(sC).size());
					lMP.add(lRow);
				}
			}
		}
		// Rows are sorted before the header is inserted at index 0, so the header stays first and
		// the body has the order mergeExcelStructures relies on.
		Collections.sort(lMP, new Schema.StringListComparator());
		List<String> lTitle = new LinkedList<String>();
		lTitle.add(HEADER_PACKAGE);
		lTitle.add(HEADER_CLASS);
		lTitle.add(HEADER_CONTEXT);
		lTitle.add(HEADER_FEATURE);
		// The count column is labelled with the projection name, so merged tables carry one count
		// column per projection.
		lTitle.add("# in " + mp.getName());
		lMP.add(0, lTitle);
		result.put(TABLE_MODEL_PROJECTION, lMP);
		return result;
	}

	/**
	 * Returns the containment path from the root (or a stop class) down to the eObject
	 * @param eo object to determine the path for
	 * @return context path as a list of strings: "nameType", "nameRef", "nameType", ...
	 */
	public static List<String> getContextPath(EObject eo)
	{
		List<String> result = new LinkedList<String>();
		EClass ec = eo.eClass();
		String sResult = ec.getName();
		// A stop type ends the path even when the object has a container.
		for(String sStop: contextCalculationStop)
			if(sStop.equals(sResult)){
				result.add(sResult);
				return result;
			}
		if(eo.eContainer() != null)
		{
			EObject eCont = eo.eContainer();
			// Searches the container's containment references for the one holding eo and returns
			// the container's path, then the reference name, then eo's type. The path therefore
			// alternates type and reference and has odd length; B contained in A via r gives [A,
			// r, B].
			for(EObject eoSub:eCont.eClass().getEAllStructuralFeatures())
				if(eoSub instanceof EReference){
					EReference er = (EReference) eoSub;
					if(er.isContainment()){
						List<EObject> eoRefs = Calculator.evalReference(eCont, er);
						if(eoRefs.contains(eo)){
							result.addAll(getContextPath(eCont));
							result.add(er.getName());								
							result.add(sResult);
							return result;
						}							
					}
				}
		}
		// A root, or an object found under none of its container's containment references, ends
		// the path with just its type.
		result.add(sResult);
		return result;
	}
		
	private static List<String> getTypesFromPath(List<String> l){
		if(l.size() == 0) return new LinkedList<String>();
		if(l.size() == 1) return l;
		List<String> result = new LinkedList<String>();
		String sLast = l.remove(l.size() - 1);
		l.remove(l.size() - 1);
		result.addAll(getTypesFromPath(l));
		result.add(sLast);
		return result;
	}
		
	/**
	 * Returns the context of an element by purging the path
	 * removing cycles (until root reached)
	 * and concatenating pathes
	 * @param eo element to get the context for
	 * @return context as string, types followed by "=>" and references followed by ":"
	 */
	public static String getContext(EObject eo){
		List<String> lPath = getContextPath(eo);
		if(removeCyclesInContext && lPath.size() > 4){
			List<String> lShorten = new LinkedList<String>();
			int iCyclePos = -1; //pos to last path element of cycle i.e. match.pRel == shorten.pRel and match.pT == shorten.pT
			lShorten.add(lPath.get(0));
			// i steps over the (reference, type) pairs ending at index i-1. A pair is dropped when
			// the next later occurrence of its reference name is directly followed by the same
			// type. Traced on [R, c, A, c, A, c, A, x, B]: the pairs at i=3 and i=5 are dropped
			// and those at i=7 and i=9 are kept, giving [R, c, A, x, B].
			for(int i = 3;i <= lPath.size();i += 2){
				String pRel = lPath.get(i-2);
				String pT = lPath.get(i-1);
				if(i >= iCyclePos)
				{
					Integer iNextRel = lPath.subList(i,lPath.size()).indexOf(pRel);
					if(iNextRel >= 0){ 
						// indexOf is relative to the found reference, so iNextT equals i+1 exactly
						// when the type comes right after it; iCyclePos = i+1 then drops only the
						// current pair.
						Integer iNextT = i + lPath.subList(i + iNextRel,lPath.size()).indexOf(pT);
						if(iNextT == i+1)
							iCyclePos = iNextT;
					}
				}
				if(i > iCyclePos){
					lShorten.add(pRel);
					lShorten.add(pT);
				}
			}
			lPath = lShorten;
		}
		// Joins the path with "=>" after each type and ":" after each reference; [R, c, A, x, B]
		// becomes "R=>c:A=>x:B".
		String sResult = "";
		Iterator<String> it = lPath.iterator();
		boolean isType = true;
		while(it.hasNext()) {
		   sResult += it.next();
		   if(it.hasNext()){ 
			   if(isType)
				   sResult += "=>";
			   else
				   sResult += ":";
			   isType = !isType;
			}
		   
		} 
		return sResult;
	}
	
	/**
	 * Merge two row (table) structures into list of rows.
	 * Header (row 0) of s1 determine order of columns. 
	 * The first four columns are merged by alphabetical order (see Schema.StringListComparator)
	 * @param s1 ordered row structure 1 
	 * @param s2 ordered row structure 2
	 * @return merged row structure
	 */
	public static List<List<String>> mergeExcelStructures(List<List<String>> s1, List<List<String>> s2) {
		List<List<String>> result = new LinkedList<List<String>>();
		List<String> lResHeader = new LinkedList<String>();
		result.add(lResHeader);
		
		Iterator<List<String>> iter1 = s1.iterator();
		Iterator<List<String>> iter2 = s2.iterator();
		// Both tables need at least a header row, since next() on an empty table throws
		// NoSuchElementException.
		List<String> head1 = iter1.next();
		List<String> head2 = iter2.next();
		lResHeader.addAll(head1);
		List<Integer> lNew = new LinkedList<Integer>();
		// Value columns of s2, and header columns of s2 not found in s1, are appended after those of s1.
		int iCol = 0;
		for(String sHead:head2){
			// The first four columns of head2 are appended only when head1 lacks them. Headers [P,
			// C, X, F, # in A] and [P, C, X, F, # in B] give [P, C, X, F, # in A, # in B].
			if(iCol++ >= 4 || !head1.contains(sHead)){
				lResHeader.add(sHead);
				lNew.add(new Integer(lResHeader.size() - 1));
			}
		}
		
		// getNext returns null at the end of a table, and null marks an exhausted side in the loop
		// below.
		List<String> lRow1 = getNext(iter1);
		List<String> lRow2 = getNext(iter2);
		// This is a merge join, so both bodies must already be sorted by
		// Schema.StringListComparator. Each output row holds the four key cells, then
		// head1.size()-4 cells from s1, then head2.size()-4 cells from s2. Empty strings fill in
		// for a side that has no matching row.
		while(lRow1 != null || lRow2 != null){
			if(lRow1 == null){
				List<String> lRowNew = new LinkedList<String>();
				lRowNew.add(lRow2.get(0));
				lRowNew.add(lRow2.get(1));
				lRowNew.add(lRow2.get(2));
				lRowNew.add(lRow2.get(3));
				for(int i=4;i<head1.size();i++)
					lRowNew.add("");
				for(int i=4;i<head2.size();i++)
					lRowNew.add(lRow2.get(i));
				result.add(lRowNew);
				lRow2 = getNext(iter2);
				continue;
			}
			if(lRow2 == null){
				List<String> lRowNew = new LinkedList<String>();
				lRowNew.add(lRow1.get(0));
				lRowNew.add(lRow1.get(1));
				lRowNew.add(lRow1.get(2));
				lRowNew.add(lRow1.get(3));
				for(int i=4;i<head1.size();i++)
					lRowNew.add(lRow1.get(i));
				for(int i=4;i<head2.size();i++)
					lRowNew.add("");
				result.add(lRowNew);
				lRow1 = getNext(iter1);
				continue;				
			}
			// Rows with equal keys are combined; keys k with count 3 in s1 and 5 in s2 give [k, 3,
			// 5].
			if(equalsRow(lRow1,lRow2)){
				List<String> lRowNew = new LinkedList<String>();
				lRowNew.add(lRow1.get(0));
				lRowNew.add(lRow1.get(1));
				lRowNew.add(lRow1.get(2));
				lRowNew.add(lRow1.get(3));
				for(int i=4;i<head1.size();i++)
					lRowNew.add(lRow1.get(i));
				for(int i=4;i<head2.size();i++)
					lRowNew.add(lRow2.get(i));
				result.add(lRowNew);
				lRow1 = getNext(iter1);
				lRow2 = getNext(iter2);
				continue;								
			}
			// Otherwise the smaller row is emitted alone and only its side advances, which keeps
			// the output sorted.
			Integer iComp = new Schema.StringListComparator().compare(lRow1, lRow2);
			if(iComp > 0){
				List<String> lRowNew = new LinkedList<String>();
				lRowNew.add(lRow2.get(0));
				lRowNew.add(lRow2.get(1));
				lRowNew.add(lRow2.get(2));
				lRowNew.add(lRow2.get(3));
				for(int i=4;i<head1.size();i++)
					lRowNew.add("");
				for(int i=4;i<head2.size();i++)
					lRowNew.add(lRow2.get(i));
				result.add(lRowNew);
				lRow2 = getNext(iter2);
			} else {
				List<String> lRowNew = new LinkedList<String>();
				lRowNew.add(lRow1.get(0));
				lRowNew.add(lRow1.get(1));
				lRowNew.add(lRow1.get(2));
				lRowNew.add(lRow1.get(3));
				for(int i=4;i<head1.size();i++)
					lRowNew.add(lRow1.get(i));
				for(int i=4;i<head2.size();i++)
					lRowNew.add("");
				result.add(lRowNew);
				lRow1 = getNext(iter1);
			}
		}
		return result;
	}

	private static List<String> getNext(Iterator<List<String>> iter) {
		List<String> lRow1 = null;
		if(iter.hasNext())
			lRow1 = iter.next();
		return lRow1;
	}

	/**
	 * Rows shorter than four cells never match; the key cells are compared with String.equals.
	 */
	private static boolean equalsRow(List<String> r1, List<String> r2) {
		if(r1.size() < 4 || r2.size() < 4) 
			return false;
		else if(
		 r1.get(0).equals(r2.get(0)) &&
		 r1.get(1).equals(r2.get(1)) &&
		 r1.get(2).equals(r2.get(2)) &&
		 r1.get(3).equals(r2.get(3)) )
		return true;
		else return false;
	}

	/**
	 * existsingSchema must be sorted and start with a header row, as createExcelStructure
	 * produces; its columns stay first and mp's counts are appended after them.
	 */
	public static List<List<String>> appendExcelStructure(List<List<String>> existsingSchema, ModelProjection mp, boolean WITH_GLOBAL_VALUES) {
		Map<String, List<List<String>>> tabMP = createExcelStructure(mp, WITH_GLOBAL_VALUES);
		List<List<String>> tab = tabMP.get(ExcelExport.TABLE_MODEL_PROJECTION);
		return mergeExcelStructures(existsingSchema, tab);
	}	
}
