/*
 * Builds a document-plan report for a process module. It gathers the module's artifacts and their
 * child artifacts, then sorts them into not-applicable, input, output and internal groups,
 * separately for documents and for other artifacts. Each group becomes a DocSection stored under a
 * fixed key. generateDocumentationParts drives everything, while the static per-group builders
 * share the static stakeholder list lSHAll and the project name set through setOptions. Sections
 * list their entries sorted with NamedComparator, and every section is post-linked before the map
 * is returned.
 */
package de.mivivan.spm.pmt.report.docplan;

import de.mivivan.pmt.utils.HierarchyModel;
import de.mivivan.pmt.utils.VariantModel;
import de.mivivan.sfs.docgen.model.report.DocSection;
import de.mivivan.sfs.docgen.model.report.DocText;
import de.mivivan.sfs.docgen.model.report.DocTextElement;
import de.mivivan.sfs.docgen.model.report.Documentation;
import de.mivivan.sfs.docgen.model.report.ReportFactory;
import de.mivivan.sfs.docgen.model.report.impl.ReportFactoryImpl;
import de.mivivan.spm.pmt.report.interfaces.Generator;
import de.mivivan.spm.pmt.report.util.DocTableCreator;
import de.mivivan.spm.pmt.report.util.PostLinker;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.StakeHolder;
import metaModel.suptertype.Named;

import org.eclipse.emf.ecore.EObject;

public class DocPlanGenerator implements Generator {

	/**
	 * Orders Named elements by name, treating a null element or a null name as the empty string so
	 * such entries sort first instead of throwing. For example, null versus "Alpha" compares ""
	 * with "Alpha" and gives a negative result.
	 */
	public static final class NamedComparator implements Comparator<Named> {
	
		@Override
		public int compare(Named n0, Named n1) {	
			String sN0 = "";			
			if(n0!=null && n0.getName()!=null)sN0=n0.getName();
			String sN1 = "";			
			if(n1!=null && n1.getName()!=null)sN1=n1.getName();			
			
			return sN0.compareTo(sN1);
		}
	}

	private final static ReportFactory factory = new ReportFactoryImpl();
	private PostLinker postLinker;
	private DocTableCreator tableCreator;
	private static String filePath;
	/**
	 * Empty means every section title uses the scope element's own name instead. setOptions
	 * overwrites it, and because it is static it stays in effect for later runs and for other
	 * instances.
	 */
	private static String sProjectName = "";
	
	
	public static void setFilePath(String s){
		filePath = s;
	}

	/**
	 * Roles found by the last classification. It is static, so it is shared by all instances,
	 * cleared at the start of each generateDocumentationParts call, and sorted in place by
	 * generateRoles.
	 */
	private static List<StakeHolder> lSHAll = new LinkedList<>();
	
	private static final String PROJECT_NAME = "ProjectName";

	/**
	 * Returns an empty map when eo is not a ProcessModule. Otherwise the map holds exactly eight
	 * sections under fixed keys, in the unspecified order of a HashMap. A new PostLinker and
	 * DocTableCreator are created for each call before any section is built.
	 */
	public Map<String, Documentation> generateDocumentationParts(EObject eo, List<EObject> selectedToolsIgnpre) {
		Map<String, Documentation> result = new HashMap<String, Documentation>();
		postLinker = new PostLinker();
		tableCreator = new DocTableCreator();

		if (!(eo instanceof ProcessModule)) {
			System.err.println(
					"cannot generate document plan for Non-ProcessModule element " + eo.eClass().getName());
			return result;
		}

		ProcessModule pmSelected = (ProcessModule) eo;
		
		// lSHAll is emptied so roles from an earlier module are not reported again, and the
		// VariantModel cache is cleared before the artifact queries that follow.
		lSHAll.clear();
		VariantModel.clearCache();
		
		// A set, so an artifact reached both directly and as a child is classified only once. Its
		// iteration order is unspecified, which is why the later builders sort by name.
		Set<Artifact> lAs  = new HashSet<>(); 
		// All project artifacts and their children
		for (Artifact a : VariantModel.Named_getAllArtifacts(pmSelected)) {			
			lAs.add(a);
			for (Artifact aSub : VariantModel.Artifact_getChildArtifacts(a, pmSelected))
				lAs.add(aSub);
		}
		
		List<Artifact> lInputDocs = new LinkedList<Artifact>();
		List<Artifact> lOutputDocs = new LinkedList<Artifact>();
		List<Artifact> lInternalDocs = new LinkedList<Artifact>();

		List<Artifact> lInputArts = new LinkedList<Artifact>();
		List<Artifact> lOutputArts = new LinkedList<Artifact>();
		List<Artifact> lInternalArts = new LinkedList<Artifact>();
		List<Artifact> lNAs = new LinkedList<Artifact>();

		
		// Each artifact lands in exactly one list. It is not applicable if it is deactivated or
		// irrelevant, or if it has no stakeholder. Otherwise it is split into documents versus
		// other artifacts, then into project input, part of product, or internal. Project input
		// wins when both flags are set.
		for (Artifact a : lAs) {		
				// deactivated or not project relevant artifacts are not applicable
				if (HierarchyModel.getDeactivatedOrNotProjectRelevantSuper(a)){
				 lNAs.add(a);
				continue;
				}
				
				StakeHolder sh = HierarchyModel.getStakeHolderSuper(a);
				if(sh==null){
					System.err.println("No stakeholder found for Artifact " + a.getName() + ". Ignoring");
					lNAs.add(a);
					continue;
				}
				// Records each distinct stakeholder once for the roles section; only artifacts
				// that passed both checks above contribute.
				if(! lSHAll.contains(sh))
					lSHAll.add(sh);

				// documents
				if (a.isIsDocument() ) {
					if (a.isProjectInput())
						lInputDocs.add(a);// Input
					else if (a.isPartOfProduct())
						lOutputDocs.add(a);// Output
					else
						lInternalDocs.add(a);// Internal
				}

				// other artifacts
				else {
					if (a.isProjectInput())
						lInputArts.add(a);
					else if (a.isPartOfProduct())
						lOutputArts.add(a);
					else
						lInternalArts.add(a);
				}
		}

		// Must follow the loop, because generateRoles reads lSHAll, which the loop fills.
		DocSection rolesSection = generateRoles(tableCreator, postLinker,  pmSelected);
		result.put("generated roles", rolesSection);

		DocSection dsInput = generateArtifacts(tableCreator, postLinker,  pmSelected, lInputDocs, "Input Document",
				"for", "Input documents are documents required as a prerequisite for the project.");
		result.put("generated inputs", dsInput);

		DocSection dsOutput = generateArtifacts(tableCreator, postLinker,  pmSelected, lOutputDocs, "Output Document",
				"from", "Output documents are deliverables from the project.");
		result.put("generated outputs", dsOutput);

		DocSection dsInternal = generateArtifacts(tableCreator, postLinker,  pmSelected, lInternalDocs,
				"Internal Document", "within",
				"Internal documents are documents produced within the project but not part of the deliverables.");
		result.put("generated internals", dsInternal);

		DocSection dsInputAs = generateArtifacts(tableCreator, postLinker,  pmSelected, lInputArts, "Input Artifact",
				"for", "Input artifacts are artifacts required as a prerequisite for the project.");
		result.put("generated input artifacts", dsInputAs);

		DocSection dsOutputAs = generateArtifacts(tableCreator, postLinker,  pmSelected, lOutputArts, "Output Artifact",
				"from", "Output artifacts are deliverables from the project.");
		result.put("generated output artifacts", dsOutputAs);

		DocSection dsInternalAs = generateArtifacts(tableCreator, postLinker,  pmSelected, lInternalArts,
				"Internal Artifact", "within",
				"Internal artifacts are documents produced within the project but not part of the deliverables.");
		result.put("generated internal artifacts", dsInternalAs);


		DocSection dsNAs = generateNAArtifacts(tableCreator, postLinker,  pmSelected, lNAs,
				"Not Applicable Artifact", "within",
				"Not applicable" );
		result.put("generated not applicable", dsNAs);

		// Post-linking runs only once all eight sections exist.
		for (Documentation doc : result.values())
			postLinker.executePostLinking(doc);

		return result;
	}

	/**
	 * Adds one role table per stakeholder in lSHAll. Callers must fill lSHAll first, otherwise the
	 * section reports zero roles. The title uses sProjectName, or the scope's own name when that
	 * is empty.
	 */
	public static DocSection generateRoles(DocTableCreator tableCreator, PostLinker postLinker, Named nScope) {
		DocSection section = factory.createDocSection();

		String sProject = sProjectName ;
		if(sProject.equals("")) sProject = nScope.getName();

		section.setName("Roles in " + sProject);

		addTextToSection(section,  "This section describes the " + lSHAll.size() + " involved roles in '"
				+  sProject +"'.");

		Collections.sort(lSHAll, new NamedComparator());
		for(StakeHolder sh : lSHAll)
			section.getSubDocumentations().add(tableCreator.createRoleArtifactTable(sh, nScope));
		
		return section;
	}

	/**
	 * Builds the not-applicable section as a single list table. With no artifacts it only states
	 * there are none; for example, sTyp "Not Applicable Artifact" gives "There are no not
	 * applicable artifacts in 'P'.".
	 */
	private static DocSection generateNAArtifacts(DocTableCreator tableCreator, PostLinker postLinker, ProcessModule pm,
			List<Artifact> lArtifacts, String sTyp, String sMsg, String sExplain) {
		DocSection section = factory.createDocSection();

		String sProject = sProjectName ;
		if(sProject.equals("")) sProject = pm.getName();

		section.setName("Not Applicable" + (lArtifacts.size() > 1 ? "s" : "")+ " " + sMsg + " " + sProject);

		if (lArtifacts.size() == 0) {

			addTextToSection(section,"There are no " + sTyp.toLowerCase() + "s in '" +  sProject +"'.");

			return section;
		}

		section.getSubDocumentations().add(tableCreator.createNAList(  lArtifacts));

		return section;
	}

	/**
	 * Pluralizes the title only for more than one artifact. Two artifacts of type "Output
	 * Document" with sMsg "from" in project "P" give the title "Output Documents from P". An empty
	 * list gives a section that only says "There are no output documents in 'P'.".
	 */
	private static DocSection generateArtifacts(DocTableCreator tableCreator, PostLinker postLinker, ProcessModule pm,
			List<Artifact> lArtifacts, String sTyp, String sMsg, String sExplain) {
		DocSection section = factory.createDocSection();

		String sProject = sProjectName ;
		if(sProject.equals("")) sProject = pm.getName();

		section.setName(sTyp + (lArtifacts.size() > 1 ? "s" : "")+ " " + sMsg + " " + sProject);

		if (lArtifacts.size() == 0) {

			addTextToSection(section,"There are no " + sTyp.toLowerCase() + "s in '" +  sProject +"'.");

			return section;
		}

		addTextToSection(section, "This section describes the " + lArtifacts.size() + " " + sTyp.toLowerCase() +
		 (lArtifacts.size() > 1 ? "s" : "") + " " + sMsg+" '" + sProject + "'. " + sExplain );
		
		//group by roles
		Map<StakeHolder,List<Artifact>> mResponsible = new HashMap<StakeHolder, List<Artifact>>();
		List< StakeHolder> lRoles = new LinkedList<StakeHolder>();
		List< Artifact> lNAs = new LinkedList<Artifact>();
		
		// Not-applicable artifacts are listed first as individual tables. Artifacts without a
		// stakeholder are dropped with a message. The rest are grouped per stakeholder, with
		// lRoles recording each stakeholder once in first-seen order before it is sorted.
		for (Artifact a : lArtifacts) {
			
			// deactivated or not project relevant artifacts are not applicable
			if (HierarchyModel.getDeactivatedOrNotProjectRelevantSuper(a)){
			 lNAs.add(a);
			continue;
			}
			
			StakeHolder sh = HierarchyModel.getStakeHolderSuper(a);
			if(sh == null){
				System.err.println("no StakeHolder found for " + a.getName());
				continue;
			}

			
			List<Artifact> lAs;
			
			if(mResponsible.containsKey(sh)){
				lAs = mResponsible.get(sh);
			}
			else{
				lAs = new LinkedList<Artifact>();
				mResponsible.put(sh,lAs);
				lRoles.add(sh);
			}
			
			lAs.add(a);
		}
		
		// N/A artifacts first
		if( lNAs.size()>0){
			addTextToSection(section, "The following " + lNAs.size() + (lNAs.size()>1 ?"s are" : " is") + " not relevant within '" + sProject +"'.");
			for(Artifact a: lNAs){
				section.getSubDocumentations().add(tableCreator.createArtifactOverviewTable(a, pm, sTyp));
			}
		}
		
		Collections.sort(lRoles, new NamedComparator());
		for(StakeHolder sh :  lRoles)
			section.getSubDocumentations().add(generateArtifactsPerRole(tableCreator, postLinker, sh,
					mResponsible.get(sh), sTyp, pm));
			
		return section;
	}

	/**
	 * Sorts lArtifacts in place, so the list stored in the caller's map is reordered as well.
	 */
	private static DocSection generateArtifactsPerRole(DocTableCreator tableCreator, PostLinker postLinker,
			StakeHolder sh, List<Artifact> lArtifacts, String sTyp, ProcessModule pm) {
		DocSection section = factory.createDocSection();

		section.setName(sTyp + (lArtifacts.size() > 1 ? "s" : "")+ " of " + sh.getName());

		addTextToSection(section,  "This section describes the " + lArtifacts.size() + " " + sTyp.toLowerCase() +
		 (lArtifacts.size() > 1 ? "s" : "") + " of the role '" + sh.getName() + "'.");
		
		Collections.sort(lArtifacts, new NamedComparator());

			for(Artifact a : lArtifacts)
				section.getSubDocumentations().add(tableCreator.createArtifactOverviewTable(a, pm, sTyp));

		return section;
	}
	
	/**
	 * Appends a DocText wrapped in a DocTextElement, so texts and tables appear in the order they
	 * are added to the section.
	 */
	private static void addTextToSection(DocSection section, String sText){
		DocTextElement textElement = factory.createDocTextElement();
		section.getSubDocumentations().add(textElement);
		DocText docText = factory.createDocText();
		docText.setText(   sText  );
		textElement.getSubTextElements().add(docText);
	}

	public void setOptions(Map<String, String> options) {
		
		// Either separator ends the directory part; a plain file name gives "DP". Example:
		// "/out/plan.docx" becomes "/out/DP".
		if (options.containsKey("document_path")) {
			filePath = options.get("document_path");
			int iSep = Math.max(filePath.lastIndexOf('/'), filePath.lastIndexOf('\\'));
			filePath = iSep >= 0 ? filePath.substring(0, iSep) + File.separator + "DP" : "DP";
		}
		if (options.containsKey(PROJECT_NAME)) {
			sProjectName = options.get(PROJECT_NAME);
		}
	}

	

	/**
	 * Returns an empty Documentation whatever the arguments are.
	 */
	public Documentation generateToolChainClassification(EObject root, List<EObject> selected) {
		return factory.createDocumentation();
	}

}
