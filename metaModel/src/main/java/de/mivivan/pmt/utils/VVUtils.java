package de.mivivan.pmt.utils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.Compliance;
import metaModel.referenceProcess.IVerified;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.Requirement;
import metaModel.referenceProcess.VerificationModule;
import metaModel.suptertype.Named;

import org.eclipse.emf.ecore.EObject;

/**
 * Verification and validation: checks (verification modules), the artifacts they verify
 * (IVerifier.getVerifies) and the requirements they serve.
 */
public class VVUtils {

	/**
	 * The checks that serve a requirement claimed in pm (VariantModel.Named_getAllClaimedRequirements,
	 * with their sub requirements): those that claim one of them or verify a compliance with one.
	 * @return a new set
	 */
	public static Set<VerificationModule> filterClaimedVerificationModules(ProcessModule pm, Set<VerificationModule> sVMs) {
		Set<Requirement> sClaimed = HierarchyModel.getAllContainedRequirementsWithMe(
				new LinkedList<Requirement>(VariantModel.Named_getAllClaimedRequirements(pm)));
		Set<VerificationModule> sResult = new LinkedHashSet<VerificationModule>();
		for (VerificationModule vm : sVMs) {
			boolean bClaimed = false;
			for (Requirement r : vm.getClaimedComplianceRequirements()) bClaimed |= sClaimed.contains(r);
			for (Compliance c : vm.getVerifiedCompliances()) bClaimed |= sClaimed.contains(getRequirement(c));
			if (bClaimed) sResult.add(vm);
		}
		return sResult;
	}

	/**
	 * The requirement of a compliance: its Requirement, else the requirement it is contained in,
	 * directly or through other compliances; null if none.
	 */
	private static Requirement getRequirement(Compliance c) {
		for (EObject eo = c; eo instanceof Compliance || eo instanceof Requirement; eo = eo.eContainer()) {
			if (eo instanceof Requirement) return (Requirement) eo;
			if (((Compliance) eo).getRequirement() != null) return ((Compliance) eo).getRequirement();
		}
		return null;
	}

	/**
	 * The checks and the checks contained in them that are active in nScope.
	 * @return a new set
	 */
	public static Set<VerificationModule> addContainedVMs(Set<VerificationModule> sVMs, Named nScope) {
		Set<VerificationModule> sResult = new LinkedHashSet<VerificationModule>(sVMs);
		for (VerificationModule vm : sVMs) {
			for (EObject eo : VariantModel.getActiveContents(vm, nScope)) {
				if (eo instanceof VerificationModule) sResult.add((VerificationModule) eo);
			}
		}
		return sResult;
	}

	/**
	 * The checks by the path (Artifact.Path, trimmed, "" when none) and the artifact they
	 * verify. A check should verify exactly one artifact: one that verifies none is left out, one
	 * that verifies several is put under each; both get a message.
	 * @return path -> artifact -> checks, paths in order; new maps and sets
	 */
	public static Map<String, Map<Artifact, Set<VerificationModule>>> getVerificationPathMap(Set<VerificationModule> sVMs,
			List<String> msgs) {
		Map<String, Map<Artifact, Set<VerificationModule>>> mResult = new TreeMap<String, Map<Artifact, Set<VerificationModule>>>();
		for (VerificationModule vm : sVMs) {
			List<Artifact> lArtifacts = new LinkedList<Artifact>();
			for (IVerified v : vm.getVerifies()) {
				if (v instanceof Artifact) lArtifacts.add((Artifact) v);
			}
			if (lArtifacts.size() != 1) {
				msgs.add(HierarchyModel.getQualName(vm) + " verifies " + lArtifacts.size() + " artifacts instead of one");
			}
			for (Artifact a : lArtifacts) {
				String sPath = a.getPath() == null ? "" : a.getPath().trim();
				mResult.computeIfAbsent(sPath, s -> new LinkedHashMap<Artifact, Set<VerificationModule>>())
						.computeIfAbsent(a, x -> new LinkedHashSet<VerificationModule>()).add(vm);
			}
		}
		return mResult;
	}
}
