package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.Map;

import j1.l_2;
import j1.t_2;

/**
 * Animates a ProgressBar from its captured start progress to its end progress; other views are
 * skipped.
 */
public final class ProgressTransition extends l_2 {

    private final static String PROPNAME_PROGRESS = "ProgressTransition:progress";

    /**
     * Int property used by ObjectAnimator to read and write the bar's progress.
     */
    public static final pu.b_2 PROGRESS_PROPERTY = new pu.b_2() {

        @Override
        public void b(int value, Object object) {
            ((ProgressBar) object).setProgress(value);
        }

        @Override
        public Integer a_6(Object object) {
            return ((ProgressBar) object).getProgress();
        }

        @Override
        public Object get(Object ref) {
            return ((ProgressBar) ref).getProgress();
        }

    };

    @Override
    public void e(t_2 transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void i(t_2 transitionValues) {
        captureValues(transitionValues);
    }

    /**
     * Only ProgressBar views record a value, so non-bar views have no progress entry in the map.
     */
    private void captureValues(t_2 transitionValues) {
        View view = transitionValues.b;
        if (!(view instanceof ProgressBar)) {
            return;
        }
        ProgressBar progressBar = (ProgressBar) view;
        transitionValues.a.put(PROPNAME_PROGRESS, progressBar.getProgress());
    }

    /**
     * Returns null, meaning no animation, when either state is missing, the view is not a bar, or
     * progress is unchanged.
     */
    @Override
    public Animator m(ViewGroup sceneRoot, t_2 startValues, t_2 endValues) {
        if (startValues == null || endValues == null) {
            return null;
        }

        View view = endValues.b;
        if (!(view instanceof ProgressBar)) {
            return null;
        }
        ProgressBar progressBar = (ProgressBar) view;


        Map<String, Object> start = startValues.a;
        Map<String, Object> end = endValues.a;

        // Unboxing assumes both maps hold the progress key, which captureValues guarantees for
        // ProgressBar views.
        final int progressStart = ((Integer) start.get(PROPNAME_PROGRESS));
        final int progressEnd = ((Integer) end.get(PROPNAME_PROGRESS));
        if (progressStart == progressEnd) {
            return null;
        }

        // Resets the bar to its start value first so the animator runs visibly from start to end.
        progressBar.setProgress(progressStart);
        return ObjectAnimator.ofInt(progressBar, PROGRESS_PROPERTY, progressEnd);
    }

}
