package de.mivivan.sfs.projector.model.projection.impl;

import de.mivivan.sfs.projector.model.projection.ModelProjection;
import de.mivivan.sfs.projector.model.projection.ModelProperty;
import de.mivivan.sfs.projector.model.projection.ModelValue;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;
import de.mivivan.sfs.projector.model.projection.PropertyTerm;
import de.mivivan.sfs.projector.model.projection.UserDefTerm;
import de.mivivan.sfs.projector.model.projection.UserDefTermGroup;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>User Def Term</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.UserDefTermImpl#getName <em>Name</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.UserDefTermImpl#getDefinition <em>Definition</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.UserDefTermImpl#getClassName <em>Class Name</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.UserDefTermImpl#getUserDefTermGroup <em>User Def Term Group</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.UserDefTermImpl#getPropertyTerms <em>Property Terms</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.UserDefTermImpl#getModelValues <em>Model Values</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.UserDefTermImpl#getModelProperties <em>Model Properties</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.UserDefTermImpl#getContents <em>Contents</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.UserDefTermImpl#getModelProjection <em>Model Projection</em>}</li>
 * </ul>
 *
 * @generated
 */
public class UserDefTermImpl extends EObjectImpl implements UserDefTerm {
    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getName()
     * @generated
     * @ordered
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getName()
     * @generated
     * @ordered
     */
    protected String name = NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getDefinition() <em>Definition</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getDefinition()
     * @generated
     * @ordered
     */
    protected static final String DEFINITION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDefinition() <em>Definition</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getDefinition()
     * @generated
     * @ordered
     */
    protected String definition = DEFINITION_EDEFAULT;

    /**
     * The default value of the '{@link #getClassName() <em>Class Name</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getClassName()
     * @generated
     * @ordered
     */
    protected static final String CLASS_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getClassName() <em>Class Name</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getClassName()
     * @generated
     * @ordered
     */
    protected String className = CLASS_NAME_EDEFAULT;

    /**
     * The cached value of the '{@link #getPropertyTerms() <em>Property Terms</em>}' containment reference list.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getPropertyTerms()
     * @generated
     * @ordered
     */
    protected EList<PropertyTerm> propertyTerms;

    /**
     * The cached value of the '{@link #getModelValues() <em>Model Values</em>}' reference list.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getModelValues()
     * @generated
     * @ordered
     */
    protected EList<ModelValue> modelValues;

    /**
     * The cached value of the '{@link #getModelProperties() <em>Model Properties</em>}' reference list.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getModelProperties()
     * @generated
     * @ordered
     */
    protected EList<ModelProperty> modelProperties;

    /**
     * The default value of the '{@link #getContents() <em>Contents</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getContents()
     * @generated
     * @ordered
     */
    protected static final Object CONTENTS_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getContents() <em>Contents</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getContents()
     * @generated
     * @ordered
     */
    protected Object contents = CONTENTS_EDEFAULT;

    /**
     * The cached value of the '{@link #getModelProjection() <em>Model Projection</em>}' reference. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getModelProjection()
     * @generated
     * @ordered
     */
    protected ModelProjection modelProjection;

    protected UserDefTermImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return ProjectionPackage.Literals.USER_DEF_TERM;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.USER_DEF_TERM__NAME, oldName, name));
    }

    @Override
    public String getDefinition() {
        return definition;
    }

    @Override
    public void setDefinition(String newDefinition) {
        String oldDefinition = definition;
        definition = newDefinition;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.USER_DEF_TERM__DEFINITION, oldDefinition,
                definition));
    }

    @Override
    public String getClassName() {
        return className;
    }

    @Override
    public void setClassName(String newClassName) {
        String oldClassName = className;
        className = newClassName;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.USER_DEF_TERM__CLASS_NAME, oldClassName, className));
    }

    @Override
    public UserDefTermGroup getUserDefTermGroup() {
        if (eContainerFeatureID() != ProjectionPackage.USER_DEF_TERM__USER_DEF_TERM_GROUP) return null;
        return (UserDefTermGroup) eInternalContainer();
    }

    public NotificationChain basicSetUserDefTermGroup(UserDefTermGroup newUserDefTermGroup, NotificationChain msgs) {
        msgs = eBasicSetContainer((InternalEObject) newUserDefTermGroup, ProjectionPackage.USER_DEF_TERM__USER_DEF_TERM_GROUP, msgs);
        return msgs;
    }

    @Override
    public void setUserDefTermGroup(UserDefTermGroup newUserDefTermGroup) {
        if (newUserDefTermGroup != eInternalContainer()
                || (eContainerFeatureID() != ProjectionPackage.USER_DEF_TERM__USER_DEF_TERM_GROUP && newUserDefTermGroup != null)) {
            if (EcoreUtil.isAncestor(this, newUserDefTermGroup))
                throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
            NotificationChain msgs = null;
            if (eInternalContainer() != null) msgs = eBasicRemoveFromContainer(msgs);
            if (newUserDefTermGroup != null)
                msgs = ((InternalEObject) newUserDefTermGroup).eInverseAdd(this, ProjectionPackage.USER_DEF_TERM_GROUP__USER_DEF_TERMS,
                        UserDefTermGroup.class, msgs);
            msgs = basicSetUserDefTermGroup(newUserDefTermGroup, msgs);
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.USER_DEF_TERM__USER_DEF_TERM_GROUP, newUserDefTermGroup,
                    newUserDefTermGroup));
    }

    @Override
    public EList<PropertyTerm> getPropertyTerms() {
        if (propertyTerms == null) {
            propertyTerms = new EObjectContainmentWithInverseEList<PropertyTerm>(PropertyTerm.class, this, ProjectionPackage.USER_DEF_TERM__PROPERTY_TERMS,
                    ProjectionPackage.PROPERTY_TERM__USER_DEF_TERM);
        }
        return propertyTerms;
    }

    @Override
    public EList<ModelValue> getModelValues() {
        if (modelValues == null) {
            modelValues = new EObjectWithInverseResolvingEList<ModelValue>(ModelValue.class, this, ProjectionPackage.USER_DEF_TERM__MODEL_VALUES,
                    ProjectionPackage.MODEL_VALUE__USER_DEF_TERM);
        }
        return modelValues;
    }

    @Override
    public EList<ModelProperty> getModelProperties() {
        if (modelProperties == null) {
            modelProperties = new EObjectWithInverseResolvingEList<ModelProperty>(ModelProperty.class, this,
                    ProjectionPackage.USER_DEF_TERM__MODEL_PROPERTIES, ProjectionPackage.MODEL_PROPERTY__USER_DEF_TERM);
        }
        return modelProperties;
    }

    @Override
    public Object getContents() {
        return contents;
    }

    @Override
    public void setContents(Object newContents) {
        Object oldContents = contents;
        contents = newContents;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.USER_DEF_TERM__CONTENTS, oldContents, contents));
    }

    @Override
    public ModelProjection getModelProjection() {
        return modelProjection;
    }

    public NotificationChain basicSetModelProjection(ModelProjection newModelProjection, NotificationChain msgs) {
        ModelProjection oldModelProjection = modelProjection;
        modelProjection = newModelProjection;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProjectionPackage.USER_DEF_TERM__MODEL_PROJECTION, oldModelProjection,
                    newModelProjection);
            if (msgs == null) msgs = notification;
            else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setModelProjection(ModelProjection newModelProjection) {
        if (newModelProjection != modelProjection) {
            NotificationChain msgs = null;
            if (modelProjection != null) msgs = ((InternalEObject) modelProjection).eInverseRemove(this, ProjectionPackage.MODEL_PROJECTION__USER_DEF_TERM,
                    ModelProjection.class, msgs);
            if (newModelProjection != null) msgs = ((InternalEObject) newModelProjection).eInverseAdd(this, ProjectionPackage.MODEL_PROJECTION__USER_DEF_TERM,
                    ModelProjection.class, msgs);
            msgs = basicSetModelProjection(newModelProjection, msgs);
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.USER_DEF_TERM__MODEL_PROJECTION, newModelProjection, newModelProjection));
    }

    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case ProjectionPackage.USER_DEF_TERM__USER_DEF_TERM_GROUP:
                if (eInternalContainer() != null) msgs = eBasicRemoveFromContainer(msgs);
                return basicSetUserDefTermGroup((UserDefTermGroup) otherEnd, msgs);
            case ProjectionPackage.USER_DEF_TERM__PROPERTY_TERMS:
                return ((InternalEList<InternalEObject>) (InternalEList<?>) getPropertyTerms()).basicAdd(otherEnd, msgs);
            case ProjectionPackage.USER_DEF_TERM__MODEL_VALUES:
                return ((InternalEList<InternalEObject>) (InternalEList<?>) getModelValues()).basicAdd(otherEnd, msgs);
            case ProjectionPackage.USER_DEF_TERM__MODEL_PROPERTIES:
                return ((InternalEList<InternalEObject>) (InternalEList<?>) getModelProperties()).basicAdd(otherEnd, msgs);
            case ProjectionPackage.USER_DEF_TERM__MODEL_PROJECTION:
                if (modelProjection != null) msgs = ((InternalEObject) modelProjection).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - ProjectionPackage.USER_DEF_TERM__MODEL_PROJECTION, null, msgs);
                return basicSetModelProjection((ModelProjection) otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case ProjectionPackage.USER_DEF_TERM__USER_DEF_TERM_GROUP:
                return basicSetUserDefTermGroup(null, msgs);
            case ProjectionPackage.USER_DEF_TERM__PROPERTY_TERMS:
                return ((InternalEList<?>) getPropertyTerms()).basicRemove(otherEnd, msgs);
            case ProjectionPackage.USER_DEF_TERM__MODEL_VALUES:
                return ((InternalEList<?>) getModelValues()).basicRemove(otherEnd, msgs);
            case ProjectionPackage.USER_DEF_TERM__MODEL_PROPERTIES:
                return ((InternalEList<?>) getModelProperties()).basicRemove(otherEnd, msgs);
            case ProjectionPackage.USER_DEF_TERM__MODEL_PROJECTION:
                return basicSetModelProjection(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        switch (eContainerFeatureID()) {
            case ProjectionPackage.USER_DEF_TERM__USER_DEF_TERM_GROUP:
                return eInternalContainer().eInverseRemove(this, ProjectionPackage.USER_DEF_TERM_GROUP__USER_DEF_TERMS, UserDefTermGroup.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case ProjectionPackage.USER_DEF_TERM__NAME:
                return getName();
            case ProjectionPackage.USER_DEF_TERM__DEFINITION:
                return getDefinition();
            case ProjectionPackage.USER_DEF_TERM__CLASS_NAME:
                return getClassName();
            case ProjectionPackage.USER_DEF_TERM__USER_DEF_TERM_GROUP:
                return getUserDefTermGroup();
            case ProjectionPackage.USER_DEF_TERM__PROPERTY_TERMS:
                return getPropertyTerms();
            case ProjectionPackage.USER_DEF_TERM__MODEL_VALUES:
                return getModelValues();
            case ProjectionPackage.USER_DEF_TERM__MODEL_PROPERTIES:
                return getModelProperties();
            case ProjectionPackage.USER_DEF_TERM__CONTENTS:
                return getContents();
            case ProjectionPackage.USER_DEF_TERM__MODEL_PROJECTION:
                return getModelProjection();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case ProjectionPackage.USER_DEF_TERM__NAME:
                setName((String) newValue);
                return;
            case ProjectionPackage.USER_DEF_TERM__DEFINITION:
                setDefinition((String) newValue);
                return;
            case ProjectionPackage.USER_DEF_TERM__CLASS_NAME:
                setClassName((String) newValue);
                return;
            case ProjectionPackage.USER_DEF_TERM__USER_DEF_TERM_GROUP:
                setUserDefTermGroup((UserDefTermGroup) newValue);
                return;
            case ProjectionPackage.USER_DEF_TERM__PROPERTY_TERMS:
                getPropertyTerms().clear();
                getPropertyTerms().addAll((Collection<? extends PropertyTerm>) newValue);
                return;
            case ProjectionPackage.USER_DEF_TERM__MODEL_VALUES:
                getModelValues().clear();
                getModelValues().addAll((Collection<? extends ModelValue>) newValue);
                return;
            case ProjectionPackage.USER_DEF_TERM__MODEL_PROPERTIES:
                getModelProperties().clear();
                getModelProperties().addAll((Collection<? extends ModelProperty>) newValue);
                return;
            case ProjectionPackage.USER_DEF_TERM__CONTENTS:
                setContents(newValue);
                return;
            case ProjectionPackage.USER_DEF_TERM__MODEL_PROJECTION:
                setModelProjection((ModelProjection) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case ProjectionPackage.USER_DEF_TERM__NAME:
                setName(NAME_EDEFAULT);
                return;
            case ProjectionPackage.USER_DEF_TERM__DEFINITION:
                setDefinition(DEFINITION_EDEFAULT);
                return;
            case ProjectionPackage.USER_DEF_TERM__CLASS_NAME:
                setClassName(CLASS_NAME_EDEFAULT);
                return;
            case ProjectionPackage.USER_DEF_TERM__USER_DEF_TERM_GROUP:
                setUserDefTermGroup((UserDefTermGroup) null);
                return;
            case ProjectionPackage.USER_DEF_TERM__PROPERTY_TERMS:
                getPropertyTerms().clear();
                return;
            case ProjectionPackage.USER_DEF_TERM__MODEL_VALUES:
                getModelValues().clear();
                return;
            case ProjectionPackage.USER_DEF_TERM__MODEL_PROPERTIES:
                getModelProperties().clear();
                return;
            case ProjectionPackage.USER_DEF_TERM__CONTENTS:
                setContents(CONTENTS_EDEFAULT);
                return;
            case ProjectionPackage.USER_DEF_TERM__MODEL_PROJECTION:
                setModelProjection((ModelProjection) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case ProjectionPackage.USER_DEF_TERM__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case ProjectionPackage.USER_DEF_TERM__DEFINITION:
                return DEFINITION_EDEFAULT == null ? definition != null : !DEFINITION_EDEFAULT.equals(definition);
            case ProjectionPackage.USER_DEF_TERM__CLASS_NAME:
                return CLASS_NAME_EDEFAULT == null ? className != null : !CLASS_NAME_EDEFAULT.equals(className);
            case ProjectionPackage.USER_DEF_TERM__USER_DEF_TERM_GROUP:
                return getUserDefTermGroup() != null;
            case ProjectionPackage.USER_DEF_TERM__PROPERTY_TERMS:
                return propertyTerms != null && !propertyTerms.isEmpty();
            case ProjectionPackage.USER_DEF_TERM__MODEL_VALUES:
                return modelValues != null && !modelValues.isEmpty();
            case ProjectionPackage.USER_DEF_TERM__MODEL_PROPERTIES:
                return modelProperties != null && !modelProperties.isEmpty();
            case ProjectionPackage.USER_DEF_TERM__CONTENTS:
                return CONTENTS_EDEFAULT == null ? contents != null : !CONTENTS_EDEFAULT.equals(contents);
            case ProjectionPackage.USER_DEF_TERM__MODEL_PROJECTION:
                return modelProjection != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (Name: ");
        result.append(name);
        result.append(", Definition: ");
        result.append(definition);
        result.append(", ClassName: ");
        result.append(className);
        result.append(", Contents: ");
        result.append(contents);
        result.append(')');
        return result.toString();
    }

} //UserDefTermImpl
