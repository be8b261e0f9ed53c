/*
 * Holds one model element as an EMF object. It carries an arbitrary reference value, its
 * membership in a ModelValue (stored as the EMF container), and a two-way link to a ModelProperty
 * whose other end is that property's MODEL_ELEMENTS feature. The typed setters and the reflective
 * switches share the same fields and notifications. Link changes follow a fixed order: release the
 * old partner, bind the new one through eInverseAdd, store the value here, then dispatch the
 * collected NotificationChain once. eInverseAdd and eInverseRemove update only this side when the
 * other end changes.
 */
package de.mivivan.sfs.projector.model.projection.impl;

import de.mivivan.sfs.projector.model.projection.ModelElement;
import de.mivivan.sfs.projector.model.projection.ModelProperty;
import de.mivivan.sfs.projector.model.projection.ModelValue;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Model Element</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelElementImpl#getReference <em>Reference</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelElementImpl#getModelValue <em>Model Value</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelElementImpl#getModelProperty <em>Model Property</em>}</li>
 * </ul>
 */
public class ModelElementImpl extends EObjectImpl implements ModelElement {
	/**
	 * The default value of the '{@link #getReference() <em>Reference</em>}' attribute.
	 * @see #getReference()
	 */
	protected static final Object REFERENCE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getReference() <em>Reference</em>}' attribute.
	 * @see #getReference()
	 */
	protected Object reference = REFERENCE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getModelProperty() <em>Model Property</em>}' reference.
	 * @see #getModelProperty()
	 */
	protected ModelProperty modelProperty;

	/**
	 * Protected constructor. Every feature starts unset: no container, no property, and a null
	 * reference.
	 */
	protected ModelElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProjectionPackage.Literals.MODEL_ELEMENT;
	}

	@Override
	public Object getReference() {
		return reference;
	}

	@Override
	public void setReference(Object newReference) {
		// Stores any object as given and notifies on every call, even when the value is unchanged.
		Object oldReference = reference;
		reference = newReference;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_ELEMENT__REFERENCE, oldReference, reference));
	}

	@Override
	public ModelValue getModelValue() {
		// Returns null unless the container holds this element through MODEL_ELEMENT__MODEL_VALUE,
		// even when some other container exists.
		if (eContainerFeatureID() != ProjectionPackage.MODEL_ELEMENT__MODEL_VALUE) return null;
		return (ModelValue)eInternalContainer();
	}

	public NotificationChain basicSetModelValue(ModelValue newModelValue, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newModelValue, ProjectionPackage.MODEL_ELEMENT__MODEL_VALUE, msgs);
		return msgs;
	}

	@Override
	public void setModelValue(ModelValue newModelValue) {
		// Real work happens only when the target differs from the current container, or holds this
		// element through another feature; otherwise only a touch notification is sent. The
		// ancestor check then throws before any change, so putting an element under its own
		// descendant leaves it where it was.
		if (newModelValue != eInternalContainer() || (eContainerFeatureID() != ProjectionPackage.MODEL_ELEMENT__MODEL_VALUE && newModelValue != null)) {
			if (EcoreUtil.isAncestor(this, newModelValue))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Leave the old container first, then join the new value's MODEL_ELEMENTS, then record
			// the container here. All notifications go out in one dispatch.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newModelValue != null)
				msgs = ((InternalEObject)newModelValue).eInverseAdd(this, ProjectionPackage.MODEL_VALUE__MODEL_ELEMENTS, ModelValue.class, msgs);
			msgs = basicSetModelValue(newModelValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_ELEMENT__MODEL_VALUE, newModelValue, newModelValue));
	}

	@Override
	public ModelProperty getModelProperty() {
		// Resolves a proxy on first access, caches the result, and announces the swap with a
		// RESOLVE notification. An unresolvable proxy is returned as is.
		if (modelProperty != null && modelProperty.eIsProxy()) {
			InternalEObject oldModelProperty = (InternalEObject)modelProperty;
			modelProperty = (ModelProperty)eResolveProxy(oldModelProperty);
			if (modelProperty != oldModelProperty) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ProjectionPackage.MODEL_ELEMENT__MODEL_PROPERTY, oldModelProperty, modelProperty));
			}
		}
		return modelProperty;
	}

	/**
	 * Skips proxy resolution; eGet returns this value when resolve is false.
	 */
	public ModelProperty basicGetModelProperty() {
		return modelProperty;
	}

	/**
	 * Sets the field and chains a SET notification, creating the chain if msgs is null. The
	 * ModelProperty side is left to the caller.
	 */
	public NotificationChain basicSetModelProperty(ModelProperty newModelProperty, NotificationChain msgs) {
		ModelProperty oldModelProperty = modelProperty;
		modelProperty = newModelProperty;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_ELEMENT__MODEL_PROPERTY, oldModelProperty, newModelProperty);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setModelProperty(ModelProperty newModelProperty) {
		// Compares by identity, so a repeated value skips the inverse calls. Otherwise the old
		// property's MODEL_ELEMENTS end is released, the new one is bound, and the field is
		// stored, in that order, with one dispatch.
		if (newModelProperty != modelProperty) {
			NotificationChain msgs = null;
			if (modelProperty != null)
				msgs = ((InternalEObject)modelProperty).eInverseRemove(this, ProjectionPackage.MODEL_PROPERTY__MODEL_ELEMENTS, ModelProperty.class, msgs);
			if (newModelProperty != null)
				msgs = ((InternalEObject)newModelProperty).eInverseAdd(this, ProjectionPackage.MODEL_PROPERTY__MODEL_ELEMENTS, ModelProperty.class, msgs);
			msgs = basicSetModelProperty(newModelProperty, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_ELEMENT__MODEL_PROPERTY, newModelProperty, newModelProperty));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Entry point for the other end of a link. Each case first releases the link this side
		// currently holds, then stores otherEnd through basicSet and returns the chain for the
		// caller to dispatch.
		switch (featureID) {
			case ProjectionPackage.MODEL_ELEMENT__MODEL_VALUE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetModelValue((ModelValue)otherEnd, msgs);
			case ProjectionPackage.MODEL_ELEMENT__MODEL_PROPERTY:
				if (modelProperty != null)
					msgs = ((InternalEObject)modelProperty).eInverseRemove(this, ProjectionPackage.MODEL_PROPERTY__MODEL_ELEMENTS, ModelProperty.class, msgs);
				return basicSetModelProperty((ModelProperty)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Clears only this side. otherEnd is not compared with the stored value.
		switch (featureID) {
			case ProjectionPackage.MODEL_ELEMENT__MODEL_VALUE:
				return basicSetModelValue(null, msgs);
			case ProjectionPackage.MODEL_ELEMENT__MODEL_PROPERTY:
				return basicSetModelProperty(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		// When this element is held through MODEL_VALUE, the ModelValue is asked to drop it from
		// MODEL_ELEMENTS. Any other container feature goes to the superclass.
		switch (eContainerFeatureID()) {
			case ProjectionPackage.MODEL_ELEMENT__MODEL_VALUE:
				return eInternalContainer().eInverseRemove(this, ProjectionPackage.MODEL_VALUE__MODEL_ELEMENTS, ModelValue.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Reflective read; only modelProperty honours resolve=false and can return an unresolved
		// proxy.
		switch (featureID) {
			case ProjectionPackage.MODEL_ELEMENT__REFERENCE:
				return getReference();
			case ProjectionPackage.MODEL_ELEMENT__MODEL_VALUE:
				return getModelValue();
			case ProjectionPackage.MODEL_ELEMENT__MODEL_PROPERTY:
				if (resolve) return getModelProperty();
				return basicGetModelProperty();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Routes through the typed setters so that inverse updates and notifications match direct
		// calls. Casts are unchecked, so a wrong type throws ClassCastException.
		switch (featureID) {
			case ProjectionPackage.MODEL_ELEMENT__REFERENCE:
				setReference(newValue);
				return;
			case ProjectionPackage.MODEL_ELEMENT__MODEL_VALUE:
				setModelValue((ModelValue)newValue);
				return;
			case ProjectionPackage.MODEL_ELEMENT__MODEL_PROPERTY:
				setModelProperty((ModelProperty)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Resets through the setters, so clearing a link also releases the partner's end and
		// raises notifications.
		switch (featureID) {
			case ProjectionPackage.MODEL_ELEMENT__REFERENCE:
				setReference(REFERENCE_EDEFAULT);
				return;
			case ProjectionPackage.MODEL_ELEMENT__MODEL_VALUE:
				setModelValue((ModelValue)null);
				return;
			case ProjectionPackage.MODEL_ELEMENT__MODEL_PROPERTY:
				setModelProperty((ModelProperty)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// The reference counts as set only when non-null. MODEL_VALUE uses the getter, so a
		// container reached through another feature reads as unset.
		switch (featureID) {
			case ProjectionPackage.MODEL_ELEMENT__REFERENCE:
				return REFERENCE_EDEFAULT == null ? reference != null : !REFERENCE_EDEFAULT.equals(reference);
			case ProjectionPackage.MODEL_ELEMENT__MODEL_VALUE:
				return getModelValue() != null;
			case ProjectionPackage.MODEL_ELEMENT__MODEL_PROPERTY:
				return modelProperty != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form.
		if (eIsProxy()) return super.toString();

		// Only the reference attribute is appended. For example, a reference of 42 makes the
		// string end with "(Reference: 42)".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (Reference: ");
		result.append(reference);
		result.append(')');
		return result.toString();
	}

} // ModelElementImpl
