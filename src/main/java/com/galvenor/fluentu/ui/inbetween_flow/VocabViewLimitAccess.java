/*
 * A variant of the vocabulary list for VocabModel rows in a VocabInbetweenAdapter, with a limit
 * message, a button container and an unlock button. showVocabList fills the list and toggles the
 * empty message, and showLimitAccess reveals the button container. setScrollEnabled suppresses
 * layout on the list, which showVocabList briefly lifts so new rows get laid out. Item audio state
 * and the click listener go through the adapter's setters.
 */
package com.galvenor.fluentu.ui.inbetween_flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.base.SettingsClickRouter;
import com.galvenor.fluentu.ui.inbetween_flow.model.VocabModel;

import com.galvenor.fluentu.FluentUApplication;

import java.util.List;

public class VocabViewLimitAccess extends RelativeLayout {
    public RecyclerView recyclerView;
    public VocabInbetweenAdapter adapter;
    public ContentLoadingProgressBar progressBar;
    public TextView emptyView;
    public View limitMessage;
    public View unlockButton;

    public interface AccessListener {
    }

    public AccessListener accessListener;
    public LinearLayout buttonContainer;

    public VocabViewLimitAccess(Context context, AttributeSet attrs) {
        super(context, attrs);
        // unlockButton gets a listener right away, so it must exist in the inflated layout or this
        // constructor throws.
        inflate(getContext(), 2131558838, this);
        recyclerView = findViewById(2131363081);
        progressBar = findViewById(2131362921);
        emptyView = findViewById(2131363082);
        limitMessage = findViewById(2131363555);
        buttonContainer = findViewById(2131362755);
        unlockButton = findViewById(2131361932);

        // The listener is built with this view and an integer argument.
        unlockButton.setOnClickListener(new SettingsClickRouter(this, 2));

        DividerItemDecoration divider =
                new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(
                ContextCompat.getDrawable(getContext(), 2131230938));
        recyclerView.addItemDecoration(divider);

        adapter = new VocabInbetweenAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void setAccessListener(AccessListener listener) {
        this.accessListener = listener;
    }

    public void setClickListener(VocabViewClickListener clickListener) {
        adapter.setVocabViewElementsClickListener(clickListener);
    }

    public void setOwnVocabSet(String name) {
        adapter.setOwnVocabSet(name);
    }

    public long getVocabListSize() {
        return adapter.getItemCount();
    }

    /**
     * Unlike VocabView, an empty list here always shows the empty message.
     */
    public final void showVocabList(List<VocabModel> vocabList) {
        emptyView.setVisibility(View.GONE);
        progressBar.hide();
        if (vocabList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        adapter.setItems(vocabList);
        // With scrolling off (setScrollEnabled) the list's layout is suppressed: released once, it
        // lays the new rows out, then is held again.
        if (recyclerView.isLayoutSuppressed()) {
            recyclerView.suppressLayout(false);
            recyclerView.suppressLayout(true);
        }
    }

    public final void showLimitAccess() {
        // When FluentUApplication.retryCount equals 1, the unlock button becomes INVISIBLE but
        // keeps its space. Otherwise its visibility is untouched. The container is shown in both
        // cases.
        if (FluentUApplication.retryCount == 1) {
            unlockButton.setVisibility(INVISIBLE);
        }
        buttonContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void setVisibility(int visibility) {
        // No loaded flag is kept, so an empty adapter shows the spinner even after a load has
        // finished.
        if (visibility == VISIBLE) {
            if (adapter.getItemCount() > 0) {
                progressBar.hide();
                recyclerView.setVisibility(visibility);
            } else {
                progressBar.show();
                recyclerView.setVisibility(GONE);
            }
        }
        super.setVisibility(visibility);
    }

    /**
     * Applies the same spinner rule as setVisibility without touching the list or this view's own
     * visibility.
     */
    public final void updateLoadingState() {
        if (adapter.getItemCount()>0) {
            progressBar.hide();
        } else {
            progressBar.show();
        }
    }

    /**
     * Passes the id and both flags to the adapter's setAudioState.
     */
    public final void updateItem(long id, boolean isSelected, boolean isDemo) {
        adapter.setAudioState(id, isSelected, isDemo);
    }

    /**
     * Passing false suppresses layout, and a suppressed RecyclerView also ignores scroll calls and
     * touch. Passing true lifts the suppression.
     */
    public void setScrollEnabled(boolean scrollEnable) {
        recyclerView.suppressLayout(!scrollEnable);
    }
}
