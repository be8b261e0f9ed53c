/*
 * Enumeration of eight filter kinds that implements the EMF Enumerator contract, with each literal
 * carrying an int value, a name and a literal string. Three static lookups map a literal string, a
 * name or an int back to a constant, and each returns null when nothing matches. The int constants
 * repeat each literal's value so that get(int) can use them as switch labels.
 */
package de.mivivan.sfs.projector.model.projection;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum FilterKind implements Enumerator {
    /**
     * Each constant passes identical name and literal strings, so get(String) and getByName always
     * find the same constant for a given text.
     */
    ATTRIBUTE(0, "ATTRIBUTE", "ATTRIBUTE"), RELATION(1, "RELATION", "RELATION"), CONTAINMENT(2, "CONTAINMENT",
            "CONTAINMENT"), PROPERTY(3, "PROPERTY", "PROPERTY"), TERM(4, "TERM", "TERM"), POSITIVE(5, "POSITIVE",
            "POSITIVE"), MODEL(6, "MODEL", "MODEL"), ALL_ELEMENTS(7, "ALL_ELEMENTS", "ALL_ELEMENTS");

    public static final int ATTRIBUTE_VALUE = 0;

    public static final int RELATION_VALUE = 1;

    public static final int CONTAINMENT_VALUE = 2;

    public static final int PROPERTY_VALUE = 3;

    public static final int TERM_VALUE = 4;

    public static final int POSITIVE_VALUE = 5;

    public static final int MODEL_VALUE = 6;

    public static final int ALL_ELEMENTS_VALUE = 7;

    /**
     * Sets the search order for both string lookups and lists every constant in declaration order.
     */
    private static final FilterKind[] VALUES_ARRAY = new FilterKind[] { ATTRIBUTE, RELATION, CONTAINMENT, PROPERTY,
            TERM, POSITIVE, MODEL, ALL_ELEMENTS, };

    public static final List<FilterKind> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Linear search that compares toString(), which returns the literal. The constant calls
     * equals, so a null argument matches nothing and yields null. For example, get("TERM") returns
     * TERM.
     */
    public static FilterKind get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            FilterKind result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    public static FilterKind getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            FilterKind result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Values outside 0 to 7, such as 8 or -1, match no case and fall through to return null.
     */
    public static FilterKind get(int value) {
        switch (value) {
        case ATTRIBUTE_VALUE:
            return ATTRIBUTE;
        case RELATION_VALUE:
            return RELATION;
        case CONTAINMENT_VALUE:
            return CONTAINMENT;
        case PROPERTY_VALUE:
            return PROPERTY;
        case TERM_VALUE:
            return TERM;
        case POSITIVE_VALUE:
            return POSITIVE;
        case MODEL_VALUE:
            return MODEL;
        case ALL_ELEMENTS_VALUE:
            return ALL_ELEMENTS;
        }
        return null;
    }

    private final int value;

    private final String name;

    private final String literal;

    private FilterKind(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLiteral() {
        return literal;
    }

    @Override
    public String toString() {
        return literal;
    }

} // FilterKind
