/*
 * Final variant that repeats its parent's layout setup: it inflates the given layout, pads 9 dp on
 * the right outside learn mode, binds the text and marker views, and defaults to item_word2. Both
 * methods are final, so no further subclass can change them.
 */
package app.ui.word;

import android.content.Context;
import android.view.View;

import com.galvenor.fluentu.R;

import app.util.TextUtils2;

public final class SimpleWordItemView extends AltWordItemView {

    public SimpleWordItemView(Context context) {
        super(context);
    }

    @Override
    public final void setupLayout(int layout, boolean learnMode) {
        inflate(getContext(), layout, this);
        setPadding(0, 0, learnMode ? 0 : TextUtils2.dpToPx(9, getResources().getDisplayMetrics()), 0);
        wordText = findViewById(R.id.text);
        featureMarker = findViewById(R.id.learn_dot);
        featureMarker.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        refreshText();
    }

    @Override
    public final void inflateLayout(boolean learnMode) {
        setupLayout(R.layout.item_word2, learnMode);
    }
}
