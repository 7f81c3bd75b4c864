/*
 * Holds the media rows of a recycler list and picks one of four row layouts from the showLabel and
 * compact flags. It also tracks a single selected row by media id. submitList swaps in new rows
 * and lets DiffUtil send granular change events to this adapter. setItemSelected and
 * clearSelection change the showAction and isContentItem flags on a row object in place and
 * refresh only that position.
 */
package app.content;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.diff.MediaDiffCallback;
import app.study.MediaInfo;

import java.util.ArrayList;
import java.util.List;
import com.galvenor.fluentu.R;

public final class ContentListAdapter extends RecyclerView.Adapter {
    /**
     * Raw list of MediaInfo; each read casts the element back to MediaInfo.
     */
    public ArrayList items = new ArrayList();

    public ItemActionListener listener;
    /**
     * Media id of the row whose action is showing, or 0 when none; clearSelection treats 0 or
     * below as no selection.
     */
    public long selectedId;
    public String label = "";
    public boolean showLabel;
    public boolean compact;

    /**
     * Reverts only the first row matching selectedId and notifies that position; selectedId itself
     * keeps its value here.
     */
    public final void clearSelection() {
        MediaInfo item;
        if (selectedId > 0L) {
            for (int i = 0; i < items.size(); i++) {
                item = (MediaInfo) items.get(i);
                if (item.id == selectedId) {
                    item.showAction = false;
                    item.isContentItem = false;
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Updates the first row with the id and notifies it; if no row matches, nothing is notified
     * but selectedId is still set. Example: (42, true, false) shows row 42's action and sets
     * selectedId to 42; (42, false, false) hides it and sets selectedId to 0.
     */
    public final void setItemSelected(long id, boolean showAction, boolean isContentItem) {
        MediaInfo item;
        for (int i = 0; i < items.size(); i++) {
            item = (MediaInfo) items.get(i);
            if (item.id == id) {
                item.showAction = showAction;
                item.isContentItem = isContentItem;
                notifyItemChanged(i);
                break;
            }
        }
        selectedId = !showAction ? 0L : id;
    }

    public final void submitList(List<MediaInfo> list) {
        // The diff is computed while items still holds the previous rows, so it must run before
        // the clear; dispatching afterwards sends inserts, removes and moves to this adapter.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MediaDiffCallback(list, items));
        items.clear();
        items.addAll(list);
        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The row id is the media id of the item at that position.
        if (items != null) {
            return ((MediaInfo) items.get(position)).id;
        }
        return super.getItemId(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // viewType is not consulted, so every row gets the same holder type. Example: showLabel
        // true and compact false inflate item_content_full into an ActionItemViewHolder.
        if (showLabel) {
            View view = LayoutInflater.from(parent.getContext()).inflate(compact ? R.layout.item_content_compact : R.layout.item_content_full, parent, false);
            holder = new ActionItemViewHolder(view, listener, label);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(compact ? R.layout.item_list_compact : R.layout.item_list_full, parent, false);
            holder = new ProgressViewHolder(view, listener);
        }
        return holder;
    }

    /**
     * Both holder types created above are ProgressViewHolder instances, so this cast holds for
     * every row this adapter makes.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ProgressViewHolder) holder).bindData((MediaInfo) items.get(position), compact);
    }
}
