/*
 * Marks the captions presenter as a DataView that drives a CaptionsView.
 */
package app.inbetween;

import app.base.DataView;

public interface CaptionsPresenter extends DataView<CaptionsView> {
}
