/*
 * Content list callbacks for selecting or deleting a ContentItem, for binding one onto its image,
 * text and three image views, and for signalling completion.
 */
package app.ui.scroll;

import android.widget.ImageView;
import android.widget.TextView;

import app.content2.ContentItem;

import com.facebook.drawee.view.SimpleDraweeView;

public interface ListFragmentListener {
    void onItemSelected(ContentItem item);

    void bindCard(ContentItem item, SimpleDraweeView source, TextView duration, ImageView displayMode, ImageView status, ImageView coords);

    void onItemDeleted(ContentItem item);

    void onFinished();
}
