/*
 * Shows LetterItem rows in a RecyclerView and chooses each row's layout from the item's position
 * field. The value 1 selects the image row, 2 the letter row and 3 the spacer, and any other value
 * selects the plain row. Letter and plain rows display the item's character, while image and
 * spacer rows bind nothing. Image and text rows pass the clicked item to listener when one is set,
 * and spacer rows take no clicks.
 */
package app.ui.wordlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.R;

import java.util.ArrayList;
import java.util.List;

public final class WordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LayoutInflater inflater;
    /**
     * Optional; clicks are dropped while it is null.
     */
    public OnItemClickListener listener;
    public List<LetterItem> items = new ArrayList<>();

    /**
     * Keeps the caller's list itself, unchecked, so every element must be a LetterItem and later
     * changes to that list show up here.
     */
    public WordListAdapter(FragmentActivity context, ArrayList items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's position field, not its index; for example, an item holding
        // 2 at any index gets the letter layout.
        return items.get(position).position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        if (viewType == 1) {
            view = inflater.inflate(R.layout.row_layout_image, parent, false);
            return new ImageViewHolder(view);
        } else if (viewType == 2) {
            view = inflater.inflate(R.layout.row_layout_letter, parent, false);
            return new TextViewHolder(view);
        } else if (viewType == 3) {
            view = inflater.inflate(R.layout.row_layout_spacer, parent, false);
            return new SpacerViewHolder(view);
        } else {
            // Any other value, including 0 and negatives, falls back to the plain row layout with
            // a TextViewHolder.
            view = inflater.inflate(R.layout.row_layout, parent, false);
            return new TextViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LetterItem item = items.get(position);
        // Every row that uses TextViewHolder, letter rows (type 2) included, gets bound text.
        if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).label.setText(String.valueOf(item.letter));
        }
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageViewHolder(View itemView) {
            super(itemView);
            ImageView image = (ImageView) itemView.findViewById(R.id.row_image);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The binding adapter position can be NO_POSITION (-1) while the list is being laid
            // out, so such clicks are ignored.
            int position = this.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (listener != null) {
                // The item is read from the current list at the holder's present position, so it
                // matches what was bound even after earlier rows move.
                listener.onItemClick(items.get(position));
            }
        }
    }

    public final class TextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView label;

        public TextViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.row_label);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = this.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (listener != null) {
                listener.onItemClick(items.get(position));
            }
        }
    }

    /**
     * Has no click listener, so taps on spacer rows do nothing.
     */
    public final class SpacerViewHolder extends RecyclerView.ViewHolder {

        public SpacerViewHolder(View itemView) {
            super(itemView);
        }
    }


}
