/*
 * Runnable holding one deferred UI or player step, chosen by variant, with a target and one
 * argument cast to that variant's types. Variants 0 to 2 work on app screens: they replay the
 * streak number animation, show a spoken answer as wrong, and place a tooltip over the first wrong
 * letter. Variants 3 to 5 forward to ExoPlayer or Firebase listeners. Variant 6 does nothing, and
 * any other value sets a flag through a SharedPreferences editor. A target or argument of the
 * wrong type fails with ClassCastException when the task runs.
 */
package app.streak;

import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Surface;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import android.view.View;

import com.galvenor.fluentu.databinding.FragmentSwQuestionBinding;
import app.game.plan.KeyedTimerCallback;
import app.game.plan.WordCardFragment;
import com.galvenor.fluentu.ui.learn.swq.SpeechModel;
import app.util.TextUtils2;
import com.mimedor.tooltip.TooltipDemo;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.learn.swq.SCQuestionFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DeferredTask implements Runnable {
    public final int variant;
    public final Object target;
    public final Object argument;

    public DeferredTask(int variant, Object target, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int i = this.variant;
        int i2 = 0;
        boolean tooltipEnabled = false;
        switch (i) {
            case 0: {
                StreakFragment streakFragment = (StreakFragment) this.target;
                StreakState streakState = (StreakState) this.argument;
                // These Kotlin checks throw NullPointerException naming the parameter before any
                // UI work.
                Intrinsics.checkNotNullParameter(streakFragment, "this$0");
                Intrinsics.checkNotNullParameter(streakState, "$streakState");
                Timber.d("animateDaysShift Handler");
                // Animates to the state's day index; DelayedAction variant 0 reaches the same
                // method with a plain day number.
                streakFragment.animateStreakNumber(streakState.dayIndex);
                return;
            }
            case 1: {
                SCQuestionFragment fragment = (SCQuestionFragment) this.target;
                SpeechModel answer = (SpeechModel) this.argument;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(answer, "$answer");
                String text = answer.getText();
                FragmentSwQuestionBinding binding = fragment.binding;
                // Throws if the binding is null, so this must run while the fragment's view
                // binding is set.
                Intrinsics.checkNotNull(binding);
                binding.llAnswer.setVisibility(View.VISIBLE);
                binding.btnReplay.setVisibility(View.VISIBLE);
                binding.imAnimate.setVisibility(View.GONE);
                SpannableString string = new SpannableString(fragment.getString(R.string.you_selected, text));
                // The span runs from character 10 up to text length plus 12; e.g. a 4-character
                // answer is colored from 10 to 16. These fixed offsets depend on where the
                // you_selected resource places the text, and an end past the string's length makes
                // setSpan throw IndexOutOfBoundsException.
                string.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(fragment.getResources(), R.color.color_result_label, null)), 10,
                        text.length() + 10 + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvAnswer.setTextColor(ResourcesCompat.getColor(fragment.getResources(), R.color.color_answer_text, null));
                binding.tvAnswer.setText(string);
                binding.llTapSpeak.setBackground(null);
                binding.llTapSpeak.setBackground(fragment.getResources().getDrawable(R.drawable.record_error_background, null));
                binding.tvTapSpeak.setVisibility(View.VISIBLE);
                binding.tvTapSpeak.setText(fragment.getString(R.string.try_again));
                binding.tvTapSpeak.setTextColor(ResourcesCompat.getColor(fragment.getResources(), R.color.color_result_label, null));
                // Tints the left compound drawable, slot 0; that slot is null when no left
                // drawable is set, so the view needs one.
                binding.tvTapSpeak.getCompoundDrawables()[0].setTint(ResourcesCompat.getColor(fragment.getResources(), R.color.color_result_label, null));
                // No further answer is taken for this question.
                binding.llTapSpeak.setEnabled(false);
                return;
            }
            case 2:
                WordCardFragment wordCardFragment = (WordCardFragment) this.target;
                String tooltipKey = (String) this.argument;
                // True while the timer runs with the presenter disabled, while a hint shows, or
                // once the question is complete; it picks both the alignment and the show method
                // below.
                boolean dropDown = (wordCardFragment.presenter.isTimerRunning() && !wordCardFragment.presenter.isEnabled()) || wordCardFragment.presenter.isShowingHint() || wordCardFragment.presenter.isComplete();
                // With no wrong letter the task returns without touching any tooltip that is
                // already shown.
                View firstIncorrectLetterView = wordCardFragment.answerInput.getFirstIncorrectLetterView();
                if (firstIncorrectLetterView != null) {
                    TooltipDemo tooltip = wordCardFragment.answerTooltip;
                    // A visible earlier tooltip is dismissed and its pending show cancelled before
                    // the field is replaced.
                    if (tooltip != null && tooltip.isVisible()) {
                        wordCardFragment.answerTooltip.dismiss();
                        wordCardFragment.answerTooltip.cancelShowing();
                    }
                    // The builder needs the activity as its context, so a detached fragment stops
                    // here.
                    if (wordCardFragment.getActivity() == null) {
                        return;
                    }
                    TooltipDemo.Builder tipDialogBuilder = new TooltipDemo.Builder(wordCardFragment.getActivity());
                    tipDialogBuilder.anchorView(firstIncorrectLetterView);
                    tipDialogBuilder.parentView(wordCardFragment.getView());
                    tipDialogBuilder.attachDirection(2);
                    // Alignment 3 for the drop-down case and 1 otherwise; the direction is always
                    // 2.
                    tipDialogBuilder.attachAlignment(dropDown ? 3 : 1);
                    tipDialogBuilder.arrowDrawable(R.drawable.add_to_folder_icon);
                    // A negative margin of 2 dp, converted to pixels with the device's display
                    // metrics.
                    tipDialogBuilder.arrowTopMargin(-TextUtils2.dpToPx(2.0f, wordCardFragment.getContext().getResources().getDisplayMetrics()));
                    tipDialogBuilder.buttonId(R.id.main_content);
                    tipDialogBuilder.contentView(R.layout.favorite_word_folder_select_layout, R.id.noFoldersErrorText);
                    // The feature flag for this hint is read but the builder keeps no field for it.
                    if (wordCardFragment.featureFlags.shouldShowTooltip(tooltipKey)) {
                        tooltipEnabled = true;
                    }
                    // The callback gets the fragment and the same tooltip key.
                    tipDialogBuilder.callback(new KeyedTimerCallback(wordCardFragment, tooltipKey));
                    wordCardFragment.answerTooltip = tipDialogBuilder.build();
                    // The tooltip is not built when the activity is gone, and not shown when it is finishing.
                    if (wordCardFragment.getActivity() != null && !wordCardFragment.getActivity().isFinishing()) {
                        // Either way the tooltip is shown at once: showAsDropDown with 0, or
                        // showAtLocation at offset 0, 0.
                        if (dropDown) {
                            wordCardFragment.answerTooltip.showAsDropDown(0L);
                            return;
                        } else {
                            wordCardFragment.answerTooltip.showAtLocation(0, 0);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 3: {
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher eventDispatcher = (com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) this.target;
                Exception exception = (Exception) this.argument;
                // Only forwards the exception; it reaches the dispatcher on whatever thread this
                // Runnable is posted to.
                eventDispatcher.audioSinkError(exception);
                return;
            }
            case 4: {
                // ExoPlayer's spherical view keeps its texture and surface private; what it does
                // with a new texture is to wrap it in a Surface and hand that to its listener.
                SphericalGLSurfaceView.VideoSurfaceListener listener = (SphericalGLSurfaceView.VideoSurfaceListener) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                // Each run wraps the texture in a new Surface and passes it on; this task keeps no
                // reference to it.
                Surface surface = new Surface(surfaceTexture);
                listener.onVideoSurfaceCreated(surface);
                return;
            }
            case 5:
                ((com.google.firebase.events.EventHandler) ((Map.Entry) this.target).getKey()).handle((com.google.firebase.events.Event) this.argument);
                return;
            case 6: {
                // Target and result were internal classes of the bug-reporting SDK (a request
                // source whose callback hears success for code 0, failure otherwise); no public
                // type stands for them and the stand-in SDK runs no such request.
                return;
            }
            default: {
                // The bug-reporting SDK's non-fatals store (internal, no public type) saved its
                // pending items here first; the stand-in keeps reports in memory, so only the
                // editor step stays.
                kotlin.jvm.internal.Ref.ObjectRef editorHolder = (kotlin.jvm.internal.Ref.ObjectRef) this.argument;
                // ObjectRef is a mutable holder, so the editor is read when the task runs, not
                // when it is built; a null editor writes nothing.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) editorHolder.element;
                if (editor != null) {
                    // apply updates the in-memory preferences at once and writes to disk
                    // asynchronously.
                    editor.putBoolean("non-fatals", true).apply();
                }
                return;
            }
        }
    }
}
