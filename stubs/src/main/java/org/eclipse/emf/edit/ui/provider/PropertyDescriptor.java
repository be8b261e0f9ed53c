/*
 * Stand-in for EMF Edit UI's org.eclipse.emf.edit.ui.provider.PropertyDescriptor (not served by any
 * registry): one row of the Properties view, built from an IItemPropertyDescriptor. Single values get a
 * cell editor: a combo for enumerations, booleans and the choices the descriptor offers (single
 * references), a text converted through the EDataType for other attributes; many-valued and read-only
 * features are shown only.
 */
package org.eclipse.emf.edit.ui.provider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

public class PropertyDescriptor implements IPropertyDescriptor {

	protected Object object;
	protected IItemPropertyDescriptor itemPropertyDescriptor;

	public PropertyDescriptor(Object object, IItemPropertyDescriptor itemPropertyDescriptor) {
		this.object = object;
		this.itemPropertyDescriptor = itemPropertyDescriptor;
	}

	@Override
	public CellEditor createPropertyEditor(Composite parent) {
		if (!itemPropertyDescriptor.canSetProperty(object)) {
			return null;
		}
		Object feature = itemPropertyDescriptor.getFeature(object);
		if (itemPropertyDescriptor.isMany(object)) {
			return null;
		}
		Collection<?> choices = itemPropertyDescriptor.getChoiceOfValues(object);
		if (choices != null) {
			return new ValueComboCellEditor(parent, new ArrayList<>(choices));
		}
		if (feature instanceof EAttribute) {
			EDataType type = ((EAttribute) feature).getEAttributeType();
			Class<?> instanceClass = type.getInstanceClass();
			if (instanceClass == boolean.class || instanceClass == Boolean.class) {
				List<Object> values = new ArrayList<>(List.of(Boolean.FALSE, Boolean.TRUE));
				if (instanceClass == Boolean.class) {
					values.add(0, null);
				}
				return new ValueComboCellEditor(parent, values);
			}
			return new DataTypeCellEditor(parent, (EAttribute) feature);
		}
		return null;
	}

	@Override
	public String getCategory() {
		return itemPropertyDescriptor.getCategory(object);
	}

	@Override
	public String getDescription() {
		return itemPropertyDescriptor.getDescription(object);
	}

	@Override
	public String getDisplayName() {
		return itemPropertyDescriptor.getDisplayName(object);
	}

	@Override
	public String[] getFilterFlags() {
		return itemPropertyDescriptor.getFilterFlags(object);
	}

	@Override
	public Object getHelpContextIds() {
		return itemPropertyDescriptor.getHelpContextIds(object);
	}

	@Override
	public Object getId() {
		return itemPropertyDescriptor.getId(object);
	}

	/**
	 * Shows values with the descriptor's own label provider (a value's label, or its EDataType text).
	 */
	@Override
	public ILabelProvider getLabelProvider() {
		IItemLabelProvider itemLabelProvider = itemPropertyDescriptor.getLabelProvider(object);
		return new LabelProvider() {
			@Override
			public String getText(Object value) {
				return itemLabelProvider.getText(value);
			}

			@Override
			public Image getImage(Object value) {
				return ExtendedImageRegistry.INSTANCE.getImage(itemLabelProvider.getImage(value));
			}
		};
	}

	@Override
	public boolean isCompatibleWith(IPropertyDescriptor anotherProperty) {
		return false;
	}

	/**
	 * A combo over a list of values; the cell editor's value is the chosen value itself.
	 */
	private class ValueComboCellEditor extends ComboBoxCellEditor {
		private final List<?> values;

		ValueComboCellEditor(Composite parent, List<?> values) {
			super(parent, values.stream().map(value -> value == null ? "" : getLabelProvider().getText(value)).toArray(String[]::new),
					SWT.READ_ONLY);
			this.values = values;
		}

		@Override
		protected Object doGetValue() {
			int index = (Integer) super.doGetValue();
			return index < 0 || index >= values.size() ? null : values.get(index);
		}

		@Override
		protected void doSetValue(Object value) {
			super.doSetValue(values.indexOf(value));
		}
	}

	/**
	 * A text converted to and from the attribute's EDataType; text that does not convert is refused
	 * with the conversion's message.
	 */
	private static class DataTypeCellEditor extends TextCellEditor {
		private final EDataType type;

		DataTypeCellEditor(Composite parent, EAttribute attribute) {
			super(parent, SWT.SINGLE);
			this.type = attribute.getEAttributeType();
			// the value set from the model is typed; the text typed by the user is checked
			setValidator(value -> {
				if (!(value instanceof String)) {
					return null;
				}
				try {
					EcoreUtil.createFromString(type, (String) value);
					return null;
				} catch (RuntimeException e) {
					return e.getMessage() == null ? e.toString() : e.getMessage();
				}
			});
		}

		@Override
		protected Object doGetValue() {
			return EcoreUtil.createFromString(type, (String) super.doGetValue());
		}

		@Override
		protected void doSetValue(Object value) {
			super.doSetValue(value == null ? "" : EcoreUtil.convertToString(type, value));
		}
	}
}
