/*
 * Checks that every element of a Model's meta model that is neither root nor abstract is reachable
 * as a containment target, either itself or through one of its ancestors along parents. check
 * first gathers the targets of all containment associations of all elements into one set. It then
 * tests each candidate element against that set with isContained, which walks the parents graph
 * recursively. Each element that fails gets its own finding.
 */
package de.mivivan.spm.metaobjects.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import metaModel.modellDescr.MetaModelAssociation;
import metaModel.modellDescr.MetaModelElement;
import metaModel.referenceProcess.Model;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "The containment is correct": each element of the meta model of a model that is neither root nor
 * abstract is the target of a containment association, itself or one of its parents.
 */
public class ContainedCheck extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.metaobjects.model.util.ContainedCheck";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public ContainedCheck() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.ERROR);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		// Objects that are not Models, and Models without a meta model, produce no finding.
		if (!(eObject instanceof Model) || ((Model) eObject).getMetaModel() == null) {
			return;
		}
		List<MetaModelElement> elements = ((Model) eObject).getMetaModel().getMetaModelElements();

		// The set is built once per check, so each element test is a hash lookup; associations
		// with a null target are left out rather than added as null.
		Set<MetaModelElement> contained = new HashSet<MetaModelElement>();
		for (MetaModelElement element : elements) {
			for (MetaModelAssociation association : element.getMetaModelAssociations()) {
				if (association.isContainment() && association.getToElement() != null) {
					contained.add(association.getToElement());
				}
			}
		}
		for (MetaModelElement element : elements) {
			// A fresh visited set for each element keeps one element's walk from hiding parents
			// from the next element's walk.
			if (!element.isIsRoot() && !element.isIsAbstract() && !isContained(element, contained, new HashSet<MetaModelElement>())) {
				findings.add("element " + element.getName() + " is contained nowhere", element);
			}
		}
	}

	/**
	 * Depth-first over parents; visited.add stops at a parent seen before, so a parents cycle ends
	 * the walk instead of recursing forever. With A and B each a parent of the other, A is tested
	 * twice, then B's second visit is refused and the result is false.
	 */
	private static boolean isContained(MetaModelElement element, Set<MetaModelElement> contained, Set<MetaModelElement> visited) {
		if (contained.contains(element)) {
			return true;
		}
		for (MetaModelElement parent : element.getParents()) {
			if (visited.add(parent) && isContained(parent, contained, visited)) {
				return true;
			}
		}
		return false;
	}
}
