package de.mivivan.pmt.utils;

import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import metaModel.referenceProcess.Compliance;
import metaModel.referenceProcess.Criterion;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.ReferenceProcessFactory;
import metaModel.referenceProcess.VerificationModule;

/**
 * Checks (verification modules) and their criteria: each compliance a check verifies needs a
 * criterion of the check that verifies it.
 */
public class CheckUtils {

	/**
	 * The checks among the given process modules and in their trees, each once.
	 */
	private static Set<VerificationModule> getChecks(List<ProcessModule> lSelected) {
		Set<VerificationModule> sResult = new LinkedHashSet<VerificationModule>();
		for (ProcessModule pm : lSelected) {
			if (pm instanceof VerificationModule) sResult.add((VerificationModule) pm);
			pm.eAllContents().forEachRemaining(eo -> {
				if (eo instanceof VerificationModule) sResult.add((VerificationModule) eo);
			});
		}
		return sResult;
	}

	/**
	 * The compliances vm verifies that none of its criteria verifies.
	 */
	private static List<Compliance> getMissingCriteria(VerificationModule vm) {
		List<Compliance> lResult = new LinkedList<Compliance>();
		for (Compliance c : vm.getVerifiedCompliances()) {
			boolean bCovered = false;
			for (Criterion cr : vm.getCriteria()) {
				bCovered |= cr.getVerifiedCompliances().contains(c);
			}
			if (!bCovered && !lResult.contains(c)) lResult.add(c);
		}
		return lResult;
	}

	/**
	 * @return the number of criteria createNewCriteria would create
	 */
	public static int getNumberNewCriteria(List<ProcessModule> lSelected) {
		int iResult = 0;
		for (VerificationModule vm : getChecks(lSelected)) {
			iResult += getMissingCriteria(vm).size();
		}
		return iResult;
	}

	/**
	 * Creates in every check among the given process modules and in their trees a criterion for
	 * each compliance it verifies that none of its criteria verifies (a direct model change): ID
	 * "&lt;check ID or name&gt;_C&lt;n&gt;" (the first free n), name "Is '&lt;compliance&gt;'
	 * satisfied?", the compliance's description.
	 * @return the number of checks that got new criteria
	 */
	public static int createNewCriteria(List<ProcessModule> lSelected, List<String> logs) {
		int iResult = 0;
		for (VerificationModule vm : getChecks(lSelected)) {
			List<Compliance> lMissing = getMissingCriteria(vm);
			if (!lMissing.isEmpty()) iResult++;
			for (Compliance c : lMissing) {
				Criterion cr = ReferenceProcessFactory.eINSTANCE.createCriterion();
				cr.setID(getNextID(vm));
				cr.setName("Is '" + c.getName() + "' satisfied?");
				cr.setDescription(c.getDescription());
				cr.getVerifiedCompliances().add(c);
				vm.getCriteria().add(cr);
				logs.add("created criterion " + cr.getID() + " in " + HierarchyModel.getQualName(vm) + " for " + c.getName());
			}
		}
		return iResult;
	}

	private static String getNextID(VerificationModule vm) {
		String sPrefix = (vm.getID() != null && !vm.getID().trim().equals("") ? vm.getID().trim() : vm.getName()) + "_C";
		Set<String> sUsed = new LinkedHashSet<String>();
		for (Criterion cr : vm.getCriteria()) sUsed.add(cr.getID());
		int i = 1;
		while (sUsed.contains(sPrefix + i)) i++;
		return sPrefix + i;
	}
}
