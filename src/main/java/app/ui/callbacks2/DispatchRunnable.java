/*
 * Runs one of several actions chosen by kind, casting target and argument to the types that kind
 * expects. Kind 0 shows a message dialog on a deals activity and kind 1 reveals the correct answer
 * in a speaking question. Kind 2 ends a scheduled job, kind 3 fetches the messaging token into a
 * completion source, and any other kind throws. A mismatched target or argument type fails with
 * ClassCastException.
 */
package app.ui.callbacks2;

import com.galvenor.fluentu.R;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.galvenor.fluentu.ui.deals.DealsActivity;
import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;


import com.galvenor.fluentu.ui.learn.swq.SpeechModel;
import app.streak.DialogClickListener;


import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 0:  // shows a message dialog
            {
                DealsActivity activity = (DealsActivity) target;
                String message = (String) argument;
                int defaultValue = DealsActivity.DEFAULT_VALUE;
                activity.getClass();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // The title is empty and only a negative button is added; its clicks go to
                // DialogClickListener with code 1.
                builder.setTitle("");
                builder.setMessage(message);
                builder.setNegativeButton(activity.getString(2131886687), new DialogClickListener(activity, 1));

                final AlertDialog dialog = builder.create();
                // The dialog is shown only while the activity is not finishing, but it is created
                // either way.
                if (!activity.isFinishing()) {
                    dialog.show();
                }
                // -1 is DialogInterface.BUTTON_POSITIVE; the text size changes only when the
                // dialog returns a button for it.
                TextView button = dialog.getButton(-1);
                if (button != null) {
                    button.setTextSize(14.0F);
                }
                return;
            }

            case 1:  // reveals the correct answer and locks the question
            {
                SWQuestionFragment fragment = (SWQuestionFragment) target;
                SpeechModel answer = (SpeechModel) argument;
                SWQuestionFragment.Companion companion = SWQuestionFragment.Companion;
                // A null fragment or answer throws NullPointerException before any view is
                // touched.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(answer, "$answer");

                String correct = answer.getText();

                // Each checkNotNull on binding throws NullPointerException when it is null, so
                // this case needs the fragment's views to exist.
                Intrinsics.checkNotNull(fragment.binding);
                // Visibility 0 is VISIBLE and 8 is GONE: the answer row and replay button appear
                // and the animation is hidden.
                fragment.binding.llAnswer.setVisibility(0);
                Intrinsics.checkNotNull(fragment.binding);
                fragment.binding.btnReplay.setVisibility(0);
                Intrinsics.checkNotNull(fragment.binding);
                fragment.binding.imAnimate.setVisibility(8);
                String result = fragment.getString(com.galvenor.fluentu.R.string.wr_the_correct_answer, correct);
                SpannableString span = new SpannableString(result);

                // The muted color covers characters 10 up to 10 plus the answer length plus 2; for
                // a 4-character answer that is 10 to 16. setSpan throws IndexOutOfBoundsException
                // if that end passes the formatted text's length. Flag 33 is
                // SPAN_EXCLUSIVE_EXCLUSIVE.
                int start = 10;
                int end = start + correct.length() + 2;
                span.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(fragment.getResources(), com.galvenor.fluentu.R.color.word_muted, null)), start, end, 33);
                Intrinsics.checkNotNull(fragment.binding);
                fragment.binding.tvAnswer.setTextColor(ResourcesCompat.getColor(fragment.getResources(), com.galvenor.fluentu.R.color.textPrimaryColor, null));
                Intrinsics.checkNotNull(fragment.binding);
                fragment.binding.tvAnswer.setText(span);

                Intrinsics.checkNotNull(fragment.binding);
                fragment.binding.llTapSpeak.setBackground(fragment.getResources().getDrawable(com.galvenor.fluentu.R.drawable.wrature_btn_tertiary, null));
                Intrinsics.checkNotNull(fragment.binding);
                fragment.binding.tvTapSpeak.setText("");
                Intrinsics.checkNotNull(fragment.binding);
                // Index 0 of getCompoundDrawables() is the left drawable, which must be present
                // for the tint call.
                fragment.binding.tvTapSpeak.getCompoundDrawables()[0].setTint(ResourcesCompat.getColor(fragment.getResources(), android.R.color.transparent, null));
                if (fragment.binding != null && fragment.binding.llAnswer != null) {
                    fragment.binding.llAnswer.setBackgroundColor(
                            ResourcesCompat.getColor(fragment.getResources(), com.galvenor.fluentu.R.color.failure_night, null));
                }

                Intrinsics.checkNotNull(fragment.binding);
                fragment.binding.llTapSpeak.setEnabled(false);

                return;
            }

            case 2:  // finishes the scheduled job
            {
                JobService service = (JobInfoSchedulerService) target;
                JobParameters params = (JobParameters) argument;
                // false tells the scheduler not to reschedule this job.
                service.jobFinished(params, false);
                return;
            }

            case 3:  // delivers the messaging token or the failure
            {
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                TaskCompletionSource callback = (TaskCompletionSource) argument;
                messaging.getClass();
                try {
                    // Tasks.await blocks until the token task finishes and throws
                    // IllegalStateException on the main thread, so this kind must run on a
                    // background thread. Every exception, including that one, is handed to the
                    // completion source instead of propagating.
                    String token = Tasks.await(messaging.getToken());
                    callback.setResult(token);
                } catch (Exception ex) {
                    callback.setException(ex);
                }
                return;
            }

            default:  // re-registers the receiver and the network callback
            {
                // A library's connectivity helper re-registering its broadcast receiver and
                // network callback for the activity: its classes are internal to that library.
                throw new UnsupportedOperationException("connectivity receiver re-registration: library-internal, not used here");
            }
        }
    }
}
