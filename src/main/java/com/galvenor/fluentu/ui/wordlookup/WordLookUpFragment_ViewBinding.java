/*
 * Binds a word-lookup screen. The constructor finds each required child of the root view, casts it
 * to its widget type, stores most of them on the fragment, and attaches a listener to seven
 * clickable views, each listener built with this binding and the fragment. Butter Knife's Utils
 * throws IllegalStateException quoting the description string when an id is missing or has the
 * wrong type, so a layout change fails during binding rather than later. unbind reverses the
 * constructor: it nulls each fragment field it set, detaches and drops each listener view, and can
 * run only once.
 */
package com.galvenor.fluentu.ui.wordlookup;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;

import butterknife.internal.Utils;

import client.app.main.ui.wordlookup.AddToClickListener;
import client.app.main.ui.wordlookup.QuitLookupClickListener;
import client.app.main.ui.wordlookup.BackClickListener;
import client.app.main.ui.wordlookup.PlayWordClickListener;
import client.app.main.ui.wordlookup.PlayWordPinyinClickListener;
import client.app.main.ui.wordlookup.SeeGrammarClickListener;
import client.app.main.ui.wordlookup.SeeExamplesClickListener;

public final class WordLookUpFragment_ViewBinding implements Unbinder {
  public WordLookUpFragment target;

  /**
   * The seven view fields hold the clickable views so unbind can clear their listeners. For ivBack
   * and bSeeExamples they are the only lasting reference, since the fragment stores neither.
   */
  public View viewAddTo;

  public View viewQuitLookup;

  public View viewBack;

  public View viewPlayWord;

  public View viewPlayWordPinyin;

  public View viewSeeGrammarTip;

  public View viewSeeExamples;

  public WordLookUpFragment_ViewBinding(final WordLookUpFragment target, View source) {
    this.target = target;

    View view;
    target.tvDefinitions = Utils.findRequiredViewAsType(source, R.id.tvDefinitions, "field 'tvDefinitions'", TextView.class);
    target.tvExtraInfo = Utils.findRequiredViewAsType(source, R.id.tvExtraInfo, "field 'tvExtraInfo'", TextView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tvWord, "field 'tvWord'", TextView.class);
    target.tvWordPinyn = Utils.findRequiredViewAsType(source, R.id.tvWordPinyn, "field 'tvWordPinyn'", TextView.class);
    // Each clickable view is looked up once as a plain View and then cast for the fragment field.
    // The uncast reference goes to the listener field, so unbind can detach it even after the
    // fragment field is nulled.
    view = Utils.findRequiredView(source, R.id.tvAddTo, "field 'tvAddTo' and method 'addToClicked'");
    target.tvAddTo = Utils.castView(view, R.id.tvAddTo, "field 'tvAddTo'", TextView.class);
    viewAddTo = view;
    view.setOnClickListener(new AddToClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivQuitLookup, "field 'ivQuitLookup' and method 'quitLookupClicked'");
    target.ivQuitLookup = Utils.castView(view, R.id.ivQuitLookup, "field 'ivQuitLookup'", ImageView.class);
    viewQuitLookup = view;
    view.setOnClickListener(new QuitLookupClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'backClicked'");
    // ivBack and bSeeExamples are cast only to check their type, and the fragment keeps no field
    // for them.
    ImageView ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new BackClickListener(this, target));
    target.vsStub = Utils.findRequiredViewAsType(source, R.id.vsStub, "field 'vsStub'", ViewStub.class);
    target.ivDefinitionImage = Utils.findRequiredViewAsType(source, R.id.ivDefinitionImage, "field 'ivDefinitionImage'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.ivPlayWord, "field 'ivPlayWord' and method 'onTvWordClick'");
    target.ivPlayWord = Utils.castView(view, R.id.ivPlayWord, "field 'ivPlayWord'", ImageView.class);
    viewPlayWord = view;
    view.setOnClickListener(new PlayWordClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivPlayWordPinyin, "field 'ivPlayWordPinyin' and method 'onTvWordPinyinClick'");
    target.ivPlayWordPinyin = Utils.castView(view, R.id.ivPlayWordPinyin, "field 'ivPlayWordPinyin'", ImageView.class);
    viewPlayWordPinyin = view;
    view.setOnClickListener(new PlayWordPinyinClickListener(this, target));
    target.llExamples = Utils.findRequiredViewAsType(source, R.id.llExamples, "field 'llExamples'", LinearLayout.class);
    target.llPinyin = Utils.findRequiredViewAsType(source, R.id.llPinyin, "field 'llPinyin'", LinearLayout.class);
    target.llWordContainer = Utils.findRequiredViewAsType(source, R.id.llWordContainer, "field 'llWordContainer'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The title is found under the layout id toolbar_title but stored as tvToolbarTitle, so a
    // layout edit must keep that id.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.pbLoadingExamples = Utils.findRequiredViewAsType(source, R.id.pbLoadingExamples, "field 'pbLoadingExamples'", ProgressBar.class);
    target.flImageContainer = Utils.findRequiredViewAsType(source, R.id.flImageContainer, "field 'flImageContainer'", FrameLayout.class);
    // The layout id is llLimitAccess but the field and its description string say limitAccess, so
    // search for the id when editing the layout.
    target.limitAccess = Utils.findRequiredViewAsType(source, R.id.llLimitAccess, "field 'limitAccess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSeeGrammarTip, "field 'tvSeeGrammarTip' and method 'seeGrammarClicked'");
    target.tvSeeGrammarTip = Utils.castView(view, R.id.tvSeeGrammarTip, "field 'tvSeeGrammarTip'", TextView.class);
    viewSeeGrammarTip = view;
    view.setOnClickListener(new SeeGrammarClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bSeeExamples, "field 'bSeeExamples' and method 'onClickSeeAllExamples'");
    Button bSeeExamples = Utils.castView(view, R.id.bSeeExamples, "field 'bSeeExamples'", Button.class);
    viewSeeExamples = view;
    view.setOnClickListener(new SeeExamplesClickListener(this, target));
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second unbind throws at
    // the null check rather than dereferencing listener views that were already nulled.
    WordLookUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDefinitions = null;
    target.tvExtraInfo = null;
    target.tvWord = null;
    target.tvWordPinyn = null;
    target.tvAddTo = null;
    target.ivQuitLookup = null;
    target.vsStub = null;
    target.ivDefinitionImage = null;
    target.ivPlayWord = null;
    target.ivPlayWordPinyin = null;
    target.llExamples = null;
    target.llPinyin = null;
    target.llWordContainer = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.pbLoadingExamples = null;
    target.flImageContainer = null;
    target.limitAccess = null;
    target.tvSeeGrammarTip = null;

    // Detaching matters because each listener was built with this binding and the fragment. A view
    // that outlives the fragment would otherwise keep both reachable.
    viewAddTo.setOnClickListener(null);
    viewAddTo = null;
    viewQuitLookup.setOnClickListener(null);
    viewQuitLookup = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPlayWord.setOnClickListener(null);
    viewPlayWord = null;
    viewPlayWordPinyin.setOnClickListener(null);
    viewPlayWordPinyin = null;
    viewSeeGrammarTip.setOnClickListener(null);
    viewSeeGrammarTip = null;
    viewSeeExamples.setOnClickListener(null);
    viewSeeExamples = null;
  }
}
