/*
 * Holds typed references to the fifteen views of the fragment_sw_question layout. The ScrollView
 * root is exposed as scrollviewSW, and fourteen descendants are found by id. inflate builds the
 * layout and passes the root to bind. bind checks the fourteen ids in a fixed order and throws on
 * the first missing one. The private constructor runs only when all fourteen are present.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.WrapWidthTextView;

public final class FragmentSwQuestionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayoutCompat btnReplay;

  @NonNull
  public final ImageView imAnimate;

  @NonNull
  public final ImageView ivPlayWordSW;

  @NonNull
  public final ImageView ivPlayWordSlowSW;

  @NonNull
  public final SimpleDraweeView ivSWDef;

  @NonNull
  public final LinearLayoutCompat llAnswer;

  @NonNull
  public final ConstraintLayout llContainerSWQ;

  @NonNull
  public final LinearLayout llPlayCont;

  @NonNull
  public final LinearLayout llTapSpeak;

  @NonNull
  public final ScrollView scrollviewSW;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvBubble;

  @NonNull
  public final TextView tvTapSpeak;

  @NonNull
  public final WrapWidthTextView tvWord;

  @NonNull
  public final View vBubble;

  /**
   * All sixteen arguments are positional and several share a type: three ImageViews, three
   * TextViews and two LinearLayoutCompats. Swapping two arguments of the same type compiles
   * without error and silently binds the wrong views, so the order here must match the call in
   * bind.
   */
  private FragmentSwQuestionBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayoutCompat btnReplay, @NonNull ImageView imAnimate,
      @NonNull ImageView ivPlayWordSW, @NonNull ImageView ivPlayWordSlowSW,
      @NonNull SimpleDraweeView ivSWDef, @NonNull LinearLayoutCompat llAnswer,
      @NonNull ConstraintLayout llContainerSWQ, @NonNull LinearLayout llPlayCont,
      @NonNull LinearLayout llTapSpeak, @NonNull ScrollView scrollviewSW,
      @NonNull TextView tvAnswer, @NonNull TextView tvBubble, @NonNull TextView tvTapSpeak,
      @NonNull WrapWidthTextView tvWord, @NonNull View vBubble) {
    this.rootView = rootView;
    this.btnReplay = btnReplay;
    this.imAnimate = imAnimate;
    this.ivPlayWordSW = ivPlayWordSW;
    this.ivPlayWordSlowSW = ivPlayWordSlowSW;
    this.ivSWDef = ivSWDef;
    this.llAnswer = llAnswer;
    this.llContainerSWQ = llContainerSWQ;
    this.llPlayCont = llPlayCont;
    this.llTapSpeak = llTapSpeak;
    this.scrollviewSW = scrollviewSW;
    this.tvAnswer = tvAnswer;
    this.tvBubble = tvBubble;
    this.tvTapSpeak = tvTapSpeak;
    this.tvWord = tvWord;
    this.vBubble = vBubble;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToRoot false, the parent supplies only layout params. The explicit addView means
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentSwQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sw_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order written, and each break carries the current id out. If both
    // ivSWDef and tvWord are missing, the exception names ivSWDef, because that lookup comes first
    // and stops the rest.
    missingId: {
      id = R.id.btnReplay;
      LinearLayoutCompat btnReplay = ViewBindings.findChildViewById(rootView, id);
      if (btnReplay == null) {
        break missingId;
      }

      id = R.id.imAnimate;
      ImageView imAnimate = ViewBindings.findChildViewById(rootView, id);
      if (imAnimate == null) {
        break missingId;
      }

      id = R.id.ivPlayWordSW;
      ImageView ivPlayWordSW = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayWordSW == null) {
        break missingId;
      }

      id = R.id.ivPlayWordSlowSW;
      ImageView ivPlayWordSlowSW = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayWordSlowSW == null) {
        break missingId;
      }

      id = R.id.ivSWDef;
      SimpleDraweeView ivSWDef = ViewBindings.findChildViewById(rootView, id);
      if (ivSWDef == null) {
        break missingId;
      }

      id = R.id.llAnswer;
      LinearLayoutCompat llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.llContainerSWQ;
      ConstraintLayout llContainerSWQ = ViewBindings.findChildViewById(rootView, id);
      if (llContainerSWQ == null) {
        break missingId;
      }

      id = R.id.llPlayCont;
      LinearLayout llPlayCont = ViewBindings.findChildViewById(rootView, id);
      if (llPlayCont == null) {
        break missingId;
      }

      id = R.id.llTapSpeak;
      LinearLayout llTapSpeak = ViewBindings.findChildViewById(rootView, id);
      if (llTapSpeak == null) {
        break missingId;
      }

      // The root is cast here without changing id. A root that is not a ScrollView throws a
      // ClassCastException before tvAnswer is checked.
      ScrollView scrollviewSW = (ScrollView) rootView;

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvBubble;
      TextView tvBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      id = R.id.tvTapSpeak;
      TextView tvTapSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvTapSpeak == null) {
        break missingId;
      }

      id = R.id.tvWord;
      WrapWidthTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.vBubble;
      View vBubble = ViewBindings.findChildViewById(rootView, id);
      if (vBubble == null) {
        break missingId;
      }

      // scrollviewSW and the cast root are the same object, passed twice.
      return new FragmentSwQuestionBinding((ScrollView) rootView, btnReplay, imAnimate,
          ivPlayWordSW, ivPlayWordSlowSW, ivSWDef, llAnswer, llContainerSWQ, llPlayCont, llTapSpeak,
          scrollviewSW, tvAnswer, tvBubble, tvTapSpeak, tvWord, vBubble);
    }
    // Only a break reaches this line. getResourceName converts the failed id into its qualified
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
