/*
 * Turns a completed add action into a user message. The Boolean result is ignored, and the
 * presenter's view formats the added_to string with the stored title and receives it as a message
 * listener.
 */
package app.callbacks3;

import io.reactivex.functions.Consumer;
import app.base.MessageListener;

import kotlin.jvm.internal.Intrinsics;
import com.galvenor.fluentu.R;

public final class AddedMessageConsumer implements Consumer {
	public final ContentPresenter presenter;
	public final String title;

	public AddedMessageConsumer(ContentPresenter presenter, String title) {
		this.presenter = presenter;
		this.title = title;
	}
	@Override
	public final void accept(Object value) {
		ContentPresenter presenter = this.presenter;
		String title = this.title;
		// The cast still requires a Boolean or null; any other value throws ClassCastException.
		Boolean it = (Boolean) value;
		Intrinsics.checkNotNullParameter(presenter, "this$0");
		MessageListener listener = presenter.view;
		Intrinsics.checkNotNull(listener);
		ContentDetailView view = presenter.view;
		Intrinsics.checkNotNull(view);
		String message = view.getContext().getString(R.string.added_to, new Object[]{title});
		Intrinsics.checkNotNullExpressionValue(message, "view!!.provideContext().\u2026R.string.added_to, title)");
		listener.onMessage(message);
	}
}
