/*
 * Forwards a click to the item-click listener of the owning LevelAdapter, passing the list
 * position that was fixed when this handler was created.
 */
package app.click;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;


public final class ChoiceClickListener implements View.OnClickListener {
    public final LevelAdapter owner;
    public final int position;

    public ChoiceClickListener(LevelAdapter owner, int position) {
        super();
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        LevelAdapter owner = this.owner;
        int position = this.position;
        // Throws at click time if the handler was built with a null owner.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        LevelAdapter.ItemClickListener listener = owner.listener;
        // When no listener is registered on the adapter, the click is dropped.
        if (listener != null) {
            listener.onItemClicked(position);
        }

    }
}
