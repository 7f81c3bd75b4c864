/*
 * Handles three kinds of result for a content presenter's view, chosen by mode. Mode 0 is an error
 * path that logs the throwable and clears the shown items. Mode 1 shows the rating summary from a
 * list of ratings. Any other mode hides the keyboard and posts an added-to-favorites message. The
 * presenter's view serves as both the detail view and the message listener.
 */
package app.callbacks3;

import com.galvenor.fluentu.R;
import io.reactivex.functions.Consumer;
import android.content.Context;

import com.galvenor.fluentu.db.dao.FuRating;

import java.util.ArrayList;
import java.util.List;

import app.base.MessageListener;
import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class RatingConsumer implements Consumer {
    public final ContentPresenter presenter;
    public final int mode;

    public RatingConsumer(ContentPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }
    @Override
    public final void accept(Object value) {
        switch (mode) {
            case 0: {
                ContentPresenter presenter = this.presenter;
                Throwable throwable = (Throwable) value;
                Intrinsics.checkNotNullParameter(presenter, "this$0");

                Intrinsics.checkNotNullParameter(throwable, "throwable");
                // The error is reported remotely and also printed locally before the list is
                // emptied.
                Logger.remoteError(throwable);
                throwable.printStackTrace();
                ContentDetailView view = presenter.view;
                Intrinsics.checkNotNull(view);
                // The view is reset with a count of 0 and an empty list.
                view.showItems(0, new ArrayList<>());
                break;
            }
            case 1: {
                ContentPresenter presenter = this.presenter;
                List listData = (List) value;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // A null view means nothing is shown; unlike the other modes, this path does not
                // throw on a null view.
                if (presenter.view != null) {
                    ContentDetailView view;
                    // A null or empty list shows a zero rating with no count and no selection.
                    if (listData == null || listData.isEmpty()) {
                        view = presenter.view;
                        Intrinsics.checkNotNull(view);
                        view.showRating(0.0F, 0, false);
                    } else {
                        // Only the first rating is used; the rest of the list is ignored.
                        FuRating rating = (FuRating) listData.get(0);
                        view = presenter.view;
                        Intrinsics.checkNotNull(view);
                        Number avgValue = rating.getAvg();
                        Intrinsics.checkNotNullExpressionValue(avgValue, "rating.avg");
                        float avg = avgValue.floatValue();
                        Number rated = rating.getRated();
                        Intrinsics.checkNotNullExpressionValue(rated, "rating.rated");
                        // The rating counts as selected when rated is above zero: rated 1 marks it
                        // selected, while 0 leaves it unselected.
                        boolean isSelected = rated.intValue() > 0;
                        Number count = rating.getCount();
                        Intrinsics.checkNotNullExpressionValue(count, "rating.count");
                        view.showRating(avg, count.intValue(), isSelected);
                    }
                }
                break;
            }
            default: {

                ContentPresenter presenter = this.presenter;
                ((Boolean)value).booleanValue();
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                ContentDetailView view = presenter.view;
                Intrinsics.checkNotNull(view);
                view.hideKeyboard();
                MessageListener listener = presenter.view;
                Intrinsics.checkNotNull(listener);
                ContentDetailView contextView = presenter.view;
                Intrinsics.checkNotNull(contextView);
                Context context = contextView.getContext();
                Object[] args = new Object[1];
                ContentDetailView favoritesView = presenter.view;
                Intrinsics.checkNotNull(favoritesView);
                // The favorites string is looked up first and inserted into the added_to format.
                args[0] = favoritesView.getContext().getString(R.string.favorites);
                String message = context.getString(R.string.added_to, args);
                Intrinsics.checkNotNullExpressionValue(message, "view!!.provideContext().\u2026ring(R.string.favorites))");
                listener.onMessage(message);
            }
        }
    }
}
