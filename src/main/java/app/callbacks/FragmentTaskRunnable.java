package app.callbacks;

import androidx.room.InvalidationTracker;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.learn.swq.SCQuestionFragment;
import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment;

import app.learn2.LearnQuestionFragment;
import definitions.DefinitionFragment;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;

import java.util.Collections;
import com.galvenor.fluentu.R;

/**
 * Runs a fragment or activity task, chosen by {@link #type}.
 */
public final class FragmentTaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    /**
     * Target first, then type. Each type expects a different target class, named beside its case.
     */
    public FragmentTaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Type 0 always throws; types 1 to 5 act on a specific screen; any other value does
        // nothing.
        switch (type) {
            case 0:
                InvalidationTracker invalidationTracker = (InvalidationTracker) target;
                invalidationTracker.getClass();
                Collections.emptyList();
                // A Room invalidation-tracker task merged into this class: the build's Room runs its
                // own, and no app code posts type 0.
                throw new UnsupportedOperationException("Room invalidation tracker task: library-internal, not used here");

            case 1: // ContentDetailActivity
                ContentDetailActivity contentDetailActivity = (ContentDetailActivity) target;

                ContentDetailActivity.Companion companion = ContentDetailActivity.Companion;
                // Fails fast with a null activity before the tooltip is dismissed.
                Intrinsics.checkNotNullParameter(contentDetailActivity, "this$0");
                contentDetailActivity.dismissPqTooltip();
                break;
            case 2: // LearnQuestionFragment
                LearnQuestionFragment questionFragment = (LearnQuestionFragment) target;
                // FOCUS_DOWN scrolls to the bottom of the question's scroll view.
                questionFragment.binding.scrollView.fullScroll(View.FOCUS_DOWN);
                break;

            case 3: // SCQuestionFragment
                SCQuestionFragment scQuestionFragment = (SCQuestionFragment) target;
                Intrinsics.checkNotNullParameter(scQuestionFragment, "this$0");
                scQuestionFragment.getPresenter().provideNextAction();
                break;

            case 4: // SWQuestionFragment

                SWQuestionFragment swQuestionFragment = (SWQuestionFragment) target;
                SWQuestionFragment.Companion swCompanion = SWQuestionFragment.Companion;

                Intrinsics.checkNotNullParameter(swQuestionFragment, "this$0");

                swQuestionFragment.getPresenter().goNext();

                Logger2.log("StreamingRecognizeResponse presenter.goNext() on handleWrongAnswersList");

                break;

            case 5: // DefinitionFragment
                Fragment definitionFragment = (DefinitionFragment) target;

                int mPosition = DefinitionFragment.DEFAULT_POSITION;

                // A detached fragment has no activity; the toast is skipped rather than risking a
                // null dereference.
                if (definitionFragment.getActivity() != null) {
                    Toast.makeText(definitionFragment.getContext(), definitionFragment.getActivity().getString(R.string.added_to_my_vocab), Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                // The bug-reporting SDK's contact-info screen (its presenter, settings and user
                // store are internal, with no public type): the stand-in SDK has no such screen.
                break;
        }
    }

}
