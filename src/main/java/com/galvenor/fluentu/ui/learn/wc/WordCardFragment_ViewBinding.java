/*
 * Binds a word card's views to a WordCardFragment: the constructor looks up each view by id under
 * the root view, casts it where a concrete type is required, and assigns it to the fragment. Three
 * views also act as click targets; each gets a listener built from this binding and the fragment
 * and is kept on the binding. unbind clears every fragment field it set, then detaches those three
 * listeners, and throws if the binding was already cleared.
 */
package com.galvenor.fluentu.ui.learn.wc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.CircleIndicator;
import com.galvenor.fluentu.ui.custom.learn_mode.LoopViewPager;

import butterknife.internal.Utils;

import app.client.main.ui.learn.wordcard.GrammarTipClickListener;
import app.client.main.ui.learn.wordcard.WordPinyinPlayClickListener;
import app.client.main.ui.learn.wordcard.WordPlayClickListener;

public final class WordCardFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are populated; nulled by unbind, which makes a repeated unbind throw.
     */
    public WordCardFragment target;

    /**
     * Kept so unbind can remove the click listeners even after the fragment's matching fields have
     * been set to null.
     */
    public View tvSeeGrammarTipView;
    public View ivPlayWordView;
    public View ivPlayWordPinyinView;

    public WordCardFragment_ViewBinding(WordCardFragment target, View source) {
        this.target = target;

        target.tvDefinitions = Utils.findRequiredViewAsType(source, R.id.tvDefinitions, "field 'tvDefinitions'", TextView.class);
        target.tvExtraInfo = Utils.findRequiredViewAsType(source, R.id.tvExtraInfo, "field 'tvExtraInfo'", TextView.class);
        View view;
        // The lookup's label names both the field and the click method because the same view fills
        // tvSeeGrammarTip and receives the grammar-tip listener.
        view = Utils.findRequiredView(source, R.id.tvSeeGrammarTip, "field 'tvSeeGrammarTip' and method 'seeGrammarClicked'");
        target.tvSeeGrammarTip = Utils.castView(view, R.id.tvSeeGrammarTip, "field 'tvSeeGrammarTip'", TextView.class);
        tvSeeGrammarTipView = view;
        view.setOnClickListener(new GrammarTipClickListener(this,target));

        target.tvWord = Utils.findRequiredViewAsType(source, R.id.tvWord, "field 'tvWord'", TextView.class);
        target.tvWordPinyn = Utils.findRequiredViewAsType(source, R.id.tvWordPinyn, "field 'tvWordPinyn'", TextView.class);
        // Fetched with findRequiredView, so the view is assigned without any class check.
        target.llContainerScroller = Utils.findRequiredView(source, R.id.llContainerScroller, "field 'llContainerScroller'");
        // The play-word image fills the ivPlayWord field and is also a click target; castView
        // throws if it is not an ImageView.
        view = Utils.findRequiredView(source, R.id.ivPlayWord, "field 'ivPlayWord' and method 'onTvWordClick'");
        target.ivPlayWord = Utils.castView(view, R.id.ivPlayWord, "field 'ivPlayWord'", ImageView.class);
       ivPlayWordView =view;

        // Listener built with this binding and the fragment; ivPlayWordView keeps the view for
        // unbind.
        view.setOnClickListener(new WordPlayClickListener(this,target));

        // Same pattern as the play-word view, for the pinyin play image.
        view = Utils.findRequiredView(source, R.id.ivPlayWordPinyin, "field 'ivPlayWordPinyin' and method 'onTvWordPinyinClick'");
        target.ivPlayWordPinyin = Utils.castView(view, R.id.ivPlayWordPinyin, "field 'ivPlayWordPinyin'", ImageView.class);
        ivPlayWordPinyinView = view;
        view.setOnClickListener(new WordPinyinPlayClickListener(this,target));
        target.llPinyin = Utils.findRequiredViewAsType(source, R.id.llPinyin, "field 'llPinyin'", LinearLayout.class);
        target.llWordContainer = Utils.findRequiredViewAsType(source, R.id.llWordContainer, "field 'llWordContainer'", LinearLayout.class);
        target.llAditionalContainer = Utils.findRequiredViewAsType(source, R.id.llAditionalContainer, "field 'llAditionalContainer'", LinearLayout.class);
        // The pager id is resolved through the instabug library's R class rather than the app's
        // own R; the lookup throws if no view with that id exists in source.
        target.pager = Utils.findRequiredViewAsType(source, com.instabug.all.R.id.pager, "field 'pager'", LoopViewPager.class);
        target.cpiPages = Utils.findRequiredViewAsType(source, R.id.cpiPages, "field 'cpiPages'", CircleIndicator.class);
        // Another untyped lookup, so any view with this id is accepted as the container.
        target.vieContainer = Utils.findRequiredView(source, R.id.view_container, "field 'vieContainer'");
    }

    @Override
    public void unbind() {
        // Local copy keeps the fragment reachable after this.target is nulled.
        WordCardFragment target = this.target;
        // Prevents a second unbind from reaching the already-nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every fragment field assigned in the constructor is cleared here, so the fragment keeps
        // no view references after unbind.
        target.tvDefinitions = null;
        target.tvExtraInfo = null;
        target.tvSeeGrammarTip = null;
        target.tvWord = null;
        target.tvWordPinyn = null;
        target.llContainerScroller = null;
        target.ivPlayWord = null;
        target.ivPlayWordPinyin = null;
        target.llPinyin = null;
        target.llWordContainer = null;
        target.llAditionalContainer = null;
        target.pager = null;
        target.cpiPages = null;
        target.vieContainer = null;

        // Removing the listeners last drops each view's link to a listener that was built with
        // this binding and the fragment.
        tvSeeGrammarTipView.setOnClickListener(null);
        tvSeeGrammarTipView = null;
        ivPlayWordView.setOnClickListener(null);
        ivPlayWordView = null;
        ivPlayWordPinyinView.setOnClickListener(null);
        ivPlayWordPinyinView = null;
    }
}
