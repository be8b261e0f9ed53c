/*
 * Warns when a process module or artifact has no stakeholder and no container up its EMF
 * containment chain has one either. The walk starts at the object itself and follows eContainer
 * until null. It returns at the first process module or artifact with a stakeholder; containers of
 * other types are passed over without ending the walk.
 */
package de.mivivan.spm.processes.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.Map;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.ProcessModule;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "Stakeholders are defined": a process module or artifact, or a process module or artifact that
 * contains it, has a responsible stakeholder.
 */
public class HasOrInheritStakeHolder extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.processes.model.util.HasOrInheritStakeHolder";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public HasOrInheritStakeHolder() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.WARNING);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		if (!(eObject instanceof ProcessModule || eObject instanceof Artifact)) {
			return;
		}
		// An artifact without a stakeholder, inside a module without one, inside a module with
		// one, passes on the third step; reaching a null container ends the loop and leads to the
		// finding.
		for (EObject container = eObject; container != null; container = container.eContainer()) {
			if (container instanceof ProcessModule && ((ProcessModule) container).getStakeHolder() != null
					|| container instanceof Artifact && ((Artifact) container).getStakeHolder() != null) {
				return;
			}
		}
		findings.add("no stakeholder, neither its own nor a container's");
	}
}
