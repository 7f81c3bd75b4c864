/*
 * Callback that receives the AddWordItem whose entry was clicked.
 */
package com.galvenor.fluentu.ui.wordlookup.add_word;

import com.galvenor.fluentu.ui.wordlookup.add_word.model.AddWordItem;

public interface OnAddItemClickListener {
    void onItemClick(AddWordItem addWordItem);
}
