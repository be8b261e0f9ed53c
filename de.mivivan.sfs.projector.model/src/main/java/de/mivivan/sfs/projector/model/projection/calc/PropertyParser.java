/*
 * Walks a parsed expression tree depth-first and turns it into a tree of PropertyTerm objects made
 * by the projection factory. Each out-handler reads the results its children stored with setOut
 * and stores its own result the same way. Operator nodes yield their token text as a String,
 * literals and names yield PTValue or PTProperty leaves, and operator or call forms yield
 * PTApplication nodes whose operands carry 1-based position numbers. Dotted call chains are
 * threaded left to right through setIn. The top-level sequence collects one finished term per
 * comma-separated expression into a list that is reset at each Start node.
 */
package de.mivivan.sfs.projector.model.projection.calc;

import de.mivivan.projection.parser.analysis.DepthFirstAdapter;
import de.mivivan.projection.parser.node.AAddtermAddterm;
import de.mivivan.projection.parser.node.AAddtermBinterm;
import de.mivivan.projection.parser.node.AAndBinop;
import de.mivivan.projection.parser.node.AApptermMultterm;
import de.mivivan.projection.parser.node.AAppterms;
import de.mivivan.projection.parser.node.AApptermsNotterm;
import de.mivivan.projection.parser.node.AArgs;
import de.mivivan.projection.parser.node.ABandBinop;
import de.mivivan.projection.parser.node.ABintermBinterm;
import de.mivivan.projection.parser.node.ABintermTerm;
import de.mivivan.projection.parser.node.ABorBinop;
import de.mivivan.projection.parser.node.ACommaterm;
import de.mivivan.projection.parser.node.ACoterm;
import de.mivivan.projection.parser.node.ADivMultop;
import de.mivivan.projection.parser.node.ADotappterm;
import de.mivivan.projection.parser.node.AEqualRelop;
import de.mivivan.projection.parser.node.AFloatAppterm;
import de.mivivan.projection.parser.node.AGtRelop;
import de.mivivan.projection.parser.node.AGteqRelop;
import de.mivivan.projection.parser.node.AIdentifierAppterm;
import de.mivivan.projection.parser.node.AInRelop;
import de.mivivan.projection.parser.node.AIntAppterm;
import de.mivivan.projection.parser.node.ALtRelop;
import de.mivivan.projection.parser.node.ALteqRelop;
import de.mivivan.projection.parser.node.AMinusAddop;
import de.mivivan.projection.parser.node.AModMultop;
import de.mivivan.projection.parser.node.AMultMultop;
import de.mivivan.projection.parser.node.AMulttermAddterm;
import de.mivivan.projection.parser.node.AMulttermMultterm;
import de.mivivan.projection.parser.node.ANeqRelop;
import de.mivivan.projection.parser.node.ANotNotterm;
import de.mivivan.projection.parser.node.AOrBinop;
import de.mivivan.projection.parser.node.APlusAddop;
import de.mivivan.projection.parser.node.AReltermTerm;
import de.mivivan.projection.parser.node.AStringAppterm;
import de.mivivan.projection.parser.node.ATermAppterm;
import de.mivivan.projection.parser.node.ATermCoterms;
import de.mivivan.projection.parser.node.ATerms;
import de.mivivan.projection.parser.node.ATermseq;
import de.mivivan.projection.parser.node.Node;
import de.mivivan.projection.parser.node.PCommaterm;
import de.mivivan.projection.parser.node.PCoterm;
import de.mivivan.projection.parser.node.PDotappterm;
import de.mivivan.projection.parser.node.Start;
import de.mivivan.sfs.projector.model.projection.PTApplication;
import de.mivivan.sfs.projector.model.projection.PTProperty;
import de.mivivan.sfs.projector.model.projection.PTValue;
import de.mivivan.sfs.projector.model.projection.ProjectionFactory;
import de.mivivan.sfs.projector.model.projection.PropertyTerm;
import de.mivivan.sfs.projector.model.projection.impl.ProjectionFactoryImpl;

import java.util.LinkedList;
import java.util.List;

/**
 * One instance can be reused for several parses because the result list is replaced at every Start
 * node rather than cleared.
 */
public class PropertyParser extends DepthFirstAdapter
{
	// Liste der aktuellen Ausdruecke => einer fuer jedes CommaTerm
	private List<PropertyTerm> pt;
	
	/**
	 * Returns the live list filled by the most recent traversal, in source order; it is null until
	 * the parser has been applied to a Start node, since only inStart assigns it.
	 */
	public List<PropertyTerm> getParsedPropertyTerms() {
		return pt;
	}
	
	// Factory zur Erzeugung der Property-Terme
	private static ProjectionFactory factory = new ProjectionFactoryImpl();
	
	@Override
	public void inStart(Start node) {
		defaultIn(node);
		// reset the list
		pt = new LinkedList<PropertyTerm>();
	}

	@Override
	public void outStart(Start node) {
		defaultOut(node);		
	}

	/**
	 * When set, defaultIn and defaultOut print each visited node's class name, and every in/out
	 * handler below calls them.
	 */
	private static boolean debug = false;
	
	@Override
	public void defaultIn(Node node) {
		if (debug) System.out.println("in " + node.getClass().getSimpleName());
	}

	@Override
	public void defaultOut(Node node) {
		if (debug) System.out.println("out " + node.getClass().getSimpleName());
	}

	@Override
	public void inATerms(ATerms node) {
		defaultIn(node);
	}

	@Override
	public void outATerms(ATerms node) {
		defaultOut(node);		
	}

	@Override
	public void inATermseq(ATermseq node) {
		defaultIn(node);
	}

	@Override
	public void outATermseq(ATermseq node) {
		defaultOut(node);		
		// The leading term gets number 1 and each comma term gets its position after it, e.g. for
		// "a, b, c" the numbers are a=1, b=2, c=3, matching their order in pt.
		PropertyTerm pti = (PropertyTerm) getOut(node.getTerm());
		pti.setNumber(1);
		pt.add(pti);
		Object[] temp = node.getCommaterm().toArray();
		for (int i = 0; i < temp.length; i++) {
			pti = (PropertyTerm) getOut((PCommaterm) temp[i]);
			pti.setNumber(i + 2);
			pt.add(pti);
		}
	}

	@Override
	public void inACommaterm(ACommaterm node) {
		defaultIn(node);
	}

	@Override
	public void outACommaterm(ACommaterm node) {
		defaultOut(node);
		// Pure pass-through so outATermseq can read a comma term's result directly from the
		// PCommaterm node.
		setOut(node, getOut(node.getTerm()));
	}

	@Override
	public void inAReltermTerm(AReltermTerm node) {
		defaultIn(node);		
	}

	@Override
	public void outAReltermTerm(AReltermTerm node) {
		defaultOut(node);
		// Both sides and the operator node have already been visited, so their results are ready;
		// the operator arrives as a String from one of the relop handlers.
		PropertyTerm p1 = (PropertyTerm) getOut(node.getLhs());
		String sOp = (String) getOut(node.getRelop());
		PropertyTerm p2 = (PropertyTerm) getOut(node.getRhs());		
		PTApplication ptResult = createApplication(p1, sOp, p2);
		setOut(node, ptResult);
	}

	/**
	 * Builds a two-operand application in the order left, right; setNumber overwrites any number a
	 * sub-term already had, so each term ends up numbered by its position in its parent.
	 */
	private PTApplication createApplication(PropertyTerm p1, String sOp, PropertyTerm p2) {
		PTApplication ptResult = factory.createPTApplication();			
		ptResult.getPropertyTerms().add(p1);
		p1.setNumber(1);
		ptResult.setOperator(sOp);
		ptResult.getPropertyTerms().add(p2);
		p2.setNumber(2);		
		return ptResult;
	}

	@Override
	public void inABintermTerm(ABintermTerm node) {
		defaultIn(node);		
	}

	@Override
	public void outABintermTerm(ABintermTerm node) {
		defaultOut(node);
		// These single-child alternatives only forward the child's result, so the enclosing rule
		// sees the same object the inner rule produced.
		setOut(node, getOut(node.getBinterm()));
	}

	@Override
	public void inAEqualRelop(AEqualRelop node) {
		defaultIn(node);		
	}

	@Override
	public void outAEqualRelop(AEqualRelop node) {
		defaultOut(node);
		// Each operator handler stores the raw token text, so the operator string in the
		// PTApplication is exactly what was written in the source.
		setOut(node, node.getEqual().getText());
	}

	@Override
	public void inANeqRelop(ANeqRelop node) {
		defaultIn(node);		
	}

	@Override
	public void outANeqRelop(ANeqRelop node) {
		defaultOut(node);
		setOut(node, node.getNeq().getText());
	}

	@Override
	public void inALtRelop(ALtRelop node) {
		defaultIn(node);		
	}

	@Override
	public void outALtRelop(ALtRelop node) {
		defaultOut(node);
		setOut(node, node.getLt().getText());
	}

	@Override
	public void inALteqRelop(ALteqRelop node) {
		defaultIn(node);		
	}

	@Override
	public void outALteqRelop(ALteqRelop node) {
		defaultOut(node);
		setOut(node, node.getLteq().getText());
	}

	@Override
	public void inAGtRelop(AGtRelop node) {
		defaultIn(node);		
	}

	@Override
	public void outAGtRelop(AGtRelop node) {
		defaultOut(node);
		setOut(node, node.getGt().getText());
	}

	@Override
	public void inAInRelop(AInRelop node) {
		defaultIn(node);		
	}

	@Override
	public void outAInRelop(AInRelop node) {
		defaultOut(node);
		setOut(node, node.getIn().getText());	
	}

	@Override
	public void inAGteqRelop(AGteqRelop node) {
		defaultIn(node);		
	}

	@Override
	public void outAGteqRelop(AGteqRelop node) {
		defaultOut(node);
		setOut(node, node.getGteq().getText());	
	}
	
	@Override
	public void inABintermBinterm(ABintermBinterm node) {
		defaultIn(node);
	}

	@Override
	public void outABintermBinterm(ABintermBinterm node) {
	defaultOut(node);
	// Same construction as the relational case: left operand, operator text, right operand.
	PropertyTerm p1 = (PropertyTerm) getOut(node.getLhs());
	String sOp = (String) getOut(node.getBinop());
	PropertyTerm p2 = (PropertyTerm) getOut(node.getRhs());		
	PTApplication ptResult = createApplication(p1, sOp, p2);
	setOut(node, ptResult);
	}

	@Override
	public void inAAddtermBinterm(AAddtermBinterm node) {
		defaultIn(node);
	}

	@Override
	public void outAAddtermBinterm(AAddtermBinterm node) {
		defaultOut(node);
		setOut(node, getOut(node.getAddterm()));
	}

	@Override
	public void inABorBinop(ABorBinop node) {
		defaultIn(node);	
	}

	@Override
	public void outABorBinop(ABorBinop node) {
		defaultOut(node);
		setOut(node, node.getBar().getText());
	}

	@Override
	public void inAOrBinop(AOrBinop node) {
		defaultIn(node);	
	}

	@Override
	public void outAOrBinop(AOrBinop node) {
		defaultOut(node);
		setOut(node, node.getBarBar().getText());
	}

	@Override
	public void inABandBinop(ABandBinop node) {
		defaultIn(node);	
	}

	@Override
	public void outABandBinop(ABandBinop node) {
		defaultOut(node);
		setOut(node, node.getAmpersand().getText());
	}

	@Override
	public void inAAndBinop(AAndBinop node) {
		defaultIn(node);	
	}

	@Override
	public void outAAndBinop(AAndBinop node) {
		defaultOut(node);
		setOut(node, node.getAmpersandAmpersand().getText());
	}

	@Override
	public void inAAddtermAddterm(AAddtermAddterm node) {
	defaultIn(node);	
	}

	@Override
	public void outAAddtermAddterm(AAddtermAddterm node) {
		defaultOut(node);
		// The left side is a single multterm and the right side is again an addterm, so a chain
		// nests to the right: for a - b - c the result is "-" applied to a and to the application
		// "-"(b, c).
		PropertyTerm p1 = (PropertyTerm) getOut(node.getMultterm());
		String sOp = (String) getOut(node.getAddop());
		PropertyTerm p2 = (PropertyTerm) getOut(node.getAddterm());		
		PTApplication ptResult = createApplication(p1, sOp, p2);
		setOut(node, ptResult);
	}

	@Override
	public void inAMulttermAddterm(AMulttermAddterm node) {
		defaultIn(node);
	}

	@Override
	public void outAMulttermAddterm(AMulttermAddterm node) {
		defaultOut(node);
		setOut(node, getOut(node.getMultterm()));
	}

	@Override
	public void inAPlusAddop(APlusAddop node) {
		defaultIn(node);
	}

	@Override
	public void outAPlusAddop(APlusAddop node) {
		defaultOut(node);
		setOut(node, node.getPlus().getText());
	}

	@Override
	public void inAMinusAddop(AMinusAddop node) {
	defaultIn(node);
	}

	@Override
	public void outAMinusAddop(AMinusAddop node) {
		defaultOut(node);
		setOut(node, node.getMinus().getText());
	}

	@Override
	public void inAMulttermMultterm(AMulttermMultterm node) {
	defaultIn(node);	
	}

	@Override
	public void outAMulttermMultterm(AMulttermMultterm node) {
		defaultOut(node);
		// Multiplicative chains nest the same way: the left operand is a notterm and the right one
		// may itself be a multterm application.
		PropertyTerm p1 = (PropertyTerm) getOut(node.getNotterm());
		String sOp = (String) getOut(node.getMultop());
		PropertyTerm p2 = (PropertyTerm) getOut(node.getMultterm());		
		PTApplication ptResult = createApplication(p1, sOp, p2);
		setOut(node, ptResult);
	}

	@Override
	public void inAApptermMultterm(AApptermMultterm node) {
		defaultIn(node);
	}

	@Override
	public void outAApptermMultterm(AApptermMultterm node) {
		defaultOut(node);
		setOut(node, getOut(node.getNotterm()));
	}

	@Override
	public void inAMultMultop(AMultMultop node) {
		defaultIn(node);
	}

	@Override
	public void outAMultMultop(AMultMultop node) {
		defaultOut(node);
		setOut(node, node.getMult().getText());
	}

	@Override
	public void inAModMultop(AModMultop node) {
	defaultIn(node);	
	}

	@Override
	public void outAModMultop(AModMultop node) {
		defaultOut(node);
		setOut(node, node.getMod().getText());
	}

	@Override
	public void inADivMultop(ADivMultop node) {
		defaultIn(node);	
	}

	@Override
	public void outADivMultop(ADivMultop node) {
		defaultOut(node);
		setOut(node, node.getDiv().getText());
	}

	@Override
	public void inANotNotterm(ANotNotterm node) {
	defaultIn(node);	
	}

	@Override
	public void outANotNotterm(ANotNotterm node) {
		defaultOut(node);
		// Unary negation builds an application with exactly one operand, numbered 1, and the token
		// text as operator.
		PropertyTerm p1 = (PropertyTerm) getOut(node.getNotterm());
		String sOp = node.getNot().getText();
		PTApplication ptResult = factory.createPTApplication();
		ptResult.getPropertyTerms().add(p1);
		p1.setNumber(1);
		ptResult.setOperator(sOp);
		setOut(node, ptResult);		
	}

	@Override
	public void inAApptermsNotterm(AApptermsNotterm node) {
	defaultIn(node);
	}

	@Override
	public void outAApptermsNotterm(AApptermsNotterm node) {
		defaultOut(node);
		setOut(node, getOut(node.getAppterms()));
	}

	@Override
	public void inAAppterms(AAppterms node) {
		defaultIn(node);
	}

	@Override
	public void caseAAppterms(AAppterms node)
	{
		inAAppterms(node);
		// Traversal is done by hand instead of by the default case so each dot suffix can be given
		// the result so far via setIn before it is visited; outADotappterm reads that value, and
		// without it getIn would return null. For x.f(y).g the result is g applied to f(x, y).
		node.getAppterm().apply(this);
		PropertyTerm ptFirst = (PropertyTerm) getOut(node.getAppterm());
		Object[] temp = node.getDotappterm().toArray();
		for(int i = 0; i < temp.length; i++)
		{
		    setIn(((PDotappterm) temp[i]), ptFirst);
		    ((PDotappterm) temp[i]).apply(this);
		    ptFirst = (PropertyTerm) getOut(((PDotappterm) temp[i]));
		}
		// With no dot suffixes this is just the first appterm's own result.
		setOut(node, ptFirst);
		outAAppterms(node);
	}
	
	@Override
	public void outAAppterms(AAppterms node) {
		defaultOut(node);
	}

	@Override
	public void inAIdentifierAppterm(AIdentifierAppterm node) {
		defaultIn(node);
	}

	@Override
	public void outAIdentifierAppterm(AIdentifierAppterm node) {
	defaultOut(node);
	// The identifier text decides the leaf kind: true and false in any case become values with
	// their original spelling, a name followed by an argument list becomes a call, and any other
	// name becomes a property reference.
	String sName = node.getIdentifier().getText();
	// Sonderbehandlung true false
	if (sName.equalsIgnoreCase("true") || sName.equalsIgnoreCase("false")) {
		PTValue ptp = factory.createPTValue();
		ptp.setValue(sName);
		setOut(node, ptp);
	} else {
		// Empty parentheses still give a non-null args node, so f() becomes an application with no
		// operands while a bare f becomes a property.
		if (node.getArgs() != null) {
			PTApplication pta = factory.createPTApplication();
			pta.setOperator(sName);
			int i = 0;
			// Arguments are numbered from 1 in their written order; outAArgs always stores a list
			// here, even when empty.
			for (PropertyTerm pt : (List<PropertyTerm>) getOut(node.getArgs())) {
				i += 1;
				pt.setNumber(i);
				pta.getPropertyTerms().add(pt);
			}
			setOut(node, pta);
		} else {
			PTProperty ptp = factory.createPTProperty();
			ptp.setPropertyName(sName);
			setOut(node, ptp);
		}
	}
	}

	@Override
	public void inAFloatAppterm(AFloatAppterm node) {
		defaultIn(node);
	}

	@Override
	public void outAFloatAppterm(AFloatAppterm node) {
	defaultOut(node);
	PTValue ptv = factory.createPTValue();
	// Numeric literals are kept as their source text and not converted to a number.
	ptv.setValue(node.getFloatingConstant().getText());
	setOut(node, ptv);
	}

	@Override
	public void inAIntAppterm(AIntAppterm node) {
		defaultIn(node);	
	}

	@Override
	public void outAIntAppterm(AIntAppterm node) {
		defaultOut(node);
		PTValue ptv = factory.createPTValue();
		ptv.setValue(node.getIntegerConstant().getText());
		setOut(node, ptv);
	}

	@Override
	public void inAStringAppterm(AStringAppterm node) {
		defaultIn(node);
	}

	@Override
	public void outAStringAppterm(AStringAppterm node) {
		defaultOut(node);
		PTValue ptv = factory.createPTValue();
		String sName = node.getStringLitteral().getText();
		// Gänsefüsschen weg (erster und letzter Buchstabe jeweils mit ")
		if (sName.startsWith("\"") && sName.endsWith("\"")) {
			sName = sName.substring(1, sName.length() - 1);
		}
		ptv.setValue(sName);
		setOut(node, ptv);
	}

	@Override
	public void inATermAppterm(ATermAppterm node) {
	defaultIn(node);
	}

	@Override
	public void outATermAppterm(ATermAppterm node) {
		defaultOut(node);
		setOut(node, getOut(node.getTerm()));
	}

	@Override
	public void inADotappterm(ADotappterm node) {
	defaultIn(node);	
	}

	@Override
	public void outADotappterm(ADotappterm node) {
		
		defaultOut(node);
		// The receiver comes from the value caseAAppterms stored with setIn; it becomes operand 1
		// and explicit arguments follow from 2, so x.f(a, b) gives f with x=1, a=2, b=3.
		PropertyTerm ptArg = (PropertyTerm) getIn(node);
		PTApplication ptRes = factory.createPTApplication();
		// argument 1
		ptRes.setOperator(node.getIdentifier().getText());
		int iNr = 1;
		ptArg.setNumber(iNr);
		ptRes.getPropertyTerms().add(ptArg);
		// further arguments
		if (node.getArgs() != null) {
			for (PropertyTerm pt : (List<PropertyTerm>) getOut(node.getArgs())) {
				iNr += 1;
				pt.setNumber(iNr);
				ptRes.getPropertyTerms().add(pt);
			}
		}
		// result
		setOut(node, ptRes);
	}

	@Override
	public void inAArgs(AArgs node) {
	defaultIn(node);	
	}

	@Override
	public void outAArgs(AArgs node) {
		defaultOut(node);
		List<PropertyTerm> lPTs;
		// normal arguments?
		if (node.getCoterms() != null) {
			lPTs = (List<PropertyTerm>) getOut(node.getCoterms());
		} else {
			// no arguments?!
			lPTs = new LinkedList<PropertyTerm>();
		}
		setOut(node, lPTs);		
	}

	@Override
	public void inATermCoterms(ATermCoterms node) {
	defaultIn(node);	
	}

	@Override
	public void outATermCoterms(ATermCoterms node) {
		defaultOut(node);
		// The first term and then each comma-separated term are collected in written order;
		// numbering is left to the handler that consumes the list.
		List<PropertyTerm> lPTs = new LinkedList<PropertyTerm>();
		lPTs.add((PropertyTerm) getOut(node.getTerm()));
		Object[] temp = node.getCoterm().toArray();
		for (int i = 0; i < temp.length; i++) {
			lPTs.add((PropertyTerm) getOut((PCoterm) temp[i]));
		}
		setOut(node, lPTs);				
	}

	@Override
	public void inACoterm(ACoterm node) {
		defaultIn(node);
	}

	@Override
	public void outACoterm(ACoterm node) {
		defaultOut(node);
		// Forwards the term so outATermCoterms can read each coterm's result directly.
		setOut(node, getOut(node.getTerm()));
	}
}
