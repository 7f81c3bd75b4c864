/*
 * Shows a ready-for-review study set as a dialogue list and a vocabulary list, and passes user
 * actions to an injected captions presenter, which it casts to CaptionsPresenterImpl to reach its
 * loading, speech and counting methods. The presenter is attached in onCreate and detached in
 * onDestroy. In between, onResume reloads content, hooks the speech engine's listener and
 * registers a connectivity receiver, and onPause removes the listener and the receiver. Presenter
 * callbacks fill the lists, progress text and counters, and playback events post small runnables
 * on the handler, kept per timestamp in pendingTasks. Network state and a Boolean tag on the learn
 * container decide whether the learn button is enabled or captions are fetched again.
 */
package com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.inbetween_flow.DialogueView;
import com.galvenor.fluentu.ui.inbetween_flow.VocabView;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.LearnModeWordLookupActivity;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModeActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionRfrActivity;
import com.google.android.material.appbar.AppBarLayout;

import app.streak.DelayedAction2;
import app.ui.base.BaseActivity;
import com.galvenor.fluentu.ui.BaseView;
import app.dispatch.CallbackDispatcher;
import app.content.ItemActionListener;
import androidx.activity.result.contract.ActivityResultContracts;
import com.galvenor.fluentu.databinding.ActivityRfrInbetweenConstrBinding;
import dagger.android.AndroidInjection;
import flashcard.callbacks.DialogClickListener;
import app.inbetween.CaptionsPresenter;
import app.inbetween.CaptionsPresenterImpl;
import app.inbetween.CaptionsView;
import app.inbetween.RfrSetAudioRunnable;
import app.inbetween.RfrSetCleanupRunnable;
import app.inbetween.RfrSetItemRunnable;
import app.audio.SecondaryClickListener;
import app.audio.TertiaryClickListener;
import logging.Logger;
import app.study.ContentRecord;
import app.study.DialogWordsState;
import app.tooltip.TooltipClickListener;
import app.util.AppPreferences;
import app.util.DialogFactory;
import app.util.LanguageUtils;
import app.util.TextUtils2;

import java.util.List;

import javax.inject.Inject;

public class InbetweenRfrSetActivity extends BaseActivity implements
        CaptionsView, DialogueView.DialogueClickListener, ItemActionListener, BaseView {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Filled by AndroidInjection in onCreate. Most methods cast it to CaptionsPresenterImpl, so
     * the injected object must be that class or those calls throw ClassCastException.
     */
    @Inject
    public CaptionsPresenter presenter;

    /**
     * Assigned in inflateContentView and read by nearly every other method, so it must be set
     * before onCreate continues past super.onCreate.
     */
    public ActivityRfrInbetweenConstrBinding binding;
    public BaseActivity.ContentChangeReceiver connectivityReceiver;
    /**
     * Created with the looper of the thread that builds the activity, the main thread, so posted
     * runnables run on the UI thread.
     */
    public Handler handler = new Handler();
    /**
     * Runnables posted by showStatus and onCaptionPlayFinished, keyed by caption timestamp; a new
     * put under the same timestamp replaces the earlier entry.
     */
    public SparseArray<Runnable> pendingTasks = new SparseArray<>();
    /**
     * Registered during field initialisation because registerForActivityResult must be called
     * before the activity starts; results of the learn-mode launch in finishScreen go to the
     * CallbackDispatcher with id 0.
     */
    public ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 0));

    /**
     * Carries no extras.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, InbetweenRfrSetActivity.class);
        return intent;
    }

    @Override
    public final View inflateContentView() {
        binding = ActivityRfrInbetweenConstrBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public final void disableAppBarScroll() {
        // Scroll flag 0 pins the collapsing toolbar so it stays expanded whatever the list does.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
        params.setScrollFlags(0);
        binding.collapsingToolbar.setLayoutParams(params);
    }

    /**
     * Both the learn container and its text view change together. Disabling replaces the left
     * compound drawable with the offline icon and clears the other three sides; enabling restores
     * the style through styleOtherItem.
     */
    public final void setButtonsEnabled(boolean enabled) {
        binding.llLearn.setEnabled(enabled);
        binding.ttvLearn.setEnabled(enabled);
        if (enabled) {
            styleOtherItem(binding.llLearn, binding.ttvLearn, 2, false);
        } else {
            binding.ttvLearn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.disabled_offline_media, 0, 0, 0);
        }
    }

    public final void enableAppBarScroll() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
        // SCROLL lets the toolbar scroll away with the content, and EXIT_UNTIL_COLLAPSED stops it
        // at its collapsed height instead of hiding it fully.
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        binding.collapsingToolbar.setLayoutParams(params);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // dagger-android requires injection before super.onCreate, so presenter is set by the time
        // anything below uses it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // binding is read right after this line, so it must already have been inflated during
        // super.onCreate.
        presenter.attachView(this);
        binding.dwDialog.setupAdapter();
        // For a Chinese user language the vocabulary adapter switches to its compact layout before
        // any items are shown.
        if (LanguageUtils.isChinese(AppPreferences.getInstance().getUserLang())) {
            binding.vwVocab.adapter.compact = true;
        }
        binding.dwDialog.setDialogueViewClickListener(this);
        binding.vwVocab.setClickListener(this);
        binding.llLearn.setOnClickListener(new SecondaryClickListener(this, 4));
        binding.ivDialogTriangle.setOnClickListener(new TertiaryClickListener(this, 3));
        binding.ivVocabTriangle.setOnClickListener(new TooltipClickListener(this, 6));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 104 reloads the set after returning with RESULT_OK, 102 shows the alert dialog, and 103
        // also needs non-null data, then reattaches this view before reloading.
        if (requestCode == 104) {
            if (resultCode == RESULT_OK) {
                ((CaptionsPresenterImpl) presenter).loadContentById();
            }
        } else if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                showAlertDialog();
            }
        } else {
            if (requestCode == 103 && resultCode == RESULT_OK && data != null) {
                presenter.attachView(this);
                ((CaptionsPresenterImpl) presenter).loadContentById();
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_warmup, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Back is handled for the home arrow, and "how it works" opens the cheat-mode screen for
        // the current contentId. Every item is reported as consumed, including ones matched by
        // neither branch.
        if (id != android.R.id.home) {
            if (id == R.id.action_how_it_works) {
                startActivity(CheatModeActivity.createIntent(this, "Ready For Review", contentId));
            }
        } else {
            onBackPressed();
        }
        return true;
    }

    @Override
    public final void onPause() {
        ((CaptionsPresenterImpl) presenter).ttsEngine.setListener(null);
        dismissLoadingDialog();
        binding.vwVocab.adapter.clearSelection();
        binding.dwDialog.deselectItem();
        super.onPause();
        // Pairs with the registration in onResume; unregistering a receiver that was never
        // registered throws IllegalArgumentException, so the two must stay together.
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        CaptionsPresenterImpl presenterImpl = (CaptionsPresenterImpl) this.presenter;
        // The listener is rebuilt on every resume because onPause sets it to null.
        presenterImpl.ttsEngine.setListener(new CaptionsPresenterImpl.WeakCaptionCallback(presenterImpl.view));
        VocabView vocabView = binding.vwVocab;
        // The vocab spinner hides when items exist, and otherwise shows only while the list has
        // not loaded. The dialogue spinner simply shows whenever its adapter is empty.
        if (vocabView.adapter.getItemCount() > 0) {
            vocabView.progressBar.hide();
        } else if (!vocabView.loaded) {
            vocabView.progressBar.show();
        }
        DialogueView dialogueView = binding.dwDialog;
        dialogueView.progressBar.setVisibility(dialogueView.adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        ((CaptionsPresenterImpl) presenter).loadContentById();
        // A new receiver is made on each resume and stored so onPause can unregister that same
        // instance.
        connectivityReceiver = new BaseActivity.ContentChangeReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
    }

    @Override
    public final void showItems(List<DialogWordsState> dialog) {
        // Toolbar scrolling is only changed while the dialogue list is visible. An empty or null
        // list pins the toolbar, since there is nothing to scroll.
        if (binding.dwDialog.getVisibility() == View.VISIBLE) {
            if (dialog == null || dialog.isEmpty()) {
                disableAppBarScroll();
            } else {
                enableAppBarScroll();
            }
        }
        binding.dwDialog.showDialogues("", dialog);
        // The word label counts dialogue entries: three entries format number_words with 3.
        binding.tvWords.setText(String.format(getString(R.string.number_words), dialog.size()));
        binding.tvItemsCount.setText(String.valueOf(((CaptionsPresenterImpl) presenter).countWords()));
    }

    @Override
    public final void showLoading() {
        DialogFactory.createDialogFromResources(this, R.string.loading, R.string.please_wait, new DialogClickListener(this, 1)).show();
    }

    @Override
    public final void showStatus(final int timestamp) {
        // Stores the cleanup runnable under its timestamp and posts it 10 ms later on the handler.
        pendingTasks.put(timestamp, new RfrSetCleanupRunnable(this, timestamp));
        handler.postDelayed(pendingTasks.get(timestamp), 10);
    }

    @Override
    public final void showError(String error) {
        super.showError(error);
    }

    @Override
    public final void showEmptyState() {
        super.showEmptyState();
    }

    @Override
    public final void showProgress(int progress, int length) {
        // For example, progress 40 and length 12 put 40 into the complete text and 12 into the
        // word label.
        binding.tvFullText.setText(String.format(getString(R.string.complete), progress));
        binding.tvWords.setText(String.format(getString(R.string.number_words), length));
    }

    @Override
    public final void onItemAction(String lang, long definitionId, String text, boolean offline) {
        // Audio key of the vocab item, suffixed for slow playback
        ((CaptionsPresenterImpl) presenter).speakText(text, lang, "vocab_" + definitionId + (offline ? "_slow" : ""), offline);
    }

    /**
     * The loading dialog is dismissed before learn mode opens, and its result returns through
     * resultLauncher.
     */
    @Override
    public final void finishScreen() {
        dismissLoadingDialog();
        resultLauncher.launch(LearnModeActivity.createIntent(contentId, InbetweenRfrSetActivity.this, "Ready For Review", false, false));
    }

    @Override
    public final void onItemSelected(long id) {
    }

    @Override
    public final void onCaptionPlayStarted(final int timestamp, final boolean offline) {
        // Caption callbacks may arrive off the UI thread, so view updates are moved onto it.
        runOnUiThread(new RfrSetItemRunnable(this, timestamp, offline));
    }

    @Override
    public final void onCaptionPlayFinished(final int timestamp) {
        // Same timestamp-keyed 10 ms post as showStatus, but with a DelayedAction2 built with 2
        // and this screen.
        pendingTasks.put(timestamp, new DelayedAction2(timestamp, 2, this));
        handler.postDelayed(pendingTasks.get(timestamp), 10);
    }

    @Override
    public final void updateProgress(final int position, final boolean offline) {
        runOnUiThread(new RfrSetAudioRunnable(this, position, offline));
    }

    @Override
    public final void showCaptionsLoading() {
        setButtonsEnabled(false);
    }

    @Override
    public final void showCaptions(int position, List options) {
        // Same toolbar rule as showItems, applied to the vocabulary list. A null list shows 0 in
        // the complete text, otherwise position: position 25 shows 25.
        if (binding.vwVocab.getVisibility() == View.VISIBLE) {
            if (options == null || options.isEmpty()) {
                disableAppBarScroll();
            } else {
                enableAppBarScroll();
            }
        }
        binding.tvFullText.setText(String.format(getString(R.string.complete), options == null ? 0 : position));
        binding.vwVocab.showVocabList(options, true);
        binding.tvItemsCount.setText(String.valueOf(((CaptionsPresenterImpl) presenter).countWords()));
    }

    @Override
    public final void showCachedStatus(ContentRecord record) {
        // Runs the network check first so the learn button state is right before cached counts are
        // shown.
        reactOnInternetConnection();
        // A count of 0 hides the complete text, and a timestamp of 0 hides the word label;
        // positive values are formatted into them.
        if (record.count > 0) {
            binding.tvFullText.setText(String.format(getString(R.string.complete), record.count));
            binding.tvFullText.setVisibility(View.VISIBLE);
        } else {
            binding.tvFullText.setVisibility(View.GONE);
        }
        if (record.timestamp > 0) {
            binding.tvWords.setText(String.format(getString(R.string.number_words), record.timestamp));
            binding.tvWords.setVisibility(View.VISIBLE);
        } else {
            binding.tvWords.setVisibility(View.GONE);
        }
    }

    @Override
    public final void hideCaptionsLoading() {
        // Setting the tag first lets a later reactOnInternetConnection enable the buttons directly instead
        // of fetching captions again.
        binding.llLearn.setTag(Boolean.TRUE);
        Logger.debug("hideProgressCaptionSync: %s", binding.llLearn.isEnabled());
        // Enables the buttons only if the device is online, else leaves them disabled with the
        // offline icon.
        setButtonsEnabled(TextUtils2.isNetworkAvailable(getApplicationContext()));
    }

    @Override
    public final void setBusy(boolean value) {
        if (value) binding.vwVocab.progressBar.show();
        else binding.vwVocab.progressBar.hide();
        if (value) binding.dwDialog.progressBar.setVisibility(View.VISIBLE);
        else binding.dwDialog.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void reactOnInternetConnection() {
        CaptionsPresenterImpl presenterImpl = (CaptionsPresenterImpl) this.presenter;
        // When the view is attached and captions are not loading, the tag is set to TRUE, so the
        // online branch below enables the buttons instead of loading captions.
        boolean shouldLock = presenterImpl.view != null && !presenterImpl.captionsLoading;
        if (shouldLock) {
            binding.llLearn.setTag(Boolean.TRUE);
        }
        if (!TextUtils2.isNetworkAvailable(getApplicationContext())) {
            setButtonsEnabled(false);
        } else {
            // A TRUE tag on the sync container means the buttons may be enabled right away
            boolean showToast = false;
            Object tag = binding.llLearn.getTag();
            Logger.log("tag %s", tag);
            if (tag != null) {
                // parseBoolean is true only for the text "true", so a null tag or any other value
                // leads to loadCaptions.
                showToast = Boolean.parseBoolean(tag.toString());
            }
            if (showToast) {
                setButtonsEnabled(true);
            } else {
                ((CaptionsPresenterImpl) presenter).loadCaptions();
            }
            Logger.log("reactOnInternetConnection");
        }
    }

    @Override
    public final void resetPlayback() {
        // Opens the end-of-session screen with game results shown; this activity is not finished
        // here.
        dismissLoadingDialog();
        Intent intent = new Intent(InbetweenRfrSetActivity.this, EndOfSessionRfrActivity.class);
        intent.putExtra("isShowGameResults", true);
        startActivity(intent);
    }

    @Override
    public final void onWordClicked(WordViewModel word) {
        // Opens word lookup for the definition, passing whether the user language is Chinese or
        // Japanese.
        long defId = word.getDefinitionId();
        startActivity(LearnModeWordLookupActivity.createIntent(this, defId, true,
                LanguageUtils.isChineseOrJapanese(AppPreferences.getInstance().getUserLang()), 0L));
    }

    @Override
    public final void onSentenceClicked(String pronouncePhrase, long dialogueId, String audio, boolean slow) {
        ((CaptionsPresenterImpl) presenter).speakText(audio, pronouncePhrase, "dialog_" + dialogueId + (slow ? "_slow" : ""), slow);
    }

    /** Opens the given link (the upgrade page), as the content screen does; offline shows an error. */
    @Override
    public final void showMessage(String url) {
        if (!TextUtils2.isNetworkAvailable(this)) {
            showError(getString(2131886648));
            return;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)));
    }

    /** Opens pricing; the result comes back as request 104, which reloads the set. */
    @Override
    public final void onRetry() {
        startActivityForResult(com.galvenor.fluentu.ui.pricing.PricingActivity.createIntent(this), 104);
    }

    /** The loading dialog's listener takes this screen as a BaseView; like the flashcard screen, it
     * does not leave for the start screen. */
    @Override
    public final void goToStartScreen() {
    }

    @Override
    public final void onMessage(String message) {
        // The loading dialog is dismissed before the toast, so the message is not shown under it.
        Logger.log("showError");
        dismissLoadingDialog();
        Toast.makeText(InbetweenRfrSetActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onItemRemoved(long definitionId) {
        // Opens the same word lookup as onWordClicked, for the given definition id.
        startActivity(LearnModeWordLookupActivity.createIntent(this, definitionId, true,
                LanguageUtils.isChineseOrJapanese(AppPreferences.getInstance().getUserLang()), 0L));
    }

    @Override
    public final Context getContext() {
        // The activity itself serves as the context for presenter and view calls.
        return this;
    }
}
