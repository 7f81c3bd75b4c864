package app.browse.view;


import app.game.LearnModeFillFragment;
import app.game.TooltipDismissCallback;
import app.streak.DelayedAction;
import app.study.StudyCard;
import com.mimedor.tooltip.TooltipDemo;


import com.galvenor.fluentu.ui.inbetween_flow.course.CourseAdapter;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.galvenor.fluentu.R;


/**
 * Runnable whose behaviour is picked by type. Target and data must match the casts in each branch.
 * Any type above 6 runs the BugPlugin branch.
 */
public final class TypedRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object data;

    public TypedRunnable(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                CourseAdapter.CoursePresenter coursePresenter = (CourseAdapter.CoursePresenter) this.target;
                StudyCard studyCard = (StudyCard) this.data;
                coursePresenter.getClass();
                // The animation flag is true only for cards that are neither pending nor locked. A
                // card counts as completed only at level 3.
                boolean showAnimation = !studyCard.completed && !studyCard.highlighted;
                int i = studyCard.position;
                boolean isCompleted = studyCard.getLevel().intValue() == 3;
                // Two staged steps on the same card: the label step runs after 700 ms, the panel
                // step after 1400 ms, so the panel always follows the label.
                coursePresenter.leftLabel.postDelayed(new DelayedAction(i, 1, coursePresenter), 700);
                coursePresenter.contentPanel.postDelayed(new DelayedActionRunnable(coursePresenter, showAnimation, i, isCompleted), 1400);
                return;
            case 1:
                LearnModeFillFragment learnModeFillFragment = (LearnModeFillFragment) this.target;
                String tooltipCode = (String) this.data;
                TooltipDemo shownTooltip = learnModeFillFragment.errorTooltip;
                // Any tooltip still showing is dismissed and destroyed first, so at most one error
                // tooltip exists at a time.
                if (shownTooltip != null && shownTooltip.isVisible()) {
                    learnModeFillFragment.errorTooltip.dismiss();
                    learnModeFillFragment.errorTooltip.cancelShowing();
                }
                if (learnModeFillFragment.getContext() == null) {
                    return;
                }
                TooltipDemo.Builder tipDialogBuilder = new TooltipDemo.Builder(learnModeFillFragment.getActivity());
                tipDialogBuilder.anchorView(learnModeFillFragment.binding.tooltipAnchor);
                tipDialogBuilder.attachDirection(2);
                tipDialogBuilder.arrowDrawable(R.drawable.balloon_background);
                tipDialogBuilder.buttonId(R.id.balloonView);
                tipDialogBuilder.attachAlignment(3);
                tipDialogBuilder.arrowMargin((int) learnModeFillFragment.getContext().getResources().getDimension(R.dimen.tip_offset_y));
                tipDialogBuilder.contentView(R.layout.tooltip_content, R.id.tooltipText);
                tipDialogBuilder.text(learnModeFillFragment.featureFlags.getTooltipText(learnModeFillFragment.getActivity(), tooltipCode));
                tipDialogBuilder.callback(new TooltipDismissCallback(learnModeFillFragment, tooltipCode));
                learnModeFillFragment.errorTooltip = tipDialogBuilder.build();
                // The tooltip is built whenever the fragment has a context but shown only while the activity exists and
                // is not finishing.
                if (learnModeFillFragment.getActivity() != null && !learnModeFillFragment.getActivity().isFinishing()) {
                    learnModeFillFragment.errorTooltip.showAsDropDown(0L);
                    return;
                }
                return;
            case 2: {
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) this.target;
                DecoderCounters counters = (DecoderCounters) this.data;
                // ExoPlayer's audio-disabled event: the counters are brought up to date and the
                // listener is told on the dispatcher's handler (its listener field is private).
                eventDispatcher.disabled(counters);
                return;
            }
            case 3: {
                DrmSessionEventListener.EventDispatcher drmDispatcher = (DrmSessionEventListener.EventDispatcher) this.target;
                ((DrmSessionEventListener) this.data).onDrmKeysLoaded(drmDispatcher.windowIndex, drmDispatcher.mediaPeriodId);
                return;
            }
            case 4:
                // The RTSP client's handling of a received message (responses matched to their
                // requests by CSeq, 405 answers to requests). exoplayer-rtsp is served by no
                // registry and its client is package-private, so this runs only inside it.
                throw new UnsupportedOperationException("RTSP message handling runs inside exoplayer-rtsp");
            case 5:
                // Firebase components handing a deferred dependency its provider once; the
                // holder (OptionalProvider) and its set() are package-private in Firebase.
                throw new UnsupportedOperationException("deferred provider hand-over runs inside Firebase components");
            case 6:
                // Firebase's executor running a task and passing its exception to the future's
                // completer; the completer type is package-private in Firebase.
                throw new UnsupportedOperationException("scheduled task completion runs inside Firebase");
            default:
                // Instabug's bug plugin start; the SDK is not served and its stand-in has no plugins.
                throw new UnsupportedOperationException("Instabug bug plugin start runs inside the SDK");
        }
    }
}
