package de.mivivan.pmt.utils;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.Compliance;
import metaModel.referenceProcess.Criterion;
import metaModel.referenceProcess.Process;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.Requirement;
import metaModel.referenceProcess.StakeHolder;
import metaModel.referenceProcess.Tool;
import metaModel.referenceProcess.VerificationModule;
import metaModel.suptertype.Named;
import metaModel.suptertype.Variantable;
import metaModel.terms.ANDTerm;
import metaModel.terms.Binding;
import metaModel.terms.BoolTerm;
import metaModel.terms.Constant;
import metaModel.terms.EQTerm;
import metaModel.terms.EnumValueRef;
import metaModel.terms.InList;
import metaModel.terms.ListTerm;
import metaModel.terms.NOTTerm;
import metaModel.terms.ORTerm;
import metaModel.terms.ParamRef;
import metaModel.terms.Parameter;
import metaModel.terms.PlanningParameter;
import metaModel.terms.ProcessParameter;
import metaModel.terms.ProcessVariable;
import metaModel.terms.ProjectParameter;
import metaModel.terms.Term;
import metaModel.terms.Type;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Variants: an element (Variantable) is active in a scope when all of its variants (BoolTerms)
 * hold for the values the parameters have in that scope. A parameter bound to a list of values
 * may take each of them, so a variant can hold always, never or sometimes. A parameter without
 * a value makes a variant that reads it hold sometimes.
 * <p>
 * The "Named_getAll..." members collect from the containment tree of an element, leaving out
 * the elements (and what they contain) that are never active in the scope.
 */
public class VariantModel {

	public enum ACTIVATION {
		ACTIVE_ALWAYS, ACTIVE_SOMETIMES, ACTIVE_NEVER
	}

	/** Parameters bound to terms that refer to parameters are followed this deep at most. */
	private static final int MAX_DEPTH = 16;

	/**
	 * Results are computed on each call, so that labels follow every edit at once: there is no
	 * cache to clear.
	 */
	public static void clearCache() {
	}

	/**
	 * The activation of v for the parameter values in nScope (the bindings found from nScope up
	 * to its process, see Parameter_getValueInScope).
	 */
	public static ACTIVATION isActive(Variantable v, Named nScope) {
		Boolean bResult = Boolean.TRUE;
		if (v != null) {
			for (BoolTerm bt : v.getVariants()) {
				bResult = and(bResult, evaluate(bt, nScope, 0));
			}
		}
		if (bResult == null) return ACTIVATION.ACTIVE_SOMETIMES;
		return bResult ? ACTIVATION.ACTIVE_ALWAYS : ACTIVATION.ACTIVE_NEVER;
	}

	static boolean isActiveEver(Variantable v, Named nScope) {
		return isActive(v, nScope) != ACTIVATION.ACTIVE_NEVER;
	}

	private static Boolean and(Boolean b0, Boolean b1) {
		if (Boolean.FALSE.equals(b0) || Boolean.FALSE.equals(b1)) return Boolean.FALSE;
		if (b0 == null || b1 == null) return null;
		return Boolean.TRUE;
	}

	private static Boolean or(Boolean b0, Boolean b1) {
		if (Boolean.TRUE.equals(b0) || Boolean.TRUE.equals(b1)) return Boolean.TRUE;
		if (b0 == null || b1 == null) return null;
		return Boolean.FALSE;
	}

	/**
	 * Three-valued: TRUE, FALSE or null when it depends on values not fixed in the scope.
	 */
	private static Boolean evaluate(Term t, Named nScope, int iDepth) {
		if (t == null || iDepth > MAX_DEPTH) return null;
		if (t instanceof ANDTerm) {
			Boolean bResult = Boolean.TRUE;
			for (BoolTerm bt : ((ANDTerm) t).getTerms()) bResult = and(bResult, evaluate(bt, nScope, iDepth + 1));
			return bResult;
		}
		if (t instanceof ORTerm) {
			Boolean bResult = Boolean.FALSE;
			for (BoolTerm bt : ((ORTerm) t).getTerms()) bResult = or(bResult, evaluate(bt, nScope, iDepth + 1));
			return bResult;
		}
		if (t instanceof NOTTerm) {
			Boolean bResult = evaluate(((NOTTerm) t).getTerm(), nScope, iDepth + 1);
			return bResult == null ? null : !bResult;
		}
		if (t instanceof EQTerm) {
			Set<String> sLeft = getValues(((EQTerm) t).getLeft(), nScope, iDepth + 1);
			Set<String> sRight = getValues(((EQTerm) t).getRight(), nScope, iDepth + 1);
			if (sLeft == null || sRight == null) return null;
			int iEqual = 0;
			for (String sL : sLeft) for (String sR : sRight) if (sL.equals(sR)) iEqual++;
			return count(iEqual, sLeft.size() * sRight.size());
		}
		if (t instanceof InList) {
			Set<String> sValues = getValues(((InList) t).getTerm(), nScope, iDepth + 1);
			Set<String> sList = getValues(((InList) t).getList(), nScope, iDepth + 1);
			if (sValues == null || sList == null) return null;
			int iIn = 0;
			for (String sValue : sValues) if (sList.contains(sValue)) iIn++;
			return count(iIn, sValues.size());
		}
		if (t instanceof BoolTerm) return Boolean.TRUE;
		return null;
	}

	private static Boolean count(int iTrue, int iAll) {
		if (iTrue == iAll) return Boolean.TRUE;
		if (iTrue == 0) return Boolean.FALSE;
		return null;
	}

	/**
	 * The values a term may have in the scope, as text; null when unknown.
	 */
	private static Set<String> getValues(Term t, Named nScope, int iDepth) {
		if (t == null || iDepth > MAX_DEPTH) return null;
		Set<String> sResult = new LinkedHashSet<String>();
		if (t instanceof Constant || t instanceof EnumValueRef) {
			sResult.add(TermUtils.printTermDoc(t));
		} else if (t instanceof ParamRef) {
			return getValues(Parameter_getValueInScope(((ParamRef) t).getParameter(), nScope), nScope, iDepth + 1);
		} else if (t instanceof ListTerm) {
			for (Term tElement : ((ListTerm) t).getTerms()) {
				Set<String> sElement = getValues(tElement, nScope, iDepth + 1);
				if (sElement == null) return null;
				sResult.addAll(sElement);
			}
		} else if (t instanceof BoolTerm) {
			Boolean bValue = evaluate(t, nScope, iDepth + 1);
			if (bValue == null) return null;
			sResult.add(bValue.toString());
		}
		return sResult.isEmpty() ? null : sResult;
	}

	/**
	 * The value of the parameter in the scope: the value of the first binding of p found in the
	 * bindings of nScope and of its containers (process modules, process), else the value of the
	 * parameter's own binding; null if there is none.
	 */
	public static Term Parameter_getValueInScope(Parameter p, Named nScope) {
		if (p == null) return null;
		for (EObject eo = nScope; eo != null; eo = eo.eContainer()) {
			EList<Binding> lBindings = BindingUtils.getBindings(eo);
			if (lBindings == null) continue;
			for (Binding b : lBindings) {
				if (b.getParameter() == p && b.getValue() != null) return b.getValue();
			}
		}
		if (p.getBinding() != null) return p.getBinding().getValue();
		return null;
	}

	/**
	 * One line per element with variants in the containment tree of n: its activation in its own
	 * scope and its variants; then a line for each parameter they read that has no value there.
	 */
	public static List<String> checkVariants(Named n) {
		List<String> lResult = new LinkedList<String>();
		for (EObject eo : HierarchyModel.getContents(n)) {
			if (!(eo instanceof Variantable) || ((Variantable) eo).getVariants().isEmpty()) continue;
			Variantable v = (Variantable) eo;
			String sQualName = HierarchyModel.getQualName(v);
			lResult.add(sQualName + ": " + isActive(v, v) + " if " + TermUtils.printListTerm(v.getVariants()));
			Set<Parameter> sParams = new LinkedHashSet<Parameter>();
			for (BoolTerm bt : v.getVariants()) sParams.addAll(TermUtils.getParameters(bt));
			for (Parameter p : sParams) {
				if (Parameter_getValueInScope(p, v) == null) {
					lResult.add(sQualName + ": parameter " + p.getName() + " has no value");
				}
			}
		}
		if (lResult.isEmpty()) lResult.add("no variants in " + HierarchyModel.getQualName(n));
		return lResult;
	}

	/**
	 * eo and its contents, without the elements never active in nScope and their contents.
	 */
	static List<EObject> getActiveContents(EObject eo, Named nScope) {
		List<EObject> lResult = new LinkedList<EObject>();
		addActiveContents(eo, nScope, lResult);
		return lResult;
	}

	private static void addActiveContents(EObject eo, Named nScope, List<EObject> lResult) {
		if (eo instanceof Variantable && !isActiveEver((Variantable) eo, nScope)) return;
		lResult.add(eo);
		for (EObject eoChild : eo.eContents()) {
			addActiveContents(eoChild, nScope, lResult);
		}
	}

	private static <T extends Variantable> void addActive(Collection<T> cResult, Collection<? extends T> cFrom, Named nScope) {
		for (T v : cFrom) {
			if (v != null && isActiveEver(v, nScope) && !cResult.contains(v)) cResult.add(v);
		}
	}

	private static <T> Set<T> filter(Collection<?> cFrom, Class<T> c) {
		Set<T> sResult = new LinkedHashSet<T>();
		for (Object o : cFrom) {
			if (c.isInstance(o)) sResult.add(c.cast(o));
		}
		return sResult;
	}

	/**
	 * The parameters declared in the containment tree of n and in its containers, and those that
	 * its process modules and the containing ones refer to (parameterReferences).
	 */
	public static Set<Parameter> Named_getAllParameters(Named n) {
		Set<Parameter> sResult = new LinkedHashSet<Parameter>();
		for (EObject eo : getActiveContents(n, n)) {
			if (eo instanceof Parameter) sResult.add((Parameter) eo);
			if (eo instanceof ProcessModule) sResult.addAll(((ProcessModule) eo).getParameterReferences());
		}
		if (n.eContainer() != null) sResult.addAll(HierarchyModel.getAllParameters(n.eContainer()));
		return sResult;
	}

	/**
	 * The parameters declared or used (bound, read by a term, referred to) in the containment
	 * tree of pm.
	 */
	public static Set<Parameter> getAllUsedParameters(ProcessModule pm) {
		Set<Parameter> sResult = new LinkedHashSet<Parameter>();
		for (EObject eo : getActiveContents(pm, pm)) {
			if (eo instanceof Parameter) sResult.add((Parameter) eo);
			for (EObject eoRef : eo.eCrossReferences()) {
				if (eoRef instanceof Parameter) sResult.add((Parameter) eoRef);
			}
		}
		return sResult;
	}

	/**
	 * The parameters declared on the process of n.
	 */
	public static Set<Parameter> getGlobalImportantParameters(Named n) {
		Set<Parameter> sResult = new LinkedHashSet<Parameter>();
		Process p = HierarchyModel.getProzessSuper(n);
		if (p != null) sResult.addAll(p.getParameters());
		return sResult;
	}

	/**
	 * The types (with their base types) of Named_getAllParameters(n).
	 */
	public static Set<Type> Named_getAllParameterTypes(Named n) {
		return getTypes(Named_getAllParameters(n));
	}

	/**
	 * The types (with their base types) of getAllUsedParameters(pm).
	 */
	public static Set<Type> getAllUsedTypes(ProcessModule pm) {
		return getTypes(getAllUsedParameters(pm));
	}

	private static Set<Type> getTypes(Set<Parameter> sParams) {
		Set<Type> sResult = new LinkedHashSet<Type>();
		for (Parameter p : sParams) {
			sResult.addAll(TermUtils.getAllTypes(p.getType()));
		}
		return sResult;
	}

	public static Set<ProcessParameter> Named_getAllProcessParameters(Named n) {
		return Named_getAllProcessParameters(Named_getAllParameters(n));
	}

	public static Set<ProcessParameter> Named_getAllProcessParameters(Set<Parameter> sParams) {
		return filter(sParams, ProcessParameter.class);
	}

	public static Set<ProcessVariable> Named_getAllProcessVariables(Set<Parameter> sParams) {
		return filter(sParams, ProcessVariable.class);
	}

	public static Set<PlanningParameter> Named_getAllPlanningParameters(Set<Parameter> sParams) {
		return filter(sParams, PlanningParameter.class);
	}

	public static Set<ProjectParameter> Named_getAllProjectParameters(Set<Parameter> sParams) {
		return filter(sParams, ProjectParameter.class);
	}

	/**
	 * The process modules of p active in p and, recursively, their active children.
	 */
	public static Collection<ProcessModule> Process_getAllProcessModules(Process p) {
		Set<ProcessModule> sResult = new LinkedHashSet<ProcessModule>();
		for (ProcessModule pm : p.getProcessModules()) {
			if (isActiveEver(pm, p)) addWithChildren(pm, p, sResult);
		}
		return sResult;
	}

	/**
	 * The active children of pm and, recursively, theirs; pm itself is not included.
	 */
	public static Collection<ProcessModule> ProcessModule_getAllProcessModules(ProcessModule pm, Named nScope) {
		Set<ProcessModule> sResult = new LinkedHashSet<ProcessModule>();
		for (ProcessModule pmChild : ProcessModule_getChildProcessModules(pm, nScope)) {
			addWithChildren(pmChild, nScope, sResult);
		}
		sResult.remove(pm);
		return sResult;
	}

	private static void addWithChildren(ProcessModule pm, Named nScope, Set<ProcessModule> sResult) {
		if (!sResult.add(pm)) return;
		for (ProcessModule pmChild : ProcessModule_getChildProcessModules(pm, nScope)) {
			addWithChildren(pmChild, nScope, sResult);
		}
	}

	/**
	 * The sub process modules of pm, contained and referenced, that are active in nScope.
	 */
	public static List<ProcessModule> ProcessModule_getChildProcessModules(ProcessModule pm, Named nScope) {
		List<ProcessModule> lResult = new LinkedList<ProcessModule>();
		addActive(lResult, pm.getSubProcessModules(), nScope);
		addActive(lResult, pm.getSubProcessModuleReferences(), nScope);
		return lResult;
	}

	/**
	 * The requirements pm claims that are active in pm.
	 */
	public static List<Requirement> ProcessModule_getClaimedRequirements(ProcessModule pm) {
		List<Requirement> lResult = new LinkedList<Requirement>();
		addActive(lResult, pm.getClaimedComplianceRequirements(), pm);
		return lResult;
	}

	/**
	 * The requirements claimed by n and the process modules in its tree, active in n.
	 */
	public static Set<Requirement> Named_getAllClaimedRequirements(Named n) {
		Set<Requirement> sResult = new LinkedHashSet<Requirement>();
		for (Set<Requirement> sClaimed : Named_getAllClaimedRequirementsMap(n).values()) {
			sResult.addAll(sClaimed);
		}
		return sResult;
	}

	/**
	 * The same as Named_getAllClaimedRequirements, per claiming process module; modules without
	 * claims are left out.
	 */
	public static Map<ProcessModule, Set<Requirement>> Named_getAllClaimedRequirementsMap(Named n) {
		Map<ProcessModule, Set<Requirement>> mResult = new LinkedHashMap<ProcessModule, Set<Requirement>>();
		for (EObject eo : getActiveContents(n, n)) {
			if (!(eo instanceof ProcessModule)) continue;
			Set<Requirement> sClaimed = new LinkedHashSet<Requirement>();
			addActive(sClaimed, ProcessModule_getClaimedRequirements((ProcessModule) eo), n);
			if (!sClaimed.isEmpty()) mResult.put((ProcessModule) eo, sClaimed);
		}
		return mResult;
	}

	/**
	 * The stakeholders in the tree of n and those responsible for or involved in its process
	 * modules and artifacts, when active in n.
	 */
	public static Set<StakeHolder> Named_getAllRoles(Named n) {
		Set<StakeHolder> sResult = new LinkedHashSet<StakeHolder>();
		for (EObject eo : getActiveContents(n, n)) {
			List<StakeHolder> lFound = new LinkedList<StakeHolder>();
			if (eo instanceof StakeHolder) lFound.add((StakeHolder) eo);
			if (eo instanceof ProcessModule) {
				lFound.add(((ProcessModule) eo).getStakeHolder());
				lFound.addAll(((ProcessModule) eo).getInvolvedStakeHolders());
			}
			if (eo instanceof Artifact) {
				lFound.add(((Artifact) eo).getStakeHolder());
				lFound.addAll(((Artifact) eo).getInvolvedStakeHolders());
			}
			addActive(sResult, lFound, n);
		}
		return sResult;
	}

	/**
	 * The tools in the tree of n and those of its process modules, when active in n.
	 */
	public static Set<Tool> Named_getAllTools(Named n) {
		Set<Tool> sResult = new LinkedHashSet<Tool>();
		for (EObject eo : getActiveContents(n, n)) {
			if (eo instanceof Tool) sResult.add((Tool) eo);
			if (eo instanceof ProcessModule) addActive(sResult, ((ProcessModule) eo).getTools(), n);
		}
		return sResult;
	}

	/**
	 * The artifacts in the tree of n (nested ones too) and the input and output artifacts of its
	 * process modules, when active in n.
	 */
	public static Set<Artifact> Named_getAllArtifacts(Named n) {
		Set<Artifact> sResult = new LinkedHashSet<Artifact>();
		for (EObject eo : getActiveContents(n, n)) {
			if (eo instanceof Artifact) sResult.add((Artifact) eo);
			if (eo instanceof ProcessModule) {
				addActive(sResult, ((ProcessModule) eo).getInputArtifacts(), n);
				addActive(sResult, ((ProcessModule) eo).getOutputArtifacts(), n);
			}
		}
		return sResult;
	}

	/**
	 * The sub artifacts of a, contained and referenced, that are active in nScope.
	 */
	public static List<Artifact> Artifact_getChildArtifacts(Artifact a, Named nScope) {
		List<Artifact> lResult = new LinkedList<Artifact>();
		addActive(lResult, a.getSubArtifacts(), nScope);
		addActive(lResult, a.getSubArtifactReferences(), nScope);
		return lResult;
	}

	/**
	 * The compliances active in nScope that are not deactivated (HierarchyModel.getDeactivatedSuper).
	 */
	public static Set<Compliance> filterActiveCompliances(Collection<Compliance> cCompliances, Named nScope) {
		Set<Compliance> sResult = new LinkedHashSet<Compliance>();
		for (Compliance c : cCompliances) {
			if (isActiveEver(c, nScope) && !HierarchyModel.getDeactivatedSuper(c)) sResult.add(c);
		}
		return sResult;
	}

	/**
	 * The verification modules in the tree of n that are active in n.
	 */
	public static Set<VerificationModule> Named_getAllVerificationModules(Named n) {
		return filter(getActiveContents(n, n), VerificationModule.class);
	}

	/**
	 * The criteria of v active in nScope.
	 */
	public static List<Criterion> VerificationModule_getCriteria(VerificationModule v, Named nScope) {
		List<Criterion> lResult = new LinkedList<Criterion>();
		addActive(lResult, v.getCriteria(), nScope);
		return lResult;
	}

	/**
	 * The sub requirements of r active in nScope.
	 */
	public static List<Requirement> Requirement_getSubRequirements(Requirement r, Named nScope) {
		List<Requirement> lResult = new LinkedList<Requirement>();
		addActive(lResult, r.getSubRequirements(), nScope);
		return lResult;
	}
}
