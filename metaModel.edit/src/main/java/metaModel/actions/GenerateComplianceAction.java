/*
 * Proposes Compliance objects for the selected Requirements and the requirements below them. run
 * first counts the reachable requirements that have no process module compliance for which
 * getDeactivatedSuper is false, and asks the user to confirm. It then builds one Compliance tree
 * per selected requirement, reusing such a compliance where one exists. Each tree root is added to
 * its requirement's compliances, and all trees are flattened into a map keyed by requirement.
 * linkRequirements then uses that map to attach the compliances of required requirements as
 * sub-compliances and to write comments about them.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.HierarchyModel;
import de.mivivan.pmt.utils.TermUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import metaModel.referenceProcess.Compliance;
import metaModel.referenceProcess.ReferenceProcessFactory;
import metaModel.referenceProcess.Requirement;
import metaModel.referenceProcess.impl.ReferenceProcessFactoryImpl;
import metaModel.terms.BoolTerm;
import metaModel.terms.Parameter;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class GenerateComplianceAction implements IObjectActionDelegate {

	/**
	 * Requirements from the latest selection. The list is cleared and refilled on every selection
	 * change.
	 */
	private List<Requirement> selected = new LinkedList<Requirement>();
	private IWorkbenchPart targetPart;
	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart=targetPart;
	}

	@Override
	public void run(IAction action) {
		// iNoCompliance counts requirements without a compliance for which getDeactivatedSuper is
		// false. iH counts those among them that have sub-requirements. Both numbers are used only
		// in the question text.
		Set<Requirement> sRs = HierarchyModel.getAllContainedRequirementsWithMe(selected);
		int iH=0;
		int iNoCompliance=0;
		for (Requirement r: sRs){
			boolean bFoundOne=false;
			for (Compliance c: r.getProcessModuleCompliances()){
				if (!HierarchyModel.getDeactivatedSuper(c)){
					bFoundOne=true;
				}
			}
			if (!bFoundOne){
				iNoCompliance++;
				if (r.getSubRequirements().size()>0){
					iH++;
				}
			}
		}
		String message="Generate Compliance Proposal for "+iNoCompliance+
				" requirements ("+iH+" hierarchic) without active ProcessModuleCompliance?";
		boolean openQuestion = MessageDialog.openQuestion(targetPart.getSite().getShell(), 
				"Generate "+iNoCompliance+" Compliances", 
				message);
		// Answering no leaves the model unchanged.
		if (!openQuestion){
			return;
		}
		// Maps each requirement to its compliance across all built trees. A requirement reached
		// twice keeps the compliance put last.
		Map<Requirement, Compliance> m = new HashMap<Requirement, Compliance>();
		for (Requirement r: selected){
			Compliance compliancesTree = getCompliancesTree(r);
			addToMap(m,compliancesTree);
			// Each tree root, whether new or reused, is added to the selected requirement's
			// compliances.
			r.getCompliances().add(compliancesTree);
		}
		// Linking runs only after every tree is built, so a required requirement from any selected
		// tree can be found in the map.
		linkRequirements(m);
	}

	/**
	 * Walks contained compliances depth-first and keys each one by its requirement. A later
	 * compliance for the same requirement replaces the earlier one.
	 */
	private void addToMap(Map<Requirement, Compliance> m, Compliance c) {
		m.put(c.getRequirement(), c);
		for (Compliance cSub: c.getContainedCompliances()){
			addToMap(m, cSub);
		}
	}

	/**
	 * For each mapped requirement, the compliance of every required requirement that is also in
	 * the map becomes a sub-compliance. For example, two such requirements with IDs A1 and B2 give
	 * the comment "The 2 required requirements (A1, B2) are also satisfied.". When there are none,
	 * the comment is left unchanged.
	 */
	private void linkRequirements(Map<Requirement, Compliance> m) {
		for (Requirement r: m.keySet()){
			Compliance c = m.get(r);
			String sSubCompliances="";
			int iSubs=0;
			for (Requirement rReq: r.getRequiredRequirements()){
				if (m.containsKey(rReq)){
					iSubs++;
					Compliance cReq = m.get(rReq);
					if (!sSubCompliances.equals("")){
						sSubCompliances+=", ";
					}
					// The contains check keeps a sub-compliance from being added twice when the
					// action is run again.
					if (!c.getSubCompliances().contains(cReq)){
						c.getSubCompliances().add(cReq);
					}
					sSubCompliances+=getID(rReq);
				}
			}
			if (iSubs>0){
				String sP="";
				String sPis="is";
				if (iSubs>1){
					sP="s";
					sPis="are";
				}
				String sDesc="The "+iSubs+" required requirement"+sP+" (" + sSubCompliances +") "+ sPis+" also satisfied.";
				c.setComment(sDesc);
			}
		}
		
	}

	private static ReferenceProcessFactory factory = new ReferenceProcessFactoryImpl();
	/**
	 * Takes the last process module compliance for which getDeactivatedSuper is false. If there is
	 * none, it creates a new compliance named from the ID and name, with copied variants and a
	 * generated description. In both cases it then builds trees for the sub-requirements
	 * recursively and adds each one once as a contained compliance.
	 */
	private static Compliance getCompliancesTree(Requirement r) {
		Compliance cResult = null;
		for (Compliance c: r.getProcessModuleCompliances()){
			// search for existing compliance (i.e. without deactivating..*)
			if (!HierarchyModel.getDeactivatedSuper(c)){
				cResult = c;
			}
			
		}
		if (cResult==null){		
			cResult = factory.createCompliance();
			String sID = getID(r);
			String sName="";
			if (r.getName()!=null){
				sName+=r.getName();
			}
	
			cResult.setName(sID + " Compliance "+sName);
			cResult.setRequirement(r);
			for (BoolTerm bt: r.getVariants()){
				// Each variant is deep-copied with EcoreUtil.copy instead of being shared with the
				// requirement.
				cResult.getVariants().add((BoolTerm) EcoreUtil.copy(bt));
			}
			// TODO check parameter for trade offs
			if (r.getSubRequirements().size()==0){
				cResult.setDescription("The requirement "+ r.getName() + " ["+sID +"] is " +
						"implemented in the process TBD and verified by TBD.");
				
			}else{
				if (r.getSubRequirements().size()==1){
					cResult.setDescription("The requirement "+ r.getName() + " ["+sID +"] is " +
											"satisfied since the sub-requirement is satisfied.");						
				}else{
					cResult.setDescription("The requirement "+ r.getName() + " ["+sID +"] is " +
											"satisfied since all sub-requirements are satisfied.");	
				}
				// Collects the parameters used in the sub-requirements' variants. Because this is
				// a set, a parameter used twice is named once; two parameters p and q add a note
				// listing them, in set order, with the plural suffix.
				Set<Parameter> sP = new HashSet<Parameter>();
				for (Requirement rSub: r.getSubRequirements()){
					for (BoolTerm t: rSub.getVariants()){
						sP.addAll(TermUtils.getParameters(t));
					}
				}
				if (sP.size()>0){
					String sExtend="";
					for (Parameter p: sP){
						if (!sExtend.equals("")){
							sExtend+=", ";
						}
						sExtend+=p.getName();
					}
					String sPlur="";
					if (sP.size()>1){
						sPlur="s";
					}
					sExtend=" (Only if all are applicable and not tailored away using the Paramerter"+sPlur+": "+sExtend+".)";
					cResult.setDescription(cResult.getDescription()+sExtend);
				}
			}
		}
		for (Requirement rSub: r.getSubRequirements()){
			Compliance compliancesTree=getCompliancesTree(rSub);
			// So calling the function twice results in one sub-compliance
			if (!cResult.getContainedCompliances().contains(compliancesTree)){
				cResult.getContainedCompliances().add(compliancesTree);
			}
		}
		return cResult;
	}

	private static String getID(Requirement r) {
		String sID="";
		if (r.getID()!=null){
			sID=r.getID();
			// An ID such as "R1:text" becomes "R1". An ID with no colon, or with a colon at
			// position 0, is kept whole, and a null ID gives an empty string.
			if (sID.indexOf(":")>0){
				sID=sID.substring(0, sID.indexOf(":"));
			}
		}
		return sID;
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if (!(selection instanceof IStructuredSelection)) {
			action.setEnabled(false);
			this.selected.clear();
			return;
		}
		
		IStructuredSelection structuredSelection = (IStructuredSelection) selection;
		if (structuredSelection.size()<1){
			action.setEnabled(false);
			this.selected.clear();
			return;
		}
		this.selected.clear();
		Iterator<?> it = structuredSelection.iterator();
		while (it.hasNext()) {
			Object i = it.next();
			if (i instanceof Requirement) {
				this.selected.add((Requirement) i);
			}
		}
		// The action is enabled only when at least one selected item is a Requirement.
		action.setEnabled(selected.size()>0);
	}

}
