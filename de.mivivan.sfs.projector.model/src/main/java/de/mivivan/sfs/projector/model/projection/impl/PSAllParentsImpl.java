/*
 * Defines the all-parents kind of PSParent segment; it adds no features and only reports its own
 * metaclass, PS_ALL_PARENTS, for reflective calls.
 */
package de.mivivan.sfs.projector.model.projection.impl;

import de.mivivan.sfs.projector.model.projection.PSAllParents;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>PS All Parents</b></em>'.
 */
public class PSAllParentsImpl extends PSParentImpl implements PSAllParents {
	protected PSAllParentsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProjectionPackage.Literals.PS_ALL_PARENTS;
	}

} // PSAllParentsImpl
