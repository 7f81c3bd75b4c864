package app.callbacks;

import androidx.room.InvalidationTracker;
import android.app.Activity;
import android.view.View;

import app.tooltip.BalloonPopup;
import courses.list.CoursesFragment;

/**
 * Shows a tooltip, chosen by {@link #type}.
 */
public final class DialogTaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object view;
    public final String text;

    /**
     * This is the only constructor and always sets type 1, so only the CoursesFragment branch
     * runs.
     */
    public DialogTaskRunnable(CoursesFragment target, View view, String text) {
        this.type = 1;
        this.target = target;
        this.view = view;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                InvalidationTracker invalidationTracker = (InvalidationTracker) target;
                invalidationTracker.getClass();
                // Always throws a NullPointerException.
                throw null;

            default: // CoursesFragment
                CoursesFragment presenter = (CoursesFragment) target;
                View view = (View) this.view;
                String label = this.text;
                int i = CoursesFragment.DEFAULT_POSITION;
                BalloonPopup.TipDialogBuilder tipDialogBuilder = new BalloonPopup.TipDialogBuilder(presenter.getActivity());
                tipDialogBuilder.anchorView = view;
                tipDialogBuilder.setBackground(2131231452);
                tipDialogBuilder.textId = 2131361924;
                tipDialogBuilder.setContentView(2131558808, 2131363326);

                // The "PDS" label gets no vertical offset, a 0.1 dim and shape 2; any other label
                // gets offset 120, dim 0.4 and shape 1. The label must not be null.
                int verticalOffset = !label.equals("PDS") ? 120 :  0;
                tipDialogBuilder.offsetY = verticalOffset;
                // The popup always dismisses on touch; the builder keeps no setting for it.
                boolean dismissOnTouch = true;

                float autoDismissDuration = !label.equals("PDS") ? 0.4f : 0.1f;
                // The builder keeps no dim setting either, so the amount is only worked out.

                int tipShape = !label.equals("PDS") ? 1 : 2;
                tipDialogBuilder.arrowDirection = tipShape;

                tipDialogBuilder.gravity = 3;
                tipDialogBuilder.alignment = 1;

                // The built tooltip is stored on the fragment even when it ends up not shown.
                presenter.pendingTooltip = tipDialogBuilder.build();

                Activity mActivity = presenter.getActivity();

                // Showing over a missing or finishing activity is skipped; the tooltip is shown
                // after a 100 millisecond delay.
                if (mActivity != null && !mActivity.isFinishing()) {
                    presenter.pendingTooltip.show(100L);
                }
        }
    }

}
