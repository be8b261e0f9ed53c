package de.mivivan.sfs.projector.model.projection.impl;

import de.mivivan.sfs.projector.model.projection.ClassGroup;
import de.mivivan.sfs.projector.model.projection.FilterGroup;
import de.mivivan.sfs.projector.model.projection.ModelCoverage;
import de.mivivan.sfs.projector.model.projection.ModelProjection;
import de.mivivan.sfs.projector.model.projection.ModelProperty;
import de.mivivan.sfs.projector.model.projection.PackageGroup;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;
import de.mivivan.sfs.projector.model.projection.PropertyGroup;
import de.mivivan.sfs.projector.model.projection.PropertySegment;
import de.mivivan.sfs.projector.model.projection.UserDefProperty;
import de.mivivan.sfs.projector.model.projection.UserDefPropertyGroup;
import de.mivivan.sfs.projector.model.projection.UserDefTerm;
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
 * <!-- begin-user-doc --> An implementation of the model object ' <em><b>Model Projection</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented (their feature IDs follow this order, starting at 0):
 * <ul>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelProjectionImpl#getClassGroup <em>Class Group</em>}
 * </li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelProjectionImpl#getPropertyGroup <em>Property Group
 * </em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelProjectionImpl#getValueGroup <em>Value Group</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelProjectionImpl#getModelProperty
 * <em>Model Property</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelProjectionImpl#getName <em>Name</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelProjectionImpl#getFilterGroup <em>Filter Group</em>}
 * </li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelProjectionImpl#getCoverage <em>Coverage</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelProjectionImpl#getUserDefPropertyGroup
 * <em>User Def Property Group</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelProjectionImpl#getUserDefTermGroup
 * <em>User Def Term Group</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelProjectionImpl#getPackageGroup <em>Package Group</em>}
 * </li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelProjectionImpl#getElements <em>Elements</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelProjectionImpl#getContents <em>Contents</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelProjectionImpl#getUserDefProperty
 * <em>User Def Property</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelProjectionImpl#getUserDefTerm <em>User Def Term</em>}
 * </li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelProjectionImpl#getPropertySegment
 * <em>Property Segment</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelProjectionImpl#getCovReference
 * <em>Cov Reference</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class ModelProjectionImpl extends EObjectImpl implements ModelProjection {
	/**
	 * The cached value of the '{@link #getClassGroup() <em>Class Group</em>}' containment reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getClassGroup()
	 * @generated
	 * @ordered
	 */
	protected ClassGroup classGroup;

	/**
	 * The cached value of the '{@link #getPropertyGroup() <em>Property Group</em>}' containment reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPropertyGroup()
	 * @generated
	 * @ordered
	 */
	protected PropertyGroup propertyGroup;

	/**
	 * The cached value of the '{@link #getValueGroup() <em>Value Group</em>}' containment reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getValueGroup()
	 * @generated
	 * @ordered
	 */
	protected ValueGroup valueGroup;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFilterGroup() <em>Filter Group</em>}' containment reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getFilterGroup()
	 * @generated
	 * @ordered
	 */
	protected FilterGroup filterGroup;

	/**
	 * The default value of the '{@link #getCoverage() <em>Coverage</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getCoverage()
	 * @generated
	 * @ordered
	 */
	protected static final ModelCoverage COVERAGE_EDEFAULT = ModelCoverage.UNDEFINED;

	/**
	 * The cached value of the '{@link #getCoverage() <em>Coverage</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getCoverage()
	 * @generated
	 * @ordered
	 */
	protected ModelCoverage coverage = COVERAGE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getUserDefPropertyGroup() <em>User Def Property Group</em>}' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getUserDefPropertyGroup()
	 * @generated
	 * @ordered
	 */
	protected UserDefPropertyGroup userDefPropertyGroup;

	/**
	 * The cached value of the '{@link #getUserDefTermGroup() <em>User Def Term Group</em>}' containment reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getUserDefTermGroup()
	 * @generated
	 * @ordered
	 */
	protected UserDefTermGroup userDefTermGroup;

	/**
	 * The cached value of the '{@link #getPackageGroup() <em>Package Group</em>}' containment reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPackageGroup()
	 * @generated
	 * @ordered
	 */
	protected PackageGroup packageGroup;

	/**
	 * The default value of the '{@link #getElements() <em>Elements</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getElements()
	 * @generated
	 * @ordered
	 */
	protected static final Object ELEMENTS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getElements() <em>Elements</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getElements()
	 * @generated
	 * @ordered
	 */
	protected Object elements = ELEMENTS_EDEFAULT;

	/**
	 * The default value of the '{@link #getContents() <em>Contents</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getContents()
	 * @generated
	 * @ordered
	 */
	protected static final Object CONTENTS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getContents() <em>Contents</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getContents()
	 * @generated
	 * @ordered
	 */
	protected Object contents = CONTENTS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCovReference() <em>Cov Reference</em>}' reference. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getCovReference()
	 * @generated
	 * @ordered
	 */
	protected ModelProjection covReference;

	protected ModelProjectionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProjectionPackage.Literals.MODEL_PROJECTION;
	}

	public ClassGroup getClassGroup() {
		return classGroup;
	}

	public NotificationChain basicSetClassGroup(final ClassGroup newClassGroup, NotificationChain msgs) {
		ClassGroup oldClassGroup = classGroup;
		classGroup = newClassGroup;
		if (eNotificationRequired()) {
			ENotificationImpl notification =
					new ENotificationImpl(this, Notification.SET, 0,
							oldClassGroup, newClassGroup);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setClassGroup(final ClassGroup newClassGroup) {
		if (newClassGroup != classGroup) {
			NotificationChain msgs = null;
			// the second argument is the feature ID of the opposite reference
			if (classGroup != null)
				msgs =
						((InternalEObject) classGroup)
								.eInverseRemove(this, 1,
										ClassGroup.class, msgs);
			if (newClassGroup != null)
				msgs =
						((InternalEObject) newClassGroup)
								.eInverseAdd(this, 1,
										ClassGroup.class, msgs);
			msgs = basicSetClassGroup(newClassGroup, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0,
					newClassGroup, newClassGroup));
	}

	public PropertyGroup getPropertyGroup() {
		return propertyGroup;
	}

	public NotificationChain basicSetPropertyGroup(final PropertyGroup newPropertyGroup, NotificationChain msgs) {
		PropertyGroup oldPropertyGroup = propertyGroup;
		propertyGroup = newPropertyGroup;
		if (eNotificationRequired()) {
			ENotificationImpl notification =
					new ENotificationImpl(this, Notification.SET, 1,
							oldPropertyGroup, newPropertyGroup);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setPropertyGroup(final PropertyGroup newPropertyGroup) {
		if (newPropertyGroup != propertyGroup) {
			NotificationChain msgs = null;
			if (propertyGroup != null)
				msgs =
						((InternalEObject) propertyGroup)
								.eInverseRemove(this, 1,
										PropertyGroup.class, msgs);
			if (newPropertyGroup != null)
				msgs =
						((InternalEObject) newPropertyGroup).eInverseAdd(this,
								1, PropertyGroup.class, msgs);
			msgs = basicSetPropertyGroup(newPropertyGroup, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1,
					newPropertyGroup, newPropertyGroup));
	}

	public ValueGroup getValueGroup() {
		return valueGroup;
	}

	public NotificationChain basicSetValueGroup(final ValueGroup newValueGroup, NotificationChain msgs) {
		ValueGroup oldValueGroup = valueGroup;
		valueGroup = newValueGroup;
		if (eNotificationRequired()) {
			ENotificationImpl notification =
					new ENotificationImpl(this, Notification.SET, 2,
							oldValueGroup, newValueGroup);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setValueGroup(final ValueGroup newValueGroup) {
		if (newValueGroup != valueGroup) {
			NotificationChain msgs = null;
			if (valueGroup != null)
				msgs =
						((InternalEObject) valueGroup).eInverseRemove(this,
								1, ValueGroup.class, msgs);
			if (newValueGroup != null)
				msgs =
						((InternalEObject) newValueGroup).eInverseAdd(this,
								1, ValueGroup.class, msgs);
			msgs = basicSetValueGroup(newValueGroup, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2,
					newValueGroup, newValueGroup));
	}

	public ModelProperty getModelProperty() {
		if (eContainerFeatureID() != 3)
			return null;
		return (ModelProperty) eInternalContainer();
	}

	public NotificationChain basicSetModelProperty(final ModelProperty newModelProperty, NotificationChain msgs) {
		msgs =
				eBasicSetContainer((InternalEObject) newModelProperty, 3,
						msgs);
		return msgs;
	}

	public void setModelProperty(final ModelProperty newModelProperty) {
		if (newModelProperty != eInternalContainer()
				|| (eContainerFeatureID() != 3 && newModelProperty != null)) {
			if (EcoreUtil.isAncestor(this, newModelProperty))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newModelProperty != null)
				msgs =
						((InternalEObject) newModelProperty).eInverseAdd(this,
								4, ModelProperty.class, msgs);
			msgs = basicSetModelProperty(newModelProperty, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3,
					newModelProperty, newModelProperty));
	}

	public String getName() {
		return name;
	}

	public void setName(final String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldName,
					name));
	}

	public FilterGroup getFilterGroup() {
		return filterGroup;
	}

	public NotificationChain basicSetFilterGroup(final FilterGroup newFilterGroup, NotificationChain msgs) {
		FilterGroup oldFilterGroup = filterGroup;
		filterGroup = newFilterGroup;
		if (eNotificationRequired()) {
			ENotificationImpl notification =
					new ENotificationImpl(this, Notification.SET, 5,
							oldFilterGroup, newFilterGroup);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setFilterGroup(final FilterGroup newFilterGroup) {
		if (newFilterGroup != filterGroup) {
			NotificationChain msgs = null;
			if (filterGroup != null)
				msgs =
						((InternalEObject) filterGroup).eInverseRemove(this,
								0, FilterGroup.class, msgs);
			if (newFilterGroup != null)
				msgs =
						((InternalEObject) newFilterGroup).eInverseAdd(this,
								0, FilterGroup.class, msgs);
			msgs = basicSetFilterGroup(newFilterGroup, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5,
					newFilterGroup, newFilterGroup));
	}

	public ModelCoverage getCoverage() {
		return coverage;
	}

	public void setCoverage(final ModelCoverage newCoverage) {
		ModelCoverage oldCoverage = coverage;
		coverage = newCoverage == null ? COVERAGE_EDEFAULT : newCoverage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6,
					oldCoverage, coverage));
	}

	public UserDefPropertyGroup getUserDefPropertyGroup() {
		return userDefPropertyGroup;
	}

	public NotificationChain basicSetUserDefPropertyGroup(final UserDefPropertyGroup newUserDefPropertyGroup,
			NotificationChain msgs) {
		UserDefPropertyGroup oldUserDefPropertyGroup = userDefPropertyGroup;
		userDefPropertyGroup = newUserDefPropertyGroup;
		if (eNotificationRequired()) {
			ENotificationImpl notification =
					new ENotificationImpl(this, Notification.SET,
							7, oldUserDefPropertyGroup,
							newUserDefPropertyGroup);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setUserDefPropertyGroup(final UserDefPropertyGroup newUserDefPropertyGroup) {
		if (newUserDefPropertyGroup != userDefPropertyGroup) {
			NotificationChain msgs = null;
			if (userDefPropertyGroup != null)
				msgs =
						((InternalEObject) userDefPropertyGroup).eInverseRemove(this,
								0,
								UserDefPropertyGroup.class, msgs);
			if (newUserDefPropertyGroup != null)
				msgs =
						((InternalEObject) newUserDefPropertyGroup).eInverseAdd(this,
								0,
								UserDefPropertyGroup.class, msgs);
			msgs = basicSetUserDefPropertyGroup(newUserDefPropertyGroup, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					7, newUserDefPropertyGroup,
					newUserDefPropertyGroup));
	}

	public UserDefTermGroup getUserDefTermGroup() {
		return userDefTermGroup;
	}

	public NotificationChain basicSetUserDefTermGroup(final UserDefTermGroup newUserDefTermGroup,
			NotificationChain msgs) {
		UserDefTermGroup oldUserDefTermGroup = userDefTermGroup;
		userDefTermGroup = newUserDefTermGroup;
		if (eNotificationRequired()) {
			ENotificationImpl notification =
					new ENotificationImpl(this, Notification.SET,
							8, oldUserDefTermGroup,
							newUserDefTermGroup);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setUserDefTermGroup(final UserDefTermGroup newUserDefTermGroup) {
		if (newUserDefTermGroup != userDefTermGroup) {
			NotificationChain msgs = null;
			if (userDefTermGroup != null)
				msgs =
						((InternalEObject) userDefTermGroup).eInverseRemove(this,
								1, UserDefTermGroup.class, msgs);
			if (newUserDefTermGroup != null)
				msgs =
						((InternalEObject) newUserDefTermGroup).eInverseAdd(this,
								1, UserDefTermGroup.class, msgs);
			msgs = basicSetUserDefTermGroup(newUserDefTermGroup, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					8, newUserDefTermGroup, newUserDefTermGroup));
	}

	public PackageGroup getPackageGroup() {
		return packageGroup;
	}

	public NotificationChain basicSetPackageGroup(final PackageGroup newPackageGroup, NotificationChain msgs) {
		PackageGroup oldPackageGroup = packageGroup;
		packageGroup = newPackageGroup;
		if (eNotificationRequired()) {
			ENotificationImpl notification =
					new ENotificationImpl(this, Notification.SET, 9,
							oldPackageGroup, newPackageGroup);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setPackageGroup(final PackageGroup newPackageGroup) {
		if (newPackageGroup != packageGroup) {
			NotificationChain msgs = null;
			if (packageGroup != null)
				msgs =
						((InternalEObject) packageGroup).eInverseRemove(this,
								2, PackageGroup.class, msgs);
			if (newPackageGroup != null)
				msgs =
						((InternalEObject) newPackageGroup).eInverseAdd(this,
								2, PackageGroup.class, msgs);
			msgs = basicSetPackageGroup(newPackageGroup, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9,
					newPackageGroup, newPackageGroup));
	}

	public Object getElements() {
		return elements;
	}

	public void setElements(final Object newElements) {
		Object oldElements = elements;
		elements = newElements;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10,
					oldElements, elements));
	}

	public Object getContents() {
		return contents;
	}

	public void setContents(final Object newContents) {
		Object oldContents = contents;
		contents = newContents;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11,
					oldContents, contents));
	}

	public UserDefProperty getUserDefProperty() {
		if (eContainerFeatureID() != 12)
			return null;
		return (UserDefProperty) eInternalContainer();
	}

	public NotificationChain basicSetUserDefProperty(final UserDefProperty newUserDefProperty, NotificationChain msgs) {
		msgs =
				eBasicSetContainer((InternalEObject) newUserDefProperty,
						12, msgs);
		return msgs;
	}

	public void setUserDefProperty(final UserDefProperty newUserDefProperty) {
		if (newUserDefProperty != eInternalContainer()
				|| (eContainerFeatureID() != 12 && newUserDefProperty != null)) {
			if (EcoreUtil.isAncestor(this, newUserDefProperty))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newUserDefProperty != null)
				msgs =
						((InternalEObject) newUserDefProperty).eInverseAdd(this,
								7, UserDefProperty.class, msgs);
			msgs = basicSetUserDefProperty(newUserDefProperty, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					12, newUserDefProperty, newUserDefProperty));
	}

	public UserDefTerm getUserDefTerm() {
		if (eContainerFeatureID() != 13)
			return null;
		return (UserDefTerm) eInternalContainer();
	}

	public NotificationChain basicSetUserDefTerm(final UserDefTerm newUserDefTerm, NotificationChain msgs) {
		msgs =
				eBasicSetContainer((InternalEObject) newUserDefTerm, 13,
						msgs);
		return msgs;
	}

	public void setUserDefTerm(final UserDefTerm newUserDefTerm) {
		if (newUserDefTerm != eInternalContainer()
				|| (eContainerFeatureID() != 13 && newUserDefTerm != null)) {
			if (EcoreUtil.isAncestor(this, newUserDefTerm))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newUserDefTerm != null)
				msgs =
						((InternalEObject) newUserDefTerm).eInverseAdd(this,
								8, UserDefTerm.class, msgs);
			msgs = basicSetUserDefTerm(newUserDefTerm, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13,
					newUserDefTerm, newUserDefTerm));
	}

	public PropertySegment getPropertySegment() {
		if (eContainerFeatureID() != 14)
			return null;
		return (PropertySegment) eInternalContainer();
	}

	public NotificationChain basicSetPropertySegment(final PropertySegment newPropertySegment, NotificationChain msgs) {
		msgs =
				eBasicSetContainer((InternalEObject) newPropertySegment,
						14, msgs);
		return msgs;
	}

	public void setPropertySegment(final PropertySegment newPropertySegment) {
		if (newPropertySegment != eInternalContainer()
				|| (eContainerFeatureID() != 14 && newPropertySegment != null)) {
			if (EcoreUtil.isAncestor(this, newPropertySegment))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newPropertySegment != null)
				msgs =
						((InternalEObject) newPropertySegment).eInverseAdd(this,
								3, PropertySegment.class, msgs);
			msgs = basicSetPropertySegment(newPropertySegment, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					14, newPropertySegment, newPropertySegment));
	}

	public ModelProjection getCovReference() {
		if (covReference != null && covReference.eIsProxy()) {
			InternalEObject oldCovReference = (InternalEObject) covReference;
			covReference = (ModelProjection) eResolveProxy(oldCovReference);
			if (covReference != oldCovReference) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							15, oldCovReference, covReference));
			}
		}
		return covReference;
	}

	public ModelProjection basicGetCovReference() {
		return covReference;
	}

	public void setCovReference(final ModelProjection newCovReference) {
		ModelProjection oldCovReference = covReference;
		covReference = newCovReference;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15,
					oldCovReference, covReference));
	}

	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID,
	        NotificationChain msgs) {
		switch (featureID) {
			case 0:
				if (classGroup != null)
					msgs = ((InternalEObject) classGroup).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
							- 0, null, msgs);
				return basicSetClassGroup((ClassGroup) otherEnd, msgs);
			case 1:
				if (propertyGroup != null)
					msgs = ((InternalEObject) propertyGroup).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
							- 1, null, msgs);
				return basicSetPropertyGroup((PropertyGroup) otherEnd, msgs);
			case 2:
				if (valueGroup != null)
					msgs = ((InternalEObject) valueGroup).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
							- 2, null, msgs);
				return basicSetValueGroup((ValueGroup) otherEnd, msgs);
			case 3:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetModelProperty((ModelProperty) otherEnd, msgs);
			case 5:
				if (filterGroup != null)
					msgs = ((InternalEObject) filterGroup).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
							- 5, null, msgs);
				return basicSetFilterGroup((FilterGroup) otherEnd, msgs);
			case 7:
				if (userDefPropertyGroup != null)
					msgs = ((InternalEObject) userDefPropertyGroup).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
							- 7, null, msgs);
				return basicSetUserDefPropertyGroup((UserDefPropertyGroup) otherEnd, msgs);
			case 8:
				if (userDefTermGroup != null)
					msgs = ((InternalEObject) userDefTermGroup).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
							- 8, null, msgs);
				return basicSetUserDefTermGroup((UserDefTermGroup) otherEnd, msgs);
			case 9:
				if (packageGroup != null)
					msgs = ((InternalEObject) packageGroup).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
							- 9, null, msgs);
				return basicSetPackageGroup((PackageGroup) otherEnd, msgs);
			case 12:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetUserDefProperty((UserDefProperty) otherEnd, msgs);
			case 13:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetUserDefTerm((UserDefTerm) otherEnd, msgs);
			case 14:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetPropertySegment((PropertySegment) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
	        NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetClassGroup(null, msgs);
			case 1:
				return basicSetPropertyGroup(null, msgs);
			case 2:
				return basicSetValueGroup(null, msgs);
			case 3:
				return basicSetModelProperty(null, msgs);
			case 5:
				return basicSetFilterGroup(null, msgs);
			case 7:
				return basicSetUserDefPropertyGroup(null, msgs);
			case 8:
				return basicSetUserDefTermGroup(null, msgs);
			case 9:
				return basicSetPackageGroup(null, msgs);
			case 12:
				return basicSetUserDefProperty(null, msgs);
			case 13:
				return basicSetUserDefTerm(null, msgs);
			case 14:
				return basicSetPropertySegment(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(final NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 3:
				return eInternalContainer().eInverseRemove(this, 4,
						ModelProperty.class, msgs);
			case 12:
				return eInternalContainer().eInverseRemove(this,
						7, UserDefProperty.class, msgs);
			case 13:
				return eInternalContainer().eInverseRemove(this, 8,
						UserDefTerm.class, msgs);
			case 14:
				return eInternalContainer().eInverseRemove(this,
						3, PropertySegment.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case 0:
				return getClassGroup();
			case 1:
				return getPropertyGroup();
			case 2:
				return getValueGroup();
			case 3:
				return getModelProperty();
			case 4:
				return getName();
			case 5:
				return getFilterGroup();
			case 6:
				return getCoverage();
			case 7:
				return getUserDefPropertyGroup();
			case 8:
				return getUserDefTermGroup();
			case 9:
				return getPackageGroup();
			case 10:
				return getElements();
			case 11:
				return getContents();
			case 12:
				return getUserDefProperty();
			case 13:
				return getUserDefTerm();
			case 14:
				return getPropertySegment();
			case 15:
				if (resolve)
					return getCovReference();
				return basicGetCovReference();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case 0:
				setClassGroup((ClassGroup) newValue);
				return;
			case 1:
				setPropertyGroup((PropertyGroup) newValue);
				return;
			case 2:
				setValueGroup((ValueGroup) newValue);
				return;
			case 3:
				setModelProperty((ModelProperty) newValue);
				return;
			case 4:
				setName((String) newValue);
				return;
			case 5:
				setFilterGroup((FilterGroup) newValue);
				return;
			case 6:
				setCoverage((ModelCoverage) newValue);
				return;
			case 7:
				setUserDefPropertyGroup((UserDefPropertyGroup) newValue);
				return;
			case 8:
				setUserDefTermGroup((UserDefTermGroup) newValue);
				return;
			case 9:
				setPackageGroup((PackageGroup) newValue);
				return;
			case 10:
				setElements(newValue);
				return;
			case 11:
				setContents(newValue);
				return;
			case 12:
				setUserDefProperty((UserDefProperty) newValue);
				return;
			case 13:
				setUserDefTerm((UserDefTerm) newValue);
				return;
			case 14:
				setPropertySegment((PropertySegment) newValue);
				return;
			case 15:
				setCovReference((ModelProjection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case 0:
				setClassGroup((ClassGroup) null);
				return;
			case 1:
				setPropertyGroup((PropertyGroup) null);
				return;
			case 2:
				setValueGroup((ValueGroup) null);
				return;
			case 3:
				setModelProperty((ModelProperty) null);
				return;
			case 4:
				setName(NAME_EDEFAULT);
				return;
			case 5:
				setFilterGroup((FilterGroup) null);
				return;
			case 6:
				setCoverage(COVERAGE_EDEFAULT);
				return;
			case 7:
				setUserDefPropertyGroup((UserDefPropertyGroup) null);
				return;
			case 8:
				setUserDefTermGroup((UserDefTermGroup) null);
				return;
			case 9:
				setPackageGroup((PackageGroup) null);
				return;
			case 10:
				setElements(ELEMENTS_EDEFAULT);
				return;
			case 11:
				setContents(CONTENTS_EDEFAULT);
				return;
			case 12:
				setUserDefProperty((UserDefProperty) null);
				return;
			case 13:
				setUserDefTerm((UserDefTerm) null);
				return;
			case 14:
				setPropertySegment((PropertySegment) null);
				return;
			case 15:
				setCovReference((ModelProjection) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case 0:
				return classGroup != null;
			case 1:
				return propertyGroup != null;
			case 2:
				return valueGroup != null;
			case 3:
				return getModelProperty() != null;
			case 4:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 5:
				return filterGroup != null;
			case 6:
				return coverage != COVERAGE_EDEFAULT;
			case 7:
				return userDefPropertyGroup != null;
			case 8:
				return userDefTermGroup != null;
			case 9:
				return packageGroup != null;
			case 10:
				return ELEMENTS_EDEFAULT == null ? elements != null : !ELEMENTS_EDEFAULT.equals(elements);
			case 11:
				return CONTENTS_EDEFAULT == null ? contents != null : !CONTENTS_EDEFAULT.equals(contents);
			case 12:
				return getUserDefProperty() != null;
			case 13:
				return getUserDefTerm() != null;
			case 14:
				return getPropertySegment() != null;
			case 15:
				return covReference != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (Name: "); //$NON-NLS-1$
		result.append(name);
		result.append(", Coverage: "); //$NON-NLS-1$
		result.append(coverage);
		result.append(", Elements: "); //$NON-NLS-1$
		result.append(elements);
		result.append(", Contents: "); //$NON-NLS-1$
		result.append(contents);
		result.append(')');
		return result.toString();
	}

} //ModelProjectionImpl
