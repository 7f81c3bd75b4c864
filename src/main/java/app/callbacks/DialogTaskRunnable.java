/*
 * Builds a tooltip anchored to a view of a CoursesFragment and shows it when run. The constructor
 * fixes the type, so run takes the default branch. That branch configures a TooltipDemo.Builder
 * with a background drawable, a button id and a content layout, and sets the arrow and attach
 * options from the label. It then stores the built tooltip in the fragment's pendingTooltip and
 * shows it only while the fragment's activity is present and not finishing.
 */
package app.callbacks;

import androidx.room.InvalidationTracker;
import android.app.Activity;
import android.view.View;

import com.mimedor.tooltip.TooltipDemo;
import courses.list.CoursesFragment;
import com.galvenor.fluentu.R;

/**
 * Shows a tooltip, chosen by {@link #type}.
 */
public final class DialogTaskRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 takes the first case and any other value takes the tooltip
     * branch.
     */
    public final int type;
    public final Object target;
    /**
     * Held as Object and cast to View in run, so it must be a View when the tooltip branch runs.
     */
    public final Object view;
    public final String text;

    /**
     * Always sets type to 1, so instances built here reach the tooltip branch; text later becomes
     * the label that is compared with "PDS".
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
                CoursesFragment fragment = (CoursesFragment) target;
                View view = (View) this.view;
                String label = this.text;
                int i = CoursesFragment.DEFAULT_POSITION;
                TooltipDemo.Builder tipDialogBuilder = new TooltipDemo.Builder(fragment.getActivity());
                tipDialogBuilder.anchorView(view);
                tipDialogBuilder.arrowDrawable(R.drawable.reading_tooltip_bg);
                tipDialogBuilder.buttonId(R.id.balloonView);
                tipDialogBuilder.contentView(R.layout.tooltip_content, R.id.tooltipText);

                // The "PDS" label gets arrow rotation 0, arrow swing start 0.1 and attach direction
                // 2; any other label gets 120, 0.4 and 1. The label must not be null.
                int arrowRotation = !label.equals("PDS") ? 120 :  0;
                tipDialogBuilder.arrowRotation(arrowRotation);
                boolean dismissOnTouch = true;
                tipDialogBuilder.simpleArrow();

                // For a label such as "Course", this gives 0.4; only the exact, case-sensitive
                // string "PDS" gives 0.1.
                float arrowXOffset = !label.equals("PDS") ? 0.4f : 0.1f;
                tipDialogBuilder.arrowXoffset(arrowXOffset);

                int attachDirection = !label.equals("PDS") ? 1 : 2;
                tipDialogBuilder.attachDirection(attachDirection);

                tipDialogBuilder.attachAlignment(3);
                tipDialogBuilder.arrowAlignment(1);

                // The tooltip is stored before the activity check, so the fragment keeps a
                // reference to it even when it is not shown.
                fragment.pendingTooltip = tipDialogBuilder.build();

                Activity mActivity = fragment.getActivity();

                // A null or finishing activity skips showing but leaves pendingTooltip set.
                if (mActivity != null && !mActivity.isFinishing()) {
                    fragment.pendingTooltip.showAsDropDown(100L);
                }
        }
    }

}
