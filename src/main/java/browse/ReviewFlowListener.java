/*
 * Callback for both browse screens. In e, id 0 serves BrowseFragment and any other id serves
 * BrowseFragment2, with the same steps for each: when the completed task's f() is true, its d()
 * result is taken as a ReviewInfo and passed with the fragment's activity to the manager's c call,
 * then a SwitchAdapter listener is attached to the returned task. invoke just calls b0 on its
 * argument.
 */
package browse;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;

import com.facebook.imageutils.b_2;
import com.google.android.play.core.review.ReviewInfo;

import lh.o_2;

import ne.n_2;

import app.browse2.BrowseFragment2;
import app.callbacks.SwitchAdapter;

public final class ReviewFlowListener
        implements lh.a_2, n_2.a_2 {

    public final int id;
    public final Object manager;
    public final Object instance;

    public ReviewFlowListener(int id, Object manager, Object instance) {
        this.id = id;
        this.manager = manager;
        this.instance = instance;
    }

    @Override
    public void e(lh.d_2 task) {
        switch (id) {
            case 0:
                b_2 reviewManager = (b_2) manager;
                BrowseFragment browseFragment = (BrowseFragment) instance;
                BrowseFragment.Companion companion = BrowseFragment.companion;
                // Each Intrinsics check throws at once if its value is null, naming the captured
                // value in the message.
                Intrinsics.checkNotNullParameter(reviewManager, "$manager");
                Intrinsics.checkNotNullParameter(browseFragment, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                // When f() is false the callback returns without launching anything, and the
                // fragment stays untouched.
                if (task.f()) {
                    final Object result = task.d();
                    Intrinsics.checkNotNullExpressionValue(result, "task.result");
                    final ReviewInfo reviewInfo = (ReviewInfo) result;
                    final FragmentActivity activity = browseFragment.getActivity();
                    // Throws if the fragment's getActivity returns null, so this only works while
                    // the fragment is attached.
                    Intrinsics.checkNotNull(activity);
                    final o_2 launchTask = reviewManager.c(activity, reviewInfo);
                    Intrinsics.checkNotNullExpressionValue(launchTask, "manager.launchReviewFlow…nfo\n                    )");
                    // SwitchAdapter 4 is used for the first browse screen and 5 for the second.
                    launchTask.g(new SwitchAdapter(4));
                    return;
                }
                return;
            default:
                b_2 reviewManager2 = (b_2) manager;
                BrowseFragment2 browseFragment2 = (BrowseFragment2) instance;
                BrowseFragment2.Companion companion2 = BrowseFragment2.companion;
                Intrinsics.checkNotNullParameter(reviewManager2, "$manager");
                Intrinsics.checkNotNullParameter(browseFragment2, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.f()) {
                    final Object result = task.d();
                    Intrinsics.checkNotNullExpressionValue(result, "task.result");
                    final ReviewInfo reviewInfo = (ReviewInfo) result;
                    final FragmentActivity activity = browseFragment2.getActivity();
                    Intrinsics.checkNotNull(activity);
                    final o_2 launchTask = reviewManager2.c(activity, reviewInfo);
                    Intrinsics.checkNotNullExpressionValue(launchTask, "manager.launchReviewFlow…nfo\n                    )");
                    launchTask.g(new SwitchAdapter(5));
                    return;
                }
                return;
        }
    }

    @Override
    public void invoke(Object obj) {
        ((rc.i_2) obj).b0();
    }
}
