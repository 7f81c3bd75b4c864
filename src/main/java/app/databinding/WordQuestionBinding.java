/*
 * Stores the word question screen's views in final fields set once by the constructor, adding a
 * second name for the examples layout so other code can read it without a separate lookup.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvenor.fluentu.ui.custom.CircleIndicator;
import com.galvenor.fluentu.ui.custom.learn_mode.LoopViewPager;

/**
 * Views of the word question layout, as WordQuestionFragment.onCreateView finds them; the root is
 * the scroll view.
 */
public final class WordQuestionBinding {
    public final ScrollView rootView;
    public final CircleIndicator indicator;
    public final LinearLayout answersLayout;
    public final LinearLayout examplesLayout;
    /** The examples container under the name ShowExamplesTask reads. */
    public final LinearLayout content;
    public final LoopViewPager pager;
    public final ScrollView scrollView;
    public final TextView headerText;

    /**
     * Seven views are taken by position; answersLayout and examplesLayout are both LinearLayout,
     * so swapping them compiles and fills the wrong list.
     */
    public WordQuestionBinding(ScrollView rootView, CircleIndicator indicator, LinearLayout answersLayout,
            LinearLayout examplesLayout, LoopViewPager pager, ScrollView scrollView, TextView headerText) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.answersLayout = answersLayout;
        this.examplesLayout = examplesLayout;
        // content and examplesLayout are the same object, so views added through one appear
        // through the other.
        this.content = examplesLayout;
        this.pager = pager;
        this.scrollView = scrollView;
        this.headerText = headerText;
    }

    public ScrollView getRoot() {
        return rootView;
    }
}
