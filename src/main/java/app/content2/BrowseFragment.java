/*
 * A list screen for one content type: it shows a paged list of content items, opens the detail,
 * flashcard, vocabulary or player screen for a chosen item, and shows an empty state, a rating
 * prompt or an in-app review. BrowsePresenter does the loading and filtering, and it calls back
 * into this fragment through the view methods: loadContent, showCompleted, showLoading,
 * refreshContent and the others. A fresh presenter and adapter are built in onViewCreated. The
 * presenter is attached in onStart, detached in onStop, and destroyed and nulled in onDestroy.
 * Pending tip runnables and the moving-icon animation are kept in fields, and clearAnimations
 * cancels them before the screen changes mode or leaves.
 */
package app.content2;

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
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ActionCallback;
import app.base.StarRatingFragment;
import app.browse.BaseContentFragment;
import app.browse.BrowsePresenter;
import app.callbacks3.ErrorHandler;
import app.databinding.FragmentListBinding;
import app.di.AppComponent;
import app.di.ComponentFactory;
import app.di2.RepositoryModule;
import app.drawer.DrawerItemListener;
import app.handlers.ComposedHandler;
import app.mapping.DownloadedFactory;
import app.util.AppPreferences;
import app.util.ImageUrlBuilder;
import app.util.TextUtils2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.audio_player.AudioPlayerActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

import javax.inject.Inject;

import com.instabug.bug.BugReporting;
import display.PlaceholderItem;
import events.RxBusEventShowMyContent;
import app.tooltips.FeatureFlags;
import dagger.internal.Preconditions;
import androidx.paging.PagedList;
import logging.Logger2;
import androidx.core.app.ActivityOptionsCompat;
import app.recycler.RecyclerViewHelper;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import androidx.core.util.Pair;

public class BrowseFragment extends BaseContentFragment implements app.browsecontract.BrowseView, app.contentlist.ListFragmentListener {
    public static final int STATE_DEFAULT = 0;
    
    /**
     * Stores the type in the arguments bundle under "content_type", so that it is restored when
     * the system recreates the fragment.
     */
    public static BrowseFragment newInstance(String type) {
        BrowseFragment fragment = new BrowseFragment();
        Bundle args = new Bundle();
        args.putString("content_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filled by injection, but onViewCreated replaces it with a presenter built for this content
     * type, and onDestroy sets it to null.
     */
    @Inject
    public BrowsePresenter presenter;
    @Inject
    public ImageUrlBuilder contentRepository;
    public boolean isActive;
    public ContentAdapter adapter;
    public FragmentListBinding binding;
    public Handler handler = new Handler();
    /**
     * Decides whether onResume skips notifyDataSetChanged. It starts false, so the first resume
     * rebinds the rows, and it becomes true after every resume; setFavorite can set it back to
     * false.
     */
    public boolean needsRefresh = false;
    /**
     * Holds the display mode last passed to setProgress. Mode 1 uses the plain empty layout, modes
     * 2 and 3 use the reviewed layout, and any mode other than 1 gets a clickable link in the
     * empty message.
     */
    public int viewMode = 1;
    /**
     * Holds the FluentUApplication.retryCount seen at the last refresh; onResume compares it with
     * the current value to detect a change.
     */
    public int lastPlanType;
    /**
     * When true, the item animator from dismissDialog scrolls to the top after each animation;
     * onPause turns it off.
     */
    public boolean animationEnabled = false;
    public View emptyView;
    public TranslateAnimation currentAnimation;
    /**
     * The resting top margin of the moving icon in pixels. onViewCreated replaces the default of
     * 80 with 63.65dp converted for the screen density.
     */
    public int topMarginLimit = 80;
    @Inject
    public FeatureFlags featureFlags;

    /**
     * Persists the chosen mode and drops any running tip animation. If the presenter still exists,
     * it then recaptures the filters and reloads the list in that mode.
     */
    @Override
    public final void setProgress(int displayMode) {
        viewMode = displayMode;
        clearAnimations();
        AppPreferences.getInstance().setBrowseStatusType(displayMode);
        BrowsePresenter myPresenter = this.presenter;
        // The presenter is null after onDestroy, so a late call only records the mode.
        if (myPresenter != null) {
            myPresenter.captureFilters();
            this.presenter.applyFilterChanges();
        }
    }

    @Override
    public final void onRatingChanged(int displayMode) {
        this.presenter.handleRatingAction(displayMode);
    }

    @Override
    public final void onPositionClicked(int sortOrder) {
        this.presenter.submitReview(sortOrder);
    }

    /**
     * Also toggles the adapter's edit mode. Passing false makes the next onResume rebind every row
     * even when retryCount has not changed.
     */
    @Override
    public final void setFavorite(boolean displayMode) {
        adapter.editable = displayMode;
        needsRefresh = displayMode;
    }

    /**
     * A null or empty list leaves every view's visibility as it is; the list is still submitted
     * and the progress bar is still hidden.
     */
    @Override
    public final void loadContent(PagedList<display.ContentItem> list) {
        boolean noElements = (list == null || list.isEmpty());
        if (!noElements) {
            boolean loadingNewPlan;
            // A single PlaceholderItem while retryCount is 1 is treated as "nothing to show yet":
            // the empty view is shown on top of the recycler, which stays visible.
            if (FluentUApplication.retryCount == 1 && list.size() == 1) {
                loadingNewPlan = list.get(0) instanceof PlaceholderItem;
            } else {
                loadingNewPlan = false;
            }
            if (loadingNewPlan) {
                if (this.emptyView == null) {
                    int lay = R.layout.empty_view;
                    // The stub can be inflated only once, so the layout is fixed by the mode
                    // current at first inflation; later calls only make the inflated view visible
                    // again.
                    if (viewMode == 3 || this.viewMode == 2) {
                        lay = R.layout.empty_view_reviewed;
                    }
                    binding.emptyStub.setLayoutResource(lay);
                    emptyView = binding.emptyStub.inflate();
                    if (viewMode != 1) {
                        TextView linkView = emptyView.findViewById(R.id.tvEmptyMessage);
                        setupLinkText(linkView);
                    }
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                updateEmptyTitle();
            } else {
                // hide placeholder view
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    // Before first inflation there is no emptyView yet, so the stub itself is
                    // hidden.
                    binding.emptyStub.setVisibility(View.GONE);
                }
            }
            // The tip animation is offered only when real content arrived.
            if (!loadingNewPlan) {
                maybeShowTip();
            }
            binding.recyclerView.setVisibility(View.VISIBLE);
        }

        // Submitted even when null, so the adapter clears its rows on an empty result.
        adapter.submitList((PagedList) list);
        // hide progress dialog
        Logger2.log("pbBrowse hide");
        binding.progressBar.hide();
    }

    /**
     * The view is re-attached on every start. The user is loaded before the filters are applied,
     * so the list is reloaded each time the screen becomes visible.
     */
    @Override
    public final void onStart() {
        super.onStart();
        presenter.attachView(this);
        presenter.loadUserFromDb();
        presenter.applyFilterChanges();
    }

    /**
     * Starts the tip only when shouldShowTooltip("BEC") is true and shouldShowTooltip("PBI") is
     * false. If either flag is otherwise, or featureFlags is not set yet, it returns at once.
     */
    public final void maybeShowTip() {
        if (featureFlags == null) {
            return;
        }
        final boolean dialogShown = !featureFlags.shouldShowTooltip("BEC");
        final boolean tipShown = !dialogShown && !featureFlags.shouldShowTooltip("PBI");
        if (dialogShown || !tipShown) {
            return;
        }

        // Outside debug builds, the icon animation runs only when the presenter reports more
        // content. It is posted with no delay so that clearAnimations can still remove it with the
        // handler's other callbacks.
        if (FluentUApplication.debugFlag || presenter.hasMoreContent()) {
            ImageView movingIcon = binding.imageView;

            DispatchRunnable runer = new DispatchRunnable(0, this, movingIcon);
            handler.postDelayed(runer, 0L);
        }
    }

    @Override
    public final void onStop() {
        // Detaching stops presenter callbacks from reaching the view while the fragment is not
        // started.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // After this point presenter is null. setProgress checks for that, but most other
        // callbacks would dereference it.
        presenter.onDestroy();
        presenter = null;
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        // The adapter's callbacks and the drawer listener are cleared so that no row event reaches
        // this fragment after its view is gone.
        ContentAdapter myAdapter = adapter;
        myAdapter.contentHost = null;
        myAdapter.actionHandler = null;
        contentPresenter = null;
        emptyView = null;
        super.onDestroyView();
        // Cleared after super.onDestroyView, so binding is null from here on; clearAnimations
        // tests for this.
        binding = null;
    }

    /**
     * Builds shared-element pairs from the tapped row's views, picks the target screen by content
     * type, and starts it with the scene transition.
     */
    @Override
    public final void openContent(ContentItem item, SimpleDraweeView cover, TextView title, ImageView bmarc, ImageView checkItem, ImageView pro) {

        ArrayList<Pair> list = new ArrayList<>();
        list.add(new Pair(cover, this.getString(R.string.tran_pic)));
        list.add(new Pair(title, this.getString(R.string.trans_title)));
        // Only visible views become shared-element transition pairs; cover and
        // title always join.
        if (bmarc.getVisibility() == View.VISIBLE) {
            list.add(new Pair(bmarc, this.getString(R.string.tran_bookmark)));
        }
        if (pro.getVisibility() == View.VISIBLE) {
            list.add(new Pair(pro, this.getString(R.string.tran_pro)));
        }
        if (checkItem.getVisibility() == View.VISIBLE) {
            list.add(new Pair(checkItem, this.getString(R.string.tran_check)));
        }
        Pair[] pairs = new Pair[list.size()];
        list.toArray(pairs);
        ActivityOptionsCompat abc = ActivityOptionsCompat.makeSceneTransitionAnimation(this.getActivity(), pairs);

        // "Flashcard" and "My Vocab" open their own screens. "Audio" and any other type set the id
        // and type on ContentDetailActivity's companion before its intent is built.
        String type = item.contentType;
        Intent intent;
        switch (type) {
            case "Flashcard": {
                intent = InbetweenFlashcardActivity.createIntent(getContext(), item.primaryKey, false, false);
                break;
            }
            case "My Vocab":
                intent = InbetweenMyVocabActivity.createIntent(getContext());
                break;
            case "Audio": {
                long id = item.primaryKey;
                ContentDetailActivity.Companion.setContentId(id);
                ContentDetailActivity.Companion.setContentTypeExtra("Audio");
                // Audio detail also receives every audio content id from the presenter, serialized
                // as a JSON array.
                ContentDetailActivity.Companion.setContentIdsExtra(new Gson().toJson(presenter.loadAudioContentIds()));
                intent = ContentDetailActivity.createIntent(getActivity());
                break;
            }
            default: {
                ContentDetailActivity.Companion.setContentId(item.primaryKey);
                ContentDetailActivity.Companion.setContentTypeExtra(type);
                intent = ContentDetailActivity.createIntent(getActivity());
                break;
            }
        }
        clearAnimations();

        // Marks the "PBI" tooltip shown when an item with hasBestMatch is opened while retryCount
        // is 1, or on any open in a debug build.
        if (FluentUApplication.debugFlag || (FluentUApplication.retryCount == 1 && item.hasBestMatch)) {
            featureFlags.markTooltipShown("PBI");
        }

        // With SINGLE_TOP, opening while the target activity is already on top reuses that
        // instance instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        checkItem.setVisibility(View.GONE);
        startActivity(intent, abc.toBundle());
    }

    /**
     * Removes every pending callback on the shared handler, including a posted tip runnable. It
     * also cancels the icon animation and hides the icon, guarding against a binding that
     * onDestroyView has already cleared.
     */
    public final void clearAnimations() {
        handler.removeCallbacksAndMessages(null);
        if (currentAnimation != null) {
            currentAnimation.cancel();
        }
        currentAnimation = null;
        if (binding != null && binding.imageView != null) binding.imageView.setVisibility(View.GONE);
    }

    @Override
    public final void onPause() {
        Logger2.log("onPause %s", this.contentType);
        animationEnabled = false;
        // Filters are captured so that the next load can apply them again; stopping
        // animationEnabled keeps the scroll-to-top animator inactive while paused.
        presenter.captureFilters();
        clearAnimations();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Rows are rebound when retryCount changed since the last refresh, or when needsRefresh is
        // false. Example: after onCreateView, needsRefresh is false, so the first resume rebinds;
        // it then becomes true, and a later resume with the same retryCount skips the rebind.
        if (lastPlanType != FluentUApplication.retryCount || !needsRefresh) {
            lastPlanType = FluentUApplication.retryCount;
            adapter.notifyDataSetChanged();
        }

        needsRefresh = true;
        maybeShowTip();
        // Shows the pull-to-refresh spinner while progress for the user's language is not yet
        // marked loaded.
        if (!AppPreferences.getInstance().isProgressLoaded(AppPreferences.getInstance().getUserLang())) {
            binding.swipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * Without a network only a toast is shown. Otherwise the row is marked as downloading before
     * the presenter subscribes to the content's state, and setContentId later marks it complete.
     */
    @Override
    public final void onContentClicked(ContentItem item) {
        if (TextUtils2.isNetworkAvailable(getActivity())) {
            adapter.updateDownloadProgress(DownloadedFactory.STATUS_DOWNLOADING, item.primaryKey);
            presenter.subscribeContentState(item);
        } else {
            Toast.makeText(getActivity(), getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onContentMarked(ContentItem item) {
        onContentClicked(item);
    }

    @Override
    public final void onContentPlayRequested(ContentItem item) {
        presenter.handleContentClick(item);
    }

    @Override
    public final String provideContentMode() {
        return getContentMode();
    }

    // ContentAdapter's row menu, download and action row, answered by the screen actions above.
    @Override
    public final void onContentMenu(ContentItem item) {
        onContentPlayRequested(item);
    }

    @Override
    public final void onDownloadRequested(ContentItem item) {
        onContentMarked(item);
    }

    @Override
    public final void onActionClicked() {
        onBrowseRefresh();
    }

    @Override
    public final void setContentId(long contentId) {
        adapter.updateDownloadProgress(DownloadedFactory.STATUS_COMPLETE, contentId);
    }

    /**
     * "Audio" opens the audio player; every other mode opens the video player base screen.
     */
    @Override
    public final void showDialogue(long contentId, String contentMode) {
        if ("Audio".equals(contentMode)) {
            Intent audioIntent = AudioPlayerActivity.newIntent(getActivity(), contentId, null, false);
            startActivity(audioIntent);
        } else {
            Intent intent = PlayerBaseActivity.createIntent(contentId, getActivity());
            startActivity(intent);
        }
    }

    /**
     * Installs an item animator that, while animationEnabled is true, scrolls the list to position
     * 0 after each finished item animation.
     */
    @Override
    public final void dismissDialog() {

        animationEnabled = true;
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator() {

            // once item animations finish, drop any pending scroll position and relayout
            @Override
            public final void onAnimationFinished(RecyclerView.ViewHolder viewHolder) {
                if (animationEnabled && binding != null) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(0, 0);
                    }
                }
            }
        });
    }

    /**
     * If the host activity is not a DrawerItemListener, the cast fails, only the stack trace is
     * printed, and contentPresenter keeps its previous value.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.contentPresenter = (DrawerItemListener) context;
        } catch (ClassCastException ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = FragmentListBinding.inflate(inflater, parent);

        // Records the current retryCount, so the first onResume rebinds only because of
        // needsRefresh.
        this.lastPlanType = FluentUApplication.retryCount;
        return this.binding.rootView;
    }

    /**
     * Builds a component for this fragment's contentType, then takes the presenter, image URL
     * builder and feature flags from it, replacing any injected values. The adapter is created
     * here, so it exists only once the view has been created.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ComponentFactory.Builder builder = ComponentFactory.builder();
        builder.component = (AppComponent) FluentUApplication.Companion.from(getContext());
        builder.module = new RepositoryModule(this.contentType);
        ComponentFactory factory = builder.build();

        // A presenter left from an earlier view is destroyed before it is replaced.
        if (presenter != null) presenter.onDestroy();
        presenter = factory.create();
        ImageUrlBuilder urlBuilder = factory.component.imageUrlBuilder();
        Preconditions.checkNotNull(urlBuilder);
        contentRepository = urlBuilder;
        FeatureFlags newFlags = factory.component.getFeatureFlagService();
        Preconditions.checkNotNull(newFlags);
        featureFlags = newFlags;
        adapter = new ContentAdapter();
        adapter.init(getContext(), contentRepository);
        adapter.contentHost = this;
        adapter.actionHandler = this;

        binding.recyclerView.setAdapter(adapter);

        // The icon's top margin is reset to the limit each time the view is created.
        topMarginLimit = TextUtils2.dpToPx(63.65F, getResources().getDisplayMetrics());
        FrameLayout.LayoutParams newParams = (FrameLayout.LayoutParams) binding.imageView.getLayoutParams();
        newParams.topMargin = topMarginLimit;
        binding.imageView.setLayoutParams(newParams);
        // Moves the icon with the list. Scrolling down (dy > 0) lowers the margin by dy with no
        // floor. Scrolling up raises it only while it is below the limit. Example: margin 100,
        // limit 175, dy -30 gives 130; at 180, scrolling up leaves it unchanged.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.imageView.getLayoutParams();
                if (dy > 0) {
                    layoutParams.topMargin = layoutParams.topMargin - dy;
                } else if (layoutParams.topMargin < topMarginLimit) {
                    layoutParams.topMargin = layoutParams.topMargin - dy;
                }

                binding.imageView.setLayoutParams(layoutParams);
            }
        });

        // Attached here as well as in onStart, so the screen mode is set on a presenter that
        // already holds this view.
        final BrowsePresenter myPresenter = presenter;
        if (myPresenter != null) {
            myPresenter.attachView(this);
            presenter.setScreenMode("browse");
        }

        final RecyclerViewHelper helper = RecyclerViewHelper.addTo(binding.recyclerView);
        helper.listener = new ComposedHandler(this, 3);

        binding.swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.fuRedNew));
        binding.swipeRefreshLayout.setOnRefreshListener(new ErrorHandler(this, 3));
    }

    @Override
    public final void showContentModel(ContentItem item) {
    }

    /**
     * Underlines the first 11 characters of the message and makes them clickable; a click sends
     * RxBusEventShowMyContent through the presenter's bus. The message string must be at least 11
     * characters long for setSpan to accept the range.
     */
    public final void setupLinkText(TextView tv) {
        String message = getActivity().getString(R.string.dmp_in_browse_message);
        SpannableString linkText = new SpannableString(message);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public final void onClick(View widget) {
                presenter.rxBus.send(new RxBusEventShowMyContent());
            }

            @Override
            public final void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        };

        linkText.setSpan(clickableSpan1, 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the TextView to pass taps to the ClickableSpan.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(linkText);
    }

    /**
     * Shows a rating dialog that cannot be cancelled. Dismissing it reports action 2 to the
     * presenter, and accepting it submits review 2 and then asks for the in-app review flow.
     */
    @Override
    public final void showEmptyState() {
        StarRatingFragment fragment = new StarRatingFragment();
        fragment.setCancelable(false);
        fragment.setItemListener(new ActionCallback() {
            @Override
            public final void onDismiss() {
                presenter.handleRatingAction(2);
            }

            @Override
            public final void onAccept() {
                presenter.submitReview(2);
                showReviewDialog();
            }
        });
        fragment.show(getFragmentManager(), "rate_app_fragment");

    }

    /**
     * ReviewFlowCallback launches the review flow only if the request succeeded and the fragment
     * still has an activity; otherwise nothing is shown.
     */
    private void showReviewDialog() {
        final ReviewManager manager = ReviewManagerFactory.create(getActivity());
        manager.requestReviewFlow().addOnCompleteListener(new ReviewFlowCallback(this, manager));
    }

    @Override
    public final void hideEmptyState() {
        presenter.subscribeToUpdates();
    }

    @Override
    public final void onBrowseRefresh() {
        presenter.onRefresh();
    }

    /**
     * Needs emptyView to be inflated already. Only modes 3 and 2 change the title; mode 1 keeps
     * the layout's own text.
     */
    public final void updateEmptyTitle() {
        TextView tv = emptyView.findViewById(R.id.titlemessage);
        if (tv != null) {
            if (viewMode == 3) {
                tv.setText(getActivity().getString(R.string.dmp_title_diff));

            } else if (viewMode == 2) {
                tv.setText(getActivity().getString(R.string.rated_none_message));

            }
        }
    }

    /**
     * Stops the pull-to-refresh spinner once the presenter has resubscribed to updates.
     */
    @Override
    public final void refreshContent() {
        presenter.subscribeToUpdates();
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * On error, the filters are applied again to reload the list, and the refresh spinner is
     * stopped.
     */
    @Override
    public final void showError() {
        presenter.applyFilterChanges();
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Inflates the empty view the same way as loadContent's placeholder case, but it also hides
     * the list.
     */
    @Override
    public final void showCompleted() {
        if (emptyView == null) {
            int lay = R.layout.empty_view;
            if (viewMode == 3 || viewMode == 2) {
                lay = R.layout.empty_view_reviewed;
            }
            binding.emptyStub.setLayoutResource(lay);
            emptyView = binding.emptyStub.inflate();
            if (viewMode != 1) {
                TextView linkView = emptyView.findViewById(R.id.tvEmptyMessage);
                setupLinkText(linkView);
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        updateEmptyTitle();
        binding.recyclerView.setVisibility(View.GONE);

        Logger2.log("pbBrowse hide");
        binding.progressBar.hide();
    }


    @Override
    public final void showLoading() {
        Logger2.log("pbBrowse show");
        binding.progressBar.show();
    }

    @Override
    public final void hideControls() {
        BugReporting.show(1);
    }

    @Override
    public final String getContentMode() {
        return "browse";
    }

    @Override
    public final Activity getHostActivity() {
        return getActivity();
    }

}
