package de.mivivan.sfs.emf.ecore;

/**
 * Pairs a group identifier, used as the key of its validators' grouping, with a display name.
 */
public class ValidatorGroupDescriptor {

	private final String identifier;
	private final String name;

	public ValidatorGroupDescriptor(String identifier, String name) {
		this.identifier = identifier;
		this.name = name;
	}

	public String getIdentifier() {
		return identifier;
	}

	public String getName() {
		return name;
	}

}
