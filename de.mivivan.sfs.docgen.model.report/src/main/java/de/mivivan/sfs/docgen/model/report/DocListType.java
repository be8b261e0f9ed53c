package de.mivivan.sfs.docgen.model.report;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Doc List Type</b></em>'.
 * Name and literal of each value are the same string.
 * @see de.mivivan.sfs.docgen.model.report.ReportPackage#getDocListType()
 */
public enum DocListType implements Enumerator {
	NUMBERED(0, "NUMBERED", "NUMBERED"),

	BULLETED(1, "BULLETED", "BULLETED");

	public static final int NUMBERED_VALUE = 0;

	public static final int BULLETED_VALUE = 1;

	private static final DocListType[] VALUES_ARRAY =
		new DocListType[] {
			NUMBERED,
			BULLETED,
		};

	/**
	 * A public read-only list of all the '<em><b>Doc List Type</b></em>' enumerators.
	 */
	public static final List<DocListType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Doc List Type</b></em>' literal with the specified literal value, or null.
	 */
	public static DocListType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DocListType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Doc List Type</b></em>' literal with the specified name, or null.
	 */
	public static DocListType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DocListType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Doc List Type</b></em>' literal with the specified integer value, or null.
	 */
	public static DocListType get(int value) {
		switch (value) {
			case NUMBERED_VALUE: return NUMBERED;
			case BULLETED_VALUE: return BULLETED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DocListType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
	  return value;
	}

	public String getName() {
	  return name;
	}

	public String getLiteral() {
	  return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		return literal;
	}

} //DocListType
