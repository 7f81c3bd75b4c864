/*
 * Routes a view click to one of many screens, with kind choosing the action and target holding the
 * screen, dialog or view the action works on. Each branch casts target to its own type, so a
 * handler must be built with the kind that matches its target or the click throws
 * ClassCastException. Actions include opening a dialog or a browser link, toggling a switch,
 * retrying a load, dismissing or cancelling a dialog and forwarding a tapped word.
 */
package app.audio;

import kotlin.jvm.internal.Intrinsics;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.login_flow.LoginActivity;
import com.galvenor.fluentu.ui.pricing.PricingActivity;
import com.galvenor.fluentu.ui.settings.SettingsActivity;
import com.galvenor.fluentu.ui.settings.notification.SettingsNotificationsActivity;

import app.addto.AddToDialogFragment;
import app.content.ContentPresenter;
import app.course.progress.DeferredTask;
import app.game.LearnModeFillFragment;
import app.learnmode2.CaptionExampleView;
import app.learnmode2.ExampleRowView;
import app.ui.base.DismissOnClickListener;
import app.ui.dialogs.LoadingDialog2;
import app.util.TextUtils2;
import search.SearchFragment;
import settings.ObreFenListener;
import settings.LanguageAdapter;
import com.galvenor.fluentu.ui.settings.SettingsFragment;
import com.galvenor.fluentu.R;

public final class ClickHandler implements View.OnClickListener
{
    /**
     * The object the selected action works on; its type depends on kind.
     */
    public final Object target;
    public final int kind;

    public ClickHandler(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        Label_0479: {
            switch (this.kind) {
                // Any kind without a case toggles the reminder switch of the notifications
                // settings screen.
                default: {
                    final SettingsNotificationsActivity notificationsActivity = (SettingsNotificationsActivity)this.target;
                    Intrinsics.checkNotNullParameter(notificationsActivity, "this$0");
                    notificationsActivity.binding.sReminder.toggle();
                    break Label_0479;
                }
                case 10: {
                    final SettingsFragment settingsFragment = (SettingsFragment)this.target;
                    Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                    // Opens the pricing screen, or the presenter's web path when in-app purchase
                    // is not allowed.
                    settingsFragment.changePlan();
                    break Label_0479;
                }
                case 9: {
                    final SettingsActivity settingsActivity = (SettingsActivity)this.target;
                    Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                    // Was the character-set picker of the older settings screen;
                    // SettingsFragment.chooseObreFen does this job now.
                    throw new UnsupportedOperationException("older settings character picker: no such screen binding here, not used");
                }
                case 8: {
                    final PricingActivity pricingActivity = (PricingActivity)this.target;
                    pricingActivity.purchasePlan();
                    break Label_0479;
                }
                case 7: {
                    final SearchFragment searchFragment = (SearchFragment)this.target;
                    Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                    searchFragment.getPresenter().setSortOrder(0);
                    break Label_0479;
                }
                case 6: {
                    final LoginActivity loginActivity = (LoginActivity)this.target;
                    Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                    final String baseUrl = TextUtils2.getBaseUrl();
                    // The link is the forgot-password string resource with the base URL appended
                    // after it, because stringPlus joins its arguments in order. It opens in
                    // whatever app handles the VIEW action.
                    final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus(loginActivity.getString(R.string.forgot_password_url), baseUrl)));
                    // With no app to handle the link, the error is only printed and the click does
                    // nothing else.
                    try {
                        loginActivity.startActivity(intent);
                    }
                    catch (ActivityNotFoundException ex) {
                        ex.printStackTrace();
                    }
                    break Label_0479;
                }
                case 5: {
                    // Swaps the example container for the plain example text and shows submit only
                    // when the input already holds text. It then posts a DeferredTask of kind 2 to
                    // the scroll view, which runs after this click handler has returned on the UI
                    // thread.
                    final LearnModeFillFragment learnModeFillFragment = (LearnModeFillFragment)this.target;
                    learnModeFillFragment.binding.exampleContainer.setVisibility(8);
                    learnModeFillFragment.binding.exampleText.setVisibility(0);
                    if (learnModeFillFragment.binding.inputView.getStringText().length() > 0) {
                        learnModeFillFragment.binding.submitButton.setVisibility(0);
                    }
                    learnModeFillFragment.binding.scrollView.post(new DeferredTask(learnModeFillFragment, 2));
                    break Label_0479;
                }
                case 4: {
                    // Opens the add-to dialog for this content. The id goes into the arguments
                    // under "content_id_bundle", and the activity keeps the fragment as
                    // previousDialog and is set as its listener before it is shown with the tag
                    // "playlist_fragment".
                    final ContentDetailActivity contentDetailActivity = (ContentDetailActivity)this.target;
                    Intrinsics.checkNotNullParameter(contentDetailActivity, "this$0");
                    final AddToDialogFragment.Companion companion3 = AddToDialogFragment.Companion;
                    final long contentId = contentDetailActivity.contentId;
                    companion3.getClass();
                    final AddToDialogFragment dialogFragment = new AddToDialogFragment();
                    final Bundle arguments = new Bundle();
                    arguments.putLong("content_id_bundle", contentId);
                    dialogFragment.setArguments(arguments);
                    contentDetailActivity.previousDialog = dialogFragment;
                    dialogFragment.setListener(contentDetailActivity);
                    dialogFragment.show(contentDetailActivity.getSupportFragmentManager(), "playlist_fragment");
                    break Label_0479;
                }
                case 3: {
                    // A user whose role code is "student" only gets the loading view hidden; a
                    // missing user or any other role triggers a retry.
                    final InbetweenContentActivity inbetweenContentActivity = (InbetweenContentActivity)this.target;
                    final ContentPresenter contentPresenter = (ContentPresenter)inbetweenContentActivity.presenter;
                    final FUser user = contentPresenter.user;
                    if (user != null && "student".equals(user.getRoleCode())) {
                        contentPresenter.view.hideLoading();
                        break Label_0479;
                    }
                    contentPresenter.view.onRetry();
                    break Label_0479;
                }
                case 2: {
                    // The tapped view carries its WordViewModel as its tag. Words marked ignored,
                    // or whose trimmed traditional form is an ignored symbol, stop here; only
                    // other words reach the row's listener.
                    final ExampleRowView exampleRowView = (CaptionExampleView)this.target;
                    exampleRowView.getClass();
                    final WordViewModel wordViewModel = (WordViewModel)view.getTag();
                    if (!wordViewModel.isIgnored()) {
                        if (!TextUtils2.isIgnoredSymbol(wordViewModel.getTraditional().trim())) {
                            exampleRowView.listener.onWordClicked(wordViewModel);
                            break Label_0479;
                        }
                    }
                    break Label_0479;
                }
                case 1: {
                    // Marks the dialog cancelled first, then stops the progress animation, hides
                    // the progress bar and the message, and notifies the callback only if one is
                    // set.
                    final LoadingDialog2 loadingDialog = (LoadingDialog2)this.target;
                    loadingDialog.cancelled = true;
                    loadingDialog.binding.progressBar.clearAnimation();
                    loadingDialog.animator.cancel();
                    loadingDialog.animator.addListener(null);
                    loadingDialog.binding.progressBar.setVisibility(8);
                    loadingDialog.binding.messageText.setVisibility(8);
                    final LoadingDialog2.DialogCallback callback = loadingDialog.callback;
                    if (callback != null) {
                        callback.onCancelled();
                        break Label_0479;
                    }
                    break Label_0479;
                }
                case 0: {
                    // The host is read into a local and the field is cleared before onDismissed
                    // runs, so a repeated click finds null and does nothing. With no host, the
                    // dialog is not dismissed at all.
                    final LanguageSettingsFragment languageSettingsFragment = (LanguageSettingsFragment)this.target;
                    final LanguageSettingsFragment.ViewHost viewHost = languageSettingsFragment.viewHost;
                    if (viewHost != null) {
                        languageSettingsFragment.dismiss();
                        languageSettingsFragment.viewHost = null;
                        viewHost.onDismissed();
                        break Label_0479;
                    }
                    break Label_0479;
                }
            }
        }
    }
}
