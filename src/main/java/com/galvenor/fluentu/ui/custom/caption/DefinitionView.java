/*
 * Base view for one word of a caption: a main word TextView and a highlight view, inflated by
 * setup according to the DefinitionViewType. bind stores the word and the selected definition,
 * then paints text and highlight. updateVisibility hides both in the player when the language is
 * in the hidden-subtitle list, and rebinds when they are shown again. Subclasses swap the inflated
 * layout and hook in through setMainWordText, setMainWordTextColor, shouldHideDefinition and
 * applyExtras. setup must run before bind, updateVisibility or getText, because it finds the views
 * they use.
 */
package com.galvenor.fluentu.ui.custom.caption;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.WordViewModel;

import app.util.AppPreferences;
import app.util.TextUtils2;

public class DefinitionView extends LinearLayout {
    public TextView mainWordText;
    public View highlightView;
    public String language;
    public WordViewModel wordModel;
    /**
     * -1 means no selection; bind highlights only ids above -1.
     */
    public long selectedDefinitionId = -1;
    /**
     * 2.66dp in pixels; setup keeps it only for the player layout and sets it to zero otherwise.
     */
    public int paddingBottom = TextUtils2
            .dpToPx(2.66f, getResources().getDisplayMetrics());

    public DefinitionViewType type;

    public void setMainWordTextColor(int color) {
        mainWordText.setTextColor(color);
    }

    public enum DefinitionViewType {
        PLAYER,
        WORD_LOOKUP,
        LEARN_MODE
    }

    public DefinitionView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setup(DefinitionViewType type, boolean isChineseChar) {
        this.type = type;
        switch (type) {
            case PLAYER:
                View.inflate(getContext(), R.layout.view_definition, this);
                break;
            default:
                View.inflate(getContext(), R.layout.view_definition_without_translation, this);
                paddingBottom = 0;
                break;
        }

        // When isChineseChar is true there is no right padding; otherwise a 9dp gap follows the
        // word.
        setPadding(0, 0, isChineseChar
                ? 0 : TextUtils2.dpToPx(9, getResources().getDisplayMetrics()), paddingBottom);
        // Read from preferences here; the subclasses set a fixed language instead.
        language = AppPreferences.getInstance().getUserLang();
        mainWordText = findViewById(R.id.tvMainWord);
        highlightView = findViewById(R.id.rl_hightlight);
        highlightView.setLayerType(LAYER_TYPE_SOFTWARE, null);
        updateVisibility();
    }

    public final void updateVisibility() {
        // Only the player hides anything; there the word hides if the capitalized language is
        // listed or the subclass's shouldHideDefinition returns true.
        if ((AppPreferences.getInstance().getHiddenSubtitleList()
                .contains(TextUtils2.capitalize(language))
                || shouldHideDefinition()) && type == DefinitionViewType.PLAYER) {
            mainWordText.setVisibility(GONE);
            highlightView.setVisibility(GONE);
        } else {
            mainWordText.setVisibility(VISIBLE);
            highlightView.setVisibility(VISIBLE);
            // Rebinding restores the selection colour and highlight background after the views
            // come back; before the first bind call, nothing is bound.
            if (wordModel != null) {
                bind(wordModel, selectedDefinitionId);
            }
        }
    }

    public boolean shouldHideDefinition() {
        return false;
    }

    public void bind(WordViewModel wordModel, long selectedDefinationID) {
        this.wordModel = wordModel;
        this.selectedDefinitionId = selectedDefinationID;
        setMainWordText(wordModel);
        // Example: a selectedDefinationID of 12 on a word with definitionId 12 gives white text
        // and a visible highlight; with -1, no word matches.
        if (selectedDefinationID > -1 && selectedDefinationID == wordModel.getDefinitionId()) {
            setMainWordTextColor(ContextCompat.getColor(getContext(), R.color.white));
            highlightView.setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.bg_highlight_definition));
            highlightView.setVisibility(VISIBLE);
        } else {
            // Featured words get the highlight background except in word lookup, but this branch
            // leaves the highlight's visibility unchanged.
            if (wordModel.isFeatured() && type != DefinitionViewType.WORD_LOOKUP) {
                highlightView.setBackground(ContextCompat
                        .getDrawable(getContext(), R.drawable.bg_highlight_definition));
            }
            // An ignored word that is not selected has its highlight hidden.
            if (wordModel.isIgnored()) {
                highlightView.setVisibility(GONE);
            }
        }
    }

    public void applyExtras() {
    }

    public String getText() {
        return mainWordText.getText().toString();
    }

    public void setMainWordText(WordViewModel wordModel) {
        mainWordText.setText(wordModel.getTraditional());
    }

    public void setTextSizeForMainWord(float forPt) {
        // Unlike setTextSize(float) in the subclasses, this call names the sp unit explicitly.
        mainWordText.setTextSize(TypedValue.COMPLEX_UNIT_SP, forPt);
    }
}
