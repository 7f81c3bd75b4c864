package app.study;

import com.galvenor.fluentu.ui.common.model.DialogWordsViewModel;

public final class DialogWordsState {
    public boolean isVisible;
    public DialogWordsViewModel viewModel;
    /**
     * Starts at 1, not 0.
     */
    public int pageIndex = 1;
    public boolean isShown = false;
    public boolean isDismissed = false;
    /** Selection and demo-playback state the inbetween dialogue list sets per item. */
    public boolean selected;
    public boolean demo;
    /** Set by the caption mapper: the caption has both words and unique words. */
    public boolean completed;
    /** The caption's level from the levels map; 0 when the map has none. */
    public int level;
    /** Number of vocab words counted for the caption; left as is when the counts map has none. */
    public int count;

    /**
     * Throws NullPointerException if viewModel has not been set.
     */
    public long getDialogId() {
        return viewModel.getId();
    }
}
