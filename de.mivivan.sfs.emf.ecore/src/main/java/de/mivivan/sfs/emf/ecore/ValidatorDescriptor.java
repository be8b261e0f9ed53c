/*
 * Immutable holder pairing an EValidator with a display name and an identifier, which
 * `ComposedValidator` uses as the map key and the preference key.
 */
package de.mivivan.sfs.emf.ecore;

import org.eclipse.emf.ecore.EValidator;

public class ValidatorDescriptor {

	private final String identifier;
	private final String name;
	private final EValidator validator;

	public ValidatorDescriptor(String identifier, String name, EValidator validator) {
		this.identifier = identifier;
		this.name = name;
		this.validator = validator;
	}

	public String getIdentifier() {
		return identifier;
	}

	public String getName() {
		return name;
	}

	public EValidator getValidator() {
		return validator;
	}

}
