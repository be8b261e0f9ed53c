/*
 * Builds a compliance report for a named process-model element as six documentation parts:
 * configuration, claims, requirements, V&V checks, compliance arguments and history.
 * generateDocumentationParts clears the image and variant caches, creates a fresh PostLinker and
 * DocTableCreator, and hands both to static section builders, some here and some in
 * ProcessReportGenerator. Once every part exists, post-linking runs over each of them. The
 * requirement and compliance builders recurse into active sub-requirements and use
 * addUncoveredToSection to drop those without compliance evidence. setOptions must run before
 * generation for its requirements flag to reach the table creator.
 */
package de.mivivan.spm.pmt.report.cr;

import de.mivivan.pmt.utils.HierarchyModel;
import de.mivivan.pmt.utils.NamedComparator;
import de.mivivan.pmt.utils.PMT2DOT;
import de.mivivan.pmt.utils.PMT2VVT;
import de.mivivan.pmt.utils.TermUtils;
import de.mivivan.pmt.utils.VVUtils;
import de.mivivan.pmt.utils.VariantModel;
import de.mivivan.sfs.docgen.model.report.DocGraphic;
import de.mivivan.sfs.docgen.model.report.DocList;
import de.mivivan.sfs.docgen.model.report.DocReference;
import de.mivivan.sfs.docgen.model.report.DocSection;
import de.mivivan.sfs.docgen.model.report.DocText;
import de.mivivan.sfs.docgen.model.report.DocTextElement;
import de.mivivan.sfs.docgen.model.report.Documentation;
import de.mivivan.sfs.docgen.model.report.ReportFactory;
import de.mivivan.sfs.docgen.model.report.impl.ReportFactoryImpl;
import de.mivivan.spm.pmt.report.interfaces.Generator;
import de.mivivan.spm.pmt.report.pr.ProcessReportGenerator;
import de.mivivan.spm.pmt.report.util.DocTableCreator;
import de.mivivan.spm.pmt.report.util.PostLinker;
import de.mivivan.spm.pmt.report.util.StructureUtil;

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
import metaModel.referenceProcess.Compliance;
import metaModel.referenceProcess.Criterion;
import metaModel.referenceProcess.Model;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.RequiredDocument;
import metaModel.referenceProcess.Requirement;
import metaModel.referenceProcess.VerificationModule;
import metaModel.suptertype.Named;
import metaModel.suptertype.SafetyLevel;

import org.eclipse.emf.ecore.EObject;

public class ComplianceReportGenerator implements Generator {
    
	/**
	 * One factory shared by all static builders; every section, text, list and graphic element of
	 * the report is created through it.
	 */
	private static final ReportFactory factory = new ReportFactoryImpl();
	
	/**
	 * Both helpers are replaced at the start of each generateDocumentationParts call, so links and
	 * tables from an earlier run never mix into a new report.
	 */
	private PostLinker postLinker;
	private DocTableCreator tableCreator;
	
	/**
	 * Static, so it is shared by every instance; whichever of setFilePath or setOptions writes
	 * last wins.
	 */
	private static String filePath;
	
	public static void setFilePath(String filePath) {
		ComplianceReportGenerator.filePath = filePath;
	}
	
    /**
     * Defaults to true and is copied into the table creator at the start of each generation, so
     * changing it through setOptions affects only later runs.
     */
    private boolean generateWithRequirements = true;
    public static final String GENERATE_REQUIREMENTS_NAME = "Generate_Requirements";

	@Override
	public Map<String, Documentation> generateDocumentationParts(EObject eo, List<EObject> selectedToolsIgnpre) {
		// A HashMap keeps no insertion order, so callers can tell the six parts apart only by
		// their string keys.
		Map<String, Documentation> result = new HashMap<String, Documentation>();
		
		postLinker = new PostLinker();
		
		tableCreator = new DocTableCreator();
		tableCreator.setGenerateWithRequirements(generateWithRequirements);
		
		// Any element that is not Named gets an error line on standard error and yields an empty
		// map.
		if(eo instanceof Named){
			// first step: clean up
			System.out.println("CRGen: Cleaning " + PMT2DOT.getPMTReportTempDir());
			// Both caches are cleared first so that images and variant data left from a previous
			// run are not reused for this element.
			PMT2DOT.clearImageCache();
			VariantModel.clearCache();

			DocSection s;
			s = ProcessReportGenerator.generateConfigurationDefinition(this.tableCreator, this.postLinker, (Named)eo);
			result.put("generated configuration", s);
			
			// The parts are built in this order, but each builder only reads the model and the
			// shared helpers, so the order does not change any part's content.
			s = generateClaims(this.tableCreator, this.postLinker, (Named)eo);
			result.put("generated claims", s);

			s = generateRequirementSections(this.tableCreator, this.postLinker, (Named)eo);
			result.put("generated requirements", s);
			
			s = generateVerificationValidation(this.tableCreator, this.postLinker,(Named)eo);
			result.put("generated vandv", s);

			s = generateComplianceSection(this.tableCreator, this.postLinker,(Named)eo);
			result.put("generated compliance", s);

			
			s = ProcessReportGenerator.generateHistoryRecords(this.tableCreator, this.postLinker,(Named)eo);
			result.put("generated history", s);
		
			// Linking runs only after all parts are built, using the same PostLinker instance that
			// was passed to every builder.
			for (Documentation doc : result.values()) {
				this.postLinker.executePostLinking(doc);
			}
		}else{
			System.err.println("cannot generate report for Non-Named element " + eo.eClass().getName());
		}

		
		return result;
	}

	/**
	 * generates the section describing the compliances needed by a process
	 * 
	 * @param nScope
	 * @return the compliance report section
	 */
	private static DocSection generateComplianceSection(DocTableCreator tableCreator, PostLinker postLinker,Named nScope) {
		DocSection section = factory.createDocSection();
		section.setName("Compliance for " + nScope.getName());

		addTextToSection(section, "This section describes the compliance for process '" + nScope.getName() + "'.");

		// Starts from every requirement claimed in the scope; each one either gets a warning line
		// or contributes its active in-scope compliances.
		List<Requirement> lAll = new LinkedList<Requirement>();
		lAll.addAll(VariantModel.Named_getAllClaimedRequirements(nScope));
		List<Compliance> lComp = new LinkedList<Compliance>();
		
		Map<Compliance, Requirement> mWithComp = new HashMap<Compliance,Requirement>();
		// iterate over sub modules claiming subrequirements
		for (Requirement r : lAll) {
			Set<Compliance> sC = VariantModel.filterActiveCompliances(HierarchyModel.getCompliancesInScope(r, nScope), nScope);
			// A claimed requirement with no active compliance in scope produces a warning line and
			// never gets its own subsection.
			if (sC.size() == 0) {
				addTextToSection(section, "Warning:Skipping requirement with "+ r.getName()
						+ " (out of scope/not implemented in "+nScope.getName()+").");
				sC = VariantModel.filterActiveCompliances(HierarchyModel.getCompliancesInScope(r, nScope), nScope);
				continue;
			}
			lComp.addAll(sC);
			for (Compliance c : sC) {
			    // Maps each compliance back to its requirement; if the same compliance is reached
			    // from two requirements, the later one overwrites the earlier.
			    mWithComp.put(c, r);
            }
		}
		// now sort the compliances
		Collections.sort(lComp, new NamedComparator(true));
		// Each requirement is printed once, at the position of its first compliance in name order.
		// Example: R with compliances B and D and S with C gives the order R, S.
		Set<Requirement> sPrinted = new HashSet<Requirement>();
		for(Compliance c:lComp){
			Requirement r = mWithComp.get(c);
			if(!sPrinted.contains(r)){
				sPrinted.add(r);
				section.getSubDocumentations().add(
							generateComplianceForRequirement(tableCreator, postLinker,r, nScope));
			}
		}

		return section;
	}

	@Override
	public Documentation generateToolChainClassification(EObject tool, List<EObject> selectedTools) {
		// Returns an empty Documentation regardless of the tool or selection passed in.
		return factory.createDocumentation();
	}

	
	/**
	 * generates the requirement results sections for this process
	 * @param nScope the process to generate report
	 */
	public static DocSection generateRequirementSections(DocTableCreator tableCreator, PostLinker postLinker,Named nScope){
		DocSection section = factory.createDocSection();
		section.setName("Requirements for " + nScope.getName());
		
		// Flattens the per-module map into one list, keeping a requirement claimed by two modules
		// only once and dropping those never active in this scope.
		Map<ProcessModule, Set<Requirement>> mReqs = VariantModel.Named_getAllClaimedRequirementsMap(nScope);
		List<Requirement> lAllRequirements = new LinkedList<Requirement>();
		for(ProcessModule p:mReqs.keySet()){
			for(Requirement rSub: mReqs.get(p)){
				if(VariantModel.isActive( rSub,nScope) != VariantModel.ACTIVATION.ACTIVE_NEVER &&
					!lAllRequirements.contains(rSub)){
					lAllRequirements.add(rSub);
				}
			}
		}
		// filter out uncovered requriements
        List<Requirement> lUncovered = addUncoveredToSection(section, lAllRequirements, nScope, "uncompliant requirement");
        
        // iterate over requirements for nScope
		for(Requirement r:lAllRequirements){
		    // Uncovered requirements were already listed as skipped by addUncoveredToSection, so
		    // they get no subsection of their own.
		    if(!lUncovered.contains(r)){
		        section.getSubDocumentations().add(
	                      generateRequirements(tableCreator, postLinker,r,nScope));
		    }
		}
		return section;
	}
	
	/**
	 * generates introduction section for the main claims of the model
	 * 
	 * @param nScope the element to generate the claims for
	 * @return the Documentation section for main claims
	 */
	public static DocSection generateClaims(DocTableCreator tableCreator, PostLinker postLinker, Named nScope) {
		DocSection section = factory.createDocSection();
		section.setName("Main Requirements (Claims) for " + nScope.getName());

		Set<Requirement> sAllRequirements = VariantModel.Named_getAllClaimedRequirements(nScope);
		// Plural forms apply only above one. For 3 claims the text reads "3 main requirements, so
		// called 'claims'". For 0 or 1 it uses the singular and "is".
		String sPlur = (sAllRequirements.size() > 1 ? "s" : "");
		String sIsAre = (sAllRequirements.size() > 1 ? "are" : "is");
		addTextToSection(section, "This section describes the " + sAllRequirements.size() +
				  " main requirement"+sPlur+", so called 'claim"+sPlur+"' for '" + nScope.getName()+"'.");
		// Assumes the scope has a process ancestor with a maximal safety level; the name of that
		// level is printed.
		SafetyLevel slMax = HierarchyModel.getProzessSuper(nScope).getMaximalSafetyLevel();
		addTextToSection(section, 
				"The maximal safety level is " + slMax.name()+".");
		
		addTextToSection(section, "The main requirement" + sPlur 
	      + " " + sIsAre + " (see next section for the detailed description):");

		Map<EObject,String> lRefs = new HashMap<EObject,String>();
		for (Requirement pm : sAllRequirements) {
			String sName = pm.getName();
			String sID = "";
			if(pm.getID() != null) {
				sID = " ["+pm.getID() + "]";
			}
			String sCompPrefix = "";
			// When the scope does not claim the requirement itself, the label is prefixed with the
			// claiming modules whose container hierarchy includes the scope. Example: A and B
			// qualify, giving "A,B: Name [ID]". If none qualify, the prefix is just ": ".
			if(!pm.getClaimingProcessModules().contains(nScope)) {
				for(ProcessModule pC: pm.getClaimingProcessModules()) {
					if(HierarchyModel.getContainerHierachy(pC).contains(nScope)) {
						if(!sCompPrefix.equals("")) {
							sCompPrefix = sCompPrefix + ",";
						}
						sCompPrefix = sCompPrefix + pC.getName();
					}
				}
				sCompPrefix = sCompPrefix + ": ";
			}
			
				// Keyed by the requirement, so each claim appears once in the list regardless of
				// how many modules claim it.
				lRefs.put(pm, sCompPrefix + sName + sID);
		}

		DocList usedFeaturesList = StructureUtil.getDocListWithRef(lRefs,tableCreator, new NamedComparator(true));
		section.getSubDocumentations().add(usedFeaturesList);
		addTextToSection(section, "Next section lists all required requirements, the following sections describe the compliance argumentations for all requirements.");
		
		return section;
	}

	/**
	 * generates the V&V sections for this process
	 * 
	 * @param nScope the process to generate report
	 */
	public static DocSection generateVerificationValidation(DocTableCreator tableCreator, PostLinker postLinker, Named nScope) {
		DocSection section = factory.createDocSection();
		section.setName("V&V Checks for "+ nScope.getName());
		
		Set<VerificationModule> allVMs = VariantModel.Named_getAllVerificationModules(nScope);
		// With the global only-claimed switch on and a process-module scope, the set is narrowed
		// to claimed verification modules before contained ones are added.
		if(PMT2VVT.bUseOnlyClaimed && nScope instanceof ProcessModule) {
            allVMs = VVUtils.filterClaimedVerificationModules((ProcessModule) nScope, allVMs);
        }
		// add contained verification modules
		allVMs = VVUtils.addContainedVMs(allVMs,nScope);
		Set<VerificationModule> sExplicitVMs = new HashSet<VerificationModule>();
		int iImplicit=0;
		int iCrit=0;
		Set<Criterion> sC = new HashSet<Criterion>();
		for(VerificationModule v: allVMs){
			// An implicit module with no criteria in this scope is only counted for the summary
			// sentence. An implicit module that does have criteria is treated as explicit.
			if(v.isImplicit() && VariantModel.VerificationModule_getCriteria(v, nScope).size() <=0){
				iImplicit++;
				continue;
			}
			sExplicitVMs.add(v);
			// Criteria are read unfiltered from the module and tested one by one, so a criterion
			// shared by several modules is counted once in the total.
			for(Criterion c: v.getCriteria()){
				if(VariantModel.isActive(c,nScope) != VariantModel.ACTIVATION.ACTIVE_NEVER &&
					!sC.contains(c)){
					iCrit++;
					sC.add(c);
				}else{
					System.out.println("Criterion "+c.getID()+":"+c.getName() +" is not required in this variant " +TermUtils.printListTerm(c.getVariants()));
				}
						
		}
  	   }
		String sImplicit ="";
		// The sentence about implicit checks is added only when at least one exists, in singular
		// or plural form.
		if(iImplicit>0){
			if(iImplicit>1){
				sImplicit=" "+iImplicit +" implicit checks are performed implictly/automatically and do not need to be done explictly (see process report for them and their arguments).";
			}else{
				sImplicit=" "+iImplicit +" implicit check is performed impliclty/automatically and does not need to be done explictly (see process report for it and it's argument).";
			}
		}		

		addTextToSection(section, "Every atomic check, i.e. a check without sub-checks contains a list of criteria (questions) that have to be answered to perform the check." );
		addTextToSection(section, "This section describes the "+sExplicitVMs.size() +" explicit/atomic V&V task"+(sExplicitVMs.size() > 1? "s":"")+" for "+ nScope.getName()
				+"."+sImplicit+" wiht "+iCrit+" Criteria:");
		int i=0;
		List<Criterion> lC = new LinkedList<Criterion>(sC);
		// Sorts by the ID string, so the order is lexicographic: "C10" comes before "C2".
		Collections.sort(lC, new Comparator<Criterion>() {
			@Override
			public int compare(Criterion o1, Criterion o2) {
				return (o1.getID().compareTo(o2.getID()));
			}
		});

		for(Criterion c:lC){
			i++;
			addTextToSection(section,i+": "+"Criterion "+c.getID()+":"+c.getName());
		}
		addTextToSection(section, "The criteria are grouped by checks that are grouped by the verified paths and artifacts. "
				+ "The verification is done using the VVT with the V&V model.");
		// Groups the explicit modules by verified path, then by artifact; each path becomes one
		// subsection in alphabetical order.
		Map<String, Map<Artifact, Set<VerificationModule>>> mChecks  = VVUtils.getVerificationPathMap(sExplicitVMs,new LinkedList<>());
			List<String> lAs = new LinkedList<String>();
			lAs.addAll(mChecks.keySet());
			Collections.sort(lAs);
			for(String a:lAs){
					section.getSubDocumentations().add(
                            generateChecksForPath(a,
                                                  mChecks.get(a),
                                                  tableCreator,
                                                  postLinker,
                                                  nScope));
					// Removes every module placed under some artifact. Whatever remains in the
					// explicit set afterwards verifies no artifact.
					for(Artifact art:mChecks.get(a).keySet()){
					    sExplicitVMs.removeAll(mChecks.get(a).get(art));
					}
			}
			// Leftover modules make the section report the model as inconsistent and list each of
			// them with its own table.
			if(sExplicitVMs.size() >0){
				addTextToSection(section, "The process model is not consistent. Please check the validation rule such that every VerificationModule verifies exactly one input");
				addTextToSection(section, "The following checks have no verified artifacts assigned and hence are not clear where they can be checked.");
				for(VerificationModule vvMod: sExplicitVMs){
					 	section.getSubDocumentations().add(
			            tableCreator.createProcessModuleElementTable(vvMod, nScope, true) );
				}
				return section;
	  }
		return section;
	}
	
	/**
	 * generates the checks performed for a given path
	 * @param s
	 * @param map
	 * @param tableCreator
	 * @param postLinker
	 * @param nScope
	 * 
	 * @return the generated section
	 */
	public static DocSection generateChecksForPath(String s,Map<Artifact,Set<VerificationModule>> map, DocTableCreator tableCreator, 
        PostLinker postLinker, Named nScope){
		String sPlur="";
		// The plural "s" in the title and text depends on how many artifacts share this path, not
		// on the number of checks.
		if(map.size()>1)sPlur="s";
		DocSection section = factory.createDocSection();
		section.setName("Check" + sPlur + " for Path: "+s );
		addTextToSection(section, "This sections describes V&V of the "+map.size()
				+ " artifact"+sPlur+" located at the path "+s+".");
	    List<Artifact> lAs = new LinkedList<Artifact>();
	    lAs.addAll(map.keySet());
	    // Artifacts are ordered by name so the generated document is stable across runs despite
	    // the unordered map.
	    Collections.sort(lAs,new NamedComparator(true));
	    for(Artifact art:lAs){
           section.getSubDocumentations().add(
               
          generateChecksForArtifact(art,
                                    map.get(art),
                                    tableCreator,
                                    postLinker,
                                    nScope));
       }

		return(section);
	}
	
	/**
	 * generates section describing the checks/V&V for this artifact/model copy
	 * @param art
	 * @param map
	 * @param tableCreator
	 * @param postLinker
	 * @param nScope
	 * 
	 * @return genrated section
	 */
	public static DocSection generateChecksForArtifact(Artifact art, Set<VerificationModule> map, DocTableCreator tableCreator, 
														PostLinker postLinker, Named nScope){
		String sPlur="";
		if(map.size()>1)sPlur="s";
		DocSection section = factory.createDocSection();
		section.setName("Check" + sPlur + " for Artifact: "+DocTableCreator.getNameWithID(art));
		String sModel = "";
		if(art instanceof Model) sModel =", which is a model";
		
		// The artifact's table comes before the descriptive text, and the sorted module tables
		// follow it.
		section.getSubDocumentations().add(
			     tableCreator.createArtifactElementTable(art,nScope,true));
		addTextToSection(section, "This section describes the "+map.size()
		    +" explicit/atomic check"+sPlur+" for '"+HierarchyModel.getQualArtifactName(art)+"'"+sModel+".");
		List<VerificationModule> lVs = new LinkedList<VerificationModule>();
		lVs.addAll(map);
		Collections.sort(lVs,new NamedComparator(true));
		for(VerificationModule vvMod: lVs){
			 section.getSubDocumentations().add(
			            tableCreator.createProcessModuleElementTable(vvMod, nScope, true) );
		}
		return section;
	}
	
	/**
	 * generates section describing this requirement and its active sub-requirements
	 * @param tableCreator
	 * @param postLinker
	 * @param req
	 * @param nScope
	 * 
	 * @return genrated section
	 */
	public static DocSection generateRequirements(DocTableCreator tableCreator, 
														PostLinker postLinker, Requirement req, Named nScope){
		DocSection section = factory.createDocSection();
		section.setName("Requirement: "+DocTableCreator.getNameWithID(req));
		String sModel = "";
		// Only a RequiredDocument gets the extra phrase; the rest of the section is built the same
		// way for every requirement.
		if(req instanceof RequiredDocument) sModel =", which is a required document";
		
		addTextToSection(section, "This section describes requirement '"+DocTableCreator.getNameWithID(req)+"'"+sModel+".");
		
		section.getSubDocumentations().add(tableCreator.createRequirementElementTable(req,nScope));

		// iterate over sub-requirements of this requirement
		List<Requirement> lRs = new LinkedList<Requirement>();
		// Keeps active sub-requirements, each once. Recursion follows this relation and keeps no
		// visited set, so it relies on the sub-requirement relation having no cycles.
		for(Requirement rSub: req.getSubRequirements()){
			if(VariantModel.isActive(rSub,nScope) != VariantModel.ACTIVATION.ACTIVE_NEVER &&
			   !lRs.contains(rSub)){
					lRs.add(rSub);
			}
		}
		Collections.sort(lRs, new NamedComparator(true));

		// The "compliant requirement" label feeds the summary text; only the returned uncovered
		// list decides which children are skipped.
		List<Requirement> lUncovered = addUncoveredToSection(section, lRs, nScope, "compliant requirement");
        // iterate over requirements for nScope
        for(Requirement r:lRs){
            if(!lUncovered.contains(r)){
                section.getSubDocumentations().add(
                    generateRequirements(tableCreator, postLinker,r,nScope));
            }
        }

		
		return section;
	}
	
	/**
	 * filters uncovered requirements and adds a line to section describing however part 
	 * of uncover + covered sorted requirements
	 * @param section
	 * @param lRs
	 * @param nScope
	 * 
	 * @return list of uncodeverd Requirements
	 */
	private static List<Requirement> addUncoveredToSection(DocSection section, List<Requirement> lRs, Named nScope, String sType){
        List<Requirement> lUncovered= new LinkedList<Requirement>();
        for(Requirement r:lRs){
          // A requirement counts as uncovered only when it has neither compliances nor
          // process-module compliances; this test ignores the scope.
          if(r.getCompliances().size() ==0 && r.getProcessModuleCompliances().size()==0){
                  System.out.println("addUncoveredToSection: found uncomliant requirement " +r.getID()+":"+r.getName()+"("+HierarchyModel.getQualName(r)+")");
                  lUncovered.add(r);
          }
        }
        // With any uncovered entry, the section states how many remain and lists each skipped name
        // in name order. Example: 5 entries with 2 uncovered gives "contains 3 ...s" and "Skipping
        // 2 ...s".
        if(lUncovered.size() != 0){
            // skip these lUncovered entries
            int iAnz = lRs.size()-lUncovered.size();
            addTextToSection(section, "This section contains "+iAnz
           +" "+sType+(iAnz > 1?"s":"")+" for process '"+nScope.getName()+"'.");
            addTextToSection(section, "Skipping "+lUncovered.size() + " "+sType+(lUncovered.size() > 1 ?"s":"")+" (out of scope for this document, i.e. no compliance evidence):");
            Collections.sort(lUncovered, new NamedComparator(true));
            for(Requirement r:lUncovered){
               addTextToSection(section, "Skipping '"+r.getName() +"'.");
            }
            return lUncovered;
        }
        // With no uncovered entries, one summary line is written, and only if the list is
        // non-empty. It says "sub-requirement" unless the type is "compliance", in which case it
        // says "sub-compliance".
        if(lRs.size()>0){
          String sTyp = "requirement";
          if(sType.equalsIgnoreCase("compliance")){
              sTyp=sType;
          }
          addTextToSection(section, "This section contains "+lRs.size()+
                  " sub-"+sTyp+(lRs.size() > 1?"s":"")+" for process '"+nScope.getName()+"'.");
        }
        // An empty list is returned here; callers use the result only for membership tests, so its
        // order does not matter.
        return lUncovered;
	}
		
	/**
	 * generates section describing the compliance with this requirement and its sub-requirements
	 * @param tableCreator
	 * @param postLinker
	 * @param req
	 * @param nScope
	 * 
	 * @return genrated section
	 */
	public static DocSection generateComplianceForRequirement(DocTableCreator tableCreator, 
		       PostLinker postLinker, Requirement req, Named nScope){
		
        DocSection section = factory.createDocSection();
        section.setName("Compliance with "+DocTableCreator.getNameWithID(req));
        try {
            // Renders the argument image before any text. A failure is printed and ignored, and
            // the image lookup further down then decides whether a figure appears.
            PMT2DOT.createImageForNamedElement(req, nScope);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        String sModel = "";
        if(req instanceof RequiredDocument) sModel =", which is a required document";
        // Uses the same scope and activation filter as the compliance section, so a requirement
        // listed there normally passes this check.
        Set<Compliance> sC = VariantModel.filterActiveCompliances(HierarchyModel.getCompliancesInScope(req, nScope), nScope);
        // Without an active compliance the section holds only an error line, and its
        // sub-requirements are not visited.
        if(sC.size() ==0){
            addTextToSection(section, "Error: no compliance for "+req.getName()+" found in scope of "+nScope.getName()+".");
            return section;
        }
        addTextToSection(section, "This section describes compliance with requirement '"+DocTableCreator.getNameWithID(req)+"'"+sModel+".");
        addTextToSection(section, "An overview on the argument is depicted in the following figure:");
        
        try {
            // The graphic is added only when an image path exists for the requirement; otherwise a
            // message goes to standard error and the text lines stay in place.
            if(PMT2DOT.getPathToImageForNamedElement(req) != null){
                DocTextElement figureTextElement = factory.createDocTextElement();
                
                DocGraphic graphic = factory.createDocGraphic();
                
                DocReference reference = factory.createDocReference();
                reference.setReference(graphic);
                DocText dt= factory.createDocText();
                dt.setText("This graphic ...");
                figureTextElement.getSubTextElements().add(reference);
                figureTextElement.getSubTextElements().add(dt);

                // The graphic's file name is taken from a second lookup of the same image path.
                graphic.setFileName(PMT2DOT.getPathToImageForNamedElement(req));
                section.getSubDocumentations().add(graphic);
            }else{
                System.err.println("no image found for "+req.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		
        // subsection listing all compliances
        for(Compliance comp:sC){
            section.getSubDocumentations().add(
			     tableCreator.createComplianceElementTable(comp,nScope));
        }

		// iterate over sub-requirements of this requirement
		List<Requirement> lRs = new LinkedList<Requirement>();
		// Sub-requirements come from the variant-aware lookup for this scope and are de-duplicated
		// before sorting by name.
		for(Requirement rSub: VariantModel.Requirement_getSubRequirements(req, nScope)){
			if(!lRs.contains(rSub)){
					lRs.add(rSub);
			}
		}
		Collections.sort(lRs, new NamedComparator(true));

		// The "compliance" type makes the summary say "sub-compliances". Uncovered children are
		// listed as skipped, and every other child recurses into its own compliance section.
		List<Requirement> lUncoverd = addUncoveredToSection(section, lRs, nScope, "compliance");
        // iterate over requirements for nScope
        for(Requirement rSub: lRs){
            if(!lUncoverd.contains(rSub)){
                section.getSubDocumentations().add(
                    generateComplianceForRequirement(tableCreator, postLinker,rSub,nScope));
            }
        }

		
		return section;
	}
	
	
	/**
	 * Adds a text element containing the given text to the section
	 * 
	 * @param section the section to add the text to
	 * @param sText the text that is shown
	 */
	private static void addTextToSection(DocSection section, String sText) {
		DocTextElement textElement = factory.createDocTextElement();
		// The text element is attached to the section before its text is set; the section keeps
		// the element itself, so the text still shows up.
		section.getSubDocumentations().add(textElement);

		DocText docText = factory.createDocText();
		docText.setText(sText);
		textElement.getSubTextElements().add(docText);
	}

	public void setOptions(Map<String, String> options) {
		if (options.containsKey("document_path")) {
			filePath = options.get("document_path");
			// Drops the file name and everything after the last separator, '/' or '\', then appends
			// the CP folder: "/out/report.docx" becomes "/out/CP". A bare file name gives "CP".
			int iSep = Math.max(filePath.lastIndexOf('/'), filePath.lastIndexOf('\\'));
			filePath = iSep >= 0 ? filePath.substring(0, iSep) + File.separator + "CP" : "CP";
		}
        // new Boolean(String) yields true only for "true" in any letter case, so any other value
        // turns requirement tables off.
        if (options.containsKey(GENERATE_REQUIREMENTS_NAME)) {
           String sCG = options.get(GENERATE_REQUIREMENTS_NAME);
           generateWithRequirements =  new Boolean(sCG);
        }
	}

}
