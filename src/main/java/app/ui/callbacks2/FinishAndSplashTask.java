/*
 * Runs as an Rx completion action for the deals presenter. It loads the active user's record, then
 * finishes the deals activity and opens StartActivity. The presenter's DAO session provider and
 * activity must both be set, since both are dereferenced.
 */
package app.ui.callbacks2;

import io.reactivex.functions.Action;
import android.app.Activity;

import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.ui.deals.DealsActivity;
import com.galvenor.fluentu.ui.start.StartActivity;
import android.content.Intent;

import app.util.AppPreferences;

public final class FinishAndSplashTask implements Action {
    public final DealsPresenter owner;

    public FinishAndSplashTask(DealsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DealsPresenter presenter = this.owner;
        FUser user = presenter.daoSessionProvider.get().getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
        Activity activity = (DealsActivity) presenter.activity;
        activity.finish();
        activity.startActivity(new Intent(activity, StartActivity.class));
    }
}
