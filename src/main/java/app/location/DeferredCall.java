package app.location;

import screen.ScreenRefresher;

/**
 * Calls refresh on the target when run, so a refresh can be posted as a Runnable.
 */
public class DeferredCall implements Runnable
{
	public final ScreenRefresher target;

	public DeferredCall(ScreenRefresher target)
	{
		this.target = target;
	}

	@Override
	public void run()
	{
		target.refresh();
	}
}
