/*
 * Holds the localized texts for a qualification plan report as public static strings that the
 * Eclipse NLS mechanism fills in once, when the class is first loaded. The static initializer
 * passes BUNDLE_NAME and this class to NLS.initializeMessages. That call reads the properties
 * bundle and assigns each value to the field whose name equals its key. Other code reads the
 * fields directly, so the only order needed is class loading, which the JVM performs on first
 * access to any field. The class carries data only and cannot be instantiated.
 */
package de.mivivan.spm.pmt.report.cr;

import org.eclipse.osgi.util.NLS;

/**
 * Extends NLS to follow the Eclipse message-class convention and to reach its static
 * initializeMessages helper; no instance behaviour of NLS is used.
 */
public class Messages extends NLS {
	/**
	 * Base name of the properties bundle that NLS resolves through this class's loader. NLS also
	 * looks for locale-suffixed variants of this base name, so a default file plus optional
	 * per-locale files under it supply the values.
	 */
	private static final String BUNDLE_NAME = "de.mivivan.tca.report.tqp.messages"; //$NON-NLS-1$

	/**
	 * Each field name must equal a bundle key exactly, including case, because NLS matches keys to
	 * fields by reflection on the name. Renaming a field without renaming its key leaves the field
	 * holding a missing-message text instead of the translation. Fields must also stay public,
	 * static and non-final, since NLS writes them through reflection.
	 */
	public static String QualificationPlanGenerator_ArtifactList;
	public static String QualificationPlanGenerator_Asil;
	/**
	 * Keys ending in _0, _1 and so on, here and below, are independent entries. The suffix is just
	 * part of the key, and NLS enforces no ordering among them.
	 */
	public static String QualificationPlanGenerator_CriticalErrors_0;
	public static String QualificationPlanGenerator_CriticalErrors_Description;
	public static String QualificationPlanGenerator_CriticalErrors_Title;
	public static String QualificationPlanGenerator_CriticalErrorsOf_Title;
	public static String QualificationPlanGenerator_Feature_0;
	public static String QualificationPlanGenerator_Feature_1;
	public static String QualificationPlanGenerator_Feature_2;
	public static String QualificationPlanGenerator_Feature_3;
	public static String QualificationPlanGenerator_Features_Intro;
	public static String QualificationPlanGenerator_Features_List_0;
	public static String QualificationPlanGenerator_Features_List_Explain;
	public static String QualificationPlanGenerator_Features_List_1;
	public static String QualificationPlanGenerator_Features_NoElements;
	public static String QualificationPlanGenerator_Features_Title;
	public static String QualificationPlanGenerator_GeneralFacts_RiskLevel;
	public static String QualificationPlanGenerator_GeneralFacts_RiskLevelLibrary;
	public static String QualificationPlanGenerator_GeneralFacts_FurtherInformation;
	public static String QualificationPlanGenerator_GeneralFacts_MaximumRiskLevel;
	public static String QualificationPlanGenerator_GeneralFacts_TCL;
	public static String QualificationPlanGenerator_GeneralFacts_TCLConsequence;
	public static String QualificationPlanGenerator_GeneralFacts_Title;
	public static String QualificationPlanGenerator_Parameters_Title;
	public static String QualificationPlanGenerator_Parameters_Intro;
	public static String QualificationPlanGenerator_Parameters_Parameter;
	public static String QualificationPlanGenerator_Parameters_Value;
	public static String QualificationPlanGenerator_QualificationArtifacts;
	public static String QualificationPlanGenerator_QualificationArtifacts_Intro;
	public static String QualificationPlanGenerator_QualificationArtifacts_NoElements;
	public static String QualificationPlanGenerator_QualificationProject_Intro;
	public static String QualificationPlanGenerator_QualificationProject_Title;
	public static String QualificationPlanGenerator_QualificationProjects;
	public static String QualificationPlanGenerator_QualificationProjects_NoElements;
	public static String QualificationPlanGenerator_QualificationStep;
	public static String QualificationPlanGenerator_QualificationStep_01;
	public static String QualificationPlanGenerator_QualificationStep_02;
	public static String QualificationPlanGenerator_QualificationStep_03;
	public static String QualificationPlanGenerator_QualificationSteps;
	public static String QualificationPlanGenerator_QualificationSteps_01;
	public static String QualificationPlanGenerator_QualificationSteps_Intro;
	public static String QualificationPlanGenerator_QualificationSteps_NoElements;
	public static String QualificationPlanGenerator_Roles;
	public static String QualificationPlanGenerator_Roles_Intro;
	public static String QualificationPlanGenerator_Roles_NoElements;
	public static String QualificationPlanGenerator_Step;
	public static String QualificationPlanGenerator_StepList_01;
	public static String QualificationPlanGenerator_StepList_02;
	public static String QualificationPlanGenerator_TDName_High;
	public static String QualificationPlanGenerator_TDName_Low;
	public static String QualificationPlanGenerator_TDName_Medium;
	/**
	 * Where a text holds {0}-style placeholders, callers must fill them with NLS.bind, because the
	 * field keeps the raw pattern exactly as read from the bundle.
	 */
	public static String QualificationPlanGenerator_TestingToolRequirements_0;
	public static String QualificationPlanGenerator_TestingToolRequirements_1;
	public static String QualificationPlanGenerator_TestingToolRequirements_2;
	public static String QualificationPlanGenerator_TestingToolRequirements_Intro;
	public static String QualificationPlanGenerator_TestingToolRequirements_Title;
	public static String QualificationPlanGenerator_Tests_0;
	public static String QualificationPlanGenerator_Tests_1;
	public static String QualificationPlanGenerator_Tests_Intro;
	public static String QualificationPlanGenerator_Tests_Title;
	public static String QualificationPlanGenerator_TestsFor_Title;
	public static String QualificationPlanGenerator_RTests_0;
	public static String QualificationPlanGenerator_RTests_1;
	public static String QualificationPlanGenerator_RTests_2;
	public static String QualificationPlanGenerator_RTests_None;
	public static String QualificationPlanGenerator_RTests_Title;
	public static String QualificationPlanGenerator_RTestsFor_Title;
	public static String QualificationPlanGenerator_ToolDefinition_Intro;
	public static String QualificationPlanGenerator_LibraryDefinition_Intro;
	public static String QualificationPlanGenerator_ToolDefinition_Title;
	public static String QualificationPlanGenerator_ToolDefinitionOf_Title;
	public static String QualificationPlanGenerator_LibraryDefinition_Title;
	public static String QualificationPlanGenerator_LibraryDefinitionOf_Title;
	public static String QualificationPlanGenerator_Library;
	public static String QualificationPlanGenerator_QKit_Title;
	public static String QualificationPlanGenerator_QKit_Intro;
	public static String QualificationPlanGenerator_QKit_TCIntro;
	/**
	 * The Overview entries are one field per suffix. Adding another means adding both a field here
	 * and a key in the bundle, or the new field shows a missing-message text.
	 */
	public static String QualificationPlanGenerator_QKit_Overview_Virtual;
	public static String QualificationPlanGenerator_QKit_Overview_NoImpact;
	public static String QualificationPlanGenerator_QKit_Overview_NoIDs;
	public static String QualificationPlanGenerator_QKit_Overview_Empty;
	public static String QualificationPlanGenerator_QKit_Overview_Unclassified;
	public static String QualificationPlanGenerator_QKit_Overview_TCL1;
	public static String QualificationPlanGenerator_QKit_Overview_OK;
	public static String QualificationPlanGenerator_QKit_Overview_NONE;
	public static String QualificationPlanGenerator_QKit_Overview_NOK;
	public static String QualificationPlanGenerator_QKit_Overview_Inadequate;
	public static String QualificationPlanGenerator_QKit_Overview_Unfinished;
	public static String QualificationPlanGenerator_QKit_Overview_Disqualified;
	public static String QualificationPlanGenerator_QKit_Covers;
	public static String QualificationPlanGenerator_QKit_CoversUnused;
	public static String QualificationPlanGenerator_QKit_NotCovers;
	public static String QualificationPlanGenerator_QKit_Complete;
	public static String QualificationPlanGenerator_QKit_InComplete;
	public static String QualificationPlanGenerator_QKit_NoIDs;
	public static String QualificationPlanGenerator_Tool;
	public static String QualificationPlanGenerator_QKit_NotCovered_ByVV;
	public static String QualificationPlanGenerator_UseCase_0;
	public static String QualificationPlanGenerator_UseCase_1;
	public static String QualificationPlanGenerator_UseCase_2;
	public static String QualificationPlanGenerator_UseCase_3;
	public static String QualificationPlanGenerator_UseCaseErrorTable_0;
	public static String QualificationPlanGenerator_UseCaseErrorTable_1;
	public static String QualificationPlanGenerator_UseCaseErrorTable_2;
	public static String QualificationPlanGenerator_UseCaseErrorTable_3;
	public static String QualificationPlanGenerator_UseCases_Intro;
	public static String QualificationPlanGenerator_UseCases_List_0;
	public static String QualificationPlanGenerator_UseCases_List_1;
	public static String QualificationPlanGenerator_UseCases_NoElements;
	public static String QualificationPlanGenerator_UseCases_Title;
	public static String QualificationPlanGenerator_ValidationGoals_Description;
	public static String QualificationPlanGenerator_ValidationGoals_Intro;
	public static String QualificationPlanGenerator_ValidationGoals_Title;
	/**
	 * ValidationTable_0 to _8 are nine separate keys with one field each. NLS does not group them
	 * into an array, so code that walks them must name each field.
	 */
	public static String QualificationPlanGenerator_ValidationTable_0;
	public static String QualificationPlanGenerator_ValidationTable_1;
	public static String QualificationPlanGenerator_ValidationTable_2;
	public static String QualificationPlanGenerator_ValidationTable_3;
	public static String QualificationPlanGenerator_ValidationTable_4;
	public static String QualificationPlanGenerator_ValidationTable_5;
	public static String QualificationPlanGenerator_ValidationTable_6;
	public static String QualificationPlanGenerator_ValidationTable_7;
	public static String QualificationPlanGenerator_ValidationTable_8;
	public static String QualificationPlanGenerator_ValidationTable_Caption;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is never instantiated; all access goes through the static fields that
	 * the static initializer populates.
	 */
	private Messages() {
	}
}
