/*
 * Gives the Word report framework an offer dialog: each call creates a new OfferDialog for the
 * given shell and selected model element.
 */
package de.mivivan.spm.pmt.report.offer.ui;

import de.mivivan.sfm.pmt.report.word.dialog.WordReportDialog;
import de.mivivan.sfm.pmt.report.word.dialog.WordReportDialogFactory;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Shell;

public class OfferDialogFactory implements WordReportDialogFactory {
	
	public WordReportDialog createWordReportDialog(Shell shell, EObject object){
		OfferDialog dialog = new OfferDialog(shell, object);
		return dialog;
	}
}
