/*
 * Gives typed, final references to the views of the activity_content_detail layout that code
 * needs, in place of per-view lookups. inflate builds the layout from a LayoutInflater, may attach
 * it to a parent, then hands the root to bind. bind can also be called directly on a root inflated
 * elsewhere. It resolves 33 children by id in a fixed order, takes the root itself as svInbetween,
 * and creates the instance through the private constructor. Any missing child stops construction
 * with an exception naming the first absent id, so a returned binding never holds a null field.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.ExpandableTextView;
import com.galvenor.fluentu.utils.LockableNestedScrollView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ActivityContentDetailBinding implements ViewBinding {
  /**
   * The root of the inflated layout, and the same object that bind stores in svInbetween, so the
   * two fields always agree.
   */
  @NonNull
  private final LockableNestedScrollView rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final FrameLayout flAddTo;

  @NonNull
  public final FrameLayout flBackArrow;

  @NonNull
  public final FrameLayout flLoad;

  @NonNull
  public final FrameLayout flRate;

  /**
   * Guidelines are ConstraintLayout helper views, but they are looked up like any other child, so
   * their absence also makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivAddTo;

  @NonNull
  public final ImageView ivContentComplete;

  @NonNull
  public final ImageView ivDialogue;

  @NonNull
  public final ImageView ivLearn;

  @NonNull
  public final ImageView ivLoad;

  @NonNull
  public final ImageView ivPlayContent;

  /**
   * Typed as Fresco's SimpleDraweeView, so callers reach its URI-loading methods without a cast.
   */
  @NonNull
  public final SimpleDraweeView ivPreview;

  @NonNull
  public final ImageView ivRate;

  @NonNull
  public final ImageView ivWatchOrListen;

  @NonNull
  public final LinearLayout llDialogue;

  @NonNull
  public final LinearLayout llDialogueCont;

  @NonNull
  public final LinearLayout llLearn;

  @NonNull
  public final LinearLayout llLevelWords;

  @NonNull
  public final LinearLayout llWatchOrListen;

  @NonNull
  public final CircularProgressIndicator pIDownload;

  @NonNull
  public final ProgressBar pbContentProgress;

  @NonNull
  public final RelativeLayout rlActionBar;

  /**
   * Filled with the root view itself rather than by an id lookup, so it and getRoot return one and
   * the same scroll view.
   */
  @NonNull
  public final LockableNestedScrollView svInbetween;

  @NonNull
  public final TextView ttvDialogue;

  @NonNull
  public final TextView ttvLearn;

  @NonNull
  public final TextView ttvWatchOrListen;

  /**
   * Typed as the project's ExpandableTextView, so bind requires the view with this id to be that
   * class or a subclass.
   */
  @NonNull
  public final ExpandableTextView tvContentDesc;

  @NonNull
  public final TextView tvContentLevel;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvContentWords;

  @NonNull
  public final TextView tvLang;

  @NonNull
  public final TextView tvTimeLength;

  /**
   * Private, so bind is the sole creator, and every argument has already been checked for null
   * before it arrives here.
   */
  private ActivityContentDetailBinding(@NonNull LockableNestedScrollView rootView,
      @NonNull ConstraintLayout cl, @NonNull FrameLayout flAddTo, @NonNull FrameLayout flBackArrow,
      @NonNull FrameLayout flLoad, @NonNull FrameLayout flRate, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView ivAddTo,
      @NonNull ImageView ivContentComplete, @NonNull ImageView ivDialogue,
      @NonNull ImageView ivLearn, @NonNull ImageView ivLoad, @NonNull ImageView ivPlayContent,
      @NonNull SimpleDraweeView ivPreview, @NonNull ImageView ivRate,
      @NonNull ImageView ivWatchOrListen, @NonNull LinearLayout llDialogue,
      @NonNull LinearLayout llDialogueCont, @NonNull LinearLayout llLearn,
      @NonNull LinearLayout llLevelWords, @NonNull LinearLayout llWatchOrListen,
      @NonNull CircularProgressIndicator pIDownload, @NonNull ProgressBar pbContentProgress,
      @NonNull RelativeLayout rlActionBar, @NonNull LockableNestedScrollView svInbetween,
      @NonNull TextView ttvDialogue, @NonNull TextView ttvLearn,
      @NonNull TextView ttvWatchOrListen, @NonNull ExpandableTextView tvContentDesc,
      @NonNull TextView tvContentLevel, @NonNull TextView tvContentTitle,
      @NonNull TextView tvContentWords, @NonNull TextView tvLang, @NonNull TextView tvTimeLength) {
    this.rootView = rootView;
    this.cl = cl;
    this.flAddTo = flAddTo;
    this.flBackArrow = flBackArrow;
    this.flLoad = flLoad;
    this.flRate = flRate;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivAddTo = ivAddTo;
    this.ivContentComplete = ivContentComplete;
    this.ivDialogue = ivDialogue;
    this.ivLearn = ivLearn;
    this.ivLoad = ivLoad;
    this.ivPlayContent = ivPlayContent;
    this.ivPreview = ivPreview;
    this.ivRate = ivRate;
    this.ivWatchOrListen = ivWatchOrListen;
    this.llDialogue = llDialogue;
    this.llDialogueCont = llDialogueCont;
    this.llLearn = llLearn;
    this.llLevelWords = llLevelWords;
    this.llWatchOrListen = llWatchOrListen;
    this.pIDownload = pIDownload;
    this.pbContentProgress = pbContentProgress;
    this.rlActionBar = rlActionBar;
    this.svInbetween = svInbetween;
    this.ttvDialogue = ttvDialogue;
    this.ttvLearn = ttvLearn;
    this.ttvWatchOrListen = ttvWatchOrListen;
    this.tvContentDesc = tvContentDesc;
    this.tvContentLevel = tvContentLevel;
    this.tvContentTitle = tvContentTitle;
    this.tvContentWords = tvContentWords;
    this.tvLang = tvLang;
    this.tvTimeLength = tvTimeLength;
  }

  /**
   * Returns the view handed to bind, which is the top of the layout rather than any parent it was
   * attached to.
   */
  @Override
  @NonNull
  public LockableNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is left detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps it from
    // attaching. The method therefore works with the layout root, and attaching is decided below.
    View root = inflater.inflate(R.layout.activity_content_detail, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws while the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityContentDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the return to the throw. id is
    // reassigned before every lookup, so at the jump it holds exactly the id that was not found,
    // the earliest in this order when several are missing.
    missingId: {
      // findChildViewById searches the root's children one by one with findViewById. The root
      // itself never matches, and if an id is used twice, the first match in child order is taken.
      id = R.id.cl;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view that has this id but another class throws ClassCastException here instead of yielding
      // null.
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.flAddTo;
      FrameLayout flAddTo = ViewBindings.findChildViewById(rootView, id);
      if (flAddTo == null) {
        break missingId;
      }

      id = R.id.flBackArrow;
      FrameLayout flBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (flBackArrow == null) {
        break missingId;
      }

      id = R.id.flLoad;
      FrameLayout flLoad = ViewBindings.findChildViewById(rootView, id);
      if (flLoad == null) {
        break missingId;
      }

      id = R.id.flRate;
      FrameLayout flRate = ViewBindings.findChildViewById(rootView, id);
      if (flRate == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ivAddTo;
      ImageView ivAddTo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTo == null) {
        break missingId;
      }

      id = R.id.ivContentComplete;
      ImageView ivContentComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivContentComplete == null) {
        break missingId;
      }

      id = R.id.ivDialogue;
      ImageView ivDialogue = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogue == null) {
        break missingId;
      }

      id = R.id.ivLearn;
      ImageView ivLearn = ViewBindings.findChildViewById(rootView, id);
      if (ivLearn == null) {
        break missingId;
      }

      id = R.id.ivLoad;
      ImageView ivLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivLoad == null) {
        break missingId;
      }

      id = R.id.ivPlayContent;
      ImageView ivPlayContent = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayContent == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      SimpleDraweeView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivRate;
      ImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.ivWatchOrListen;
      ImageView ivWatchOrListen = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchOrListen == null) {
        break missingId;
      }

      id = R.id.llDialogue;
      LinearLayout llDialogue = ViewBindings.findChildViewById(rootView, id);
      if (llDialogue == null) {
        break missingId;
      }

      id = R.id.llDialogueCont;
      LinearLayout llDialogueCont = ViewBindings.findChildViewById(rootView, id);
      if (llDialogueCont == null) {
        break missingId;
      }

      id = R.id.llLearn;
      LinearLayout llLearn = ViewBindings.findChildViewById(rootView, id);
      if (llLearn == null) {
        break missingId;
      }

      id = R.id.llLevelWords;
      LinearLayout llLevelWords = ViewBindings.findChildViewById(rootView, id);
      if (llLevelWords == null) {
        break missingId;
      }

      id = R.id.llWatchOrListen;
      LinearLayout llWatchOrListen = ViewBindings.findChildViewById(rootView, id);
      if (llWatchOrListen == null) {
        break missingId;
      }

      id = R.id.pIDownload;
      CircularProgressIndicator pIDownload = ViewBindings.findChildViewById(rootView, id);
      if (pIDownload == null) {
        break missingId;
      }

      id = R.id.pbContentProgress;
      ProgressBar pbContentProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbContentProgress == null) {
        break missingId;
      }

      id = R.id.rlActionBar;
      RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
        break missingId;
      }

      // The root is cast directly instead of being looked up. A root that is not a ViewGroup has
      // already failed at the first lookup, which returns null and reports R.id.cl. A ViewGroup of
      // another class throws ClassCastException here, after the 24 lookups above have succeeded.
      LockableNestedScrollView svInbetween = (LockableNestedScrollView) rootView;

      // Lookups resume after the cast, so a missing ttvDialogue is reported only when the root is
      // a LockableNestedScrollView.
      id = R.id.ttvDialogue;
      TextView ttvDialogue = ViewBindings.findChildViewById(rootView, id);
      if (ttvDialogue == null) {
        break missingId;
      }

      id = R.id.ttvLearn;
      TextView ttvLearn = ViewBindings.findChildViewById(rootView, id);
      if (ttvLearn == null) {
        break missingId;
      }

      id = R.id.ttvWatchOrListen;
      TextView ttvWatchOrListen = ViewBindings.findChildViewById(rootView, id);
      if (ttvWatchOrListen == null) {
        break missingId;
      }

      id = R.id.tvContentDesc;
      ExpandableTextView tvContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDesc == null) {
        break missingId;
      }

      id = R.id.tvContentLevel;
      TextView tvContentLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLevel == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvContentWords;
      TextView tvContentWords = ViewBindings.findChildViewById(rootView, id);
      if (tvContentWords == null) {
        break missingId;
      }

      id = R.id.tvLang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tvTimeLength;
      TextView tvTimeLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLength == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null. The root is passed both as rootView
      // and, through svInbetween, as a public field.
      return new ActivityContentDetailBinding((LockableNestedScrollView) rootView, cl, flAddTo,
          flBackArrow, flLoad, flRate, guidelineEnd, guidelineStart, ivAddTo, ivContentComplete,
          ivDialogue, ivLearn, ivLoad, ivPlayContent, ivPreview, ivRate, ivWatchOrListen,
          llDialogue, llDialogueCont, llLearn, llLevelWords, llWatchOrListen, pIDownload,
          pbContentProgress, rlActionBar, svInbetween, ttvDialogue, ttvLearn, ttvWatchOrListen,
          tvContentDesc, tvContentLevel, tvContentTitle, tvContentWords, tvLang, tvTimeLength);
    }
    // Example: if cl through ivRate are found but ivWatchOrListen is not, id holds
    // R.id.ivWatchOrListen. getResourceName turns it into its full package:id/ivWatchOrListen
    // name, and the message reads "Missing required view with ID: " followed by that name.
    // getResourceName itself throws Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
