/*
 * Generates sample instances of an EMF metamodel and lists its containment paths. genSchemaObjects
 * creates enough instances of each concrete class in the selected objects' packages to show every
 * sampled attribute value. createContainedClasses then fills their containment references
 * recursively with child instances, choosing subtypes by a per-instance number, and
 * calcModelSchema passes these trees to Calculator. exportSchemaToExcel instead walks containment
 * references from the selected objects' classes via computeContexts and returns sorted rows of
 * package, class and path. Accessors are called reflectively by name, failures are printed rather
 * than thrown, and computeContexts results sit in the static cache optContext, which each export
 * clears first.
 */
package de.mivivan.sfs.projector.model.projection.calc;

import de.mivivan.sfs.projector.model.projection.Filter;
import de.mivivan.sfs.projector.model.projection.ModelProjection;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public class Schema {
	private static final int MAX_REFERENCES = 3;



	/**
	 * Compares lists element by element with String.compareTo; when one list is a prefix of the
	 * other, the longer list sorts first, e.g. [a,b] before [a]. The equal-length rows built by
	 * exportSchemaToExcel are thus ordered by package, then class, then context.
	 */
	static public final class StringListComparator implements Comparator<List<String>> {
		public int compare(List<String> o1, List<String> o2) {
			for (int ind=0;ind<o1.size() && ind < o2.size();ind++) {
				int comp = o1.get(ind).compareTo(o2.get(ind));
				if (comp != 0) return comp;
			}
			if (o1.size() > o2.size()) return -1;
			if (o1.size() < o2.size()) return 1;

			return 0;
		}

	}

	/**
	 * Builds schema trees for all concrete classes in the packages of the selected objects, then
	 * hands their root objects to Calculator to project and afterwards expand with the same
	 * global-value flag.
	 */
	public static ModelProjection calcModelSchema(final List<EObject> eSelected,boolean WITH_GLOBAL_VALUES,List<Filter> filterPrefs) throws Exception {
		List<EObject> sAll = getAllTreesForObjects(eSelected);
		ModelProjection mpResult = Calculator.calcModelProjection(sAll, WITH_GLOBAL_VALUES,filterPrefs);
		Calculator.expandModelProjection(mpResult,true,WITH_GLOBAL_VALUES);
		return mpResult;
	}


	/**
	 * 
	 * @param eo
	 * @return List<EObject> containing the generated schema objects for the concrete classes of the packages of eo
	 */


	public static List<EObject> getAllTreesForObjects(EObject eo) {
		List<EObject> eSelected = new LinkedList<EObject>();
		eSelected.add(eo);

		return getAllTreesForObjects(eSelected);
	}

	/**
	 * Wraps a single object so the list overload can be used with a precomputed class set, which
	 * here only feeds the subtype map.
	 */
	public static List<EObject> getAllTreesForObjects(EObject eo, Set<EClass> sAllClasses) {
		List<EObject> eSelected = new LinkedList<EObject>();
		eSelected.add(eo);

		return getAllTreesForObjects(eSelected, sAllClasses);
	}

	/**
	 * 
	 * @param eSelected
	 * @return List<EObject> containing the generated schema objects; for all containment branches
	 * 				child instances are created inside them
	 */

	public static List<EObject> getAllTreesForObjects(List<EObject> eSelected) {
		// Classes come from the package trees of every selected object and of everything contained
		// in them.
		Set<EClass> sAllClasses = getAllClasses(eSelected);
		return getAllTreesForObjects(eSelected, sAllClasses);
	}

	public static List<EObject> getAllTreesForObjects(final List<EObject> eSelected,Set<EClass> sAllClasses) {

		// Maps each class to its concrete subtypes so that :1 containments can be filled with
		// different concrete types.
		Map<EClass,Set<EClass>> mSubType = getSubTypesMap(sAllClasses);

		// generate corresponding schema objects for each selected object
		final Map<EClass,Set<EObject>> mCO = new HashMap<EClass,Set<EObject>>();
		List<EObject> sAll = new LinkedList<EObject>();

		for (EObject eo : eSelected) {
			EClass ec = eo.eClass();
			// getAllClasses(ec) returns every EClass in the package tree of ec, not only its
			// supertypes; a class already in mCO means its package tree was scanned for an earlier
			// selected object.
			if (! mCO.keySet().contains(ec)) {
				// create objects for all concrete classes of the packages of ec
				Set<EClass> sSuperClasses = getAllClasses(ec);
				for (EClass e : sSuperClasses) {
					// The factory cannot instantiate abstract classes, so only concrete ones get
					// objects; mCO keeps each class generated once even when several selected
					// objects share packages.
					if ((! mCO.keySet().contains(e)) && (!e.isAbstract())) {
						Set<EObject> eSyntetisized = genSchemaObjects(e,mSubType);
						mCO.put(e,eSyntetisized);
						sAll.addAll(eSyntetisized);
					}
				}
			}
		}
		// nr counts 1..n within each class, so the n-th generated object of a class picks the n-th
		// subtype for its :1 containments in createContainedClasses.
		for (EClass ec : mCO.keySet()) {
			int nr = 0;
			for (EObject eo : mCO.get(ec)) {
				nr++;
				createContainedClasses(eo,new HashSet<EClass>(), mSubType,nr);
			}
		}

		Map<EClass,Set<EObject>> mapClassObjects = new HashMap<EClass,Set<EObject>>();
		Set<EObject> sAllElements = new HashSet<EObject>();

		for (EClass ec : mCO.keySet()) {
			for (EObject eo : mCO.get(ec)) { 
				TreeIterator<EObject> itAll = eo.eAllContents();
				while (itAll.hasNext()) {
					EObject e1 = itAll.next();
					sAllElements.add(e1);
					EClass ec1 = e1.eClass();
					// Each contained element is recorded under its own class and under every
					// transitive supertype.
					addToMap(ec1, e1, mapClassObjects);
					Set<EClass> sAllSuper = getAllSuperTypes(ec1);
					for (EClass eSuper : sAllSuper) {
						addToMap(eSuper, e1, mapClassObjects);
					}
				}
			}
		}

		// Only the top-level generated objects are returned; children are reached through their
		// containment references.
		return sAll;
	}



	/**
	 * A class already in the set means its whole package tree was already added, since
	 * getAllClasses(EClass) always adds complete trees, so the rescan is skipped.
	 */
	private static Set<EClass> getAllClasses(List<EObject> eSelected) {
		Set<EClass> sAllClasses = new HashSet<EClass>();
		for (EObject eo : eSelected) {
			EClass ec = eo.eClass();
			if (! sAllClasses.contains(ec)) sAllClasses.addAll(getAllClasses(ec));
			TreeIterator<EObject> itAll = eo.eAllContents();
			while (itAll.hasNext()) {
				EObject e = itAll.next();
				EClass ecl = e.eClass();
				if (! sAllClasses.contains(ecl)) sAllClasses.addAll(getAllClasses(ecl));
			}
		}
		return sAllClasses;
	}


	/**
	 * 
	 * @param eSelected objects whose model scheme is scanned
	 * @return List<List<String>> containing scheme context entries (Package,Class,Context,..)
	 * 						first entrie = column header
	 */
	public static List<List<String>> exportSchemaToExcel(List<EObject> eSelected) {

		Set<EClass> sAllClasses = getAllClasses(eSelected);

		Map<EClass,Set<EClass>> mSubType = getSubTypesMap(sAllClasses);

		// Cleared here because cached contexts depend on the subtype map built from this call's
		// classes.
		optContext.clear();
		Map<EClass,Set<String>> mContexts = new HashMap<EClass,Set<String>>();
		for (EObject eo : eSelected) {
			EClass ec = eo.eClass();
			// computeContexts maps path to the class it reaches; this loop inverts that into class
			// to all paths reaching it, merged over all selected objects.
			Map<String,EClass> mEd = computeContexts(ec,new HashSet<EClass>(),mSubType);
			for (String sC : mEd.keySet()) {
				EClass ecTo = mEd.get(sC);
				Set<String> sContext;
				if (mContexts.containsKey(ecTo)) {
					sContext = mContexts.get(ecTo);
				} else {
					sContext = new HashSet<String>();
					mContexts.put(ecTo,sContext);
				}
				sContext.add(sC);
			}
		}

		// Package: Name(superT)   : Class = Class.Name 
		// Class:   Name           : Context = computeContext per Class
		// Context: Path           :
		Map<String,Map<String,Set<String>>> mScheme = new HashMap<String,Map<String,Set<String>>>();

		// Rows are grouped by the Java package name of the class's instance class, not the
		// EPackage name; classes never reached by any path only get a printed warning.
		for (EClass ec : sAllClasses) {
			if (mContexts.containsKey(ec)) {
				EPackage epHere = ec.getEPackage();
				Map<String, Set<String>> mPack;
				if (mScheme.containsKey(ec.getInstanceClass().getPackage().getName())) {
					mPack = mScheme.get(ec.getInstanceClass().getPackage().getName());
				} else {
					mPack = new HashMap<String,Set<String>>();
					mScheme.put(ec.getInstanceClass().getPackage().getName(),mPack);
				}
				Set<String> sContexts;
				if (mPack.containsKey(ec.getName())) {
					sContexts = mPack.get(ec.getName());
				} else {
					sContexts = new HashSet<String>();
					mPack.put(ec.getName(), sContexts);
				}
				sContexts.addAll(mContexts.get(ec));
			} else {
				System.out.println ("warning: no context path found for "+ec.getName());
			}
		}	


		// one row per package, class and context
		List<List<String>> lResult = new LinkedList<List<String>>();
		// The Feature column is left empty and the count column is always 1.
		for (String sPack : mScheme.keySet()) {
			Map<String, Set<String>> mPack = mScheme.get(sPack);
			for (String sClass : mPack.keySet()) {
				for (String sContext : mPack.get(sClass)) {
					List<String> lRow = new LinkedList<String>();
					lResult.add(lRow);
					lRow.add(sPack);
					lRow.add(sClass);
					lRow.add(sContext);
					lRow.add("");
					lRow.add("1");
				}
			}
		}
		// Sorting runs before the header is inserted at index 0, so the header stays first.
		Collections.sort(lResult,new StringListComparator());
		List<String> lTitle = new LinkedList<String>();
		lTitle.add("Package");
		lTitle.add("Class");
		lTitle.add("Context");
		lTitle.add("Feature");
		lTitle.add("# in Scheme");
		lResult.add(0,lTitle);
		return lResult;
	}	

	/*
	 * Contexts of an EClass: paths of containment relations leading to it,
	 * cached per EClass
	 */


	private static Map<EClass,Map<String,EClass>> optContext = new HashMap<EClass, Map<String,EClass>> ();
	
	/**
	 * Returns a map from containment path to the class it reaches, with the class's own name
	 * mapped to itself. Paths read Owner=>reference:rest; e.g. if A contains B through b and B has
	 * no containments, the result is {A: A, A=>b:B: B}. sOccured holds the classes on the current
	 * path; a class already on it yields only its own name, which stops recursion through cyclic
	 * containment.
	 */
	private static Map<String, EClass> computeContexts(EClass ec, Set<EClass> sOccured, Map<EClass, Set<EClass>> mSubTypes) {
		Map<String,EClass> lResult = new HashMap<String,EClass>();
		lResult.put(ec.getName(), ec);

		if (sOccured.contains(ec)) return lResult;
		
		// Only top-level results are cached, and only after all features are walked. The cache is
		// static, keyed only by class, and cleared at the start of each export.
		if (sOccured.isEmpty() && optContext.containsKey(ec)) return optContext.get(ec);
		
		for (EObject eoSub : ec.getEAllStructuralFeatures()) {
			if (eoSub instanceof EReference) {
				EReference er = (EReference) eoSub;
				if (er.isContainment()) {
					EClass ecChild = (EClass) er.getEReferenceType();
					// The path set is copied per branch so sibling references do not see each
					// other's classes.
					if (! sOccured.contains(ecChild)) {
						Set<EClass> s = new HashSet<EClass>();
						s.addAll(sOccured);
						s.add(ec);
						Map<String,EClass> m1 = computeContexts(ecChild, s, mSubTypes);

						for (String sChildPath : m1.keySet()) {
							EClass ec1 = m1.get(sChildPath);
							lResult.put(ec.getName()+"=>"+er.getName()+":"+sChildPath, ec1);			    
						}

						// Each concrete subtype of the declared type is walked under the same
						// reference too; one already on the path is listed by name without
						// descending.
						if (mSubTypes.get(ecChild) != null) {
							for (EClass ecSubs : mSubTypes.get(ecChild)) {
								if ((! sOccured.contains(ecSubs)) && (! ecSubs.isAbstract())) {
									Map<String, EClass> m2 = computeContexts(ecSubs, s, mSubTypes);
									for (String sChildPath : m2.keySet()) {
										EClass ec2 = m2.get(sChildPath);
										lResult.put(ec.getName()+"=>"+er.getName()+":"+sChildPath, ec2);			    
									}
								} else {
									lResult.put(ec.getName()+"=>"+er.getName()+":"+ecSubs.getName(), ecSubs);
								}
							}
						}
					} else {
						// A child already on the path ends the branch with a single entry naming
						// it.
						lResult.put(ec.getName()+"=>"+er.getName()+":"+ecChild.getName(), ecChild);			    
					}
				}
			}
		}
		if (sOccured.isEmpty()) optContext.put(ec, lResult);
		return lResult;
	}

	/**
	 * Creates the set for a key on its first use.
	 */
	private static void addToMap(EClass ec1, EObject e1,Map<EClass, Set<EObject>> mapClassObjects) {
		if (mapClassObjects.containsKey(ec1)) {
			mapClassObjects.get(ec1).add(e1);
		} else {
			Set<EObject> s = new HashSet<EObject>();
			s.add(e1);
			mapClassObjects.put(ec1, s);
		}
	}

	/**
	 * Starting from the root means a class in a nested package brings in the classes of its parent
	 * and sibling packages as well.
	 */
	private static EPackage getRootPackage(EPackage ep) {
		if (ep.getESuperPackage() != null) {
			return getRootPackage(ep.getESuperPackage());
		}
		return ep;
	}

	private static Set<EPackage> getAllPackages (EPackage ep) {
		Set<EPackage> sResult = new HashSet<EPackage>();
		EPackage epRoot = getRootPackage(ep);

		sResult.add(epRoot);
		sResult.addAll(getAllSubPackages(epRoot));

		return sResult;
	}

	private static Set<EPackage> getAllSubPackages(EPackage ep) {
		Set<EPackage> sResult = new HashSet<EPackage>();
		for (EPackage eSub : ep.getESubpackages()) {
			sResult.add(eSub);
			if (eSub.getESubpackages().size() > 0) {
				sResult.addAll(getAllSubPackages(eSub));
			}
		}
		return sResult;
	}


	/**
	 * Collects every EClass contained in any package of the tree, abstract ones included.
	 */
	private static Set<EClass> getAllClasses(EClass ec) {
		Set<EClass> sResult = new HashSet<EClass>();
		for (EPackage ep : getAllPackages(ec.getEPackage())) {

			TreeIterator<EObject> tiECont = ep.eAllContents();
			while (tiECont.hasNext()) {
				EObject eCont = tiECont.next();
				if (eCont instanceof EClass) {
					sResult.add((EClass)eCont);
				}
			}
		}
		return sResult;
	}

	/**
	 * Maps each type to the concrete classes that inherit from it directly or indirectly; a class
	 * is not listed under itself, and a type with no concrete subtype has no key, so lookups
	 * return null.
	 */
	public static Map<EClass,Set<EClass>> getSubTypesMap(Set<EClass> sEC) {
		Map<EClass,Set<EClass>> mSubTypes = new HashMap<EClass,Set<EClass>>();
		for (EClass ec : sEC) {
			if (! ec.isAbstract()) {
				for (EClass eSuper : getAllSuperTypes(ec)) {
					Set<EClass> s;
					if (mSubTypes.containsKey(eSuper)) {
						s = mSubTypes.get(eSuper);
					} else {
						s = new HashSet<EClass>();
						mSubTypes.put(eSuper,s);
					}
					s.add(ec);
				}
			}
		}
		return mSubTypes;
	}

	/**
	 * Transitive supertypes, excluding ec itself; a type reached along two inheritance paths is
	 * visited twice but stored once.
	 */
	private static Set<EClass> getAllSuperTypes(EClass ec) {
		Set<EClass> sResult = new HashSet<EClass>();
		for (EClass eSuper : ec.getESuperTypes()) {
			sResult.add(eSuper);
			sResult.addAll(getAllSuperTypes(eSuper));
		}
		return sResult;
	}

	/**
	 * Creates iAnz instances of ec, where iAnz is the largest of 1, each attribute's sample-value
	 * count and the concrete-subtype count of each :1 containment type, then spreads each
	 * attribute's values across them.
	 */
	public static Set<EObject> genSchemaObjects(EClass ec,Map<EClass,Set<EClass>> mSubTypes) {
		Set<EObject> sResult = new HashSet<EObject>();

		EPackage ep = ec.getEPackage();
		EFactory ef = ep.getEFactoryInstance();

		// number of objects needed to cover all attribute values and :1 containment subtypes
		int iAnz = 1;
		for (EObject eoSub : ec.getEAllStructuralFeatures()) {
			if (eoSub instanceof EAttribute) {
				Set<Object> sAttr = getAttributeValues((EAttribute)eoSub); 
				if (sAttr.size() > iAnz) iAnz = sAttr.size();
			}
			if (eoSub instanceof EReference) {
				EReference er = (EReference) eoSub; 
				// One parent per concrete subtype lets createContainedClasses give each parent of
				// a :1 containment a different child type through its number.
				if (er.isContainment() && (er.getUpperBound() == 1)) { 
					EClass eChild = (EClass) er.getEReferenceType();
					if ((mSubTypes.get(eChild) != null) && (mSubTypes.get(eChild).size() > iAnz)) iAnz = mSubTypes.get(eChild).size();
				}
			}
		}

		// E.g. an EInt attribute with default 0 gives {0,-1,1,100}, so 4 objects; an EBoolean with
		// default false beside it sets false and true on two of them and fills the other two.
		for (int i=1;i<=iAnz;i++) {
			EObject eoResult = ef.create(ec);
			sResult.add(eoResult);
		}

		for (EObject eoSub : ec.getEAllStructuralFeatures()) {
			if (eoSub instanceof EAttribute) {
				EAttribute ea = (EAttribute) eoSub;
				Object oDefault = ea.getDefaultValue();
				String sAttrName = ea.getName();
				Iterator<EObject> it = sResult.iterator();

				Set<Object> sInverseEquivValues = getAttributeValues(ea);
				Object oVal = null;
				// Because iAnz is at least each attribute's value count, it.next() cannot run out
				// here. Null values, such as a missing default, are skipped and use up no object.
				// A failed set still uses up its object, and oVal only keeps a value that was
				// actually set.
				for (Object oEquiv : sInverseEquivValues) {
					if (oEquiv != null) {
						Object oResult = it.next();
						Method m = findMethod(oResult, "set"+sAttrName);
						if (m != null) {
							try {
								m.invoke(oResult,oEquiv);
								// The first value set, in HashSet iteration order, becomes the
								// fill value for the leftover objects.
								if (oVal == null) oVal = oEquiv;
							} catch (Exception e) {
								e.printStackTrace();
								System.err.println ("could not set Attribute "+sAttrName+" of "+ec.getName()+" to value "+oEquiv+"("+oEquiv.getClass()+")");

							}
						}

					}
				}
				// fill the remaining objects with the first value set
				while (it.hasNext() && oVal != null) {
					Object oResult = it.next();
					Method m = findMethod(oResult, "set"+sAttrName);
					if (m != null) {
						try {
							m.invoke(oResult,oVal);
						} catch (Exception e) {
							e.printStackTrace();
							System.err.println ("could not set Attribute "+sAttrName+" of "+ec.getName()+" to value "+oVal+"("+oVal.getClass()+")");

						}
					}
				}
			}

		}


		return sResult;
	}

	/**
	 * Fills every containment reference of eo with generated children, recursing through
	 * setOrAddChild. sOccured holds the declared child types already used on the path from the top
	 * object, so a containment type already on it is not filled again and recursion ends on
	 * cycles.
	 */
	private static void createContainedClasses(EObject eo,Set<EClass> sOccured, Map<EClass, Set<EClass>> mSubTypes, int nr) {
		EClass ec = eo.eClass();

		for (EObject eoSub : ec.getEAllStructuralFeatures()) {
			if (eoSub instanceof EReference) {
				EReference er = (EReference) eoSub;
				if (er.isContainment()) {
					EClass ecChild = (EClass) er.getEReferenceType();
					if (! sOccured.contains(ecChild)) {
						Set<EClass> s = new HashSet<EClass>();
						s.addAll(sOccured);
						s.add(ecChild);
						Set<EClass> sSubs = mSubTypes.get(ecChild);
						if (er.getUpperBound() == 1) {
							if (sSubs != null) {
								// Walks up to nr subtypes in set iteration order and keeps the
								// last concrete one; e.g. nr 2 with subtypes C1, C2, C3 picks C2,
								// nr 5 picks C3, and nr 0 keeps the declared type.
								int k = nr;
								for (Iterator<EClass> it = sSubs.iterator();it.hasNext() && (k > 0);) {
									EClass eNext = it.next();
									if (! eNext.isAbstract()) 
										ecChild = eNext;
									k--;
								}
							} else {
								// no subtypes found => use ecChild
							}
							// always set type for containments to concrete type ...
							if (! ecChild.isAbstract()) {
								setOrAddChild(eo, mSubTypes, er, ecChild, s);
							} else {
								System.out.println ("not non-abstract child element found for :1 relation "+er.getName());
							}
						} else {
							// if not abstract create it
							if (! ecChild.isAbstract()) {
								// Many-valued containments get one child of the declared type if
								// it is concrete, plus one child per concrete subtype.
								setOrAddChild(eo, mSubTypes, er, ecChild, s);
							}
							if (sSubs != null) {
								for (EClass eSub : sSubs) {
									setOrAddChild(eo, mSubTypes, er, eSub, s);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Links non-containment references, leaving out container back-references whose opposite is a
	 * containment, to objects looked up in mapClassObjects; a single-valued one gets one object of
	 * the set, a many-valued one gets every object of it.
	 */
	private static void createReferences(EObject eo,Map<EClass,Set<EObject>> mapClassObjects) {
		EClass ec = eo.eClass();
		for (EObject eoSub : ec.getEAllStructuralFeatures()) {
			if (eoSub instanceof EReference) {
				EReference er = (EReference) eoSub;
				if (! er.isContainment() && (er.getEOpposite() == null || ! er.getEOpposite().isContainment())) {
					EClass ecChild = (EClass) er.getEReferenceType();
					if (er.getUpperBound() == 1) {
						if (mapClassObjects.containsKey(ec)) {
							Set<EObject> sObjects = mapClassObjects.get(ec);
							EObject eAny = sObjects.iterator().next();
							System.out.println ("setting 1: "+er.getName());
							setSingle(eo, er, eAny);
						} else {
							System.out.println ("could not set reference "+er.getName()+" to "+ecChild.getName()+": no element found");
						}
					} else {
						if (mapClassObjects.containsKey(ec)) {
							Set<EObject> sObjects = mapClassObjects.get(ec);
							int i=0;
							for (Iterator<EObject> it = sObjects.iterator();it.hasNext();) {
								EObject eAny = it.next();
								System.out.println ("setting N: "+er.getName());
								setMultiple(eo, er, eAny);
							}
						} else {
							System.out.println ("could not set reference "+er.getName()+" to "+ecChild.getName()+": no element found");
						}

					}
				}
			}
		}
	}


	/**
	 * Only the first generated object of ecChild is used; its own children are built with number
	 * 0, so its :1 containments keep their declared type, and s becomes the path for that subtree.
	 */
	private static void setOrAddChild(EObject eo, Map<EClass, Set<EClass>> mSubTypes, EReference er, EClass ecChild, Set<EClass> s) {
		EObject eoChild = genSchemaObjects(ecChild, mSubTypes).iterator().next();
		createContainedClasses(eoChild,s, mSubTypes,0);
		if (er.getUpperBound() == 1) {
			setSingle(eo, er, eoChild);
		} else {
			setMultiple(eo, er, eoChild);
		}
	}

	/**
	 * Adds through the list returned by the reflective getter; the name is matched ignoring case,
	 * e.g. get plus items finds getItems.
	 */
	private static void setMultiple(EObject eo,EReference er, EObject eoChild) {
		Method mGet = findMethod(eo, "get"+er.getName());
		if (mGet != null) {
			try {
				Object list = mGet.invoke(eo);
				if (list instanceof EList<?>) {
					((EList<EObject>)list).add(eoChild);
				} else {
					System.out.println ("no list for "+er.getName()+" found in "+eo);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				System.out.println ("could not get "+er.getName());
			}
		} else {
			System.out.println ("no method get"+er.getName()+" found in "+Calculator.getObjectNameText(eo));
		}

	}

	/**
	 * Setter exceptions are reported without a stack trace, unlike in setMultiple.
	 */
	private static void setSingle(EObject eo,EReference er, EObject eoChild) {
		Method mSet = findMethod(eo, "set"+er.getName());
		if (mSet != null) {
			try {
				mSet.invoke(eo,eoChild);
			} catch (Exception ex) {
				System.out.println ("could not set "+er.getName());
			}
		} else {
			System.out.println ("no method set"+er.getName()+" found in "+Calculator.getObjectNameText(eo));
		}
	}
	/**
	 * The first public method with this name, ignoring case, is returned. The order in which overloads
	 * appear is not specified by reflection.
	 */
	private static Method findMethod(Object o, String methodName) {
		// getMethods covers public methods only, inherited ones included, so a non-public accessor
		// is not found and null is returned.
		for (Method m : o.getClass().getMethods()) {
			if (m.getName().equalsIgnoreCase(methodName)) return m;
		}
		return null;
	}



	/**
	 * Sample values for an attribute: its default plus fixed values for its type, or every literal
	 * for an enum. The set merges a default equal to a sample, so an EString with default null
	 * gives {null, "", "-", name} while one with default "" gives three, unless the name is "-".
	 * Unknown types get only the default.
	 */
	private static Set<Object> getAttributeValues(EAttribute ea) {
		Set<Object> sResult = new HashSet<Object>();

		Object oDefault = ea.getDefaultValue();
		sResult.add(oDefault);

		// get attribute values
		if (ea.getEAttributeType() instanceof EEnum) {
			EEnum en = (EEnum) ea.getEAttributeType();
			for (EEnumLiteral lit : en.getELiterals()) {
				sResult.add(lit.getInstance());
			}
		} else {
			String sTyp = ea.getEAttributeType().getName();
			if (sTyp.equals("EBoolean")) {
				sResult.add(Boolean.FALSE);
				sResult.add(Boolean.TRUE);
			} else if (sTyp.equals("EString")) {
				sResult.add("");
				sResult.add("-");
				sResult.add(ea.getName());
			} else if (sTyp.equals("EInt")) {
				sResult.add(Integer.valueOf(-1));
				sResult.add(Integer.valueOf(0));
				sResult.add(Integer.valueOf(1));
				sResult.add(Integer.valueOf(100));
			} else if (sTyp.equals("EFloat") || sTyp.equals("EDouble")) {
				sResult.add(Float.valueOf((float) 0.0));
				sResult.add(Float.valueOf((float) 0.1));
				sResult.add(Float.valueOf((float) 1.0));
				sResult.add(Float.valueOf((float) -1.0));

			} else {
				System.err.println ("undefined attribute type:"+sTyp);
			}

		}
		return sResult;
	}

	/**
	 * Prints each element, then recursively the children of its containment references, prefixing
	 * each line with the names on the path, e.g. A, then A->B.
	 */
	private static void printElement(EObject eo, String sPrefix) {
		String sName = Calculator.getObjectNameText(eo);
		System.out.println (sPrefix+sName);
		for (EObject eoSub : eo.eClass().getEAllStructuralFeatures()) {
			if (eoSub instanceof EReference) {
				EReference er = (EReference) eoSub;
				if (er.isContainment()) {
					List<EObject> eRef = Calculator.evalReference(eo,er);
					for (EObject eoRef : eRef) {
						printElement(eoRef,sPrefix+sName+"->");
					}
				}
			}
		}
	}


}
