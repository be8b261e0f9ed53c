/*
 * Defines the all-contents kind of PSContent segment; it adds no features of its own and only
 * reports its own metaclass, PS_ALL_CONTENTS, for reflective lookups.
 */
package de.mivivan.sfs.projector.model.projection.impl;

import de.mivivan.sfs.projector.model.projection.PSAllContents;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>PS All Contents</b></em>'.
 */
public class PSAllContentsImpl extends PSContentImpl implements PSAllContents {
	protected PSAllContentsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProjectionPackage.Literals.PS_ALL_CONTENTS;
	}

} // PSAllContentsImpl
