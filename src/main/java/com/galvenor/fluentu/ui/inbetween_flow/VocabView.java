/*
 * A RelativeLayout wrapping a ContentListAdapter list with a progress bar and an empty message.
 * showVocabList submits MediaInfo items, marks the view as loaded and decides which parts are
 * visible. setVisibility(VISIBLE) uses the adapter's count and the loaded flag to show either the
 * list or the spinner. The label and click listener are written straight onto the adapter's
 * fields.
 */
package com.galvenor.fluentu.ui.inbetween_flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.content.ContentListAdapter;
import app.content.ItemActionListener;
import app.study.MediaInfo;

import com.galvenor.fluentu.R;

import java.util.List;

public class VocabView extends RelativeLayout {
    public RecyclerView recyclerView;
    public ContentLoadingProgressBar progressBar;
    public TextView emptyView;
    public ContentListAdapter adapter;
    /**
     * Set by the first showVocabList and never cleared. Once it is true, an empty list no longer
     * brings back the spinner.
     */
    public boolean loaded;

    public VocabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_inbetween_vocab, this);
        recyclerView = findViewById(R.id.recyclerView3);
        progressBar = findViewById(R.id.progressBar4);
        emptyView = findViewById(R.id.emptyView2);

        DividerItemDecoration divider =
                new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.divider_list));
        recyclerView.addItemDecoration(divider);

        adapter = new ContentListAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Writes the adapter fields directly, with no notify call after them.
     */
    public void setOwnVocabSet(String name) {
        adapter.label = name;
        adapter.showLabel = true;
    }

    public long getVocabListSize() {
        return adapter.getItemCount();
    }

    /**
     * The empty message appears only for an empty, locked list. An empty unlocked list shows
     * neither the list nor the message.
     */
    public final void showVocabList(List<MediaInfo> vocabList, boolean isLocked) {
        loaded = true;
        emptyView.setVisibility(View.GONE);
        progressBar.hide();
        if (vocabList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            if (isLocked)
                emptyView.setVisibility(View.VISIBLE);
        }
        adapter.submitList(vocabList);
    }

    @Override
    public void setVisibility(int visibility) {
        // Before any load with no items, the spinner shows. After an empty load it stays hidden,
        // and the list is gone either way.
        if (visibility == VISIBLE) {
            if (adapter.getItemCount() > 0) {
                progressBar.hide();
                recyclerView.setVisibility(visibility);
            } else {
                if (!loaded)
                    progressBar.show();
                recyclerView.setVisibility(GONE);
            }
        }
        super.setVisibility(visibility);
    }

    public void setClickListener(ItemActionListener clickListener) {
        adapter.listener = clickListener;
    }
}
