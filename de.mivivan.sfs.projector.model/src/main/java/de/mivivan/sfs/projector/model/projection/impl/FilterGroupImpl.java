/*
 * Implements a model object with a name, a list of contained filters and an optional link to the
 * model projection that contains it. The container link and the filter list are both two-sided:
 * changing either end goes through eInverseAdd or eInverseRemove on the other object, so the two
 * sides stay consistent. Notifications from every step are gathered in one NotificationChain and
 * dispatched together. The reflective eGet, eSet, eUnset and eIsSet methods map the
 * ProjectionPackage feature IDs to the typed accessors and pass any other ID to the superclass.
 */
package de.mivivan.sfs.projector.model.projection.impl;

import de.mivivan.sfs.projector.model.projection.Filter;
import de.mivivan.sfs.projector.model.projection.FilterGroup;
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

/**
 * An implementation of the model object '<em><b>Filter Group</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.FilterGroupImpl#getModelProjection <em>Model Projection</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.FilterGroupImpl#getFilters <em>Filters</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.FilterGroupImpl#getName <em>Name</em>}</li>
 * </ul>
 */
public class FilterGroupImpl extends EObjectImpl implements FilterGroup {
	/**
	 * The cached value of the '{@link #getFilters() <em>Filters</em>}' containment reference list.
	 * @see #getFilters()
	 */
	protected EList<Filter> filters;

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

	protected FilterGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The feature IDs used in the switches below belong to the EClass returned here.
		return ProjectionPackage.Literals.FILTER_GROUP;
	}

	@Override
	public ModelProjection getModelProjection() {
		// An object held by some other kind of container reports null here instead of being cast
		// to the wrong type.
		if (eContainerFeatureID() != ProjectionPackage.FILTER_GROUP__MODEL_PROJECTION) return null;
		return (ModelProjection)eInternalContainer();
	}

	/**
	 * Changes only this side of the link and adds its notification to msgs; the caller handles the
	 * opposite end and the dispatch.
	 */
	public NotificationChain basicSetModelProjection(ModelProjection newModelProjection, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newModelProjection, ProjectionPackage.FILTER_GROUP__MODEL_PROJECTION, msgs);
		return msgs;
	}

	@Override
	public void setModelProjection(ModelProjection newModelProjection) {
		// The full relink runs when the container object changes, or when it stays the same but
		// was held under another feature and the new value is non-null; otherwise only a SET
		// notification with equal old and new values is sent.
		if (newModelProjection != eInternalContainer() || (eContainerFeatureID() != ProjectionPackage.FILTER_GROUP__MODEL_PROJECTION && newModelProjection != null)) {
			// Refuses a container that is already a descendant of this group, because accepting it
			// would make the containment tree a cycle.
			if (EcoreUtil.isAncestor(this, newModelProjection))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// The order matters: first detach from the old container, then register with the new
			// projection's filter-group feature, then record the container here, and finally
			// dispatch all queued notifications once.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newModelProjection != null)
				msgs = ((InternalEObject)newModelProjection).eInverseAdd(this, ProjectionPackage.MODEL_PROJECTION__FILTER_GROUP, ModelProjection.class, msgs);
			msgs = basicSetModelProjection(newModelProjection, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.FILTER_GROUP__MODEL_PROJECTION, newModelProjection, newModelProjection));
	}

	@Override
	public EList<Filter> getFilters() {
		if (filters == null) {
			// The list is created on first access. Adding a filter sets that filter's
			// FILTER__FILTER_GROOUP container to this group, and removing it clears that link.
			filters = new EObjectContainmentWithInverseEList<Filter>(Filter.class, this, ProjectionPackage.FILTER_GROUP__FILTERS, ProjectionPackage.FILTER__FILTER_GROOUP);
		}
		return filters;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		// The old value is kept so the notification can report both values; it is built only when
		// listeners are attached.
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.FILTER_GROUP__NAME, oldName, name));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// The opposite end calls this while it links to this group, so the link is completed here
		// without calling back and looping.
		switch (featureID) {
			case ProjectionPackage.FILTER_GROUP__MODEL_PROJECTION:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetModelProjection((ModelProjection)otherEnd, msgs);
			case ProjectionPackage.FILTER_GROUP__FILTERS:
				// The double cast presents the typed filter list as an InternalEList so that
				// basicAdd can take the raw object.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getFilters()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProjectionPackage.FILTER_GROUP__MODEL_PROJECTION:
				// Clears the container link without notifying the projection, which is already
				// removing its side.
				return basicSetModelProjection(null, msgs);
			case ProjectionPackage.FILTER_GROUP__FILTERS:
				return ((InternalEList<?>)getFilters()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case ProjectionPackage.FILTER_GROUP__MODEL_PROJECTION:
				// Tells the projection to drop this group from its filter-group feature;
				// containers held under other features go to the superclass.
				return eInternalContainer().eInverseRemove(this, ProjectionPackage.MODEL_PROJECTION__FILTER_GROUP, ModelProjection.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProjectionPackage.FILTER_GROUP__MODEL_PROJECTION:
				return getModelProjection();
			case ProjectionPackage.FILTER_GROUP__FILTERS:
				return getFilters();
			case ProjectionPackage.FILTER_GROUP__NAME:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProjectionPackage.FILTER_GROUP__MODEL_PROJECTION:
				setModelProjection((ModelProjection)newValue);
				return;
			case ProjectionPackage.FILTER_GROUP__FILTERS:
				// Replaces the whole list. Clearing first detaches the old filters before the new
				// ones are attached; newValue must be a collection of Filter.
				getFilters().clear();
				getFilters().addAll((Collection<? extends Filter>)newValue);
				return;
			case ProjectionPackage.FILTER_GROUP__NAME:
				setName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProjectionPackage.FILTER_GROUP__MODEL_PROJECTION:
				// Setting null detaches this group from its current container.
				setModelProjection((ModelProjection)null);
				return;
			case ProjectionPackage.FILTER_GROUP__FILTERS:
				getFilters().clear();
				return;
			case ProjectionPackage.FILTER_GROUP__NAME:
				setName(NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProjectionPackage.FILTER_GROUP__MODEL_PROJECTION:
				return getModelProjection() != null;
			case ProjectionPackage.FILTER_GROUP__FILTERS:
				// A list that was never created or is empty counts as unset, so calling getFilters
				// alone does not mark the feature as set.
				return filters != null && !filters.isEmpty();
			case ProjectionPackage.FILTER_GROUP__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text and leaves out the name.
		if (eIsProxy()) return super.toString();

		// For example, a group named Main ends with " (Name: Main)", and a null name prints as
		// "null".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (Name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} // FilterGroupImpl
