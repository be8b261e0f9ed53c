/*
 * Builds a report of six document sections for one named model element: parameters with their
 * types, process modules, roles, artifacts, tools and model history. generateDocumentationParts is
 * the entry point. It makes a fresh PostLinker and DocTableCreator, clears two caches, and calls
 * the static generators in a fixed order, storing each DocSection under a fixed key before
 * post-linking every section. Each generator asks VariantModel for the elements in scope, sorts
 * them with NamedComparator, adds sentences through addTextToSection and adds one table per
 * element from the DocTableCreator. The process module and artifact generators recurse into
 * children and share a set of elements already written, so an element reached twice gets only one
 * section. setOptions turns a document path into a static output directory.
 */
package de.mivivan.spm.pmt.report.pr;

import de.mivivan.pmt.utils.HistoryUtils;
import de.mivivan.pmt.utils.NamedComparator;
import de.mivivan.pmt.utils.PMT2DOT;
import de.mivivan.pmt.utils.TermUtils;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.Model;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.StakeHolder;
import metaModel.referenceProcess.Tool;
import metaModel.suptertype.HistoryRecord;
import metaModel.suptertype.Named;
import metaModel.terms.Parameter;
import metaModel.terms.PlanningParameter;
import metaModel.terms.ProcessParameter;
import metaModel.terms.ProcessVariable;
import metaModel.terms.ProjectParameter;
import metaModel.terms.Type;

import org.eclipse.emf.ecore.EObject;

public class ProcessReportGenerator implements Generator{
	
	
	/**
	 * One factory, shared by all instances and static methods, creates every section, text element
	 * and documentation built here.
	 */
	private static final ReportFactory factory = new ReportFactoryImpl();
	private static final boolean debug = false;
	/**
	 * Replaced with a new instance on each generateDocumentationParts call; the static generators
	 * receive it as an argument instead of reading this field.
	 */
	private PostLinker postLinker; 
	private DocTableCreator tableCreator;

	/**
	 * Static, so a value set by setOptions or setFilePath is seen by every instance of the
	 * generator.
	 */
	private static String filePath; 
	public static void setFilePath(String filePath) {
		ProcessReportGenerator.filePath = filePath;
	}
	
	private static final boolean bGenerateHistoryDetails = false;

	@Override
	public Map<String, Documentation> generateDocumentationParts(EObject eo, List<EObject> selectedToolsIgnpre) {
		Map<String, Documentation> result = new HashMap<String, Documentation> ();
		// A new linker and table creator per call keep state from an earlier report out of this
		// one.
		this.postLinker = new PostLinker();
		this.tableCreator = new DocTableCreator();
		if (!(eo instanceof Named)){
			System.err.println("cannot generate report for Non-Named element " + eo.eClass().getName());
			return result;
		}
		System.out.println("PRGen: Cleaning " + PMT2DOT.getPMTReportTempDir());
		
		// Both caches are cleared before any section is built, so this run starts with empty
		// caches.
		PMT2DOT.clearImageCache();
		VariantModel.clearCache();
		
		// Sections are built in this order, but the result is a HashMap, so iterating it later
		// does not keep this order; callers pick sections by these key strings.
		DocSection configSection = generateConfigurationDefinition(tableCreator, postLinker, (Named) eo);
		result.put("generated configuration", configSection);
		
		DocSection processSection = generateProcessDefinition(tableCreator, postLinker, (Named) eo, new HashSet<ProcessModule>());
		result.put("generated process", processSection);
		
		DocSection rolesSection = generateRoles(tableCreator, postLinker, (Named) eo);
		result.put("generated roles", rolesSection);
		
		DocSection artefactsSection = generateArtifacts(tableCreator, postLinker, (Named) eo, new HashSet<Artifact>());
		result.put("generated artefacts", artefactsSection);
		
		DocSection toolSection = generateTools(tableCreator, postLinker, (Named) eo);
		result.put("generated tools", toolSection);
		
		DocSection historySection = generateHistoryRecords(tableCreator, postLinker, (Named) eo);
		result.put("generated history", historySection);
		
		
		//execute linking, 
		for(Documentation doc: result.values()) {
			postLinker.executePostLinking(doc);
		}
		
		return result;
	}





	@Override
	public Documentation generateToolChainClassification (EObject tool,
			List<EObject> selectedTools) {
		// Returns a newly created documentation with nothing added to it.
		return factory.createDocumentation();
	}

	
	/* --------------------------------------------------------------------------------------------------------------------------------------
	 * --------------------------------------------------------------------------------------------------------------------------------------
	 * ----------------------------------------- Helper Methods -------------------------------------------------------------------------------
	 * --------------------------------------------------------------------------------------------------------------------------------------
	 * --------------------------------------------------------------------------------------------------------------------------------------
	 */
	
	public static DocSection generateConfigurationDefinition(DocTableCreator tableCreator, PostLinker postLinker, Named nScope){
		// Child order is intro text, then types, process parameters, process variables, planning
		// parameters and project parameters; each parameter group is added only when it has at
		// least one member.
		DocSection section = factory.createDocSection();
		section.setName("Parameters of "+nScope.getName());
		
		//get all available parameters (PM scope, MUC context, configuration)
		Set<Parameter> sParams;
		if (nScope instanceof ProcessModule){
			// A process module scope uses the parameters the module uses; any other Named uses
			// VariantModel's full parameter set for it.
			sParams =VariantModel.getAllUsedParameters((ProcessModule)nScope);
		}else{
			sParams =VariantModel.Named_getAllParameters(nScope);
		}
		Set<Parameter> globalImportantParameters = VariantModel.getGlobalImportantParameters(nScope);
		// The global important parameters are merged into the set, so they are listed and counted
		// even if the scope does not use them.
		sParams.addAll(globalImportantParameters);
		
		//get all available types (PM scope, MUC context, configuration)
		Set<Type> allTypes;
		if (nScope instanceof ProcessModule){
			allTypes =VariantModel.getAllUsedTypes((ProcessModule)nScope);
		}else{
			allTypes=VariantModel.Named_getAllParameterTypes(nScope);
		}
		for (Parameter pG: globalImportantParameters){
			// A global parameter's type can pull in further types through TermUtils.getAllTypes,
			// and all of them are added to the type count and the Types subsection.
			allTypes.addAll(TermUtils.getAllTypes(pG.getType()));
		}

		// With no parameters, only this sentence is written; types may still get a subsection
		// below if the type set is not empty.
		if (sParams.size() == 0){
			addTextToSection(section, "Process '" + nScope.getName() + "' does not contain any parameters.");
		}else{
			String sPlur = ""; //plural end
			// The plural "s" is added only for counts above one, so a count of zero reads "0
			// parameter", in the same way as one.
			if (sParams.size()>1){
				sPlur = "s";
			}
			String sTPlur = ""; //type plural end
			if (allTypes.size()>1){
				sTPlur = "s";
			}
			addTextToSection(section, "This section describes the " + sParams.size() +" parameter" +sPlur + " and " + 
					allTypes.size() +" type" +sTPlur +" for '" +nScope.getName() + "'.");
			
			if (allTypes.size()>0){
				addTextToSection(section, "The parameters are typed and this section describes also the used " 
							+allTypes.size() + " types and their values.");
			}
		}
		
		
		//1. create types
		if (allTypes.size()>0){
			section.getSubDocumentations().add(generateTypes(tableCreator, postLinker, nScope, allTypes));
		}

		//2. create process parameter
		Set<ProcessParameter> sP1 = VariantModel.Named_getAllProcessParameters(sParams);
		System.out.println("found process parameters: " +sP1.size());
		if (sP1.size()>0){
			section.getSubDocumentations().add(generateProcessParameters(tableCreator, postLinker, nScope, sP1));
		}

		//3. create process variables
		Set<ProcessVariable> sP2 = VariantModel.Named_getAllProcessVariables(sParams);
		System.out.println("found process variables: " +sP2.size());
		if (sP2.size()>0){
			section.getSubDocumentations().add(generateProcessVariables(tableCreator, postLinker, nScope, sP2));	
		}

		//4. create planning parameters 
		Set<PlanningParameter> sP3 = VariantModel.Named_getAllPlanningParameters(sParams);
		System.out.println("found planning parameters: " +sP3.size());
		if (sP3.size()>0){
			section.getSubDocumentations().add(generatePlanningParameters(tableCreator, postLinker, nScope, sP3));

		}

		//5. create project parameters
		Set<ProjectParameter> sP4 = VariantModel.Named_getAllProjectParameters(sParams);
		System.out.println("found project parameters: " +sP4.size());
		if (sP4.size()>0){
			section.getSubDocumentations().add(generateProjectParameters(tableCreator, postLinker, nScope, sP4));
		}
		
		return section;
	}
	
	public static DocSection generateTypes(DocTableCreator tableCreator, PostLinker postLinker, Named nScope,
			Set<Type> allTypes){
		// Types appear in name order, one type table each, after a single intro sentence.
		DocSection section = factory.createDocSection();
		section.setName("Types in "+ nScope.getName());
		List<Type> lTypes = new LinkedList<Type>(); 

		lTypes.addAll(allTypes);
		Collections.sort(lTypes, new NamedComparator());
	
		
		// Called from generateConfigurationDefinition only with a non-empty set; the else branch
		// is reached only when some caller passes an empty set.
		if (lTypes.size() !=0){ 
			String sPlur = ""; //plural end
			if (lTypes.size()>1){
				sPlur = "s";
			}
			addTextToSection(section, "This section describes the " + lTypes.size() + " type" + sPlur + " for '" +
											nScope.getName() + "' and their possible values.");
			for(Type pp : lTypes){
				section.getSubDocumentations().add(tableCreator.createTypeTable(pp));
			}
			
			
		}else{ //TODO add explanation for user
			addTextToSection(section, "Process " + nScope.getName() + " does not contain any types.");
		}
		
		return section;
	}
	
	public static DocSection generateProcessParameters(DocTableCreator tableCreator, PostLinker postLinker, Named nScope, Set<ProcessParameter> sP){
		// The plural suffix is chosen before sorting and used in both the section name and the
		// intro text, e.g. two parameters in scope S give "Process Parameters & Values of S".
		DocSection section = factory.createDocSection();
		List<ProcessParameter> lParams = new LinkedList<ProcessParameter>(); 
		lParams.addAll(sP);
		
		String sPlur = ""; //plural end
		if (lParams.size()>1){
			sPlur = "s";
		}
		section.setName("Process Parameter" +sPlur + " & Values of " + nScope.getName());
		
		
		Collections.sort(lParams, new NamedComparator());
		
	
		
		if (lParams.size() !=0){ 
			addTextToSection(section, "This section describes the " + lParams.size() +
									" process parameter" +sPlur + " for '" + 
									nScope.getName() + "' and their value" + sPlur + ".");
			for(ProcessParameter pp : lParams){
				// Each table is built relative to nScope, so the same parameter can render
				// differently under another scope.
				section.getSubDocumentations().add(tableCreator.createParameterElementTable(pp, nScope));
			}
			
			
		}else{ //TODO add explanation for user
			addTextToSection(section, nScope.getName() + " does not contain any process parameters.");
		}
		
		return section;
	}
	
	public static DocSection generatePlanningParameters(DocTableCreator tableCreator, PostLinker postLinker, Named nScope, Set<PlanningParameter> sP){
		// Works like generateProcessParameters but writes planning parameters; the intro sentence
		// does not mention values.
		DocSection section = factory.createDocSection();
		List<PlanningParameter> lParams = new LinkedList<PlanningParameter>(); 
		lParams.addAll(sP);
		
		String sPlur = ""; //plural end
		if (lParams.size()>1){
			sPlur = "s";
		}
		section.setName("Planning Parameter" +sPlur + " of " + nScope.getName());
		
		
		Collections.sort(lParams, new NamedComparator());
		
	
		
		if (lParams.size() !=0){ 
			addTextToSection(section, "This section describes the " + lParams.size() +
									" planning parameter" +sPlur + " for '" + 
									nScope.getName() + "'.");
			for(PlanningParameter pp : lParams){
				section.getSubDocumentations().add(tableCreator.createParameterElementTable(pp, nScope));
			}
			
			
		}else{ //TODO add explanation for user
			addTextToSection(section, nScope.getName() + " does not contain any planning parameters.");
		}
		
		return section;
	}
	
	public static DocSection generateProjectParameters(DocTableCreator tableCreator, PostLinker postLinker, Named nScope, Set<ProjectParameter> sP){
		// Same pattern as the other parameter generators, for project parameters.
		DocSection section = factory.createDocSection();
		List<ProjectParameter> lParams = new LinkedList<ProjectParameter>(); 
		lParams.addAll(sP);
		
		String sPlur = ""; //plural end
		if (lParams.size()>1){
			sPlur = "s";
		}
		section.setName("Project Parameter" +sPlur + " of " + nScope.getName());
		
		
		Collections.sort(lParams, new NamedComparator());
		
		if (lParams.size() !=0){ 
			addTextToSection(section, "This section describes the " + lParams.size() +
									" project parameter" +sPlur + " for '" + 
									nScope.getName() + "'.");
			for(ProjectParameter pp : lParams){
				section.getSubDocumentations().add(tableCreator.createParameterElementTable(pp, nScope));
			}
			
			
		}else{ //TODO add explanation for user
			addTextToSection(section, nScope.getName() + " does not contain any project parameters.");
		}
		
		return section;
	}
	
	public static DocSection generateProcessVariables(DocTableCreator tableCreator, PostLinker postLinker, Named nScope, Set<ProcessVariable> sP){
		// Same pattern as the other parameter generators, for process variables.
		DocSection section = factory.createDocSection();
		List<ProcessVariable> lParams = new LinkedList<ProcessVariable>(); 
		lParams.addAll(sP);
		
		String sPlur = ""; //plural end
		if (lParams.size()>1){
			sPlur = "s";
		}
		section.setName("Process Variable" +sPlur + " of " + nScope.getName());
		
		
		Collections.sort(lParams, new NamedComparator());
		
		if (lParams.size() !=0){ 
			addTextToSection(section, "This section describes the " + lParams.size() +
									" process variable" +sPlur + " for '" + 
									nScope.getName() + "'.");
			for(ProcessVariable pp : lParams){
				section.getSubDocumentations().add(tableCreator.createParameterElementTable(pp, nScope));
			}
			
			
		}else{ //TODO add explanation for user
			addTextToSection(section, nScope.getName() + " does not contain any process variables.");
		}
		
		return section;
	}
	
	
	/**
	 * Handles a Process or ProcessModule scope and shares sCreated with the per-module overload,
	 * so each module is written at most once. For any other Named, sAllPMs stays empty and the
	 * section holds only a sentence reporting 0 modules.
	 */
	public static DocSection generateProcessDefinition(DocTableCreator tableCreator, PostLinker postLinker, Named nScope, Set<ProcessModule> sCreated){
		DocSection section = factory.createDocSection();
		
		section.setName("Process " + nScope.getName());
		
		Set<ProcessModule> sAllPMs = new HashSet<ProcessModule>();
		//generate all referenced PMs
		if (nScope instanceof metaModel.referenceProcess.Process){
			sAllPMs.addAll(VariantModel.Process_getAllProcessModules((metaModel.referenceProcess.Process)nScope));
		}else if (nScope instanceof ProcessModule){
			sAllPMs.addAll(VariantModel.ProcessModule_getAllProcessModules((ProcessModule)nScope,nScope));
		}
		String sPlur = ""; //plural end
		if (sAllPMs.size()>1){
			sPlur = "s";
		}
		
		
		//generate all images
		for(ProcessModule pm: sAllPMs){
			try {
				PMT2DOT.createImageForNamedElement(pm, nScope);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// A module scope writes its own table first and then one subsection per child not yet
		// generated, and returns without the main/sub split below.
		if (nScope instanceof ProcessModule ){
			addTextToSection(section, "This section describes the " + sAllPMs.size() +" process module" +sPlur + " included in '" +
			nScope.getName()+"'.");
			
			section.getSubDocumentations().add(tableCreator.createProcessModuleElementTable((ProcessModule)nScope, nScope, false));
			List<ProcessModule> lSubModules = VariantModel.ProcessModule_getChildProcessModules((ProcessModule)nScope, nScope);
			Collections.sort(lSubModules, new NamedComparator());
			// The scope module is marked as created before its children are visited, so a child
			// that leads back to it does not write it again.
			sCreated.add((ProcessModule)nScope);
			for(ProcessModule pmSub: lSubModules){
				if(!sCreated.contains(pmSub)){
					// Five arguments select the ProcessModule overload, which recurses on its own
					// from there.
					section.getSubDocumentations().add(generateProcessDefinition(tableCreator, postLinker, pmSub, nScope,sCreated));
				}
			}
			
			return section;
		}
		
		List<ProcessModule> lMainModules = new LinkedList<ProcessModule>();
		List<ProcessModule> lSubModules = new LinkedList<ProcessModule>();
		
		// A module is "main" when its container is not a ProcessModule, or is one outside the
		// scope set. For example, in {P1, P2} with P2 inside P1, P1 is main and P2 is sub, which
		// gives the text "1 main process and 1 sub process module which is described in
		// sub-section."
		for(ProcessModule pm: sAllPMs){
			if ((pm.eContainer() instanceof ProcessModule)){
				if (sAllPMs.contains((ProcessModule) pm.eContainer())){
					lSubModules.add(pm);
				}else {
					lMainModules.add(pm);
				}
			}else{
				lMainModules.add(pm);
			}
		}
		
		addTextToSection(section, "This section describes the " + sAllPMs.size() +" process module" +sPlur +" for " + nScope.getName() + "."); 
				
		 
		if (lSubModules.size()>0){
			addTextToSection(section, "It consists of "+ lMainModules.size() + " main process" + 
						(lMainModules.size()>1?"es":"") + " and " + lSubModules.size() + 
					" sub process module" +	(lSubModules.size()>1?"s":"") + " which " +
					(lSubModules.size()>1?"are":"is") + " described in sub-section" +
					(lSubModules.size()>1?"s":"") + "."); 
		}
		
		// Only main modules get top-level subsections here; sub modules show up only through the
		// recursion below, wherever it reaches them.
		Collections.sort(lMainModules, new NamedComparator(true));
		
		for(ProcessModule pmSub: lMainModules){
			if(!sCreated.contains(pmSub)){
				section.getSubDocumentations().add(generateProcessDefinition(tableCreator, postLinker, pmSub, nScope, sCreated));
			}
		}
		
		return section;
	}
	
	/**
	 * Writes one module section, named with the module's EClass name and its own name, followed by
	 * its table and then its children in name order, depth first.
	 */
	public static DocSection generateProcessDefinition(DocTableCreator tableCreator, PostLinker postLinker, ProcessModule pm, Named nScope, Set<ProcessModule> sCreated){
		DocSection section = factory.createDocSection();
		
		section.setName(pm.eClass().getName() + " " + pm.getName());
		// Marked before the recursion, which keeps cycles among child modules from recursing
		// without end.
		sCreated.add(pm);
		
		addTextToSection(section, "This section describes the process module '" + pm.getName() + "'.");
				
		section.getSubDocumentations().add(tableCreator.createProcessModuleElementTable(pm, nScope, false));
		
		List<ProcessModule> lSubModules = VariantModel.ProcessModule_getChildProcessModules((ProcessModule)pm, nScope);
		Collections.sort(lSubModules, new NamedComparator());
		for(ProcessModule pmSub: lSubModules){
			if(!sCreated.contains(pmSub)){
				section.getSubDocumentations().add(generateProcessDefinition(tableCreator, postLinker, pmSub, nScope,sCreated));
			}
		}
		
		return section;
	}
	
	/**
	 * Every role in scope gets an image request and a stakeholder table, in name order; an image
	 * failure only prints a stack trace and does not stop the table.
	 */
	public static DocSection generateRoles(DocTableCreator tableCreator, PostLinker postLinker, Named nScope){
		DocSection section = factory.createDocSection();

		section.setName("Roles in " + nScope.getName());
		
		Set<StakeHolder> sFilteredRoles = VariantModel.Named_getAllRoles(nScope);
		List<StakeHolder> lFilteredRoles = new LinkedList<StakeHolder>();
		lFilteredRoles.addAll(sFilteredRoles);
		Collections.sort(lFilteredRoles, new NamedComparator());
		
		addTextToSection(section, "This section describes the "+ lFilteredRoles.size() +" involved roles and their roles in '"+ nScope.getName()+ "'.");
		
		
		for(StakeHolder sh: lFilteredRoles){
			try {
				PMT2DOT.createImageForNamedElement(sh, nScope);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			section.getSubDocumentations().add(tableCreator.createStakeHolderElementTable(sh, nScope));
		}
		
		return section;
	}
	
	/**
	 * Lists the tools in name order, one table each; unlike roles and artifacts, no images are
	 * created for tools.
	 */
	public static DocSection generateTools(DocTableCreator tableCreator, PostLinker postLinker, Named nScope){
		DocSection section = factory.createDocSection();
		section.setName("Tools in " + nScope.getName());
		
		Set<Tool> sFilteredTools = VariantModel.Named_getAllTools(nScope);
		List<Tool> lFilteredTools = new LinkedList<Tool>();
		lFilteredTools.addAll(sFilteredTools);
		Collections.sort(lFilteredTools, new NamedComparator());
		
		
		addTextToSection(section, 
				"This section describes the involved tools and their supported processes and preliminary classification in the process '"+
				nScope.getName()+"'.");
		addTextToSection(section, "If a more detailed classification and qualification is required this is done in seperate tool chain documents,"+
				" otherwise this chapter can also be ignored / deleted.");
		
		for(Tool t: lFilteredTools){
			section.getSubDocumentations().add(tableCreator.createToolElementTable(t, nScope));
		}
		
		return section;
	}
	
	/**
	 * Top-level pass: each artifact whose nearest artifact ancestor is also in scope is skipped
	 * here, and the rest start their own recursive section.
	 */
	public static DocSection generateArtifacts(DocTableCreator tableCreator, PostLinker postLinker, Named nScope, Set<Artifact> sCreated){
		DocSection section = factory.createDocSection();
		section.setName("Artifacts in " + nScope.getName());
		  
		Set<Artifact> sArts = VariantModel.Named_getAllArtifacts(nScope);
		
		addTextToSection(section, "This section describes the "+ sArts.size()+" artifacts used by '"+ nScope.getName()+ "'.");
		
		
		List<Artifact> lArts = new LinkedList<Artifact>();
		lArts.addAll(sArts);
		Collections.sort(lArts, new NamedComparator());
		for(Artifact a: lArts){
			//omit those artefacts which are defined in the container of artifact A
			EObject obj = a;
			boolean bContained = false;
			while (!bContained && obj instanceof Artifact){
				obj = obj.eContainer();
				bContained = sArts.contains(obj);
			}

			if (!bContained){
				// Checked against sCreated because an earlier recursive call may already have
				// written this artifact as someone's child.
				if (!sCreated.contains(a)){
					section.getSubDocumentations().add(generateArtifacts(tableCreator, postLinker, a,nScope,sCreated));
				}
			}
		} 

		return section;
	}
	
	
	/**
	 * Writes one artifact section: an intro sentence, an image request, the artifact table and
	 * then its direct children in name order, each recursing. sGenerated is shared across the
	 * whole artifact tree.
	 */
	public static DocSection generateArtifacts(DocTableCreator tableCreator, PostLinker postLinker, Artifact art, Named nScope, Set<Artifact> sGenerated){
		if(art.getName().equals("Library Safety Case"))
		{
			System.out.println("found Library Safety Case");
		}
		// The artifact is recorded before its children are visited, so a child list that leads
		// back to it hits the else branch below and is not expanded again.
		if(!sGenerated.contains(art)){
			sGenerated.add(art);
		}
		
		
		DocSection section = factory.createDocSection();
		
		section.setName("Artifact " + art.getName());
		
		String sModel = "";
		// Model artifacts get the extra clause ", which is a model" in the intro sentence.
		if (art instanceof Model){
			sModel = ", which is a model";
		}
		
		addTextToSection(section, "This section describes the artifact '" + art.getName() + "'"+ sModel +".");
	
		try {
			PMT2DOT.createImageForNamedElement(art, nScope);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		section.getSubDocumentations().add(tableCreator.createArtifactElementTable(art, nScope, false));
		
		// get all sub artifacts
		List<Artifact> lArts = new LinkedList<Artifact>();
		// Duplicates in the returned child list are dropped here, so each child gets at most one
		// subsection under this artifact.
		for(Artifact pmSub: VariantModel.Artifact_getChildArtifacts((Artifact)art, nScope)){
			if (!lArts.contains(pmSub)){
				lArts.add(pmSub);
			}
		}

		Collections.sort(lArts, new NamedComparator());
		for(Artifact a: lArts){
				// A child already written elsewhere in the tree is only logged, so the tree never
				// holds two sections for one artifact.
				if(!sGenerated.contains(a)){
					section.getSubDocumentations().add(generateArtifacts(tableCreator, postLinker, a, nScope, sGenerated));
				}else{
					System.out.println("not generating " + a.getName()+ " again from "+art.getName());
				}
		}
		
		return section;
	}
	
	public static DocSection generateHistoryRecords(DocTableCreator tableCreator, PostLinker postLinker, Named nScope){
		DocSection section = factory.createDocSection();
		// The version named as "current" is taken from the last record in this list, so the list's
		// order decides which version is reported.
		List<HistoryRecord> records = HistoryUtils.getRelevantHistory(nScope);
		String sPlur = "";
		if (records.size() >1){
			sPlur = "s";
		}
		
		section.setName("Model History of " + nScope.getName());
		
		if (records.size() == 0){
			addTextToSection(section, nScope.getName() + " does not contain any model history entries.");
		}else{
			addTextToSection(section, "Current model version is: " + records.get(records.size()-1).getModelVersion()+". " +
									"This section describes the " + records.size() +" relevant model history record" +sPlur + " for " + nScope.getName() + ".");
			// Unrelevant records are fetched only when relevant ones exist; the note quotes only
			// the first one's version and then a count.
			List<HistoryRecord> sUnRelevant = HistoryUtils.getUnRelevantHistory(nScope);
	
			
			// One table holds all relevant records, placed after the intro sentence and before any
			// note about unrelevant entries.
			section.getSubDocumentations().add(tableCreator.createCompleteHistorylementTable(records));
			
			if (sUnRelevant.size()>0){
				if (sUnRelevant.size()>1){
					addTextToSection(section, "Note: "+ sUnRelevant.size() + " history entries (" + sUnRelevant.get(0).getModelVersion() + ", ..) are not relevant for this document since they affect other parts of the model.");
				}else{
					addTextToSection(section, "Note: "+ sUnRelevant.size() + " history entry (" + sUnRelevant.get(0).getModelVersion() + ") is not relevant for this document since it affects other parts of the model.");
				}
			}
		}
		
		
		return section;
	}
	
	/**
	 * Appends a text element holding one DocText to the end of the section's children, so the
	 * order of calls sets the order of text among the tables and subsections.
	 */
	private static void addTextToSection(DocSection section, String sText){
		DocTextElement textElement =factory.createDocTextElement(); 
		section.getSubDocumentations().add(textElement);
		
		DocText docText = factory.createDocText();
		docText.setText(sText);
		textElement.getSubTextElements().add(docText);
	}
	
	/**
	 * Without a "document_path" option, filePath keeps its earlier value, which may still be null.
	 */
	public void setOptions(Map<String, String> options)
	{
		// Replaces the file name with a "PR" directory beside it. For example, "/a/b/doc.docx"
		// becomes "/a/b/PR". Either '/' or '\' ends the directory part; a bare file name gives "PR".
		if (options.containsKey("document_path"))
		{
			filePath = options.get("document_path");
			// remove the file name and append "PR" instead
			int iSep = Math.max(filePath.lastIndexOf('/'), filePath.lastIndexOf('\\'));
			filePath = iSep >= 0 ? filePath.substring(0, iSep) + File.separator + "PR" : "PR";
		}
	}
}
