/*
 * Plays one audio content item with synced captions through ExoPlayer, with an injected presenter
 * loading the data and calling back through the AudioContentView methods such as initAudioPlayer,
 * showCaption and openNextScreen. onViewCreated reads the content id, the id list and the caption
 * id from the host activity's intent extras, injects, binds the presenter and starts loading, then
 * builds AudioPlayerControls, whose callbacks send playback positions to the presenter and decide
 * what happens when the audio ends. preparePlayer builds the ExoPlayer once and then calls
 * presenter.onViewReady; onRestartPlayer drops the player so the next call builds a fresh one.
 * Playlist progress lives in SharedHelper as a list plus a position, so the next audio or video
 * activity continues from it. Audio focus is requested when the view is inflated and again after a
 * permanent loss, and it is abandoned in onDestroyView.
 */
package com.galvenor.fluentu.ui.audio_player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mimedor.tooltip.TooltipDemo;
import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.dagger.component.DaggerAudioContentComponent;
import com.galvenor.fluentu.databinding.FragmentAudioPlayerBinding;
import com.galvenor.fluentu.databinding.LayoutAltDefBinding;
import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.PlaylistAutoReplayDialog;
import com.galvenor.fluentu.ui.custom.caption.FlowLayout;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.ui.learn.LearnModeWordLookupActivity;
import com.galvenor.fluentu.ui.playlist.PlayItem;
import com.galvenor.fluentu.ui.pricing.PricingActivity;
import com.galvenor.fluentu.ui.wordlookup.WordItem;
import com.galvenor.fluentu.ui.wordlookup.WordsAdapter;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import com.galvenor.fluentu.utils.DpPxUtil;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.tooltips.ITooltipManager;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public final class AudioPlayerFragment extends Fragment implements AudioContentView, AudioManager.OnAudioFocusChangeListener {
    /**
     * Set only on a permanent AUDIOFOCUS_LOSS. onResume and the controls' onPlay clear it and
     * request focus again, and onDestroyView skips abandoning focus while it is set.
     */
    private boolean focusLost;
    /**
     * A value above zero means the screen was opened on a single caption: the caption arrows are
     * hidden, and finishing the audio saves the daily goal instead of moving through the playlist.
     */
    private long captionId = 0;
    private long contentId = 0;
    /**
     * Stops openNextScreen from launching the daily goal screen twice; onResume resets it so a
     * later completion can open it again.
     */
    private boolean openedDailyGoal = false;
    /**
     * Read from the "open_from_playlist" extra and handed to the daily goal screen.
     */
    private boolean fromUserPlaylist = false;

    /**
     * Built lazily in preparePlayer and reused across resumes; onRestartPlayer nulls it so a new
     * instance, with a new listener, gets built.
     */
    private ExoPlayer player;
    @Inject
    AudioContentPresenter presenter;
    @Inject
    SharedHelper sharedHelper;
    @Inject
    ITooltipManager tooltipManager;
    private FragmentAudioPlayerBinding binding;
    /**
     * Created once and reused; onPause detaches its listener, so showPlaylistReplayDialog sets it
     * again each time.
     */
    private PlaylistAutoReplayDialog playlistReplayDialog;
    /**
     * Posts the delayed dialog show. onPause removes the pending post and nulls the handler, so a
     * new handler and runnable are built on the next completion.
     */
    private Handler dialogHandler;
    private Runnable dialogRunnable;

    private TooltipDemo tooltip;
    /**
     * Non-null while a PTW tooltip is scheduled or was scheduled; showToolTip only schedules when
     * it is null, and stopTooltipHandler clears it.
     */
    private Handler tooltipHandler;
    private Runnable tooltipRunnable;
    private PopupWindow popupWindow;
    /**
     * Screen size in pixels, captured once in onViewCreated and used to place the
     * alternative-words popup.
     */
    private int screenWidth;
    private int screenHeight;
    private TooltipDemo tooltipWord;
    /**
     * Built in onViewCreated; lifecycle methods and presenter callbacks that use it assume the
     * view has been created.
     */
    private AudioPlayerControls audioPlayerControls;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed for onCreateOptionsMenu to be called, which adds the subtitle item.
        setHasOptionsMenu(true);
        binding = FragmentAudioPlayerBinding.inflate(inflater, container, false);
        // Runs before injection; requestAudioFocus uses only the context and this listener.
        requestAudioFocus();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // After a permanent loss there is no focus to give back, so the abandon call is skipped.
        if (audioManager != null && !focusLost) {
            audioManager.abandonAudioFocus(this);
        }
        // Unbinds the presenter while binding is still set. binding is nulled afterwards, which is
        // why the tooltip runnable checks it for null.
        presenter.unbindView();
        super.onDestroyView();
        binding = null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        final AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        // The toolbar becomes the action bar with an empty title; the content title is written to
        // the separate toolbarTitle view in preparePlayer.
        appCompatActivity.setSupportActionBar(binding.toolbarLayout.toolbar);
        if (appCompatActivity.getSupportActionBar() != null) {
            appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            appCompatActivity.getSupportActionBar().setTitle("");
        }
        // Default caption arrow handlers; checkAccess later replaces them with limitAccessListener
        // when access is limited.
        binding.viewContainer.findViewById(R.id.ivCaptionLeft).setOnClickListener(captionPrevClickListener);
        binding.viewContainer.findViewById(R.id.ivCaptionRight).setOnClickListener(captionNextClickListener);

        binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
        // Lets the content lay out behind the system bars.
        binding.viewContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Injection must come before bindView and every other presenter, sharedHelper or
        // tooltipManager use below.
        DaggerAudioContentComponent.builder()
                .applicationComponent(FluentUApplication.Companion.getAppComponent(getActivity()))
                .build()
                .inject(this);

        presenter.bindView(this);

        binding.vPrevious.setOnClickListener(view -> onPreviousAudioClick());
        binding.vNext.setOnClickListener(view -> onNextAudioClick());

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // The "ids" extra is a JSON array of longs, for example "[12,34]", which becomes a
        // List<Long> of 12 and 34.
        String json = getArgumentsActivity().getString("ids");
        Type type = new TypeToken<ArrayList<Long>>() {
        }.getType();
        Gson gson = new Gson();
        List<Long> ids = gson.fromJson(json, type);
        // Bundle.getLong returns 0 for a missing key, so without a "caption_id" extra captionId is
        // 0 and normal, non-single-caption mode applies.
        contentId = getArgumentsActivity().getLong("id");
        captionId = getArgumentsActivity().getLong("caption_id");
        fromUserPlaylist = getArgumentsActivity().getBoolean("open_from_playlist");

        // INVISIBLE rather than GONE keeps the arrows' space in the layout while hiding them in
        // single-caption mode.
        if(captionId > 0){
            binding.viewContainer.findViewById(R.id.ivCaptionLeft).setVisibility(View.INVISIBLE);
            binding.viewContainer.findViewById(R.id.ivCaptionRight).setVisibility(View.INVISIBLE);
        }
        presenter.loadData(contentId, ids, captionId);
        audioPlayerControls = new AudioPlayerControls(binding.viewControlsRoot);
        audioPlayerControls.setUpdateMediaControlProgress(new AudioPlayerControls.UpdateMediaControlProgress() {
            @Override
            public void onProgressUpdate(long positionMillis, boolean seek) {
                // seek is true for a user seek; the presenter first scrolls its caption position
                // to the new time and then gets the time like any other update.
                if (seek) {
                    presenter.handleScrollToProgress(positionMillis);
                }
                // The millisecond position is narrowed to int, which holds positions up to about
                // 24.8 days.
                presenter.onNextTimeSec((int) positionMillis, seek);
            }

            @Override
            public void onFinish(boolean completed) {
                Timber.d("onFinish: ");
                // completed false means the controls want the last caption replayed, not the audio
                // finished.
                if (completed) {
                    if (captionId <= 0) {
                        List<PlayItem> playItems = sharedHelper.getPlaylistToPlay();
                        int position = sharedHelper.getPlaylistPlayPosition();
                        if (playItems != null && !playItems.isEmpty()) {
                            // Example with 3 playlist items: at position 0 or 1 the replay dialog
                            // offers the next item; at position 2, the last, the playlist is
                            // cleared and the daily goal path runs.
                            if (position < playItems.size() - 1) {
                                // Keeps a second finish event from scheduling another show while
                                // the dialog is already up.
                                if (playlistReplayDialog == null || !playlistReplayDialog.isShowing()) {
                                    showPlaylistReplayDialog();
                                }
                            } else {
                                //switching playlist position to 0
                                sharedHelper.setPlaylistToPlay(null);
                                sharedHelper.setPlaylistPlayPosition(0);
                                goToNextScreen();
                            }
                        } else {
                            // With no stored playlist, finishing always goes straight to the daily
                            // goal path.
                            goToNextScreen();
                        }
                    } else {
                        presenter.saveDailyGoal();
                    }
                } else {
                    presenter.repeatLastCaption();
                }
            }

            @Override
            public void onPlay() {
                // After a permanent focus loss, pressing play is what reclaims focus.
                if(focusLost){
                    focusLost = false;
                    requestAudioFocus();
                }
            }
        });
        preparePlayer(true);

    }

    public void requestAudioFocus() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Stays at this value, which is not AUDIOFOCUS_REQUEST_GRANTED, when there is no
        // AudioManager, so that case is logged as an error.
        int audioFocusResult = -33;
        // Before Android O the stream-based request is used. From O on, an AudioFocusRequest asks
        // for transient gain for speech media and sets willPauseWhenDucked, so duck events reach
        // onAudioFocusChange, which pauses.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (audioManager != null) {
                audioFocusResult = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
        } else {
            AudioFocusRequest audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setOnAudioFocusChangeListener(this)
                    .setWillPauseWhenDucked(true)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build()
                    ).build();
            if (audioManager != null)
                audioFocusResult = audioManager.requestAudioFocus(audioFocusRequest);
        }

        Timber.d("requestAudioFocus audioFocusResult %s", audioFocusResult);
        // A refused request is only logged; playback is not blocked.
        if (audioFocusResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Timber.e("requestAudioFocus audioFocusResult %s", audioFocusResult);
        }
    }

    private void goToNextScreen() {
        // Tracks the listened event before the daily goal is saved.
        presenter.trackContentListenedEvent();
        presenter.saveDailyGoal();
    }

    private void showPlaylistReplayDialog() {
        // Created once and reused on later completions.
        if (playlistReplayDialog == null) {
            playlistReplayDialog = new PlaylistAutoReplayDialog(getContext(), sharedHelper);
        }
        // Set on every call because onPause clears the listener.
        playlistReplayDialog.setDialogListener(new PlaylistAutoReplayDialog.PlaylistAutoReplayListener() {
            @Override
            public void onNextClicked() {
                // finish only schedules the teardown, so the startActivity calls below still run
                // from this fragment. Example: at position 0 of 3 items the stored position
                // becomes 1, and item 1 opens in the video player or the audio player depending on
                // its content type.
                getActivity().finish();
                List<PlayItem> playItems = sharedHelper.getPlaylistToPlay();
                int position = sharedHelper.getPlaylistPlayPosition() + 1;
                //switching playlist position to next and open next item
                if (position < playItems.size()) {
                    sharedHelper.setPlaylistPlayPosition(position);
                    PlayItem item = playItems.get(position);
                    if ("video".equalsIgnoreCase(item.getContentType())) {
                        startActivity(PlayerBaseActivity.createIntent(item.getContentId(), getActivity()));
                    } else {
                        startActivity(AudioPlayerActivity.newIntent(getActivity(), item.getContentId(), null, false));
                    }
                } else {
                    //switching playlist position to 0
                    sharedHelper.setPlaylistToPlay(null);
                    sharedHelper.setPlaylistPlayPosition(0);
                }
            }

            @Override
            public void onCountDownEnded() {
                // Same as "next", but reached when the dialog's countdown runs out without a
                // choice.
                getActivity().finish();
                List<PlayItem> playItems = sharedHelper.getPlaylistToPlay();
                int position = sharedHelper.getPlaylistPlayPosition() + 1;
                //switching playlist position to next and open next item
                if (position < playItems.size()) {
                    sharedHelper.setPlaylistPlayPosition(position);
                    PlayItem item = playItems.get(position);
                    if ("video".equalsIgnoreCase(item.getContentType())) {
                        startActivity(PlayerBaseActivity.createIntent(item.getContentId(), getActivity()));
                    } else {
                        startActivity(AudioPlayerActivity.newIntent(getActivity(), item.getContentId(), null, false));
                    }
                } else {
                    //switching playlist position to 0
                    sharedHelper.setPlaylistToPlay(null);
                    sharedHelper.setPlaylistPlayPosition(0);
                }
            }

            @Override
            public void onCancelClicked() {
                // Leaving through cancel also ends the playlist session.
                getActivity().finish();
                //switching playlist position to 0
                sharedHelper.setPlaylistToPlay(null);
                sharedHelper.setPlaylistPlayPosition(0);
            }
        });

        // The runnable checks isShowing again because the dialog may already be visible when the
        // 200 ms delay ends.
        if (dialogHandler == null) {
            dialogHandler = new Handler();
            dialogRunnable = () -> {
                if (!playlistReplayDialog.isShowing()) {
                    playlistReplayDialog.show();
                }
            };
        }
        dialogHandler.postDelayed(dialogRunnable, 200);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_audio_player, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A true checkAccess means access is limited, as in checkAccess below, so the subtitle
        // item goes to the role check instead of the subtitle options.
        if (item.getItemId() == R.id.item_subtitle) {
            if (presenter.checkAccess()) {
                // The listener ignores its view, so null is passed.
                limitAccessListener.onClick(null);
            } else {
                presenter.generateSubtitlesArray();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void onPreviousAudioClick() {
        // At the start of the audio this switches to the previous audio; anywhere else it only
        // rewinds to the first caption, so going back a whole item takes two presses from
        // mid-audio.
        if (audioPlayerControls.isStartOfAudio()) {
            presenter.onPreviousAudio();
            binding.cvCaption.reset();
        } else {
            presenter.loadFirstCaption();
        }
    }

    private void onNextAudioClick() {
        presenter.onNextAudio();
        binding.cvCaption.reset();
    }

    /**
     * Runs from preparePlayer, so on each resume, and after pricing returns. A limited result
     * disables the caption view, shows the limit overlay and sends every caption control to the
     * role check; otherwise it puts back the normal caption, retry and word-tap handlers.
     */
    private void checkAccess() {
        if (presenter.checkAccess()) {
            binding.cvCaption.setEnabled(false);
            binding.viewContainer.findViewById(R.id.rlLimitAccess).setVisibility(View.VISIBLE);
            binding.viewContainer.findViewById(R.id.ivCaptionLeft).setOnClickListener(limitAccessListener);
            binding.viewContainer.findViewById(R.id.ivCaptionRight).setOnClickListener(limitAccessListener);
            binding.viewContainer.findViewById(R.id.bSeeSubtitles).setOnClickListener(limitAccessListener);
            binding.viewContainer.findViewById(R.id.retry_button).setOnClickListener(limitAccessListener);
            // In limited mode word taps do nothing.
            binding.cvCaption.setOnClickListener(null);
        } else {
            binding.cvCaption.setEnabled(true);
            binding.viewContainer.findViewById(R.id.rlLimitAccess).setVisibility(View.GONE);
            binding.viewContainer.findViewById(R.id.ivCaptionLeft).setOnClickListener(captionPrevClickListener);
            binding.viewContainer.findViewById(R.id.ivCaptionRight).setOnClickListener(captionNextClickListener);
            binding.viewContainer.findViewById(R.id.retry_button).setOnClickListener(retryClickListener);
            binding.cvCaption.setOnClickListener(v -> {
                // The tapped word view carries its WordViewModel as its tag.
                WordViewModel vocabWord = (WordViewModel) v.getTag();
                // A word with a definition (id not -1) that is not ignored opens the lookup
                // screen. Otherwise, if it has traditional or simplified forms, a popup lists the
                // alternative words.
                if (vocabWord.getDefinitionId() != -1L && !vocabWord.isIgnored()) {
                    // Pausing and cancelling or dismissing the PTW tooltip first keeps it from
                    // appearing over the lookup screen; tooltip is nulled so showToolTip may
                    // schedule it again.
                    audioPlayerControls.pausePlayer();
                    stopTooltipHandler();

                    if (tooltip != null && tooltip.isVisible()) {
                        tooltip.dismiss();
                    }
                    tooltip = null;
                    // Launched through lookUpResult so that returning resumes playback and tells
                    // the presenter.
                    lookUpResult.launch(LearnModeWordLookupActivity.buildIntent(getActivity(), presenter.getContentTitle(), vocabWord.getDefinitionId(),
                            false, presenter.isChineseOrJapanese(), contentId, "audio player", vocabWord.captionNative, vocabWord.captionEng, vocabWord.exampleNative, vocabWord.exampleEng, true));
                } else {
                    if (!TextUtils.isEmpty(vocabWord.getTraditional()) || !TextUtils.isEmpty(vocabWord.getSimplify())) {
                        List<WordItem> items = presenter.getAlternativeWords(vocabWord);

                        // With no alternatives found, nothing is shown and playback continues.
                        if (!items.isEmpty()) {
                            audioPlayerControls.pausePlayer();
                            // This local binding shadows the field; the popup's parent view below
                            // comes from this.binding.
                            LayoutAltDefBinding binding = LayoutAltDefBinding.inflate((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
                            binding.rvWords.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                            DividerItemDecoration itemDecorator = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
                            itemDecorator.setDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.popup_item_divider, null));
                            binding.rvWords.addItemDecoration(itemDecorator);
                            // Alternative words open the lookup screen with a plain startActivity
                            // and a final flag of false, so returning from it does not go through
                            // lookUpResult.
                            binding.rvWords.setAdapter(new WordsAdapter(items, item -> {
                                startActivity(LearnModeWordLookupActivity.buildIntent(getActivity(), presenter.getContentTitle(), item.getId(), false,
                                        presenter.isChineseOrJapanese(), contentId, "audio player", vocabWord.captionNative, vocabWord.captionEng, vocabWord.exampleNative,
                                        vocabWord.exampleEng, false));
                            }));
                            // The popup is 220 x 197 dp converted to pixels, and the screen size
                            // lets the tooltip fit itself on screen.
                            tooltipWord = new TooltipDemo.Builder(getActivity())
                                    .anchorView(v)
                                    .parentView(this.binding.getRoot())
                                    .outsideTouchable(true)
                                    .popupWidth(DpPxUtil.getPx(getActivity(), 220))
                                    .popupHeight(DpPxUtil.getPx(getActivity(), 197))
                                    .screenHeight(screenHeight)
                                    .screenWidth(screenWidth)
                                    .uniqueMode(true)
                                    .popupElevation(DpPxUtil.getPx(getContext(), 10))
                                    .arrowDrawable(R.drawable.bg_tooltip_offset)
                                    .contentView(binding.getRoot())
                                    .callback(new TooltipDemo.TooltipCallbackAdapter() {
                                        @Override
                                        public void onPopupDismiss() {
                                            // When the popup closes, the tapped caption's
                                            // background is cleared.
                                            if (v != null) {
                                                v.setBackground(null);
                                            }
                                        }
                                    })
                                    .build();
                            tooltipWord.showAtLocation(0, 0);
                            // The tapped word stays highlighted until the popup's dismiss callback
                            // clears the background.
                            v.setBackground(getResources().getDrawable(R.drawable.rounded_3994ff, null));
                        }
                    }
                }
            });
        }

    }

    private void preparePlayer(boolean playWhenReady) {
        // Refreshed on every call, including each onResume.
        binding.toolbarLayout.toolbarTitle.setText(presenter.getContentTitle());

        // Access is checked again on every prepare, so a subscription change shows up on resume.
        checkAccess();

        // The listener and presenter.onViewReady are set up only when a new player is built, which
        // is the first call or the first call after onRestartPlayer.
        if (player == null) {
            player = new ExoPlayer.Builder(getActivity().getApplicationContext()).build();
            player.addListener(new Player.Listener() {

                @Override
                public void onPlayerError(PlaybackException error) {
                    Throwable cause = error.getCause();
                    // Checked in order: a cause message containing "426" shows the version error;
                    // an HttpDataSourceException mentioning "connect" finishes with a
                    // "no_internet" result; anything else shows a server error.
                    if (cause != null && cause.getMessage() != null && cause.getMessage().contains("426")) {
                        showErrorToast(getString(R.string.app_version_error));
                    } else if (cause instanceof HttpDataSource.HttpDataSourceException && cause.getMessage() != null
                            && cause.getMessage().contains("connect")) {
                        Intent intent = new Intent();
                        intent.putExtra("no_internet", true);
                        // RESULT_OK plus the "no_internet" extra tells the caller why the screen
                        // closed.
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    } else {
                        showErrorToast(getString(R.string.server_error));
                    }
                    Timber.e(error.getCause());
                }

                @Override
                public void onPlaybackStateChanged(@Player.State int playbackState) {
                    // The controls receive the player's current playWhenReady: at the end the app
                    // has paused it, so the ENDED state does not restart the progress poller.
                    audioPlayerControls.updateControlsState(player.getPlayWhenReady());
                    Timber.d("onPlayerStateChanged: state:%s", playbackState);
                }

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, @Player.PlayWhenReadyChangeReason int reason) {
                    // Keeps the controls' play and pause state in step with every playWhenReady
                    // change, whatever its reason.
                    audioPlayerControls.updateControlsState(playWhenReady);
                }
            });
            // Runs only after the player field is set, so the player exists when the presenter is
            // told the view is ready.
            presenter.onViewReady();
        }
        // Applied on every call, so each onResume with true starts playback again.
        player.setPlayWhenReady(playWhenReady);
    }

    @Override
    public void onPause() {
        // Closes both tooltips and the PTW popup, cancels pending tooltip and dialog posts, and
        // detaches the replay dialog listener so its buttons cannot act while paused.
        if (tooltip != null && tooltip.isVisible()) {
            tooltip.dismiss();
        }
        tooltip = null;

        if (tooltipWord != null && tooltipWord.isVisible()) {
            tooltipWord.dismiss();
        }
        tooltipWord = null;

        stopTooltipHandler();

        if (dialogHandler != null) {
            dialogHandler.removeCallbacks(dialogRunnable);
        }
        // Nulled so that showPlaylistReplayDialog builds a fresh handler and runnable next time.
        dialogHandler = null;

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }

        if (playlistReplayDialog != null) {
            playlistReplayDialog.setDialogListener(null);
            if (playlistReplayDialog.isShowing()) {
                playlistReplayDialog.dismiss();
            }
        }
        super.onPause();
        // The controls are paused after super.onPause returns.
        audioPlayerControls.onPauseActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Allows the daily goal screen to open again after coming back to this screen.
        openedDailyGoal = false;
        // After a permanent focus loss playback is restarted through the play control and focus is
        // requested again.
        if(focusLost){
            focusLost = false;
            audioPlayerControls.playClick();
            requestAudioFocus();
        }
        audioPlayerControls.onResumeActivity();
        preparePlayer(true);

        // The vocab count badge is refreshed on each resume; the empty string concatenation turns
        // the long into text.
        long vocabCount = presenter.getVocabCount(contentId);
        binding.toolbarLayout.flVocabCount.setVisibility(View.VISIBLE);
        binding.toolbarLayout.tvVocabCount.setText(vocabCount + "");
    }

    @Override
    public void onDetach() {
        // The callback is cleared before the controls are destroyed, so a late finish or progress
        // event does not reach this detached fragment.
        audioPlayerControls.setUpdateMediaControlProgress(null);
        audioPlayerControls.onDestroy();
        presenter.onDestroy();
        super.onDetach();
    }

    @Override
    public void onStop() {
        // Content status is saved every time the screen stops, not only on exit.
        presenter.saveContentStatusToDb();
        super.onStop();
    }


    @Override
    public void initAudioPlayer(MediaSource mediaSource, Long startIn, Long endIn, boolean isOriginalRepeat) {
        // Start, end and single-caption mode go to the controls before they get the player. The
        // Long bounds are passed as given, null included.
        audioPlayerControls.setEndAt(endIn);
        audioPlayerControls.setStartAt(startIn);
        audioPlayerControls.setSingleCaptionMode(isOriginalRepeat);
        audioPlayerControls.setPlayer(player);

        // Uses the MediaSource overload of prepare; the MediaItem variant below sets the item
        // first and then calls prepare with no arguments.
        player.prepare(mediaSource);
    }

    @Override
    public void initAudioPlayer(MediaItem audioItem, Long startIn, Long endIn, boolean isOriginalRepeat) {
        audioPlayerControls.setEndAt(endIn);
        audioPlayerControls.setStartAt(startIn);
        audioPlayerControls.setSingleCaptionMode(isOriginalRepeat);
        audioPlayerControls.setPlayer(player);

        player.setMediaItem(audioItem);
        player.prepare();
    }

    @Override
    public Bundle getArgumentsActivity() {
        // Arguments come from the host activity's intent extras, not from fragment arguments; only
        // openNextScreen reads fragment arguments.
        return getActivity().getIntent().getExtras();
    }

    @Override
    public void openBrowserWithUrl(String url) {
        // Without a connection only a toast is shown and no browser is opened.
        if (!Utils.checkConnection(getActivity())) {
            showErrorToast(getString(R.string.internet_error));
            return;
        }
        Intent intentBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intentBrowser);
    }

    @Override
    public void openPricingActivity() {
        Intent intent = PricingActivity.buildIntent(getContext(), false);
        // Request code 104 is matched in onActivityResult.
        startActivityForResult(intent, 104);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful pricing flow the same extras are read again and the content is
        // reloaded. The local captionId shadows the field, so the field keeps its original value.
        if (requestCode == 104 && resultCode == Activity.RESULT_OK) {
            //reload content after returning from pricing
            String json = getArgumentsActivity().getString("ids");
            Type type = new TypeToken<ArrayList<Long>>() {
            }.getType();
            Gson gson = new Gson();
            List<Long> ids = gson.fromJson(json, type);
            contentId = getArgumentsActivity().getLong("id");
            long captionId = getArgumentsActivity().getLong("caption_id");
            presenter.loadData(contentId, ids, captionId);
            checkAccess();
        }
    }

    @Override
    public void showProgressCaptionSync() {
        binding.pbCaptionsSync.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSubtitlesDialog(String[] subtitles, boolean[] checked, boolean hasVocab) {
        // Playback pauses while the options dialog is open. Both dismiss and save resume it, and
        // save stores the auto-pause state and subtitles first.
        audioPlayerControls.onPause();
        PlayerOptionsFragment fragment = new PlayerOptionsFragment();
        // Not cancelable, so the dialog only closes through these callbacks, and the callbacks are
        // what resume playback.
        fragment.setCancelable(false);
        fragment.addCallback(new PlayerOptionsFragment.PlayerOptionsCallback() {
            @Override
            public void onDismiss() {
                fragment.dismissAllowingStateLoss();
                fragment.removeCallback();
                audioPlayerControls.onResume();
            }

            @Override
            public void onSave() {
                presenter.updateAutoPauseState();
                presenter.saveSubtitlesToSettings();
                fragment.removeCallback();
                fragment.dismissAllowingStateLoss();
                audioPlayerControls.onResume();
            }
        });
        fragment.show(getActivity().getSupportFragmentManager(), "player_options_fragment");
    }

    @Override
    public void hideProgressCaptionSync() {
        binding.pbCaptionsSync.setVisibility(View.GONE);
    }

    @Override
    public void showCaption(CaptionWordsViewModel caption, boolean hasTranslation) {
        // Every new caption gives the PTW tooltip a chance to be scheduled.
        binding.cvCaption.setCaption(caption);
        showToolTip();
    }

    private void stopTooltipHandler() {
        if (tooltipHandler != null) {
            tooltipHandler.removeCallbacks(tooltipRunnable);
            tooltipHandler = null;
        }
    }

    private void showToolTip() {
        // Returns early when the manager says PTW is not needed or a tooltip already exists.
        // Otherwise the tooltip is scheduled only once while tooltipHandler stays set.
        if (!tooltipManager.needShowTooltip("PTW")) {
            return;
        }
        if (tooltip != null) {
            return;
        }
        if (tooltipHandler == null) {
            tooltipHandler = new Handler();


            tooltipRunnable = () -> {
                // The delayed run may land after onDestroyView has nulled binding.
                if (binding != null) {
                    FlowLayout layout = binding.cvCaption.getLlDefinitionsContainer();

                    // With no words in the container nothing is shown, and because the handler
                    // stays set the tooltip is not scheduled again until stopTooltipHandler clears
                    // it.
                    if (layout.getChildCount() > 0) {
                        tooltip = new TooltipDemo.Builder(getActivity())
                                .anchorView(layout.getChildAt(0))
                                .arrowDrawable(R.drawable.blue_triangle)
                                .buttonId(R.id.bGotIt)
                                .contentView(R.layout.tooltip_content_demo, R.id.tooltip_tv)
                                .attachDirection(1)
                                .arrowAlignment(1)
                                .attachAlignment(1)
                                .arrowRotation(180)
                                .arrowMargin((int) getContext().getResources().getDimension(R.dimen.arrow_margin_browse_tooltip))
                                .text(tooltipManager.textForTooltip("PTW", getActivity()))
                                .callback(new TooltipDemo.TooltipCallbackAdapter() {
                                    @Override
                                    public void tooltipGotItClicked() {
                                        // Records PTW as watched and resumes the playback paused
                                        // when the tooltip appeared.
                                        tooltipManager.setWatchedState("PTW");
                                        audioPlayerControls.onResume();
                                    }

                                    @Override
                                    public void onPopupBecomeVisible() {
                                        audioPlayerControls.onPause();
                                    }

                                }).build();
                        // The tooltip is not shown while the activity is finishing.
                        if (!getActivity().isFinishing()) {
                            tooltip.showAsDropDown(0);
                        }
                    }
                }
            };

            tooltipHandler.postDelayed(tooltipRunnable, tooltipManager.delayInMSForTooltip("PTW"));

        }
    }

    @Override
    public void seekTo(Float caption) {
        Timber.d("seekTo");
        // The conversion to long drops the fraction, so 1500.7f seeks to 1500.
        audioPlayerControls.seekTo(caption.longValue());
    }

    @Override
    public void seekToSame() {

    }


    @Override
    public void updateCaptionAfterSubtitles(boolean hasTranslation) {
        // The new subtitle settings only redraw the definitions of the current caption;
        // hasTranslation is not used.
        binding.cvCaption.refreshDefinitions();
    }

    private View.OnClickListener captionPrevClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Any pending auto-resume is cancelled and playback resumed before the presenter moves
            // to the previous caption.
            audioPlayerControls.stopAutoResumeTimer();
            audioPlayerControls.onResume();
            presenter.loadPrevCaption();
        }
    };

    private View.OnClickListener captionNextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            audioPlayerControls.stopAutoResumeTimer();
            audioPlayerControls.onResume();
            presenter.loadNextCaption();
        }
    };

    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The presenter toggles repeat mode and returns where playback should start; for
            // example 12000f makes the controls seek to 12000.
            float startAtMillis = presenter.switchRepeatMode();
            audioPlayerControls.setSeekTo(startAtMillis);
        }
    };

    private View.OnClickListener limitAccessListener = view -> {
        // In limited mode every caption control, and the subtitle menu item, ends up here.
        presenter.detectUserRoleCode();
    };

    @Override
    public void showNonStudentAccessDialog() {
        // Playback pauses before the upgrade flow starts.
        audioPlayerControls.onPause();
        presenter.onUpgradeSubscriptionClick();
    }

    @Override
    public void showStudentAccessDialog() {
        audioPlayerControls.onPause();
        // Informational only: OK just closes the dialog and playback stays paused.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom)
                .setMessage(getString(R.string.student_limit_access_dialog_message))
                .setCancelable(true)
                .setPositiveButton(getString(R.string.ok), (di, i) -> {
                    di.dismiss();
                })
                .show();
    }

    @Override
    public void showErrorToast(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finishAudioView() {
        // finishAffinity also closes the activities below this one in the task that share its
        // affinity.
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finishAffinity();
    }

    @Override
    public void onRestartPlayer() {
        // The controls are destroyed and the player reference dropped, so preparePlayer builds a
        // new player and calls presenter.onViewReady again.
        audioPlayerControls.onDestroy();
        player = null;
        preparePlayer(true);
    }

    @Override
    public void setResult(int code, Intent data) {
        getActivity().setResult(code, data);
    }

    @Override
    public void displayRepeatButtonState(boolean isAutoPause) {
        audioPlayerControls.updateRepeatButtonState(isAutoPause);
    }

    public boolean getPlayerState() {
        // Returns true only in STATE_READY; a null player, idle, buffering and ended all return
        // false.
        if (player != null && (player.getPlaybackState() == Player.STATE_READY)) {
            Timber.i("getPlayerState: player!=null && player.getPlaybackState() == Player.STATE_READY");
            return true;
        }
        Timber.i("getPlayerState: false!!! player!=null && player.getPlaybackState() == Player.STATE_READY");
        return false;
    }

    @Override
    public void openNextScreen(int exp, boolean kidsMode) {
        // Read from fragment arguments, defaulting to false when there are none.
        boolean isCourse = getArguments() != null ? getArguments().getBoolean("course", false) : false;

        // Kids mode never opens the daily goal screen, and openedDailyGoal blocks a second launch
        // until the next onResume.
        if (!kidsMode && !openedDailyGoal) {
            openedDailyGoal = true;
            // Accuracy is a fixed 0.5f for audio, and the content id is narrowed to int.
            Intent intent = new DailyGoalActivity.Builder(getActivity())
                    .addPoints(exp).addIsCourse(isCourse)
                    .addAccuracy(0.5f)
                    .addContentType("Audio").addFromPlayerFlag(true).addFromPlaylist(fromUserPlaylist)
                    .addContentId((int) contentId).addContentType("Audio").build();
            startForResult.launch(intent);

        }
    }

    @Override
    public void pauseOnFewSeconds(float doneTime) {
        // Pauses, moves to doneTime, then resumes after 3000 ms.
        audioPlayerControls.onPause();
        audioPlayerControls.setSeekTo(doneTime);
        audioPlayerControls.onResumeAfterDelay(3000L);
    }

    @Override
    public void pause() {
        audioPlayerControls.onPause();
    }

    @Override
    public Context provideContext() {
        return getActivity();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        Timber.d("onAudioFocusChange %s", focusChange);
        // Each of the three loss kinds pauses playback, but only a permanent loss sets focusLost
        // so that resume or play asks for focus again. Focus gains are ignored, so playback does
        // not restart by itself.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            audioPlayerControls.onPause();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            focusLost = true;
            audioPlayerControls.onPause();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            audioPlayerControls.onPause();
        }
    }

    // Result of the daily goal screen: either move on to the next content or replay this audio
    private ActivityResultLauncher<Intent> startForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // On RESULT_OK a "next_watch_content" id above zero passes the result up and
                // finishes, while a missing extra (-1) or 0 replays this audio from the start. Any
                // other result code is passed up and the screen finishes.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Timber.d("Audioplayer result ok");
                    //on result, go to next content
                    long nextContentPlayId = result.getData() != null
                            ? result.getData().getLongExtra("next_watch_content", -1L) : -1L;
                    if (nextContentPlayId > 0) {
                        if (getActivity() != null) {
                            getActivity().setResult(result.getResultCode(), result.getData());
                            getActivity().finish();
                        }
                    } else {
                        player.seekTo(0L);
                        player.setPlayWhenReady(true);

                    }
                } else {
                    if (getActivity() != null) {
                        getActivity().setResult(result.getResultCode());
                        getActivity().finish();
                    }
                }
            });

    private ActivityResultLauncher<Intent> lookUpResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Both launchers are registered in field initializers, during construction, as
                // registerForActivityResult requires. Returning from the lookup screen resumes
                // playback and notifies the presenter whatever the result code.
                audioPlayerControls.onResume();
                presenter.processReturnfromlookUp();
            });
}
