/*
 * Resizes a ListView so its height equals the summed measured heights of all adapter items plus
 * the dividers between them.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;

public final class ListViewHelper {

    public static void setListHeightToContent(ListView listView) {

        if (listView == null) return;

        Adapter adapter = listView.getAdapter();

        if (adapter == null) return;

        int totalHeight = 0;
        // Uses the list's current width as an upper bound; before layout that width is 0.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                View.MeasureSpec.AT_MOST);
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(desiredWidth, View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED));
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between items: 3 items of 50 pixels with 2-pixel dividers give 150 + 2
        // * 2 = 154, and an empty adapter gives 0.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0));
        listView.setLayoutParams(params);
        listView.requestLayout();

    }
}
