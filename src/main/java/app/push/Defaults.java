/*
 * Holds one shared default BaseActivity instance, created when the interface initializes.
 */
package app.push;

public interface Defaults {

	public static final BaseActivity defaultInstance = new BaseActivity();
}
