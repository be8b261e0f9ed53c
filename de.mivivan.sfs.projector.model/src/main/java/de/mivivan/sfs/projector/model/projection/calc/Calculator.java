/*
 * Groups a selection of EMF objects into a tree of projection nodes: packages, classes, properties
 * and values, each holding the objects that fall under it. calcModelProjection attaches the
 * selection, and setModelProjectionName gathers the selection plus all its descendants as
 * contents. The filter list is attached next, and expandModelProjection then sorts those contents
 * into package and class buckets. The remaining expand* methods build one more level on demand,
 * using the findInsert* and insertVal* helpers, which reuse existing nodes by name or create them.
 * cleanup and isEmpty prune empty branches bottom-up. All methods share static state: the factory
 * here, plus the current filters, user-defined properties and user-defined terms held by
 * Filtering, Properties and Terms.
 */
package de.mivivan.sfs.projector.model.projection.calc;

import de.mivivan.sfs.projector.model.projection.ClassGroup;
import de.mivivan.sfs.projector.model.projection.Filter;
import de.mivivan.sfs.projector.model.projection.FilterKind;
import de.mivivan.sfs.projector.model.projection.ModelClass;
import de.mivivan.sfs.projector.model.projection.ModelElement;
import de.mivivan.sfs.projector.model.projection.ModelPackage;
import de.mivivan.sfs.projector.model.projection.ModelProjection;
import de.mivivan.sfs.projector.model.projection.ModelProperty;
import de.mivivan.sfs.projector.model.projection.ModelValue;
import de.mivivan.sfs.projector.model.projection.PackageGroup;
import de.mivivan.sfs.projector.model.projection.ProjectionFactory;
import de.mivivan.sfs.projector.model.projection.PropertyGroup;
import de.mivivan.sfs.projector.model.projection.UserDefProperty;
import de.mivivan.sfs.projector.model.projection.UserDefPropertyGroup;
import de.mivivan.sfs.projector.model.projection.UserDefTerm;
import de.mivivan.sfs.projector.model.projection.UserDefTermGroup;
import de.mivivan.sfs.projector.model.projection.ValueGroup;
import de.mivivan.sfs.projector.model.projection.impl.ProjectionFactoryImpl;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Every member is static, so the factory and counters here are shared by every projection built in
 * the same run.
 */
public class Calculator {
	public final static String VALUES_OF_SELECTED 						= "Values of selected ";
	public final static String PROPERTIES_OF_SELECTED 					= "Properties of selected ";
	public final static String CLASSES_OF_SELECTED 						= "Classes of selected ";
	public final static String PACKAGES_OF_SELECTED 					= "Packages of selected ";
	/**
	 * Prefixes for property names built from references in expandModelClass, such as "Containment
	 * items to Item" or "Reference owner to Node"; isEmpty(ModelProperty) recognises properties by
	 * the REFERENCE_NAME prefix.
	 */
	public final static String CONTAINMENT_NAME      					= "Containment ";
	public final static String REFERENCE_NAME       					= "Reference ";

	/**
	 * Creates every node built in this class; the field is public and not final, so replacing it
	 * changes the implementation all later calls produce.
	 */
	public static ProjectionFactory factory 							= new ProjectionFactoryImpl();
	public static int MAX_NESTING_DEPTH									= 1;

	
		
	/**
	 * The selection is copied into a new set, so duplicate entries collapse to one. The elements
	 * must be set before setModelProjectionName, which reads them to derive the name and the
	 * contents. When fPrefs is null, the overload of Filtering.addFilters without a list is used.
	 * Exceptions from the filter step propagate to the caller.
	 */
	public static ModelProjection calcModelProjection(List<EObject> eSelected , boolean WITH_GLOBAL_VALUES , List<Filter> fPrefs) throws Exception {
		ModelProjection result = factory.createModelProjection();
		Set<EObject> sElemets = new HashSet<EObject>();
		result.setElements(sElemets);
		sElemets.addAll(eSelected);
		// Must run before filling, because it computes the contents that expandModelProjection
		// iterates.
		setModelProjectionName(result);
		if (fPrefs!= null) {
			Filtering.addFilters(result, fPrefs);
		} else {
			Filtering.addFilters(result);
		}
		// Only the first level is built here (expandChildren is false); deeper levels are added
		// later by the other expand* methods.
		fillModelProjection(result,1,WITH_GLOBAL_VALUES);
		return result;
	}
	
	/**
	 * Each creat* helper gives the new node its own empty HashSet as contents, so later code can
	 * cast getContents() to Set and add to it.
	 */
	private static PropertyGroup creatPropertyGroup(String sName) {
		PropertyGroup result = factory.createPropertyGroup();
		result.setContents(new HashSet<EObject>());
		result.setName(sName);
		return result;
	}

	public static ValueGroup createValueGroup(String sName) {
		ValueGroup result = factory.createValueGroup();
		result.setContents(new HashSet<EObject>());
		result.setName(sName);
		return result;
	}

	/**
	 * Model nodes start with number 0; insertValIntoClass and insertValIntoGroup increment it as
	 * objects are filed.
	 */
	private static ModelPackage creatModelPackage(String sName) {
		ModelPackage result = factory.createModelPackage();
		result.setContents(new HashSet<EObject>());
		result.setName(sName);
		result.setNumber(0);
		return result;
	}
	
	private static ModelClass creatModelClass(String sName) {
		ModelClass result = factory.createModelClass();
		result.setContents(new HashSet<EObject>());
		result.setName(sName);
		result.setNumber(0);
		return result;
	}

	private static ModelProperty creatModelProperty(String sName) {
		ModelProperty result = factory.createModelProperty();
		result.setContents(new HashSet<EObject>());
		result.setName(sName);
		result.setNumber(0);
		return result;
	}	

	private static ModelValue creatModelValue(String sName) {
		ModelValue result = factory.createModelValue();
		result.setContents(new HashSet<EObject>());
		result.setName(sName);
		result.setNumber(0);
		return result;
	}
	
	/**
	 * The name depends on the selection size. Three elements give "3 elements", one element gives
	 * getObjectNameText of it, and none gives "Empty Projection".
	 */
	public static void setModelProjectionName(ModelProjection mp) {
		Set<EObject> sElements = (Set<EObject>) mp.getElements();
		String sName = "";
		if (sElements.size()>1) {
			sName = sElements.size()+" elements";
		} else if (sElements.size()==1) {
			EObject eSeed = sElements.iterator().next();
			sName = getObjectNameText(eSeed);
		} else {
			sName = "Empty Projection";
		}
		{
			// Contents are the selected roots plus everything eAllContents reaches below them. A
			// root with 4 descendants therefore contributes 5 objects, and an object reached from
			// two selected roots is stored once.
			Set<EObject> sContents = new HashSet<EObject>();
			mp.setContents(sContents);
			for (EObject eRoot : sElements) {
				sContents.add(eRoot);
				TreeIterator<EObject> it = eRoot.eAllContents();
				while (it.hasNext()) {
					EObject eo = it.next();
					sContents.add(eo);
				}
			}
		}
		
		mp.setName(sName);
	}
	
	
	
	/**
	 * Builds the first level under a projection. Groups are created only when missing, so a
	 * repeated call adds to the same groups. Each new group's contents are a copy of the
	 * projection's contents taken at creation time.
	 */
	public static void expandModelProjection(ModelProjection mp , boolean expandChildren ,  boolean WITH_GLOBAL_VALUES ) {
		String sName = mp.getName();
		EObject eoUsrDefPropOrTerm = null;
		if (mp.getUserDefProperty()!=null) eoUsrDefPropOrTerm = mp.getUserDefProperty();
		// Assigned second, so when both a user-defined property and a user-defined term are set,
		// the term is the one used.
		if (mp.getUserDefTerm()!=null) eoUsrDefPropOrTerm = mp.getUserDefTerm();
		if (mp.getClassGroup()==null) {
			mp.setClassGroup(factory.createClassGroup());
			mp.getClassGroup().setName(sName);
			Set<EObject> sNewContent = new HashSet<EObject>();
			sNewContent.addAll((Set<EObject>) mp.getContents());
			mp.getClassGroup().setContents(sNewContent);
		}
		if (mp.getPackageGroup()==null) {
			mp.setPackageGroup(factory.createPackageGroup());
			mp.getPackageGroup().setName(sName);
			Set<EObject> sNewContent = new HashSet<EObject>();
			sNewContent.addAll((Set<EObject>) mp.getContents());
			mp.getPackageGroup().setContents(sNewContent);
		}
		// An attribute property group exists only when global values are requested. A value group
		// exists only when a user-defined property or term drives the expansion.
		if ((WITH_GLOBAL_VALUES) && (mp.getPropertyGroup()==null)) {
			mp.setPropertyGroup(factory.createPropertyGroup());
			mp.getPropertyGroup().setName(sName);
			Set<EObject> sNewContent = new HashSet<EObject>();
			sNewContent.addAll((Set<EObject>) mp.getContents());
			mp.getPropertyGroup().setContents(sNewContent);
		}
		if (( eoUsrDefPropOrTerm != null) && (mp.getValueGroup()==null)) {
			mp.setValueGroup(factory.createValueGroup());
			mp.getValueGroup().setName(sName);
			Set<EObject> sNewContent = new HashSet<EObject>();
			sNewContent.addAll((Set<EObject>) mp.getContents());
			mp.getValueGroup().setContents(sNewContent);
		}

		Set<EObject> sCont = (Set<EObject>) mp.getContents();
		for (EObject eo : sCont) {
			EClass ec = eo.eClass();
			String sClass = ec.getName();
			String sPack = getPackageName(ec);
			// Objects whose class is filtered as MODEL are kept out of the package, class and
			// attribute buckets. They still reach the user-defined value step below, which sits
			// outside this check.
			if (!Filtering.isFilteredClass(sPack, ec, FilterKind.MODEL)) {
				ModelPackage mpEO = findInsertModelPackage(mp.getPackageGroup(), sPack);
				((Set<EObject>) mpEO.getContents()).add(eo);
				ModelClass mcEO = findInsertModelClass(mp.getClassGroup(), sClass);
				((Set<EObject>) mcEO.getContents()).add(eo);
				if (WITH_GLOBAL_VALUES) {
					// Each attribute with a non-null value that passes the ATTRIBUTE filter files
					// the object under a property named after the attribute. An unset attribute
					// (null) leaves the object out of that property.
					for (EObject eoSub : ec.getEAllStructuralFeatures()) {
						if (eoSub instanceof EAttribute) {
							EAttribute ea = (EAttribute)eoSub;
							String sAttrName = ea.getName();
							Object oValue = eo.eGet(ea);
							if (oValue!= null) {
								String sValue = oValue.toString();
								if (!Filtering.isFiltered(sPack, ec, sAttrName, sValue, FilterKind.ATTRIBUTE)) {
									ModelProperty mEO = findInsertModelProperty(mp.getPropertyGroup(), sAttrName);
									((Set<EObject>) mEO.getContents()).add(eo);
								}
							}
						}
					}
				}
			}
			if (( eoUsrDefPropOrTerm != null)) {
				// The kind of the active item is decided by membership in the current term and
				// property lists, not by instanceof. The term is evaluated against a symbol table
				// holding the object's attribute values, reference counts and user-defined
				// property values.
				if (Terms.currentUserDefTerms.contains(eoUsrDefPropOrTerm)) {
					UserDefTerm udt = (UserDefTerm) eoUsrDefPropOrTerm;
					if (Terms.isApplicable(udt, ec)) {
						// A PropertyException skips this object silently. Other failures are
						// printed, and the loop moves on to the next object.
						try {
							Map<String , List<String>> objSymbols = updateSympbolTableUDP(eo ,initSympbolTable(eo));
							for (String sValue : Terms.getValuesFor(udt, objSymbols)) {
								if (!Filtering.isFiltered(sPack, ec, udt.getName(), sValue, FilterKind.TERM)) 
									insertValIntoGroup(mp.getValueGroup(),sValue,eo);
							}
						} catch (Terms.PropertyException e) {
						} catch (Terms.OperatorException e) {
							e.printStackTrace();
							System.err.println("could not evaluate "+udt.getName()+" in "+ec.getInstanceClassName()+":"+e.getMessage());
						} catch (Exception e) {
							e.printStackTrace();
						}
						
					}
				} 
				if (Properties.currentUserDefProperties.contains(eoUsrDefPropOrTerm) ) {
					UserDefProperty udp = (UserDefProperty)eoUsrDefPropOrTerm;
					if (Properties.isApplicable(udp, ec)) {
						if ( (eoUsrDefPropOrTerm == null)||
								((eoUsrDefPropOrTerm instanceof UserDefProperty) && 
								(((UserDefProperty)eoUsrDefPropOrTerm).getName().equals(udp.getName())))) { 
							// Values arrive as a map from each value to the objects it points to.
							// Each EObject target, not eo itself, is filed under the value's
							// string; non-EObject targets are dropped.
							Map<Object, Set<Object>> mProp = Properties.getValuesFor(udp, eo);
							for (Object oValue : mProp.keySet()) {
								Set<Object> sTarget = mProp.get(oValue);
								String sValue = oValue.toString();
								if (!Filtering.isFiltered(sPack, ec, udp.getName(), sValue, FilterKind.PROPERTY)) {
									for (Object oTarget : sTarget) {
										if (oTarget instanceof EObject) {
											insertValIntoGroup(mp.getValueGroup(),sValue,(EObject)oTarget);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Children are expanded when asked for, and always when a user-defined item is active, so
		// package and class value groups fill in the same pass. cleanup then removes the branches
		// that stayed empty.
		if ((expandChildren) || (eoUsrDefPropOrTerm != null)) {
			for (ModelPackage mPack : mp.getPackageGroup().getModelPackages()) {
				expandModelPackage(mPack, true, eoUsrDefPropOrTerm, WITH_GLOBAL_VALUES);
			}
			for (ModelClass mClass : mp.getClassGroup().getModelClasses()) {
				expandModelClass(mClass, true, eoUsrDefPropOrTerm, WITH_GLOBAL_VALUES);
			}			
			cleanup(mp);
		}
		
		// Filter, user-property and user-term groups are added only to projections not driven by a
		// user-defined item.
		if (eoUsrDefPropOrTerm == null){
			if (Filtering.currentFilters.size()>0) {
				if (mp.getFilterGroup()==null) {
					mp.setFilterGroup(factory.createFilterGroup());
					// The filter group is named from Filtering.sLastFileName, and only when it is
					// first created.
					mp.getFilterGroup().setName(Filtering.sLastFileName);
				}
				Filtering.addFilters(mp);
			}
			if (Properties.currentUserDefProperties.size()>0) {
				if (mp.getUserDefPropertyGroup()==null) {
					mp.setUserDefPropertyGroup(factory.createUserDefPropertyGroup());
					mp.getUserDefPropertyGroup().setName(sName);
					Set<EObject> sNewContent = new HashSet<EObject>();
					sNewContent.addAll((Set<EObject>) mp.getContents());
					mp.getUserDefPropertyGroup().setContents(sNewContent);
				}
				Properties.addUserProperties(mp.getUserDefPropertyGroup());
			}
			if (Terms.currentUserDefTerms.size()>0) {
				if (mp.getUserDefTermGroup()==null) {
					mp.setUserDefTermGroup(factory.createUserDefTermGroup());
					mp.getUserDefTermGroup().setName(sName);
					Set<EObject> sNewContent = new HashSet<EObject>();
					sNewContent.addAll((Set<EObject>) mp.getContents());
					mp.getUserDefTermGroup().setContents(sNewContent);
				}
				Terms.addUserTerms(mp.getUserDefTermGroup());
			}
		}	
		// Coverage is compared after filling. The value group is passed only when it exists.
		Coverage.compare(mp);
		Coverage.compare(mp.getPackageGroup());
		Coverage.compare(mp.getClassGroup());
		
		if (mp.getValueGroup()!= null) Coverage.compare(mp.getValueGroup());
	}
	
	/**
	 * Fills one package node. Each content object not filtered as MODEL goes into a class bucket,
	 * and the active user-defined property or term, if any, adds values to the package's value
	 * group. The value group is also created when only global values are on.
	 */
	public static void expandModelPackage(ModelPackage mp , boolean expandChildren , EObject eoUsrDefPropOrTerm ,  boolean WITH_GLOBAL_VALUES ) {
		String sName = mp.getName();
		if (mp.getClassGroup()==null) {
			mp.setClassGroup(factory.createClassGroup());
			mp.getClassGroup().setName(sName);
			Set<EObject> sNewContent = new HashSet<EObject>();
			sNewContent.addAll((Set<EObject>) mp.getContents());
			mp.getClassGroup().setContents(sNewContent);
		}
		if (mp.getPackageGroup()==null) {
			mp.setPackageGroup(factory.createPackageGroup());
			mp.getPackageGroup().setName(sName);
			Set<EObject> sNewContent = new HashSet<EObject>();
			sNewContent.addAll((Set<EObject>) mp.getContents());
			mp.getPackageGroup().setContents(sNewContent);
		}
		// With global values on but no user-defined item, this value group is created but receives
		// no values in this method.
		if (((WITH_GLOBAL_VALUES) || (eoUsrDefPropOrTerm != null)) && (mp.getValueGroup()==null)) {
			mp.setValueGroup(factory.createValueGroup());
			mp.getValueGroup().setName(sName);
			Set<EObject> sNewContent = new HashSet<EObject>();
			sNewContent.addAll((Set<EObject>) mp.getContents());
			mp.getValueGroup().setContents(sNewContent);
		}
		
		Set<EObject> sCont = (Set<EObject>) mp.getContents();
		for (EObject eo : sCont) {
			EClass ec = eo.eClass();
			String sClass = ec.getName();
			String sPack = getPackageName(ec);
			if (!Filtering.isFilteredClass(sPack, ec, FilterKind.MODEL)) {
				ModelClass mcEO = findInsertModelClass(mp.getClassGroup(), sClass);
				((Set<EObject>) mcEO.getContents()).add(eo);
			}
			
			// The branch is chosen with instanceof here, unlike expandModelProjection, which
			// checks membership in the current lists.
			if (eoUsrDefPropOrTerm instanceof UserDefProperty) {
				UserDefProperty udp = (UserDefProperty)eoUsrDefPropOrTerm;
				if (Properties.isApplicable(udp, ec)) {
					Map<Object, Set<Object>> mProp = Properties.getValuesFor(udp, eo);
					for (Object oValue : mProp.keySet()) {
						Set<Object> sTarget = mProp.get(oValue);
						String sValue = oValue.toString();
						if (!Filtering.isFiltered(sPack, ec, udp.getName(), sValue, FilterKind.PROPERTY)) {
							for (Object oTarget : sTarget) {
								if (oTarget instanceof EObject) {
									insertValIntoGroup(mp.getValueGroup(),sValue,(EObject)oTarget);
								}
							}
						}
					}
				}
			}
			
			if (eoUsrDefPropOrTerm instanceof UserDefTerm) {
				UserDefTerm udt = (UserDefTerm)eoUsrDefPropOrTerm;
				if (Terms.isApplicable(udt, ec)) {
					try {
						Map<String , List<String>> objSymbols = updateSympbolTableUDP(eo ,initSympbolTable(eo));
						for (String sValue : Terms.getValuesFor(udt, objSymbols)) {
							if (!Filtering.isFiltered(sPack, ec, udt.getName(), sValue, FilterKind.TERM)) {
								if (eoUsrDefPropOrTerm != null)	insertValIntoGroup(mp.getValueGroup(),sValue,eo);
							}
						}
					} catch (Terms.PropertyException e) {
					} catch (Terms.OperatorException e) {
						e.printStackTrace();
						System.err.println("could not evaluate "+udt.getName()+" in "+ec.getInstanceClassName()+":"+e.getMessage());
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
			}
				
		}
		// Only class nodes are expanded at this level. The package group created above gets
		// contents but no ModelPackage entries in this method.
		if (expandChildren ) {
			for (ModelClass mClass : mp.getClassGroup().getModelClasses()) {
				expandModelClass(mClass, true, eoUsrDefPropOrTerm, WITH_GLOBAL_VALUES);
			}
			cleanup(mp);
		}
		if (eoUsrDefPropOrTerm == null){	
			if (Properties.currentUserDefProperties.size()>0) {
				if (mp.getUserDefPropertyGroup()==null) {
					mp.setUserDefPropertyGroup(factory.createUserDefPropertyGroup());
					mp.getUserDefPropertyGroup().setName(sName);
					Set<EObject> sNewContent = new HashSet<EObject>();
					sNewContent.addAll((Set<EObject>) mp.getContents());
					mp.getUserDefPropertyGroup().setContents(sNewContent);
				}
				Properties.addUserProperties(mp.getUserDefPropertyGroup());
			}
			if (Terms.currentUserDefTerms.size()>0) {
				if (mp.getUserDefTermGroup()==null) {
					mp.setUserDefTermGroup(factory.createUserDefTermGroup());
					mp.getUserDefTermGroup().setName(sName);
					Set<EObject> sNewContent = new HashSet<EObject>();
					sNewContent.addAll((Set<EObject>) mp.getContents());
					mp.getUserDefTermGroup().setContents(sNewContent);
				}
				Terms.addUserTerms(mp.getUserDefTermGroup());
			}
		}
		Coverage.compare(mp);
		Coverage.compare(mp.getClassGroup());
		
		if (mp.getValueGroup()!= null) Coverage.compare(mp.getValueGroup());
	}

	
	/**
	 * Builds the property level under a class. Without an active user-defined item, every
	 * attribute and reference of each object becomes a property, and all applicable user-defined
	 * properties and terms add values too. With an active item, only that item contributes, both
	 * as a class property and into the class value group. The property loop runs before the term
	 * loop because terms read the symbol table it extends.
	 */
	public static void expandModelClass(ModelClass mc , boolean expandValues  , EObject eoUsrDefPropOrTerm ,  boolean WITH_GLOBAL_VALUES){
		String sName = mc.getName();
		if (mc.getPropertyGroup()== null) {
			mc.setPropertyGroup(factory.createPropertyGroup());
			mc.getPropertyGroup().setName(sName);
			Set<EObject> sNewContent = new HashSet<EObject>();
			sNewContent.addAll((Set<EObject>) mc.getContents());
			mc.getPropertyGroup().setContents(sNewContent);
		}
		if ((eoUsrDefPropOrTerm != null) && (mc.getValueGroup()== null)) {
			mc.setValueGroup(factory.createValueGroup());
			mc.getValueGroup().setName(sName);
			Set<EObject> sNewContent = new HashSet<EObject>();
			sNewContent.addAll((Set<EObject>) mc.getContents());
			mc.getValueGroup().setContents(sNewContent);
		}
		
		Map<String , List<String>> objSymbols;

		Set<EObject> sCont = (Set<EObject>) mc.getContents();
		for (EObject eo : sCont) {
			EClass ec = eo.eClass();
			String sClass = ec.getName();
			String sPack = getPackageName(ec);
			// The symbol table maps a feature name to its string values. An attribute maps to its
			// one value; a reference maps to the count of referenced objects, so a reference
			// holding 3 objects maps to ["3"].
			if (eoUsrDefPropOrTerm == null) {
				objSymbols = new HashMap<String, List<String>>();
				for (EObject eoSub : ec.getEAllStructuralFeatures()) {
					if (eoSub instanceof EAttribute) {
						EAttribute ea = (EAttribute)eoSub;
						String sAttrName = ea.getName();
						Object oValue = eo.eGet(ea);
						if (oValue!= null) {
							String sValue = oValue.toString();
							List<String> lVal = new LinkedList<String>();
							lVal.add(sValue);
							objSymbols.put(sAttrName, lVal);
							// The value enters the symbol table before the filter check, so a term
							// can still use an attribute that is filtered out of the display.
							if (!Filtering.isFiltered(sPack, ec, sAttrName, sValue, FilterKind.ATTRIBUTE)) {
								insertValIntoClass(mc,sAttrName,sValue,eo,null,null ,  WITH_GLOBAL_VALUES);
							}
						}
					} else if (eoSub instanceof EReference ) {
						EReference er = (EReference)eoSub;
						FilterKind fk = FilterKind.RELATION;
						// One property is created per reference and target type. The filter
						// receives the fixed string ".*" as its value.
						String sRelPropPrefix = REFERENCE_NAME+er.getName()+" to ";
						if (er.isContainment()) {
							sRelPropPrefix = CONTAINMENT_NAME+er.getName()+" to ";
							fk = FilterKind.CONTAINMENT;
						}
						List<EObject> eoRefs = evalReference(eo, er);
						List<String> lVal = new LinkedList<String>();
						lVal.add(new StringBuilder().append(eoRefs.size()).toString());
						objSymbols.put(er.getName(), lVal);
						for (EObject eoRef : eoRefs) {
							String sType = eoRef.eClass().getName();
							String sRelProp = sRelPropPrefix+sType;
							if (!Filtering.isFiltered(sPack, ec, sRelProp, ".*", fk)) {
								// The referenced objects, not eo, are stored here. Passing no
								// value means no value group is created for these properties.
								insertValIntoClass(mc,sRelProp,null,eoRef,null,null ,  WITH_GLOBAL_VALUES);
							}
							
						}
					}
				}
			} else {
				// With an active item, attributes and references are not listed as properties;
				// only the symbol table is built, including user-defined property values.
				objSymbols = updateSympbolTableUDP(eo , initSympbolTable(eo));
			}
		
			// Each applicable property's values are merged into the symbol table without
			// duplicates, so the terms below can see them.
			for (UserDefProperty udp : Properties.currentUserDefProperties) {
				if (Properties.isApplicable(udp, ec)) {
					if ((eoUsrDefPropOrTerm == null)||
						((eoUsrDefPropOrTerm instanceof UserDefProperty) && 
						(((UserDefProperty)eoUsrDefPropOrTerm).getName().equals(udp.getName())))) {
						Map<Object, Set<Object>> mProp = Properties.getValuesFor(udp, eo);
						List<String> lVal;
						if (objSymbols.containsKey(udp.getName())) {
							lVal = objSymbols.get(udp.getName()) ;
						} else {
							lVal = new LinkedList<String>();
							objSymbols.put(udp.getName(), lVal);
						}
						for (Object oValue : mProp.keySet()) {
							Set<Object> sTarget = mProp.get(oValue);
							String sValue = oValue.toString();
							if (!lVal.contains(sValue)) lVal.add(sValue);
							if (!Filtering.isFiltered(sPack, ec, udp.getName(), sValue, FilterKind.PROPERTY)) {
								for (Object oTarget : sTarget) {
									if (oTarget instanceof EObject) {
										// The property is named "<property> of <class>" and is
										// linked to udp through insertValIntoClass.
										insertValIntoClass(mc,udp.getName()+" of "+ec.getName(),sValue,(EObject)oTarget,udp,null ,  WITH_GLOBAL_VALUES);
										if (eoUsrDefPropOrTerm != null) insertValIntoGroup(mc.getValueGroup(),sValue,(EObject)oTarget);
									}
								}
							}
						}
					}
				}
			}
			if (Terms.currentUserDefTerms.size()>0) {
				for (UserDefTerm udt : Terms.currentUserDefTerms) {
					if (Terms.isApplicable(udt, ec)) {
						if ((eoUsrDefPropOrTerm == null)||
								((eoUsrDefPropOrTerm instanceof UserDefTerm) && 
								(((UserDefTerm)eoUsrDefPropOrTerm).getName().equals(udt.getName())))) {
							try {
								// A PropertyException is swallowed, so a term that cannot be
								// evaluated for this object just yields no values for it.
								for (String sValue : Terms.getValuesFor(udt, objSymbols)) {
									if (!Filtering.isFiltered(sPack, ec, udt.getName(), sValue, FilterKind.TERM)) {
										insertValIntoClass(mc,udt.getName()+" of "+ec.getName(),sValue,eo,null,udt ,  WITH_GLOBAL_VALUES);
										if (eoUsrDefPropOrTerm != null) insertValIntoGroup(mc.getValueGroup(),sValue,eo);
									}
								}
							} catch (Terms.PropertyException e) {
							} catch (Terms.OperatorException e) {
								e.printStackTrace();
								System.err.println("could not evaluate "+udt.getName()+" in "+ec.getInstanceClassName()+":"+e.getMessage());
							} catch (Exception e) {
								e.printStackTrace();
							}
												
						}
					}
				}
			}
		}
		Coverage.compare(mc);
		Coverage.compare(mc.getPropertyGroup());
		if (mc.getValueGroup()!= null) Coverage.compare(mc.getValueGroup());
	}
	
	/**
	 * Looks up, on each object's class, the feature with the property's name. Objects whose class
	 * lacks it, or where it is a reference, are skipped. For example, property "name" over objects
	 * named a, a, b gives value "a" with number 2 and "b" with number 1.
	 */
	public static void expandModelProperty(ModelProperty mc){
		String sAttrName = mc.getName();
		if (mc.getValueGroup()== null) {
			mc.setValueGroup(factory.createValueGroup());
			mc.getValueGroup().setName(sAttrName);
			Set<EObject> sNewContent = new HashSet<EObject>();
			sNewContent.addAll((Set<EObject>) mc.getContents());
			mc.getValueGroup().setContents(sNewContent);
		}
		
		Set<EObject> sCont = (Set<EObject>) mc.getContents();
		for (EObject eo : sCont) {
			EClass ec = eo.eClass();
			String sPack = getPackageName(ec);
			EStructuralFeature ef = ec.getEStructuralFeature(sAttrName);
			if (ef instanceof EAttribute) {
				EAttribute ea = (EAttribute)ef;
				Object oValue = eo.eGet(ea);
				if (oValue!= null) {
					String sValue = oValue.toString();
					List<String> lVal = new LinkedList<String>();
					lVal.add(sValue);
					if (!Filtering.isFiltered(sPack, ec, sAttrName, sValue, FilterKind.ATTRIBUTE)) {
						insertValIntoGroup(mc.getValueGroup(),sValue,eo);
					}
				}
			} 
		}
		Coverage.compare(mc);
		if (mc.getValueGroup()!= null) Coverage.compare(mc.getValueGroup());
	}
	
	/**
	 * Builds the base symbol table for one object. Non-null attributes map to a one-element list
	 * holding their toString; references map to a one-element list holding the count. An unset
	 * single reference gives ["0"], because evalReference returns an empty list for null.
	 */
	public static Map<String , List<String>> initSympbolTable(EObject eo) {
		Map<String , List<String>> objSymbols = new HashMap<String, List<String>>();
		EClass ec = eo.eClass();
		for (EObject eoSub : ec.getEAllStructuralFeatures()) {
			if (eoSub instanceof EAttribute) {
				EAttribute ea = (EAttribute)eoSub;
				String sAttrName = ea.getName();
				Object oValue = eo.eGet(ea);
				if (oValue!= null) {
					String sValue = oValue.toString();
					List<String> lVal = new LinkedList<String>();
					lVal.add(sValue);
					objSymbols.put(sAttrName, lVal);
				}
			} else if (eoSub instanceof EReference ) {
				EReference er = (EReference)eoSub;
				List<EObject> eoRefs = evalReference(eo, er);
				List<String> lVal = new LinkedList<String>();
				lVal.add(new StringBuilder().append(eoRefs.size()).toString());
				objSymbols.put(er.getName(), lVal);
			}
		}
		return objSymbols;
	}
	
	
	/**
	 * Adds the values of every applicable user-defined property. On a name clash with an attribute
	 * or reference, it appends to the existing list, skipping duplicates. A property with no
	 * values adds no key. The same map is changed in place and returned.
	 */
	public static Map<String , List<String>> updateSympbolTableUDP(EObject eo , Map<String , List<String>> mST) {
		EClass ec = eo.eClass();
		for (UserDefProperty udp : Properties.currentUserDefProperties) {
			if (Properties.isApplicable(udp, ec)) {
				Map<Object, Set<Object>> mProp = Properties.getValuesFor(udp, eo);
				if (mProp.size()>0) {
					List<String> lVal;
					if (mST.containsKey(udp.getName())) {
						lVal = mST.get(udp.getName()) ;
					} else {
						lVal = new LinkedList<String>();
						mST.put(udp.getName(), lVal);
					}
					for (Object oValue : mProp.keySet()) {
						String sValue = oValue.toString();
						if (!lVal.contains(sValue)) lVal.add(sValue);
					}
				}	
			}
		}
		return mST;
	}
	
	/**
	 * Merges term values the same way. Each term is evaluated against the table as it stands,
	 * including entries added by terms before it in iteration order. Any evaluation failure is
	 * printed, and that term is skipped.
	 */
	public static Map<String , List<String>> updateSympbolTableUDT(EObject eo , Map<String , List<String>> mST) {
		EClass ec = eo.eClass();
		for (UserDefTerm udt : Terms.currentUserDefTerms) {
			if (Terms.isApplicable(udt, ec)) {
				try {
					Set<String> mProp = Terms.getValuesFor(udt, mST);
					if (mProp.size()>0) {
						List<String> lVal;
						if (mST.containsKey(udt.getName())) {
							lVal = mST.get(udt.getName()) ;
						} else {
							lVal = new LinkedList<String>();
							mST.put(udt.getName(), lVal);
						}
						for (String sValue : mProp) {
							if (!lVal.contains(sValue)) lVal.add(sValue);
						}
					}	
				} catch (Exception e) {
					System.out.println("cannot evaluate udt "+udt.getName());
					e.printStackTrace();
				}
			}
		}
		return mST;
	}
	
	/**
	 * Wraps each object in the value's contents in a ModelElement, which refers to it, and
	 * attaches it to the value.
	 */
	public static void expandModelValue(ModelValue mv) {
		for (EObject eo : (Set<EObject>) mv.getContents()) {
			ModelElement me = factory.createModelElement();
			me.setReference(eo);
			mv.getModelElements().add(me);
		}
	}
	
	
	/**
	 * Gives the property a nested projection whose elements are the property's contents, such as
	 * the referenced objects gathered in expandModelClass, and builds its first level.
	 */
	public static void expandModelReferenceProp(ModelProperty mp ,  boolean WITH_GLOBAL_VALUES) {
		ModelProjection mpResult = factory.createModelProjection();
		mp.setModelProjection(mpResult);
		mpResult.setElements(mp.getContents());
		setModelProjectionName(mpResult);
		expandModelProjection(mpResult, false , WITH_GLOBAL_VALUES);
	}	
	
	/**
	 * Files each object of the group under every user-defined property for which
	 * Properties.isDefined holds, so one object can land under several properties.
	 */
	public static void expandUserDefPropertyGroup(UserDefPropertyGroup udpg) {
		for (EObject eo : (Set<EObject>) udpg.getContents()) {
			for (UserDefProperty udp : udpg.getUserDefProperties()) {
				if (Properties.isDefined(udp, eo)) {
					((Set<EObject>) udp.getContents()).add(eo);
				}
			}
		}
	}
	
	/**
	 * Builds a projection from the property's objects whose class is applicable. The projection is
	 * named and its contents computed, but it is not expanded here.
	 */
	public static void expandUserDefProperty(UserDefProperty udp) {
		ModelProjection result = factory.createModelProjection();
		Set<EObject> sCont = (Set<EObject>) udp.getContents();
		Set<EObject> sElemets = new HashSet<EObject>();
		result.setElements(sElemets);
		for (EObject eo : sCont) {
			EClass ec = eo.eClass();
			if (Properties.isApplicable(udp, ec)) {
				sElemets.add(eo);
			}
		}
		setModelProjectionName(result);
		udp.setModelProjection(result);
	}
	
	/**
	 * The symbol table is rebuilt for each object and term pair; an object goes into a term's
	 * contents only when Terms.isDefined accepts it with that table.
	 */
	public static void expandUserDefTermGroup(UserDefTermGroup udtg) {
		for (EObject eo : (Set<EObject>) udtg.getContents()) {
			EClass ec = eo.eClass();
			for (UserDefTerm udt : udtg.getUserDefTerms()) {
				if (Terms.isApplicable(udt, ec)) {
					Map<String , List<String>> mExValues = updateSympbolTableUDP(eo ,initSympbolTable(eo));
					if (Terms.isDefined(udt, eo,mExValues)) {
						((Set<EObject>) udt.getContents()).add(eo);
					}
				}
			}
		}
	}
	
	/**
	 * Prints one line per key, for example "tags=a,b". A key with an empty list prints "tags=".
	 */
	public static void printSymbols(Map<String , List<String>> mST) {
		for (String s : mST.keySet()) {
			String sLine = s+"=";
			for (String v : mST.get(s)) {
				if (!sLine.endsWith("=")) sLine += ",";
				sLine += v;
			}
			System.out.println(sLine);
		}
	}
	
	public static void expandUserDefTerm(UserDefTerm udt) {
		ModelProjection result = factory.createModelProjection();
		Set<EObject> sCont = (Set<EObject>) udt.getContents();
		Set<EObject> sElemets = new HashSet<EObject>();
		result.setElements(sElemets);
		for (EObject eo : sCont) {
			EClass ec = eo.eClass();
			if (Terms.isApplicable(udt, ec)) {
				sElemets.add(eo);
			}
		}
		setModelProjectionName(result);
		udt.setModelProjection(result);
	}
	

	/**
	 * Files eo under the named property of the class, creating the property group and the property
	 * if missing. The property number counts distinct objects, because it grows only when eo is
	 * new to its contents.
	 */
	private static void insertValIntoClass(ModelClass mc, String sPropName, String sValue, EObject eo, UserDefProperty udpOpt , UserDefTerm udtOpt ,  boolean WITH_GLOBAL_VALUES) {
		PropertyGroup pg;
		if (mc.getPropertyGroup()!=null) {
			pg = mc.getPropertyGroup();
		} else {
			pg = creatPropertyGroup(mc.getName());
			mc.setPropertyGroup(pg);
		}
		ModelProperty mPropIns = findInsertModelProperty(pg, sPropName);
		if ((udpOpt!=null) && (!udpOpt.getModelProperties().contains(mPropIns)))  {
			mPropIns.setUserDefProperty(udpOpt);
		}
		if ((udtOpt!=null) && (!udtOpt.getModelProperties().contains(mPropIns)))  {
			mPropIns.setUserDefTerm(udtOpt);
		}
		Set<EObject> sCont = (Set<EObject>) mPropIns.getContents();
		// Filing the same object and value twice leaves the property number at 1 but raises the
		// value number to 2, because insertValIntoGroup counts calls.
		if (!sCont.contains(eo)) {
			mPropIns.setNumber(mPropIns.getNumber()+1);
			sCont.add(eo);
		}
		
		if (sValue != null) {
			ValueGroup vgProp;
			if (mPropIns.getValueGroup()!=null) {
				vgProp = mPropIns.getValueGroup();
			} else {
				vgProp = factory.createValueGroup();
				vgProp.setName(sPropName+" of "+mc.getName());
				vgProp.setContents(new HashSet<EObject>());
				mPropIns.setValueGroup(vgProp);
			}
			if (sValue != null)	insertValIntoGroup(vgProp,sValue,eo);
		}
	}

	/**
	 * Adds eo to both the group and the named value, and raises the value's number on every call,
	 * even when eo is already present.
	 */
	private static void insertValIntoGroup(ValueGroup vg,String sValue, EObject eo) {
		((Set<EObject>) vg.getContents()).add(eo);
		ModelValue mValIns = findInsertModelValue(vg,sValue);
		mValIns.setNumber(mValIns.getNumber()+1);
		((Set<EObject>) mValIns.getContents()).add(eo);
	}	
	
	/**
	 * The depth argument is not read; this always performs a non-recursive first-level expansion.
	 */
	public static void fillModelProjection(ModelProjection result, int depth , boolean WITH_GLOBAL_VALUES) throws Exception {
		expandModelProjection(result,false, WITH_GLOBAL_VALUES); 
	}

	/**
	 * Each findInsert* helper does a linear search by exact name and returns the first match, or
	 * appends a new node. Names therefore stay unique in a group as long as nodes are added only
	 * through these helpers.
	 */
	private static ModelPackage findInsertModelPackage(PackageGroup pg,String sPack) {
		for (ModelPackage mpEx : pg.getModelPackages()) {
			if (mpEx.getName().equals(sPack)) return mpEx;
		}
		ModelPackage mpNew = creatModelPackage(sPack);
		pg.getModelPackages().add(mpNew);
		return mpNew;
	}

	private static ModelClass findInsertModelClass(ClassGroup pg,String sClass) {
		for (ModelClass mpEx : pg.getModelClasses()) {
			if (mpEx.getName().equals(sClass)) return mpEx;
		}
		ModelClass mpNew = creatModelClass(sClass);
		pg.getModelClasses().add(mpNew);
		return mpNew;
	}

	private static ModelProperty findInsertModelProperty(PropertyGroup pg,String sPprop) {
		for (ModelProperty mpEx : pg.getModelProperties()) {
			if (mpEx.getName().equals(sPprop)) return mpEx;
			
		}
		ModelProperty mpNew = creatModelProperty(sPprop);
		pg.getModelProperties().add(mpNew);
		return mpNew;
	}
	
	public static ModelValue findInsertModelValue(ValueGroup pg,String sVal) {
		for (ModelValue mpEx : pg.getModelValues()) {
			if (mpEx.getName().equals(sVal)) return mpEx;
			
		}
		ModelValue mpNew = creatModelValue(sVal);
		pg.getModelValues().add(mpNew);
		return mpNew;
	}
	

	/**
	 * Turns a reference value into a list. A single EObject gives one entry, a list keeps only its
	 * EObject items, and null or anything else gives an empty list.
	 */
	public static List<EObject> evalReference(EObject eo, EReference er) {
		Object oValue = eo.eGet(er);
		List<EObject> lRefs = new LinkedList<EObject>();
		if (oValue instanceof EObject) {
			lRefs.add((EObject)oValue);
		} else if (oValue instanceof List) {
			for (Object o : (List)oValue) {
				if (o instanceof EObject) {
					lRefs.add((EObject)o);
				}
			}
			return lRefs;
		}		
		return lRefs;
	}
	
	
	/**
	 * Empty only when all four groups are missing or empty and no elements are selected; the
	 * projection's contents are not checked.
	 */
	public static boolean isEmpty(ModelProjection root) {
		if (root ==null) return true;
		if (isEmpty(root.getPackageGroup()) 
				&& isEmpty(root.getClassGroup()) 
				&& isEmpty(root.getPropertyGroup()) 
				&& isEmpty(root.getValueGroup()) 
				&& (((Set<EObject>) root.getElements()).size()==0)) return true;
		return false;
	}
	
	/**
	 * Any direct content makes a package non-empty, whatever its children hold.
	 */
	public static boolean isEmpty(ModelPackage root) {
		if (root ==null) return true;
		Set<Object> sCont = (Set) root.getContents();
		if (sCont.size()>0) return false;
		if (isEmpty(root.getClassGroup()) 
				&& isEmpty(root.getPropertyGroup()) 
				&& isEmpty(root.getValueGroup())) return true;
		return false;
	}
	
	public static boolean isEmpty(PackageGroup root) {
		if (root ==null) return true;
		Set<Object> sCont = (Set) root.getContents();
		if (sCont.size()>0) return false;
		for (ModelPackage mc : root.getModelPackages()) {
			if (!isEmpty(mc)) return false;
		}
		return true;
	}
	
	public static boolean isEmpty(ClassGroup root) {
		if (root ==null) return true;
		Set<Object> sCont = (Set) root.getContents();
		if (sCont.size()>0) return false;
		for (ModelClass mc : root.getModelClasses()) {
			if (!isEmpty(mc)) return false;
		}
		return true;
	}
	
	public static boolean isEmpty(PropertyGroup root) {
		if (root ==null) return true;
		Set<Object> sCont = (Set) root.getContents();
		if (sCont.size()>0) return false;
		for (ModelProperty mc : root.getModelProperties()) {
			if (!isEmpty(mc)) return false;
		}
		return true;
	}
	
	public static boolean isEmpty(ValueGroup root) {
		if (root ==null) return true;
		Set<Object> sCont = (Set) root.getContents();
		if (sCont.size()>0) return false;
		for (ModelValue mc : root.getModelValues()) {
			if (!isEmpty(mc)) return false;
		}
		return true;
	}
	
	/**
	 * Expects a non-null class; the callers pass entries taken from a class group's list.
	 */
	public static boolean isEmpty(ModelClass root) {
		Set<Object> sCont = (Set) root.getContents();
		if (sCont.size()>0) return false;
		if (isEmpty(root.getPropertyGroup()) && isEmpty(root.getValueGroup())) return true;
		return false;
	}
	
	/**
	 * Contents are not considered. A "Containment items to Item" property, which has objects but
	 * no value group or projection, counts as empty and is removed by cleanup, while "Reference
	 * ..." properties are kept.
	 */
	public static boolean isEmpty(ModelProperty root) {
		// reference properties are never treated as empty
		if (root.getName().startsWith(Calculator.REFERENCE_NAME)) return false;
		if (isEmpty(root.getValueGroup()) && isEmpty(root.getModelProjection()) ) return true;
		return false;
	}
	
	/**
	 * A value stays non-empty while it has either contents or model elements.
	 */
	public static boolean isEmpty(ModelValue root) {
		if (root ==null) return true;
		Set<EObject> sCont = (Set<EObject>) root.getContents();
		if (root.getModelElements().size()==0 && sCont.size()==0) return true;
		return false;
	}
	
	/**
	 * Prunes bottom-up: children are cleaned first, so emptiness is judged after their own
	 * pruning. An empty projection hanging off a model property is detached from both sides.
	 */
	public static void cleanup(ModelProjection mp) {
		if (mp== null) return;
		cleanup(mp.getPackageGroup());
		cleanup(mp.getClassGroup());
		cleanup(mp.getPropertyGroup());
		cleanup(mp.getValueGroup());
		if (isEmpty(mp)&&(mp.getModelProperty()!= null)) {
			ModelProperty m = mp.getModelProperty();
			mp.setModelProperty(null);
			m.setModelProjection(null);
			
		}
	}

	/**
	 * Empty children are collected first and removed after the loop, so the list is not changed
	 * while it is being iterated.
	 */
	private static void cleanup(PackageGroup pg) {
		if (pg== null) return;
		
		List<ModelPackage> lToRemove = new LinkedList<ModelPackage>();
		for (ModelPackage mp : pg.getModelPackages()) {
			cleanup(mp);
			if (isEmpty(mp)) lToRemove.add(mp);
		}
		pg.getModelPackages().removeAll(lToRemove);
	}
	
	private static void cleanup(ClassGroup mp) {
		if (mp== null) return;
		
		List<ModelClass> lToRemove = new LinkedList<ModelClass>();
		for (ModelClass mc : mp.getModelClasses()) {
			cleanup(mc);
			if (isEmpty(mc)) lToRemove.add(mc);
		}
		mp.getModelClasses().removeAll(lToRemove);
	}
	
	/**
	 * Empty groups are set to null rather than kept, so later isEmpty checks treat them as
	 * missing.
	 */
	private static void cleanup(ModelClass mc) {
		cleanup(mc.getPropertyGroup());
		if (isEmpty(mc.getPropertyGroup())) mc.setPropertyGroup(null);
		cleanup(mc.getValueGroup());
		if (isEmpty(mc.getValueGroup())) mc.setValueGroup(null);
	}

	private static void cleanup(ModelPackage mc) {
		cleanup(mc.getClassGroup());
		if (isEmpty(mc.getClassGroup())) mc.setClassGroup(null);
		cleanup(mc.getPropertyGroup());
		if (isEmpty(mc.getPropertyGroup())) mc.setPropertyGroup(null);
		cleanup(mc.getValueGroup());
		if (isEmpty(mc.getValueGroup())) mc.setValueGroup(null);
	}
	
	private static void cleanup(PropertyGroup mp) {
		if (mp== null) return;
		
		List<ModelProperty> lToRemove = new LinkedList<ModelProperty>();
		for (ModelProperty mc : mp.getModelProperties()) {
			cleanup(mc);
			if (isEmpty(mc)) lToRemove.add(mc);
		}
		mp.getModelProperties().removeAll(lToRemove);
	}
	
	private static void cleanup(ModelProperty mc) {
		cleanup(mc.getValueGroup());
		if (isEmpty(mc.getValueGroup())) mc.setValueGroup(null);
		cleanup(mc.getModelProjection());
		if (isEmpty(mc.getModelProjection())) mc.setModelProjection(null);
	}
	
	private static void cleanup(ValueGroup mp) {
		if (mp== null) return;
		
		List<ModelValue> lToRemove = new LinkedList<ModelValue>();
		for (ModelValue mc : mp.getModelValues()) {
			cleanup(mc);
			if (isEmpty(mc)) lToRemove.add(mc);
		}
		mp.getModelValues().removeAll(lToRemove);
	}
	
	private static void cleanup(ModelValue mc) {
		// nothing todo here
	}
	
	/**
	 * Tries getName, then getShortName, then getDescription by reflection, and returns
	 * "<SimpleName> : <result>" with a trailing "Impl" cut off. For example, a NodeImpl whose
	 * getName returns "root" gives "Node : root", and a null result gives "Node : null". Only when
	 * all three calls fail is the raw simple name returned, still ending in "Impl".
	 */
	public static String getObjectNameText(Object obj) {
		String simpleName = obj.getClass().getSimpleName();
		if (simpleName.endsWith("Impl")) {
			simpleName = simpleName.substring(0,simpleName.length() - 4);
		}
		
		try {
			Method method = obj.getClass().getMethod("getName");
			Object result = method.invoke(obj);

			return simpleName+" : "+result;
		} catch (Exception ex) {
		}
		
		try {
			Method method = obj.getClass().getMethod("getShortName");
			Object result = method.invoke(obj);

			return simpleName+" : "+result;
		} catch (Exception ex) {
		}
		
		try {
			Method method = obj.getClass().getMethod("getDescription");
			Object result = method.invoke(obj);

			return simpleName+" : "+result;
		} catch (Exception ex) {
		}
		
		System.out.println("no nice name found for "+obj.getClass().getSimpleName());
		return obj.getClass().getSimpleName();
	}

	/**
	 * Returns the instance class name up to its last dot, so "a.b.Node" gives "a.b". A name with
	 * no dot or a leading dot, or a class with no instance class name, gives the empty string.
	 */
	private static String getPackageName(EClass ec) {
		String sPack = ec.getInstanceClassName();
		if (sPack == null) return "";
		if (sPack.indexOf(".")>0) return sPack.substring(0, sPack.lastIndexOf("."));
		return "";
	}
}
