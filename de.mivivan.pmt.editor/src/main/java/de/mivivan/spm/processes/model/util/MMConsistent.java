package de.mivivan.spm.processes.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import metaModel.modellDescr.MetaModel;
import metaModel.referenceProcess.Model;
import metaModel.suptertype.Named;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "Model elements are consistent": the mandatory and optional elements, attributes and
 * associations of a model belong to its meta model (or, without one, to one meta model), and none
 * is both mandatory and optional.
 */
public class MMConsistent extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.processes.model.util.MMConsistent";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public MMConsistent() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.ERROR);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		if (!(eObject instanceof Model)) {
			return;
		}
		Model model = (Model) eObject;
		List<EObject> items = getItems(model);
		MetaModel metaModel = model.getMetaModel() != null || items.isEmpty() ? model.getMetaModel() : getMetaModel(items.get(0));
		for (EObject item : items) {
			if (getMetaModel(item) != metaModel) {
				findings.add(((Named) item).getName() + " is not in the meta model of the model", item);
			}
		}
		// every list holds an item once, so an item seen twice is both mandatory and optional
		Set<EObject> seen = new HashSet<EObject>();
		for (EObject item : items) {
			if (!seen.add(item)) {
				findings.add(((Named) item).getName() + " is both mandatory and optional", item);
			}
		}
	}

	/**
	 * The mandatory and optional elements, attributes and associations of the model.
	 */
	static List<EObject> getItems(Model model) {
		List<EObject> items = new ArrayList<EObject>(model.getMandatoryElements());
		items.addAll(model.getMandatoryAttributes());
		items.addAll(model.getMandatoryAssociations());
		items.addAll(model.getOptionalElements());
		items.addAll(model.getOptionalAttributes());
		items.addAll(model.getOptionalAssociations());
		return items;
	}

	private static MetaModel getMetaModel(EObject item) {
		for (EObject container = item; container != null; container = container.eContainer()) {
			if (container instanceof MetaModel) {
				return (MetaModel) container;
			}
		}
		return null;
	}
}
