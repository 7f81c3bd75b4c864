/*
 * Runnable that, unless the handler's flag is set, calls each supplier for a root-view hierarchy
 * and adds each result as a child of the shared root hierarchy. When the activity is not excluded,
 * it also collects the list from c_2.b for each result, then passes everything to the callback
 * once.
 */
package app.bug.screenshot;

import android.app.Activity;

import com.instabug.bug.screenshot.a_2;

import activity.ActivityUtils;

import java.util.ArrayList;

import hierarchy.ViewHierarchy;

import callback.HierarchyCallback;

import app.function.ThrowingSupplier;

public final class RootViewHierarchyTask implements Runnable {

    public final a_2                     screenshotHandler;
    public final ArrayList               rootViewReturnables;
    /**
     * 收集所有 root view 的 hierarchy 数据
     */
    public final ViewHierarchy           rootViewHierarchy;
    public final Activity                activity;
    public final HierarchyCallback       callback;

    public RootViewHierarchyTask(a_2 screenshotHandler, ArrayList rootViewReturnables, ViewHierarchy rootViewHierarchy, Activity activity, HierarchyCallback callback) {
        this.screenshotHandler = screenshotHandler;
        this.rootViewReturnables = rootViewReturnables;
        this.rootViewHierarchy = rootViewHierarchy;
        this.activity = activity;
        this.callback = callback;
    }


    @Override
    public final void run() {

        // 标志已置位时不再处理也不回调
        if (screenshotHandler.a) {
            return;
        }

        ArrayList snapshotToView = new ArrayList<>();
        // Suppliers run in list order, so the children keep that order.
        for (ThrowingSupplier supplier : (ArrayList<ThrowingSupplier>) rootViewReturnables) {
            ViewHierarchy rootViewHierarchy = null;
            try {
                rootViewHierarchy = (ViewHierarchy) supplier.get();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // This changes the hierarchy object given to the constructor, so a second run adds the
            // children again.
            this.rootViewHierarchy.children.add(rootViewHierarchy);

            // The activity is the same on every pass, so an excluded activity leaves the list
            // empty while children are still added.
            if (!ActivityUtils.isExcluded(activity)) {
                snapshotToView.addAll(com.instabug.bug.screenshot.viewhierarchy.c_2.b(rootViewHierarchy));
            }
        }
        // With no suppliers, the callback still runs and gets an empty list.
        callback.invoke(snapshotToView);
    }
}
