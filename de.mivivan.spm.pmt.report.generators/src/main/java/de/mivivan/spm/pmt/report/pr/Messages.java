/*
 * Holds text messages as public static String fields whose values are loaded from a properties
 * bundle when the class is initialized. NLS.initializeMessages matches each field by its exact
 * name against a key in the bundle named by BUNDLE_NAME and assigns the value reflectively.
 * Callers read the fields directly and never create an instance. Renaming a field or a key in the
 * properties file without changing the other breaks that match.
 */
package de.mivivan.spm.pmt.report.pr;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
   /**
    * The bundle is located through this base name, not through this class's package, so the
    * properties file must sit at the path the name spells out, with locale variants beside it.
    */
   private final static String BUNDLE_NAME  = "de.mivivan.tca.report.tqp.messages"; //$NON-NLS-1$

   // -----------------------------------------------------
   // TQP Report Generator 
   // -----------------------------------------------------
   // general fields
   public static String QualificationPlanGenerator_Asil;
   
   // class defn
   public static String QualificationPlanGenerator_GeneralFacts_Title;
   /**
    * Fields stay non-final because NLS assigns them after class loading; a final field could not
    * receive a value from the bundle.
    */
   public static String QualificationPlanGenerator_GeneralFacts_RiskLevel;
   public static String QualificationPlanGenerator_GeneralFacts_RiskLevelLibrary;
   public static String QualificationPlanGenerator_GeneralFacts_FurtherInformation;
   public static String QualificationPlanGenerator_GeneralFacts_MaximumRiskLevel;
   public static String QualificationPlanGenerator_GeneralFacts_TCL;
   public static String QualificationPlanGenerator_GeneralFacts_TCLConsequence;
   
   // static content Data
   public static String QualificationPlanGenerator_CriticalErrorsOf_Title; 
   /**
    * Order and grouping of these declarations mean nothing to NLS; each field is looked up on its
    * own by name.
    */
   public static String QualificationPlanGenerator_CriticalErrors_Title;
   public static String QualificationPlanGenerator_CriticalErrors_Description;
   public static String QualificationPlanGenerator_Features_Title;
   public static String QualificationPlanGenerator_Features_Intro;
   public static String QualificationPlanGenerator_QKit_Title;
   public static String QualificationPlanGenerator_QKit_Intro;
   public static String QualificationPlanGenerator_QKit_TCIntro;
   public static String QualificationPlanGenerator_QualificationArtifacts;
   public static String QualificationPlanGenerator_QualificationArtifacts_Intro;
   public static String QualificationPlanGenerator_QualificationArtifacts_NoElements;
   /**
    * QualificationProjects and QualificationProject_Title differ by a single letter in the middle
    * of the name, and each needs its own key.
    */
   public static String QualificationPlanGenerator_QualificationProjects;
   public static String QualificationPlanGenerator_QualificationProjects_NoElements;
   public static String QualificationPlanGenerator_QualificationProject_Title;
   public static String QualificationPlanGenerator_QualificationProject_Intro;
   public static String QualificationPlanGenerator_Parameters_Title;
   public static String QualificationPlanGenerator_Parameters_Intro;
   // Tool Qualification Definition
   public static String QualificationPlanGenerator_ToolDefinition_Title;
   /**
    * A field whose key is absent from the bundle is not left null: NLS fills it with a
    * missing-message text that names the key, so the gap shows up in the output.
    */
   public static String QualificationPlanGenerator_ToolDefinition_Intro;
   public static String QualificationPlanGenerator_ToolDefinitionOf_Title;
   public static String QualificationPlanGenerator_LibraryDefinition_Title;
   public static String QualificationPlanGenerator_LibraryDefinition_Intro;
   public static String QualificationPlanGenerator_LibraryDefinitionOf_Title;

   /**
    * A key in the properties file with no field of the same name here is assigned to nothing, so
    * adding text to the bundle alone has no effect.
    */
   public static String QualificationPlanGenerator_QualificationSteps;
   public static String QualificationPlanGenerator_QualificationSteps_Intro;
   public static String QualificationPlanGenerator_QualificationSteps_NoElements;
   public static String QualificationPlanGenerator_Roles;
   public static String QualificationPlanGenerator_Roles_Intro;
   public static String QualificationPlanGenerator_Roles_NoElements;
   public static String QualificationPlanGenerator_Tool;
   public static String QualificationPlanGenerator_Library;
   public static String QualificationPlanGenerator_Parameters_Parameter;
   public static String QualificationPlanGenerator_Parameters_Value;
   /**
    * Numbered suffixes are separate keys, not an index: _0 to _3 are four distinct fields, and a
    * further entry needs both a new field and a new key.
    */
   public static String QualificationPlanGenerator_UseCase_0;
   public static String QualificationPlanGenerator_UseCase_1;
   public static String QualificationPlanGenerator_UseCase_2;
   public static String QualificationPlanGenerator_UseCase_3;
   public static String QualificationPlanGenerator_UseCases_Intro;
   public static String QualificationPlanGenerator_UseCases_List_0;
   public static String QualificationPlanGenerator_UseCases_List_1;
   public static String QualificationPlanGenerator_UseCases_NoElements;
   public static String QualificationPlanGenerator_UseCases_Title; 
   public static String QualificationPlanGenerator_UseCaseErrorTable_0;
   public static String QualificationPlanGenerator_UseCaseErrorTable_1;
   public static String QualificationPlanGenerator_UseCaseErrorTable_2;
   public static String QualificationPlanGenerator_UseCaseErrorTable_3;
   public static String QualificationPlanGenerator_ValidationGoals_Description;
   public static String QualificationPlanGenerator_ValidationGoals_Intro;
   public static String QualificationPlanGenerator_ValidationGoals_Title;
   public static String QualificationPlanGenerator_ValidationTable_0; //$NON-NLS-1$
   public static String QualificationPlanGenerator_ValidationTable_1; //$NON-NLS-1$
   public static String QualificationPlanGenerator_ValidationTable_2; //$NON-NLS-1$
   public static String QualificationPlanGenerator_ValidationTable_3; //$NON-NLS-1$
   public static String QualificationPlanGenerator_ValidationTable_4; //$NON-NLS-1$
   public static String QualificationPlanGenerator_ValidationTable_5; //$NON-NLS-1$
   public static String QualificationPlanGenerator_ValidationTable_6; //$NON-NLS-1$
   public static String QualificationPlanGenerator_ValidationTable_7; //$NON-NLS-1$
   public static String QualificationPlanGenerator_ValidationTable_8; //$NON-NLS-1$
   
   public static String QualificationPlanGenerator_TestingToolRequirements_Title; //$NON-NLS-1$
   public static String QualificationPlanGenerator_TestingToolRequirements_Intro; //$NON-NLS-1$
   public static String QualificationPlanGenerator_TestingToolRequirements_0; //$NON-NLS-1$
   public static String QualificationPlanGenerator_TestingToolRequirements_1; //$NON-NLS-1$
   public static String QualificationPlanGenerator_TestingToolRequirements_2; //$NON-NLS-1$


   public static String QualificationPlanGenerator_ValidationTable_Caption;

   /**
    * Short keys such as Step sit beside compound ones; NLS applies no prefix or hierarchy, so the
    * field name is the whole key.
    */
   public static String QualificationPlanGenerator_Step; //$NON-NLS-1$

   public static String QualificationPlanGenerator_Tests_0; //$NON-NLS-1$

   public static String QualificationPlanGenerator_Tests_1; //$NON-NLS-1$

   public static String QualificationPlanGenerator_Tests_Intro; //$NON-NLS-1$

   public static String QualificationPlanGenerator_Tests_Title; //$NON-NLS-1$

   public static String QualificationPlanGenerator_TestsFor_Title; //$NON-NLS-1$

   public static String QualificationPlanGenerator_RTests_0; //$NON-NLS-1$

   public static String QualificationPlanGenerator_RTests_1; //$NON-NLS-1$

   public static String QualificationPlanGenerator_RTests_2; //$NON-NLS-1$
   
   public static String QualificationPlanGenerator_RTests_None; //$NON-NLS-1$

   public static String QualificationPlanGenerator_RTests_Title; //$NON-NLS-1$

   public static String QualificationPlanGenerator_RTestsFor_Title; //$NON-NLS-1$

   /**
    * Feature_0 to Feature_3 and Features_List_0 and _1 have similar names; a typo in one field or
    * key makes only that message fall back to the missing text.
    */
   public static String QualificationPlanGenerator_Feature_0; //$NON-NLS-1$

   public static String QualificationPlanGenerator_Feature_1; //$NON-NLS-1$

   public static String QualificationPlanGenerator_Feature_2; //$NON-NLS-1$

   public static String QualificationPlanGenerator_Feature_3; //$NON-NLS-1$

   public static String QualificationPlanGenerator_Features_List_0; //$NON-NLS-1$

   public static String QualificationPlanGenerator_Features_List_Explain; //$NON-NLS-1$

   public static String QualificationPlanGenerator_Features_List_1; //$NON-NLS-1$

   public static String QualificationPlanGenerator_Features_NoElements; //$NON-NLS-1$

   
   public static String QualificationPlanGenerator_QualificationStep; //$NON-NLS-1$

   /**
    * The _01 to _03 suffixes keep their leading zero in the key; a key written as
    * QualificationStep_1 would not match.
    */
   public static String QualificationPlanGenerator_QualificationStep_01; //$NON-NLS-1$

   public static String QualificationPlanGenerator_QualificationStep_02; //$NON-NLS-1$

   public static String QualificationPlanGenerator_QualificationStep_03; //$NON-NLS-1$

   public static String QualificationPlanGenerator_QualificationSteps_01; //$NON-NLS-1$

   public static String QualificationPlanGenerator_StepList_01; //$NON-NLS-1$

   public static String QualificationPlanGenerator_StepList_02; //$NON-NLS-1$

   public static String QualificationPlanGenerator_CriticalErrors_0; //$NON-NLS-1$

   public static String QualificationPlanGenerator_TDName_High; //$NON-NLS-1$
   public static String QualificationPlanGenerator_TDName_Medium; //$NON-NLS-1$
   public static String QualificationPlanGenerator_TDName_Low; //$NON-NLS-1$

   public static String QualificationPlanGenerator_ArtifactList; //$NON-NLS-1$


   /**
    * The overview fields form one group of status texts; each is loaded only if its exact name,
    * including letter case, appears as a key.
    */
   public static String QualificationPlanGenerator_QKit_Overview_Virtual; //$NON-NLS-1$

   public static String QualificationPlanGenerator_QKit_Overview_NoImpact;

   public static String QualificationPlanGenerator_QKit_Overview_NoIDs;

   public static String QualificationPlanGenerator_QKit_Overview_Empty;

   public static String QualificationPlanGenerator_QKit_Overview_OK;

   public static String QualificationPlanGenerator_QKit_Overview_NONE;

   public static String QualificationPlanGenerator_QKit_Overview_NOK;

   public static String QualificationPlanGenerator_QKit_Overview_Inadequate;

   public static String QualificationPlanGenerator_QKit_Overview_Unfinished;

   public static String QualificationPlanGenerator_QKit_Overview_Disqualified;

   public static String QualificationPlanGenerator_QKit_Covers;
   
   public static String QualificationPlanGenerator_QKit_Overview_Unclassified;
   
   public static String QualificationPlanGenerator_QKit_Overview_TCL1;  
   
   public static String QualificationPlanGenerator_QKit_CoversUnused;

   public static String QualificationPlanGenerator_QKit_Complete; //$NON-NLS-1$

   public static String QualificationPlanGenerator_QKit_InComplete; //$NON-NLS-1$
   
   /**
    * QKit_NoIDs and QKit_Overview_NoIDs are distinct keys, so wording meant for both must be
    * present under both names in the bundle.
    */
   public static String QualificationPlanGenerator_QKit_NoIDs; //$NON-NLS-1$

   public static String QualificationPlanGenerator_QKit_NotCovered_ByVV; //$NON-NLS-1$

   public static String QualificationPlanGenerator_QKit_NotCovers; //$NON-NLS-1$


   
   /**
    * Constructor
    */
   private Messages()
   {
   }
   
   /**
    * initialization of Messages
    */
   static 
   {
      // Runs once, when the class is first initialized, which happens on the first read of any
      // field here; by then every field holds its bundle value or a missing-message text. The
      // bundle is found through this class's own loader.
      NLS.initializeMessages(BUNDLE_NAME, Messages.class);
   }
}
