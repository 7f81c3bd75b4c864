/*
 * Binds the activity_learn_mode layout in the same way: both inflate overloads end in bind, which
 * collects nine required entries under a LinearLayout root or throws, naming the first missing
 * one. One entry differs from plain views. toolbarView is held as a ToolbarLearnBinding built from
 * the view found under that ID, so callers reach the toolbar's own children through that nested
 * binding.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityLearnModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton checkRightAnswer;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final LinearLayoutCompat llTbNext;

  @NonNull
  public final SeekBar sbLearnProgress;

  @NonNull
  public final Button tbNext;

  /**
   * A nested binding, not a View. bind builds it from the view found under R.id.toolbarView.
   */
  @NonNull
  public final ToolbarLearnBinding toolbarView;

  @NonNull
  public final TextView tvBubble;

  @NonNull
  public final TextView tvLearnTitle;

  /**
   * Reached only from bind, after all nine entries exist. The fields are assigned once and never
   * change.
   */
  private ActivityLearnModeBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton checkRightAnswer, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flMain, @NonNull LinearLayoutCompat llTbNext,
      @NonNull SeekBar sbLearnProgress, @NonNull Button tbNext,
      @NonNull ToolbarLearnBinding toolbarView, @NonNull TextView tvBubble,
      @NonNull TextView tvLearnTitle) {
    this.rootView = rootView;
    this.checkRightAnswer = checkRightAnswer;
    this.flContainer = flContainer;
    this.flMain = flMain;
    this.llTbNext = llTbNext;
    this.sbLearnProgress = sbLearnProgress;
    this.tbNext = tbNext;
    this.toolbarView = toolbarView;
    this.tvBubble = tvBubble;
    this.tvLearnTitle = tvLearnTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater take layout params from the parent
    // but still return the layout's own top view. bind needs that view, and the parent may hold
    // other children.
    View root = inflater.inflate(R.layout.activity_learn_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkRightAnswer;
      FloatingActionButton checkRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (checkRightAnswer == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.flMain;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.llTbNext;
      LinearLayoutCompat llTbNext = ViewBindings.findChildViewById(rootView, id);
      if (llTbNext == null) {
        break missingId;
      }

      id = R.id.sbLearnProgress;
      SeekBar sbLearnProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbLearnProgress == null) {
        break missingId;
      }

      id = R.id.tbNext;
      Button tbNext = ViewBindings.findChildViewById(rootView, id);
      if (tbNext == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      // Looked up as a plain View, because the nested binding is made from it afterwards. The null
      // check here makes a missing toolbar report this ID.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Runs only once the toolbar view exists, and before tvBubble and tvLearnTitle are looked
      // up. Anything this call raises therefore happens before those two views are checked.
      ToolbarLearnBinding binding_toolbarView = ToolbarLearnBinding.bind(toolbarView);

      id = R.id.tvBubble;
      TextView tvBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      id = R.id.tvLearnTitle;
      TextView tvLearnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnTitle == null) {
        break missingId;
      }

      return new ActivityLearnModeBinding((LinearLayout) rootView, checkRightAnswer, flContainer,
          flMain, llTbNext, sbLearnProgress, tbNext, binding_toolbarView, tvBubble, tvLearnTitle);
    }
    // id holds the ID of the first lookup that returned null, in the order above. For a tree
    // missing only tvBubble, the message ends with the tvBubble resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
