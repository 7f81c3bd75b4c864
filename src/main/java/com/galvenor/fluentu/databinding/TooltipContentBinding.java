/*
 * Binds the tooltip_content layout, whose RelativeLayout root holds a Button, an inner
 * RelativeLayout and a TextView. The inflate overloads build the tree detached and route it
 * through bind, which resolves the children by id. If a child is missing, bind fails with that
 * view's resource name. The root is stored twice: as the private rootView returned by getRoot and
 * as the public rlTooltipParent field, which hold the same object.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class TooltipContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bGotIt;

  @NonNull
  public final RelativeLayout rlTooltipParent;

  @NonNull
  public final RelativeLayout rlTooltipView;

  @NonNull
  public final TextView tooltipTv;

  private TooltipContentBinding(@NonNull RelativeLayout rootView, @NonNull Button bGotIt,
      @NonNull RelativeLayout rlTooltipParent, @NonNull RelativeLayout rlTooltipView,
      @NonNull TextView tooltipTv) {
    this.rootView = rootView;
    this.bGotIt = bGotIt;
    this.rlTooltipParent = rlTooltipParent;
    this.rlTooltipView = rlTooltipView;
    this.tooltipTv = tooltipTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back rather than the parent. With
    // attachToParent true, the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.tooltip_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipContentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The button is checked first, so it is the view reported when more than one is missing.
    missingId: {
      id = R.id.bGotIt;
      Button bGotIt = ViewBindings.findChildViewById(rootView, id);
      if (bGotIt == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView and never matches the root itself, so the
      // field for the root's own id is the cast rootView. For a root that is not a RelativeLayout,
      // this cast throws ClassCastException before any further lookup.
      RelativeLayout rlTooltipParent = (RelativeLayout) rootView;

      id = R.id.rlTooltipView;
      RelativeLayout rlTooltipView = ViewBindings.findChildViewById(rootView, id);
      if (rlTooltipView == null) {
        break missingId;
      }

      id = R.id.tooltip_tv;
      TextView tooltipTv = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTv == null) {
        break missingId;
      }

      // rootView and rlTooltipParent are passed as the same object, so getRoot() ==
      // rlTooltipParent holds for every instance.
      return new TooltipContentBinding((RelativeLayout) rootView, bGotIt, rlTooltipParent,
          rlTooltipView, tooltipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
