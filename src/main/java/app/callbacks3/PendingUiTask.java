/*
 * Runs one of two deferred UI updates, chosen by which constructor built it. The
 * ContentDetailActivity form swaps the progress bar's drawable according to the stored value. The
 * InbetweenFlashcardActivity form acts on the pager with the stored position, then clears that
 * position from pendingRunnables.
 */
package app.callbacks3;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;

import app.databinding.ContentDetailBinding;
import app.ui.base.BaseActivity;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;

public final /* synthetic */ class PendingUiTask implements Runnable {
    /**
     * 0 for the ContentDetailActivity constructor and 1 for the InbetweenFlashcardActivity one;
     * run relies on this pairing when it casts target.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ BaseActivity target;
    public final /* synthetic */ int position;

    public /* synthetic */ PendingUiTask(int i, ContentDetailActivity contentDetailActivity) {
        this.kind = 0;
        this.position = i;
        this.target = contentDetailActivity;
    }

    public /* synthetic */ PendingUiTask(InbetweenFlashcardActivity inbetweenFlashcardActivity, int i) {
        this.kind = 1;
        this.target = inbetweenFlashcardActivity;
        this.position = i;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                int i = this.position;
                ContentDetailActivity contentDetailActivity = (ContentDetailActivity) this.target;

                ContentDetailActivity.IntentFactory intentFactory = ContentDetailActivity.launcher;
                Intrinsics.checkNotNullParameter(contentDetailActivity, "this$0");
                // A value of 3 selects the green seekbar drawable and any other value the blue
                // one; a null drawable leaves the progress bar unchanged.
                Drawable drawable = (i == 3) ? ContextCompat.getDrawable(contentDetailActivity, R.drawable.audio_seekbar_drawable_green) : ContextCompat.getDrawable(contentDetailActivity, R.drawable.audio_seekbar_drawable_blue);
                if (drawable != null) {
                    ContentDetailBinding activityBinding = contentDetailActivity.binding;
                    // An unset binding fails with an uninitialized-property exception naming
                    // binding.
                    if (activityBinding != null) {
                        activityBinding.progressBar.setProgressDrawable(drawable);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            default:
                InbetweenFlashcardActivity this$0 = (InbetweenFlashcardActivity) this.target;
                int i2 = this.position;
                // Calls the pager's a with the stored position and two false flags, then passes
                // that same position to pendingRunnables.remove.
                this$0.binding.pager.a(i2, false, false);
                this$0.pendingRunnables.remove(i2);
                return;
        }
    }
}
