/*
 * Counts the nodes of a projection tree by mutual recursion among the countVisible overloads. Each
 * non-null node adds one plus its children's counts, and a null node adds zero. A ModelProperty
 * recurses back into a nested ModelProjection, so the walk goes as deep as that nesting.
 */
package de.mivivan.sfs.projector.model.projection.calc;

import de.mivivan.sfs.projector.model.projection.ClassGroup;
import de.mivivan.sfs.projector.model.projection.ModelClass;
import de.mivivan.sfs.projector.model.projection.ModelProjection;
import de.mivivan.sfs.projector.model.projection.ModelProperty;
import de.mivivan.sfs.projector.model.projection.ModelValue;
import de.mivivan.sfs.projector.model.projection.PropertyGroup;
import de.mivivan.sfs.projector.model.projection.ValueGroup;

public class Statistics {
	
	public static int countVisible( ModelProjection mp ) {
		if( null == mp ) return 0;
		return  1 + countVisible( mp.getClassGroup() ) +
					   countVisible( mp.getPropertyGroup() ) +
					   countVisible( mp.getValueGroup() );
	}
	
	/**
	 * The group itself counts one. For example, two classes with no groups give 1 + 1 + 1 = 3.
	 */
	public static int countVisible( ClassGroup cg ) {
		if( null == cg ) return 0;
		int result = 1;
		for( ModelClass mc : cg.getModelClasses() ) {
			result += countVisible( mc );
		}
		return result;
	}
	
	public static int countVisible( ModelClass mc ) {
		if( null == mc ) return 0;
		return 1 + countVisible( mc.getPropertyGroup() ) +
			   countVisible( mc.getValueGroup() );
	}
	
	public static int countVisible( PropertyGroup pg ) {
		if( null == pg ) return 0;
		int result = 1;
		for( ModelProperty mc : pg.getModelProperties() ) {
			result += countVisible( mc );
		}
		return result;
	}
	
	public static int countVisible( ModelProperty mp ) {
		if( null == mp ) return 0;
		// Recursing into the property's own projection is what carries the count into nested
		// projections.
		return 1 + countVisible( mp.getModelProjection() ) +
			   countVisible( mp.getValueGroup() );
	}
	
	public static int countVisible( ValueGroup vg ) {
		if( null == vg ) return 0;
		int result = 1;
		for( ModelValue mc : vg.getModelValues() ) {
			result += countVisible( mc );
		}
		return result;
	}
	
	public static int countVisible( ModelValue mv ) {
		if( null == mv ) return 0;
		// Elements are counted by list size without descending into them, so three elements give
		// 4.
		return 1 + mv.getModelElements().size();
	}
	
}
