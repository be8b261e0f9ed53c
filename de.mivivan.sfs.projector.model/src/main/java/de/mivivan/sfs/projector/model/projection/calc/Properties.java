/*
 * Parses user-defined property definitions from text into chains of path segments and evaluates
 * them against an EMF model. parsePropertyFromString turns a line such as "name; Node/Edge->label"
 * into a UserDefProperty whose first segment is always a class pattern, followed by content,
 * parent, attribute and relation segments. getValuesFor walks those segments recursively from one
 * start object, with insertValuesForRest merging results, so that each step maps the objects
 * reached so far to the next objects or values. Every matched object or value is also added to the
 * contents set of the segment that found it, so evaluation changes the segment objects. The static
 * list currentUserDefProperties serves as a lookup table for isAvailable during evaluation, and
 * addUserProperties copies it into a property group.
 */
package de.mivivan.sfs.projector.model.projection.calc;

import de.mivivan.sfs.projector.model.projection.ModelProperty;
import de.mivivan.sfs.projector.model.projection.PSAllContents;
import de.mivivan.sfs.projector.model.projection.PSAllParents;
import de.mivivan.sfs.projector.model.projection.PSAttribute;
import de.mivivan.sfs.projector.model.projection.PSClass;
import de.mivivan.sfs.projector.model.projection.PSContent;
import de.mivivan.sfs.projector.model.projection.PSParent;
import de.mivivan.sfs.projector.model.projection.PSRelation;
import de.mivivan.sfs.projector.model.projection.ProjectionFactory;
import de.mivivan.sfs.projector.model.projection.PropertySegment;
import de.mivivan.sfs.projector.model.projection.UserDefProperty;
import de.mivivan.sfs.projector.model.projection.UserDefPropertyGroup;
import de.mivivan.sfs.projector.model.projection.impl.ProjectionFactoryImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * custom properties
 * evaluate certain parts of the model according to user-defined properties
 */
public class Properties {

    /**
     * Path tokens of the definition syntax. The parser only splits on single characters, so "//"
     * and ".." are recognised as the same one-character token seen twice in a row, and "->" and
     * "=>" are recognised by their first character followed by ">".
     */
    public static String ALL_CONTENS = "//";
    public static String CONTENTS = "/";
    public static String PARENT = ".";
    public static String ALL_PARENTS = "..";
    public static String ATTRRIBUTE = "->";
    public static String RELATION = "=>";
    /**
     * Delimiter set for the StringTokenizer in parsePropertyFromString; each of these characters
     * comes back as a token of its own.
     */
    private static String ALL_DESCRIPTIONS = "./-=>";
    
    /**
     * Creates the property and segment objects built by parsePropertyFromString.
     */
    private static ProjectionFactory factory = new ProjectionFactoryImpl();
	
    /**
     * Shared, mutable list of currently defined properties: isAvailable searches it by name, and
     * addUserProperties copies its entries into a group.
     */
    public static List<UserDefProperty> currentUserDefProperties = new LinkedList<UserDefProperty>();

    /**
     * checks whether the property <code>udp</code> is relevant for the <code>EClass</code> ec
     */
    public static boolean isApplicable (UserDefProperty udp, EClass ec) {
        // A property with no segments cannot name a class, so it applies to nothing.
        if (udp.getPropertySegments().size() == 0)
            return false;
        PropertySegment ps = udp.getPropertySegments().get(0);
        // Only a leading class segment decides applicability; the parser always puts a PSClass
        // first.
        if (!(ps instanceof PSClass))
            return false;
        String sClassName = ((PSClass)ps).getClassName();
        String sType = ec.getInstanceClass().getSimpleName();
        // The class name is used as a regular expression on the simple instance class name, and on
        // the names of all supertypes through isInstanceOf. For example, ".*" matches every class,
        // and "Node.*" matches both NodeA and any class inheriting from NodeA.
        if (sType.matches(sClassName) || isInstanceOf (ec, sClassName))
            return true;
        return false;
    }
    
    /**
     * check whether within the current/transient/temporary 'symbol table' of currently available properties
     * a udp named <code>sName</code> could be found
     */
    public static boolean isAvailable (String sName) {
        // Linear scan with exact, case-sensitive name comparison; with an empty list the result is
        // false.
        for (UserDefProperty udp : currentUserDefProperties) {
            if (udp.getName().equals(sName))
                return true;
        }
        return false;
    }
    
    public static boolean isDefined (UserDefProperty udp, EObject eo) {
        // The applicability check also guarantees at least one segment, which getValuesFor needs
        // before it removes the first one.
        if (!isApplicable(udp, eo.eClass()))
            return false;

        // Defined means the evaluation reached at least one final value. The evaluation also adds
        // objects to the segments' contents sets, so this check has side effects.
        if (getValuesFor(udp, eo).size() > 0)
        	return true;

        return false;
    }

    
    /**
     * check whether <code>mp</code> can be applied to arbitrary objects,
     * i.e. whether it is located within the scope of the global class
     */
    public static boolean isInGlobalClass (ModelProperty mp) {
        // Each link of the chain from the property up to the model projection must exist,
        // otherwise the result is false.
        if (mp.getContainingPropertyGroup() == null)
            return false;
        if (mp.getContainingPropertyGroup().getModelClass() == null)
            return false;
        if (mp.getContainingPropertyGroup().getModelClass().getContainingClassGroup() == null)
            return false;
        if (mp.getContainingPropertyGroup().getModelClass().getContainingClassGroup().getModelProjection() == null)
            return false;
        // The result is true only when the whole chain exists and the projection itself has no
        // model property attached.
        if (mp.getContainingPropertyGroup().getModelClass().getContainingClassGroup().getModelProjection().getModelProperty() == null)
        	return true;
        return false;
    }
    
    /**
     * The result maps each final value to the set of objects that produced it in the last step.
     * For example, "Node/Edge->label" on node n, with edge children e1 (label "a") and e2 (label
     * "b"), yields {"a"->{e1}, "b"->{e2}}.
     */
    public static Map<Object, Set<Object>> getValuesFor (UserDefProperty udp, EObject eo) {
        Map<Object, Set<Object>> sStart = new HashMap<Object, Set<Object>> ();
        Set<Object> s = new HashSet<Object>();
        s.add(eo);
        sStart.put(eo, s);
        
        // The segments are copied so that removing the leading class segment does not change the
        // property's own list.
        List<PropertySegment> lPSs = new LinkedList<PropertySegment>();
        lPSs.addAll(udp.getPropertySegments());
        // The class segment only selects the start type and is not walked. Only eo is recorded in
        // its contents.
        PropertySegment psFirst = lPSs.remove(0);
        Set<EObject> sCont = (Set<EObject>)psFirst.getContents(); 
        sCont.add(eo);
        
        Map<Object, Set<Object>> result = getValuesFor(lPSs, sStart);
        return result;
    }
    
    private static Map<Object, Set<Object>> getValuesFor (List<PropertySegment> lPSs, Map<Object, Set<Object>> sCurrent) {
        // With no segments left, the current map is the final result.
        if (lPSs.size() == 0)
            return sCurrent;
        
        PropertySegment psFirst = lPSs.get(0);
        // The remaining segments are copied once and passed on to the recursion for every current
        // object.
        List<PropertySegment>lRest = new LinkedList<PropertySegment>();
        lRest.addAll(lPSs);
        lRest.remove(0);

        // Results from all current objects are merged here, so objects that reach the same value
        // share one key.
        Map<Object, Set<Object>> sResult = new HashMap<Object, Set<Object>> ();
        
        for (Object o : sCurrent.keySet()) {
        	// Keys produced by an attribute step or a relation count are values, not model
        	// objects. Any segment that follows them therefore produces nothing for them.
        	if (!(o instanceof EObject))
        		continue;
        	EObject eo = (EObject)o;
            Map<Object, Set<Object>> sNext = new HashMap<Object, Set<Object>> ();
            if (psFirst instanceof PSAllContents) {
                PSAllContents ps = (PSAllContents)psFirst;
                String psClass = ps.getOptTypeName();
                // eAllContents visits every descendant in the containment tree, but not eo itself.
                TreeIterator<EObject> it = eo.eAllContents();
                while (it.hasNext()) {
                    EObject e = it.next();
                    String sType = e.eClass().getInstanceClass().getSimpleName();
                    // A null or empty type name means no filter. Otherwise the name is a regular
                    // expression that must match the simple class name or the name of a supertype.
                    if (psClass != null && !psClass.equals("") && !sType.matches(psClass) && !isInstanceOf (e, psClass))
                        continue;
                    addToMap (sNext, e, e);
                    // Contents accumulate across all calls and are never cleared in this class.
                    Set<Object> sCont = (Set<Object>)ps.getContents(); 
                    sCont.add(e);
                }
                // The recursion runs only when something matched, so an object without hits adds
                // nothing to the result.
                if (sNext.size() > 0)
                    insertValuesForRest(lRest, sResult, sNext);
            }
            else if (psFirst instanceof PSContent) {
                PSContent ps = (PSContent)psFirst;
                String psClass = ps.getOptTypeName();
                // Unlike the all-contents case, only direct children are considered here.
                for (EObject e : eo.eContents()) {
                    String sType = e.eClass().getInstanceClass().getSimpleName();
                    if (psClass != null && !psClass.equals("") && !sType.matches(psClass) && !isInstanceOf (e, psClass))
                        continue;
                    addToMap (sNext, e, e);
                    Set<Object> sCont = (Set<Object>)ps.getContents(); 
                    sCont.add(e);
                }
                if (sNext.size() > 0)
                    insertValuesForRest(lRest, sResult, sNext);
            }       
            else if (psFirst instanceof PSAllParents) {
                PSAllParents ps = (PSAllParents)psFirst;
                String psClass = ps.getOptTypeName();
                // Covers every ancestor up to the root, in no particular order, because
                // eAllContainers returns a HashSet.
                for (EObject e : eAllContainers(eo)) {
                    String sType = e.eClass().getInstanceClass().getSimpleName();
                    if (psClass != null && !psClass.equals("") && !sType.matches(psClass) && !isInstanceOf (e, psClass))
                        continue;
                    addToMap (sNext, e, e);
                    Set<Object> sCont = (Set<Object>)ps.getContents(); 
                    sCont.add(e);
                }
                if (sNext.size() > 0)
                    insertValuesForRest(lRest, sResult, sNext);
            }
            else if (psFirst instanceof PSParent) {
                // Root objects have no parent and are skipped.
                if (eo.eContainer() == null)
                    continue;
                PSParent ps = (PSParent)psFirst;
                String psClass = ps.getOptTypeName();
                EObject e = eo.eContainer();
                String sType = e.eClass().getInstanceClass().getSimpleName();
                // The same filter as in the other navigation segments, written as a positive
                // condition.
                if (psClass == null || psClass.equals("") || sType.matches(psClass) || isInstanceOf (e, psClass)) {
                    addToMap (sNext, e, e);
                    Set<Object> sCont = (Set<Object>)ps.getContents(); 
                    sCont.add(e);
                }
                if (sNext.size() > 0)
                    insertValuesForRest(lRest, sResult, sNext);
            }
            else if (psFirst instanceof PSRelation) {
                PSRelation ps = (PSRelation)psFirst;
                EClass ec = eo.eClass();
                // The name is looked up among all references of the class, inherited ones
                // included.
                EReference er = findReference (ec, ps.getRelationName());
                if (er != null) {
                    // If segments follow, the walk continues into the referenced objects.
                    if (lRest.size() != 0) {
                        for (EObject e : Calculator.evalReference(eo, er)) {
                            addToMap (sNext, e, e);
                            Set<Object> sCont = (Set<Object>)ps.getContents(); 
                            sCont.add(e);
                        }
                    }
                    else {
                        // last segment: the number of referenced objects is the value
                        int anz = Calculator.evalReference(eo, er).size();
                        // The count becomes a string key mapped to eo, so objects with equal
                        // counts share a key. For example, three targets give "3"->{eo}.
                        addToMap (sNext, anz+"", eo);
                    }
                    if (sNext.size() > 0) {
                        insertValuesForRest(lRest, sResult, sNext);
                    }
                }
                else if (ps.getRelationName().equals("eContainer")) {
                    if (eo.eContainer() == null)
                        continue;
                    EObject eCont = eo.eContainer();
                    if (lRest.size() == 0) {
                        addToMap(sNext, "1", eo);
                    }
                    else {
                        addToMap (sNext, eCont, eCont);
                        Set<Object> sCont = (Set<Object>)ps.getContents(); 
                        sCont.add(eCont);
                    }
                    if (sNext.size() > 0)
                        insertValuesForRest(lRest, sResult, sNext);
                }
            }
            else if (psFirst instanceof PSAttribute && ((PSAttribute)psFirst).getAttributeName() != null) { //leaf
                PSAttribute ps = (PSAttribute)psFirst;
                EClass ec = eo.eClass();
                // A real model attribute is tried first, so an attribute whose name matches one of
                // the pseudo-names below takes precedence over it.
                EAttribute ea  = findAttribute (ec, ps.getAttributeName());
                if (ea != null) {
                    Object e = eo.eGet(ea);
                    // Null attribute values are dropped. The value becomes the key, and the owning
                    // object becomes its entry.
                    if (e != null) {
                        addToMap (sNext, e, eo);
                        Set<Object> sCont = (Set<Object>)ps.getContents(); 
                        // For attributes, the value itself goes into the segment's contents, not
                        // the owning object.
                        sCont.add(e);
                    }
                    if (sNext.size() > 0)
                        insertValuesForRest(lRest, sResult, sNext);
                }
                else if (ps.getAttributeName().equalsIgnoreCase("eInstanceClassSimpleName")) {
                    String simpleName = eo.eClass().getInstanceClass().getSimpleName();
                    addToMap (sNext, simpleName, eo);
                    Set<Object> sCont = (Set<Object>)ps.getContents(); 
                    sCont.add(simpleName);
                    insertValuesForRest(lRest, sResult, sNext);
                }
                else if (ps.getAttributeName().equalsIgnoreCase("eInstanceClassName")) {
                    String name = eo.eClass().getInstanceClass().getName();
                    addToMap (sNext, name, eo);
                    Set<Object> sCont = (Set<Object>)ps.getContents(); 
                    sCont.add(name);
                    insertValuesForRest(lRest, sResult, sNext);
                }
                //eInstancePackageName
                else if (ps.getAttributeName().equalsIgnoreCase("eInstancePackageName")) {
                    String name = eo.eClass().getInstanceClass().getPackage().getName();
                    addToMap (sNext, name, eo);
                    Set<Object> sCont = (Set<Object>)ps.getContents(); 
                    sCont.add(name);
                    insertValuesForRest(lRest, sResult, sNext);
                }
                else if (ps.getAttributeName().equalsIgnoreCase("eContainmentName")) {
                    // The name stays null for a root object, or when no containment reference of
                    // the container lists eo, and then nothing is added.
                    String sName = null;
                    if (eo.eContainer() != null) {
                        EObject eCont = eo.eContainer();
                        // The first containment reference of the container whose evaluated targets
                        // include eo supplies the name.
                        for (EObject eoSub : eCont.eClass().getEAllStructuralFeatures()) {
                            if (eoSub instanceof EReference == false)
                                continue;
                            EReference er = (EReference)eoSub;
                            if (er.isContainment() == false)
                                continue;
                            List<EObject> eoRefs = Calculator.evalReference(eCont, er);
                            if (eoRefs.contains(eo)) {
                                sName = er.getName();
                                break;
                            }
                        }
                    }
                    if (sName != null) {
                        addToMap (sNext, sName, eo);
                        Set<Object> sCont = (Set<Object>)ps.getContents(); 
                        sCont.add(sName);
                        insertValuesForRest(lRest, sResult, sNext);
                    }
                }
                else if (ps.getAttributeName().equalsIgnoreCase("eReferencesName")) {
                    // Every reference of eo's class counts here, containment and plain alike. Each
                    // target maps its fully qualified class name to the target object, not to eo.
                    for (EReference er : findReferences(ec)) {
                        Set<Object> sCont = (Set<Object>)ps.getContents();
                        for (EObject e : Calculator.evalReference(eo, er)) {
                            String name = e.eClass().getInstanceClass().getName();
                            addToMap (sNext, name, e);
                            sCont.add(name);
                        }
                    }
                    // Also called when nothing was found; an empty map simply merges nothing.
                    insertValuesForRest(lRest, sResult, sNext);
                }
                else if (ps.getAttributeName().equalsIgnoreCase("eReferencesSimpleName")) {
                    for (EReference er : findReferences(ec)) {
                        Set<Object> sCont = (Set<Object>)ps.getContents();
                        for (EObject e : Calculator.evalReference(eo, er)) {
                            String simpleName = e.eClass().getInstanceClass().getSimpleName();
                            addToMap (sNext, simpleName, e);
                            sCont.add(simpleName);
                        }
                    }
                    insertValuesForRest(lRest, sResult, sNext);
                }
                // udproperty:
                // but first: 'local' properties
                else {
                    // Other names are resolved through lookup tables, in this order: the object's
                    // local table, then user-defined properties, then terms. Each later step
                    // extends the table before looking the name up again.
                    Map<String,List<String>> oST = Calculator.initSympbolTable(eo);
                    if (oST.containsKey(ps.getAttributeName())) {
                        // Every string stored under the name becomes a key mapped to eo, and eo
                        // itself goes into the segment's contents.
                        for (String s : oST.get(ps.getAttributeName())) {
                            addToMap (sNext, s, eo);
                            Set<Object> sCont = (Set<Object>)ps.getContents(); 
                            sCont.add(eo);
                        }
                        insertValuesForRest(lRest, sResult, sNext);
                    }
                    else if (Properties.isAvailable(ps.getAttributeName())) {
                        oST = Calculator.updateSympbolTableUDP(eo, oST);
                        if (oST.containsKey(ps.getAttributeName())) {
                            for (String s : oST.get(ps.getAttributeName())) {
                                addToMap (sNext, s, eo);
                                Set<Object> sCont = (Set<Object>)ps.getContents(); 
                                sCont.add(eo);
                            }
                            insertValuesForRest(lRest, sResult, sNext);
                        }
                    }
                    else if (Terms.isAvailable(ps.getAttributeName())) {
                        oST = Calculator.updateSympbolTableUDP(eo, oST);
                        oST = Calculator.updateSympbolTableUDT(eo, oST);
                        if (oST.containsKey(ps.getAttributeName())) {
                            for (String s : oST.get(ps.getAttributeName())) {
                                addToMap (sNext, s, eo);
                                Set<Object> sCont = (Set<Object>)ps.getContents(); 
                                sCont.add(eo);
                            }
                            insertValuesForRest(lRest, sResult, sNext);
                        }
                    }
                    else
                        System.out.println("cannot find property "+ps.getAttributeName()+" for "+Calculator.getObjectNameText(eo));
                }
            }
        }
        
        return sResult;
    }

    public static boolean isInstanceOf (EObject e, String psClass) {
        return isInstanceOf (e.eClass(), psClass);
    }
    /**
     * A null pattern never matches. getEAllSuperTypes leaves out the class itself, so callers
     * check the class's own simple name separately.
     */
    public static boolean isInstanceOf (EClass e, String psClass) {
        if (psClass == null)
            return false;
        for (EClass eSuper : e.getEAllSuperTypes()) {
            String sType = eSuper.getInstanceClass().getSimpleName();
            if (sType.matches(psClass))
                return true;
        }
        return false;
    }
    
                
    /**
     * Evaluates the remaining segments on the objects just reached and merges the result into
     * sResult. If a key already exists, its set is extended rather than replaced.
     */
    private static void insertValuesForRest (List<PropertySegment> lRest, Map<Object, Set<Object>> sResult, Map<Object, Set<Object>> sNext) {
        Map<Object, Set<Object>> mRest = getValuesFor (lRest, sNext);
        for (Object oRest : mRest.keySet()) {
            Set<Object> sRest = mRest.get(oRest);
            if (sResult.containsKey(oRest)) {
                sResult.get(oRest).addAll(sRest);
            }
            else {
                sResult.put(oRest, sRest);
            }
        }
    }
    
    /**
     * Inserts into a multimap: it creates the set on first use of a key, and the HashSet collapses
     * duplicate entries.
     */
    private static void addToMap (Map<Object, Set<Object>> sNext, Object e, Object f) {
        Set<Object> s;
        if (sNext.containsKey(e))
            s = sNext.get(e);
        else {
            s = new HashSet<Object>();
            sNext.put(e, s);
        }
        s.add(f);
    }
    
    /**
     * Walks up the containment chain until it reaches an object without a container. The result
     * holds every ancestor but not eo.
     */
    public static Set<EObject> eAllContainers (EObject eo) {
        Set<EObject> sResult = new HashSet<EObject>();
        while (eo.eContainer() != null) {
            sResult.add(eo.eContainer());
            eo = eo.eContainer();
        }
        return sResult;
    }
    
    /**
     * Returns the first reference whose name matches exactly, inherited ones included, or null if
     * none exists.
     */
    public static EReference findReference (EClass ec, String sName) {
        for (EObject eoSub : ec.getEAllStructuralFeatures()) {
            if (eoSub instanceof EReference == false)
                continue;
            EReference er = (EReference)eoSub;
            if (er.getName().equals(sName)) {
                return er;
            }
        }
        return null;
    }

    /**
     * Collects every reference of the class, containment and non-containment, inherited ones
     * included.
     */
    public static Set<EReference> findReferences (EClass ec) {
        Set<EReference> sRes = new HashSet<EReference> ();
        for (EObject eoSub : ec.getEAllStructuralFeatures()) {
            if (eoSub instanceof EReference == false)
                continue;
            EReference er = (EReference)eoSub;
            sRes.add(er);
        }
        return sRes;
    }
    
    /**
     * Like findReference, but for attributes: it returns an exact name match or null.
     */
    public static EAttribute findAttribute (EClass ec, String sName) {
        for (EObject eoSub : ec.getEAllStructuralFeatures()) {
            if (eoSub instanceof EAttribute == false)
                continue;
            EAttribute er = (EAttribute)eoSub;
            if (er.getName().equals(sName)) {
                return er;
            }
        }
        return null;
    }
    
    /**
     * parse a line of the form <code>name; definition</code> into a <code>udProperty</code>
     */
    public static UserDefProperty parsePropertyFromString (String sLine) throws Exception {
        UserDefProperty udpResult = factory.createUserDefProperty();
        udpResult.setContents(new HashSet<Object>());
        // Only the first ";" separates name from definition, and both parts are trimmed at their
        // ends only.
        String sName = sLine.substring(0, sLine.indexOf(";")).trim();
        sLine = sLine.substring(sLine.indexOf(";")+";".length()).trim();
        udpResult.setName(sName);
        udpResult.setDefinition(sLine);
        // The final true makes the tokenizer return each delimiter as a token of its own, which
        // the state machine below relies on.
        StringTokenizer st = new StringTokenizer (sLine, ALL_DESCRIPTIONS, true);
        PropertySegment psCurrent = null;
        // Numbers the segments in order. Replacing a segment keeps its number.
        int iNr = 0;
        while (st.hasMoreTokens()) {
        	 String sNext = st.nextToken();
             if (ALL_DESCRIPTIONS.indexOf(sNext) >= 0) {
                 // A definition that starts with a delimiter gets an implicit class pattern ".*",
                 // so it applies to every class.
                 if (iNr == 0) {
                     iNr ++;
                     psCurrent = factory.createPSClass();
                     psCurrent.setNumber(iNr);
                     ((PSClass)psCurrent).setClassName(".*");
                     udpResult.getPropertySegments().add(psCurrent);
                 }
                 if (sNext.equals(PARENT)) {
                     // A second "." in a row replaces the single-parent segment with an
                     // all-parents segment under the same number.
                     if (psCurrent instanceof PSParent) {
                         udpResult.getPropertySegments().remove(psCurrent);
                         psCurrent = factory.createPSAllParents();
                         psCurrent.setNumber(iNr);
                         udpResult.getPropertySegments().add(psCurrent);
                     }
                     else {
                         iNr ++;
                         psCurrent = factory.createPSParent();
                         psCurrent.setNumber(iNr);
                         udpResult.getPropertySegments().add(psCurrent);
                     }
                 }
                 if (sNext.equals(CONTENTS)) {
                     // A second "/" in a row turns the content segment into an all-contents
                     // segment.
                     if (psCurrent instanceof PSContent) {
                         udpResult.getPropertySegments().remove(psCurrent);
                         if (iNr == 1) {
                             psCurrent = factory.createPSClass();
                             psCurrent.setNumber(iNr);
                             ((PSClass)psCurrent).setClassName(".*");
                             udpResult.getPropertySegments().add(psCurrent);
                             iNr ++;
                         }
                         psCurrent = factory.createPSAllContents();
                         psCurrent.setNumber(iNr);
                         udpResult.getPropertySegments().add(psCurrent);
                     }
                     else {
                         iNr ++;
                         psCurrent = factory.createPSContent();
                         psCurrent.setNumber(iNr);
                         udpResult.getPropertySegments().add(psCurrent);
                     }
                 }
                 // "-" opens an attribute segment and "=" opens a relation segment. The ">" that
                 // follows is checked below.
                 if (sNext.equals(Properties.ATTRRIBUTE.substring(0,1))) {
                     iNr ++;
                     psCurrent = factory.createPSAttribute();
                     psCurrent.setNumber(iNr);
                     udpResult.getPropertySegments().add(psCurrent);
                 }
                 if (sNext.equals(Properties.RELATION.substring(0,1))) {
                     iNr ++;
                     psCurrent = factory.createPSRelation();
                     psCurrent.setNumber(iNr);
                     udpResult.getPropertySegments().add(psCurrent);
                 }
                 // A ">" is accepted only while the current segment is an attribute or a relation.
                 // Anywhere else it makes the parse fail.
                 if (sNext.equals(Properties.ATTRRIBUTE.substring(1)) && psCurrent instanceof PSAttribute == false && psCurrent instanceof PSRelation == false)
                     throw new Exception ("undefined token in "+sLine+": Expected "+Properties.ATTRRIBUTE+" or "+Properties.RELATION+" instead of "+sNext);
             }
             else if (psCurrent == null) { //first
            	 // The first word before any delimiter is the class pattern.
            	 iNr ++;
                 psCurrent = factory.createPSClass();
                 psCurrent.setNumber(iNr);
                 ((PSClass)psCurrent).setClassName(sNext);
                 udpResult.getPropertySegments().add(psCurrent);
             }
             else if (psCurrent instanceof PSContent)
            	 ((PSContent)psCurrent).setOptTypeName(sNext);
             else if (psCurrent instanceof PSParent)
            	 ((PSParent)psCurrent).setOptTypeName(sNext);
             else if (psCurrent instanceof PSAttribute)
            	 ((PSAttribute)psCurrent).setAttributeName(sNext);
             else if (psCurrent instanceof PSRelation)
            	 ((PSRelation)psCurrent).setRelationName(sNext);
             else
                 throw new Exception ("could not parse "+sNext+" in "+sLine);
         }
         return udpResult;
    }

    public static void addUserProperties (UserDefPropertyGroup udpg) {
        // With an empty list, the group is left unchanged.
        if (Properties.currentUserDefProperties.size() > 0) {
            for (UserDefProperty udp : Properties.currentUserDefProperties) {
                // Every current property loses its collected model properties and values,
                // including properties already in the group.
                udp.getModelProperties().clear();
                udp.getModelValues().clear();
            }
            for (UserDefProperty udp : Properties.currentUserDefProperties) {
                // The contains check keeps a property from being added to the group twice.
                if (udpg.getUserDefProperties().contains(udp) == false) {
                	udpg.getUserDefProperties().add(udp);
                }
            }
        }
    }
}
