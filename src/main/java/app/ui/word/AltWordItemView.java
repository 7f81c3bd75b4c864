/*
 * Word row variant that inflates the layout passed to setupLayout, rather than the base class's
 * fixed one, and defaults to item_word2. Like the base, it pads 9 dp on the right outside learn
 * mode, binds the text and marker views, then redraws any word set earlier.
 */
package app.ui.word;

import android.content.Context;
import android.view.View;

import com.galvenor.fluentu.R;

import app.util.TextUtils2;

public class AltWordItemView extends WordItemView {

    public AltWordItemView(Context context) {
        super(context);
    }

    @Override
    public void setupLayout(int layout, boolean learnMode) {
        inflate(getContext(), layout, this);
        setPadding(0, 0, learnMode ? 0 : TextUtils2.dpToPx(9, getResources().getDisplayMetrics()), 0);
        wordText = findViewById(R.id.text);
        featureMarker = findViewById(R.id.learn_dot);
        featureMarker.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        refreshText();
    }

    @Override
    public void inflateLayout(boolean learnMode) {
        setupLayout(R.layout.item_word2, learnMode);
    }
}
