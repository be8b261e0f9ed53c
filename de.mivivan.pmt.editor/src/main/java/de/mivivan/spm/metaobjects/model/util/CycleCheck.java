/*
 * Reports each element of a Model's meta model that lies on a cycle of the parents relation. The
 * traversal is RuleValidator's isOnCycle, given the start element and a function that maps an
 * element to its parents; this class only chooses the elements and that function.
 */
package de.mivivan.spm.metaobjects.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.List;
import java.util.Map;

import metaModel.modellDescr.MetaModelElement;
import metaModel.referenceProcess.Model;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "Meta Model has no cycles": no element of the meta model of a model is its own parent, directly
 * or through others.
 */
public class CycleCheck extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.metaobjects.model.util.CycleCheck";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public CycleCheck() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.ERROR);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		// Objects that are not Models, and Models without a meta model, produce no finding.
		if (!(eObject instanceof Model) || ((Model) eObject).getMetaModel() == null) {
			return;
		}
		List<MetaModelElement> elements = ((Model) eObject).getMetaModel().getMetaModelElements();

		for (MetaModelElement element : elements) {
			// The function receives plain objects, so it casts back; parents lists hold
			// MetaModelElements.
			if (isOnCycle(element, next -> ((MetaModelElement) next).getParents())) {
				findings.add("element " + element.getName() + " is its own parent", element);
			}
		}
	}
}
