package metaModel.actions;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Map;

import metaModel.modellDescr.ModellDescrPackage;
import metaModel.modellDescr.provider.ModellDescrItemProviderAdapterFactory;
import metaModel.referenceProcess.ReferenceProcessPackage;
import metaModel.referenceProcess.provider.ReferenceProcessItemProviderAdapterFactory;
import metaModel.suptertype.SuptertypePackage;
import metaModel.suptertype.provider.SuptertypeItemProviderAdapterFactory;
import metaModel.terms.TermsPackage;
import metaModel.terms.provider.TermsItemProviderAdapterFactory;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemColorProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.internal.C;
import org.eclipse.swt.internal.Converter;
import org.eclipse.swt.internal.gtk.GTK;
import org.eclipse.swt.internal.gtk.OS;
import org.eclipse.swt.internal.gtk3.GTK3;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.junit.rules.TemporaryFolder;

import de.mivivan.sfs.emf.edit.provider.IItemQualifiedNameProvider;

/**
 * Runs an action as the workbench does: setActivePart with a part whose site gives a shell and an
 * editing domain, selectionChanged, run. It answers the dialogs the action opens in turn and keeps
 * the texts each one showed; the native file chooser is set to the file and accepted.
 */
public class Workbench extends TemporaryFolder {
	static final Display DISPLAY = Display.getDefault();
	static {
		// what plugin.xml registers in the workbench
		Map<String, ComposedAdapterFactory.Descriptor> factories = Map.of(
				SuptertypePackage.eNS_URI, SuptertypeItemProviderAdapterFactory::new,
				ReferenceProcessPackage.eNS_URI, ReferenceProcessItemProviderAdapterFactory::new,
				TermsPackage.eNS_URI, TermsItemProviderAdapterFactory::new,
				ModellDescrPackage.eNS_URI, ModellDescrItemProviderAdapterFactory::new);
		for (Map.Entry<String, ComposedAdapterFactory.Descriptor> factory : factories.entrySet())
			for (Class<?> type : Arrays.asList(IEditingDomainItemProvider.class, IStructuredItemContentProvider.class,
					ITreeItemContentProvider.class, IItemLabelProvider.class, IItemPropertySource.class,
					IItemColorProvider.class, IItemQualifiedNameProvider.class))
				((ComposedAdapterFactory.Descriptor.Registry.Impl) ComposedAdapterFactory.Descriptor.Registry.INSTANCE)
						.put(Arrays.asList(factory.getKey(), type.getName()), factory.getValue());
	}

	final Shell shell = new Shell(DISPLAY);
	final EditingDomain domain = new AdapterFactoryEditingDomain(
			new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE), new BasicCommandStack());
	/** The texts of the dialogs of the last run, in order: title, labels, rows of the list, text fields. */
	private final List<String> dialogs = new ArrayList<>();
	private final Deque<Object> answers = new ArrayDeque<>();
	private boolean running;
	/** The file chooser last set to a path. */
	private long chooser;

	/**
	 * Runs the action on the selection. Each answer is a button to press ("Yes", "Cancel"), a File to
	 * choose in a file dialog, or a text to enter in the dialog's text field before OK; dialogs with no
	 * answer left get OK (or No).
	 */
	List<String> run(IObjectActionDelegate delegate, List<?> selection, Object... answersInTurn) {
		return run(delegate, (IWorkbenchPart) part(), selection, answersInTurn);
	}

	/** The part, its (editor) site and its window in one. */
	Object part() {
		return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IWorkbenchPart.class,
				IEditorSite.class, IWorkbenchWindow.class, IEditingDomainProvider.class }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "getShell": return shell;
			case "getEditingDomain": return domain;
			case "hashCode": return 0;
			case "equals": return proxy == args[0];
			default: return method.getReturnType().isInstance(proxy) ? proxy : null;
			}
		});
	}

	/** Runs the action as above with the given part active, e.g. an editor on the site of part(). */
	List<String> run(IObjectActionDelegate delegate, IWorkbenchPart part, List<?> selection, Object... answersInTurn) {
		IAction action = new Action() {};
		delegate.setActivePart(action, part);
		delegate.selectionChanged(action, new StructuredSelection(selection));
		assertTrue("enabled", action.isEnabled());
		answers.addAll(Arrays.asList(answersInTurn));
		dialogs.clear();
		running = true;
		DISPLAY.timerExec(100, this::answer);
		try {
			delegate.run(action);
		} finally {
			running = false;
		}
		assertTrue("not asked for " + answers + " in " + dialogs, answers.isEmpty());
		return dialogs;
	}

	private void answer() {
		if (!running)
			return;
		for (Shell dialog : DISPLAY.getShells())
			if (dialog != shell && !dialog.isDisposed() && dialog.isVisible())
				answer(dialog);
		chooseFile();
		DISPLAY.timerExec(100, this::answer);
	}

	private void answer(Shell dialog) {
		dialogs.add(dialog.getText());
		List<Button> buttons = new ArrayList<>();
		Text field = collect(dialog, dialogs, buttons);
		Object answer = answers.peek() instanceof String ? answers.pop() : "OK";
		if (buttons.stream().noneMatch(b -> b.getText().replace("&", "").equals(answer))) {
			if (field != null && !"OK".equals(answer))
				field.setText((String) answer);
			press(buttons, "OK", "No");
		} else
			press(buttons, (String) answer);
	}

	private static void press(List<Button> buttons, String... labels) {
		for (String label : labels)
			for (Button button : buttons)
				if (button.getText().replace("&", "").equals(label)) {
					button.notifyListeners(SWT.Selection, new Event());
					return;
				}
	}

	private static Text collect(Composite composite, List<String> texts, List<Button> buttons) {
		Text field = null;
		for (Control control : composite.getChildren()) {
			if (control instanceof Label)
				texts.add(((Label) control).getText());
			else if (control instanceof Text) {
				texts.add(((Text) control).getText());
				field = field == null && (control.getStyle() & SWT.READ_ONLY) == 0 ? (Text) control : field;
			} else if (control instanceof Table)
				for (TableItem item : ((Table) control).getItems())
					texts.add(item.getText());
			else if (control instanceof Button)
				buttons.add((Button) control);
			else if (control instanceof Composite) {
				Text inner = collect((Composite) control, texts, buttons);
				field = field == null ? inner : field;
			}
		}
		return field;
	}

	/**
	 * Answers the GTK file chooser as a user who picks the file: the chooser is set to the path (a new
	 * file's folder and name), and once it names that file (an open chooser names it when its folder
	 * has been read) it is accepted.
	 */
	private void chooseFile() {
		long window = 0, list = GTK.gtk_window_list_toplevels();
		for (long element = list; element != 0; element = OS.g_list_next(element))
			if (typeName(OS.g_list_data(element)).equals("GtkFileChooserDialog") && GTK.gtk_widget_get_mapped(OS.g_list_data(element)))
				window = OS.g_list_data(element);
		OS.g_list_free(list);
		if (window == 0)
			chooser = 0;
		if (window == 0 || !(answers.peek() instanceof File))
			return;
		File file = (File) answers.peek();
		long name = GTK3.gtk_file_chooser_get_filename(window);
		if (name != 0 && string(name).equals(file.getPath())) {
			answers.pop();
			dialogs.add("file " + file);
			OS.g_signal_emit_by_name(window, Converter.wcsToMbcs("response", true), GTK.GTK_RESPONSE_ACCEPT);
		} else if (window != chooser) {
			chooser = window;
			byte[] path = Converter.wcsToMbcs(file.getPath(), true);
			long copy = OS.g_malloc(path.length);
			C.memmove(copy, path, path.length);
			GTK3.gtk_file_chooser_set_filename(window, copy);
			OS.g_free(copy);
			if (!file.exists()) // a file to save: its folder is set, now its name
				GTK.gtk_file_chooser_set_current_name(window, Converter.wcsToMbcs(file.getName(), true));
		}
		OS.g_free(name);
	}

	private static String typeName(long object) {
		return string(OS.G_OBJECT_TYPE_NAME(object));
	}

	private static String string(long chars) {
		byte[] bytes = new byte[C.strlen(chars)];
		C.memmove(bytes, chars, bytes.length);
		return new String(bytes);
	}
	@Override
	protected void after() {
		shell.dispose();
		super.after();
	}
}
