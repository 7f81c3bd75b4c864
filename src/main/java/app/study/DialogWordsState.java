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
    /** A caption row has words when both its word and unique-word counts are positive. */
    public boolean hasWords;
    public int count;
    public int type;
    /** The caption's level from the levels map; 0 when the map has none. */
    public int level;
    /** Progress bar state of the inbetween dialogue row (3, 2 or 1 fill 100, 20 or 0 percent). */
    public boolean showProgress;
    public int progressState;

    /**
     * Throws NullPointerException if viewModel has not been set.
     */
    public long getDialogId() {
        return viewModel.getId();
    }
}
