/*
 * Turns a tab event on a TabLayout into a description on VisualStepsTracker's shared current step
 * and reports it to the StepListener. The text is taken from the first source that is set: tab.b,
 * quoted; an image made from the drawable tab.a when the layout is not registered through
 * VisualStepsUtils; the content description of tab.h; or a generic phrase. In the image case the
 * report is left to the ImageStepCallback sent with the drawable. Every path ends by removing this
 * listener from tabLayout.b0.
 */
package app.events;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import app.executor.TaskExecutor;
import com.google.android.material.tabs.TabLayout;
import com.instabug.library.usersteps.a_2$a;
import com.instabug.library.visualusersteps.a_2;

public final class TabStepListener implements TabLayout.c_2<TabLayout.g_2> {
    public final VisualStepsTracker.StepListener listener;
    public final TabLayout tabLayout;
    public final VisualStepsTracker tracker;
    public final a_2 visualStep;

    public TabStepListener(VisualStepsTracker visualStepsTracker, TabLayout tabLayout, a_2$a callback, a_2 step) {
        this.tracker = visualStepsTracker;
        this.tabLayout = tabLayout;
        this.listener = callback;
        this.visualStep = step;
    }

    @Override // com.google.android.material.tabs.TabLayout.c_2
    public final void a(TabLayout.g_2 tab) {
        reportTabSelection(tab, this.tabLayout);
    }

    @Override // com.google.android.material.tabs.TabLayout.c_2
    public final void b() {
    }

    @Override // com.google.android.material.tabs.TabLayout.c_2
    public final void c(TabLayout.g_2 tab) {
        // c is handled exactly like a.
        reportTabSelection(tab, this.tabLayout);
    }

    public final void reportTabSelection(TabLayout.g_2 tab, TabLayout tabLayout) {
        // A null tab still reports the current step, with its fields as they are.
        if (tab != null) {
            if (!TextUtils.isEmpty(tab.b)) {
                UserStep userStep = this.tracker.currentStep;
                // e.g. tab.b of Home gives the button "Home".
                userStep.description = String.format("the button \"%s\"", tab.b.toString());
                ((a_2$a) this.listener).a(this.visualStep, userStep);
            } else if (tab.a != null && !VisualStepsUtils.isViewRegistered(tabLayout)) {
                Drawable drawable = tab.a;
                // The timestamp is taken here and passed with the drawable to the background task.
                long currentTimeMillis = System.currentTimeMillis();
                ImageStepCallback callback = new ImageStepCallback(this.tracker, this.listener, this.visualStep);
                // No listener call happens in this branch; ImageStepCallback reports through its a
                // or onError.
                if (drawable != null) {
                    TaskExecutor.submit(new com.instabug.library.util.c_2(currentTimeMillis, drawable, callback));
                }
            } else {
                View view = tab.h;
                // tab.h may be null, so its content description is read through a null guard both
                // times.
                if (!TextUtils.isEmpty(view == null ? null : view.getContentDescription())) {
                    Object[] objArr = new Object[1];
                    View view2 = tab.h;
                    objArr[0] = view2 != null ? view2.getContentDescription() : null;
                    UserStep userStep = this.tracker.currentStep;
                    userStep.description = String.format("the button \"%s\"", objArr);
                    ((a_2$a) this.listener).a(this.visualStep, userStep);
                } else {
                    UserStep userStep = this.tracker.currentStep;
                    // Used when the tab gives no text, no usable drawable and no content
                    // description.
                    userStep.description = "a button";
                    ((a_2$a) this.listener).a(this.visualStep, userStep);
                }
            }
        } else {
            ((a_2$a) this.listener).a(this.visualStep, this.tracker.currentStep);
        }
        // Reached on every branch, including the image branch, whose step is reported through
        // ImageStepCallback instead.
        tabLayout.b0.remove(this);
    }
}
