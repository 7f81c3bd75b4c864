/*
 * Builds a settings row from a layout that holds a title and a label for the selected value. The
 * row is configured from layout attributes and later updated through setTitle and setSelectedText.
 */
package com.galvenor.fluentu.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.R;

public class SettingsItemView extends LinearLayout {

    public TextView titleView;
    public TextView selectedTextView;

    public SettingsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setOrientation(VERTICAL);
        View.inflate(getContext(), R.layout.item_settings_element, this);

        titleView = findViewById(R.id.title);
        selectedTextView = findViewById(R.id.selectedLabel);

        // Without attributes, the title and label keep what the inflated layout gives them.
        if( attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.SettingsItemView,
                    0, 0);

            try {
                // Styleable indexes: 2 is the title text, 0 is its colour (default colorAccent),
                // and 1 is the label's visibility (default VISIBLE).
                String titleString = a.getString(2);
                titleView.setText(titleString);
                int color = a.getInt(0, ContextCompat.getColor(getContext(), R.color.colorAccent));
                titleView.setTextColor(color);
                int visibility = a.getInt(1, View.VISIBLE);
                // A value other than the three View visibility constants leaves the label's
                // visibility as the layout set it.
                switch(visibility) {
                    case View.VISIBLE:
                        selectedTextView.setVisibility(View.VISIBLE);
                        break;
                    case View.INVISIBLE:
                        selectedTextView.setVisibility(View.INVISIBLE);
                        break;
                    case View.GONE:
                        selectedTextView.setVisibility(View.GONE);
                        break;
                }
            } finally {
                a.recycle();
            }
        }
    }

    public void setSelectedText(String selectedText) {
        selectedTextView.setText(selectedText);
        invalidate();
    }

    public String getSelectedText() {
        // Returns the label's current text as a plain String.
        return selectedTextView.getText().toString();
    }

    public void setTitle(String title) {
        titleView.setText(title);
        invalidate();
    }
}
