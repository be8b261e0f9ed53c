/*
 * Holds shared localized labels for report utilities (common words, DocTableCreator_ labels and
 * StructureUtil_ phrases) as public static String fields filled by Eclipse NLS. On first access to
 * the class, the static initializer loads the bundle named by BUNDLE_NAME and copies each property
 * value into the field of the same name. The fields are not final, but nothing here writes them
 * after loading. They are grouped by prefix only for readability: NLS matches by name, so the
 * order and grouping of declarations has no effect on loading.
 */
package de.mivivan.spm.pmt.report.util;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
  /**
   * Resource path of the properties bundle; NLS looks for locale variants of this base name before
   * falling back to the base file, and each key in it must equal a field name below exactly.
   */
  private static final String BUNDLE_NAME = "de.mivivan.spm.pmt.report.util.messages"; //$NON-NLS-1$

  /**
   * Unprefixed key, loaded the same way as the prefixed ones; StructureUtil_SeeSection further
   * down is a separate key with its own value.
   */
  public static String SeeSection;
  /**
   * Singular and plural forms are kept as separate keys, so a caller picks the form it needs
   * instead of building plurals from the singular.
   */
  public static String Common_Attribute;
  public static String Common_Artifact;
  public static String Common_Artifacts;
  public static String Common_InputArtifact;
  public static String Common_InputArtifacts;
  public static String Common_OutputArtifact;
  public static String Common_OutputArtifacts;
  public static String Common_Check;
  public static String Common_Error;
  public static String Common_Executed;
  public static String Common_False;
  public static String Common_Feature;
  public static String Common_Features;
  public static String Common_ID;
  public static String Common_Identification;
  public static String Common_KnownBug;
  public static String Common_KnownBugs;
  public static String Common_AnomalousOpCond;
  public static String Common_AnomalousOpConds;
  public static String Common_Manual;
  public static String Common_Robustness;
  /**
   * Common_Path and Common_ID are the labels that ModelInfo.getCombinedDescription places, each
   * followed by a colon, before a path and an ID.
   */
  public static String Common_Path;
  public static String Common_Restriction;
  public static String Common_Test;
  public static String Common_Tests;
  public static String Common_TestRun;
  public static String Common_TestResult;
  public static String Common_Tool;
  public static String Common_Tools;
  public static String Common_Library;
  public static String Common_Libraries;
  /**
   * Lowercase variants such as Common_tool next to Common_Tool are distinct fields because Java
   * names are case-sensitive, and the bundle needs one key for each; the field a caller reads
   * decides the capitalization in the output.
   */
  public static String Common_tool;
  public static String Common_tools;
  public static String Common_library;
  public static String Common_libraries;
  public static String Common_ToolChain;
  public static String Common_True;
  public static String Common_and;
  public static String Common_UseCase;
  public static String Common_UseCases;
  public static String Common_Variant;
  public static String Common_Verdict;
  /**
   * Safety_Guideline has its own prefix but is loaded by the same initializer as the Common_
   * fields around it.
   */
  public static String Safety_Guideline;

  /**
   * Start of the DocTableCreator_ prefix group; like every field here, each one needs a key of
   * exactly the same name in the bundle or it shows the missing-message placeholder.
   */
  public static String DocTableCreator_ActiveVariants;
  public static String DocTableCreator_ArtifactAttributes;
  public static String DocTableCreator_Artifacts;
  public static String DocTableCreator_ArtifactsFeature;
  public static String DocTableCreator_ArtifactsUseCase;
  public static String DocTableCreator_AssignedPerson;
  public static String DocTableCreator_AssignedToFeatures;
  public static String DocTableCreator_AssignedToUseCases;
  public static String DocTableCreator_AvoidedBy;
  public static String DocTableCreator_AvoidedByRestrictions;
  public static String DocTableCreator_AvoidedErrors;
  public static String DocTableCreator_AvoidedFromOther;
  public static String DocTableCreator_AvoidedKnownBugs;
  public static String DocTableCreator_AvoidedAnomOpConds;
  public static String DocTableCreator_CalledUseCases;
  public static String DocTableCreator_CallingUseCases;
  public static String DocTableCreator_Child;
  public static String DocTableCreator_Comment;
  public static String DocTableCreator_TableStyle;
  public static String DocTableCreator_TableStyleDesc;
  public static String DocTableCreator_CompactReport;
  public static String DocTableCreator_GenerarteGlueText;
  public static String DocTableCreator_GenerarteArtifacts;
  public static String DocTableCreator_GenerarteFeatures;
  public static String DocTableCreator_GenerarteBlackWhite;
  public static String DocTableCreator_Configurations;
  public static String DocTableCreator_ContainsChecks;
  public static String DocTableCreator_ContainsErrors;
  public static String DocTableCreator_ContainsRestrictions;
  public static String DocTableCreator_Costs;
  public static String DocTableCreator_CostsType;
  public static String DocTableCreator_CostsUnit;
  public static String DocTableCreator_CreatedByFeature;
  public static String DocTableCreator_CreatedBy;
  public static String DocTableCreator_CreatedByTool;
  public static String DocTableCreator_CreatedByUseCase;
  public static String DocTableCreator_Date;
  public static String DocTableCreator_Description;
  public static String DocTableCreator_DetectedErrors;
  public static String DocTableCreator_DetectedErrorsFromOther;
  public static String DocTableCreator_DetectedKnownBugs;
  public static String DocTableCreator_DetectedAnomOpConds;
  public static String DocTableCreator_DiscoveredBy;
  public static String DocTableCreator_DiscoveredByChecks;
  public static String DocTableCreator_Documentation;
  public static String DocTableCreator_EffortEstimation;
  public static String DocTableCreator_Environments;
  public static String DocTableCreator_Installation;
  public static String DocTableCreator_ErrorAvoidanceProbability;
  public static String DocTableCreator_ErrorDetectionProbability;
  public static String DocTableCreator_Errors;
  public static String DocTableCreator_FinishedComment;
  public static String DocTableCreator_FinishedDate;
  public static String DocTableCreator_Fixed;
  public static String DocTableCreator_FollowingQualificationSteps;
  /**
   * from, From and FromLowerCase are three distinct keys, tied to the bundle only by their exact
   * field names; renaming one field without renaming its key detaches it from its value and leaves
   * the placeholder text.
   */
  public static String DocTableCreator_from;
  public static String DocTableCreator_From;
  public static String DocTableCreator_FromAA;
  public static String DocTableCreator_FromAttribute;
  public static String DocTableCreator_FromFeature;
  public static String DocTableCreator_FromLowerCase;
  public static String DocTableCreator_FromTA;
  public static String DocTableCreator_FromUseCase;
  public static String DocTableCreator_Hierarchy;
  public static String DocTableCreator_HierarchyFigure;
  public static String DocTableCreator_Impact;
  public static String DocTableCreator_ObservableVerdict;
  public static String DocTableCreator_ObservableMessagePattern;
  public static String DocTableCreator_ObservableTestNamePattern;
  public static String DocTableCreator_ExpectedBehaviour;
  public static String DocTableCreator_ToolOwner;
  public static String DocTableCreator_Impact1Description;
  public static String DocTableCreator_Impact1Long;
  public static String DocTableCreator_Impact2Description;
  public static String DocTableCreator_ImpactLong;
  public static String DocTableCreator_IncludeImages;
  public static String DocTableCreator_IncludeMoreImages;
  public static String DocTableCreator_IncludeSubsumes;
  public static String DocTableCreator_Inputs;
  public static String DocTableCreator_InputsOutputs;
  public static String DocTableCreator_IsA;
  public static String DocTableCreator_IsAssumption;
  public static String DocTableCreator_IsPartOfProduct;
  public static String DocTableCreator_KnownBug_Identifications;
  public static String DocTableCreator_KnownBugs;
  public static String DocTableCreator_LongDescription;
  public static String DocTableCreator_Method;
  public static String DocTableCreator_TQMethod;
  public static String DocTableCreator_LQMethod;
  public static String DocTableCreator_QualificationStatus;
  public static String DocTableCreator_Responsible;
  public static String DocTableCreator_ModifiedByFeature;
  public static String DocTableCreator_ModifiedByTool;
  public static String DocTableCreator_ModifiedByUseCase;
  public static String DocTableCreator_None;
  public static String DocTableCreator_Occurrences;
  public static String DocTableCreator_Outputs;
  public static String DocTableCreator_Parent;
  public static String DocTableCreator_Parts;
  public static String DocTableCreator_PlannedDate;
  public static String DocTableCreator_ProjectEndDate;
  public static String DocTableCreator_ProjectStartDate;
  public static String DocTableCreator_Qualification;
  public static String DocTableCreator_Qualification_Responsible;
  public static String DocTableCreator_QualificationArtifact;
  public static String DocTableCreator_QualificationArtifacts;
  public static String DocTableCreator_QualificationProject;
  public static String DocTableCreator_QualificationRole;
  public static String DocTableCreator_QualificationStep;
  public static String DocTableCreator_QualificationSteps;
  public static String DocTableCreator_Release;
  public static String DocTableCreator_RequiredFeatures;
  public static String DocTableCreator_RequiredQualificationSteps;
  public static String DocTableCreator_Role;
  public static String DocTableCreator_RoleAlternative;
  public static String DocTableCreator_Parameter;
  public static String DocTableCreator_Setting;
  public static String DocTableCreator_Step;
  public static String DocTableCreator_Subsumes;

  /**
   * The StructureUtil_ keys sit in the middle of the DocTableCreator_ group; because NLS matches
   * by name, this interleaving has no effect, and new keys can be declared anywhere in the class.
   */
  public static String StructureUtil_SeeSection;
  public static String StructureUtil_See;
  public static String StructureUtil_And;
  public static String StructureUtil_Or;
  public static String StructureUtil_of;
  public static String StructureUtil_in;
  /**
   * The DocTableCreator_ group continues here after the StructureUtil_ entries.
   */
  public static String DocTableCreator_TBS;
  public static String DocTableCreator_TCL_Long;
  public static String DocTableCreator_TCLDetermination;
  public static String DocTableCreator_TestedErrors;
  public static String DocTableCreator_TestResultMessage;
  public static String DocTableCreator_TestResultTest;
  public static String DocTableCreator_TestResultParentTest;
  public static String DocTableCreator_TestRunDirectory;
  public static String DocTableCreator_SubTestsNOK;
  public static String DocTableCreator_TestRunStart;
  public static String DocTableCreator_TestRunEnd;
  public static String DocTableCreator_RunedTests;
  public static String DocTableCreator_Tests;
  public static String DocTableCreator_ToolAttribute;
  public static String DocTableCreator_UseAssumptions;
  public static String DocTableCreator_UsedByFeature;
  public static String DocTableCreator_UsedBy;
  public static String DocTableCreator_UsedByTool;
  public static String DocTableCreator_UsedByUseCase;
  public static String DocTableCreator_UsedFrom;
  public static String DocTableCreator_Value;
  public static String DocTableCreator_VariantSettings;
  public static String DocTableCreator_Version;
  public static String DocTableCreator_Variants;
  public static String DocTableCreator_WithAOCs;
  public static String DocTableCreator_WithAssumptions;
  public static String DocTableCreator_WithIDs;
  public static String DocTableCreator_WithKBs;
  public static String DocTableCreator_WithTD;

  /**
   * Three numbered keys, each a separate bundle entry; the numbers only tell the fields apart.
   */
  public static String StructureUtil_TCL1;
  public static String StructureUtil_TCL2;
  public static String StructureUtil_TCL3;

  /**
   * Same pattern as the three numbered keys above: another set of separate entries.
   */
  public static String StructureUtil_TD1;
  public static String StructureUtil_TD2;
  public static String StructureUtil_TD3;
  public static String StructureUtil_Test;

  /**
   * Runs once during class initialization, which the JVM completes before another class can read
   * any of these fields.
   */
  static
  {
    // Assigns each property value to the same-named field by reflection; a field without a key
    // gets a placeholder naming the missing key, and keys with no matching field are not used.
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  /**
   * Private constructor, so the class is never instantiated and all access goes through its static
   * fields.
   */
  private Messages()
  {

  }
}
