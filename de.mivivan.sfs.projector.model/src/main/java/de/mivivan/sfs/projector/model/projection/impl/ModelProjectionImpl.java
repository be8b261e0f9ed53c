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
					new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROJECTION__CLASS_GROUP,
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
								.eInverseRemove(this, ProjectionPackage.CLASS_GROUP__MODEL_PROJECTION,
										ClassGroup.class, msgs);
			if (newClassGroup != null)
				msgs =
						((InternalEObject) newClassGroup)
								.eInverseAdd(this, ProjectionPackage.CLASS_GROUP__MODEL_PROJECTION,
										ClassGroup.class, msgs);
			msgs = basicSetClassGroup(newClassGroup, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROJECTION__CLASS_GROUP,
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
					new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROJECTION__PROPERTY_GROUP,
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
								.eInverseRemove(this, ProjectionPackage.PROPERTY_GROUP__MODEL_PROJECTION,
										PropertyGroup.class, msgs);
			if (newPropertyGroup != null)
				msgs =
						((InternalEObject) newPropertyGroup).eInverseAdd(this,
								ProjectionPackage.PROPERTY_GROUP__MODEL_PROJECTION, PropertyGroup.class, msgs);
			msgs = basicSetPropertyGroup(newPropertyGroup, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROJECTION__PROPERTY_GROUP,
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
					new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROJECTION__VALUE_GROUP,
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
								ProjectionPackage.VALUE_GROUP__MODEL_PROJECTION, ValueGroup.class, msgs);
			if (newValueGroup != null)
				msgs =
						((InternalEObject) newValueGroup).eInverseAdd(this,
								ProjectionPackage.VALUE_GROUP__MODEL_PROJECTION, ValueGroup.class, msgs);
			msgs = basicSetValueGroup(newValueGroup, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROJECTION__VALUE_GROUP,
					newValueGroup, newValueGroup));
	}

	public ModelProperty getModelProperty() {
		if (eContainerFeatureID() != ProjectionPackage.MODEL_PROJECTION__MODEL_PROPERTY)
			return null;
		return (ModelProperty) eInternalContainer();
	}

	public NotificationChain basicSetModelProperty(final ModelProperty newModelProperty, NotificationChain msgs) {
		msgs =
				eBasicSetContainer((InternalEObject) newModelProperty, ProjectionPackage.MODEL_PROJECTION__MODEL_PROPERTY,
						msgs);
		return msgs;
	}

	public void setModelProperty(final ModelProperty newModelProperty) {
		if (newModelProperty != eInternalContainer()
				|| (eContainerFeatureID() != ProjectionPackage.MODEL_PROJECTION__MODEL_PROPERTY && newModelProperty != null)) {
			if (EcoreUtil.isAncestor(this, newModelProperty))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newModelProperty != null)
				msgs =
						((InternalEObject) newModelProperty).eInverseAdd(this,
								ProjectionPackage.MODEL_PROPERTY__MODEL_PROJECTION, ModelProperty.class, msgs);
			msgs = basicSetModelProperty(newModelProperty, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROJECTION__MODEL_PROPERTY,
					newModelProperty, newModelProperty));
	}

	public String getName() {
		return name;
	}

	public void setName(final String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROJECTION__NAME, oldName,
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
					new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROJECTION__FILTER_GROUP,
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
								ProjectionPackage.FILTER_GROUP__MODEL_PROJECTION, FilterGroup.class, msgs);
			if (newFilterGroup != null)
				msgs =
						((InternalEObject) newFilterGroup).eInverseAdd(this,
								ProjectionPackage.FILTER_GROUP__MODEL_PROJECTION, FilterGroup.class, msgs);
			msgs = basicSetFilterGroup(newFilterGroup, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROJECTION__FILTER_GROUP,
					newFilterGroup, newFilterGroup));
	}

	public ModelCoverage getCoverage() {
		return coverage;
	}

	public void setCoverage(final ModelCoverage newCoverage) {
		ModelCoverage oldCoverage = coverage;
		coverage = newCoverage == null ? COVERAGE_EDEFAULT : newCoverage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROJECTION__COVERAGE,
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
							ProjectionPackage.MODEL_PROJECTION__USER_DEF_PROPERTY_GROUP, oldUserDefPropertyGroup,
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
								ProjectionPackage.USER_DEF_PROPERTY_GROUP__MODEL_PROJECTION,
								UserDefPropertyGroup.class, msgs);
			if (newUserDefPropertyGroup != null)
				msgs =
						((InternalEObject) newUserDefPropertyGroup).eInverseAdd(this,
								ProjectionPackage.USER_DEF_PROPERTY_GROUP__MODEL_PROJECTION,
								UserDefPropertyGroup.class, msgs);
			msgs = basicSetUserDefPropertyGroup(newUserDefPropertyGroup, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ProjectionPackage.MODEL_PROJECTION__USER_DEF_PROPERTY_GROUP, newUserDefPropertyGroup,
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
							ProjectionPackage.MODEL_PROJECTION__USER_DEF_TERM_GROUP, oldUserDefTermGroup,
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
								ProjectionPackage.USER_DEF_TERM_GROUP__MODEL_PROJECTION, UserDefTermGroup.class, msgs);
			if (newUserDefTermGroup != null)
				msgs =
						((InternalEObject) newUserDefTermGroup).eInverseAdd(this,
								ProjectionPackage.USER_DEF_TERM_GROUP__MODEL_PROJECTION, UserDefTermGroup.class, msgs);
			msgs = basicSetUserDefTermGroup(newUserDefTermGroup, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ProjectionPackage.MODEL_PROJECTION__USER_DEF_TERM_GROUP, newUserDefTermGroup, newUserDefTermGroup));
	}

	public PackageGroup getPackageGroup() {
		return packageGroup;
	}

	public NotificationChain basicSetPackageGroup(final PackageGroup newPackageGroup, NotificationChain msgs) {
		PackageGroup oldPackageGroup = packageGroup;
		packageGroup = newPackageGroup;
		if (eNotificationRequired()) {
			ENotificationImpl notification =
					new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROJECTION__PACKAGE_GROUP,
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
								ProjectionPackage.PACKAGE_GROUP__MODEL_PROJECTION, PackageGroup.class, msgs);
			if (newPackageGroup != null)
				msgs =
						((InternalEObject) newPackageGroup).eInverseAdd(this,
								ProjectionPackage.PACKAGE_GROUP__MODEL_PROJECTION, PackageGroup.class, msgs);
			msgs = basicSetPackageGroup(newPackageGroup, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROJECTION__PACKAGE_GROUP,
					newPackageGroup, newPackageGroup));
	}

	public Object getElements() {
		return elements;
	}

	public void setElements(final Object newElements) {
		Object oldElements = elements;
		elements = newElements;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROJECTION__ELEMENTS,
					oldElements, elements));
	}

	public Object getContents() {
		return contents;
	}

	public void setContents(final Object newContents) {
		Object oldContents = contents;
		contents = newContents;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROJECTION__CONTENTS,
					oldContents, contents));
	}

	public UserDefProperty getUserDefProperty() {
		if (eContainerFeatureID() != ProjectionPackage.MODEL_PROJECTION__USER_DEF_PROPERTY)
			return null;
		return (UserDefProperty) eInternalContainer();
	}

	public NotificationChain basicSetUserDefProperty(final UserDefProperty newUserDefProperty, NotificationChain msgs) {
		msgs =
				eBasicSetContainer((InternalEObject) newUserDefProperty,
						ProjectionPackage.MODEL_PROJECTION__USER_DEF_PROPERTY, msgs);
		return msgs;
	}

	public void setUserDefProperty(final UserDefProperty newUserDefProperty) {
		if (newUserDefProperty != eInternalContainer()
				|| (eContainerFeatureID() != ProjectionPackage.MODEL_PROJECTION__USER_DEF_PROPERTY && newUserDefProperty != null)) {
			if (EcoreUtil.isAncestor(this, newUserDefProperty))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newUserDefProperty != null)
				msgs =
						((InternalEObject) newUserDefProperty).eInverseAdd(this,
								ProjectionPackage.USER_DEF_PROPERTY__MODEL_PROJECTION, UserDefProperty.class, msgs);
			msgs = basicSetUserDefProperty(newUserDefProperty, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ProjectionPackage.MODEL_PROJECTION__USER_DEF_PROPERTY, newUserDefProperty, newUserDefProperty));
	}

	public UserDefTerm getUserDefTerm() {
		if (eContainerFeatureID() != ProjectionPackage.MODEL_PROJECTION__USER_DEF_TERM)
			return null;
		return (UserDefTerm) eInternalContainer();
	}

	public NotificationChain basicSetUserDefTerm(final UserDefTerm newUserDefTerm, NotificationChain msgs) {
		msgs =
				eBasicSetContainer((InternalEObject) newUserDefTerm, ProjectionPackage.MODEL_PROJECTION__USER_DEF_TERM,
						msgs);
		return msgs;
	}

	public void setUserDefTerm(final UserDefTerm newUserDefTerm) {
		if (newUserDefTerm != eInternalContainer()
				|| (eContainerFeatureID() != ProjectionPackage.MODEL_PROJECTION__USER_DEF_TERM && newUserDefTerm != null)) {
			if (EcoreUtil.isAncestor(this, newUserDefTerm))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newUserDefTerm != null)
				msgs =
						((InternalEObject) newUserDefTerm).eInverseAdd(this,
								ProjectionPackage.USER_DEF_TERM__MODEL_PROJECTION, UserDefTerm.class, msgs);
			msgs = basicSetUserDefTerm(newUserDefTerm, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROJECTION__USER_DEF_TERM,
					newUserDefTerm, newUserDefTerm));
	}

	public PropertySegment getPropertySegment() {
		if (eContainerFeatureID() != ProjectionPackage.MODEL_PROJECTION__PROPERTY_SEGMENT)
			return null;
		return (PropertySegment) eInternalContainer();
	}

	public NotificationChain basicSetPropertySegment(final PropertySegment newPropertySegment, NotificationChain msgs) {
		msgs =
				eBasicSetContainer((InternalEObject) newPropertySegment,
						ProjectionPackage.MODEL_PROJECTION__PROPERTY_SEGMENT, msgs);
		return msgs;
	}

	public void setPropertySegment(final PropertySegment newPropertySegment) {
		if (newPropertySegment != eInternalContainer()
				|| (eContainerFeatureID() != ProjectionPackage.MODEL_PROJECTION__PROPERTY_SEGMENT && newPropertySegment != null)) {
			if (EcoreUtil.isAncestor(this, newPropertySegment))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newPropertySegment != null)
				msgs =
						((InternalEObject) newPropertySegment).eInverseAdd(this,
								ProjectionPackage.PROPERTY_SEGMENT__MODEL_PROJECTION, PropertySegment.class, msgs);
			msgs = basicSetPropertySegment(newPropertySegment, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ProjectionPackage.MODEL_PROJECTION__PROPERTY_SEGMENT, newPropertySegment, newPropertySegment));
	}

	public ModelProjection getCovReference() {
		if (covReference != null && covReference.eIsProxy()) {
			InternalEObject oldCovReference = (InternalEObject) covReference;
			covReference = (ModelProjection) eResolveProxy(oldCovReference);
			if (covReference != oldCovReference) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							ProjectionPackage.MODEL_PROJECTION__COV_REFERENCE, oldCovReference, covReference));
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
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROJECTION__COV_REFERENCE,
					oldCovReference, covReference));
	}

	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID,
	        NotificationChain msgs) {
		switch (featureID) {
			case ProjectionPackage.MODEL_PROJECTION__CLASS_GROUP:
				if (classGroup != null)
					msgs = ((InternalEObject) classGroup).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
							- ProjectionPackage.MODEL_PROJECTION__CLASS_GROUP, null, msgs);
				return basicSetClassGroup((ClassGroup) otherEnd, msgs);
			case ProjectionPackage.MODEL_PROJECTION__PROPERTY_GROUP:
				if (propertyGroup != null)
					msgs = ((InternalEObject) propertyGroup).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
							- ProjectionPackage.MODEL_PROJECTION__PROPERTY_GROUP, null, msgs);
				return basicSetPropertyGroup((PropertyGroup) otherEnd, msgs);
			case ProjectionPackage.MODEL_PROJECTION__VALUE_GROUP:
				if (valueGroup != null)
					msgs = ((InternalEObject) valueGroup).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
							- ProjectionPackage.MODEL_PROJECTION__VALUE_GROUP, null, msgs);
				return basicSetValueGroup((ValueGroup) otherEnd, msgs);
			case ProjectionPackage.MODEL_PROJECTION__MODEL_PROPERTY:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetModelProperty((ModelProperty) otherEnd, msgs);
			case ProjectionPackage.MODEL_PROJECTION__FILTER_GROUP:
				if (filterGroup != null)
					msgs = ((InternalEObject) filterGroup).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
							- ProjectionPackage.MODEL_PROJECTION__FILTER_GROUP, null, msgs);
				return basicSetFilterGroup((FilterGroup) otherEnd, msgs);
			case ProjectionPackage.MODEL_PROJECTION__USER_DEF_PROPERTY_GROUP:
				if (userDefPropertyGroup != null)
					msgs = ((InternalEObject) userDefPropertyGroup).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
							- ProjectionPackage.MODEL_PROJECTION__USER_DEF_PROPERTY_GROUP, null, msgs);
				return basicSetUserDefPropertyGroup((UserDefPropertyGroup) otherEnd, msgs);
			case ProjectionPackage.MODEL_PROJECTION__USER_DEF_TERM_GROUP:
				if (userDefTermGroup != null)
					msgs = ((InternalEObject) userDefTermGroup).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
							- ProjectionPackage.MODEL_PROJECTION__USER_DEF_TERM_GROUP, null, msgs);
				return basicSetUserDefTermGroup((UserDefTermGroup) otherEnd, msgs);
			case ProjectionPackage.MODEL_PROJECTION__PACKAGE_GROUP:
				if (packageGroup != null)
					msgs = ((InternalEObject) packageGroup).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
							- ProjectionPackage.MODEL_PROJECTION__PACKAGE_GROUP, null, msgs);
				return basicSetPackageGroup((PackageGroup) otherEnd, msgs);
			case ProjectionPackage.MODEL_PROJECTION__USER_DEF_PROPERTY:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetUserDefProperty((UserDefProperty) otherEnd, msgs);
			case ProjectionPackage.MODEL_PROJECTION__USER_DEF_TERM:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetUserDefTerm((UserDefTerm) otherEnd, msgs);
			case ProjectionPackage.MODEL_PROJECTION__PROPERTY_SEGMENT:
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
			case ProjectionPackage.MODEL_PROJECTION__CLASS_GROUP:
				return basicSetClassGroup(null, msgs);
			case ProjectionPackage.MODEL_PROJECTION__PROPERTY_GROUP:
				return basicSetPropertyGroup(null, msgs);
			case ProjectionPackage.MODEL_PROJECTION__VALUE_GROUP:
				return basicSetValueGroup(null, msgs);
			case ProjectionPackage.MODEL_PROJECTION__MODEL_PROPERTY:
				return basicSetModelProperty(null, msgs);
			case ProjectionPackage.MODEL_PROJECTION__FILTER_GROUP:
				return basicSetFilterGroup(null, msgs);
			case ProjectionPackage.MODEL_PROJECTION__USER_DEF_PROPERTY_GROUP:
				return basicSetUserDefPropertyGroup(null, msgs);
			case ProjectionPackage.MODEL_PROJECTION__USER_DEF_TERM_GROUP:
				return basicSetUserDefTermGroup(null, msgs);
			case ProjectionPackage.MODEL_PROJECTION__PACKAGE_GROUP:
				return basicSetPackageGroup(null, msgs);
			case ProjectionPackage.MODEL_PROJECTION__USER_DEF_PROPERTY:
				return basicSetUserDefProperty(null, msgs);
			case ProjectionPackage.MODEL_PROJECTION__USER_DEF_TERM:
				return basicSetUserDefTerm(null, msgs);
			case ProjectionPackage.MODEL_PROJECTION__PROPERTY_SEGMENT:
				return basicSetPropertySegment(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(final NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case ProjectionPackage.MODEL_PROJECTION__MODEL_PROPERTY:
				return eInternalContainer().eInverseRemove(this, ProjectionPackage.MODEL_PROPERTY__MODEL_PROJECTION,
						ModelProperty.class, msgs);
			case ProjectionPackage.MODEL_PROJECTION__USER_DEF_PROPERTY:
				return eInternalContainer().eInverseRemove(this,
						ProjectionPackage.USER_DEF_PROPERTY__MODEL_PROJECTION, UserDefProperty.class, msgs);
			case ProjectionPackage.MODEL_PROJECTION__USER_DEF_TERM:
				return eInternalContainer().eInverseRemove(this, ProjectionPackage.USER_DEF_TERM__MODEL_PROJECTION,
						UserDefTerm.class, msgs);
			case ProjectionPackage.MODEL_PROJECTION__PROPERTY_SEGMENT:
				return eInternalContainer().eInverseRemove(this,
						ProjectionPackage.PROPERTY_SEGMENT__MODEL_PROJECTION, PropertySegment.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case ProjectionPackage.MODEL_PROJECTION__CLASS_GROUP:
				return getClassGroup();
			case ProjectionPackage.MODEL_PROJECTION__PROPERTY_GROUP:
				return getPropertyGroup();
			case ProjectionPackage.MODEL_PROJECTION__VALUE_GROUP:
				return getValueGroup();
			case ProjectionPackage.MODEL_PROJECTION__MODEL_PROPERTY:
				return getModelProperty();
			case ProjectionPackage.MODEL_PROJECTION__NAME:
				return getName();
			case ProjectionPackage.MODEL_PROJECTION__FILTER_GROUP:
				return getFilterGroup();
			case ProjectionPackage.MODEL_PROJECTION__COVERAGE:
				return getCoverage();
			case ProjectionPackage.MODEL_PROJECTION__USER_DEF_PROPERTY_GROUP:
				return getUserDefPropertyGroup();
			case ProjectionPackage.MODEL_PROJECTION__USER_DEF_TERM_GROUP:
				return getUserDefTermGroup();
			case ProjectionPackage.MODEL_PROJECTION__PACKAGE_GROUP:
				return getPackageGroup();
			case ProjectionPackage.MODEL_PROJECTION__ELEMENTS:
				return getElements();
			case ProjectionPackage.MODEL_PROJECTION__CONTENTS:
				return getContents();
			case ProjectionPackage.MODEL_PROJECTION__USER_DEF_PROPERTY:
				return getUserDefProperty();
			case ProjectionPackage.MODEL_PROJECTION__USER_DEF_TERM:
				return getUserDefTerm();
			case ProjectionPackage.MODEL_PROJECTION__PROPERTY_SEGMENT:
				return getPropertySegment();
			case ProjectionPackage.MODEL_PROJECTION__COV_REFERENCE:
				if (resolve)
					return getCovReference();
				return basicGetCovReference();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case ProjectionPackage.MODEL_PROJECTION__CLASS_GROUP:
				setClassGroup((ClassGroup) newValue);
				return;
			case ProjectionPackage.MODEL_PROJECTION__PROPERTY_GROUP:
				setPropertyGroup((PropertyGroup) newValue);
				return;
			case ProjectionPackage.MODEL_PROJECTION__VALUE_GROUP:
				setValueGroup((ValueGroup) newValue);
				return;
			case ProjectionPackage.MODEL_PROJECTION__MODEL_PROPERTY:
				setModelProperty((ModelProperty) newValue);
				return;
			case ProjectionPackage.MODEL_PROJECTION__NAME:
				setName((String) newValue);
				return;
			case ProjectionPackage.MODEL_PROJECTION__FILTER_GROUP:
				setFilterGroup((FilterGroup) newValue);
				return;
			case ProjectionPackage.MODEL_PROJECTION__COVERAGE:
				setCoverage((ModelCoverage) newValue);
				return;
			case ProjectionPackage.MODEL_PROJECTION__USER_DEF_PROPERTY_GROUP:
				setUserDefPropertyGroup((UserDefPropertyGroup) newValue);
				return;
			case ProjectionPackage.MODEL_PROJECTION__USER_DEF_TERM_GROUP:
				setUserDefTermGroup((UserDefTermGroup) newValue);
				return;
			case ProjectionPackage.MODEL_PROJECTION__PACKAGE_GROUP:
				setPackageGroup((PackageGroup) newValue);
				return;
			case ProjectionPackage.MODEL_PROJECTION__ELEMENTS:
				setElements(newValue);
				return;
			case ProjectionPackage.MODEL_PROJECTION__CONTENTS:
				setContents(newValue);
				return;
			case ProjectionPackage.MODEL_PROJECTION__USER_DEF_PROPERTY:
				setUserDefProperty((UserDefProperty) newValue);
				return;
			case ProjectionPackage.MODEL_PROJECTION__USER_DEF_TERM:
				setUserDefTerm((UserDefTerm) newValue);
				return;
			case ProjectionPackage.MODEL_PROJECTION__PROPERTY_SEGMENT:
				setPropertySegment((PropertySegment) newValue);
				return;
			case ProjectionPackage.MODEL_PROJECTION__COV_REFERENCE:
				setCovReference((ModelProjection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case ProjectionPackage.MODEL_PROJECTION__CLASS_GROUP:
				setClassGroup((ClassGroup) null);
				return;
			case ProjectionPackage.MODEL_PROJECTION__PROPERTY_GROUP:
				setPropertyGroup((PropertyGroup) null);
				return;
			case ProjectionPackage.MODEL_PROJECTION__VALUE_GROUP:
				setValueGroup((ValueGroup) null);
				return;
			case ProjectionPackage.MODEL_PROJECTION__MODEL_PROPERTY:
				setModelProperty((ModelProperty) null);
				return;
			case ProjectionPackage.MODEL_PROJECTION__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ProjectionPackage.MODEL_PROJECTION__FILTER_GROUP:
				setFilterGroup((FilterGroup) null);
				return;
			case ProjectionPackage.MODEL_PROJECTION__COVERAGE:
				setCoverage(COVERAGE_EDEFAULT);
				return;
			case ProjectionPackage.MODEL_PROJECTION__USER_DEF_PROPERTY_GROUP:
				setUserDefPropertyGroup((UserDefPropertyGroup) null);
				return;
			case ProjectionPackage.MODEL_PROJECTION__USER_DEF_TERM_GROUP:
				setUserDefTermGroup((UserDefTermGroup) null);
				return;
			case ProjectionPackage.MODEL_PROJECTION__PACKAGE_GROUP:
				setPackageGroup((PackageGroup) null);
				return;
			case ProjectionPackage.MODEL_PROJECTION__ELEMENTS:
				setElements(ELEMENTS_EDEFAULT);
				return;
			case ProjectionPackage.MODEL_PROJECTION__CONTENTS:
				setContents(CONTENTS_EDEFAULT);
				return;
			case ProjectionPackage.MODEL_PROJECTION__USER_DEF_PROPERTY:
				setUserDefProperty((UserDefProperty) null);
				return;
			case ProjectionPackage.MODEL_PROJECTION__USER_DEF_TERM:
				setUserDefTerm((UserDefTerm) null);
				return;
			case ProjectionPackage.MODEL_PROJECTION__PROPERTY_SEGMENT:
				setPropertySegment((PropertySegment) null);
				return;
			case ProjectionPackage.MODEL_PROJECTION__COV_REFERENCE:
				setCovReference((ModelProjection) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case ProjectionPackage.MODEL_PROJECTION__CLASS_GROUP:
				return classGroup != null;
			case ProjectionPackage.MODEL_PROJECTION__PROPERTY_GROUP:
				return propertyGroup != null;
			case ProjectionPackage.MODEL_PROJECTION__VALUE_GROUP:
				return valueGroup != null;
			case ProjectionPackage.MODEL_PROJECTION__MODEL_PROPERTY:
				return getModelProperty() != null;
			case ProjectionPackage.MODEL_PROJECTION__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ProjectionPackage.MODEL_PROJECTION__FILTER_GROUP:
				return filterGroup != null;
			case ProjectionPackage.MODEL_PROJECTION__COVERAGE:
				return coverage != COVERAGE_EDEFAULT;
			case ProjectionPackage.MODEL_PROJECTION__USER_DEF_PROPERTY_GROUP:
				return userDefPropertyGroup != null;
			case ProjectionPackage.MODEL_PROJECTION__USER_DEF_TERM_GROUP:
				return userDefTermGroup != null;
			case ProjectionPackage.MODEL_PROJECTION__PACKAGE_GROUP:
				return packageGroup != null;
			case ProjectionPackage.MODEL_PROJECTION__ELEMENTS:
				return ELEMENTS_EDEFAULT == null ? elements != null : !ELEMENTS_EDEFAULT.equals(elements);
			case ProjectionPackage.MODEL_PROJECTION__CONTENTS:
				return CONTENTS_EDEFAULT == null ? contents != null : !CONTENTS_EDEFAULT.equals(contents);
			case ProjectionPackage.MODEL_PROJECTION__USER_DEF_PROPERTY:
				return getUserDefProperty() != null;
			case ProjectionPackage.MODEL_PROJECTION__USER_DEF_TERM:
				return getUserDefTerm() != null;
			case ProjectionPackage.MODEL_PROJECTION__PROPERTY_SEGMENT:
				return getPropertySegment() != null;
			case ProjectionPackage.MODEL_PROJECTION__COV_REFERENCE:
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
