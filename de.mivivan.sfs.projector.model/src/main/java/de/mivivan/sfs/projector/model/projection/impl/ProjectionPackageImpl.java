/*
 * Builds the Ecore metadata for the projection model: 29 metaclasses and two enums, with their
 * attributes, references, supertypes and enum literals, all under one namespace URI. The static
 * init method picks or creates the one instance and calls createPackageContents, then
 * initializePackageContents. createPackageContents makes every EClass and feature with numeric ids
 * in a fixed order. initializePackageContents names and types them, links opposite references and
 * marks containment. Each accessor reads a cached metaclass field or indexes that class's own
 * feature list by position, so those positions must stay in step with the creation order. The
 * finished package is frozen and put into the global EPackage registry.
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
import de.mivivan.sfs.projector.model.projection.PropertySegment;
import de.mivivan.sfs.projector.model.projection.PropertyTerm;
import de.mivivan.sfs.projector.model.projection.UserDefProperty;
import de.mivivan.sfs.projector.model.projection.UserDefPropertyGroup;
import de.mivivan.sfs.projector.model.projection.UserDefTerm;
import de.mivivan.sfs.projector.model.projection.UserDefTermGroup;
import de.mivivan.sfs.projector.model.projection.ValueGroup;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class ProjectionPackageImpl extends EPackageImpl implements
		ProjectionPackage {

	/**
	 * Root metaclass, created as classifier 0 with 16 local features (ids 0 to 15); null until
	 * createPackageContents runs.
	 */
	private EClass modelProjectionEClass = null;

	/**
	 * Classifier 1, eight features; its instances are held in a ClassGroup's many-valued
	 * ModelClasses containment list.
	 */
	private EClass modelClassEClass = null;

	/**
	 * Classifier 2, eleven features; Name is created first and Number second, which is why the
	 * accessors below use get(0) for Name and get(1) for Number.
	 */
	private EClass modelPropertyEClass = null;

	/**
	 * Classifier 3, ten features; it owns both its ModelElements list and its ModelReferences
	 * list.
	 */
	private EClass modelValueEClass = null;

	/**
	 * Classifier 4, three features; contained by a ModelValue and only referenced, with proxy
	 * resolution, from a ModelProperty.
	 */
	private EClass modelElementEClass = null;

	/**
	 * Classifier 5, seven features; can be contained by a ModelProjection or by a ModelPackage
	 * through their ClassGroup references.
	 */
	private EClass classGroupEClass = null;

	/**
	 * Classifier 6, eight features; can be contained by a ModelProjection, a ModelClass or a
	 * ModelPackage.
	 */
	private EClass propertyGroupEClass = null;

	/**
	 * Classifier 7, ten features; has containment slots in ModelProjection, ModelClass,
	 * ModelProperty, ModelPackage and PropertySegment.
	 */
	private EClass valueGroupEClass = null;

	/**
	 * Classifier 8, eight features, all attributes except the back reference to its group at
	 * position 5.
	 */
	private EClass filterEClass = null;

	/**
	 * Classifier 9, three features; owns its Filters as a many-valued containment list.
	 */
	private EClass filterGroupEClass = null;

	/**
	 * Classifier 10, eight features; owns an ordered list of PropertySegments and contains a
	 * ModelProjection of its own.
	 */
	private EClass userDefPropertyEClass = null;

	/**
	 * Classifier 11, five features, declared abstract; its five direct subclasses and the two that
	 * inherit through PSContent and PSParent are the concrete segment types.
	 */
	private EClass propertySegmentEClass = null;

	/**
	 * Classifier 12, a PropertySegment subtype adding a ClassName string as feature id 5.
	 */
	private EClass psClassEClass = null;

	/**
	 * Classifier 13, a PropertySegment subtype adding OptTypeName as feature id 5; PSAllContents
	 * inherits from it.
	 */
	private EClass psContentEClass = null;

	/**
	 * Classifier 14; declares no features of its own and inherits all six from PSContent and
	 * PropertySegment.
	 */
	private EClass psAllContentsEClass = null;

	/**
	 * Classifier 15, a PropertySegment subtype with its own OptTypeName attribute, a separate
	 * feature object from the PSContent one; PSAllParents inherits from it.
	 */
	private EClass psParentEClass = null;

	/**
	 * Classifier 16; no local features, six inherited through PSParent.
	 */
	private EClass psAllParentsEClass = null;

	/**
	 * Classifier 17, a PropertySegment subtype adding RelationName as feature id 5.
	 */
	private EClass psRelationEClass = null;

	/**
	 * Classifier 18, a PropertySegment subtype adding AttributeName as feature id 5.
	 */
	private EClass psAttributeEClass = null;

	/**
	 * Classifier 19, five features; owns UserDefProperties and keeps a one-way, proxy-resolving
	 * ModelPackage reference.
	 */
	private EClass userDefPropertyGroupEClass = null;

	/**
	 * Classifier 20, three features; abstract base of PTProperty, PTValue and PTApplication.
	 */
	private EClass propertyTermEClass = null;

	/**
	 * Classifier 21, nine features; owns its PropertyTerms and contains a ModelProjection of its
	 * own.
	 */
	private EClass userDefTermEClass = null;

	/**
	 * Classifier 22, a PropertyTerm subtype adding PropertyName as feature id 3.
	 */
	private EClass ptPropertyEClass = null;

	/**
	 * Classifier 23, a PropertyTerm subtype adding a Value string as feature id 3.
	 */
	private EClass ptValueEClass = null;

	/**
	 * Classifier 24, a PropertyTerm subtype adding Operator (id 3) and a PropertyTerms containment
	 * list (id 4), so terms can nest into trees.
	 */
	private EClass ptApplicationEClass = null;

	/**
	 * Classifier 25, five features; owns UserDefTerms and, like UserDefPropertyGroup, points one
	 * way to a ModelPackage.
	 */
	private EClass userDefTermGroupEClass = null;

	/**
	 * Classifier 26, two features: a ReferenceBack object and the container link to its
	 * ModelValue.
	 */
	private EClass modelReferenceEClass = null;

	/**
	 * Classifier 27, six features; owns the ModelPackages list.
	 */
	private EClass packageGroupEClass = null;

	/**
	 * Classifier 28, eleven features; contains its own class, property, value, user-defined
	 * property and user-defined term groups.
	 */
	private EClass modelPackageEClass = null;

	/**
	 * Enum created as classifier 29; its five literals are added in initializePackageContents.
	 */
	private EEnum modelCoverageEEnum = null;

	/**
	 * Enum created as classifier 30; it gets eight literals.
	 */
	private EEnum filterKindEEnum = null;

	/**
	 * Private, so init is the only way to get an instance; it hands the namespace URI and the
	 * factory singleton to EPackageImpl.
	 */
	private ProjectionPackageImpl() {
		super("http://www.mivivan.de/projection/de", ProjectionFactory.eINSTANCE);
	}

	/**
	 * Class-wide flag: once set, every later call to init returns the registered package instead
	 * of building another one.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the single projection package and builds it on first use. It reuses an instance
	 * already registered under the URI if that instance is of this class, otherwise it constructs
	 * one. It then creates the contents, initializes them, freezes the package and registers it.
	 * Later calls look the package up through getEPackage, which also resolves a registry
	 * descriptor.
	 */
	public static ProjectionPackage init() {
		if (isInited)
			return (ProjectionPackage) EPackage.Registry.INSTANCE
					.getEPackage("http://www.mivivan.de/projection/de");

		// Unlike getEPackage, get returns the raw registry value, which may be a descriptor or
		// some other object; the instanceof test below accepts only a built ProjectionPackageImpl.
		Object registeredProjectionPackage = EPackage.Registry.INSTANCE
				.get("http://www.mivivan.de/projection/de");
		ProjectionPackageImpl theProjectionPackage = registeredProjectionPackage instanceof ProjectionPackageImpl ? (ProjectionPackageImpl) registeredProjectionPackage
				: new ProjectionPackageImpl();

		// Set before building, so a call to init that arrives while the contents are being built
		// takes the early return rather than starting a second build; such a call sees only what
		// the registry holds at that moment.
		isInited = true;

		// Creation must come first: initializePackageContents dereferences the class fields and
		// feature lists filled here and would hit null without them.
		theProjectionPackage.createPackageContents();

		theProjectionPackage.initializePackageContents();

		// Freezing marks the completed metadata as finished before it is published through the
		// registry.
		theProjectionPackage.freeze();

		// Registration comes last, so the URI maps to a fully built package; this replaces
		// whatever value was stored under the key before.
		EPackage.Registry.INSTANCE.put("http://www.mivivan.de/projection/de",
				theProjectionPackage);
		return theProjectionPackage;
	}

	/**
	 * Returns the cached metaclass; init always runs creation before handing out the package, so
	 * this is non-null for callers that go through init.
	 */
	@Override
	public EClass getModelProjection() {
		return modelProjectionEClass;
	}

	@Override
	public EReference getModelProjection_ClassGroup() {
		// Position 0 in this class's own feature list, matching the first createEReference call
		// for it; if creation order changed so that an attribute landed here, the cast would throw
		// ClassCastException.
		return (EReference) modelProjectionEClass.getEStructuralFeatures().get(
				0);
	}

	@Override
	public EReference getModelProjection_PropertyGroup() {
		// Containment of the single PropertyGroup, paired with PropertyGroup's ModelProjection
		// reference as its opposite.
		return (EReference) modelProjectionEClass.getEStructuralFeatures().get(
				1);
	}

	@Override
	public EReference getModelProjection_ValueGroup() {
		return (EReference) modelProjectionEClass.getEStructuralFeatures().get(
				2);
	}

	@Override
	public EReference getModelProjection_ModelProperty() {
		// Non-containment link to a ModelProperty; the opposite, ModelProperty.ModelProjection, is
		// the owning side, so a ModelProjection can sit inside a property.
		return (EReference) modelProjectionEClass.getEStructuralFeatures().get(
				3);
	}

	@Override
	public EAttribute getModelProjection_Name() {
		// A single-valued string attribute at position 4, between references 3 and 5, because
		// attributes and references are interleaved in creation order.
		return (EAttribute) modelProjectionEClass.getEStructuralFeatures().get(
				4);
	}

	@Override
	public EReference getModelProjection_FilterGroup() {
		return (EReference) modelProjectionEClass.getEStructuralFeatures().get(
				5);
	}

	@Override
	public EAttribute getModelProjection_Coverage() {
		// Typed by the ModelCoverage enum and declared transient, so the value is not written when
		// the model is saved.
		return (EAttribute) modelProjectionEClass.getEStructuralFeatures().get(
				6);
	}

	@Override
	public EReference getModelProjection_UserDefPropertyGroup() {
		return (EReference) modelProjectionEClass.getEStructuralFeatures().get(
				7);
	}

	@Override
	public EReference getModelProjection_UserDefTermGroup() {
		return (EReference) modelProjectionEClass.getEStructuralFeatures().get(
				8);
	}

	@Override
	public EReference getModelProjection_PackageGroup() {
		return (EReference) modelProjectionEClass.getEStructuralFeatures().get(
				9);
	}

	@Override
	public EAttribute getModelProjection_Elements() {
		// Elements and the Contents attribute after it are transient EJavaObject slots: they hold
		// arbitrary Java objects and are not serialized.
		return (EAttribute) modelProjectionEClass.getEStructuralFeatures().get(
				10);
	}

	@Override
	public EAttribute getModelProjection_Contents() {
		return (EAttribute) modelProjectionEClass.getEStructuralFeatures().get(
				11);
	}

	@Override
	public EReference getModelProjection_UserDefProperty() {
		return (EReference) modelProjectionEClass.getEStructuralFeatures().get(
				12);
	}

	@Override
	public EReference getModelProjection_UserDefTerm() {
		return (EReference) modelProjectionEClass.getEStructuralFeatures().get(
				13);
	}

	@Override
	public EReference getModelProjection_PropertySegment() {
		return (EReference) modelProjectionEClass.getEStructuralFeatures().get(
				14);
	}

	@Override
	public EReference getModelProjection_CovReference() {
		// Last feature, id 15: a transient, proxy-resolving reference to another ModelProjection,
		// with no opposite.
		return (EReference) modelProjectionEClass.getEStructuralFeatures().get(
				15);
	}

	@Override
	public EClass getModelClass() {
		return modelClassEClass;
	}

	@Override
	public EReference getModelClass_ContainingClassGroup() {
		// Container side of ClassGroup.ModelClasses; a ModelClass sits in at most one class group,
		// and EMF keeps both ends in step.
		return (EReference) modelClassEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getModelClass_ValueGroup() {
		return (EReference) modelClassEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getModelClass_Name() {
		// Name and Number (next) are positions 2 and 3, after the two references.
		return (EAttribute) modelClassEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getModelClass_Number() {
		return (EAttribute) modelClassEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getModelClass_PropertyGroup() {
		return (EReference) modelClassEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getModelClass_Coverage() {
		// Coverage is transient here as on the other model-level classes.
		return (EAttribute) modelClassEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getModelClass_Contents() {
		return (EAttribute) modelClassEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getModelClass_CovReference() {
		return (EReference) modelClassEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EClass getModelProperty() {
		return modelPropertyEClass;
	}

	@Override
	public EAttribute getModelProperty_Number() {
		// Index 1 here and index 0 for Name below follow creation order, where Name came first;
		// the accessors in this file are listed in a different order from the features.
		return (EAttribute) modelPropertyEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getModelProperty_Name() {
		return (EAttribute) modelPropertyEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getModelProperty_ContainingPropertyGroup() {
		// Container side of PropertyGroup.ModelProperties.
		return (EReference) modelPropertyEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getModelProperty_ValueGroup() {
		return (EReference) modelPropertyEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getModelProperty_ModelProjection() {
		// Owning side: a ModelProperty may contain one ModelProjection, whose ModelProperty
		// reference points back to it.
		return (EReference) modelPropertyEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getModelProperty_Coverage() {
		return (EAttribute) modelPropertyEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getModelProperty_UserDefProperty() {
		// Non-containment, proxy-resolving; the opposite UserDefProperty.ModelProperties is
		// many-valued, so this is the single end of a one-to-many pair.
		return (EReference) modelPropertyEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getModelProperty_UserDefTerm() {
		return (EReference) modelPropertyEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getModelProperty_ModelElements() {
		// Many-valued, non-containment list; the elements are owned by ModelValues, and each
		// element's ModelProperty reference is the single opposite end.
		return (EReference) modelPropertyEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getModelProperty_Contents() {
		return (EAttribute) modelPropertyEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EReference getModelProperty_CovReference() {
		return (EReference) modelPropertyEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EClass getModelValue() {
		return modelValueEClass;
	}

	@Override
	public EAttribute getModelValue_Name() {
		return (EAttribute) modelValueEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getModelValue_Number() {
		return (EAttribute) modelValueEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getModelValue_ModelElements() {
		// Containment list: each ModelElement added here becomes owned by this value, and its
		// ModelValue reference is set to it.
		return (EReference) modelValueEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getModelValue_ContainingValueGroup() {
		// Container side of ValueGroup.ModelValues.
		return (EReference) modelValueEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getModelValue_Coverage() {
		return (EAttribute) modelValueEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getModelValue_UserDefProperty() {
		return (EReference) modelValueEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getModelValue_UserDefTerm() {
		return (EReference) modelValueEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getModelValue_ModelReferences() {
		// Containment list of ModelReference objects, each pointing back through its ModelValue
		// reference.
		return (EReference) modelValueEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getModelValue_Contents() {
		return (EAttribute) modelValueEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EReference getModelValue_CovReference() {
		return (EReference) modelValueEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EClass getModelElement() {
		return modelElementEClass;
	}

	@Override
	public EAttribute getModelElement_Reference() {
		// Reference is a non-transient EJavaObject attribute, unlike the Contents attributes
		// elsewhere, so the transient flag does not exclude it from serialization.
		return (EAttribute) modelElementEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getModelElement_ModelValue() {
		return (EReference) modelElementEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getModelElement_ModelProperty() {
		// A ModelElement is contained by one ModelValue (position 1) and only referenced from one
		// ModelProperty (position 2).
		return (EReference) modelElementEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getClassGroup() {
		return classGroupEClass;
	}

	@Override
	public EAttribute getClassGroup_Name() {
		return (EAttribute) classGroupEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getClassGroup_ModelProjection() {
		return (EReference) classGroupEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getClassGroup_ModelClasses() {
		// Many-valued containment list of ModelClasses, with upper bound -1.
		return (EReference) classGroupEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getClassGroup_Coverage() {
		return (EAttribute) classGroupEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getClassGroup_ModelPackage() {
		// Container side of ModelPackage.ClassGroup; with ModelProjection this gives the group two
		// possible containers, and EMF allows only one at a time.
		return (EReference) classGroupEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getClassGroup_Contents() {
		return (EAttribute) classGroupEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getClassGroup_CovReference() {
		return (EReference) classGroupEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getPropertyGroup() {
		return propertyGroupEClass;
	}

	@Override
	public EAttribute getPropertyGroup_Name() {
		return (EAttribute) propertyGroupEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getPropertyGroup_ModelProjection() {
		return (EReference) propertyGroupEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getPropertyGroup_ModelProperties() {
		return (EReference) propertyGroupEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getPropertyGroup_ModelClass() {
		// Container side of ModelClass.PropertyGroup.
		return (EReference) propertyGroupEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getPropertyGroup_Coverage() {
		return (EAttribute) propertyGroupEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getPropertyGroup_ModelPackage() {
		return (EReference) propertyGroupEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getPropertyGroup_Contents() {
		return (EAttribute) propertyGroupEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getPropertyGroup_CovReference() {
		return (EReference) propertyGroupEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EClass getValueGroup() {
		return valueGroupEClass;
	}

	@Override
	public EAttribute getValueGroup_Name() {
		return (EAttribute) valueGroupEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getValueGroup_ModelProjection() {
		return (EReference) valueGroupEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getValueGroup_ModelValues() {
		return (EReference) valueGroupEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getValueGroup_ModelProperty() {
		// Container side of ModelProperty.ValueGroup. Positions 1, 3, 4, 6 and 8 are all
		// container-side references, so at most one of them is non-null at a time, since an object
		// has one container.
		return (EReference) valueGroupEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getValueGroup_ModelClass() {
		return (EReference) valueGroupEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getValueGroup_Coverage() {
		return (EAttribute) valueGroupEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getValueGroup_ModelPackage() {
		return (EReference) valueGroupEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getValueGroup_Contents() {
		return (EAttribute) valueGroupEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getValueGroup_PropertySegment() {
		// Container side of PropertySegment.ValueGroup.
		return (EReference) valueGroupEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EReference getValueGroup_CovReference() {
		return (EReference) valueGroupEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EClass getFilter() {
		return filterEClass;
	}

	@Override
	public EAttribute getFilter_Name() {
		return (EAttribute) filterEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getFilter_ClassPattern() {
		// ClassPattern, PropertyPattern and ValuePattern (positions 1 to 3) and PackagePattern
		// (position 6) are plain strings with no default.
		return (EAttribute) filterEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getFilter_PropertyPattern() {
		return (EAttribute) filterEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getFilter_ValuePattern() {
		return (EAttribute) filterEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getFilter_Comment() {
		return (EAttribute) filterEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getFilter_FilterGrooup() {
		// Container side of FilterGroup.Filters.
		return (EReference) filterEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getFilter_PackagePattern() {
		return (EAttribute) filterEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getFilter_FilterKind() {
		// Typed by the FilterKind enum and, unlike most coverage attributes, not transient.
		return (EAttribute) filterEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EClass getFilterGroup() {
		return filterGroupEClass;
	}

	@Override
	public EReference getFilterGroup_ModelProjection() {
		// Container side of ModelProjection.FilterGroup; this group's references come first, so
		// Name is last at position 2.
		return (EReference) filterGroupEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getFilterGroup_Filters() {
		return (EReference) filterGroupEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getFilterGroup_Name() {
		return (EAttribute) filterGroupEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getUserDefProperty() {
		return userDefPropertyEClass;
	}

	@Override
	public EAttribute getUserDefProperty_Definition() {
		return (EAttribute) userDefPropertyEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EReference getUserDefProperty_PropertySegments() {
		// Ordered containment list of PropertySegments, each of which has this property as its
		// container.
		return (EReference) userDefPropertyEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EAttribute getUserDefProperty_Name() {
		return (EAttribute) userDefPropertyEClass.getEStructuralFeatures()
				.get(2);
	}

	@Override
	public EReference getUserDefProperty_UserDefPropertyGroup() {
		return (EReference) userDefPropertyEClass.getEStructuralFeatures()
				.get(3);
	}

	@Override
	public EReference getUserDefProperty_ModelProperties() {
		// Many-valued, proxy-resolving, non-containment list; the opposite is
		// ModelProperty.UserDefProperty.
		return (EReference) userDefPropertyEClass.getEStructuralFeatures()
				.get(4);
	}

	@Override
	public EReference getUserDefProperty_ModelValues() {
		return (EReference) userDefPropertyEClass.getEStructuralFeatures()
				.get(5);
	}

	@Override
	public EAttribute getUserDefProperty_Contents() {
		return (EAttribute) userDefPropertyEClass.getEStructuralFeatures()
				.get(6);
	}

	@Override
	public EReference getUserDefProperty_ModelProjection() {
		// Owning side: the user-defined property contains one ModelProjection, whose
		// UserDefProperty reference is the non-containment opposite.
		return (EReference) userDefPropertyEClass.getEStructuralFeatures()
				.get(7);
	}

	@Override
	public EClass getPropertySegment() {
		return propertySegmentEClass;
	}

	@Override
	public EReference getPropertySegment_UserDefProperty() {
		// Container side of UserDefProperty.PropertySegments. This feature and positions 1 to 4
		// are inherited by all seven segment subclasses.
		return (EReference) propertySegmentEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EAttribute getPropertySegment_Number() {
		return (EAttribute) propertySegmentEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EAttribute getPropertySegment_Contents() {
		return (EAttribute) propertySegmentEClass.getEStructuralFeatures()
				.get(2);
	}

	@Override
	public EReference getPropertySegment_ModelProjection() {
		return (EReference) propertySegmentEClass.getEStructuralFeatures()
				.get(3);
	}

	@Override
	public EReference getPropertySegment_ValueGroup() {
		// Containment of a ValueGroup; at id 4 it is the highest inherited id, which is why each
		// subclass's own features start at 5.
		return (EReference) propertySegmentEClass.getEStructuralFeatures()
				.get(4);
	}

	@Override
	public EClass getPSClass() {
		return psClassEClass;
	}

	@Override
	public EAttribute getPSClass_ClassName() {
		// The subclass's own list holds only ClassName, so get(0) is correct even though the
		// feature id is 5.
		return (EAttribute) psClassEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getPSContent() {
		return psContentEClass;
	}

	@Override
	public EAttribute getPSContent_OptTypeName() {
		return (EAttribute) psContentEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getPSAllContents() {
		// There is no accessor for a local feature, because this class adds none.
		return psAllContentsEClass;
	}

	@Override
	public EClass getPSParent() {
		return psParentEClass;
	}

	@Override
	public EAttribute getPSParent_OptTypeName() {
		// PSParent's own OptTypeName, a separate feature object from PSContent's attribute of the
		// same name.
		return (EAttribute) psParentEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getPSAllParents() {
		return psAllParentsEClass;
	}

	@Override
	public EClass getPSRelation() {
		return psRelationEClass;
	}

	@Override
	public EAttribute getPSRelation_RelationName() {
		return (EAttribute) psRelationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getPSAttribute() {
		return psAttributeEClass;
	}

	@Override
	public EAttribute getPSAttribute_AttributeName() {
		return (EAttribute) psAttributeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getUserDefPropertyGroup() {
		return userDefPropertyGroupEClass;
	}

	@Override
	public EReference getUserDefPropertyGroup_ModelProjection() {
		// Container side of ModelProjection.UserDefPropertyGroup, created first here, while Name
		// is at position 2.
		return (EReference) userDefPropertyGroupEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EReference getUserDefPropertyGroup_UserDefProperties() {
		return (EReference) userDefPropertyGroupEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EAttribute getUserDefPropertyGroup_Name() {
		return (EAttribute) userDefPropertyGroupEClass.getEStructuralFeatures()
				.get(2);
	}

	@Override
	public EAttribute getUserDefPropertyGroup_Contents() {
		return (EAttribute) userDefPropertyGroupEClass.getEStructuralFeatures()
				.get(3);
	}

	@Override
	public EReference getUserDefPropertyGroup_ModelPackage() {
		// One-way reference with no opposite. ModelPackage.UserDefPropertyGroup, also one-way, is
		// what contains the group, so setting one side does not update the other.
		return (EReference) userDefPropertyGroupEClass.getEStructuralFeatures()
				.get(4);
	}

	@Override
	public EClass getPropertyTerm() {
		return propertyTermEClass;
	}

	@Override
	public EReference getPropertyTerm_UserDefTerm() {
		// Container side of UserDefTerm.PropertyTerms.
		return (EReference) propertyTermEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getPropertyTerm_PTApplication() {
		// Container side of PTApplication.PropertyTerms; with the reference above, at most one of
		// the two is non-null, because a term has one container.
		return (EReference) propertyTermEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getPropertyTerm_Number() {
		return (EAttribute) propertyTermEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getUserDefTerm() {
		return userDefTermEClass;
	}

	@Override
	public EAttribute getUserDefTerm_Name() {
		return (EAttribute) userDefTermEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getUserDefTerm_Definition() {
		return (EAttribute) userDefTermEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getUserDefTerm_ClassName() {
		// ClassName is a string attribute at position 2, stored as text rather than as a reference
		// to a ModelClass.
		return (EAttribute) userDefTermEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getUserDefTerm_UserDefTermGroup() {
		return (EReference) userDefTermEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getUserDefTerm_PropertyTerms() {
		return (EReference) userDefTermEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getUserDefTerm_ModelValues() {
		// Many-valued, proxy-resolving lists (this one and ModelProperties next) whose
		// single-valued opposites live on ModelValue and ModelProperty.
		return (EReference) userDefTermEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getUserDefTerm_ModelProperties() {
		return (EReference) userDefTermEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getUserDefTerm_Contents() {
		return (EAttribute) userDefTermEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getUserDefTerm_ModelProjection() {
		// Owning side for a ModelProjection, as on UserDefProperty.
		return (EReference) userDefTermEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EClass getPTProperty() {
		return ptPropertyEClass;
	}

	@Override
	public EAttribute getPTProperty_PropertyName() {
		// Local position 0, feature id 3, after the three PropertyTerm features.
		return (EAttribute) ptPropertyEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getPTValue() {
		return ptValueEClass;
	}

	@Override
	public EAttribute getPTValue_Value() {
		return (EAttribute) ptValueEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getPTApplication() {
		return ptApplicationEClass;
	}

	@Override
	public EAttribute getPTApplication_Operator() {
		return (EAttribute) ptApplicationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getPTApplication_PropertyTerms() {
		// Containment list of child terms, each of which sees this application as its
		// PTApplication container.
		return (EReference) ptApplicationEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getUserDefTermGroup() {
		return userDefTermGroupEClass;
	}

	@Override
	public EAttribute getUserDefTermGroup_Name() {
		return (EAttribute) userDefTermGroupEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EReference getUserDefTermGroup_ModelProjection() {
		return (EReference) userDefTermGroupEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EReference getUserDefTermGroup_UserDefTerms() {
		return (EReference) userDefTermGroupEClass.getEStructuralFeatures()
				.get(2);
	}

	@Override
	public EAttribute getUserDefTermGroup_Contents() {
		return (EAttribute) userDefTermGroupEClass.getEStructuralFeatures()
				.get(3);
	}

	@Override
	public EReference getUserDefTermGroup_ModelPackage() {
		// One-way, proxy-resolving, like UserDefPropertyGroup.ModelPackage;
		// ModelPackage.UserDefTermGroup is declared separately with no opposite.
		return (EReference) userDefTermGroupEClass.getEStructuralFeatures()
				.get(4);
	}

	@Override
	public EClass getModelReference() {
		return modelReferenceEClass;
	}

	@Override
	public EAttribute getModelReference_ReferenceBack() {
		// Non-transient EJavaObject attribute at position 0.
		return (EAttribute) modelReferenceEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EReference getModelReference_ModelValue() {
		return (EReference) modelReferenceEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EClass getPackageGroup() {
		return packageGroupEClass;
	}

	@Override
	public EAttribute getPackageGroup_Name() {
		return (EAttribute) packageGroupEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPackageGroup_Coverage() {
		// Coverage is at position 1 here and is declared non-transient, unlike the Coverage of
		// ModelProjection and of the class, property and value levels.
		return (EAttribute) packageGroupEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getPackageGroup_ModelProjection() {
		return (EReference) packageGroupEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getPackageGroup_ModelPackages() {
		// Containment list of ModelPackages.
		return (EReference) packageGroupEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getPackageGroup_Contents() {
		return (EAttribute) packageGroupEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getPackageGroup_CovReference() {
		return (EReference) packageGroupEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getModelPackage() {
		return modelPackageEClass;
	}

	@Override
	public EAttribute getModelPackage_Name() {
		return (EAttribute) modelPackageEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getModelPackage_Number() {
		return (EAttribute) modelPackageEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getModelPackage_Coverage() {
		// Non-transient, like PackageGroup.Coverage.
		return (EAttribute) modelPackageEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getModelPackage_PackageGroup() {
		// Container side of PackageGroup.ModelPackages.
		return (EReference) modelPackageEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getModelPackage_ClassGroup() {
		return (EReference) modelPackageEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getModelPackage_PropertyGroup() {
		return (EReference) modelPackageEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getModelPackage_ValueGroup() {
		return (EReference) modelPackageEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getModelPackage_Contents() {
		return (EAttribute) modelPackageEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getModelPackage_UserDefPropertyGroup() {
		// Containment with no opposite; the contained group's ModelPackage reference is a separate
		// one-way link.
		return (EReference) modelPackageEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EReference getModelPackage_UserDefTermGroup() {
		return (EReference) modelPackageEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EReference getModelPackage_CovReference() {
		// Position 10, the last of the eleven features.
		return (EReference) modelPackageEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EEnum getModelCoverage() {
		return modelCoverageEEnum;
	}

	@Override
	public EEnum getFilterKind() {
		return filterKindEEnum;
	}

	@Override
	public ProjectionFactory getProjectionFactory() {
		// Casts the factory instance held by EPackageImpl, which is the factory passed to the
		// superclass constructor.
		return (ProjectionFactory) getEFactoryInstance();
	}

	/**
	 * Guard so the metaclasses are created once; a second run would add duplicate classifiers and
	 * features.
	 */
	private boolean isCreated = false;

	/**
	 * Creates every classifier and feature with its id only; name, type, bounds and flags are set
	 * later by initializePackageContents. The order of these calls is the contract for the get(n)
	 * accessors above: the first create call for a class becomes get(0), the second get(1), and so
	 * on.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Classifier ids run from 0 to 28 for classes and 29, 30 for the enums, in the order these
		// calls appear.
		modelProjectionEClass = createEClass(0);
		createEReference(modelProjectionEClass, 0);
		createEReference(modelProjectionEClass, 1);
		createEReference(modelProjectionEClass, 2);
		createEReference(modelProjectionEClass, 3);
		// Attributes and references are interleaved; creating an attribute at id 4 is what lets
		// getModelProjection_Name cast to EAttribute.
		createEAttribute(modelProjectionEClass, 4);
		createEReference(modelProjectionEClass, 5);
		createEAttribute(modelProjectionEClass, 6);
		createEReference(modelProjectionEClass, 7);
		createEReference(modelProjectionEClass, 8);
		createEReference(modelProjectionEClass, 9);
		createEAttribute(modelProjectionEClass, 10);
		createEAttribute(modelProjectionEClass, 11);
		createEReference(modelProjectionEClass, 12);
		createEReference(modelProjectionEClass, 13);
		createEReference(modelProjectionEClass, 14);
		createEReference(modelProjectionEClass, 15);

		modelClassEClass = createEClass(1);
		createEReference(modelClassEClass, 0);
		createEReference(modelClassEClass, 1);
		createEAttribute(modelClassEClass, 2);
		createEAttribute(modelClassEClass, 3);
		createEReference(modelClassEClass, 4);
		createEAttribute(modelClassEClass, 5);
		createEAttribute(modelClassEClass, 6);
		createEReference(modelClassEClass, 7);

		modelPropertyEClass = createEClass(2);
		// For ModelProperty, Name is feature 0 and Number feature 1, both before any reference.
		createEAttribute(modelPropertyEClass, 0);
		createEAttribute(modelPropertyEClass, 1);
		createEReference(modelPropertyEClass, 2);
		createEReference(modelPropertyEClass, 3);
		createEReference(modelPropertyEClass, 4);
		createEAttribute(modelPropertyEClass, 5);
		createEReference(modelPropertyEClass, 6);
		createEReference(modelPropertyEClass, 7);
		createEReference(modelPropertyEClass, 8);
		createEAttribute(modelPropertyEClass, 9);
		createEReference(modelPropertyEClass, 10);

		modelValueEClass = createEClass(3);
		createEAttribute(modelValueEClass, 0);
		createEAttribute(modelValueEClass, 1);
		createEReference(modelValueEClass, 2);
		createEReference(modelValueEClass, 3);
		createEAttribute(modelValueEClass, 4);
		createEReference(modelValueEClass, 5);
		createEReference(modelValueEClass, 6);
		createEReference(modelValueEClass, 7);
		createEAttribute(modelValueEClass, 8);
		createEReference(modelValueEClass, 9);

		modelElementEClass = createEClass(4);
		createEAttribute(modelElementEClass, 0);
		createEReference(modelElementEClass, 1);
		createEReference(modelElementEClass, 2);

		classGroupEClass = createEClass(5);
		createEAttribute(classGroupEClass, 0);
		createEReference(classGroupEClass, 1);
		createEReference(classGroupEClass, 2);
		createEAttribute(classGroupEClass, 3);
		createEReference(classGroupEClass, 4);
		createEAttribute(classGroupEClass, 5);
		createEReference(classGroupEClass, 6);

		propertyGroupEClass = createEClass(6);
		createEAttribute(propertyGroupEClass, 0);
		createEReference(propertyGroupEClass, 1);
		createEReference(propertyGroupEClass, 2);
		createEReference(propertyGroupEClass, 3);
		createEAttribute(propertyGroupEClass, 4);
		createEReference(propertyGroupEClass, 5);
		createEAttribute(propertyGroupEClass, 6);
		createEReference(propertyGroupEClass, 7);

		valueGroupEClass = createEClass(7);
		createEAttribute(valueGroupEClass, 0);
		createEReference(valueGroupEClass, 1);
		createEReference(valueGroupEClass, 2);
		createEReference(valueGroupEClass, 3);
		createEReference(valueGroupEClass, 4);
		createEAttribute(valueGroupEClass, 5);
		createEReference(valueGroupEClass, 6);
		createEAttribute(valueGroupEClass, 7);
		createEReference(valueGroupEClass, 8);
		createEReference(valueGroupEClass, 9);

		filterEClass = createEClass(8);
		createEAttribute(filterEClass, 0);
		createEAttribute(filterEClass, 1);
		createEAttribute(filterEClass, 2);
		createEAttribute(filterEClass, 3);
		createEAttribute(filterEClass, 4);
		createEReference(filterEClass, 5);
		createEAttribute(filterEClass, 6);
		createEAttribute(filterEClass, 7);

		filterGroupEClass = createEClass(9);
		createEReference(filterGroupEClass, 0);
		createEReference(filterGroupEClass, 1);
		createEAttribute(filterGroupEClass, 2);

		userDefPropertyEClass = createEClass(10);
		createEAttribute(userDefPropertyEClass, 0);
		createEReference(userDefPropertyEClass, 1);
		createEAttribute(userDefPropertyEClass, 2);
		createEReference(userDefPropertyEClass, 3);
		createEReference(userDefPropertyEClass, 4);
		createEReference(userDefPropertyEClass, 5);
		createEAttribute(userDefPropertyEClass, 6);
		createEReference(userDefPropertyEClass, 7);

		propertySegmentEClass = createEClass(11);
		createEReference(propertySegmentEClass, 0);
		createEAttribute(propertySegmentEClass, 1);
		createEAttribute(propertySegmentEClass, 2);
		createEReference(propertySegmentEClass, 3);
		createEReference(propertySegmentEClass, 4);

		// Subclass feature ids continue after the inherited PropertySegment features
		psClassEClass = createEClass(12);
		// Worked case: PropertySegment has five features with ids 0 to 4, so ClassName takes id 5
		// while being get(0) locally.
		createEAttribute(psClassEClass, 5);

		psContentEClass = createEClass(13);
		createEAttribute(psContentEClass, 5);

		// No features are created here; PSAllContents gets its six features (ids 0 to 5) only
		// through PSContent, once the supertype is linked in initializePackageContents.
		psAllContentsEClass = createEClass(14);

		psParentEClass = createEClass(15);
		createEAttribute(psParentEClass, 5);

		// Likewise empty; its features come through PSParent.
		psAllParentsEClass = createEClass(16);

		psRelationEClass = createEClass(17);
		createEAttribute(psRelationEClass, 5);

		psAttributeEClass = createEClass(18);
		createEAttribute(psAttributeEClass, 5);

		userDefPropertyGroupEClass = createEClass(19);
		createEReference(userDefPropertyGroupEClass, 0);
		createEReference(userDefPropertyGroupEClass, 1);
		createEAttribute(userDefPropertyGroupEClass, 2);
		createEAttribute(userDefPropertyGroupEClass, 3);
		createEReference(userDefPropertyGroupEClass, 4);

		propertyTermEClass = createEClass(20);
		createEReference(propertyTermEClass, 0);
		createEReference(propertyTermEClass, 1);
		createEAttribute(propertyTermEClass, 2);

		userDefTermEClass = createEClass(21);
		createEAttribute(userDefTermEClass, 0);
		createEAttribute(userDefTermEClass, 1);
		createEAttribute(userDefTermEClass, 2);
		createEReference(userDefTermEClass, 3);
		createEReference(userDefTermEClass, 4);
		createEReference(userDefTermEClass, 5);
		createEReference(userDefTermEClass, 6);
		createEAttribute(userDefTermEClass, 7);
		createEReference(userDefTermEClass, 8);

		// Subclass feature ids continue after the inherited PropertyTerm features
		ptPropertyEClass = createEClass(22);
		// PropertyTerm has three features with ids 0 to 2, so each term subclass starts its own
		// features at id 3.
		createEAttribute(ptPropertyEClass, 3);

		ptValueEClass = createEClass(23);
		createEAttribute(ptValueEClass, 3);

		ptApplicationEClass = createEClass(24);
		createEAttribute(ptApplicationEClass, 3);
		// Id 4 is PTApplication's second local feature, the PropertyTerms list.
		createEReference(ptApplicationEClass, 4);

		userDefTermGroupEClass = createEClass(25);
		createEAttribute(userDefTermGroupEClass, 0);
		createEReference(userDefTermGroupEClass, 1);
		createEReference(userDefTermGroupEClass, 2);
		createEAttribute(userDefTermGroupEClass, 3);
		createEReference(userDefTermGroupEClass, 4);

		modelReferenceEClass = createEClass(26);
		createEAttribute(modelReferenceEClass, 0);
		createEReference(modelReferenceEClass, 1);

		packageGroupEClass = createEClass(27);
		createEAttribute(packageGroupEClass, 0);
		createEAttribute(packageGroupEClass, 1);
		createEReference(packageGroupEClass, 2);
		createEReference(packageGroupEClass, 3);
		createEAttribute(packageGroupEClass, 4);
		createEReference(packageGroupEClass, 5);

		modelPackageEClass = createEClass(28);
		createEAttribute(modelPackageEClass, 0);
		createEAttribute(modelPackageEClass, 1);
		createEAttribute(modelPackageEClass, 2);
		createEReference(modelPackageEClass, 3);
		createEReference(modelPackageEClass, 4);
		createEReference(modelPackageEClass, 5);
		createEReference(modelPackageEClass, 6);
		createEAttribute(modelPackageEClass, 7);
		createEReference(modelPackageEClass, 8);
		createEReference(modelPackageEClass, 9);
		createEReference(modelPackageEClass, 10);

		// Enum ids continue the classifier numbering after the last class, 28.
		modelCoverageEEnum = createEEnum(29);
		filterKindEEnum = createEEnum(30);
	}

	/**
	 * Guard so names, types and supertypes are applied once.
	 */
	private boolean isInitialized = false;

	/**
	 * Fills in what createPackageContents left blank: package name, prefix and URI, supertypes,
	 * each class's Java interface and abstractness, each feature's name, type, bounds and flags,
	 * the enum literals, and finally a resource for the package. createPackageContents must have
	 * run first, since this dereferences the class fields and feature lists.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		setName("projection");
		setNsPrefix("de");
		// The URI literal appears throughout this file and must stay identical in each place, or
		// init's registry lookups miss the registered package.
		setNsURI("http://www.mivivan.de/projection/de");

		// Supertypes are linked before any initEClass call. PSAllContents and PSAllParents inherit
		// PropertySegment through PSContent and PSParent rather than directly.
		psClassEClass.getESuperTypes().add(getPropertySegment());
		psContentEClass.getESuperTypes().add(getPropertySegment());
		psAllContentsEClass.getESuperTypes().add(getPSContent());
		psParentEClass.getESuperTypes().add(getPropertySegment());
		psAllParentsEClass.getESuperTypes().add(getPSParent());
		psRelationEClass.getESuperTypes().add(getPropertySegment());
		psAttributeEClass.getESuperTypes().add(getPropertySegment());
		ptPropertyEClass.getESuperTypes().add(getPropertyTerm());
		ptValueEClass.getESuperTypes().add(getPropertyTerm());
		ptApplicationEClass.getESuperTypes().add(getPropertyTerm());

		// The three booleans are isAbstract, isInterface and isGenerated; only PropertySegment and
		// PropertyTerm pass true for isAbstract.
		initEClass(
				modelProjectionEClass,
				ModelProjection.class,
				"ModelProjection", false, false, true);
		// After the container class, the initEReference flags are: transient, volatile,
		// changeable, containment, resolveProxies, unsettable, unique, derived, ordered. Here
		// containment is true, and bounds 0 and 1 make the reference optional and single-valued;
		// the opposite ties it to ClassGroup.ModelProjection.
		initEReference(
				getModelProjection_ClassGroup(),
				getClassGroup(),
				getClassGroup_ModelProjection(),
				"ClassGroup", null, 0, 1, ModelProjection.class, false,
				false, true, true, false, false, true, false, true);
		initEReference(
				getModelProjection_PropertyGroup(),
				getPropertyGroup(),
				getPropertyGroup_ModelProjection(),
				"PropertyGroup", null, 0, 1, ModelProjection.class, false,
				false, true, true, false, false, true, false, true);
		initEReference(
				getModelProjection_ValueGroup(),
				getValueGroup(),
				getValueGroup_ModelProjection(),
				"ValueGroup", null, 0, 1, ModelProjection.class, false,
				false, true, true, false, false, true, false, true);
		// Containment is false here while the opposite ModelProperty.ModelProjection passes true,
		// so this is the container side, naming the property that owns this projection.
		initEReference(
				getModelProjection_ModelProperty(),
				getModelProperty(),
				getModelProperty_ModelProjection(),
				"ModelProperty", null, 0, 1, ModelProjection.class,
				false, false, true, false, false, false, true, false, true);
		// After the container class, the initEAttribute flags are: transient, volatile,
		// changeable, unsettable, ID, unique, derived, ordered. Name is a persisted, non-ID
		// string.
		initEAttribute(getModelProjection_Name(),
				ecorePackage.getEString(), "Name", null, 0, 1, ModelProjection.class,
				false, false, true, false, false, true, false, true);
		initEReference(getModelProjection_FilterGroup(), getFilterGroup(), getFilterGroup_ModelProjection(),
				"FilterGroup", null, 0, 1, ModelProjection.class, false,
				false, true, true, false, false, true, false, true);
		// First flag true: coverage is transient and dropped on save; with no default literal, an
		// unset value takes the enum's first literal.
		initEAttribute(getModelProjection_Coverage(), this
				.getModelCoverage(), "Coverage", null, 0, 1, ModelProjection.class,
				true, false, true, false, false, true, false, true);
		initEReference(getModelProjection_UserDefPropertyGroup(), this
				.getUserDefPropertyGroup(), this
				.getUserDefPropertyGroup_ModelProjection(),
				"UserDefPropertyGroup", null, 0, 1, ModelProjection.class, false,
				false, true, true, false, false, true, false, true);
		initEReference(getModelProjection_UserDefTermGroup(), this
				.getUserDefTermGroup(), this
				.getUserDefTermGroup_ModelProjection(), "UserDefTermGroup",
				null, 0, 1, ModelProjection.class, false, false, true, true,
				false, false, true, false, true);
		initEReference(getModelProjection_PackageGroup(), this
				.getPackageGroup(), this
				.getPackageGroup_ModelProjection(), "PackageGroup", null,
				0, 1, ModelProjection.class, false, false, true, true, false,
				false, true, false, true);
		// Transient EJavaObject slot with bounds 0..1; any Java object may be stored, and none is
		// saved.
		initEAttribute(getModelProjection_Elements(), ecorePackage
				.getEJavaObject(), "Elements", null, 0, 1, ModelProjection.class, true,
				false, true, false, false, true, false, true);
		initEAttribute(
				getModelProjection_Contents(),
				ecorePackage.getEJavaObject(),
				"Contents", null, 0, 1, ModelProjection.class, true, false, true,
				false, false, true, false, true);
		// Same shape as ModelProperty above: ModelProjection is the non-containment end, and
		// UserDefProperty.ModelProjection is the owning end.
		initEReference(getModelProjection_UserDefProperty(), this
				.getUserDefProperty(), this
				.getUserDefProperty_ModelProjection(),
				"UserDefProperty", null, 0, 1, ModelProjection.class, false,
				false, true, false, false, false, true, false, true);
		initEReference(getModelProjection_UserDefTerm(), this
				.getUserDefTerm(), this
				.getUserDefTerm_ModelProjection(), "UserDefTerm",
				null, 0, 1, ModelProjection.class, false, false, true, false,
				false, false, true, false, true);
		initEReference(getModelProjection_PropertySegment(), this
				.getPropertySegment(), this
				.getPropertySegment_ModelProjection(), "PropertySegment",
				null, 0, 1, ModelProjection.class, false, false, true, false,
				false, false, true, false, true);
		// Self-typed, transient and proxy-resolving, with a null opposite: EMF maintains no
		// inverse, and the value is not saved.
		initEReference(getModelProjection_CovReference(), this
				.getModelProjection(), null, "CovReference", null, 0,
				1, ModelProjection.class, true, false, true, false, true,
				false, true, false, true);

		initEClass(
				modelClassEClass,
				ModelClass.class,
				"ModelClass", false, false, true);
		// Container side of ClassGroup.ModelClasses; containment is false on this end and true on
		// the list end.
		initEReference(
				getModelClass_ContainingClassGroup(),
				getClassGroup(),
				getClassGroup_ModelClasses(),
				"ContainingClassGroup", null, 0, 1, ModelClass.class, false,
				false, true, false, false, false, true, false, true);
		initEReference(
				getModelClass_ValueGroup(),
				getValueGroup(),
				getValueGroup_ModelClass(),
				"ValueGroup", null, 0, 1, ModelClass.class, false, false,
				true, true, false, false, true, false, true);
		initEAttribute(getModelClass_Name(), ecorePackage.getEString(),
				"Name", null, 0, 1, ModelClass.class, false, false, true, false,
				false, true, false, true);
		// Persisted EInt with no default literal, so an unset value reads as 0.
		initEAttribute(getModelClass_Number(), ecorePackage.getEInt(),
				"Number", null, 0, 1, ModelClass.class, false, false, true,
				false, false, true, false, true);
		initEReference(
				getModelClass_PropertyGroup(),
				getPropertyGroup(),
				getPropertyGroup_ModelClass(),
				"PropertyGroup", null, 0, 1, ModelClass.class, false, false,
				true, true, false, false, true, false, true);
		initEAttribute(getModelClass_Coverage(), getModelCoverage(),
				"Coverage", null, 0, 1, ModelClass.class, true, false, true, false,
				false, true, false, true);
		initEAttribute(getModelClass_Contents(), ecorePackage
				.getEJavaObject(), "Contents", null, 0, 1, ModelClass.class, true,
				false, true, false, false, true, false, true);
		initEReference(getModelClass_CovReference(), this
				.getModelClass(), null, "CovReference", null, 0, 1,
				ModelClass.class, true, false, true, false, true, false, true,
				false, true);

		initEClass(
				modelPropertyEClass,
				ModelProperty.class,
				"ModelProperty", false, false, true);
		initEAttribute(getModelProperty_Name(), ecorePackage.getEString(),
				"Name", null, 0, 1, ModelProperty.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getModelProperty_Number(), ecorePackage.getEInt(),
				"Number", null, 0, 1, ModelProperty.class, false, false, true,
				false, false, true, false, true);
		initEReference(getModelProperty_ContainingPropertyGroup(), this
				.getPropertyGroup(), this
				.getPropertyGroup_ModelProperties(),
				"ContainingPropertyGroup", null, 0, 1, ModelProperty.class,
				false, false, true, false, false, false, true, false, true);
		initEReference(
				getModelProperty_ValueGroup(),
				getValueGroup(),
				getValueGroup_ModelProperty(),
				"ValueGroup", null, 0, 1, ModelProperty.class, false, false,
				true, true, false, false, true, false, true);
		initEReference(getModelProperty_ModelProjection(), this
				.getModelProjection(), this
				.getModelProjection_ModelProperty(), "ModelProjection",
				null, 0, 1, ModelProperty.class, false, false, true, true,
				false, false, true, false, true);
		initEAttribute(getModelProperty_Coverage(), this
				.getModelCoverage(), "Coverage", null, 0, 1, ModelProperty.class,
				true, false, true, false, false, true, false, true);
		// The fifth flag (resolveProxies) is true, so a proxy stored here is resolved on access;
		// the opposite list on UserDefProperty carries the same flag.
		initEReference(getModelProperty_UserDefProperty(), this
				.getUserDefProperty(), this
				.getUserDefProperty_ModelProperties(),
				"UserDefProperty", null, 0, 1, ModelProperty.class, false,
				false, true, false, true, false, true, false, true);
		initEReference(getModelProperty_UserDefTerm(), this
				.getUserDefTerm(), this
				.getUserDefTerm_ModelProperties(), "UserDefTerm", null,
				0, 1, ModelProperty.class, false, false, true, false, true,
				false, true, false, true);
		// Upper bound -1 makes this a many-valued list; it is non-containment, so its elements
		// stay owned by their ModelValue.
		initEReference(getModelProperty_ModelElements(), this
				.getModelElement(), this
				.getModelElement_ModelProperty(), "ModelElements", null,
				0, -1, ModelProperty.class, false, false, true, false, true,
				false, true, false, true);
		initEAttribute(
				getModelProperty_Contents(),
				ecorePackage.getEJavaObject(),
				"Contents", null, 0, 1, ModelProperty.class, true, false, true,
				false, false, true, false, true);
		initEReference(getModelProperty_CovReference(), this
				.getModelProperty(), null, "CovReference", null, 0, 1,
				ModelProperty.class, true, false, true, false, true, false,
				true, false, true);

		initEClass(
				modelValueEClass,
				ModelValue.class,
				"ModelValue", false, false, true);
		initEAttribute(getModelValue_Name(), ecorePackage.getEString(),
				"Name", null, 0, 1, ModelValue.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getModelValue_Number(), ecorePackage.getEInt(),
				"Number", null, 0, 1, ModelValue.class, false, false, true,
				false, false, true, false, true);
		// Containment list (fourth flag true), without proxy resolution; the opposite is
		// ModelElement.ModelValue.
		initEReference(getModelValue_ModelElements(), this
				.getModelElement(), this.getModelElement_ModelValue(),
				"ModelElements", null, 0, -1, ModelValue.class, false, false,
				true, true, false, false, true, false, true);
		initEReference(getModelValue_ContainingValueGroup(), this
				.getValueGroup(), this.getValueGroup_ModelValues(),
				"ContainingValueGroup", null, 0, 1, ModelValue.class, false,
				false, true, false, false, false, true, false, true);
		initEAttribute(getModelValue_Coverage(), this.getModelCoverage(),
				"Coverage", null, 0, 1, ModelValue.class, true, false, true, false,
				false, true, false, true);
		initEReference(getModelValue_UserDefProperty(), this
				.getUserDefProperty(), this
				.getUserDefProperty_ModelValues(),
				"UserDefProperty", null, 0, 1, ModelValue.class, false, false,
				true, false, true, false, true, false, true);
		initEReference(getModelValue_UserDefTerm(), this
				.getUserDefTerm(),
				this.getUserDefTerm_ModelValues(), "UserDefTerm", null, 0,
				1, ModelValue.class, false, false, true, false, true, false,
				true, false, true);
		// Containment list of ModelReferences; the opposite is ModelReference.ModelValue.
		initEReference(getModelValue_ModelReferences(), this
				.getModelReference(), this
				.getModelReference_ModelValue(),
				"ModelReferences", null, 0, -1, ModelValue.class, false, false,
				true, true, false, false, true, false, true);
		initEAttribute(
				getModelValue_Contents(),
				ecorePackage.getEJavaObject(),
				"Contents", null, 0, 1, ModelValue.class, true, false, true,
				false, false, true, false, true);
		initEReference(getModelValue_CovReference(),
				this.getModelValue(), null, "CovReference", null, 0, 1,
				ModelValue.class, true, false, true, false, true, false,
				true, false, true);

		initEClass(
				modelElementEClass,
				ModelElement.class,
				"ModelElement", false, false, true);
		// Reference is ModelElement's only EJavaObject attribute, declared non-transient.
		initEAttribute(
				getModelElement_Reference(),
				ecorePackage.getEJavaObject(),
				"Reference", null, 0, 1, ModelElement.class, false, false,
				true, false, false, true, false, true);
		initEReference(getModelElement_ModelValue(), this.getModelValue(),
				this.getModelValue_ModelElements(), "ModelValue", null, 0, 1,
				ModelElement.class, false, false, true, false, false, false,
				true, false, true);
		// resolveProxies is true on this single-valued end, matching ModelProperty.ModelElements.
		initEReference(getModelElement_ModelProperty(), this
				.getModelProperty(), this
				.getModelProperty_ModelElements(),
				"ModelProperty", null, 0, 1, ModelElement.class, false, false,
				true, false, true, false, true, false, true);

		initEClass(
				classGroupEClass,
				ClassGroup.class,
				"ClassGroup", false, false, true);
		initEAttribute(getClassGroup_Name(), ecorePackage.getEString(),
				"Name", null, 0, 1, ClassGroup.class, false, false, true, false,
				false, true, false, true);
		initEReference(getClassGroup_ModelProjection(), this
				.getModelProjection(), this
				.getModelProjection_ClassGroup(), "ModelProjection", null,
				0, 1, ClassGroup.class, false, false, true, false, false,
				false, true, false, true);
		// Containment list; adding a ModelClass here also sets its ContainingClassGroup through
		// the declared opposite.
		initEReference(getClassGroup_ModelClasses(), this.getModelClass(),
				this.getModelClass_ContainingClassGroup(), "ModelClasses",
				null, 0, -1, ClassGroup.class, false, false, true, true,
				false, false, true, false, true);
		initEAttribute(getClassGroup_Coverage(), this.getModelCoverage(),
				"Coverage", null, 0, 1, ClassGroup.class, true, false, true, false,
				false, true, false, true);
		// Container side of ModelPackage.ClassGroup; with ModelProjection above, the group has two
		// possible containers.
		initEReference(getClassGroup_ModelPackage(), this.getModelPackage(),
				this.getModelPackage_ClassGroup(), "ModelPackage", null, 0,
				1, ClassGroup.class, false, false, true, false, false, false,
				true, false, true);
		initEAttribute(
				getClassGroup_Contents(),
				ecorePackage.getEJavaObject(),
				"Contents", null, 0, 1, ClassGroup.class, true, false, true,
				false, false, true, false, true);
		initEReference(getClassGroup_CovReference(),
				this.getClassGroup(), null, "CovReference", null, 0, 1,
				ClassGroup.class, true, false, true, false, true, false, true,
				false, true);

		initEClass(
				propertyGroupEClass,
				PropertyGroup.class,
				"PropertyGroup", false, false, true);
		initEAttribute(getPropertyGroup_Name(), ecorePackage.getEString(),
				"Name", null, 0, 1, PropertyGroup.class, false, false, true,
				false, false, true, false, true);
		initEReference(getPropertyGroup_ModelProjection(), this
				.getModelProjection(), this
				.getModelProjection_PropertyGroup(), "ModelProjection",
				null, 0, 1, PropertyGroup.class, false, false, true, false,
				false, false, true, false, true);
		// Owns ModelProperties; the opposite is ModelProperty.ContainingPropertyGroup.
		initEReference(getPropertyGroup_ModelProperties(), this
				.getModelProperty(), this
				.getModelProperty_ContainingPropertyGroup(),
				"ModelProperties", null, 0, -1, PropertyGroup.class, false,
				false, true, true, false, false, true, false, true);
		initEReference(getPropertyGroup_ModelClass(), this.getModelClass(),
				this.getModelClass_PropertyGroup(), "ModelClass", null, 0, 1,
				PropertyGroup.class, false, false, true, false, false, false,
				true, false, true);
		initEAttribute(getPropertyGroup_Coverage(), this
				.getModelCoverage(), "Coverage", null, 0, 1, PropertyGroup.class,
				true, false, true, false, false, true, false, true);
		initEReference(getPropertyGroup_ModelPackage(), this
				.getModelPackage(), this
				.getModelPackage_PropertyGroup(), "ModelPackage", null,
				0, 1, PropertyGroup.class, false, false, true, false, false,
				false, true, false, true);
		initEAttribute(
				getPropertyGroup_Contents(),
				ecorePackage.getEJavaObject(),
				"Contents", null, 0, 1, PropertyGroup.class, true, false, true,
				false, false, true, false, true);
		initEReference(getPropertyGroup_CovReference(), this
				.getPropertyGroup(), null, "CovReference", null, 0, 1,
				PropertyGroup.class, true, false, true, false, true, false,
				true, false, true);

		initEClass(
				valueGroupEClass,
				ValueGroup.class,
				"ValueGroup", false, false, true);
		initEAttribute(getValueGroup_Name(), ecorePackage.getEString(),
				"Name", null, 0, 1, ValueGroup.class, false, false, true, false,
				false, true, false, true);
		initEReference(getValueGroup_ModelProjection(), this
				.getModelProjection(), this
				.getModelProjection_ValueGroup(), "ModelProjection", null,
				0, 1, ValueGroup.class, false, false, true, false, false,
				false, true, false, true);
		// Owns ModelValues; the container-side references that follow point to the other possible
		// owners of a value group.
		initEReference(getValueGroup_ModelValues(), this.getModelValue(),
				this.getModelValue_ContainingValueGroup(), "ModelValues",
				null, 0, -1, ValueGroup.class, false, false, true, true,
				false, false, true, false, true);
		initEReference(getValueGroup_ModelProperty(), this
				.getModelProperty(), this
				.getModelProperty_ValueGroup(), "ModelProperty", null,
				0, 1, ValueGroup.class, false, false, true, false, false,
				false, true, false, true);
		initEReference(getValueGroup_ModelClass(), this.getModelClass(),
				this.getModelClass_ValueGroup(), "ModelClass", null, 0, 1,
				ValueGroup.class, false, false, true, false, false, false,
				true, false, true);
		initEAttribute(getValueGroup_Coverage(), this.getModelCoverage(),
				"Coverage", null, 0, 1, ValueGroup.class, true, false, true, false,
				false, true, false, true);
		initEReference(getValueGroup_ModelPackage(), this.getModelPackage(),
				this.getModelPackage_ValueGroup(), "ModelPackage", null, 0,
				1, ValueGroup.class, false, false, true, false, false, false,
				true, false, true);
		initEAttribute(getValueGroup_Contents(), ecorePackage.getEJavaObject(),
				"Contents", null, 0, 1, ValueGroup.class, true, false, true,
				false, false, true, false, true);
		// Container side of PropertySegment.ValueGroup.
		initEReference(getValueGroup_PropertySegment(), this
				.getPropertySegment(), this
				.getPropertySegment_ValueGroup(), "PropertySegment",
				null, 0, 1, ValueGroup.class, false, false, true, false,
				false, false, true, false, true);
		initEReference(getValueGroup_CovReference(), this.getValueGroup(),
				null, "CovReference", null, 0, 1, ValueGroup.class, true,
				false, true, false, true, false, true, false, true);

		initEClass(
				filterEClass,
				Filter.class,
				"Filter", false, false, true);
		initEAttribute(getFilter_Name(), ecorePackage.getEString(),
				"Name", null, 0, 1, Filter.class, false, false, true, false,
				false, true, false, true);
		// Pattern strings are stored as given, with no default.
		initEAttribute(
				getFilter_ClassPattern(),
				ecorePackage.getEString(),
				"ClassPattern", null, 0, 1, Filter.class, false, false, true,
				false, false, true, false, true);
		initEAttribute(
				getFilter_PropertyPattern(),
				ecorePackage.getEString(),
				"PropertyPattern", null, 0, 1, Filter.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(
				getFilter_ValuePattern(),
				ecorePackage.getEString(),
				"ValuePattern", null, 0, 1, Filter.class, false, false, true,
				false, false, true, false, true);
		initEAttribute(getFilter_Comment(), ecorePackage.getEString(),
				"Comment", null, 0, 1, Filter.class, false, false, true, false,
				false, true, false, true);
		// Container side of FilterGroup.Filters, declared under the same name its accessor uses.
		initEReference(getFilter_FilterGrooup(), this.getFilterGroup(), this
				.getFilterGroup_Filters(), "FilterGrooup", null, 0, 1,
				Filter.class, false, false, true, false, false, false, true,
				false, true);
		initEAttribute(
				getFilter_PackagePattern(),
				ecorePackage.getEString(),
				"PackagePattern", null, 0, 1, Filter.class, false, false,
				true, false, false, true, false, true);
		// Persisted (transient false) with no default literal, so an unset value takes ATTRIBUTE,
		// the first FilterKind literal added below.
		initEAttribute(getFilter_FilterKind(), this.getFilterKind(),
				"FilterKind", null, 0, 1, Filter.class, false, false, true,
				false, false, true, false, true);

		initEClass(
				filterGroupEClass,
				FilterGroup.class,
				"FilterGroup", false, false, true);
		initEReference(getFilterGroup_ModelProjection(), this
				.getModelProjection(), this
				.getModelProjection_FilterGroup(), "ModelProjection", null,
				0, 1, FilterGroup.class, false, false, true, false, false,
				false, true, false, true);
		// Owns the group's Filters, opposite Filter's back reference.
		initEReference(getFilterGroup_Filters(), this.getFilter(), this
				.getFilter_FilterGrooup(), "Filters", null, 0, -1,
				FilterGroup.class, false, false, true, true, false, false,
				true, false, true);
		initEAttribute(
				getFilterGroup_Name(),
				ecorePackage.getEString(),
				"Name", null, 0, 1, FilterGroup.class, false, false, true,
				false, false, true, false, true);

		initEClass(
				userDefPropertyEClass,
				UserDefProperty.class,
				"UserDefProperty", false, false, true);
		initEAttribute(getUserDefProperty_Definition(), ecorePackage
				.getEString(), "Definition", null, 0, 1, UserDefProperty.class,
				false, false, true, false, false, true, false, true);
		// Ordered containment list of segments; the opposite is PropertySegment.UserDefProperty.
		initEReference(getUserDefProperty_PropertySegments(), this
				.getPropertySegment(), this
				.getPropertySegment_UserDefProperty(),
				"PropertySegments", null, 0, -1, UserDefProperty.class, false,
				false, true, true, false, false, true, false, true);
		initEAttribute(getUserDefProperty_Name(), ecorePackage.getEString(),
				"Name", null, 0, 1, UserDefProperty.class, false, false, true,
				false, false, true, false, true);
		initEReference(getUserDefProperty_UserDefPropertyGroup(), this
				.getUserDefPropertyGroup(), this
				.getUserDefPropertyGroup_UserDefProperties(),
				"UserDefPropertyGroup", null, 0, 1, UserDefProperty.class,
				false, false, true, false, false, false, true, false, true);
		// Non-containment, proxy-resolving list; the opposite is ModelProperty.UserDefProperty.
		initEReference(getUserDefProperty_ModelProperties(), this
				.getModelProperty(), this
				.getModelProperty_UserDefProperty(), "ModelProperties",
				null, 0, -1, UserDefProperty.class, false, false, true,
				false, true, false, true, false, true);
		initEReference(getUserDefProperty_ModelValues(), this
				.getModelValue(),
				this.getModelValue_UserDefProperty(), "ModelValues", null,
				0, -1, UserDefProperty.class, false, false, true, false, true,
				false, true, false, true);
		initEAttribute(
				getUserDefProperty_Contents(),
				ecorePackage.getEJavaObject(),
				"Contents", null, 0, 1, UserDefProperty.class, true, false, true,
				false, false, true, false, true);
		// Containment flag true: the user-defined property owns its ModelProjection.
		initEReference(getUserDefProperty_ModelProjection(), this
				.getModelProjection(), this
				.getModelProjection_UserDefProperty(), "ModelProjection",
				null, 0, 1, UserDefProperty.class, false, false, true, true,
				false, false, true, false, true);

		// First boolean true: PropertySegment is abstract, so only its subclasses are
		// instantiated.
		initEClass(
				propertySegmentEClass,
				PropertySegment.class,
				"PropertySegment", true, false, true);
		initEReference(getPropertySegment_UserDefProperty(), this
				.getUserDefProperty(), this
				.getUserDefProperty_PropertySegments(),
				"UserDefProperty", null, 0, 1, PropertySegment.class, false,
				false, true, false, false, false, true, false, true);
		// Number is inherited by every segment subclass.
		initEAttribute(getPropertySegment_Number(), ecorePackage
				.getEInt(), "Number", null, 0, 1, PropertySegment.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(
				getPropertySegment_Contents(),
				ecorePackage.getEJavaObject(),
				"Contents", null, 0, 1, PropertySegment.class, true, false,
				true, false, false, true, false, true);
		// Containment of a ModelProjection; the opposite is ModelProjection.PropertySegment.
		initEReference(getPropertySegment_ModelProjection(), this
				.getModelProjection(), this
				.getModelProjection_PropertySegment(),
				"ModelProjection", null, 0, 1, PropertySegment.class, false,
				false, true, true, false, false, true, false, true);
		initEReference(getPropertySegment_ValueGroup(), this
				.getValueGroup(), this
				.getValueGroup_PropertySegment(), "ValueGroup", null, 0,
				1, PropertySegment.class, false, false, true, true, false,
				false, true, false, true);

		// Subclass init calls register only their own attributes; inherited ones come from the
		// supertypes linked earlier.
		initEClass(
				psClassEClass,
				PSClass.class,
				"PSClass", false, false, true);
		initEAttribute(getPSClass_ClassName(), ecorePackage.getEString(),
				"ClassName", null, 0, 1, PSClass.class, false, false, true,
				false, false, true, false, true);

		initEClass(
				psContentEClass,
				PSContent.class,
				"PSContent", false, false, true);
		initEAttribute(
				getPSContent_OptTypeName(),
				ecorePackage.getEString(),
				"OptTypeName", null, 0, 1, PSContent.class, false,
				false, true, false, false, true, false, true);

		// PSAllContents is initialized with no features of its own.
		initEClass(
				psAllContentsEClass,
				PSAllContents.class,
				"PSAllContents", false, false, true);

		initEClass(
				psParentEClass,
				PSParent.class,
				"PSParent", false, false, true);
		// A separate OptTypeName attribute from PSContent's; the two share a name but not a
		// feature object.
		initEAttribute(
				getPSParent_OptTypeName(),
				ecorePackage.getEString(),
				"OptTypeName", null, 0, 1, PSParent.class, false,
				false, true, false, false, true, false, true);

		initEClass(
				psAllParentsEClass,
				PSAllParents.class,
				"PSAllParents", false, false, true);

		initEClass(
				psRelationEClass,
				PSRelation.class,
				"PSRelation", false, false, true);
		initEAttribute(
				getPSRelation_RelationName(),
				ecorePackage.getEString(),
				"RelationName", null, 0, 1, PSRelation.class, false,
				false, true, false, false, true, false, true);

		initEClass(
				psAttributeEClass,
				PSAttribute.class,
				"PSAttribute", false, false, true);
		initEAttribute(
				getPSAttribute_AttributeName(),
				ecorePackage.getEString(),
				"AttributeName", null, 0, 1, PSAttribute.class, false,
				false, true, false, false, true, false, true);

		initEClass(
				userDefPropertyGroupEClass,
				UserDefPropertyGroup.class,
				"UserDefPropertyGroup", false, false, true);
		initEReference(getUserDefPropertyGroup_ModelProjection(), this
				.getModelProjection(), this
				.getModelProjection_UserDefPropertyGroup(),
				"ModelProjection", null, 0, 1, UserDefPropertyGroup.class,
				false, false, true, false, false, false, true, false, true);
		initEReference(getUserDefPropertyGroup_UserDefProperties(), this
				.getUserDefProperty(), this
				.getUserDefProperty_UserDefPropertyGroup(),
				"UserDefProperties", null, 0, -1, UserDefPropertyGroup.class,
				false, false, true, true, false, false, true, false, true);
		initEAttribute(getUserDefPropertyGroup_Name(), ecorePackage
				.getEString(), "Name", null, 0, 1, UserDefPropertyGroup.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(
				getUserDefPropertyGroup_Contents(),
				ecorePackage.getEJavaObject(),
				"Contents", null, 0, 1, UserDefPropertyGroup.class, true, false,
				true, false, false, true, false, true);
		// Opposite is null and resolveProxies is true; this reference is not linked to
		// ModelPackage.UserDefPropertyGroup.
		initEReference(getUserDefPropertyGroup_ModelPackage(), this
				.getModelPackage(), null, "ModelPackage", null, 0, 1,
				UserDefPropertyGroup.class, false, false, true, false, true,
				false, true, false, true);

		// Abstract base of the term classes.
		initEClass(
				propertyTermEClass,
				PropertyTerm.class,
				"PropertyTerm", true, false, true);
		initEReference(getPropertyTerm_UserDefTerm(), this.getUserDefTerm(),
				this.getUserDefTerm_PropertyTerms(), "UserDefTerm", null, 0,
				1, PropertyTerm.class, false, false, true, false, false,
				false, true, false, true);
		// Container side of PTApplication.PropertyTerms.
		initEReference(getPropertyTerm_PTApplication(), this
				.getPTApplication(), this
				.getPTApplication_PropertyTerms(), "PTApplication", null,
				0, 1, PropertyTerm.class, false, false, true, false, false,
				false, true, false, true);
		initEAttribute(
				getPropertyTerm_Number(),
				ecorePackage.getEInt(),
				"Number", null, 0, 1, PropertyTerm.class, false, false, true,
				false, false, true, false, true);

		initEClass(
				userDefTermEClass,
				UserDefTerm.class,
				"UserDefTerm", false, false, true);
		initEAttribute(getUserDefTerm_Name(), ecorePackage.getEString(),
				"Name", null, 0, 1, UserDefTerm.class, false, false, true,
				false, false, true, false, true);
		initEAttribute(getUserDefTerm_Definition(), ecorePackage.getEString(),
				"Definition", null, 0, 1, UserDefTerm.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(
				getUserDefTerm_ClassName(),
				ecorePackage.getEString(),
				"ClassName", null, 0, 1, UserDefTerm.class, false, false,
				true, false, false, true, false, true);
		initEReference(getUserDefTerm_UserDefTermGroup(), this
				.getUserDefTermGroup(), this
				.getUserDefTermGroup_UserDefTerms(), "UserDefTermGroup",
				null, 0, 1, UserDefTerm.class, false, false, true, false,
				false, false, true, false, true);
		// Owns PropertyTerms; the opposite is PropertyTerm.UserDefTerm.
		initEReference(getUserDefTerm_PropertyTerms(), this
				.getPropertyTerm(), this
				.getPropertyTerm_UserDefTerm(), "PropertyTerms", null,
				0, -1, UserDefTerm.class, false, false, true, true, false,
				false, true, false, true);
		initEReference(getUserDefTerm_ModelValues(), this.getModelValue(),
				this.getModelValue_UserDefTerm(), "ModelValues", null, 0, -1,
				UserDefTerm.class, false, false, true, false, true, false,
				true, false, true);
		initEReference(getUserDefTerm_ModelProperties(), this
				.getModelProperty(), this
				.getModelProperty_UserDefTerm(), "ModelProperties", null,
				0, -1, UserDefTerm.class, false, false, true, false, true,
				false, true, false, true);
		initEAttribute(
				getUserDefTerm_Contents(),
				ecorePackage.getEJavaObject(),
				"Contents", null, 0, 1, UserDefTerm.class, true, false, true,
				false, false, true, false, true);
		// Owning end for a ModelProjection; the opposite is ModelProjection.UserDefTerm.
		initEReference(getUserDefTerm_ModelProjection(), this
				.getModelProjection(), this
				.getModelProjection_UserDefTerm(), "ModelProjection", null,
				0, 1, UserDefTerm.class, false, false, true, true, false, false,
				true, false, true);

		initEClass(
				ptPropertyEClass,
				PTProperty.class,
				"PTProperty", false, false, true);
		initEAttribute(
				getPTProperty_PropertyName(),
				ecorePackage.getEString(),
				"PropertyName", null, 0, 1, PTProperty.class, false, false,
				true, false, false, true, false, true);

		initEClass(
				ptValueEClass,
				PTValue.class,
				"PTValue", false, false, true);
		initEAttribute(getPTValue_Value(), ecorePackage.getEString(),
				"Value", null, 0, 1, PTValue.class, false, false, true, false,
				false, true, false, true);

		initEClass(
				ptApplicationEClass,
				PTApplication.class,
				"PTApplication", false, false, true);
		initEAttribute(
				getPTApplication_Operator(),
				ecorePackage.getEString(),
				"Operator", null, 0, 1, PTApplication.class, false, false,
				true, false, false, true, false, true);
		// Containment list whose element type is the abstract PropertyTerm, so any PTProperty,
		// PTValue or nested PTApplication can be a child.
		initEReference(getPTApplication_PropertyTerms(), this
				.getPropertyTerm(), this
				.getPropertyTerm_PTApplication(), "PropertyTerms", null,
				0, -1, PTApplication.class, false, false, true, true, false,
				false, true, false, true);

		initEClass(
				userDefTermGroupEClass,
				UserDefTermGroup.class,
				"UserDefTermGroup", false, false, true);
		initEAttribute(getUserDefTermGroup_Name(), ecorePackage
				.getEString(), "Name", null, 0, 1, UserDefTermGroup.class,
				false, false, true, false, false, true, false, true);
		initEReference(getUserDefTermGroup_ModelProjection(), this
				.getModelProjection(), this
				.getModelProjection_UserDefTermGroup(),
				"ModelProjection", null, 0, 1, UserDefTermGroup.class, false,
				false, true, false, false, false, true, false, true);
		initEReference(getUserDefTermGroup_UserDefTerms(), this
				.getUserDefTerm(), this
				.getUserDefTerm_UserDefTermGroup(), "UserDefTerms", null,
				0, -1, UserDefTermGroup.class, false, false, true, true, false,
				false, true, false, true);
		initEAttribute(
				getUserDefTermGroup_Contents(),
				ecorePackage.getEJavaObject(),
				"Contents", null, 0, 1, UserDefTermGroup.class, true, false,
				true, false, false, true, false, true);
		// Like UserDefPropertyGroup.ModelPackage: one-way and proxy-resolving.
		initEReference(getUserDefTermGroup_ModelPackage(), this
				.getModelPackage(), null, "ModelPackage", null, 0, 1,
				UserDefTermGroup.class, false, false, true, false, true,
				false, true, false, true);

		initEClass(
				modelReferenceEClass,
				ModelReference.class,
				"ModelReference", false, false, true);
		// Persisted EJavaObject attribute.
		initEAttribute(getModelReference_ReferenceBack(), ecorePackage
				.getEJavaObject(), "ReferenceBack", null, 0, 1, ModelReference.class,
				false, false, true, false, false, true, false, true);
		initEReference(getModelReference_ModelValue(), this.getModelValue(),
				this.getModelValue_ModelReferences(), "ModelValue", null, 0,
				1, ModelReference.class, false, false, true, false, false,
				false, true, false, true);

		initEClass(
				packageGroupEClass,
				PackageGroup.class,
				"PackageGroup", false, false, true);
		initEAttribute(getPackageGroup_Name(), ecorePackage.getEString(),
				"Name", null, 0, 1, PackageGroup.class, false, false, true, false,
				false, true, false, true);
		// Non-transient, so package-group coverage is saved, unlike the transient coverage of
		// ModelProjection and of the class, property and value levels.
		initEAttribute(getPackageGroup_Coverage(), this.getModelCoverage(),
				"Coverage", null, 0, 1, PackageGroup.class, false, false, true,
				false, false, true, false, true);
		initEReference(getPackageGroup_ModelProjection(), this
				.getModelProjection(), this
				.getModelProjection_PackageGroup(), "ModelProjection", null,
				0, 1, PackageGroup.class, false, false, true, false, false,
				false, true, false, true);
		// Owns ModelPackages; the opposite is ModelPackage.PackageGroup.
		initEReference(getPackageGroup_ModelPackages(), this
				.getModelPackage(), this
				.getModelPackage_PackageGroup(), "ModelPackages", null,
				0, -1, PackageGroup.class, false, false, true, true, false,
				false, true, false, true);
		initEAttribute(
				getPackageGroup_Contents(),
				ecorePackage.getEJavaObject(),
				"Contents", null, 0, 1, PackageGroup.class, true, false, true,
				false, false, true, false, true);
		initEReference(getPackageGroup_CovReference(), this
				.getPackageGroup(), null, "CovReference", null, 0, 1,
				PackageGroup.class, true, false, true, false, true, false,
				true, false, true);

		initEClass(
				modelPackageEClass,
				ModelPackage.class,
				"ModelPackage", false, false, true);
		initEAttribute(getModelPackage_Name(), ecorePackage.getEString(),
				"Name", null, 0, 1, ModelPackage.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getModelPackage_Number(), ecorePackage.getEInt(),
				"Number", null, 0, 1, ModelPackage.class, false, false, true,
				false, false, true, false, true);
		// Non-transient, like PackageGroup's coverage.
		initEAttribute(getModelPackage_Coverage(), this.getModelCoverage(),
				"Coverage", null, 0, 1, ModelPackage.class, false, false, true,
				false, false, true, false, true);
		initEReference(getModelPackage_PackageGroup(), this
				.getPackageGroup(), this
				.getPackageGroup_ModelPackages(), "PackageGroup", null,
				0, 1, ModelPackage.class, false, false, true, false, false,
				false, true, false, true);
		initEReference(getModelPackage_ClassGroup(), this.getClassGroup(),
				this.getClassGroup_ModelPackage(), "ClassGroup", null, 0, 1,
				ModelPackage.class, false, false, true, true, false, false,
				true, false, true);
		initEReference(getModelPackage_PropertyGroup(), this
				.getPropertyGroup(), this
				.getPropertyGroup_ModelPackage(), "PropertyGroup", null,
				0, 1, ModelPackage.class, false, false, true, true, false,
				false, true, false, true);
		initEReference(getModelPackage_ValueGroup(), this.getValueGroup(),
				this.getValueGroup_ModelPackage(), "ValueGroup", null, 0, 1,
				ModelPackage.class, false, false, true, true, false, false,
				true, false, true);
		initEAttribute(
				getModelPackage_Contents(),
				ecorePackage.getEJavaObject(),
				"Contents", null, 0, 1, ModelPackage.class, true, false, true,
				false, false, true, false, true);
		// Both user-defined groups are contained without an opposite, so adding a group here does
		// not set the group's own ModelPackage reference.
		initEReference(getModelPackage_UserDefPropertyGroup(), this
				.getUserDefPropertyGroup(), null, "UserDefPropertyGroup",
				null, 0, 1, ModelPackage.class, false, false, true, true,
				false, false, true, false, true);
		initEReference(getModelPackage_UserDefTermGroup(), this
				.getUserDefTermGroup(), null, "UserDefTermGroup", null, 0,
				1, ModelPackage.class, false, false, true, true, false, false,
				true, false, true);
		// Self-typed, transient, proxy-resolving reference with no opposite, the same shape as the
		// other CovReference features.
		initEReference(getModelPackage_CovReference(), this
				.getModelPackage(), null, "CovReference", null, 0, 1,
				ModelPackage.class, true, false, true, false, true, false,
				true, false, true);

		// Literals are added in this order, so UNDEFINED is first and MISSING last in the enum's
		// literal list; UNDEFINED is the default for the coverage attributes, none of which gives
		// a default literal.
		initEEnum(modelCoverageEEnum, ModelCoverage.class, "ModelCoverage");
		addEEnumLiteral(modelCoverageEEnum, ModelCoverage.UNDEFINED);
		addEEnumLiteral(modelCoverageEEnum, ModelCoverage.UNCOVERED);
		addEEnumLiteral(modelCoverageEEnum, ModelCoverage.COVERED);
		addEEnumLiteral(modelCoverageEEnum, ModelCoverage.PARTLYCOVERED);
		addEEnumLiteral(modelCoverageEEnum, ModelCoverage.MISSING);

		// Eight literals; ATTRIBUTE, added first, is the default for Filter.FilterKind.
		initEEnum(filterKindEEnum, FilterKind.class, "FilterKind");
		addEEnumLiteral(filterKindEEnum, FilterKind.ATTRIBUTE);
		addEEnumLiteral(filterKindEEnum, FilterKind.RELATION);
		addEEnumLiteral(filterKindEEnum, FilterKind.CONTAINMENT);
		addEEnumLiteral(filterKindEEnum, FilterKind.PROPERTY);
		addEEnumLiteral(filterKindEEnum, FilterKind.TERM);
		addEEnumLiteral(filterKindEEnum, FilterKind.POSITIVE);
		addEEnumLiteral(filterKindEEnum, FilterKind.MODEL);
		addEEnumLiteral(filterKindEEnum, FilterKind.ALL_ELEMENTS);

		// Places the finished package in a new resource under its namespace URI.
		createResource("http://www.mivivan.de/projection/de");
	}

}
