/*
 * Imports the classes of an Ecore file into the MetaModel held by a Model, creating or reusing
 * elements, attributes and associations by their qualified names. convertEcoreFile first fills any
 * blank descriptive fields of the Model, then loads the file through EMF and walks its contents
 * three times. The first walk fills the static found-package set. The second creates elements and
 * their features per EClass. The third sets parent elements and association targets, because a
 * target may be created later in the second walk. Lookups depend on the found-package set holding
 * exactly the packages of the file now being converted.
 */
package de.mivivan.pmt.importer.ecore;

import de.mivivan.pmt.utils.MMUtils;

import java.io.File;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import metaModel.modellDescr.Cardinality;
import metaModel.modellDescr.MetaModel;
import metaModel.modellDescr.MetaModelAssociation;
import metaModel.modellDescr.MetaModelAttribute;
import metaModel.modellDescr.MetaModelElement;
import metaModel.modellDescr.ModellDescrFactory;
import metaModel.modellDescr.impl.ModellDescrFactoryImpl;
import metaModel.referenceProcess.Model;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.BasicExtendedMetaData;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.EcoreResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class Convert {
	/**
	 * Shared factory for every meta model element, attribute and association created here.
	 */
	private static ModellDescrFactory factoryMDF = new ModellDescrFactoryImpl();
	/**
	 * When false, only creations of elements, type changes and warnings reach the message list;
	 * reuse and skip notices are dropped.
	 */
	private static boolean				bDEBUG = false;
	/**
	 * Packages of the file being converted; findMetaModelElement matches only classes whose own
	 * package is in this set, so classes of other files are never found.
	 */
	private static Set<EPackage> sFoundPackages = new HashSet<EPackage>();
	
	/** Generate MetaModel from an Ecore file and put it into the Model
	 * @param modelResult model that receives the meta model
	 * @param pImportFile ecore file to import
	 * @return messages from parsing
	 */
	public static List<String> convertEcoreFile(Model modelResult,File pImportFile) {
		List<String> lAllMsg = new LinkedList<String>();
		String sName = pImportFile.getName();		
		
		// Path, name and descriptions are set only when blank, so values edited after an earlier
		// import survive a re-import.
		if (modelResult.getPath() == null || modelResult.getPath().trim().equals("")) {
			modelResult.setPath(pImportFile.getAbsolutePath());
		}
		// Strips the six-character ".ecore" suffix, e.g. "process.ecore" becomes "process".
		if (sName.endsWith(".ecore")) sName = sName.substring(0,sName.length() - 6);
		if (modelResult.getName() == null || modelResult.getName().trim().equals("")) {
			modelResult.setName(sName);			
		}		
		if (modelResult.getDescription() == null || modelResult.getDescription().trim().equals("")) {
			modelResult.setDescription("This is the model " + sName);
		}		
		if (modelResult.getLongDescription() == null || modelResult.getLongDescription().trim().equals("")) {
			modelResult.setLongDescription("The Model " + sName + " is a complete model and shows all possibilities that can be modeled. Subsets can be defined as result of certain process steps by referring to the meta model elements, attributes and relations that are allowed in the subsets.");
		}		
		if (modelResult.getComment() == null || modelResult.getComment().trim().equals("")) {
			modelResult.setComment("The model has been imported from " + pImportFile.getAbsolutePath() + " on " + new Date());
		} else {
			// On re-import the new note is appended after a newline, so the comment keeps one line
			// per import.
			modelResult.setComment(modelResult.getComment() + "\nThe model has been re-imported from " + pImportFile.getAbsolutePath() + " on " + new Date());
		}
		
		MetaModel mm = modelResult.getMetaModel();
		// Reusing an existing meta model lets a re-import update elements found by name instead of
		// duplicating them.
		if (mm == null) {
			mm = factoryMDF.createMetaModel();
			lAllMsg.add("Creating new Metamodel from " + sName);
			modelResult.setMetaModel(mm);
		} else {
			lAllMsg.add("Updating Metamodel from " + sName);
		}
		URI fileURI = URI.createFileURI(pImportFile.getAbsolutePath());

		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("ecore", new EcoreResourceFactoryImpl());
		
		ResourceSet rs = new ResourceSetImpl();
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*.ecore", new XMIResourceFactoryImpl());
        // Extended meta data over the set's own package registry is passed as a load option for
        // the file.
        BasicExtendedMetaData data = new BasicExtendedMetaData(rs.getPackageRegistry());
        rs.getLoadOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, data);
		// Loads the file on demand; a missing or unreadable file surfaces as an unchecked EMF
		// exception out of this method.
		Resource r = rs.getResource(fileURI, true);	
		
		// first collect all packages contained in the file
		sFoundPackages.clear();
		// This walk must finish before importing, since every lookup checks the found-package set.
		TreeIterator<EObject> it = r.getAllContents();
		while ( it.hasNext() ) {
			EObject eo = it.next();
			if (eo instanceof EPackage) {
				sFoundPackages.add ((EPackage) eo);
			}
		}
		
		//iterate all objects in model
		it = r.getAllContents();
		while ( it.hasNext() ) {
			EObject eo = it.next();
			if (eo instanceof EPackage) {
				// getAllContents also reaches nested packages, and each call imports only that
				// package's direct children, so every class is imported once.
				importPackage((MetaModel) mm,(EPackage) eo, lAllMsg);
			}
		}
		
		//link the new elements (since when importing, the referenced element might not exist yet)
		it = r.getAllContents();
		while ( it.hasNext() ) {
			EObject eo = it.next();
			if (eo instanceof EPackage) {
				linkPackage((MetaModel) mm,(EPackage) eo, lAllMsg);
			}
		}

		return lAllMsg;
	}

	/**
	 * Creates or reuses one element per EClass directly inside the package; data types, enums and
	 * subpackages are skipped here.
	 */
	private static void importPackage(MetaModel pRootElement, EPackage pPackage,
			List<String> lAllMsg) {
		String sPrefix = getPackagePrefix(pPackage);
		
		lAllMsg.add("importing " + pPackage.eContents().size() + " elements from package " + sPrefix);

		for (EObject eChild : pPackage.eContents()) {
			if (eChild instanceof EClass) {
				// The prefix is computed again rather than reusing sPrefix, giving the same value.
				importElement((MetaModel) pRootElement, (EClass) eChild, getPackagePrefix(pPackage), lAllMsg);
			} else {
				if (bDEBUG)	lAllMsg.add("ignoring " +  eChild.eClass().getName() );
			}
		}
	}

	/**
	 * Appends each enclosing package from the nearest outward, then the package itself. For c
	 * inside b inside a this traces "b." then "b.a." then "b.a.c."; a top-level package p gives
	 * "p.".
	 */
	private static String getPackagePrefix(EPackage pPackage) {
		String sPrefix = "";
		EPackage epHelp = pPackage;
		while (epHelp.eContainer() instanceof EPackage) {
			epHelp = (EPackage)epHelp.eContainer();
			sPrefix += epHelp.getName() + ".";
		}
		sPrefix += pPackage.getName() + ".";
		return sPrefix;
	}

	/**
	 * The element name is prefix plus class name. The abstract flag and description are set only
	 * when the element is created, while the supertype comment is rewritten on every import.
	 */
	private static void importElement(MetaModel pRootElement, EClass pClass, String sPrefix, List<String> lAllMsg) {
		if (bDEBUG)	lAllMsg.add("Importing MetaModelElement from EClass " + pClass.getName());
		// iterate over all structural features and import them to MMEs
		String sName = sPrefix + pClass.getName();		
		MetaModelElement mme = findMetaModelElement(pRootElement, pClass);
		if (mme == null) {
			mme = factoryMDF.createMetaModelElement();
			pRootElement.getMetaModelElements().add(mme);
			mme.setName(sName);
			mme.setIsAbstract(pClass.isAbstract());
			mme.setDescription("The element " + pClass.getName() + " with all contained attributes and relations.");
			lAllMsg.add("NEW MetaModelElement " + mme.getName() + " created");
		} else {
			if (bDEBUG) lAllMsg.add("MetaModelElement " + mme.getName() + " re-used");
		}
		
		
		if (pClass.getESuperTypes().size() > 0) {
			String sSuper = "";
			for (EClass eSuper : pClass.getESuperTypes()) {
				// Joins simple supertype names with commas, e.g. "A, B".
				if (!sSuper.equals("")) sSuper += ", ";
				sSuper += eSuper.getName();
			}
			mme.setComment("Note the element contains also inherited attributes & relations from " + sSuper);
		}
		
		// Inherited features are copied into this element as its own attributes and associations,
		// named after this class.
		importFeatures(mme, pClass, (sPrefix + pClass.getName()), lAllMsg);
	}

	/**
	 * Matching uses pClass.getName() under the prefix of the class's own package, and only when
	 * that package is one of the found packages.
	 */
	private static MetaModelElement findMetaModelElement(MetaModel pRootElement,
			EClass pClass) {
		// search for existing element in any of the found packages
		for (EPackage ep : sFoundPackages) { 
			// Only the class's own package passes, so the loop in effect tests whether that
			// package was found, then scans the elements linearly and returns the first name
			// match.
			if (ep != pClass.getEPackage()) continue;
			String sName = getPackagePrefix(ep) + pClass.getName();
			for (Object o : pRootElement.getMetaModelElements()) {
				MetaModelElement mme = (MetaModelElement)o;
				if (sName.equals(mme.getName())) {
					return mme;
				}
			}
		}
		return null;
	}

	/**
	 * Recurses into supertypes first. getEAllStructuralFeatures also yields inherited features, so
	 * the same feature is visited at several levels, and lookup by name keeps it from being added
	 * twice. Because supertypes run first, an inherited feature is created during the supertype's
	 * call and gets the "inherited from" note.
	 */
	private static void importFeatures(MetaModelElement mme,
			EClass pClass, String sBaseClassName, List<String> lAllMsg) {
		
		// create features of super type
		for (EClass eSuper : pClass.getESuperTypes()) {
			importFeatures(mme, eSuper, sBaseClassName, lAllMsg);
		}
		
		String sInherit = "";
		// sInherit stays empty only while pClass is the class the features are being named after,
		// i.e. at the top of the recursion.
		if (pClass.getName() != null && !(getPackagePrefix(pClass.getEPackage()) + pClass.getName()).equals(sBaseClassName)) {
			sInherit = " inherited from " + pClass.getName();
		}
		for (EStructuralFeature ef : pClass.getEAllStructuralFeatures()) {
			if (ef instanceof EAttribute) {
				EAttribute ea = (EAttribute)ef;
				String sName = sBaseClassName + "_" + ea.getName();
				MetaModelAttribute mma = findAttribute(mme,sName);
				if (mma == null) {
					mma = factoryMDF.createMetaModelAttribute();					
					mme.getMetaModelAttributes().add(mma);
					mma.setName(sName);		
					if (bDEBUG) lAllMsg.add("NEW MetaModelAttribute " + mma.getName() + " created");						
					mma.setDescription("Attribute " + ea.getName() + ":" + ea.getEAttributeType().getName() + " of " + sBaseClassName + sInherit);
				} else {
					if (bDEBUG) lAllMsg.add("Reusing MetaModelAttribute " + sName);						
				}
				
				// Prefers the instance class name, falls back to the classifier name when there is
				// none, and passes the result to MMUtils.getTextWithoutPackage before comparing
				// it.
				String sNewType = ea.getEAttributeType().getInstanceClassName();
				if (sNewType == null || sNewType.equals("")) sNewType = ea.getEAttributeType().getName();
				sNewType = MMUtils.getTextWithoutPackage(sNewType);
				
				// A blank type is filled silently; a different existing type is replaced and
				// reported as MODIFIED.
				if (mma.getType() == null || mma.getType().trim().equals("")) {
					if (bDEBUG) lAllMsg.add("NEW Type " + sNewType + " for " + sName);
					mma.setType(sNewType);
				} else if (!mma.getType().equals(sNewType)) {
					lAllMsg.add("MODIFIED Type " + mma.getType() + "->" + sNewType + " for " + sName);
					mma.setType(sNewType);
				}
				// nothing to do, type already set correct
				
				
			} else if (ef instanceof EReference) {
				EReference eref = (EReference)ef;
				String sName = sBaseClassName + "_" + eref.getName();
				MetaModelAssociation mma = findAssociation(mme,sName);
				if (mma == null) {
					mma = factoryMDF.createMetaModelAssociation();
					mme.getMetaModelAssociations().add(mma);
					mma.setName(sName);		
					if (bDEBUG) lAllMsg.add("NEW MetaModelAssociation " + mma.getName() + " created");						
				} else {
					if (bDEBUG) lAllMsg.add("Reusing MetaModelAssociation " + sName);						
				}
				// Description, long description and comment are filled only when blank, while
				// containment and cardinality are overwritten on every import.
				if (mma.getDescription() == null || mma.getDescription().trim().equals("")) {
					mma.setDescription("Reference " + eref.getName() + ":" + eref.getEReferenceType().getName() + " of " + sBaseClassName + sInherit);
				}
				if (eref.getEOpposite() != null) {
					if (mma.getLongDescription() == null || mma.getLongDescription().trim().equals("")) {
						mma.setLongDescription("Opposite Reference in " + eref.getEReferenceType().getName() + ":" + eref.getEOpposite().getName() + " can be used as well");
					}
				}
				mma.setContainment(eref.isContainment());
				
				// EMF uses -1 for an unbounded upper bound. The bounds map as follows: 0..* to
				// 0TO_N, 0..1 or any other bounded upper bound with lower 0 to 0TO_1, 1..* to N,
				// and 1..1 or any other bounded upper bound with lower 1 to 1. Any lower bound of
				// 2 or more maps to N.
				int lowerBound = eref.getLowerBound();
				int upperBound = eref.getUpperBound();
				if (lowerBound == 0) {
					if (upperBound == -1) {
						mma.setCardinality(Cardinality.CARDINALITY_0TO_N);						
					} else {
						mma.setCardinality(Cardinality.CARDINALITY_0TO_1);
					}
				} else if (lowerBound == 1) {
					if (upperBound == -1) {
						mma.setCardinality(Cardinality.CARDINALITY_N);						
					} else {
						mma.setCardinality(Cardinality.CARDINALITY_1);
					}
				} else {
					mma.setCardinality(Cardinality.CARDINALITY_N);						
				}
				
				if (mma.getComment() == null || mma.getComment().trim().equals("")) {
					// Records the raw bounds, e.g. 0 and -1 give "0-*".
					String sLB = "" + lowerBound; 
					String sUB = "" + upperBound; 
					if (upperBound == -1) sUB = "*";
					mma.setComment("The following cardinality is enforced from the modeling tool: " + sLB + "-" + sUB);
				}
	
			} else {
				// Printed to standard output, not added to the returned messages.
				System.out.println("ignoring feature " + ef.getName() + " (" + ef.getClass().getSimpleName() + ") in " + pClass.getName());
			}
		}
	}

	/**
	 * Exact name match over the element's attributes; returns the first hit or null.
	 */
	private static MetaModelAttribute findAttribute(MetaModelElement pMME, String sName) {
		for (Object o : pMME.getMetaModelAttributes()) {
			MetaModelAttribute attr = (MetaModelAttribute)o;
			if (attr.getName().contentEquals(sName)) return attr;
		}
		return null;
	}

	/**
	 * Same linear name match as findAttribute, over associations.
	 */
	private static MetaModelAssociation findAssociation(MetaModelElement pMME, String sName) {
		for (Object o : pMME.getMetaModelAssociations()) {
			MetaModelAssociation attr = (MetaModelAssociation)o;
			if (attr.getName().contentEquals(sName)) return attr;
		}
		return null;
	}

	/**
	 * Mirrors importPackage for the linking walk, over the same direct EClass children.
	 */
	private static void linkPackage(MetaModel pRootElement, EPackage pPackage,
			List<String> lAllMsg) {
		String sPrefix = getPackagePrefix(pPackage);
		if (bDEBUG) lAllMsg.add("linking " + pPackage.eContents().size() + " from package " + sPrefix);

		for (EObject eChild : pPackage.eContents()) {
			if (eChild instanceof EClass) {
				linkElement((MetaModel) pRootElement, sPrefix, (EClass) eChild, lAllMsg);
			} else {
				if (bDEBUG)
					lAllMsg.add("ignoring " + eChild.eClass().getName());
			}
		}
		
	}

	/**
	 * Relies on the import walk having created the element for pClass, since the element is looked
	 * up rather than created here.
	 */
	private static void linkElement(MetaModel pRootElement, String sPrefix,
			EClass pClass, List<String> lAllMsg) {
		if (bDEBUG) lAllMsg.add("Linking MetaModelElement from EClass " + pClass.getName());
		// link the element to the elements of its super types
		String sName = sPrefix + pClass.getName();		
		MetaModelElement mme = findMetaModelElement(pRootElement, pClass);

		
		for (EClass eSuper : pClass.getESuperTypes()) {
			MetaModelElement mmeSuper = findMetaModelElement(pRootElement, eSuper);
			// The warning builds the supertype name from this class's prefix, even when the
			// supertype lives in another package.
			if (mmeSuper == null) lAllMsg.add("WARNING: did not find SuperType " + sPrefix + eSuper.getName() + " of " + sName + ". Set it manually if needed");
			else {
				// The containment check keeps repeated imports from adding the same parent twice.
				if (!mme.getParents().contains(mmeSuper)) {
					mme.getParents().add(mmeSuper);
				}
			}
		}

		// iterate over all structural features and link the MMAs to their target elements
		linkFeatures(mme, pClass, sName, lAllMsg);		

	}

	/**
	 * Uses the same supertype-first recursion and feature naming as importFeatures, so each
	 * association created there is found here by the same name.
	 */
	private static void linkFeatures(MetaModelElement mme,
			EClass pClass, String sBaseClassName, List<String> lAllMsg) {
		// link features of super type
		for (EClass eSuper : pClass.getESuperTypes()) {
			linkFeatures(mme, eSuper, sBaseClassName, lAllMsg);
		}
		
		for (EStructuralFeature ef : pClass.getEAllStructuralFeatures()) {
			if (ef instanceof EAttribute) {
				// attributes need no linking
				
			} else if (ef instanceof EReference) {
				EReference eref = (EReference)ef;
				String sName = sBaseClassName + "_" + eref.getName();
				if (bDEBUG) {
					lAllMsg.add("INFO: Linking Reference " + sName + " of " + pClass.getName() + " to " + eref.getEType().getName() + "/" + eref.getEReferenceType().getName());
				}
				MetaModelAssociation mma = findAssociation(mme,sName);
				// The target is searched in the meta model that contains mme. A reference to a
				// class outside the found packages gets a warning and keeps its previous target.
				MetaModelElement mmeTo = findMetaModelElement((MetaModel) mme.eContainer(), eref.getEReferenceType());
				if (mmeTo == null) {
					lAllMsg.add("WARNING: Cannot find element for opposite type " + eref.getEReferenceType().getName() + " in " + (eref.getEOpposite() != null ? eref.getEOpposite().getName() : sName));
					continue;
				}
				if (bDEBUG) {
					lAllMsg.add("INFO: Set To Element of " + mma.getName() + " to " + mmeTo.getName() + " in " + sName);
				}
				String sTo = "None";
				if (mma.getToElement() != null) {
					sTo = mma.getToElement().getName();
				}
				// The target is overwritten on every import, so targets follow the current file.
				mma.setToElement(mmeTo);
				
	
			} else {
				System.out.println("ignoring feature " + ef.getName() + " (" + ef.getClass().getSimpleName() + ") in " + pClass.getName());
			}
		}
	}

}
