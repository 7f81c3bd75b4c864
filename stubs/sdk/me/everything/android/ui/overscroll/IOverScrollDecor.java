// Stand-in for overscroll-decor (me.everything:overscroll-decor-android 1.x), which no registry here
// serves: the over-scroll effect attached to one view.
package me.everything.android.ui.overscroll;

import android.view.View;

public interface IOverScrollDecor {
    View getView();

    /**
     * The library interface also has setOverScrollStateListener, which this stub lacks.
     */
    void setOverScrollUpdateListener(IOverScrollUpdateListener listener);

    int getCurrentState();

    void detach();
}
