package de.mivivan.sfm.pmt.report.word.dialog;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Shell;

/**
 * Creates the report dialog for one selected model element, under the given parent shell.
 */
public interface WordReportDialogFactory {

	public WordReportDialog createWordReportDialog(Shell parentShell,
			EObject selected);
}
