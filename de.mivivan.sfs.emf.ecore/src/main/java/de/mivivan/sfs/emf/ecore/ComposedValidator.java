/*
 * Replaces a package's registered EMF validator with a composite that runs a list of named
 * validators, each of which can be switched off by a boolean preference. The preferences live in
 * instance scope under the qualifier, keyed by validator identifier. `wrap` installs the composite
 * in the global registry and keeps the package's previous validator as the first entry. The two
 * `validate` overloads run every enabled validator in registration order and AND their results.
 * `extractRulesMap` reports, for the package of a diagnostic's first data object, which validators
 * are enabled.
 */
package de.mivivan.sfs.emf.ecore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.preferences.DefaultScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class ComposedValidator implements EValidator {

	/**
	 * Returns the already registered composite when there is one, so repeated calls never nest
	 * composites. Otherwise the previous validator becomes an entry whose identifier is the
	 * package name.
	 */
	public static ComposedValidator wrap (EPackage ePackage, String quailifier) {
		EValidator eValidator = EValidator.Registry.INSTANCE.getEValidator( ePackage );
		if (eValidator instanceof ComposedValidator) {
			return (ComposedValidator) eValidator;
		}
		ComposedValidator composed = new ComposedValidator(quailifier);
		EValidator.Registry.INSTANCE.put(ePackage, composed);
		String identifier = ePackage.getName();
		// A package without a generated validator keeps EMF's default checks, the ones the
		// Diagnostician runs for it.
		if (eValidator == null) {
			eValidator = EObjectValidator.INSTANCE;
		}
		composed.addValidator( new ValidatorDescriptor(identifier, "Generated", eValidator) );
		// The generated entry is placed in a group that also uses the package name.
		composed.groupValidator(identifier, identifier);
		// Records a default of true under the package name in default scope.
		IEclipsePreferences node = DefaultScope.INSTANCE.getNode(quailifier);
		node.putBoolean(identifier, true);
		return composed;
	}

	/**
	 * Returns an empty map when the diagnostic has no data or the first datum is not an EObject.
	 * For a package that is not composed, the map holds the single pair "Generated" to "true".
	 * Otherwise it maps each validator identifier to "true" or "false".
	 */
	public static Map<String, String> extractRulesMap (Diagnostic diagnostic) {
		Map<String, String> rules = new HashMap<String, String>();
		List<?> data = diagnostic.getData();
		if (data.isEmpty()) {
			return rules;
		}
		Object first = data.get(0);
		if (first instanceof EObject) {
			EObject eObject = (EObject) first;
			EPackage ePackage = eObject.eClass().getEPackage();
			EValidator eValidator = EValidator.Registry.INSTANCE.getEValidator(ePackage);
			if (eValidator instanceof ComposedValidator) {
				ComposedValidator composed = (ComposedValidator) eValidator;
				Iterable<ValidatorDescriptor> all = composed.getValidators();
				for (ValidatorDescriptor validator : all) {
					rules.put(validator.getIdentifier(), String.valueOf(composed.isEnabled(validator)));
				}
				return rules;
			}
			rules.put("Generated", Boolean.TRUE.toString());
		}
		return rules;
	}

	private final String qualifier;

	/**
	 * Keyed by identifier and kept in insertion order, which is also the order in which validators
	 * run.
	 */
	private Map<String, ValidatorDescriptor> validators = new LinkedHashMap<String, ValidatorDescriptor>();
	private Map<String, ValidatorGroupDescriptor> groups = new LinkedHashMap<String, ValidatorGroupDescriptor>();
	/**
	 * Maps a group name to validator identifiers. An identifier may outlive its descriptor in
	 * `validators`.
	 */
	private Map<String, List<String>> grouped = new LinkedHashMap<String, List<String>>();

	public ComposedValidator (String qualifier) {
		this.qualifier = qualifier;
	}

	public void addGroup (ValidatorGroupDescriptor descriptor) {
		groups.put( descriptor.getIdentifier(), descriptor );
	}

	public void removeGroup (String id) {
		groups.remove(id);
	}

	public Iterable<ValidatorGroupDescriptor> getGroups () {
		return groups.values();
	}

	public void addValidator (ValidatorDescriptor descriptor) {
		// Reusing an identifier replaces the descriptor, and the entry keeps its original position
		// in the map.
		validators.put( descriptor.getIdentifier(), descriptor );
	}

	public void removeValidator (String id) {
		validators.remove(id);
	}

	public Iterable<ValidatorDescriptor> getValidators () {
		return validators.values();
	}

	public ValidatorDescriptor getValidator (String id) {
		return validators.get(id);
	}

	/**
	 * Duplicates are not checked, so adding the same pair twice lists the validator twice.
	 */
	public void groupValidator (String group, String validator) {
		List<String> list = grouped.computeIfAbsent(group, created -> new ArrayList<String>());
		list.add(validator);
	}

	public void ungroupValidator (String group, String validator) {
		List<String> list = grouped.get(group);
		if (list == null) {
			return;
		}
		// Removes only the first occurrence, and drops the group once its list is empty.
		list.remove(validator);
		if (list.isEmpty()) {
			grouped.remove(group);
		}
	}

	public Iterable<ValidatorDescriptor> getGrouped (String group) {
		// As a side effect, an unknown group is given an empty entry. Identifiers with no
		// registered descriptor are skipped.
		List<String> list = grouped.computeIfAbsent(group, created -> new ArrayList<String>());
		List<ValidatorDescriptor> result = new ArrayList<ValidatorDescriptor>();
		for (String id : list) {
			ValidatorDescriptor validator = validators.get(id);
			if (validator != null) {
				result.add(validator);
			}
		}
		return result;
	}

	@Override
    public boolean validate (EObject eObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate(eObject.eClass(), eObject, diagnostics, context);
    }

	@Override
    public boolean validate (EClass eClass, EObject eObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = true;
		Iterable<EValidator> enabledValidators = getEnabledValidators();
		for (EValidator eValidator : enabledValidators) {
			// With no chain to collect diagnostics, the remaining validators are skipped after the
			// first failure. For example, if A fails, B is never called and the result is false.
			// With a chain, every validator runs so that all problems are reported.
			if (!result && diagnostics == null) {
				continue;
			}
			// Uses `&=` rather than `&&`, so the validator is still called even after an earlier
			// failure.
			result &= eValidator.validate(eClass, eObject, diagnostics, context);
		}
		return result;
    }

	@Override
    public boolean validate (EDataType eDataType, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = true;
		Iterable<EValidator> enabledValidators = getEnabledValidators();
		for (EValidator eValidator : enabledValidators) {
			if (!result && diagnostics == null) {
				continue;
			}
			result &= eValidator.validate(eDataType, value, diagnostics, context);
		}
		return result;
    }

	/**
	 * Preferences are read on every call, so a toggled flag takes effect at the next validation. A
	 * missing key counts as enabled.
	 */
	public Iterable<EValidator> getEnabledValidators () {
		List<EValidator> result = new ArrayList<EValidator>();
		Set<String> keys = validators.keySet();
		IEclipsePreferences node = InstanceScope.INSTANCE.getNode(qualifier);
		for (String key : keys) {
			boolean enabled = node.getBoolean(key, true);
			if (enabled) {
				ValidatorDescriptor descriptor = validators.get(key);
				result.add( descriptor.getValidator() );
			}
		}
		return result;
	}

	public boolean isEnabled (ValidatorDescriptor validator) {
		// A null descriptor counts as disabled.
		if (validator == null) {
			return false;
		}
		String identifier = validator.getIdentifier();
		IEclipsePreferences node = InstanceScope.INSTANCE.getNode(qualifier);
		return node.getBoolean(identifier, true);
	}

}
