package metaModel.referenceProcess.provider;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.ecore.EObject;

/**
 * Wraps a command so that the owner it affects is reported as the transient item provider.
 */
class OwnerCommandWrapper
	extends CommandWrapper
{
	/**
	 * Used to implement {@link #getAffectedObjects()}.
	 */
	final ProcessModuleItemProvider.TransientProcessModuleItemProvider provider;

	/**
	 * The owner object that this command concerns.
	 */
	private final EObject owner;

	/**
	 * Wraps the given command for the given owner and provider.
	 */
	OwnerCommandWrapper(ProcessModuleItemProvider.TransientProcessModuleItemProvider provider, Command command, EObject owner)
{
		// The wrapped command runs unchanged; only the reported affected objects differ.
		super(command);
		this.provider = provider;
		this.owner = owner;
	}

	@Override
	public Collection<?> getAffectedObjects()
{
		Collection<?> result = super.getAffectedObjects();

		// If the command affects the owner, the provider itself is reported instead;
		// otherwise the result is passed along unchanged.
		if (result.contains(owner))
{
			// The whole result is replaced, so any other affected objects are dropped as well, and
			// the singleton returned cannot be modified.
			result = Collections.singleton(provider);
		}

		return result;
	}
}
