/*
 * Computes how well a model projection is covered by a reference projection and builds text diff
 * lines between them. It walks from the projection to its package, class, property and value
 * groups and then to their elements. Each level has a two-argument compare. With no reference, it
 * marks the node UNCOVERED and counts the node and all its descendants. Otherwise it stores the
 * reference on the node; for classes, property groups, properties, value groups and values it then
 * runs the one-argument compare at once, which matches children by name and sets COVERED,
 * PARTLYCOVERED, UNCOVERED or MISSING. Returned integers count uncovered nodes, and the reference
 * projection and showDifference are static state shared by every call.
 */
package de.mivivan.sfs.projector.model.projection.calc;

import de.mivivan.sfs.projector.model.projection.ClassGroup;
import de.mivivan.sfs.projector.model.projection.ModelClass;
import de.mivivan.sfs.projector.model.projection.ModelCoverage;
import de.mivivan.sfs.projector.model.projection.ModelPackage;
import de.mivivan.sfs.projector.model.projection.ModelProjection;
import de.mivivan.sfs.projector.model.projection.ModelProperty;
import de.mivivan.sfs.projector.model.projection.ModelValue;
import de.mivivan.sfs.projector.model.projection.PackageGroup;
import de.mivivan.sfs.projector.model.projection.PropertyGroup;
import de.mivivan.sfs.projector.model.projection.ValueGroup;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Coverage {
	/**
	 * When true, matched names are removed from each lookup map, so the reference children left
	 * over are marked MISSING. When false, nothing is removed and nothing is marked MISSING. Being
	 * a mutable static, it affects every comparison in the process.
	 */
	public static boolean showDifference = true;
	/**
	 * Stays null until setReferenceProjection is called; while it is null, compareWithReference
	 * returns 0 without touching the projection.
	 */
	private static ModelProjection mpReference = null;

	public static void setReferenceProjection(ModelProjection mp) {
		mpReference = mp;
	}

	public static ModelProjection getReferenceProjection() {
		return mpReference;
	}

	/**
	 * mp is expanded through Calculator before being linked to the stored reference. With a
	 * non-null reference the two-argument compare only stores the link and returns 0, so this
	 * method always returns 0. Coverage states come from a later compare(ModelProjection) on mp.
	 */
	public static int compareWithReference(ModelProjection mp, boolean WITH_GLOBAL_VALUES) {
		if (mpReference == null)
			return 0;
		Calculator.expandModelProjection(mp, false, WITH_GLOBAL_VALUES);
		return compare(mp, mpReference);
	}

	/**
	 * A null or empty projection counts as nothing. With no reference, the projection is counted
	 * as 1 plus each group's own uncovered count; with a reference, only the link is stored.
	 */
	public static int compare(ModelProjection mp, ModelProjection mpRef) {
		if (mp == null)
			return 0;
		if (Calculator.isEmpty(mp))
			return 0;

		if (mpRef == null) {
			mp.setCoverage(ModelCoverage.UNCOVERED);
			// Example: an empty package group, a class group holding two non-empty classes that
			// have no value or property groups, and null property and value groups give 1 + 0 + (1
			// + 1 + 1) + 0 + 0 = 4.
			return (1 + compare(mp.getPackageGroup(), null) + compare(mp.getClassGroup(), null)
					+ compare(mp.getPropertyGroup(), null) + compare(mp.getValueGroup(), null));
		} else
			mp.setCovReference(mpRef);
		return 0;
	}

	/**
	 * Only the class groups of the two projections are diffed. A null projection on either side
	 * acts as an absent class group, so every value reachable on the other side becomes a '+' or
	 * '-' line.
	 */
	public static List<String> getCompareResult(ModelProjection mp, ModelProjection mpRef) {
		ClassGroup cg = null;
		ClassGroup cgRef = null;
		if (mp != null)
			cg = mp.getClassGroup();
		if (mpRef != null)
			cgRef = mpRef.getClassGroup();

		return getCompareResult(cg, cgRef);
	}

	/**
	 * Evaluates a projection already linked by the two-argument compare. The package and class
	 * group pair compares return 0 when a reference group exists, because they only link the
	 * groups. The property and value group compares evaluate fully.
	 */
	public static int compare(ModelProjection mp) {
		ModelProjection mpRef = mp.getCovReference();
		if (mpRef == null)
			return 0;
		int iPackG = compare(mp.getPackageGroup(), mpRef.getPackageGroup());
		int iCG = compare(mp.getClassGroup(), mpRef.getClassGroup());
		int iPG = compare(mp.getPropertyGroup(), mpRef.getPropertyGroup());
		int iVG = compare(mp.getValueGroup(), mpRef.getValueGroup());
		// The package-group count takes no part in this zero test. Example: iPackG = 2 with the
		// other three counts 0 still gives COVERED and returns 0.
		if (iCG + iPG + iVG == 0) {
			mp.setCoverage(ModelCoverage.COVERED);
			return 0;
		}
		// Any present group whose state is not UNCOVERED makes the projection PARTLYCOVERED; that
		// includes COVERED, PARTLYCOVERED, MISSING or a state not yet set. The returned count then
		// leaves out both this node and the package-group count.
		if (((mp.getClassGroup() != null) && (mp.getClassGroup().getCoverage() != ModelCoverage.UNCOVERED))
				|| ((mp.getPackageGroup() != null) && (mp.getPackageGroup().getCoverage() != ModelCoverage.UNCOVERED))
				|| ((mp.getPropertyGroup() != null) && (mp.getPropertyGroup().getCoverage() != ModelCoverage.UNCOVERED))
				|| ((mp.getValueGroup() != null) && (mp.getValueGroup().getCoverage() != ModelCoverage.UNCOVERED))) {
			mp.setCoverage(ModelCoverage.PARTLYCOVERED);
			return (iCG + iPG + iVG);
		}
		// Every present group is UNCOVERED, so this node adds 1 on top of all four group counts.
		mp.setCoverage(ModelCoverage.UNCOVERED);
		return 1 + iPackG + iCG + iPG + iVG;
	}

	/**
	 * Works only on a projection linked earlier and yields an empty list when no reference is
	 * stored. As in the two-argument form, only the class groups are diffed.
	 */
	public static List<String> getCompareResult(ModelProjection mp) {
		List<String> lResult = new LinkedList<String>();
		ModelProjection mpRef = mp.getCovReference();
		if (mpRef == null)
			return lResult;
		return getCompareResult(mp.getClassGroup(), mpRef.getClassGroup());
	}

	//
	// Package group
	//
	public static int compare(PackageGroup pg, PackageGroup pgRef) {
		if (pg == null)
			return 0;
		if (Calculator.isEmpty(pg))
			return 0;

		if (pgRef == null) {
			pg.setCoverage(ModelCoverage.UNCOVERED);
			int iResult = 1;
			for (ModelPackage mp : pg.getModelPackages()) {
				iResult += compare(mp, null);
			}
			return iResult;
		}
		pg.setCovReference(pgRef);
		return 0;
	}

	/**
	 * Matches each package by name against the stored reference group. If reference names are
	 * duplicated, only the last package put under that name can be matched.
	 */
	public static int compare(PackageGroup pg) {
		PackageGroup pgRef = pg.getCovReference();
		if (pgRef == null)
			return 0;
		Map<String, ModelPackage> mapMP = new HashMap<String, ModelPackage>();
		for (ModelPackage mp : pgRef.getModelPackages()) {
			mapMP.put(mp.getName(), mp);
		}
		boolean bAllUncovered = true;
		int iResult = 0;
		for (ModelPackage mp : pg.getModelPackages()) {
			ModelPackage mpRef = mapMP.get(mp.getName());
			iResult += compare(mp, mpRef);
			// Stores mpRef even when it is null, so an unmatched package carries no reference and
			// a later compare(ModelPackage) on it returns 0 straight away.
			mp.setCovReference(mpRef);
			// Removing the name after its first use means a second package with the same name
			// finds no reference and is counted as uncovered.
			if (showDifference) {
				mapMP.remove(mp.getName());
			}
			if (mp.getCoverage() != ModelCoverage.UNCOVERED) {
				bAllUncovered = false;
			}
		}
		// Names still in the map exist only in the reference; the reference packages themselves
		// are marked MISSING.
		if (showDifference) {
			for (String s : mapMP.keySet()) {
				mapMP.get(s).setCoverage(ModelCoverage.MISSING);
			}
		}
		// Matched packages are only linked and return 0, so iResult is 0 exactly when every
		// non-empty package found a same-name reference. The group's state is then derived from
		// the children's current states. Example: children COVERED and PARTLYCOVERED set both
		// flags, which gives PARTLYCOVERED.
		if (iResult == 0) {
			if ((pg.getModelPackages().size() > 0)) {
				boolean bFoundCOVERED = false;
				boolean bFoundUNCOVERED = false;
				for (ModelPackage mc : pg.getModelPackages()) {
					if (mc.getCoverage() == ModelCoverage.COVERED)
						bFoundCOVERED = true;
					else if (mc.getCoverage() == ModelCoverage.UNCOVERED)
						bFoundUNCOVERED = true;
					else if (mc.getCoverage() == ModelCoverage.PARTLYCOVERED) {
						bFoundCOVERED = true;
						bFoundUNCOVERED = true;
					}
				}

				if (bFoundCOVERED && (!bFoundUNCOVERED)) {
					pg.setCoverage(ModelCoverage.COVERED);
					return 0;
				}
				if (bFoundCOVERED && bFoundUNCOVERED) {
					pg.setCoverage(ModelCoverage.PARTLYCOVERED);
					return 0;
				}
				if ((!bFoundCOVERED) && bFoundUNCOVERED) {
					pg.setCoverage(ModelCoverage.UNCOVERED);
					return 0;
				}
				// No child is COVERED, UNCOVERED or PARTLYCOVERED (for example, all are MISSING),
				// so the group keeps whatever state it had.
				return 0;
			} else {
				return 0;
			}
		}
		// At least one package was unmatched. The group becomes UNCOVERED and adds 1 for itself
		// only if no package ended in another state.
		if (bAllUncovered) {
			pg.setCoverage(ModelCoverage.UNCOVERED);
			return 1 + iResult;
		}
		pg.setCoverage(ModelCoverage.PARTLYCOVERED);
		return iResult;
	}

	/**
	 * A missing reference or a different name makes the package UNCOVERED and counts its class,
	 * value and property groups. A match is only linked, with evaluation left to
	 * compare(ModelPackage).
	 */
	private static int compare(ModelPackage mp, ModelPackage mpRef) {
		if (mp == null)
			return 0;
		if (Calculator.isEmpty(mp))
			return 0;
		if ((mpRef == null) || (!(mp.getName().equals(mpRef.getName())))) {
			mp.setCoverage(ModelCoverage.UNCOVERED);
			return 1 + compare(mp.getClassGroup(), null) + compare(mp.getValueGroup(), null)
					+ compare(mp.getPropertyGroup(), null);
		}
		mp.setCovReference(mpRef);
		return 0;
	}

	/**
	 * Evaluates a linked package. The class group pair compare only links when a reference class
	 * group exists, while the value and property group compares evaluate fully.
	 */
	public static int compare(ModelPackage mp) {
		ModelPackage mpRef = mp.getCovReference();
		if (mpRef == null)
			return 0;
		int iResult = compare(mp.getClassGroup(), mpRef.getClassGroup())
				+ compare(mp.getValueGroup(), mpRef.getValueGroup())
				+ compare(mp.getPropertyGroup(), mpRef.getPropertyGroup());
		if (iResult == 0) {
			mp.setCoverage(ModelCoverage.COVERED);
			return 0;
		}
		// Any present group not UNCOVERED gives PARTLYCOVERED; the package itself then adds
		// nothing to the count.
		if (((mp.getValueGroup() != null) && (mp.getValueGroup().getCoverage() != ModelCoverage.UNCOVERED))
				|| ((mp.getClassGroup() != null) && (mp.getClassGroup().getCoverage() != ModelCoverage.UNCOVERED))
				|| ((mp.getPropertyGroup() != null) && (mp.getPropertyGroup().getCoverage() != ModelCoverage.UNCOVERED))) {
			mp.setCoverage(ModelCoverage.PARTLYCOVERED);
			return (iResult);
		}
		mp.setCoverage(ModelCoverage.UNCOVERED);
		return 1 + iResult;
	}

	//
	// Class group
	//
	private static int compare(ClassGroup pg, ClassGroup pgRef) {
		if (pg == null)
			return 0;
		if (Calculator.isEmpty(pg))
			return 0;

		if (pgRef == null) {
			pg.setCoverage(ModelCoverage.UNCOVERED);
			int iResult = 1;
			for (ModelClass mp : pg.getModelClasses()) {
				iResult += compare(mp, null);
			}
			return iResult;
		}
		pg.setCovReference(pgRef);
		return 0;
	}

	/**
	 * Diffs two class groups by class name. Classes present in pg are diffed against their
	 * reference counterpart or against null. Classes present only in the reference are diffed with
	 * null as the current side. Progress is printed to standard output.
	 */
	public static List<String> getCompareResult(ClassGroup pg, ClassGroup pgRef) {
		List<String> lResult = new LinkedList<String>();

		Map<String, ModelClass> m1 = new HashMap<String, ModelClass>();
		Map<String, ModelClass> m2 = new HashMap<String, ModelClass>();
		Set<String> sDone = new HashSet<String>();
		if (pg != null) {
			for (ModelClass m : pg.getModelClasses()) {
				m1.put(m.getName(), m);
			}
		}
		if (pgRef != null) {
			for (ModelClass m : pgRef.getModelClasses()) {
				m2.put(m.getName(), m);
			}
		}
		// HashMap key order is unspecified, so the order of the result lines is not stable between
		// runs.
		for (String s1 : m1.keySet()) {
			System.out.println("comparing class " + s1);
			sDone.add(s1);
			if (m2.containsKey(s1)) {
				lResult.addAll(getCompareResult(m1.get(s1), m2.get(s1)));
			} else {
				System.out.println("Not in Ref class " + s1);
				lResult.addAll(getCompareResult(m1.get(s1), null));
			}
		}
		for (String s2 : m2.keySet()) {
			System.out.println("comparing class " + s2);
			if (!(sDone.contains(s2))) {
				System.out.println("new class " + s2);
				if (m1.containsKey(s2)) {
					lResult.addAll(getCompareResult(m1.get(s2), m2.get(s2)));
				} else {
					System.out.println("not in class " + s2);
					lResult.addAll(getCompareResult(null, m2.get(s2)));
				}
			}
		}
		return lResult;
	}

	/**
	 * Evaluates a linked class group. The two-argument class compare evaluates a matched class
	 * fully, so unlike the package group, iResult includes uncovered descendants of matched
	 * classes. Here the reference is stored before compare, which reads it.
	 */
	public static int compare(ClassGroup pg) {
		ClassGroup pgRef = pg.getCovReference();
		if (pgRef == null)
			return 0;
		Map<String, ModelClass> mapMP = new HashMap<String, ModelClass>();
		for (ModelClass mp : pgRef.getModelClasses()) {
			mapMP.put(mp.getName(), mp);
		}
		boolean bAllUncovered = true;
		int iResult = 0;
		for (ModelClass mp : pg.getModelClasses()) {
			ModelClass mpRef = mapMP.get(mp.getName());
			mp.setCovReference(mpRef);
			iResult += compare(mp, mpRef);
			if (showDifference) {
				mapMP.remove(mp.getName());
			}
			if (mp.getCoverage() != ModelCoverage.UNCOVERED) {
				bAllUncovered = false;
			}
		}
		if (showDifference) {
			for (String s : mapMP.keySet()) {
				mapMP.get(s).setCoverage(ModelCoverage.MISSING);
			}
		}
		// Every class compare returned 0. The state is derived from the children's states, and a
		// class without a property group may still hold an older state, because
		// compare(ModelClass) sets COVERED only when a property group exists.
		if (iResult == 0) {
			if ((pg.getModelClasses().size() > 0)) {
				boolean bFoundCOVERED = false;
				boolean bFoundUNCOVERED = false;
				for (ModelClass mc : pg.getModelClasses()) {
					if (mc.getCoverage() == ModelCoverage.COVERED)
						bFoundCOVERED = true;
					else if (mc.getCoverage() == ModelCoverage.UNCOVERED)
						bFoundUNCOVERED = true;
					else if (mc.getCoverage() == ModelCoverage.PARTLYCOVERED) {
						bFoundCOVERED = true;
						bFoundUNCOVERED = true;
					}
				}

				if (bFoundCOVERED && (!bFoundUNCOVERED)) {
					pg.setCoverage(ModelCoverage.COVERED);
					return 0;
				}
				if (bFoundCOVERED && bFoundUNCOVERED) {
					pg.setCoverage(ModelCoverage.PARTLYCOVERED);
					return 0;
				}
				if ((!bFoundCOVERED) && bFoundUNCOVERED) {
					pg.setCoverage(ModelCoverage.UNCOVERED);
					return 0;
				}
				return 0;
			} else {
				return 0;
			}
		}
		if (bAllUncovered) {
			pg.setCoverage(ModelCoverage.UNCOVERED);
			return 1 + iResult;
		}
		pg.setCoverage(ModelCoverage.PARTLYCOVERED);
		return iResult;
	}

	/**
	 * Reference classes without a same-name counterpart are marked MISSING and reported as "+
	 * Class:" plus the name. This happens whatever showDifference is set to.
	 */
	public static List<String> getCompareResult(ClassGroup pg) {
		List<String> lResult = new LinkedList<String>();

		ClassGroup pgRef = pg.getCovReference();
		if (pgRef == null)
			return lResult;
		Map<String, ModelClass> mapMP = new HashMap<String, ModelClass>();
		for (ModelClass mp : pgRef.getModelClasses()) {
			mapMP.put(mp.getName(), mp);
		}
		for (ModelClass mp : pg.getModelClasses()) {
			ModelClass mpRef = mapMP.get(mp.getName());
			lResult.addAll(getCompareResult(mp, mpRef));
			mapMP.remove(mp.getName());
		}
		for (String s : mapMP.keySet()) {
			mapMP.get(s).setCoverage(ModelCoverage.MISSING);
			lResult.add("+ Class:" + s);
		}
		return lResult;
	}

	/**
	 * An unmatched class counts 1 plus its value and property groups. A matched class is linked
	 * and then evaluated at once through compare(ModelClass).
	 */
	private static int compare(ModelClass mp, ModelClass mpRef) {
		if (mp == null)
			return 0;
		if (Calculator.isEmpty(mp))
			return 0;
		if ((mpRef == null) || (!(mp.getName().equals(mpRef.getName())))) {
			mp.setCoverage(ModelCoverage.UNCOVERED);
			return 1 + compare(mp.getValueGroup(), null) + compare(mp.getPropertyGroup(), null);
		}
		mp.setCovReference(mpRef);
		return compare(mp);
	}

	/**
	 * Only property groups are diffed; the class's own value group takes no part here.
	 */
	public static List<String> getCompareResult(ModelClass mp, ModelClass mpRef) {
		PropertyGroup pg = null;
		PropertyGroup pgRef = null;
		if (mp != null) {
			pg = mp.getPropertyGroup();
		}
		if (mpRef != null) {
			pgRef = mpRef.getPropertyGroup();
		}
		return getCompareResult(pg, pgRef);
	}

	/**
	 * MISSING is pushed down to the class's groups and counts nothing. The property group is
	 * dereferenced without a check, so a MISSING class must have one.
	 */
	public static int compare(ModelClass mp) {
		if (mp.getCoverage() == ModelCoverage.MISSING) {
			mp.getPropertyGroup().setCoverage(ModelCoverage.MISSING);
			if (mp.getValueGroup() != null) {
				mp.getValueGroup().setCoverage(ModelCoverage.MISSING);
			}
			return 0;
		}
		ModelClass mpRef = mp.getCovReference();
		if (mpRef == null)
			return 0;
		int iResult = compare(mp.getValueGroup(), mpRef.getValueGroup())
				+ compare(mp.getPropertyGroup(), mpRef.getPropertyGroup());
		// A class with no property group keeps its previous state even though nothing below it is
		// uncovered.
		if (iResult == 0) {
			if (mp.getPropertyGroup() != null) {
				mp.setCoverage(ModelCoverage.COVERED);
			}
			return 0;
		}
		if (((mp.getValueGroup() != null) && (mp.getValueGroup().getCoverage() != ModelCoverage.UNCOVERED))
				|| ((mp.getPropertyGroup() != null) && (mp.getPropertyGroup().getCoverage() != ModelCoverage.UNCOVERED))) {
			mp.setCoverage(ModelCoverage.PARTLYCOVERED);
			return (iResult);
		}
		mp.setCoverage(ModelCoverage.UNCOVERED);
		return 1 + iResult;
	}

	/**
	 * A MISSING class yields a single '+' line only when it has a value group; otherwise it yields
	 * nothing.
	 */
	public static List<String> getCompareResult(ModelClass mp) {
		List<String> lResult = new LinkedList<String>();
		if (mp.getCoverage() == ModelCoverage.MISSING) {
			if (mp.getValueGroup() != null) {
				lResult.add("+ " + getQualName(mp));
			}
			return lResult;
		}
		ModelClass mpRef = mp.getCovReference();
		if (mpRef == null)
			return lResult;
		return getCompareResult(mp.getPropertyGroup(), mpRef.getPropertyGroup());
	}

	//
	// PropertyGroup
	//
	private static int compare(PropertyGroup pg, PropertyGroup pgRef) {
		if (pg == null)
			return 0;
		if (Calculator.isEmpty(pg))
			return 0;
		if (pgRef == null) {
			pg.setCoverage(ModelCoverage.UNCOVERED);
			int iResult = 1;
			for (ModelProperty mp : pg.getModelProperties()) {
				iResult += compare(mp, null);
			}
			return iResult;
		}
		pg.setCovReference(pgRef);
		return compare(pg);
	}

	/**
	 * Uses the same name-matching scheme as the class diff; the only output printed is for
	 * properties found only in the reference.
	 */
	public static List<String> getCompareResult(PropertyGroup pg, PropertyGroup pgRef) {
		List<String> lResult = new LinkedList<String>();

		Map<String, ModelProperty> m1 = new HashMap<String, ModelProperty>();
		Map<String, ModelProperty> m2 = new HashMap<String, ModelProperty>();
		Set<String> sDone = new HashSet<String>();
		if (pg != null) {
			for (ModelProperty m : pg.getModelProperties()) {
				m1.put(m.getName(), m);
			}
		}
		if (pgRef != null) {
			for (ModelProperty m : pgRef.getModelProperties()) {
				m2.put(m.getName(), m);
			}
		}
		for (String s1 : m1.keySet()) {
			sDone.add(s1);
			if (m2.containsKey(s1)) {
				lResult.addAll(getCompareResult(m1.get(s1), m2.get(s1)));
			} else {
				lResult.addAll(getCompareResult(m1.get(s1), null));
			}
		}
		for (String s2 : m2.keySet()) {
			if (!(sDone.contains(s2))) {
				if (m1.containsKey(s2)) {
					lResult.addAll(getCompareResult(m1.get(s2), m2.get(s2)));
				} else {
					System.out.println("new property " + s2);
					lResult.addAll(getCompareResult(null, m2.get(s2)));
				}
			}
		}
		return lResult;
	}

	/**
	 * MISSING is pushed to every property and, through compare(ModelProperty), on to their value
	 * groups.
	 */
	public static int compare(PropertyGroup pg) {
		if (pg.getCoverage() == ModelCoverage.MISSING) {
			for (ModelProperty mp : pg.getModelProperties()) {
				mp.setCoverage(ModelCoverage.MISSING);
				compare(mp);
			}
			return 0;
		}
		PropertyGroup pgRef = pg.getCovReference();
		if (pgRef == null)
			return 0;
		Map<String, ModelProperty> mapMP = new HashMap<String, ModelProperty>();
		for (ModelProperty mp : pgRef.getModelProperties()) {
			mapMP.put(mp.getName(), mp);
		}
		boolean bAllUncovered = true;
		int iResult = 0;
		for (ModelProperty mp : pg.getModelProperties()) {
			ModelProperty mpRef = mapMP.get(mp.getName());
			mp.setCovReference(mpRef);
			iResult += compare(mp, mpRef);
			if (showDifference) {
				mapMP.remove(mp.getName());
			}
			if (mp.getCoverage() != ModelCoverage.UNCOVERED) {
				bAllUncovered = false;
			}
		}
		if (showDifference) {
			for (String s : mapMP.keySet()) {
				mapMP.get(s).setCoverage(ModelCoverage.MISSING);
			}
		}
		// When nothing is uncovered, the group is COVERED directly, whatever its children's
		// states. A group with no properties also ends COVERED when it is reached this way.
		if (iResult == 0) {
			pg.setCoverage(ModelCoverage.COVERED);
			return 0;
		}
		if (bAllUncovered) {
			pg.setCoverage(ModelCoverage.UNCOVERED);
			return 1 + iResult;
		}
		pg.setCoverage(ModelCoverage.PARTLYCOVERED);
		return iResult;
	}

	/**
	 * A MISSING group collects each property's own diff lines. Otherwise properties are matched by
	 * name, and reference-only properties are reported with '+' and their qualified name.
	 */
	public static List<String> getCompareResult(PropertyGroup pg) {
		List<String> lResult = new LinkedList<String>();
		if (pg.getCoverage() == ModelCoverage.MISSING) {
			for (ModelProperty mp : pg.getModelProperties()) {
				lResult.addAll(getCompareResult(mp));
			}
			return lResult;
		}

		PropertyGroup pgRef = pg.getCovReference();
		if (pgRef == null)
			return lResult;
		Map<String, ModelProperty> mapMP = new HashMap<String, ModelProperty>();
		for (ModelProperty mp : pgRef.getModelProperties()) {
			mapMP.put(mp.getName(), mp);
		}
		for (ModelProperty mp : pg.getModelProperties()) {
			ModelProperty mpRef = mapMP.get(mp.getName());
			lResult.addAll(getCompareResult(mp, mpRef));
			mapMP.remove(mp.getName());
		}
		for (String s : mapMP.keySet()) {
			lResult.add("+ " + getQualName(mapMP.get(s)));
		}
		return lResult;
	}

	/**
	 * An unmatched property counts 1 plus its value group and its nested projection, which is
	 * counted as a whole projection with no reference.
	 */
	private static int compare(ModelProperty mp, ModelProperty mpRef) {
		if (mp == null)
			return 0;
		if (Calculator.isEmpty(mp))
			return 0;
		if ((mpRef == null) || (!(mp.getName().equals(mpRef.getName())))) {
			mp.setCoverage(ModelCoverage.UNCOVERED);
			return 1 + compare(mp.getValueGroup(), null) + compare(mp.getModelProjection(), null);
		}
		mp.setCovReference(mpRef);
		return compare(mp);
	}

	public static List<String> getCompareResult(ModelProperty mp, ModelProperty mpRef) {
		ValueGroup vg = null;
		ValueGroup vgRef = null;
		if (mp != null) {
			vg = mp.getValueGroup();
		}
		if (mpRef != null) {
			vgRef = mpRef.getValueGroup();
		}
		return getCompareResult(vg, vgRef);
	}

	/**
	 * The nested projection's pair compare only links it when the reference property has one. It
	 * therefore adds to the count only when that reference projection is null.
	 */
	public static int compare(ModelProperty mp) {
		if (mp.getCoverage() == ModelCoverage.MISSING) {
			if (mp.getValueGroup() != null) {
				mp.getValueGroup().setCoverage(ModelCoverage.MISSING);
			}
			return 0;
		}
		ModelProperty mpRef = mp.getCovReference();
		if (mpRef == null)
			return 0;
		int iResult = compare(mp.getValueGroup(), mpRef.getValueGroup())
				+ compare(mp.getModelProjection(), mpRef.getModelProjection());
		if (iResult == 0) {
			mp.setCoverage(ModelCoverage.COVERED);
			return 0;
		}
		// PARTLYCOVERED depends only on the value group, so a property without a value group
		// becomes UNCOVERED whenever its count is above 0.
		if ((mp.getValueGroup() != null) && (mp.getValueGroup().getCoverage() != ModelCoverage.UNCOVERED)) {
			mp.setCoverage(ModelCoverage.PARTLYCOVERED);
			return (iResult);
		}
		mp.setCoverage(ModelCoverage.UNCOVERED);
		return 1 + iResult;
	}

	/**
	 * A MISSING property yields one '+' line only when it has a value group.
	 */
	public static List<String> getCompareResult(ModelProperty mp) {
		List<String> lResult = new LinkedList<String>();

		if (mp.getCoverage() == ModelCoverage.MISSING) {
			if (mp.getValueGroup() != null)
				lResult.add("+ " + getQualName(mp));
			return lResult;
		}
		ModelProperty mpRef = mp.getCovReference();
		if (mpRef == null)
			return lResult;
		return getCompareResult(mp.getValueGroup(), mpRef.getValueGroup());
	}

	////////////////////////////////////////////////////////////////
	//
	// Value Group
	//
	private static int compare(ValueGroup pg, ValueGroup pgRef) {
		if (pg == null)
			return 0;
		if (Calculator.isEmpty(pg))
			return 0;
		if (pgRef == null) {
			pg.setCoverage(ModelCoverage.UNCOVERED);
			int iResult = 1;
			for (ModelValue mv : pg.getModelValues()) {
				iResult += compare(mv, null);
			}
			return iResult;
		}
		pg.setCovReference(pgRef);
		return compare(pg);
	}

	/**
	 * Pairs values by name and hands each pair to getCompareResult(ModelValue, ModelValue). That
	 * method emits '-' for a value found only in pg and '+' for one found only in the reference.
	 */
	public static List<String> getCompareResult(ValueGroup pg, ValueGroup pgRef) {
		List<String> lResult = new LinkedList<String>();

		Map<String, ModelValue> m1 = new HashMap<String, ModelValue>();
		Map<String, ModelValue> m2 = new HashMap<String, ModelValue>();
		Set<String> sDone = new HashSet<String>();
		if (pg != null) {
			for (ModelValue m : pg.getModelValues()) {
				m1.put(m.getName(), m);
			}
		}
		if (pgRef != null) {
			for (ModelValue m : pgRef.getModelValues()) {
				m2.put(m.getName(), m);
			}
		}
		for (String s1 : m1.keySet()) {
			sDone.add(s1);
			if (m2.containsKey(s1)) {
				lResult.addAll(getCompareResult(m1.get(s1), m2.get(s1)));
			} else {
				lResult.addAll(getCompareResult(m1.get(s1), null));
			}
		}
		for (String s2 : m2.keySet()) {
			if (!(sDone.contains(s2))) {
				if (m1.containsKey(s2)) {
					lResult.addAll(getCompareResult(m1.get(s2), m2.get(s2)));
				} else {
					lResult.addAll(getCompareResult(null, m2.get(s2)));
				}
			}
		}
		return lResult;
	}

	/**
	 * Example: four values with one unmatched. The three matches become COVERED and the unmatched
	 * one becomes UNCOVERED, so iResult = 1 and the group is not all uncovered; it becomes
	 * PARTLYCOVERED and returns 1.
	 */
	public static int compare(ValueGroup pg) {
		if (pg.getCoverage() == ModelCoverage.MISSING) {
			for (ModelValue mv : pg.getModelValues()) {
				mv.setCoverage(ModelCoverage.MISSING);
				compare(mv);
			}
			return 0;
		}
		ValueGroup pgRef = pg.getCovReference();
		if (pgRef == null)
			return 0;
		Map<String, ModelValue> mapMV = new HashMap<String, ModelValue>();
		for (ModelValue mv : pgRef.getModelValues()) {
			mapMV.put(mv.getName(), mv);
		}
		boolean bAllUncovered = true;
		int iResult = 0;
		for (ModelValue mv : pg.getModelValues()) {
			ModelValue mvRef = mapMV.get(mv.getName());
			iResult += compare(mv, mvRef);
			// Set after compare, so an unmatched value ends with a null reference and a later
			// compare(ModelValue) on it returns 0.
			mv.setCovReference(mvRef);
			if (showDifference) {
				mapMV.remove(mv.getName());
			}
			if (mv.getCoverage() != ModelCoverage.UNCOVERED) {
				bAllUncovered = false;
			}
		}
		if (showDifference) {
			for (String s : mapMV.keySet()) {
				mapMV.get(s).setCoverage(ModelCoverage.MISSING);
			}
		}
		if (iResult == 0) {
			pg.setCoverage(ModelCoverage.COVERED);
			return 0;
		}
		if (bAllUncovered) {
			pg.setCoverage(ModelCoverage.UNCOVERED);
			return 1 + iResult;
		}
		pg.setCoverage(ModelCoverage.PARTLYCOVERED);
		return iResult;
	}

	/**
	 * A MISSING group reports every value as a '+' line.
	 */
	public static List<String> getCompareResult(ValueGroup pg) {
		List<String> lResult = new LinkedList<String>();

		if (pg.getCoverage() == ModelCoverage.MISSING) {
			for (ModelValue mv : pg.getModelValues()) {
				lResult.add("+ " + getQualName(mv));
			}
			return lResult;
		}

		ValueGroup pgRef = pg.getCovReference();
		if (pgRef == null)
			return lResult;

		Map<String, ModelValue> mapMV = new HashMap<String, ModelValue>();
		for (ModelValue mv : pgRef.getModelValues()) {
			mapMV.put(mv.getName(), mv);
		}
		for (ModelValue mv : pg.getModelValues()) {
			ModelValue mvRef = mapMV.get(mv.getName());
			lResult.addAll(getCompareResult(mv, mvRef));
			mapMV.remove(mv.getName());
		}
		for (String s : mapMV.keySet()) {
			lResult.add("+ " + getQualName(mapMV.get(s)));
		}
		return lResult;
	}

	/**
	 * Values have no children, so an unmatched value counts exactly 1.
	 */
	private static int compare(ModelValue mv, ModelValue mvRef) {
		if (mv == null)
			return 0;
		if (Calculator.isEmpty(mv))
			return 0;
		if (mvRef == null) {
			mv.setCoverage(ModelCoverage.UNCOVERED);
			return 1;
		}
		mv.setCovReference(mvRef);
		return compare(mv);
	}

	/**
	 * Qualified names are built by walking the back-links from value group to property and from
	 * property group to class. Example: "Class A / Property p / Value v". The containing groups
	 * are dereferenced without checks, so those links must be set.
	 */
	private static String getQualName(ModelClass mc) {
		if (mc == null)
			return "No Class";
		return "Class " + mc.getName();
	}

	private static String getQualName(ModelProperty mp) {
		if (mp == null)
			return "No class / No Property";
		String sRes = getQualName(mp.getContainingPropertyGroup().getModelClass()) + " / ";
		return sRes + "Property " + mp.getName();
	}

	private static String getQualName(ModelValue mv) {
		if (mv == null)
			return "No class / No Property / No Value";
		String sRes = getQualName(mv.getContainingValueGroup().getModelProperty()) + " / ";
		return sRes + "Value " + mv.getName();
	}

	/**
	 * Only one-sided pairs produce a line: '+' when only the reference exists and '-' when only
	 * the current value exists. A pair where both exist adds nothing.
	 */
	public static List<String> getCompareResult(ModelValue mv, ModelValue mvRef) {
		List<String> lResult = new LinkedList<String>();
		if ((mv == null) && (mvRef == null))
			return lResult;

		if ((mv != null) && (mvRef != null)) {
			if (mv.getName() == mvRef.getName())
				return lResult;
		}

		if (mv == null) {
			lResult.add("+ " + getQualName(mvRef));
		} else if (mvRef == null) {
			lResult.add("- " + getQualName(mv));
		}
		return lResult;
	}

	/**
	 * Through the group path, the reference is found by name, so the names match and the result is
	 * COVERED with 0. The value is UNCOVERED with 1 only when a reference with a different name
	 * has been linked.
	 */
	public static int compare(ModelValue mv) {
		ModelValue mvRef = mv.getCovReference();
		if (mvRef == null)
			return 0;
		if (mv.getName().equals(mvRef.getName())) {
			mv.setCoverage(ModelCoverage.COVERED);
			return 0;
		}
		mv.setCoverage(ModelCoverage.UNCOVERED);
		return 1;
	}

	/**
	 * Besides building the diff, this marks the value COVERED when the names match, so calling it
	 * changes coverage state.
	 */
	public static List<String> getCompareResult(ModelValue mv) {
		List<String> lResult = new LinkedList<String>();
		ModelValue mvRef = mv.getCovReference();
		if (mvRef == null)
			return lResult;
		if (mv.getName().equals(mvRef.getName())) {
			mv.setCoverage(ModelCoverage.COVERED);
			return lResult;
		}
		lResult.add("- " + getQualName(mv));
		return lResult;
	}
}
