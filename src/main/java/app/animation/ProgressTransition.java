/*
 * Animates a ProgressBar's progress from one scene to the next as an androidx Transition. Both
 * capture hooks store the bar's current progress under one key. createAnimator reads the start and
 * end values, puts the bar back at the start value and returns an ObjectAnimator that drives
 * PROGRESS_PROPERTY to the end value. Views that are not ProgressBars, and scenes where progress
 * does not change, get no animator.
 */
package app.animation;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.util.IntProperty;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.Map;


public final class ProgressTransition extends Transition {

    /**
     * Key prefixed with the class name, since every transition writes into the same values map for
     * a view.
     */
    private final static String PROPNAME_PROGRESS = "ProgressTransition:progress";

    /**
     * Property wrapper that lets ObjectAnimator read and write progress through getProgress and
     * setProgress.
     */
    public static final IntProperty<ProgressBar> PROGRESS_PROPERTY = new IntProperty<ProgressBar>("progress") {

        @Override
        public void setValue(ProgressBar object, int value) {
            object.setProgress(value);
        }

        @Override
        public Integer get(ProgressBar ref) {
            return ref.getProgress();
        }

    };

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    private void captureValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (!(view instanceof ProgressBar)) {
            return;
        }
        ProgressBar progressBar = (ProgressBar) view;
        transitionValues.values.put(PROPNAME_PROGRESS, progressBar.getProgress());
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // A view present in only one scene has null start or end values, and such a view is not
        // animated.
        if (startValues == null || endValues == null) {
            return null;
        }

        View view = endValues.view;
        if (!(view instanceof ProgressBar)) {
            return null;
        }
        ProgressBar progressBar = (ProgressBar) view;


        Map<String, Object> start = startValues.values;
        Map<String, Object> end = endValues.values;

        final int progressStart = ((Integer) start.get(PROPNAME_PROGRESS));
        final int progressEnd = ((Integer) end.get(PROPNAME_PROGRESS));
        // Equal values, for example 40 and 40, return null so that no animator runs without a
        // change.
        if (progressStart == progressEnd) {
            return null;
        }

        // The bar is put back at the start value first because ofInt, given only one value,
        // animates from the property's current value, for example from 20 up to 80.
        progressBar.setProgress(progressStart);
        return ObjectAnimator.ofInt(progressBar, PROGRESS_PROPERTY, progressEnd);
    }

}
