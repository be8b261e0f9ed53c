/*
 * For a Model, checks that every mandatory or optional item of each model it includes is also an
 * item of the model itself. Both item lists come from MMConsistent.getItems. Each missing item
 * gets a finding naming it and the included model.
 */
package de.mivivan.spm.processes.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.List;
import java.util.Map;

import metaModel.referenceProcess.Model;
import metaModel.suptertype.Named;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "Included elements are consistent": the mandatory and optional items of each model a model
 * includes are items of the model too.
 */
public class MMConsistentIncluded extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.processes.model.util.MMConsistentIncluded";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public MMConsistentIncluded() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.ERROR);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		if (!(eObject instanceof Model)) {
			return;
		}
		List<EObject> items = MMConsistent.getItems((Model) eObject);
		for (Model included : ((Model) eObject).getIncludes()) {
			for (EObject item : MMConsistent.getItems(included)) {
				// Membership ignores mandatory versus optional: an item that is mandatory in the
				// included model passes if it is only optional here. Only directly included models
				// are read.
				if (!items.contains(item)) {
					findings.add(((Named) item).getName() + " of the included " + included.getName() + " is not in the model", included, item);
				}
			}
		}
	}
}
