/*
 * Keeps two objects from construction and reads them under different casts in each callback, so an
 * instance works only through the callback its pair was built for. e combines the task's
 * ReviewInfo result with the activity of the second object, a Fragment, and does so only when the
 * task check passes. invoke passes a field of the first object, together with the second object,
 * to its argument.
 */
package app.callbacks;

import androidx.arch.core.util.Function;
import androidx.fragment.app.FragmentActivity;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.fragment.app.Fragment;

import com.google.android.play.core.review.ReviewInfo;

import app.sync.MultiplexedAdapter;

public final class ReviewFlowListener implements Function, lh.a_2, ne.n_2.a_2 {
	public final Object first;
	public final Object second;

	public ReviewFlowListener(Object object, Object object1) {
		this.first = object;
		this.second = object1;
	}

	@Override
	public final Object apply(Object p0) {
		SupportSQLiteDatabase note = (SupportSQLiteDatabase) p0;
		note.t(null);
		throw null;
	}

	@Override
	public final void e(lh.d_2 task) {
		com.facebook.imageutils.b_2 manager = (com.facebook.imageutils.b_2) this.first;
		Fragment browseFragment2 = (Fragment) this.second;
		// When the check fails nothing happens, so the result is never cast to ReviewInfo.
		if (task.f()) {
			ReviewInfo reviewInfo = (ReviewInfo) task.d();
			FragmentActivity activity = browseFragment2.getActivity();
			lh.o_2 flow = manager.c(activity, reviewInfo);
			flow.g(new MultiplexedAdapter(2));
		}
	}

	@Override
	public final void invoke(Object value) {
		qc.y_2 downloadableFont = (qc.y_2) this.first;
		ke.k_2 LogMessages = (ke.k_2) this.second;
		com.google.android.exoplayer2.w_2.b_2 serverTimestamp = (com.google.android.exoplayer2.w_2.b_2) value;
		serverTimestamp.o(downloadableFont.h, LogMessages);
	}
}
