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
  public final void onLoadMore(int i, int j) {
  }

  @Override
  public final void onScrollStateChanged(RecyclerView recyclerview, int i) {
    super.onScrollStateChanged(recyclerview, i);
    DebugLog.log("onScrollStateChanged %s", i);
    // State 0 is idle; progress is loaded only once scrolling stops, for the range the layout
    // manager reports, not on every frame.
    if (i == 0) {
      int j = fragment.layoutManager.findFirstVisibleItemPosition();
      int k = fragment.layoutManager.findLastVisibleItemPosition();
      fragment.loadProgress(j, k);
    }
  }

  @Override
  public final void onScrolled(RecyclerView recyclerview, int i, int j) {
    super.onScrolled(recyclerview, i, j);
    android.widget.FrameLayout.LayoutParams layoutparams = (android.widget.FrameLayout.LayoutParams)fragment.binding.headerImage.getLayoutParams();
    // Scrolling down moves the header up without limit; scrolling up moves it back only while its
    // margin is below bestContentOffset. A large fling can overshoot that offset by part of one
    // step.
    if (j > 0) {
      layoutparams.topMargin = layoutparams.topMargin - j;
    } else if (layoutparams.topMargin < fragment.bestContentOffset) {
      layoutparams.topMargin = layoutparams.topMargin - j;
    }
    fragment.binding.headerImage.setLayoutParams(layoutparams);
  }
}
