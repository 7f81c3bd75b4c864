/*
 * Binds the activity_webview layout, a RelativeLayout root holding a web view and a progress bar.
 * inflate builds the root and hands it to bind, which looks up both children by id and throws
 * NullPointerException naming the first one missing.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.LollipopFixedWebView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup in bind casts to LollipopFixedWebView, so a view of another class under this id
   * fails with ClassCastException.
   */
  @NonNull
  public final LollipopFixedWebView webView;

  @NonNull
  public final ProgressBar webViewProgressBar;

  private ActivityWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LollipopFixedWebView webView, @NonNull ProgressBar webViewProgressBar) {
    this.rootView = rootView;
    this.webView = webView;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and is done by hand below, so the value returned is the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    // Every break leaves the missing view's id in id for the error after the block.
    missingId: {
      id = R.id.webView;
      LollipopFixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Checked second, so if both views are missing only webView is named.
      id = R.id.webView_progressBar;
      ProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityWebviewBinding((RelativeLayout) rootView, webView, webViewProgressBar);
    }
    // The name comes out as package:type/entry, for example one ending in id/webView_progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
