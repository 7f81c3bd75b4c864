/*
 * Makes part of the no-results text a link: a click asks the host's drawer listener to select
 * entry 0, and drawing removes the underline and uses the blue colour.
 */
package app.contentlist;

import androidx.core.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.galvenor.fluentu.R;

public final class LinkSpan extends ClickableSpan {
    public final ContentListFragment fragment;

    public LinkSpan(ContentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View widget) {
        if (fragment.flashcardListener != null) {
            fragment.flashcardListener.onDrawerItemClicked(0);
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        // fragment.getContext() must be non-null here, so the fragment must still be attached when
        // the text draws.
        ds.setColor(ContextCompat.getColor(fragment.getContext(), R.color.blue));
    }
}
