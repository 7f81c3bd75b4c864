/*
 * Follows scrolling of the courses list: each scroll moves the header image's top margin with the
 * content, and when scrolling stops, progress is loaded for the rows in view. Paging callbacks are
 * ignored.
 */
package courses.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.ui.custom.listeners.EndlessRecyclerViewScrollListener;

import logging.DebugLog;

public final class CoursesScrollListener extends EndlessRecyclerViewScrollListener {
  public final CoursesFragment fragment;

  public CoursesScrollListener(CoursesFragment coursesfragment, LinearLayoutManager layoutmanager) {
    super(layoutmanager);
    fragment = coursesfragment;
  }

  @Override
  public final void onLoadMore(int page, int totalItemsCount) {
  }

  @Override
  public final void onScrollStateChanged(RecyclerView recyclerview, int newState) {
    super.onScrollStateChanged(recyclerview, newState);
    DebugLog.log("onScrollStateChanged %s", newState);
    // State 0 is SCROLL_STATE_IDLE; positions of -1 are passed on, and loadProgress ignores
    // negative bounds.
    if (newState == 0) {
      int firstVisible = fragment.layoutManager.findFirstVisibleItemPosition();
      int lastVisible = fragment.layoutManager.findLastVisibleItemPosition();
      fragment.loadProgress(firstVisible, lastVisible);
    }
  }

  @Override
  public final void onScrolled(RecyclerView recyclerview, int dx, int dy) {
    super.onScrolled(recyclerview, dx, dy);
    android.widget.FrameLayout.LayoutParams layoutparams = (android.widget.FrameLayout.LayoutParams)fragment.binding.headerImage.getLayoutParams();
    // Scrolling down always lowers the margin, even below zero. Scrolling up adds -dy only while
    // the margin is below bestContentOffset, so the last step can overshoot: offset 420, margin
    // 410 and dy -30 give 440.
    if (dy > 0) {
      layoutparams.topMargin = layoutparams.topMargin - dy;
    } else if (layoutparams.topMargin < fragment.bestContentOffset) {
      layoutparams.topMargin = layoutparams.topMargin - dy;
    }
    fragment.binding.headerImage.setLayoutParams(layoutparams);
  }
}
