/*
 * Requires a Model's meta model to have exactly one element flagged as root. The elements are
 * filtered by isIsRoot and the count is compared with one, so zero roots and several roots both
 * give a single finding that carries every root found.
 */
package de.mivivan.spm.metaobjects.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import metaModel.modellDescr.MetaModelElement;
import metaModel.referenceProcess.Model;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "The only one root is present": the meta model of a model has exactly one root element.
 */
public class RootCheck extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.metaobjects.model.util.RootCheck";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public RootCheck() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.ERROR);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		// Objects that are not Models, and Models without a meta model, produce no finding.
		if (!(eObject instanceof Model) || ((Model) eObject).getMetaModel() == null) {
			return;
		}
		List<MetaModelElement> elements = ((Model) eObject).getMetaModel().getMetaModelElements();

		List<MetaModelElement> roots = elements.stream().filter(MetaModelElement::isIsRoot).collect(Collectors.toList());
		if (roots.size() != 1) {
			// With no roots the array is empty, so the finding points at no element; two roots
			// give "2 root elements" with both attached.
			findings.add(roots.size() + " root elements", roots.toArray());
		}
	}
}
