/*
 * For a Model, checks that each association it lists as mandatory or optional has both ends among
 * the model's items. The source end is the association's EMF container and the target is its
 * toElement. The items come from MMConsistent.getItems, which merges mandatory and optional
 * elements, attributes and associations.
 */
package de.mivivan.spm.processes.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import metaModel.modellDescr.MetaModelAssociation;
import metaModel.referenceProcess.Model;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "Associations have elements": the source and target elements of each mandatory or optional
 * association of a model are mandatory or optional in it.
 */
public class MMAssociationsInElements extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.processes.model.util.MMAssociationsInElements";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public MMAssociationsInElements() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.ERROR);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		if (!(eObject instanceof Model)) {
			return;
		}
		Model model = (Model) eObject;
		// A new list is built, so addAll leaves the model's own mandatory list unchanged.
		List<MetaModelAssociation> associations = new ArrayList<MetaModelAssociation>(model.getMandatoryAssociations());
		associations.addAll(model.getOptionalAssociations());
		List<EObject> items = MMConsistent.getItems(model);
		for (MetaModelAssociation association : associations) {
			// A null target is not reported here; only a target that is present but missing from
			// the items is.
			if (!items.contains(association.eContainer())
					|| association.getToElement() != null && !items.contains(association.getToElement())) {
				findings.add("an element of association " + association.getName() + " is not in the model", association);
			}
		}
	}
}
