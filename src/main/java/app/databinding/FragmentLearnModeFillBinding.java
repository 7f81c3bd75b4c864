/*
 * Collects the fill-in question screen's views for its fragment and click listeners. The
 * constructor takes sixteen views and fills six extra fields from four of them, so one view can be
 * reached under several names without another lookup. Because the fields are final, each alias
 * always holds whatever the constructor received for its source, null included.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.ui.custom.CircleIndicator;
import com.galvenor.fluentu.ui.custom.learn_mode.LoopViewPager;
import com.galvenor.fluentu.ui.custom.learn_mode.UnderLinedEditText;

/**
 * Views of the fill-in (fragment_word_question_third) layout, as LearnModeFillFragment.onCreateView
 * finds them. Some views are read under a second name by the click listeners (answerEditText,
 * inputView, tooltipAnchor, blockContainer, switchInputButton, hintText); those names point at the same views.
 */
public final class FragmentLearnModeFillBinding {
    public final ScrollView rootView;
    public final CircleIndicator pager;
    public final UnderLinedEditText answerInput;
    /**
     * Same object as answerInput; the constructor has no parameter of its own for it.
     */
    public final UnderLinedEditText answerEditText;
    public final UnderLinedEditText inputView;
    public final UnderLinedEditText tooltipAnchor;
    public final LinearLayout hintButton;
    public final LinearLayout keyboardLayout;
    public final LinearLayout actionButton;
    public final LinearLayout keyboardToggle;
    public final LoopViewPager viewPager;
    public final RecyclerView letterList;
    public final RecyclerView blockContainer;
    public final TextView iconView;
    public final TextView hintText;
    public final TextView sentenceView;
    public final TextView exampleContainer;
    public final TextView exampleText;
    public final TextView submitButton;
    public final TextView toggleText;
    public final TextView switchInputButton;
    public final ScrollView scrollView;

    /**
     * Parameter order decides which view lands in which field; four LinearLayout and six TextView
     * parameters sit side by side, so a swapped argument compiles and binds the wrong view.
     */
    public FragmentLearnModeFillBinding(ScrollView rootView, CircleIndicator pager,
            UnderLinedEditText answerInput, LinearLayout hintButton, LinearLayout keyboardLayout,
            LinearLayout actionButton, LinearLayout keyboardToggle, LoopViewPager viewPager,
            RecyclerView letterList, TextView iconView, TextView sentenceView,
            TextView exampleContainer, TextView exampleText, TextView submitButton,
            TextView toggleText, ScrollView scrollView) {
        this.rootView = rootView;
        this.pager = pager;
        this.answerInput = answerInput;
        // answerInput is copied into three more fields here, so text or listeners set through any
        // of them act on the one edit text.
        this.answerEditText = answerInput;
        this.inputView = answerInput;
        this.tooltipAnchor = answerInput;
        this.hintButton = hintButton;
        this.keyboardLayout = keyboardLayout;
        this.actionButton = actionButton;
        this.keyboardToggle = keyboardToggle;
        this.viewPager = viewPager;
        this.letterList = letterList;
        // blockContainer and letterList are one RecyclerView, so setting an adapter through either
        // replaces the adapter seen through the other.
        this.blockContainer = letterList;
        this.iconView = iconView;
        // hintText is the iconView TextView, so text written as a hint replaces whatever the icon
        // view showed.
        this.hintText = iconView;
        this.sentenceView = sentenceView;
        this.exampleContainer = exampleContainer;
        this.exampleText = exampleText;
        this.submitButton = submitButton;
        this.toggleText = toggleText;
        // switchInputButton is the toggleText view, so a click listener set through one name
        // replaces the one set through the other.
        this.switchInputButton = toggleText;
        this.scrollView = scrollView;
    }

    public ScrollView getRoot() {
        return rootView;
    }
}
