/*
 * Hosts the content list screen: it builds the presenter and adapter by hand from the app
 * component, wires the adapter to a RecyclerView, and starts two streams, one loading the items
 * and one relaying progress events from the bus. Items arrive in showItems, which toggles an empty
 * view, diffs the new list against the adapter's and then asks the progress manager for the rows
 * on screen. Progress results come back through showProgress, which patches matching items and
 * rebinds them. Scroll idle, resume and each new list all lead to updateVisibleRange, and
 * onDestroyView detaches the view and disposes both subscriptions through the presenter.
 */
package app.contentlist;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.viewbinding.ViewBindings;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvenor.fluentu.utils.rxbus.RxBus;
import app.databinding.Scope;
import app.di.AppComponent;
import app.di.ContentComponentBuilder;
import app.diff.ListingDiffCallback;
import app.drawer.DrawerItemListener;
import app.ui.scroll.ListFragmentListener;
import events.ProgressLoadedEvent;
import app.sync.ProgressManager;
import app.util.AppPreferences;
import app.util.ImageUrlBuilder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.ui.custom.RecyclerViewWithEmptyView;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;
import com.google.gson.Gson;

import data.api.StatsRepository;
import data.api.UserStatus;
import io.reactivex.internal.disposables.DisposableHelper;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class ContentListFragment extends Fragment implements ContentView, ListFragmentListener {
    /**
     * Null until onViewCreated builds it.
     */
    public ContentAdapter adapter;
    /**
     * Set in onAttach only when the host implements DrawerItemListener; otherwise it stays null
     * and a click on the no-results link does nothing.
     */
    public DrawerItemListener flashcardListener;
    public LinearLayoutManager layoutManager;
    /**
     * Inflated from the stub the first time an empty list arrives, then only shown or hidden.
     */
    public View emptyView;

    @Inject
    public ImageUrlBuilder imageUrlBuilder;
    @Inject
    public ContentPresenterApi presenter;

    /**
     * Holds the root layout, the RecyclerView as variables and the empty-state stub as constants;
     * cleared at the end of onDestroyView.
     */
    public Scope binding;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);


        // A host that is not a DrawerItemListener only logs the cast failure, and the fragment
        // still attaches.
        try {
            flashcardListener = (DrawerItemListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_items_view, container, false);
        LinearLayout layout = (LinearLayout) view;
        // Tracks which child id is being looked up, so a failure reports the name of the first one
        // not found.
        int missingId = 2131363067;
        RecyclerViewWithEmptyView recyclerView = (RecyclerViewWithEmptyView) ViewBindings.findChildViewById(view, 2131363067);
        if (recyclerView != null) {
            missingId = 2131363600;
            ViewStub stub = (ViewStub) ViewBindings.findChildViewById(view, 2131363600);
            if (stub != null) {
                // Both children were found, so the binding is built; otherwise control falls
                // through to the exception below.
                this.binding = new Scope(layout, layout, recyclerView, stub);

                // The cast assumes the host is a MenuActivity, and the action bar calls run only
                // when an action bar exists.
                if (((MenuActivity) getActivity()).getSupportActionBar() != null) {

                    ((MenuActivity) getActivity()).getSupportActionBar().n(true);
                    ((MenuActivity) getActivity()).getSupportActionBar().o(true);
                }


                return (LinearLayout) this.binding.parent;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // A layout missing either child fails at once with the resource name instead of a later
        // null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Clearing the adapter's listener and, through hideLoading, the presenter's view keeps
        // late callbacks from reaching a fragment whose views are gone.
        flashcardListener = null;
        emptyView = null;
        adapter.listener = null;
        // hideLoading also disposes the load and bus subscriptions, so no loaded list or progress
        // event reaches the released binding.
        presenter.hideLoading();
        super.onDestroyView();
        // The binding is dropped only after super.onDestroyView returns.
        binding = null;
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Progress for the visible rows is requested again on each resume; with an empty adapter
        // nothing is requested.
        refreshVisibleRange();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dependencies are pulled from the app component one by one and each is checked for null,
        // rather than the @Inject fields being filled by injection.
        ContentComponentBuilder componentBuilder = new ContentComponentBuilder(0);
        AppComponent appComponent = FluentUApplication.Companion.from(getContext());
        componentBuilder.appComponent = appComponent;
        StatsRepository statsRepository = appComponent.statsRepository();
        Preconditions.checkNotNullFromComponent(statsRepository);
        DaoSession daoSession = appComponent.daoSession();
        Preconditions.checkNotNullFromComponent(daoSession);
        ProgressManager progressManager = appComponent.progressManager();
        Preconditions.checkNotNullFromComponent(progressManager);
        RxBus rxBus = appComponent.rxBus();
        Preconditions.checkNotNullFromComponent(rxBus);
        UserStatus userStatus = appComponent.userStatus();
        Preconditions.checkNotNullFromComponent(userStatus);
        // The presenter is constructed here, so this fragment holds the only reference to it.
        this.presenter = new ContentPresenter(statsRepository, daoSession, progressManager, rxBus, userStatus);
        ImageUrlBuilder urlBuilder = appComponent.imageUrlBuilder();
        Preconditions.checkNotNullFromComponent(urlBuilder);
        this.imageUrlBuilder = urlBuilder;
        // The adapter takes level names from the activity's resources and its format strings from
        // the url builder's context.
        adapter = new ContentAdapter(getActivity(), urlBuilder);
        adapter.listener = this;
        layoutManager = new LinearLayoutManager(getContext());
        ((RecyclerViewWithEmptyView) binding.variables).setLayoutManager(layoutManager);
        ((RecyclerViewWithEmptyView) binding.variables).setAdapter(adapter);
        ((RecyclerViewWithEmptyView) binding.variables).setHasFixedSize(true);
        ((RecyclerViewWithEmptyView) binding.variables).addOnScrollListener(new ScrollListener(this, layoutManager));
        // The bus subscription starts before the item load, so progress events arriving during the
        // load reach showProgress, which finds no items yet and changes nothing.
        presenter.showItems(this);

        ContentPresenter contentPresenter = (ContentPresenter) presenter;
        // With no stored user the flag is not set and keeps its default of false.
        FUser user = contentPresenter.daoSession.getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
        if (user != null) {
            contentPresenter.view.setShowMarks(contentPresenter.userStatus.shouldShowMarks(user));
        }
        // Runs only when an earlier load subscription is still live, before the new one replaces
        // the field.
        if (contentPresenter.progressSubscription != null && !contentPresenter.progressSubscription.isDisposed()) {
            DisposableHelper.d(contentPresenter.progressSubscription);
        }
        // Loading runs on the io scheduler and results are delivered on the main thread, where
        // showItems touches views; errors are only printed.
        contentPresenter.progressSubscription = contentPresenter.statsRepository.loadItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loadedItems -> {
                    // keep the loaded items for later lookups and show them
                    contentPresenter.items = (List<ContentItem>) loadedItems;
                    // A load that finishes while the view is detached only stores the items.
                    if (contentPresenter.view != null) {
                        contentPresenter.view.showItems(contentPresenter.items);
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    public final void showItems(List<ContentItem> contentItems) {
        // An empty list shows the no-results view and hides the list; a non-empty one hides
        // whichever of the inflated view or the stub is present.
        if (contentItems.isEmpty()) {
            if (emptyView == null) {
                ((ViewStub) binding.constants).setLayoutResource(R.layout.layout_no_results);
                emptyView = ((ViewStub) binding.constants).inflate();
                TextView noResultsView = emptyView.findViewById(R.id.tv_no_results);
                final String text = getString(R.string.no_results);
                final SpannableString linkText = new SpannableString(text);
                final LinkSpan span = new LinkSpan(this);
                AppPreferences prefInstance = AppPreferences.getInstance();
                // The link span's character range depends on the user locale: 0 to 18 for Spanish,
                // 1 to 2 for Chinese, 0 to 12 for all others; the range must fit inside the
                // translated string or setSpan throws.
                if (prefInstance.getUserLocale().equalsIgnoreCase("es")) {
                    linkText.setSpan(span, 0, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (prefInstance.getUserLocale().equalsIgnoreCase("zh")) {
                    linkText.setSpan(span, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    linkText.setSpan(span, 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                noResultsView.setText(linkText);
                // LinkMovementMethod makes the span respond to taps, and the transparent highlight
                // hides the tap highlight.
                noResultsView.setMovementMethod(LinkMovementMethod.getInstance());
                noResultsView.setHighlightColor(Color.TRANSPARENT);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            } else {
                ((ViewStub) binding.constants).setVisibility(View.GONE);
            }
        }

        ((RecyclerViewWithEmptyView) binding.variables).setVisibility(contentItems.isEmpty() ? View.GONE : View.VISIBLE);

        // The diff is computed against the old contents before they are cleared and dispatched
        // once the adapter holds the new list, so RecyclerView animates from the old positions to
        // the new; computing it after the clear would compare against an empty list.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new ListingDiffCallback(contentItems, adapter.items));
        adapter.items.clear();
        adapter.items.addAll(contentItems);
        diff.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
        // Each new list triggers a progress request for the rows now on screen.
        refreshVisibleRange();
    }

    @Override
    public final void showProgress(ProgressLoadedEvent progressInfo) {
        // The first progress record is compared with every item; a flashcard matches on its
        // flashcard id, any other type on its content id.
        List<FuProgress> pInfo = progressInfo.progress;
        if (!pInfo.isEmpty()) {
            ContentAdapter adapter = this.adapter;
            FuProgress p1 = pInfo.get(0);
            for (int i = 0; i < adapter.items.size(); i++) {
                ContentItem item = adapter.items.get(i);
                if (item.contentType.equals("Flashcard") && p1.getFlashcard() != null && item.primaryKey == p1.getFlashcard().intValue() ||
                        !item.contentType.equals("Flashcard") && p1.getContent() != null && item.primaryKey == p1.getContent().intValue()) {
                    // A null learned or strength counts as 0; for example learned 100 with a null
                    // strength gives a green bar at value 0 on rebind.
                    item.learned = (p1.getLearned() != null) ? p1.getLearned() : 0;
                    item.strength = (p1.getStrength() != null) ? p1.getStrength() : 0;
                    // Every matching position is rebound, so duplicate ids in the list are all
                    // updated.
                    adapter.notifyItemChanged(i);
                }
            }

        }
    }

    @Override
    public final void openItem(app.content2.ContentItem item, SimpleDraweeView imagePreview, TextView title, ImageView premiumItemIcon, ImageView completeIcon, ImageView forStudentsIcon) {
        // Image and title, plus the premium icon only when it is visible, are paired with
        // transition names from string resources.
        ActivityOptionsCompat.a_2 options = null;
        Pair<View, String> p1 = new Pair<>(imagePreview, getString(R.string.transition_image));
        final Pair<View, String> p3 = new Pair<>(title, getString(R.string.transition_title));
        if (premiumItemIcon.getVisibility() == View.VISIBLE) {
            Pair<View, String> p2 = new Pair<>(premiumItemIcon, getString(R.string.transition_premium_icon));

            options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), p1, p2, p3);

        } else

            options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), p1, p3);

        Intent i = null;

        // Every branch assigns the intent, so it is non-null at the flag call below; a null
        // contentType throws here.
        switch (item.contentType) {
            case "Audio":
                ContentDetailActivity.setContentId(item.primaryKey);
                ContentDetailActivity.setContentType(item.contentType);

                // For audio, every non-flashcard item in the loaded list is serialised to JSON in
                // list order; with no loaded items an empty JSON array is passed.
                List<FContent> displayedContentItems = new ArrayList<>();
                List<ContentItem> displayedItems = ((ContentPresenter) presenter).items;
                if (displayedItems != null && !displayedItems.isEmpty()) {
                    // The blocking call returns at once because the source is an in-memory list.
                    displayedContentItems = (List) Observable.fromIterable(displayedItems)
                            .filter(item1 -> !item1.contentType.equals("Flashcard"))
                            .map(item2 -> item2.content)
                            .toList().blockingGet();
                }

                String convertedObject = new Gson().toJson(displayedContentItems);
                ContentDetailActivity.setContentIds(convertedObject);
                ContentDetailActivity.setOpenedFromAssignment(true);
                // The detail activity gets id, type and item list through static setters set
                // before the intent is built, not through intent extras.
                i = ContentDetailActivity.IntentFactory.createIntent(getContext());
                break;
            case "Flashcard":
                // Flashcards open their own screen, keyed by the primary key.
                i = InbetweenFlashcardActivity.createIntent(getContext(), item.primaryKey, true, false);
                break;
            // Video and any other type set id, type and the assignment flag and open the same
            // detail screen without the item list.
            case "Video":
                ContentDetailActivity.setContentId(item.primaryKey);
                ContentDetailActivity.setContentType("Video");
                ContentDetailActivity.setOpenedFromAssignment(true);
                i = ContentDetailActivity.IntentFactory.createIntent(getContext());
                break;
            default:
                ContentDetailActivity.setContentId(item.primaryKey);
                ContentDetailActivity.setContentType(item.contentType);
                ContentDetailActivity.setOpenedFromAssignment(true);
                i = ContentDetailActivity.IntentFactory.createIntent(getContext());
        }

        // SINGLE_TOP reuses an instance already at the top of the task instead of stacking a
        // second one.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The completed badge is hidden before the transition starts.
        completeIcon.setVisibility(View.GONE);

        startActivity(i, options.b());

    }

    /**
     * Selection, long click and action-done callbacks are accepted and ignored.
     */
    @Override
    public final void onItemSelected(app.content2.ContentItem item) {

    }

    @Override
    public final void onItemLongClick(app.content2.ContentItem item) {

    }

    @Override
    public final void onActionDone() {

    }

    @Override
    public final void setShowMarks(boolean showMarks) {
        // Only the flag changes; rows already bound keep their premium icon until they are
        // rebound.
        adapter.showMarks = showMarks;
    }

    /**
     * Collects the items between the two positions inclusive, skipping positions at or past the
     * adapter's size, and replaces the progress manager's pending queue with them; e.g. positions
     * 5 to 9 on a list of 7 queue items 5 and 6, and a negative position queues nothing.
     */
    public final void updateVisibleRange(int firstVisibleItemPosition, int lastVisibleItemPosition) {
        List<ContentItem> range = new ArrayList<>();
        if (firstVisibleItemPosition >= 0 && lastVisibleItemPosition >= 0) {
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                if (i < adapter.getItemCount()) {
                    range.add(adapter.items.get(i));
                }
            }
            if (!range.isEmpty()) {
                ProgressManager progressManager = ((ContentPresenter) presenter).progressManager;
                // Clearing before adding drops requests for rows that have scrolled away, so only
                // the latest range is processed.
                progressManager.pendingProgressQueue.clear();
                progressManager.pendingProgressQueue.addAll(range);
                progressManager.processPendingProgress();
            }
        }
    }

    public final void refreshVisibleRange() {
        // An empty adapter requests nothing.
        if (adapter.getItemCount() > 0) {
            int firstVisibleItemPosition = layoutManager.S0();
            int lastVisibleItemPosition = layoutManager.W0();
            // When either position is -1 the fallback range 0 to 7 is used, which
            // updateVisibleRange trims to the list size, e.g. items 0 to 2 for a list of three.
            if (firstVisibleItemPosition > -1 && lastVisibleItemPosition > -1) {
                updateVisibleRange(firstVisibleItemPosition, lastVisibleItemPosition);
            } else {
                // no positions laid out yet, use the first items
                updateVisibleRange(0, 7);
            }
        }
    }
}
