/*
 * Marker interface: a DataView typed to HomeView that adds no members.
 */
package app.streak;

import app.base.DataView;

public interface ScreenCallback extends DataView<HomeView> {
}
