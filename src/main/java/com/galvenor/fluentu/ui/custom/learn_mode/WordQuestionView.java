/*
 * Shows one example sentence for a word question, with a tappable caption, normal and slow speaker
 * buttons, an optional background image and, for video closed-caption examples, an embedded
 * YouTube clip. init picks the layout, wires the views and stores the ExampleViewModel as the tag
 * of both speaker buttons, so init must run before speech or speechOrVideo, which read that tag
 * back. Speech goes out through wordActionListener, along with the id of the button that asked for
 * it. For video, initPlayer leads to onInitializationSuccess, which keeps the player and registers
 * PlayerListener and tracker; onReady then cues the clip and configures YoutubePlayerControls, and
 * later state changes are passed on to those controls.
 */
package com.galvenor.fluentu.ui.custom.learn_mode;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.CCViewModel;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.caption.CaptionViewWq;
import com.galvenor.fluentu.ui.youtube.player.YoutubePlayerControls;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.ViewsUtil;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.utils.YouTubePlayerTracker;

import java.util.List;

import timber.log.Timber;

public class WordQuestionView extends LearnWordExampleItem implements YoutubePlayerControls.MediaControlListener {

    private CaptionViewWq cvExample;
    /**
     * Passed to the caption by setObreFen in init, so it must be set before init to have any
     * effect.
     */
    private boolean isPinyin = false;
    private YouTubePlayer player;
    private ImageView ccImage;
    private ImageView ccPlayIv;


    /**
     * Created in initPlayer, registered on the player once it is ready, and handed to the controls
     * in onReady.
     */
    YouTubePlayerTracker tracker;

    private YoutubePlayerControls youtubePlayerControls;
    private PlayerListener playerListener;
    private YouTubePlayerView playerView;

    private SimpleDraweeView ivImage;
    /**
     * Set only for video CC examples; onReady reads the YouTube id and clip range from it.
     */
    private CCViewModel ccViewModel;

    public WordQuestionView(Context context) {
        super(context);
    }

    public WordQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int speechOrVideo(boolean isSlow) {
        if (wordActionListener != null && ivPlayExample != null) {
            ExampleViewModel exampleViewModel = (ExampleViewModel) ivPlayExample.getTag();
            if (exampleViewModel != null) {
                if (!exampleViewModel.isCcExample()) {
                    return speech(isSlow);
                } else {
                    if (exampleViewModel instanceof CCViewModel) {
                        CCViewModel ccViewModel = (CCViewModel) exampleViewModel;
                        if (player != null && "video".equals(ccViewModel.getContentType())) {
                            player.play();
                        } else {
                            return speech(isSlow);
                        }
                    } else {
                        return speech(isSlow);
                    }

                }
            }
        }
        return -1;
    }

    @Override
    public void cancelVideoPlay() {
        // The controls exist only when init built a video example, so this pauses nothing for
        // other examples.
        if (youtubePlayerControls != null && player != null) {
            player.pause();
        }
    }

    @Override
    public void onPause() {
        if (youtubePlayerControls != null) {
            youtubePlayerControls.onStopped();
        }
        ivPlayExample.setEnabled(true);
        ivPlayExample.setImageResource(R.drawable.ic_loud_loading);
        ivPlayExampleSlow.setEnabled(true);
        ivPlayExampleSlow.setImageResource(R.drawable.speaker_slow_normal);
    }

    /**
     * True when the point lies inside the normal-speed speaker button, as tested by ViewsUtil.
     */
    public boolean isPlayClicked(int x, int y) {
        return ViewsUtil.isPointInsideView(x, y, ivPlayExample);
    }

    public ImageView getIvPlayExample() {
        return ivPlayExample;
    }


    public void setWordActionListener(WordActionListener wordActionListener) {
        this.wordActionListener = wordActionListener;
    }

    /**
     * Layout choice: an empty background gives the image-less layout; a non-empty one gives the
     * decreased layout when isLearn is set, otherwise the full one.
     */
    public void init(ExampleViewModel exampleViewModel, long wordId, String background, boolean showTranslation, String selectedLang, List<String> deckLangs, boolean isLearn) {
        int res;
        if (TextUtils.isEmpty(background)) {
            res = R.layout.view_word_question_without_image;
        } else if (isLearn) {
            res = R.layout.view_word_question_decreased;
        } else {
            res = R.layout.view_word_question;
        }
        inflate(getContext(), res, this);

        cvExample = findViewById(R.id.cvExample);
        ivImage = findViewById(R.id.sdvImage);
        ivPlayExample = findViewById(R.id.ivPlayExample);
        // Ids are the absolute hash of the pronounce text, with "slow" prefixed for the slow
        // button, so the two buttons get different ids and the ids that speech returns can be
        // matched back to a button.
        ivPlayExample.setId(Math.abs(exampleViewModel.getPronounceText().hashCode()));
        ivPlayExample.setOnClickListener(view -> {
            speech(false);
        });
        ivPlayExampleSlow = findViewById(R.id.ivPlayExampleSlow);
        ivPlayExampleSlow.setId(Math.abs(("slow" + exampleViewModel.getPronounceText()).hashCode()));
        ivPlayExampleSlow.setOnClickListener(view -> {
            speech(true);
        });

        // The CC views and the player view are looked up only when there is a background, so with
        // the image-less layout ccImage stays null and the CC block below is skipped.
        if (!TextUtils.isEmpty(background)) {
            ccImage = findViewById(R.id.ccImage);
            ccPlayIv = findViewById(R.id.ccPlayIv);
            playerView = findViewById(R.id.youtube_player_view);
        }


        // A word tap is passed on only if the word is not ignored, is not the question's own word
        // (its definition id differs from wordId) and its trimmed traditional text is not on the
        // speech ignore list.
        cvExample.setOnClickListener(view -> {
            WordViewModel wordViewModel = (WordViewModel) view.getTag();
            if (!wordViewModel.isIgnored() && wordViewModel.getDefinitionId() != wordId &&
                    !Utils.checkWordIsIgnoredToSpeach(wordViewModel.getTraditional().trim())) {
                wordActionListener.onWordClicked(wordViewModel);
            }
        });

        // Set before setCaption so the caption is built with the current flag.
        cvExample.setObreFen(isPinyin);
        cvExample.setCaption(exampleViewModel.getCaptionWordsViewModel(), exampleViewModel.getDefinitionId(),
                showTranslation, selectedLang, deckLangs);
        // Both buttons carry the same model; the slow one is also marked with tag_slow = true.
        ivPlayExample.setTag(exampleViewModel);
        ivPlayExampleSlow.setTag(exampleViewModel);
        ivPlayExampleSlow.setTag(R.id.tag_slow, true);
        if (!TextUtils.isEmpty(background)) {
            loadImage(background);
        }

        if (ccImage != null) {
            if (exampleViewModel.isCcExample()) {
                if (exampleViewModel instanceof CCViewModel) {
                    final CCViewModel ccViewModel = ((CCViewModel) exampleViewModel);

                    // A video example shows the player, hides the image and play icon, keeps the
                    // model for onReady, builds the controls and starts the player. Any other
                    // content type shows the image with the listen icon instead.
                    if ("video".equals(ccViewModel.getContentType())) {
                        playerView.setVisibility(View.VISIBLE);

                        ivImage.setVisibility(View.GONE);
                        ccPlayIv.setVisibility(View.GONE);
                        this.ccViewModel = ccViewModel;


                        ccPlayIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_play_icon));

                        youtubePlayerControls = new YoutubePlayerControls(WordQuestionView.this, true);
                        youtubePlayerControls.setMediaControlListener(WordQuestionView.this);
                        playerListener = new PlayerListener();

                        initPlayer();
                    } else {
                        ccPlayIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_listen_icon));
                        playerView.setVisibility(View.GONE);
                        ivImage.setVisibility(View.VISIBLE);
                        ccPlayIv.setVisibility(View.VISIBLE);
                    }
                    // A tap on the image hands the CC model to onComprehensibleClick; in the video
                    // case the image is hidden, so this is reached only for non-video CC examples.
                    ivImage.setOnClickListener(view -> {
                        wordActionListener.onComprehensibleClick(ccViewModel);
                    });
                } else {
                    // An example flagged as CC but not held in a CCViewModel hides the play icon,
                    // the player and the image.
                    if (ccPlayIv != null) {
                        ccPlayIv.setVisibility(View.GONE);
                        playerView.setVisibility(View.GONE);
                        ivImage.setVisibility(View.GONE);
                    }
                }
            } else if(ccPlayIv != null) {
                ccPlayIv.setVisibility(View.GONE);
                playerView.setVisibility(View.GONE);
            }
        }

        // Posted so that the parent lays out again after the inflation and visibility changes
        // above have been applied.
        post(() -> {
            if (getParent() != null) {
                getParent().requestLayout();
            }
        });

    }

    public void initPlayer() {

        // The tracker is created before initialize so that onInitializationSuccess can register
        // it.
        tracker = new YouTubePlayerTracker();
        playerView.initialize(this::onInitializationSuccess, true);
    }

    private void onInitializationSuccess(YouTubePlayer youTubePlayer) {
        // Keeps the player for speechOrVideo and cancelVideoPlay, and only configures it when it
        // is not null.
        player = youTubePlayer;
        if (youTubePlayer != null) {
            youTubePlayer.setPlaybackRate(1f);
            player.addListener(playerListener);
            player.addListener(tracker);
        }

    }

    /**
     * Passes YouTube player callbacks on to YoutubePlayerControls as its PlayerState values.
     */
    class PlayerListener extends AbstractYouTubePlayerListener {
        private float currentSecond = 0;

        @Override
        public void onReady() {
            Timber.d("onReady ");
            if (youtubePlayerControls != null) {
                youtubePlayerControls.setPlayerState(YoutubePlayerControls.PlayerState.LOADED);
            }
            // Clip setup runs only once the player, the CC model and its YouTube id are all
            // present.
            if (player != null && ccViewModel != null && ccViewModel.getYoutubeID() != null) {
                youtubePlayerControls.setPlayer(player, tracker);

                long startAt = ccViewModel.getVideoStartAt();
                // endAt is the clip length relative to its start: start 12000 and end 15000 give
                // endAt 3000.
                long endAt = ccViewModel.getVideoEndAt() - ccViewModel.getVideoStartAt();

                youtubePlayerControls.setStartAt(startAt);
                youtubePlayerControls.setEndAt(endAt);

                // Cueing loads the clip without playing it; cueVideo takes seconds, so 12000
                // becomes 12.0. Playback starts later from speechOrVideo.
                player.cueVideo(ccViewModel.getYoutubeID(), startAt / 1000f);
            }
        }

        @Override
        public void onStateChange(PlayerConstants.PlayerState state) {
            Timber.d("onStateChange %s", state);
            switch (state) {
                case PLAYING:
                    youtubePlayerControls.setPlayerState(YoutubePlayerControls.PlayerState.PLAY);
                    break;
                case PAUSED:
                    // When the pause comes at or past the clip end, the controls' seekToSame runs
                    // before the state is set to PAUSED.
                    if (youtubePlayerControls.getCurrentPosition() >= youtubePlayerControls.getEndAt()) {
                        youtubePlayerControls.seekToSame();
                    }
                    youtubePlayerControls.setPlayerState(YoutubePlayerControls.PlayerState.PAUSED);
                    break;
                case ENDED:
                    youtubePlayerControls.setPlayerState(YoutubePlayerControls.PlayerState.VIDEO_END);
                    break;
                case BUFFERING:
                    youtubePlayerControls.setPlayerState(YoutubePlayerControls.PlayerState.BUFFERING);
                    break;
            }
        }

        @Override
        public void onError(PlayerConstants.PlayerError error) {
            Timber.e("onError %s", error);
            youtubePlayerControls.setPlayerState(YoutubePlayerControls.PlayerState.ERROR);
        }

        @Override
        public void onCurrentSecond(float second) {
            Timber.d("onCurrentSecond %s", second);
            currentSecond = second;
        }
    }


    public void loadImage(String imgUrl) {
        // Loads the URL with Fresco and turns on autoplay so that animated images play.
        ivImage.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequest.fromUri(imgUrl))
                .setAutoPlayAnimations(true) // Important for GIF etc
                .build());

    }

    @Override
    public int speech(boolean isSlow) {
        if (wordActionListener != null && ivPlayExample != null) {
            ExampleViewModel exampleViewModel = (ExampleViewModel) ivPlayExample.getTag();
            if (exampleViewModel != null) {
                wordActionListener.onSpeechWord(exampleViewModel.getAudioId(), exampleViewModel.getPronounceText(),
                        isSlow ? ivPlayExampleSlow.getId() : ivPlayExample.getId(), isSlow);
                return isSlow ? ivPlayExampleSlow.getId() : ivPlayExample.getId();
            }
        }
        return -1;
    }

    /**
     * Affects only captions set up by a later init.
     */
    public void setObreFen(boolean isPinyin) {
        this.isPinyin = isPinyin;
    }

    public void showTranslation() {
        cvExample.showTranslation();
    }

    public void destroy() {
    }

    /**
     * None of these MediaControlListener callbacks does anything in this view.
     */
    @Override
    public void onEnableControls(boolean isEnable) {

    }

    @Override
    public void onFinish(boolean recapPlayed) {

    }

    @Override
    public void onPauseClick() {

    }

    @Override
    public void onPlayClick() {

    }

    @Override
    public void onProgressUpdate(long percentage, boolean isLoading) {

    }
}
