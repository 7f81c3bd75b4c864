/*
 * Data view contract whose view type is PlayerView, adding no members.
 */
package app.audio;

import app.base.DataView;

public interface PlayerContract extends DataView<PlayerView>
{
}
