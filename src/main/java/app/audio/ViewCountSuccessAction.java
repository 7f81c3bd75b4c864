/*
 * Rx completion action that only writes a debug log line.
 */
package app.audio;

import io.reactivex.functions.Action;
import timber.log.Timber;

public final class ViewCountSuccessAction implements Action
{
    @Override
    public final void run() {
        Timber.d("FUContentViewsCount success");
    }
}
