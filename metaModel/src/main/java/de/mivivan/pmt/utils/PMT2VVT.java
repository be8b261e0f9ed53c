package de.mivivan.pmt.utils;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.Criterion;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.VerificationModule;
import metaModel.suptertype.Named;

import de.mivivan.vvt.Project;

/**
 * The V&amp;V model of an element for the VVT: its checks (verification modules) with their
 * criteria, grouped by the verified path and artifact, as the compliance report lists them.
 */
public class PMT2VVT {

	/**
	 * True: for a process module only the checks serving the requirements it claims count
	 * (VVUtils.filterClaimedVerificationModules), here and in the compliance report.
	 */
	public static boolean bUseOnlyClaimed = true;

	/**
	 * The VVT project of n: named as n, with the current model version of its process, and one
	 * check per verification module active in n (with the checks they contain) and artifact it
	 * verifies, in path, artifact and module name order, each with its criteria active in n in
	 * ID order. Implicit modules without criteria are left out.
	 * @param msgs gets what was left out and a summary
	 */
	public static Project getVVT(Named n, List<String> msgs) throws Exception {
		if (n == null) throw new IllegalArgumentException("no element to export");
		Set<VerificationModule> sVMs = VariantModel.Named_getAllVerificationModules(n);
		if (bUseOnlyClaimed && n instanceof ProcessModule) {
			sVMs = VVUtils.filterClaimedVerificationModules((ProcessModule) n, sVMs);
		}
		sVMs = VVUtils.addContainedVMs(sVMs, n);
		Set<VerificationModule> sExplicitVMs = new LinkedHashSet<VerificationModule>();
		for (VerificationModule vm : sVMs) {
			if (!vm.isImplicit() || !VariantModel.VerificationModule_getCriteria(vm, n).isEmpty()) sExplicitVMs.add(vm);
		}
		if (sExplicitVMs.size() < sVMs.size()) {
			msgs.add((sVMs.size() - sExplicitVMs.size()) + " implicit checks without criteria are not exported");
		}
		Project prResult = new Project();
		prResult.setName(n.getName());
		prResult.setModelVersion(HistoryUtils.getCurrentModelVersion(HierarchyModel.getProzessSuper(n)));
		Map<String, Map<Artifact, Set<VerificationModule>>> mChecks = VVUtils.getVerificationPathMap(sExplicitVMs, msgs);
		int iArtifacts = 0;
		int iCriteria = 0;
		for (String sPath : mChecks.keySet()) {
			List<Artifact> lArtifacts = new LinkedList<Artifact>(mChecks.get(sPath).keySet());
			Collections.sort(lArtifacts, new NamedComparator(true));
			iArtifacts += lArtifacts.size();
			for (Artifact a : lArtifacts) {
				List<VerificationModule> lVMs = new LinkedList<VerificationModule>(mChecks.get(sPath).get(a));
				Collections.sort(lVMs, new NamedComparator(true));
				for (VerificationModule vm : lVMs) {
					Project.Check check = new Project.Check();
					check.setPath(sPath);
					check.setArtifact(HierarchyModel.getQualArtifactName(a));
					check.setId(vm.getID());
					check.setName(vm.getName());
					check.setDescription(vm.getDescription());
					List<Criterion> lCriteria = VariantModel.VerificationModule_getCriteria(vm, n);
					Collections.sort(lCriteria, Comparator.comparing((Criterion c) -> c.getID() == null ? "" : c.getID()));
					for (Criterion c : lCriteria) {
						Project.Criterion criterion = new Project.Criterion();
						criterion.setId(c.getID());
						criterion.setName(c.getName());
						criterion.setDescription(c.getDescription());
						check.getCriteria().add(criterion);
					}
					iCriteria += lCriteria.size();
					prResult.getChecks().add(check);
				}
			}
		}
		msgs.add(prResult.getChecks().size() + " checks with " + iCriteria + " criteria for " + iArtifacts + " artifacts");
		return prResult;
	}
}
