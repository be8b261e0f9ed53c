package de.mivivan.sfs.projector.model.projection;

import de.mivivan.sfs.projector.model.projection.impl.ProjectionFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model. It provides a create method for each non-abstract class of the model. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * @see de.mivivan.sfs.projector.model.projection.ProjectionPackage
 * @generated
 */
public interface ProjectionFactory extends EFactory {
    /**
     * The singleton instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    ProjectionFactory eINSTANCE = ProjectionFactoryImpl.init();

    /**
     * Returns a new object of class '<em>Model Projection</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>Model Projection</em>'.
     * @generated
     */
    ModelProjection createModelProjection();

    /**
     * Returns a new object of class '<em>Model Class</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>Model Class</em>'.
     * @generated
     */
    ModelClass createModelClass();

    /**
     * Returns a new object of class '<em>Model Property</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>Model Property</em>'.
     * @generated
     */
    ModelProperty createModelProperty();

    /**
     * Returns a new object of class '<em>Model Value</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>Model Value</em>'.
     * @generated
     */
    ModelValue createModelValue();

    /**
     * Returns a new object of class '<em>Model Element</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>Model Element</em>'.
     * @generated
     */
    ModelElement createModelElement();

    /**
     * Returns a new object of class '<em>Class Group</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>Class Group</em>'.
     * @generated
     */
    ClassGroup createClassGroup();

    /**
     * Returns a new object of class '<em>Property Group</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>Property Group</em>'.
     * @generated
     */
    PropertyGroup createPropertyGroup();

    /**
     * Returns a new object of class '<em>Value Group</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>Value Group</em>'.
     * @generated
     */
    ValueGroup createValueGroup();

    /**
     * Returns a new object of class '<em>Filter</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>Filter</em>'.
     * @generated
     */
    Filter createFilter();

    /**
     * Returns a new object of class '<em>Filter Group</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>Filter Group</em>'.
     * @generated
     */
    FilterGroup createFilterGroup();

    /**
     * Returns a new object of class '<em>User Def Property</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>User Def Property</em>'.
     * @generated
     */
    UserDefProperty createUserDefProperty();

    /**
     * Returns a new object of class '<em>PS Class</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>PS Class</em>'.
     * @generated
     */
    PSClass createPSClass();

    /**
     * Returns a new object of class '<em>PS Content</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>PS Content</em>'.
     * @generated
     */
    PSContent createPSContent();

    /**
     * Returns a new object of class '<em>PS All Contents</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>PS All Contents</em>'.
     * @generated
     */
    PSAllContents createPSAllContents();

    /**
     * Returns a new object of class '<em>PS Parent</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>PS Parent</em>'.
     * @generated
     */
    PSParent createPSParent();

    /**
     * Returns a new object of class '<em>PS All Parents</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>PS All Parents</em>'.
     * @generated
     */
    PSAllParents createPSAllParents();

    /**
     * Returns a new object of class '<em>PS Relation</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>PS Relation</em>'.
     * @generated
     */
    PSRelation createPSRelation();

    /**
     * Returns a new object of class '<em>PS Attribute</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>PS Attribute</em>'.
     * @generated
     */
    PSAttribute createPSAttribute();

    /**
     * Returns a new object of class '<em>User Def Property Group</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>User Def Property Group</em>'.
     * @generated
     */
    UserDefPropertyGroup createUserDefPropertyGroup();

    /**
     * Returns a new object of class '<em>User Def Term</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>User Def Term</em>'.
     * @generated
     */
    UserDefTerm createUserDefTerm();

    /**
     * Returns a new object of class '<em>PT Property</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>PT Property</em>'.
     * @generated
     */
    PTProperty createPTProperty();

    /**
     * Returns a new object of class '<em>PT Value</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>PT Value</em>'.
     * @generated
     */
    PTValue createPTValue();

    /**
     * Returns a new object of class '<em>PT Application</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>PT Application</em>'.
     * @generated
     */
    PTApplication createPTApplication();

    /**
     * Returns a new object of class '<em>User Def Term Group</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>User Def Term Group</em>'.
     * @generated
     */
    UserDefTermGroup createUserDefTermGroup();

    /**
     * Returns a new object of class '<em>Model Reference</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>Model Reference</em>'.
     * @generated
     */
    ModelReference createModelReference();

    /**
     * Returns a new object of class '<em>Package Group</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>Package Group</em>'.
     * @generated
     */
    PackageGroup createPackageGroup();

    /**
     * Returns a new object of class '<em>Model Package</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return a new object of class '<em>Model Package</em>'.
     * @generated
     */
    ModelPackage createModelPackage();

    /**
     * Returns the package supported by this factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the package supported by this factory.
     * @generated
     */
    ProjectionPackage getProjectionPackage();

} // ProjectionFactory
