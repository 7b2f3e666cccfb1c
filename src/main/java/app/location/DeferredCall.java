package app.location;

import background.DeferredWork;

/**
 * Executes the target when run, so its work can be handed to a Thread as a Runnable.
 */
public class DeferredCall implements Runnable
{
	public final DeferredWork target;

	public DeferredCall(DeferredWork target)
	{
		this.target = target;
	}

	@Override
	public void run()
	{
		target.execute();
	}
}
