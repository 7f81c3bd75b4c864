/*
 * Adapter that feeds disclaimer items to a ListView, showing each item's title and, for items not
 * yet accepted, its body. Rows are read by position from the list passed to the constructor, and
 * the position also serves as the item id. getView recycles row views through a ViewHolder stored
 * as the view's tag, so each inflated row looks up its two TextViews only once.
 */
package app.disclaimer;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.instabug.bug.view.disclaimer.DisclaimerItem;
import com.instabug.library.R;

import java.util.ArrayList;

public final class DisclaimerAdapter extends BaseAdapter {
    public Context context;
    /**
     * Held by reference, and DisclaimerFragment's click listener reads it directly by position.
     */
    public ArrayList<DisclaimerItem> items;

    public static final class ViewHolder {
        public TextView keyView;
        public TextView valueView;

        private ViewHolder() {
        }
    }

    public DisclaimerAdapter(Context context2, ArrayList<DisclaimerItem> arrayList) {
        this.context = context2;
        this.items = arrayList;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position is the id, so an id points to whatever item sits at that index.
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        DisclaimerItem disclaimerItem = this.items.get(i);
        // A null view means there is no recycled row to reuse; attachToRoot is false because the
        // ListView adds the row itself.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.instabug_lyt_item_disclaimer, viewGroup, false);
            viewHolder.keyView = (TextView) view.findViewById(R.id.tvKey);
            viewHolder.valueView = (TextView) view.findViewById(R.id.tvValue);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        CharSequence title = disclaimerItem.getTitle();
        String str = "";
        // Accepted items show only an underlined title; their body is shown on the details screen.
        if (disclaimerItem.isAccepted()) {
            SpannableString spannableString = new SpannableString(title);
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            title = spannableString;
        } else {
            // String.valueOf turns a null body into the text "null" instead of throwing.
            str = String.valueOf(disclaimerItem.getBody());
        }
        TextView keyView = viewHolder.keyView;
        // The null checks cover a layout without tvKey or tvValue, where findViewById returned
        // null.
        if (keyView != null) {
            keyView.setText(title);
        }
        TextView valueView = viewHolder.valueView;
        if (valueView != null) {
            valueView.setText(str);
        }
        return view;
    }
}
