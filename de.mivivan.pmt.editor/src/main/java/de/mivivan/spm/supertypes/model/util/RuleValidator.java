package de.mivivan.spm.supertypes.model.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import metaModel.referenceProcess.ReferenceProcessPackage;
import metaModel.suptertype.Named;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Base of the PMT validation rules that PmtValidationComposer registers. A rule checks each object
 * it applies to and reports one diagnostic per finding: its DIAGNOSTIC_SOURCE as source, the
 * validated object as first datum (then the objects or features the finding concerns) and EMF's
 * message form "The '&lt;Rule&gt;: &lt;detail&gt;' constraint is violated on '&lt;object&gt;'", from which the
 * diagnostic export takes the rule. Data values are not checked.
 */
public abstract class RuleValidator implements EValidator {

	/**
	 * Takes the findings of one object: the detail and the objects the finding concerns.
	 */
	protected interface Findings {
		void add(String detail, Object... related);
	}

	private final String source;
	private final int severity;

	protected RuleValidator(String source, int severity) {
		this.source = source;
		this.severity = severity;
	}

	/**
	 * Checks an object of the validated package; objects the rule does not apply to pass.
	 * @param context shared by the objects of one validation run
	 */
	protected abstract void check(EObject eObject, Map<Object, Object> context, Findings findings);

	@Override
	public boolean validate(EObject eObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate(eObject.eClass(), eObject, diagnostics, context);
	}

	@Override
	public boolean validate(EClass eClass, EObject eObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		List<Diagnostic> result = new ArrayList<Diagnostic>();
		check(eObject, context == null ? new HashMap<Object, Object>() : context, (detail, related) -> {
			List<Object> data = new ArrayList<Object>();
			data.add(eObject);
			data.addAll(Arrays.asList(related));
			String message = "The '" + getClass().getSimpleName() + ": " + detail + "' constraint is violated on '"
					+ EObjectValidator.getObjectLabel(eObject, context) + "'";
			result.add(new BasicDiagnostic(severity, source, 0, message, data.toArray()));
		});
		if (diagnostics != null) {
			result.forEach(diagnostics::add);
		}
		return result.isEmpty();
	}

	@Override
	public boolean validate(EDataType eDataType, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	protected static boolean isBlank(String text) {
		return text == null || text.trim().isEmpty();
	}

	/**
	 * True when both dates are set and the first is before the second.
	 */
	protected static boolean isBefore(Date first, Date second) {
		return first != null && second != null && first.before(second);
	}

	/**
	 * True when eObject is reached again by following the successors from it.
	 */
	protected static boolean isOnCycle(EObject eObject, Function<EObject, Collection<? extends EObject>> successors) {
		Set<EObject> visited = new HashSet<EObject>();
		List<EObject> open = new LinkedList<EObject>(successors.apply(eObject));
		while (!open.isEmpty()) {
			EObject next = open.remove(0);
			if (next == eObject) {
				return true;
			}
			if (next != null && visited.add(next)) {
				open.addAll(successors.apply(next));
			}
		}
		return false;
	}

	/**
	 * The named elements of the validated package in the model of eObject, by name (blank names
	 * left out); computed once per validation run and model.
	 */
	@SuppressWarnings("unchecked")
	protected static List<Named> getNamed(EObject eObject, String name, Map<Object, Object> context) {
		EObject root = EcoreUtil.getRootContainer(eObject);
		Map<EObject, Map<String, List<Named>>> models = (Map<EObject, Map<String, List<Named>>>) context
				.computeIfAbsent(RuleValidator.class, key -> new HashMap<EObject, Map<String, List<Named>>>());
		Map<String, List<Named>> names = models.computeIfAbsent(root, key -> {
			Map<String, List<Named>> index = new HashMap<String, List<Named>>();
			List<EObject> contents = new ArrayList<EObject>();
			contents.add(root);
			root.eAllContents().forEachRemaining(contents::add);
			for (EObject content : contents) {
				if (content instanceof Named && content.eClass().getEPackage() == ReferenceProcessPackage.eINSTANCE
						&& !isBlank(((Named) content).getName())) {
					index.computeIfAbsent(((Named) content).getName(), created -> new ArrayList<Named>()).add((Named) content);
				}
			}
			return index;
		});
		return names.getOrDefault(name, List.of());
	}
}
