/*
 * Shows the account settings screen and acts as the SettingsView that a SettingsPresenter drives.
 * The presenter pushes profile, subscription and sync state into the bind and set methods, and
 * taps on the rows go back to presenter calls or open other activities. Views come from view
 * binding in onCreateView. onViewCreated then takes the presenter from the host SettingsActivity,
 * binds this view to it, builds the progress dialog and loads subscription data, which onResume
 * loads again whenever the screen returns. Choice dialogs compare the picked position with the
 * position of the currently shown text, so picking the current value again sends nothing.
 */
package com.galvenor.fluentu.ui.settings;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.base.FlowClickRouter;
import butterknife.Unbinder;

import com.galvenor.fluentu.net.requestholder.RequestsQueueHolder;
import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.DailyGoalModel;

import com.jakewharton.rxbinding2.view.RxView;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.databinding.ActivitySettingsBinding;
import com.galvenor.fluentu.ui.WebViewActivity;
import com.galvenor.fluentu.ui.custom.SettingsItemView;
import com.galvenor.fluentu.ui.login_flow.UpdatingActivity;
import com.galvenor.fluentu.ui.pricing.PricingActivity;
import com.galvenor.fluentu.ui.settings.help.HelpActivity;
import com.galvenor.fluentu.ui.settings.notification.SettingsNotificationsActivity;
import com.galvenor.fluentu.ui.settings.question_types.SettingsQuestionsTypesActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import dagger.internal.Preconditions;

import timber.log.Timber;

public final class SettingsFragment extends Fragment implements SettingsView {
    /**
     * Set from the host context in onAttach and cleared in onDetach. setLevel reports every level
     * it shows through it.
     */
    public SettingsListener listener;
    /**
     * Holds the throttled level-click subscription made in onViewCreated. onDestroyView clears it,
     * which disposes the subscription but keeps the container usable when the view is created
     * again.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    public LinearLayout llLicenses;
    public TextView tvSync;
    public TextView tvSyncTime;
    public TextView tvType;
    public TextView tvAccountType;
    public SettingsItemView tvChangePlan;
    public TextView tvRenewDate;
    public SettingsItemView tvDowngrade;
    public TextView tvTriealInfo;
    public SettingsItemView sivName;
    public SettingsItemView sivEmail;
    public TextView tvChineseQuestionsType;
    public SettingsItemView sivLanguage;
    public SettingsItemView sivObreFen;
    public SettingsItemView sivLevel;
    /**
     * Marked for injection, but assigned by hand in onViewCreated from the host activity's
     * getSettingsPresenter.
     */
    @Inject
    public SettingsPresenter presenter;
    /**
     * Created as non-cancelable in onViewCreated, after the presenter is bound, and dismissed in
     * onStop if it is still showing.
     */
    public ProgressDialog progressDialog;

    /**
     * Always Unbinder.EMPTY, set in onCreateView, so the unbind in onDestroyView does nothing.
     * Views come from view binding instead.
     */
    public Unbinder unbinder;

    @Override
    public void startWebViewScreen(String url) {
        startActivity(WebViewActivity.newIntent(getContext(), url));
    }

    public void setObreFen(String text) {
        sivObreFen.setSelectedText(text);
    }

    @Override
    public void onStop() {
        // Dismissing here keeps the loading dialog from staying attached to a window that is no
        // longer visible.
        if (progressDialog != null && progressDialog.isShowing())
            hideProgress();
        super.onStop();
    }

    public void setLanguage(String text) {
        sivLanguage.setSelectedText(text);
    }

    public void setName(String name) {
        sivName.setSelectedText(name);
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void bindAdminSubscriptionInfo(boolean free, String plan_type, String plan_details, String schoolname, String class_info) {
        tvType.setText(plan_type);
        tvAccountType.setText(getString(R.string.admin));
        // The title is set to the licence label, but the item is hidden on the next line, so the
        // title only matters if something shows the item later.
        tvChangePlan.setTitle(getString(R.string.add_licenses));
        tvChangePlan.setVisibility(View.GONE);
        llLicenses.setVisibility(View.GONE);
        // plan_type is compared with the localized free label, so the plan counts as free only
        // when its text matches that label exactly in the current locale.
        if (plan_type.equals(getString(R.string.free))) {
            tvRenewDate.setVisibility(View.GONE);
            tvDowngrade.setVisibility(View.GONE);
            tvTriealInfo.setVisibility(View.GONE);
        } else {
            tvRenewDate.setText(plan_details);
            tvRenewDate.setVisibility(View.VISIBLE);
            // schoolname must be non-null. A non-empty name is shown in the trial-info row and
            // also reveals the downgrade item.
            if (schoolname.length() > 0) {
                tvTriealInfo.setVisibility(View.VISIBLE);
                tvTriealInfo.setText(schoolname);
                tvDowngrade.setVisibility(View.VISIBLE);
            } else {
                tvDowngrade.setVisibility(View.GONE);
                tvTriealInfo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void bindTeacherSubscriptionInfo(boolean free, String plan_type, String plan_details, String school_info) {
        tvType.setText(plan_type);
        tvAccountType.setText(getString(R.string.teacher));
        // Teachers get no plan actions: change, downgrade, trial info and licences are all hidden.
        // Only type, role and, for paid plans, the renewal text remain.
        tvChangePlan.setVisibility(View.GONE);
        tvDowngrade.setVisibility(View.GONE);
        tvTriealInfo.setVisibility(View.GONE);
        llLicenses.setVisibility(View.GONE);
        if (plan_type.equals(getString(R.string.free))) {
            tvRenewDate.setVisibility(View.GONE);
            tvTriealInfo.setVisibility(View.GONE);
        } else {
            tvRenewDate.setText(plan_details);
            tvRenewDate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindStudentSubscriptionInfo(boolean free, String plan_type, String plan_details) {
        // Students cannot change the learned language from this screen, so the row is disabled
        // before the rest is bound.
        sivLanguage.setEnabled(false);
        tvType.setText(plan_type);
        tvAccountType.setText(getString(R.string.student));
        tvChangePlan.setVisibility(View.GONE);
        tvDowngrade.setVisibility(View.GONE);
        tvTriealInfo.setVisibility(View.GONE);
        llLicenses.setVisibility(View.GONE);
        if (plan_type.equals(getString(R.string.free))) {
            tvRenewDate.setVisibility(View.GONE);
            tvTriealInfo.setVisibility(View.GONE);
        } else {
            tvRenewDate.setText(plan_details);
            tvRenewDate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void bindRegularSubscriptionPaidPlan(String plan_type, boolean planCancelled, boolean isPaused) {
        if (planCancelled) {
            String str = getString(R.string.cancelled_plan, plan_type);
            Spannable spanString = new SpannableString(str);
            // The underline starts plan_type.length() + 1 characters in and runs to the end of the
            // string. It therefore relies on the formatted text opening with the plan name and one
            // separator. With plan_type "Plus" it starts at index 5.
            spanString.setSpan(new UnderlineSpan(), plan_type.length() + 1, str.length(), 0);
            tvType.setText(spanString);
        } else {
            tvType.setText(plan_type);
        }
    }

    @Override
    public void bindRegularSubscriptionInfo(boolean free, String plan_type, String plan_details, String plan_trialDetails, boolean planCancelled, boolean showChangePlan, boolean showDowngrade, boolean isPaused) {
        if (planCancelled) {
            String str = getString(R.string.cancelled_plan, plan_type);
            Spannable spanString = new SpannableString(str);
            spanString.setSpan(new UnderlineSpan(), plan_type.length() + 1, str.length(), 0);
            tvType.setText(spanString);
        } else {
            tvType.setText(plan_type);
        }
        // Regular users get no role label or licence list. Trial info is hidden here and shown
        // again below only for an active trial.
        tvAccountType.setVisibility(View.GONE);
        llLicenses.setVisibility(View.GONE);
        tvTriealInfo.setVisibility(View.GONE);
        if (plan_type.equals(getString(R.string.free))) {
            tvRenewDate.setVisibility(View.GONE);
            // For a free plan the change-plan item becomes an upgrade entry. Its visibility is
            // left as it was, whereas the paid branch sets it from showChangePlan.
            tvChangePlan.setTitle(getString(R.string.upgrade));
        } else {
            // An active, uncancelled trial replaces the renewal line with the trial text. A
            // cancelled plan always shows plan_details, even when trial details exist.
            if (!TextUtils.isEmpty(plan_trialDetails) && !planCancelled) {
                tvRenewDate.setVisibility(View.GONE);
                tvTriealInfo.setText(plan_trialDetails);
                tvTriealInfo.setVisibility(View.VISIBLE);
            } else {
                tvRenewDate.setText(plan_details);
                tvRenewDate.setVisibility(View.VISIBLE);
                tvTriealInfo.setVisibility(View.GONE);
            }
            // Cancelled plans offer renewal instead of a plan change.
            tvChangePlan.setTitle(getString(planCancelled ? R.string.renew_your_subscription : R.string.change_subcription));
            tvChangePlan.setVisibility(showChangePlan ? View.VISIBLE : View.GONE);
        }

        // The cancel item follows showDowngrade for free and paid plans alike.
        tvDowngrade.setVisibility(showDowngrade ? View.VISIBLE : View.GONE);
        tvDowngrade.setTitle(getString(R.string.cancel_your_subscription));
    }

    @Override
    public void updateSyncState(boolean syncing, long syncTime) {
        tvSync.setText(getString(syncing ? R.string.syncing : R.string.sync));
        // From API 23 the theme-aware getColor overload is used; older versions use the
        // single-argument one. The syncing state takes the subscriptions text colour and the idle
        // state takes the other colour.
        tvSync.setTextColor(syncing ? (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getResources().getColor(R.color.color_subscriptions_text_color, null) : getResources().getColor(R.color.color_subscriptions_text_color))
                : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getResources().getColor(R.color.colorBlue01a2eb, null) : getResources().getColor(R.color.colorBlue01a2eb)));

        tvSyncTime.setVisibility(syncing ? View.GONE : View.VISIBLE);
        // A syncTime of zero or less leaves the previous sync-time text unchanged. Otherwise the
        // millisecond timestamp is shown as month/day/year with a 12-hour clock and an AM/PM
        // marker, formatted in the device's default locale.
        if (syncTime > 0) {
            DateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aa");
            Calendar calender = Calendar.getInstance();
            calender.setTimeInMillis(syncTime);
            tvSyncTime.setText(getString(R.string.synced_on, simpleDateFormat.format(calender.getTime())));
        }
    }

    public void onSyncClick() {
        presenter.syncAll();
    }

    public void changePass() {
        // The presenter resolves the change-password address. The String overload of changePass
        // opens a URL with ACTION_VIEW.
        presenter.changePassUrl();
    }

    public void changePlan() {
        // When in-app purchase is not allowed, the presenter handles the change; otherwise the
        // user goes to the pricing screen.
        if (!presenter.isAllowToIAP()) {
            presenter.doChangePlan();
        } else {
            startActivity(new Intent(getContext(), PricingActivity.class));
        }
    }


    public void chooseObreFen() {
        final String[] scriptOptions = {getResources().getString(R.string.select_lang_ch_simplified), getResources()
                .getString(R.string.select_lang_ch_traditional)};
        final int savedItemIdx = Arrays.asList(scriptOptions).indexOf(sivObreFen.getSelectedText());
        DialogSingleChoiceAdapter adapter = new DialogSingleChoiceAdapter(getContext(), scriptOptions, sivObreFen.getSelectedText());
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setTitle(getString(R.string.chinese_chars));
        dialogBuilder.setAdapter(adapter, (dialog, which) -> {
            dialog.dismiss();
            // When nothing in scriptOptions matches the saved text, savedItemIdx does not match any
            // position, so every pick is saved. Re-picking the current entry is a no-op.
            if (savedItemIdx != which) {
                // The presenter receives true only when the traditional-script option was picked.
                presenter.changeObreFen(scriptOptions[which].equals(getResources().getString(R.string.select_lang_ch_traditional)));
            }
        });
        dialogBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
        final AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        // getButton returns the button only once the dialog is shown, so the text size is applied
        // after show().
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(14);
    }

    public void onReviewQuestionsTypesClicked() {
        // Uses request code 102, the same as notifications, so onActivityResult handles results
        // from both screens alike.
        startActivityForResult(new Intent(getContext(),
                        SettingsQuestionsTypesActivity.class),
                102);
    }

    public void onNotificationsClicked() {
        startActivityForResult(new Intent(getContext(), SettingsNotificationsActivity.class), 102);
    }

    public void chooseDailyGoal() {
        // The goal objects come from the presenter and are flagged in place, so the chosen model
        // itself carries the selection into changeDailyGoal.
        final List<DailyGoalModel> dailyGoals = presenter.getDailyGoalModels();
        DialogSingleChoiceDailyGoalAdapter adapter = new DialogSingleChoiceDailyGoalAdapter(getContext(), dailyGoals);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setTitle(getString(R.string.set_daily_goal));
        dialogBuilder.setAdapter(adapter, (dialog, which) -> {
            dialog.dismiss();
            DailyGoalModel goal = dailyGoals.get(which);
            // A goal already flagged as chosen is skipped, so picking the current goal again sends
            // nothing.
            if (!goal.isChoosed()) {
                goal.setChoosed(true);
                presenter.changeDailyGoal(goal);
            }
        });
        dialogBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
        final AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(14);
    }

    public void onSoundClicked() {
        startActivity(new Intent(getContext(), SettingsSoundActivity.class));
    }

    @Override
    public Context provideContext() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    public void setLevel(int level) {
        // Roles with full levels index levels_array directly. Other roles use the simplified array
        // at half the level, rounded toward zero and raised to at least 0. For example, level 5
        // shows entry 2, and level -3 gives -1, which is clamped to 0.
        if (presenter.isRoleWithFulLevels())
            sivLevel.setSelectedText(getResources().getStringArray(R.array.levels_array)[level]);
        else {
            level = level / 2;
            if (level < 0) level = 0;
            sivLevel.setSelectedText(getResources().getStringArray(R.array.levels_array_simpl)[level]);
        }

        // In the simplified case the listener receives the halved index, not the level that was
        // passed in.
        listener.onLevelChanged(level);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from the browser rebinds the view, shows the progress dialog and resyncs user
        // data.
        if (requestCode == SettingsPresenterImpl.ACTIVITY_BROWSE_RESULT) {
            presenter.bindView(this);
            showProgress();
            presenter.syncUserData();
        } else if (requestCode == 102) {
            Timber.d("onChineseResult() called with: resultCode = [" + resultCode + "]", new Object[0]);
            if (resultCode == Activity.RESULT_OK) {
                presenter.bindView(this);
                presenter.saveObreFenQuestions();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement SettingsListener leaves listener null. setLevel then
            // dereferences it, as does any callback arriving after onDetach.
            this.listener = (SettingsListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    public void downgrade() {
        // Asks for confirmation before cancelling; only the positive button calls doDowngradePlan.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.cancel_fu_plus));
        builder.setMessage(getString(R.string.cancel_fu_plus_description));
        builder.setPositiveButton(getString(R.string.yes_cancel), (dialog, which) -> {
            dialog.dismiss();
            presenter.doDowngradePlan();
        });
        builder.setNegativeButton(getString(R.string.never_mind), (dialog, which) -> dialog.dismiss());
        AlertDialog alert = builder.create();
        alert.show();
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(14);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(14);
    }

    public void openTermOfUse() {
        presenter.openTermsOfUse();
    }

    public void openPrivacyPolicy() {
        presenter.openPrivacyPolicy();
    }

    public void helpClicked() {
        startActivity(new Intent(getContext(), HelpActivity.class));
    }

    public void chooseLang() {
        final String[] languages = getResources().getStringArray(R.array.languages_array);
        final int savedItemIdx = Arrays.asList(languages).indexOf(sivLanguage.getSelectedText());
        DialogSingleChoiceAdapter adapter = new DialogSingleChoiceAdapter(getContext(), languages, sivLanguage.getSelectedText());
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.language));
        builder.setAdapter(adapter, (dialog, which) -> {
            RequestsQueueHolder queue = RequestsQueueHolder.getInstance();
            Timber.i("Has request queue " + (queue.getActiveRequestsCount() > 0 || queue.isSyncing()), new Object[0]);
            // give pending sync requests a short time to finish before switching the language
            queue.dropRequests(3000L);
            // If requests are still active after the wait, the language stays unchanged and the
            // user is told that syncing is in progress.
            if ((queue.getActiveRequestsCount() > 0 || queue.isSyncing())) {
                dialog.dismiss();
                AlertDialog.Builder dialogBuilder =
                        new AlertDialog.Builder(getContext());
                dialogBuilder.setTitle(R.string.app_name);
                dialogBuilder.setMessage(R.string.message_fluentu_is_syncing);
                dialogBuilder.setPositiveButton(R.string.ok, (syncingDialog, whichButton) ->
                        syncingDialog.dismiss());
                dialogBuilder.show();
            } else {
                // Remaining queued requests are dropped, with no wait, before the language change
                // starts.
                queue.dropRequests();
                dialog.dismiss();
                if (savedItemIdx != which) {
                    // the presenter expects the English name of the chosen language
                    String[] enValues = getLocalizedResources(getContext()
                            .getApplicationContext(), Locale.ENGLISH).getStringArray(R.array.languages_array);
                    // The localized and English languages_array must list languages in the same
                    // order, because the same index picks the English name.
                    presenter.changeLanguageToLearn(enValues[which]);
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(14);
    }

    public Resources getLocalizedResources(Context context, Locale desiredLocale) {
        Configuration conf = context.getResources().getConfiguration();
        // The configuration is copied first, so setting the locale does not alter the one held by
        // the app's resources.
        conf = new Configuration(conf);
        conf.setLocale(desiredLocale);
        // A configuration context gives Resources for the wanted locale without changing the app's
        // own locale.
        Context localizedContext = context.createConfigurationContext(conf);
        return localizedContext.getResources();
    }

    public void setEmail(String text) {
        // TextUtils.isEmpty also treats null as empty, so a missing email hides the row.
        if (TextUtils.isEmpty(text)) {
            sivEmail.setVisibility(View.GONE);

        } else {
            sivEmail.setSelectedText(text);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are taken from the generated binding and copied into fields, so the bind and set
        // methods can reach them after inflation.
        View v = inflater.inflate(R.layout.activity_settings, container, false);
        ActivitySettingsBinding binding = ActivitySettingsBinding.bind(v);
        llLicenses = binding.llLicenses;
        tvSync = binding.tvSync;
        tvSyncTime = binding.tvSyncTime;
        tvType = binding.tvType;
        tvAccountType = binding.tvAccountType;
        tvChangePlan = binding.tvChangePlan;
        tvRenewDate = binding.tvRenewDate;
        tvDowngrade = binding.tvDowngrade;
        tvTriealInfo = binding.tvTriealInfo;
        sivName = binding.sivName;
        sivEmail = binding.sivEmail;
        tvChineseQuestionsType = binding.tvChineseQuestionsType;
        sivLanguage = binding.sivLanguage;
        sivObreFen = binding.sivObreFen;
        sivLevel = binding.sivLevel;
        // Each row forwards to its handler method. The level row is not wired here but in
        // onViewCreated, with throttled clicks.
        tvSync.setOnClickListener(view -> onSyncClick());
        binding.tvChangePass.setOnClickListener(view -> changePass());
        tvChangePlan.setOnClickListener(view -> changePlan());
        sivObreFen.setOnClickListener(view -> chooseObreFen());
        tvChineseQuestionsType.setOnClickListener(view -> onReviewQuestionsTypesClicked());
        binding.tvNotifications.setOnClickListener(view -> onNotificationsClicked());
        binding.tvDailyGoal.setOnClickListener(view -> chooseDailyGoal());
        binding.tvSound.setOnClickListener(view -> onSoundClicked());
        binding.tvQuiz.setOnClickListener(new FlowClickRouter(this, 6));
        tvDowngrade.setOnClickListener(view -> downgrade());
        binding.tvTermsOfUse.setOnClickListener(view -> openTermOfUse());
        binding.tvPrivacyPolicy.setOnClickListener(view -> openPrivacyPolicy());
        binding.tvHelp.setOnClickListener(view -> helpClicked());
        sivLanguage.setOnClickListener(view -> chooseLang());
        binding.tvLogOut.setOnClickListener(this::logout);
        unbinder = Unbinder.EMPTY;
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // inject the presenter through the settings component
        SettingsPresenter settingsPresenter = ((SettingsActivity) requireActivity()).getSettingsPresenter();
        Preconditions.checkNotNull(settingsPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = settingsPresenter;
        // level clicks are throttled so repeated taps open only one dialog
        compositeDisposable.add(RxView.clicks(sivLevel).throttleFirst(500L,
                TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
            // The list is fetched on each click, so it reflects the presenter's current role.
            // savedItemIdx is -1 when the shown text is not in the list.
            final String[] levels = presenter.getLevels();
            final int savedItemIdx = Arrays.asList(levels).indexOf(sivLevel.getSelectedText());
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
            DialogSingleChoiceAdapter adapter =
                    new DialogSingleChoiceAdapter(getContext(), levels, sivLevel.getSelectedText());
            dialogBuilder.setTitle(getString(R.string.level));
            dialogBuilder.setAdapter(adapter, (dialog, which) -> {
                dialog.dismiss();
                if (savedItemIdx != which)
                    presenter.changeLevel(which + 1);
            });
            dialogBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
            final AlertDialog dialog = dialogBuilder.create();
            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(14);

        }));
        // The view is attached before the progress dialog is created. Calls made before that point
        // must not reach showProgress or hideProgress, because progressDialog is still null then.
        presenter.bindView(this);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        // Subscription data is loaded here and again in onResume, so it is requested twice when
        // the screen first appears.
        presenter.loadSubscriptionData();
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        compositeDisposable.clear();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen returns, for example after the pricing or browser screens.
        presenter.loadSubscriptionData();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the fragment's own teardown runs.
        presenter.onDestroy();
        super.onDestroy();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void startSyncScreen(boolean withSync) {
        if (withSync)
            startActivity(UpdatingActivity.Companion.createSyncIntent(getContext(), true, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        else
            startActivity(UpdatingActivity.Companion.createIntent(getContext(), false, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void changePass(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void startBrowseIntent(String url) {
        Intent openBrowserIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
        // The result comes back to onActivityResult, which resyncs user data.
        startActivityForResult(openBrowserIntent, SettingsPresenterImpl.ACTIVITY_BROWSE_RESULT);
    }

    public void logout(View view) {
        // The button is disabled at once, so repeated taps cannot start a second logout.
        view.setEnabled(false);
        RequestsQueueHolder queue = RequestsQueueHolder.getInstance();
        // give pending sync requests a short time to finish before logging out
        queue.dropRequests(3000L);
        // While requests are still running, logout is refused and the button stays disabled until
        // the user taps OK.
        if ((queue.getActiveRequestsCount() > 0 || queue.isSyncing())) {
            AlertDialog.Builder dialogBuilder =
                    new AlertDialog.Builder(getContext());
            dialogBuilder.setTitle(R.string.app_name);
            dialogBuilder.setMessage(R.string.message_fluentu_is_syncing);
            dialogBuilder.setPositiveButton(R.string.ok, (syncingDialog, which) -> {
                view.setEnabled(true);
                syncingDialog.dismiss();
            });
            dialogBuilder.show();
            view.setEnabled(false);
        } else {
            queue.dropRequests();
            // The presenter logs out only when no request is active and no sync is running.
            presenter.doLogout();
        }
    }

    public void hideObreFen() {
        // Hides both the script picker and the Chinese question-types row.
        sivObreFen.setVisibility(View.GONE);
        tvChineseQuestionsType.setVisibility(View.GONE);
    }

    @Override
    public void subscriptionCancelled() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
        alertBuilder.setTitle(getString(R.string.membership_cancelled));
        alertBuilder.setMessage(getString(R.string.membership_cancelled_desc));
        alertBuilder.setNegativeButton(getString(R.string.close), (dialog, which) -> dialog.dismiss());

        final AlertDialog dialog = alertBuilder.create();
        dialog.show();
        android.widget.Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextSize(14);
    }

    @Override
    public void updateAppSettings(AppSettings settings) {
        // setLevel runs here, so every settings update also notifies the listener.
        setName(settings.getName());
        setEmail(settings.getEmail());
        setLanguage(settings.getLanguage());
        setObreFen(settings.getChineseChar());
        setLevel(settings.getLanguageLevel());
        // The Chinese rows are hidden when the language has Chinese disabled; nothing in this
        // class makes them visible again.
        if (!settings.getChineseEnabled()) hideObreFen();
    }

    @Override
    public void hideHintTitle() {
    }

    @Override
    public void goToStartScreen() {
    }
}
