/*
 * Binds the views of the fragment_wordlookup_chjp layout to typed final fields, so code reaches
 * them without searching by id each time. Both inflate overloads build the tree from
 * R.layout.fragment_wordlookup_chjp and pass its root to bind. bind also accepts a tree that was
 * inflated by other means. bind finds nineteen children by id: the same set as the plain word
 * lookup layout plus llPinyin and tvWordPinyn. It passes them, with the root cast to FrameLayout,
 * to the private constructor. Any child that cannot be found stops construction with a
 * NullPointerException naming its id.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.WrapWidthTextView;

public final class FragmentWordlookupChjpBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot, whose return type is narrowed from View
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so callers need a cast for any subclass-specific call.
   */
  @NonNull
  public final View addedPopupView;

  @NonNull
  public final Button bSeeExamples;

  @NonNull
  public final FrameLayout flImageContainer;

  @NonNull
  public final SimpleDraweeView ivDefinitionImage;

  @NonNull
  public final ImageView ivPlayWordSlowWL;

  @NonNull
  public final ImageView ivPlayWordWL;

  @NonNull
  public final LinearLayout llExamples;

  @NonNull
  public final LinearLayout llLimitAccess;

  /**
   * One of the two views this layout carries beyond the plain word lookup layout; bind fails if
   * the layout lacks it.
   */
  @NonNull
  public final LinearLayout llPinyin;

  @NonNull
  public final LinearLayout llWordContainer;

  @NonNull
  public final ProgressBar pbLoadingExamples;

  @NonNull
  public final TextView tvDefinitions;

  @NonNull
  public final TextView tvExtraInfo;

  @NonNull
  public final TextView tvSeeGrammarTip;

  @NonNull
  public final WrapWidthTextView tvWord;

  /**
   * The second extra view; its id R.id.tvWordPinyn keeps the same spelling, so use it as written
   * when editing the layout.
   */
  @NonNull
  public final TextView tvWordPinyn;

  @NonNull
  public final LinearLayout viewContainer;

  /**
   * The stub itself; after ViewStub.inflate() it is removed from the hierarchy, so this reference
   * stops pointing at visible content.
   */
  @NonNull
  public final ViewStub vsStub;

  @NonNull
  public final ScrollView wordlookupScroll;

  /**
   * Private so that instances come only from bind; arguments are stored as passed, with null
   * checks left to bind.
   */
  private FragmentWordlookupChjpBinding(@NonNull FrameLayout rootView, @NonNull View addedPopupView,
      @NonNull Button bSeeExamples, @NonNull FrameLayout flImageContainer,
      @NonNull SimpleDraweeView ivDefinitionImage, @NonNull ImageView ivPlayWordSlowWL,
      @NonNull ImageView ivPlayWordWL, @NonNull LinearLayout llExamples,
      @NonNull LinearLayout llLimitAccess, @NonNull LinearLayout llPinyin,
      @NonNull LinearLayout llWordContainer, @NonNull ProgressBar pbLoadingExamples,
      @NonNull TextView tvDefinitions, @NonNull TextView tvExtraInfo,
      @NonNull TextView tvSeeGrammarTip, @NonNull WrapWidthTextView tvWord,
      @NonNull TextView tvWordPinyn, @NonNull LinearLayout viewContainer,
      @NonNull ViewStub vsStub, @NonNull ScrollView wordlookupScroll) {
    this.rootView = rootView;
    this.addedPopupView = addedPopupView;
    this.bSeeExamples = bSeeExamples;
    this.flImageContainer = flImageContainer;
    this.ivDefinitionImage = ivDefinitionImage;
    this.ivPlayWordSlowWL = ivPlayWordSlowWL;
    this.ivPlayWordWL = ivPlayWordWL;
    this.llExamples = llExamples;
    this.llLimitAccess = llLimitAccess;
    this.llPinyin = llPinyin;
    this.llWordContainer = llWordContainer;
    this.pbLoadingExamples = pbLoadingExamples;
    this.tvDefinitions = tvDefinitions;
    this.tvExtraInfo = tvExtraInfo;
    this.tvSeeGrammarTip = tvSeeGrammarTip;
    this.tvWord = tvWord;
    this.tvWordPinyn = tvWordPinyn;
    this.viewContainer = viewContainer;
    this.vsStub = vsStub;
    this.wordlookupScroll = wordlookupScroll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root receives no LayoutParams from a container during inflation.
   */
  @NonNull
  public static FragmentWordlookupChjpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if supplied, only provides the root's LayoutParams while inflating; attachment is done
   * separately by addView so that bind gets the layout root instead of the parent. When
   * attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentWordlookupChjpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wordlookup_chjp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first null, so only one missing id is
   * reported per call. Example: with llPinyin and tvWordPinyn both absent, llPinyin is checked
   * first and is the one named.
   */
  @NonNull
  public static FragmentWordlookupChjpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break from this labelled block jumps past the return to the throw below, leaving id set to
    // the view that was not found.
    missingId: {
      id = R.id.addedPopupView;
      View addedPopupView = ViewBindings.findChildViewById(rootView, id);
      if (addedPopupView == null) {
        break missingId;
      }

      id = R.id.bSeeExamples;
      Button bSeeExamples = ViewBindings.findChildViewById(rootView, id);
      if (bSeeExamples == null) {
        break missingId;
      }

      id = R.id.flImageContainer;
      FrameLayout flImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flImageContainer == null) {
        break missingId;
      }

      id = R.id.ivDefinitionImage;
      SimpleDraweeView ivDefinitionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDefinitionImage == null) {
        break missingId;
      }

      id = R.id.ivPlayWordSlowWL;
      ImageView ivPlayWordSlowWL = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayWordSlowWL == null) {
        break missingId;
      }

      id = R.id.ivPlayWordWL;
      ImageView ivPlayWordWL = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayWordWL == null) {
        break missingId;
      }

      id = R.id.llExamples;
      LinearLayout llExamples = ViewBindings.findChildViewById(rootView, id);
      if (llExamples == null) {
        break missingId;
      }

      id = R.id.llLimitAccess;
      LinearLayout llLimitAccess = ViewBindings.findChildViewById(rootView, id);
      if (llLimitAccess == null) {
        break missingId;
      }

      id = R.id.llPinyin;
      LinearLayout llPinyin = ViewBindings.findChildViewById(rootView, id);
      if (llPinyin == null) {
        break missingId;
      }

      id = R.id.llWordContainer;
      LinearLayout llWordContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWordContainer == null) {
        break missingId;
      }

      id = R.id.pbLoadingExamples;
      ProgressBar pbLoadingExamples = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingExamples == null) {
        break missingId;
      }

      id = R.id.tvDefinitions;
      TextView tvDefinitions = ViewBindings.findChildViewById(rootView, id);
      if (tvDefinitions == null) {
        break missingId;
      }

      id = R.id.tvExtraInfo;
      TextView tvExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraInfo == null) {
        break missingId;
      }

      id = R.id.tvSeeGrammarTip;
      TextView tvSeeGrammarTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeGrammarTip == null) {
        break missingId;
      }

      id = R.id.tvWord;
      WrapWidthTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tvWordPinyn;
      TextView tvWordPinyn = ViewBindings.findChildViewById(rootView, id);
      if (tvWordPinyn == null) {
        break missingId;
      }

      // The field viewContainer maps to the resource id view_container, whose name differs from
      // the field's.
      id = R.id.view_container;
      LinearLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.vsStub;
      ViewStub vsStub = ViewBindings.findChildViewById(rootView, id);
      if (vsStub == null) {
        break missingId;
      }

      id = R.id.wordlookupScroll;
      ScrollView wordlookupScroll = ViewBindings.findChildViewById(rootView, id);
      if (wordlookupScroll == null) {
        break missingId;
      }

      // Runs only once all nineteen lookups returned non-null; the cast requires the layout root
      // to be a FrameLayout and throws ClassCastException if it is not.
      return new FragmentWordlookupChjpBinding((FrameLayout) rootView, addedPopupView, bSeeExamples,
          flImageContainer, ivDefinitionImage, ivPlayWordSlowWL, ivPlayWordWL, llExamples,
          llLimitAccess, llPinyin, llWordContainer, pbLoadingExamples, tvDefinitions, tvExtraInfo,
          tvSeeGrammarTip, tvWord, tvWordPinyn, viewContainer, vsStub, wordlookupScroll);
    }
    // Converts the numeric id into package:type/entry form, giving a message such as "Missing
    // required view with ID: com.galvenor.fluentu:id/llPinyin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
