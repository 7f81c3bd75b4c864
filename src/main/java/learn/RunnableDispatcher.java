package learn;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import app.learn.LearnCaptionFragment;

import capture.CaptureQueue;

import screens.ScreenCapture;

import prefs.PreferenceQueue;

import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerWebView;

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
        ((LearnModeActivity.KeyboardVisibilityListener) target).activity
            .findViewById(2131363261).setVisibility(View.VISIBLE);
        return;
      case 1:
        ((ScrollView) ((LearnCaptionFragment) target).binding.secondaryScroll)
            .fullScroll(View.FOCUS_DOWN);
        return;
      case 2: {
        PreferenceQueue queue = (PreferenceQueue) target;
        // Locks items so the list cannot change while it is written out.
        synchronized (queue.items) {
          SharedPreferences.Editor editor = queue.preferences.edit();
          String key = queue.key;
          // entries are stored as one string, each followed by the separator
          StringBuilder builder = new StringBuilder();
          for (String item : queue.items) {
            builder.append(item);
            builder.append(queue.separator);
          }
          // commit writes synchronously; with items a and b and separator ",", the stored value is
          // "a,b,", including a trailing separator.
          editor.putString(key, builder.toString()).commit();
          return;
        }
      }
      case 3: {
        Activity activity = (Activity) target;
        CaptureQueue.enqueue(ScreenCapture.create(activity));
        return;
      }
      default: {
        // Pauses playback through the page's JavaScript pauseVideo function.
        WebView webView = (PlayerWebView) target;
        webView.loadUrl("javascript:pauseVideo()");
      }
    }
  }
}
