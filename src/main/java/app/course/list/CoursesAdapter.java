/*
 * Feeds a list of content items to a RecyclerView: each item's view type chooses the holder class,
 * its id becomes the row id, and binding is handed to the holder's own bind. levels, countFormat,
 * clickListener and actionHandler are public fields that the constructor leaves unset; course
 * cards copy them when created, so they must be assigned before the first holder is made.
 */
package app.course.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import javax.inject.Inject;

import display.ContentItem;
import app.menu.BuyButtonViewHolder;
import app.menu.ItemViewHolder;
import app.menu.VocabCaptionViewHolder;
import app.menu.VocabSetViewHolder;
import app.ui.scroll.CoursesActionListener;
import app.ui.scroll.CoursesUpdateListener;
import app.util.ImageUrlBuilder;
import com.galvenor.fluentu.R;

public final class CoursesAdapter extends RecyclerView.Adapter {
    public ImageUrlBuilder urlResolver;
    public String[] levels;
    public String countFormat;
    /**
     * Every element must be a ContentItem, since reads cast without checking.
     */
    public ArrayList items;
    public CoursesUpdateListener clickListener;
    public CoursesActionListener actionHandler;

    @Inject
    public CoursesAdapter(ImageUrlBuilder urlResolver) {
        this.urlResolver = urlResolver;
        items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int i) {
        return ((ContentItem) items.get(i)).getId();
    }

    @Override
    public final int getItemViewType(int i) {
        return ((ContentItem) items.get(i)).getViewType();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((ItemViewHolder) viewHolder).bind((ContentItem) items.get(i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View types 1, 3 and 6 map to caption, vocab set and buy button rows; any other type
        // becomes a course card with empty language and mode -1, so its text is never highlighted.
        switch (i) {
            case 1:
                return new VocabCaptionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vocab_caption, viewGroup, false), (app.courses.CoursesActionListener) actionHandler);
            case 3:
                return new VocabSetViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vocab_set, viewGroup, false), (app.courses.CoursesActionListener) actionHandler);
            case 6:
                return new BuyButtonViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_buy_button, viewGroup, false));
            default:
                return new CourseItem(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_content_card, viewGroup, false), urlResolver, levels, countFormat, clickListener, "", -1);
        }
    }

    /**
     * Each course card that attaches is passed to onItemUpdated when a listener is set; other
     * holder types are ignored.
     */
    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        super.onViewAttachedToWindow(itemViewHolder);
        if (itemViewHolder instanceof CourseItem) {
            CourseItem courseItem = (CourseItem) itemViewHolder;
            Long l = (Long) courseItem.progressBar.getTag(R.id.content_progress_key);
            if (clickListener != null) {
                l.longValue();
                clickListener.onItemUpdated(courseItem);
            }
        }
    }
}
