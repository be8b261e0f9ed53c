/*
 * The EMF Forms stand-in's view model elements (see VView, VControl, VGroup): plain EObjects whose
 * contents are their child elements.
 */
package stubs.emfforms;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecp.view.spi.group.model.GroupType;
import org.eclipse.emf.ecp.view.spi.group.model.VGroup;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.spi.model.VDomainModelReference;
import org.eclipse.emf.ecp.view.spi.model.VElement;
import org.eclipse.emf.ecp.view.spi.model.VView;

public final class ViewModel {

	private ViewModel() {
	}

	abstract static class Element extends MinimalEObjectImpl.Container implements VElement {
		/**
		 * Children sit in a plain list, so adding one sets no container, and eContents gives an
		 * unmodifiable copy taken at call time rather than the live containment list that EMF
		 * Forms' generated model classes keep.
		 */
		final List<VElement> children = new ArrayList<>();

		@Override
		public EList<EObject> eContents() {
			return ECollections.unmodifiableEList(new ArrayList<EObject>(children));
		}
	}

	public static class View extends Element implements VView {
		@Override
		public List<VElement> getChildren() {
			return children;
		}
	}

	public static class Group extends Element implements VGroup {
		private final String name;
		private final GroupType groupType;

		public Group(String name, GroupType groupType) {
			this.name = name;
			this.groupType = groupType;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public GroupType getGroupType() {
			return groupType;
		}

		@Override
		public List<VElement> getChildren() {
			return children;
		}
	}

	public static class Control extends Element implements VControl {
		private final VDomainModelReference reference;

		public Control(EStructuralFeature feature) {
			reference = () -> feature;
		}

		@Override
		public VDomainModelReference getDomainModelReference() {
			return reference;
		}
	}
}
