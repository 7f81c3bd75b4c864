/*
 * Binds the views of the fragment_wordlookup layout to typed final fields, so callers reach them
 * without repeated findViewById calls. Either inflate overload builds the tree from
 * R.layout.fragment_wordlookup and hands its root to bind. bind can also be called directly on a
 * tree inflated elsewhere. bind looks up seventeen child views by id and passes them, with the
 * root cast to FrameLayout, to the private constructor. A binding exists only when every child was
 * found; the first absent id stops the lookup and is named in a NullPointerException.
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

public final class FragmentWordlookupBinding implements ViewBinding {
  /**
   * The layout's top view, reachable only through getRoot, which narrows the ViewBinding return
   * type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a plain View, so callers must cast it before using any subclass behaviour.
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

  @NonNull
  public final LinearLayout viewContainer;

  /**
   * Holds the stub itself; once ViewStub.inflate() runs, the stub leaves the hierarchy, and this
   * field then no longer points at anything shown on screen.
   */
  @NonNull
  public final ViewStub vsStub;

  @NonNull
  public final ScrollView wordlookupScroll;

  /**
   * Private so that bind is the only way to build an instance; it stores each argument as given
   * and relies on bind having rejected nulls first.
   */
  private FragmentWordlookupBinding(@NonNull FrameLayout rootView, @NonNull View addedPopupView,
      @NonNull Button bSeeExamples, @NonNull FrameLayout flImageContainer,
      @NonNull SimpleDraweeView ivDefinitionImage, @NonNull ImageView ivPlayWordSlowWL,
      @NonNull ImageView ivPlayWordWL, @NonNull LinearLayout llExamples,
      @NonNull LinearLayout llLimitAccess, @NonNull LinearLayout llWordContainer,
      @NonNull ProgressBar pbLoadingExamples, @NonNull TextView tvDefinitions,
      @NonNull TextView tvExtraInfo, @NonNull TextView tvSeeGrammarTip,
      @NonNull WrapWidthTextView tvWord, @NonNull LinearLayout viewContainer,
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
    this.llWordContainer = llWordContainer;
    this.pbLoadingExamples = pbLoadingExamples;
    this.tvDefinitions = tvDefinitions;
    this.tvExtraInfo = tvExtraInfo;
    this.tvSeeGrammarTip = tvSeeGrammarTip;
    this.tvWord = tvWord;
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
   * Passes no parent, so the root's own layout_* attributes get no LayoutParams from a container;
   * the caller attaches the root later.
   */
  @NonNull
  public static FragmentWordlookupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, is used during inflation only to build the root's LayoutParams; attaching
   * is done by addView below so that bind receives the layout's own root and not the parent. A
   * non-null parent is required whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentWordlookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wordlookup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children one after another in a fixed order and reports only the first that is
   * absent. For example, if both tvWord and vsStub are missing, the tvWord check breaks out first,
   * so only tvWord appears in the message.
   */
  @NonNull
  public static FragmentWordlookupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw, with id
    // still holding the value whose lookup came back null.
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

      // The field is named viewContainer but the resource id is view_container, so search the
      // layout by the id and not by the field name.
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

      // Reached only after all seventeen lookups succeeded; the cast assumes the layout's root is
      // a FrameLayout and throws ClassCastException otherwise.
      return new FragmentWordlookupBinding((FrameLayout) rootView, addedPopupView, bSeeExamples,
          flImageContainer, ivDefinitionImage, ivPlayWordSlowWL, ivPlayWordWL, llExamples,
          llLimitAccess, llWordContainer, pbLoadingExamples, tvDefinitions, tvExtraInfo,
          tvSeeGrammarTip, tvWord, viewContainer, vsStub, wordlookupScroll);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the message reads like
    // "Missing required view with ID: com.galvenor.fluentu:id/tvWord" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
