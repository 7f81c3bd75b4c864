// Stand-in for overscroll-decor (me.everything:overscroll-decor-android 1.x), which no registry here
// serves: told of every change of the over-scroll offset (positive past the start, negative past
// the end, 0 when back in place).
package me.everything.android.ui.overscroll;

public interface IOverScrollUpdateListener {
    void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset);
}
