/*
 * Drives the audio player screen. It checks and binds the layout, builds a
 * CaptionsPlaybackPresenter by hand and sets itself as that presenter's view, then plays either a
 * downloaded file or a streamed MP3 through an ExoPlayer handed to PlaybackControls. Content,
 * caption and playlist values come from the host activity's intent extras. preparePlayer calls
 * back through the presenter's view reference into showMedia or prepareMedia, and the controls
 * callback decides what happens at the end of playback: award points, offer the next playlist item
 * or report the listen. Audio focus is requested when the view is created and abandoned when it is
 * destroyed, and handlers, the tooltip and the next-episode dialog are torn down in onPause and
 * rebuilt on demand.
 */
package app.audio;

import androidx.appcompat.app.AlertDialog;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.dagger.component.ApplicationComponent;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.tooltips.ITooltipManager;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuDownloaded;
import com.galvenor.fluentu.db.dao.FuDownloadedDao;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;
import com.galvenor.fluentu.ui.custom.caption.CaptionView;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.ui.pricing.PricingActivity;
import com.galvenor.fluentu.ui.wordlookup.WordLookUpFragment;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import app.addto.ContentKey;
import app.base.FlowClickRouter;
import app.base.SettingsClickRouter;
import app.callbacks.UiTaskRunnable;
import dagger.internal.Preconditions;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.activity.result.contract.ActivityResultContracts;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import app.databinding.FragmentPlayerBinding;
import app.dispatch.CheatSessionMapper;
import app.dispatch.DispatchRunnable;
import logging.Logger2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.galvenor.fluentu.interactors.SubscriptionInteractor;
import app.sync.SyncTaskHandler;
import app.toolbar.ToolbarLayoutBinding;
import com.mimedor.tooltip.TooltipDemo;
import app.tooltip.TooltipClickListener;
import app.ui.dialogs.LoadingDialog2;
import app.util.AppPreferences;
import app.util.DialogFactory;
import app.util.LanguageUtils;
import app.util.TextUtils2;
import androidx.viewbinding.ViewBindings;
import com.galvenor.fluentu.R;

/**
 * Serves as the presenter's PlayerView and as its own audio focus listener, so focus changes
 * arrive directly in onAudioFocusChange.
 */
public final class PlayerFragment extends Fragment
        implements PlayerView, AudioManager.OnAudioFocusChangeListener {

    /**
     * Although injected, onViewCreated replaces this with a CaptionsPlaybackPresenter built from
     * the app component. Code that reads presenter state casts it to that type, so another
     * PlayerContract implementation would fail with ClassCastException.
     */
    @Inject
    public PlayerContract presenter;

    /**
     * Also replaced in onViewCreated. showCaptionWords asks it whether to schedule the tooltip and
     * how long to wait first.
     */
    @Inject
    public ITooltipManager repository;

    /**
     * The playlist position stored after the last playlist item finishes.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Taken from the launch extras. A value above zero means one caption is played: the caption
     * arrows are hidden, and a completed playback awards points instead of moving through the
     * playlist.
     */
    public long captionId = 0L;
    /**
     * Set only on a permanent focus loss. It stops onDestroyView from abandoning focus, and it
     * makes onResume toggle playback and request focus again.
     */
    public boolean focusLost;
    public long contentId = 0L;
    /**
     * Lets seekTo launch DailyGoalActivity at most once between resumes; onResume clears it.
     */
    public boolean dailyGoalShown = false;
    public FragmentPlayerBinding binding;
    public PlaybackControls playbackController;
    public ExoPlayer player;

    /**
     * Copied from the launch extras and forwarded to DailyGoalActivity as opened_from_playlist.
     */
    public boolean openedFromPlaylist = false;
    /**
     * The tooltip shown on the player. onPause dismisses it and clears the reference, which lets
     * showCaptionWords schedule it again.
     */
    public TooltipDemo countdownTimer;
    /**
     * delayHandler and delayedRunnable schedule that tooltip. A non-null delayHandler means a post
     * is already pending.
     */
    public Handler delayHandler;
    public DispatchRunnable delayedRunnable;
    /**
     * handler and handlerRunnable post the next-episode step 200 ms after playback ends. Both are
     * created lazily, and onPause drops handler.
     */
    public Handler handler;
    public UiTaskRunnable handlerRunnable;
    /**
     * One dialog is reused between playlist items. onPause clears its callback before dismissing
     * it.
     */
    public LoadingDialog2 nextEpisodeDialog;

    /**
     * Registered in a field initializer because the Activity Result API needs registration before
     * the fragment is created. seekTo launches DailyGoalActivity through it.
     */
    public ActivityResultLauncher<Intent> dailyGoalLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SyncTaskHandler(this, 1));

    /**
     * The rewind, forward and options listeners are bound to control views in onViewCreated and
     * updateControls. For recommended content, updateControls binds the play/pause listener to
     * those views instead.
     */
    public ClickActionHandler rewindClickListener = new ClickActionHandler(this, 0);
    public FlowClickRouter playPauseClickListener = new FlowClickRouter(this, 1);
    public SettingsClickRouter forwardClickListener = new SettingsClickRouter(this, 1);
    public ViewActionHandler optionsClickListener = new ViewActionHandler(this, 0);

    /**
     * Static so the controls callback can pass its outer instance. The Listened tracking event is
     * sent only when the network is available, and its subscription is added to the presenter's
     * disposables. awardDailyPoints runs whether or not the event was sent.
     */
    public static void onListenFinished(PlayerFragment fragment) {
        CaptionsPlaybackPresenter p = (CaptionsPlaybackPresenter) fragment.presenter;
        if (TextUtils2.isNetworkAvailable(p.appContext)) {
            p.disposables.add(
                    p.userSession
                            .getTrackWatchedEventObservable(
                                    p.view.getContext(),
                                    p.content.getPk().toString(),
                                    "Listened",
                                    "content",
                                    1,
                                    AppPreferences.getInstance().isRedirectedToContent())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new CheatSessionMapper(6),
                                    new ActionDispatcher(0)));
        }

        ((CaptionsPlaybackPresenter) fragment.presenter).awardDailyPoints();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 104 is the pricing screen started by onRetry. On RESULT_OK the content is
        // reloaded from the host activity's launch extras, not from the returned data, and
        // updateControls reapplies the recommended-content layout.
        if (requestCode == 104) {
            if (Activity.RESULT_OK == resultCode) {
                String rawIds = getLaunchExtras().getString("ids");
                Type collectionType = new TypeToken<List<Long>>() {}.getType();
                // The ids extra is a JSON array of longs. The TypeToken keeps that element type;
                // without it Gson would decode the numbers as doubles.
                List ids = (List) new Gson().fromJson(rawIds, collectionType);
                contentId = getLaunchExtras().getLong("id");
                // This local shadows the captionId field, so the field keeps the value read in
                // onViewCreated.
                long captionId = getLaunchExtras().getLong("caption_id");
                ((CaptionsPlaybackPresenter) presenter).loadContent(contentId, captionId, ids);
                updateControls();
            }

        } else if (requestCode == WordLookUpFragment.WORD_LOOKUP_RESULT) {
            // Coming back from word lookup with RESULT_OK resumes playback; any other result
            // leaves playback as it is.
            if (resultCode == Activity.RESULT_OK) {
                playbackController.play();
            }
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        Logger2.debug("onAudioFocusChange %s", focusChange);
        // Only a permanent loss sets focusLost; both transient losses just pause. Focus gains fall
        // to default, so nothing restarts playback here.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                focusLost = true;
                playbackController.pause();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                playbackController.pause();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                playbackController.pause();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the menu that holds the item handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_audio_player, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setHasOptionsMenu makes the host call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_audio_player, container, false);

        // i holds the ID currently being checked, so when a lookup returns null the exception at
        // the end names exactly that view. Views checked only for presence, such as bSeeSubtitles
        // or play_button, are not kept in the binding.
        int i = R.id.bSeeSubtitles;
        missingView:
        {
            if ((TextView) ViewBindings.findChildViewById(view, R.id.bSeeSubtitles) != null) {
                i = R.id.cvCaption;
                CaptionView caption = (CaptionView) ViewBindings.findChildViewById(view, R.id.cvCaption);
                if (caption != null) {
                    i = R.id.ivCaptionLeft;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.ivCaptionLeft) != null) {
                        i = R.id.ivCaptionRight;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.ivCaptionRight) != null) {
                            i = R.id.pbCaptionsSync;
                            LinearLayout loadingView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.pbCaptionsSync);
                            if (loadingView != null) {
                                i = R.id.play_button;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.play_button) != null) {
                                    i = R.id.retry_button;
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.retry_button) != null) {
                                        i = R.id.rlControls;
                                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlControls) != null) {
                                            i = R.id.rlLimitAccess;
                                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.rlLimitAccess) != null) {
                                                i = R.id.seekPlayerProgress;
                                                if ((SeekBar) ViewBindings.findChildViewById(view, R.id.seekPlayerProgress) != null) {
                                                    i = R.id.textViewsFromEnd;
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.textViewsFromEnd) != null) {
                                                        i = R.id.textViewsFromStart;
                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.textViewsFromStart) != null) {
                                                            i = R.id.toolbarLayout;
                                                            View toolbarLayout = ViewBindings.findChildViewById(view, R.id.toolbarLayout);
                                                            if (toolbarLayout != null) {
                                                                // The toolbar's children are looked up inside
                                                                // toolbarLayout. If one is missing, the exception is
                                                                // thrown below using toolbarLayout's resources, not
                                                                // the outer i.
                                                                int toolbarId = R.id.toolbar;
                                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(toolbarLayout, R.id.toolbar);
                                                                if (toolbar != null) {
                                                                    TextView titleView = (TextView) ViewBindings.findChildViewById(toolbarLayout, R.id.titleView2);
                                                                    if (titleView != null) {
                                                                        ToolbarLayoutBinding toolbarBinding =
                                                                                new ToolbarLayoutBinding((LinearLayout) toolbarLayout, toolbar, titleView);
                                                                        i = R.id.tvSpeed;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvSpeed) != null) {
                                                                            i = R.id.vNext;
                                                                            ImageView tooltipButton = (ImageView) ViewBindings.findChildViewById(view, R.id.vNext);
                                                                            if (tooltipButton != null) {
                                                                                i = R.id.vPrevious;
                                                                                ImageView translateThree = (ImageView) ViewBindings.findChildViewById(view, R.id.vPrevious);
                                                                                if (translateThree != null) {
                                                                                    // rootView is passed twice to FragmentPlayerBinding,
                                                                                    // so binding.root and a second binding slot refer to
                                                                                    // the same LinearLayout.
                                                                                    LinearLayout rootView = (LinearLayout) view;
                                                                                    i = R.id.viewControlsRoot;
                                                                                    LinearLayout playbackLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.viewControlsRoot);
                                                                                    if (playbackLayout != null) {
                                                                                        binding =
                                                                                                new FragmentPlayerBinding(
                                                                                                        rootView,
                                                                                                        caption,
                                                                                                        loadingView,
                                                                                                        toolbarBinding,
                                                                                                        tooltipButton,
                                                                                                        translateThree,
                                                                                                        rootView,
                                                                                                        playbackLayout);
                                                                                        // Audio focus is requested as soon as every required
                                                                                        // view is found, before onViewCreated wires the
                                                                                        // player.
                                                                                        requestAudioFocus();
                                                                                        return binding.root;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        // Reached when a view checked after the toolbar is
                                                                        // missing. Leaving the labeled block sends control
                                                                        // to the throw that uses i.
                                                                        break missingView;
                                                                    }
                                                                    // Reached only when the toolbar exists but
                                                                    // titleView2 does not, so the message names the
                                                                    // title view. When the toolbar itself is null,
                                                                    // toolbarId is still R.id.toolbar.
                                                                    toolbarId = R.id.titleView2;
                                                                }
                                                                String resourceName = toolbarLayout.getResources().getResourceName(toolbarId);
                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first missing view. For example, if cvCaption is null, i equals R.id.cvCaption
        // and the message contains its resource name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        AudioManager audioManager =
                (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Focus is abandoned only if it was not already lost for good.
        if (audioManager != null && !focusLost) {
            audioManager.abandonAudioFocus(this);
        }
        ((CaptionsPlaybackPresenter) presenter).hideLoading();
        super.onDestroyView();
        // binding is cleared after super. Anything that touches binding, such as preparePlayer or
        // updateControls, must not run again until onCreateView rebuilds it.
        binding = null;
    }

    @Override
    public void onDetach() {
        PlaybackControls pc = this.playbackController;
        // The listener is cleared before release, so the controls hold no reference back to this
        // fragment after detach.
        pc.listener = null;
        pc.release();
        ((CaptionsPlaybackPresenter) this.presenter).showLoading();
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The ID of the options menu entry. For recommended content it acts like the play/pause
        // listener called with a null view; otherwise it opens subtitle language selection.
        if (item.getItemId() == 2131362586) {
            if (((CaptionsPlaybackPresenter) this.presenter).isContentRecommended()) {
                this.playPauseClickListener.onClick(null);
            } else {
                CaptionsPlaybackPresenter p = (CaptionsPlaybackPresenter) this.presenter;

                AppPreferences preferences = AppPreferences.getInstance();
                String[] hiddenSubtitles = preferences.getHiddenSubtitles();

                String[] foreignLanguages =
                        LanguageUtils.getLanguageOptions(
                                p.appContext, preferences.getUserLang());
                // LinkedHashSet drops duplicate language codes while keeping their first-seen
                // order.
                Set uniqueLanguages = new LinkedHashSet<>(Arrays.asList(foreignLanguages));
                foreignLanguages = (String[]) uniqueLanguages.toArray(new String[uniqueLanguages.size()]);

                // Each language starts selected and is cleared if it appears in the hidden list.
                // Example: options [a, b, a, c] with hidden [b] become [a, b, c] with [true,
                // false, true].
                boolean[] selectedLangs = new boolean[foreignLanguages.length];
                Arrays.fill(selectedLangs, true);
                for (int i = 0; i < foreignLanguages.length; i++) {
                    for (String hideLang : hiddenSubtitles) {
                        if (foreignLanguages[i].equals(hideLang)) {
                            selectedLangs[i] = false;
                        }
                    }
                }

                // p.view is this fragment, set in onViewCreated, so the call ends in showLanguages
                // below.
                p.view.showLanguages(
                        foreignLanguages,
                        selectedLangs,
                        LanguageUtils.isChinese(preferences.getUserLang()));
            }
        }
        // The item is still passed to super, whichever branch ran.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The tooltip is dismissed and forgotten, so showCaptionWords can schedule a new one after
        // resume.
        if (countdownTimer != null && countdownTimer.isVisible()) {
            countdownTimer.dismiss();
        }
        countdownTimer = null;

        // Pending tooltip and next-episode posts are cancelled. Setting the handlers to null makes
        // later code create fresh ones.
        if (delayHandler != null) {
            delayHandler.removeCallbacks(delayedRunnable);
            delayHandler = null;
        }

        if (handler != null) {
            handler.removeCallbacks(handlerRunnable);
        }
        handler = null;

        if (nextEpisodeDialog != null) {
            // The callback is detached before dismiss, so the dialog can no longer reach this
            // fragment.
            nextEpisodeDialog.callback = null;
            if (nextEpisodeDialog.isShowing()) {
                nextEpisodeDialog.dismiss();
            }
        }
        super.onPause();

        PlaybackControls controls = playbackController;
        // Progress is refreshed only when the controls have a player and no delayed resume is
        // pending.
        if (controls.player != null && !controls.resumeOnDelay) {
            controls.refreshProgress();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clearing dailyGoalShown lets seekTo open DailyGoalActivity again after the user returns.
        dailyGoalShown = false;
        if (focusLost) {
            focusLost = false;
            // After a permanent focus loss, the play/pause button is clicked from code and focus
            // is requested again.
            playbackController.playPauseButton.callOnClick();
            requestAudioFocus();
        }
        PlaybackControls playbackControls = playbackController;
        // Playback restarts only if the player exists, no delayed resume is scheduled and no seek
        // is pending.
        if (playbackControls.player != null && !playbackControls.resumeOnDelay && !playbackControls.seekPending) {
            playbackControls.play();
        }
        // preparePlayer refreshes the title and controls on each call but builds a player only
        // when none exists.
        preparePlayer();
    }

    @Override
    public void onStop() {
        presenter.getClass();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast requires an AppCompatActivity host.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar((Toolbar) binding.toolbarLayout.toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setTitle("");
        }

        // The caption arrow buttons get the rewind and forward listeners; in single-caption mode
        // they are hidden below but keep these listeners.
        binding.playerControls.findViewById(R.id.ivCaptionLeft).setOnClickListener(rewindClickListener);
        binding.playerControls.findViewById(R.id.ivCaptionRight).setOnClickListener(forwardClickListener);

        ((Toolbar) binding.toolbarLayout.toolbar).setNavigationOnClickListener(
                new SecondaryClickListener(this, 0));

        binding.playerControls.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Manual injection of the presenter and feature flags
        // Each dependency from the app component is null-checked before the presenter is built, so
        // a missing one fails here and not later during playback.
        ApplicationComponent appComponent = FluentUApplication.Companion.getAppComponent(getActivity());
        RxBus rxBus = appComponent.getRxBus();
        Preconditions.checkNotNullFromComponent(rxBus);
        String serverUrl = appComponent.getServerUrl();
        Preconditions.checkNotNullFromComponent(serverUrl);
        IAnaliticManager analyticsManager = appComponent.getAnaliticManager();
        Preconditions.checkNotNullFromComponent(analyticsManager);
        DaoSession daoSession = appComponent.getDaoSession();
        Preconditions.checkNotNullFromComponent(daoSession);
        AppRoomDatabase database = appComponent.getAppRoomDatabase();
        Preconditions.checkNotNullFromComponent(database);
        // This presenter replaces the injected one. Its view is assigned before loadContent and
        // preparePlayer, both of which reach the fragment through p.view.
        CaptionsPlaybackPresenter captionsPresenter =
                new CaptionsPlaybackPresenter(rxBus, serverUrl, analyticsManager, daoSession, database);
        this.presenter = captionsPresenter;
        ITooltipManager featureFlags = appComponent.tooltipManager();
        Preconditions.checkNotNullFromComponent(featureFlags);
        this.repository = featureFlags;

        ((CaptionsPlaybackPresenter) this.presenter).view = this;

        binding.translateThree.setOnClickListener(new TertiaryClickListener(this, 0));
        binding.tooltipButton.setOnClickListener(new TooltipClickListener(this, 1));

        // These are the same launch extras that onActivityResult reads: ids is a JSON list of
        // longs, id is the content and caption_id is the optional caption.
        String rawIds = getLaunchExtras().getString("ids");
        Type type = new TypeToken<List<Long>>() {}.getType();
        List ids = (List) new Gson().fromJson(rawIds, type);
        contentId = getLaunchExtras().getLong("id");
        captionId = getLaunchExtras().getLong("caption_id");
        openedFromPlaylist =
                getLaunchExtras().getBoolean("open_from_playlist");

        if (captionId > 0L) {
            binding.playerControls.findViewById(R.id.ivCaptionLeft).setVisibility(View.INVISIBLE);
            binding.playerControls.findViewById(R.id.ivCaptionRight).setVisibility(View.INVISIBLE);
        }

        ((CaptionsPlaybackPresenter) presenter).loadContent(contentId, captionId, ids);

        // The controls are created after loadContent and before preparePlayer, which hands them
        // the ExoPlayer through showMedia or prepareMedia.
        playbackController = new PlaybackControls(binding.playbackLayout);
        playbackController.listener =
                new ControlsCallback(this) {
                    @Override
                    public void onPlaybackEnd(boolean completed) {
                        Logger2.debug("onFinish: ");
                        if (completed) {
                            // A completed single-caption playback only awards points and does not
                            // touch the playlist.
                            if (captionId > 0L) {
                                ((CaptionsPlaybackPresenter) PlayerFragment.this.presenter).awardDailyPoints();
                            } else {
                                List<ContentKey> playlist =
                                        AppPreferences.getInstance().getSelectedPlaylist();

                                int playlistItemPos =
                                        AppPreferences.getInstance().getPlaylistItemPos();

                                // Example with three playlist items: at position 0 or 1 the
                                // next-episode step is posted; at position 2 the playlist is
                                // cleared, the position is reset to DEFAULT_INDEX and the listen
                                // is reported.
                                if (playlist == null || playlist.isEmpty()) {
                                    onListenFinished(PlayerFragment.this);
                                } else if (playlistItemPos < playlist.size() - 1) {

                                    Dialog shownDialog = nextEpisodeDialog;
                                    // A dialog that is already showing blocks a second post, so
                                    // repeated end events do not stack up.
                                    if (shownDialog == null || !shownDialog.isShowing()) {

                                        if (nextEpisodeDialog == null) {
                                            nextEpisodeDialog = new LoadingDialog2(getContext());
                                        }

                                        nextEpisodeDialog.callback = new PlaybackNavigator(PlayerFragment.this);

                                        // handler is recreated after onPause cleared it, and
                                        // handlerRunnable is replaced only together with it.
                                        if (handler == null) {
                                            handler = new Handler();
                                            handlerRunnable = new UiTaskRunnable(PlayerFragment.this, 2);
                                        }

                                        // The next-episode step runs 200 ms later on the thread
                                        // whose looper created handler.
                                        handler.postDelayed(handlerRunnable, 200L);
                                    }
                                } else {
                                    AppPreferences.getInstance().setSelectedPlaylist(null);
                                    AppPreferences.getInstance().setPlaylistItemPos(DEFAULT_INDEX);
                                    onListenFinished(PlayerFragment.this);
                                }
                            }
                        } else {
                            CaptionsPlaybackPresenter p =
                                    (CaptionsPlaybackPresenter) PlayerFragment.this.presenter;
                            // When playback ends without completing, the presenter seeks using the
                            // last index of its caption time keys; with no captions that index is
                            // -1.
                            ArrayList array = new ArrayList<>(p.captionsByTime.keySet());
                            int index = array.size() - 1;
                            p.seekToFirstCaption(index);
                        }
                    }
                };

        // preparePlayer also runs from onResume, and its player == null check stops it from
        // building a second instance.
        preparePlayer();
    }

    @Override
    public void onSpeedChanged(float position) {
        // The value is stored as savedPosition on the controls. Any running resume timer is
        // cancelled before a new ResumeAfterDelayTimer starts, so only one timer runs at a time.
        playbackController.pause();
        PlaybackControls controls = playbackController;
        controls.savedPosition = position;
        Logger2.debug("onResumeAfterDelay");
        controls.cancelResumeTimer();
        controls.resumeTimer = new ResumeAfterDelayTimer(controls);
        controls.resumeTimer.start();
    }

    @Override
    public void seekToCaption(Float position) {
        Logger2.debug("seekTo");
        // longValue truncates toward zero; for example, 1234.9f seeks to 1234.
        playbackController.seekTo(position.longValue());
    }

    @Override
    public void seekTo(int points, boolean completed) {
        Bundle bundle = getArguments();
        // course defaults to false when the fragment has no arguments.
        boolean courses = false;
        if (bundle != null) {
            courses = getArguments().getBoolean("course", false);
        }
        // Only an incomplete result launches DailyGoalActivity, and only once until onResume
        // clears dailyGoalShown. Accuracy is fixed at 0.5, and contentId is narrowed to int, so
        // IDs outside int range lose their high bits.
        if (!completed && !this.dailyGoalShown) {
            this.dailyGoalShown = true;

            FragmentActivity activity = this.getActivity();
            Intent launchIntent = new Intent(activity, DailyGoalActivity.class);

            launchIntent.putExtra("points_key", points);
            launchIntent.putExtra("course_key", courses);
            launchIntent.putExtra("accuracy_key", 0.5f);
            launchIntent.putExtra("opened_from_player", true);
            launchIntent.putExtra("opened_from_playlist", openedFromPlaylist);
            launchIntent.putExtra("content_id_key", (int) contentId);

            dailyGoalLauncher.launch(launchIntent);
        }
    }

    @Override
    public void stopPlayback() {
        // Sets the loading view to GONE; hideLoading below sets it to VISIBLE.
        binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void hideKeyboard() {
        PlaybackControls controls = this.playbackController;
        // Releasing the controls and setting player to null forces preparePlayer to build a new
        // ExoPlayer and load the media again.
        controls.release();
        this.player = null;
        this.preparePlayer();
    }

    @Override
    public void pause() {
        playbackController.pause();
    }

    @Override
    public void hideLoading() {
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void resumePlayback() {
        // 0 is RESULT_CANCELED. finishAffinity then closes this activity and those below it in the
        // task that share its affinity.
        this.getActivity().setResult(0);
        this.getActivity().finishAffinity();
    }

    @Override
    public void launchForResult(Intent intent, int resultCode) {
        // Only sets the result; the activity stays open.
        getActivity().setResult(resultCode, intent);
    }

    @Override
    public void setFavorite(boolean isFavg) {
        PlaybackControls controls = playbackController;
        // The flag is stored on the controls as isTracking, and the prevButton image switches
        // between the on and off favorite drawables.
        controls.isTracking = isFavg;

        int drawableId = isFavg ? R.drawable.ic_rating_fav_on : R.drawable.ic_rating_fav_off;

        ImageView button = controls.prevButton;
        Context context = button.getContext();
        button.setImageDrawable(AppCompatResources.getDrawable(context, drawableId));
    }

    @Override
    public void release() {
        // Pauses playback and shows a cancelable generic error dialog with an OK button.
        playbackController.pause();
        AlertDialog.Builder builder =
                new AlertDialog.Builder(this.getActivity(), R.style.AlertDialogCustom);
        String message = this.getString(R.string.something_went_wrong);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(this.getString(R.string.ok), new DialogButtonListener(0));
        builder.show();
    }

    @Override
    public void showCaptionWords(CaptionWordsViewModel model) {
        binding.caption.setCaption(model);

        // The tooltip is scheduled only when the repository asks for it and neither a tooltip nor
        // a pending post exists. onPause resets both, so each resume can schedule it once.
        if (repository.needShowTooltip("PTW")
                && countdownTimer == null
                && delayHandler == null) {
            delayHandler = new Handler();
            delayedRunnable = new DispatchRunnable(this, 1);
            Handler h = delayHandler;
            long tooltipDelay = repository.delayInMSForTooltip("PTW");
            h.postDelayed(delayedRunnable, tooltipDelay);
        }
    }

    @Override
    public void showPlaceholder() {
        binding.caption.reset();
    }

    @Override
    public void showControls() {
        // Pauses, loads the active user through greenDAO and picks one of three outcomes: opening
        // pricing through onRetry, showing a dialog for a paused subscription, or building a share
        // message that showMessage opens.
        playbackController.pause();
        CaptionsPlaybackPresenter p = (CaptionsPlaybackPresenter) this.presenter;
        FUser fUser = p.daoSession.getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
        if (SubscriptionInteractor.availabilityForAndroidSubscription(fUser)) {
            p.view.onRetry();
        } else if (fUser.getSubscriptionPaused() != null && fUser.getSubscriptionPaused().intValue() == 1) {
            String str =
                    p.view
                            .getContext()
                            .getString(
                                    2131887015,
                                    fUser.getProductNameLocalized());
            DialogFactory.createDialogFromStrings(
                            p.view.getContext(),
                            str,
                            "Ok",
                            new DialogClickListener(0))
                    .show();
        } else {
            PlayerView view = p.view;
            String roleCode = p.daoSession.getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId()).getRoleCode();
            String message = p.appContext.getString(2131886856);

            // For teacher roles a second string is appended to the message before it is passed to
            // buildShareMessage.
            if ("teacher".equals(roleCode) || "teachers-admin".equals(roleCode)) {
                message = new StringBuilder(message).append(p.appContext.getString(2131886841)).toString();
            }

            String shareMessage = TextUtils2.buildShareMessage(p.appContext, AppPreferences.getInstance().getAccessToken(), message);
            view.showMessage(shareMessage);
        }
    }

    @Override
    public void onRetry() {
        // Request code 104 is the one onActivityResult matches to reload content after pricing.
        this.startActivityForResult(PricingActivity.createIntent(this.getContext()), 104);
    }

    @Override
    public void showMedia(MediaItem appPlayer, Long userTimeBase, Long timeBase, boolean resume) {
        // Callers pass the start position second and the duration third, both in milliseconds;
        // here they are stored as startPosition and durationMs.
        playbackController.durationMs = timeBase;
        playbackController.startPosition = userTimeBase;
        PlaybackControls controls = playbackController;
        // The controls receive the player and an immediate progress update before the media is set
        // and prepared. player must already exist, which preparePlayer ensures.
        controls.hasPendingUpdate = resume;
        controls.player = player;
        controls.scheduleUpdate(0L, false);

        player.setMediaItems(Collections.singletonList(appPlayer));
        player.prepare();
    }

    @Override
    public void prepareMedia(
            MediaSource mediaSource,
            Long volume,
            Long userTimeBase,
            boolean timeBase) {
        // Same setup as showMedia but for a streamed MediaSource: volume carries the start
        // position and userTimeBase the duration.
        playbackController.durationMs = userTimeBase;
        playbackController.startPosition = volume;
        PlaybackControls controls = playbackController;
        controls.hasPendingUpdate = timeBase;
        controls.player = player;
        controls.scheduleUpdate(0L, false);

        player.setMediaSources(Collections.singletonList(mediaSource));
        player.prepare();
    }

    public void updateControls() {
        // For recommended content the caption is disabled, an extra view is shown and four
        // controls route to the play/pause listener. Otherwise three controls get their usual
        // listeners, and 2131361931 is not reassigned, so it keeps whatever listener it had.
        if (((CaptionsPlaybackPresenter) presenter).isContentRecommended()) {
            binding.caption.setEnabled(false);
            binding.playerControls.findViewById(2131363055).setVisibility(View.VISIBLE);
            binding.playerControls.findViewById(2131362599).setOnClickListener(playPauseClickListener);
            binding.playerControls.findViewById(2131362600).setOnClickListener(playPauseClickListener);
            binding.playerControls.findViewById(2131361931).setOnClickListener(playPauseClickListener);
            binding.playerControls.findViewById(2131363039).setOnClickListener(playPauseClickListener);
            binding.caption.setOnClickListener(null);
        } else {
            binding.caption.setEnabled(true);
            binding.playerControls.findViewById(2131363055).setVisibility(View.GONE);
            binding.playerControls.findViewById(2131362599).setOnClickListener(rewindClickListener);
            binding.playerControls.findViewById(2131362600).setOnClickListener(forwardClickListener);
            binding.playerControls.findViewById(2131363039).setOnClickListener(optionsClickListener);
            binding.caption.setOnClickListener(new PrimaryClickListener(this, 0));
        }
    }

    @Override
    public void showMessage(String url) {
        // Without a network a short toast is shown instead of opening the URL with ACTION_VIEW.
        if (!TextUtils2.isNetworkAvailable(getActivity())) {
            String message = getString(R.string.no_internet_connection);
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    @Override
    public void seekToStart() {
    }

    public Bundle getLaunchExtras() {
        // Reads the host activity's intent extras, not the fragment arguments that seekTo uses; it
        // returns null if the intent carries no extras.
        return getActivity().getIntent().getExtras();
    }

    public void requestAudioFocus() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int audioFocusResult;
        // Below API 26 the legacy stream-based call is used. From API 26 on, an AudioFocusRequest
        // asks to be paused rather than ducked and describes the audio as spoken media.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (audioManager != null) {
                audioFocusResult = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            } else {
                // -33 is not AUDIOFOCUS_REQUEST_GRANTED, so a missing AudioManager is logged as a
                // failure below.
                audioFocusResult = -33;
            }
        } else {

            AudioFocusRequest audioFocusRequest =
                    new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                            .setOnAudioFocusChangeListener(this)
                            .setWillPauseWhenDucked(true)
                            .setAudioAttributes(new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_MEDIA)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                                    .build())
                            .build();
            if (audioManager != null) {
                audioFocusResult = audioManager.requestAudioFocus(audioFocusRequest);
            } else {
                audioFocusResult = -33;
            }
        }

        Logger2.debug("requestAudioFocus audioFocusResult %s", audioFocusResult);
        // A refused request is only logged, and setup continues anyway.
        if (audioFocusResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Logger2.error("requestAudioFocus audioFocusResult %s", audioFocusResult);
        }
    }

    /**
     * Sets the toolbar title from the presenter's content and reapplies the controls on every
     * call. The media lookup and player creation run only while player is null.
     */
    public void preparePlayer() {
        ((TextView) binding.toolbarLayout.titleView)
                .setText(((CaptionsPlaybackPresenter) presenter).content.getTitleEng());
        updateControls();

        if (player == null) {
            Context context = getActivity().getApplicationContext();

            ExoPlayer exoPlayer = new ExoPlayer.Builder(context).build();
            player = exoPlayer;
            PlayerEventListener eventListener = new PlayerEventListener(this);
            exoPlayer.addListener(eventListener);

            CaptionsPlaybackPresenter p = (CaptionsPlaybackPresenter) presenter;

            // A downloaded copy is any FuDownloaded row whose ObjId matches the content's primary
            // key. The first row's type field is used as the local file path.
            QueryBuilder<FuDownloaded> query = p.daoSession.getFuDownloadedDao().queryBuilder();
            WhereCondition condition = FuDownloadedDao.Properties.ObjId.eq(p.content.getPk());
            WhereCondition[] moreConditions = new WhereCondition[0];
            query.where(condition, moreConditions);
            List result = query.list();

            if (result != null && !result.isEmpty()) {
                String path = ((FuDownloaded) result.get(0)).getType();
                Uri fileUri = Uri.fromFile(new File(path));
                MediaItem mediaItem = new MediaItem.Builder().setUri(fileUri).build();

                FCaption caption;
                // With a caption, the start and duration come from its times in seconds. Example:
                // start 12.5 and stop 15.0 give 12500 ms and 2500 ms, with resume set to true.
                if (p.captionId > 0L && (caption = p.caption) != null) {
                    p.view.showMedia(
                            mediaItem,
                            (long) (caption.getStartTime() * 1000.0F),
                            (long) ((p.caption.getStopTime() - p.caption.getStartTime()) * 1000.0F),
                            true);
                } else {
                    // Otherwise the whole content plays from its start second for its full
                    // duration, with resume set to false.
                    p.view.showMedia(
                            mediaItem,
                            (long) (p.content.getStartSec() * 1000.0F),
                            (long) (p.content.getDurationSec() * 1000.0F),
                            false);
                }
            } else if (TextUtils2.isNetworkAvailable(p.view.getContext())) {
                // Streaming is used only when no download exists and the network is available.
                // With neither, no media is set, but setPlayWhenReady still runs.
                Context localCtx = p.appContext;

                // The user agent uses ? as the version name when the package lookup fails.
                String versionName = "?";
                try {
                    String packageName = localCtx.getPackageName();
                    versionName = localCtx.getPackageManager().getPackageInfo(packageName, 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    // the placeholder version name is used
                }
                String release = Build.VERSION.RELEASE;
                String uAgent = "ExoPlayerLanguageApp" + "/" + versionName + " (Linux;Android " + release + ") "
                        + "ExoPlayerLib/2.16.0";

                DefaultDataSourceFactory localCaptionsDataSourceFactory = new DefaultDataSourceFactory(localCtx, uAgent);

                // The stream URL combines the server URL, the stored access token and p.contentId,
                // while the download lookup above used content.getPk().
                String url = (new StringBuilder(String.valueOf(p.serverUrl)))
                        .append("/access/?access_token=")
                        .append(AppPreferences.getInstance().getAccessToken())
                        .append("&action=get-mp3&unencrypted=1&id=")
                        .append(p.contentId)
                        .append("&platform=4")
                        .toString();
                Uri dataUri = Uri.parse(url);

                MediaItem mediaItem = new MediaItem.Builder().setUri(dataUri).build();

                // Loads progressively with the default error policy; 1048576 bytes sets a 1 MiB
                // interval between continue-loading checks.
                ProgressiveMediaSource mediaSource =
                        new ProgressiveMediaSource.Factory(localCaptionsDataSourceFactory, new DefaultExtractorsFactory())
                                .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy())
                                .setContinueLoadingCheckIntervalBytes(1048576)
                                .createMediaSource(mediaItem);

                FCaption caption;
                if (p.captionId > 0L && (caption = p.caption) != null) {
                    p.view.prepareMedia(
                            mediaSource,
                            (long) (caption.getStartTime() * 1000.0F),
                            (long) ((p.caption.getStopTime() - p.caption.getStartTime()) * 1000.0F),
                            true);
                } else {
                    p.view.prepareMedia(
                            mediaSource,
                            (long) (p.content.getStartSec() * 1000.0F),
                            (long) (p.content.getDurationSec() * 1000.0F),
                            false);
                }
            }
        }

        // Runs on every call, including when the player already existed, so each onResume asks
        // playback to continue once ready.
        player.setPlayWhenReady(true);
    }

    @Override
    public void showLanguages(String[] supportedLanguages, boolean[] enabledLanguages, boolean shouldTranslateChinese) {
        // Playback pauses while the dialog is open, and both saving and dismissing call
        // resumeIfNeeded.
        playbackController.pause();
        LanguageSettingsFragment languageSettings = new LanguageSettingsFragment();
        // Not cancelable, so back presses and outside taps do not close it.
        languageSettings.setCancelable(false);
        languageSettings.viewHost = new LanguageSettingsFragment.ViewHost() {
            @Override
            public void onSettingsSaved() {
                // dismissAllowingStateLoss avoids an exception if the activity state was already
                // saved.
                languageSettings.dismissAllowingStateLoss();
                playbackController.resumeIfNeeded();
            }

            @Override
            public void onDismissed() {
                playbackController.resumeIfNeeded();
            }
        };
        languageSettings.show(getActivity().getSupportFragmentManager(), "player_options_fragment");
    }

    /** Controls listener that keeps the fragment it reports to. */
    public abstract static class ControlsCallback implements PlaybackControls.ControlsListener {
        /**
         * The fragment passed in at construction; the anonymous subclass in onViewCreated also
         * reaches its outer instance directly.
         */
        public final PlayerFragment fragment;

        public ControlsCallback(PlayerFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * The flag picks the branch in onViewCreated: true handles points or the playlist, false
         * seeks through the captions.
         */
        public abstract void onPlaybackEnd(boolean completed);
    }
}
