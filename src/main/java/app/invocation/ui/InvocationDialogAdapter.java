/*
 * List adapter that renders InstabugDialogItem entries as rows inflated from ib_dialog_list_item.
 * Each row's views are looked up once and kept in an ItemViewHolder stored in the row's tag. Each
 * bind sets the title and description text, hides an empty description, tints a nonzero icon
 * resource with d_2.c(), and removes title and description margins when there is no icon. With
 * accessibility on and an AbsListView parent, taps on the text views are routed back as list item
 * clicks, and shown descriptions get an ItemAccessibilityDelegate.
 */
package app.invocation.ui;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.instabug.library.R;
import com.instabug.library.d_2;
import com.instabug.library.invocation.invocationdialog.InstabugDialogItem;

import java.util.ArrayList;

import app.support.AccessibilityHelper;

import viewcompat.ViewAccessibility;

public final class InvocationDialogAdapter extends BaseAdapter {

    public static final int viewType = 0;

    /**
     * Read directly by every adapter method; callers fill it, and this class never notifies on
     * changes itself.
     */
    public ArrayList<InstabugDialogItem> items = new ArrayList<>();

    // region * Adapter

    @Override public final int getCount() {
        return items.size();
    }

    @Override public final Object getItem(int position) {
        // Position must be within the list or ArrayList throws IndexOutOfBoundsException.
        return items.get(position);
    }

    @Override public final long getItemId(int position) {
        // Ids are positions, so they change when items are inserted or removed.
        return position;
    }

    @Override public View getView(final int position, View row, final ViewGroup parent) {
        ItemViewHolder holder;
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because the AdapterView adds the returned row itself.
            row = inflater.inflate(R.layout.ib_dialog_list_item, parent, false);
            holder = new ItemViewHolder(row);
            // The tag keeps the holder so recycled rows skip the findViewById lookups.
            row.setTag(holder);
        } else {
            // A recycled row is assumed to come from this adapter, so its tag is an
            // ItemViewHolder.
            holder = (ItemViewHolder) row.getTag();
        }

        if (parent instanceof AbsListView) {
            // Only with accessibility on do the title and description forward clicks to the row,
            // as an item click whose position and id are both the position, as getItemId returns.
            if (AccessibilityHelper.isAccessibilityEnabled()) {
                final View finalRow = row;
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        AbsListView listView = (AbsListView) parent;
                        View target = finalRow;
                        listView.performItemClick(target, position, position);
                    }
                };
                if (holder.title != null) holder.title.setOnClickListener(clickListener);
                if (holder.description != null) holder.description.setOnClickListener(clickListener);
            }
        }

        InstabugDialogItem item = items.get(position);

        // Holder fields are null-checked because a layout lacking an id yields null from
        // findViewById.
        if (holder.title != null) holder.title.setText(item.h());
        if (holder.description != null) {
            // isEmpty is true for both null and an empty string, so either hides the description.
            if (!TextUtils.isEmpty(item.b())) {
                holder.description.setVisibility(View.VISIBLE);
                holder.description.setText(item.b());
                // A delegate is attached only when the description is visible; it supplies the
                // spoken description for the item.
                ItemAccessibilityDelegate delegate = new ItemAccessibilityDelegate(this, item);
                ViewAccessibility.setAccessibilityDelegate(holder.description, delegate);
            } else {
                holder.description.setVisibility(View.GONE);
            }
        }

        // Without an icon view the margin changes below are skipped as well.
        if (holder.icon == null) return row;

        // Zero is treated as no icon, since zero is never a valid Android resource id.
        if (item.f() != 0) {
            holder.icon.setImageResource(item.f());
            holder.icon.setVisibility(View.VISIBLE);
            Drawable drawable = holder.icon.getDrawable();
            int color = d_2.c();
            PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
            // SRC_IN keeps the icon's shape and alpha but replaces its colors with d_2.c().
            drawable.setColorFilter(color, mode);
        } else {
            holder.icon.setVisibility(View.GONE);

            if (holder.title != null) {
                ViewGroup.LayoutParams lp = holder.title.getLayoutParams();
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams s = (ViewGroup.MarginLayoutParams) lp;
                    // setMargins takes pixels; with no icon the title gets no margins at all.
                    s.setMargins(0, 0, 0, 0);
                    holder.title.requestLayout();
                }
            }

            if (holder.description != null) {
                ViewGroup.LayoutParams lp = holder.description.getLayoutParams();
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams s = (ViewGroup.MarginLayoutParams) lp;
                    // The description keeps only a 4-pixel top margin, separating it from the
                    // title.
                    s.setMargins(0, 4, 0, 0);
                    holder.description.requestLayout();
                }
            }
        }
        return row;
    }

    // endregion

    // region * ItemViewHolder

    public static final class ItemViewHolder {
        /**
         * Any of these may be null if the layout lacks the matching id, which getView checks
         * before each use.
         */
        public ImageView icon;
        public TextView title;
        public TextView description;

        public ItemViewHolder(View v) {
            icon = (ImageView) v.findViewById(R.id.instabug_prompt_option_icon);
            title = (TextView) v.findViewById(R.id.instabug_prompt_option_title);
            description = (TextView) v.findViewById(R.id.instabug_prompt_option_description);
        }
    }

    // endregion

}
