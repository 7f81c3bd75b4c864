/*
 * Shows the screen that follows a finished content item or flashcard deck. onCreate binds the
 * layout by hand, copies the item's ids and flags from the launching intent into fields, and binds
 * this activity to the injected presenter before asking it to load the item and the title. The
 * ContentCompleteView methods fill the title, image, type icon, status star, progress bar and
 * completion sound. navigateOnComplete reads the same fields and the intent's points and accuracy
 * to pick the next screen or finish. Back presses also go through it.
 */
package com.galvenor.fluentu.ui.content_complete;

import android.animation.ValueAnimator;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import app.base.HtmlUtils;
import app.base.LocalizedActivity;

import app.callbacks.UiRunnable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.db.dao.FuProgressDao;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;

import app.course.progress.AnimationStateListener;
import app.course.progress.AudioFocusLogger;
import app.course.progress.DeferredAction;
import app.course.progress.DeferredTask;
import app.course.progress.PlaybackCompletionListener;
import app.course.progress.ProgressAnimatorListener;

import app.databinding.ContentCompleteBinding;

import app.dispatch.DispatchRunnable;

import app.handlers.ComposedHandler;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import logging.Logger2;

import org.greenrobot.greendao.query.QueryBuilder;

import app.tooltip.TooltipClickListener;

import com.galvenor.fluentu.utils.ImageUrlBuilder;

public final class ContentCompleteActivity extends LocalizedActivity implements ContentCompleteView {
   public static final int DEFAULT_FLAG = 0;
   @Inject
   public ContentCompletePresenter presenter;
   @Inject
   public ImageUrlBuilder imageUrlBuilder;
   public ContentCompleteBinding binding;
   public String contentType;
   public long contentId;
   public boolean isCompleteSkipped;
   public long courseId;
   public boolean openedFromPlaylist;
   public MediaPlayer mediaPlayer;
   public boolean fullScreen;
   /**
    * Serves as the audio focus listener for both the pre-26 requestAudioFocus call and the
    * AudioFocusRequest built in playSound.
    */
   public AudioFocusLogger audioFocusListener = new AudioFocusLogger();
   public ActivityResultLauncher<Intent> resultLauncher;

   /**
    * fullScreen is set here because onCreate reads it before super.onCreate runs.
    */
   public ContentCompleteActivity() {
      this.fullScreen = true;
      // Activity result launchers must be registered before the activity is started, so
      // registration happens at construction rather than in onCreate.
      this.resultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ComposedHandler(this, 1));
   }

   /**
    * The content_type and content_ids_bundle extras are added only when non-null, so a reader of a
    * missing one gets null. Points and accuracy are always written and are read back by getPoints
    * and getAccuracy.
    */
   public static Intent createIntent(Context context, long contentId, boolean isCompleteSkipped, String audioIds, String contentType, long courseId, int points, float accuracy, boolean openedFromPlaylist) {
      Intent intent = new Intent(context, ContentCompleteActivity.class);
      intent.putExtra("contentId", contentId)
         .putExtra("isCompleteSkipped", isCompleteSkipped)
         .putExtra("courseId", courseId);
      if (contentType != null) {
         intent.putExtra("content_type", contentType);
      }

      if (audioIds != null) {
         intent.putExtra("content_ids_bundle", audioIds);
      }

      intent.putExtra("points_key", points);
      intent.putExtra("accuracy_key", accuracy);
      intent.putExtra("open_from_playlist", openedFromPlaylist);
      return intent;
   }

   @Override
   public final void setScreenTitle(int messageResId) {
      this.binding.messageView.setVisibility(View.VISIBLE);
      this.binding.messageView.setText(this.getString(messageResId));
      // The message is made visible at once, and the posted runnable runs 500 ms later.
      this.binding.messageView.postDelayed(new DispatchRunnable(this, 2), 500L);
   }

   /**
    * Returns -1 when there is no intent or no accuracy extra.
    */
   public final float getAccuracy() {
      Intent intent = this.getIntent();
      return intent != null ? intent.getFloatExtra("accuracy_key", -1.0F) : -1.0F;
   }

   /**
    * Returns -1 when the value is missing. That value fails every points > 0 test in
    * navigateOnComplete, so the activity finishes with a result instead of opening the daily goal.
    */
   public final int getPoints() {
      Intent intent = this.getIntent();
      return intent != null ? intent.getIntExtra("points_key", -1) : -1;
   }

   /**
    * The routing follows these steps. If the completion screen was skipped, this activity is
    * relaunched with isCompleteSkipped false and the same data. Otherwise, for a course (courseId
    * > -1), it opens course complete if the presenter reports the course is done, else the daily
    * goal if points are positive. Outside a course it opens the daily goal on positive points. In
    * every other case it sets result 5555 and finishes.
    */
   public final void navigateOnComplete() {
      if (this.isCompleteSkipped) {
         // The audio id list is passed on only when the presenter reports audio content. For other
         // types the relaunch gets null and omits the extra.
         String audioIds = this.presenter.isAudio()
               ? this.getIntent().getExtras().getString("content_ids_bundle") : null;
         Intent intent = createIntent(this, this.contentId, false, audioIds, this.contentType, this.courseId, this.getPoints(), this.getAccuracy(), this.openedFromPlaylist);
         this.resultLauncher.launch(intent);
      } else if (this.courseId > -1L) {
         if (this.presenter.isCourseComplete()) {
            Intent intent = new Intent(this, CourseCompleteActivity.class);
            intent.putExtra("courseId", this.courseId);
            intent.putExtra("points_key", this.getPoints());
            intent.putExtra("accuracy_key", this.getAccuracy());
            // The content id is narrowed to int for this extra, as in the daily goal intents
            // below.
            intent.putExtra("content_id_key", (int) this.contentId);
            intent.putExtra("content_type_key", this.contentType);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.resultLauncher.launch(intent);
         } else if (this.getPoints() > 0) {
            Intent intent = new Intent(this, DailyGoalActivity.class);
            intent.putExtra("points_key", this.getPoints());
            intent.putExtra("after_complete_key", true);
            intent.putExtra("content_id_key", (int) this.contentId);
            intent.putExtra("content_type_key", this.contentType);
            intent.putExtra("opened_from_playlist", this.openedFromPlaylist);
            intent.putExtra("accuracy_key", this.getAccuracy());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.resultLauncher.launch(intent);
         } else {
            // The result code is delivered to whichever activity started this one for a result.
            this.setResult(5555);
            this.finish();
         }
      } else if (this.getPoints() > 0) {
         Intent intent = new Intent(this, DailyGoalActivity.class);
         intent.putExtra("points_key", this.getPoints());
         intent.putExtra("after_complete_key", true);
         intent.putExtra("content_id_key", (int) this.contentId);
         intent.putExtra("content_type_key", this.contentType);
         intent.putExtra("opened_from_playlist", this.openedFromPlaylist);
         intent.putExtra("accuracy_key", this.getAccuracy());
         this.resultLauncher.launch(intent);
      } else {
         this.setResult(5555);
         this.finish();
      }
   }

   @Override
   public final void setStatusCompleted() {
      this.binding.statusIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.star_content_complete));
      this.binding.statusIcon.setVisibility(View.VISIBLE);
      // Shows the full star immediately and schedules a follow-up action 500 ms later.
      // setStatusRfr does the same with the partial star.
      this.binding.statusIcon.postDelayed(new DeferredAction(this, 0), 500L);
   }

   public final void showCompleteMessage(boolean showTime) {
      // When showTime is true the plain string is used. Otherwise the string resource is parsed as
      // HTML, through HtmlUtils from API 24 and through the one-argument Html.fromHtml below it.
      if (showTime) {
         this.binding.completeMessage.setText(this.getString(R.string.message_complete_plain));
      } else if (Build.VERSION.SDK_INT >= 24) {
         this.binding.completeMessage.setText(HtmlUtils.fromHtml(this.getString(R.string.message_complete)));
      } else {
         this.binding.completeMessage.setText(Html.fromHtml(this.getString(R.string.message_complete)));
      }

      this.binding.completeMessage.postDelayed(new UiRunnable(this, 2), 500L);
   }

   @Override
   public final void setStatusRfr() {
      this.binding.statusIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.star_content_partial));
      this.binding.statusIcon.setVisibility(View.VISIBLE);
      this.binding.statusIcon.postDelayed(new DeferredTask(this, 0), 500L);
   }

   @Override
   public final void updateLearnProgressValue(Drawable icon, int progress) {
      // Animates from the bar's current value to the target. For example, 40 to 75 runs over 700
      // ms after a 100 ms delay, with the listeners receiving each step and the end of the
      // animation.
      ValueAnimator animator = ValueAnimator.ofInt(this.binding.progressBar.getProgress(), progress);
      animator.setDuration(700L);
      animator.setStartDelay(100L);
      animator.addUpdateListener(new ProgressAnimatorListener(this));
      animator.addListener(new AnimationStateListener(this, icon));
      animator.start();
   }

   @Override
   public final boolean isCompleteSkipped() {
      return this.isCompleteSkipped;
   }

   @Override
   public final long getCourseId() {
      return this.courseId;
   }

   @Override
   public final void bindFlashcard(FuFlashcard flashcard) {
      // Flashcard decks use the "deck" image kind keyed by contentId, while bindContent uses
      // "content".
      this.binding.contentImage.setImageURI(this.imageUrlBuilder.getBigImageUrl(this.contentId, "deck"));
      this.binding.titleView.setText(flashcard.getName());
      this.binding.typeIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_flashcard));
   }

   @Override
   public final String getContentType() {
      // Both null and "" fall back to "Video".
      return TextUtils.isEmpty(this.contentType) ? "Video" : this.contentType;
   }

   @Override
   public final void bindContent(FContent content) {
      this.binding.contentImage.setImageURI(this.imageUrlBuilder.getBigImageUrl(this.contentId, "content"));
      this.binding.titleView.setText(content.getTitleEng());
      String type = content.getContentType();
      // Matching is exact and case-sensitive, and any other type leaves the type icon as the
      // layout set it.
      if (type.equals("audio")) {
         this.binding.typeIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_listen));
      } else if (type.equals("video")) {
         this.binding.typeIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_play));
      }
   }

   @Override
   public final void onBackPressed() {
      // Back does not simply close the screen. It takes the same routing as finishing, so a
      // skipped screen or a daily goal still gets shown.
      this.navigateOnComplete();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Injection happens before super.onCreate so the presenter and image builder exist for
      // everything below.
      AndroidInjection.inject(this);
      if (this.fullScreen) {
         // Window features must be requested before any content view is set, which is why this
         // comes before super.onCreate and setContentView.
         this.requestWindowFeature(Window.FEATURE_NO_TITLE);
         this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      }

      super.onCreate(savedInstanceState);
      // Only MODE_NIGHT_YES picks the dark theme, while "no" and "auto" both get AppTheme. The
      // theme is set before the layout is inflated so the views use it.
      if (((UiModeManager) this.getSystemService("uimode")).getNightMode() == UiModeManager.MODE_NIGHT_YES) {
         this.setTheme(R.style.DarkAppTheme);
      } else {
         this.setTheme(R.style.AppTheme);
      }

      View view = this.getLayoutInflater().inflate(R.layout.activity_content_complete, null, false);
      // Bind the layout's views; the first missing one is reported by its resource name
      int missingId = R.id.ivContentComplete;
      ImageView statusIcon = ViewBindings.findChildViewById(view, R.id.ivContentComplete);
      if (statusIcon != null) {
         missingId = R.id.ivContentType;
         ImageView typeIcon = ViewBindings.findChildViewById(view, R.id.ivContentType);
         if (typeIcon != null) {
            missingId = R.id.ivPreview;
            SimpleDraweeView contentImage = ViewBindings.findChildViewById(view, R.id.ivPreview);
            if (contentImage != null) {
               missingId = R.id.llContainer;
               LinearLayout contentContainer = ViewBindings.findChildViewById(view, R.id.llContainer);
               if (contentContainer != null) {
                  LinearLayout root = (LinearLayout) view;
                  ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.pbProgress);
                  if (progressBar != null) {
                     RelativeLayout headerLayout = ViewBindings.findChildViewById(view, R.id.rlContentContainer);
                     if (headerLayout != null) {
                        Button actionButton = ViewBindings.findChildViewById(view, R.id.tbNext);
                        if (actionButton != null) {
                           TextView titleView = ViewBindings.findChildViewById(view, R.id.tvContentTitle);
                           if (titleView != null) {
                              TextView completeMessage = ViewBindings.findChildViewById(view, R.id.tvMessage);
                              if (completeMessage != null) {
                                 TextView messageView = ViewBindings.findChildViewById(view, R.id.tvTitle);
                                 if (messageView != null) {
                                    this.binding = new ContentCompleteBinding(root, statusIcon, typeIcon, contentImage, progressBar, actionButton, titleView, completeMessage, messageView);
                                    this.setContentView(root);
                                    this.binding.actionButton.setOnClickListener(new TooltipClickListener(this, 2));
                                    // When the intent has no extras, the fields keep their
                                    // defaults: null type, ids 0 and both flags false.
                                    if (this.getIntent().getExtras() != null) {
                                       Bundle extras = this.getIntent().getExtras();
                                       this.contentType = extras.getString("content_type");
                                       this.contentId = extras.getLong("contentId");
                                       this.courseId = extras.getLong("courseId");
                                       this.isCompleteSkipped = extras.getBoolean("isCompleteSkipped");
                                       this.openedFromPlaylist = extras.getBoolean("open_from_playlist", false);
                                    }

                                    // The fields above must be set before these calls, because
                                    // loadContentById takes contentId and navigateOnComplete reads
                                    // the other fields.
                                    this.presenter.bindView(this);
                                    Logger2.debug("loadContentById %s", this.contentId);
                                    this.presenter.loadContentById(this.contentId);
                                    this.presenter.loadTitle();
                                    return;
                                 }

                                 missingId = R.id.tvTitle;
                              } else {
                                 missingId = R.id.tvMessage;
                              }
                           } else {
                              missingId = R.id.tvContentTitle;
                           }
                        } else {
                           missingId = R.id.tbNext;
                        }
                     } else {
                        missingId = R.id.rlContentContainer;
                     }
                  } else {
                     missingId = R.id.pbProgress;
                  }
               }
            }
         }
      }

      // Reached only when a lookup failed; the resource name makes the missing layout id readable
      // in the crash.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroy() {
      // Unbinding before super.onDestroy detaches the presenter from this view while the activity
      // still exists.
      this.presenter.unbindView();
      super.onDestroy();
   }

   @Override
   public final void onPause() {
      try {
         MediaPlayer player = this.mediaPlayer;
         if (player != null) {
            // stop is called only while playing. Release always runs, and an IllegalStateException
            // from either call is printed so super.onPause is still reached.
            if (player.isPlaying()) {
               this.mediaPlayer.stop();
            }

            // The field keeps pointing at the released player; the next playSound call assigns a
            // new one.
            this.mediaPlayer.release();
         }
      } catch (IllegalStateException e) {
         e.printStackTrace();
      }

      super.onPause();
   }

   @Override
   public final void playSound() {
      AudioManager audioManager = (AudioManager) this.getSystemService("audio");
      int audioFocusResult;
      // API 26 introduced AudioFocusRequest, so older devices use the stream-based request with
      // the same transient, may-duck focus gain.
      if (Build.VERSION.SDK_INT < 26) {
         if (audioManager != null) {
            audioFocusResult = audioManager.requestAudioFocus(this.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
         } else {
            // -33 marks a missing AudioManager; it is not AUDIOFOCUS_REQUEST_GRANTED, so it is
            // logged below.
            audioFocusResult = -33;
         }
      } else {
         AudioFocusRequest audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
            .setOnAudioFocusChangeListener(this.audioFocusListener)
            .setWillPauseWhenDucked(true)
            .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
            .build();
         if (audioManager != null) {
            audioFocusResult = audioManager.requestAudioFocus(audioFocusRequest);
         } else {
            audioFocusResult = -33;
         }
      }

      // Any result other than granted is only logged, and the sound plays anyway.
      if (audioFocusResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
         Logger2.error("requestAudioFocus audioFocusResult %s", audioFocusResult);
      }

      // A new player is created on each call from the bundled raw sound.
      this.mediaPlayer = MediaPlayer.create(this, R.raw.content_daily_goal_completed);
      // Logarithmic volume scaling
      float volume = (float) (1.0 - Math.log(20.0) / Math.log(100.0));
      this.mediaPlayer.setVolume(volume, volume);
      this.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
      this.mediaPlayer.start();
   }

   @Override
   public final Context provideContext() {
      return this;
   }

   @Override
   public final void showError(String message) {
      Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
   }

   @Override
   public final String getAudioIds() {
      // Returns null when the intent has no extras or no audio id list.
      return this.getIntent().getExtras() != null ? this.getIntent().getExtras().getString("content_ids_bundle") : null;
   }
}
