/*
 * Shows the detail screen for one content item: title, level, description, badges, rating,
 * vocabulary list, dialogue lines and learn progress. From it the user can open the video or audio
 * player, learn mode, word lookup, the flashcard, playlist and rating dialogs, and the pricing
 * screen. The activity is the view of a ContentPresenter: the presenter loads data and calls back
 * into the show and update methods here, and those methods write into the views held by binding.
 * onCreate attaches the presenter and onDestroy detaches it. onResume registers a connectivity
 * receiver and asks the presenter to load the content, and onPause unregisters that receiver. The
 * learn button's tag is shared state: it is a Boolean recording whether learn mode is ready, and
 * several callbacks write it.
 */
package com.galvenor.fluentu.ui.inbetween_flow;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.ui.audio_player.AudioPlayerActivity;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.ExpandableTextView;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.LearnModeWordLookupActivity;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModeActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionActivity;
import com.galvenor.fluentu.ui.pricing.PricingActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import com.galvenor.fluentu.utils.LockableNestedScrollView;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.addto.AddToDialogFragment;
import app.addto.AddToListener;
import app.addto.CreateFlashcardDialogFragment;

import com.galvenor.fluentu.db.room.FAssignment;

import app.audio.ClickHandler;
import app.audio.ViewClickListener;

import app.ui.base.BaseActivity;

import app.ui.callbacks.DelayedViewRunnable;

import app.sync.CallbackAdapter;
import app.callbacks3.FavoriteToggleTask;
import app.sync.DispatchCallable;
import app.sync.PremiumChecker;
import app.sync.ResultHandler;

import androidx.core.content.ContextCompat;

import app.content.DialogClickListener;
import app.content.ContentDelayRunnable;
import app.content.ContentPresenter;
import app.content.ContentPresenterContract;
import app.content.ContentResultConsumer;
import app.content.ContentView;
import app.content.ContentView2;
import app.content.DelayedHighlightTask;
import app.content.DelayedSoundTask;
import app.content.DialogDismissListener;
import app.content.ErrorToastHandler;
import app.content.HighlightRemovalTask;
import app.content.RemoveOrNotifyTask;
import app.content.IcrCallback;
import app.content.IconUpdateTask;
import app.content.ItemActionListener;
import app.content.LogButtonTask;
import app.content.TitledErrorConsumer;
import app.content.ProgressAnimationListener;
import app.content.ProgressAnimationListener2;
import app.content.InbetweenContentCallback;

import androidx.activity.result.contract.ActivityResultContracts;

import app.course.progress.CourseCompleteAction;

import com.galvenor.fluentu.db.mapping.ContentMapper;
import app.mapping.SwitchedFunctionAdapter;

import app.databinding.ContentBinding2;

import dagger.android.AndroidInjection;

import app.dispatch.CallbackDispatcher;
import app.dispatch.DispatchConsumer;

import app.sync.ErrorConsumer;

import com.galvenor.fluentu.utils.tooltips.ITooltipManager;

import app.sync.ThrowableConsumer;

import app.learnmode2.DispatchClickListener;

import logging.Logger2;

import app.study.ContentRecord;
import app.study.DialogWordsState;

import app.rating.RatingFragment;

import app.course.progress.DeferredAction;

import com.mimedor.tooltip.TooltipDemo;
import app.tooltip.ClickListener;
import app.tooltip.InbetweenContentRunnable;
import app.tooltip.TooltipClickListener;

import app.util.AppPreferences;
import app.util.DialogFactory;
import com.galvenor.fluentu.utils.DialogsManager;
import com.galvenor.fluentu.R;
import app.util.LanguageUtils;
import com.galvenor.fluentu.utils.StylesUtil;
import app.util.TextUtils2;

import androidx.viewbinding.ViewBindings;

/**
 * Besides being the presenter's view, it receives clicks from the dialogue and vocabulary lists
 * and from the add-to dialog. Most callbacks cast presenter to ContentPresenter, so the injected
 * presenter must be that class.
 */
public class InbetweenContentActivity extends BaseActivity implements ContentView2, DialogueView.DialogueClickListener, ItemActionListener, AddToListener {


    public static final int DEFAULT_FLAG = 0;

    @Inject
    public ContentPresenterContract presenter;
    @Inject
    public ITooltipManager tooltipManager;
    /**
     * General tooltip popup; showTooltip creates it and dismissTipDialog clears it. At most one is
     * kept at a time.
     */
    public TooltipDemo tipDialog;
    /**
     * Separate popup for the "ICR" tooltip, so dismissTipDialog does not touch it; onPause cancels
     * it and sets it to null.
     */
    public TooltipDemo icrTipDialog;
    /**
     * Set by updateProgress(float, int, boolean) and read by onPrepareOptionsMenu to pick the like
     * icon.
     */
    public boolean liked;
    public boolean openedFromAssignment;
    public String contentType;
    public boolean openPlayer;
    /**
     * Registered anew in every onResume and unregistered in onPause, so the two calls stay paired.
     */
    public ContentChangeReceiver connectivityReceiver;
    /**
     * Kept so that onDestroy can dispose the throttled start-button click subscription.
     */
    public LambdaObserver clickObserver;
    public CreateFlashcardDialogFragment infoFragment;
    /**
     * Held while the add-to dialog is open, so that picking an item or creating a flashcard or set
     * can dismiss it and set the field back to null.
     */
    public AddToDialogFragment playlistFragment;
    public boolean openFromPlaylist;
    /**
     * Created when the activity is constructed, so it posts to the looper of that thread;
     * showStatus and onPlaybackError use it.
     */
    public Handler handler = new Handler();
    /**
     * Runnables posted by showStatus and onPlaybackError, keyed by item position or id. A later
     * call with the same key replaces the stored entry.
     */
    public SparseArray<Runnable> openLearnMode = new SparseArray<>();

    public ContentBinding2 binding;

    /**
     * Both launchers are registered in the constructor because registerForActivityResult must be
     * called before the activity reaches the started state. The player launcher is also used to
     * start learn mode, so results from the player and from learn mode go to the same
     * ResultHandler.
     */
    public InbetweenContentActivity() {
        pricingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackAdapter(this, 1));
        playerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(this, 1));
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so presenter and tooltipManager are set before any
        // base-class code that may use them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Without extras, every flag keeps its default: contentType stays null and the three
        // booleans stay false.
        if (getIntent().getExtras() != null) {
            Bundle args = getIntent().getExtras();
            contentType = args.getString("content_type");
            openedFromAssignment = args.getBoolean("opened_from_assignment");
            openPlayer = args.getBoolean("open_player");
            openFromPlaylist = args.getBoolean("open_from_playlist", false);
        }
        // binding must already have been set by inflateContentView at this point. throttleFirst
        // lets the first click through and drops any click in the next 600 ms: taps at 0, 300 and
        // 700 ms pass at 0 and 700 only.
        clickObserver = (LambdaObserver) RxView.clicks(binding.startButton)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(new CallbackDispatcher(this, 2));
        // The two lists sit inside the outer scroll view. Turning off their nested scrolling lets
        // the outer view scroll the whole page as one.
        binding.vocabView.recyclerView.setNestedScrollingEnabled(false);
        binding.dialogueView.recyclerView.setNestedScrollingEnabled(false);
        binding.learnButton.setEnabled(true);
        binding.secondaryButton.setEnabled(true);
        binding.dialogueView.setupAdapter();

        // Both the locked overlay and the learn button get dispatching listeners here. The learn
        // button is enabled now, and setLearnModeEnabled or showTitle may disable it later.
        binding.lockedView.setOnClickListener(new TooltipClickListener(this, 4));
        binding.learnButton.setOnClickListener(new DispatchClickListener(this, 1));

        ((ContentPresenter) presenter).attach(this);

        // The redirect flag is sent as "1" or "0" with the content id. onDestroy clears the flag,
        // so only the first detail screen opened after a redirect reports "1".
        final boolean isRedirect = AppPreferences.getInstance().isRedirectedToContent();
        ((ContentPresenter) presenter).contentApi.contentDetailEventObservable("content", (int) contentId, isRedirect ? "1" : "0")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SwitchedFunctionAdapter(2), new ErrorConsumer(3));

        // For Chinese or Japanese as the user language, the vocabulary adapter switches to its
        // compact layout.
        if (LanguageUtils.isChineseOrJapanese(AppPreferences.getInstance().getUserLang())) {
            binding.vocabView.adapter.compact = true;
        }
        binding.dialogueView.setDialogueViewClickListener(this);
        binding.vocabView.setClickListener(this);
        binding.upgradeButton.setOnClickListener(new ViewClickListener(this, 2));
        binding.contentContainer.setOnClickListener(new ClickListener(this, 4));
        binding.unlockedView.setOnClickListener(new ClickHandler(this, 3));

        // When the screen is opened from an assignment, a stored assignment for contentId is
        // expected. A due value of 0 or less means no due date, and the subtitle stays as it is.
        if (openedFromAssignment) {
            ContentPresenter contentPresenter = (ContentPresenter) presenter;
            FAssignment assignment = contentPresenter.database.getFAssignmentDao().loadUserContentAssignment(contentId);
            if (assignment.getDue() > 0L) {
                DateFormat format = new SimpleDateFormat("MMM dd, yyyy");
                // The due date is stored in seconds.
                String dueDate = format.format(new Date(assignment.getDue() * 1000L));
                // Goes through the presenter's view, which is this activity, so it lands in
                // showText and makes the subtitle visible.
                contentPresenter.view.showText(dueDate);
            }
        }
        // Starts with the learn button marked as ready; reactOnInternetConnection and showTitle later
        // overwrite this tag.
        binding.learnButton.setTag(Boolean.TRUE);
    }

    @Override
    public final View inflateContentView() {
        // Builds binding by hand: each required child is looked up in order, and the first one
        // missing aborts the build.
        View view = getLayoutInflater().inflate(R.layout.activity_inbetween_constr, null, false);
        int id;
        // Leaves the block with the id of the first view that is missing from the layout.
        missingId:
        {
            id = R.id.bSeeVocab;
            Button unlockedView = (Button) ViewBindings.findChildViewById(view, id);
            if (unlockedView == null) {
                break missingId;
            }
            id = R.id.dwDialog;
            DialogueView dialogueView = (DialogueView) ViewBindings.findChildViewById(view, id);
            if (dialogueView == null) {
                break missingId;
            }
            id = R.id.guideline4;
            // Some views, such as these guidelines, are only checked for presence and are not
            // passed into the binding.
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.guideline5;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.ivContentComplete;
            ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (statusIcon == null) {
                break missingId;
            }
            id = R.id.vocabDivider;
            ImageView vocabDivider = (ImageView) ViewBindings.findChildViewById(view, id);
            if (vocabDivider == null) {
                break missingId;
            }
            id = R.id.freeBadge;
            ImageView freeBadge = (ImageView) ViewBindings.findChildViewById(view, id);
            if (freeBadge == null) {
                break missingId;
            }
            id = R.id.ivPremium;
            ImageView premiumBadge = (ImageView) ViewBindings.findChildViewById(view, id);
            if (premiumBadge == null) {
                break missingId;
            }
            id = R.id.ivPreview;
            SimpleDraweeView thumbnail = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
            if (thumbnail == null) {
                break missingId;
            }
            id = R.id.ivVocabTriangle;
            ImageView vocabHeader = (ImageView) ViewBindings.findChildViewById(view, id);
            if (vocabHeader == null) {
                break missingId;
            }
            id = R.id.llContent;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.llGrey;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.llLearn;
            FrameLayout learnButton = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (learnButton == null) {
                break missingId;
            }
            id = R.id.llLimitAccess;
            LinearLayout premiumBanner = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (premiumBanner == null) {
                break missingId;
            }
            id = R.id.lockedView;
            FrameLayout lockedView = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (lockedView == null) {
                break missingId;
            }
            id = R.id.llWatchOrListen;
            FrameLayout startButton = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (startButton == null) {
                break missingId;
            }
            id = R.id.parent;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.pbContentProgress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.rbRating;
            RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, id);
            if (ratingBar == null) {
                break missingId;
            }
            id = R.id.svInbetween;
            LockableNestedScrollView scrollView = (LockableNestedScrollView) ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.ttvLearn;
            TextView secondaryButton = (TextView) ViewBindings.findChildViewById(view, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.ttvWatchOrListen;
            TextView playButton = (TextView) ViewBindings.findChildViewById(view, id);
            if (playButton == null) {
                break missingId;
            }
            id = R.id.tvAddedVocab;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tvAssignmentDue;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.tvContentType;
            AppCompatTextView durationText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (durationText == null) {
                break missingId;
            }
            id = R.id.tvDescription;
            TextView countText = (TextView) ViewBindings.findChildViewById(view, id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.tvDialogue;
            TextView upgradeButton = (TextView) ViewBindings.findChildViewById(view, id);
            if (upgradeButton == null) {
                break missingId;
            }
            id = R.id.tvFullText;
            ExpandableTextView descriptionView = (ExpandableTextView) ViewBindings.findChildViewById(view, id);
            if (descriptionView == null) {
                break missingId;
            }
            id = R.id.tvLevel;
            TextView levelText = (TextView) ViewBindings.findChildViewById(view, id);
            if (levelText == null) {
                break missingId;
            }
            id = R.id.tvPreview;
            TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.tvRatingCount;
            TextView ratingCountText = (TextView) ViewBindings.findChildViewById(view, id);
            if (ratingCountText == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tvVocab;
            TextView contentContainer = (TextView) ViewBindings.findChildViewById(view, id);
            if (contentContainer == null) {
                break missingId;
            }
            id = R.id.vGradient;
            View bottomContainer = ViewBindings.findChildViewById(view, id);
            if (bottomContainer == null) {
                break missingId;
            }
            id = R.id.vwVocab;
            VocabView vocabView = (VocabView) ViewBindings.findChildViewById(view, id);
            if (vocabView == null) {
                break missingId;
            }
            // The layout's root must be a LinearLayout, because the cast here throws otherwise.
            LinearLayout root = (LinearLayout) view;
            binding = new ContentBinding2(root, unlockedView, dialogueView, statusIcon,
                    vocabDivider, freeBadge, premiumBadge, thumbnail, vocabHeader,
                    learnButton, premiumBanner, lockedView, startButton, progressBar,
                    ratingBar, scrollView, secondaryButton, playButton, subtitleText,
                    durationText, countText, upgradeButton, descriptionView, levelText,
                    labelText, ratingCountText, titleText, contentContainer, bottomContainer,
                    vocabView);
            return root;
        }
        // getResourceName gives the full resource name of the missing id, so the error names the
        // exact view, for example one ending in "id/dwDialog".
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Opens the given URL in any app that handles ACTION_VIEW. When there is no network, it shows
     * an error toast instead and starts nothing.
     */
    @Override
    public final void showMessage(String url) {
        if (!TextUtils2.isNetworkAvailable(this)) {
            showError(getString(2131886648));
            return;
        }
        Intent openIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(openIntent);
    }
    @Override
    public final void onDestroy() {
        // Disposing the click subscription stops the throttled start-button stream from calling
        // into a destroyed activity.
        if (clickObserver != null) {
            DisposableHelper.dispose(clickObserver);
        }
        // Clears the redirect flag that onCreate reported, so later detail screens report "0".
        if (AppPreferences.getInstance().isRedirectedToContent()) {
            AppPreferences.getInstance().setRedirectedToContent(false);
        }
        ((ContentPresenter) presenter).detach();
        super.onDestroy();
    }

    /**
     * Undoes what onResume set up: the TTS listener, the receiver and the selection highlights. It
     * also cancels the ICR popup, which onResume does not recreate by itself.
     */
    @Override
    public final void onPause() {
        ((ContentPresenter) presenter).ttsManager.setListener(null);
        dismissLoadingDialog();
        binding.vocabView.adapter.clearSelection();
        binding.dialogueView.deselectItem();
        super.onPause();
        // Runs after super.onPause and expects the receiver from the matching onResume; it is
        // always registered there before any pause.
        unregisterReceiver(connectivityReceiver);
        if (icrTipDialog != null) {
            icrTipDialog.cancelShowing();
            if (icrTipDialog.isVisible()) {
                icrTipDialog.dismiss();
            }
        }
        icrTipDialog = null;
        runOnUiThread(new CourseCompleteAction(this, 2));
    }

    /**
     * Runs on every return to the screen. It reattaches the TTS listener, fixes the loading and
     * empty states of the lists, registers for connectivity changes and reloads the content.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ContentPresenter contentPresenter = (ContentPresenter) presenter;
        contentPresenter.isPaused = false;
        contentPresenter.ttsManager.setListener(new ContentPresenter.PlayerListener(contentPresenter.view));
        VocabView vocabView = binding.vocabView;
        // The vocabulary spinner is hidden when rows exist, and shown only when the list is empty
        // and has not finished loading. An empty list that has loaded keeps whatever state it had.
        if (vocabView.adapter.getItemCount() > 0) {
            vocabView.progressBar.hide();
        } else if (!vocabView.loaded) {
            vocabView.progressBar.show();
        }
        DialogueView dialogueView = binding.dialogueView;
        dialogueView.emptyView.setVisibility(dialogueView.adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        registerReceiver(connectivityReceiver = new ContentChangeReceiver(),
                new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        // openPlayer is passed and then cleared, so only the first resume after launch asks to
        // open the player. Later resumes load without it.
        contentPresenter.loadContentById(contentId, contentType, openPlayer);
        if (openPlayer) {
            openPlayer = false;
        }
        updateScrollState();
        // The screen-level "PID" tooltip appears only once neither of the two button tooltips
        // still needs showing. Any older popup is dismissed first.
        if (!tooltipManager.needShowTooltip("PWBTN") && !tooltipManager.needShowTooltip("PQBTN")) {
            dismissTipDialog();
            showTooltip(getHeaderView(), "PID", 0L);
        }
    }

    @Override
    public final void onBackPressed() {
        // Marks the "PID" tooltip as watched before closing, so it is not shown again after the
        // user leaves this way.
        tooltipManager.setWatchedState("PID");
        dismissTipDialog();
        finish();
    }
    @Override
    public final void showEmptyState() {
        super.showEmptyState();
    }

    @Override
    public final void showNotFound() {
        ((ContentPresenter) presenter).detach();
        finish();
    }
    /**
     * Assumes the launching intent carries extras; the result is null when the key is absent.
     */
    @Override
    public final String getAudioIds() {
        return getIntent().getExtras().getString("content_ids_bundle");
    }

    /**
     * Shows the word count only when the category list is non-null and captionsCount is non-zero.
     * With 5 captions and a null list, the count is hidden and the learn button is removed. With 5
     * captions and an empty list, "5" is shown, but the header stays hidden and the learn button
     * is removed.
     */
    @Override
    public final void showCaptions(int captionsCount, List vocabularyCategories) {
        boolean showCaptions = vocabularyCategories != null;
        int shownCaptionCount = vocabularyCategories == null ? 0 : captionsCount;
        if (shownCaptionCount == 0) {
            binding.countText.setVisibility(View.GONE);
        } else {
            binding.countText.setVisibility(View.VISIBLE);
            binding.countText.setText(String.format(getString(R.string.formatted_words_1), showCaptions
                    ? captionsCount : 0));
        }
        // showCaptions is reused here with a stricter meaning: the list is non-null and also
        // non-empty.
        showCaptions = vocabularyCategories != null && !vocabularyCategories.isEmpty();
        if (showCaptions && binding.vocabView.getVisibility() == View.VISIBLE) {
            binding.vocabHeader.setVisibility(View.VISIBLE);
        }
        if (!showCaptions) {
            binding.learnButton.setVisibility(View.GONE);
        }
        binding.vocabView.showVocabList(vocabularyCategories, false);
    }

    /**
     * Any touch, while some view holds focus, hides the soft keyboard first; the event is then
     * dispatched as usual.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void showSuggestions(List<DialogWordsState> dialogWordsStates) {
        // The divider appears only when there are dialogue states and the dialogue view is
        // visible; nothing here hides it again.
        if (dialogWordsStates != null && !dialogWordsStates.isEmpty()
                && binding.dialogueView.getVisibility() == View.VISIBLE) {
            binding.vocabDivider.setVisibility(View.VISIBLE);
        }
        // Bundle.getString returns null for a missing key, so grammarHighlight can be null as well
        // as empty.
        String grammarHighlight = "";
        if (getIntent().getExtras() != null) {
            grammarHighlight = getIntent().getExtras().getString("grammar_highlight_bundle");
        }
        binding.dialogueView.showDialogues(grammarHighlight, dialogWordsStates);
    }
    @Override
    public final void showVideo() {
        // Both player launches go through playerLauncher, so their results are handled by the
        // ResultHandler registered in the constructor.
        playerLauncher.launch(PlayerBaseActivity.createPlaylistIntent(contentId, this, false, openFromPlaylist));
    }

    @Override
    public final void showAudio() {
        Intent intent = AudioPlayerActivity.newIntent(this, contentId, getAudioIds(), false);
        intent.putExtra("open_from_playlist", openFromPlaylist);
        playerLauncher.launch(intent);
    }

    public ActivityResultLauncher<Intent> pricingLauncher;
    public ActivityResultLauncher<Intent> playerLauncher;

    @Override
    public final void showLoading() {
        // Shows a confirm dialog that warns about unsaved progress; the click listener decides
        // what happens on confirm.
        DialogFactory.createConfirmDialog(this, R.string.exit_title, R.string.unsaved_progress_warning, new DialogClickListener(this, 0)).show();
    }

    @Override
    public final void hideLoading2() {
        // Opens the pricing screen through pricingLauncher, whose result goes to the
        // CallbackAdapter registered in the constructor.
        pricingLauncher.launch(PricingActivity.createIntent(this));
    }

    @Override
    public final void showProgressCaptionSync() {
        setLearnModeEnabled(false);
    }
    /**
     * Sets the enabled state of the play and learn controls from connectivity and download state.
     * With a network, play is always allowed and learn depends on captions. Offline, everything
     * depends on whether the content is downloaded.
     */
    @Override
    public final void reactOnInternetConnection() {
        ContentPresenter contentPresenter = (ContentPresenter) presenter;
        // Captions count as downloaded only when the stored flag equals 1 and the presenter still
        // has a view. The learn tag is overwritten with that result.
        final boolean isDownloaded = contentPresenter.view != null
                && contentPresenter.daoSession.get().getFContentDao().load(contentPresenter.contentId)
                .getAreCaptDownl() == 1;
        binding.learnButton.setTag(isDownloaded);

        if (TextUtils2.isNetworkAvailable(getApplicationContext())) {

            binding.startButton.setEnabled(true);
            binding.playButton.setEnabled(true);
            // The tag read back here is the value just set, so learn mode is enabled only for
            // downloaded captions. Otherwise the presenter is asked to prepare the content.
            final Object learnState = binding.learnButton.getTag();
            Logger2.debug("tag %s", learnState);
            final boolean isEnabled = learnState != null
                    && Boolean.parseBoolean(learnState.toString());
            if (isEnabled) {
                setLearnModeEnabled(true);
            } else {
                contentPresenter.prepareContent(contentId);
            }
            Logger2.debug("reactOnInternetConnection");
            binding.thumbnail.setImageURI(contentPresenter.offlineRepository.buildImageUrl(contentPresenter.contentId, "content"));
        } else {
            // Offline, only content whose download status equals the mapper's downloaded constant
            // keeps play and learn enabled; anything else disables all four controls.
            int downloadStatus = contentPresenter.pageLoader.getDownloadStatus(contentPresenter.contentId);
            if (downloadStatus == ContentMapper.INSTANCE.getSTATUS_DOWNLOADED()) {
                binding.startButton.setEnabled(true);
                binding.playButton.setEnabled(true);
                setLearnModeEnabled(true);
            } else {
                binding.startButton.setEnabled(false);
                binding.playButton.setEnabled(false);
                setLearnModeEnabled(false);
            }
        }
    }
    /**
     * Updates the progress bar and the styling of the play and learn buttons for one progress
     * state. It may also show the "ICR" tooltip and the learn tooltip.
     */
    @Override
    public final void showLearnState(int progressState, int progressLevel, int localProgress, boolean showBadge, boolean animated) {
        int drawableId;

        // Level 3 and level 2 each get their own progress drawable, and any other level, including
        // 1, falls back to a third.
        if (progressLevel == 3) {
            drawableId = 2131230868;
        } else if (progressLevel == 2) {
            drawableId = 2131230870;
        } else {
            drawableId = 2131230869;
        }

        Drawable progressDrawable = ContextCompat.getDrawable(this, drawableId);
        // The drawable is replaced only when the one fetched does not equal the current one.
        if (progressDrawable != null && !progressDrawable.equals(binding.progressBar.getProgressDrawable())) {
            binding.progressBar.setProgressDrawable(progressDrawable);
        }

        // Animates from the bar's current value to localProgress over 700 ms, and only when they
        // differ. With the bar at 20 and localProgress 60, values run from 20 to 60 through the
        // listener.
        if (localProgress != binding.progressBar.getProgress()) {
            ValueAnimator anim = ValueAnimator.ofInt(binding.progressBar.getProgress(), localProgress);
            anim.setDuration(700);
            anim.addUpdateListener(new ProgressAnimationListener(this, 0));
            anim.start();
        }

        switch (progressState) {
            // State 1 styles play as selected. The check icon appears only above level 1. Learn is
            // styled selected at level 3 and as other below that, but only when showBadge is true.
            case 1:
                styleSelectedItem(binding.startButton, binding.playButton, progressLevel, true);
                if (progressLevel != 1) {
                    binding.statusIcon.setVisibility(View.VISIBLE);
                    binding.statusIcon.setImageDrawable(StylesUtil.contentCheckMarkForLearnStatus(this, progressLevel, false));
                }
                if (showBadge) {
                    if (progressLevel == 3) {
                        styleSelectedItem(binding.learnButton, binding.secondaryButton, progressLevel, true);
                    } else {
                        styleOtherItem(binding.learnButton, binding.secondaryButton, progressLevel, false);
                    }
                }
                break;
            // State 2 styles play as other and, with showBadge, styles learn as locked.
            case 2:
                styleOtherItem(binding.startButton, binding.playButton, progressLevel, false);
                if (showBadge) {
                    styleLockedItem(binding.learnButton, binding.secondaryButton);
                }
                break;
            // State 3 always shows the check icon. Play is styled as other, learn as selected when
            // showBadge is true, and the boolean passed to each style call is true only at level
            // 3.
            case 3:
                binding.statusIcon.setVisibility(View.VISIBLE);
                binding.statusIcon.setImageDrawable(StylesUtil.contentCheckMarkForLearnStatus(this, progressLevel, false));

                styleOtherItem(binding.startButton, binding.playButton, progressLevel,
                        progressLevel == 3);

                if (showBadge) {
                    styleSelectedItem(binding.learnButton, binding.secondaryButton, progressLevel,
                            progressLevel == 3);
                }

                if (progressLevel == 3) {
                    // The "ICR" tooltip is built only when the manager still wants it and no
                    // visible ICR popup exists, so repeated state-3 calls do not stack popups.
                    if (tooltipManager.needShowTooltip("ICR")
                            && (icrTipDialog == null || !icrTipDialog.isVisible())) {

                        final TooltipDemo.Builder builder = new TooltipDemo.Builder(this);

                        builder.anchorView(binding.startButton);
                        builder.arrowDrawable(2131230863);
                        builder.buttonId(2131361924);
                        builder.contentView(2131558808, 2131363326);
                        builder.arrowRotation(0);
                        builder.attachDirection(2);
                        builder.arrowAlignment(1);
                        builder.attachAlignment(2);
                        builder.arrowMargin((int) getResources().getDimension(2131165276));

                        builder.text(tooltipManager.textForTooltip("ICR", this));
                        builder.callback(new IcrCallback(this));

                        icrTipDialog = builder.build();

                        // The popup is not shown on an activity that is finishing; it is shown
                        // after the manager's delay for this key.
                        if (!isFinishing()) {
                            icrTipDialog.showAsDropDown(tooltipManager.delayInMSForTooltip("ICR"));
                        }
                    }
                }
                break;
            default:
                break;
        }
        // The learn tooltip is checked only for animated updates, always with state 0.
        if (animated) {
            showLearnTooltip(0);
        }
    }
    /**
     * Animates the bar to the new strength over 700 ms. Follow-up runnables are posted at 1400 ms
     * and 2100 ms, that is two and three times the animation length, so each runs after the
     * animation has ended.
     */
    @Override
    public final void updateStrength(int localProgressStrength, int progressLevel, int progressState) {

        ValueAnimator anim = ValueAnimator.ofInt(binding.progressBar.getProgress(), localProgressStrength);
        anim.setDuration(700);
        anim.addUpdateListener(new ProgressAnimationListener2(this, progressState));
        anim.start();

        binding.secondaryButton.postDelayed(new ContentDelayRunnable(progressState, 0, this), 1400);
        binding.startButton.postDelayed(new InbetweenContentRunnable(this, progressLevel, progressState, 1), 2100);
    }
    /**
     * The rating row shows only when both the count and the rating are above zero. A rating of 4.5
     * with 0 ratings hides both the bar and "(0)".
     */
    @Override
    public final void updateProgress(float rating, int countRatings, boolean liked) {
        this.liked = liked;
        // Rebuilding the menu lets onPrepareOptionsMenu apply the new liked value to the like
        // icon.
        invalidateOptionsMenu();
        if (countRatings > 0 && rating > 0) {
            binding.ratingCountText.setVisibility(View.VISIBLE);
            binding.ratingCountText.setText(String.format("(%d)", countRatings));
            binding.ratingBar.setVisibility(View.VISIBLE);
            binding.ratingBar.setRating(rating);
        } else {
            binding.ratingCountText.setVisibility(View.GONE);
            binding.ratingBar.setVisibility(View.GONE);
        }
    }
    /**
     * Marks learn as ready and enables it, except when offline with content that is not
     * downloaded. setLearnModeEnabled still requires featured words.
     */
    @Override
    public final void clearState() {
        binding.learnButton.setTag(Boolean.TRUE);
        boolean isEnabled = true;
        Logger2.info("hideProgressCaptionSync: %s", binding.learnButton.isEnabled());
        if (!TextUtils2.isNetworkAvailable(getApplicationContext())) {
            ContentPresenter contentPresenter = (ContentPresenter) presenter;
            int downloadStatus = contentPresenter.pageLoader.getDownloadStatus(contentPresenter.contentId);
            if (downloadStatus != ContentMapper.INSTANCE.getSTATUS_DOWNLOADED()) {
                isEnabled = false;
            }
        }
        setLearnModeEnabled(isEnabled);
    }
    @Override
    public final void clearContent() {
        // The vocabulary view is made visible only while the dialogue view is not visible. The two
        // tappable headers are enabled again, undoing showTitle.
        if (binding.dialogueView.getVisibility() != View.VISIBLE) {
            binding.vocabView.setVisibility(View.VISIBLE);
        }
        binding.contentContainer.setEnabled(true);
        binding.upgradeButton.setEnabled(true);
    }

    @Override
    public final void refreshUi() {
        invalidateOptionsMenu();
    }

    /**
     * If the content has no featured words, or the "PWBTN" tooltip is still needed, it dismisses
     * the tip and posts LogButtonTask. Otherwise, if the presenter reports the content as watched,
     * it posts IconUpdateTask. In any other case it does nothing.
     */
    public final void showLearnTooltip(int progressState) {
        FContent content = ((ContentPresenter) presenter).content;
        boolean hasFeaturedWords = content != null && content.getFeaturedWords() > 0;

        if (!hasFeaturedWords || tooltipManager.needShowTooltip("PWBTN")) {
            dismissTipDialog();
            runOnUiThread(new LogButtonTask(this, progressState));
        } else if (((ContentPresenter) presenter).isWatched()) {
            dismissTipDialog();
            runOnUiThread(new IconUpdateTask(progressState, 0, this));
        }
    }

    @Override
    public final void onMessage(String message) {
        showError(message);
    }

    /**
     * Hides any loading dialog before the short toast, so the error is not shown behind it.
     */
    @Override
    public final void showError(String error) {
        Logger2.debug("showError");
        dismissLoadingDialog();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showText(String dueDate) {
        // An empty or null due date leaves the subtitle unchanged and hidden if it was hidden.
        if (!TextUtils.isEmpty(dueDate)) {
            binding.subtitleText.setText(getString(R.string.due_formatted_text, dueDate));
            binding.subtitleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts the screen into an unavailable state: the learn tag becomes false and learn mode is
     * disabled. Both lists and their dividers are hidden and the headers stop taking clicks. The
     * given text is shown as a long toast.
     */
    @Override
    public final void showTitle(String title) {
        binding.learnButton.setTag(Boolean.FALSE);
        setLearnModeEnabled(false);
        binding.dialogueView.setVisibility(View.GONE);
        binding.vocabView.setVisibility(View.GONE);
        binding.vocabDivider.setVisibility(View.GONE);
        binding.vocabHeader.setVisibility(View.GONE);
        binding.contentContainer.setEnabled(false);
        binding.upgradeButton.setEnabled(false);
        Toast.makeText(this, title, Toast.LENGTH_LONG).show();
    }
    /**
     * Posts the task after 10 ms through handler and keeps it in openLearnMode under the same
     * position.
     */
    @Override
    public final void showStatus(int position) {
        openLearnMode.put(position, new RemoveOrNotifyTask(position, 0, this));
        handler.postDelayed(openLearnMode.get(position), 10L);
    }

    /**
     * Fills the header from a cached record. It first re-runs reactOnInternetConnection, so the
     * enabled states match current connectivity before the views are filled.
     */
    @Override
    public final void showCachedStatus(ContentRecord contentRecord) {
        reactOnInternetConnection();

        // When retryCount is 1, the premium badge is always hidden and the free badge follows
        // record.premium. Otherwise the free badge is hidden and the premium badge follows
        // record.enabled.
        if (FluentUApplication.retryCount == 1) {
            binding.premiumBadge.setVisibility(View.GONE);
            binding.freeBadge.setVisibility(contentRecord.premium ? View.VISIBLE : View.GONE);
        } else {
            binding.premiumBadge.setVisibility(contentRecord.enabled ? View.VISIBLE : View.GONE);
            binding.freeBadge.setVisibility(View.GONE);
        }
        String titleHighlight = "";
        if (getIntent().getExtras() != null) {
            titleHighlight = getIntent().getExtras().getString("title_highlight_bundle");
        }
        // Without a title highlight the plain title is used. With one, the matches in the title
        // are coloured.
        binding.titleText.setText(TextUtils.isEmpty(titleHighlight) ? contentRecord.title
                : TextUtils2.highlightMatches(ContextCompat.getColor(this, 2131099751), contentRecord.title, titleHighlight));
        final String description = contentRecord.subtitle;
        String grammarHighlight = "";
        if (getIntent().getExtras() != null) {
            grammarHighlight = getIntent().getExtras().getString("grammar_highlight_bundle");
        }
        if (TextUtils.isEmpty(description)) {
            binding.descriptionView.setVisibility(View.GONE);
        } else {
            binding.descriptionView.setVisibility(View.VISIBLE);
            binding.descriptionView.setCompleteText(description);
            if (!TextUtils.isEmpty(grammarHighlight)) {
                TextUtils2.highlightMatches(ContextCompat.getColor(this, 2131099751),
                        contentRecord.subtitle, grammarHighlight);
            }
        }
        // rank is 1-based: rank 1 picks the first entry of the string array, so rank must lie
        // between 1 and the array length. A null rank shows a single space.
        final String[] levels = getResources().getStringArray(2130903058);
        if (TextUtils.isEmpty(grammarHighlight)) {
            binding.levelText.setText(contentRecord.rank != null ? levels[contentRecord.rank - 1] : " ");
        } else {
            binding.levelText.setText(contentRecord.rank == null ? " " : TextUtils2.highlightMatches(ContextCompat.getColor(this, 2131099751),
                    levels[contentRecord.rank - 1], grammarHighlight));
        }
        // A count of zero or less hides the count text. A positive count fills the format string
        // and shows it.
        if (contentRecord.count > 0) {
            binding.countText.setText(String.format(getString(2131886441), contentRecord.count));
            binding.countText.setVisibility(View.VISIBLE);
        } else {
            binding.countText.setVisibility(View.GONE);
        }
        binding.durationText.setText(TextUtils2.formatDuration(contentRecord.timestamp));
        binding.labelText.setText(contentRecord.countLabel);

        // The content type is taken from contentRecord.type; the value "audio" picks the audio
        // label and icon, and any other value picks the other pair.
        final String contentType = contentRecord.type;


        // contentRecord.type must be non-null here, because equals is called on it directly.
        binding.playButton.setText(contentType.equals("audio") ? 2131886162 : 2131887075);
        binding.durationText.setCompoundDrawablesWithIntrinsicBounds(contentType.equals("audio")
                ? 2131231287 : 2131231317, 0, 0, 0);

        // Premium content shows only the locked overlay. Free content shows the play, learn and
        // vocabulary buttons instead.
        binding.lockedView.setVisibility(contentRecord.premium ? View.VISIBLE : View.GONE);
        binding.startButton.setVisibility(contentRecord.premium ? View.GONE : View.VISIBLE);
        binding.learnButton.setVisibility(contentRecord.premium ? View.GONE : View.VISIBLE);
        binding.unlockedView.setVisibility(contentRecord.premium ? View.GONE : View.VISIBLE);

        if (contentRecord.premium) {
            // Stretch the bottom container over the rest of the screen below the content.
            binding.contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public final void onGlobalLayout() {
                            binding.contentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            final Display display = getWindowManager().getDefaultDisplay();
                            final Point size = new Point();
                            display.getSize(size);
                            int screenHeight = size.y;

                            final int[] location = new int[2];
                            binding.contentContainer.getLocationInWindow(location);
                            int topHalfHeight = location[1] + binding.contentContainer.getHeight();

                            // The bottom container gets whatever screen height lies below the
                            // container. With a screen 1920 px high and the container at y 600
                            // with height 400, the bottom ends at 1000 and dif is 920.
                            final int dif = screenHeight - topHalfHeight;
                            final LinearLayout.LayoutParams layoutParams =
                                    (LinearLayout.LayoutParams) binding.bottomContainer.getLayoutParams();
                            layoutParams.height = dif;
                            binding.bottomContainer.setLayoutParams(layoutParams);
                        }
                    }
            );
        }
    }
    @Override
    public final void openEndOfSession(Long sessionId) {
        dismissLoadingDialog();
        // sessionId must be non-null, because it is unboxed here.
        startActivity(EndOfSessionActivity.newIntent(this, contentType, sessionId.longValue(), true, false, openFromPlaylist));
    }
    /**
     * When premiumLocked is true, the banner is hidden and scrolling is on. Otherwise the banner
     * is shown, and scrolling is locked only when retryCount is 1, leaving it unchanged in other
     * cases.
     */
    public final void updateScrollState() {
        if (((ContentPresenter) presenter).premiumLocked) {
            binding.premiumBanner.setVisibility(View.GONE);
            binding.scrollView.setScrollingEnabled(true);
        } else {
            binding.premiumBanner.setVisibility(View.VISIBLE);

            if (FluentUApplication.retryCount == 1) {
                binding.scrollView.setScrollingEnabled(false);
            }
        }
    }
    /**
     * Audio plays only when premiumLocked is true or retryCount is 1. The utterance id joins the
     * prefix, the position and an optional suffix: position 7 played slowly gives "dialog_7_slow".
     */
    @Override
    public final void onSentenceClicked(String text, long position, String type, boolean isSlow) {
        ContentPresenter contentPresenter = (ContentPresenter) presenter;
        if (contentPresenter.premiumLocked || FluentUApplication.retryCount == 1) {
            contentPresenter.speakText(text, "dialog_" + position + (isSlow ? "_slow" : ""), type, isSlow);
        }
    }

    /**
     * Looks the word up on the io scheduler and handles the result on the main thread. The add-to
     * dialog is then closed if it is showing.
     */
    @Override
    public final void onItemSelected(String word, String def) {
        ContentPresenter contentPresenter = (ContentPresenter) presenter;
        Observable.fromCallable(new DispatchCallable(1, contentPresenter, word))
                .flatMap(new CallbackDispatcher(contentPresenter, 5))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TitledErrorConsumer(contentPresenter, 0, def), new ThrowableConsumer(2));
        if (playlistFragment != null && playlistFragment.isVisible()) {
            playlistFragment.dismiss();
            playlistFragment = null;
        }
    }
    @Override
    public final void onItemSelected(long defId) {}
    /**
     * Same gating as onSentenceClicked, with a "vocab_" prefix and the definition id. isOffline
     * selects the "_slow" suffix.
     */
    @Override
    public final void onItemAction(String word, long definitionId, String fileUrl, boolean isOffline) {
        ContentPresenter contentPresenter = (ContentPresenter) presenter;
        if (contentPresenter.premiumLocked || FluentUApplication.retryCount == 1) {
            contentPresenter.speakText(word, "vocab_" + definitionId + (isOffline ? "_slow" : ""), fileUrl, isOffline);
        }
    }
    @Override
    public final void onItemRemoved(long defId) {
        ContentPresenter contentPresenter = (ContentPresenter) presenter;
        if (contentPresenter.premiumLocked || FluentUApplication.retryCount == 1) {
            // The lookup screen gets showError true only when retryCount is 1 and the presenter
            // reports the user as not premium.
            final boolean showError = FluentUApplication.retryCount == 1 && !contentPresenter.isPremium();

            final boolean isChinese = LanguageUtils.isChineseOrJapanese(AppPreferences.getInstance().getUserLang());

            startActivity(LearnModeWordLookupActivity.createIntent(this, defId, showError, isChinese, contentId));
        }
    }
    @Override
    public final void onPlayStart(int playStateTag, boolean isPlaying) {
        // Playback callbacks can arrive on another thread. runOnUiThread moves the view work to
        // the main thread, or runs it at once when already there.
        runOnUiThread(new DelayedSoundTask(this, playStateTag, isPlaying));
    }
    @Override
    public final void updateProgress(int playStateTag, boolean isPlaying) {
        runOnUiThread(new DelayedHighlightTask(this, playStateTag, isPlaying));
    }
    @Override
    public final void onPlaybackError(int id) {
        // Same posting scheme as showStatus, with HighlightRemovalTask kept in openLearnMode under
        // the given id.
        openLearnMode.put(id, new HighlightRemovalTask(this, id));
        handler.postDelayed(openLearnMode.get(id), 10L);
    }
    @Override
    public final Context provideContext() {
        return getViewContext();
    }

    // Vocabulary rows' audio: the same state changes as updateProgress and showStatus.
    @Override
    public final void onVocabPlayStart(int id, boolean slow) {
        updateProgress(id, slow);
    }

    @Override
    public final void onVocabPlaybackError(int id) {
        showStatus(id);
    }

    @Override
    public final Context getViewContext() {
        return this;
    }

    @Override
    public final void showStudentMessage() {
        DialogsManager.buildDialog(this, R.string.student_limit_access_dialog_message, R.string.ok,
                (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * Runs only when a user is loaded. Users who can subscribe on Android get the pricing screen
     * through hideLoading2. Users with a paused subscription, flag 1, get a message naming their
     * product. All others are sent to an autologin URL through showMessage.
     */
    @Override
    public final void onRetry() {
        ContentPresenter contentPresenter = (ContentPresenter) presenter;
        FUser user = contentPresenter.user;
        if (user != null) {
            if (com.galvenor.fluentu.interactors.SubscriptionInteractor.availabilityForAndroidSubscription(user)) {
                contentPresenter.view.hideLoading2();
            } else if (contentPresenter.user.getSubscriptionPaused() != null
                    && contentPresenter.user.getSubscriptionPaused() == 1) {
                String message = contentPresenter.view.getViewContext().getString(2131887015,
                        contentPresenter.user.getProductNameLocalized());
                DialogFactory.createMessageDialog(contentPresenter.view.getViewContext(), message, "Ok",
                        new DialogDismissListener(0)).show();
            } else {
                ContentView view = contentPresenter.view;
                String roleCode = contentPresenter.user.getRoleCode();
                Context context = contentPresenter.view.getViewContext();
                String message = context.getString(2131886856);
                // A null roleCode is treated as a non-teacher role.
                String text = "teacher".equals(roleCode) || "teachers-admin".equals(roleCode)
                        ? message + context.getString(2131886841)
                        : message;
                view.showMessage(com.galvenor.fluentu.utils.Utils.buildAutologinUrl(context, AppPreferences.getInstance().getAccessToken(), text));
            }
        }
    }

    /**
     * Both learn controls are enabled only when enable is true and the loaded content has at least
     * one featured word. A null content or 0 featured words always disables them.
     */
    public final void setLearnModeEnabled(boolean enable) {
        FContent content = ((ContentPresenter) presenter).content;
        final boolean hasFeaturedWords = content != null && content.getFeaturedWords() > 0;
        Logger2.info("enableLearnMode: %s", hasFeaturedWords);
        binding.learnButton.setEnabled(enable && hasFeaturedWords);
        binding.secondaryButton.setEnabled(enable && hasFeaturedWords);
    }
    @Override
    public final void onWordClicked(WordViewModel item) {
        ContentPresenter contentPresenter = (ContentPresenter) presenter;
        // Same gating and flags as onItemRemoved, but the definition id comes from the clicked
        // word's view model.
        if (contentPresenter.premiumLocked || FluentUApplication.retryCount == 1) {
            final long definitionId = item.getDefinitionId();
            final boolean showError = FluentUApplication.retryCount == 1 && !contentPresenter.isPremium();

            final boolean isChinese = LanguageUtils.isChineseOrJapanese(AppPreferences.getInstance().getUserLang());

            Intent learnModeIntent = LearnModeWordLookupActivity.createIntent(this, definitionId, showError, isChinese, contentId);
            startActivity(learnModeIntent);
        }
    }

    /**
     * Marks both quiz-button tooltips as watched. A premium user with watched content gets a
     * session built off the main thread. A premium user with unwatched content gets a video- or
     * audio-specific error. A student gets the student message, and anyone else goes to onRetry.
     */
    public final void startLearnSession() {
        runOnUiThread(new DeferredAction(this, 2));

        tooltipManager.setWatchedState("PQBTN");
        tooltipManager.setWatchedState("PCQBTN");

        ContentPresenter contentPresenter = (ContentPresenter) presenter;
        if (contentPresenter.isPremium()) {
            if (contentPresenter.isWatched()) {
                contentPresenter.view.showEmptyState();
                GameMode mode = new GameMode(1, contentPresenter.contentId);
                mode.setOffline(!TextUtils2.isNetworkAvailable(contentPresenter.view.getViewContext()));
                // The subscription is added to the presenter's disposables, so the presenter can
                // dispose it along with its other work.
                contentPresenter.disposables.add(contentPresenter.obveNiaManager.get().buildNextObveNia(mode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CallbackDispatcher(contentPresenter, 3), new DispatchConsumer(contentPresenter, 4)));
            } else {
                final FContent content = contentPresenter.content;
                String error;
                // For a type that is neither "video" nor "audio", or with no content, the error
                // text is empty and showError shows an empty toast.
                if (content != null && content.getContentType().equals("video")) {
                    error = contentPresenter.view.getViewContext().getString(2131886283);
                } else {
                    final FContent currentContent = contentPresenter.content;
                    error = currentContent != null && currentContent.getContentType().equals("audio")
                            ? contentPresenter.view.getViewContext().getString(2131886282) : "";
                }
                contentPresenter.view.showError(error);
            }
        } else {
            final FUser user = contentPresenter.user;
            if (user != null && "student".equals(user.getRoleCode())) {
                contentPresenter.view.showStudentMessage();
            } else {
                contentPresenter.view.onRetry();
            }
        }
    }

    /**
     * cancelShowing is called before the visibility check, and the field is then set to null so
     * showTooltip builds a new popup next time.
     */
    public final void dismissTipDialog() {
        if (tipDialog != null) {
            tipDialog.cancelShowing();
            if (tipDialog.isVisible()) {
                tipDialog.dismiss();
            }
        }
        tipDialog = null;
    }

    /**
     * Does nothing when the manager no longer needs this key or a general tooltip is already
     * visible. subPosKey is added to the manager's delay: a 500 ms delay with subPosKey 200 shows
     * it after 700 ms.
     */
    public final void showTooltip(View anchor, String featureKey, long subPosKey) {
        if (!tooltipManager.needShowTooltip(featureKey)) {
            return;
        }
        if (tipDialog != null && tipDialog.isVisible()) {
            return;
        }

        final TooltipDemo.Builder builder = new TooltipDemo.Builder(this);

        builder.anchorView(anchor);
        builder.arrowDrawable(R.drawable.reading_tooltip_bg);
        builder.buttonId(R.id.balloonView);
        builder.contentView(R.layout.tooltip_content, R.id.tooltipText);
        // "PID" uses its own geometry: arrow rotation 120, x offset 0.2, attach direction 1 and
        // attach alignment 3. Every other key uses 0, 0.4, 2 and 2.
        builder.arrowRotation(featureKey.equals("PID") ? 120 : 0);
        builder.simpleArrow();
        builder.arrowXoffset(featureKey.equals("PID") ? 0.2f : 0.4f);
        builder.attachDirection(featureKey.equals("PID") ? 1 : 2);
        builder.arrowAlignment(1);
        builder.attachAlignment(featureKey.equals("PID") ? 3 : 2);

        tipDialog = builder.build();

        if (!isFinishing()) {
            tipDialog.showAsDropDown(tooltipManager.delayInMSForTooltip(featureKey) + subPosKey);
        }
    }
    /**
     * Closes the add-to dialog first, then opens the flashcard dialog for this content and keeps
     * it in infoFragment.
     */
    @Override
    public final void onNewFlashcardRequested() {
        if (playlistFragment != null && playlistFragment.isVisible()) {
            playlistFragment.dismiss();
            playlistFragment = null;
        }
        CreateFlashcardDialogFragment fragment = new CreateFlashcardDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("content_id_bundle", contentId);
        fragment.setArguments(bundle);
        infoFragment = fragment;
        fragment.setListener(new ErrorToastHandler(this));
        fragment.show(getSupportFragmentManager(), "");
    }
    @Override
    public final void onCreateSetRequested() {
        ContentPresenter contentPresenter = (ContentPresenter) presenter;
        // Runs the task on the io scheduler and handles its result on the main thread. The add-to
        // dialog closes right away without waiting for the result.
        Single.fromCallable(new FavoriteToggleTask(contentPresenter, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ContentResultConsumer(contentPresenter, 1), new SwitchedFunctionAdapter(3));
        if (playlistFragment != null && playlistFragment.isVisible()) {
            playlistFragment.dismiss();
            playlistFragment = null;
        }
    }
    /**
     * Posts two view updates, the first after 700 ms and the second after 1400 ms, so they run in
     * that order.
     */
    @Override
    public final void showStatus(int progress, boolean showBadge, boolean animated) {
        binding.playButton.postDelayed(new DelayedViewRunnable(progress, 1, this), 700L);
        binding.learnButton.postDelayed(new app.content.InbetweenContentRunnable(this, showBadge, progress, animated), 1400L);
    }
    @Override
    public final void finishScreen() {
        dismissLoadingDialog();
        // Learn mode is started through playerLauncher, so its result is handled by the same
        // ResultHandler as the player's.
        playerLauncher.launch(LearnModeActivity.createIntent(contentId, this, contentType, false, openFromPlaylist));
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger2.debug("onActivityResult requestCode " + requestCode + " resultCode " + resultCode);
        // Only request code 102 with RESULT_OK shows the alert dialog; every other result is only
        // logged.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            showAlertDialog();
        }
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_inbetween, menu);
        return true;
    }
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // The liked icon is applied only when the item exists and liked is true. When liked is
        // false, the icon is left as inflated.
        if (menu.findItem(R.id.menu_like) != null && liked) {
            menu.findItem(R.id.menu_like).setIcon(R.drawable.ic_rating_liked);
        }
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, including ids not handled here, so no menu selection is passed
        // on to other handlers.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_cheat_mode:
                startActivity(CheatModeActivity.createIntent(this, contentType, Long.valueOf(contentId)));
                break;
            // Opens the add-to dialog for this content with this activity as listener, and keeps
            // it in playlistFragment so later callbacks can close it.
            case R.id.menu_save: {
                AddToDialogFragment fragment = new AddToDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("content_id_bundle", contentId);
                fragment.setArguments(bundle);
                playlistFragment = fragment;
                fragment.setListener(this);
                fragment.show(getSupportFragmentManager(), "playlist_fragment");
                break;
            }
            case R.id.menu_like: {
                final RatingFragment fragment = RatingFragment
                        .Companion.newInstance(contentId, "content");
                // The rating dialog reports its closing through InbetweenContentCallback, which is
                // built with this activity.
                fragment.setCloseCallback(new InbetweenContentCallback(this));
                fragment.show(getSupportFragmentManager(), "rate_content_fragment");
                break;
            }
            default:
                break;
        }
        return true;
    }
}
