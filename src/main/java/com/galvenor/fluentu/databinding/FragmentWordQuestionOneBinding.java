/*
 * Wraps the fragment_word_question_one layout so its seven required views are held in final fields
 * after one lookup. The inflate overloads build the tree and pass its root to bind. bind looks up
 * six views by id and uses the root itself, cast to ScrollView, for scrollViewWqOne. The first
 * missing id makes bind throw a NullPointerException that names it.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.CircleIndicator;
import com.galvenor.fluentu.ui.custom.learn_mode.LoopViewPager;

public final class FragmentWordQuestionOneBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CircleIndicator cpiPages;

  @NonNull
  public final LinearLayout llAnswers;

  @NonNull
  public final LinearLayout llContainerScroller;

  @NonNull
  public final LoopViewPager pager;

  @NonNull
  public final RelativeLayout rlContentContainer;

  /**
   * Same object as rootView; bind fills it by casting the root, not by looking up an id.
   */
  @NonNull
  public final ScrollView scrollViewWqOne;

  @NonNull
  public final TextView tvHint;

  private FragmentWordQuestionOneBinding(@NonNull ScrollView rootView,
      @NonNull CircleIndicator cpiPages, @NonNull LinearLayout llAnswers,
      @NonNull LinearLayout llContainerScroller, @NonNull LoopViewPager pager,
      @NonNull RelativeLayout rlContentContainer, @NonNull ScrollView scrollViewWqOne,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.cpiPages = cpiPages;
    this.llAnswers = llAnswers;
    this.llContainerScroller = llContainerScroller;
    this.pager = pager;
    this.rlContentContainer = rlContentContainer;
    this.scrollViewWqOne = scrollViewWqOne;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordQuestionOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordQuestionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params here; attaching happens below, and
    // only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_word_question_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in a fixed order and stops at the first missing one. A view whose class does not
   * match its variable throws ClassCastException when it is assigned.
   */
  @NonNull
  public static FragmentWordQuestionOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cpiPages;
      CircleIndicator cpiPages = ViewBindings.findChildViewById(rootView, id);
      if (cpiPages == null) {
        break missingId;
      }

      id = R.id.llAnswers;
      LinearLayout llAnswers = ViewBindings.findChildViewById(rootView, id);
      if (llAnswers == null) {
        break missingId;
      }

      id = R.id.llContainerScroller;
      LinearLayout llContainerScroller = ViewBindings.findChildViewById(rootView, id);
      if (llContainerScroller == null) {
        break missingId;
      }

      id = R.id.pager;
      LoopViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rlContentContainer;
      RelativeLayout rlContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContentContainer == null) {
        break missingId;
      }

      // Runs before the tvHint lookup, so a root that is not a ScrollView throws
      // ClassCastException even if tvHint is also missing.
      ScrollView scrollViewWqOne = (ScrollView) rootView;

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new FragmentWordQuestionOneBinding((ScrollView) rootView, cpiPages, llAnswers,
          llContainerScroller, pager, rlContentContainer, scrollViewWqOne, tvHint);
    }
    // Reached only through a break, with id holding the lookup that failed; its resource name
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
