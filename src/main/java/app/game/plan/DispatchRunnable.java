/*
 * Runs one deferred step chosen by kind, casting target and argument to whatever that kind
 * expects. Only kind 0 does any work, and every other kind throws. Kind 0 builds the word card
 * pager from a list of items. It wires the adapter, page indicator, page listener and tooltip in a
 * fixed order.
 */
package app.game.plan;


import androidx.fragment.app.FragmentActivity;


import java.util.List;

import app.learn.question.PagerController;
import app.sync.CapturedCallback;
import app.sync.SyncTaskHandler;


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
            default: {
                throw new UnsupportedOperationException("Firebase Messaging intent hand-over: library-internal, not used here");
            }
            case 2: {
                throw new UnsupportedOperationException("ExoPlayer progressive period seek-map update: library-internal, not used here");
            }
            case 1: {
                throw new UnsupportedOperationException("Tasks countdown completion: library-internal, not used here");
            }
            case 0: {
                final WordCardFragment wordCardFragment = (WordCardFragment) this.target;
                final List list = (List) this.argument;
                // The pager takes the root container's measured height, which is 0 if this runs
                // before the root has been measured.
                wordCardFragment.pager.parentMesher = wordCardFragment.rootContainer.getMeasuredHeight();
                wordCardFragment.pager.onLayoutHeightCall = new SyncTaskHandler(wordCardFragment, 2);
                final FragmentActivity activity = wordCardFragment.getActivity();
                final ObveNiaView presenter = wordCardFragment.presenter;
                wordCardFragment.getArguments().getLong("definition_id_bundle", -1L);
                // The adapter gets the item list plus the presenter's session id and enabled flag,
                // so the presenter must already be set when this runs.
                wordCardFragment.pageAnimator = new PagerController(activity, list, presenter.getSessionId(), wordCardFragment, wordCardFragment.presenter.isEnabled());
                wordCardFragment.indicator.setItems(list.size());
                wordCardFragment.pager.setOnPageChangeListener(wordCardFragment);
                if (wordCardFragment.presenter.isAnswered()) {
                    // An answered card gets an extra listener on the adapter, added before the
                    // adapter is attached to the pager.
                    wordCardFragment.pageAnimator.pageListener = new CapturedCallback(wordCardFragment, 3);
                }
                wordCardFragment.pager.setAdapter(wordCardFragment.pageAnimator);
                // With two or more items the pager opens on index 1 instead of 0, and unusedCount
                // records that 1; with a single item it stays at 0.
                if (list.size() > 1) {
                    wordCardFragment.unusedCount = n;
                    wordCardFragment.pager.setCurrentItem(n);
                }
                wordCardFragment.scheduleTapTooltip();
            }
        }
    }
}
