package de.mivivan.sfs.projector.model.projection;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '<em><b>Model Coverage</b></em>', and
 * utility methods for working with them. <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum ModelCoverage implements Enumerator {
    /**
     * The '<em><b>UNDEFINED</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #UNDEFINED_VALUE
     * @generated
     * @ordered
     */
    UNDEFINED(0, "UNDEFINED", "UNDEFINED"),

    /**
     * The '<em><b>UNCOVERED</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #UNCOVERED_VALUE
     * @generated
     * @ordered
     */
    UNCOVERED(1, "UNCOVERED", "UNCOVERED"),

    /**
     * The '<em><b>COVERED</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #COVERED_VALUE
     * @generated
     * @ordered
     */
    COVERED(2, "COVERED", "COVERED"),

    /**
     * The '<em><b>PARTLYCOVERED</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #PARTLYCOVERED_VALUE
     * @generated
     * @ordered
     */
    PARTLYCOVERED(3, "PARTLYCOVERED", "PARTLYCOVERED"),

    /**
     * The '<em><b>MISSING</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #MISSING_VALUE
     * @generated
     * @ordered
     */
    MISSING(4, "MISSING", "MISSING");

    /**
     * The '<em><b>UNDEFINED</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #UNDEFINED
     * @model
     * @generated
     * @ordered
     */
    public static final int UNDEFINED_VALUE = 0;

    /**
     * The '<em><b>UNCOVERED</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #UNCOVERED
     * @model
     * @generated
     * @ordered
     */
    public static final int UNCOVERED_VALUE = 1;

    /**
     * The '<em><b>COVERED</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #COVERED
     * @model
     * @generated
     * @ordered
     */
    public static final int COVERED_VALUE = 2;

    /**
     * The '<em><b>PARTLYCOVERED</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #PARTLYCOVERED
     * @model
     * @generated
     * @ordered
     */
    public static final int PARTLYCOVERED_VALUE = 3;

    /**
     * The '<em><b>MISSING</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #MISSING
     * @model
     * @generated
     * @ordered
     */
    public static final int MISSING_VALUE = 4;

    /**
     * An array of all the '<em><b>Model Coverage</b></em>' enumerators. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    private static final ModelCoverage[] VALUES_ARRAY = new ModelCoverage[] { UNDEFINED, UNCOVERED, COVERED,
            PARTLYCOVERED, MISSING, };

    /**
     * A public read-only list of all the '<em><b>Model Coverage</b></em>' enumerators. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static final List<ModelCoverage> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Model Coverage</b></em>' literal with the specified literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static ModelCoverage get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            ModelCoverage result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Model Coverage</b></em>' literal with the specified name. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated
     */
    public static ModelCoverage getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            ModelCoverage result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Model Coverage</b></em>' literal with the specified integer value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static ModelCoverage get(int value) {
        switch (value) {
        case UNDEFINED_VALUE:
            return UNDEFINED;
        case UNCOVERED_VALUE:
            return UNCOVERED;
        case COVERED_VALUE:
            return COVERED;
        case PARTLYCOVERED_VALUE:
            return PARTLYCOVERED;
        case MISSING_VALUE:
            return MISSING;
        }
        return null;
    }

    /**
     * Only this class can construct instances. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    private ModelCoverage(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * The value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    private final int value;

    /**
     * The name. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    private final String name;

    /**
     * The literal. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    private final String literal;

    /**
     * Returns the value of this '<em><b>Model Coverage</b></em>' literal. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public int getValue() {
        return value;
    }

    /**
     * Returns the name of this '<em><b>Model Coverage</b></em>' literal. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Returns the literal of this '<em><b>Model Coverage</b></em>' literal. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * @generated
     */
    @Override
    public String getLiteral() {
        return literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     */
    @Override
    public String toString() {
        return literal;
    }

} // ModelCoverage
