/*
 * Single callback for a list item tap, passing its position and two of its views.
 */
package com.galvenor.fluentu.ui.custom.listeners;

import android.view.View;

public interface OnRfrMyVocabItemClickListener {
    void onRfrMyVocabItemClick(int position, View idView, View nameView);
}
