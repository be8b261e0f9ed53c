package de.mivivan.sfs.projector.model.projection.impl;

import de.mivivan.sfs.projector.model.projection.ClassGroup;
import de.mivivan.sfs.projector.model.projection.ModelCoverage;
import de.mivivan.sfs.projector.model.projection.ModelPackage;
import de.mivivan.sfs.projector.model.projection.PackageGroup;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;
import de.mivivan.sfs.projector.model.projection.PropertyGroup;
import de.mivivan.sfs.projector.model.projection.UserDefPropertyGroup;
import de.mivivan.sfs.projector.model.projection.UserDefTermGroup;
import de.mivivan.sfs.projector.model.projection.ValueGroup;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Model Package</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelPackageImpl#getName <em>Name</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelPackageImpl#getNumber <em>Number</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelPackageImpl#getCoverage <em>Coverage</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelPackageImpl#getPackageGroup <em>Package Group</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelPackageImpl#getClassGroup <em>Class Group</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelPackageImpl#getPropertyGroup <em>Property Group</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelPackageImpl#getValueGroup <em>Value Group</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelPackageImpl#getContents <em>Contents</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelPackageImpl#getUserDefPropertyGroup <em>User Def Property Group</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelPackageImpl#getUserDefTermGroup <em>User Def Term Group</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelPackageImpl#getCovReference <em>Cov Reference</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ModelPackageImpl extends EObjectImpl implements ModelPackage {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getNumber() <em>Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumber()
	 * @generated
	 * @ordered
	 */
	protected static final int NUMBER_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNumber() <em>Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumber()
	 * @generated
	 * @ordered
	 */
	protected int number = NUMBER_EDEFAULT;

	/**
	 * The default value of the '{@link #getCoverage() <em>Coverage</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCoverage()
	 * @generated
	 * @ordered
	 */
	protected static final ModelCoverage COVERAGE_EDEFAULT = ModelCoverage.UNDEFINED;

	/**
	 * The cached value of the '{@link #getCoverage() <em>Coverage</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCoverage()
	 * @generated
	 * @ordered
	 */
	protected ModelCoverage coverage = COVERAGE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getClassGroup() <em>Class Group</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getClassGroup()
	 * @generated
	 * @ordered
	 */
	protected ClassGroup classGroup;

	/**
	 * The cached value of the '{@link #getPropertyGroup() <em>Property Group</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPropertyGroup()
	 * @generated
	 * @ordered
	 */
	protected PropertyGroup propertyGroup;

	/**
	 * The cached value of the '{@link #getValueGroup() <em>Value Group</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValueGroup()
	 * @generated
	 * @ordered
	 */
	protected ValueGroup valueGroup;

	/**
	 * The default value of the '{@link #getContents() <em>Contents</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getContents()
	 * @generated
	 * @ordered
	 */
	protected static final Object CONTENTS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getContents() <em>Contents</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getContents()
	 * @generated
	 * @ordered
	 */
	protected Object contents = CONTENTS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getUserDefPropertyGroup() <em>User Def Property Group</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserDefPropertyGroup()
	 * @generated
	 * @ordered
	 */
	protected UserDefPropertyGroup userDefPropertyGroup;

	/**
	 * The cached value of the '{@link #getUserDefTermGroup() <em>User Def Term Group</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserDefTermGroup()
	 * @generated
	 * @ordered
	 */
	protected UserDefTermGroup userDefTermGroup;

	/**
	 * The cached value of the '{@link #getCovReference() <em>Cov Reference</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCovReference()
	 * @generated
	 * @ordered
	 */
	protected ModelPackage covReference;

	protected ModelPackageImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProjectionPackage.Literals.MODEL_PACKAGE;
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
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PACKAGE__NAME, oldName, name));
	}

	@Override
	public int getNumber() {
		return number;
	}

	@Override
	public void setNumber(int newNumber) {
		int oldNumber = number;
		number = newNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PACKAGE__NUMBER, oldNumber, number));
	}

	@Override
	public ModelCoverage getCoverage() {
		return coverage;
	}

	@Override
	public void setCoverage(ModelCoverage newCoverage) {
		ModelCoverage oldCoverage = coverage;
		coverage = newCoverage == null ? COVERAGE_EDEFAULT : newCoverage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PACKAGE__COVERAGE, oldCoverage, coverage));
	}

	@Override
	public PackageGroup getPackageGroup() {
		if (eContainerFeatureID() != ProjectionPackage.MODEL_PACKAGE__PACKAGE_GROUP) return null;
		return (PackageGroup)eInternalContainer();
	}

	public NotificationChain basicSetPackageGroup(PackageGroup newPackageGroup, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newPackageGroup, ProjectionPackage.MODEL_PACKAGE__PACKAGE_GROUP, msgs);
		return msgs;
	}

	@Override
	public void setPackageGroup(PackageGroup newPackageGroup) {
		if (newPackageGroup != eInternalContainer() || (eContainerFeatureID() != ProjectionPackage.MODEL_PACKAGE__PACKAGE_GROUP && newPackageGroup != null)) {
			if (EcoreUtil.isAncestor(this, newPackageGroup))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newPackageGroup != null)
				msgs = ((InternalEObject)newPackageGroup).eInverseAdd(this, ProjectionPackage.PACKAGE_GROUP__MODEL_PACKAGES, PackageGroup.class, msgs);
			msgs = basicSetPackageGroup(newPackageGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PACKAGE__PACKAGE_GROUP, newPackageGroup, newPackageGroup));
	}

	@Override
	public ClassGroup getClassGroup() {
		return classGroup;
	}

	public NotificationChain basicSetClassGroup(ClassGroup newClassGroup, NotificationChain msgs) {
		ClassGroup oldClassGroup = classGroup;
		classGroup = newClassGroup;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PACKAGE__CLASS_GROUP, oldClassGroup, newClassGroup);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setClassGroup(ClassGroup newClassGroup) {
		if (newClassGroup != classGroup) {
			NotificationChain msgs = null;
			if (classGroup != null)
				msgs = ((InternalEObject)classGroup).eInverseRemove(this, ProjectionPackage.CLASS_GROUP__MODEL_PACKAGE, ClassGroup.class, msgs);
			if (newClassGroup != null)
				msgs = ((InternalEObject)newClassGroup).eInverseAdd(this, ProjectionPackage.CLASS_GROUP__MODEL_PACKAGE, ClassGroup.class, msgs);
			msgs = basicSetClassGroup(newClassGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PACKAGE__CLASS_GROUP, newClassGroup, newClassGroup));
	}

	@Override
	public PropertyGroup getPropertyGroup() {
		return propertyGroup;
	}

	public NotificationChain basicSetPropertyGroup(PropertyGroup newPropertyGroup, NotificationChain msgs) {
		PropertyGroup oldPropertyGroup = propertyGroup;
		propertyGroup = newPropertyGroup;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PACKAGE__PROPERTY_GROUP, oldPropertyGroup, newPropertyGroup);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setPropertyGroup(PropertyGroup newPropertyGroup) {
		if (newPropertyGroup != propertyGroup) {
			NotificationChain msgs = null;
			if (propertyGroup != null)
				msgs = ((InternalEObject)propertyGroup).eInverseRemove(this, ProjectionPackage.PROPERTY_GROUP__MODEL_PACKAGE, PropertyGroup.class, msgs);
			if (newPropertyGroup != null)
				msgs = ((InternalEObject)newPropertyGroup).eInverseAdd(this, ProjectionPackage.PROPERTY_GROUP__MODEL_PACKAGE, PropertyGroup.class, msgs);
			msgs = basicSetPropertyGroup(newPropertyGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PACKAGE__PROPERTY_GROUP, newPropertyGroup, newPropertyGroup));
	}

	@Override
	public ValueGroup getValueGroup() {
		return valueGroup;
	}

	public NotificationChain basicSetValueGroup(ValueGroup newValueGroup, NotificationChain msgs) {
		ValueGroup oldValueGroup = valueGroup;
		valueGroup = newValueGroup;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PACKAGE__VALUE_GROUP, oldValueGroup, newValueGroup);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setValueGroup(ValueGroup newValueGroup) {
		if (newValueGroup != valueGroup) {
			NotificationChain msgs = null;
			if (valueGroup != null)
				msgs = ((InternalEObject)valueGroup).eInverseRemove(this, ProjectionPackage.VALUE_GROUP__MODEL_PACKAGE, ValueGroup.class, msgs);
			if (newValueGroup != null)
				msgs = ((InternalEObject)newValueGroup).eInverseAdd(this, ProjectionPackage.VALUE_GROUP__MODEL_PACKAGE, ValueGroup.class, msgs);
			msgs = basicSetValueGroup(newValueGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PACKAGE__VALUE_GROUP, newValueGroup, newValueGroup));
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
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PACKAGE__CONTENTS, oldContents, contents));
	}

	@Override
	public UserDefPropertyGroup getUserDefPropertyGroup() {
		return userDefPropertyGroup;
	}

	public NotificationChain basicSetUserDefPropertyGroup(UserDefPropertyGroup newUserDefPropertyGroup, NotificationChain msgs) {
		UserDefPropertyGroup oldUserDefPropertyGroup = userDefPropertyGroup;
		userDefPropertyGroup = newUserDefPropertyGroup;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PACKAGE__USER_DEF_PROPERTY_GROUP, oldUserDefPropertyGroup, newUserDefPropertyGroup);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setUserDefPropertyGroup(UserDefPropertyGroup newUserDefPropertyGroup) {
		if (newUserDefPropertyGroup != userDefPropertyGroup) {
			NotificationChain msgs = null;
			if (userDefPropertyGroup != null)
				msgs = ((InternalEObject)userDefPropertyGroup).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProjectionPackage.MODEL_PACKAGE__USER_DEF_PROPERTY_GROUP, null, msgs);
			if (newUserDefPropertyGroup != null)
				msgs = ((InternalEObject)newUserDefPropertyGroup).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProjectionPackage.MODEL_PACKAGE__USER_DEF_PROPERTY_GROUP, null, msgs);
			msgs = basicSetUserDefPropertyGroup(newUserDefPropertyGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PACKAGE__USER_DEF_PROPERTY_GROUP, newUserDefPropertyGroup, newUserDefPropertyGroup));
	}

	@Override
	public UserDefTermGroup getUserDefTermGroup() {
		return userDefTermGroup;
	}

	public NotificationChain basicSetUserDefTermGroup(UserDefTermGroup newUserDefTermGroup, NotificationChain msgs) {
		UserDefTermGroup oldUserDefTermGroup = userDefTermGroup;
		userDefTermGroup = newUserDefTermGroup;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PACKAGE__USER_DEF_TERM_GROUP, oldUserDefTermGroup, newUserDefTermGroup);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setUserDefTermGroup(UserDefTermGroup newUserDefTermGroup) {
		if (newUserDefTermGroup != userDefTermGroup) {
			NotificationChain msgs = null;
			if (userDefTermGroup != null)
				msgs = ((InternalEObject)userDefTermGroup).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProjectionPackage.MODEL_PACKAGE__USER_DEF_TERM_GROUP, null, msgs);
			if (newUserDefTermGroup != null)
				msgs = ((InternalEObject)newUserDefTermGroup).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProjectionPackage.MODEL_PACKAGE__USER_DEF_TERM_GROUP, null, msgs);
			msgs = basicSetUserDefTermGroup(newUserDefTermGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PACKAGE__USER_DEF_TERM_GROUP, newUserDefTermGroup, newUserDefTermGroup));
	}

	@Override
	public ModelPackage getCovReference() {
		if (covReference != null && covReference.eIsProxy()) {
			InternalEObject oldCovReference = (InternalEObject)covReference;
			covReference = (ModelPackage)eResolveProxy(oldCovReference);
			if (covReference != oldCovReference) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ProjectionPackage.MODEL_PACKAGE__COV_REFERENCE, oldCovReference, covReference));
			}
		}
		return covReference;
	}

	public ModelPackage basicGetCovReference() {
		return covReference;
	}

	@Override
	public void setCovReference(ModelPackage newCovReference) {
		ModelPackage oldCovReference = covReference;
		covReference = newCovReference;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PACKAGE__COV_REFERENCE, oldCovReference, covReference));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProjectionPackage.MODEL_PACKAGE__PACKAGE_GROUP:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetPackageGroup((PackageGroup)otherEnd, msgs);
			case ProjectionPackage.MODEL_PACKAGE__CLASS_GROUP:
				if (classGroup != null)
					msgs = ((InternalEObject)classGroup).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProjectionPackage.MODEL_PACKAGE__CLASS_GROUP, null, msgs);
				return basicSetClassGroup((ClassGroup)otherEnd, msgs);
			case ProjectionPackage.MODEL_PACKAGE__PROPERTY_GROUP:
				if (propertyGroup != null)
					msgs = ((InternalEObject)propertyGroup).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProjectionPackage.MODEL_PACKAGE__PROPERTY_GROUP, null, msgs);
				return basicSetPropertyGroup((PropertyGroup)otherEnd, msgs);
			case ProjectionPackage.MODEL_PACKAGE__VALUE_GROUP:
				if (valueGroup != null)
					msgs = ((InternalEObject)valueGroup).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProjectionPackage.MODEL_PACKAGE__VALUE_GROUP, null, msgs);
				return basicSetValueGroup((ValueGroup)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProjectionPackage.MODEL_PACKAGE__PACKAGE_GROUP:
				return basicSetPackageGroup(null, msgs);
			case ProjectionPackage.MODEL_PACKAGE__CLASS_GROUP:
				return basicSetClassGroup(null, msgs);
			case ProjectionPackage.MODEL_PACKAGE__PROPERTY_GROUP:
				return basicSetPropertyGroup(null, msgs);
			case ProjectionPackage.MODEL_PACKAGE__VALUE_GROUP:
				return basicSetValueGroup(null, msgs);
			case ProjectionPackage.MODEL_PACKAGE__USER_DEF_PROPERTY_GROUP:
				return basicSetUserDefPropertyGroup(null, msgs);
			case ProjectionPackage.MODEL_PACKAGE__USER_DEF_TERM_GROUP:
				return basicSetUserDefTermGroup(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case ProjectionPackage.MODEL_PACKAGE__PACKAGE_GROUP:
				return eInternalContainer().eInverseRemove(this, ProjectionPackage.PACKAGE_GROUP__MODEL_PACKAGES, PackageGroup.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProjectionPackage.MODEL_PACKAGE__NAME:
				return getName();
			case ProjectionPackage.MODEL_PACKAGE__NUMBER:
				return getNumber();
			case ProjectionPackage.MODEL_PACKAGE__COVERAGE:
				return getCoverage();
			case ProjectionPackage.MODEL_PACKAGE__PACKAGE_GROUP:
				return getPackageGroup();
			case ProjectionPackage.MODEL_PACKAGE__CLASS_GROUP:
				return getClassGroup();
			case ProjectionPackage.MODEL_PACKAGE__PROPERTY_GROUP:
				return getPropertyGroup();
			case ProjectionPackage.MODEL_PACKAGE__VALUE_GROUP:
				return getValueGroup();
			case ProjectionPackage.MODEL_PACKAGE__CONTENTS:
				return getContents();
			case ProjectionPackage.MODEL_PACKAGE__USER_DEF_PROPERTY_GROUP:
				return getUserDefPropertyGroup();
			case ProjectionPackage.MODEL_PACKAGE__USER_DEF_TERM_GROUP:
				return getUserDefTermGroup();
			case ProjectionPackage.MODEL_PACKAGE__COV_REFERENCE:
				if (resolve) return getCovReference();
				return basicGetCovReference();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProjectionPackage.MODEL_PACKAGE__NAME:
				setName((String)newValue);
				return;
			case ProjectionPackage.MODEL_PACKAGE__NUMBER:
				setNumber((Integer)newValue);
				return;
			case ProjectionPackage.MODEL_PACKAGE__COVERAGE:
				setCoverage((ModelCoverage)newValue);
				return;
			case ProjectionPackage.MODEL_PACKAGE__PACKAGE_GROUP:
				setPackageGroup((PackageGroup)newValue);
				return;
			case ProjectionPackage.MODEL_PACKAGE__CLASS_GROUP:
				setClassGroup((ClassGroup)newValue);
				return;
			case ProjectionPackage.MODEL_PACKAGE__PROPERTY_GROUP:
				setPropertyGroup((PropertyGroup)newValue);
				return;
			case ProjectionPackage.MODEL_PACKAGE__VALUE_GROUP:
				setValueGroup((ValueGroup)newValue);
				return;
			case ProjectionPackage.MODEL_PACKAGE__CONTENTS:
				setContents(newValue);
				return;
			case ProjectionPackage.MODEL_PACKAGE__USER_DEF_PROPERTY_GROUP:
				setUserDefPropertyGroup((UserDefPropertyGroup)newValue);
				return;
			case ProjectionPackage.MODEL_PACKAGE__USER_DEF_TERM_GROUP:
				setUserDefTermGroup((UserDefTermGroup)newValue);
				return;
			case ProjectionPackage.MODEL_PACKAGE__COV_REFERENCE:
				setCovReference((ModelPackage)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProjectionPackage.MODEL_PACKAGE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ProjectionPackage.MODEL_PACKAGE__NUMBER:
				setNumber(NUMBER_EDEFAULT);
				return;
			case ProjectionPackage.MODEL_PACKAGE__COVERAGE:
				setCoverage(COVERAGE_EDEFAULT);
				return;
			case ProjectionPackage.MODEL_PACKAGE__PACKAGE_GROUP:
				setPackageGroup((PackageGroup)null);
				return;
			case ProjectionPackage.MODEL_PACKAGE__CLASS_GROUP:
				setClassGroup((ClassGroup)null);
				return;
			case ProjectionPackage.MODEL_PACKAGE__PROPERTY_GROUP:
				setPropertyGroup((PropertyGroup)null);
				return;
			case ProjectionPackage.MODEL_PACKAGE__VALUE_GROUP:
				setValueGroup((ValueGroup)null);
				return;
			case ProjectionPackage.MODEL_PACKAGE__CONTENTS:
				setContents(CONTENTS_EDEFAULT);
				return;
			case ProjectionPackage.MODEL_PACKAGE__USER_DEF_PROPERTY_GROUP:
				setUserDefPropertyGroup((UserDefPropertyGroup)null);
				return;
			case ProjectionPackage.MODEL_PACKAGE__USER_DEF_TERM_GROUP:
				setUserDefTermGroup((UserDefTermGroup)null);
				return;
			case ProjectionPackage.MODEL_PACKAGE__COV_REFERENCE:
				setCovReference((ModelPackage)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProjectionPackage.MODEL_PACKAGE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ProjectionPackage.MODEL_PACKAGE__NUMBER:
				return number != NUMBER_EDEFAULT;
			case ProjectionPackage.MODEL_PACKAGE__COVERAGE:
				return coverage != COVERAGE_EDEFAULT;
			case ProjectionPackage.MODEL_PACKAGE__PACKAGE_GROUP:
				return getPackageGroup() != null;
			case ProjectionPackage.MODEL_PACKAGE__CLASS_GROUP:
				return classGroup != null;
			case ProjectionPackage.MODEL_PACKAGE__PROPERTY_GROUP:
				return propertyGroup != null;
			case ProjectionPackage.MODEL_PACKAGE__VALUE_GROUP:
				return valueGroup != null;
			case ProjectionPackage.MODEL_PACKAGE__CONTENTS:
				return CONTENTS_EDEFAULT == null ? contents != null : !CONTENTS_EDEFAULT.equals(contents);
			case ProjectionPackage.MODEL_PACKAGE__USER_DEF_PROPERTY_GROUP:
				return userDefPropertyGroup != null;
			case ProjectionPackage.MODEL_PACKAGE__USER_DEF_TERM_GROUP:
				return userDefTermGroup != null;
			case ProjectionPackage.MODEL_PACKAGE__COV_REFERENCE:
				return covReference != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (Name: ");
		result.append(name);
		result.append(", Number: ");
		result.append(number);
		result.append(", Coverage: ");
		result.append(coverage);
		result.append(", Contents: ");
		result.append(contents);
		result.append(')');
		return result.toString();
	}

} //ModelPackageImpl
