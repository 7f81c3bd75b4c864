/*
 * A vocabulary row for the user's own set that adds an edit icon. Tapping the icon opens a popup
 * whose single button removes the word and reports its definition id to the shared click listener.
 */
package com.galvenor.fluentu.ui.inbetween_flow;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.inbetween_flow.model.VocabModel;

public class OwnVocabViewHolder extends BaseVocabViewHolder {
    /**
     * Inserted into the remove button's label through the remove_from_vocab string.
     */
    private String flashcardName;
    public OwnVocabViewHolder(@NonNull View itemView,
                              VocabViewClickListener vocabViewElementsClickListener,
                              String flashcardName) {
        super(itemView, vocabViewElementsClickListener);
        this.flashcardName = flashcardName;
    }

    @Override
    void applyData(VocabModel vocabModel, boolean isChineseOrJapanese) {
        super.applyData(vocabModel, isChineseOrJapanese);
        itemView.findViewById(R.id.ivEdit).setOnClickListener(
                v -> showPopup(vocabModel.getDefinitionId()));
    }

    /**
     * Builds a new popup on each tap. Touches outside the popup close it, and it drops down
     * beneath the vSpace view, aligned to the start edge.
     */
    private void showPopup(long definitionId) {
        View popupView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.view_popup_remove_word, null);
        Button bRemove = popupView.findViewById(R.id.bRemove);
        bRemove.setText(bRemove.getContext().getString(R.string.remove_from_vocab, flashcardName));
        PopupWindow popupWindow = new PopupWindow(
                popupView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);

        popupWindow.showAsDropDown(itemView.findViewById(R.id.vSpace), 0, 0, Gravity.START);

        // Closes the popup first, then passes the id to the listener, which carries out any
        // removal.
        bRemove.setOnClickListener(view -> {
            popupWindow.dismiss();
            vocabViewElementsClickListener.onRemoveClicked(definitionId);
        });
    }
}
