/*
 * Maps a Boolean from a sync chain to the presenter's next sync step, after posting a progress
 * percentage on its event bus. Type 0 posts 36 and returns the full sync. Any other type posts 16
 * and returns the linguistic sync.
 */
package app.sync;

import com.galvenor.fluentu.utils.rxbus.events.ProgressModel;

import io.reactivex.functions.Function;

public final class SyncStepMapper2 implements Function {
    public final int type;
    public final ObveNiaPresenter owner;

    public SyncStepMapper2(ObveNiaPresenter obveNiaPresenter, int type) {
        this.type = type;
        this.owner = obveNiaPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                ObveNiaPresenter obveNiaPresenter = this.owner;
                Boolean bool = (Boolean) obj;
                // The progress model carries both the percentage and a label string for this step.
                obveNiaPresenter.eventBus.send(new ProgressModel(36.0f, "syncAll: SYNC_PARTS8 * (100 / SYNC_PARTS) "));
                return obveNiaPresenter.syncInteractor.sync();
            default:
                ObveNiaPresenter obveNiaPresenter2 = this.owner;
                Boolean bool2 = (Boolean) obj;
                obveNiaPresenter2.eventBus.send(new ProgressModel(16.0f, "syncLinguistic"));
                return obveNiaPresenter2.linguisticInteractor.syncLinguistic();
        }
    }
}
