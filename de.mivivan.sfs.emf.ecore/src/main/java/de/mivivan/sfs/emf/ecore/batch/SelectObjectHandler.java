/*
 * Batch command that walks down containment from the context's root EObject, matching each path
 * segment against a child's "name" value. It stores the last match as the selection. The argument
 * goes through `QuotedPath`, so "a/b" first selects the root's child named a and then that child's
 * child named b. If the path is missing, the root is missing or any segment fails, a report is
 * made and the previous selection stays unchanged.
 */
package de.mivivan.sfs.emf.ecore.batch;

import de.mivivan.sfs.equinox.batch.Command;
import de.mivivan.sfs.equinox.batch.ExecutionContext;

import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.osgi.util.NLS;

public class SelectObjectHandler extends BaseModelHandler {

	@Override
	public void execute(ExecutionContext context, BiConsumer<String, Throwable> reporter) {
		Command command = context.command();
		Optional<String> path = command.arguments().stream().findFirst();
		if (!path.isPresent()) {
			reporter.accept("Path to select not specified", new IllegalArgumentException(command.toString()));
			return;
		}
		Optional<EObject> root = context.resolveInstance(EObject.class);
		if (!root.isPresent()) {
			reporter.accept("Root object is not available", new IllegalStateException(command.toString()));
			return;
		}

		EObject parent = root.get();
		EObject found = parent;
		List<String> elementPaths = new QuotedPath(path.get()).resolve();
		for (String segment : elementPaths) {
			// Each segment is searched only among the direct children of the previous match.
			parent = found;
			found = findChild(parent, null, segment);
			if (found == null) {
				String message = NLS.bind("Unable to select object by path, failed on segment {0}", segment);
				reporter.accept(message, new IllegalArgumentException(command.toString()));
				return;
			}
		}
		setSelected(context, found);
	}

	/**
	 * Returns the `found` argument, null here, when no child matches. Children whose class has no
	 * "name" feature are skipped. The first child whose name value equals the segment wins, so a
	 * non-String value never matches.
	 */
	private EObject findChild(EObject parent, EObject found, String segment) {
		EList<EObject> eContents = parent.eContents();
		String featureName = "name";
		for (EObject eObject : eContents) {
			EStructuralFeature feature = eObject.eClass().getEStructuralFeature(featureName);
			if (feature ==null)	{
				continue;
			}
			if (segment.equals(eObject.eGet(feature))) {
				found = eObject;
				break;
			}
		}
		return found;
	}

}
