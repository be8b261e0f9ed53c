/*
 * Represents a named package group that sits inside a ModelProjection. It owns a list of
 * ModelPackage children and points, without owning it, at another PackageGroup through
 * covReference. Two links are kept in both directions. The ModelPackage list uses an inverse list,
 * and the container link to ModelProjection is kept in step by setModelProjection, eInverseAdd,
 * eInverseRemove and eBasicRemoveFromContainerFeature, which update both ends and collect
 * notifications before dispatching them. Coverage is an enum attribute that never holds null, and
 * contents is an untyped Object attribute. Reflective eGet, eSet, eUnset and eIsSet cover all six
 * features and pass other IDs to EObjectImpl.
 */
package de.mivivan.sfs.projector.model.projection.impl;

import de.mivivan.sfs.projector.model.projection.ModelCoverage;
import de.mivivan.sfs.projector.model.projection.ModelPackage;
import de.mivivan.sfs.projector.model.projection.ModelProjection;
import de.mivivan.sfs.projector.model.projection.PackageGroup;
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

/**
 * An implementation of the model object '<em><b>Package Group</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.PackageGroupImpl#getName <em>Name</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.PackageGroupImpl#getCoverage <em>Coverage</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.PackageGroupImpl#getModelProjection <em>Model Projection</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.PackageGroupImpl#getModelPackages <em>Model Packages</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.PackageGroupImpl#getContents <em>Contents</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.PackageGroupImpl#getCovReference <em>Cov Reference</em>}</li>
 * </ul>
 */
public class PackageGroupImpl extends EObjectImpl implements PackageGroup {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getCoverage() <em>Coverage</em>}' attribute.
	 * @see #getCoverage()
	 */
	protected static final ModelCoverage COVERAGE_EDEFAULT = ModelCoverage.UNDEFINED;

	/**
	 * The cached value of the '{@link #getCoverage() <em>Coverage</em>}' attribute.
	 * @see #getCoverage()
	 */
	protected ModelCoverage coverage = COVERAGE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getModelPackages() <em>Model Packages</em>}' containment reference list.
	 * @see #getModelPackages()
	 */
	protected EList<ModelPackage> modelPackages;

	/**
	 * The default value of the '{@link #getContents() <em>Contents</em>}' attribute.
	 * @see #getContents()
	 */
	protected static final Object CONTENTS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getContents() <em>Contents</em>}' attribute.
	 * @see #getContents()
	 */
	protected Object contents = CONTENTS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCovReference() <em>Cov Reference</em>}' reference.
	 * @see #getCovReference()
	 */
	protected PackageGroup covReference;

	protected PackageGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returns the PACKAGE_GROUP metaclass, whose feature IDs the switches here and the other
		// ends' inverse IDs refer to.
		return ProjectionPackage.Literals.PACKAGE_GROUP;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.PACKAGE_GROUP__NAME, oldName, name));
	}

	@Override
	public ModelCoverage getCoverage() {
		return coverage;
	}

	@Override
	public void setCoverage(ModelCoverage newCoverage) {
		ModelCoverage oldCoverage = coverage;
		// Null is replaced by the default, so setCoverage(null) stores ModelCoverage.UNDEFINED.
		// The field is never null, and eIsSet then reports the feature as unset.
		coverage = newCoverage == null ? COVERAGE_EDEFAULT : newCoverage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.PACKAGE_GROUP__COVERAGE, oldCoverage, coverage));
	}

	@Override
	public ModelProjection getModelProjection() {
		// The container link is shared with any other containment, so the container is returned
		// only when this object is held through the PACKAGE_GROUP__MODEL_PROJECTION feature. Under
		// any other container the result is null.
		if (eContainerFeatureID() != ProjectionPackage.PACKAGE_GROUP__MODEL_PROJECTION) return null;
		return (ModelProjection)eInternalContainer();
	}

	public NotificationChain basicSetModelProjection(ModelProjection newModelProjection, NotificationChain msgs) {
		// Records the container and its feature ID only and does not touch the ModelProjection
		// side. Callers must update the other end themselves and dispatch the returned chain.
		msgs = eBasicSetContainer((InternalEObject)newModelProjection, ProjectionPackage.PACKAGE_GROUP__MODEL_PROJECTION, msgs);
		return msgs;
	}

	@Override
	public void setModelProjection(ModelProjection newModelProjection) {
		// Real work is done only if the target differs from the current container, or if the
		// current container holds this object through another feature and the target is non-null.
		// Otherwise the container is already the requested one, or both are null, and only a SET
		// notification with equal old and new values is sent.
		if (newModelProjection != eInternalContainer() || (eContainerFeatureID() != ProjectionPackage.PACKAGE_GROUP__MODEL_PROJECTION && newModelProjection != null)) {
			// Rejects a target that is this group or is contained somewhere under it, because
			// attaching it would make the containment tree a cycle. The exception is thrown before
			// any link changes.
			if (EcoreUtil.isAncestor(this, newModelProjection))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// The old container is detached first, so the group is never held by two containers at
			// once.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newModelProjection != null)
				msgs = ((InternalEObject)newModelProjection).eInverseAdd(this, ProjectionPackage.MODEL_PROJECTION__PACKAGE_GROUP, ModelProjection.class, msgs);
			msgs = basicSetModelProjection(newModelProjection, msgs);
			// All collected notifications, from the removal, the inverse add and the container
			// change, are sent together once both ends are consistent.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.PACKAGE_GROUP__MODEL_PROJECTION, newModelProjection, newModelProjection));
	}

	@Override
	public EList<ModelPackage> getModelPackages() {
		// Created on first use. eIsSet reads the field directly so that asking whether the list is
		// set does not allocate it.
		if (modelPackages == null) {
			// A containment list with an inverse: each added ModelPackage gets its
			// MODEL_PACKAGE__PACKAGE_GROUP end set to this group and is removed from any previous
			// container.
			modelPackages = new EObjectContainmentWithInverseEList<ModelPackage>(ModelPackage.class, this, ProjectionPackage.PACKAGE_GROUP__MODEL_PACKAGES, ProjectionPackage.MODEL_PACKAGE__PACKAGE_GROUP);
		}
		return modelPackages;
	}

	@Override
	public Object getContents() {
		return contents;
	}

	@Override
	public void setContents(Object newContents) {
		Object oldContents = contents;
		contents = newContents;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.PACKAGE_GROUP__CONTENTS, oldContents, contents));
	}

	@Override
	public PackageGroup getCovReference() {
		// covReference is a non-containment reference that may point to an unloaded proxy. It is
		// resolved lazily here, and the resolved object replaces the proxy in the field.
		if (covReference != null && covReference.eIsProxy()) {
			InternalEObject oldCovReference = (InternalEObject)covReference;
			covReference = (PackageGroup)eResolveProxy(oldCovReference);
			// A RESOLVE notification is sent only if resolution produced a different object. If
			// the proxy could not be resolved, the proxy itself is returned.
			if (covReference != oldCovReference) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ProjectionPackage.PACKAGE_GROUP__COV_REFERENCE, oldCovReference, covReference));
			}
		}
		return covReference;
	}

	/**
	 * Returns the stored reference without resolving it. eGet uses this when called with resolve
	 * set to false.
	 */
	public PackageGroup basicGetCovReference() {
		return covReference;
	}

	@Override
	public void setCovReference(PackageGroup newCovReference) {
		PackageGroup oldCovReference = covReference;
		covReference = newCovReference;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.PACKAGE_GROUP__COV_REFERENCE, oldCovReference, covReference));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProjectionPackage.PACKAGE_GROUP__MODEL_PROJECTION:
				// Reached when a ModelProjection adds this group from its own side. The group
				// first leaves any current container, then records the new one, without calling
				// back to the ModelProjection.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetModelProjection((ModelProjection)otherEnd, msgs);
			case ProjectionPackage.PACKAGE_GROUP__MODEL_PACKAGES:
				// basicAdd inserts the package without setting its back-reference again, because
				// the package already did that when it started the link.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getModelPackages()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProjectionPackage.PACKAGE_GROUP__MODEL_PROJECTION:
				// The ModelProjection is dropping this group from its side, so only the local
				// container record is cleared.
				return basicSetModelProjection(null, msgs);
			case ProjectionPackage.PACKAGE_GROUP__MODEL_PACKAGES:
				return ((InternalEList<?>)getModelPackages()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case ProjectionPackage.PACKAGE_GROUP__MODEL_PROJECTION:
				// When this group leaves a container it holds through MODEL_PROJECTION, the
				// container is told to remove it from its MODEL_PROJECTION__PACKAGE_GROUP feature
				// so that both sides agree.
				return eInternalContainer().eInverseRemove(this, ProjectionPackage.MODEL_PROJECTION__PACKAGE_GROUP, ModelProjection.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProjectionPackage.PACKAGE_GROUP__NAME:
				return getName();
			case ProjectionPackage.PACKAGE_GROUP__COVERAGE:
				return getCoverage();
			case ProjectionPackage.PACKAGE_GROUP__MODEL_PROJECTION:
				return getModelProjection();
			case ProjectionPackage.PACKAGE_GROUP__MODEL_PACKAGES:
				return getModelPackages();
			case ProjectionPackage.PACKAGE_GROUP__CONTENTS:
				return getContents();
			case ProjectionPackage.PACKAGE_GROUP__COV_REFERENCE:
				// Reflective reads with resolve set to true trigger proxy resolution. With resolve
				// set to false the raw field, possibly a proxy, is returned.
				if (resolve) return getCovReference();
				return basicGetCovReference();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProjectionPackage.PACKAGE_GROUP__NAME:
				setName((String)newValue);
				return;
			case ProjectionPackage.PACKAGE_GROUP__COVERAGE:
				setCoverage((ModelCoverage)newValue);
				return;
			case ProjectionPackage.PACKAGE_GROUP__MODEL_PROJECTION:
				setModelProjection((ModelProjection)newValue);
				return;
			case ProjectionPackage.PACKAGE_GROUP__MODEL_PACKAGES:
				// Clearing first releases the current packages from this group. Then the supplied
				// Collection of ModelPackage is added in order, and anything else fails the cast.
				getModelPackages().clear();
				getModelPackages().addAll((Collection<? extends ModelPackage>)newValue);
				return;
			case ProjectionPackage.PACKAGE_GROUP__CONTENTS:
				// contents is typed Object, so any value, including null, is stored without a
				// cast.
				setContents(newValue);
				return;
			case ProjectionPackage.PACKAGE_GROUP__COV_REFERENCE:
				setCovReference((PackageGroup)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProjectionPackage.PACKAGE_GROUP__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ProjectionPackage.PACKAGE_GROUP__COVERAGE:
				setCoverage(COVERAGE_EDEFAULT);
				return;
			case ProjectionPackage.PACKAGE_GROUP__MODEL_PROJECTION:
				// Detaching goes through the full setter, so the ModelProjection side is updated
				// as well.
				setModelProjection((ModelProjection)null);
				return;
			case ProjectionPackage.PACKAGE_GROUP__MODEL_PACKAGES:
				getModelPackages().clear();
				return;
			case ProjectionPackage.PACKAGE_GROUP__CONTENTS:
				setContents(CONTENTS_EDEFAULT);
				return;
			case ProjectionPackage.PACKAGE_GROUP__COV_REFERENCE:
				setCovReference((PackageGroup)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProjectionPackage.PACKAGE_GROUP__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ProjectionPackage.PACKAGE_GROUP__COVERAGE:
				// Compares by identity against UNDEFINED. Because the setter maps null to
				// UNDEFINED, only a different literal counts as set.
				return coverage != COVERAGE_EDEFAULT;
			case ProjectionPackage.PACKAGE_GROUP__MODEL_PROJECTION:
				// Set means held by a ModelProjection through this particular feature. A container
				// reached through another feature makes this false.
				return getModelProjection() != null;
			case ProjectionPackage.PACKAGE_GROUP__MODEL_PACKAGES:
				return modelPackages != null && !modelPackages.isEmpty();
			case ProjectionPackage.PACKAGE_GROUP__CONTENTS:
				return CONTENTS_EDEFAULT == null ? contents != null : !CONTENTS_EDEFAULT.equals(contents);
			case ProjectionPackage.PACKAGE_GROUP__COV_REFERENCE:
				// Checks the raw field, so an unresolved proxy still counts as set and no
				// resolution happens here.
				return covReference != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the superclass form. Otherwise name, coverage and contents are
		// appended, for example " (Name: core, Coverage: …, Contents: null)". The packages and the
		// references are left out.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (Name: ");
		result.append(name);
		result.append(", Coverage: ");
		result.append(coverage);
		result.append(", Contents: ");
		result.append(contents);
		result.append(')');
		return result.toString();
	}

} // PackageGroupImpl
