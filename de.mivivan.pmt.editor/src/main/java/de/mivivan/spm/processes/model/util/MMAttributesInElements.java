/*
 * For a Model, checks that each attribute listed as mandatory or optional belongs to an element
 * that is itself among the model's items. The owning element is the attribute's EMF container, and
 * the items come from MMConsistent.getItems.
 */
package de.mivivan.spm.processes.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import metaModel.modellDescr.MetaModelAttribute;
import metaModel.referenceProcess.Model;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "Attributes have elements": the element of each mandatory or optional attribute of a model is
 * mandatory or optional in it.
 */
public class MMAttributesInElements extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.processes.model.util.MMAttributesInElements";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public MMAttributesInElements() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.ERROR);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		if (!(eObject instanceof Model)) {
			return;
		}
		Model model = (Model) eObject;
		// A new list is built, so addAll leaves the model's own mandatory list unchanged.
		List<MetaModelAttribute> attributes = new ArrayList<MetaModelAttribute>(model.getMandatoryAttributes());
		attributes.addAll(model.getOptionalAttributes());
		List<EObject> items = MMConsistent.getItems(model);
		for (MetaModelAttribute attribute : attributes) {
			// items.contains scans the whole list once per attribute; an attribute of element E
			// passes only if E is mandatory or optional in the model.
			if (!items.contains(attribute.eContainer())) {
				findings.add("the element of attribute " + attribute.getName() + " is not in the model", attribute);
			}
		}
	}
}
