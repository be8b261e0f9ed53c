package de.mivivan.pmt.utils;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import metaModel.referenceProcess.Process;
import metaModel.referenceProcess.ProcessModule;
import metaModel.suptertype.Named;
import metaModel.terms.Binding;
import metaModel.terms.Constant;
import metaModel.terms.EQTerm;
import metaModel.terms.EnumType;
import metaModel.terms.EnumValue;
import metaModel.terms.EnumValueRef;
import metaModel.terms.InList;
import metaModel.terms.ListTerm;
import metaModel.terms.ListType;
import metaModel.terms.ParamRef;
import metaModel.terms.Parameter;
import metaModel.terms.Term;
import metaModel.terms.TermsFactory;
import metaModel.terms.Type;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Checks and infers the types of parameters. A binding's value is one value or a list of values
 * (ListTerm); each value must fit the parameter's type (the base type for a list type): a
 * value of an enum type is a reference to one of its values or a constant naming one, a value
 * of any other type is no enum value.
 */
public class TypeChecker {

	/**
	 * Checks the parameters, bindings and comparisons (EQTerm, InList) in the containment tree of
	 * n.
	 * @return one line per problem, "types ok" if there is none
	 */
	public static List<String> checkTypes(EObject n) {
		List<String> lResult = getTypeProblems(n);
		if (lResult.isEmpty()) lResult.add("types ok");
		return lResult;
	}

	/**
	 * @return one line per problem that checkTypes finds, none if there is none
	 */
	public static List<String> getTypeProblems(EObject n) {
		List<String> lResult = new LinkedList<String>();
		for (EObject eo : HierarchyModel.getContents(n)) {
			if (eo instanceof Parameter && ((Parameter) eo).getType() == null) {
				lResult.add("parameter " + HierarchyModel.getQualName((Parameter) eo) + " has no type");
			}
			if (eo instanceof Binding) {
				checkBinding((Binding) eo, lResult);
			}
			if (eo instanceof EQTerm) {
				checkComparison((Term) eo, ((EQTerm) eo).getLeft(), Collections.singletonList(((EQTerm) eo).getRight()), lResult);
			}
			if (eo instanceof InList) {
				Term tList = ((InList) eo).getList();
				List<Term> lElements = tList instanceof ListTerm ? ((ListTerm) tList).getTerms() : Collections.singletonList(tList);
				checkComparison((Term) eo, ((InList) eo).getTerm(), lElements, lResult);
			}
		}
		return lResult;
	}

	private static void checkBinding(Binding b, List<String> lResult) {
		Parameter p = b.getParameter();
		String sOwner = b.eContainer() instanceof Named ? HierarchyModel.getQualName((Named) b.eContainer()) : "";
		if (p == null) {
			lResult.add("binding without parameter in " + sOwner);
			return;
		}
		if (b.getValue() == null) {
			lResult.add("binding of " + p.getName() + " in " + sOwner + " has no value");
			return;
		}
		Type t = p.getType();
		if (t == null) return;
		if (t instanceof ListType) t = ((ListType) t).getBaseType();
		for (Term tValue : getElements(b.getValue())) {
			if (!fits(tValue, t)) {
				lResult.add("binding of " + p.getName() + " in " + sOwner + ": value " + TermUtils.printTermDoc(tValue)
						+ " is not of type " + TermUtils.printType(t));
			}
		}
	}

	private static void checkComparison(Term tComparison, Term tLeft, List<? extends Term> lRight, List<String> lResult) {
		Type tTypeLeft = getType(tLeft);
		for (Term tRight : lRight) {
			Type tTypeRight = getType(tRight);
			if (tTypeLeft != null && tTypeRight != null && tTypeLeft != tTypeRight) {
				lResult.add(TermUtils.printTermDoc(tComparison) + ": " + TermUtils.printType(tTypeLeft) + " compared with "
						+ TermUtils.printType(tTypeRight));
			} else if (tTypeLeft != null && tTypeRight == null && !fits(tRight, tTypeLeft)) {
				lResult.add(TermUtils.printTermDoc(tComparison) + ": " + TermUtils.printTermDoc(tRight) + " is not of type "
						+ TermUtils.printType(tTypeLeft));
			}
		}
	}

	/**
	 * The type a term has for sure: that of a referenced parameter or enum value; null else.
	 */
	private static Type getType(Term t) {
		if (t instanceof ParamRef && ((ParamRef) t).getParameter() != null) {
			return ((ParamRef) t).getParameter().getType();
		}
		if (t instanceof EnumValueRef && ((EnumValueRef) t).getEnumValue() != null
				&& ((EnumValueRef) t).getEnumValue().eContainer() instanceof EnumType) {
			return (Type) ((EnumValueRef) t).getEnumValue().eContainer();
		}
		return null;
	}

	private static boolean fits(Term tValue, Type t) {
		if (t == null) return true;
		Type tValueType = getType(tValue);
		if (tValue instanceof ParamRef) return tValueType == null || tValueType == t;
		if (t instanceof EnumType) {
			if (tValue instanceof EnumValueRef) return tValueType == t;
			if (tValue instanceof Constant) return getValue((EnumType) t, ((Constant) tValue).getValue()) != null;
			return false;
		}
		return !(tValue instanceof EnumValueRef);
	}

	private static List<Term> getElements(Term t) {
		if (t instanceof ListTerm) return ((ListTerm) t).getTerms();
		return Collections.singletonList(t);
	}

	static EnumValue getValue(EnumType et, String sName) {
		for (EnumValue ev : et.getValues()) {
			if (ev.getName() != null && ev.getName().equals(sName)) return ev;
		}
		return null;
	}

	/**
	 * Infers the types of the parameters of the elements, see inferAllTypesEObject(EObject, Named,
	 * List).
	 */
	public static void inferAllTypesEObject(Collection<? extends EObject> cObjects, Named nParent, List<String> msgs) {
		Set<Parameter> sParams = new LinkedHashSet<Parameter>();
		for (EObject eo : cObjects) {
			sParams.addAll(getParameters(eo));
		}
		inferTypes(sParams, nParent, msgs);
	}

	/**
	 * Infers the types of the parameters of an element (a parameter, the parameter of a binding,
	 * the parameters a term reads, those declared or bound in the tree of a Named) from the values
	 * they are bound to anywhere in their process (a direct model change). An untyped parameter
	 * gets the enum type of its enum values, else an enum type in scope of nParent that has all its
	 * values, else a new enum type "&lt;parameter&gt;Type" with its values in nParent (or its
	 * process). An enum type gets the values its parameters are bound to but it lacks.
	 */
	public static void inferAllTypesEObject(EObject eo, Named nParent, List<String> msgs) {
		inferTypes(getParameters(eo), nParent, msgs);
	}

	private static Set<Parameter> getParameters(EObject eo) {
		Set<Parameter> sResult = new LinkedHashSet<Parameter>();
		if (eo instanceof Binding) {
			if (((Binding) eo).getParameter() != null) sResult.add(((Binding) eo).getParameter());
		} else if (eo instanceof Term) {
			sResult.addAll(TermUtils.getParameters((Term) eo));
		} else if (eo != null) {
			for (EObject eoContent : HierarchyModel.getContents(eo)) {
				if (eoContent instanceof Parameter) sResult.add((Parameter) eoContent);
				if (eoContent instanceof Binding && ((Binding) eoContent).getParameter() != null) {
					sResult.add(((Binding) eoContent).getParameter());
				}
			}
		}
		return sResult;
	}

	private static void inferTypes(Set<Parameter> sParams, Named nParent, List<String> msgs) {
		for (Parameter p : sParams) {
			List<Term> lValues = getBoundValues(p);
			if (p.getType() == null) {
				inferType(p, lValues, nParent, msgs);
			} else if (p.getType() instanceof EnumType) {
				EnumType et = (EnumType) p.getType();
				for (String sValue : getConstants(lValues)) {
					if (getValue(et, sValue) == null) {
						EnumValue ev = TermsFactory.eINSTANCE.createEnumValue();
						ev.setName(sValue);
						et.getValues().add(ev);
						msgs.add("added value " + sValue + " to type " + et.getName() + " of parameter " + p.getName());
					}
				}
			}
		}
	}

	private static void inferType(Parameter p, List<Term> lValues, Named nParent, List<String> msgs) {
		if (lValues.isEmpty()) {
			msgs.add("parameter " + p.getName() + " has no values to infer its type from");
			return;
		}
		// the enum type of its enum values
		Set<Type> sTypes = new LinkedHashSet<Type>();
		for (Term t : lValues) {
			sTypes.add(t instanceof EnumValueRef ? getType(t) : null);
		}
		if (sTypes.size() == 1 && sTypes.iterator().next() != null) {
			p.setType(sTypes.iterator().next());
			msgs.add("parameter " + p.getName() + " has type " + p.getType().getName());
			return;
		}
		Set<String> sValues = new LinkedHashSet<String>();
		for (Term t : lValues) {
			if (!TermUtils.printTermDoc(t).trim().equals("")) sValues.add(TermUtils.printTermDoc(t).trim());
		}
		// an enum type in scope with all the values
		EObject eoScope = nParent != null ? nParent : p;
		for (EObject eo = eoScope; eo != null; eo = eo.eContainer()) {
			for (Type t : getTypes(eo)) {
				if (t instanceof EnumType && getValueNames((EnumType) t).containsAll(sValues)) {
					p.setType(t);
					msgs.add("parameter " + p.getName() + " has type " + t.getName());
					return;
				}
			}
		}
		// a new enum type
		EObject eoHolder = nParent;
		if (!(eoHolder instanceof Process) && !(eoHolder instanceof ProcessModule)) {
			eoHolder = HierarchyModel.getProzessSuper(nParent != null ? nParent : p);
		}
		if (eoHolder == null) {
			msgs.add("no process for the type of parameter " + p.getName());
			return;
		}
		EnumType et = TermsFactory.eINSTANCE.createEnumType();
		et.setName(p.getName() + "Type");
		for (String sValue : sValues) {
			EnumValue ev = TermsFactory.eINSTANCE.createEnumValue();
			ev.setName(sValue);
			et.getValues().add(ev);
		}
		getTypes(eoHolder).add(et);
		p.setType(et);
		msgs.add("created type " + et.getName() + " with " + sValues.size() + " values for parameter " + p.getName());
	}

	private static EList<Type> getTypes(EObject eo) {
		if (eo instanceof ProcessModule) return ((ProcessModule) eo).getTypes();
		if (eo instanceof Process) return ((Process) eo).getTypes();
		return new BasicEList<Type>();
	}

	private static Set<String> getValueNames(EnumType et) {
		Set<String> sResult = new LinkedHashSet<String>();
		for (EnumValue ev : et.getValues()) sResult.add(ev.getName());
		return sResult;
	}

	private static Set<String> getConstants(List<Term> lValues) {
		Set<String> sResult = new LinkedHashSet<String>();
		for (Term t : lValues) {
			if (t instanceof Constant && ((Constant) t).getValue() != null && !((Constant) t).getValue().trim().equals("")) {
				sResult.add(((Constant) t).getValue().trim());
			}
		}
		return sResult;
	}

	/**
	 * The values (list elements) of all bindings of p in its process, and of its own binding.
	 */
	private static List<Term> getBoundValues(Parameter p) {
		List<Term> lResult = new LinkedList<Term>();
		EObject eoRoot = HierarchyModel.getProzessSuper(p);
		if (eoRoot == null) eoRoot = EcoreUtil.getRootContainer(p);
		Set<Binding> sBindings = new LinkedHashSet<Binding>();
		for (EObject eo : HierarchyModel.getContents(eoRoot)) {
			if (eo instanceof Binding && ((Binding) eo).getParameter() == p) sBindings.add((Binding) eo);
		}
		if (p.getBinding() != null) sBindings.add(p.getBinding());
		for (Binding b : sBindings) {
			if (b.getValue() != null) lResult.addAll(getElements(b.getValue()));
		}
		return lResult;
	}
}
