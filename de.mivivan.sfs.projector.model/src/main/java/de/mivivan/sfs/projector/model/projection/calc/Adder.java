/*
 * Merges a second model projection into a first one in place and returns how many items were new
 * to the first. The public entry walks the tree: projection, class group, classes, property
 * groups, properties, value groups and values. At each group level it matches children by name and
 * recurses into matched pairs. Where the first side lacks a group, it is given the second side's
 * group, and that group's visible items are counted through Statistics.countVisible. Properties
 * recurse back into the projection merge, so nested projections are merged the same way.
 */
package de.mivivan.sfs.projector.model.projection.calc;

import de.mivivan.sfs.projector.model.projection.ClassGroup;
import de.mivivan.sfs.projector.model.projection.ModelClass;
import de.mivivan.sfs.projector.model.projection.ModelElement;
import de.mivivan.sfs.projector.model.projection.ModelProjection;
import de.mivivan.sfs.projector.model.projection.ModelProperty;
import de.mivivan.sfs.projector.model.projection.ModelValue;
import de.mivivan.sfs.projector.model.projection.PropertyGroup;
import de.mivivan.sfs.projector.model.projection.ValueGroup;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

public class Adder {

	public static int addTo(ModelProjection mp1, ModelProjection mp2) {
		if(mp2 == null) return 0;
		int result = 0;
		// The name is rewritten on every call, so merging B and then C into A yields "Added C to
		// Added B to A".
		mp1.setName("Added " + mp2.getName() + " to " + mp1.getName());
		Set<EObject> eo1 = new HashSet<EObject>();
		// Only a Set of elements is merged into; for any other collection type eo1 starts as a new
		// empty set. Each mp2 element counts once when it is an EObject and not already in eo1.
		if(mp1.getElements() instanceof Set<?>)
			eo1 = (Set<EObject>)mp1.getElements();
		else
			eo1 = new HashSet<EObject>();
		if(mp2.getElements() instanceof Set<?>)
			for(Object me: (Set<?>) mp2.getElements()){
				if(!eo1.contains(me)){
					if(me instanceof EObject){
						eo1.add((EObject)me);
						result++;
					}
				}
			}
		
		// All three groups follow one rule: a missing target group is taken from mp2 and its
		// visible count is added; otherwise the two groups are merged recursively.
		if(mp1.getClassGroup() == null){
			result += Statistics.countVisible(mp2.getClassGroup());
			mp1.setClassGroup(mp2.getClassGroup());
		} else
			result += Adder.addTo(mp1.getClassGroup(), mp2.getClassGroup());
		if(mp1.getPropertyGroup() == null){
			result += Statistics.countVisible(mp2.getPropertyGroup());
			mp1.setPropertyGroup(mp2.getPropertyGroup());
		} else
			result += Adder.addTo(mp1.getPropertyGroup(), mp2.getPropertyGroup());
		if(mp1.getValueGroup() == null){
			result += Statistics.countVisible(mp2.getValueGroup());
			mp1.setValueGroup(mp2.getValueGroup());
		} else
			result += Adder.addTo(mp1.getValueGroup(), mp2.getValueGroup());
		return result;
	}

	/**
	 * Classes are matched by name; if cg1 holds two classes with one name, the map keeps the later
	 * one.
	 */
	private static int addTo(ClassGroup cg1, ClassGroup cg2) {
		if(cg2 == null) return 0;
		int result = 0;
		Map<String, ModelClass> mapMC = new HashMap<String, ModelClass>();
		for(ModelClass mc:cg1.getModelClasses())
			mapMC.put(mc.getName(), mc);
		// New classes are collected and appended only after the loop, so cg2 classes are never
		// matched against each other; two unmatched cg2 classes with the same name are both
		// appended and both counted.
		Set<ModelClass> sAdd = new HashSet<ModelClass>();
		for(ModelClass mc:cg2.getModelClasses()){
			if(mapMC.containsKey(mc.getName())){
				result += addTo(mapMC.get(mc.getName()), mc);
			} else {
				result += Statistics.countVisible(mc);
				sAdd.add(mc);				
			}
		}
		cg1.getModelClasses().addAll(sAdd);
		return result;
	}

	/**
	 * Merges the property and value groups of two classes with the same name and returns the sum
	 * of both counts.
	 */
	private static int addTo(ModelClass mc1, ModelClass mc2) {
		if(mc2 == null) return 0;
		int result = 0;
		if(mc1.getPropertyGroup() == null){
			result += Statistics.countVisible(mc2.getPropertyGroup());
			mc1.setPropertyGroup(mc2.getPropertyGroup());
		} else
			result += addTo(mc1.getPropertyGroup(), mc2.getPropertyGroup());
		if(mc1.getValueGroup() == null){
			result += Statistics.countVisible(mc2.getValueGroup());
			mc1.setValueGroup(mc2.getValueGroup());
		} else
			result += addTo(mc1.getValueGroup(), mc2.getValueGroup());
		return result;
	}

	/**
	 * Uses the same name-matching scheme as the class group merge, applied to properties.
	 */
	private static int addTo(PropertyGroup pg1, PropertyGroup pg2) {
		if(pg2 == null) return 0;
		int result = 0;
		Map<String, ModelProperty> mapMP = new HashMap<String, ModelProperty>();
		for(ModelProperty mp: pg1.getModelProperties())
			mapMP.put(mp.getName(), mp);
		Set<ModelProperty> sAdd = new HashSet<ModelProperty>();
		for(ModelProperty mp: pg2.getModelProperties()){
			if(mapMP.containsKey(mp.getName())){
				result += addTo(mapMP.get(mp.getName()), mp);
			} else {
				result += Statistics.countVisible(mp);
				sAdd.add(mp);				
			}
		}
		pg1.getModelProperties().addAll(sAdd);
		return result;
	}

	private static int addTo(ModelProperty mp1, ModelProperty mp2) {
		if(mp2 == null) return 0;
		int result = 0;
		// The nested projection goes through the public addTo, which also renames it and merges
		// its elements.
		if(mp1.getModelProjection() == null){
			result += Statistics.countVisible(mp2.getModelProjection());		
			mp1.setModelProjection(mp2.getModelProjection());
		} else
			result += addTo(mp1.getModelProjection(), mp2.getModelProjection());
		if(mp1.getValueGroup() == null){
			result += Statistics.countVisible(mp2.getValueGroup());		
			mp1.setValueGroup(mp2.getValueGroup());
		} else
			result += addTo(mp1.getValueGroup(), mp2.getValueGroup());
		return result;
	}

	private static int addTo(ValueGroup vg1, ValueGroup vg2) {
		if(vg2 == null) return 0;
		int result = 0;
		// Unlike class and property groups, value groups are renamed the way projections are.
		vg1.setName("Added " + vg2.getName() + " to " + vg1.getName());
		Map<String, ModelValue> mapMV = new HashMap<String, ModelValue>();
		for(ModelValue mp:vg1.getModelValues())
			mapMV.put(mp.getName(), mp);
		Set<ModelValue> sAdd = new HashSet<ModelValue>();
		for(ModelValue mp:vg2.getModelValues()){
			if(mapMV.containsKey(mp.getName())){
				result += addTo(mapMV.get(mp.getName()), mp);
			} else {
				result += Statistics.countVisible(mp);
				sAdd.add(mp);				
			}
		}
		vg1.getModelValues().addAll(sAdd);
		return result;
	}

	/**
	 * Elements are matched by their reference object, not by the ModelElement itself. Example: mv1
	 * has number 3 and references {a, b}, and mv2 has number 2 and references {b, c}; only the
	 * element for c is added, the method returns 1 and mv1's number becomes 5.
	 */
	private static int addTo(ModelValue mv1, ModelValue mv2) {
		if(mv2 == null) return 0;
		int result = 0;
		Set<EObject> eo1 = new HashSet<EObject>();
		for(ModelElement me:mv1.getModelElements())
			eo1.add((EObject) me.getReference());
		Set<ModelElement> sAdd = new HashSet<ModelElement>();
		for(ModelElement me: mv2.getModelElements()){
			// eo1 is not updated inside the loop, so two mv2 elements that share a new reference
			// are both added and both counted.
			if(!eo1.contains(me.getReference())){
				sAdd.add(me);
				result ++;				
			} 
		}
		mv1.getModelElements().addAll(sAdd);
		mv1.setNumber(mv1.getNumber() + mv2.getNumber());
		return result;
	}

}
