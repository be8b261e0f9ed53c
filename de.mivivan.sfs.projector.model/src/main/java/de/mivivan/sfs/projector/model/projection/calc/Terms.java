/*
 * Parses user-defined term definitions written as "name; class; expression" into UserDefTerm
 * objects, and evaluates their term trees to sets of string results. Parsing runs the lexer, the
 * parser and a PropertyParser, then getOperators checks every operator in each term against the
 * implemented list before the term is kept. Evaluation in getValuesFor recurses over PTValue,
 * PTProperty and PTApplication nodes and replaces each property name with its values from a map
 * the caller passes in, so one term can yield many results. The static currentUserDefTerms list is
 * shared state: isAvailable reads it and addUserTerms copies it into a UserDefTermGroup.
 */
package de.mivivan.sfs.projector.model.projection.calc;

import de.mivivan.projection.parser.lexer.Lexer;
import de.mivivan.projection.parser.node.Node;
import de.mivivan.projection.parser.parser.Parser;
import de.mivivan.projection.parser.parser.ParserException;
import de.mivivan.sfs.projector.model.projection.PTApplication;
import de.mivivan.sfs.projector.model.projection.PTProperty;
import de.mivivan.sfs.projector.model.projection.PTValue;
import de.mivivan.sfs.projector.model.projection.ProjectionFactory;
import de.mivivan.sfs.projector.model.projection.PropertyTerm;
import de.mivivan.sfs.projector.model.projection.UserDefTerm;
import de.mivivan.sfs.projector.model.projection.UserDefTermGroup;
import de.mivivan.sfs.projector.model.projection.impl.ProjectionFactoryImpl;

import java.io.BufferedReader;
import java.io.PushbackReader;
import java.io.StringReader;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class Terms {

	/**
	 * Operator spellings as they appear in term definitions; evaluation matches symbol operators
	 * exactly and the named ones (length, substring, ...) ignoring case.
	 */
	public static String OP_GT = ">";
	public static String OP_LT = "<";
	public static String OP_LE = "<=";
	public static String OP_GE = ">=";
	public static String OP_IN = "in";

	public static String OP_EQ= "=";
	public static String OP_EQUAL= "==";
	public static String OP_NEQ= "!=";

	public static String OP_NOT= "!";
	public static String OP_OR= "|";
	public static String OP_OR_OR= "||";
	public static String OP_AND= "&";
	public static String OP_AND_AND= "&&";

	public static String OP_PLUS= "+";
	public static String OP_MINUS= "-";
	public static String OP_MULT= "*";
	public static String OP_DIV= "/";
	public static String OP_MOD= "%";

	public static String OP_LENGTH = "length";
	public static String OP_SUBSTRING = "substring";
	public static String OP_STARTSWITH = "startsWith";
	public static String OP_ENDSWITH = "endsWith";
	public static String OP_INDEXOF = "indexOf";
	public static String OP_LASTINDEXOF = "lastIndexOf";

	/**
	 * Builds a new list on each call; isImplemented and the parse error message both rely on it
	 * holding every operator that evaluation handles.
	 */
	private static List<String> getImplementedOperators() {
		List<String> sResult = new LinkedList<String>();
		sResult.add(OP_GT);
		sResult.add(OP_LT);
		sResult.add(OP_LE);
		sResult.add(OP_GE);
		sResult.add(OP_IN);
				
		sResult.add(OP_PLUS);
		sResult.add(OP_MINUS);
		sResult.add(OP_MOD);
		sResult.add(OP_MULT);
		sResult.add(OP_DIV);
		sResult.add(OP_EQ);
		sResult.add(OP_EQUAL);
		sResult.add(OP_NEQ);
		sResult.add(OP_NOT);
		sResult.add(OP_OR);
		sResult.add(OP_AND);
		sResult.add(OP_OR_OR);
		sResult.add(OP_AND_AND);

		sResult.add(OP_LENGTH);
		sResult.add(OP_STARTSWITH);
		sResult.add(OP_ENDSWITH);
		sResult.add(OP_SUBSTRING);
		sResult.add(OP_INDEXOF);
		sResult.add(OP_LASTINDEXOF);
		return sResult;
	}
	/**
	 * Matches ignoring case, so "LENGTH" passes this check and evaluation then finds it through
	 * its equalsIgnoreCase branch.
	 */
	private static boolean isImplemented(String sOp) {
		for(String s : getImplementedOperators()) {
			if(s.equalsIgnoreCase(sOp)) {
				return true;
			}
		}
		return false;
	}
	
	private static ProjectionFactory factory = new ProjectionFactoryImpl();
	/**
	 * Shared, mutable list of the terms currently defined; isAvailable looks names up in it and
	 * addUserTerms copies its entries into a group.
	 */
	public static List<UserDefTerm> currentUserDefTerms = new LinkedList<UserDefTerm>();

	/**
	 * Exact, case-sensitive name match; returns false when the list is empty.
	 */
	public static boolean isAvailable(String sName) {
		for(UserDefTerm udp : currentUserDefTerms) {
			if(udp.getName().equals(sName)) return true;
		}
		return false;
	}

	/**
	 * The term's class name is used as a regular expression against the simple instance class
	 * name, so "Order.*" matches "OrderItem"; otherwise Properties.isInstanceOf decides.
	 */
	public static boolean isApplicable(UserDefTerm udt,EClass ec) {
		String sClassName = udt.getClassName();
		String sType = ec.getInstanceClass().getSimpleName();
		if(sType.matches(sClassName)||Properties.isInstanceOf(ec, sClassName)) {
			return true;
		}
		return false;
	}

	/**
	 * True only when the term applies to the object's class and yields at least one value; any
	 * evaluation failure, such as a non-numeric value reaching a comparison, is reported as false
	 * rather than thrown.
	 */
	public static boolean isDefined(UserDefTerm udt,EObject eo, Map<String,List<String>> mExValues ) {
		EClass ec = eo.eClass();
		try {
			if(isApplicable(udt,ec) 
					&& getValuesFor(udt,mExValues).size() > 0) {
				return true;
			}
		} catch (Exception e) {
			return false;			
		}
		return false;
	}
	
	/**
	 * Splits at the first two semicolons, e.g. "total; Order; a + b" gives name "total", class
	 * "Order" and definition "a + b"; a line with fewer than two semicolons makes substring throw
	 * before anything is parsed.
	 */
	public static UserDefTerm parsePropertyFromString(String sLine) throws Exception {
		UserDefTerm udtResult = factory.createUserDefTerm();
		udtResult.setContents(new HashSet<>());
		// split line into name , class, definition
		String sName = sLine.substring(0,sLine.indexOf(";")).trim();
		sLine = sLine.substring(sLine.indexOf(";")+";".length()).trim();
		String sClass = sLine.substring(0,sLine.indexOf(";")).trim();
		sLine = sLine.substring(sLine.indexOf(";")+";".length()).trim();
		udtResult.setName(sName);
		udtResult.setClassName(sClass);
		udtResult.setDefinition(sLine);
		try {
			// split into property terms
			List<PropertyTerm> lPT = parse(sLine);
			for(PropertyTerm pt : lPT) {
				// check that every operator used within the term is implemented
				for(String sOp : getOperators(pt)) {
					// Rejects the whole definition on the first operator that is not listed, so no
					// partly filled term is returned.
					if(!isImplemented(sOp)) {
						throw new Exception("unimplemented operator "+sOp+" found in "+sLine+" implemented are only:"+getImplementedOperators());
					}
				}
				udtResult.getPropertyTerms().add(pt);
			}
		} catch (ParserException pe) {
			// Rethrows as a plain Exception whose text carries the offending token, so callers
			// only need to catch Exception.
			throw new Exception("Error during parsing term "+sLine+":"+pe.getToken().getText()+" "+pe.getMessage());
		}
		return udtResult;
	}
	
	/**
	 * Renders a term tree as text, e.g. "+( a, 1)" for an addition of property a and value 1; with
	 * types it adds operator arity and node types, as in "+/2( a:PTProperty, 1:PTValue)", after
	 * dropping an "Impl" suffix from the class name.
	 */
	private static String toString(PropertyTerm pt,boolean withTypes) {
		String sType = "";
		if(withTypes) {
			sType = ":"+pt.getClass().getSimpleName();
			if(sType.endsWith("Impl")) sType = sType.substring(0,sType.length() - "Impl".length());
		}
		if (pt instanceof PTProperty) {
			return ((PTProperty) pt).getPropertyName()+sType;
		} else if (pt instanceof PTValue) {
			return ((PTValue) pt).getValue()+sType;
		} else if (pt instanceof PTApplication) {
			String sResult = ((PTApplication) pt).getOperator();
			if(withTypes) sResult = sResult+"/"+((PTApplication) pt).getPropertyTerms().size();
			sResult = sResult + "(";
			for(PropertyTerm ptArg : ((PTApplication) pt).getPropertyTerms()) {
				// The separator is chosen by the argument's own number: numbers above 1 get ", ",
				// anything else a single space.
				if(ptArg.getNumber()> 1) sResult = sResult + ", ";
				else sResult = sResult + " ";
				sResult = sResult + toString(ptArg,withTypes);
			}
			sResult = sResult + ")";
			return sResult;
		}
		return "unknown "+pt.getClass().getSimpleName();
	}
	
	/**
	 * The PushbackReader allows up to 1024 characters to be pushed back for the lexer's lookahead.
	 */
	private static List<PropertyTerm> parse(String sLine) throws Exception {
	
		PushbackReader r = new PushbackReader(new BufferedReader(new StringReader(sLine)), 1024);
		Lexer lexer = new Lexer(r);
		Parser parser = new Parser(lexer);
		Node ast = parser.parse();
		PropertyParser pp = new PropertyParser();
		// PropertyParser walks the syntax tree and collects the top-level property terms, which
		// become the term's comma-separated parts.
		ast.apply(pp);
		return pp.getParsedPropertyTerms();
	}
	
	/**
	 * Values and property names contribute nothing; an application adds its operator and then,
	 * recursively, those of all its arguments.
	 */
	private static Set<String> getOperators(PropertyTerm pt){
		Set<String> sResult = new HashSet<String>();
		if(pt instanceof PTValue) {
		} else if(pt instanceof PTProperty) {
		} else if(pt instanceof PTApplication) {
			PTApplication pta = (PTApplication)pt;
			sResult.add(pta.getOperator());
			for(PropertyTerm p : pta.getPropertyTerms()) {
				sResult.addAll(getOperators(p));
			}
		}
		return sResult;
	}
	

	/**
	 * Does nothing when no terms are current.
	 */
	public static void addUserTerms(UserDefTermGroup udtg) {
		if(currentUserDefTerms.size() > 0) {
			for(UserDefTerm udp : currentUserDefTerms) {
				// Clears the model properties and values of every current term before any are
				// added, so the group never receives a term still holding them.
				udp.getModelProperties().clear();
				udp.getModelValues().clear();
			}
			for(UserDefTerm udt : currentUserDefTerms) {
				// The contains check keeps a term from being added twice when the same group is
				// filled again.
				if(!udtg.getUserDefTerms().contains(udt)) udtg.getUserDefTerms().add(udt);
			}
		}
	}
	
	/**
	 * Builds every combination of the values of the term's parts, e.g. parts yielding {"a","b"}
	 * and {"x"} give "[a,x]" and "[b,x]"; a single part returns its values without brackets.
	 */
	public static Set<String> getValuesFor(UserDefTerm udt,Map<String,List<String>> mExValues) throws Exception {
		Set<String> sResult = new HashSet<String>();
		int pNr = 0;
		for(PropertyTerm pt: udt.getPropertyTerms()) {
			Set<String> sNew = new HashSet<String>();
			Set<String> sCur = new HashSet<String>();
			pNr++;
			try {
				boolean bFoundNew = false;
				// Each part is evaluated on its own against the same map of values.
				for(String s : getValuesFor(pt,mExValues)) {
					if(!sNew.contains(s)) {
						bFoundNew = true;
						sNew.add(s);
						// The first term starts the combinations. Later terms are
						// appended to every existing combination.
						if(pNr==1) {
							sCur.add(s);
						} else {
							for(String sOld : sResult) {
								sCur.add(sOld+","+s);
							} 
						}
					}
				}
				// A part that yields no values still extends every combination with an empty slot,
				// e.g. "a" becomes "a,"; if the first part yields nothing the result stays empty
				// for every later part.
				if(!bFoundNew) {
					for(String sOld : sResult) {
						sCur.add(sOld+",");
					}
				}
				// Replacing the result with the new set drops the shorter combinations, so each
				// entry holds exactly one value per part evaluated so far.
				sResult = sCur;
			} catch (Exception ex) {
				ex.printStackTrace();
				// Wraps the message with the part number and definition while keeping the
				// exception type, so callers can still ask for the failing operator or property.
				if(ex instanceof OperatorException) {
					throw new OperatorException(((OperatorException) ex).getOperator(), "Cannot evaluate term "+pNr+" of "+udt.getDefinition()+":"+ex.getMessage());
				} else if(ex instanceof PropertyException) {
					throw new PropertyException(((PropertyException) ex).getProperty(), "Cannot evaluate term "+pNr+" of "+udt.getDefinition()+":"+ex.getMessage());
				} else {
					throw new Exception("Cannot evaluate term "+pNr+" of "+udt.getDefinition()+":"+ex.getMessage());
				}
			}
		}
		// Brackets mark multi-part results; with zero parts the empty result stays empty.
		if(udt.getPropertyTerms().size() != 1) {
			Set<String> sRes2 = new HashSet<String>();
			for(String r : sResult) {
				sRes2.add("["+r+"]");
			}
			sResult = sRes2;
		}
		return sResult;
	}
	
	/**
	 * Thrown with the property node that could not be evaluated, which callers read back through
	 * getProperty.
	 */
	public static class PropertyException extends Exception {
		private PTProperty myProp = null;
		public PTProperty getProperty() {
			return myProp;
		}

		PropertyException(PTProperty pt,String msg) {
			super(msg);
			myProp = pt;
		}
	}

	/**
	 * Thrown with the operator text that evaluation has no branch for, readable through
	 * getOperator.
	 */
	public static class OperatorException extends Exception {
		private String myOp = null;
		public String getOperator() {
			return myOp;
		}

		OperatorException(String sOp,String msg) {
			super(msg);
			myOp = sOp;
		}
	}
	
	
	/**
	 * A literal yields itself; a property yields all its values from the map, or its own name when
	 * the map has no entry.
	 */
	private static Set<String> getValuesFor(PropertyTerm pt,Map<String,List<String>> mExValues) throws Exception {
		Set<String> sResult = new HashSet<String>();
		if(pt instanceof PTValue) {
			sResult.add(((PTValue) pt).getValue());
		} else if(pt instanceof PTProperty) {
			String sPropName = ((PTProperty) pt).getPropertyName();
			if(mExValues.containsKey(sPropName)) {
				sResult.addAll(mExValues.get(sPropName));
			} else {
				sResult.add(sPropName);
			}
		} else if(pt instanceof PTApplication) {
			PTApplication pta = (PTApplication)pt;
			String sOp = pta.getOperator();
			// Binary operators take the cross product of both argument sets, e.g. a={"1","2"} and
			// b={"2"} under "<" give {"true","false"}; if the first set is empty the second is
			// never evaluated and the result is empty.
			if(sOp.equals(OP_LT)) {
				Set<String> sA1 = getValuesFor(pta.getPropertyTerms().get(0),mExValues);
				if(sA1.size() > 0) {
					Set<String> sA2 = getValuesFor(pta.getPropertyTerms().get(1),mExValues);
					for(String s1 : sA1) {
						// Values that are not numbers make the Double constructor throw
						// NumberFormatException, which ends the whole evaluation.
						double d1 = new Double(s1);
						for(String s2 : sA2) {
							double d2 = new Double(s2);
							String sRes = ""+(d1<d2);
							sResult.add(sRes);
						}
					}
				}
			} else if(sOp.equals(OP_GT)) {
				Set<String> sA1 = getValuesFor(pta.getPropertyTerms().get(0),mExValues);
				if(sA1.size() > 0) {
					Set<String> sA2 = getValuesFor(pta.getPropertyTerms().get(1),mExValues);
					for(String s1 : sA1) {
						double d1 = new Double(s1);
						for(String s2 : sA2) {
							double d2 = new Double(s2);
							String sRes = ""+(d1>d2);
							sResult.add(sRes);
						}
					}
				}
			} else if(sOp.equals(OP_LE)) {
				Set<String> sA1 = getValuesFor(pta.getPropertyTerms().get(0),mExValues);
				if(sA1.size() > 0) {
					Set<String> sA2 = getValuesFor(pta.getPropertyTerms().get(1),mExValues);
					for(String s1 : sA1) {
						double d1 = new Double(s1);
						for(String s2 : sA2) {
							double d2 = new Double(s2);
							String sRes = ""+(d1<=d2);
							sResult.add(sRes);
						}
					}
				}
			} else if(sOp.equals(OP_GE)) {
				Set<String> sA1 = getValuesFor(pta.getPropertyTerms().get(0),mExValues);
				if(sA1.size() > 0) {
					Set<String> sA2 = getValuesFor(pta.getPropertyTerms().get(1),mExValues);
					for(String s1 : sA1) {
						double d1 = new Double(s1);
						for(String s2 : sA2) {
							double d2 = new Double(s2);
							String sRes = ""+(d1 >= d2);
							sResult.add(sRes);
						}
					}
				}
			} else if(sOp.equals(OP_IN)) {
				// Membership is by exact string, so "1" is not found in {"1.0"}.
				Set<String> sA1 = getValuesFor(pta.getPropertyTerms().get(0),mExValues);
				if(sA1.size() > 0) {
					Set<String> sA2 = getValuesFor(pta.getPropertyTerms().get(1),mExValues);
					for(String s1 : sA1) {
						String sRes = ""+(sA2.contains(s1));
						sResult.add(sRes);
					}
				}
			} else if(sOp.equals(OP_PLUS)) {
				Set<String> sA1 = getValuesFor(pta.getPropertyTerms().get(0),mExValues);
				if(sA1.size() > 0) {
					Set<String> sA2 = getValuesFor(pta.getPropertyTerms().get(1),mExValues);
					for(String s1 : sA1) {
						double d1 = new Double(s1);
						for(String s2 : sA2) {
							double d2 = new Double(s2);
							// Arithmetic results are double texts, so "1" + "2" gives "3.0"; the
							// numeric equals below still matches that against "3".
							String sRes = ""+(d1+d2);
							sResult.add(sRes);
						}
					}
				}
			} else if(sOp.equals(OP_MINUS)) {
				Set<String> sA1 = getValuesFor(pta.getPropertyTerms().get(0),mExValues);
				if(sA1.size() > 0) {
					Set<String> sA2 = getValuesFor(pta.getPropertyTerms().get(1),mExValues);
					for(String s1 : sA1) {
						double d1 = new Double(s1);
						for(String s2 : sA2) {
							double d2 = new Double(s2);
							String sRes = ""+(d1-d2);
							sResult.add(sRes);
						}
					}
				}
			} else if(sOp.equals(OP_MULT)) {
				Set<String> sA1 = getValuesFor(pta.getPropertyTerms().get(0),mExValues);
				if(sA1.size() > 0) {
					Set<String> sA2 = getValuesFor(pta.getPropertyTerms().get(1),mExValues);
					for(String s1 : sA1) {
						double d1 = new Double(s1);
						for(String s2 : sA2) {
							double d2 = new Double(s2);
							String sRes = ""+(d1*d2);
							sResult.add(sRes);
						}
					}
				}
			} else if(sOp.equals(OP_MOD)) {
				Set<String> sA1 = getValuesFor(pta.getPropertyTerms().get(0),mExValues);
				if(sA1.size() > 0) {
					Set<String> sA2 = getValuesFor(pta.getPropertyTerms().get(1),mExValues);
					for(String s1 : sA1) {
						double d1 = new Double(s1);
						for(String s2 : sA2) {
							double d2 = new Double(s2);
							String sRes = ""+(d1%d2);
							sResult.add(sRes);
						}
					}
				}
			} else if(sOp.equals(OP_DIV)) {
				Set<String> sA1 = getValuesFor(pta.getPropertyTerms().get(0),mExValues);
				if(sA1.size() > 0) {
					Set<String> sA2 = getValuesFor(pta.getPropertyTerms().get(1),mExValues);
					for(String s1 : sA1) {
						double d1 = new Double(s1);
						for(String s2 : sA2) {
							double d2 = new Double(s2);
							String sRes = ""+(d1/d2);
							sResult.add(sRes);
						}
					}
				}				
			} else if(sOp.equals(OP_OR)) {
				Set<String> sA1 = getValuesFor(pta.getPropertyTerms().get(0),mExValues);
				if(sA1.size() > 0) {
					Set<String> sA2 = getValuesFor(pta.getPropertyTerms().get(1),mExValues);
					for(String s1 : sA1) {
						// Bitwise operators truncate to long first, e.g. "5.7" | "2" becomes 5 | 2
						// and gives "7".
						long d1 = new Double(s1).longValue();
						for(String s2 : sA2) {
							long d2 = new Double(s2).longValue();
							String sRes = ""+(d1|d2);
							sResult.add(sRes);
						}
					}
				}				
			} else if(sOp.equals(OP_AND)) {
				Set<String> sA1 = getValuesFor(pta.getPropertyTerms().get(0),mExValues);
				if(sA1.size() > 0) {
					Set<String> sA2 = getValuesFor(pta.getPropertyTerms().get(1),mExValues);
					for(String s1 : sA1) {
						long d1 = new Double(s1).longValue();
						for(String s2 : sA2) {
							long d2 = new Double(s2).longValue();
							String sRes = ""+(d1&d2);
							sResult.add(sRes);
						}
					}
				}				
			} else if(sOp.equals(OP_AND_AND)) {
				// A first value of "false" (any case) passes through unchanged; every other first
				// value is replaced by all values of the second argument, e.g. {"false","true"} &&
				// {"x"} gives {"false","x"}.
				Set<String> sA1 = getValuesFor(pta.getPropertyTerms().get(0),mExValues);
				if(sA1.size() > 0) {
					Set<String> sA2 = null;
					for(String s1 : sA1) {
						if(s1.equalsIgnoreCase("false")) {
							sResult.add(s1);
						} else {
							// The second argument is evaluated at most once, and not at all when
							// every first value is "false".
							if(sA2 == null) sA2 = getValuesFor(pta.getPropertyTerms().get(1),mExValues);
							for(String s2 : sA2) {
								sResult.add(s2);
							}
						}
					}
				}
			} else if(sOp.equals(OP_OR_OR)) {
				// Mirror of the && case: "true" (any case) passes through, any other first value
				// is replaced by all values of the second argument.
				Set<String> sA1 = getValuesFor(pta.getPropertyTerms().get(0),mExValues);
				if(sA1.size() > 0) {
					Set<String> sA2 = null;
					for(String s1 : sA1) {
						if(s1.equalsIgnoreCase("true")) {
							sResult.add(s1);
						} else {
							if(sA2 == null) sA2 = getValuesFor(pta.getPropertyTerms().get(1),mExValues);
							for(String s2 : sA2) {
								sResult.add(s2);
							}
						}
					}
				}
			} else if(sOp.equalsIgnoreCase(OP_LENGTH)) {
				// No empty check is needed here: an empty argument set simply yields an empty
				// result.
				Set<String> sA1 = getValuesFor(pta.getPropertyTerms().get(0),mExValues);
				for(String s1 : sA1) {
					String sRes = ""+s1.length();
					sResult.add(sRes);
				}
			} else if(sOp.equalsIgnoreCase(OP_NOT)) {
				Set<String> sA1 = getValuesFor(pta.getPropertyTerms().get(0),mExValues);
				for(String s1 : sA1) {
					// Boolean parsing treats every text except "true" (any case) as false, so
					// "yes" negates to "true".
					boolean b1 = new Boolean(s1);
					String sRes = ""+(!b1);
					sResult.add(sRes);
				}
			} else if(sOp.equalsIgnoreCase(OP_STARTSWITH)) {
				Set<String> sA1 = getValuesFor(pta.getPropertyTerms().get(0),mExValues);
				if(sA1.size() > 0) {
					Set<String> sA2 = getValuesFor(pta.getPropertyTerms().get(1),mExValues);
					for(String s1 : sA1) {
						for(String s2 : sA2) {
							String sRes = ""+s1.startsWith(s2);
							sResult.add(sRes);
						}
					}
				}
			} else if(sOp.equalsIgnoreCase(OP_STARTSWITH)) {				
				Set<String> sA1 = getValuesFor(pta.getPropertyTerms().get(0),mExValues);
				if(sA1.size() > 0) {
					Set<String> sA2 = getValuesFor(pta.getPropertyTerms().get(1),mExValues);
					for(String s1 : sA1) {
						for(String s2 : sA2) {
							String sRes = ""+s1.startsWith(s2);
							sResult.add(sRes);
						}
					}
				}
			} else if(sOp.equalsIgnoreCase(OP_ENDSWITH)) {
				Set<String> sA1 = getValuesFor(pta.getPropertyTerms().get(0),mExValues);
				if(sA1.size() > 0) {
					Set<String> sA2 = getValuesFor(pta.getPropertyTerms().get(1),mExValues);
					for(String s1 : sA1) {
						for(String s2 : sA2) {
							String sRes = ""+s1.endsWith(s2);
							sResult.add(sRes);
						}
					}
				}
			} else if(sOp.equalsIgnoreCase(OP_INDEXOF)) {
				Set<String> sA1 = getValuesFor(pta.getPropertyTerms().get(0),mExValues);
				if(sA1.size() > 0) {
					Set<String> sA2 = getValuesFor(pta.getPropertyTerms().get(1),mExValues);
					for(String s1 : sA1) {
						for(String s2 : sA2) {
							String sRes = ""+s1.indexOf(s2);
							sResult.add(sRes);
						}
					}
				}				
			} else if(sOp.equalsIgnoreCase(OP_LASTINDEXOF)) {
				Set<String> sA1 = getValuesFor(pta.getPropertyTerms().get(0),mExValues);
				if(sA1.size() > 0) {
					Set<String> sA2 = getValuesFor(pta.getPropertyTerms().get(1),mExValues);
					for(String s1 : sA1) {
						for(String s2 : sA2) {
							String sRes = ""+s1.lastIndexOf(s2);
							sResult.add(sRes);
						}
					}
				}				
			} else if(sOp.equalsIgnoreCase(OP_SUBSTRING)&&(pta.getPropertyTerms().size() == 2)) {
				Set<String> sA1 = getValuesFor(pta.getPropertyTerms().get(0),mExValues);
				if(sA1.size() > 0) {
					Set<String> sA2 = getValuesFor(pta.getPropertyTerms().get(1),mExValues);
					for(String s1 : sA1) {
						for(String s2 : sA2) {
							// Start index is the truncated number, e.g. "hello" with "2" gives
							// "llo"; an index beyond the length makes substring throw.
							int startIndex = new Double(s2).intValue();
							String sRes = ""+s1.substring(startIndex);
							sResult.add(sRes);
						}
					}
				}								
			} else if(sOp.equalsIgnoreCase(OP_SUBSTRING)&&(pta.getPropertyTerms().size() == 3)) {
				Set<String> sA1 = getValuesFor(pta.getPropertyTerms().get(0),mExValues);
				if(sA1.size() > 0) {
					Set<String> sA2 = getValuesFor(pta.getPropertyTerms().get(1),mExValues);
					// With both index sets non-empty, "hello" with "1" and "3" gives "el"; an end
					// before the start throws.
					if(sA2.size() > 0) {
						Set<String> sA3 = getValuesFor(pta.getPropertyTerms().get(2),mExValues);
						for(String s1 : sA1) {
							for(String s2 : sA2) {
								int startIndex = new Double(s2).intValue();
								for(String s3 : sA3) {
									int endIndex = new Double(s3).intValue();
									String sRes = ""+s1.substring(startIndex,endIndex);
									sResult.add(sRes);
								}
							}
						}
					}
				}								
			} else if(sOp.equals(OP_EQ)||sOp.equals(OP_EQUAL)) {
				// Uses the numeric-aware equals below, so "1" = "1.0" gives "true".
				Set<String> sA1 = getValuesFor(pta.getPropertyTerms().get(0),mExValues);
				if(sA1.size() > 0) {
					Set<String> sA2 = getValuesFor(pta.getPropertyTerms().get(1),mExValues);
					for(String s1 : sA1) {
						for(String s2 : sA2) {
							String sRes = ""+equals(s1, s2);
							sResult.add(sRes);
						}						                                             
					}
				}
			} else if(sOp.equals(OP_NEQ)) {
				Set<String> sA1 = getValuesFor(pta.getPropertyTerms().get(0),mExValues);
				if(sA1.size() > 0) {
					Set<String> sA2 = getValuesFor(pta.getPropertyTerms().get(1),mExValues);
					for(String s1 : sA1) {
						for(String s2 : sA2) {
							// The negation of =, so "1" != "1.0" gives "false".
							String sRes = ""+!equals(s1, s2);
							sResult.add(sRes);
						}						                                             
					}
				}
			} else {
				// Reached for operators with no branch here, including substring with an argument
				// count other than two or three.
				throw new OperatorException(sOp,"unsupported operation "+sOp);
			}
		} else {
			throw new Exception("unsupported property term "+pt.getClass().getSimpleName());
		}
		return sResult;
	}

	// numeric comparison if both values parse as numbers, plain string comparison otherwise
	private static boolean equals(String s1,String s2) {
		// If either value fails to parse as a number the exception is ignored and the plain string
		// comparison decides, so "1" and "a" compare as strings.
		try {
			double d1 = new Double(s1);
			double d2 = new Double(s2);
			// Numbers count as equal when their difference is below the smallest normal double, so
			// "1" and "1.0" match.
			if(Math.abs(d1 - d2) < Double.MIN_NORMAL) return true;
			return false;
		} catch (Exception ex) {}
		return s1.equals(s2);
	}
	
}
