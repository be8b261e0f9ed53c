/*
 * Holds one property term in the projection model as an EMF object that carries an int number. The
 * term can be contained either by a UserDefTerm or by a PTApplication, and each of these lists its
 * terms under its own PROPERTY_TERMS feature. Both container links share EMF's single container
 * slot, so attaching the term to one owner, through a setter or through the owner's eInverseAdd,
 * first removes it from whichever owner held it, and eContainerFeatureID decides which getter
 * returns non-null. The reflective eGet, eSet, eUnset and eIsSet methods map ProjectionPackage
 * feature ids onto these accessors.
 */
package de.mivivan.sfs.projector.model.projection.impl;

import de.mivivan.sfs.projector.model.projection.PTApplication;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;
import de.mivivan.sfs.projector.model.projection.PropertyTerm;
import de.mivivan.sfs.projector.model.projection.UserDefTerm;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Property Term</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.PropertyTermImpl#getUserDefTerm <em>User Def Term</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.PropertyTermImpl#getPTApplication <em>PT Application</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.PropertyTermImpl#getNumber <em>Number</em>}</li>
 * </ul>
 */
public abstract class PropertyTermImpl extends EObjectImpl implements PropertyTerm {
	/**
	 * The default value of the '{@link #getNumber() <em>Number</em>}' attribute.
	 * @see #getNumber()
	 */
	protected static final int NUMBER_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNumber() <em>Number</em>}' attribute.
	 * @see #getNumber()
	 */
	protected int number = NUMBER_EDEFAULT;

	protected PropertyTermImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProjectionPackage.Literals.PROPERTY_TERM;
	}

	@Override
	public UserDefTerm getUserDefTerm() {
		// Returns the container only when it was attached through PROPERTY_TERM__USER_DEF_TERM, so
		// while the term sits in a PTApplication this gives null.
		if (eContainerFeatureID() != ProjectionPackage.PROPERTY_TERM__USER_DEF_TERM) return null;
		return (UserDefTerm)eInternalContainer();
	}

	public NotificationChain basicSetUserDefTerm(UserDefTerm newUserDefTerm, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newUserDefTerm, ProjectionPackage.PROPERTY_TERM__USER_DEF_TERM, msgs);
		return msgs;
	}

	@Override
	public void setUserDefTerm(UserDefTerm newUserDefTerm) {
		// Proceeds when the owner changes, or when the term moves from a PTApplication to a
		// UserDefTerm. Re-setting the current owner, or null when there is none, only fires a SET
		// notification with equal old and new values.
		if (newUserDefTerm != eInternalContainer() || (eContainerFeatureID() != ProjectionPackage.PROPERTY_TERM__USER_DEF_TERM && newUserDefTerm != null)) {
			// A UserDefTerm that already lies inside this term's containment tree is refused,
			// because attaching it would create a containment cycle.
			if (EcoreUtil.isAncestor(this, newUserDefTerm))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Leaving the old container goes through eBasicRemoveFromContainerFeature, which picks
			// the list to remove from; for example, if the term was held there, it is the
			// PTApplication's property terms.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newUserDefTerm != null)
				msgs = ((InternalEObject)newUserDefTerm).eInverseAdd(this, ProjectionPackage.USER_DEF_TERM__PROPERTY_TERMS, UserDefTerm.class, msgs);
			msgs = basicSetUserDefTerm(newUserDefTerm, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.PROPERTY_TERM__USER_DEF_TERM, newUserDefTerm, newUserDefTerm));
	}

	@Override
	public PTApplication getPTApplication() {
		if (eContainerFeatureID() != ProjectionPackage.PROPERTY_TERM__PT_APPLICATION) return null;
		return (PTApplication)eInternalContainer();
	}

	public NotificationChain basicSetPTApplication(PTApplication newPTApplication, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newPTApplication, ProjectionPackage.PROPERTY_TERM__PT_APPLICATION, msgs);
		return msgs;
	}

	@Override
	public void setPTApplication(PTApplication newPTApplication) {
		// Applies the same rules as setUserDefTerm for the other owner type. Because both owners
		// share one container slot, moving a term here from a UserDefTerm makes getUserDefTerm
		// return null.
		if (newPTApplication != eInternalContainer() || (eContainerFeatureID() != ProjectionPackage.PROPERTY_TERM__PT_APPLICATION && newPTApplication != null)) {
			if (EcoreUtil.isAncestor(this, newPTApplication))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newPTApplication != null)
				msgs = ((InternalEObject)newPTApplication).eInverseAdd(this, ProjectionPackage.PT_APPLICATION__PROPERTY_TERMS, PTApplication.class, msgs);
			msgs = basicSetPTApplication(newPTApplication, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.PROPERTY_TERM__PT_APPLICATION, newPTApplication, newPTApplication));
	}

	@Override
	public int getNumber() {
		return number;
	}

	@Override
	public void setNumber(int newNumber) {
		int oldNumber = number;
		// Any int is stored, and a SET notification is sent even when the new value equals the old
		// one.
		number = newNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.PROPERTY_TERM__NUMBER, oldNumber, number));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProjectionPackage.PROPERTY_TERM__USER_DEF_TERM:
				// Whichever owner links the term, its current container of either kind is removed
				// first, so the previous owner is told before the new one is recorded.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetUserDefTerm((UserDefTerm)otherEnd, msgs);
			case ProjectionPackage.PROPERTY_TERM__PT_APPLICATION:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetPTApplication((PTApplication)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// The owner has already taken the term out of its list, so these cases only clear the
		// container slot through the basicSet methods.
		switch (featureID) {
			case ProjectionPackage.PROPERTY_TERM__USER_DEF_TERM:
				return basicSetUserDefTerm(null, msgs);
			case ProjectionPackage.PROPERTY_TERM__PT_APPLICATION:
				return basicSetPTApplication(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		// The container feature id picks which owner's property terms list the term is removed
		// from; other ids fall back to EObjectImpl.
		switch (eContainerFeatureID()) {
			case ProjectionPackage.PROPERTY_TERM__USER_DEF_TERM:
				return eInternalContainer().eInverseRemove(this, ProjectionPackage.USER_DEF_TERM__PROPERTY_TERMS, UserDefTerm.class, msgs);
			case ProjectionPackage.PROPERTY_TERM__PT_APPLICATION:
				return eInternalContainer().eInverseRemove(this, ProjectionPackage.PT_APPLICATION__PROPERTY_TERMS, PTApplication.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProjectionPackage.PROPERTY_TERM__USER_DEF_TERM:
				return getUserDefTerm();
			case ProjectionPackage.PROPERTY_TERM__PT_APPLICATION:
				return getPTApplication();
			case ProjectionPackage.PROPERTY_TERM__NUMBER:
				return getNumber();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProjectionPackage.PROPERTY_TERM__USER_DEF_TERM:
				setUserDefTerm((UserDefTerm)newValue);
				return;
			case ProjectionPackage.PROPERTY_TERM__PT_APPLICATION:
				setPTApplication((PTApplication)newValue);
				return;
			case ProjectionPackage.PROPERTY_TERM__NUMBER:
				// Unboxing makes a null value for the number feature throw a NullPointerException;
				// eUnset resets it to 0 instead.
				setNumber((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProjectionPackage.PROPERTY_TERM__USER_DEF_TERM:
				// Unsetting an owner runs the full setter with null, so the owner's term list is
				// updated as well.
				setUserDefTerm((UserDefTerm)null);
				return;
			case ProjectionPackage.PROPERTY_TERM__PT_APPLICATION:
				setPTApplication((PTApplication)null);
				return;
			case ProjectionPackage.PROPERTY_TERM__NUMBER:
				setNumber(NUMBER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProjectionPackage.PROPERTY_TERM__USER_DEF_TERM:
				return getUserDefTerm() != null;
			case ProjectionPackage.PROPERTY_TERM__PT_APPLICATION:
				return getPTApplication() != null;
			case ProjectionPackage.PROPERTY_TERM__NUMBER:
				// A number of 0 reads as unset, even if it was assigned explicitly.
				return number != NUMBER_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the base description. Otherwise the number is appended, so a term
		// numbered 2 gives the base text followed by (Number: 2).
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (Number: ");
		result.append(number);
		result.append(')');
		return result.toString();
	}

} // PropertyTermImpl
