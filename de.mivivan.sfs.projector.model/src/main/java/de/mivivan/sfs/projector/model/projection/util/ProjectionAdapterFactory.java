/*
 * Builds EMF adapters for objects of the projection package by dispatching on the target's EClass
 * through a ProjectionSwitch. createAdapter hands the target to modelSwitch. Each overridden case
 * in the switch calls a matching create method, and defaultCase calls createEObjectAdapter. As
 * written, every create method returns null, so this class yields no adapters itself. A subclass
 * overrides the create methods it needs. The package reference is static and shared by every
 * instance of the factory.
 */
package de.mivivan.sfs.projector.model.projection.util;

import de.mivivan.sfs.projector.model.projection.ClassGroup;
import de.mivivan.sfs.projector.model.projection.Filter;
import de.mivivan.sfs.projector.model.projection.FilterGroup;
import de.mivivan.sfs.projector.model.projection.ModelClass;
import de.mivivan.sfs.projector.model.projection.ModelElement;
import de.mivivan.sfs.projector.model.projection.ModelPackage;
import de.mivivan.sfs.projector.model.projection.ModelProjection;
import de.mivivan.sfs.projector.model.projection.ModelProperty;
import de.mivivan.sfs.projector.model.projection.ModelReference;
import de.mivivan.sfs.projector.model.projection.ModelValue;
import de.mivivan.sfs.projector.model.projection.PSAllContents;
import de.mivivan.sfs.projector.model.projection.PSAllParents;
import de.mivivan.sfs.projector.model.projection.PSAttribute;
import de.mivivan.sfs.projector.model.projection.PSClass;
import de.mivivan.sfs.projector.model.projection.PSContent;
import de.mivivan.sfs.projector.model.projection.PSParent;
import de.mivivan.sfs.projector.model.projection.PSRelation;
import de.mivivan.sfs.projector.model.projection.PTApplication;
import de.mivivan.sfs.projector.model.projection.PTProperty;
import de.mivivan.sfs.projector.model.projection.PTValue;
import de.mivivan.sfs.projector.model.projection.PackageGroup;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;
import de.mivivan.sfs.projector.model.projection.PropertyGroup;
import de.mivivan.sfs.projector.model.projection.PropertySegment;
import de.mivivan.sfs.projector.model.projection.PropertyTerm;
import de.mivivan.sfs.projector.model.projection.UserDefProperty;
import de.mivivan.sfs.projector.model.projection.UserDefPropertyGroup;
import de.mivivan.sfs.projector.model.projection.UserDefTerm;
import de.mivivan.sfs.projector.model.projection.UserDefTermGroup;
import de.mivivan.sfs.projector.model.projection.ValueGroup;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class ProjectionAdapterFactory extends AdapterFactoryImpl {
	/**
	 * Static and set only once, by the first constructor call that finds it null. Later instances
	 * reuse the same package object.
	 */
	protected static ProjectionPackage modelPackage;	
	public ProjectionAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = ProjectionPackage.eINSTANCE;
		}
	}
		
	/**
	 * Returns true for the package object itself, or for any EObject whose EClass comes from that
	 * package. Any other object, including null and EObjects from other packages, gives false.
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			} else {
				return false;				
			}
		}
		return false;
	}

	
	/**
	 * Holds one anonymous switch per factory instance. Each case below returns whatever its create
	 * method returns, so overriding a create method in a subclass changes what this switch
	 * produces for that type.
	 */
	protected ProjectionSwitch<Adapter> modelSwitch =
		new ProjectionSwitch<Adapter>() {
			@Override
			public Adapter caseModelProjection(ModelProjection object) {
				return createModelProjectionAdapter();
			}
			@Override
			public Adapter caseModelClass(ModelClass object) {
				return createModelClassAdapter();
			}
			@Override
			public Adapter caseModelProperty(ModelProperty object) {
				return createModelPropertyAdapter();
			}
			@Override
			public Adapter caseModelValue(ModelValue object) {
				return createModelValueAdapter();
			}
			@Override
			public Adapter caseModelElement(ModelElement object) {
				// ModelElement targets, which removeReferences in the persistence helper also
				// walks, get their adapter from createModelElementAdapter.
				return createModelElementAdapter();
			}
			@Override
			public Adapter caseClassGroup(ClassGroup object) {
				return createClassGroupAdapter();
			}
			@Override
			public Adapter casePropertyGroup(PropertyGroup object) {
				return createPropertyGroupAdapter();
			}
			@Override
			public Adapter caseValueGroup(ValueGroup object) {
				return createValueGroupAdapter();
			}
			@Override
			public Adapter caseFilter(Filter object) {
				return createFilterAdapter();
			}
			@Override
			public Adapter caseFilterGroup(FilterGroup object) {
				return createFilterGroupAdapter();
			}
			@Override
			public Adapter caseUserDefProperty(UserDefProperty object) {
				return createUserDefPropertyAdapter();
			}
			@Override
			public Adapter casePropertySegment(PropertySegment object) {
				return createPropertySegmentAdapter();
			}
			@Override
			public Adapter casePSClass(PSClass object) {
				return createPSClassAdapter();
			}
			@Override
			public Adapter casePSContent(PSContent object) {
				return createPSContentAdapter();
			}
			@Override
			public Adapter casePSAllContents(PSAllContents object) {
				return createPSAllContentsAdapter();
			}
			@Override
			public Adapter casePSParent(PSParent object) {
				return createPSParentAdapter();
			}
			@Override
			public Adapter casePSAllParents(PSAllParents object) {
				return createPSAllParentsAdapter();
			}
			@Override
			public Adapter casePSRelation(PSRelation object) {
				return createPSRelationAdapter();
			}
			@Override
			public Adapter casePSAttribute(PSAttribute object) {
				return createPSAttributeAdapter();
			}
			@Override
			public Adapter caseUserDefPropertyGroup(UserDefPropertyGroup object) {
				return createUserDefPropertyGroupAdapter();
			}
			@Override
			public Adapter casePropertyTerm(PropertyTerm object) {
				return createPropertyTermAdapter();
			}
			@Override
			public Adapter caseUserDefTerm(UserDefTerm object) {
				return createUserDefTermAdapter();
			}
			@Override
			public Adapter casePTProperty(PTProperty object) {
				return createPTPropertyAdapter();
			}
			@Override
			public Adapter casePTValue(PTValue object) {
				return createPTValueAdapter();
			}
			@Override
			public Adapter casePTApplication(PTApplication object) {
				return createPTApplicationAdapter();
			}
			@Override
			public Adapter caseUserDefTermGroup(UserDefTermGroup object) {
				return createUserDefTermGroupAdapter();
			}
			@Override
			public Adapter caseModelReference(ModelReference object) {
				return createModelReferenceAdapter();
			}
			@Override
			public Adapter casePackageGroup(PackageGroup object) {
				return createPackageGroupAdapter();
			}
			@Override
			public Adapter caseModelPackage(ModelPackage object) {
				return createModelPackageAdapter();
			}
			
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	
	/**
	 * The target is cast to EObject without a check, so a Notifier that is not an EObject makes
	 * this throw ClassCastException.
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}

	/**
	 * Returns null. A subclass overrides this to supply a ModelProjection adapter; with null,
	 * createAdapter returns null for projection roots.
	 */
	public Adapter createModelProjectionAdapter() {
		return null;
	}

	public Adapter createModelClassAdapter() {
		return null;
	}

	public Adapter createModelPropertyAdapter() {
		return null;
	}

	public Adapter createModelValueAdapter() {
		return null;
	}
	
	/**
	 * Returns null, which leaves ModelElement targets without an adapter unless a subclass
	 * overrides it.
	 */
	public Adapter createModelElementAdapter() {
		return null;
	}
	
	public Adapter createClassGroupAdapter() {
		return null;
	}
	
	public Adapter createPropertyGroupAdapter() {
		return null;
	}
	
	public Adapter createValueGroupAdapter() {
		return null;
	}

	public Adapter createFilterAdapter() {
		return null;
	}
	
	public Adapter createFilterGroupAdapter() {
		return null;
	}

	public Adapter createUserDefPropertyAdapter() {
		return null;
	}
	
	public Adapter createPropertySegmentAdapter() {
		return null;
	}
	
	/**
	 * Returns null; the same pattern holds for every PS create method down to
	 * createPSAttributeAdapter.
	 */
	public Adapter createPSClassAdapter() {
		return null;
	}
	
	public Adapter createPSContentAdapter() {
		return null;
	}
	
	public Adapter createPSAllContentsAdapter() {
		return null;
	}
	
	public Adapter createPSParentAdapter() {
		return null;
	}
	
	public Adapter createPSAllParentsAdapter() {
		return null;
	}
	
	public Adapter createPSRelationAdapter() {
		return null;
	}
	
	public Adapter createPSAttributeAdapter() {
		return null;
	}
	
	public Adapter createUserDefPropertyGroupAdapter() {
		return null;
	}
	
	public Adapter createPropertyTermAdapter() {
		return null;
	}
	
	public Adapter createUserDefTermAdapter() {
		return null;
	}
	
	public Adapter createPTPropertyAdapter() {
		return null;
	}
	
	public Adapter createPTValueAdapter() {
		return null;
	}
	
	public Adapter createPTApplicationAdapter() {
		return null;
	}
	
	public Adapter createUserDefTermGroupAdapter() {
		return null;
	}
		
	/**
	 * Returns null for ModelReference targets, matching caseModelReference above.
	 */
	public Adapter createModelReferenceAdapter() {
		return null;
	}
	
	public Adapter createPackageGroupAdapter() {
		return null;
	}
	
	/**
	 * Returns null for ModelPackage targets. Note that isFactoryForType tests the registered
	 * projection package object, not instances of this model type.
	 */
	public Adapter createModelPackageAdapter() {
		return null;
	}
		
	/**
	 * Fallback for the default case. Overriding it gives an adapter to any target that no typed
	 * case handles, while the typed create methods still return null.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}	

}
