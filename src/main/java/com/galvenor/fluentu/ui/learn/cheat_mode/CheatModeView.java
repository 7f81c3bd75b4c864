/*
 * Callbacks the cheat-mode presenter drives: item list, load completion per source, learn start,
 * progress hiding and context.
 */
package com.galvenor.fluentu.ui.learn.cheat_mode;

import android.content.Context;

import java.util.List;

public interface CheatModeView {
    void setItems(List<CheatItem> items);
    void definitionsLoaded();
    void captionsLoaded();
    void wordsLoaded();

    void startLearn();

    void hideProgress();

    Context getContext();
}
