package com.galvenor.fluentu.ui.custom.caption;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;

/**
 * Standalone caption container with the same layout as CaptionView, but it has no populate or
 * reset; callers fill llDefinitionsContainer directly.
 */
public class CaptionViewWq extends LinearLayout {
    /**
     * Stored only; nothing in this class reads it.
     */
    public boolean obreFen = false;

    public CaptionWordsViewModel caption;
    public FlowLayout llDefinitionsContainer;
    public TextView tvTranslation;

    public OnClickListener clickListener;

    public CaptionViewWq(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray typedArray = getContext().getTheme()
                .obtainStyledAttributes(attrs, R.styleable.CaptionView, 0, 0);
        try {
            // index 0 holds an optional custom layout
            final int layoutRes = typedArray.getResourceId(0,
                    R.layout.view_caption_layout);
            inflate(getContext(), layoutRes, this);
        } finally {
            typedArray.recycle();
        }
        // Both lookups depend on the inflate above having added the layout's children.
        tvTranslation = findViewById(R.id.tvEnglishTranslation);
        llDefinitionsContainer = findViewById(R.id.fl_text_container);
    }

    public CaptionWordsViewModel getCaption() {
        return caption;
    }

    public FlowLayout getLlDefinitionsContainer() {
        return llDefinitionsContainer;
    }

    public String getText() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < llDefinitionsContainer.getChildCount(); i++) {
            // Children must be DefinitionView instances, or the cast throws.
            stringBuilder.append(((DefinitionView) llDefinitionsContainer.getChildAt(i)).getText())
                    .append(" ");
        }

        return stringBuilder.toString();
    }

    public void showTranslation() {
        tvTranslation.setVisibility(VISIBLE);
    }

    public void setObreFen(boolean obreFen) {
        this.obreFen = obreFen;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }
}
