/*
 * Callback that receives the Letter whose cell was tapped.
 */
package com.galvenor.fluentu.ui.learn.typing;

public interface LetterClickListener {
    public void onLetterClick(Letter letter);
}
