/*
 * Each step first posts a ProgressModel on the presenter's event bus and then returns the next
 * stage's result for the caller to chain: 28.0 labelled syncFluency before syncFluency(true), and
 * 8.0 labelled syncDailyGoal before loadDailyGoal. The incoming value is cast but never read, so
 * only its arrival triggers the step.
 */
package app.sync;

import com.galvenor.fluentu.utils.rxbus.events.ProgressModel;

import io.reactivex.functions.Function;
import com.galvenor.fluentu.net.models.ContentListResponseModel;

/**
 * Chains sync steps for ObveNiaPresenter: type 0 starts fluency sync after a Boolean result; any
 * other type loads the daily goal after content lists.
 */
public final class SyncStepMapper implements Function {
    /**
     * Any value other than 0 takes the daily-goal branch.
     */
    public final int type;
    public final ObveNiaPresenter presenter;

    public SyncStepMapper(ObveNiaPresenter t, int i) {
        this.type = i;
        this.presenter = t;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.type;
        ObveNiaPresenter obveNiaPresenter = presenter;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                obveNiaPresenter.eventBus.send(new ProgressModel(28.0F, "syncFluency"));
                return obveNiaPresenter.fluencySyncer.syncFluency(true);
            default:
                ContentListResponseModel contentListResponseModel = (ContentListResponseModel) obj;
                obveNiaPresenter.eventBus.send(new ProgressModel(8.0F, "syncDailyGoal"));
                return obveNiaPresenter.contentInteractor.loadDailyGoal();
        }
    }
}
