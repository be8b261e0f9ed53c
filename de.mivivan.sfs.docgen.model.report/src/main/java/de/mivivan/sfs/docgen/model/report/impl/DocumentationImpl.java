/*
 * Holds one node of a documentation tree as an EMF object with two two-way relations kept in step.
 * The first is containment: children live in subDocumentations, and the parent is read back from
 * the EMF container rather than a field. The second is a plain cross-reference: reference points
 * to one target, and referencedBy lists the objects pointing here. Public setters detach the old
 * opposite end, attach the new one through eInverseAdd on the other object, then update this side,
 * collecting notifications into one chain dispatched at the end.
 */
package de.mivivan.sfs.docgen.model.report.impl;

import de.mivivan.sfs.docgen.model.report.Documentation;
import de.mivivan.sfs.docgen.model.report.ReportPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Documentation</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocumentationImpl#getSubDocumentations <em>Sub Documentations</em>}</li>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocumentationImpl#getSuperDocumentation <em>Super Documentation</em>}</li>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocumentationImpl#getReference <em>Reference</em>}</li>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocumentationImpl#getReferencedBy <em>Referenced By</em>}</li>
 * </ul>
 */
public class DocumentationImpl extends MinimalEObjectImpl.Container implements Documentation {
	/**
	 * The cached value of the '{@link #getSubDocumentations() <em>Sub Documentations</em>}' containment reference list.
	 * @see #getSubDocumentations()
	 */
	protected EList<Documentation> subDocumentations;

	/**
	 * The cached value of the '{@link #getReference() <em>Reference</em>}' reference.
	 * @see #getReference()
	 */
	protected Documentation reference;

	/**
	 * The cached value of the '{@link #getReferencedBy() <em>Referenced By</em>}' reference list.
	 * @see #getReferencedBy()
	 */
	protected EList<Documentation> referencedBy;

	/**
	 * Protected, so instances come from the factory, as ReportFactoryImpl.createDocumentation
	 * does; every list starts null and is built on first access.
	 */
	protected DocumentationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The feature IDs used in the reflective switches below are relative to this metaclass, so
		// returning another EClass would make them point at the wrong features.
		return ReportPackage.Literals.DOCUMENTATION;
	}

	public EList<Documentation> getSubDocumentations() {
		// The list is created lazily and knows the inverse feature SUPER_DOCUMENTATION, so adding
		// a child through it also sets the child's container; eIsSet reads the field directly so
		// that it never forces creation.
		if (subDocumentations == null) {
			subDocumentations = new EObjectContainmentWithInverseEList<Documentation>(Documentation.class, this, ReportPackage.DOCUMENTATION__SUB_DOCUMENTATIONS, ReportPackage.DOCUMENTATION__SUPER_DOCUMENTATION);
		}
		return subDocumentations;
	}

	public Documentation getSuperDocumentation() {
		// The parent is not stored here but derived from the EMF container; an object held by some
		// other containment feature reports null even though it has a container.
		if (eContainerFeatureID() != ReportPackage.DOCUMENTATION__SUPER_DOCUMENTATION) return null;
		return (Documentation)eInternalContainer();
	}

	public NotificationChain basicSetSuperDocumentation(Documentation newSuperDocumentation, NotificationChain msgs) {
		// Only records container and feature ID on this side; the caller must already have added
		// this object to the parent's subDocumentations list or be about to.
		msgs = eBasicSetContainer((InternalEObject)newSuperDocumentation, ReportPackage.DOCUMENTATION__SUPER_DOCUMENTATION, msgs);
		return msgs;
	}

	public void setSuperDocumentation(Documentation newSuperDocumentation) {
		// Proceeds when the container object changes, or when it is the same object but held
		// through another feature; setting the current parent again only fires a SET notification
		// with equal old and new values.
		if (newSuperDocumentation != eInternalContainer() || (eContainerFeatureID() != ReportPackage.DOCUMENTATION__SUPER_DOCUMENTATION && newSuperDocumentation != null)) {
			// Blocks cycles: making a node's own descendant its parent would throw here instead of
			// corrupting the tree.
			if (EcoreUtil.isAncestor(this, newSuperDocumentation))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// The old parent is left first, via eBasicRemoveFromContainerFeature, so the object is
			// never in two subDocumentations lists at once.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSuperDocumentation != null)
				msgs = ((InternalEObject)newSuperDocumentation).eInverseAdd(this, ReportPackage.DOCUMENTATION__SUB_DOCUMENTATIONS, Documentation.class, msgs);
			msgs = basicSetSuperDocumentation(newSuperDocumentation, msgs);
			// Dispatching once, after both ends are updated, means listeners only ever see a
			// consistent tree.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.DOCUMENTATION__SUPER_DOCUMENTATION, newSuperDocumentation, newSuperDocumentation));
	}

	public Documentation getReference() {
		// A proxy target is resolved on first read and the field replaced; a RESOLVE notification
		// fires only if resolution produced a different object.
		if (reference != null && reference.eIsProxy()) {
			InternalEObject oldReference = (InternalEObject)reference;
			reference = (Documentation)eResolveProxy(oldReference);
			if (reference != oldReference) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ReportPackage.DOCUMENTATION__REFERENCE, oldReference, reference));
			}
		}
		return reference;
	}

	/**
	 * Returns the field without proxy resolution; eGet uses it when resolve is false.
	 */
	public Documentation basicGetReference() {
		return reference;
	}

	public NotificationChain basicSetReference(Documentation newReference, NotificationChain msgs) {
		// Changes this side only and queues a SET notification; keeping referencedBy in step is
		// left to setReference or eInverseAdd.
		Documentation oldReference = reference;
		reference = newReference;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ReportPackage.DOCUMENTATION__REFERENCE, oldReference, newReference);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setReference(Documentation newReference) {
		// Example: A refers to B and calls setReference(C); B drops A from its referencedBy, C
		// adds A to its referencedBy, then A's field becomes C, all in one dispatched chain.
		if (newReference != reference) {
			NotificationChain msgs = null;
			if (reference != null)
				msgs = ((InternalEObject)reference).eInverseRemove(this, ReportPackage.DOCUMENTATION__REFERENCED_BY, Documentation.class, msgs);
			if (newReference != null)
				msgs = ((InternalEObject)newReference).eInverseAdd(this, ReportPackage.DOCUMENTATION__REFERENCED_BY, Documentation.class, msgs);
			msgs = basicSetReference(newReference, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.DOCUMENTATION__REFERENCE, newReference, newReference));
	}

	public EList<Documentation> getReferencedBy() {
		if (referencedBy == null) {
			// The resolving list is tied to the inverse feature REFERENCE, so adding X here makes
			// X's reference point at this object through X's eInverseAdd.
			referencedBy = new EObjectWithInverseResolvingEList<Documentation>(Documentation.class, this, ReportPackage.DOCUMENTATION__REFERENCED_BY, ReportPackage.DOCUMENTATION__REFERENCE);
		}
		return referencedBy;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called by the opposite object or list to update this side only, which stops the two ends
		// from recursing into each other.
		switch (featureID) {
			case ReportPackage.DOCUMENTATION__SUB_DOCUMENTATIONS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getSubDocumentations()).basicAdd(otherEnd, msgs);
			case ReportPackage.DOCUMENTATION__SUPER_DOCUMENTATION:
				// Reached when a parent list adds this object; leaving any current container first
				// keeps containment single.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSuperDocumentation((Documentation)otherEnd, msgs);
			case ReportPackage.DOCUMENTATION__REFERENCE:
				// Reached when this object is added to another's referencedBy; the old target
				// drops it first, so it appears in at most one referencedBy list.
				if (reference != null)
					msgs = ((InternalEObject)reference).eInverseRemove(this, ReportPackage.DOCUMENTATION__REFERENCED_BY, Documentation.class, msgs);
				return basicSetReference((Documentation)otherEnd, msgs);
			case ReportPackage.DOCUMENTATION__REFERENCED_BY:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getReferencedBy()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Mirror of eInverseAdd: each branch clears or shrinks only this side, since the caller
		// has already handled its own end.
		switch (featureID) {
			case ReportPackage.DOCUMENTATION__SUB_DOCUMENTATIONS:
				return ((InternalEList<?>)getSubDocumentations()).basicRemove(otherEnd, msgs);
			case ReportPackage.DOCUMENTATION__SUPER_DOCUMENTATION:
				return basicSetSuperDocumentation(null, msgs);
			case ReportPackage.DOCUMENTATION__REFERENCE:
				return basicSetReference(null, msgs);
			case ReportPackage.DOCUMENTATION__REFERENCED_BY:
				return ((InternalEList<?>)getReferencedBy()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case ReportPackage.DOCUMENTATION__SUPER_DOCUMENTATION:
				// When contained as a sub documentation, leaving the container means asking the
				// parent to remove this object from its subDocumentations list.
				return eInternalContainer().eInverseRemove(this, ReportPackage.DOCUMENTATION__SUB_DOCUMENTATIONS, Documentation.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ReportPackage.DOCUMENTATION__SUB_DOCUMENTATIONS:
				return getSubDocumentations();
			case ReportPackage.DOCUMENTATION__SUPER_DOCUMENTATION:
				return getSuperDocumentation();
			case ReportPackage.DOCUMENTATION__REFERENCE:
				// With resolve false a proxy is returned unresolved, which lets callers inspect
				// references without loading other resources.
				if (resolve) return getReference();
				return basicGetReference();
			case ReportPackage.DOCUMENTATION__REFERENCED_BY:
				return getReferencedBy();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ReportPackage.DOCUMENTATION__SUB_DOCUMENTATIONS:
				// Setting a list feature replaces its contents: clearing subDocumentations
				// detaches each old child, and newValue must be a Collection of Documentation or
				// the cast fails.
				getSubDocumentations().clear();
				getSubDocumentations().addAll((Collection<? extends Documentation>)newValue);
				return;
			case ReportPackage.DOCUMENTATION__SUPER_DOCUMENTATION:
				setSuperDocumentation((Documentation)newValue);
				return;
			case ReportPackage.DOCUMENTATION__REFERENCE:
				setReference((Documentation)newValue);
				return;
			case ReportPackage.DOCUMENTATION__REFERENCED_BY:
				getReferencedBy().clear();
				getReferencedBy().addAll((Collection<? extends Documentation>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ReportPackage.DOCUMENTATION__SUB_DOCUMENTATIONS:
				getSubDocumentations().clear();
				return;
			case ReportPackage.DOCUMENTATION__SUPER_DOCUMENTATION:
				setSuperDocumentation((Documentation)null);
				return;
			case ReportPackage.DOCUMENTATION__REFERENCE:
				setReference((Documentation)null);
				return;
			case ReportPackage.DOCUMENTATION__REFERENCED_BY:
				getReferencedBy().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ReportPackage.DOCUMENTATION__SUB_DOCUMENTATIONS:
				// A list that was never created and an empty one both count as unset.
				return subDocumentations != null && !subDocumentations.isEmpty();
			case ReportPackage.DOCUMENTATION__SUPER_DOCUMENTATION:
				return getSuperDocumentation() != null;
			case ReportPackage.DOCUMENTATION__REFERENCE:
				// Checks the raw field, so an unresolved proxy still counts as set.
				return reference != null;
			case ReportPackage.DOCUMENTATION__REFERENCED_BY:
				return referencedBy != null && !referencedBy.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //DocumentationImpl
