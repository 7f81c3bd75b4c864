/*
 * Reports an integer progress value and whether the work is complete.
 */
package app.core;

public interface Progressable
{
	public int getProgress();

	public boolean isComplete();
}
