/*
 * Base result type whose Empty case has one shared, privately constructed instance.
 */
package app.core;

public abstract class Outcome
{
	public final static class Empty
		extends Outcome
	{
		public final static Outcome.Empty INSTANCE=new Outcome.Empty();

		private Empty()
		{
		}

	}
}
