/*
 * Shows the course list in a RecyclerView filled by an injected presenter, and asks that presenter
 * for progress only for the rows fully on screen. Dagger injects the presenter, adapter and
 * tooltip manager in onViewCreated, before the list is set up and the view is bound. The presenter
 * calls back into showData, updateCourseProgresses, updateContentProgresses and completeRefresh.
 * Refresh starts from swipe-to-refresh or when an over-scroll pull is released. An image,
 * ivAnimate, is placed at the best-content row and moved with scrolling through its top margin,
 * and a row click opens either a content detail screen or a course screen.
 */
package com.galvenor.fluentu.ui.main_flow.courses.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.dagger.component.DaggerCoursesComponent;
import com.galvenor.fluentu.databinding.FragmentCoursesBinding;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.ui.custom.listeners.EndlessRecyclerViewScrollListener;
import com.galvenor.fluentu.ui.custom.listeners.OnItemCourseClickListener;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.main_flow.BaseViewHolder;
import com.galvenor.fluentu.ui.main_flow.courses.ICoursesListView;
import com.galvenor.fluentu.ui.main_flow.courses.ICoursesPresenter;
import com.galvenor.fluentu.ui.main_flow.courses.adapter.CoursesExpandableAdapter;
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseContentModel;
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseModel;
import com.galvenor.fluentu.ui.main_flow.models.ListItem;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.tooltips.ITooltipManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import timber.log.Timber;

public class CoursesListFragment extends Fragment implements ICoursesListView, OnItemCourseClickListener {

    @Inject
    ICoursesPresenter presenter;

    @Inject
    CoursesExpandableAdapter coursesAdapter;


    @Inject
    ITooltipManager tooltipManager;

    Toolbar toolbar;

    /**
     * The adapter must hold more than this many items (more than 2) before checkAvailableTooltips
     * goes on.
     */
    private int tooltipItemLevel = 2;
    private LinearLayoutManager linearLayoutManager;


    private Animation animUpDown;
    private FragmentCoursesBinding binding;
    /**
     * Created without a Looper, so it posts to the thread that built the fragment; cancelAnimate
     * clears every callback queued on it.
     */
    private Handler animHandler = new Handler();
    private Runnable viewRunnable;
    /**
     * Pixel top margin of ivAnimate at the best-content row; upward scrolling only moves the image
     * back down while its margin is below this value.
     */
    private int defMargin;
    /**
     * Read only in showData: while true, the tooltip check there is skipped.
     */
    private boolean drawerOpened;

    /**
     * Set while the list is pulled past its edge, so that the release sends one refresh request
     * and not one per offset update.
     */
    private boolean isOverScrolled;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentCoursesBinding.inflate(inflater, container, false);
        // The toolbar belongs to the host activity, not this binding, so the fragment must already
        // be attached here.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The presenter is unbound first, and then the binding reference is dropped so the
        // destroyed view hierarchy is not kept.
        presenter.unbindView();
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isBestContentCourse is evaluated only when the guide flag is false, because of the
        // short-circuit.
        if (FluentUApplication.guideAnimationEnabled
                || presenter.isBestContentCourse(presenter.bestContentModel())) {
            tooltipManager.setWatchedState("PBI");
        }
        // Runs on every resume, including a return from the screens that onItemClick starts.
        presenter.loadData();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection happens here, so presenter, coursesAdapter and tooltipManager are null until
        // this point; initRecyclerView and bindView below depend on them.
        DaggerCoursesComponent.builder()
                .applicationComponent(FluentUApplication.Companion.getAppComponent(getContext()))
                .build()
                .inject(this);
        initRecyclerView();
        setHasOptionsMenu(true);
        // Comes after initRecyclerView because showData uses linearLayoutManager and the adapter
        // set up there.
        presenter.bindView(this);
    }




    /**
     * Moves the view between 0.4 and 0.5 of its own width across and between -5% and +5% of its
     * height vertically, 350 ms each way, reversing endlessly; a delay of 0 runs it on the next
     * pass of the handler's queue.
     */
    private void animateButton(View view) {
        viewRunnable = () -> {
            view.setVisibility(View.VISIBLE);
            animUpDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.4f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, -0.05f,
                    Animation.RELATIVE_TO_SELF, 0.05f);
            animUpDown.setDuration(350);
            animUpDown.setRepeatCount(Animation.INFINITE);
            animUpDown.setRepeatMode(Animation.REVERSE);
            animUpDown.setInterpolator(new LinearInterpolator());
            view.startAnimation(animUpDown);
        };
        animHandler.postDelayed(viewRunnable, 0);
    }

    /**
     * A null token removes every pending runnable on animHandler. The method touches binding, so
     * it may only be called while the view exists.
     */
    public void cancelAnimate() {
        animHandler.removeCallbacksAndMessages(null);
        viewRunnable = null;
        if (animUpDown != null) {
            animUpDown.cancel();
        }
        animUpDown = null;
        binding.ivAnimate.setVisibility(View.GONE);
    }

    private void checkAvailableTooltips(int tooltipItemPos) {
        // For example, with 2 adapter items and a level of 2, the method returns here.
        if (tooltipManager == null || tooltipItemLevel < 0 || coursesAdapter.getItemCount() <= tooltipItemLevel) return;

        // The "CLSBS" case takes precedence, but only for a non-zero item position.
        if (tooltipManager.needShowTooltip("CLSBS") && tooltipItemPos > 0) return;

        if (tooltipManager.needShowTooltip("PCI")) {
            if (!FluentUApplication.guideAnimationEnabled)
                presenter.isBestContentCourse(presenter.bestContentModel());
        }
    }

    private void dismissPointerTooltip() {
        cancelAnimate();
        stopTooltipHandlers();
    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        binding.rvCourses.setLayoutManager(linearLayoutManager);
        binding.rvCourses.setAdapter(coursesAdapter);
        // The adapter gets its context after being attached to the RecyclerView, and then this
        // fragment is set as its click listener.
        coursesAdapter.init(getContext());
        coursesAdapter.setItemClickListener(this);
        // Tells the RecyclerView that adapter changes do not alter its own size.
        binding.rvCourses.setHasFixedSize(true);
        binding.rvCourses.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {

            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // ivAnimate follows the rows. For example, with defMargin 420, a scroll of dy=100
                // brings the margin to 320, and dy=-60 brings it back to 380, because 320 is below
                // 420.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.ivAnimate.getLayoutParams();
                if (dy > 0) {
                    layoutParams.topMargin -= dy;
                } else {
                    if (layoutParams.topMargin < defMargin)
                    layoutParams.topMargin -= dy;
                }
                binding.ivAnimate.setLayoutParams(layoutParams);
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                Timber.d("onScrollStateChanged %s", newState);
                // Progress is requested only once scrolling stops, and only for the rows that are
                // fully visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int first = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    int last = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    loadProgress(first, last);
                }
            }
        });


        binding.rLSwipe.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // The spinner started here is cleared in completeRefresh.
        binding.rLSwipe.setOnRefreshListener(() -> {
            presenter.refreshProgress();
        });

        final IOverScrollDecor decor = OverScrollDecoratorHelper.setUpOverScroll(binding.rvCourses,
                OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        // While the list is pulled (offset > 0), the swipe spinner shows. When the offset returns
        // to 0 or less after a pull, one refresh is requested and the flag is reset.
        decor.setOverScrollUpdateListener((decor1, state, offset) -> {
            if (offset > 0) {
                isOverScrolled = true;
                binding.rLSwipe.setRefreshing(true);
            } else {
                if (isOverScrolled)
                    presenter.refreshProgress();
                isOverScrolled = false;
            }
        });
    }

    @Override
    public void showData(List<? extends ListItem> list, int tooltipItemPos, int bestContentPos) {
        Timber.d(
                "Courses list tooltipItemPos="
                        + tooltipItemPos
                        + " bestContentPos="
                        + bestContentPos);


        binding.rvCourses.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);

        // Copies the wildcard-typed list into a new ArrayList<ListItem> for the adapter.
        ArrayList<ListItem> items = new ArrayList<>(list);
        coursesAdapter.setItems(items);
        // Right after setItems, layout may not have run, so these can be -1; the fallback then
        // asks for rows 0 to 7, which is eight rows.
        int first = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        int last = linearLayoutManager.findLastCompletelyVisibleItemPosition();

        if (first > -1 && last > -1) {
            loadProgress(first, last);
        } else {
            loadProgress(0, 7);
        }

        // A negative bestContentPos leaves the margin unchanged. For example, position 3 with 70dp
        // equal to 140 px gives a defMargin of 420.
        if (bestContentPos >= 0) {
            defMargin = (bestContentPos) *
                    Utils.convertDpToPixel(70, getResources().getDisplayMetrics());
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.ivAnimate.getLayoutParams();
            layoutParams.topMargin = defMargin;
            binding.ivAnimate.setLayoutParams(layoutParams);
        }
        // Checked only when the list is longer than tooltipItemPos, so that the position points at
        // a real item.
        if (!drawerOpened && list.size() > tooltipItemPos) {
            checkAvailableTooltips(tooltipItemPos);
        }

    }

    /**
     * Walks the inclusive range, skips indexes past the adapter's end and splits the items into
     * course and content models; other item types are ignored. For example, 0..7 over 5 items
     * visits 0..4, and each presenter call happens only for a non-empty group.
     */
    private void loadProgress(int first, int last) {
        Timber.d("CoursesListFragment loadProgress " + first + " - " + last);
        List<CourseModel> list = new ArrayList<>();
        List<CourseContentModel> modelList = new ArrayList<>();
        // A negative bound, as returned when no row is fully visible, requests nothing.
        if (first < 0 || last < 0) return;
        for (int i = first; i <= last; i++) {
            if (i < coursesAdapter.getItemCount()) {
                ListItem item = coursesAdapter.getItem(i);
                if (item instanceof CourseModel)
                    list.add((CourseModel) item);
                else if (item instanceof CourseContentModel) {
                    modelList.add((CourseContentModel) item);
                }
            }
        }
        if (!list.isEmpty())
            presenter.loadProgress(list);
        if (!modelList.isEmpty()) {
            presenter.loadContentsProgress(modelList);
        }
    }

    @Override
    public void updateCourseProgresses(List<FuProgress> list) {
        // An empty list leaves the adapter untouched.
        if (!list.isEmpty()) {
            // Every progress entry is applied.
            for (FuProgress progress : list) {
                coursesAdapter.setCourseProgresses(progress);
            }
        }
    }

    @Override
    public void updateContentProgresses(List<FuProgress> list) {
        // Same as for course progress, but through the adapter's content setter.
        if (!list.isEmpty()) {
            for (FuProgress progress : list) {
                coursesAdapter.setContentsProgresses(progress);
            }
        }
    }

    @Override
    public void reloadProgress() {
        // Always re-requests the first eight rows, whatever the scroll position.
        loadProgress(0, 7);
    }

    @Override
    public void completeRefresh() {
        // Ends both swipe refreshes and over-scroll refreshes, since both turn on the same
        // spinner.
        loadProgress(0, 7);
        binding.rLSwipe.setRefreshing(false);
    }

    @Override
    public Context provideContext() {
        // Returns null while the fragment is not attached.
        return getContext();
    }

    private void showPointerTooltip(View view, String pci) {
    }

    @Override
    public void onItemClick(ListItem courseItemModel, View imageContent, View contentName, View premiumContent, View statusImage) {
        Pair.create(imageContent, getActivity().getString(R.string.content_image_transition));
        Pair.create(contentName, getActivity().getString(R.string.content_title_transition));

        // The image animation is stopped before leaving the list.
        cancelAnimate();

        if (courseItemModel instanceof CourseContentModel) {
            CourseContentModel contentItemModel = (CourseContentModel) courseItemModel;
            boolean hasBestContent = contentItemModel.getHasBestContent();
            // The presenter is prepared with course pk, id and content type before getAudiosIds is
            // read and sent to the detail screen as Gson JSON.
            presenter.prepareNextContentQuery(contentItemModel.getCoursePk(),
                    courseItemModel.getId(), courseItemModel.getContentType());
            Intent intent = new ContentDetailActivity.Builder(
                    courseItemModel.getId(),
                    courseItemModel.getContentType(),
                    new Gson().toJson(presenter.getAudiosIds()),
                    false,
                    null, null, false,
                    false,
                    contentItemModel.getCoursePk())
                    .build(getActivity());
            // With SINGLE_TOP, an instance already on top of the task is reused rather than
            // stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // "PCI" is marked watched before the screen starts, when the item has best content or
            // the guide flag is set.
            if (hasBestContent || FluentUApplication.guideAnimationEnabled){
                tooltipManager.setWatchedState("PCI");}
            startActivity(intent);
        } else if (courseItemModel instanceof CourseModel) {
            // Course rows open the course screen by the item's id alone.
            Intent intent = InbetweenCourseActivity.createIntent(getContext(), courseItemModel.getId());
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (((CourseModel) courseItemModel).getHasBestContent() || FluentUApplication.guideAnimationEnabled){
                tooltipManager.setWatchedState("PCI");}
            startActivity(intent);
        }
    }

    @Override
    public void onItemAttached(long contentId, BaseViewHolder holder) {

    }

    private void stopTooltipHandler() {
    }

    private void stopTooltipHandlers() {
    }


}
