/*
 * Shows a paged content list in browse mode. When nothing is left to show it swaps in an empty
 * view that matches the status, and a tapped item opens a detail, vocab or player screen. The
 * fragment is the view of an injected presenter: onStart binds it and loads the user and a page,
 * onStop unbinds it, and the presenter answers through submitList, onZeroItemsLoaded,
 * progressLoaded and completeRefresh. Pull-to-refresh and an overscroll past the top both ask for
 * a progress refresh. A bouncing arrow hint is started by checkTooltipAvailability and stopped by
 * cancelAnimate on pause, on a status change or on an item click.
 */
package com.galvenor.fluentu.ui.main_flow.browse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.dagger.component.DaggerBrowseComponent;
import com.galvenor.fluentu.dagger.module.BrowseModule;
import com.galvenor.fluentu.databinding.FragmentBrowseBinding;
import com.galvenor.fluentu.db.mapping.ContentMapper;
import com.galvenor.fluentu.ui.IRateAppListener;
import com.galvenor.fluentu.ui.RateAppFragment;
import com.galvenor.fluentu.ui.audio_player.AudioPlayerActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivity;
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseContentListFragment;
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseContentPresenter;
import com.galvenor.fluentu.ui.main_flow.drawer.DrawerBridge;
import com.galvenor.fluentu.ui.main_flow.models.BuySubscriptionModel;
import com.galvenor.fluentu.ui.main_flow.models.ListItem;
import com.galvenor.fluentu.ui.main_flow.rating.OnRatingClickListener;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.tooltips.ITooltipManager;
import com.google.gson.Gson;
import com.instabug.bug.BugReporting;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import timber.log.Timber;

/**
 * Browse list screen. The Dagger graph is built in onViewCreated, so the injected fields stay null
 * until then (a tab the menu closes before showing it is destroyed without it); only
 * changeContentType, checkTooltipAvailability, updateContentByStatus and onDestroy check for that.
 */
public class BrowseFragment extends BaseContentListFragment implements OnRatingClickListener {

    @Inject
    BaseContentPresenter browsePresenter;
    @Inject
    ITooltipManager tooltipManager;
    @Inject
    ImageUrlBuilder imageUrlBuilder;

    /**
     * Created in onViewCreated and used by later callbacks; onResume and onDestroyView dereference
     * it without a check, so they rely on onViewCreated having run first.
     */
    BrowsePagedListAdapter adapter;

    /**
     * Puts the content type and the topic and format ids in the arguments bundle under
     * "content_type", "topicId" and "formatId", so they are restored with the fragment after
     * recreation.
     */
    public static BrowseFragment newInstance(String type, long topicId, long formatId) {
        BrowseFragment fragment = new BrowseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content_type", type);
        bundle.putLong("topicId", topicId);
        bundle.putLong("formatId", formatId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set by scrollListToStart and cleared in onPause; while it is true, every finished item
     * animation jumps the list back to the first row.
     */
    private boolean scrollToTop = false;

    /**
     * A Handler on the looper of the thread that creates the fragment; cancelAnimate removes every
     * pending callback on it, including an arrow start that has not run yet.
     */
    private Handler animHandler = new Handler();
    private Animation animUpDown;
    private Runnable viewRunnable;

    /**
     * Resting top margin of the arrow hint in pixels; onViewCreated replaces the starting 80 with
     * 63.65 dp converted for the screen, and the scroll listener moves the arrow relative to it.
     */
    private int defMargin = 80;
    /**
     * Last known plan flag; onResume compares it with the presenter's current value to decide
     * whether the list must be redrawn.
     */
    private boolean userFreePlan = false;

    /**
     * The view inflated from the ViewStub. A stub can be inflated only once, so later empty states
     * reuse this view and only toggle its visibility.
     */
    private View inflatedEmptyView;

    /**
     * Snapshot of FluentUApplication.userState taken when the view is created, compared again in
     * onResume.
     */
    private int lastState;

    private FragmentBrowseBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBrowseBinding.inflate(inflater, container, false);
        lastState = FluentUApplication.userState;
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraw the list when the user state or plan changed while the screen was away
        if (lastState != FluentUApplication.userState || userFreePlan != browsePresenter.isFreeUserPlan()) {
            lastState = FluentUApplication.userState;
            adapter.notifyDataSetChanged();
        }
        // Stored after the comparison, so the next resume compares against the plan that is
        // current now.
        userFreePlan = browsePresenter.isFreeUserPlan();
        checkTooltipAvailability();
        // When getProgressSynced returns true the refresh spinner is shown; progressLoaded and
        // completeRefresh are the methods here that turn it off.
        if (browsePresenter.getProgressSynced()) {
            binding.rLSwipe.setRefreshing(true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The component is built with contentType so the module can provide a matching presenter;
        // injection must finish before the adapter below reads imageUrlBuilder and the presenter's
        // shared helper.
        DaggerBrowseComponent.builder()
                .applicationComponent(FluentUApplication.Companion.getAppComponent(getContext()))
                .browseModule(new BrowseModule(contentType))
                .build()
                .inject(this);

        adapter = new BrowsePagedListAdapter();
        adapter.init(getContext(), imageUrlBuilder, browsePresenter.getSharedHelper());

        // The fragment itself receives item and rating clicks; onDestroyView removes both
        // listeners so the adapter stops calling into this fragment once the view is gone.
        adapter.setOnItemClickListener(this);
        adapter.setOnRatingClickListener(this);
        binding.rvBrowse.setAdapter(adapter);

        // At a density factor of 2 this is 127.3 before Utils turns it into an int, and the arrow
        // starts at that margin.
        defMargin = Utils.convertDpToPixel(63.65F, getResources().getDisplayMetrics());
        FrameLayout.LayoutParams arrowParams = (FrameLayout.LayoutParams) binding.ivAnimate.getLayoutParams();
        arrowParams.topMargin = defMargin;
        binding.ivAnimate.setLayoutParams(arrowParams);
        // Moves the arrow with the list. Scrolling down lifts it by dy pixels with no lower bound,
        // while scrolling up lowers it only while its margin is below defMargin; for example, a
        // margin of 127 with dy = 50 gives 77, then dy = -30 gives 107.
        binding.rvBrowse.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.ivAnimate.getLayoutParams();
                if (dy > 0) {
                    params.topMargin -= dy;
                } else if (params.topMargin < defMargin) {
                    params.topMargin -= dy;
                }
                binding.ivAnimate.setLayoutParams(params);
            }
        });
        // The presenter is non-null here because injection has just run, so binding and paging
        // start at once.
        changeContentType();
        // While the overscroll offset is positive the spinner is shown and the flag is set. When
        // the offset returns to zero or below, one progress refresh and one recommendations sync
        // are requested and the flag is cleared, so one pull sends one request.
        OverScrollDecoratorHelper.setUpOverScroll(binding.rvBrowse, 0).setOverScrollUpdateListener((decor, state, offset) -> {
            if (offset > 0) {
                overScrolled = true;
                binding.rLSwipe.setRefreshing(true);
            } else if (overScrolled) {
                browsePresenter.refreshProgress();
                browsePresenter.syncRecomenadations();
                overScrolled = false;
            }
        });
        binding.rLSwipe.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // A swipe refresh only asks for a progress refresh; the spinner stays on until
        // progressLoaded or completeRefresh clears it.
        binding.rLSwipe.setOnRefreshListener(() -> browsePresenter.refreshProgress());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement DrawerBridge, drawerBridge is left unset and the cast
        // failure is only printed.
        try {
            drawerBridge = (DrawerBridge) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds before initPaging, so this view is attached when paging starts in the mode given by
     * getContentMode.
     */
    private void changeContentType() {
        if (browsePresenter != null) {
            browsePresenter.bindView(this);
            browsePresenter.initPaging(getContentMode());
        }
    }

    /**
     * Binds again on every start because onStop unbinds, then reloads the user and the current
     * page from the database.
     */
    @Override
    public void onStart() {
        super.onStart();
        browsePresenter.bindView(this);
        browsePresenter.loadUserFromDB();
        browsePresenter.loadBrowseListFromDBByPage();
    }

    /**
     * Drops the listeners, the host bridge and the empty-view reference, then clears the binding
     * after super; cancelAnimate and the item animator check for that null binding when they run
     * afterwards.
     */
    @Override
    public void onDestroyView() {
        adapter.removeOnItemClickListener();
        adapter.removeRatingListener();
        this.drawerBridge = null;
        inflatedEmptyView = null;
        super.onDestroyView();
        binding = null;
    }

    /**
     * True from an overscroll past the top until its release; read and cleared by the listener in
     * onViewCreated.
     */
    private boolean overScrolled;

    /**
     * Builds the start step as a Runnable so it can be queued on animHandler and removed there
     * before it runs.
     */
    private void animateButton(final View view) {
        viewRunnable = () -> {
            view.setVisibility(View.VISIBLE);

            // Moves the view between 40% and 50% of its own width across and between -5% and 5% of
            // its height up and down, 350 ms each way, reversing forever until cancelled.
            animUpDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.4f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, -0.05f,
                    Animation.RELATIVE_TO_SELF, 0.05f);
            animUpDown.setDuration(350);
            animUpDown.setRepeatCount(Animation.INFINITE);
            animUpDown.setRepeatMode(Animation.REVERSE);
            animUpDown.setInterpolator(new LinearInterpolator());
            view.startAnimation(animUpDown);
        };
        // Posted with zero delay rather than run at once, so a cancelAnimate before the next loop
        // pass stops it from ever showing.
        animHandler.postDelayed(viewRunnable, 0);
    }

    /**
     * Stops a running animation and hides the arrow; the binding check lets it run safely after
     * onDestroyView, such as from onPause.
     */
    public void cancelAnimate() {
        animHandler.removeCallbacksAndMessages(null);
        viewRunnable = null;
        if (animUpDown != null) {
            animUpDown.cancel();
        }
        animUpDown = null;
        if (binding != null && binding.ivAnimate != null) {
            binding.ivAnimate.setVisibility(View.GONE);
        }
    }

    @Override
    public Activity provideActivity() {
        return getActivity();
    }

    /**
     * Only hides the progress bar; the items and tab are not used, because the list arrives
     * through submitList.
     */
    @Override
    public void setItems(List<BrowseContentModel> items, int tab) {
        Timber.d("pbBrowse hide");
        binding.pbBrowse.hide();
    }

    @Override
    public void setFreeUserPlan(boolean freeUserPlan) {
        // Passes the plan to the adapter and records it, so onResume does not redraw again for the
        // same value.
        adapter.setUserInfo(freeUserPlan);
        userFreePlan = freeUserPlan;
    }

    @Override
    public void submitList(PagedList<ListItem> list) {
        // A null or empty list skips every visibility change below and is still handed to the
        // adapter.
        boolean isEmpty = list == null || list.isEmpty();

        if (!isEmpty) {
            // A list holding only the subscription banner for a user in state 1 counts as empty
            boolean isEmptyView = FluentUApplication.userState == 1
                    && list.size() == 1
                    && list.get(0) instanceof BuySubscriptionModel;

            if (isEmptyView) {
                showEmptyView();
            } else {
                // Before the stub is inflated the ViewStub itself is hidden; after inflation the
                // inflated view is hidden instead.
                if (inflatedEmptyView != null) {
                    inflatedEmptyView.setVisibility(View.GONE);
                } else {
                    binding.vsEmptyView.setVisibility(View.GONE);
                }
            }
            // The arrow hint is considered only when real content is shown, not in the banner-only
            // case.
            if (!isEmptyView) {
                checkTooltipAvailability();
            }
            // The list is made visible in both branches, including the banner-only case.
            binding.rvBrowse.setVisibility(View.VISIBLE);
        }
        adapter.submitList(list);
        Timber.d("pbBrowse hide");
        binding.pbBrowse.hide();
    }

    @Override
    public void showProgressLoader() {
        Timber.d("pbBrowse show");
        binding.pbBrowse.show();
    }

    @Override
    public void onZeroItemsLoaded() {
        // The layout is chosen from the status at first inflation and kept afterwards; a later
        // status change only updates the text through updateEmptyViewText.
        if (inflatedEmptyView == null) {
            binding.vsEmptyView.setLayoutResource(initEmptyView());
            inflatedEmptyView = binding.vsEmptyView.inflate();

            // The redirect link is added outside the browse status (1) only, and only at first
            // inflation.
            if (currentContentStatus != 1) {
                TextView textView = inflatedEmptyView.findViewById(R.id.tvGoToBrowse);
                spanGoToBrowse(textView);
            }
        } else {
            inflatedEmptyView.setVisibility(View.VISIBLE);
        }

        updateEmptyViewText();
        binding.rvBrowse.setVisibility(View.GONE);
        Timber.d("pbBrowse hide");
        binding.pbBrowse.hide();
    }

    private void showEmptyView() {
        // Same inflate-or-show step as onZeroItemsLoaded, but the list and the progress bar are
        // left as they are.
        if (inflatedEmptyView == null) {
            binding.vsEmptyView.setLayoutResource(initEmptyView());
            inflatedEmptyView = binding.vsEmptyView.inflate();

            if (currentContentStatus != 1) {
                TextView textView = inflatedEmptyView.findViewById(R.id.tvGoToBrowse);
                spanGoToBrowse(textView);
            }
        } else {
            inflatedEmptyView.setVisibility(View.VISIBLE);
        }

        updateEmptyViewText();
    }

    /**
     * Makes the start of the redirect string a link that asks the presenter to redirect to the
     * learn status. LinkMovementMethod is needed for the TextView to pass clicks to the span, and
     * the string must be at least 11 characters long or setSpan throws.
     */
    private void spanGoToBrowse(TextView textView) {
        String explanationText = getActivity().getString(R.string.empty_view_redirect);
        Spannable spanText = new SpannableString(explanationText);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                browsePresenter.redirectToLearnStatus();
            }
        };
        // The first 11 characters of the text act as the link
        spanText.setSpan(span, 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spanText);
    }

    /**
     * Needs inflatedEmptyView to be set, which both callers ensure. Status 3 and status 2 each get
     * their own text, status 1 keeps the layout's text, and a layout without tvText is skipped.
     */
    private void updateEmptyViewText() {
        TextView textView = inflatedEmptyView.findViewById(R.id.tvText);
        if (textView != null) {
            if (currentContentStatus == 3) {
                textView.setText(getActivity().getString(R.string.completed_tab_empty_view_text));
            } else if (currentContentStatus == 2) {
                textView.setText(getActivity().getString(R.string.review_tab_empty_view_text));
            }
        }
    }

    /**
     * Statuses 2 and 3 share the review layout and differ only in the text set later; any other
     * status gets the browse layout.
     */
    private int initEmptyView() {
        if (currentContentStatus == 3) {
            return R.layout.view_review_tab_empty_view;
        } else if (currentContentStatus == 2) {
            return R.layout.view_review_tab_empty_view;
        } else {
            return R.layout.view_browse_empty_view;
        }
    }

    public void checkTooltipAvailability() {
        if (tooltipManager == null) {
            return;
        }
        // The arrow starts only when "BEC" no longer needs its tooltip, "PBI" still does, and
        // either the guide animation flag is on or the presenter reports best content.
        boolean showAnimation = false;
        if (!tooltipManager.needShowTooltip("BEC")) {
            if (tooltipManager.needShowTooltip("PBI")) {
                if (FluentUApplication.guideAnimationEnabled || browsePresenter.containBestContent()) {
                    showAnimation = true;
                }
            }
        }
        if (showAnimation) {
            animateButton(binding.ivAnimate);
        }
    }

    // 1 = browse, 2 = review, 3 = completed
    private int currentContentStatus = 1;

    @Override
    public void updateContentByStatus(int status) {
        // Stored first because the empty-view helpers read it; then the hint is stopped and the
        // presenter caches the status, updates filters and reloads the page.
        currentContentStatus = status;

        cancelAnimate();
        if (browsePresenter != null) {
            browsePresenter.cacheStatus(status);
            browsePresenter.updateLastFilters();
            browsePresenter.loadBrowseListFromDBByPage();
        }
    }

    @Override
    public void progressLoaded() {
        // Reloads the list once progress arrives and stops the refresh spinner.
        browsePresenter.reloadBrowseList();
        binding.rLSwipe.setRefreshing(false);
    }

    @Override
    public void completeRefresh() {
        // Unlike progressLoaded, this reloads the current page from the database.
        browsePresenter.loadBrowseListFromDBByPage();
        binding.rLSwipe.setRefreshing(false);
    }

    @Override
    public void contentDownloaded(long id) {
        // Marks the item as downloaded in the adapter without reloading the list.
        adapter.updateDownloadedStatus(id, ContentMapper.INSTANCE.getSTATUS_DOWNLOADED());
    }

    @Override
    public void openFeedbackScreen() {
        // Opens the Instabug bug reporting screen.
        BugReporting.show(1);
    }

    @Override
    public void scrollListToStart() {
        scrollToTop = true;
        // The jump waits for the next item animation to finish instead of happening at once; the
        // cast assumes the list uses a LinearLayoutManager.
        binding.rvBrowse.setItemAnimator(new DefaultItemAnimator() {
            @Override
            public void onAnimationFinished(RecyclerView.ViewHolder viewHolder) {
                if (scrollToTop && binding != null) {
                    LinearLayoutManager rvManager = (LinearLayoutManager) binding.rvBrowse.getLayoutManager();
                    if (rvManager != null) {
                        rvManager.scrollToPositionWithOffset(0, 0);
                    }
                }
            }
        });
    }

    @Override
    public void onItemRemoved(BrowseContentModel model) {
    }

    @Override
    public void onPause() {
        Timber.d("onPause %s", contentType);
        // Cancels a pending scroll-to-top and lets the presenter save its filters before the hint
        // is stopped.
        scrollToTop = false;

        browsePresenter.updateLastFilters();
        cancelAnimate();
        super.onPause();
    }

    @Override
    public void onStop() {
        // Unbinds so the presenter does not reach this view while it is stopped; onStart binds it
        // again.
        browsePresenter.unbindView();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (browsePresenter != null) {
            browsePresenter.onDestroy();
        }
        // Released after its own cleanup; changeContentType and updateContentByStatus then skip
        // the presenter.
        browsePresenter = null;
        super.onDestroy();
    }

    @Override
    public void onItemClick(int position,
                            BrowseContentModel content,
                            View contentIcon,
                            View contentTitle,
                            View premiumIcon,
                            View contentStatusIcon,
                            View lockedIcon) {
        // Icon and title always take part in the shared-element transition, and the premium,
        // locked and status icons join only when visible, so 2 to 5 views animate into the next
        // screen.
        List<Pair<View, String>> viewLists = new ArrayList<>();

        viewLists.add(Pair.create(contentIcon, getString(R.string.content_image_transition)));
        viewLists.add(Pair.create(contentTitle, getString(R.string.content_title_transition)));

        if (premiumIcon.getVisibility() == View.VISIBLE) {
            viewLists.add(Pair.create(premiumIcon, getString(R.string.content_image_premium_transition)));
        }
        if (lockedIcon.getVisibility() == View.VISIBLE) {
            viewLists.add(Pair.create(lockedIcon, getString(R.string.content_image_locked_transition)));
        }

        if (contentStatusIcon.getVisibility() == View.VISIBLE) {
            viewLists.add(Pair.create(contentStatusIcon, getString(R.string.content_learned_transition)));
        }

        // makeSceneTransitionAnimation takes an array, so the list is copied into one of matching
        // size.
        Pair[] views = new Pair[viewLists.size()];
        viewLists.toArray(views);

        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), views);

        // Tells the presenter which item and position start the next-content queue before the new
        // screen opens.
        browsePresenter.prepareNextContentQueue(content.getId(), contentType, position);

        Intent intent;
        // Flashcard and unknown types open the detail screen with only id and type, My Vocab opens
        // its own screen without the id, and Audio also passes the presenter's audio ids as JSON.
        switch (content.getContentType()) {
            case "Flashcard":
                intent = new ContentDetailActivity.Builder(content.getId(), "Flashcard",
                        null, false, null, null, false, false, 0).build(getActivity());
                break;
            case "My Vocab":
                intent = InbetweenMyVocabActivity.buildIntent(getContext());
                break;
            case "Audio":
                intent = new ContentDetailActivity.Builder(content.getId(), "Audio",
                        new Gson().toJson(browsePresenter.getAudiosIds()), false, null, null, false, false, 0).build(getActivity());
                break;
            default:
                intent = new ContentDetailActivity.Builder(content.getId(), content.getContentType(),
                        null, false, null, null, false, false, 0).build(getActivity());
                break;
        }
        cancelAnimate();

        // && binds tighter than ||, so "PBI" is marked watched when the guide flag is on, or when
        // userState is 1 and the item is popular.
        if (FluentUApplication.guideAnimationEnabled || FluentUApplication.userState == 1 && content.isPopularContent()) {
            tooltipManager.setWatchedState("PBI");
        }

        // SINGLE_TOP reuses the target activity if it is already on top of the stack instead of
        // creating another.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        contentStatusIcon.setVisibility(View.GONE);
        startActivity(intent, options.toBundle());
    }

    @Override
    public void onItemDownload(BrowseContentModel content) {
        // With a connection the adapter shows the in-progress state before the download starts;
        // without one only a toast appears and nothing else changes.
        if (Utils.checkConnection(getActivity())) {
            adapter.updateDownloadedStatus(content.getId(), ContentMapper.INSTANCE.getSTATUS_PROGRESS());
            browsePresenter.startDownloadContent(content);
        } else {
            Toast.makeText(getActivity(), getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAddRatingClick(int state) {
        // Passes the rating row's state to the presenter unchanged.
        browsePresenter.processAddRating(state);
    }

    @Override
    public void onDoNotRatingClick(int state) {
        // Passes the rating row's state to the presenter unchanged as a skip.
        browsePresenter.processSkipRating(state);
    }

    @Override
    public void hideRatingPopupState() {
        browsePresenter.reloadBrowseList();
    }

    @Override
    public void showRateDialog() {
        RateAppFragment rateAppFragment = RateAppFragment.Companion.newInstance();
        // setCancelable(false) stops back presses and outside taps from dismissing it; both
        // listener methods report state 2 to the presenter, one as add and one as skip.
        rateAppFragment.setCancelable(false);
        rateAppFragment.setListener(new IRateAppListener() {
            @Override
            public void openGoogleRatingPopup() {
                browsePresenter.processAddRating(2);
            }

            @Override
            public void closePopup() {
                browsePresenter.processSkipRating(2);
            }
        });
        rateAppFragment.show(requireActivity().getSupportFragmentManager(), "rate_app_fragment");
    }

    @Override
    public void onPlaylist() {
        browsePresenter.playCurrentPlaylist();
    }

    @Override
    public void startPlayPlaylist(long id, String type) {
        // Audio opens the audio player; any other type, null included, opens the video player.
        if ("Audio".equals(type)) {
            startActivity(AudioPlayerActivity.newIntent(getActivity(), id, null, false));
        } else {
            startActivity(PlayerBaseActivity.createIntent(id, getActivity()));
        }
    }

    @Override
    public String getContentMode() {
        // Fixed to "browse"; changeContentType passes it to initPaging.
        return "browse";
    }

}
