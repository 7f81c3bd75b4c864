/*
 * List adapter for a multi-choice options dialog. Each row is a CheckedTextView whose label comes
 * from items and whose state comes from the checked array at the same index. CheckClickListener
 * updates that array on tap and SubtitleSelectListener reads it on confirm. The exclusive flag
 * makes rows 0 and 1 mutually exclusive.
 */
package app.player.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import com.galvenor.fluentu.R;

public final class OptionsAdapter extends ArrayAdapter<String> {
    /**
     * Must be at least as long as items, because getView indexes it by row position.
     */
    public boolean[] checked;
    public final boolean exclusive;
    public final LayoutInflater inflater;
    public final String[] items;

    public OptionsAdapter(Context context, String[] items, boolean[] checked, boolean exclusive) {
        super(context, R.layout.item_auto_pause, items);
        this.exclusive = exclusive;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.checked = checked;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_auto_pause, viewGroup, false);
            viewHolder = new ViewHolder(view);
            // The holder is kept in the view's tag so that a recycled row skips findViewById.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.checkBox.setChecked(this.checked[position]);
        viewHolder.checkBox.setText(viewHolder.adapter.items[position]);
        viewHolder.checkBox.setOnClickListener(new CheckClickListener(viewHolder, position));
        return view;
    }

    public final class ViewHolder {
        public final OptionsAdapter adapter = OptionsAdapter.this;
        public CheckedTextView checkBox;

        public ViewHolder(View view) {
            this.checkBox = (CheckedTextView) view.findViewById(R.id.checkedText);
        }
    }
}
