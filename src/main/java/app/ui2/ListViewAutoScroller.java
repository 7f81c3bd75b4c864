/*
 * Auto-scrolls a list when a touch is near its top or bottom edge. onTouch turns how deep the
 * touch sits inside an edge band into per-axis velocities in ScrollerState and, when the list can
 * move that way, starts AutoScrollRunnable. The runnable ramps the speed up, scrolls the list by a
 * delta each frame and reposts itself on every animation frame. On lift or cancel, updateAnimation
 * starts the ramp-down that ends it. Only the vertical velocity moves the list, and the code casts
 * itself to ListAutoScroller to reach it, so any instance on these paths must be that subclass.
 */
package app.ui2;

import androidx.core.view.ViewCompat;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;


/**
 * Touch listener that auto-scrolls a list while the touch point stays near one of its edges.
 */
public abstract class ListViewAutoScroller implements View.OnTouchListener {

  /**
   * Set on each ACTION_DOWN; the runnable's first scroll step after that sends one synthetic
   * ACTION_CANCEL to the target and clears this flag.
   */
  public boolean needsCancelEvent;

  public static final int tapTimeout = ViewConfiguration.getTapTimeout();
  public final ScrollerState scrollerState = new ScrollerState();
  public final View target;
  public final AccelerateInterpolator interpolator = new AccelerateInterpolator();

  public float[] edgeRatio = {0.0f, 0.0f};
  public float[] maxEdge = {Float.MAX_VALUE, Float.MAX_VALUE};
  public float[] velocityScale = {0f, 0f};
  public float[] minVelocity = {0f, 0f};
  public float[] maxVelocity = {Float.MAX_VALUE, Float.MAX_VALUE};
  /**
   * Modes 0 and 1 weight touches inside the edge band, mode 1 also gives full weight outside the
   * view while active, and mode 2 weights only touches past the start edge.
   */
  public int edgeMode;
  public int delay;
  public boolean active;
  public boolean waitingStart;
  public boolean enabled;
  public boolean handled;
  public AutoScrollRunnable runnable;

  public ListViewAutoScroller(View view) {
    target = view;
    final float displayMetricDensity = Resources.getSystem().getDisplayMetrics().density;
    // Units are pixels per millisecond: at density 2, (int)(3150.5) is 3150, giving 3.15, and the
    // minimum below works out to 0.63.
    maxVelocity[0] = (int) (1575 * displayMetricDensity + .5f) / 1000f;
    maxVelocity[1] = (int) (1575 * displayMetricDensity + .5f) / 1000f;
    minVelocity[0] = (int) (315 * displayMetricDensity + .5f) / 1000f;
    minVelocity[1] = (int) (315 * displayMetricDensity + .5f) / 1000f;
    edgeMode = 1;
    maxEdge[0] = Float.MAX_VALUE;
    maxEdge[1] = Float.MAX_VALUE;
    edgeRatio[0] = 0.2f;
    edgeRatio[1] = 0.2f;
    velocityScale[0] = 1e-3f;
    velocityScale[1] = 1e-3f;
    // The first start after ACTION_DOWN is posted this many milliseconds later.
    delay = tapTimeout;
    scrollerState.rampUpDuration = 500;
    scrollerState.rampDownDuration = 500;
  }

  public static float clamp(float value, float min, float max) {
    return value > max ? max : value < min ? min : value;
  }

  /**
   * Worked case: a 1000-tall view gives a 200 band; y=50 weighs 1-50/200=0.75 near the top and 0
   * at the far edge, so v2 is -0.75, which the interpolator squares to -0.5625; with a 1000-px
   * target vs is 1.0, and at density 2 the magnitude is raised to the 0.63 minimum, returning
   * -0.63.
   */
  public final float computeTargetVelocity(float coordinate, float size, float velocity, int index) {
    final float val = clamp(edgeRatio[index] * size, 0f, maxEdge[index]);
    float v1 = computeEdgeWeight(coordinate, val);
    float v2 = computeEdgeWeight(size - coordinate, val) - v1;
    if (v2 < 0.0f) {
      v2 = -interpolator.getInterpolation(-v2);
    } else {
      v2 = v2 > 0.0f ? interpolator.getInterpolation(v2) : 0.0f;
    }
    v2 = clamp(v2, -1f, 1f);
    if (v2 == 0.0f) return 0.0f;
    final float vs = velocityScale[index] * velocity;
    final float vm1 = minVelocity[index];
    final float vm2 = maxVelocity[index];
    v1 = vs * v2;
    if (v2 > 0.0f) {
      v1 = clamp(v1, vm1, vm2);
    } else {
      v1 = -clamp(-v1, vm1, vm2);
    }
    return v1;
  }

  /**
   * weight is the touch's distance from one edge and targetSize is the band width; a zero band
   * gives 0 in every mode.
   */
  public final float computeEdgeWeight(float weight, float targetSize) {
    if (targetSize == 0.0f) return 0.0f;
    final int v0 = edgeMode;
    if (v0 != 0 && v0 != 1) {
      if (v0 == 2) {
        if (weight < 0.0f) return weight / -targetSize;
      }
    } else if (weight < targetSize) {
      if (weight >= 0.0f) return 1.0f - weight / targetSize;
      if (active && v0 == 1) return 1.0f;
    }
    return 0.0f;
  }

  /**
   * If the runnable never started, scrolling is simply switched off; otherwise activeDuration
   * becomes the time scrolled so far, capped at rampDownDuration, and the ramp-down runs for that
   * long from stopTime.
   */
  public final void updateAnimation() {
    if (waitingStart) {
      active = false;
    } else {
      // Start ramping down from the current point of the animation.
      final ScrollerState s = scrollerState;
      final long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
      final int elapsed = (int) (currentAnimationTimeMillis - s.startTime);
      final int duration = s.rampDownDuration;
      s.activeDuration = elapsed > duration ? duration : elapsed < 0 ? 0 : elapsed;
      s.weight = s.computeWeight(currentAnimationTimeMillis);
      s.stopTime = currentAnimationTimeMillis;
    }
  }

  /**
   * Direction is the sign of velocityY; a zero velocity gives NaN, which casts to 0 and returns
   * false. Scrolling down needs rows past the last visible one or a last child cut off at the
   * bottom, and scrolling up needs the same at the top.
   */
  public final boolean canScrollVertically() {
    final float y = scrollerState.velocityY;
    final int direc1 = (int) (y / Math.abs(y));
    final float x = scrollerState.velocityX;
    final int direc2 = (int) (x / Math.abs(x));
    if (direc1 != 0) {
      final ListView absListView = ((ListAutoScroller) this).listView;
      final int count = absListView.getCount();
      final boolean canVerticalScroll;
      if (count == 0) {
        canVerticalScroll = false;
      } else {
        final int childCount = absListView.getChildCount();
        final int firstVisiblePos = absListView.getFirstVisiblePosition();
        if (direc1 > 0) {
          canVerticalScroll = firstVisiblePos + childCount < count
              || absListView.getChildAt(childCount - 1).getBottom() > absListView.getHeight();
        } else {
          canVerticalScroll = direc1 < 0
              && (firstVisiblePos > 0 || absListView.getChildAt(0).getTop() < 0);
        }
      }
      if (canVerticalScroll) {
        return true;
      }
    }
    return false;
  }

  /**
   * Always returns false, so the touch still reaches other handlers. Only the first start after
   * ACTION_DOWN is delayed, because handled stays true for the rest of the gesture.
   */
  @Override public final boolean onTouch(View view, MotionEvent event) {
    if (!enabled) return false;
    final int action = event.getActionMasked();
    switch (action) {
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        updateAnimation();
        return false;
      case MotionEvent.ACTION_DOWN:
        needsCancelEvent = true;
        handled = false;
        break;
      case MotionEvent.ACTION_MOVE:
        break;
      default:
        return false;
    }
    // The edge position comes from the touched view, while the speed scales with the target's
    // width or height.
    final float velocityX = computeTargetVelocity(event.getX(), view.getWidth(), target.getWidth(), 0);
    final float velocityY = computeTargetVelocity(event.getY(), view.getHeight(), target.getHeight(), 1);
    scrollerState.velocityX = velocityX;
    scrollerState.velocityY = velocityY;
    if (!active && canScrollVertically()) {
      if (runnable == null) runnable = new AutoScrollRunnable();
      active = true;
      waitingStart = true;
      if (!this.handled && delay > 0) {
        ViewCompat.postOnAnimationDelayed(target, runnable, delay);
      } else {
        runnable.run();
      }
      handled = true;
    }
    return false;
  }

  /**
   * Ramp timing is kept in AnimationUtils milliseconds; a stopTime of -1 means no ramp-down has
   * begun.
   */
  public static final class ScrollerState {
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1L;
    public float velocityX;
    public float velocityY;
    public float weight;
    public int activeDuration;
    public int rampDownDuration;
    public int rampUpDuration;
    public long lastScrollTime = 0L;

    /**
     * The weight rises linearly from 0 to 0.5 over rampUpDuration; after stopTime it climbs from
     * the captured weight, e.g. 0.5, to 1 over activeDuration. The runnable's 4w(1-w) turns these
     * into speed factors of 0, then 1, then 0 again.
     */
    public final float computeWeight(long currentAnimationTimeMillis) {
      final float w;
      if (currentAnimationTimeMillis < startTime) {
        w = 0.0f;
      } else {
        final long l1 = stopTime;
        if (l1 < 0L || currentAnimationTimeMillis < l1) {
          w = clamp((currentAnimationTimeMillis - startTime) / (float) rampUpDuration, 0f, 1f) * 0.5f;
        } else {
          w = this.weight * clamp(
              (currentAnimationTimeMillis - l1) / (float) activeDuration, 0f, 1f)
              + (1f - this.weight);
        }
      }
      return w;
    }
  }

  /**
   * The first run after a start sets the ramp-up clock. Each run ends scrolling once the ramp-down
   * has elapsed or the list cannot move; otherwise it scrolls and reposts itself for the next
   * animation frame.
   */
  public final class AutoScrollRunnable implements Runnable {
    @Override
    public final void run() {
      // updateAnimation clears active when the first run is still pending, so that posted run does
      // nothing.
      if (!active) return;
      if (waitingStart) {
        waitingStart = false;
        final long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        final ScrollerState s = scrollerState;
        s.startTime = currentAnimationTimeMillis;
        s.stopTime = -1L;
        s.lastScrollTime = currentAnimationTimeMillis;
        s.weight = 0.5f;
      }
      final ScrollerState s = scrollerState;
      boolean contended =
          s.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > s.stopTime + s.activeDuration;
      if (contended || !canScrollVertically()) {
        active = false;
      } else {
        if (needsCancelEvent) {
          needsCancelEvent = false;
          final long uptimeMillis = SystemClock.uptimeMillis();
          final MotionEvent obtain =
              MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL,
                  0.0f, 0.0f, 0);
          target.onTouchEvent(obtain);
          obtain.recycle();
        }
        final ScrollerState scrollerState2 = s;
        if (scrollerState2.lastScrollTime == 0L) {
          throw new RuntimeException("Cannot compute scroll delta before calling start()");
        }
        final long time = AnimationUtils.currentAnimationTimeMillis();
        final float weight = scrollerState2.computeWeight(time);
        final long n = time - scrollerState2.lastScrollTime;
        scrollerState2.lastScrollTime = time;
        final float value = scrollerState2.velocityY;
        final float n3 = 4 * weight;
        // A 16 ms frame at weight 0.5 and velocityY -0.63 gives (int)(-10.08), a scroll of -10 px,
        // because the cast truncates toward zero.
        final int n2 = (int) (n * (-n3 * weight + n3) * value);
        ((ListAutoScroller) ListViewAutoScroller.this).listView.scrollListBy(n2);
        ViewCompat.postOnAnimation(target, this);
      }
    }
  }
}
