/*
 * Binds the ten views of the layout_rate_app layout under a RelativeLayout root: a cancel text
 * view, a close image, five star images, a container and two text views. inflate creates the tree
 * and passes its root to bind. bind fetches each view in declaration order and builds the binding
 * only when all ten resolve. The five star fields are separate references with no array over them,
 * so code that treats them as a group must name each field.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class LayoutRateAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, not Button, so the view with this id only has to be a TextView.
   */
  @NonNull
  public final TextView btnRateCancel;

  @NonNull
  public final ImageView ivRateClose;

  /**
   * ivRateStar1 through ivRateStar5 are five separately looked-up images; each must exist, or bind
   * throws.
   */
  @NonNull
  public final ImageView ivRateStar1;

  @NonNull
  public final ImageView ivRateStar2;

  @NonNull
  public final ImageView ivRateStar3;

  @NonNull
  public final ImageView ivRateStar4;

  @NonNull
  public final ImageView ivRateStar5;

  /**
   * A LinearLayout found below the root; bind requires its view to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rateContainer;

  @NonNull
  public final TextView txtRateContent;

  @NonNull
  public final TextView txtRateTypeStar;

  private LayoutRateAppBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnRateCancel,
      @NonNull ImageView ivRateClose, @NonNull ImageView ivRateStar1,
      @NonNull ImageView ivRateStar2, @NonNull ImageView ivRateStar3,
      @NonNull ImageView ivRateStar4, @NonNull ImageView ivRateStar5,
      @NonNull LinearLayout rateContainer, @NonNull TextView txtRateContent,
      @NonNull TextView txtRateTypeStar) {
    this.rootView = rootView;
    this.btnRateCancel = btnRateCancel;
    this.ivRateClose = ivRateClose;
    this.ivRateStar1 = ivRateStar1;
    this.ivRateStar2 = ivRateStar2;
    this.ivRateStar3 = ivRateStar3;
    this.ivRateStar4 = ivRateStar4;
    this.ivRateStar5 = ivRateStar5;
    this.rateContainer = rateContainer;
    this.txtRateContent = txtRateContent;
    this.txtRateTypeStar = txtRateTypeStar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A non-null parent only lends the root its layout params, and
    // the next step attaches if asked.
    View root = inflater.inflate(R.layout.layout_rate_app, parent, false);
    // A true flag with a null parent fails at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRateAppBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failure reports which one is missing.
    int id;
    // Ten lookups in field order, each able to break out. If, say, ivRateStar3 and txtRateContent
    // are both missing, only ivRateStar3 is reported, since its miss ends the block first.
    missingId: {
      id = R.id.btnRateCancel;
      TextView btnRateCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnRateCancel == null) {
        break missingId;
      }

      id = R.id.ivRateClose;
      ImageView ivRateClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRateClose == null) {
        break missingId;
      }

      id = R.id.ivRateStar1;
      ImageView ivRateStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRateStar1 == null) {
        break missingId;
      }

      id = R.id.ivRateStar2;
      ImageView ivRateStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRateStar2 == null) {
        break missingId;
      }

      id = R.id.ivRateStar3;
      ImageView ivRateStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRateStar3 == null) {
        break missingId;
      }

      id = R.id.ivRateStar4;
      ImageView ivRateStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivRateStar4 == null) {
        break missingId;
      }

      // The last star lookup. Any star id absent from the inflated tree stops binding here or
      // earlier.
      id = R.id.ivRateStar5;
      ImageView ivRateStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivRateStar5 == null) {
        break missingId;
      }

      id = R.id.rateContainer;
      LinearLayout rateContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateContainer == null) {
        break missingId;
      }

      id = R.id.txtRateContent;
      TextView txtRateContent = ViewBindings.findChildViewById(rootView, id);
      if (txtRateContent == null) {
        break missingId;
      }

      id = R.id.txtRateTypeStar;
      TextView txtRateTypeStar = ViewBindings.findChildViewById(rootView, id);
      if (txtRateTypeStar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException after all ten
      // lookups have succeeded.
      return new LayoutRateAppBinding((RelativeLayout) rootView, btnRateCancel, ivRateClose,
          ivRateStar1, ivRateStar2, ivRateStar3, ivRateStar4, ivRateStar5, rateContainer,
          txtRateContent, txtRateTypeStar);
    }
    // getResourceName maps the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
