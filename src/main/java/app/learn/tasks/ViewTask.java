/*
 * Runs one of several deferred actions chosen by kind. Kind 0 puts a speaking-question fragment
 * into a wrong-answer state: the chosen text in red inside a "you selected" message, a replay
 * button, a red tap-to-speak prompt and a red answer background. Kind 1 pre-acquires a DRM session
 * for a media format, kind 2 reports an enabled video renderer with its decoder counters, and any
 * other kind throws UnsupportedOperationException.
 */
package app.learn.tasks;

import kotlin.jvm.internal.Intrinsics;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import com.galvenor.fluentu.databinding.FragmentSwQuestionBinding;
import com.galvenor.fluentu.ui.learn.swq.SpeechModel;


import androidx.core.content.res.ResourcesCompat;




import logging.DebugLogger;




public final class ViewTask implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public ViewTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                SWQuestionFragment fragment = (SWQuestionFragment) this.target;
                SpeechModel answer = (SpeechModel) this.argument;
                SWQuestionFragment.Companion companion = SWQuestionFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(answer, "$answer");
                String text = answer.getText();
                FragmentSwQuestionBinding binding = fragment.binding;
                // Each binding read before the last is asserted non-null, so running after the
                // view is destroyed fails at the first access; only the final background step
                // checks for null and skips.
                Intrinsics.checkNotNull(binding);
                // 0 is View.VISIBLE and 8 is View.GONE.
                binding.llAnswer.setVisibility(0);
                FragmentSwQuestionBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.btnReplay.setVisibility(0);
                // The message comes from a format resource that takes the answer text as its only
                // argument.
                SpannableString spannableString = new SpannableString(fragment.getString(R.string.you_selected, new Object[]{text}));
                // The red span assumes the answer starts at character 10 of the formatted message
                // and covers it plus two more characters, so for "cat" it runs from 10 to 15; 33
                // is SPAN_EXCLUSIVE_EXCLUSIVE. If the message is shorter than that end, setSpan
                // throws IndexOutOfBoundsException.
                spannableString.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(fragment.getResources(), R.color.red_error, null)), 10, text.length() + 10 + 2, 33);
                FragmentSwQuestionBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                // The whole answer line gets the button-state colour, and the span above overrides
                // it for the answer's own characters.
                binding3.tvAnswer.setTextColor(ResourcesCompat.getColor(fragment.getResources(), R.color.button_state_bg, null));
                FragmentSwQuestionBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                binding4.tvAnswer.setText(spannableString);
                FragmentSwQuestionBinding binding5 = fragment.binding;
                Intrinsics.checkNotNull(binding5);
                binding5.llTapSpeak.setBackground(null);
                FragmentSwQuestionBinding binding6 = fragment.binding;
                Intrinsics.checkNotNull(binding6);
                binding6.llTapSpeak.setBackground(fragment.getResources().getDrawable(R.drawable.toast_red_rounded, null));
                FragmentSwQuestionBinding binding7 = fragment.binding;
                Intrinsics.checkNotNull(binding7);
                binding7.tvTapSpeak.setVisibility(0);
                FragmentSwQuestionBinding binding8 = fragment.binding;
                Intrinsics.checkNotNull(binding8);
                binding8.imAnimate.setVisibility(8);
                FragmentSwQuestionBinding binding9 = fragment.binding;
                Intrinsics.checkNotNull(binding9);
                binding9.tvTapSpeak.setText(fragment.getString(R.string.take_me_to));
                FragmentSwQuestionBinding binding10 = fragment.binding;
                Intrinsics.checkNotNull(binding10);
                binding10.tvTapSpeak.setTextColor(ResourcesCompat.getColor(fragment.getResources(), R.color.red_error, null));
                FragmentSwQuestionBinding binding11 = fragment.binding;
                Intrinsics.checkNotNull(binding11);
                // Index 0 of getCompoundDrawables is the left drawable, which the layout must set,
                // or this call dereferences null.
                binding11.tvTapSpeak.getCompoundDrawables()[0].setTint(ResourcesCompat.getColor(fragment.getResources(), R.color.red_error, null));
                FragmentSwQuestionBinding binding12 = fragment.binding;
                if (binding12 != null) {
                    View view = binding12.llAnswer;
                    if (view != null) {
                        view.setBackgroundColor(ResourcesCompat.getColor(fragment.getResources(), R.color.red_start, null));
                    }
                }
                return;
            case 1:
                DrmSessionManager drmSessionManager = (DrmSessionManager) this.target;
                Format format = (Format) this.argument;
                // Pre-acquires a session for the format; the manager drops it when it is not in use.
                drmSessionManager.preacquireSession(null, format);
                return;
            case 2:
                VideoRendererEventListener listener = (VideoRendererEventListener) this.target;
                DecoderCounters decoderStats = (DecoderCounters) this.argument;
                // Unlike the disabled path in CallbackTask, the counters are passed on without
                // calling ensureUpdated first.
                listener.onVideoEnabled(decoderStats);
                return;
            default:
                throw new UnsupportedOperationException("Instabug view-hierarchy inspection done callback: library-internal, not used here");
        }
    }
}
