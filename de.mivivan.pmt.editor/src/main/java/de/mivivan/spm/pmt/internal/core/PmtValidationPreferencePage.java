package de.mivivan.spm.pmt.internal.core;

import de.mivivan.sfs.emf.edit.ui.preferences.ValidationPreferencePage;
import de.mivivan.spm.pmt.core.PmtCore;

import metaModel.referenceProcess.ReferenceProcessPackage;

/**
 * The validation rules of PMT models, one section per group, stored under the qualifier that
 * PmtValidationComposer gives the composed validator.
 */
public class PmtValidationPreferencePage extends ValidationPreferencePage {

	public PmtValidationPreferencePage() {
		super(GRID, PmtCore.PLUGIN_ID, ReferenceProcessPackage.eINSTANCE);
	}
}
