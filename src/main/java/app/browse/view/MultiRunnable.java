/*
 * Holds several unrelated Runnable jobs, picked by the constructor's variant, with first and
 * second cast to the types that job expects. Variant 0 starts an endless sliding animation on a
 * course item's view. Any variant other than 0 or 1 registers a SharedPreferences change listener
 * on AppPreferences.
 */
package app.browse.view;

import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.galvenor.fluentu.ui.inbetween_flow.course.CourseAdapter;

import app.util.AppPreferences;

public final class MultiRunnable implements Runnable {

    public final int variant;
    public final Object first;
    public final Object second;

    public MultiRunnable(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    public final void run() {
        int i = this.variant;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                CourseAdapter.CoursePresenter coursePresenter = (CourseAdapter.CoursePresenter) first;
                View view = (View) second;
                // Type 1 makes every value relative to the view's own size: x moves from 0.4 to
                // 0.5 of its width, and y from 0.1 to 0 of its height.
                TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.4f, 1, 0.5f, 1, 0.1f, 1, 0.0f);
                coursePresenter.currentAnimation = translateAnimation;
                translateAnimation.setDuration(350);
                // A repeat count of -1 repeats forever, and mode 2 reverses each pass, so the view
                // slides back and forth over 350 ms legs.
                coursePresenter.currentAnimation.setRepeatCount(-1);
                coursePresenter.currentAnimation.setRepeatMode(2);
                coursePresenter.currentAnimation.setInterpolator(new LinearInterpolator());
                view.setVisibility(0);
                view.startAnimation(coursePresenter.currentAnimation);
                return;
            case 1:
                throw null;
            default:
                AppPreferences preferences = (AppPreferences) first;
                SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = (SharedPreferences.OnSharedPreferenceChangeListener) second;
                preferences.prefs.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
                return;
        }
    }
}
