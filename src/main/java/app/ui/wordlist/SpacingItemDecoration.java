/*
 * Gives every RecyclerView item the same list_spacing inset on all four sides, read once in pixels
 * when the decoration is built.
 */
package app.ui.wordlist;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.R;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public SpacingItemDecoration(FragmentActivity context) {
        spacing = context.getResources().getDimensionPixelSize(R.dimen.list_spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites whatever super set, so two neighbouring items end up two spacings apart.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
