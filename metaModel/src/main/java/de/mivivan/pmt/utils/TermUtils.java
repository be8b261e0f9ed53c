package de.mivivan.pmt.utils;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import metaModel.suptertype.Named;
import metaModel.terms.ANDTerm;
import metaModel.terms.Binding;
import metaModel.terms.BoolTerm;
import metaModel.terms.Constant;
import metaModel.terms.EQTerm;
import metaModel.terms.EnumType;
import metaModel.terms.EnumValue;
import metaModel.terms.EnumValueRef;
import metaModel.terms.InList;
import metaModel.terms.ListTerm;
import metaModel.terms.ListType;
import metaModel.terms.NOTTerm;
import metaModel.terms.ORTerm;
import metaModel.terms.ParamRef;
import metaModel.terms.Parameter;
import metaModel.terms.Term;
import metaModel.terms.Type;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature.Setting;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Printing and inspecting terms, types and bindings. The print methods are used in labels and
 * never throw.
 */
public class TermUtils {

	/**
	 * The parameters the term refers to, in it or in any of its sub-terms.
	 */
	public static Set<Parameter> getParameters(Term t) {
		Set<Parameter> sResult = new LinkedHashSet<Parameter>();
		if (t == null) return sResult;
		for (EObject eo : HierarchyModel.getContents(t)) {
			for (EObject eoRef : eo.eCrossReferences()) {
				if (eoRef instanceof Parameter) sResult.add((Parameter) eoRef);
			}
		}
		return sResult;
	}

	/**
	 * The text of a term for documents: a constant's value, the name of an enum value or a
	 * parameter, list elements joined with ", ", "a = b", "a in [b, c]", "not a", operands joined
	 * with " and " or " or " (in brackets when nested); a plain BoolTerm is "true", null is "".
	 */
	public static String printTermDoc(Term t) {
		if (t == null) return "";
		if (t instanceof Constant) {
			String sValue = ((Constant) t).getValue();
			return sValue == null ? "" : sValue;
		}
		if (t instanceof EnumValueRef) {
			return HierarchyModel.getName(((EnumValueRef) t).getEnumValue());
		}
		if (t instanceof ParamRef) {
			return HierarchyModel.getName(((ParamRef) t).getParameter());
		}
		if (t instanceof ListTerm) {
			return printTerms(((ListTerm) t).getTerms(), ", ");
		}
		if (t instanceof ANDTerm) {
			return printTerms(((ANDTerm) t).getTerms(), " and ");
		}
		if (t instanceof ORTerm) {
			return printTerms(((ORTerm) t).getTerms(), " or ");
		}
		if (t instanceof NOTTerm) {
			Term tNegated = ((NOTTerm) t).getTerm();
			if (tNegated instanceof EQTerm || tNegated instanceof InList) return "not (" + printTermDoc(tNegated) + ")";
			return "not " + printOperand(tNegated);
		}
		if (t instanceof EQTerm) {
			return printOperand(((EQTerm) t).getLeft()) + " = " + printOperand(((EQTerm) t).getRight());
		}
		if (t instanceof InList) {
			Term tList = ((InList) t).getList();
			String sList = printOperand(tList);
			if (tList instanceof ListTerm) sList = "[" + sList + "]";
			return printOperand(((InList) t).getTerm()) + " in " + sList;
		}
		if (t instanceof BoolTerm) return "true";
		return "";
	}

	private static String printOperand(Term t) {
		if (t instanceof ANDTerm || t instanceof ORTerm) return "(" + printTermDoc(t) + ")";
		return printTermDoc(t);
	}

	private static String printTerms(Collection<? extends Term> terms, String sSeparator) {
		List<String> lTexts = new LinkedList<String>();
		for (Term t : terms) {
			lTexts.add(printOperand(t));
		}
		return String.join(sSeparator, lTexts);
	}

	/**
	 * The terms (e.g. the variants of an element, which all must hold) joined with " and ".
	 */
	public static String printListTerm(List<? extends Term> lTerms) {
		if (lTerms == null) return "";
		return printTerms(lTerms, " and ");
	}

	/**
	 * The values a term stands for as text: one per element of a ListTerm, else the printed term;
	 * none for null.
	 */
	static List<String> getValueStrings(Term t) {
		List<String> lResult = new LinkedList<String>();
		if (t instanceof ListTerm) {
			for (Term tElement : ((ListTerm) t).getTerms()) {
				lResult.add(printTermDoc(tElement));
			}
		} else if (t != null) {
			lResult.add(printTermDoc(t));
		}
		return lResult;
	}

	/**
	 * The name of the type; an unnamed list type is "List&lt;base type&gt;", anything else
	 * unnamed "?".
	 */
	public static String printType(Type t) {
		if (t != null && t.getName() != null) return t.getName();
		if (t instanceof ListType) return "List<" + printType(((ListType) t).getBaseType()) + ">";
		return "?";
	}

	/**
	 * The binding as label text, starting with a blank: " speed = slow, fast"; "?" stands for a
	 * missing parameter or value.
	 */
	public static String printBiding(Binding b) {
		String sParameter = "?";
		if (b.getParameter() != null && b.getParameter().getName() != null) sParameter = b.getParameter().getName();
		String sValue = "?";
		if (b.getValue() != null) sValue = printTermDoc(b.getValue());
		return " " + sParameter + " = " + sValue;
	}

	/**
	 * The type and, for a list type, its base types; empty for null.
	 */
	public static Set<Type> getAllTypes(Type t) {
		Set<Type> sResult = new LinkedHashSet<Type>();
		while (t != null && sResult.add(t)) {
			if (t instanceof ListType) {
				t = ((ListType) t).getBaseType();
			} else {
				t = null;
			}
		}
		return sResult;
	}

	/**
	 * Lists where the elements (parameters, enum values, enum types) and the parameters of the
	 * bindings are referenced: per element a line "References of &lt;class&gt; &lt;name&gt;: N",
	 * then one line per reference with the qualified name of the referencing element and the
	 * feature. The values of an enum type are listed with it.
	 */
	public static List<String> showTermReferences(List<Named> lElements, List<Binding> lBindings) {
		List<String> lResult = new LinkedList<String>();
		List<Named> lAll = new LinkedList<Named>(lElements);
		for (Binding b : lBindings) {
			if (b.getParameter() != null && !lAll.contains(b.getParameter())) lAll.add(b.getParameter());
		}
		for (Named n : lAll) {
			addReferences(n, lResult);
			if (n instanceof EnumType) {
				for (EnumValue ev : ((EnumType) n).getValues()) {
					addReferences(ev, lResult);
				}
			}
		}
		return lResult;
	}

	private static void addReferences(Named n, List<String> lResult) {
		Notifier scope = EcoreUtil.getRootContainer(n);
		if (n.eResource() != null) {
			scope = n.eResource();
			if (n.eResource().getResourceSet() != null) scope = n.eResource().getResourceSet();
		}
		Collection<Setting> settings = EcoreUtil.UsageCrossReferencer.find(n, Collections.singleton(scope));
		lResult.add("References of " + n.eClass().getName() + " " + HierarchyModel.getName(n) + ": " + settings.size());
		for (Setting setting : settings) {
			EObject eoOwner = setting.getEObject();
			Named nOwner = HierarchyModel.getNamedSuper(eoOwner);
			String sOwner = nOwner == null ? "" : HierarchyModel.getQualName(nOwner);
			lResult.add(" - " + sOwner + " (" + eoOwner.eClass().getName() + ") via " + setting.getEStructuralFeature().getName());
		}
	}
}
