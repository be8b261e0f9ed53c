/*
 * A batch model handler whose execute call does nothing but pass one fixed message, with a null
 * throwable, to the supplied reporter.
 */
package de.mivivan.spm.pmt.internal.core;

import de.mivivan.sfs.emf.ecore.batch.BaseModelHandler;
import de.mivivan.sfs.equinox.batch.ExecutionContext;

import java.util.function.BiConsumer;

public class PmtCmdHanlder extends BaseModelHandler {

	@Override
	public void execute(ExecutionContext context, BiConsumer<String,Throwable> reporter) {
		// The context is never read here.
		reporter.accept("//FIXME: PMT-specific command was not yet implemented", null);
	}

}
