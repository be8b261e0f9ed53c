/*
 * Menu action that generates a Word report for the element selected in the workbench. run takes
 * the first selected EObject and asks the ContributionManager for a dialog. On OK, it builds a
 * GenericWordReportOperation from the dialog options and the manager's generator and runs it under
 * a progress dialog. Afterwards it optionally opens the file with the system opener and shows a
 * success, warning or error dialog. isEnabled matches the selection against the manager's
 * enabledFor filter.
 */
package de.mivivan.sfm.pmt.report.word.popup.action;

import de.mivivan.sfm.pmt.report.word.Activator;
import de.mivivan.sfm.pmt.report.word.dialog.WordReportDialog;
import de.mivivan.sfm.pmt.report.word.utils.ContributionManager;
import de.mivivan.spm.pmt.report.interfaces.Generator;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.Formatter;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Action, die zum Erzeugen des Report fuehrt
 * 
 */
public class GenericWordReportAction extends Action {

	/**
	 * Supplies the label, the dialog, the generator and the enablement filter.
	 */
	private final ContributionManager	manager;

	/**
	 * Rebuilt by each getSelection call and handed to the operation in run; it is set to null when
	 * it ends up empty.
	 */
	private List<EObject>							selectedTools	= null;

	/**
	 * Instanziiert diese Action
	 * 
	 * @param manager
	 *          der Manager, der die Erweiterungsdaten kapselt
	 */
	public GenericWordReportAction(final ContributionManager manager) {
		this.manager = manager;

		// The label is the extension name, and the icon is img/Word.png from this plugin's bundle.
		this.setText(manager.getName());
		this.setImageDescriptor(AbstractUIPlugin.imageDescriptorFromPlugin(Activator
		    .getContext().getBundle().getSymbolicName(), "img/Word.png"));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public void run() {
		final EObject eObject = getSelection();
		// Without a selected EObject, or when the manager returns no dialog, the action does
		// nothing.
		if (eObject == null) {
			return;
		}

		final Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
		    .getShell();
		final WordReportDialog dialog = manager.createWordReportDialog(shell,
				eObject);
		if (dialog == null) {
			return;
		}
		if (dialog.open() == Window.OK) {
			final GenericWordReportOptions options = dialog.getOptions();
			final Generator generator = manager.createGenerator();
			final GenericWordReportOperation operation =
					new GenericWordReportOperation(eObject, selectedTools, generator, options);

			try {
				final long start = System.currentTimeMillis();
				// Runs the operation in a separate thread, with no cancel button. Failures inside
				// it arrive wrapped in InvocationTargetException and land in the catch below.
				new ProgressMonitorDialog(shell).run(true, false, operation);
				if (dialog.getOptions().isOpenReportAfterGeneration()) {
					final File fileToOpen = new File(options.getDocumentPath());
					// The opener is picked from os.name: explorer if it contains win, open if it
					// contains mac, otherwise xdg-open. The quoted absolute path is passed in a
					// single command string.
					final String os = System.getProperty("os.name").toLowerCase();
					if (os.indexOf("win") >= 0) {
						Runtime.getRuntime().exec(
								"explorer \"" + fileToOpen.getAbsolutePath() + "\"");
					} else if (os.indexOf("mac") >= 0) {
						Runtime.getRuntime().exec(
								"open \"" + fileToOpen.getAbsolutePath() + "\"");
					} else { // TODO echtes nix-handling
						Runtime.getRuntime().exec(
								"xdg-open \"" + fileToOpen.getAbsolutePath() + "\"");
					}
				}

				if (operation.getOK()) {
					final long ellapsed = System.currentTimeMillis() - start;

					final StringBuilder sb = new StringBuilder();
					final Formatter formatter = new Formatter(sb);
					// Elapsed milliseconds become seconds with three decimals; for example, 1234
					// ms gives "     1.234", which is trimmed to "1.234" in the message.
					formatter.format("%10.3f", ellapsed / 1000.);
					final MessageDialog messageDialog =
							new MessageDialog(
							 Display.getCurrent().getActiveShell(), "Report generation", null,
							    "Word report successfully generated in "
							        + sb.toString().trim() + " seconds.",
							    MessageDialog.INFORMATION, new String[] { "OK" }, 1);
					messageDialog.open();

				} else {
					final MessageDialog messageDialog =
					    new MessageDialog(
					     Display.getCurrent().getActiveShell(), "Report generation", null,
					        "Word report NOT successfully generated:"
					            + operation.getErrorMessage(), MessageDialog.WARNING,
					        new String[] { "OK" }, 1);
					messageDialog.open();
				}

			} catch (final Throwable e) {
				Throwable cause = e;
				// Unwraps the operation's InvocationTargetException so that the dialog shows the
				// real exception class and message.
				if (cause instanceof InvocationTargetException) {
					cause = cause.getCause();
				}
				final String message =
				    "Error occurred while generating the report:\n"
				        + cause.getClass().getName()
				        + "\n" + cause.getLocalizedMessage();

				cause.printStackTrace();
				final StringWriter stack = new StringWriter();
				final PrintWriter pw = new PrintWriter(stack);
				cause.printStackTrace(pw);
				String errorMsg =
				    cause.getMessage() + "\n\n" + stack.toString();
				// Puts a blank line before each stack frame so the details read frame by frame in
				// the error dialog.
				errorMsg = errorMsg.replace("\tat ", "\n\n\tat ");
				final ErrorDialog ed = new ErrorDialog(shell, message, "Report Generation", new Status(
				    IStatus.ERROR, Activator.getContext().getBundle().getSymbolicName(),
				    cause.getLocalizedMessage(), new Exception(errorMsg)), IStatus.INFO
				    | IStatus.WARNING | IStatus.ERROR | IStatus.CANCEL);
				ed.open();
			}
		}
	}

	@Override
	public boolean isEnabled() {
		final EObject selected = getSelection();

		if (selected == null) {
			return false;
		}

		// The filter is compared with the concrete class name, then with the names of the
		// interfaces that class declares directly, both ignoring case. Finally it is compared,
		// case-sensitively, with the instance class names of all EMF supertypes.
		final String filter = manager.getEnabledFor();

		// An empty or missing filter enables the entry for any selected EObject.
		if (filter == null || filter.equalsIgnoreCase("")) {
			return true; // so kommt es im allgemeinen Kontextmenue.
		}

		boolean found = selected.getClass().getName().equalsIgnoreCase(filter);

		if (!found) {
			for (final Class<?> implementedInterface : selected.getClass()
			    .getInterfaces()) {
				if (implementedInterface.getName().equalsIgnoreCase(filter)) {
					found = true;
					break;
				}
			}
		}
		if (!found) {
			final EClass ec = selected.eClass();
			for (final EClass ecSuper : ec.getEAllSuperTypes()) {
				final String sECSupername = ecSuper.getInstanceClassName();
				if (sECSupername.equals(filter)) {
					found = true;
				}
			}
		}

		return found;
	}

	/**
	 * Liefert das eObject
	 * 
	 * @return das selektierte Objekt
	 */
	private EObject getSelection() {
		// Returns the first EObject of the workbench selection, skipping other objects. It returns
		// null when the selection is not a StructuredSelection or holds no EObject.
		EObject eObject = null;

		final IWorkbenchWindow window = PlatformUI.getWorkbench()
		    .getActiveWorkbenchWindow();
		final ISelection selection = window.getSelectionService().getSelection();
		if (selection instanceof StructuredSelection) {
			if (selection instanceof IStructuredSelection) {
				final IStructuredSelection structuredSelection = (IStructuredSelection) selection;

				selectedTools = new LinkedList<EObject>();

				final List<EObject> lTCSelected = new LinkedList<EObject>();
				// collect the selected EObjects
				for (final Iterator<?> it = structuredSelection.iterator(); it
				    .hasNext();) {
					final Object i = it.next();
					if (i instanceof EObject) {
						lTCSelected.add((EObject) i);
					}
				}
				if (lTCSelected.size() == 0) {
					if (selectedTools.size() > 0) {
						eObject = selectedTools.remove(0);
					}
				} else {
					eObject = lTCSelected.get(0);
				}

			}
			if (selectedTools.size() == 0) {
				selectedTools = null;
			}
		}
		return eObject;
	}
}
