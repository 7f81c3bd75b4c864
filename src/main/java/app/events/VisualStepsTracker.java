/*
 * A single shared instance, created lazily by getInstance, holds the state for describing a step:
 * the UserStep that callbacks fill in, plus lists and a builder. collectChildViews and
 * collectFromGroups gather weak references to views one level at a time, stopping once 60 children
 * are held in total. reset swaps every collection for a new object. describeImageStep sends a
 * drawable to background work with a PurchasesUpdateHolder as its callback.
 */
package app.events;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import app.executor.TaskExecutor;
import com.instabug.library.usersteps.a_2$a;
import com.instabug.library.visualusersteps.a_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class VisualStepsTracker {
    public static VisualStepsTracker instance;
    public ArrayList drawables = new ArrayList();
    public ArrayList childViews = new ArrayList();
    public ArrayList parentGroups = new ArrayList();
    public ArrayList descriptions = new ArrayList();
    public ArrayList pendingViews = new ArrayList();
    /**
     * ImageStepCallback and TabStepListener write description and target into this object
     * directly.
     */
    public UserStep currentStep = new UserStep();
    public StringBuilder descriptionBuilder = new StringBuilder();

    public interface StepListener {
    }

    private VisualStepsTracker() {
        // The constructor sets up state through the same method used to clear it later.
        reset();
    }

    public static boolean hasContentDescription(View view) {
        // True only when the content description is non-null and non-empty.
        return view.getContentDescription() != null && view.getContentDescription().length() > 0;
    }

    public static VisualStepsTracker getInstance() {
        if (instance == null) {
            instance = new VisualStepsTracker();
        }
        return instance;
    }

    public final void describeImageStep(View view, Drawable drawable, a_2 step, a_2$a callback) {
        long currentTimeMillis = System.currentTimeMillis();
        PurchasesUpdateHolder purchasesUpdateHolder = new PurchasesUpdateHolder(this, callback, step, view);
        // With a null drawable nothing is submitted, so no step is reported from this call.
        if (drawable != null) {
            TaskExecutor.submit(new com.instabug.library.util.c_2(currentTimeMillis, drawable, purchasesUpdateHolder));
        }
    }

    public final void collectChildViews(ViewGroup viewGroup, ArrayList arrayList) {
        // The 60 limit applies to childViews as a whole and is checked before each child, e.g. an
        // empty list and a group of 70 children add only 60, and a full list adds none.
        for (int i = 0; i < viewGroup.getChildCount() && this.childViews.size() < 60; i++) {
            this.childViews.add(new WeakReference(viewGroup.getChildAt(i)));
            // Child groups are queued in arrayList for the next level only when the caller passes
            // a list; null collects just this level.
            if ((viewGroup.getChildAt(i) instanceof ViewGroup) && arrayList != null) {
                arrayList.add(new WeakReference((ViewGroup) viewGroup.getChildAt(i)));
            }
        }
    }

    public final void collectFromGroups(ArrayList arrayList, ArrayList arrayList2) {
        for (int i = 0; i < arrayList.size() && this.childViews.size() < 60; i++) {
            // Groups already garbage collected give null and are skipped.
            ViewGroup viewGroup = (ViewGroup) ((WeakReference) arrayList.get(i)).get();
            if (viewGroup != null) {
                collectChildViews(viewGroup, arrayList2);
            }
        }
    }

    public final void reset() {
        // New objects are assigned rather than cleared, so code still holding the old currentStep
        // or lists keeps the old instances.
        this.childViews = new ArrayList();
        this.drawables = new ArrayList();
        this.parentGroups = new ArrayList();
        this.descriptions = new ArrayList();
        this.pendingViews = new ArrayList();
        this.descriptionBuilder = new StringBuilder();
        this.currentStep = new UserStep();
    }
}
