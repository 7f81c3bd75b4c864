/*
 * Lets a word page ask whether it is the current one and request that another word be opened.
 */
package com.galvenor.fluentu.ui.wordlookup;

import com.galvenor.fluentu.ui.common.model.WordViewModel;

public interface FragmentCallback {
    boolean isCurrentScreen(int position);

    void openNextWord(String wordInLocale, WordViewModel wordViewModel, String s);
}
