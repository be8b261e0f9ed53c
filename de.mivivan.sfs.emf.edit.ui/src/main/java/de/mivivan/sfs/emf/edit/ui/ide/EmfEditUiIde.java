/*
 * Static helpers that find or create a workspace project located under the instance location plus
 * a product segment, and get a file handle inside it. getFileHandle creates a missing project
 * through an undo-aware operation inside a progress dialog, then calls acquireFileHandle.
 * acquireProject creates and opens the project directly, with no dialog. The identifier constants
 * name the marker generator and view used by the diagnostic classes.
 */
package de.mivivan.sfs.emf.edit.ui.ide;

import de.mivivan.sfs.emf.edit.ui.EmfEditUiActivator;

import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URL;
import java.util.Stack;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.URIUtil;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.ide.undo.CreateProjectOperation;
import org.eclipse.ui.ide.undo.WorkspaceUndoUtil;

public class EmfEditUiIde {

	public static final String PLUGIN_ID = "de.mivivan.sfs.emf.edit.ui.ide";

	public static final String DIAGNOSTIC_GENERATOR_ID = PLUGIN_ID + ".diagnosticGenerator";
	
	public static final String DIAGNOSTIC_VIEW_ID = PLUGIN_ID + ".DiagnosticView";

	/**
	 * Acquire a file relative to the specified product segment
	 * and project, creating the project if needed.
	 * 
	 * @param productSegment
	 * @param projectName
	 * @param shell
	 * @param fullPath
	 * @return
	 * @throws CoreException
	 */
	public static final IFile getFileHandle(
			String productSegment, String projectName, Shell shell, String fullPath
		) throws CoreException {

		// A one-element array lets the lambda hand its file back, because locals captured by a
		// lambda must be effectively final.
		final IFile[] result = new IFile[] { null };

		IRunnableWithProgress op = (IProgressMonitor monitor) -> {
			try {
				IWorkspace workspace = ResourcesPlugin.getWorkspace();
				IProject project = workspace.getRoot().getProject(projectName);
				if (!project.exists()) {
					IProjectDescription description = workspace.newProjectDescription(projectName);
					URL url = Platform.getInstanceLocation().getURL();
					// The location is the instance location URL with productSegment and then
					// projectName appended. For segment "a" and project "p", it ends in a/p.
					IPath path = new Path(url.toString()).append(productSegment).append(projectName);
					URI projectURI = URIUtil.fromString(path.toString());
					description.setLocationURI(projectURI);

					CreateProjectOperation apply = new CreateProjectOperation(description, projectName);
					apply.execute(
						monitor, 
						WorkspaceUndoUtil.getUIInfoAdapter(shell));
				}
				result[0] = acquireFileHandle(project, fullPath, monitor);
			} catch (Exception exception) {
				// Every failure, CoreException included, is wrapped so it can leave the runnable,
				// and the catch below unwraps it again.
				throw new InvocationTargetException(exception);
			}			
		};
		try {
			// Runs forked and cancelable, and returns once the runnable has ended.
			new ProgressMonitorDialog(shell).run(true, true, op);
		} catch (InvocationTargetException e) {
			Throwable target = e.getTargetException();
			// A CoreException is rethrown as it is. Any other cause is wrapped in an ERROR status
			// under the activator's symbolic name.
			if (target instanceof CoreException) {
				throw (CoreException) target;
			} else {
				final IStatus status = new Status(IStatus.ERROR, 
						EmfEditUiActivator.getSymbolicName(), target.getMessage(), target);
				throw new CoreException(status);
			}
		} catch (InterruptedException e) {
			// cancelled by the user
		}
		// When InterruptedException was caught, this is whatever the runnable had stored, possibly
		// null.
		return result[0];
	}

	/**
	 * @param project
	 * @param fullPath
	 * @return
	 * @throws CoreException
	 */
	public static IFile acquireFileHandle(IProject project, String fullPath, IProgressMonitor monitor) throws CoreException {
		IPath path = new Path(fullPath);
		IFile file = project.getFile(path);
		if (!file.exists()) {
			IContainer parent = file.getParent();
			// Missing ancestor folders are pushed from the deepest upward until an existing folder
			// or a non-folder container is reached. Popping then creates them outermost first,
			// since a folder needs an existing parent. For "a/b/c.txt" with neither folder
			// present, b is pushed first, so a is created before b.
			if (!parent.exists())
			{
				Stack<IFolder> stack = new Stack<IFolder>();
				while (parent != null) {
					if (!(parent instanceof IFolder)){
						// A project or root container ends the walk and is not created here.
						parent = null;
					} else {
						IFolder folder = (IFolder) parent;
						if (folder.exists()){
							break;
						}
						stack.push(folder);
						parent = parent.getParent();
					}
				}
				while (!stack.isEmpty()) {
					IFolder folder = stack.pop();
					folder.create(true, true, monitor);
				}
			}
			// The missing file is made with createLink, passing the project-relative path as its
			// target and no update flags.
			file.createLink(path, IResource.NONE, monitor);
		}
		return file;
	}

	public static IProject acquireProject(String productSegment, String projectName, IProgressMonitor monitor) throws CoreException {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IProject project = workspace.getRoot().getProject(projectName);
		if (!project.exists()) {
			try {
				// Configure the project description.
				//
				IProjectDescription description = workspace.newProjectDescription(projectName);
				URL url = Platform.getInstanceLocation().getURL();
				IPath path = new Path(url.toString()).append(productSegment).append(projectName);
				URI projectURI = URIUtil.fromString(path.toString());
				description.setLocationURI(projectURI);

				// Create and open the project resource.
				//
				project.create(description, monitor);
				// IProject.create leaves a new project closed, so it is opened here. A project
				// that already existed is returned as found, without being opened.
				project.open(monitor);
			} catch (CoreException e) {
				throw(e);
			} catch (Exception e) {
				// Other failures, such as a URISyntaxException from URIUtil.fromString, are
				// wrapped in an ERROR CoreException.
				throw new CoreException(new Status(
						IStatus.ERROR, EmfEditUiActivator.getSymbolicName(),
						e.getMessage(), e));
			}
		}
		return project;		
	}
}
