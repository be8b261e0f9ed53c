/*
 * Unit tests for the utility classes VariantModel, HierarchyModel, ParameterUtils, TypeChecker,
 * HistoryUtils, BindingUtils and TermUtils, run against a small in-memory reference process.
 * Before each test, setUp rebuilds process P with the enum type ModeType (on, off), the parameter
 * mode, the module Build and its sub-module Test. Each test then adds bindings, variants,
 * artifacts or history records to that fixture and asserts what the utilities return. The static
 * helpers build constants, constant lists, parameter references and bindings so that the tests
 * stay short.
 */
package de.mivivan.pmt.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import metaModel.ModelStatus;
import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.Process;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.ReferenceProcessFactory;
import metaModel.suptertype.HistoryRecord;
import metaModel.terms.Binding;
import metaModel.terms.BoolTerm;
import metaModel.terms.Constant;
import metaModel.terms.EQTerm;
import metaModel.terms.EnumType;
import metaModel.terms.EnumValue;
import metaModel.terms.EnumValueRef;
import metaModel.terms.InList;
import metaModel.terms.ListTerm;
import metaModel.terms.NOTTerm;
import metaModel.terms.ParamRef;
import metaModel.terms.Parameter;
import metaModel.terms.Term;
import metaModel.terms.TermsFactory;

import org.junit.Before;
import org.junit.Test;

import de.mivivan.pmt.utils.VariantModel.ACTIVATION;

/**
 * The rules of the utilities on a process P with the enum parameter mode (on, off) and the
 * modules Build and Build/Test.
 */
public class UtilsTest {
	/**
	 * Shared static factory instances that only create objects, so sharing them across tests keeps
	 * no per-test state.
	 */
	private static final ReferenceProcessFactory RP = ReferenceProcessFactory.eINSTANCE;
	private static final TermsFactory TF = TermsFactory.eINSTANCE;

	/**
	 * Rebuilt by setUp before every test, so changes made by one test never reach another.
	 */
	private Process process;
	private ProcessModule build;
	private ProcessModule test;
	private Parameter mode;
	private EnumType modeType;

	@Before
	public void setUp() {
		process = RP.createProcess();
		process.setName("P");
		modeType = TF.createEnumType();
		modeType.setName("ModeType");
		// The values are added in the order on, off, so index 1 is off; the comma-list test relies
		// on this when it checks getValues().get(1).
		for (String sValue : Arrays.asList("on", "off")) {
			EnumValue ev = TF.createEnumValue();
			ev.setName(sValue);
			modeType.getValues().add(ev);
		}
		process.getTypes().add(modeType);
		// The parameter is added to the process's parameters, so every module below it sees it.
		mode = TF.createProcessParameter();
		mode.setName("mode");
		mode.setType(modeType);
		process.getParameters().add(mode);
		build = RP.createProcessModule();
		build.setName("Build");
		process.getProcessModules().add(build);
		// Test is added as a sub-module of Build rather than of the process, which gives the
		// qualified name Build/Test.
		test = RP.createProcessModule();
		test.setName("Test");
		build.getSubProcessModules().add(test);
	}

	private static Constant constant(String sValue) {
		Constant c = TF.createConstant();
		c.setValue(sValue);
		return c;
	}

	/**
	 * Every element becomes a Constant, not an EnumValueRef, so list("on", "off") is a ListTerm of
	 * two plain strings.
	 */
	private static ListTerm list(String... sValues) {
		ListTerm lt = TF.createListTerm();
		for (String sValue : sValues) lt.getTerms().add(constant(sValue));
		return lt;
	}

	private ParamRef modeRef() {
		ParamRef pr = TF.createParamRef();
		pr.setParameter(mode);
		return pr;
	}

	/**
	 * With a null list the binding belongs to no container;
	 * aParameterHasTheValueOfTheNearestBinding uses this to give mode a default binding.
	 */
	private static Binding bind(List<Binding> lBindings, Parameter p, Term tValue) {
		Binding b = TF.createBinding();
		b.setParameter(p);
		b.setValue(tValue);
		if (lBindings != null) lBindings.add(b);
		return b;
	}

	@Test
	public void variantsAreEvaluatedWithTheValuesInScope() {
		// With no variants at all, Test counts as always active when seen from Build.
		assertEquals(ACTIVATION.ACTIVE_ALWAYS, VariantModel.isActive(test, build));
		EQTerm eq = TF.createEQTerm();
		eq.setLeft(modeRef());
		eq.setRight(constant("on"));
		test.getVariants().add(eq);
		// unbound, then bound to both values: sometimes
		assertEquals(ACTIVATION.ACTIVE_SOMETIMES, VariantModel.isActive(test, build));
		// A process-level binding that allows both values still leaves mode = on undecided.
		bind(process.getBindings(), mode, list("on", "off"));
		assertEquals(ACTIVATION.ACTIVE_SOMETIMES, VariantModel.isActive(test, build));
		// The nearer binding on Build fixes mode to on, so the variant always holds, and Test then
		// appears among Build's children.
		Binding bBuild = bind(build.getBindings(), mode, constant("on"));
		assertEquals(ACTIVATION.ACTIVE_ALWAYS, VariantModel.isActive(test, build));
		assertEquals(Arrays.asList(test), VariantModel.ProcessModule_getChildProcessModules(build, build));
		// The binding object is kept and its value changed in place, so the next check sees off.
		// The Build-scoped module list drops Test, while the process-wide list still contains it.
		bBuild.setValue(constant("off"));
		assertEquals(ACTIVATION.ACTIVE_NEVER, VariantModel.isActive(test, build));
		assertTrue(VariantModel.ProcessModule_getAllProcessModules(build, build).isEmpty());
		assertTrue(VariantModel.Process_getAllProcessModules(process).contains(test));
		assertTrue(HierarchyModel.getDeactivatedSuper(test));
		// an artifact is not project relevant once its module's number of instances is given as 0
		metaModel.referenceProcess.Artifact spec = RP.createArtifact();
		build.getArtifacts().add(spec);
		assertFalse(HierarchyModel.getDeactivatedOrNotProjectRelevantSuper(spec));
		// With zero instances of Build, its artifact counts as not project relevant even though no
		// variant is involved.
		build.setNumberOfInstances(0);
		assertTrue(HierarchyModel.getDeactivatedOrNotProjectRelevantSuper(spec));

		// not (mode in [off]), a plain BoolTerm is true
		InList in = TF.createInList();
		in.setTerm(modeRef());
		in.setList(list("off"));
		NOTTerm not = TF.createNOTTerm();
		not.setTerm(in);
		// The list is cleared so only the two new variants apply: not (mode in [off]) and a bare
		// BoolTerm. As shown at the end of the comma-list test, a bare BoolTerm prints as true.
		test.getVariants().clear();
		test.getVariants().add(not);
		test.getVariants().add(TF.createBoolTerm());
		// Build binds mode to off, so the NOT term is false: never. From the process scope mode
		// may be on or off: sometimes.
		assertEquals(ACTIVATION.ACTIVE_NEVER, VariantModel.isActive(test, build));
		assertEquals(ACTIVATION.ACTIVE_SOMETIMES, VariantModel.isActive(test, process));
		// Setting the Build value back to on makes both variants true.
		bBuild.setValue(constant("on"));
		assertEquals(ACTIVATION.ACTIVE_ALWAYS, VariantModel.isActive(test, build));
		assertEquals("not (mode in [off])", TermUtils.printTermDoc(not));
	}

	@Test
	public void aParameterHasTheValueOfTheNearestBinding() {
		// Nothing binds mode yet, so there is no value and getValueOrType falls back to showing
		// the type.
		assertNull(VariantModel.Parameter_getValueInScope(mode, test));
		assertEquals("(type ModeType)", ParameterUtils.getValueOrType(mode, test));
		// A binding set on the parameter itself serves as the value when no scope binds it.
		mode.setBinding(bind(null, mode, constant("default")));
		assertEquals("default", TermUtils.printTermDoc(VariantModel.Parameter_getValueInScope(mode, test)));
		// A process binding overrides the parameter's own default, and a list prints as "on, off".
		bind(process.getBindings(), mode, list("on", "off"));
		assertEquals("on, off", ParameterUtils.getValueOrType(mode, test));
		// Build is nearer to Test than the process is, so Test sees off, while the process scope
		// still sees the list.
		bind(build.getBindings(), mode, constant("off"));
		assertEquals("off", TermUtils.printTermDoc(VariantModel.Parameter_getValueInScope(mode, test)));
		assertEquals("on, off", TermUtils.printTermDoc(VariantModel.Parameter_getValueInScope(mode, process)));
		assertTrue(ParameterUtils.hasValue(mode, build));
	}

	@Test
	public void qualifiedNamesStartBelowTheProcess() {
		// Part is nested in Spec, which lives in Test, so the full path adds Spec/Part after
		// Build/Test. The artifact-only name drops the module part, and a process's name is just
		// its own name.
		Artifact spec = RP.createArtifact();
		spec.setName("Spec");
		Artifact part = RP.createArtifact();
		part.setName("Part");
		spec.getSubArtifacts().add(part);
		test.getArtifacts().add(spec);
		assertEquals("Build/Test", HierarchyModel.getQualName(test));
		assertEquals("Build/Test/Spec/Part", HierarchyModel.getQualName(part));
		assertEquals("Spec/Part", HierarchyModel.getQualArtifactName(part));
		assertEquals("P", HierarchyModel.getQualName(process));
		assertSame(process, HierarchyModel.getProzessSuper(part));
		assertSame(process, HierarchyModel.getProzessSuper(process));
		// A module that has never been added to a process has no process above it, so the result
		// is null.
		assertNull(HierarchyModel.getProzessSuper(RP.createProcessModule()));
	}

	@Test
	public void typesAreInferredFromValuesAndChecked() {
		// speed sits on the process and state on Build, and neither is given a type. The expected
		// messages name state with its module path (Build/state) and speed without one.
		Parameter speed = TF.createProcessParameter();
		speed.setName("speed");
		process.getParameters().add(speed);
		Parameter state = TF.createProcessParameter();
		state.setName("state");
		build.getParameters().add(state);
		bind(process.getBindings(), speed, list("slow", "fast"));
		bind(build.getBindings(), state, constant("on"));
		bind(build.getBindings(), mode, list("on", "off"));
		List<String> msgs = new LinkedList<String>();
		assertEquals(Arrays.asList("parameter Build/state has no type", "parameter speed has no type"),
				TypeChecker.checkTypes(process));

		// Types are inferred only for the two listed parameters, from their bindings. speed's type
		// takes its values in binding order (slow, fast), and state, bound to on, reuses ModeType.
		TypeChecker.inferAllTypesEObject(new LinkedList<Parameter>(Arrays.asList(speed, state)), process, msgs);
		// a new enum type with the values, and the existing one that has them all
		EnumType speedType = (EnumType) speed.getType();
		assertEquals("speedType", speedType.getName());
		assertEquals("fast", speedType.getValues().get(1).getName());
		assertSame(process, speedType.eContainer());
		assertSame(modeType, state.getType());
		assertEquals(Arrays.asList("types ok"), TypeChecker.checkTypes(process));

		// A Test binding to a value outside speedType fails the check. Inferring again from Test's
		// scope then adds medium, for three values in all.
		bind(test.getBindings(), speed, constant("medium"));
		assertEquals(Arrays.asList("binding of speed in Build/Test: value medium is not of type speedType"),
				TypeChecker.checkTypes(process));
		TypeChecker.inferAllTypesEObject(test, test, msgs);
		assertEquals(3, speedType.getValues().size());
	}

	@Test
	public void historyVersionsCountUp() {
		// With no history records the next version is 1.0. After that, the last dot-separated
		// number is raised by one as an integer: 1.9 becomes 1.10, not 2.0, and 2 becomes 3. A
		// non-numeric version gets .1 appended.
		assertEquals("1.0", HistoryUtils.getNextVersionNumber(process));
		// For a process with no records, the status passed in is expected to be CHANGED.
		HistoryRecord hr = HistoryUtils.addHistoryEntry(process, "first", HistoryUtils.getCurrentModelStatus(process));
		assertSame(hr, process.getHistoryRecords().get(0));
		assertEquals(ModelStatus.CHANGED, hr.getModelStatus());
		assertEquals("1.0", HistoryUtils.getCurrentModelVersion(process));
		assertEquals("1.1", HistoryUtils.getNextVersionNumber(process));
		hr.setModelVersion("1.9");
		assertEquals("1.10", HistoryUtils.getNextVersionNumber(process));
		hr.setModelVersion("2");
		assertEquals("3", HistoryUtils.getNextVersionNumber(process));
		hr.setModelVersion("beta");
		assertEquals("beta.1", HistoryUtils.getNextVersionNumber(process));

		// a record is relevant to an element when it changed it or something in it, or nothing
		hr.getChanges().add(test);
		// hrOther changes the parameter mode, which is held by the process and not by Build. It is
		// therefore irrelevant to Build, while hr, which changed Test inside Build, is relevant.
		// Both records are relevant to the process.
		HistoryRecord hrOther = HistoryUtils.addHistoryEntry(process, "other", ModelStatus.CHANGED);
		hrOther.getChanges().add(process.getParameters().get(0));
		assertEquals(Arrays.asList(hr), HistoryUtils.getRelevantHistory(build));
		assertEquals(Arrays.asList(hrOther), HistoryUtils.getUnRelevantHistory(build));
		assertEquals(2, HistoryUtils.getRelevantHistory(process).size());
	}

	@Test
	public void aCommaListBecomesTheBindingOfAParameter() {
		List<String> logs = new LinkedList<String>();
		// The input " on, off ,on,, idle" is trimmed, the empty entry and the second on are
		// dropped, and three terms remain. Names found in ModeType become EnumValueRefs, and the
		// unknown idle stays a Constant. The binding is placed in the process's bindings.
		Binding b = BindingUtils.generateBinding(mode, " on, off ,on,, idle", logs);
		assertSame(process, b.eContainer());
		List<Term> lValues = ((ListTerm) b.getValue()).getTerms();
		assertEquals(3, lValues.size());
		assertSame(modeType.getValues().get(1), ((EnumValueRef) lValues.get(1)).getEnumValue());
		assertEquals("idle", ((Constant) lValues.get(2)).getValue());
		assertEquals(" mode = on, off, idle", TermUtils.printBiding(b));
		// A second call for the same parameter reuses the existing binding and replaces its
		// values, so there is still one binding, now with one term.
		assertSame(b, BindingUtils.generateBinding(mode, "on", logs));
		assertEquals(1, process.getBindings().size());
		assertEquals(1, ((ListTerm) b.getValue()).getTerms().size());
		// A list with no non-blank entries must throw IllegalArgumentException naming the
		// parameter; the assertTrue(false) is reached only if nothing is thrown.
		try {
			BindingUtils.generateBinding(mode, " , ", logs);
			assertTrue("blank list accepted", false);
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().contains("mode"));
		}
		BoolTerm bt = TF.createBoolTerm();
		assertEquals("true", TermUtils.printTermDoc(bt));
	}
}
