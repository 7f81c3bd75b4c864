/*
 * Holds a row of word views and joins their text into one string. The constructor inflates the
 * layout and keeps its word container, whose children getText reads in order.
 */
package com.galvenor.fluentu.ui.custom.caption.inbetween;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.caption.DefinitionView;
import com.galvenor.fluentu.ui.custom.caption.FlowLayout;

public class CaptionDialogView extends LinearLayout {

    public FlowLayout flowLayout;

    public CaptionDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.currentword_layout, this);
        flowLayout = (FlowLayout) findViewById(R.id.container_words);
    }

    /**
     * Each word is followed by one space, so two children reading "a" and "b" give "a b ". Every
     * child of the container must be a DefinitionView, or the cast fails.
     */
    public String getText() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            DefinitionView definitionView = (DefinitionView) flowLayout.getChildAt(i);
            builder.append(definitionView.getText());
            builder.append(" ");
        }
        return builder.toString();
    }

    public OnClickListener clickListener;

    // Only stores the listener; it is not registered on this view.
    @Override
    public void setOnClickListener(OnClickListener l) {
        clickListener = l;
    }
}
