package app.content2;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import async.TaskFuture;

import checks.ApiChecker;
import checks.ApiTask;

import com.google.android.exoplayer2.e0_2;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerBridge;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import media.MediaEventListener;

import mediasource.PeriodId;

import playback.CompositeTimeline;
import playback.PlaybackSnapshot;

import push.PushTokenCallback;

import tokens.TokenProvider;

import util.Checks;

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
        {
          ApiTask task = (ApiTask) this.target;
          String apiName = (String) this.argument;
          // Check order matters: the build check runs before the enabled check, and each failure
          // has its own handler, so the task runs only when both pass.
          try {
            ApiChecker.checkBuilt();
            ApiChecker.checkEnabled();
            task.run();
          } catch (com.instabug.library.apichecker.a_2 buildException) {
            ApiChecker.onNotBuilt(apiName);
          } catch (com.instabug.library.apichecker.b_2 stateException) {
            ApiChecker.onDisabled(apiName);
          } catch (Exception e) {
            ApiChecker.onError(apiName, e);
          }
          return;
        }
      case 5:
        {
          TokenProvider provider = (TokenProvider) this.target;
          PushTokenCallback callback = (PushTokenCallback) this.argument;
          try {
            // Failures while fetching the token go to the waiting task rather than being thrown on
            // this thread.
            callback.setResult(provider.getToken());
          } catch (Exception e) {
            callback.task.setException(e);
          }
          return;
        }
      case 4:
        {
          Callable task = (Callable) this.target;
          TaskFuture.Completer completer = (TaskFuture.Completer) this.argument;
          try {
            // The callable's result or its exception completes the future; unchecked exceptions
            // are caught too.
            Object result = task.call();
            ((TaskFuture.CompleterImpl) completer).set(result);
          } catch (Exception e) {
            ((TaskFuture.CompleterImpl) completer).setException(e);
          }
          return;
        }
      case 3:
        {
          MediaEventListener.EventDispatcher dispatcher = (MediaEventListener.EventDispatcher) this.target;
          Exception error = (Exception) this.argument;
          MediaEventListener listener = dispatcher.listener;
          listener.onError(error);
          return;
        }
      case 2:
        {
          com.google.android.exoplayer2.audio.a_2.a_3 dispatcher = (com.google.android.exoplayer2.audio.a_2.a_3) this.target;
          String message = (String) this.argument;
          com.google.android.exoplayer2.audio.a_2 listener = dispatcher.b;
          listener.q(message);
          return;
        }
      case 1:
        {
          com.google.android.exoplayer2.k_2 player = (com.google.android.exoplayer2.k_2) this.target;
          com.google.android.exoplayer2.m_2.d_2 update = (com.google.android.exoplayer2.m_2.d_2) this.argument;
          // The pending count is reduced by the update's count; the snapshot is applied only when
          // it reaches 0, so earlier partial updates only collect flags.
          int pendingAcks = player.s -= update.c;
          boolean hasDiscontinuity = update.d;
          boolean positionChanged = true;
          if (hasDiscontinuity) {
            player.t = update.e;
            player.u = true;
          }
          if (update.f) {
            player.v = update.g;
          }
          if (pendingAcks == 0) {
            e0_2 timeline = update.b.timeline;
            // When the timeline becomes empty after being non-empty, the stored index is reset to
            // -1 and the position to 0.
            if (!player.A.timeline.r() && timeline.r()) {
              player.B = -1;
              player.C = 0L;
            }
            if (!timeline.r()) {
              List list = Arrays.asList(((CompositeTimeline) timeline).timelines);
              // The composite timeline must have exactly one child per entry in player.l, because
              // they are assigned by index.
              Checks.checkState(list.size() == player.l.size());
              for (int index = 0; index < list.size(); index++) {
                ((com.google.android.exoplayer2.k_2.a_2) player.l.get(index)).b = (e0_2) list.get(index);
              }
            }
            // This large negative constant means no position is given; it is passed when nothing
            // moved.
            long positionUs = -9223372036854775807L;
            if (player.u) {
              // The same period at the same start position means no real jump, so the position is
              // not reported as changed.
              if (update.b.periodId.equals(player.A.periodId) && update.b.startPositionUs == player.A.currentPositionUs) {
                positionChanged = false;
              }
              if (positionChanged) {
                if (!timeline.r() && !update.b.periodId.isAdPeriod()) {
                  PlaybackSnapshot snapshot = update.b;
                  PeriodId periodId = snapshot.periodId;
                  long startPositionUs = snapshot.startPositionUs;
                  timeline.i(periodId.periodUid, player.k);
                  // The period's offset in player.k is added, so the position is measured on the
                  // window timeline rather than the period.
                  positionUs = startPositionUs + player.k.e;
                } else {
                  positionUs = update.b.startPositionUs;
                }
              }
            } else {
              positionUs = -9223372036854775807L;
              positionChanged = false;
            }
            // The discontinuity flag is cleared before z is called, so it is not applied again on
            // the next update.
            player.u = false;
            player.z(update.b, 1, player.v, false, positionChanged, player.t, positionUs, -1);
          }
          return;
        }
      case 0:
        {
          BrowseFragment fragment = (BrowseFragment) this.target;
          View view = (View) this.argument;
          view.setVisibility(0);
          (fragment.animation = new TranslateAnimation(1, 0.4F, 1, 0.5F, 1, -0.05F, 1, 0.05F)).setDuration(350L);
          // Repeat count -1 means forever, and mode 2 reverses each pass, so the view moves back
          // and forth until it is cleared.
          fragment.animation.setRepeatCount(-1);
          fragment.animation.setRepeatMode(2);
          fragment.animation.setInterpolator(new LinearInterpolator());
          view.startAnimation(fragment.animation);
          return;
        }
      // Any unlisted kind is taken as a playback rate change and sent to every registered player
      // listener.
      default:
        {
          YouTubePlayerBridge bridge = (YouTubePlayerBridge) this.target;
          PlayerConstants.PlaybackRate rate = (PlayerConstants.PlaybackRate) this.argument;
          for (YouTubePlayerListener listener : bridge.a.getListeners()) {
            listener.onPlaybackRateChange(rate);
          }
          return;
        }
    }
  }
}
