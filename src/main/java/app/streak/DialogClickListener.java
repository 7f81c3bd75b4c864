/*
 * Handles a dialog's button click in one of two ways chosen by `kind`. Kind 0 dismisses the dialog
 * and asks the server to buy a streak freeze through the streak fragment's presenter. Any other
 * kind dismisses the dialog and opens the system's add-account settings limited to Google
 * accounts.
 */
package app.streak;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import android.content.Intent;

import app.callbacks2.DispatchCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.sync.ResponseMapper2;
import app.sync.ResultDispatcher;
import app.util.AppPreferences;
import io.reactivex.schedulers.Schedulers;

import com.galvenor.fluentu.ui.deals.DealsActivity;

import logging.Logger2;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Must be a StreakFragment for kind 0 and a DealsActivity for any other kind, or the cast in
     * onClick fails.
     */
    public final Object owner;

    public DialogClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                StreakFragment streakFragment = (StreakFragment) this.owner;
                int i2 = StreakFragment.STATE_IDLE;
                Intrinsics.checkNotNullParameter(streakFragment, "this$0");
                dialogInterface.dismiss();
                HomePresenter homePresenter = (HomePresenter) streakFragment.getPresenter();
                homePresenter.view.showLoading();
                // The request runs on the io scheduler, its response goes through ResponseMapper2
                // kind 0, and results arrive on the main thread. The subscription is added to the
                // presenter's `disposables`.
                homePresenter.disposables.add(homePresenter.interactor.api.service.freezeStreak(AppPreferences.getInstance().getAccessToken(), "user-streak-freeze-buy").subscribeOn(Schedulers.io()).map(new ResponseMapper2(0)).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultDispatcher(homePresenter, 3), new DispatchCallback(homePresenter, 5)));
                return;
            default:
                DealsActivity dealsActivity = (DealsActivity) this.owner;
                int i3 = DealsActivity.DEFAULT_VALUE;
                dealsActivity.getClass();
                dialogInterface.dismiss();
                Intent intent = new Intent("android.settings.ADD_ACCOUNT_SETTINGS").setFlags(268435456);
                // Restricts the account types the settings screen offers to "com.google".
                intent.putExtra("account_types", new String[]{"com.google"});
                // If no activity can handle the intent, an error is logged instead of starting it,
                // so startActivity is never called without a target.
                if (intent.resolveActivity(dealsActivity.getPackageManager()) != null) {
                    dealsActivity.startActivity(intent);
                    return;
                }
                Logger2.error("No Intent available to handle action");
                return;
        }
    }
}
