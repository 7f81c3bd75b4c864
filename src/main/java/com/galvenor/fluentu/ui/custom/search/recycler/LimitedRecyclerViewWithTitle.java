/*
 * Shows a titled RecyclerView that lists at most limit items until it is expanded. The constructor
 * reads the limit (default 2), title and button label from styled attributes, inflates the layout
 * and adds a divider. setItems copies the given list and applyLimit passes either all items or the
 * first limit of them to the adapter. expand shows everything and hides the button; collapse goes
 * back. setAdapter must be called before setItems, expand or collapse, since they all use the
 * adapter.
 */
package com.galvenor.fluentu.ui.custom.search.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.R;

import app.audio.ViewActionHandler;

import com.galvenor.fluentu.ui.main_flow.search.adapter.SearchListAdapter;

import java.util.ArrayList;
import java.util.List;

public class LimitedRecyclerViewWithTitle<T> extends LinearLayout {

    public RecyclerView recyclerView;
    public TextView loadAllButton;
    public SearchListAdapter<T> adapter;
    public View.OnClickListener loadAllClickListener;
    /**
     * The view's own copy: setItems clears it and refills it, so later changes to the caller's
     * list do not show here.
     */
    public ArrayList<T> items;
    public int limit;
    public boolean showingAll;

    public LimitedRecyclerViewWithTitle(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LimitedRecyclerViewWithTitle, 0, 0);

        String title, loadAllLabel;
        try {
            // Attributes are read by index within the styleable. getString gives null for an
            // attribute that is not set, and the finally block recycles the array even if a read
            // fails.
            limit = typedArray.getInt(1, 2);
            title = typedArray.getString(2);
            loadAllLabel = typedArray.getString(0);
        } finally {
            typedArray.recycle();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.limited_recycler_view_with_title, this, true);

        setOrientation(LinearLayout.VERTICAL);

        items = new ArrayList<>();

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.horizontal_divider));
        recyclerView.addItemDecoration(divider);

        setUpTitle(title);
        setUpLoadAllButton(loadAllLabel);

    }

    private void setUpLoadAllButton(String buttonText) {
        loadAllButton = (TextView) findViewById(R.id.load_all);
        loadAllButton.setText(buttonText);
        loadAllButton.setOnClickListener(new ViewActionHandler(this, 1));
    }

    private void setUpTitle(String title) {
        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);
    }

    public void collapse() {
        showingAll = false;
        // Shows the button even when the list is shorter than the limit.
        applyLimit();
        loadAllButton.setVisibility(VISIBLE);
    }

    public void expand() {
        showingAll = true;
        adapter.setItems(items);
        loadAllButton.setVisibility(GONE);
    }

    public void applyLimit() {
        // For example, 5 items with limit 2 gives subList(0, 2), a view over the first two items;
        // 2 items or fewer are passed in whole.
        if (showingAll || items.size() <= limit) {
            adapter.setItems(items);
        } else {
            adapter.setItems(items.subList(0, limit));
        }
    }

    public int getItemCount() {
        // When collapsed, the count comes from the adapter, so it is the number shown, such as 2
        // of 5.
        return showingAll ?
                items.size()
                : adapter.getItemCount();
    }

    public void setAdapter(SearchListAdapter<T> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter((RecyclerView.Adapter) adapter);
    }

    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        applyLimit();
        // The button is hidden for fewer than 3 items, a fixed cutoff that does not depend on
        // limit. For example, 3 items with limit 2 keeps it visible.
        loadAllButton.setVisibility(items.size() < 3 ? GONE : VISIBLE);
    }

    public void setLayoutManager(LinearLayoutManager lm) {
        recyclerView.setLayoutManager(lm);
    }

    public void setLimit(int limit) {
        // Does not re-filter; the new limit applies at the next setItems, collapse or applyLimit.
        this.limit = limit;
    }

    public void setOnLoadAllButtonClickListener(OnClickListener listener) {
        this.loadAllClickListener = listener;
    }

}
