/*
 * Maps results in a presenter's sync chain to the value for the next step. Mode 0 ignores the
 * ActionResult, posts a progress event of 24 named syncProgress on the presenter's event bus and
 * returns the presenter's syncProgress result. Other modes ignore the Boolean and return a further
 * call on the presenter.
 */
package app.sync;

import com.galvenor.fluentu.utils.rxbus.events.ProgressModel;

import io.reactivex.functions.Function;
import com.galvenor.fluentu.interactors.model.ActionResult;

public final class SyncResultMapper implements Function {

    public final int mode;

    public final ObveNiaPresenter presenter;

    public SyncResultMapper(ObveNiaPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                {
                    ObveNiaPresenter obveNiaPresenter = this.presenter;
                    ActionResult actionResult = (ActionResult) obj;
                    obveNiaPresenter.eventBus.send(new ProgressModel(24.0F, "syncProgress"));
                    return obveNiaPresenter.m.syncProgress();
                }
            default:
                {
                    ObveNiaPresenter obveNiaPresenter2 = this.presenter;
                    Boolean value = (Boolean) obj;
                    return obveNiaPresenter2.e.D();
                }
        }
    }
}
