/*
 * Names DataView typed with ContentView, adding no members of its own.
 */
package app.streak;

import app.base.DataView;

public interface PresenterContract extends DataView<ContentView> {
}
