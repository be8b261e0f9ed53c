/*
 * Stand-in for EMF Common UI's org.eclipse.emf.common.ui.dialogs.DiagnosticDialog (not served by any
 * registry): shows a Diagnostic with its children as a JFace error dialog; the severity mask selects
 * which diagnostics are shown.
 */
package org.eclipse.emf.common.ui.dialogs;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Shell;

public class DiagnosticDialog extends ErrorDialog {

	public DiagnosticDialog(Shell parentShell, String title, String message, Diagnostic diagnostic, int severityMask) {
		super(parentShell, title, message, BasicDiagnostic.toIStatus(diagnostic), severityMask);
	}
}
