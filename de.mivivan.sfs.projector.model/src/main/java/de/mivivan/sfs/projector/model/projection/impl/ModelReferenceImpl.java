/*
 * Holds an arbitrary object in referenceBack and lives inside a ModelValue, whose model references
 * list is the other end of that containment. Plain setters store the new value and send an EMF
 * notification only when listeners need one. Changing the container is a handshake: first detach
 * from the old container, then let the new ModelValue add this to its list, then record the
 * container. All notifications from these steps go into one chain that is dispatched at the end.
 * The reflective eGet, eSet, eUnset and eIsSet switch on ProjectionPackage feature IDs, map them
 * to the typed accessors and pass any other ID to the superclass.
 */
package de.mivivan.sfs.projector.model.projection.impl;

import de.mivivan.sfs.projector.model.projection.ModelReference;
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
 * An implementation of the model object '<em><b>Model Reference</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelReferenceImpl#getReferenceBack <em>Reference Back</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelReferenceImpl#getModelValue <em>Model Value</em>}</li>
 * </ul>
 */
public class ModelReferenceImpl extends EObjectImpl implements ModelReference {
	/**
	 * The default value of the '{@link #getReferenceBack() <em>Reference Back</em>}' attribute.
	 * @see #getReferenceBack()
	 */
	protected static final Object REFERENCE_BACK_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getReferenceBack() <em>Reference Back</em>}' attribute.
	 * @see #getReferenceBack()
	 */
	protected Object referenceBack = REFERENCE_BACK_EDEFAULT;

	/**
	 * Protected, so code outside the package and its subclasses cannot create instances with new.
	 */
	protected ModelReferenceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The metaclass returned here is what EMF uses to look up feature IDs in the reflective
		// methods below.
		return ProjectionPackage.Literals.MODEL_REFERENCE;
	}

	@Override
	public Object getReferenceBack() {
		return referenceBack;
	}

	@Override
	public void setReferenceBack(Object newReferenceBack) {
		// The old value is kept before the assignment so the notification can report both old and
		// new; the notification is only built when eNotificationRequired is true.
		Object oldReferenceBack = referenceBack;
		referenceBack = newReferenceBack;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_REFERENCE__REFERENCE_BACK, oldReferenceBack, referenceBack));
	}

	@Override
	public ModelValue getModelValue() {
		// The inherited container slot can hold a container reached through any feature, so the
		// feature ID is checked first; if this object is contained some other way, the result is
		// null instead of a wrong cast.
		if (eContainerFeatureID() != ProjectionPackage.MODEL_REFERENCE__MODEL_VALUE) return null;
		return (ModelValue)eInternalContainer();
	}

	/**
	 * Only sets the container pointer and adds its notification to msgs; it leaves the
	 * ModelValue's list alone, so callers must update that side themselves, as setModelValue and
	 * eInverseAdd do.
	 */
	public NotificationChain basicSetModelValue(ModelValue newModelValue, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newModelValue, ProjectionPackage.MODEL_REFERENCE__MODEL_VALUE, msgs);
		return msgs;
	}

	@Override
	public void setModelValue(ModelValue newModelValue) {
		// Work is needed when the new value is a different object, or the same object reached
		// through another containment feature; setting the current container again falls to the
		// else branch, which only sends a notification whose old and new values match.
		if (newModelValue != eInternalContainer() || (eContainerFeatureID() != ProjectionPackage.MODEL_REFERENCE__MODEL_VALUE && newModelValue != null)) {
			// If this object is already an ancestor of newModelValue, containing this in it would
			// create a cycle, so the call is rejected before anything changes.
			if (EcoreUtil.isAncestor(this, newModelValue))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detaching first makes the old container drop this from its list, through
			// eBasicRemoveFromContainerFeature, so this object never sits in two lists.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newModelValue != null)
				msgs = ((InternalEObject)newModelValue).eInverseAdd(this, ProjectionPackage.MODEL_VALUE__MODEL_REFERENCES, ModelValue.class, msgs);
			msgs = basicSetModelValue(newModelValue, msgs);
			// Dispatching once, after both ends agree, means listeners never see a state where
			// only one side has changed.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_REFERENCE__MODEL_VALUE, newModelValue, newModelValue));
	}

	/**
	 * The opposite list calls this when it adds this object. For example, moving a reference from
	 * value A to value B: B's list calls in, A loses it through eBasicRemoveFromContainer, and the
	 * container becomes B.
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProjectionPackage.MODEL_REFERENCE__MODEL_VALUE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetModelValue((ModelValue)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProjectionPackage.MODEL_REFERENCE__MODEL_VALUE:
				// The opposite list calls this when it removes this object; the container is only
				// cleared here, with no call back to the list, which has already dropped it.
				return basicSetModelValue(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		// The inverse-remove call to make depends on which feature holds this object; only the
		// model value containment is handled here.
		switch (eContainerFeatureID()) {
			case ProjectionPackage.MODEL_REFERENCE__MODEL_VALUE:
				return eInternalContainer().eInverseRemove(this, ProjectionPackage.MODEL_VALUE__MODEL_REFERENCES, ModelValue.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProjectionPackage.MODEL_REFERENCE__REFERENCE_BACK:
				// Neither resolve nor coreType affects these two features, because referenceBack
				// is a plain attribute and the container is never a proxy field here.
				return getReferenceBack();
			case ProjectionPackage.MODEL_REFERENCE__MODEL_VALUE:
				return getModelValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProjectionPackage.MODEL_REFERENCE__REFERENCE_BACK:
				setReferenceBack(newValue);
				return;
			case ProjectionPackage.MODEL_REFERENCE__MODEL_VALUE:
				// A value that is not a ModelValue fails at this cast with a ClassCastException.
				setModelValue((ModelValue)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProjectionPackage.MODEL_REFERENCE__REFERENCE_BACK:
				setReferenceBack(REFERENCE_BACK_EDEFAULT);
				return;
			case ProjectionPackage.MODEL_REFERENCE__MODEL_VALUE:
				// Unsetting the container detaches this object through the same handshake as
				// setModelValue, so the ModelValue's list loses it too.
				setModelValue((ModelValue)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProjectionPackage.MODEL_REFERENCE__REFERENCE_BACK:
				// With a null default, this means "set" equals "not null"; the equals form is only
				// used for non-null defaults.
				return REFERENCE_BACK_EDEFAULT == null ? referenceBack != null : !REFERENCE_BACK_EDEFAULT.equals(referenceBack);
			case ProjectionPackage.MODEL_REFERENCE__MODEL_VALUE:
				return getModelValue() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy, only the superclass text is returned, without the attribute.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		// A new instance prints as the superclass text followed by " (ReferenceBack: null)".
		result.append(" (ReferenceBack: ");
		result.append(referenceBack);
		result.append(')');
		return result.toString();
	}

} // ModelReferenceImpl
