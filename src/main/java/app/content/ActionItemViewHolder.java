/*
 * Binds a media row like its parent holder, then makes the search-option view open a popup action
 * for that media item; the label is stored on the holder as given.
 */
package app.content;

import android.view.View;

import app.learnmode2.PopupActionListener;
import com.galvenor.fluentu.R;
import app.study.MediaInfo;

public final class ActionItemViewHolder extends ProgressViewHolder {
    public static final int ITEM_TYPE = 0;

    public String label;

    public ActionItemViewHolder(View itemView, ItemActionListener listener, String label) {
        super(itemView, listener);
        this.label = label;
    }

    @Override
    public final void bindData(MediaInfo media, boolean compact) {
        super.bindData(media, compact);
        View label = itemView.findViewById(R.id.browse_search_option);
        // Each bind installs a fresh listener, so a recycled holder acts on the item it was last
        // bound to.
        label.setOnClickListener(new PopupActionListener(2, this, media));
    }
}
