package learn;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import app.learn.LearnCaptionFragment;




import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.R;

/**
 * Runnable shared by several owners; kind selects the action, and target must match that kind.
 */
public final class RunnableDispatcher implements Runnable {
  public final int kind;
  public final Object target;

  public RunnableDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        // The learn screen's keyboard listener: once the keyboard hides, the button shows again
        // (the listener is gone; the screen itself is the target).
        ((LearnModeActivity) target)
            .findViewById(R.id.tbNext).setVisibility(View.VISIBLE);
        return;
      case 1:
        ((ScrollView) ((LearnCaptionFragment) target).binding.secondaryScroll)
            .fullScroll(View.FOCUS_DOWN);
        return;
      case 2:
        // A store-and-forward list of the bug-reporting SDK (internal, no public type); nothing
        // builds this kind.
        return;
      case 3:
        // The same SDK's screen capture queue (internal, no public type).
        return;
      default: {
        // Pauses playback through the page's JavaScript pauseVideo function.
        WebView webView = (WebView) target;
        webView.loadUrl("javascript:pauseVideo()");
      }
    }
  }
}
