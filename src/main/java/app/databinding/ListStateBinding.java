/*
 * Holds a list view, a nested EmptyStateBinding and a message text; the root layout passed to the
 * constructor is dropped.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public final class ListStateBinding {
    public final ListView listView;
    public final EmptyStateBinding emptyState;
    public final TextView messageText;

    public ListStateBinding(LinearLayout rootLayout, ListView listView, EmptyStateBinding emptyState,
                            TextView messageText) {
        this.listView = listView;
        this.emptyState = emptyState;
        this.messageText = messageText;
    }
}
