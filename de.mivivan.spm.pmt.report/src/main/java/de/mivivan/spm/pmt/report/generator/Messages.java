/*
 * Loads the generator's localized report texts into the public static String fields below through
 * the Eclipse NLS mechanism. The static initializer runs once, when the class is first touched. It
 * reads the properties bundle named by BUNDLE_NAME and assigns each value to the field whose name
 * equals its key, so reading any field triggers loading first.
 */
package de.mivivan.spm.pmt.report.generator;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	
	/**
	 * NLS resolves this dotted name as a properties resource path and tries locale-specific
	 * variants before the base file; keys in that file must match the field names below exactly,
	 * including case.
	 */
	private static final String BUNDLE_NAME = "de.mivivan.tca.report.generator.messages"; //$NON-NLS-1$
	
	/**
	 * Numbered suffixes make separate keys; the number only tells the fields apart, and each one
	 * needs its own entry in the bundle.
	 */
	public static String BasicGenerator_Artifacts_1;
	public static String BasicGenerator_Artifacts_2;
	public static String BasicGenerator_Artifacts_3;
	public static String BasicGenerator_Artifacts_4;
	public static String BasicGenerator_Artifacts_5;
	public static String BasicGenerator_Artifacts_6;
	public static String BasicGenerator_Artifacts_7;
	public static String BasicGenerator_Artifacts_8;
	public static String BasicGenerator_Artifacts_9;
	public static String BasicGenerator_CallingUseCases;
	public static String BasicGenerator_CallsUseCases;
	public static String BasicGenerator_DependencyView_1;
	public static String BasicGenerator_DependencyView_2;
	public static String BasicGenerator_DependencyView_3;
	public static String BasicGenerator_Feature;
	public static String BasicGenerator_HierarchicFeatures_1;
	public static String BasicGenerator_HierarchicFeatures_2;
	public static String BasicGenerator_HierarchicFeatures_3;
	public static String BasicGenerator_HierarchicFeatures_4;
	public static String BasicGenerator_HierarchicFeatures_5;
	public static String BasicGenerator_HierarchicFeatures_6;
	public static String BasicGenerator_InferredElements_1;
	public static String BasicGenerator_InferredElements_2;
	public static String BasicGenerator_InferredElements_3;
	public static String BasicGenerator_InferredElements_4;
	public static String BasicGenerator_RequiresDirectly_1;
	public static String BasicGenerator_RequiresDirectly_2;
	public static String BasicGenerator_RequiresIndirectly_1;
	public static String BasicGenerator_RequiresIndirectly_2;
	public static String BasicGenerator_SectionDescription_Feature;
	public static String BasicGenerator_SectionDescription_UseCase;
	public static String BasicGenerator_UseCase;
	public static String BasicGenerator_UseCaseOverview_1;
	public static String BasicGenerator_UseCaseOverview_2;
	public static String BasicGenerator_UseCaseOverview_3;
	public static String BasicGenerator_UseCaseOverview_4;
	public static String BasicGenerator_UseCaseOverview_5;
	public static String BasicGenerator_UseCaseOverview_6;
	public static String BasicGenerator_UseCaseOverview_7;
	public static String BasicGenerator_UsesFeatures;
	public static String BasicGenerator_UsesFeatures_directly;
	public static String BasicGenerator_UsesInputs;
	public static String BasicGenerator_UsesOutputs;
	public static String BasicGenerator_UsesGuidelines;
	public static String BasicGenerator_tcl1Features;
	
	static {
		// A field with no matching key gets a placeholder text naming the missing key rather than
		// staying null.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private constructor, since the class is used only as a holder of static fields.
	 */
	private Messages() {
	}
}
