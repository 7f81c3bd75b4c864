package app.game.plan;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.source.m_2;
import com.google.android.exoplayer2.source.n_2;

import java.util.List;

import app.learn.question.PagerController;
import app.sync.CapturedCallback;
import app.sync.SyncTaskHandler;

import vc.u_2;

/**
 * One Runnable for several posted actions; kind picks the branch and fixes the runtime types of
 * target and argument, so a mismatched pair throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        int n = 1;
        switch (kind) {
            // Any kind other than 0, 1 or 2 lands here.
            default: {
                final hj.i_2 receiver = (hj.i_2) this.target;
                final Intent intent = (Intent) this.argument;
                receiver.getClass();
                hj.i_2.a(intent);
                return;
            }
            case 2: {
                final m_2 period = (m_2) this.target;
                final u_2 seekMap = (u_2) this.argument;
                u_2 activeSeekMap;
                if (period.B == null) {
                    activeSeekMap = seekMap;
                }
                else {
                    // When B is set the given seek map is replaced by one built from
                    // Long.MIN_VALUE + 1, which reads as an unknown duration.
                    activeSeekMap = new u_2.b_2(-9223372036854775807L);
                }
                period.Q = activeSeekMap;
                period.R = seekMap.i();
                // Live only when X is -1 and the seek map reports that same unknown-duration
                // sentinel; T becomes 7 for live, otherwise 1.
                final boolean live = period.X == -1L && seekMap.i() == -9223372036854775807L;
                period.S = live;
                if (live) {
                    n = 7;
                }
                period.T = n;
                ((n_2) period.g).y(period.R, seekMap.e(), period.S);
                // z() runs only while N is false.
                if (!period.N) {
                    period.z();
                    return;
                }
                return;
            }
            case 1: {
                final hd.g_2 countdown = (hd.g_2) this.target;
                final Runnable action = (Runnable) this.argument;
                // Counts down and runs the action when the count reaches zero; failures are stored on the target.
                synchronized (countdown.a) {
                    // Once l is set, further calls do nothing. Decrementing past zero records an
                    // IllegalStateException instead of running the action, so it runs at most
                    // once.
                    if (!countdown.l) {
                        final long remaining = countdown.k -= 1L;
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                final IllegalStateException error = new IllegalStateException();
                                synchronized (countdown.a) {
                                    countdown.m = error;
                                }
                            } else {
                                countdown.a();
                                try {
                                    action.run();
                                } catch (IllegalStateException e) {
                                    synchronized (countdown.a) {
                                        countdown.m = e;
                                    }
                                } catch (Exception e) {
                                    final IllegalStateException wrapped = new IllegalStateException(e);
                                    synchronized (countdown.a) {
                                        countdown.m = wrapped;
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            }
            case 0: {
                final WordCardFragment wordCardFragment = (WordCardFragment) this.target;
                final List list = (List) this.argument;
                // Height must be measured before this runs, since the pager sizes itself from it.
                wordCardFragment.pager.parentMesher = wordCardFragment.rootContainer.getMeasuredHeight();
                wordCardFragment.pager.onLayoutHeightCall = new SyncTaskHandler(wordCardFragment, 2);
                final FragmentActivity activity = wordCardFragment.getActivity();
                final ObveNiaView presenter = wordCardFragment.presenter;
                // Result is discarded; only the read happens.
                wordCardFragment.getArguments().getLong("definition_id_bundle", -1L);
                wordCardFragment.pageAnimator = new PagerController(activity, list, presenter.getSessionId(), wordCardFragment, wordCardFragment.presenter.isEnabled());
                wordCardFragment.indicator.setItems(list.size());
                wordCardFragment.pager.setOnPageChangeListener(wordCardFragment);
                // Answered sessions get a listener on the adapter before it is attached.
                if (wordCardFragment.presenter.isAnswered()) {
                    wordCardFragment.pageAnimator.pageListener = new CapturedCallback(wordCardFragment, 3);
                }
                wordCardFragment.pager.setAdapter(wordCardFragment.pageAnimator);
                // With more than one page the pager starts on page 1 (n is still 1 here), not page
                // 0.
                if (list.size() > 1) {
                    wordCardFragment.unusedCount = n;
                    wordCardFragment.pager.setCurrentItem(n);
                }
                wordCardFragment.scheduleTapTooltip();
            }
        }
    }
}
