/*
 * Drives the editor's model handling without a workbench. A preference stub comes first, then the
 * pmt extension is mapped to XMI and a copy of the example model is loaded through createModel. A
 * rename executed as a command must make the editor dirty; undo must restore the old name and redo
 * must reapply the new one. After doSave the editor must be clean, and a separate load of the file
 * must show the new name.
 */
package metaModel.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import metaModel.referenceProcess.ProcessModule;
import metaModel.suptertype.SuptertypePackage;

import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.ui.internal.util.PrefUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReferenceModelEditorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The first process module of the root process, which the example names Development.
	 */
	private static ProcessModule development(Resource resource) {
		return ((metaModel.referenceProcess.Process) resource.getContents().get(0)).getProcessModules().get(0);
	}

	/** Outside the workbench, the preference store a MultiPageEditorPart reads at construction. */
	public static void setUpWorkbenchPreferences() {
		// An in-memory store whose save does nothing; it must be in place before the editor is
		// constructed.
		PrefUtil.setUICallback(new PrefUtil.ICallback() {
			private final PreferenceStore store = new PreferenceStore();
			@Override
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
			@Override
			public void savePreferences() {
			}
		});
	}

	@Test
	public void opensChangesUndoesAndSavesTheExampleModel() throws Exception {
		setUpWorkbenchPreferences();
		// The editor's resource set falls back to this global registry, so .pmt files load as XMI.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("pmt", new XMIResourceFactoryImpl());
		File file = new File(folder.getRoot(), "example.pmt");
		// The copy keeps the shared example unchanged by the save; the path is relative to the
		// working directory.
		Files.copy(new File("../examples/example.pmt").toPath(), file.toPath());
		ReferenceModelEditor editor = new ReferenceModelEditor();
		ProcessModule module = development(editor.createModel(URI.createFileURI(file.getPath())));
		assertEquals("Development", module.getName());

		CommandStack stack = editor.getEditingDomain().getCommandStack();
		stack.execute(SetCommand.create(editor.getEditingDomain(), module, SuptertypePackage.Literals.NAMED__NAME, "Engineering"));
		assertTrue(editor.isDirty());
		stack.undo();
		assertEquals("Development", module.getName());
		// The rename is redone before saving, so the saved file must hold Engineering.
		stack.redo();
		editor.doSave(null);
		assertFalse(editor.isDirty());
		// A separate resource set reads the file from disk rather than the editor's loaded copy.
		Resource saved = new ResourceSetImpl().getResource(URI.createFileURI(file.getPath()), true);
		assertEquals("Engineering", development(saved).getName());
	}

}
