/*
 * Declares the metamodel contract for the projection model: namespace name, URI and prefix, one
 * shared package instance, numeric ids for 31 classifiers and their features, typed getters for
 * each EClass, EAttribute, EReference and EEnum, and a Literals holder that stores those getter
 * results in constants. Classifier ids 0 to 28 are classes, and 29 and 30 are the two enums. Each
 * class numbers its own features from 0, and its FEATURE_COUNT is one past its last id. Callers
 * work by number through the int constants, or by metaobject through the getters or Literals,
 * which read from eINSTANCE. The int constants are compile-time values and initialize nothing,
 * while reading eINSTANCE or any Literals field runs ProjectionPackageImpl.init().
 */
package de.mivivan.sfs.projector.model.projection;

import de.mivivan.sfs.projector.model.projection.impl.ProjectionPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Extends EPackage, so the instance is itself the Ecore metaobject for this namespace and supports
 * the usual reflective navigation over its classifiers and features.
 */
public interface ProjectionPackage extends EPackage {
	/**
	 * eNAME, eNS_URI and eNS_PREFIX are compile-time constants, so reading them neither
	 * initializes this interface nor calls ProjectionPackageImpl.init().
	 */
	String eNAME = "projection";
	/**
	 * Namespace URI that EMF serialization writes into saved model documents, so changing it stops
	 * existing documents from matching this package.
	 */
	String eNS_URI = "http://www.mivivan.de/projection/de";
	/**
	 * Prefix EMF uses for this namespace when it writes XML.
	 */
	String eNS_PREFIX = "de";
	/**
	 * Not a compile-time constant: the first read of this field, or of any Literals field, runs
	 * this interface's static initializer and thus ProjectionPackageImpl.init(). Every Literals
	 * field takes its value from this single object.
	 */
	ProjectionPackage eINSTANCE = ProjectionPackageImpl.init();
	/**
	 * Classifier id of ModelProjection. Its feature ids follow as 0 through 15, and
	 * MODEL_PROJECTION_FEATURE_COUNT is 16, one past the last id.
	 */
	int MODEL_PROJECTION = 0;
	int MODEL_PROJECTION__CLASS_GROUP = 0;
	int MODEL_PROJECTION__PROPERTY_GROUP = 1;
	int MODEL_PROJECTION__VALUE_GROUP = 2;
	int MODEL_PROJECTION__MODEL_PROPERTY = 3;
	int MODEL_PROJECTION__NAME = 4;
	int MODEL_PROJECTION__FILTER_GROUP = 5;
	int MODEL_PROJECTION__COVERAGE = 6;
	int MODEL_PROJECTION__USER_DEF_PROPERTY_GROUP = 7;
	int MODEL_PROJECTION__USER_DEF_TERM_GROUP = 8;
	int MODEL_PROJECTION__PACKAGE_GROUP = 9;
	/**
	 * ELEMENTS and CONTENTS are attributes, not references: their getters below return EAttribute.
	 */
	int MODEL_PROJECTION__ELEMENTS = 10;
	int MODEL_PROJECTION__CONTENTS = 11;
	int MODEL_PROJECTION__USER_DEF_PROPERTY = 12;
	int MODEL_PROJECTION__USER_DEF_TERM = 13;
	int MODEL_PROJECTION__PROPERTY_SEGMENT = 14;
	int MODEL_PROJECTION__COV_REFERENCE = 15;
	/**
	 * The count equals the number of ids, so a loop from 0 while id < 16 visits each
	 * ModelProjection feature id exactly once. Because these are compile-time constants, changing
	 * one here requires recompiling every class that uses it.
	 */
	int MODEL_PROJECTION_FEATURE_COUNT = 16;
	/**
	 * Classifier ids 1, 2 and 3 are declared here, ahead of the feature lists for those classes,
	 * and MODEL_ELEMENT's 4 appears further down. Classifier ids and feature ids are separate
	 * number spaces.
	 */
	int MODEL_CLASS = 1;
	int MODEL_PROPERTY = 2;
	int MODEL_VALUE = 3;
	/**
	 * ModelClass features run 0 to 7, with count 8. Feature ids belong to one class only:
	 * MODEL_CLASS__NAME is 2 and MODEL_PROPERTY__NAME is 0, so an id is meaningful only together
	 * with its class.
	 */
	int MODEL_CLASS__CONTAINING_CLASS_GROUP = 0;
	int MODEL_CLASS__VALUE_GROUP = 1;
	int MODEL_CLASS__NAME = 2;
	int MODEL_CLASS__NUMBER = 3;
	int MODEL_CLASS__PROPERTY_GROUP = 4;
	int MODEL_CLASS__COVERAGE = 5;
	int MODEL_CLASS__CONTENTS = 6;
	int MODEL_CLASS__COV_REFERENCE = 7;
	int MODEL_CLASS_FEATURE_COUNT = 8;
	/**
	 * ModelProperty puts NAME at 0 and NUMBER at 1, while its getters below list Number before
	 * Name, so getter order does not tell you id order.
	 */
	int MODEL_PROPERTY__NAME = 0;
	int MODEL_PROPERTY__NUMBER = 1;
	int MODEL_PROPERTY__CONTAINING_PROPERTY_GROUP = 2;
	int MODEL_PROPERTY__VALUE_GROUP = 3;
	int MODEL_PROPERTY__MODEL_PROJECTION = 4;
	int MODEL_PROPERTY__COVERAGE = 5;
	int MODEL_PROPERTY__USER_DEF_PROPERTY = 6;
	int MODEL_PROPERTY__USER_DEF_TERM = 7;
	int MODEL_PROPERTY__MODEL_ELEMENTS = 8;
	int MODEL_PROPERTY__CONTENTS = 9;
	int MODEL_PROPERTY__COV_REFERENCE = 10;
	int MODEL_PROPERTY_FEATURE_COUNT = 11;
	/**
	 * ModelValue features run 0 to 9, with count 10. MODEL_REFERENCES at 7 has no counterpart in
	 * ModelClass or ModelProperty.
	 */
	int MODEL_VALUE__NAME = 0;
	int MODEL_VALUE__NUMBER = 1;
	int MODEL_VALUE__MODEL_ELEMENTS = 2;
	int MODEL_VALUE__CONTAINING_VALUE_GROUP = 3;
	int MODEL_VALUE__COVERAGE = 4;
	int MODEL_VALUE__USER_DEF_PROPERTY = 5;
	int MODEL_VALUE__USER_DEF_TERM = 6;
	int MODEL_VALUE__MODEL_REFERENCES = 7;
	int MODEL_VALUE__CONTENTS = 8;
	int MODEL_VALUE__COV_REFERENCE = 9;
	int MODEL_VALUE_FEATURE_COUNT = 10;
	/**
	 * ModelElement has three features: the REFERENCE attribute and the MODEL_VALUE and
	 * MODEL_PROPERTY references.
	 */
	int MODEL_ELEMENT = 4;
	int MODEL_ELEMENT__REFERENCE = 0;
	int MODEL_ELEMENT__MODEL_VALUE = 1;
	int MODEL_ELEMENT__MODEL_PROPERTY = 2;
	int MODEL_ELEMENT_FEATURE_COUNT = 3;
	/**
	 * CLASS_GROUP, PROPERTY_GROUP and VALUE_GROUP share several feature names at different ids.
	 * For example, MODEL_PACKAGE is 4 here, 5 in PROPERTY_GROUP and 6 in VALUE_GROUP, so code that
	 * handles all three must look up each id separately.
	 */
	int CLASS_GROUP = 5;
	int CLASS_GROUP__NAME = 0;
	int CLASS_GROUP__MODEL_PROJECTION = 1;
	int CLASS_GROUP__MODEL_CLASSES = 2;
	int CLASS_GROUP__COVERAGE = 3;
	int CLASS_GROUP__MODEL_PACKAGE = 4;
	int CLASS_GROUP__CONTENTS = 5;
	int CLASS_GROUP__COV_REFERENCE = 6;
	int CLASS_GROUP_FEATURE_COUNT = 7;
	/**
	 * PROPERTY_GROUP inserts MODEL_CLASS at 3, which moves COVERAGE, MODEL_PACKAGE, CONTENTS and
	 * COV_REFERENCE one place later than in CLASS_GROUP. The count becomes 8.
	 */
	int PROPERTY_GROUP = 6;
	int PROPERTY_GROUP__NAME = 0;
	int PROPERTY_GROUP__MODEL_PROJECTION = 1;
	int PROPERTY_GROUP__MODEL_PROPERTIES = 2;
	int PROPERTY_GROUP__MODEL_CLASS = 3;
	int PROPERTY_GROUP__COVERAGE = 4;
	int PROPERTY_GROUP__MODEL_PACKAGE = 5;
	int PROPERTY_GROUP__CONTENTS = 6;
	int PROPERTY_GROUP__COV_REFERENCE = 7;
	int PROPERTY_GROUP_FEATURE_COUNT = 8;
	/**
	 * VALUE_GROUP adds MODEL_PROPERTY, MODEL_CLASS and PROPERTY_SEGMENT, for a count of 10.
	 * PROPERTY_SEGMENT at 8 sits between CONTENTS and COV_REFERENCE.
	 */
	int VALUE_GROUP = 7;
	int VALUE_GROUP__NAME = 0;
	int VALUE_GROUP__MODEL_PROJECTION = 1;
	int VALUE_GROUP__MODEL_VALUES = 2;
	int VALUE_GROUP__MODEL_PROPERTY = 3;
	int VALUE_GROUP__MODEL_CLASS = 4;
	int VALUE_GROUP__COVERAGE = 5;
	int VALUE_GROUP__MODEL_PACKAGE = 6;
	int VALUE_GROUP__CONTENTS = 7;
	int VALUE_GROUP__PROPERTY_SEGMENT = 8;
	int VALUE_GROUP__COV_REFERENCE = 9;
	int VALUE_GROUP_FEATURE_COUNT = 10;
	/**
	 * Filter features run 0 to 7, with count 8. The class, property and value patterns are 1 to 3,
	 * but PACKAGE_PATTERN is 6, after COMMENT and FILTER_GROOUP, so the pattern ids are not one
	 * contiguous range.
	 */
	int FILTER = 8;
	int FILTER__NAME = 0;
	int FILTER__CLASS_PATTERN = 1;
	int FILTER__PROPERTY_PATTERN = 2;
	int FILTER__VALUE_PATTERN = 3;
	int FILTER__COMMENT = 4;
	/**
	 * The getter getFilter_FilterGrooup and the Literals field FILTER__FILTER_GROOUP use this same
	 * spelling, so a search for this feature must use it.
	 */
	int FILTER__FILTER_GROOUP = 5;
	int FILTER__PACKAGE_PATTERN = 6;
	int FILTER__FILTER_KIND = 7;
	int FILTER_FEATURE_COUNT = 8;
	/**
	 * FilterGroup has three features, and NAME comes last at 2, whereas most classes here put NAME
	 * at 0.
	 */
	int FILTER_GROUP = 9;
	int FILTER_GROUP__MODEL_PROJECTION = 0;
	int FILTER_GROUP__FILTERS = 1;
	int FILTER_GROUP__NAME = 2;
	int FILTER_GROUP_FEATURE_COUNT = 3;
	/**
	 * UserDefProperty features run 0 to 7, with count 8. DEFINITION and NAME are attributes, and
	 * PROPERTY_SEGMENTS at 1 is a reference.
	 */
	int USER_DEF_PROPERTY = 10;
	int USER_DEF_PROPERTY__DEFINITION = 0;
	int USER_DEF_PROPERTY__PROPERTY_SEGMENTS = 1;
	int USER_DEF_PROPERTY__NAME = 2;
	int USER_DEF_PROPERTY__USER_DEF_PROPERTY_GROUP = 3;
	int USER_DEF_PROPERTY__MODEL_PROPERTIES = 4;
	int USER_DEF_PROPERTY__MODEL_VALUES = 5;
	int USER_DEF_PROPERTY__CONTENTS = 6;
	int USER_DEF_PROPERTY__MODEL_PROJECTION = 7;
	int USER_DEF_PROPERTY_FEATURE_COUNT = 8;
	/**
	 * PropertySegment has five features, 0 to 4. Each of the seven PS_ classes below repeats these
	 * five names at the same ids and adds a sixth at 5, giving a count of 6, so ids 0 to 4 carry
	 * the same names across all eight classes.
	 */
	int PROPERTY_SEGMENT = 11;
	int PROPERTY_SEGMENT__USER_DEF_PROPERTY = 0;
	int PROPERTY_SEGMENT__NUMBER = 1;
	int PROPERTY_SEGMENT__CONTENTS = 2;
	int PROPERTY_SEGMENT__MODEL_PROJECTION = 3;
	int PROPERTY_SEGMENT__VALUE_GROUP = 4;
	int PROPERTY_SEGMENT_FEATURE_COUNT = 5;
	/**
	 * PS_CLASS adds CLASS_NAME as its id 5.
	 */
	int PS_CLASS = 12;
	int PS_CLASS__USER_DEF_PROPERTY = 0;
	int PS_CLASS__NUMBER = 1;
	int PS_CLASS__CONTENTS = 2;
	int PS_CLASS__MODEL_PROJECTION = 3;
	int PS_CLASS__VALUE_GROUP = 4;
	int PS_CLASS__CLASS_NAME = 5;
	int PS_CLASS_FEATURE_COUNT = 6;
	/**
	 * PS_CONTENT adds OPT_TYPE_NAME at 5. PS_ALL_CONTENTS, PS_PARENT and PS_ALL_PARENTS use the
	 * same name at the same id.
	 */
	int PS_CONTENT = 13;
	int PS_CONTENT__USER_DEF_PROPERTY = 0;
	int PS_CONTENT__NUMBER = 1;
	int PS_CONTENT__CONTENTS = 2;
	int PS_CONTENT__MODEL_PROJECTION = 3;
	int PS_CONTENT__VALUE_GROUP = 4;
	int PS_CONTENT__OPT_TYPE_NAME = 5;
	int PS_CONTENT_FEATURE_COUNT = 6;
	/**
	 * PS_ALL_CONTENTS has OPT_TYPE_NAME at 5, but this interface declares no getter or Literals
	 * field for it, so here only the numeric id names that feature.
	 */
	int PS_ALL_CONTENTS = 14;
	int PS_ALL_CONTENTS__USER_DEF_PROPERTY = 0;
	int PS_ALL_CONTENTS__NUMBER = 1;
	int PS_ALL_CONTENTS__CONTENTS = 2;
	int PS_ALL_CONTENTS__MODEL_PROJECTION = 3;
	int PS_ALL_CONTENTS__VALUE_GROUP = 4;
	int PS_ALL_CONTENTS__OPT_TYPE_NAME = 5;
	int PS_ALL_CONTENTS_FEATURE_COUNT = 6;
	/**
	 * PS_PARENT has a getter, getPSParent_OptTypeName, for its id 5.
	 */
	int PS_PARENT = 15;
	int PS_PARENT__USER_DEF_PROPERTY = 0;
	int PS_PARENT__NUMBER = 1;
	int PS_PARENT__CONTENTS = 2;
	int PS_PARENT__MODEL_PROJECTION = 3;
	int PS_PARENT__VALUE_GROUP = 4;
	int PS_PARENT__OPT_TYPE_NAME = 5;
	int PS_PARENT_FEATURE_COUNT = 6;
	/**
	 * As with PS_ALL_CONTENTS, id 5 of PS_ALL_PARENTS has no getter or Literals field in this
	 * interface.
	 */
	int PS_ALL_PARENTS = 16;
	int PS_ALL_PARENTS__USER_DEF_PROPERTY = 0;
	int PS_ALL_PARENTS__NUMBER = 1;
	int PS_ALL_PARENTS__CONTENTS = 2;
	int PS_ALL_PARENTS__MODEL_PROJECTION = 3;
	int PS_ALL_PARENTS__VALUE_GROUP = 4;
	int PS_ALL_PARENTS__OPT_TYPE_NAME = 5;
	int PS_ALL_PARENTS_FEATURE_COUNT = 6;
	/**
	 * PS_RELATION adds RELATION_NAME at 5.
	 */
	int PS_RELATION = 17;
	int PS_RELATION__USER_DEF_PROPERTY = 0;
	int PS_RELATION__NUMBER = 1;
	int PS_RELATION__CONTENTS = 2;
	int PS_RELATION__MODEL_PROJECTION = 3;
	int PS_RELATION__VALUE_GROUP = 4;
	int PS_RELATION__RELATION_NAME = 5;
	int PS_RELATION_FEATURE_COUNT = 6;
	/**
	 * PS_ATTRIBUTE adds ATTRIBUTE_NAME at 5.
	 */
	int PS_ATTRIBUTE = 18;
	int PS_ATTRIBUTE__USER_DEF_PROPERTY = 0;
	int PS_ATTRIBUTE__NUMBER = 1;
	int PS_ATTRIBUTE__CONTENTS = 2;
	int PS_ATTRIBUTE__MODEL_PROJECTION = 3;
	int PS_ATTRIBUTE__VALUE_GROUP = 4;
	int PS_ATTRIBUTE__ATTRIBUTE_NAME = 5;
	int PS_ATTRIBUTE_FEATURE_COUNT = 6;
	/**
	 * UserDefPropertyGroup has five features, and NAME is at 2. Unlike class, property and value
	 * groups, it has no COVERAGE or COV_REFERENCE id.
	 */
	int USER_DEF_PROPERTY_GROUP = 19;
	int USER_DEF_PROPERTY_GROUP__MODEL_PROJECTION = 0;
	int USER_DEF_PROPERTY_GROUP__USER_DEF_PROPERTIES = 1;
	int USER_DEF_PROPERTY_GROUP__NAME = 2;
	int USER_DEF_PROPERTY_GROUP__CONTENTS = 3;
	int USER_DEF_PROPERTY_GROUP__MODEL_PACKAGE = 4;
	int USER_DEF_PROPERTY_GROUP_FEATURE_COUNT = 5;
	/**
	 * PropertyTerm has three features. PT_PROPERTY, PT_VALUE and PT_APPLICATION repeat
	 * USER_DEF_TERM, PT_APPLICATION and NUMBER at 0 to 2 and add their own features from 3 on.
	 */
	int PROPERTY_TERM = 20;
	int PROPERTY_TERM__USER_DEF_TERM = 0;
	int PROPERTY_TERM__PT_APPLICATION = 1;
	int PROPERTY_TERM__NUMBER = 2;
	int PROPERTY_TERM_FEATURE_COUNT = 3;
	/**
	 * UserDefTerm features run 0 to 8, with count 9. CLASS_NAME at 2 and PROPERTY_TERMS at 4 set
	 * it apart from UserDefProperty.
	 */
	int USER_DEF_TERM = 21;
	int USER_DEF_TERM__NAME = 0;
	int USER_DEF_TERM__DEFINITION = 1;
	int USER_DEF_TERM__CLASS_NAME = 2;
	int USER_DEF_TERM__USER_DEF_TERM_GROUP = 3;
	int USER_DEF_TERM__PROPERTY_TERMS = 4;
	int USER_DEF_TERM__MODEL_VALUES = 5;
	int USER_DEF_TERM__MODEL_PROPERTIES = 6;
	int USER_DEF_TERM__CONTENTS = 7;
	int USER_DEF_TERM__MODEL_PROJECTION = 8;
	int USER_DEF_TERM_FEATURE_COUNT = 9;
	/**
	 * PT_PROPERTY adds PROPERTY_NAME at 3, for a count of 4.
	 */
	int PT_PROPERTY = 22;
	int PT_PROPERTY__USER_DEF_TERM = 0;
	int PT_PROPERTY__PT_APPLICATION = 1;
	int PT_PROPERTY__NUMBER = 2;
	int PT_PROPERTY__PROPERTY_NAME = 3;
	int PT_PROPERTY_FEATURE_COUNT = 4;
	/**
	 * PT_VALUE adds VALUE at 3, for a count of 4.
	 */
	int PT_VALUE = 23;
	int PT_VALUE__USER_DEF_TERM = 0;
	int PT_VALUE__PT_APPLICATION = 1;
	int PT_VALUE__NUMBER = 2;
	int PT_VALUE__VALUE = 3;
	int PT_VALUE_FEATURE_COUNT = 4;
	/**
	 * PT_APPLICATION adds OPERATOR at 3 and PROPERTY_TERMS at 4, for a count of 5. Its id 1 is
	 * also named PT_APPLICATION, the feature it shares with every term class.
	 */
	int PT_APPLICATION = 24;
	int PT_APPLICATION__USER_DEF_TERM = 0;
	int PT_APPLICATION__PT_APPLICATION = 1;
	int PT_APPLICATION__NUMBER = 2;
	int PT_APPLICATION__OPERATOR = 3;
	int PT_APPLICATION__PROPERTY_TERMS = 4;
	int PT_APPLICATION_FEATURE_COUNT = 5;
	/**
	 * UserDefTermGroup puts NAME at 0, while UserDefPropertyGroup puts it at 2, although both
	 * groups have the same five feature names.
	 */
	int USER_DEF_TERM_GROUP = 25;
	int USER_DEF_TERM_GROUP__NAME = 0;
	int USER_DEF_TERM_GROUP__MODEL_PROJECTION = 1;
	int USER_DEF_TERM_GROUP__USER_DEF_TERMS = 2;
	int USER_DEF_TERM_GROUP__CONTENTS = 3;
	int USER_DEF_TERM_GROUP__MODEL_PACKAGE = 4;
	int USER_DEF_TERM_GROUP_FEATURE_COUNT = 5;
	/**
	 * ModelReference has two features: REFERENCE_BACK and MODEL_VALUE.
	 */
	int MODEL_REFERENCE = 26;
	int MODEL_REFERENCE__REFERENCE_BACK = 0;
	int MODEL_REFERENCE__MODEL_VALUE = 1;
	int MODEL_REFERENCE_FEATURE_COUNT = 2;
	/**
	 * PackageGroup features run 0 to 5, with MODEL_PROJECTION at 2 and MODEL_PACKAGES at 3.
	 */
	int PACKAGE_GROUP = 27;
	int PACKAGE_GROUP__NAME = 0;
	int PACKAGE_GROUP__COVERAGE = 1;
	int PACKAGE_GROUP__MODEL_PROJECTION = 2;
	int PACKAGE_GROUP__MODEL_PACKAGES = 3;
	int PACKAGE_GROUP__CONTENTS = 4;
	int PACKAGE_GROUP__COV_REFERENCE = 5;
	int PACKAGE_GROUP_FEATURE_COUNT = 6;
	/**
	 * ModelPackage features run 0 to 10, with count 11. It has one reference id for each group
	 * kind: package 3, class 4, property 5, value 6, user-defined property 8 and user-defined term
	 * 9.
	 */
	int MODEL_PACKAGE = 28;
	int MODEL_PACKAGE__NAME = 0;
	int MODEL_PACKAGE__NUMBER = 1;
	int MODEL_PACKAGE__COVERAGE = 2;
	int MODEL_PACKAGE__PACKAGE_GROUP = 3;
	int MODEL_PACKAGE__CLASS_GROUP = 4;
	int MODEL_PACKAGE__PROPERTY_GROUP = 5;
	int MODEL_PACKAGE__VALUE_GROUP = 6;
	int MODEL_PACKAGE__CONTENTS = 7;
	int MODEL_PACKAGE__USER_DEF_PROPERTY_GROUP = 8;
	int MODEL_PACKAGE__USER_DEF_TERM_GROUP = 9;
	int MODEL_PACKAGE__COV_REFERENCE = 10;
	int MODEL_PACKAGE_FEATURE_COUNT = 11;
	/**
	 * The last two classifier ids belong to the enums. Enums have no features, so there are no
	 * feature ids or counts for 29 and 30.
	 */
	int MODEL_COVERAGE = 29;
	int FILTER_KIND = 30;

	/**
	 * Returns the EClass with classifier id MODEL_PROJECTION. The getters up to getModelClass
	 * return its sixteen features, typed EReference or EAttribute by kind.
	 */
	EClass getModelProjection();

	/**
	 * Returns the metaobject for MODEL_PROJECTION__CLASS_GROUP, id 0. Passing it to EObject.eGet
	 * on a ModelProjection reads that reference reflectively.
	 */
	EReference getModelProjection_ClassGroup();

	EReference getModelProjection_PropertyGroup();

	EReference getModelProjection_ValueGroup();

	EReference getModelProjection_ModelProperty();

	/**
	 * Of ModelProjection's sixteen features, four are attributes: Name, Coverage, Elements and
	 * Contents. The other twelve are references.
	 */
	EAttribute getModelProjection_Name();

	EReference getModelProjection_FilterGroup();

	EAttribute getModelProjection_Coverage();

	EReference getModelProjection_UserDefPropertyGroup();

	EReference getModelProjection_UserDefTermGroup();

	EReference getModelProjection_PackageGroup();

	EAttribute getModelProjection_Elements();

	EAttribute getModelProjection_Contents();

	EReference getModelProjection_UserDefProperty();

	EReference getModelProjection_UserDefTerm();

	EReference getModelProjection_PropertySegment();

	EReference getModelProjection_CovReference();

	/**
	 * ModelClass has four attributes (Name, Number, Coverage, Contents) and four references
	 * (ContainingClassGroup, ValueGroup, PropertyGroup, CovReference), matching its count of 8.
	 */
	EClass getModelClass();

	EReference getModelClass_ContainingClassGroup();

	EReference getModelClass_ValueGroup();

	EAttribute getModelClass_Name();

	EAttribute getModelClass_Number();

	EReference getModelClass_PropertyGroup();

	EAttribute getModelClass_Coverage();

	EAttribute getModelClass_Contents();

	EReference getModelClass_CovReference();

	/**
	 * ModelProperty has four attributes, Number, Name, Coverage and Contents, and seven
	 * references, for a total of 11.
	 */
	EClass getModelProperty();

	EAttribute getModelProperty_Number();

	EAttribute getModelProperty_Name();

	EReference getModelProperty_ContainingPropertyGroup();

	EReference getModelProperty_ValueGroup();

	EReference getModelProperty_ModelProjection();

	EAttribute getModelProperty_Coverage();

	EReference getModelProperty_UserDefProperty();

	EReference getModelProperty_UserDefTerm();

	EReference getModelProperty_ModelElements();

	EAttribute getModelProperty_Contents();

	EReference getModelProperty_CovReference();

	/**
	 * ModelValue has the same four attributes as ModelProperty and six references, for a total of
	 * 10.
	 */
	EClass getModelValue();

	EAttribute getModelValue_Name();

	EAttribute getModelValue_Number();

	EReference getModelValue_ModelElements();

	EReference getModelValue_ContainingValueGroup();

	EAttribute getModelValue_Coverage();

	EReference getModelValue_UserDefProperty();

	EReference getModelValue_UserDefTerm();

	EReference getModelValue_ModelReferences();

	EAttribute getModelValue_Contents();

	EReference getModelValue_CovReference();

	/**
	 * Reference is an EAttribute despite its name. Only ModelValue and ModelProperty are
	 * references on this class.
	 */
	EClass getModelElement();

	EAttribute getModelElement_Reference();

	EReference getModelElement_ModelValue();

	EReference getModelElement_ModelProperty();

	/**
	 * ClassGroup has three attributes, Name, Coverage and Contents. Its other four features are
	 * references.
	 */
	EClass getClassGroup();

	EAttribute getClassGroup_Name();

	EReference getClassGroup_ModelProjection();

	EReference getClassGroup_ModelClasses();

	EAttribute getClassGroup_Coverage();

	EReference getClassGroup_ModelPackage();

	EAttribute getClassGroup_Contents();

	EReference getClassGroup_CovReference();

	/**
	 * PropertyGroup has the same three attributes as ClassGroup, plus five references including
	 * ModelClass.
	 */
	EClass getPropertyGroup();

	EAttribute getPropertyGroup_Name();

	EReference getPropertyGroup_ModelProjection();

	EReference getPropertyGroup_ModelProperties();

	EReference getPropertyGroup_ModelClass();

	EAttribute getPropertyGroup_Coverage();

	EReference getPropertyGroup_ModelPackage();

	EAttribute getPropertyGroup_Contents();

	EReference getPropertyGroup_CovReference();

	/**
	 * ValueGroup has the same three attributes, plus seven references, the last two being
	 * PropertySegment and CovReference.
	 */
	EClass getValueGroup();

	EAttribute getValueGroup_Name();

	EReference getValueGroup_ModelProjection();

	EReference getValueGroup_ModelValues();

	EReference getValueGroup_ModelProperty();

	EReference getValueGroup_ModelClass();

	EAttribute getValueGroup_Coverage();

	EReference getValueGroup_ModelPackage();

	EAttribute getValueGroup_Contents();

	EReference getValueGroup_PropertySegment();

	EReference getValueGroup_CovReference();

	/**
	 * The four patterns, Name, Comment and FilterKind are attributes. FilterGrooup is the only
	 * reference, which gives 8 features.
	 */
	EClass getFilter();

	EAttribute getFilter_Name();

	EAttribute getFilter_ClassPattern();

	EAttribute getFilter_PropertyPattern();

	EAttribute getFilter_ValuePattern();

	EAttribute getFilter_Comment();

	EReference getFilter_FilterGrooup();

	EAttribute getFilter_PackagePattern();

	EAttribute getFilter_FilterKind();

	/**
	 * FilterGroup has two references, ModelProjection and Filters, and one attribute, Name.
	 */
	EClass getFilterGroup();

	EReference getFilterGroup_ModelProjection();

	EReference getFilterGroup_Filters();

	EAttribute getFilterGroup_Name();

	/**
	 * UserDefProperty has three attributes, Definition, Name and Contents, and five references.
	 */
	EClass getUserDefProperty();

	EAttribute getUserDefProperty_Definition();

	EReference getUserDefProperty_PropertySegments();

	EAttribute getUserDefProperty_Name();

	EReference getUserDefProperty_UserDefPropertyGroup();

	EReference getUserDefProperty_ModelProperties();

	EReference getUserDefProperty_ModelValues();

	EAttribute getUserDefProperty_Contents();

	EReference getUserDefProperty_ModelProjection();

	/**
	 * PropertySegment has two attributes, Number and Contents, and three references:
	 * UserDefProperty, ModelProjection and ValueGroup.
	 */
	EClass getPropertySegment();

	EReference getPropertySegment_UserDefProperty();

	EAttribute getPropertySegment_Number();

	EAttribute getPropertySegment_Contents();

	EReference getPropertySegment_ModelProjection();

	EReference getPropertySegment_ValueGroup();

	/**
	 * For each PS_ class, only its sixth feature has a getter of its own here. The five features
	 * shared with PropertySegment have no separate PS_ getters.
	 */
	EClass getPSClass();

	EAttribute getPSClass_ClassName();

	EClass getPSContent();

	EAttribute getPSContent_OptTypeName();

	/**
	 * No attribute getter follows, although PS_ALL_CONTENTS__OPT_TYPE_NAME exists as an id.
	 */
	EClass getPSAllContents();

	EClass getPSParent();

	EAttribute getPSParent_OptTypeName();

	/**
	 * As with getPSAllContents, no getter follows for this class's OPT_TYPE_NAME id.
	 */
	EClass getPSAllParents();

	EClass getPSRelation();

	EAttribute getPSRelation_RelationName();

	EClass getPSAttribute();

	EAttribute getPSAttribute_AttributeName();

	/**
	 * UserDefPropertyGroup has two attributes, Name and Contents, and three references.
	 */
	EClass getUserDefPropertyGroup();

	EReference getUserDefPropertyGroup_ModelProjection();

	EReference getUserDefPropertyGroup_UserDefProperties();

	EAttribute getUserDefPropertyGroup_Name();

	EAttribute getUserDefPropertyGroup_Contents();

	EReference getUserDefPropertyGroup_ModelPackage();

	/**
	 * PropertyTerm has two references, UserDefTerm and PTApplication, and one attribute, Number,
	 * which are ids 0 to 2 in the same order.
	 */
	EClass getPropertyTerm();

	EReference getPropertyTerm_UserDefTerm();

	EReference getPropertyTerm_PTApplication();

	EAttribute getPropertyTerm_Number();

	/**
	 * UserDefTerm has four attributes (Name, Definition, ClassName, Contents) and five references.
	 */
	EClass getUserDefTerm();

	EAttribute getUserDefTerm_Name();

	EAttribute getUserDefTerm_Definition();

	EAttribute getUserDefTerm_ClassName();

	EReference getUserDefTerm_UserDefTermGroup();

	EReference getUserDefTerm_PropertyTerms();

	EReference getUserDefTerm_ModelValues();

	EReference getUserDefTerm_ModelProperties();

	EAttribute getUserDefTerm_Contents();

	EReference getUserDefTerm_ModelProjection();

	/**
	 * Each PT_ getter pair returns the class and the one or two features it adds beyond
	 * PropertyTerm's three.
	 */
	EClass getPTProperty();

	EAttribute getPTProperty_PropertyName();

	EClass getPTValue();

	EAttribute getPTValue_Value();

	/**
	 * PTApplication adds an attribute, Operator, and a reference, PropertyTerms.
	 */
	EClass getPTApplication();

	EAttribute getPTApplication_Operator();

	EReference getPTApplication_PropertyTerms();

	/**
	 * UserDefTermGroup mirrors UserDefPropertyGroup's features, with NAME numbered first.
	 */
	EClass getUserDefTermGroup();

	EAttribute getUserDefTermGroup_Name();

	EReference getUserDefTermGroup_ModelProjection();

	EReference getUserDefTermGroup_UserDefTerms();

	EAttribute getUserDefTermGroup_Contents();

	EReference getUserDefTermGroup_ModelPackage();

	/**
	 * ReferenceBack is an attribute, and ModelValue is the only reference.
	 */
	EClass getModelReference();

	EAttribute getModelReference_ReferenceBack();

	EReference getModelReference_ModelValue();

	/**
	 * PackageGroup has three attributes, Name, Coverage and Contents, and three references.
	 */
	EClass getPackageGroup();

	EAttribute getPackageGroup_Name();

	EAttribute getPackageGroup_Coverage();

	EReference getPackageGroup_ModelProjection();

	EReference getPackageGroup_ModelPackages();

	EAttribute getPackageGroup_Contents();

	EReference getPackageGroup_CovReference();

	/**
	 * ModelPackage has four attributes and seven references, matching ids 0 to 10.
	 */
	EClass getModelPackage();

	EAttribute getModelPackage_Name();

	EAttribute getModelPackage_Number();

	EAttribute getModelPackage_Coverage();

	EReference getModelPackage_PackageGroup();

	EReference getModelPackage_ClassGroup();

	EReference getModelPackage_PropertyGroup();

	EReference getModelPackage_ValueGroup();

	EAttribute getModelPackage_Contents();

	EReference getModelPackage_UserDefPropertyGroup();

	EReference getModelPackage_UserDefTermGroup();

	EReference getModelPackage_CovReference();

	/**
	 * Returns the EEnum for id 29. Its values come through EEnum.getELiterals rather than through
	 * feature ids.
	 */
	EEnum getModelCoverage();

	EEnum getFilterKind();

	/**
	 * Returns the package's factory typed as ProjectionFactory, rather than the plain EFactory
	 * that EPackage.getEFactoryInstance declares.
	 */
	ProjectionFactory getProjectionFactory();

	/**
	 * Holds each metaobject in a constant, so call sites can write
	 * ProjectionPackage.Literals.FILTER__NAME instead of calling a getter. Fields are set in
	 * declaration order when Literals is first used, each by one getter call on eINSTANCE, so that
	 * first use also initializes ProjectionPackage. Each value is read once and then stays fixed.
	 */
	public interface Literals {
		/**
		 * Each field shares its name with an int in the outer interface.
		 * ProjectionPackage.MODEL_PROJECTION is the number 0, while
		 * ProjectionPackage.Literals.MODEL_PROJECTION is the EClass, so static-importing both
		 * makes the simple names ambiguous.
		 */
		EClass MODEL_PROJECTION = ProjectionPackage.eINSTANCE.getModelProjection();

		EReference MODEL_PROJECTION__CLASS_GROUP = ProjectionPackage.eINSTANCE.getModelProjection_ClassGroup();

		EReference MODEL_PROJECTION__PROPERTY_GROUP = ProjectionPackage.eINSTANCE.getModelProjection_PropertyGroup();

		EReference MODEL_PROJECTION__VALUE_GROUP = ProjectionPackage.eINSTANCE.getModelProjection_ValueGroup();

		EReference MODEL_PROJECTION__MODEL_PROPERTY = ProjectionPackage.eINSTANCE.getModelProjection_ModelProperty();

		EAttribute MODEL_PROJECTION__NAME = ProjectionPackage.eINSTANCE.getModelProjection_Name();

		EReference MODEL_PROJECTION__FILTER_GROUP = ProjectionPackage.eINSTANCE.getModelProjection_FilterGroup();

		EAttribute MODEL_PROJECTION__COVERAGE = ProjectionPackage.eINSTANCE.getModelProjection_Coverage();

		EReference MODEL_PROJECTION__USER_DEF_PROPERTY_GROUP = ProjectionPackage.eINSTANCE.getModelProjection_UserDefPropertyGroup();

		EReference MODEL_PROJECTION__USER_DEF_TERM_GROUP = ProjectionPackage.eINSTANCE.getModelProjection_UserDefTermGroup();

		EReference MODEL_PROJECTION__PACKAGE_GROUP = ProjectionPackage.eINSTANCE.getModelProjection_PackageGroup();

		EAttribute MODEL_PROJECTION__ELEMENTS = ProjectionPackage.eINSTANCE.getModelProjection_Elements();

		EAttribute MODEL_PROJECTION__CONTENTS = ProjectionPackage.eINSTANCE.getModelProjection_Contents();

		EReference MODEL_PROJECTION__USER_DEF_PROPERTY = ProjectionPackage.eINSTANCE.getModelProjection_UserDefProperty();

		EReference MODEL_PROJECTION__USER_DEF_TERM = ProjectionPackage.eINSTANCE.getModelProjection_UserDefTerm();

		EReference MODEL_PROJECTION__PROPERTY_SEGMENT = ProjectionPackage.eINSTANCE.getModelProjection_PropertySegment();

		EReference MODEL_PROJECTION__COV_REFERENCE = ProjectionPackage.eINSTANCE.getModelProjection_CovReference();

		/**
		 * ModelClass literals follow the getter order, which is also ModelClass's id order, 0 to
		 * 7.
		 */
		EClass MODEL_CLASS = ProjectionPackage.eINSTANCE.getModelClass();

		EReference MODEL_CLASS__CONTAINING_CLASS_GROUP = ProjectionPackage.eINSTANCE.getModelClass_ContainingClassGroup();

		EReference MODEL_CLASS__VALUE_GROUP = ProjectionPackage.eINSTANCE.getModelClass_ValueGroup();

		EAttribute MODEL_CLASS__NAME = ProjectionPackage.eINSTANCE.getModelClass_Name();

		EAttribute MODEL_CLASS__NUMBER = ProjectionPackage.eINSTANCE.getModelClass_Number();

		EReference MODEL_CLASS__PROPERTY_GROUP = ProjectionPackage.eINSTANCE.getModelClass_PropertyGroup();

		EAttribute MODEL_CLASS__COVERAGE = ProjectionPackage.eINSTANCE.getModelClass_Coverage();

		EAttribute MODEL_CLASS__CONTENTS = ProjectionPackage.eINSTANCE.getModelClass_Contents();

		EReference MODEL_CLASS__COV_REFERENCE = ProjectionPackage.eINSTANCE.getModelClass_CovReference();

		/**
		 * ModelProperty literals follow the getter order, with NUMBER before NAME, unlike the ids.
		 */
		EClass MODEL_PROPERTY = ProjectionPackage.eINSTANCE.getModelProperty();

		EAttribute MODEL_PROPERTY__NUMBER = ProjectionPackage.eINSTANCE.getModelProperty_Number();

		EAttribute MODEL_PROPERTY__NAME = ProjectionPackage.eINSTANCE.getModelProperty_Name();

		EReference MODEL_PROPERTY__CONTAINING_PROPERTY_GROUP = ProjectionPackage.eINSTANCE.getModelProperty_ContainingPropertyGroup();

		EReference MODEL_PROPERTY__VALUE_GROUP = ProjectionPackage.eINSTANCE.getModelProperty_ValueGroup();

		EReference MODEL_PROPERTY__MODEL_PROJECTION = ProjectionPackage.eINSTANCE.getModelProperty_ModelProjection();

		EAttribute MODEL_PROPERTY__COVERAGE = ProjectionPackage.eINSTANCE.getModelProperty_Coverage();

		EReference MODEL_PROPERTY__USER_DEF_PROPERTY = ProjectionPackage.eINSTANCE.getModelProperty_UserDefProperty();

		EReference MODEL_PROPERTY__USER_DEF_TERM = ProjectionPackage.eINSTANCE.getModelProperty_UserDefTerm();

		EReference MODEL_PROPERTY__MODEL_ELEMENTS = ProjectionPackage.eINSTANCE.getModelProperty_ModelElements();

		EAttribute MODEL_PROPERTY__CONTENTS = ProjectionPackage.eINSTANCE.getModelProperty_Contents();

		EReference MODEL_PROPERTY__COV_REFERENCE = ProjectionPackage.eINSTANCE.getModelProperty_CovReference();

		/**
		 * ModelValue literals, ten features after the class.
		 */
		EClass MODEL_VALUE = ProjectionPackage.eINSTANCE.getModelValue();

		EAttribute MODEL_VALUE__NAME = ProjectionPackage.eINSTANCE.getModelValue_Name();

		EAttribute MODEL_VALUE__NUMBER = ProjectionPackage.eINSTANCE.getModelValue_Number();

		EReference MODEL_VALUE__MODEL_ELEMENTS = ProjectionPackage.eINSTANCE.getModelValue_ModelElements();

		EReference MODEL_VALUE__CONTAINING_VALUE_GROUP = ProjectionPackage.eINSTANCE.getModelValue_ContainingValueGroup();

		EAttribute MODEL_VALUE__COVERAGE = ProjectionPackage.eINSTANCE.getModelValue_Coverage();

		EReference MODEL_VALUE__USER_DEF_PROPERTY = ProjectionPackage.eINSTANCE.getModelValue_UserDefProperty();

		EReference MODEL_VALUE__USER_DEF_TERM = ProjectionPackage.eINSTANCE.getModelValue_UserDefTerm();

		EReference MODEL_VALUE__MODEL_REFERENCES = ProjectionPackage.eINSTANCE.getModelValue_ModelReferences();

		EAttribute MODEL_VALUE__CONTENTS = ProjectionPackage.eINSTANCE.getModelValue_Contents();

		EReference MODEL_VALUE__COV_REFERENCE = ProjectionPackage.eINSTANCE.getModelValue_CovReference();

		/**
		 * MODEL_ELEMENT__REFERENCE is an EAttribute here, as its getter returns.
		 */
		EClass MODEL_ELEMENT = ProjectionPackage.eINSTANCE.getModelElement();

		EAttribute MODEL_ELEMENT__REFERENCE = ProjectionPackage.eINSTANCE.getModelElement_Reference();

		EReference MODEL_ELEMENT__MODEL_VALUE = ProjectionPackage.eINSTANCE.getModelElement_ModelValue();

		EReference MODEL_ELEMENT__MODEL_PROPERTY = ProjectionPackage.eINSTANCE.getModelElement_ModelProperty();

		/**
		 * Literals for the three group classes below repeat their shared feature names, but each
		 * field holds a different metaobject per group.
		 */
		EClass CLASS_GROUP = ProjectionPackage.eINSTANCE.getClassGroup();

		EAttribute CLASS_GROUP__NAME = ProjectionPackage.eINSTANCE.getClassGroup_Name();

		EReference CLASS_GROUP__MODEL_PROJECTION = ProjectionPackage.eINSTANCE.getClassGroup_ModelProjection();

		EReference CLASS_GROUP__MODEL_CLASSES = ProjectionPackage.eINSTANCE.getClassGroup_ModelClasses();

		EAttribute CLASS_GROUP__COVERAGE = ProjectionPackage.eINSTANCE.getClassGroup_Coverage();

		EReference CLASS_GROUP__MODEL_PACKAGE = ProjectionPackage.eINSTANCE.getClassGroup_ModelPackage();

		EAttribute CLASS_GROUP__CONTENTS = ProjectionPackage.eINSTANCE.getClassGroup_Contents();

		EReference CLASS_GROUP__COV_REFERENCE = ProjectionPackage.eINSTANCE.getClassGroup_CovReference();

		EClass PROPERTY_GROUP = ProjectionPackage.eINSTANCE.getPropertyGroup();

		EAttribute PROPERTY_GROUP__NAME = ProjectionPackage.eINSTANCE.getPropertyGroup_Name();

		EReference PROPERTY_GROUP__MODEL_PROJECTION = ProjectionPackage.eINSTANCE.getPropertyGroup_ModelProjection();

		EReference PROPERTY_GROUP__MODEL_PROPERTIES = ProjectionPackage.eINSTANCE.getPropertyGroup_ModelProperties();

		EReference PROPERTY_GROUP__MODEL_CLASS = ProjectionPackage.eINSTANCE.getPropertyGroup_ModelClass();

		EAttribute PROPERTY_GROUP__COVERAGE = ProjectionPackage.eINSTANCE.getPropertyGroup_Coverage();

		EReference PROPERTY_GROUP__MODEL_PACKAGE = ProjectionPackage.eINSTANCE.getPropertyGroup_ModelPackage();

		EAttribute PROPERTY_GROUP__CONTENTS = ProjectionPackage.eINSTANCE.getPropertyGroup_Contents();

		EReference PROPERTY_GROUP__COV_REFERENCE = ProjectionPackage.eINSTANCE.getPropertyGroup_CovReference();

		EClass VALUE_GROUP = ProjectionPackage.eINSTANCE.getValueGroup();

		EAttribute VALUE_GROUP__NAME = ProjectionPackage.eINSTANCE.getValueGroup_Name();

		EReference VALUE_GROUP__MODEL_PROJECTION = ProjectionPackage.eINSTANCE.getValueGroup_ModelProjection();

		EReference VALUE_GROUP__MODEL_VALUES = ProjectionPackage.eINSTANCE.getValueGroup_ModelValues();

		EReference VALUE_GROUP__MODEL_PROPERTY = ProjectionPackage.eINSTANCE.getValueGroup_ModelProperty();

		EReference VALUE_GROUP__MODEL_CLASS = ProjectionPackage.eINSTANCE.getValueGroup_ModelClass();

		EAttribute VALUE_GROUP__COVERAGE = ProjectionPackage.eINSTANCE.getValueGroup_Coverage();

		EReference VALUE_GROUP__MODEL_PACKAGE = ProjectionPackage.eINSTANCE.getValueGroup_ModelPackage();

		EAttribute VALUE_GROUP__CONTENTS = ProjectionPackage.eINSTANCE.getValueGroup_Contents();

		EReference VALUE_GROUP__PROPERTY_SEGMENT = ProjectionPackage.eINSTANCE.getValueGroup_PropertySegment();

		EReference VALUE_GROUP__COV_REFERENCE = ProjectionPackage.eINSTANCE.getValueGroup_CovReference();

		/**
		 * Filter literals: seven EAttributes and one EReference.
		 */
		EClass FILTER = ProjectionPackage.eINSTANCE.getFilter();

		EAttribute FILTER__NAME = ProjectionPackage.eINSTANCE.getFilter_Name();

		EAttribute FILTER__CLASS_PATTERN = ProjectionPackage.eINSTANCE.getFilter_ClassPattern();

		EAttribute FILTER__PROPERTY_PATTERN = ProjectionPackage.eINSTANCE.getFilter_PropertyPattern();

		EAttribute FILTER__VALUE_PATTERN = ProjectionPackage.eINSTANCE.getFilter_ValuePattern();

		EAttribute FILTER__COMMENT = ProjectionPackage.eINSTANCE.getFilter_Comment();

		/**
		 * Spelled like the int id and the getter, so all three names line up.
		 */
		EReference FILTER__FILTER_GROOUP = ProjectionPackage.eINSTANCE.getFilter_FilterGrooup();

		EAttribute FILTER__PACKAGE_PATTERN = ProjectionPackage.eINSTANCE.getFilter_PackagePattern();

		EAttribute FILTER__FILTER_KIND = ProjectionPackage.eINSTANCE.getFilter_FilterKind();

		EClass FILTER_GROUP = ProjectionPackage.eINSTANCE.getFilterGroup();

		EReference FILTER_GROUP__MODEL_PROJECTION = ProjectionPackage.eINSTANCE.getFilterGroup_ModelProjection();

		EReference FILTER_GROUP__FILTERS = ProjectionPackage.eINSTANCE.getFilterGroup_Filters();

		EAttribute FILTER_GROUP__NAME = ProjectionPackage.eINSTANCE.getFilterGroup_Name();

		EClass USER_DEF_PROPERTY = ProjectionPackage.eINSTANCE.getUserDefProperty();

		EAttribute USER_DEF_PROPERTY__DEFINITION = ProjectionPackage.eINSTANCE.getUserDefProperty_Definition();

		EReference USER_DEF_PROPERTY__PROPERTY_SEGMENTS = ProjectionPackage.eINSTANCE.getUserDefProperty_PropertySegments();

		EAttribute USER_DEF_PROPERTY__NAME = ProjectionPackage.eINSTANCE.getUserDefProperty_Name();

		EReference USER_DEF_PROPERTY__USER_DEF_PROPERTY_GROUP = ProjectionPackage.eINSTANCE.getUserDefProperty_UserDefPropertyGroup();

		EReference USER_DEF_PROPERTY__MODEL_PROPERTIES = ProjectionPackage.eINSTANCE.getUserDefProperty_ModelProperties();

		EReference USER_DEF_PROPERTY__MODEL_VALUES = ProjectionPackage.eINSTANCE.getUserDefProperty_ModelValues();

		EAttribute USER_DEF_PROPERTY__CONTENTS = ProjectionPackage.eINSTANCE.getUserDefProperty_Contents();

		EReference USER_DEF_PROPERTY__MODEL_PROJECTION = ProjectionPackage.eINSTANCE.getUserDefProperty_ModelProjection();

		/**
		 * PropertySegment literals cover its own five features. The PS_ classes below get a field
		 * only for their class and their declared extra attribute.
		 */
		EClass PROPERTY_SEGMENT = ProjectionPackage.eINSTANCE.getPropertySegment();

		EReference PROPERTY_SEGMENT__USER_DEF_PROPERTY = ProjectionPackage.eINSTANCE.getPropertySegment_UserDefProperty();

		EAttribute PROPERTY_SEGMENT__NUMBER = ProjectionPackage.eINSTANCE.getPropertySegment_Number();

		EAttribute PROPERTY_SEGMENT__CONTENTS = ProjectionPackage.eINSTANCE.getPropertySegment_Contents();

		EReference PROPERTY_SEGMENT__MODEL_PROJECTION = ProjectionPackage.eINSTANCE.getPropertySegment_ModelProjection();

		EReference PROPERTY_SEGMENT__VALUE_GROUP = ProjectionPackage.eINSTANCE.getPropertySegment_ValueGroup();

		/**
		 * Each PS_ class gets an EClass field. A field for its extra attribute is present only
		 * where this interface declares a getter for it.
		 */
		EClass PS_CLASS = ProjectionPackage.eINSTANCE.getPSClass();

		EAttribute PS_CLASS__CLASS_NAME = ProjectionPackage.eINSTANCE.getPSClass_ClassName();

		EClass PS_CONTENT = ProjectionPackage.eINSTANCE.getPSContent();

		EAttribute PS_CONTENT__OPT_TYPE_NAME = ProjectionPackage.eINSTANCE.getPSContent_OptTypeName();

		/**
		 * Only the class is held here. There is no OPT_TYPE_NAME field for PS_ALL_CONTENTS.
		 */
		EClass PS_ALL_CONTENTS = ProjectionPackage.eINSTANCE.getPSAllContents();

		EClass PS_PARENT = ProjectionPackage.eINSTANCE.getPSParent();

		EAttribute PS_PARENT__OPT_TYPE_NAME = ProjectionPackage.eINSTANCE.getPSParent_OptTypeName();

		/**
		 * Only the class is held here. There is no OPT_TYPE_NAME field for PS_ALL_PARENTS.
		 */
		EClass PS_ALL_PARENTS = ProjectionPackage.eINSTANCE.getPSAllParents();

		EClass PS_RELATION = ProjectionPackage.eINSTANCE.getPSRelation();

		EAttribute PS_RELATION__RELATION_NAME = ProjectionPackage.eINSTANCE.getPSRelation_RelationName();

		EClass PS_ATTRIBUTE = ProjectionPackage.eINSTANCE.getPSAttribute();

		EAttribute PS_ATTRIBUTE__ATTRIBUTE_NAME = ProjectionPackage.eINSTANCE.getPSAttribute_AttributeName();

		EClass USER_DEF_PROPERTY_GROUP = ProjectionPackage.eINSTANCE.getUserDefPropertyGroup();

		EReference USER_DEF_PROPERTY_GROUP__MODEL_PROJECTION = ProjectionPackage.eINSTANCE.getUserDefPropertyGroup_ModelProjection();

		EReference USER_DEF_PROPERTY_GROUP__USER_DEF_PROPERTIES = ProjectionPackage.eINSTANCE.getUserDefPropertyGroup_UserDefProperties();

		EAttribute USER_DEF_PROPERTY_GROUP__NAME = ProjectionPackage.eINSTANCE.getUserDefPropertyGroup_Name();

		EAttribute USER_DEF_PROPERTY_GROUP__CONTENTS = ProjectionPackage.eINSTANCE.getUserDefPropertyGroup_Contents();

		EReference USER_DEF_PROPERTY_GROUP__MODEL_PACKAGE = ProjectionPackage.eINSTANCE.getUserDefPropertyGroup_ModelPackage();

		/**
		 * PropertyTerm literals. The PT_ classes below add fields only for their own extra
		 * features.
		 */
		EClass PROPERTY_TERM = ProjectionPackage.eINSTANCE.getPropertyTerm();

		EReference PROPERTY_TERM__USER_DEF_TERM = ProjectionPackage.eINSTANCE.getPropertyTerm_UserDefTerm();

		EReference PROPERTY_TERM__PT_APPLICATION = ProjectionPackage.eINSTANCE.getPropertyTerm_PTApplication();

		EAttribute PROPERTY_TERM__NUMBER = ProjectionPackage.eINSTANCE.getPropertyTerm_Number();

		EClass USER_DEF_TERM = ProjectionPackage.eINSTANCE.getUserDefTerm();

		EAttribute USER_DEF_TERM__NAME = ProjectionPackage.eINSTANCE.getUserDefTerm_Name();

		EAttribute USER_DEF_TERM__DEFINITION = ProjectionPackage.eINSTANCE.getUserDefTerm_Definition();

		EAttribute USER_DEF_TERM__CLASS_NAME = ProjectionPackage.eINSTANCE.getUserDefTerm_ClassName();

		EReference USER_DEF_TERM__USER_DEF_TERM_GROUP = ProjectionPackage.eINSTANCE.getUserDefTerm_UserDefTermGroup();

		EReference USER_DEF_TERM__PROPERTY_TERMS = ProjectionPackage.eINSTANCE.getUserDefTerm_PropertyTerms();

		EReference USER_DEF_TERM__MODEL_VALUES = ProjectionPackage.eINSTANCE.getUserDefTerm_ModelValues();

		EReference USER_DEF_TERM__MODEL_PROPERTIES = ProjectionPackage.eINSTANCE.getUserDefTerm_ModelProperties();

		EAttribute USER_DEF_TERM__CONTENTS = ProjectionPackage.eINSTANCE.getUserDefTerm_Contents();

		EReference USER_DEF_TERM__MODEL_PROJECTION = ProjectionPackage.eINSTANCE.getUserDefTerm_ModelProjection();

		EClass PT_PROPERTY = ProjectionPackage.eINSTANCE.getPTProperty();

		EAttribute PT_PROPERTY__PROPERTY_NAME = ProjectionPackage.eINSTANCE.getPTProperty_PropertyName();

		EClass PT_VALUE = ProjectionPackage.eINSTANCE.getPTValue();

		EAttribute PT_VALUE__VALUE = ProjectionPackage.eINSTANCE.getPTValue_Value();

		/**
		 * PT_APPLICATION has two extra fields, Operator and PropertyTerms.
		 */
		EClass PT_APPLICATION = ProjectionPackage.eINSTANCE.getPTApplication();

		EAttribute PT_APPLICATION__OPERATOR = ProjectionPackage.eINSTANCE.getPTApplication_Operator();

		EReference PT_APPLICATION__PROPERTY_TERMS = ProjectionPackage.eINSTANCE.getPTApplication_PropertyTerms();

		EClass USER_DEF_TERM_GROUP = ProjectionPackage.eINSTANCE.getUserDefTermGroup();

		EAttribute USER_DEF_TERM_GROUP__NAME = ProjectionPackage.eINSTANCE.getUserDefTermGroup_Name();

		EReference USER_DEF_TERM_GROUP__MODEL_PROJECTION = ProjectionPackage.eINSTANCE.getUserDefTermGroup_ModelProjection();

		EReference USER_DEF_TERM_GROUP__USER_DEF_TERMS = ProjectionPackage.eINSTANCE.getUserDefTermGroup_UserDefTerms();

		EAttribute USER_DEF_TERM_GROUP__CONTENTS = ProjectionPackage.eINSTANCE.getUserDefTermGroup_Contents();

		EReference USER_DEF_TERM_GROUP__MODEL_PACKAGE = ProjectionPackage.eINSTANCE.getUserDefTermGroup_ModelPackage();

		EClass MODEL_REFERENCE = ProjectionPackage.eINSTANCE.getModelReference();

		EAttribute MODEL_REFERENCE__REFERENCE_BACK = ProjectionPackage.eINSTANCE.getModelReference_ReferenceBack();

		EReference MODEL_REFERENCE__MODEL_VALUE = ProjectionPackage.eINSTANCE.getModelReference_ModelValue();

		EClass PACKAGE_GROUP = ProjectionPackage.eINSTANCE.getPackageGroup();

		EAttribute PACKAGE_GROUP__NAME = ProjectionPackage.eINSTANCE.getPackageGroup_Name();

		EAttribute PACKAGE_GROUP__COVERAGE = ProjectionPackage.eINSTANCE.getPackageGroup_Coverage();

		EReference PACKAGE_GROUP__MODEL_PROJECTION = ProjectionPackage.eINSTANCE.getPackageGroup_ModelProjection();

		EReference PACKAGE_GROUP__MODEL_PACKAGES = ProjectionPackage.eINSTANCE.getPackageGroup_ModelPackages();

		EAttribute PACKAGE_GROUP__CONTENTS = ProjectionPackage.eINSTANCE.getPackageGroup_Contents();

		EReference PACKAGE_GROUP__COV_REFERENCE = ProjectionPackage.eINSTANCE.getPackageGroup_CovReference();

		/**
		 * ModelPackage literals, one per feature, 0 to 10.
		 */
		EClass MODEL_PACKAGE = ProjectionPackage.eINSTANCE.getModelPackage();

		EAttribute MODEL_PACKAGE__NAME = ProjectionPackage.eINSTANCE.getModelPackage_Name();

		EAttribute MODEL_PACKAGE__NUMBER = ProjectionPackage.eINSTANCE.getModelPackage_Number();

		EAttribute MODEL_PACKAGE__COVERAGE = ProjectionPackage.eINSTANCE.getModelPackage_Coverage();

		EReference MODEL_PACKAGE__PACKAGE_GROUP = ProjectionPackage.eINSTANCE.getModelPackage_PackageGroup();

		EReference MODEL_PACKAGE__CLASS_GROUP = ProjectionPackage.eINSTANCE.getModelPackage_ClassGroup();

		EReference MODEL_PACKAGE__PROPERTY_GROUP = ProjectionPackage.eINSTANCE.getModelPackage_PropertyGroup();

		EReference MODEL_PACKAGE__VALUE_GROUP = ProjectionPackage.eINSTANCE.getModelPackage_ValueGroup();

		EAttribute MODEL_PACKAGE__CONTENTS = ProjectionPackage.eINSTANCE.getModelPackage_Contents();

		EReference MODEL_PACKAGE__USER_DEF_PROPERTY_GROUP = ProjectionPackage.eINSTANCE.getModelPackage_UserDefPropertyGroup();

		EReference MODEL_PACKAGE__USER_DEF_TERM_GROUP = ProjectionPackage.eINSTANCE.getModelPackage_UserDefTermGroup();

		EReference MODEL_PACKAGE__COV_REFERENCE = ProjectionPackage.eINSTANCE.getModelPackage_CovReference();

		/**
		 * Enum literal for classifier id 29. It is an EEnum, so it has no structural features.
		 */
		EEnum MODEL_COVERAGE = ProjectionPackage.eINSTANCE.getModelCoverage();

		/**
		 * Enum literal for classifier id 30, the last field set when Literals initializes.
		 */
		EEnum FILTER_KIND = ProjectionPackage.eINSTANCE.getFilterKind();

	}

}
