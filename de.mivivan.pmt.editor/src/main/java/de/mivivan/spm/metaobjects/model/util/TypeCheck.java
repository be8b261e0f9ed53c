/*
 * Checks that each association of every meta model element has a target element and each attribute
 * a non-blank type. Each defect gets its own finding that points at the association or attribute
 * and names its owning element, so one element can produce several findings.
 */
package de.mivivan.spm.metaobjects.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.List;
import java.util.Map;

import metaModel.modellDescr.MetaModelAssociation;
import metaModel.modellDescr.MetaModelAttribute;
import metaModel.modellDescr.MetaModelElement;
import metaModel.referenceProcess.Model;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "Target type is defined": each association in the meta model of a model has a target element,
 * each attribute a type.
 */
public class TypeCheck extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.metaobjects.model.util.TypeCheck";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public TypeCheck() {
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
			for (MetaModelAssociation association : element.getMetaModelAssociations()) {
				// ContainedCheck skips associations without a target; this is the rule that
				// reports them.
				if (association.getToElement() == null) {
					findings.add("association " + association.getName() + " of " + element.getName() + " has no target", association);
				}
			}
			for (MetaModelAttribute attribute : element.getMetaModelAttributes()) {
				// The type is a string tested with the inherited isBlank, while the target above
				// is a reference tested against null.
				if (isBlank(attribute.getType())) {
					findings.add("attribute " + attribute.getName() + " of " + element.getName() + " has no type", attribute);
				}
			}
		}
	}
}
