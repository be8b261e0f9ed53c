/*
 * Keeps a single process-wide last ModelProjection in a static field. Each store overwrites it,
 * and reading before any store returns null.
 */
package de.mivivan.sfs.projector.model.projection.calc;

import de.mivivan.sfs.projector.model.projection.ModelProjection;

public class Store {
	
	private static ModelProjection mpLast = null;
	
	public static void storeModelProjection( ModelProjection mp ) {
		mpLast = mp;
	}
	
	public static ModelProjection getModelProjection() {
		return mpLast;
	}
	
}
