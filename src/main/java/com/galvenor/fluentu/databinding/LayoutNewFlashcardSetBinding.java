/*
 * Binds the layout_new_flashcard_set layout to typed fields: cancel and create buttons, a text
 * view and a title EditText under a ConstraintLayout root. inflate turns the layout into views and
 * always ends in bind. bind finds each child by id in a fixed order. A binding exists only when
 * all four are present, and the fields keep the same view objects for the binding's life.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class LayoutNewFlashcardSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatButton, so the view with this id must be one or bind throws
   * ClassCastException on assignment.
   */
  @NonNull
  public final AppCompatButton bFlashcardCancel;

  @NonNull
  public final AppCompatButton bFlashcardCreate;

  @NonNull
  public final TextView textView;

  /**
   * The editable title field; read its text from this EditText reference.
   */
  @NonNull
  public final EditText titleEditText;

  private LayoutNewFlashcardSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton bFlashcardCancel, @NonNull AppCompatButton bFlashcardCreate,
      @NonNull TextView textView, @NonNull EditText titleEditText) {
    this.rootView = rootView;
    this.bFlashcardCancel = bFlashcardCancel;
    this.bFlashcardCreate = bFlashcardCreate;
    this.textView = textView;
    this.titleEditText = titleEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewFlashcardSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views with no parent; they stay detached until the caller adds getRoot
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewFlashcardSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the inflater returns the layout root rather than parent. That
    // root is then what gets added and bound.
    View root = inflater.inflate(R.layout.layout_new_flashcard_set, parent, false);
    // attachToParent true with a null parent throws at addView, after inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewFlashcardSetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failure reports which one is missing.
    int id;
    // Checks run bFlashcardCancel, bFlashcardCreate, textView, titleEditText. For example, if only
    // the two buttons are missing, the exception names bFlashcardCancel.
    missingId: {
      id = R.id.bFlashcardCancel;
      AppCompatButton bFlashcardCancel = ViewBindings.findChildViewById(rootView, id);
      if (bFlashcardCancel == null) {
        break missingId;
      }

      id = R.id.bFlashcardCreate;
      AppCompatButton bFlashcardCreate = ViewBindings.findChildViewById(rootView, id);
      if (bFlashcardCreate == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleEditText;
      EditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new LayoutNewFlashcardSetBinding((ConstraintLayout) rootView, bFlashcardCancel,
          bFlashcardCreate, textView, titleEditText);
    }
    // id still holds the last lookup tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
