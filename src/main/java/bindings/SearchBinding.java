/*
 * Holds a root view and three child views so callers reach them as plain fields. bind() looks up
 * the three result blocks under the root in a fixed order (grammar, title, word) and either
 * returns all of them together or throws.
 */
package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

/**
 * Binding of a search part with up to three children: the result lists (grammar, titles, words)
 * or the search bar (input, clear button, toolbar).
 */
public final class SearchBinding implements ViewBinding {
    public final View root;
    /**
     * The three slots follow the lookup order in bind(): firstView is grammar, secondView is
     * titles, thirdView is words.
     */
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    public SearchBinding(View root, View firstView, View secondView, View thirdView) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Binds the result lists; the first one missing throws with its id.
     */
    public static SearchBinding bind(View rootView) {
        // id is reassigned before each lookup, so when one fails it still holds that block's id.
        // For example, if grammar is found but titles is not, the message names
        // layout_search_by_title_block.
        int id = R.id.layout_search_by_grammar_block;
        View grammar = ViewBindings.findChildViewById(rootView, id);
        if (grammar != null) {
            id = R.id.layout_search_by_title_block;
            View titles = ViewBindings.findChildViewById(rootView, id);
            if (titles != null) {
                id = R.id.layout_search_by_word_block;
                View words = ViewBindings.findChildViewById(rootView, id);
                if (words != null) {
                    return new SearchBinding(rootView, grammar, titles, words);
                }
            }
        }
        // Reached on any null lookup. getResourceName turns the int id into its readable name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
