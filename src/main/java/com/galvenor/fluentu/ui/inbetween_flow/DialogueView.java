/*
 * A RelativeLayout holding the dialogue list, an empty message and a progress bar, and managing a
 * DialogueAdapter that setupAdapter creates. adapter is null until setupAdapter runs, so that call
 * must come before any method that touches it, including setVisibility(VISIBLE). showDialogues
 * replaces the list and the search query. updateItemState and deselectItem change the selection
 * flags on the adapter's items and refresh only the matching row. A DialogueClickListener is
 * stored from outside through the setter.
 */
package com.galvenor.fluentu.ui.inbetween_flow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.study.DialogWordsState;
import app.util.AppPreferences;
import app.util.LanguageUtils;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.WordViewModel;

import java.util.List;

public class DialogueView extends RelativeLayout implements DialogueAdapter.ClickListener {
    public RecyclerView recyclerView;
    public DialogueAdapter adapter;
    public AppPreferences user;
    public TextView emptyView;
    public ContentLoadingProgressBar progressBar;

    public interface DialogueClickListener {
        void onSentenceClicked(String pronouncePhrase, long dialogId, String audio, boolean slow);

        void onWordClicked(WordViewModel targetWord);
    }

    public DialogueClickListener clickListener;

    /**
     * Inflates into this layout and adds list dividers. No adapter is set here.
     */
    public DialogueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_inbetween_dialogue, this);
        recyclerView = findViewById(R.id.recyclerView3);
        emptyView = findViewById(R.id.emptyView);
        progressBar = findViewById(R.id.progressBar2);

        DividerItemDecoration divider =
                new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.divider_list));
        recyclerView.addItemDecoration(divider);
    }

    public long getDialogueListSize() {
        return adapter.getItemCount();
    }

    public final void setupAdapter() {
        user = AppPreferences.getInstance();
        String language = user.getUserLang();

        // True only for a Chinese course whose hidden subtitle list contains "Traditional
        // Chinese". It becomes the adapter's isTraditionalChineseHidden.
        boolean isTraditionalChinese = LanguageUtils.isChinese(language)
                && user.getHiddenSubtitleList().contains("Traditional Chinese");

        // The adapter uses this context only to resolve its highlight color.
        adapter = new DialogueAdapter(
                getContext().getApplicationContext(),
                language, isTraditionalChinese);
        adapter.clickListener = this;
        recyclerView.setAdapter(adapter);
    }

    public void setDialogueViewClickListener(DialogueClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Updates the first state whose dialog ID matches and redraws that row, leaving other rows'
     * flags as they are. selectedId becomes id when selecting and 0 otherwise, even if no row
     * matched. For example, updateItemState(7, true, false) marks dialog 7 selected and not demo,
     * and sets selectedId to 7.
     */
    public final void updateItemState(long id, boolean isSelected, boolean isDemo) {
        for (int i = 0; i < adapter.items.size(); i++) {
            DialogWordsState dialogWordsState = adapter.items.get(i);
            if (dialogWordsState.getDialogId() == id) {
                dialogWordsState.selected = isSelected;
                dialogWordsState.demo = isDemo;
                adapter.notifyItemChanged(i);
                break;
            }
        }
        if (isSelected) {
            adapter.selectedId = id;
        } else {
            adapter.selectedId = 0;
        }
    }

    /**
     * Clears both flags on the row whose ID equals selectedId and redraws it. Nothing happens when
     * selectedId is 0 or below, and selectedId itself is left unchanged.
     */
    public final void deselectItem() {
        if (adapter.selectedId > 0) {
            for (int i = 0; i < adapter.items.size(); i++) {
                DialogWordsState dialogWordsState = adapter.items.get(i);
                if (dialogWordsState.getDialogId() == adapter.selectedId) {
                    dialogWordsState.selected = false;
                    dialogWordsState.demo = false;
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Visibility is chosen from the new list before it is swapped in.
     */
    public final void showDialogues(String query, List<DialogWordsState> dialogWordsState) {
        progressBar.setVisibility(GONE);
        if (dialogWordsState.size() > 0) {
            recyclerView.setVisibility(VISIBLE);
            emptyView.setVisibility(GONE);
        } else {
            recyclerView.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);
        }
        // Removal is notified with the old size before clearing, and insertion with the new size
        // after adding, so the count the RecyclerView sees matches items at each step.
        adapter.notifyItemRangeRemoved(0, adapter.items.size());
        adapter.items.clear();
        adapter.items.addAll(dialogWordsState);
        adapter.notifyItemRangeInserted(0, dialogWordsState.size());
        // Stored after the insert is notified. RecyclerView binds in a later layout pass, so the
        // new rows still read this query.
        adapter.searchQuery = query;
    }

    @Override
    public void setVisibility(int visibility) {
        // When shown, the list stays gone if the adapter is empty. Hiding leaves the children's
        // visibility unchanged.
        if (visibility == VISIBLE) {
            if (adapter.getItemCount() > 0) {
                recyclerView.setVisibility(visibility);
            } else {
                recyclerView.setVisibility(GONE);
            }
        }
        super.setVisibility(visibility);
    }

}
