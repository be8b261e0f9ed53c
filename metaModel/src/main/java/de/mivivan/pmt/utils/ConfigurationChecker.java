package de.mivivan.pmt.utils;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import metaModel.referenceProcess.Process;
import metaModel.suptertype.Named;
import metaModel.terms.Binding;
import metaModel.terms.Parameter;
import metaModel.terms.ProcessParameter;
import metaModel.terms.ProjectParameter;

import org.eclipse.emf.ecore.EObject;

/**
 * The configuration of a process: the values of its process and project parameters.
 */
public class ConfigurationChecker {

	/**
	 * Checks the configuration of p: every process and project parameter declared in p has a
	 * value in the scope of the element that declares it, every binding has a parameter and a
	 * value, and no element binds a parameter twice.
	 * @param sLabel put before every message
	 * @return one line per finding, "&lt;label&gt;: configuration complete" if there is none
	 */
	public static List<String> checkConfiguration(Process p, String sLabel) {
		List<String> lResult = new LinkedList<String>();
		for (EObject eo : HierarchyModel.getContents(p)) {
			if ((eo instanceof ProcessParameter || eo instanceof ProjectParameter) && eo.eContainer() instanceof Named
					&& !ParameterUtils.hasValue((Parameter) eo, (Named) eo.eContainer())) {
				lResult.add(sLabel + ": parameter " + HierarchyModel.getQualName((Parameter) eo) + " has no value");
			}
			Set<Parameter> sBound = new HashSet<Parameter>();
			for (EObject eoChild : eo.eContents()) {
				if (!(eoChild instanceof Binding)) continue;
				Binding b = (Binding) eoChild;
				String sOwner = eo instanceof Named ? HierarchyModel.getQualName((Named) eo) : "";
				if (b.getParameter() == null || b.getValue() == null) {
					lResult.add(sLabel + ": binding" + TermUtils.printBiding(b) + " in " + sOwner + " is incomplete");
				} else if (!sBound.add(b.getParameter())) {
					lResult.add(sLabel + ": parameter " + b.getParameter().getName() + " is bound twice in " + sOwner);
				}
			}
		}
		if (lResult.isEmpty()) lResult.add(sLabel + ": configuration complete");
		return lResult;
	}
}
