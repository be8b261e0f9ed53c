package de.mivivan.pmt.utils;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.Compliance;
import metaModel.referenceProcess.Process;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.ReferenceProcessPackage;
import metaModel.referenceProcess.Requirement;
import metaModel.referenceProcess.StakeHolder;
import metaModel.suptertype.Named;
import metaModel.suptertype.Variantable;
import metaModel.terms.Parameter;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The containment hierarchy of a process. "Super" in a name means: the element itself, then its
 * containers up to the process. No member throws; missing elements give null or empty results.
 */
public class HierarchyModel {

	/**
	 * @return the process n is in (n itself for a process), null if there is none
	 */
	public static Process getProzessSuper(Named n) {
		for (EObject eo = n; eo != null; eo = eo.eContainer()) {
			if (eo instanceof Process) return (Process) eo;
		}
		return null;
	}

	/**
	 * @return the nearest named element: eo itself or its nearest container that is named, null if there is none
	 */
	static Named getNamedSuper(EObject eo) {
		for (EObject eoHelp = eo; eoHelp != null; eoHelp = eoHelp.eContainer()) {
			if (eoHelp instanceof Named) return (Named) eoHelp;
		}
		return null;
	}

	/** The name of n; "" for none. */
	static String getName(Named n) {
		if (n == null || n.getName() == null) return "";
		return n.getName();
	}

	/** The names joined with ", ". */
	static String joinNames(Collection<? extends Named> cNamed) {
		List<String> lNames = new LinkedList<String>();
		for (Named n : cNamed) {
			lNames.add(getName(n));
		}
		return String.join(", ", lNames);
	}

	/** eo and everything in its containment tree, eo first. */
	static List<EObject> getContents(EObject eo) {
		List<EObject> lResult = new LinkedList<EObject>();
		lResult.add(eo);
		eo.eAllContents().forEachRemaining(lResult::add);
		return lResult;
	}

	/**
	 * The names of the named elements from below the process down to n, joined with "/"; the
	 * name of a process is its own name.
	 */
	public static String getQualName(Named n) {
		List<String> lNames = new LinkedList<String>();
		for (EObject eo = n; eo != null; eo = eo.eContainer()) {
			if (eo instanceof Process && eo != n) break;
			if (eo instanceof Named) {
				String sName = ((Named) eo).getName();
				lNames.add(0, sName == null ? "" : sName);
			}
		}
		return String.join("/", lNames);
	}

	/**
	 * The names of a and the artifacts that contain it, outermost first, joined with "/".
	 */
	public static String getQualArtifactName(Artifact a) {
		List<String> lNames = new LinkedList<String>();
		for (EObject eo = a; eo instanceof Artifact; eo = eo.eContainer()) {
			String sName = ((Artifact) eo).getName();
			lNames.add(0, sName == null ? "" : sName);
		}
		return String.join("/", lNames);
	}

	/**
	 * pm and all its containers up to the root.
	 */
	public static List<EObject> getContainerHierachy(ProcessModule pm) {
		List<EObject> lResult = new LinkedList<EObject>();
		for (EObject eo = pm; eo != null; eo = eo.eContainer()) {
			lResult.add(eo);
		}
		return lResult;
	}

	/**
	 * The given requirements and all their sub requirements.
	 */
	public static Set<Requirement> getAllContainedRequirementsWithMe(List<Requirement> lRequirements) {
		Set<Requirement> sResult = new LinkedHashSet<Requirement>();
		for (Requirement r : lRequirements) {
			addWithSubRequirements(r, sResult);
		}
		return sResult;
	}

	private static void addWithSubRequirements(Requirement r, Set<Requirement> sResult) {
		if (!sResult.add(r)) return;
		for (Requirement rSub : r.getSubRequirements()) {
			addWithSubRequirements(rSub, sResult);
		}
	}

	/**
	 * The parameters of pm, of the process modules that contain it and of its process, declared
	 * (parameters) or referred to (parameterReferences).
	 */
	public static Set<Parameter> getAllParameters(EObject pm) {
		Set<Parameter> sResult = new LinkedHashSet<Parameter>();
		for (EObject eo = pm; eo != null; eo = eo.eContainer()) {
			if (eo instanceof ProcessModule) {
				sResult.addAll(((ProcessModule) eo).getParameters());
				sResult.addAll(((ProcessModule) eo).getParameterReferences());
			}
			if (eo instanceof Process) sResult.addAll(((Process) eo).getParameters());
		}
		return sResult;
	}

	/**
	 * True when n, or a compliance or variant element that contains it below its process, is not
	 * applicable (Compliance.Applicable false) or never active in its own scope.
	 */
	public static boolean getDeactivatedSuper(Named n) {
		for (EObject eo = n; eo != null && !(eo instanceof Process); eo = eo.eContainer()) {
			if (eo instanceof Compliance && !((Compliance) eo).isApplicable()) return true;
			if (eo instanceof Variantable && !VariantModel.isActiveEver((Variantable) eo, (Variantable) eo)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True when the artifact is deactivated (getDeactivatedSuper) or not project relevant: it or
	 * a containing artifact or process module has NumberOfInstances set to 0.
	 */
	public static boolean getDeactivatedOrNotProjectRelevantSuper(Artifact a) {
		if (getDeactivatedSuper(a)) return true;
		for (EObject eo = a; eo != null; eo = eo.eContainer()) {
			if (eo instanceof Artifact && eo.eIsSet(ReferenceProcessPackage.Literals.ARTIFACT__NUMBER_OF_INSTANCES)
					&& ((Artifact) eo).getNumberOfInstances() == 0) {
				return true;
			}
			if (eo instanceof ProcessModule && eo.eIsSet(ReferenceProcessPackage.Literals.PROCESS_MODULE__NUMBER_OF_INSTANCES)
					&& ((ProcessModule) eo).getNumberOfInstances() == 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The responsible stakeholder of a, else of the nearest containing artifact that has one,
	 * else of the nearest containing process module; null if none.
	 */
	public static StakeHolder getStakeHolderSuper(Artifact a) {
		for (EObject eo = a; eo != null; eo = eo.eContainer()) {
			if (eo instanceof Artifact && ((Artifact) eo).getStakeHolder() != null) {
				return ((Artifact) eo).getStakeHolder();
			}
			if (eo instanceof ProcessModule) return ((ProcessModule) eo).getStakeHolder();
		}
		return null;
	}

	/**
	 * All roles of the process module: the stakeholders in its tree and those responsible for or
	 * involved in the process modules and artifacts of its tree and their input and output
	 * artifacts.
	 */
	public static Set<StakeHolder> getAllStakeHolders(ProcessModule pm) {
		Set<StakeHolder> sResult = new LinkedHashSet<StakeHolder>();
		List<EObject> lAll = getContents(pm);
		Set<Artifact> sArtifacts = new LinkedHashSet<Artifact>();
		for (EObject eo : lAll) {
			if (eo instanceof StakeHolder) sResult.add((StakeHolder) eo);
			if (eo instanceof Artifact) sArtifacts.add((Artifact) eo);
			if (eo instanceof ProcessModule) {
				ProcessModule pmSub = (ProcessModule) eo;
				if (pmSub.getStakeHolder() != null) sResult.add(pmSub.getStakeHolder());
				sResult.addAll(pmSub.getInvolvedStakeHolders());
				sArtifacts.addAll(pmSub.getInputArtifacts());
				sArtifacts.addAll(pmSub.getOutputArtifacts());
			}
		}
		for (Artifact a : sArtifacts) {
			if (a.getStakeHolder() != null) sResult.add(a.getStakeHolder());
			sResult.addAll(a.getInvolvedStakeHolders());
		}
		return sResult;
	}

	/**
	 * The compliances of r (contained in it or naming it as their requirement) that belong to
	 * nScope: all of them for a process scope, else those in the tree of nScope or for one of its
	 * process modules.
	 */
	public static Set<Compliance> getCompliancesInScope(Requirement r, Named nScope) {
		Set<Compliance> sAll = new LinkedHashSet<Compliance>(r.getCompliances());
		sAll.addAll(r.getProcessModuleCompliances());
		if (nScope instanceof Process) return sAll;
		Set<Compliance> sResult = new LinkedHashSet<Compliance>();
		for (Compliance c : sAll) {
			boolean bInScope = EcoreUtil.isAncestor(nScope, c);
			for (ProcessModule pm : c.getProcessModules()) {
				bInScope |= EcoreUtil.isAncestor(nScope, pm);
			}
			if (bInScope) sResult.add(c);
		}
		return sResult;
	}

	/**
	 * The artifacts of pm and their children (VariantModel), not deactivated and project
	 * relevant, whose stakeholder (getStakeHolderSuper) is one of the given, in name order.
	 */
	public static List<Artifact> getProjectRelevantArtifacts(Named pm, Set<StakeHolder> sStakeHolders) {
		Set<Artifact> sAll = new LinkedHashSet<Artifact>();
		for (Artifact a : VariantModel.Named_getAllArtifacts(pm)) {
			sAll.add(a);
			sAll.addAll(VariantModel.Artifact_getChildArtifacts(a, pm));
		}
		List<Artifact> lResult = new LinkedList<Artifact>();
		for (Artifact a : sAll) {
			if (!getDeactivatedOrNotProjectRelevantSuper(a) && sStakeHolders.contains(getStakeHolderSuper(a))) {
				lResult.add(a);
			}
		}
		Collections.sort(lResult, new NamedComparator());
		return lResult;
	}

	/**
	 * The artifacts in the trees of the given process modules that have project information
	 * (Effort or NumberOfInstances set).
	 */
	public static Set<Artifact> getAllModeledArtifactsWithProjectInformation(List<ProcessModule> lModules) {
		Set<Artifact> sResult = new LinkedHashSet<Artifact>();
		for (EObject eo : getAllContents(lModules)) {
			if (eo instanceof Artifact && hasProjectInformation(eo)) sResult.add((Artifact) eo);
		}
		return sResult;
	}

	/**
	 * The given process modules and those in their trees that have project information (Effort or
	 * NumberOfInstances set).
	 */
	public static Set<ProcessModule> getAllModeledProcesModulesWithProjectInformation(List<ProcessModule> lModules) {
		Set<ProcessModule> sResult = new LinkedHashSet<ProcessModule>();
		for (EObject eo : getAllContents(lModules)) {
			if (eo instanceof ProcessModule && hasProjectInformation(eo)) sResult.add((ProcessModule) eo);
		}
		return sResult;
	}

	/**
	 * Unsets Effort and NumberOfInstances in the process modules of
	 * getAllModeledProcesModulesWithProjectInformation (a direct model change).
	 * @return one line per module
	 */
	public static List<String> resetAllModeledProcessModulesWithProjectInformation(List<ProcessModule> lModules) {
		List<String> lResult = new LinkedList<String>();
		for (ProcessModule pm : getAllModeledProcesModulesWithProjectInformation(lModules)) {
			lResult.add(resetProjectInformation(pm));
		}
		return lResult;
	}

	/**
	 * Unsets Effort and NumberOfInstances in the artifacts of
	 * getAllModeledArtifactsWithProjectInformation (a direct model change).
	 * @return one line per artifact
	 */
	public static List<String> resetAllModeledArtifactsWithProjectInformation(List<ProcessModule> lModules) {
		List<String> lResult = new LinkedList<String>();
		for (Artifact a : getAllModeledArtifactsWithProjectInformation(lModules)) {
			lResult.add(resetProjectInformation(a));
		}
		return lResult;
	}

	private static Set<EObject> getAllContents(List<ProcessModule> lModules) {
		Set<EObject> sResult = new LinkedHashSet<EObject>();
		for (ProcessModule pm : lModules) {
			sResult.add(pm);
			pm.eAllContents().forEachRemaining(sResult::add);
		}
		return sResult;
	}

	private static List<EStructuralFeature> getProjectInformationFeatures(EObject eo) {
		List<EStructuralFeature> lResult = new LinkedList<EStructuralFeature>();
		lResult.add(eo.eClass().getEStructuralFeature("Effort"));
		lResult.add(eo.eClass().getEStructuralFeature("NumberOfInstances"));
		return lResult;
	}

	private static boolean hasProjectInformation(EObject eo) {
		for (EStructuralFeature f : getProjectInformationFeatures(eo)) {
			if (eo.eIsSet(f)) return true;
		}
		return false;
	}

	private static String resetProjectInformation(EObject eo) {
		String sReset = "";
		for (EStructuralFeature f : getProjectInformationFeatures(eo)) {
			if (eo.eIsSet(f)) {
				sReset += " " + f.getName() + " " + eo.eGet(f);
				eo.eUnset(f);
			}
		}
		return "reset" + sReset + " in " + getQualName((Named) eo);
	}
}
