package de.mivivan.pmt.utils;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.Process;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.StakeHolder;
import metaModel.suptertype.Named;

import org.eclipse.emf.ecore.EObject;

/**
 * Project planning: the effort (per instance), number of instances, planned start and end date
 * and the responsible stakeholder of the process modules and artifacts of a project. A number
 * of instances of 0 (not given) counts as one instance.
 */
public class ProjectPlanner {

	/**
	 * The process modules and artifacts in n active in nScope, without the artifacts that are
	 * deactivated or not project relevant (HierarchyModel.getDeactivatedOrNotProjectRelevantSuper).
	 */
	private static List<Named> getPlannedElements(Named n, Named nScope) {
		List<Named> lResult = new LinkedList<Named>();
		for (EObject eo : VariantModel.getActiveContents(n, nScope)) {
			if (eo instanceof ProcessModule
					|| (eo instanceof Artifact && !HierarchyModel.getDeactivatedOrNotProjectRelevantSuper((Artifact) eo))) {
				lResult.add((Named) eo);
			}
		}
		return lResult;
	}

	/**
	 * Checks that every process module and artifact of p (getPlannedElements in p) has an effort,
	 * a responsible stakeholder (for an artifact also one of its containers,
	 * HierarchyModel.getStakeHolderSuper), a planned start and end date, and a start not after
	 * its end.
	 * @param sLabel put before every message
	 * @return one line per finding, "&lt;label&gt;: project planning complete" if there is none
	 */
	public static List<String> checkProjectPlanned(Process p, String sLabel) {
		List<String> lResult = new LinkedList<String>();
		for (Named n : getPlannedElements(p, p)) {
			String sElement = sLabel + ": " + n.eClass().getName() + " " + HierarchyModel.getQualName(n);
			if (!n.eIsSet(n.eClass().getEStructuralFeature("Effort"))) lResult.add(sElement + " has no effort");
			StakeHolder sh = n instanceof Artifact ? HierarchyModel.getStakeHolderSuper((Artifact) n) : ((ProcessModule) n).getStakeHolder();
			if (sh == null) lResult.add(sElement + " has no responsible stakeholder");
			Object oStart = n.eGet(n.eClass().getEStructuralFeature("PlannedStartDate"));
			Object oEnd = n.eGet(n.eClass().getEStructuralFeature("PlannedEndDate"));
			if (oStart == null) lResult.add(sElement + " has no planned start date");
			if (oEnd == null) lResult.add(sElement + " has no planned end date");
			if (oStart != null && oEnd != null && ((Date) oStart).after((Date) oEnd)) {
				lResult.add(sElement + " is planned to start after its end");
			}
		}
		if (lResult.isEmpty()) lResult.add(sLabel + ": project planning complete");
		return lResult;
	}

	/**
	 * The overall effort of n: the sum of effort times number of instances over its process
	 * modules and artifacts (getPlannedElements in nScope).
	 * @throws IllegalArgumentException for a negative effort or number of instances
	 */
	public static float getEffort(Named n, Named nScope) {
		float fResult = 0;
		for (Named nElement : getPlannedElements(n, nScope)) {
			float fEffort = (Float) nElement.eGet(nElement.eClass().getEStructuralFeature("Effort"));
			int iInstances = (Integer) nElement.eGet(nElement.eClass().getEStructuralFeature("NumberOfInstances"));
			if (fEffort < 0 || iInstances < 0) {
				throw new IllegalArgumentException("negative effort or number of instances in " + HierarchyModel.getQualName(nElement));
			}
			fResult += fEffort * Math.max(iInstances, 1);
		}
		return fResult;
	}
}
