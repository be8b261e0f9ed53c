/*
 * Checks the EMF metamodel that spans several subpackages. One test saves a process to an XMI file
 * with the .pmt extension, loads it into a new resource set, and checks that the loaded process is
 * equal and that references across containers point into the loaded tree. Two table-driven tests
 * check the metamodel itself: the HARD_CODED_IDS rows must give each feature's numeric ID, name
 * and kind, and OPPOSITES must list every opposite pair exactly once, with each pair keeping both
 * ends in step. allClasses, eClass, reference and create look up classes by simple name across the
 * subpackages and make instances for those checks.
 */
package metaModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Date;
import java.util.List;

import metaModel.modellDescr.MMCondition;
import metaModel.modellDescr.MetaModel;
import metaModel.modellDescr.MetaModelElement;
import metaModel.modellDescr.ModellDescrFactory;
import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.Model;
import metaModel.referenceProcess.Process;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.ProcessStatus;
import metaModel.referenceProcess.ReferenceProcessFactory;
import metaModel.referenceProcess.Requirement;
import metaModel.suptertype.HistoryRecord;
import metaModel.suptertype.SafetyLevel;
import metaModel.suptertype.SuptertypeFactory;
import metaModel.terms.Binding;
import metaModel.terms.Constant;
import metaModel.terms.EQTerm;
import metaModel.terms.EnumType;
import metaModel.terms.EnumValue;
import metaModel.terms.EnumValueRef;
import metaModel.terms.ListTerm;
import metaModel.terms.ParamRef;
import metaModel.terms.ProcessParameter;
import metaModel.terms.TermsFactory;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The two tables are the expected data. Moving a feature ID, renaming a feature or adding an
 * opposite reference makes one of the table-driven tests fail until its table matches.
 */
public class ReferenceModelTest {

	/** The feature IDs that the item providers' notifyChanged switches hard-code, as "Class id=feature ...". */
	private static final String[] HARD_CODED_IDS = {
			"Variantable 9=variants 12=LayoutPriority",
			"HistoryRecord 9=changeDate 10=changeAuthor 11=modelStatus 12=modelVersion",
			"Process 9=requirements 10=processModules 11=types 12=parameters 13=bindings 14=stakeHolders 15=artifacts"
					+ " 16=tools 17=methods 18=processConditions 19=MaximalSafetyLevel 22=historyRecords",
			"ProcessModule 9=variants 12=LayoutPriority 16=subProcessModules 22=preMMCondition 23=postMMCondition 25=URI"
					+ " 26=parameters 27=bindings 28=NumberOfInstances 29=Effort 30=Progress 31=PlannedStartDate"
					+ " 32=PlannedEndDate 33=EndDate 40=Status 43=Layout 44=artifacts 45=stakeHolders 46=types"
					+ " 49=containedCompliances",
			"Alternative 51=condition",
			"VerificationModule 51=Implicit 52=criteria",
			"Artifact 14=documentStatus 15=version 19=subArtifacts 24=Path 25=Status 26=PartOfProduct 28=ProjectInput"
					+ " 29=Layout 32=NumberOfInstances 33=Effort 34=Progress 35=PlannedStartDate 36=PlannedEndDate"
					+ " 37=EndDate 38=Format 41=IsDocument",
			"Model 42=metaModel",
			"Requirement 14=subRequirements 17=recommentedFrom 18=recommentedTo 19=compliances",
			"Compliance 18=Applicable 20=containedCompliances",
			"StakeHolder 16=AssignedPerson 20=Layout",
			"Tool 16=PreliminaryClassification 17=ClassificationExplanation",
			"Binding 1=value",
			"MetaModelElement 10=metaModelAttributes 11=metaModelAssociations 14=IsRoot 15=IsAbstract",
			"MetaModelAttribute 11=Type",
			"MetaModelAssociation 12=Containment 13=Cardinality",
			"MMCondition 12=variant",
			"ProzessCondition 11=variant" };

	/** Every opposite pair of the model, as "Class.feature Class.feature". */
	private static final String[] OPPOSITES = {
			"Artifact.Compliances Compliance.Artifatcs", "Artifact.DependingArtifacts Artifact.DependsOnArtifacts",
			"Artifact.InvolvedStakeHolders StakeHolder.InvolvedArtifacts",
			"Artifact.ReferedByArtifacts Artifact.SubArtifactReferences",
			"Artifact.RefinedArtifact Artifact.RefiningArtifacts", "Artifact.StakeHolder StakeHolder.OwnedArtifacts",
			"Artifact.createdByProcessModules ProcessModule.outputArtifacts",
			"Artifact.processConditions ProzessCondition.artefakt",
			"Artifact.readByProcessModules ProcessModule.inputArtifacts",
			"Compliance.Criteria Criterion.VerifiedCompliances", "Compliance.ProcessModules ProcessModule.Compliances",
			"Compliance.Requirement Requirement.ProcessModuleCompliances",
			"Compliance.StakeHolders StakeHolder.Compliances",
			"Compliance.VerificationModules VerificationModule.VerifiedCompliances",
			"IVerified.verifiedBy IVerifier.verifies",
			"MMCondition.MetaModellAssociations MetaModelAssociation.MMConditions",
			"MMCondition.MetaModellAttributes MetaModelAttribute.MMConditions",
			"MMCondition.MetaModellElements MetaModelElement.MMConditions",
			"MMCondition.ProcessCondition ProzessCondition.MMConditions",
			"MetaModelAssociation.MandatoryInModels Model.MandatoryAssociations",
			"MetaModelAssociation.OptionalInModels Model.OptionalAssociations",
			"MetaModelAttribute.MandatoryInModels Model.MandatoryAttributes",
			"MetaModelAttribute.OptionalInModels Model.OptionalAttributes",
			"MetaModelElement.MandatoryInModels Model.MandatoryElements",
			"MetaModelElement.OptionalInModels Model.OptionalElements", "Model.Includes Model.IsIncludedIn",
			"Parameter.IteratorParameters Parameter.ValueFromListParameter",
			"Parameter.ReusingProcessModules ProcessModule.parameterReferences",
			"ProcessModule.ClaimedComplianceRequirements Requirement.ClaimingProcessModules",
			"ProcessModule.DeterminedVariables ProcessVariable.DeterminedByProcessModules",
			"ProcessModule.InstanceOfProcessModule ProcessModule.InstantiatedInProcessModules",
			"ProcessModule.InvolvedStakeHolders StakeHolder.InvolvedModules",
			"ProcessModule.RefinedProcessModule ProcessModule.RefiningProcessModules",
			"ProcessModule.StakeHolder StakeHolder.OwnedModules",
			"ProcessModule.afterProcessModules ProcessModule.beforeProcessModules",
			"ProcessModule.tools Tool.processModules",
			"Requirement.requiredByRequirements Requirement.requiredRequirements", "StakeHolder.OwnedTools Tool.ToolOwner" };

	/**
	 * JUnit gives each test a fresh temporary directory and deletes it afterwards; the round-trip
	 * test writes its file there.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void pmtRoundTripKeepsContentsAndReferencesAcrossSubPackages() throws Exception {
		// One factory per subpackage, because the model below mixes objects from referenceProcess,
		// terms, modellDescr and suptertype.
		ReferenceProcessFactory rp = ReferenceProcessFactory.eINSTANCE;
		TermsFactory terms = TermsFactory.eINSTANCE;
		ModellDescrFactory md = ModellDescrFactory.eINSTANCE;

		Process process = rp.createProcess();
		process.setName("Process");
		// Enum, float and status attributes are set so that the round trip covers attribute types
		// other than strings.
		process.setMaximalSafetyLevel(SafetyLevel.ASIL_C);
		ProcessModule module = rp.createProcessModule();
		module.setName("Module");
		module.setStatus(ProcessStatus.DONE);
		module.setEffort(1.5f);
		process.getProcessModules().add(module);
		Artifact artifact = rp.createArtifact();
		artifact.setName("Plan");
		process.getArtifacts().add(artifact);
		// The artifact is contained by the process and only referenced by the module, so after
		// loading, the output reference must resolve to the loaded containment child.
		module.getOutputArtifacts().add(artifact);
		Requirement requirement = rp.createRequirement();
		requirement.setID("R1");
		process.getRequirements().add(requirement);
		module.getClaimedComplianceRequirements().add(requirement);

		ProcessParameter parameter = terms.createProcessParameter();
		parameter.setName("speed");
		process.getParameters().add(parameter);
		EnumType type = terms.createEnumType();
		EnumValue fast = terms.createEnumValue();
		fast.setName("fast");
		type.getValues().add(fast);
		process.getTypes().add(type);
		parameter.setType(type);
		// The binding is contained in the module but refers to a parameter and an enum value held
		// by the process, which tests references that leave their container.
		Binding binding = terms.createBinding();
		binding.setParameter(parameter);
		ListTerm values = terms.createListTerm();
		EnumValueRef valueRef = terms.createEnumValueRef();
		valueRef.setEnumValue(fast);
		values.getTerms().add(valueRef);
		binding.setValue(values);
		module.getBindings().add(binding);
		EQTerm variant = terms.createEQTerm();
		ParamRef paramRef = terms.createParamRef();
		paramRef.setParameter(parameter);
		variant.setLeft(paramRef);
		Constant constant = terms.createConstant();
		constant.setValue("fast");
		variant.setRight(constant);
		requirement.getVariants().add(variant);

		// The Model is added as a sub-artifact. Since HARD_CODED_IDS lists Model 42=metaModel,
		// which the ID test requires to be an attribute or a containment, the MetaModel is stored
		// inside the Model.
		Model model = rp.createModel();
		artifact.getSubArtifacts().add(model);
		MetaModel metaModel = md.createMetaModel();
		model.setMetaModel(metaModel);
		MetaModelElement element = md.createMetaModelElement();
		metaModel.getMetaModelElements().add(element);
		model.getMandatoryElements().add(element);
		// The condition is contained by the module through preMMCondition and refers to an element
		// deep inside the Model. This reference crosses from referenceProcess into modellDescr.
		MMCondition condition = md.createMMCondition();
		module.setPreMMCondition(condition);
		condition.getMetaModellElements().add(element);

		HistoryRecord record = SuptertypeFactory.eINSTANCE.createHistoryRecord();
		record.setModelStatus(ModelStatus.CHANGED);
		// A fixed millisecond value keeps the saved data the same whenever the test runs.
		record.setChangeDate(new Date(86400000L));
		record.getChanges().add(module);
		process.getHistoryRecords().add(record);

		// The .pmt extension is what newResourceSet maps to the XMI factory; without that mapping
		// the resource could not be created.
		URI uri = URI.createFileURI(new File(folder.getRoot(), "process.pmt").getAbsolutePath());
		// Saving and loading use separate resource sets, so the load reads the file and the
		// assertSame checks compare new objects rather than the originals.
		Resource resource = newResourceSet().createResource(uri);
		resource.getContents().add(process);
		resource.save(null);

		Process loaded = (Process) newResourceSet().getResource(uri, true).getContents().get(0);
		// EcoreUtil.equals compares the trees deeply, matching references by position. The
		// assertSame checks below also require each cross-reference to resolve to the exact object
		// in the loaded tree.
		assertTrue(EcoreUtil.equals(process, loaded));
		ProcessModule loadedModule = loaded.getProcessModules().get(0);
		assertSame(loaded.getArtifacts().get(0), loadedModule.getOutputArtifacts().get(0));
		assertSame(loadedModule, loaded.getHistoryRecords().get(0).getChanges().get(0));
		assertSame(loaded.getParameters().get(0), loadedModule.getBindings().get(0).getParameter());
		assertSame(((EnumType) loaded.getTypes().get(0)).getValues().get(0),
				((EnumValueRef) ((ListTerm) loadedModule.getBindings().get(0).getValue()).getTerms().get(0)).getEnumValue());
		assertSame(((Model) loaded.getArtifacts().get(0).getSubArtifacts().get(0)).getMetaModel().getMetaModelElements().get(0),
				loadedModule.getPreMMCondition().getMetaModellElements().get(0));
	}

	/**
	 * The extension is registered only in this resource set's own registry, not in the global one.
	 */
	private static ResourceSet newResourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("pmt", new XMIResourceFactoryImpl());
		return resourceSet;
	}

	@Test
	public void hardCodedFeatureIdsNameTheFeaturesTheProvidersRefresh() {
		// In each row, cell 0 is the class name and every later cell is "id=name".
		for (String row : HARD_CODED_IDS) {
			String[] cells = row.split(" ");
			EClass eClass = eClass(cells[0]);
			for (int i = 1; i < cells.length; i++) {
				String[] idAndName = cells[i].split("=");
				// This lookup takes a feature ID that counts all features of the class, inherited
				// ones included, which is why IDs such as Alternative's start at 51.
				EStructuralFeature feature = eClass.getEStructuralFeature(Integer.parseInt(idAndName[0]));
				assertEquals(row, idAndName[1], feature.getName());
				// every hard-coded case refreshes a label (attribute) or the children (containment)
				assertTrue(row, feature instanceof EAttribute || ((EReference) feature).isContainment());
			}
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	public void oppositesUpdateEachOther() {
		// Counts every reference that has an opposite in any class. Each listed pair contributes
		// two ends, so 38 pairs must give 76; an unlisted or doubly listed pair changes the count.
		int withOpposite = 0;
		for (EClass eClass : allClasses())
			for (EReference reference : eClass.getEReferences())
				if (reference.getEOpposite() != null)
					withOpposite++;
		assertEquals(2 * OPPOSITES.length, withOpposite);

		for (String pair : OPPOSITES) {
			String[] ends = pair.split(" ");
			EReference one = reference(ends[0]), other = reference(ends[1]);
			// The table entry is used as the assertion message, so a failure names the pair.
			assertSame(pair, other, one.getEOpposite());
			// The source is an instance of the class that declares the first end, and the target
			// is an instance of that end's type. For abstract types, create picks a concrete
			// class.
			EObject source = create(one.getEContainingClass()), target = create(one.getEReferenceType());
			// Only the first end is set, so the check below sees the other end only if EMF updated
			// it through the opposite.
			if (one.isMany())
				((List<EObject>) source.eGet(one)).add(target);
			else
				source.eSet(one, target);
			Object back = target.eGet(other);
			// A many-valued end must contain the source, and a single-valued end must be that very
			// object.
			assertTrue(pair, other.isMany() ? ((List<?>) back).contains(source) : back == source);
		}
	}

	/**
	 * Only the classes of the direct subpackages of MetaModelPackage are collected, in package
	 * order and then classifier order.
	 */
	private static List<EClass> allClasses() {
		List<EClass> classes = new java.util.ArrayList<>();
		for (EPackage ePackage : MetaModelPackage.eINSTANCE.getESubpackages())
			for (EClassifier classifier : ePackage.getEClassifiers())
				if (classifier instanceof EClass)
					classes.add((EClass) classifier);
		return classes;
	}

	/**
	 * Linear search by simple name, where the first match in allClasses order wins.
	 */
	private static EClass eClass(String name) {
		for (EClass eClass : allClasses())
			if (eClass.getName().equals(name))
				return eClass;
		// An unknown name throws with that name, so a typo in either table fails with a clear
		// message.
		throw new IllegalArgumentException(name);
	}

	private static EReference reference(String classDotFeature) {
		// The dot is escaped because split takes a regular expression.
		String[] parts = classDotFeature.split("\\.");
		// A feature name the class lacks yields null here; an attribute name fails the cast.
		return (EReference) eClass(parts[0]).getEStructuralFeature(parts[1]);
	}

	/** An instance of the class or, for an abstract class or interface, of its first concrete subclass. */
	private static EObject create(EClass eClass) {
		// isSuperTypeOf is true for the class itself, so a concrete class is returned as is.
		// Otherwise the first concrete subtype in allClasses order is used.
		for (EClass candidate : allClasses())
			if (!candidate.isAbstract() && eClass.isSuperTypeOf(candidate))
				return EcoreUtil.create(candidate);
		// A type with no concrete subtype among the collected classes cannot be instantiated, so
		// its name is thrown.
		throw new IllegalArgumentException(eClass.getName());
	}
}
