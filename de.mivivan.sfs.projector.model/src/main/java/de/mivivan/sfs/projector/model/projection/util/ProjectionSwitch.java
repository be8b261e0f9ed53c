package de.mivivan.sfs.projector.model.projection.util;

import de.mivivan.sfs.projector.model.projection.ClassGroup;
import de.mivivan.sfs.projector.model.projection.Filter;
import de.mivivan.sfs.projector.model.projection.FilterGroup;
import de.mivivan.sfs.projector.model.projection.ModelClass;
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
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;
import de.mivivan.sfs.projector.model.projection.PropertyGroup;
import de.mivivan.sfs.projector.model.projection.PropertySegment;
import de.mivivan.sfs.projector.model.projection.PropertyTerm;
import de.mivivan.sfs.projector.model.projection.UserDefProperty;
import de.mivivan.sfs.projector.model.projection.UserDefPropertyGroup;
import de.mivivan.sfs.projector.model.projection.UserDefTerm;
import de.mivivan.sfs.projector.model.projection.UserDefTermGroup;
import de.mivivan.sfs.projector.model.projection.ValueGroup;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see de.mivivan.sfs.projector.model.projection.ProjectionPackage
 * @generated
 */
public class ProjectionSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static ProjectionPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProjectionSwitch() {
		if (modelPackage == null) {
			modelPackage = ProjectionPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * @parameter ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
		case ProjectionPackage.MODEL_PROJECTION: {
			ModelProjection modelProjection = (ModelProjection)theEObject;
			T result = caseModelProjection(modelProjection);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ProjectionPackage.MODEL_CLASS: {
			ModelClass modelClass = (ModelClass)theEObject;
			T result = caseModelClass(modelClass);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ProjectionPackage.MODEL_PROPERTY: {
			ModelProperty modelProperty = (ModelProperty)theEObject;
			T result = caseModelProperty(modelProperty);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ProjectionPackage.MODEL_VALUE: {
			ModelValue modelValue = (ModelValue)theEObject;
			T result = caseModelValue(modelValue);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ProjectionPackage.MODEL_ELEMENT: {
			ModelElement modelElement = (ModelElement)theEObject;
			T result = caseModelElement(modelElement);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ProjectionPackage.CLASS_GROUP: {
			ClassGroup classGroup = (ClassGroup)theEObject;
			T result = caseClassGroup(classGroup);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ProjectionPackage.PROPERTY_GROUP: {
			PropertyGroup propertyGroup = (PropertyGroup)theEObject;
			T result = casePropertyGroup(propertyGroup);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ProjectionPackage.VALUE_GROUP: {
			ValueGroup valueGroup = (ValueGroup)theEObject;
			T result = caseValueGroup(valueGroup);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ProjectionPackage.FILTER: {
			Filter filter = (Filter)theEObject;
			T result = caseFilter(filter);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ProjectionPackage.FILTER_GROUP: {
			FilterGroup filterGroup = (FilterGroup)theEObject;
			T result = caseFilterGroup(filterGroup);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ProjectionPackage.USER_DEF_PROPERTY: {
			UserDefProperty userDefProperty = (UserDefProperty)theEObject;
			T result = caseUserDefProperty(userDefProperty);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ProjectionPackage.PROPERTY_SEGMENT: {
			PropertySegment propertySegment = (PropertySegment)theEObject;
			T result = casePropertySegment(propertySegment);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ProjectionPackage.PS_CLASS: {
			PSClass psClass = (PSClass)theEObject;
			T result = casePSClass(psClass);
			if (result == null) result = casePropertySegment(psClass);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ProjectionPackage.PS_CONTENT: {
			PSContent psContent = (PSContent)theEObject;
			T result = casePSContent(psContent);
			if (result == null) result = casePropertySegment(psContent);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ProjectionPackage.PS_ALL_CONTENTS: {
			PSAllContents psAllContents = (PSAllContents)theEObject;
			T result = casePSAllContents(psAllContents);
			if (result == null) result = casePSContent(psAllContents);
			if (result == null) result = casePropertySegment(psAllContents);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ProjectionPackage.PS_PARENT: {
			PSParent psParent = (PSParent)theEObject;
			T result = casePSParent(psParent);
			if (result == null) result = casePropertySegment(psParent);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ProjectionPackage.PS_ALL_PARENTS: {
			PSAllParents psAllParents = (PSAllParents)theEObject;
			T result = casePSAllParents(psAllParents);
			if (result == null) result = casePSParent(psAllParents);
			if (result == null) result = casePropertySegment(psAllParents);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ProjectionPackage.PS_RELATION: {
			PSRelation psRelation = (PSRelation)theEObject;
			T result = casePSRelation(psRelation);
			if (result == null) result = casePropertySegment(psRelation);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ProjectionPackage.PS_ATTRIBUTE: {
			PSAttribute psAttribute = (PSAttribute)theEObject;
			T result = casePSAttribute(psAttribute);
			if (result == null) result = casePropertySegment(psAttribute);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ProjectionPackage.USER_DEF_PROPERTY_GROUP: {
			UserDefPropertyGroup userDefPropertyGroup = (UserDefPropertyGroup)theEObject;
			T result = caseUserDefPropertyGroup(userDefPropertyGroup);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ProjectionPackage.PROPERTY_TERM: {
			PropertyTerm propertyTerm = (PropertyTerm)theEObject;
			T result = casePropertyTerm(propertyTerm);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ProjectionPackage.USER_DEF_TERM: {
			UserDefTerm userDefTerm = (UserDefTerm)theEObject;
			T result = caseUserDefTerm(userDefTerm);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ProjectionPackage.PT_PROPERTY: {
			PTProperty ptProperty = (PTProperty)theEObject;
			T result = casePTProperty(ptProperty);
			if (result == null) result = casePropertyTerm(ptProperty);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ProjectionPackage.PT_VALUE: {
			PTValue ptValue = (PTValue)theEObject;
			T result = casePTValue(ptValue);
			if (result == null) result = casePropertyTerm(ptValue);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ProjectionPackage.PT_APPLICATION: {
			PTApplication ptApplication = (PTApplication)theEObject;
			T result = casePTApplication(ptApplication);
			if (result == null) result = casePropertyTerm(ptApplication);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ProjectionPackage.USER_DEF_TERM_GROUP: {
			UserDefTermGroup userDefTermGroup = (UserDefTermGroup)theEObject;
			T result = caseUserDefTermGroup(userDefTermGroup);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ProjectionPackage.MODEL_REFERENCE: {
			ModelReference modelReference = (ModelReference)theEObject;
			T result = caseModelReference(modelReference);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ProjectionPackage.PACKAGE_GROUP: {
			PackageGroup packageGroup = (PackageGroup)theEObject;
			T result = casePackageGroup(packageGroup);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ProjectionPackage.MODEL_PACKAGE: {
			ModelPackage modelPackage = (ModelPackage)theEObject;
			T result = caseModelPackage(modelPackage);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Model Projection</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Model Projection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseModelProjection(ModelProjection object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Model Class</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Model Class</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseModelClass(ModelClass object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Model Property</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Model Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseModelProperty(ModelProperty object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Model Value</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Model Value</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseModelValue(ModelValue object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Model Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Model Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseModelElement(ModelElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Class Group</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Class Group</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseClassGroup(ClassGroup object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Property Group</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Property Group</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePropertyGroup(PropertyGroup object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Value Group</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Value Group</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseValueGroup(ValueGroup object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Filter</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Filter</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFilter(Filter object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Filter Group</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Filter Group</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFilterGroup(FilterGroup object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Property</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseUserDefProperty(UserDefProperty object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Property Segment</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Property Segment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePropertySegment(PropertySegment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PS Class</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PS Class</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePSClass(PSClass object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PS Content</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PS Content</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePSContent(PSContent object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PS All Contents</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PS All Contents</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePSAllContents(PSAllContents object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PS Parent</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PS Parent</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePSParent(PSParent object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PS All Parents</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PS All Parents</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePSAllParents(PSAllParents object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PS Relation</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PS Relation</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePSRelation(PSRelation object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PS Attribute</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PS Attribute</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePSAttribute(PSAttribute object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>User Def Property Group</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>User Def Property Group</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseUserDefPropertyGroup(UserDefPropertyGroup object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Property Term</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Property Term</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePropertyTerm(PropertyTerm object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>User Def Term</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>User Def Term</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseUserDefTerm(UserDefTerm object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PT Property</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PT Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePTProperty(PTProperty object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PT Value</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PT Value</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePTValue(PTValue object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PT Application</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PT Application</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePTApplication(PTApplication object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>User Def Term Group</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>User Def Term Group</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseUserDefTermGroup(UserDefTermGroup object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Model Reference</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Model Reference</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseModelReference(ModelReference object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Package Group</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Package Group</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePackageGroup(PackageGroup object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Model Package</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Model Package</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseModelPackage(ModelPackage object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //ProjectionSwitch
