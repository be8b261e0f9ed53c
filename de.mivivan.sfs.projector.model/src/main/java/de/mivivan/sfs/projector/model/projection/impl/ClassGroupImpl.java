package de.mivivan.sfs.projector.model.projection.impl;

import de.mivivan.sfs.projector.model.projection.ClassGroup;
import de.mivivan.sfs.projector.model.projection.ModelClass;
import de.mivivan.sfs.projector.model.projection.ModelCoverage;
import de.mivivan.sfs.projector.model.projection.ModelPackage;
import de.mivivan.sfs.projector.model.projection.ModelProjection;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

public class ClassGroupImpl extends EObjectImpl implements ClassGroup {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;
	/**
	 * The cached value of the '{@link #getModelClasses() <em>Model Classes</em>}' containment reference list.
	 * @see #getModelClasses()
	 * @generated
	 * @ordered
	 */
	protected EList<ModelClass> modelClasses;

	/**
	 * The default value of the '{@link #getCoverage() <em>Coverage</em>}' attribute.
	 * @see #getCoverage()
	 * @generated
	 * @ordered
	 */
	protected static final ModelCoverage COVERAGE_EDEFAULT = ModelCoverage.UNDEFINED;
	/**
	 * The cached value of the '{@link #getCoverage() <em>Coverage</em>}' attribute.
	 * @see #getCoverage()
	 * @generated
	 * @ordered
	 */
	protected ModelCoverage coverage = COVERAGE_EDEFAULT;
	/**
	 * The default value of the '{@link #getContents() <em>Contents</em>}' attribute.
	 * @see #getContents()
	 * @generated
	 * @ordered
	 */
	protected static final Object CONTENTS_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getContents() <em>Contents</em>}' attribute.
	 * @see #getContents()
	 * @generated
	 * @ordered
	 */
	protected Object contents = CONTENTS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCovReference() <em>Cov Reference</em>}' reference.
	 * @see #getCovReference()
	 * @generated
	 * @ordered
	 */
	protected ClassGroup covReference;

	/**
	 * @generated
	 */
	protected ClassGroupImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProjectionPackage.Literals.CLASS_GROUP;
	}

	/**
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * @generated
	 */
	@Override
	public void setName( String newName ) {
		String oldName = name;
		name = newName;
		if( eNotificationRequired() ) {
			eNotify( new ENotificationImpl( this, Notification.SET, ProjectionPackage.CLASS_GROUP__NAME, oldName, name ) );
		}
	}

	/**
	 * @generated
	 */
	@Override
	public ModelProjection getModelProjection() {
		if( eContainerFeatureID() != ProjectionPackage.CLASS_GROUP__MODEL_PROJECTION ) return null;
		return (ModelProjection) eInternalContainer();
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetModelProjection( ModelProjection newModelProjection, NotificationChain msgs ) {
		msgs = eBasicSetContainer( (InternalEObject) newModelProjection, ProjectionPackage.CLASS_GROUP__MODEL_PROJECTION, msgs );
		return msgs;
	}

	/**
	 * @generated
	 */
	@Override
	public void setModelProjection( ModelProjection newModelProjection ) {
		if( newModelProjection != eInternalContainer() || ( eContainerFeatureID() != ProjectionPackage.CLASS_GROUP__MODEL_PROJECTION && newModelProjection != null ) ) {
			if( EcoreUtil.isAncestor( this, newModelProjection ) ) throw new IllegalArgumentException( new StringBuilder( "Recursive containment not allowed for " ).append( toString() ).toString() );
			NotificationChain msgs = null;
			if( eInternalContainer() != null ) msgs = eBasicRemoveFromContainer( msgs );
			if( newModelProjection != null ) msgs = ( (InternalEObject) newModelProjection ).eInverseAdd( this, ProjectionPackage.MODEL_PROJECTION__CLASS_GROUP, ModelProjection.class, msgs );
			msgs = basicSetModelProjection( newModelProjection, msgs );
			if( msgs != null ) msgs.dispatch();
		} else if( eNotificationRequired() ) eNotify( new ENotificationImpl( this, Notification.SET, ProjectionPackage.CLASS_GROUP__MODEL_PROJECTION, newModelProjection, newModelProjection ) );
	}

	/**
	 * @generated
	 */
	@Override
	public EList<ModelClass> getModelClasses() {
		if( modelClasses == null ) {
			modelClasses = new EObjectContainmentWithInverseEList<ModelClass>( ModelClass.class, this, ProjectionPackage.CLASS_GROUP__MODEL_CLASSES, ProjectionPackage.MODEL_CLASS__CONTAINING_CLASS_GROUP );
		}
		return modelClasses;
	}

	/**
	 * @generated
	 */
	@Override
	public ModelCoverage getCoverage() {
		return coverage;
	}

	/**
	 * @generated
	 */
	@Override
	public void setCoverage( ModelCoverage newCoverage ) {
		ModelCoverage oldCoverage = coverage;
		coverage = newCoverage == null ? COVERAGE_EDEFAULT : newCoverage;
		if( eNotificationRequired() ) {
			eNotify( new ENotificationImpl( this, Notification.SET, ProjectionPackage.CLASS_GROUP__COVERAGE, oldCoverage, coverage ) );
		}
	}

	/**
	 * @generated
	 */
	@Override
	public ModelPackage getModelPackage() {
		if( eContainerFeatureID() != ProjectionPackage.CLASS_GROUP__MODEL_PACKAGE ) return null;
		return (ModelPackage) eInternalContainer();
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetModelPackage( ModelPackage newModelPackage, NotificationChain msgs ) {
		msgs = eBasicSetContainer( (InternalEObject) newModelPackage, ProjectionPackage.CLASS_GROUP__MODEL_PACKAGE, msgs );
		return msgs;
	}

	/**
	 * @generated
	 */
	@Override
	public void setModelPackage( ModelPackage newModelPackage ) {
		if( newModelPackage != eInternalContainer() || ( eContainerFeatureID() != ProjectionPackage.CLASS_GROUP__MODEL_PACKAGE && newModelPackage != null ) ) {
			if( EcoreUtil.isAncestor( this, newModelPackage ) ) throw new IllegalArgumentException( new StringBuilder( "Recursive containment not allowed for " ).append( toString() ).toString() );
			NotificationChain msgs = null;
			if( eInternalContainer() != null ) msgs = eBasicRemoveFromContainer( msgs );
			if( newModelPackage != null ) msgs = ( (InternalEObject) newModelPackage ).eInverseAdd( this, ProjectionPackage.MODEL_PACKAGE__CLASS_GROUP, ModelPackage.class, msgs );
			msgs = basicSetModelPackage( newModelPackage, msgs );
			if( msgs != null ) msgs.dispatch();
		} else if( eNotificationRequired() ) eNotify( new ENotificationImpl( this, Notification.SET, ProjectionPackage.CLASS_GROUP__MODEL_PACKAGE, newModelPackage, newModelPackage ) );
	}

	/**
	 * @generated
	 */
	@Override
	public Object getContents() {
		return contents;
	}

	/**
	 * @generated
	 */
	@Override
	public void setContents( Object newContents ) {
		Object oldContents = contents;
		contents = newContents;
		if( eNotificationRequired() ) {
			eNotify( new ENotificationImpl( this, Notification.SET, ProjectionPackage.CLASS_GROUP__CONTENTS, oldContents, contents ) );
		}
	}

	/**
	 * @generated
	 */
	@Override
	public ClassGroup getCovReference() {
		if( covReference != null && covReference.eIsProxy() ) {
			InternalEObject oldCovReference = (InternalEObject) covReference;
			covReference = (ClassGroup) eResolveProxy( oldCovReference );
			if( covReference != oldCovReference ) {
				if( eNotificationRequired() ) eNotify( new ENotificationImpl( this, Notification.RESOLVE, ProjectionPackage.CLASS_GROUP__COV_REFERENCE, oldCovReference, covReference ) );
			}
		}
		return covReference;
	}

	/**
	 * @generated
	 */
	public ClassGroup basicGetCovReference() {
		return covReference;
	}

	/**
	 * @generated
	 */
	@Override
	public void setCovReference( ClassGroup newCovReference ) {
		ClassGroup oldCovReference = covReference;
		covReference = newCovReference;
		if( eNotificationRequired() ) {
			eNotify( new ENotificationImpl( this, Notification.SET, ProjectionPackage.CLASS_GROUP__COV_REFERENCE, oldCovReference, covReference ) );
		}
	}

	/**
	 * @generated
	 */
	@SuppressWarnings( "unchecked" )
	@Override
	public NotificationChain eInverseAdd( InternalEObject otherEnd, int featureID, NotificationChain msgs ) {
		switch( featureID ) {
		case ProjectionPackage.CLASS_GROUP__MODEL_PROJECTION: if( eInternalContainer() != null ) msgs = eBasicRemoveFromContainer( msgs );
			return basicSetModelProjection( (ModelProjection) otherEnd, msgs );
		case ProjectionPackage.CLASS_GROUP__MODEL_CLASSES: return ( (InternalEList<InternalEObject>) (InternalEList<?>) getModelClasses() ).basicAdd( otherEnd, msgs );
		case ProjectionPackage.CLASS_GROUP__MODEL_PACKAGE: if( eInternalContainer() != null ) msgs = eBasicRemoveFromContainer( msgs );
			return basicSetModelPackage( (ModelPackage) otherEnd, msgs );
		}
		return super.eInverseAdd( otherEnd, featureID, msgs );
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove( InternalEObject otherEnd, int featureID, NotificationChain msgs ) {
		switch( featureID ) {
		case ProjectionPackage.CLASS_GROUP__MODEL_PROJECTION: return basicSetModelProjection( null, msgs );
		case ProjectionPackage.CLASS_GROUP__MODEL_CLASSES: return ( (InternalEList<?>) getModelClasses() ).basicRemove( otherEnd, msgs );
		case ProjectionPackage.CLASS_GROUP__MODEL_PACKAGE: return basicSetModelPackage( null, msgs );
		}
		return super.eInverseRemove( otherEnd, featureID, msgs );
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature( NotificationChain msgs ) {
		switch( eContainerFeatureID() ) {
		case ProjectionPackage.CLASS_GROUP__MODEL_PROJECTION: return eInternalContainer().eInverseRemove( this, ProjectionPackage.MODEL_PROJECTION__CLASS_GROUP, ModelProjection.class, msgs );
		case ProjectionPackage.CLASS_GROUP__MODEL_PACKAGE: return eInternalContainer().eInverseRemove( this, ProjectionPackage.MODEL_PACKAGE__CLASS_GROUP, ModelPackage.class, msgs );
		}
		return super.eBasicRemoveFromContainerFeature( msgs );
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet( int featureID, boolean resolve, boolean coreType ) {
		switch( featureID ) {
		case ProjectionPackage.CLASS_GROUP__NAME: return getName();
		case ProjectionPackage.CLASS_GROUP__MODEL_PROJECTION: return getModelProjection();
		case ProjectionPackage.CLASS_GROUP__MODEL_CLASSES: return getModelClasses();
		case ProjectionPackage.CLASS_GROUP__COVERAGE: return getCoverage();
		case ProjectionPackage.CLASS_GROUP__MODEL_PACKAGE: return getModelPackage();
		case ProjectionPackage.CLASS_GROUP__CONTENTS: return getContents();
		case ProjectionPackage.CLASS_GROUP__COV_REFERENCE: if( resolve ) return getCovReference();
			return basicGetCovReference();
		}
		return super.eGet( featureID, resolve, coreType );
	}

	/**
	 * @generated
	 */
	@SuppressWarnings( "unchecked" )
	@Override
	public void eSet( int featureID, Object newValue ) {
		switch( featureID ) {
		case ProjectionPackage.CLASS_GROUP__NAME: setName( (String) newValue );
			return;
		case ProjectionPackage.CLASS_GROUP__MODEL_PROJECTION: setModelProjection( (ModelProjection) newValue );
			return;
		case ProjectionPackage.CLASS_GROUP__MODEL_CLASSES: getModelClasses().clear();
			getModelClasses().addAll( (Collection<? extends ModelClass>) newValue );
			return;
		case ProjectionPackage.CLASS_GROUP__COVERAGE: setCoverage( (ModelCoverage) newValue );
			return;
		case ProjectionPackage.CLASS_GROUP__MODEL_PACKAGE: setModelPackage( (ModelPackage) newValue );
			return;
		case ProjectionPackage.CLASS_GROUP__CONTENTS: setContents( newValue );
			return;
		case ProjectionPackage.CLASS_GROUP__COV_REFERENCE: setCovReference( (ClassGroup) newValue );
			return;
		}
		super.eSet( featureID, newValue );
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset( int featureID ) {
		switch( featureID ) {
		case ProjectionPackage.CLASS_GROUP__NAME: setName( NAME_EDEFAULT );
			return;
		case ProjectionPackage.CLASS_GROUP__MODEL_PROJECTION: setModelProjection( (ModelProjection) null );
			return;
		case ProjectionPackage.CLASS_GROUP__MODEL_CLASSES: getModelClasses().clear();
			return;
		case ProjectionPackage.CLASS_GROUP__COVERAGE: setCoverage( COVERAGE_EDEFAULT );
			return;
		case ProjectionPackage.CLASS_GROUP__MODEL_PACKAGE: setModelPackage( (ModelPackage) null );
			return;
		case ProjectionPackage.CLASS_GROUP__CONTENTS: setContents( CONTENTS_EDEFAULT );
			return;
		case ProjectionPackage.CLASS_GROUP__COV_REFERENCE: setCovReference( (ClassGroup) null );
			return;
		}
		super.eUnset( featureID );
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet( int featureID ) {
		switch( featureID ) {
		case ProjectionPackage.CLASS_GROUP__NAME: return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals( name );
		case ProjectionPackage.CLASS_GROUP__MODEL_PROJECTION: return getModelProjection() != null;
		case ProjectionPackage.CLASS_GROUP__MODEL_CLASSES: return modelClasses != null && !modelClasses.isEmpty();
		case ProjectionPackage.CLASS_GROUP__COVERAGE: return coverage != COVERAGE_EDEFAULT;
		case ProjectionPackage.CLASS_GROUP__MODEL_PACKAGE: return getModelPackage() != null;
		case ProjectionPackage.CLASS_GROUP__CONTENTS: return CONTENTS_EDEFAULT == null ? contents != null : !CONTENTS_EDEFAULT.equals( contents );
		case ProjectionPackage.CLASS_GROUP__COV_REFERENCE: return covReference != null;
		}
		return super.eIsSet( featureID );
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if( eIsProxy() ) return super.toString();

		StringBuilder result = new StringBuilder( super.toString() );
		result.append( " (Name: " );
		result.append( name );
		result.append( ", Coverage: " );
		result.append( coverage );
		result.append( ", Contents: " );
		result.append( contents );
		result.append( ')' );
		return result.toString();
	}

}
