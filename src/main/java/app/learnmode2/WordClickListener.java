/*
 * Handles a tap on one word of an example row; the tapped view's tag holds its WordViewModel. The
 * row's listener is told only about words that are not ignored, whose definition id differs from
 * the one this listener was built with, and that are not punctuation alone.
 */
package app.learnmode2;

import android.view.View;

import app.util.TextUtils2;
import com.galvenor.fluentu.ui.common.model.WordViewModel;

public final class WordClickListener implements View.OnClickListener {
    public final ExampleAudioButton owner;
    public final long definitionId;

    public WordClickListener(ExampleAudioButton owner, long definitionId) {
        this.owner = owner;
        this.definitionId = definitionId;
    }

    @Override
    public final void onClick(View view) {
        ExampleRowView rowView = owner;
        long currentDefinitionId = definitionId;
        rowView.getClass();
        WordViewModel wordViewModel = (WordViewModel) view.getTag();
        if (!wordViewModel.isIgnored() && wordViewModel.getDefinitionId() != currentDefinitionId) {
            String trim = wordViewModel.getTraditional().trim();
            // Trimming first keeps surrounding whitespace out of the punctuation test.
            if (!TextUtils2.isPunctuationOnly(trim)) {
                rowView.listener.onWordClicked(wordViewModel);
            }
        }
    }
}
