/*
 * Base screen that makes the window full screen and titleless, shows a back button with an empty
 * toolbar title, and reads a content id from the launch extras. It also offers shared helpers: an
 * error dialog, a no-internet dialog, a reusable loading dialog, and list item styling by learn
 * status. Subclasses supply reactOnInternetConnection, which the inner receiver calls for each
 * broadcast. The styling helpers either swap a background at once or cross-fade to it through
 * crossFadeBackground.
 */
package app.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.audio.DialogClickListener;

import app.base.ToolbarActivity;

import app.ui.dialogs.LoadingDialog;

import app.util.DialogFactory;

import com.galvenor.fluentu.utils.StylesUtil;

import com.galvenor.fluentu.R;

import androidx.core.content.ContextCompat;

import logging.AppLogger;

public abstract class BaseActivity
        extends ToolbarActivity {

    /**
     * Read only in onCreate, so a subclass that wants the normal window must set it to false
     * first, for example in a field initializer.
     */
    public boolean fullScreen = true;
    /**
     * Stays 0 when the activity starts without extras, and Bundle.getLong also yields 0 when the
     * key is absent.
     */
    public long contentId;

    /**
     * Null until the first showEmptyState call, then reused.
     */
    public LoadingDialog loadingDialog;

    /**
     * Builds a two-layer TransitionDrawable from the view's current background to newBg and plays
     * it over 700 ms. With cross-fade on, the old layer fades out while the new one fades in,
     * instead of the new one being drawn over it.
     */
    public static void crossFadeBackground(View view, Drawable newBg) {
        Drawable[] layers = new Drawable[2];
        layers[0] = view.getBackground();
        layers[1] = newBg;

        TransitionDrawable td = new TransitionDrawable(layers);
        td.setCrossFadeEnabled(true);

        view.setBackground(td);

        td.startTransition(700);
    }

    /**
     * Back closes this activity through finish, without the superclass's default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is added, so this block runs
        // ahead of super.onCreate.
        if (fullScreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }
        super.onCreate(savedInstanceState);

        showBackButton();
        setToolbarTitle("");

        if (getIntent().getExtras() != null) {
            contentId = getIntent().getExtras().getLong("content_id_bundle");
        }
    }

    /**
     * setIntent is never called, so getIntent still returns the launch intent and contentId is not
     * re-read from the new one.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        AppLogger.debug("onNewIntent");
        super.onNewIntent(intent);
    }

    /**
     * Shows a dialog with the something-went-wrong message and an OK button whose listener
     * dismisses it. The loading dialog is not touched here.
     */
    public final void hideLoading() {
        DialogFactory.createDialog(this, R.string.something_went_wrong, R.string.ok, new DismissOnClickListener(0)).show();
    }

    public void showEmptyState() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * Does nothing when showEmptyState has never run, because loadingDialog is still null.
     */
    public final void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showError(String title) {
        DialogFactory.createMessageDialog(this, title, getString(R.string.ok), new DialogClickListener(1))
                .show();
    }

    /**
     * The dialog is not cancelable, so back presses and outside touches leave it open. Only the OK
     * button closes it.
     */
    public final void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        builder.setTitle(getString(R.string.no_internet_title));
        builder.setPositiveButton(getString(R.string.ok), new DismissOnClickListener(1));

        builder.show();
    }

    /**
     * ContentChangeReceiver calls this without passing the intent's action, so every broadcast it
     * gets triggers it.
     */
    public abstract void reactOnInternetConnection();

    /**
     * Inner receiver so each broadcast reaches this activity's reactOnInternetConnection.
     */
    public final class ContentChangeReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            AppLogger.debug("onReceive() called with: context = [" + context + "], intent = [" + intent.getAction() + "]");
            reactOnInternetConnection();
        }
    }

    /**
     * Applies the active background at once and colors the text for the learn status type. The
     * status check mark appears on the left only when showIconStatus is true, and a resource id of
     * 0 clears that drawable.
     */
    public final void styleSelectedItem(FrameLayout flContent, TextView tvIcon, int type, boolean showIconStatus) {
        Context mContext = this;
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.btn_select_active);
        flContent.setBackground(drawable);

        tvIcon.setTextColor(StylesUtil.colorForLearnStatus(this, type));
        tvIcon.setCompoundDrawablesWithIntrinsicBounds(showIconStatus ? StylesUtil.watchCheckMarkResForLearnStatus(type) : 0, 0, 0, 0);
    }

    /**
     * Animated form of styleSelectedItem that cross-fades to the active background and always
     * shows the check mark.
     */
    public final void styleItem(FrameLayout flContent, TextView tvIcon, int type) {
        final Context mContext = this;
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.btn_select_active);
        crossFadeBackground(flContent, drawable);

        tvIcon.setTextColor(StylesUtil.colorForLearnStatus(this, type));
        tvIcon.setCompoundDrawablesWithIntrinsicBounds(StylesUtil.watchCheckMarkResForLearnStatus(type), 0, 0, 0);
    }

    /**
     * Gives the item its learn-status background, white text, and a dark green check mark when
     * showIconStatus is set.
     */
    public final void styleOtherItem(FrameLayout flContent, TextView tvIcon, int type, boolean showIconStatus) {
        flContent.setBackground(StylesUtil.drawableForLearnStatus(this, type));
        tvIcon.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        tvIcon.setCompoundDrawablesWithIntrinsicBounds(showIconStatus ? R.drawable.icon_check_dark_green : 0, 0, 0, 0);
    }

    public final void styleOtherItemWithCrossFade(FrameLayout flContent, TextView tvIcon, int type, boolean showIconStatus) {
        crossFadeBackground(flContent, StylesUtil.drawableForLearnStatus(this, type));
        tvIcon.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        tvIcon.setCompoundDrawablesWithIntrinsicBounds(showIconStatus ? R.drawable.icon_check_dark_green : 0, 0, 0, 0);
    }

    /**
     * Uses the same locked look whatever the item's status.
     */
    public final void styleLockedItem(FrameLayout flContent, TextView tvIcon) {
        final Context mContext = this;
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.btn_locked);
        flContent.setBackground(drawable);

        tvIcon.setTextColor(ContextCompat.getColor(this, R.color.white_semi_transparent));
        tvIcon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_lock, 0, 0, 0);
    }
}
