/*
 * Builds instances of the projection model's classes and converts its two enumeration data types
 * to and from text. Callers obtain the factory through init. It prefers the factory registered for
 * the package's namespace in the global package registry and otherwise builds a fresh one. The
 * reflective create entry point and the two string conversion methods switch on a classifier ID
 * and delegate to one typed method per class or data type. The switch cases and the typed methods
 * therefore have to be kept in step when the model changes. No fields are declared here beyond
 * what EFactoryImpl holds.
 */
package de.mivivan.sfs.projector.model.projection.impl;

import de.mivivan.sfs.projector.model.projection.ClassGroup;
import de.mivivan.sfs.projector.model.projection.Filter;
import de.mivivan.sfs.projector.model.projection.FilterGroup;
import de.mivivan.sfs.projector.model.projection.FilterKind;
import de.mivivan.sfs.projector.model.projection.ModelClass;
import de.mivivan.sfs.projector.model.projection.ModelCoverage;
import de.mivivan.sfs.projector.model.projection.ModelElement;
import de.mivivan.sfs.projector.model.projection.ModelPackage;
import de.mivivan.sfs.projector.model.projection.ModelProjection;
import de.mivivan.sfs.projector.model.projection.ModelProperty;
import de.mivivan.sfs.projector.model.projection.ModelReference;
import de.mivivan.sfs.projector.model.projection.ModelValue;
import de.mivivan.sfs.projector.model.projection.PSAllContents;
import de.mivivan.sfs.projector.model.projection.PSAllParents;
import de.mivivan.sfs.projector.model.projection.PSAttribute;
import de.mivivan.sfs.projector.model.projection.PSClass;
import de.mivivan.sfs.projector.model.projection.PSContent;
import de.mivivan.sfs.projector.model.projection.PSParent;
import de.mivivan.sfs.projector.model.projection.PSRelation;
import de.mivivan.sfs.projector.model.projection.PTApplication;
import de.mivivan.sfs.projector.model.projection.PTProperty;
import de.mivivan.sfs.projector.model.projection.PTValue;
import de.mivivan.sfs.projector.model.projection.PackageGroup;
import de.mivivan.sfs.projector.model.projection.ProjectionFactory;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;
import de.mivivan.sfs.projector.model.projection.PropertyGroup;
import de.mivivan.sfs.projector.model.projection.UserDefProperty;
import de.mivivan.sfs.projector.model.projection.UserDefPropertyGroup;
import de.mivivan.sfs.projector.model.projection.UserDefTerm;
import de.mivivan.sfs.projector.model.projection.UserDefTermGroup;
import de.mivivan.sfs.projector.model.projection.ValueGroup;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ProjectionFactoryImpl extends EFactoryImpl implements ProjectionFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static ProjectionFactory init() {
		// The registry lookup and the cast both sit inside the try. A factory registered under
		// that namespace but of another type makes the cast throw ClassCastException, which is
		// logged rather than propagated.
		try {
			ProjectionFactory theProjectionFactory = (ProjectionFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.mivivan.de/projection/de"); //$NON-NLS-1$
			// A null result means no factory is registered for the namespace, so control falls
			// through to constructing one.
			if (theProjectionFactory != null) {
				return theProjectionFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached both when nothing is registered and after a logged failure. The new instance is
		// not put into the registry here, so repeated calls in that state each return a different
		// object.
		return new ProjectionFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public ProjectionFactoryImpl() {
		// Nothing is set up beyond EFactoryImpl's own construction; the package this factory
		// belongs to is not assigned here.
		super();
	}

	/**
	 * Any classifier ID not listed, including the two gaps, ends in IllegalArgumentException and
	 * never returns null.
	 */
	public EObject create(EClass eClass) {
		// classifier IDs of the projection package; 11 and 20 have no concrete class
		switch (eClass.getClassifierID()) {
			// Only the classifier ID is compared, not the package the EClass belongs to. Each
			// branch returns a new object with no container and no resource, and the caller must
			// place it in a containment feature or a resource.
			case ProjectionPackage.MODEL_PROJECTION: return createModelProjection();
			case ProjectionPackage.MODEL_CLASS: return createModelClass();
			case ProjectionPackage.MODEL_PROPERTY: return createModelProperty();
			case ProjectionPackage.MODEL_VALUE: return createModelValue();
			case ProjectionPackage.MODEL_ELEMENT: return createModelElement();
			case ProjectionPackage.CLASS_GROUP: return createClassGroup();
			case ProjectionPackage.PROPERTY_GROUP: return createPropertyGroup();
			case ProjectionPackage.VALUE_GROUP: return createValueGroup();
			case ProjectionPackage.FILTER: return createFilter();
			case ProjectionPackage.FILTER_GROUP: return createFilterGroup();
			case ProjectionPackage.USER_DEF_PROPERTY: return createUserDefProperty();
			case ProjectionPackage.PS_CLASS: return createPSClass();
			case ProjectionPackage.PS_CONTENT: return createPSContent();
			case ProjectionPackage.PS_ALL_CONTENTS: return createPSAllContents();
			case ProjectionPackage.PS_PARENT: return createPSParent();
			case ProjectionPackage.PS_ALL_PARENTS: return createPSAllParents();
			case ProjectionPackage.PS_RELATION: return createPSRelation();
			case ProjectionPackage.PS_ATTRIBUTE: return createPSAttribute();
			case ProjectionPackage.USER_DEF_PROPERTY_GROUP: return createUserDefPropertyGroup();
			case ProjectionPackage.USER_DEF_TERM: return createUserDefTerm();
			case ProjectionPackage.PT_PROPERTY: return createPTProperty();
			case ProjectionPackage.PT_VALUE: return createPTValue();
			case ProjectionPackage.PT_APPLICATION: return createPTApplication();
			case ProjectionPackage.USER_DEF_TERM_GROUP: return createUserDefTermGroup();
			case ProjectionPackage.MODEL_REFERENCE: return createModelReference();
			case ProjectionPackage.PACKAGE_GROUP: return createPackageGroup();
			case ProjectionPackage.MODEL_PACKAGE: return createModelPackage();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Parses a literal for one of the two enumeration data types, chosen only by classifier ID.
	 * Any other ID throws rather than returning null.
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		// 29: ModelCoverage, 30: FilterKind
		switch (eDataType.getClassifierID()) {
			case ProjectionPackage.MODEL_COVERAGE:
				return createModelCoverageFromString(eDataType, initialValue);
			case ProjectionPackage.FILTER_KIND:
				return createFilterKindFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Inverse of createFromString for the same two data types, with the same dispatch and the same
	 * exception for any other ID.
	 */
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// 29: ModelCoverage, 30: FilterKind
		switch (eDataType.getClassifierID()) {
			case ProjectionPackage.MODEL_COVERAGE:
				return convertModelCoverageToString(eDataType, instanceValue);
			case ProjectionPackage.FILTER_KIND:
				return convertFilterKindToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Each typed create method calls the implementation class's constructor directly. Some of
	 * those constructors are protected, such as PropertyGroupImpl's, so code outside this package
	 * and its subclasses has to create these objects through the factory.
	 */
	public ModelProjection createModelProjection() {
		ModelProjectionImpl modelProjection = new ModelProjectionImpl();
		return modelProjection;
	}

	public ModelClass createModelClass() {
		ModelClassImpl modelClass = new ModelClassImpl();
		return modelClass;
	}

	public ModelProperty createModelProperty() {
		ModelPropertyImpl modelProperty = new ModelPropertyImpl();
		return modelProperty;
	}

	public ModelValue createModelValue() {
		ModelValueImpl modelValue = new ModelValueImpl();
		return modelValue;
	}

	public ModelElement createModelElement() {
		ModelElementImpl modelElement = new ModelElementImpl();
		return modelElement;
	}

	public ClassGroup createClassGroup() {
		ClassGroupImpl classGroup = new ClassGroupImpl();
		return classGroup;
	}

	public PropertyGroup createPropertyGroup() {
		PropertyGroupImpl propertyGroup = new PropertyGroupImpl();
		return propertyGroup;
	}

	public ValueGroup createValueGroup() {
		ValueGroupImpl valueGroup = new ValueGroupImpl();
		return valueGroup;
	}

	public Filter createFilter() {
		FilterImpl filter = new FilterImpl();
		return filter;
	}

	public FilterGroup createFilterGroup() {
		FilterGroupImpl filterGroup = new FilterGroupImpl();
		return filterGroup;
	}

	public UserDefProperty createUserDefProperty() {
		UserDefPropertyImpl userDefProperty = new UserDefPropertyImpl();
		return userDefProperty;
	}

	public PSClass createPSClass() {
		PSClassImpl psClass = new PSClassImpl();
		return psClass;
	}

	public PSContent createPSContent() {
		PSContentImpl psContent = new PSContentImpl();
		return psContent;
	}

	public PSAllContents createPSAllContents() {
		PSAllContentsImpl psAllContents = new PSAllContentsImpl();
		return psAllContents;
	}

	public PSParent createPSParent() {
		PSParentImpl psParent = new PSParentImpl();
		return psParent;
	}

	public PSAllParents createPSAllParents() {
		PSAllParentsImpl psAllParents = new PSAllParentsImpl();
		return psAllParents;
	}

	public PSRelation createPSRelation() {
		PSRelationImpl psRelation = new PSRelationImpl();
		return psRelation;
	}

	public PSAttribute createPSAttribute() {
		PSAttributeImpl psAttribute = new PSAttributeImpl();
		return psAttribute;
	}

	public UserDefPropertyGroup createUserDefPropertyGroup() {
		UserDefPropertyGroupImpl userDefPropertyGroup = new UserDefPropertyGroupImpl();
		return userDefPropertyGroup;
	}

	public UserDefTerm createUserDefTerm() {
		UserDefTermImpl userDefTerm = new UserDefTermImpl();
		return userDefTerm;
	}

	public PTProperty createPTProperty() {
		PTPropertyImpl ptProperty = new PTPropertyImpl();
		return ptProperty;
	}

	public PTValue createPTValue() {
		PTValueImpl ptValue = new PTValueImpl();
		return ptValue;
	}

	public PTApplication createPTApplication() {
		PTApplicationImpl ptApplication = new PTApplicationImpl();
		return ptApplication;
	}

	public UserDefTermGroup createUserDefTermGroup() {
		UserDefTermGroupImpl userDefTermGroup = new UserDefTermGroupImpl();
		return userDefTermGroup;
	}

	public ModelReference createModelReference() {
		ModelReferenceImpl modelReference = new ModelReferenceImpl();
		return modelReference;
	}

	public PackageGroup createPackageGroup() {
		PackageGroupImpl packageGroup = new PackageGroupImpl();
		return packageGroup;
	}

	public ModelPackage createModelPackage() {
		ModelPackageImpl modelPackage = new ModelPackageImpl();
		return modelPackage;
	}

	/**
	 * ModelCoverage.get yields null for text it does not recognise, and that null becomes an
	 * IllegalArgumentException naming both the text and the data type. Callers therefore never
	 * receive null from this method.
	 */
	public ModelCoverage createModelCoverageFromString(EDataType eDataType, String initialValue) {
		ModelCoverage result = ModelCoverage.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertModelCoverageToString(EDataType eDataType, Object instanceValue) {
		// Null maps to null; any other value is rendered with its own toString.
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Same rule as the coverage parser: an unrecognised literal from FilterKind.get becomes an
	 * IllegalArgumentException instead of a null result.
	 */
	public FilterKind createFilterKindFromString(EDataType eDataType, String initialValue) {
		FilterKind result = FilterKind.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertFilterKindToString(EDataType eDataType, Object instanceValue) {
		// Mirrors the coverage conversion: null stays null, otherwise the value's toString text is
		// returned.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ProjectionPackage getProjectionPackage() {
		// Casts the package this factory is attached to. A package that is not a ProjectionPackage
		// makes the cast throw ClassCastException, and with no package attached the result is
		// null.
		return (ProjectionPackage)getEPackage();
	}

	@Deprecated
	public static ProjectionPackage getPackage() {
		// Reads the static package singleton rather than the package this factory instance is
		// attached to.
		return ProjectionPackage.eINSTANCE;
	}

} //ProjectionFactoryImpl
