/*
 * Declares what a settings screen must provide: showing the account name, email, level, sync time,
 * language, plan and licence details, and switching loading and error states. It also covers
 * leaving the screen, opening links or web views, and sharing text. It hands out its Activity and
 * a Context, and inherits whatever MessageListener requires.
 */
package settings;

import android.app.Activity;
import android.content.Context;

import app.base.MessageListener;

public interface SettingsView extends MessageListener {

    void showError();
    void hideLoading();
    void showLoading();

    Activity getHostActivity();

    void showName(String name);
    void showEmail(String email);
    void showLevel(int level);
    /**
     * Takes minutes plus a flag for today, leaving the wording to the implementation.
     */
    void showSyncTime(long minutes, boolean today);
    void showLanguage(String language);
    void showObreFen(String zhType);

    void showPlan(boolean isActive, String plan, String price, String expireDate,
                  boolean isCc, boolean isCanceled, boolean isMonth, boolean isDiscounted);
    void showLicence(boolean isActived, String name, String key, String total, String remains);

    void showPaidPlan(String info, boolean isNPlus, boolean is2for1);
    void showPlanDetails(String plan, String price, String expire, boolean isSubscription);
    void showExpiredPlan(String plan, String expire);

    void finishScreen();
    void refreshList();
    void openUrl(String url);
    void openWebView(String url);
    void shareText(String text);

    Context getContext8();
}
