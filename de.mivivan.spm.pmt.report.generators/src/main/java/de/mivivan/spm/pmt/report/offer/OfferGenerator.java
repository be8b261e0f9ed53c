/*
 * Builds an offer document for one process module. setOptions stores an output directory and a
 * stakeholder selection string in static fields. generateDocumentationParts reads that selection,
 * resolves it against every stakeholder found in the module's hierarchy, and produces a single
 * section stored under "generated WP". The section lists the involved roles, then the artifacts of
 * roles not offered as prerequisites, then the artifacts of offered roles as deliverables. The
 * selection and both stakeholder lists are static and shared by all instances, so setOptions has
 * to run before generation for a selection to take effect.
 */
package de.mivivan.spm.pmt.report.offer;

import de.mivivan.pmt.utils.HierarchyModel;
import de.mivivan.pmt.utils.StakeHolderUtils;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.StakeHolder;

import org.eclipse.emf.ecore.EObject;

public class OfferGenerator implements Generator
{
   private final static String STAKEHOLDERS = "Stakeholders"; //$NON-NLS-1$
   private final static ReportFactory factory = new ReportFactoryImpl();
   /**
    * Both helpers are replaced with fresh instances at the start of each
    * generateDocumentationParts call, so a run never reuses the previous run's helpers.
    */
   private PostLinker postLinker;
   private DocTableCreator tableCreator;
   private static String filePath;
   
   /**
    * @param filePath the filePath to set
    */
   public static void setFilePath(String filePath)
   {
      OfferGenerator.filePath = filePath;
   }

   /**
    * Raw selection taken from the "Stakeholders" option; it stays null until that option is given
    * and keeps its last value across later runs.
    */
   private static String stakeholders = null;
   /**
    * lSHAll is cleared and refilled on every run, while lSHSelected is replaced by the parsed
    * selection.
    */
   private static List<StakeHolder> lSHSelected = new LinkedList<StakeHolder>();
   private static List<StakeHolder> lSHAll = new LinkedList<StakeHolder>();

   @Override
   public Map<String, Documentation> generateDocumentationParts(EObject eo, List<EObject> selectedToolsIgnpre) 
   {
      Map<String, Documentation> result = new HashMap<String, Documentation>();
      this.postLinker = new PostLinker();
      this.tableCreator = new DocTableCreator();
      
      // Only process modules are handled; any other element is reported on the error stream and
      // yields an empty map.
      if (!(eo instanceof ProcessModule))
      {
         System.err.println("cannot generate offer for Non-ProcessModule element "+eo.eClass().getName()); //$NON-NLS-1$
         return result;
      }

      ProcessModule pmSelected = (ProcessModule)eo;
      
      // Clearing first keeps stakeholders of an earlier module out of the static list.
      lSHAll.clear();
      lSHAll.addAll(HierarchyModel.getAllStakeHolders(pmSelected));
      
      try {
         // The selection is matched against a set built from all stakeholders, so duplicates
         // collapse; a parse failure prints the trace and returns the empty map without building a
         // section.
         lSHSelected = StakeHolderUtils.parseStakeHolders(stakeholders, new HashSet<StakeHolder>(lSHAll));
      } catch (Exception ex) {
         ex.printStackTrace();
         return result;
      }

      VariantModel.clearCache();

      //generate reports
      DocSection claimsSection   = generateWorkPackage(this.tableCreator, this.postLinker,pmSelected,lSHAll,lSHSelected);
      result.put("generated WP", claimsSection); //$NON-NLS-1$

      //do the postprocessing
      for(Documentation doc: result.values())
         this.postLinker.executePostLinking(doc);
      
      
      return result;
   }
      
 
   
   /**
    * Collect all relevant information and generate the offer documentation sections
    */
   private static DocSection generateWorkPackage(DocTableCreator tableCreator, PostLinker postLinker, ProcessModule pm, List<StakeHolder> lAll, List<StakeHolder> lSel)
   {
      DocSection section = factory.createDocSection();
      section.setName("Work Package Artifacts for "+pm.getName());
      
      addTextToSection (section, "This section describes the work package for process '"+pm.getName()+"' with all delivered (and required) artifacts."); //$NON-NLS-1$ //$NON-NLS-2$
      
      //who is offered, and who is involved
      addTextToSection (section, "The following "+lAll.size()+" roles are involved within this project (" +  //$NON-NLS-1$ //$NON-NLS-2$
                                  lSel.size()+" are offered):");  //$NON-NLS-1$
      section.getSubDocumentations().add(tableCreator.createStakeHolderList(lAll,lSel));
      
      // Non-offered roles are all roles minus the offered ones: all {A, B, C} with B offered gives
      // {A, C}, so prerequisites come from A and C, deliverables from B, and the text reads 3
      // roles with 1 offered.
      Set<StakeHolder> sOther = new HashSet<StakeHolder>();
      for(StakeHolder sh:lAll)
         if(!lSel.contains(sh))
            sOther.add(sh);
      
      //prerequisites come from the roles not offered, deliverables from the offered roles
      List<Artifact> lPrerequisites = HierarchyModel.getProjectRelevantArtifacts(pm, sOther);
      List<Artifact> lDeliverables  = HierarchyModel.getProjectRelevantArtifacts(pm, new HashSet<StakeHolder>(lSel));
      
      addTextToSection (section, "In order to produce the artifacts for '"+pm.getName()+"' the following prerequisites "+ //$NON-NLS-1$ //$NON-NLS-2$
                                  "have to be provided (form the named roles):");  //$NON-NLS-1$
      section.getSubDocumentations().add(tableCreator.createPrerequisiteList(lPrerequisites,pm));
      
      addTextToSection (section, "The creation of the following artifacts is offered (form the named roles):"); //$NON-NLS-1$
      section.getSubDocumentations().add(tableCreator.createDeliverableList(lDeliverables,pm));

      return section;      
   }
 

   @Override
   public Documentation generateToolChainClassification(EObject tool, List<EObject> selectedTools)
   {
      // Returns an empty documentation object for any tool passed in.
      return factory.createDocumentation();
   }

   
   
   
   private static void addTextToSection (DocSection section,String sText)
   {
      DocTextElement textElement = factory.createDocTextElement();
      // The text element joins the section before its text is set, so the section's parts follow
      // the call order of this helper and the table additions.
      section.getSubDocumentations().add(textElement);
      
      DocText docText = factory.createDocText();
      docText.setText(sText);
      textElement.getSubTextElements().add(docText);
   }
   
   @Override
   public void setOptions(Map<String, String> options)
   {
      if(options.containsKey("document_path")) //$NON-NLS-1$
      {
         // Either '/' or '\' is accepted as separator. A bare file name has no directory part and
         // becomes just "OG".
         filePath = options.get("document_path"); //$NON-NLS-1$
         // Example: "C:\docs\offer.docx" has its last separator at index 7, giving "C:\docs" plus
         // the platform separator plus "OG"; "out/" gives "out" plus the separator plus "OG".
         int sep = Math.max(filePath.lastIndexOf('/'), filePath.lastIndexOf('\\'));
         filePath = sep < 0 ? "OG" : filePath.substring(0, sep)+File.separator+"OG";
      }

      // Without this key the earlier selection stays in the static field and the next run uses it
      // again.
      if(options.containsKey(STAKEHOLDERS))
         stakeholders = options.get(STAKEHOLDERS);
   }
}
