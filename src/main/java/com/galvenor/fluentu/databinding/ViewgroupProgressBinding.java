/*
 * Binds the nine step views of a progress layout to typed fields so callers can reach them without
 * repeated lookups. inflate adds the layout's views straight into a caller-given parent and then
 * hands that parent to bind. bind resolves every step view by id under that parent and either
 * builds the binding or throws, naming the first id it could not find. The resulting object only
 * holds view references and keeps no other state.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

/**
 * Instances come only from bind through the private constructor, so any binding that exists has
 * all nine views present.
 */
public final class ViewgroupProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Step views one through nine are stored in the same order in which bind searches for them.
   */
  @NonNull
  public final View view1Step;

  @NonNull
  public final View view2Step;

  @NonNull
  public final View view3Step;

  @NonNull
  public final View view4Step;

  @NonNull
  public final View view5Step;

  @NonNull
  public final View view6Step;

  @NonNull
  public final View view7Step;

  @NonNull
  public final View view8Step;

  @NonNull
  public final View view9Step;

  /**
   * Private, so the lookups and null checks in bind cannot be skipped when making an instance.
   */
  private ViewgroupProgressBinding(@NonNull View rootView, @NonNull View view1Step,
      @NonNull View view2Step, @NonNull View view3Step, @NonNull View view4Step,
      @NonNull View view5Step, @NonNull View view6Step, @NonNull View view7Step,
      @NonNull View view8Step, @NonNull View view9Step) {
    this.rootView = rootView;
    this.view1Step = view1Step;
    this.view2Step = view2Step;
    this.view3Step = view3Step;
    this.view4Step = view4Step;
    this.view5Step = view5Step;
    this.view6Step = view6Step;
    this.view7Step = view7Step;
    this.view8Step = view8Step;
    this.view9Step = view9Step;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so there is no detached root
    // to return; that is why parent is required and checked just above.
    inflater.inflate(R.layout.viewgroup_progress, parent);
    // Binding against parent means the step views are searched for among parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static ViewgroupProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception with
    // id still holding the failing lookup; for example, if view1Step and view2Step exist but
    // view3Step does not, id is R.id.view3Step.
    missingId: {
      id = R.id.view1Step;
      View view1Step = ViewBindings.findChildViewById(rootView, id);
      if (view1Step == null) {
        break missingId;
      }

      id = R.id.view2Step;
      View view2Step = ViewBindings.findChildViewById(rootView, id);
      if (view2Step == null) {
        break missingId;
      }

      id = R.id.view3Step;
      View view3Step = ViewBindings.findChildViewById(rootView, id);
      if (view3Step == null) {
        break missingId;
      }

      id = R.id.view4Step;
      View view4Step = ViewBindings.findChildViewById(rootView, id);
      if (view4Step == null) {
        break missingId;
      }

      id = R.id.view5Step;
      View view5Step = ViewBindings.findChildViewById(rootView, id);
      if (view5Step == null) {
        break missingId;
      }

      id = R.id.view6Step;
      View view6Step = ViewBindings.findChildViewById(rootView, id);
      if (view6Step == null) {
        break missingId;
      }

      id = R.id.view7Step;
      View view7Step = ViewBindings.findChildViewById(rootView, id);
      if (view7Step == null) {
        break missingId;
      }

      id = R.id.view8Step;
      View view8Step = ViewBindings.findChildViewById(rootView, id);
      if (view8Step == null) {
        break missingId;
      }

      id = R.id.view9Step;
      View view9Step = ViewBindings.findChildViewById(rootView, id);
      if (view9Step == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ViewgroupProgressBinding(rootView, view1Step, view2Step, view3Step, view4Step,
          view5Step, view6Step, view7Step, view8Step, view9Step);
    }
    // Turns the numeric id into its resource name, so the message names the missing view rather
    // than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
