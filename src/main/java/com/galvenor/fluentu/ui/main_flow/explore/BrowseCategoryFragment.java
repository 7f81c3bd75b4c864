/*
 * Shows a paged content list for one topic and format filter, driven by an injected presenter that
 * is bound in onStart and unbound in onStop. onViewCreated injects the dependencies, then wires
 * the adapter, the status radio group, a bouncing hint image that follows scrolling, and
 * overscroll and swipe refresh. The presenter calls back into submitList, onZeroItemsLoaded,
 * progressLoaded and the other view methods to update the list, the empty view and the refresh
 * spinner. The radio group sets currentContentStatus, which later picks the empty-view layout and
 * text. Item clicks open the next screen with shared-element transitions.
 */
package com.galvenor.fluentu.ui.main_flow.explore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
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
import com.galvenor.fluentu.databinding.FragmentExploreCategoryBinding;
import com.galvenor.fluentu.db.mapping.ContentMapper;
import com.galvenor.fluentu.ui.IRateAppListener;
import com.galvenor.fluentu.ui.RateAppFragment;
import com.galvenor.fluentu.ui.audio_player.AudioPlayerActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivity;
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel;
import com.galvenor.fluentu.ui.main_flow.browse.BrowsePagedListAdapter;
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseContentListFragment;
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseContentPresenter;
import com.galvenor.fluentu.ui.main_flow.drawer.DrawerBridge;
import com.galvenor.fluentu.ui.main_flow.models.BuySubscriptionModel;
import com.galvenor.fluentu.ui.main_flow.models.ListItem;
import com.galvenor.fluentu.ui.main_flow.rating.OnRatingClickListener;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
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
 * Implements OnRatingClickListener so the adapter's rating row can forward add and skip choices to
 * the presenter.
 */
public class BrowseCategoryFragment extends BaseContentListFragment implements OnRatingClickListener {

    /**
     * Set by scrollListToStart and cleared in onPause; the item animator installed there scrolls
     * only while this is true.
     */
    private boolean scrollToTop = false;

    /**
     * The four injected fields stay null until the component injects them in onViewCreated;
     * onDestroy nulls browsePresenter again.
     */
    @Inject
    BaseContentPresenter browsePresenter;
    @Inject
    ImageUrlBuilder imageUrlBuilder;
    @Inject
    ITooltipManager tooltipManager;
    @Inject
    SharedHelper sharedHelper;

    /**
     * Valid only from onCreateView to onDestroyView; cancelAnimate checks it for null because it
     * can run outside that window.
     */
    private FragmentExploreCategoryBinding binding;
    /**
     * animateButton posts to this handler, and cancelAnimate clears every pending message on it.
     */
    private Handler animHandler = new Handler();
    private Runnable viewRunnable;
    private Animation animUpDown;
    BrowsePagedListAdapter adapter;
    /**
     * Resting top margin of ivAnimate in pixels; the starting value of 80 is replaced in
     * onViewCreated before first use.
     */
    private int defMargin = 80;
    /**
     * Null until the ViewStub is inflated; a stub inflates only once, so later calls toggle this
     * view's visibility instead.
     */
    private View inflatedEmptyView;
    /**
     * Last known free-plan flag; onResume compares it with the presenter to decide whether every
     * row must be redrawn.
     */
    private boolean userFreePlan = false;
    /**
     * Status chosen by the radio group (1, 2 or 3); the empty-view layout, its text and the
     * redirect link depend on it.
     */
    private int currentContentStatus = 1;
    /**
     * True while the list is pulled past its top edge, so releasing the pull triggers one refresh.
     */
    private boolean isOverScrolled;
    private int lastState;

    /**
     * Stores the filter in the argument bundle, which the framework keeps across fragment
     * recreation.
     */
    public static BrowseCategoryFragment newInstance(String contentType, long topicId, long formatId, boolean newest) {
        BrowseCategoryFragment fragment = new BrowseCategoryFragment();
        Bundle args = new Bundle();
        args.putString("content_type", contentType);
        args.putLong("topicId", topicId);
        args.putLong("formatId", formatId);
        args.putBoolean("newest", newest);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExploreCategoryBinding.inflate(inflater, container, false);
        // Snapshot of the global user state, so onResume can tell whether it changed while the
        // fragment was away.
        lastState = FluentUApplication.userState;
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Listeners are detached first; the binding is cleared only after super returns, so views
        // are unusable from here on.
        adapter.removeOnItemClickListener();
        adapter.removeRatingListener();
        drawerBridge = null;
        inflatedEmptyView = null;
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row when the user state or plan changed since it was last seen, then
        // records the current values.
        if(lastState != FluentUApplication.userState ||
                userFreePlan != browsePresenter.isFreeUserPlan()) {
            lastState = FluentUApplication.userState;
            adapter.notifyDataSetChanged();
        }
        userFreePlan = browsePresenter.isFreeUserPlan();
        checkTooltipAvailability();
        // When the presenter reports synced progress, the spinner is shown here and is stopped
        // later by progressLoaded or completeRefresh.
        if (browsePresenter.getProgressSynced()) {
            binding.rLSwipe.setRefreshing(true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection has to come first: every following step uses browsePresenter, sharedHelper or
        // imageUrlBuilder, which are null before this.
        DaggerBrowseComponent.builder()
                .applicationComponent(FluentUApplication.Companion.getAppComponent(getContext()))
                .browseModule(new BrowseModule(contentType))
                .build()
                .inject(this);

        setHasOptionsMenu(true);
        // Resets the stored status type to 1, the same as the default of currentContentStatus.
        sharedHelper.setBrowseSelectedStatusType(1);

        browsePresenter.setupSelectedGenres(topicId, formatId, newest);

        adapter = new BrowsePagedListAdapter();
        adapter.init(getContext(), imageUrlBuilder, browsePresenter.getSharedHelper());
        adapter.setOnItemClickListener(this);
        adapter.setOnRatingClickListener(this);
        binding.rvBrowse.setAdapter(adapter);
        // The hint image starts at this margin; the scroll listener below moves it relative to
        // this value.
        defMargin = Utils.convertDpToPixel(63.65f, getResources().getDisplayMetrics());
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.ivAnimate.getLayoutParams();
        layoutParams.topMargin = defMargin;
        binding.ivAnimate.setLayoutParams(layoutParams);

        // rbLearned maps to status 3, rbLearning to 1, and any other checked button to 2.
        binding.rgBrowse.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbLearned) {
                updateContentByStatus(3);
            } else if (checkedId == R.id.rbLearning) {
                updateContentByStatus(1);
            } else {
                updateContentByStatus(2);
            }
        });

        binding.rvBrowse.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.ivAnimate.getLayoutParams();
                // Moves the hint with the content: scrolling down by dy=30 from a margin of 127
                // gives 97, and scrolling back up by 30 gives 127 again; further upward scrolling
                // stops once the margin is no longer below defMargin.
                if (dy > 0) {
                    layoutParams.topMargin -= dy;
                } else if (layoutParams.topMargin < defMargin) {
                    layoutParams.topMargin -= dy;
                }
                binding.ivAnimate.setLayoutParams(layoutParams);
            }
        });

        // Binds the view and starts paging in "browse" mode before the refresh gestures are
        // attached.
        changeContentType();
        OverScrollDecoratorHelper.setUpOverScroll(binding.rvBrowse, OverScrollDecoratorHelper.ORIENTATION_VERTICAL).setOverScrollUpdateListener((decor, state, offset) -> {
            // A positive offset means the list is pulled down, so the spinner shows; when the
            // offset returns to zero after a pull, progress and recommendations are refreshed once
            // and the flag is cleared.
            if (offset > 0) {
                isOverScrolled = true;
                binding.rLSwipe.setRefreshing(true);
            } else {
                if (isOverScrolled) {
                    browsePresenter.refreshProgress();
                    browsePresenter.syncRecomenadations();
                }
                isOverScrolled = false;
            }
        });

        binding.rLSwipe.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // A swipe refresh reloads only progress, while a released overscroll pull also syncs
        // recommendations.
        binding.rLSwipe.setOnRefreshListener(() -> browsePresenter.refreshProgress());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is expected to implement DrawerBridge; if it does not, the cast fails,
        // the trace is printed and drawerBridge is left unset.
        try {
            drawerBridge = (DrawerBridge)context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    private void changeContentType() {
        // Does nothing when the presenter is null, which is the case before injection or after
        // onDestroy.
        if (browsePresenter != null) {
            browsePresenter.bindView(this);
            browsePresenter.initPaging(getContentMode());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebinds on every start, pairing with unbindView in onStop, then reloads the user and the
        // first page from the database.
        browsePresenter.bindView(this);
        browsePresenter.loadUserFromDB();
        browsePresenter.loadBrowseListFromDBByPage();
    }

    private void animateButton(View view) {
        // Shows the view and starts an endless back-and-forth shift: x from 40% to 50% of its own
        // width and y from -5% to +5% of its own height, 350 ms each way, until cancelAnimate.
        viewRunnable = () -> {
            view.setVisibility(View.VISIBLE);
            animUpDown = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.4f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, -0.05f,
                    Animation.RELATIVE_TO_SELF, 0.05f );
            animUpDown.setDuration(350);
            animUpDown.setRepeatCount(Animation.INFINITE);
            animUpDown.setRepeatMode(Animation.REVERSE);
            animUpDown.setInterpolator(new LinearInterpolator());
            view.startAnimation(animUpDown);
        };
        // Posted with zero delay, so the animation starts on the handler's next turn and a
        // cancelAnimate before then can still drop it.
        animHandler.postDelayed(viewRunnable, 0L);
    }

    public void cancelAnimate() {
        // Removing pending messages stops a posted but not yet run runnable from restarting the
        // animation after it was cancelled.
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

    @Override
    public void setItems(List<BrowseContentModel> items, int lastPosition) {
        Timber.d("pbBrowse hide");
        binding.pbBrowse.hide();
    }

    @Override
    public void setFreeUserPlan(boolean free) {
        adapter.setUserInfo(free);
        userFreePlan = free;
    }

    @Override
    public void submitList(PagedList<ListItem> pagedList) {
        // A null or empty list skips every visibility change here; onZeroItemsLoaded is the path
        // that shows the empty view for it.
        boolean buySubscription = pagedList == null || pagedList.isEmpty();
        if(!buySubscription) {
            // In user state 1, a list whose only item is a BuySubscriptionModel counts as empty:
            // the empty view is shown, the tooltip check is skipped, and the list stays visible so
            // the card still shows.
            boolean isBuySubscription = FluentUApplication.userState == 1 && pagedList.size() == 1 && pagedList.get(0) instanceof BuySubscriptionModel;
            //not-buy subscription
            if (!isBuySubscription) {
                // Hides whichever exists, the inflated empty view or the stub that has not been
                // inflated yet.
                if (inflatedEmptyView != null) {
                    inflatedEmptyView.setVisibility(View.GONE);
                } else {
                    binding.vsEmptyView.setVisibility(View.GONE);
                }
            } else {
                buySubscription = true;
                showEmptyView();
            }
            if (!buySubscription)
                checkTooltipAvailability();
            binding.rvBrowse.setVisibility(View.VISIBLE);
        }
        adapter.submitList(pagedList);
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
        // The layout is chosen only on the first inflation, and the redirect link is added only if
        // that first status was not 1; later status changes update only the text.
        if (inflatedEmptyView == null) {
            binding.vsEmptyView.setLayoutResource(initEmptyView());
            inflatedEmptyView = binding.vsEmptyView.inflate();
            if (currentContentStatus != 1) {
                spanGoToBrowse(inflatedEmptyView.findViewById(R.id.tvGoToBrowse));
            }
        } else {
            inflatedEmptyView.setVisibility(View.VISIBLE);
        }
        updateEmptyViewText();
        binding.rvBrowse.setVisibility(View.GONE);
        Timber.d("pbBrowse hide");
        binding.pbBrowse.hide();
    }

    /**
     * Same as onZeroItemsLoaded except that the list and the loader keep their visibility, so a
     * subscription card can sit under the empty view.
     */
    private void showEmptyView() {
        if (inflatedEmptyView == null) {
            binding.vsEmptyView.setLayoutResource(initEmptyView());
            inflatedEmptyView = binding.vsEmptyView.inflate();
            if (currentContentStatus != 1) {
                spanGoToBrowse(inflatedEmptyView.findViewById(R.id.tvGoToBrowse));
            }
        } else {
            inflatedEmptyView.setVisibility(View.VISIBLE);
        }
        updateEmptyViewText();
    }

    private void spanGoToBrowse(TextView tvGoToBrowse) {
        // Makes the first 11 characters of the redirect string an underlined link that asks the
        // presenter to redirect; the string must be at least 11 characters or setSpan throws.
        String redirectMessage = getActivity().getString(R.string.empty_view_redirect);
        SpannableString ss = new SpannableString(redirectMessage);
        ClickableSpan redirectClickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                browsePresenter.redirectToLearnStatus();
            }
        };

        ss.setSpan(redirectClickSpan, 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //make links clickable
        tvGoToBrowse.setMovementMethod(LinkMovementMethod.getInstance());
        tvGoToBrowse.setText(ss);
    }

    private void updateEmptyViewText() {
        // The layout may have no tvText view, hence the null check; status 1 keeps the text the
        // layout already has.
        TextView textView = inflatedEmptyView.findViewById(R.id.tvText);
        if (textView != null) {
            if (currentContentStatus == 3) {
                textView.setText(getActivity().getString(R.string.completed_tab_empty_view_text));
            } else if (currentContentStatus == 2) {
                textView.setText(getActivity().getString(R.string.review_tab_empty_view_text));
            }
        }
    }

    @LayoutRes
    private int initEmptyView() {
        @LayoutRes
        int emptyViewId = R.layout.view_browse_empty_view;
        // Status 1 uses the browse empty layout; statuses 2 and 3 both use the review-tab layout.
        if (currentContentStatus == 3) {
            emptyViewId = R.layout.view_review_tab_empty_view;
        } else if (currentContentStatus == 2) {
            emptyViewId = R.layout.view_review_tab_empty_view;
        }
        return emptyViewId;
    }

    public void checkTooltipAvailability() {
        // Returns early when called before injection, while tooltipManager is still null.
        if (tooltipManager == null) {
            return;
        }
        // Starts the hint only once the "BEC" tooltip no longer needs showing and "PBI" still
        // does, and then only if the guide animation flag is set or the presenter has best
        // content.
        if (!tooltipManager.needShowTooltip("BEC")) {
            if (tooltipManager.needShowTooltip("PBI")
                && (FluentUApplication.guideAnimationEnabled
                    || browsePresenter.containBestContent()
            ))
                animateButton(binding.ivAnimate);
        }
    }

    @Override
    public void updateContentByStatus(int status) {
        // The status is stored before reloading, so an empty result picks the matching empty-view
        // layout and text.
        currentContentStatus = status;
        cancelAnimate();
        browsePresenter.cacheStatus(status);
        if (browsePresenter != null) {
            browsePresenter.updateLastFilters();
            browsePresenter.loadBrowseListFromDBByPage();
        }
    }

    @Override
    public void progressLoaded() {
        // progressLoaded reloads the list through the presenter, while completeRefresh reloads the
        // first page from the database; both stop the spinner.
        browsePresenter.reloadBrowseList();
        binding.rLSwipe.setRefreshing(false);
    }

    @Override
    public void completeRefresh() {
        browsePresenter.loadBrowseListFromDBByPage();
        binding.rLSwipe.setRefreshing(false);
    }

    @Override
    public void contentDownloaded(long contentId) {
        // Changes only the matching row's download status and leaves the rest of the list alone.
        adapter.updateDownloadedStatus(contentId, ContentMapper.INSTANCE.getSTATUS_DOWNLOADED());
    }

    @Override
    public void openFeedbackScreen() {
        BugReporting.show(1);
    }

    @Override
    public void scrollListToStart() {
        // The flag stays true until onPause, so every item animation that finishes before then
        // snaps the list back to position 0 with no offset.
        scrollToTop = true;
        //scroll list to top position
        binding.rvBrowse.setItemAnimator(new DefaultItemAnimator(){
            @Override
            public void onAnimationFinished(RecyclerView.ViewHolder viewHolder) {
                if(scrollToTop && binding != null) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvBrowse.getLayoutManager();
                    if (layoutManager!= null)
                        layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        });
    }

    @Override
    public void onPause() {
        Timber.d("onPause %s", contentType);
        // Clears the scroll flag, saves the current filters and stops the hint before the fragment
        // leaves the foreground.
        scrollToTop = false;
        browsePresenter.updateLastFilters();
        cancelAnimate();
        super.onPause();
    }

    @Override
    public void onStop() {
        browsePresenter.unbindView();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter is released and dropped here, after onStop has already unbound the view.
        browsePresenter.onDestroy();
        browsePresenter = null;
        super.onDestroy();
    }

    @Override
    public void onItemClick(int position, BrowseContentModel model,
                            View sharedImage, View sharedText, View premiumIcon, View contentStatusIcon, View lockedIcon) {
        Intent intent;
        // The image and title always take part in the transition; the premium, locked and status
        // icons are added only while they are visible.
        List<Pair<View, String>> listPairs = new ArrayList<>();
        listPairs.add(Pair.create(sharedImage, getString(R.string.content_image_transition)));
        listPairs.add(Pair.create(sharedText, getString(R.string.content_title_transition)));

        // Queues the following content from the clicked position before the next screen opens.
        browsePresenter.prepareNextContentQueue(model.id, model.contentType, position);

        if (premiumIcon.getVisibility() == View.VISIBLE) {
            listPairs.add(Pair.create(premiumIcon, getString(R.string.content_image_premium_transition)));
        }
        if (lockedIcon.getVisibility() == View.VISIBLE) {
            listPairs.add(Pair.create(premiumIcon, getString(R.string.content_image_locked_transition)));
        }
        if (contentStatusIcon.getVisibility() == View.VISIBLE) {
            listPairs.add(Pair.create(contentStatusIcon, getString(R.string.content_learned_transition)));
        }

        // Copies the pairs into an array of exact size, the form makeSceneTransitionAnimation
        // takes.
        Pair<View, String>[] sharedElements = new Pair[listPairs.size()];
        sharedElements = listPairs.toArray(sharedElements);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), sharedElements);
        switch (model.getContentType()) {
            case "Audio":
                // For audio, the presenter's audio ids are passed as a JSON array; "Flashcard" and
                // the default case pass no id list and differ only in the type string.
                intent = new ContentDetailActivity.Builder(model.getId(), "Audio", new Gson().toJson(browsePresenter.getAudiosIds()), false, null, null
                        , false, false, 0)
                        .build(getActivity());
                break;
            case "My Vocab":
                intent = InbetweenMyVocabActivity.buildIntent(getContext());
                break;
            case "Flashcard":
                intent = new ContentDetailActivity.Builder(model.getId(), "Flashcard", null, false, null, null
                        , false, false, 0)
                        .build(getActivity());
                break;
            default:
                intent = new ContentDetailActivity.Builder(model.getId(), model.getContentType(), null, false, null, null
                        , false, false, 0)
                        .build(getActivity());
                break;
        }
        cancelAnimate();
        // Evaluated as guideAnimationEnabled || (userState == 1 && popular content), so the guide
        // flag alone is enough to mark "PBI" as watched.
        if (FluentUApplication.guideAnimationEnabled
         || FluentUApplication.userState == 1 && model.isPopularContent()) {
            tooltipManager.setWatchedState("PBI");
        }

        // SINGLE_TOP reuses the target activity if it is already at the top of the stack instead
        // of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        contentStatusIcon.setVisibility(View.GONE);
        startActivity(intent, options.toBundle());
    }

    @Override
    public void onItemRemoved(BrowseContentModel model) {}

    @Override
    public void onItemDownload(BrowseContentModel model) {
        // The row shows progress before the download starts; with no connection, only a toast is
        // shown.
        if (Utils.checkConnection(getActivity())) {
            adapter.updateDownloadedStatus(model.getId(), ContentMapper.INSTANCE.getSTATUS_PROGRESS());
            browsePresenter.startDownloadContent(model);
        } else {
            Toast.makeText(getActivity(), getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPlaylist() {
        browsePresenter.playCurrentPlaylist();
    }

    @Override
    public void onAddRatingClick(int state) {
        browsePresenter.processAddRating(state);
    }

    @Override
    public void onDoNotRatingClick(int state) {
        browsePresenter.processSkipRating(state);
    }

    @Override
    public void hideRatingPopupState() {
        browsePresenter.reloadBrowseList();
    }

    @Override
    public void showRateDialog() {
        RateAppFragment fragment = RateAppFragment.Companion.newInstance();
        // The dialog cannot be dismissed by back or an outside tap, so it closes through one of
        // the two callbacks, each of which reports state 2.
        fragment.setCancelable(false);
        fragment.setListener(new IRateAppListener() {
            @Override
            public void openGoogleRatingPopup() {
                browsePresenter.processAddRating(2);
            }

            @Override
            public void closePopup() {
                browsePresenter.processSkipRating(2);
            }
        });
        fragment.show(getFragmentManager(), "rate_app_fragment");
    }

    @Override
    public void startPlayPlaylist(long contentId, String contentType) {
        // Audio content opens the audio player; every other type opens the video player.
        if ("Audio".equals(contentType)) {
            startActivity(AudioPlayerActivity.newIntent(getActivity(), contentId, null, false));
        } else {
            startActivity(PlayerBaseActivity.createIntent(contentId, getActivity()));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_activity_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     *
     * @param uri url to the store
     */
    private Intent rateIntentForUrl(String uri) {
        // Appends the app's package name as the id query parameter, so a uri of X becomes
        // X?id=<package name>; the flags keep the store screen out of history and in its own task.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", uri, getContext().getPackageName())));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        return intent;
    }

    @Override
    public String getContentMode() {
        return "browse";
    }
}
