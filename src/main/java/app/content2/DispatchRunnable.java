package app.content2;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.Callable;

/**
 * One runnable class that serves many posting sites: kind chooses the branch and how target and
 * argument are cast.
 */
public final class DispatchRunnable implements Runnable {
  public final int kind;

  public final Object target;

  public final Object argument;

  public DispatchRunnable(final int kind, final Object target, final Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 6:
        // Instabug's API checker running a public SDK call (built and enabled checks first); the
        // SDK is not served and its stand-in has no checker.
        throw new UnsupportedOperationException("Instabug API check runs inside the SDK");
      case 5:
        {
          FirebaseMessaging provider = (FirebaseMessaging) this.target;
          TaskCompletionSource callback = (TaskCompletionSource) this.argument;
          try {
            // Failures while fetching the token go to the waiting task rather than being thrown on
            // this thread.
            callback.setResult(Tasks.await(provider.getToken()));
          } catch (Exception e) {
            callback.setException(e);
          }
          return;
        }
      case 4:
        {
          Callable task = (Callable) this.target;
          CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.argument;
          try {
            // The callable's result or its exception completes the future; unchecked exceptions
            // are caught too.
            Object result = task.call();
            completer.set(result);
          } catch (Exception e) {
            completer.setException(e);
          }
          return;
        }
      case 3:
        // A library event dispatcher handing an error to its listener; neither type is in a
        // served artifact.
        throw new UnsupportedOperationException("library error event");
      case 2:
        {
          AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) this.target;
          String message = (String) this.argument;
          // ExoPlayer's decoder-released event for the given decoder name.
          dispatcher.decoderReleased(message);
          return;
        }
      case 1:
        // ExoPlayer applying a playback-info update from its playback thread (pending
        // acknowledgements, timeline per media source, discontinuities); the player's fields and
        // the update type are private to ExoPlayer.
        throw new UnsupportedOperationException("playback info update runs inside ExoPlayer");
      case 0:
        {
          BrowseFragment fragment = (BrowseFragment) this.target;
          View view = (View) this.argument;
          view.setVisibility(View.VISIBLE);
          (fragment.currentAnimation = new TranslateAnimation(1, 0.4F, 1, 0.5F, 1, -0.05F, 1, 0.05F)).setDuration(350L);
          // Repeat count -1 means forever, and mode 2 reverses each pass, so the view moves back
          // and forth until it is cleared.
          fragment.currentAnimation.setRepeatCount(-1);
          fragment.currentAnimation.setRepeatMode(2);
          fragment.currentAnimation.setInterpolator(new LinearInterpolator());
          view.startAnimation(fragment.currentAnimation);
          return;
        }
      // Any unlisted kind is taken as a playback rate change and sent to every registered player
      // listener.
      default:
        // The YouTube player's JavaScript bridge telling every player listener of a new playback
        // rate; the bridge is internal to android-youtube-player.
        throw new UnsupportedOperationException("playback rate event runs inside the YouTube player");
    }
  }
}
