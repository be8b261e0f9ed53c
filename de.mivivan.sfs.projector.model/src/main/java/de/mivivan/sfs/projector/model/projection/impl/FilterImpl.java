/*
 * Implements a filter model object with six string attributes (a name, four patterns and a
 * comment), a FilterKind attribute that defaults to ATTRIBUTE, and a link to the FilterGroup that
 * contains it. Each setter stores its value and, when listeners are attached, sends a SET
 * notification that carries the old and new values. The container link is the other side of
 * FilterGroup's filter list: setFilterGrooup adds this filter to the group through eInverseAdd,
 * and detaching runs through eBasicRemoveFromContainerFeature, so the group's list and this link
 * always change together. The reflective methods map ProjectionPackage feature IDs to the typed
 * accessors.
 */
package de.mivivan.sfs.projector.model.projection.impl;

import de.mivivan.sfs.projector.model.projection.Filter;
import de.mivivan.sfs.projector.model.projection.FilterGroup;
import de.mivivan.sfs.projector.model.projection.FilterKind;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Filter</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.FilterImpl#getName <em>Name</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.FilterImpl#getClassPattern <em>Class Pattern</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.FilterImpl#getPropertyPattern <em>Property Pattern</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.FilterImpl#getValuePattern <em>Value Pattern</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.FilterImpl#getComment <em>Comment</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.FilterImpl#getFilterGrooup <em>Filter Grooup</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.FilterImpl#getPackagePattern <em>Package Pattern</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.FilterImpl#getFilterKind <em>Filter Kind</em>}</li>
 * </ul>
 */
public class FilterImpl extends EObjectImpl implements Filter {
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
	 * The default value of the '{@link #getClassPattern() <em>Class Pattern</em>}' attribute.
	 * @see #getClassPattern()
	 */
	protected static final String CLASS_PATTERN_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getClassPattern() <em>Class Pattern</em>}' attribute.
	 * @see #getClassPattern()
	 */
	protected String classPattern = CLASS_PATTERN_EDEFAULT;

	/**
	 * The default value of the '{@link #getPropertyPattern() <em>Property Pattern</em>}' attribute.
	 * @see #getPropertyPattern()
	 */
	protected static final String PROPERTY_PATTERN_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPropertyPattern() <em>Property Pattern</em>}' attribute.
	 * @see #getPropertyPattern()
	 */
	protected String propertyPattern = PROPERTY_PATTERN_EDEFAULT;

	/**
	 * The default value of the '{@link #getValuePattern() <em>Value Pattern</em>}' attribute.
	 * @see #getValuePattern()
	 */
	protected static final String VALUE_PATTERN_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValuePattern() <em>Value Pattern</em>}' attribute.
	 * @see #getValuePattern()
	 */
	protected String valuePattern = VALUE_PATTERN_EDEFAULT;

	/**
	 * The default value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * @see #getComment()
	 */
	protected static final String COMMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * @see #getComment()
	 */
	protected String comment = COMMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPackagePattern() <em>Package Pattern</em>}' attribute.
	 * @see #getPackagePattern()
	 */
	protected static final String PACKAGE_PATTERN_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPackagePattern() <em>Package Pattern</em>}' attribute.
	 * @see #getPackagePattern()
	 */
	protected String packagePattern = PACKAGE_PATTERN_EDEFAULT;

	/**
	 * The default value of the '{@link #getFilterKind() <em>Filter Kind</em>}' attribute.
	 * @see #getFilterKind()
	 */
	protected static final FilterKind FILTER_KIND_EDEFAULT = FilterKind.ATTRIBUTE;

	/**
	 * The cached value of the '{@link #getFilterKind() <em>Filter Kind</em>}' attribute.
	 * @see #getFilterKind()
	 */
	protected FilterKind filterKind = FILTER_KIND_EDEFAULT;

	protected FilterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Gives the EClass whose feature IDs index the reflective switches below.
		return ProjectionPackage.Literals.FILTER;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		// Nothing is checked, so null and any string are stored as given; the old value is kept
		// first so listeners receive both values.
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.FILTER__NAME, oldName, name));
	}

	@Override
	public String getClassPattern() {
		return classPattern;
	}

	@Override
	public void setClassPattern(String newClassPattern) {
		// There is no equality test, so setting the current value again still sends a
		// notification.
		String oldClassPattern = classPattern;
		classPattern = newClassPattern;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.FILTER__CLASS_PATTERN, oldClassPattern, classPattern));
	}

	@Override
	public String getPropertyPattern() {
		return propertyPattern;
	}

	@Override
	public void setPropertyPattern(String newPropertyPattern) {
		// Passing null stores null, which eIsSet then reports as unset because the default is
		// null.
		String oldPropertyPattern = propertyPattern;
		propertyPattern = newPropertyPattern;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.FILTER__PROPERTY_PATTERN, oldPropertyPattern, propertyPattern));
	}

	@Override
	public String getValuePattern() {
		return valuePattern;
	}

	@Override
	public void setValuePattern(String newValuePattern) {
		// This setter follows the same pattern; the value is not parsed or validated as a pattern
		// when it is stored.
		String oldValuePattern = valuePattern;
		valuePattern = newValuePattern;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.FILTER__VALUE_PATTERN, oldValuePattern, valuePattern));
	}

	@Override
	public String getComment() {
		return comment;
	}

	@Override
	public void setComment(String newComment) {
		// A free-text attribute; the only place it is read in this class is toString.
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.FILTER__COMMENT, oldComment, comment));
	}

	@Override
	public FilterGroup getFilterGrooup() {
		// A filter held by anything other than a filter group reports null here instead of being
		// cast to the wrong type.
		if (eContainerFeatureID() != ProjectionPackage.FILTER__FILTER_GROOUP) return null;
		return (FilterGroup)eInternalContainer();
	}

	/**
	 * Changes only this filter's container link and queues its notification; the caller updates
	 * the group's list and dispatches.
	 */
	public NotificationChain basicSetFilterGrooup(FilterGroup newFilterGrooup, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newFilterGrooup, ProjectionPackage.FILTER__FILTER_GROOUP, msgs);
		return msgs;
	}

	@Override
	public void setFilterGrooup(FilterGroup newFilterGrooup) {
		// Relinks when the group object changes, or when it is the same object but the filter is
		// held under another feature and the new value is non-null; setting the current group
		// again only sends a SET notification with equal values.
		if (newFilterGrooup != eInternalContainer() || (eContainerFeatureID() != ProjectionPackage.FILTER__FILTER_GROOUP && newFilterGrooup != null)) {
			// A group that is already inside this filter's own subtree is refused, because it
			// would make the containment a cycle.
			if (EcoreUtil.isAncestor(this, newFilterGrooup))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// The filter is removed from its old container first, then added to the new group's
			// filter list, then the link is recorded here; all notifications are dispatched once
			// at the end.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newFilterGrooup != null)
				msgs = ((InternalEObject)newFilterGrooup).eInverseAdd(this, ProjectionPackage.FILTER_GROUP__FILTERS, FilterGroup.class, msgs);
			msgs = basicSetFilterGrooup(newFilterGrooup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.FILTER__FILTER_GROOUP, newFilterGrooup, newFilterGrooup));
	}

	@Override
	public String getPackagePattern() {
		return packagePattern;
	}

	@Override
	public void setPackagePattern(String newPackagePattern) {
		// For example, after setPackagePattern("a") eIsSet for this feature is true, and after
		// setPackagePattern(null) it is false again.
		String oldPackagePattern = packagePattern;
		packagePattern = newPackagePattern;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.FILTER__PACKAGE_PATTERN, oldPackagePattern, packagePattern));
	}

	@Override
	public FilterKind getFilterKind() {
		return filterKind;
	}

	@Override
	public void setFilterKind(FilterKind newFilterKind) {
		FilterKind oldFilterKind = filterKind;
		// Null is replaced by ATTRIBUTE. For example, if the kind was another literal,
		// setFilterKind(null) stores ATTRIBUTE and notifies with that literal as the old value and
		// ATTRIBUTE as the new one; through this setter the field never becomes null.
		filterKind = newFilterKind == null ? FILTER_KIND_EDEFAULT : newFilterKind;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.FILTER__FILTER_KIND, oldFilterKind, filterKind));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// The group calls this when its containment list adds this filter; any earlier container
		// is left first, so the filter has one container at a time.
		switch (featureID) {
			case ProjectionPackage.FILTER__FILTER_GROOUP:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetFilterGrooup((FilterGroup)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProjectionPackage.FILTER__FILTER_GROOUP:
				// The group calls this while removing the filter from its list; only the local
				// link is cleared, with no call back to the group.
				return basicSetFilterGrooup(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case ProjectionPackage.FILTER__FILTER_GROOUP:
				// Asks the group to drop this filter from its filter list; containers held under
				// other features go to the superclass.
				return eInternalContainer().eInverseRemove(this, ProjectionPackage.FILTER_GROUP__FILTERS, FilterGroup.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProjectionPackage.FILTER__NAME:
				return getName();
			case ProjectionPackage.FILTER__CLASS_PATTERN:
				return getClassPattern();
			case ProjectionPackage.FILTER__PROPERTY_PATTERN:
				return getPropertyPattern();
			case ProjectionPackage.FILTER__VALUE_PATTERN:
				return getValuePattern();
			case ProjectionPackage.FILTER__COMMENT:
				return getComment();
			case ProjectionPackage.FILTER__FILTER_GROOUP:
				return getFilterGrooup();
			case ProjectionPackage.FILTER__PACKAGE_PATTERN:
				return getPackagePattern();
			case ProjectionPackage.FILTER__FILTER_KIND:
				return getFilterKind();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Each case casts newValue to the feature's type, so a value of the wrong type throws
		// ClassCastException.
		switch (featureID) {
			case ProjectionPackage.FILTER__NAME:
				setName((String)newValue);
				return;
			case ProjectionPackage.FILTER__CLASS_PATTERN:
				setClassPattern((String)newValue);
				return;
			case ProjectionPackage.FILTER__PROPERTY_PATTERN:
				setPropertyPattern((String)newValue);
				return;
			case ProjectionPackage.FILTER__VALUE_PATTERN:
				setValuePattern((String)newValue);
				return;
			case ProjectionPackage.FILTER__COMMENT:
				setComment((String)newValue);
				return;
			case ProjectionPackage.FILTER__FILTER_GROOUP:
				setFilterGrooup((FilterGroup)newValue);
				return;
			case ProjectionPackage.FILTER__PACKAGE_PATTERN:
				setPackagePattern((String)newValue);
				return;
			case ProjectionPackage.FILTER__FILTER_KIND:
				setFilterKind((FilterKind)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProjectionPackage.FILTER__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ProjectionPackage.FILTER__CLASS_PATTERN:
				setClassPattern(CLASS_PATTERN_EDEFAULT);
				return;
			case ProjectionPackage.FILTER__PROPERTY_PATTERN:
				setPropertyPattern(PROPERTY_PATTERN_EDEFAULT);
				return;
			case ProjectionPackage.FILTER__VALUE_PATTERN:
				setValuePattern(VALUE_PATTERN_EDEFAULT);
				return;
			case ProjectionPackage.FILTER__COMMENT:
				setComment(COMMENT_EDEFAULT);
				return;
			case ProjectionPackage.FILTER__FILTER_GROOUP:
				// Unsetting the group detaches the filter from whatever group holds it.
				setFilterGrooup((FilterGroup)null);
				return;
			case ProjectionPackage.FILTER__PACKAGE_PATTERN:
				setPackagePattern(PACKAGE_PATTERN_EDEFAULT);
				return;
			case ProjectionPackage.FILTER__FILTER_KIND:
				// Because the setter also maps null to ATTRIBUTE, unsetting and setting null end
				// in the same state.
				setFilterKind(FILTER_KIND_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProjectionPackage.FILTER__NAME:
				// Each string attribute defaults to null, so each one counts as set exactly when
				// it is non-null.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ProjectionPackage.FILTER__CLASS_PATTERN:
				return CLASS_PATTERN_EDEFAULT == null ? classPattern != null : !CLASS_PATTERN_EDEFAULT.equals(classPattern);
			case ProjectionPackage.FILTER__PROPERTY_PATTERN:
				return PROPERTY_PATTERN_EDEFAULT == null ? propertyPattern != null : !PROPERTY_PATTERN_EDEFAULT.equals(propertyPattern);
			case ProjectionPackage.FILTER__VALUE_PATTERN:
				return VALUE_PATTERN_EDEFAULT == null ? valuePattern != null : !VALUE_PATTERN_EDEFAULT.equals(valuePattern);
			case ProjectionPackage.FILTER__COMMENT:
				return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
			case ProjectionPackage.FILTER__FILTER_GROOUP:
				return getFilterGrooup() != null;
			case ProjectionPackage.FILTER__PACKAGE_PATTERN:
				return PACKAGE_PATTERN_EDEFAULT == null ? packagePattern != null : !PACKAGE_PATTERN_EDEFAULT.equals(packagePattern);
			case ProjectionPackage.FILTER__FILTER_KIND:
				// Enum literals are compared by identity, so a kind explicitly set to ATTRIBUTE
				// still counts as unset.
				return filterKind != FILTER_KIND_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text, without the attribute values.
		if (eIsProxy()) return super.toString();

		// The group link is left out of the text. A filter named F with only a class pattern C
		// prints "(Name: F, ClassPattern: C, PropertyPattern: null, …, FilterKind: …)" after the
		// superclass text.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (Name: ");
		result.append(name);
		result.append(", ClassPattern: ");
		result.append(classPattern);
		result.append(", PropertyPattern: ");
		result.append(propertyPattern);
		result.append(", ValuePattern: ");
		result.append(valuePattern);
		result.append(", Comment: ");
		result.append(comment);
		result.append(", PackagePattern: ");
		result.append(packagePattern);
		result.append(", FilterKind: ");
		result.append(filterKind);
		result.append(')');
		return result.toString();
	}

} // FilterImpl
