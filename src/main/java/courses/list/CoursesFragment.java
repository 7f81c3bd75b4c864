/*
 * Shows the course list, draws progress on visible rows and runs the list's tooltips. onCreateView
 * checks that the required views exist and builds the binding. onViewCreated builds a
 * ReviewPresenter and a CoursesAdapter from the application component and attaches this fragment
 * to the presenter. The presenter calls back through showResults, showProgressList, showTimer and
 * showError, which change the adapter's items directly. Progress for rows in view is queued by
 * loadProgress after results arrive, on resume, when a load finishes and when scrolling stops.
 * Three handlers run delayed tooltip and header image tasks, and onPause, onExpand and course
 * clicks cancel them.
 */
package courses.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.DialogTaskRunnable;

import app.drawer.DrawerCallback;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.ui.alreadyknown.AlreadyKnownActivity;
import com.galvenor.fluentu.ui.custom.RecyclerViewWithEmptyView;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivity;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetActivity;

import app.learn.tasks.DispatchTask;

import io.reactivex.Observable;

import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.util.AppPreferences;
import app.util.ImageUrlBuilder;
import app.util.TextUtils2;

import app.content.UiRunnable;

import app.di.AppComponent;
import app.di.AppModuleHolder;

import app.settings.LocalStore;

import app.mapping.TaskDispatcher;

import app.sync.CallbackAdapter;
import app.sync.CallbackDispatcher;
import app.sync.CoursesErrorAction;
import app.sync.MappingFunction;
import app.sync.ProgressManager;
import app.sync.ResponseConsumer;
import app.sync.ResultHandler;
import app.sync.SwitchFunction;

import com.mimedor.tooltip.TooltipDemo;

import app.databinding.CoursesBinding;

import learn.view.LearnPresenter;
import learn.view.LearnProgressView;

import app.ui.scroll.CoursesActionListener;
import app.ui.scroll.CoursesUpdateListener;

import display.ContentItem;
import display.ListItem;

import com.galvenor.fluentu.ui.main_flow.courses.model.CourseItemModel;

import app.course.list.CoursesAdapter;
import app.course.list.CourseItem;

import app.tooltips.FeatureFlags;

import app.recycler.RecyclerViewHelper;

import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import data.api.UserStatus;

import com.galvenor.fluentu.utils.rxbus.RxBus;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import dagger.internal.Preconditions;

import logging.DebugLog;



import androidx.core.app.ActivityOptionsCompat;

import androidx.core.util.Pair;

public class CoursesFragment extends Fragment implements LearnProgressView, CoursesUpdateListener,
    DrawerCallback, CoursesActionListener {

  /**
   * Taken from the host activity rather than this layout; onResume schedules the "PDS" tooltip
   * only when it is non-null.
   */
  public Toolbar toolbar;

  @Inject
  public CoursesAdapter adapter;

  @Inject
  public LearnPresenter presenter;

  public CoursesBinding binding;

  @Inject
  public FeatureFlags tooltipStore;

  /**
   * Created by scheduleTooltip together with delayedTooltip. While it is non-null later schedule
   * requests are ignored, and dismissTooltips sets it back to null.
   */
  public Handler delayedTooltipHandler;

  /**
   * Dismissed and set to null by dismissTooltips; while it is set, scheduleTooltip posts nothing.
   */
  public TooltipDemo pendingTooltip;
  public DialogTaskRunnable delayedTooltip;
  public View tooltipAnchor;
  /**
   * Created by checkTooltips for the course tooltip task and set to null again in onPause and
   * onExpand after its task is removed.
   */
  public Handler tooltipHandler;
  /**
   * While this is set, checkTooltips posts nothing and onCollapse shows the same popup again.
   */
  public TooltipDemo currentTooltip;
  public UiRunnable tooltipTask;
  /**
   * Stays -1 until showResults sets it; checkTooltips returns early while it is negative or not
   * below the adapter's item count.
   */
  public int tooltipPosition = -1;
  /**
   * Header image top margin in pixels from the last showResults; the scroll listener uses it as
   * the limit when moving the image back down.
   */
  public int bestContentOffset;
  public TranslateAnimation animation;
  /**
   * Runs header image DispatchTasks; removeCallbacksAndMessages(null) on it drops every pending
   * task at once.
   */
  public Handler handler = new Handler();
  /**
   * True from onExpand until onCollapse; while it is set, showResults skips checkTooltips.
   */
  public boolean tooltipSuppressed;

  public boolean pendingSync;
  public LinearLayoutManager layoutManager;

  public static final int DEFAULT_POSITION = 0;

  @Override
  public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup,
      Bundle bundle) {
    // The root is inflated without attaching and cast to LinearLayout, so the layout's root
    // element must be a LinearLayout.
    View view = layoutinflater.inflate(R.layout.courses, viewgroup, false);
    LinearLayout linearlayout = (LinearLayout) view;
    int missingId = R.id.header_image;
    // Each required view is looked up in turn and missingId records the id being checked, so the exception
    // names the first missing view.
    ImageView imageview = view.findViewById(R.id.header_image);
    if (imageview != null) {
      missingId = R.id.refresh_layout;
      SwipeRefreshLayout refreshlayout = view.findViewById(R.id.refresh_layout);
      if (refreshlayout != null) {
        missingId = R.id.recycler_view;
        RecyclerViewWithEmptyView recyclerview =
            view.findViewById(R.id.recycler_view);
        if (recyclerview != null) {
          missingId = R.id.shortcuts_view;
          View shortcutsview = view.findViewById(R.id.shortcuts_view);
          if (shortcutsview != null) {
            missingId = R.id.tooltip_layout;
            // tooltip_layout only has to exist; it is not passed to the binding.
            if (view.findViewById(R.id.tooltip_layout) != null) {
              binding = new CoursesBinding(linearlayout, imageview, refreshlayout, recyclerview,
                  shortcutsview);
              // Both are looked up in the activity, so they are null when the activity's layout
              // lacks these ids.
              toolbar = getActivity().findViewById(R.id.toolbar);
              tooltipAnchor = getActivity().findViewById(R.id.anchor_view);
              return binding.root;
            }
          }
        }
      }
    }
    // Reached only when a lookup failed; missingId then holds the id that was not found.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    // Dependencies are wired by hand from the application component; each checkNotNull call fails
    // early if the component returns null.
    AppModuleHolder.Builder componentbuilder = AppModuleHolder.builder();
    AppComponent component = (AppComponent) FluentUApplication.Companion.from(getContext());
    componentbuilder.component = component;
    // This provider is handed to LocalStore further down as the presenter's content source.
    AppModuleHolder.DaoSessionProvider daosessionprovider = new AppModuleHolder.DaoSessionProvider(component);
    ReviewPresenter reviewpresenter = new ReviewPresenter();
    DaoSession daosession = component.daoSession();
    Preconditions.checkNotNull(daosession);
    reviewpresenter.daoSession = daosession;
    RxBus rxbus = component.eventBus();
    Preconditions.checkNotNull(rxbus);
    reviewpresenter.analytics = rxbus;
    ProgressManager progressmanager = component.progressManager();
    Preconditions.checkNotNull(progressmanager);
    reviewpresenter.courseRepository = progressmanager;
    // This dependency comes from the application object, not from the component used for the
    // others.
    IBestContentInteractor bestContentInteractor = FluentUApplication.Companion.from(getContext()).getBestContentInteractor();
    Preconditions.checkNotNull(bestContentInteractor);
    reviewpresenter.recommendationRepository = bestContentInteractor;
    reviewpresenter.contentSource = new LocalStore(daosessionprovider);
    UserStatus userstatus = component.userStatus();
    Preconditions.checkNotNull(userstatus);
    reviewpresenter.preferenceStore = userstatus;
    // The presenter, adapter and tooltip store are replaced by hand here, whatever field injection
    // may have set.
    presenter = reviewpresenter;
    ImageUrlBuilder imageurlbuilder = component.imageUrlBuilder();
    Preconditions.checkNotNull(imageurlbuilder);
    adapter = new CoursesAdapter(imageurlbuilder);
    FeatureFlags featureflags = component.getFeatureFlagService();
    Preconditions.checkNotNull(featureflags);
    tooltipStore = featureflags;
    getContext();
    layoutManager = new LinearLayoutManager(getContext());
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setAdapter(adapter);
    CoursesAdapter coursesadapter = adapter;
    Context context = getContext();
    // The adapter gets its progress level names and count format from resources before it binds
    // any rows.
    coursesadapter.levels = context.getResources().getStringArray(R.array.progress_names);
    coursesadapter.countFormat = context.getString(R.string.message_synchronize);
    adapter.clickListener = this;
    adapter.actionHandler = this;
    // The recycler view is told its size does not depend on adapter contents, so item changes do
    // not trigger a new measure of the list.
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.addOnScrollListener(new CoursesScrollListener(this, layoutManager));
    binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.fluentu_light_blue));
    binding.refreshLayout.setOnRefreshListener(new CallbackAdapter(this, 2));
    RecyclerViewHelper.Companion.attach(binding.recyclerView).emptyViewListener = new ResultHandler(this, 2);
    setHasOptionsMenu(true);
    ((ReviewPresenter) presenter).attachView(this);
  }

  @Override
  public final void onResume() {
    super.onResume();
    if (toolbar != null) {
      // "PDS" is scheduled only while neither "CLSBS" nor "PCI" is still due, so those two go
      // first; scheduleTooltip checks "PDS" itself.
      if (!tooltipStore.shouldShowTooltip("CLSBS") && !tooltipStore.shouldShowTooltip("PCI")) {
        scheduleTooltip(tooltipAnchor, "PDS");
      }
    }
    ReviewPresenter reviewpresenter;
    // In debug mode the cast and isUserActive are skipped; otherwise "PBI" is marked shown only
    // for an active user.
    if (FluentUApplication.debugFlag
        || (reviewpresenter = (ReviewPresenter) presenter).isUserActive(reviewpresenter.getUser())) {
      tooltipStore.markTooltipShown("PBI");
    }

    ReviewPresenter userpresenter = (ReviewPresenter) presenter;
    // The active user id is mapped and switched on the io scheduler and delivered on the main
    // thread; the subscription goes into the presenter's disposables.
    userpresenter.disposables.add(Observable.just(AppPreferences.getInstance().getActiveUserId())
            .subscribeOn(Schedulers.io())
            .map(new MappingFunction(userpresenter,7))
            .flatMap(new SwitchFunction(userpresenter,2))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new CallbackDispatcher(userpresenter,10)
                    , new CoursesErrorAction(12)));

    ReviewPresenter refreshpresenter = (ReviewPresenter) presenter;
    // When a refresh is pending, one three-element long array is emitted, handled on the io
    // scheduler and consumed on the main thread. Errors go to RxJava's default error consumer.
    if (refreshpresenter.pendingRefresh) {
      Observable<long[]> source = Observable.fromArray(new long[3]);
      TaskDispatcher dispatcher = new TaskDispatcher(refreshpresenter,13);
      Observable<long[]> sequence = source.doOnNext(dispatcher)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread());
      refreshpresenter.refreshSubscription = sequence.subscribe(new ResponseConsumer(refreshpresenter,12)
              , Functions.ERROR_CONSUMER);
    }
    // Both positions are -1 before any row is laid out, and then rows 0 to 7 are loaded instead,
    // eight in all.
    int firstVisible = layoutManager.findFirstVisibleItemPosition();
    int lastVisible = layoutManager.findLastVisibleItemPosition();
    if (firstVisible <= -1 || lastVisible <= -1) {
      loadProgress(0, 7);
    } else {
      loadProgress(firstVisible, lastVisible);
    }
  }


  @Override
  public final void onPause() {
    super.onPause();
    // The course tooltip timer is removed and the popup dismissed and dropped; then
    // dismissTooltips clears the header image task and the keyed tooltip.
    if (tooltipHandler != null) {
      tooltipHandler.removeCallbacks(tooltipTask);
      tooltipHandler = null;
    }
    if (currentTooltip != null) {
      currentTooltip.dismiss();
    }
    currentTooltip = null;
    dismissTooltips();
  }

  public final void checkTooltips(int position) {
    if (tooltipStore == null) {
      return;
    }
    // With tooltipPosition 5 and four items, for example, 4 <= 5 and nothing is shown.
    if (tooltipPosition < 0 || adapter.getItemCount() <= tooltipPosition) {
      // no course tooltip available
      return;
    }
    // "CLSBS" is offered only for a position above 0, and only one delayed task is posted until
    // tooltipHandler is cleared.
    if (tooltipStore.shouldShowTooltip("CLSBS") && position > 0) {
      if (currentTooltip != null) {
        return;
      }
      if (tooltipHandler == null) {
        DebugLog.log("Tooltip checkAvailableTooltips tooltipHandler create");
        tooltipHandler = new Handler();
        // UiRunnable gets the position and code 4 and runs after the delay stored for "CLSBS".
        tooltipHandler.postDelayed(tooltipTask = new UiRunnable(position, 4, this),
            tooltipStore.getTooltipDelay("CLSBS"));
      }
    } else if (tooltipStore.shouldShowTooltip("PCI")) {
      // "PCI" needs debug mode or an active user; the header image task is then posted with no
      // delay.
      if (!FluentUApplication.debugFlag
          && !((ReviewPresenter) presenter).isUserActive(((ReviewPresenter) presenter).getUser())) {
        return;
      }
      ImageView imageview = binding.headerImage;
      handler.postDelayed(new DispatchTask(2, this, imageview), 0L);
    }
  }

  @Override
  public final void onLoadFinished() {
    // After a load, rows 0 to 7 are refreshed whatever is on screen, and the refresh spinner is
    // stopped.
    loadProgress(DEFAULT_POSITION,7);
    binding.refreshLayout.setRefreshing(false);
  }

  public final void dismissTooltips() {
    // This removes every task on handler, including queued header image DispatchTasks, before the
    // animation is cancelled and the header hidden (8 is View.GONE).
    handler.removeCallbacksAndMessages(null);
    TranslateAnimation translateanimation = animation;
    if (translateanimation != null) {
      translateanimation.cancel();
    }
    animation = null;
    binding.headerImage.setVisibility(8);

    if (delayedTooltipHandler != null) {
      // The handler is set to null even when removal ran, so the next scheduleTooltip can post
      // again.
      delayedTooltipHandler.removeCallbacks(delayedTooltip);
    }

    delayedTooltipHandler = null;

    if (pendingTooltip != null) {
      pendingTooltip.dismiss();
    }
    pendingTooltip = null;
  }

  /**
   * Loads progress for the inclusive row range from..to, using from as the loop counter. Rows at
   * or past the item count are skipped and only CourseItemModel rows are kept; a negative bound
   * does nothing. For example, from 2 to 5 with four items checks rows 2 and 3 only.
   */
  public final void loadProgress(int from, int to) {
    DebugLog.log("CoursesListFragment loadProgress " + from + " - " + to);
    ArrayList visibleCourses = new ArrayList<>();
    if (from >= 0 && to >= 0) {
      for (; from <= to; from++) {
        if (from < adapter.getItemCount()) {
          ContentItem contentitem = (ContentItem) adapter.items.get(from);
          if (contentitem instanceof CourseItemModel) {
            visibleCourses.add(contentitem);
          }
        }
      }
      // An empty selection returns before the queue is touched, so the previous batch stays
      // queued.
      if (visibleCourses.isEmpty()) {
        return;
      }
      ProgressManager progressmanager = ((ReviewPresenter) presenter).courseRepository;
      // The queue is cleared before refilling, so it holds only the latest visible courses when
      // flushed.
      progressmanager.pendingLogQueue.clear();
      progressmanager.pendingLogQueue.addAll(visibleCourses);
      progressmanager.flushPendingLogs();
    }
  }

  @Override
  public final void onDestroyView() {
    ((ReviewPresenter) presenter).detachView();
    super.onDestroyView();
    // The binding is dropped with the view, so methods that read binding must run only while the
    // view exists.
    binding = null;
  }

  public final void scheduleTooltip(View view, String tooltipKey) {
    // Nothing happens while a tooltip is pending or the key is not due. Only one delayed task
    // exists at a time, and later keys are ignored until dismissTooltips clears the handler.
    if (pendingTooltip == null && tooltipStore.shouldShowTooltip(tooltipKey)) {
      if (delayedTooltipHandler == null) {
        delayedTooltipHandler = new Handler();
        delayedTooltipHandler.postDelayed(
            delayedTooltip = new DialogTaskRunnable(this, view, tooltipKey),
            tooltipStore.getTooltipDelay(tooltipKey));
      }
    }
  }

  @Override
  public final void bindItem(CourseItemModel courseItemModel, SimpleDraweeView imageview,
      TextView textview, ImageView iconView, ImageView imageview2) {
    DebugLog.log("onItemClick CourseItemModel %s", courseItemModel.getTitle());
    Pair imagePair = new Pair<>(imageview, getActivity().getString(R.string.key_image));
    Pair namePair = new Pair<>(textview, getActivity().getString(R.string.key_name));
    ActivityOptionsCompat options;
    // The icon joins the shared-element transition only when it is visible (0 is View.VISIBLE).
    if (iconView.getVisibility() == 0) {
      Pair iconPair = new Pair<>(iconView, getActivity().getString(R.string.key_icon));
      options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), imagePair, iconPair, namePair);
    } else {
      options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), imagePair, namePair);
    }
    Intent intent =
        InbetweenCourseActivity.createIntent(getContext(), courseItemModel.getId());
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    // Opening a course hides the passed view and header image and drops header tasks, but leaves
    // keyed tooltip popups alone.
    imageview2.setVisibility(8);
    handler.removeCallbacksAndMessages(null);
    if (animation != null) {
      animation.cancel();
    }
    animation = null;
    binding.headerImage.setVisibility(8);
    // "PCI" counts as shown once a course with best content is opened, or always in debug mode.
    if (courseItemModel.isHasBestContent() || FluentUApplication.debugFlag) {
      tooltipStore.markTooltipShown("PCI");
    }
    startActivity(intent, options.toBundle());
  }

  @Override
  public final void bindProgress(TextView textview, ImageView imageview, int shortcutIndex) {
    Pair namePair = new Pair<>(textview, getActivity().getString(R.string.key_name));
    ActivityOptionsCompat options;
    if (imageview.getVisibility() == 0) {
      Pair iconPair = new Pair<>(imageview, getActivity().getString(R.string.key_icon));
      options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), namePair, iconPair);
    } else {
      options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), namePair);
    }
    // 0 opens vocabulary, 1 the RFR set and 3 the already-known screen; any other index builds the
    // options but starts nothing.
    if (shortcutIndex == 0) {
      Intent intent = InbetweenMyVocabActivity.newIntent(getActivity());
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      startActivity(intent, options.toBundle());
    } else if (shortcutIndex == 1) {
      Intent intent = InbetweenRfrSetActivity.newIntent(getActivity());
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      startActivity(intent, options.toBundle());
    } else if (shortcutIndex == 3) {
      FragmentActivity activity = getActivity();
      Intent intent = new Intent(activity, AlreadyKnownActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      startActivity(intent, options.toBundle());
    }
  }

  @Override
  public final void onItemUpdated(CourseItem courseitem) {
  }

  @Override
  public final void onExpand() {
    tooltipSuppressed = true;
    if (tooltipHandler != null) {
      tooltipHandler.removeCallbacks(tooltipTask);
      tooltipHandler = null;
    }
    if (currentTooltip != null) {
      currentTooltip.dismiss();
    }
    dismissTooltips();
  }

  @Override
  public final void onCollapse() {
    tooltipSuppressed = false;
    if (currentTooltip == null) {
      // With no popup held, the tooltip check runs again; an existing popup is shown again only
      // while the activity is not finishing.
      checkTooltips(tooltipPosition);
    } else if (getActivity() != null && !getActivity().isFinishing()) {
      currentTooltip.showAsDropDown(0L);
    }
  }

  public final Context getViewContext() {
    return getContext();
  }

  public final void refreshProgress() {
    // Always covers rows 0 to 7, not the rows currently in view.
    loadProgress(0, 7);
  }

  @Override
  public final void showEmpty() {
    // No progress rows came back: like an empty showProgressList, the course items keep theirs.
  }

  @Override
  public final void showProgressList(List<FuProgress> list) {
    if (!list.isEmpty()) {
      CoursesAdapter coursesadapter = adapter;
      // Every progress entry is used; each updates every course item with the same id.
      for (FuProgress fuprogress : list) {
        for (int i = 0; i < coursesadapter.items.size(); i++) {
          ContentItem contentitem = (ContentItem) coursesadapter.items.get(i);
          // Entries with a null course are skipped, and the course id is compared as an int with
          // the item id.
          if ((contentitem instanceof CourseItemModel) && fuprogress.getCourse() != null &&
              contentitem.getId() == fuprogress.getCourse().intValue()) {
            ((CourseItemModel) contentitem).setProgress(fuprogress);
            coursesadapter.notifyItemChanged(i);
          }
        }
      }
    }
  }

  @Override
  public final void showResults(int tooltipItemPos, int bestContentPos, List list) {
    DebugLog.log("Courses list tooltipItemPos=" + tooltipItemPos + " bestContentPos=" + bestContentPos);
    // Stored first so the checkTooltips call at the end sees the new position.
    tooltipPosition = tooltipItemPos;
    int visibility;
    if (list.isEmpty()) {
      visibility = 8;
    } else {
      visibility = 0;
    }
    // An empty result hides the list (8 is View.GONE) but still clears the adapter.
    binding.recyclerView.setVisibility(visibility);
    List items = new ArrayList(list);
    CoursesAdapter coursesadapter = adapter;
    DebugLog.log("setItems %s", items.size());
    // The adapter list is cleared and refilled in place, followed by a full data-set notification.
    coursesadapter.items.clear();
    coursesadapter.items.addAll(items);
    coursesadapter.notifyDataSetChanged();
    int firstVisible = layoutManager.findFirstVisibleItemPosition();
    int lastVisible = layoutManager.findLastVisibleItemPosition();
    // The same -1 fallback as in onResume: before layout, rows 0 to 7 are loaded.
    if (firstVisible <= -1 || lastVisible <= -1) {
      loadProgress(DEFAULT_POSITION, 7);
    } else {
      loadProgress(firstVisible, lastVisible);
    }
    // A negative bestContentPos keeps the old margin. Otherwise the margin is dpToPx(70) times the
    // position: if that returns 140, position 3 gives 420.
    if(bestContentPos >=0) {
      bestContentOffset = TextUtils2
              .dpToPx(70F, getResources().getDisplayMetrics()) * bestContentPos;
      android.widget.FrameLayout.LayoutParams layoutparams = (android.widget.FrameLayout.LayoutParams)binding.headerImage.getLayoutParams();
      layoutparams.topMargin = bestContentOffset;
      binding.headerImage.setLayoutParams(layoutparams);
    }
    // An index of -1 passes this test, but checkTooltips then returns because tooltipPosition is
    // negative.
    if(!tooltipSuppressed && list.size() > tooltipItemPos){
      checkTooltips(tooltipItemPos);
    }
  }

  @Override
  public final void showTimer(long offlineConnectionCount, long offlineListCount) {
    CoursesAdapter coursesadapter = adapter;
    Context context = getContext();
    if (coursesadapter.items.size() > 0) {
      int offlineRowIndex;
      // The offline row sits at index 1 when retryCount is 1 and at index 0 otherwise.
      if (FluentUApplication.retryCount == 1) {
        offlineRowIndex = 1;
      } else {
        offlineRowIndex = 0;
      }
      // The index can equal the item count, for example 1 with a single item; the row is then
      // missing and any insert appends at the end.
      ContentItem contentitem =
          offlineRowIndex < coursesadapter.items.size() ? (ContentItem) coursesadapter.items.get(offlineRowIndex) : null;
      ListItem listitem = null;
      if (contentitem != null && contentitem.getViewType() == 1) {
        ListItem candidate = (ListItem) contentitem;
        // A row counts as the offline row only with view type 1 and status 1, and its text is
        // refreshed as soon as it matches.
        if (candidate.status == 1) {
          candidate.text = context.getString(R.string.message_offline_task);
          listitem = candidate;
        }
      }
      // Two zero counts remove the offline row; otherwise it is inserted or updated
      // in place. Longs are cast to int and can overflow.
      if (offlineConnectionCount == 0L && offlineListCount == 0L) {
        if (listitem != null) {
          coursesadapter.items.remove(offlineRowIndex);
          coursesadapter.notifyItemRemoved(offlineRowIndex);
        }
      } else if (listitem == null) {
        listitem = new ListItem(context.getString(R.string.message_offline_task), (int)offlineConnectionCount, (int)offlineListCount,
            false, 1, 1L);
        coursesadapter.items.add(offlineRowIndex, listitem);
        coursesadapter.notifyItemInserted(offlineRowIndex);
      } else {
        listitem.text = context.getString(R.string.message_offline_task);
        listitem.count = (int)offlineConnectionCount;
        listitem.position = (int)offlineListCount;
        coursesadapter.notifyItemChanged(offlineRowIndex);
      }
    }
  }

  @Override
  public final void showError(long offlineDataCount) {
    // Only the first two rows are searched. The first row with view type 1 and status 0 takes the
    // count and is redrawn, and if none matches nothing changes.
    CoursesAdapter coursesadapter = adapter;
    if (coursesadapter.items.size() > 0) {
      int i = 0;
      do {
        if (i >= 2 || i >= coursesadapter.items.size()) {
          break;
        }
        ContentItem contentitem = (ContentItem) coursesadapter.items.get(i);
        if (contentitem.getViewType() == 1 &&
            ((ListItem) contentitem).status == 0) {
          ((ListItem) contentitem).count = (int)offlineDataCount;
          coursesadapter.notifyItemChanged(i);
          break;
        }
        i++;
      } while (true);
    }
  }

}
