/*
 * Plays a YouTube video segment in a fullscreen screen, with captions, while the injected
 * presenter (cast to YoutubePresenterImpl at every use) loads the content and captions and calls
 * back through the YoutubeView and PlayerView methods. onCreate binds the layout and wires the
 * click listeners. It then either asks the presenter to load one content id, or fills the
 * presenter from a JSON caption list, before initializing the YouTube view. PlayerListener turns
 * the library's player states into YoutubePlayerControls states, and updateControls switches the
 * listeners to match the lock state. Handlers for hiding the top bar, delaying the tooltip and
 * deferring the resume are shared with the lifecycle callbacks, and onPause cancels all three.
 */
package com.galvenor.fluentu.ui.youtube.player;

import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import app.addto.ContentKey;
import app.animation.ScaleFadeAnimation;
import app.audio.ClickActionHandler;
import app.audio.DeferredActionRunnable;
import app.audio.PrimaryClickListener;
import app.audio.SecondaryClickListener;
import app.audio.TertiaryClickListener;
import app.audio.ViewActionHandler;
import app.audio.ViewClickListener;
import app.base.FlowClickRouter;
import app.base.LocalizedActivity;
import app.base.ScreenClickRouter;
import app.base.SettingsClickRouter;
import app.callbacks.UiRunnable;
import app.callbacks3.ClickDispatcher;
import androidx.core.content.ContextCompat;
import app.obvenia.presenter.DismissDialogListener;
import androidx.activity.result.contract.ActivityResultContracts;
import databinding.PlayerBinding;
import app.ui.dialogs.LoadingDialog2;
import dagger.android.AndroidInjection;
import app.learnmode2.ActionClickListener;
import logging.Logger2;
import app.tooltips.NotificationHelper;
import app.player.ui.AnimationEndHandler;
import app.player.ui.OptionsAdapter;
import app.player.ui.PlaybackNavigator;
import app.player.ui.PlayerContract;
import app.player.ui.PlayerDismissHider;
import app.player.ui.PlayerDismissListener;
import app.player.ui.PlayerTasks;
import app.player.ui.PlayerView;
import app.player.ui.SubtitleSelectListener;
import app.db.schema.MultiCallback;
import app.sync.CallbackAdapter;
import com.galvenor.fluentu.interactors.SubscriptionInteractor;
import com.mimedor.tooltip.TooltipDemo;
import app.tooltip.TooltipClickListener;
import app.util.AppPreferences;
import app.util.DialogFactory;
import app.util.TextUtils2;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.ui.common.model.CCViewModel;
import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;
import com.galvenor.fluentu.ui.custom.CircleIndicator;
import com.galvenor.fluentu.ui.custom.caption.CaptionView;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.ui.pricing.PricingActivity;
import com.google.gson.Gson;
import com.instabug.library.Instabug;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.utils.YouTubePlayerTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import com.galvenor.fluentu.utils.tooltips.ITooltipManager;

/**
 * Player screen that drives an embedded YouTube player through YoutubePlayerControls and shows
 * captions supplied by the presenter, which every method here casts to YoutubePresenterImpl. It plays
 * either a single content item (intent extra "id") or a JSON list of caption models (extras
 * "cc_list" and "cc_index").
 */
public class PlayerBaseActivity extends LocalizedActivity implements YoutubeView, PlayerView, YoutubePlayerControls.ControlsListener {

    public static final int NO_RESULT = 0;
    /**
     * Holds the library player's last reported state; togglePlayPause reads it to pick the icon.
     * startVideoWithTracker replaces it with a new tracker that it adds to the player, while
     * startVideo attaches the current instance.
     */
    public YouTubePlayerTracker tracker = new YouTubePlayerTracker();
    /**
     * Built in onCreate; onDestroy removes it from youTubePlayer before releasing the view.
     */
    public PlayerListener playerListener;
    /**
     * Injected by AndroidInjection in onCreate before super.onCreate. Every use casts it to
     * YoutubePresenterImpl, so any other implementation would throw ClassCastException.
     */
    @Inject
    public YoutubePresenter presenter;
    @Inject
    public ITooltipManager tooltipManager;
    /**
     * startVideo, togglePlayPause and onDailyGoalResult check it for null before use; onDestroy
     * releases the player view and clears it.
     */
    public YouTubePlayer youTubePlayer;
    public PlayerBinding binding;
    /**
     * Created in onCreate and set to null in onDestroy. Most methods use it without a null check,
     * so they must run between those two calls.
     */
    public YoutubePlayerControls controls;
    /**
     * showCaption schedules the tooltip only while this is null; onPause dismisses it if visible
     * and clears it.
     */
    public TooltipDemo popup;
    /**
     * A new receiver is registered in each onResume and unregistered in the matching onPause, so
     * the two calls must stay paired.
     */
    public ConnectivityReceiver connectivityReceiver;
    /**
     * Pixel sizes for 54dp and 70dp, computed in onCreate; togglePlayPause passes both to the
     * ScaleFadeAnimation of the play/pause icon.
     */
    public int collapsedSize, expandedSize;
    /**
     * Null means auto-hiding of the top bar is off: updateControls clears it while locked, and
     * scheduleHideBar then only shows the bar.
     */
    public Handler hideBarHandler = new Handler();
    /**
     * scheduleHideBar swaps it for a new runnable each time, after removing the old one from the
     * handler.
     */
    public UiRunnable hideBarRunnable;
    /**
     * Raw list of Float values 1.0, 0.8 and 0.5, filled in onCreate; each read casts the element
     * back to Float.
     */
    public ArrayList speeds;
    /**
     * Index into speeds; it starts at 0, so the first label is "1x".
     */
    public int speedIndex;
    /**
     * Guards showDailyGoal so the daily goal screen is launched once per resume; onResume sets it
     * back to false.
     */
    public boolean dailyGoalShown = false;
    /**
     * Read from the "open_from_playlist" extra and passed on to the daily goal screen.
     */
    public boolean openedFromPlaylist = false;
    /**
     * The delayed tooltip task posted by showCaption and removed in onPause.
     */
    public PlayerTasks captionRunnable;
    /**
     * Non-null while a tooltip is pending, which stops showCaption from posting a second one.
     * onPause sets it to null so a later caption can schedule again.
     */
    public Handler handler;
    /**
     * When true, onReady clears it and calls onInitializationSuccess without moving the controls
     * to LOADED.
     */
    public boolean reloadPending;
    /**
     * Caption to play; 0 means the whole content. handleEnded takes the playlist branch for values
     * of 0 or less, and onCreate hides both arrows for a positive value unless there is a caption
     * list of at least 2 entries to step through.
     */
    public long captionId = 0L;
    /**
     * Created on demand in handleEnded together with resumeRunnable; onPause removes the runnable
     * and sets the handler to null, so the next video end builds both again.
     */
    public Handler resumeHandler;
    public DeferredActionRunnable resumeRunnable;
    /**
     * Reused across video ends. onPause detaches its callback and dismisses it, so a callback
     * cannot reach a paused screen.
     */
    public LoadingDialog2 menuDialog;
    /**
     * Non-null only in caption-list mode (the Intent from buildIntent); in single-content mode
     * onCreate sets it to null.
     */
    public List<CCViewModel> ccList;
    /**
     * Current position in ccList; playNextCaption wraps it back to 0 after the last entry.
     */
    public int ccIndex;
    /**
     * showDailyGoal launches DailyGoalActivity through this launcher, and CallbackAdapter handles
     * the result. It is registered as a field initializer because registerForActivityResult must
     * be called before the activity reaches STARTED.
     */
    public ActivityResultLauncher<Intent> pricingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new CallbackAdapter(this, 3));
    /**
     * Shared by every navigation control while the content is locked; onDestroy sets it to null.
     */
    public ClickDispatcher toggleListener = new ClickDispatcher(this, 6);
    /**
     * Set on the lock button when the content is unlocked.
     */
    public ClickActionHandler lockListener = new ClickActionHandler(this, 8);

    /**
     * Handles the daily goal screen's result. RESULT_OK with a live player restarts the segment
     * from 0 in the LOADED state; RESULT_OK without a player passes the code up and finishes. The
     * start-quiz and back-to-browse codes always pass up and finish; any other code leaves the
     * player as it is.
     */
    public static void onDailyGoalResult(PlayerBaseActivity playerBaseActivity, ActivityResult activityResult) {
        int resultCode = activityResult.getResultCode();
        if (resultCode == RESULT_OK) {
            if (playerBaseActivity.youTubePlayer != null) {
                playerBaseActivity.youTubePlayer.seekTo(0.0F);
                playerBaseActivity.controls.setState(YoutubePlayerControls.PlayerState.LOADED);
            } else {
                playerBaseActivity.setResult(resultCode);
                playerBaseActivity.finish();
            }
        } else if (resultCode == DailyGoalActivity.RESULT_START_QUIZ || resultCode == DailyGoalActivity.RESULT_BACK_TO_BROWSE) {
            playerBaseActivity.setResult(resultCode);
            playerBaseActivity.finish();
        }
    }

    /**
     * Single-content mode: with "id" present and no "caption_id", onCreate loads the whole content
     * with captionId 0. No "course" extra is set, so showDailyGoal sends course_key false.
     */
    public static Intent createIntent(long ids, Context context) {
        return new Intent(context, PlayerBaseActivity.class)
                .putExtra("id", ids)
                .putExtra("type", "video");
    }

    /**
     * Opens a list of captions (JSON of CCViewModel) at the given index; onCreate reads "cc_list"
     * and "cc_index" when there is no "id" extra.
     */
    public static Intent buildIntent(Context context, String ccListJson, int ccIndex) {
        return new Intent(context, PlayerBaseActivity.class)
                .putExtra("cc_list", ccListJson)
                .putExtra("cc_index", ccIndex);
    }

    /**
     * Same as createIntent, plus "course" (read by showDailyGoal) and "open_from_playlist"
     * (forwarded to the daily goal screen).
     */
    public static Intent createPlaylistIntent(long ids, Context context, boolean isCourse, boolean openedFromPlaylist) {
        return new Intent(context, PlayerBaseActivity.class)
                .putExtra("id", ids)
                .putExtra("course", isCourse)
                .putExtra("type", "video")
                .putExtra("open_from_playlist", openedFromPlaylist);
    }

    @Override
    public void setLoadingVisible(boolean loading) {

        // ContentLoadingProgressBar.show and hide apply the widget's minimum delay and minimum
        // display time, so very short loads may never show the bar.
        if (loading) {
            binding.progressBar.show();
        } else {
            binding.progressBar.hide();
        }
    }

    @Override
    public void showCaption(CaptionWordsViewModel data) {
        binding.captionView.setCaption(data);
        // A tooltip is scheduled only when the manager wants "PTW", none is showing and none is
        // pending, so a stream of captions posts at most one delayed task.
        if (tooltipManager.needShowTooltip("PTW") && popup == null && handler == null) {
            handler = new Handler();
            captionRunnable = new PlayerTasks(this, 0);
            handler.postDelayed(captionRunnable, tooltipManager.delayInMSForTooltip("PTW"));
        }
    }

    /**
     * Launches the daily goal screen only when both the dailyGoalShown argument and the field are
     * false. The field is set first, so repeated calls before the next onResume do nothing.
     */
    @Override
    public void showDailyGoal(int dailyGoal, boolean dailyGoalShown) {
        boolean courseContext;
        // "course" falls back to false when there is no intent.
        if (getIntent() != null) {
            courseContext = getIntent().getBooleanExtra("course", false);
        } else {
            courseContext = false;
        }
        if (!dailyGoalShown && !this.dailyGoalShown) {
            this.dailyGoalShown = true;
            Intent intent = new Intent(this, DailyGoalActivity.class);
            intent.putExtra("points_key", dailyGoal);
            intent.putExtra("course_key", courseContext);
            intent.putExtra("content_type_key", "Video");
            intent.putExtra("accuracy_key", 0.5f);
            intent.putExtra("opened_from_player", true);
            intent.putExtra("opened_from_playlist", openedFromPlaylist);
            // The long content id is narrowed to int for the extra; an id such as 42 arrives as
            // 42.
            intent.putExtra("content_id_key", (int) getIntent().getExtras().getLong("id", 0));
            pricingLauncher.launch(intent);
        }
    }

    /**
     * Applies the lock state from checkUnAvailability to the caption view, the locked overlay and
     * the navigation listeners. onCreate calls it at the end, and onActivityResult calls it after
     * a successful purchase.
     */
    public void updateControls() {
        // While locked, every control routes to toggleListener. hideBarHandler is set to null, so
        // scheduleHideBar stops auto-hiding the top bar until the unlocked branch recreates it.
        if (((YoutubePresenterImpl) presenter).checkUnAvailability()) {
            binding.captionView.setEnabled(false);
            binding.lockedOverlay.setVisibility(View.VISIBLE);
            binding.prevButton.setOnClickListener(toggleListener);
            binding.nextButton.setOnClickListener(toggleListener);
            binding.actionButton.setOnClickListener(toggleListener);
            binding.lockButton.setOnClickListener(toggleListener);
            hideBarHandler = null;
        } else {
            // The unlocked branch builds new listener instances on each call, and it clears the
            // action button's listener.
            binding.captionView.setEnabled(true);
            // Recreating the handler here lets scheduleHideBar auto-hide the bar again after
            // unlocking.
            if (hideBarHandler == null) hideBarHandler = new Handler();
            binding.lockedOverlay.setVisibility(View.GONE);
            binding.contentFrame.setOnClickListener(new ActionClickListener(this, 10));
            binding.prevButton.setOnClickListener(new PrimaryClickListener(this, 10));
            binding.nextButton.setOnClickListener(new SecondaryClickListener(this, 12));
            binding.actionButton.setOnClickListener(null);
            binding.lockButton.setOnClickListener(lockListener);
            binding.captionView.setOnClickListener(new ViewClickListener(this, 13));
        }
    }

    /**
     * Callers pass ccList.get(ccIndex). The argument only supplies captionId; the content that
     * gets loaded is taken from ccList at ccIndex.
     */
    public void playCcModel(CCViewModel ccViewModel) {
        captionId = ccViewModel.getCaptionWordsViewModel().getId();
        // Rewinds, clears the old caption and stops progress updates before the presenter state is
        // replaced, so nothing from the previous entry stays on screen.
        seekTo(0);
        binding.captionView.clearCaption();
        controls.stopProgressUpdates();
        YoutubePresenterImpl youtubePresenter = (YoutubePresenterImpl) presenter;
        List<CCViewModel> list = ccList;
        int index = ccIndex;
        // Resets the presenter's caption state: -1 start times mean "no current caption", and the
        // cleared map is refilled by initCaptionsModel.
        youtubePresenter.captionWordsViewModelTreeMap.clear();
        youtubePresenter.startTimeArray = null;
        youtubePresenter.currentCaptionStatTime = -1.0F;
        youtubePresenter.repeatCaptionStatTime = -1.0F;
        youtubePresenter.singleCaptionToPlay = 0L;
        CCViewModel model = list.get(index);
        // The content row is loaded by the entry's content id and becomes the presenter's current
        // content.
        youtubePresenter.contentObject = youtubePresenter.daoSession.getFContentDao().load(model.getContentId());
        // Assign-and-test: a caption row is loaded only for a positive id, so an id of 0 leaves
        // the previous youtubePresenter.singleCaptionModel object in place.
        if ((youtubePresenter.singleCaptionToPlay = model.getCaptionWordsViewModel().getId()) > 0L) {
            // Only a positive caption id loads a caption row.
            youtubePresenter.singleCaptionModel = youtubePresenter.daoSession.getFCaptionDao().load(youtubePresenter.singleCaptionToPlay);
        }
        // Counts a view for the new content before its captions are loaded.
        youtubePresenter.updateContentViewCount(model.getContentId());
        youtubePresenter.initCaptionsModel(youtubePresenter.daoSession, model.getContentId(), true);
    }

    /**
     * At the end of a video, true takes one of three paths: a saved playlist, the caption list, or
     * saving the daily goal. False replays the last caption in the presenter's map.
     */
    public void handleEnded(boolean dailyGoalShownCached) {
        if (dailyGoalShownCached) {
            if (captionId <= 0) {
                // captionId of 0 or less means whole-video mode, which follows the saved playlist.
                List<ContentKey> previous = AppPreferences.getInstance().getPlaylist();
                int currentPlaylistIndex = AppPreferences.getInstance().getPlaylistIndex();

                if (previous != null && !previous.isEmpty()) {
                    // More playlist items remain only before the last index. With 3 items, index 1
                    // gives 1 < 2 and moves on; index 2 clears the playlist.
                    if (currentPlaylistIndex < (previous.size() - 1)) {
                        // Skips the step while the dialog is already showing, so one end event at
                        // a time posts the deferred resume.
                        if (menuDialog == null || !menuDialog.isShowing()) {

                            if (menuDialog == null) {
                                menuDialog = new LoadingDialog2(this);
                            }

                            menuDialog.callback = new PlaybackNavigator(this);

                            if (resumeHandler == null) {
                                resumeHandler = new Handler();
                                resumeRunnable = new DeferredActionRunnable(this, 5);
                            }
                            // The resume runs 200 ms later through resumeRunnable, and onPause can
                            // still cancel it.
                            resumeHandler.postDelayed(resumeRunnable, 200);
                        }
                    } else {
                        ((YoutubePresenterImpl) presenter).youtubeIds.clear();
                        ((YoutubePresenterImpl) presenter).saveDailyGoal();
                        // At the last item, the saved playlist and its index are reset so a later
                        // screen does not continue it.
                        AppPreferences.getInstance().setPlaylist(null);
                        AppPreferences.getInstance().setPlaylistIndex(0);
                    }
                } else {
                    ((YoutubePresenterImpl) presenter).youtubeIds.clear();
                    ((YoutubePresenterImpl) presenter).saveDailyGoal();
                }
            } else {
                // Caption mode moves to the next caption only when the list has at least 2
                // entries; otherwise it saves the daily goal.
                if (ccList != null && ccList.size() >= 2) {
                    playNextCaption();
                } else {
                    ((YoutubePresenterImpl) presenter).saveDailyGoal();
                }
            }
        } else {
            YoutubePresenterImpl youtubePresenter = (YoutubePresenterImpl) presenter;
            // Loads the last caption by position: with 10 captions in the map this is position 9.
            youtubePresenter.loadCaptionWithPosition(new ArrayList<>(youtubePresenter.captionWordsViewModelTreeMap.keySet()).size() - 1);
        }
    }

    /**
     * First flips playback through controls when a player is attached, then plays a 500 ms
     * scale-and-fade of the play/pause icon if the YouTube player exists.
     */
    public void togglePlayPause() {
        if (controls.player != null) {
            if (controls.isPlaying()) {
                controls.pause(true);
            } else {
                controls.play();
                // Clears userPaused after a play that the user started.
                controls.userPaused = false;
            }
        }
        if (youTubePlayer != null) {
            boolean isPlaying;
            // The icon follows the tracker's last reported state: pause icon when PLAYING, play
            // icon otherwise. AnimationEndHandler gets the same flag.
            isPlaying = this.tracker.getState() == PlayerConstants.PlayerState.PLAYING;
            if (isPlaying) {
                binding.playPauseIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pause_icon));
            } else {
                binding.playPauseIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_play_icon));
            }
            binding.playPauseIcon.setVisibility(View.VISIBLE);
            Animation animation = new ScaleFadeAnimation(binding.playPauseIcon, collapsedSize, expandedSize);
            animation.setDuration(500);
            animation.setAnimationListener(new AnimationEndHandler(this, isPlaying));
            binding.playPauseIcon.startAnimation(animation);
        }
    }

    /**
     * Moves to the next caption. In single-content mode it steps by position in the presenter's
     * caption map; in list mode it steps through ccList.
     */
    public void playNextCaption() {
        if (ccList == null) {
            YoutubePresenterImpl youtubePresenter = (YoutubePresenterImpl) presenter;
            // Only runs when no single caption is forced. The next position is the index of
            // currentCaptionStatTime plus 1, so a start time not in the map (indexOf gives -1)
            // loads position 0.
            if (youtubePresenter.singleCaptionToPlay <= 0) {
                youtubePresenter.loadCaptionWithPosition(new ArrayList<>(youtubePresenter.captionWordsViewModelTreeMap.keySet()).indexOf(youtubePresenter.currentCaptionStatTime) + 1);
            }
        } else {
            // Wraps around: with 3 entries, index 2 goes back to 0.
            if (ccIndex + 1 <= ccList.size() - 1) {
                ccIndex++;
            } else {
                ccIndex = 0;
            }
            updateCcNavigation();
            CCViewModel ccViewModel = ccList.get(ccIndex);
            playCcModel(ccViewModel);
        }
    }

    @Override
    public void refreshCaption() {
        binding.captionView.refreshCaption();
    }

    /**
     * Shows the top bar and schedules it to hide after 3000 ms. The old runnable is removed first,
     * so repeated calls restart the timer instead of stacking runs. While hideBarHandler is null
     * (locked), the bar stays visible.
     */
    public void scheduleHideBar() {
        binding.topBar.setVisibility(View.VISIBLE);
        if (hideBarHandler != null) {
            hideBarHandler.removeCallbacks(hideBarRunnable);
            hideBarRunnable = new UiRunnable(this, 5);
            hideBarHandler.postDelayed(hideBarRunnable, 3000);
        }
    }

    @Override
    public void seekTo(long start) {
        // playCcModel calls this with 0 to go back to the start of the new entry.
        controls.seekTo(start, false);
    }

    public void updateSpeedLabel(float speed) {
        // The exact float comparison works because the values come from the fixed speeds list. 1.0
        // shows "1x" in the theme's secondary text color; any other value uses its float text,
        // such as 0.8f as "0.8x", in the primary color.
        if (speed == 1.0f) {
            binding.speedText.setText("1x");
            TypedValue textColor = new TypedValue();
            // resolveAttribute with true follows references, so textColor.data holds the final
            // color value.
            binding.speedText.getContext().getTheme().resolveAttribute(R.attr.textColorSecondary, textColor, true);
            binding.speedText.setTextColor(textColor.data);
            binding.speedText.setBackground(ContextCompat.getDrawable(binding.speedText.getContext(), R.drawable.rate_speed));
        } else {
            binding.speedText.setText(speed + "x");
            binding.speedText.setTextColor(ContextCompat.getColor(binding.speedText.getContext(), R.color.colorPrimary));
            binding.speedText.setBackground(ContextCompat.getDrawable(binding.speedText.getContext(), R.drawable.speed_on_state));
        }
    }

    public void updateCcNavigation() {
        // The first entry hides the previous arrow as INVISIBLE, which keeps its layout space; the
        // next arrow is not changed here.
        if (ccIndex == 0) {
            binding.prevButton.setVisibility(View.INVISIBLE);
        } else {
            binding.prevButton.setVisibility(View.VISIBLE);
        }
        binding.circleIndicator.setCurrentVisiblePage(ccIndex);
    }

    @Override
    public void openPricing() {
        Intent intent = PricingActivity.createIntent(this);
        // 104 is matched in onActivityResult to reload after a purchase.
        startActivityForResult(intent, 104);
    }

    /**
     * Loads a video into the existing player; nothing happens if youTubePlayer is null.
     */
    @Override
    public void startVideo(String youtubeContentId, long startTime, long endTime) {
        Logger2.info("startPlayingContent: youtubeContentId = " + youtubeContentId + " start=" + startTime + " end=" + endTime);
        if (youTubePlayer != null) {
            // Both bounds at 0 are read as "not set yet". The segment bounds are stored and
            // playback starts at the segment start in seconds, so 12500 ms starts at 12.5 s.
            if (controls.startAt == 0 && controls.endAt == 0) {
                controls.startAt = startTime;
                controls.segmentStart = startTime;
                controls.endAt = endTime;
                controls.attach(youTubePlayer, tracker);
                youTubePlayer.loadVideo(youtubeContentId, startTime / 1000.0F);
            } else {
                // Later calls keep the stored bounds and resume from the saved position, so 30000
                // ms resumes at 30.0 s.
                controls.attach(youTubePlayer, tracker);
                Logger2.info("startPlayingContent: %s", controls.positionMillis / 1000L);
                youTubePlayer.loadVideo(youtubeContentId, (long) controls.positionMillis / 1000.0F);
            }
        }
    }

    @Override
    public void openUrl(String url) {
        // Without a network it shows a toast and opens nothing.
        if (!TextUtils2.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.dialog_msg_no_internet), Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 104 is the request code used by openPricing. After a successful purchase, the content is
        // reloaded with the same id and caption id (or the current caption list entry is
        // replayed), and the lock state is reapplied.
        if (requestCode == 104 && resultCode == RESULT_OK) {
            Logger2.debug("onActivityResult %s", getIntent().getExtras().getLong("id"));
            long cId = 0;

            // Uses the same "caption_id" key as onCreate; cId stays 0 when the key is absent,
            // which loads the whole content.
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("caption_id")) {
                cId = getIntent().getExtras().getLong("caption_id", 0);
            }

            // In list mode the current entry is replayed; otherwise the content is loaded again by
            // id.
            if (ccList != null && !ccList.isEmpty()) {
                playCcModel(ccList.get(ccIndex));
            } else {
                ((YoutubePresenterImpl) presenter).loadDataForContent(getIntent().getExtras().getLong("id"), cId);
            }
            updateControls();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dagger's Android injection has to run before super.onCreate, so presenter and
        // tooltipManager are set before anything uses them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        // The theme follows the system night mode and is applied before the layout is inflated, so
        // the views take its attributes.
        UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        if (uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES) {
            setTheme(R.style.ImmersiveThemeDark);
        } else {
            setTheme(R.style.ImmersiveTheme);
        }

        // Inflated with no parent; bindPlayerLayout throws if any required view is missing.
        View root = getLayoutInflater().inflate(R.layout.activity_player_controls_layout, null, false);
        binding = bindPlayerLayout(root);
        setContentView(binding.getRoot());

        // Animation end sizes for the play/pause icon, converted from dp with the display metrics.
        expandedSize = TextUtils2.dpToPx(70, getResources().getDisplayMetrics());
        collapsedSize = TextUtils2.dpToPx(54, getResources().getDisplayMetrics());
        speeds = new ArrayList<>();
        speeds.add(1.0f);
        speeds.add(0.8f);
        speeds.add(0.5f);
        speedIndex = 0;

        // Lays the content out behind the system bars and hides the status bar, for the immersive
        // player.
        binding.root.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);

        // Controls are built over the inflated root and report back through this activity as
        // ControlsListener.
        controls = new YoutubePlayerControls(binding.root);
        controls.listener = this;

        playerListener = new PlayerListener();

        ((YoutubePresenterImpl) presenter).view = this;

        // Shows "1x" for the initial speedIndex of 0.
        updateSpeedLabel((Float) speeds.get(speedIndex));

        // "caption_id" and "open_from_playlist" are read before branching, so loadDataForContent
        // below receives the caption id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("caption_id")) {
            captionId = bundle.getLong("caption_id", 0);
        }
        if (bundle != null && bundle.containsKey("open_from_playlist")) {
            openedFromPlaylist = bundle.getBoolean("open_from_playlist");
        }
        // An "id" extra selects single-content mode and hides the page indicator.
        if (bundle != null && bundle.containsKey("id")) {
            ccList = null;
            ((YoutubePresenterImpl) presenter).loadDataForContent(bundle.getLong("id"), captionId);
            binding.circleIndicator.setVisibility(View.GONE);
        } else if (bundle != null) {
            String ccListJson = bundle.getString("cc_list");
            // A missing "cc_index" reads as 0. Arrays.asList gives a fixed-size list backed by the
            // parsed array.
            ccIndex = bundle.getInt("cc_index");
            ccList = Arrays.asList(new Gson().fromJson(ccListJson, CCViewModel[].class));
            // An empty list only hides the indicator, and nothing is loaded.
            if (!ccList.isEmpty()) {
                binding.circleIndicator.setItems(ccList.size());
                binding.circleIndicator.setVisibility(View.VISIBLE);
                updateCcNavigation();
                captionId = ccList.get(ccIndex).getCaptionWordsViewModel().getId();
                // Hand the whole caption list to the presenter and select the current entry
                YoutubePresenterImpl youtubePresenter = (YoutubePresenterImpl) presenter;
                List<CCViewModel> list = ccList;
                int index = ccIndex;
                youtubePresenter.startTimeArray = null;
                youtubePresenter.currentCaptionStatTime = -1.0F;
                youtubePresenter.repeatCaptionStatTime = -1.0F;
                youtubePresenter.singleCaptionToPlay = 0L;
                ArrayList<Long> contentIds = new ArrayList<>();
                youtubePresenter.youtubeIds = new ArrayList<>();
                // Loads each entry's content in list order: contentIds collects primary keys and
                // youtubeIds collects the matching YouTube ids. The entry at ccIndex becomes
                // contentObject; with 3 entries and index 1, the second content is current and
                // youtubeIds holds 3 ids.
                for (int i = 0; i < list.size(); i++) {
                    CCViewModel model = list.get(i);
                    long contentId = model.getContentId();
                    FContent content = youtubePresenter.daoSession.getFContentDao().load(contentId);
                    contentIds.add(content.getPk());
                    youtubePresenter.youtubeIds.add(content.getYoutubeId());
                    if (i == index) {
                        youtubePresenter.contentObject = content;
                        if ((youtubePresenter.singleCaptionToPlay = model.getCaptionWordsViewModel().getId()) > 0L) {
                            youtubePresenter.singleCaptionModel = youtubePresenter.daoSession.getFCaptionDao().load(youtubePresenter.singleCaptionToPlay);
                        }
                        youtubePresenter.updateContentViewCount(contentId);
                    }
                }
                // The loading bar stays on until the presenter calls hideProgressCaptionSync.
                setLoadingVisible(true);
                // Tags bug reports with the English title of the current content.
                Instabug.setUserAttribute("Content", youtubePresenter.contentObject.getTitleEng());
                // The caption map and start times are cleared right before syncCaptionStart, so
                // only the synced list's captions fill them.
                youtubePresenter.captionWordsViewModelTreeMap.clear();
                youtubePresenter.startTimeArray = null;
                youtubePresenter.syncCaptionStart(contentIds);
                onCaptionsDone();
            } else {
                binding.circleIndicator.setVisibility(View.GONE);
            }
        }

        // The listener is chosen from the lock state at creation time; updateControls gives it
        // back its own listener once the content is unlocked.
        binding.contentFrame.setOnClickListener(((YoutubePresenterImpl) presenter).checkUnAvailability() ? toggleListener : new ActionClickListener(this, 10));
        binding.touchOverlay.setOnClickListener(new ScreenClickRouter(this, 9));
        // updateControls at the end of onCreate sets lockButton, prevButton and nextButton again
        // in both branches, replacing the listeners set here for those three views.
        binding.lockButton.setOnClickListener(new ClickActionHandler(this, 6));
        binding.leftActions.setOnClickListener(new FlowClickRouter(this, 9));
        binding.rightActions.setOnClickListener(new SettingsClickRouter(this, 9));
        binding.leftPanel.setOnClickListener(new ViewActionHandler(this, 10));
        binding.prevButton.setOnClickListener(new PrimaryClickListener(this, 10));
        binding.nextButton.setOnClickListener(new SecondaryClickListener(this, 12));
        binding.controlsLayout.setOnClickListener(new TertiaryClickListener(this, 10));
        binding.speedText.setOnClickListener(new TooltipClickListener(this, 12));
        // A single caption with no list of at least 2 entries has nothing to step to, so both
        // arrows are hidden; one entry with caption id 7 hides them.
        if (captionId > 0 && (ccList == null || ccList.size() < 2)) {
            binding.prevButton.setVisibility(View.INVISIBLE);
            binding.nextButton.setVisibility(View.INVISIBLE);
        }
        updateControls();

        // The controls start in LOADING with the library's own UI hidden; MultiCallback receives
        // the result of initialize.
        controls.setState(YoutubePlayerControls.PlayerState.LOADING);
        binding.youtubePlayerView.getPlayerUIController().showUI(false);
        binding.youtubePlayerView.initialize(new MultiCallback(this, 2), false);
    }

    /**
     * Looks up each required view by id, stops at the first one that is missing, and builds the
     * binding from the rest. Some ids are only checked and not stored.
     */
    private static PlayerBinding bindPlayerLayout(View root) {
        int missingId;
        // break lookup skips the return and jumps to the throw below; missingId still holds the id
        // that failed.
        lookup:
        {
            missingId = R.id.bSeeSubtitles;
            Button actionButton = (Button) ViewBindings.findChildViewById(root, missingId);
            if (actionButton == null) break lookup;
            missingId = R.id.cpiPages;
            CircleIndicator circleIndicator = (CircleIndicator) ViewBindings.findChildViewById(root, missingId);
            if (circleIndicator == null) break lookup;
            missingId = R.id.cvCaption;
            CaptionView captionView = (CaptionView) ViewBindings.findChildViewById(root, missingId);
            if (captionView == null) break lookup;
            missingId = R.id.flBackArrow;
            FrameLayout leftPanel = (FrameLayout) ViewBindings.findChildViewById(root, missingId);
            if (leftPanel == null) break lookup;
            missingId = R.id.flPlayerContainer;
            ConstraintLayout controlsLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, missingId);
            if (controlsLayout == null) break lookup;
            missingId = R.id.flSubtitles;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(root, missingId);
            if (contentFrame == null) break lookup;
            missingId = R.id.ivCaptionLeft;
            ImageView prevButton = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (prevButton == null) break lookup;
            missingId = R.id.ivCaptionRight;
            ImageView nextButton = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (nextButton == null) break lookup;
            missingId = R.id.playPauseIcon;
            ImageView playPauseIcon = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (playPauseIcon == null) break lookup;
            missingId = R.id.ivSubtitles;
            if ((ImageView) ViewBindings.findChildViewById(root, missingId) == null) break lookup;
            missingId = R.id.llCaptionsContainer;
            LinearLayout leftActions = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
            if (leftActions == null) break lookup;
            missingId = R.id.llScrollViewContainer;
            LinearLayout rightActions = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
            if (rightActions == null) break lookup;
            missingId = R.id.progressBar3;
            ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(root, missingId);
            if (progressBar == null) break lookup;
            missingId = R.id.player_controls_container;
            if ((LinearLayout) ViewBindings.findChildViewById(root, missingId) == null) break lookup;
            missingId = R.id.retry_button;
            ImageView lockButton = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (lockButton == null) break lookup;
            missingId = R.id.rlActionBar;
            RelativeLayout topBar = (RelativeLayout) ViewBindings.findChildViewById(root, missingId);
            if (topBar == null) break lookup;
            missingId = R.id.rlLimitAccess;
            LinearLayout lockedOverlay = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
            if (lockedOverlay == null) break lookup;
            missingId = R.id.rlYoutubeView;
            if ((FrameLayout) ViewBindings.findChildViewById(root, missingId) == null) break lookup;
            missingId = R.id.seekPlayerProgress;
            if ((SeekBar) ViewBindings.findChildViewById(root, missingId) == null) break lookup;
            missingId = R.id.textViewsFromEnd;
            if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break lookup;
            missingId = R.id.textViewsFromStart;
            if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break lookup;
            missingId = R.id.tvSpeed;
            TextView speedText = (TextView) ViewBindings.findChildViewById(root, missingId);
            if (speedText == null) break lookup;
            missingId = R.id.touchOverlay;
            View touchOverlay = ViewBindings.findChildViewById(root, missingId);
            if (touchOverlay == null) break lookup;
            // The root must be a LinearLayout, or this cast throws ClassCastException. The same
            // object fills both root slots of the binding.
            LinearLayout rootLayout = (LinearLayout) root;
            missingId = R.id.youtube_player_view;
            YouTubePlayerView youtubePlayerView = (YouTubePlayerView) ViewBindings.findChildViewById(root, missingId);
            if (youtubePlayerView == null) break lookup;
            return new PlayerBinding(rootLayout, actionButton, circleIndicator, captionView, leftPanel, controlsLayout,
                    contentFrame, prevButton, nextButton, playPauseIcon, leftActions, rightActions, progressBar,
                    lockButton, topBar, lockedOverlay, speedText, touchOverlay, rootLayout, youtubePlayerView);
        }
        String resourceName = root.getResources().getResourceName(missingId);
        // The message names the missing view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Tears down in order: the presenter, then the player listener and player view, then the
     * listener references. controls.listener is cleared so late control events do not reach a
     * destroyed activity.
     */
    @Override
    public void onDestroy() {
        ((YoutubePresenterImpl) presenter).onDestroy();
        if (youTubePlayer != null) {
            youTubePlayer.removeListener(playerListener);
            binding.youtubePlayerView.release();
            youTubePlayer = null;
        }

        if (controls != null) {
            controls.listener = null;
        }
        toggleListener = null;
        lockListener = null;
        controls = null;
        binding.captionView.setOnClickListener(null);

        super.onDestroy();
    }

    /**
     * Undoes everything onResume and the handlers started: the tooltip, the receiver, progress
     * updates, the bar timer, the tooltip task, the deferred resume and the dialog callback.
     */
    @Override
    public void onPause() {
        Logger2.debug("onPause: ");
        if (popup != null && popup.isVisible()) {
            popup.dismiss();
        }
        popup = null;
        unregisterReceiver(connectivityReceiver);
        controls.stopProgressUpdates();
        Logger2.debug("stopHideBarHandler 1");
        if (hideBarHandler != null) {
            Logger2.debug("stopHideBarHandler 2");
            // The bar handler is kept here, so onResume can reuse it through scheduleHideBar.
            hideBarHandler.removeCallbacks(hideBarRunnable);
        }
        if (handler != null) {
            handler.removeCallbacks(captionRunnable);
            // Set to null so showCaption can post a tooltip again after resume.
            handler = null;
        }
        if (resumeHandler != null) {
            resumeHandler.removeCallbacks(resumeRunnable);
        }
        resumeHandler = null;
        if (menuDialog != null) {
            menuDialog.callback = null;
            if (menuDialog.isShowing()) {
                menuDialog.dismiss();
            }
        }
        super.onPause();
    }

    /**
     * Resetting dailyGoalShown lets the daily goal screen open again after coming back. A new
     * receiver is registered to pair with onPause, and the bar timer starts again.
     */
    @Override
    public void onResume() {
        super.onResume();
        dailyGoalShown = false;
        Logger2.debug("onResume: ");
        connectivityReceiver = new ConnectivityReceiver();
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        // The play/pause icon is hidden while the controls report an active player.
        if (controls.isActive()) {
            binding.playPauseIcon.setVisibility(View.GONE);
        }
        scheduleHideBar();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Requires a non-null youTubePlayer. Unlike startVideo, it always overwrites the segment
     * bounds and adds a new tracker, then loads the video from the segment start in seconds.
     */
    @Override
    public void startVideoWithTracker(String youtubeId, long start, long end) {
        tracker = new YouTubePlayerTracker();
        youTubePlayer.addListener(tracker);
        controls.attach(youTubePlayer, tracker);
        controls.startAt = start;
        controls.segmentStart = start;
        controls.endAt = end;
        youTubePlayer.loadVideo(youtubeId, start / 1000.0F);
    }

    @Override
    public void showExitDialog() {
        // Pauses playback before the dialog; PlayerDismissListener runs when the dialog closes.
        controls.pauseForDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ExitDialogTheme);
        builder.setMessage(getString(R.string.warning_dialog_exit));
        builder.setCancelable(true);
        builder.setPositiveButton(getString(R.string.dialog_ok), new DismissDialogListener(1));
        builder.setOnDismissListener(new PlayerDismissListener(this));
        builder.show();
    }

    /**
     * Chooses one of three subscription outcomes for the stored user id. An eligible Android
     * subscriber goes to pricing, a paused subscription (value 1) gets a message dialog naming the
     * product, and everyone else is sent to the upgrade URL through openBrowserWithUrl and its
     * network check.
     */
    @Override
    public void showSubscriptionDialog() {
        controls.pauseForDialog();
        YoutubePresenterImpl playlist = (YoutubePresenterImpl) presenter;
        FUser user = playlist.daoSession.getFUserDao().load((long) AppPreferences.getInstance().getUserId());
        if (SubscriptionInteractor.availabilityForAndroidSubscription(user)) {
            playlist.view.openPricingActivity();
        } else if (user.getSubscriptionPaused() != null && user.getSubscriptionPaused().intValue() == 1) {
            String message = playlist.view.provideContext().getString(2131887015, user.getProductNameLocalized());
            DialogFactory.createMessageDialog(playlist.view.provideContext(), message, "Ok", new DismissDialogListener(4)).show();
        } else {
            YoutubeView view = playlist.view;
            String roleCode = playlist.daoSession.getFUserDao().load((long) AppPreferences.getInstance().getUserId()).getRoleCode();
            String message = playlist.view.provideContext().getString(2131886856);
            String text = "teacher".equals(roleCode) || "teachers-admin".equals(roleCode)
                    ? new StringBuilder(message).append(playlist.view.provideContext().getString(2131886841)).toString()
                    : message;
            view.openBrowserWithUrl(playlist.getUpgradeSubscriptionUrl());
        }
    }

    @Override
    public void setLockIcon(boolean lock) {
        // The flag is stored on controls. A locked state uses a fixed drawable; an unlocked state
        // resolves the theme's lockIcon attribute, so the icon follows the light or dark theme.
        controls.locked = lock;
        if (lock) {
            controls.lockButton.setImageDrawable(ContextCompat.getDrawable(controls.lockButton.getContext(), R.drawable.enable_lock));
        } else {
            TypedValue lockIconAttr = new TypedValue();
            controls.lockButton.getContext().getTheme().resolveAttribute(R.attr.lockIcon, lockIconAttr, true);
            controls.lockButton.setImageDrawable(ContextCompat.getDrawable(controls.lockButton.getContext(), lockIconAttr.resourceId));
        }
    }

    @Override
    public void showCcChoices(String[] items, boolean[] checkedItems, boolean skipToMenuItem) {
        // Not cancelable, so only OK or Cancel close it. The adapter holds the checked state that
        // SubtitleSelectListener reads on OK.
        controls.pauseForDialog();
        OptionsAdapter adapter = new OptionsAdapter(this, items, checkedItems, skipToMenuItem);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ExitDialogTheme)
                .setTitle(getString(R.string.popup_set_cc));
        builder.setCancelable(false);
        builder.setAdapter(adapter, null);
        builder.setPositiveButton(getString(R.string.dialog_ok), new SubtitleSelectListener(this, items, adapter));
        builder.setNegativeButton(getString(R.string.dialog_cancel), new DismissDialogListener(3));
        builder.setOnDismissListener(new PlayerDismissHider(this));
        final AlertDialog dialog = builder.create();
        dialog.show();
        // AlertDialog creates its buttons only once it is shown, so the text size is set after
        // show. -2 and -1 are the negative and positive button constants.
        TextView negative = dialog.getButton(-2);
        TextView positive = dialog.getButton(-1);
        negative.setTextSize(14);
        positive.setTextSize(14);
    }

    /**
     * Called at the end of list-mode setup in onCreate.
     */
    @Override
    public void onCaptionsDone() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onNoop() {

    }

    // YoutubeView, as the injected YoutubePresenterImpl drives this screen: each call goes to the
    // PlayerView method of this screen that does the same job.
    @Override
    public Context provideContext() {
        return this;
    }

    /**
     * The presenter's retry state is shown through the lock icon; the lock button is bound from
     * the retry_button id.
     */
    @Override
    public void updateRetryButtonState(boolean enabled) {
        setLockIcon(enabled);
    }

    @Override
    public void hideProgressCaptionSync() {
        setLoadingVisible(false);
    }

    @Override
    public void showProgressCaptionSync() {
        setLoadingVisible(true);
    }

    @Override
    public void startPlayingContent(String youtubeId, long start, long end) {
        startVideo(youtubeId, start, end);
    }

    @Override
    public void seekToSame() {
        // Delegates to controls to seek back to the same position.
        controls.seekToSame();
    }

    @Override
    public void showSubtitlesDialog(String[] subtitles, boolean[] selected, boolean isMultiSelector) {
        showCcChoices(subtitles, selected, isMultiSelector);
    }

    @Override
    public void updateCaptionAfterSubtitles() {
        refreshCaption();
    }

    @Override
    public void showErrorToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void playNextVideo(String nextYoutubeId, long nextStart, long nextEnd) {
        startVideoWithTracker(nextYoutubeId, nextStart, nextEnd);
    }

    @Override
    public void startPlayPlaylist(List<String> playlist, long start, long end) {
        // Only the first id is loaded; an empty list throws IndexOutOfBoundsException.
        startVideoWithTracker(playlist.get(0), start, end);
    }

    @Override
    public void openNextScreen(int action, boolean isWatched) {
        // action becomes the daily goal points, and isWatched the already-shown flag.
        showDailyGoal(action, isWatched);
    }

    @Override
    public void openBrowserWithUrl(String url) {
        openUrl(url);
    }

    @Override
    public void openPricingActivity() {
        openPricing();
    }

    @Override
    public void showStudentAccessDialog() {
        showSubscriptionDialog();
    }

    @Override
    public void showNonStudentAccessDialog() {
        showSubscriptionDialog();
    }

    @Override
    public void onNoopExtra() {

    }

    /**
     * Maps library player states to control states: ENDED to VIDEO_END, PLAYING to PLAY, PAUSED
     * and BUFFERING to the same names. Any other state changes nothing.
     */
    public final class PlayerListener extends AbstractYouTubePlayerListener {

        @Override
        public void onCurrentSecond(float v) {
            Logger2.debug("onCurrentSecond %s", v);
        }

        @Override
        public void onError(PlayerConstants.PlayerError playerError) {
            Logger2.error("onError %s", playerError);
            controls.setState(YoutubePlayerControls.PlayerState.ERROR);
        }

        /**
         * Both branches report initialization success, but only the normal path first sets LOADED,
         * and it is skipped once controls has been cleared in onDestroy.
         */
        @Override
        public void onReady() {
            Logger2.debug("onReady ");
            if (reloadPending) {
                reloadPending = false;
                ((YoutubePresenterImpl) presenter).onInitializationSuccess();
            } else {
                if (controls != null) {
                    controls.setState(YoutubePlayerControls.PlayerState.LOADED);
                    ((YoutubePresenterImpl) presenter).onInitializationSuccess();
                }
            }
        }

        @Override
        public void onStateChange(PlayerConstants.PlayerState state) {
            Logger2.debug("onStateChange %s", state);
            switch (state) {
                case ENDED:
                    controls.setState(YoutubePlayerControls.PlayerState.VIDEO_END);
                    break;
                case PLAYING:
                    // The loading bar is hidden directly through visibility rather than through
                    // hide, so it disappears at once when playback starts.
                    binding.progressBar.setVisibility(View.GONE);
                    controls.setState(YoutubePlayerControls.PlayerState.PLAY);
                    break;
                case PAUSED:
                    controls.setState(YoutubePlayerControls.PlayerState.PAUSED);
                    break;
                case BUFFERING:
                    controls.setState(YoutubePlayerControls.PlayerState.BUFFERING);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reacts to connectivity broadcasts registered in onResume. A lost connection sets RESULT_OK
     * and leaves the screen through onBackPressed; a working connection sets RESULT_CANCELED.
     */
    public final class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!TextUtils2.isNetworkAvailable(getApplicationContext())) {
                Logger2.debug("dealWithNet no internet");
                PlayerBaseActivity.this.setResult(RESULT_OK);
                onBackPressed();
            } else {
                PlayerBaseActivity.this.setResult(RESULT_CANCELED);
            }
        }
    }

}
