/*
 * Shows a four-page tabbed pager of content lists, picking the list fragments by a content mode
 * taken from the arguments, and adds delayed tooltips on top. The factory methods store the mode
 * and start page, plus a playlist uuid or topic and format ids if given, and onCreate reads them
 * back. onAttach and onViewCreated find the drawer bridge, inject the dependencies, subscribe to
 * the bus and build the pager. onResume registers the page listener and schedules tooltips through
 * Handlers, and onPause undoes both, so the two calls must stay paired. The learning-status radio
 * group and bus events both set the adapter's content status.
 */
package com.galvenor.fluentu.ui.main_flow;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mimedor.tooltip.TooltipDemo;
import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.dagger.component.DaggerBrowseComponent;
import com.galvenor.fluentu.databinding.FragmentViewPagerBrowseBinding;
import com.galvenor.fluentu.ui.main_flow.browse.BrowseFragment;
import com.galvenor.fluentu.ui.main_flow.browse.BrowseViewPagerAdapter;
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseContentListFragment;
import com.galvenor.fluentu.ui.main_flow.browse.my_playlists.FavoritesAllListFragment;
import com.galvenor.fluentu.ui.main_flow.browse.my_playlists.FavoritesListFragment;
import com.galvenor.fluentu.ui.main_flow.browse.recently_used.AllRecentlyUsedListFragment;
import com.galvenor.fluentu.ui.main_flow.browse.recently_used.RecentlyUsedFlashcardListFragment;
import com.galvenor.fluentu.ui.main_flow.browse.recently_used.RecentlyUsedListFragment;
import com.galvenor.fluentu.ui.main_flow.drawer.DrawerBridge;
import com.galvenor.fluentu.utils.DialogsManager;
import com.galvenor.fluentu.utils.NetUtils;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.rxbus.events.LearnFilterChange;
import com.galvenor.fluentu.utils.tooltips.ITooltipManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Implements the page listener so that the fragment itself is added to the pager in onResume and
 * removed in onPause.
 */
public final class ViewPagerFragment extends Fragment implements ViewPager.OnPageChangeListener {

    /**
     * Argument keys: each factory writes a subset, and onCreate reads all of them back with
     * defaults.
     */
    private static final String BROWSE_CONTENT_MODE_KEY = "arg_content_mode";
    private static final String ARGUMENT_POSITION_KEY = "position";
    private static final String ARGUMENT_UUID_KEY = "uuid";
    private static final String FORMAT_ID_KEY = "formatId";
    private static final String TOPIC_ID_KEY = "topicId";

    /**
     * contentMode is compared against these values; a value matching none of the first four cases
     * in setupViewPager gets the BrowseFragment pages.
     */
    private static final String BROWSE_CONTENT_MODE = "browse";
    private static final String FAVORITES_MODE = "favorites";
    private static final String USER_PLAYLIST_MODE = "user playlist";
    private static final String RECENTLY_USED_MODE = "recently used";
    private static final String DOWNLOADED_MODE = "downloaded";

    /**
     * Keys passed to tooltipManager to ask whether a tooltip still needs showing, how long to
     * delay it, and to mark it watched.
     */
    private static final String TOOLTIP_BROWSE_EXPLAIN_CLOSE = "BEC";
    private static final String TOOLTIP_PLAYLIST_BIN_INFO = "PBI";
    private static final String TOOLTIP_DRAWER_SLIDE = "PDS";
    private static final String TOOLTIP_POPUP_BEHIND_TOOLTIP_CLICKED = "PBTC";

    /**
     * The three injected fields are filled by ViewPagerFragment_MembersInjector inside
     * onViewCreated, so they are null until then.
     */
    @Inject
    ITooltipManager tooltipManager;
    @Inject
    RxBus rxBus;

    @Inject
    SharedHelper sharedHelper;

    /**
     * Created in initBus on every onViewCreated and disposed in onDestroyView.
     */
    private Disposable subscription;
    /**
     * A non-null tooltipHandler blocks checkAvailableTooltips from scheduling a second browse
     * tooltip until stopTooltipHandler clears it.
     */
    private Handler tooltipHandler;
    private Runnable tooltipRunnable;
    private Runnable tooltipAnswerRunnable;

    /**
     * Set in onCreateView and nulled in onDestroyView.
     */
    private FragmentViewPagerBrowseBinding binding;

    private DrawerBridge drawerBridge;
    private BrowseViewPagerAdapter viewPagerAdapter;
    //options for browse contentMode and offline mode
    private String contentMode;

    /**
     * Stays -1 only when the fragment has no arguments; setupViewPager selects a start page only
     * when the value is greater than -1.
     */
    private int position = -1;

    /**
     * onCreate defaults this to "" when absent; an empty uuid is the condition for taking the host
     * as drawerBridge.
     */
    private String uuid;
    /**
     * getLong yields 0 when absent; a positive formatId or topicId hides the tab strip and is
     * passed to every BrowseFragment page.
     */
    private long formatId;
    private long topicId;

    /**
     * The browse tooltip and the pointer tooltip; while either is non-null, a new one of that kind
     * is not built.
     */
    private TooltipDemo tooltip;
    private TooltipDemo tooltipArrow;
    private Toolbar toolbar;
    /**
     * Anchor for the drawer-slide pointer, looked up in onCreateView; when it is null,
     * showPointerTooltip returns without doing anything.
     */
    private View vToolbarAnimate;
    /**
     * Non-null while a pointer post is pending or after it ran, so at most one pointer is
     * scheduled until dismissPointerTooltip resets it.
     */
    private Handler tooltipAnswerHandler;

    /**
     * Mode and start page only; onCreate then reads uuid as "" and both ids as 0.
     */
    public static ViewPagerFragment newInstance(String contentMode, int position) {

        Bundle args = new Bundle();

        ViewPagerFragment fragment = new ViewPagerFragment();
        args.putString(BROWSE_CONTENT_MODE_KEY, contentMode);
        args.putInt(ARGUMENT_POSITION_KEY, position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Browse mode narrowed to a topic and/or format; any positive id hides the tab strip.
     */
    public static ViewPagerFragment newInstance(String contentMode, int position, long topicId, long formatId) {
        Bundle args = new Bundle();

        ViewPagerFragment fragment = new ViewPagerFragment();
        args.putString(BROWSE_CONTENT_MODE_KEY, contentMode);
        args.putInt(ARGUMENT_POSITION_KEY, position);
        args.putLong(FORMAT_ID_KEY, formatId);
        args.putLong(TOPIC_ID_KEY, topicId);

        fragment.setArguments(args);
        return fragment;
    }

    //for playlist mode
    public static ViewPagerFragment newInstance(String contentMode, int position, String playlistUUID) {

        Bundle args = new Bundle();

        ViewPagerFragment fragment = new ViewPagerFragment();
        args.putString(BROWSE_CONTENT_MODE_KEY, contentMode);
        args.putInt(ARGUMENT_POSITION_KEY, position);
        // A non-empty uuid keeps onViewCreated from taking the host as drawerBridge, and every
        // playlist list fragment receives it.
        args.putString(ARGUMENT_UUID_KEY, playlistUUID);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without arguments, contentMode and uuid stay null and position stays -1.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            contentMode = bundle.getString(BROWSE_CONTENT_MODE_KEY);

            position = bundle.getInt(ARGUMENT_POSITION_KEY);

            uuid = bundle.getString(ARGUMENT_UUID_KEY, "");

            formatId = bundle.getLong(FORMAT_ID_KEY);
            topicId = bundle.getLong(TOPIC_ID_KEY);
        }
    }

    /**
     * Events arrive on the main thread; checking rbLearning makes the group listener set in
     * onViewCreated call updateContentStatus(1) whenever the checked button changes.
     */
    private void initBus() {
        subscription = rxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    if (object instanceof LearnFilterChange) {
                        binding.tabView.rgBrowse.check(R.id.rbLearning);
                    }
                });
    }

    /**
     * Looks up the toolbar and the pointer anchor in the host activity's views, not in this
     * fragment's layout.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentViewPagerBrowseBinding.inflate(inflater, container, false);

        if (getActivity() != null) {
            toolbar = getActivity().findViewById(R.id.toolbar);
            // With the bottom menu, the anchor is the search item inside the bottom navigation;
            // otherwise it is the activity's vToolbarAnimateEnd view.
            if (FluentUApplication.enabledBottomMenu()) {
                BottomNavigationView bottomNavigationView = getActivity().findViewById(R.id.bottomNavigationView);
                if (bottomNavigationView != null)
                    vToolbarAnimate = bottomNavigationView.findViewById(R.id.search);
            } else
                vToolbarAnimate = getActivity().findViewById(R.id.vToolbarAnimateEnd);
        }

        // These modes get an up arrow on the host's action bar (the menu's, or the favourites
        // screen's).
        if (FluentUApplication.enabledBottomMenu() &&
                (RECENTLY_USED_MODE.equals(contentMode) || DOWNLOADED_MODE.equals(contentMode) || FAVORITES_MODE.equals(contentMode))) {
            // The cast requires the host to be an AppCompatActivity.
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        }

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that no callback reaches a detached host.
        drawerBridge = null;
    }

    @Override
    public void onDestroyView() {
        // Recently used mode gives up its options menu when the view goes away.
        if (RECENTLY_USED_MODE.equals(contentMode))
            setHasOptionsMenu(false);
        drawerBridge = null;
        super.onDestroyView();

        // Each onViewCreated opens a new subscription, so the one for this view is disposed here
        // before binding is dropped.
        if (!subscription.isDisposed()) {
            subscription.dispose();
        }

        binding = null;
    }

    /**
     * Takes the host as drawerBridge only when uuid is empty; on the first attach onCreate has not
     * yet read the arguments, so uuid is still null here and counts as empty.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (TextUtils.isEmpty(uuid) && context instanceof DrawerBridge) {
            try {
                drawerBridge = (DrawerBridge) context;
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection must come before initBus, setupViewPager and the sharedHelper calls, because
        // each of these reads an injected field.
        DaggerBrowseComponent.builder()
                .applicationComponent(FluentUApplication.Companion.getAppComponent(getContext()))
                .build()
                .inject(this);

        initBus();

        // Looks up the bridge again when it is still null, so it is found again for a new view.
        if (drawerBridge == null && TextUtils.isEmpty(uuid) && getContext() instanceof DrawerBridge) {
            drawerBridge = (DrawerBridge) getContext();
        }

        setHasOptionsMenu(true);

        // Builds the pages from contentMode, uuid and the ids, and may call onPageSelected for the
        // start page.
        setupViewPager();

        // 1 = learning status
        sharedHelper.setBrowseSelectedStatusType(1);

        // For example, topicId 5 and formatId 0 hide the tab strip; only 0 for both keeps it
        // visible.
        if (formatId > 0 || topicId > 0) {
            binding.tabView.tabs.setVisibility(View.GONE);
        }

        // The tab titles come from the adapter's page titles.
        binding.tabView.tabs.setupWithViewPager(binding.tabView.vpBrowse);
        // With a limit of 3, every page of the four stays in memory whichever page is current,
        // because each is at most 3 steps away.
        binding.tabView.vpBrowse.setOffscreenPageLimit(3);

        // rbLearned sets status 3, rbLearning sets 1, and any other checked id sets 2.
        binding.tabView.rgBrowse.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbLearned) {
                viewPagerAdapter.updateContentStatus(3);
            } else if (checkedId == R.id.rbLearning) {
                viewPagerAdapter.updateContentStatus(1);
            } else {
                viewPagerAdapter.updateContentStatus(2);
            }
        });

        // Shows a notice with an OK button that only closes it, when progress is not yet synced
        // for the current language and the device is on a mobile connection.
        if (!sharedHelper.getProgressPreviosSynced(sharedHelper.getUserLanguage()) &&
                NetUtils.isConnectedViaMobile(getContext())) {
            DialogsManager.buildDialog(getContext(), getString(R.string.please_wait), getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).show();
        }
    }

    public BrowseViewPagerAdapter getViewPagerAdapter() {
        return viewPagerAdapter;
    }

    private String getContentMode() {
        return contentMode;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Added here and removed in onPause, so page changes while paused are not reported.
        binding.tabView.vpBrowse.addOnPageChangeListener(this);

        checkAvailableTooltips();

        // Favorites and user playlist modes get neither the drawer-slide pointer nor the adapter's
        // tooltip check.
        if (!FAVORITES_MODE.equals(contentMode) && !USER_PLAYLIST_MODE.equals(contentMode)) {
            if (toolbar != null
                    && !tooltipManager.needShowTooltip(TOOLTIP_BROWSE_EXPLAIN_CLOSE)
                    && !tooltipManager.needShowTooltip(TOOLTIP_PLAYLIST_BIN_INFO)) {

                // The drawer-slide pointer comes only once the browse and playlist-bin tooltips no
                // longer need showing; the adapter then checks its own pages.
                showPointerTooltip(vToolbarAnimate, TOOLTIP_DRAWER_SLIDE);

                viewPagerAdapter.checkTooltips();
            }
        }
    }

    /**
     * Schedules at most one pointer tooltip. After the manager's delay, the settings depend on the
     * type: drawer-slide with the bottom menu uses rotation 0, x offset 0.4, direction 2 and
     * alignment 3; drawer-slide without the bottom menu uses 180, 1, 1 and 2; any other type uses
     * 120, 0.4, 1 and 3.
     */
    private void showPointerTooltip(View anchorView, final String tooltipType) {
        if (anchorView == null) {
            return;
        }
        if (tooltipArrow == null) {
            if (tooltipManager.needShowTooltip(tooltipType)) {

                if (anchorView == null)
                    return;

                if (tooltipAnswerHandler == null) {
                    tooltipAnswerHandler = new Handler();
                    tooltipAnswerRunnable = () -> {
                        int rotation = 120;

                        if (tooltipType.equals(TOOLTIP_DRAWER_SLIDE)) {
                            if (FluentUApplication.Companion.enabledBottomMenu())
                                rotation = 0;
                            else
                                rotation = 180;
                        }
                        tooltipArrow = new TooltipDemo.Builder(getContext())
                                .anchorView(anchorView)
                                .arrowDrawable(R.drawable.pointer_arrow)
                                .buttonId(R.id.bGotIt)
                                .contentView(R.layout.tooltip_content_demo, R.id.tooltip_tv)
                                .arrowRotation(rotation)
                                .simpleArrow()
                                .arrowXoffset(tooltipType.equals(TOOLTIP_DRAWER_SLIDE) && !FluentUApplication.Companion.enabledBottomMenu() ? 1 : 0.4f)
                                .attachDirection(tooltipType.equals(TOOLTIP_DRAWER_SLIDE) && FluentUApplication.Companion.enabledBottomMenu() ? 2 : 1)
                                .attachAlignment(tooltipType.equals(TOOLTIP_DRAWER_SLIDE) && !FluentUApplication.Companion.enabledBottomMenu() ? 2 : 3)
                                .arrowAlignment(1)
                                .build();

                        // The pointer is shown only when the activity is still present and not
                        // finishing, but tooltipArrow is set either way and blocks new pointers
                        // until it is dismissed.
                        if (getActivity() != null && !getActivity().isFinishing())
                            tooltipArrow.showAsDropDown(100);
                    };
                    tooltipAnswerHandler.postDelayed(tooltipAnswerRunnable, tooltipManager.delayInMSForTooltip(tooltipType));
                }
            }
        }
    }

    /**
     * Only in browse mode, and only while the browse tooltip still needs showing and none is on
     * screen, does this schedule a single delayed build of that tooltip.
     */
    private void checkAvailableTooltips() {
        if (BROWSE_CONTENT_MODE.equals(contentMode)) {
            if (tooltipManager != null) {
                if (tooltipManager.needShowTooltip(TOOLTIP_BROWSE_EXPLAIN_CLOSE) && tooltip == null) {
                    Timber.d("Drawer checkAvailableTooltips ");

                    if (tooltipHandler == null) {
                        tooltipHandler = new Handler();
                        tooltipRunnable = () -> {
                            if (tooltipManager != null) {
                                // The anchor is read from binding when the post runs, not when it
                                // is scheduled.
                                View anchorView = binding.tabView.tabViewTooltipAnchor;
                                tooltip = new TooltipDemo.Builder(getActivity())
                                        .anchorView(anchorView)
                                        .arrowDrawable(R.drawable.blue_triangle)
                                        .buttonId(R.id.bGotIt)
                                        .contentView(R.layout.tooltip_content_demo, R.id.tooltip_tv)
                                        .attachDirection(1)
                                        .arrowAlignment(1)
                                        .attachAlignment(3)
                                        .arrowRotation(180)
                                        .arrowMargin((int) getContext().getResources().
                                                getDimension(R.dimen.arrow_margin_tap_word_tooltip))
                                        .text(tooltipManager.textForTooltip(TOOLTIP_BROWSE_EXPLAIN_CLOSE, getActivity()))
                                        .callback(new TooltipDemo.TooltipCallbackAdapter() {
                                            // Marks both the browse tooltip and the popup-behind
                                            // step as watched, then replaces any pointer with the
                                            // drawer-slide one if the playlist-bin tooltip is
                                            // done, and lets the adapter check its pages.
                                            @Override
                                            public void tooltipGotItClicked() {
                                                tooltipManager.setWatchedState(TOOLTIP_BROWSE_EXPLAIN_CLOSE);
                                                if (tooltip != null) {
                                                    tooltip.dismiss();
                                                }
                                                tooltip = null;
                                                tooltipManager.setWatchedState(TOOLTIP_POPUP_BEHIND_TOOLTIP_CLICKED);
                                                dismissPointerTooltip();

                                                if (!FAVORITES_MODE.equals(contentMode) && !USER_PLAYLIST_MODE.equals(contentMode)
                                                        && !tooltipManager.needShowTooltip(TOOLTIP_PLAYLIST_BIN_INFO))
                                                    showPointerTooltip(vToolbarAnimate, TOOLTIP_DRAWER_SLIDE);

                                                viewPagerAdapter.checkTooltips();
                                            }

                                            @Override
                                            public void onPopupBecomeVisible() {
                                                // Below Android O the popup-behind step is only
                                                // marked watched, so it never shows. From O on, a
                                                // pointer at the tooltip's close button replaces any
                                                // current pointer, if the guide flag is set or
                                                // userState is 1, and the step is still needed.
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                                    tooltipManager.setWatchedState(TOOLTIP_POPUP_BEHIND_TOOLTIP_CLICKED);
                                                } else {
                                                    Button btnClose = tooltip.getCloseButton();
                                                    if ((FluentUApplication.guideAnimationEnabled || FluentUApplication.userState == 1)
                                                            && tooltipManager.needShowTooltip(TOOLTIP_POPUP_BEHIND_TOOLTIP_CLICKED)) {
                                                        dismissPointerTooltip();

                                                        if (!FAVORITES_MODE.equals(contentMode) && !USER_PLAYLIST_MODE.equals(contentMode))
                                                            showPointerTooltip(btnClose, TOOLTIP_POPUP_BEHIND_TOOLTIP_CLICKED);
                                                    }
                                                }
                                            }
                                        })
                                        .build();

                                Timber.d("Drawer showAsDropDown ");
                                if (getActivity() != null && !getActivity().isFinishing())
                                    tooltip.showAsDropDown(0);
                            }
                        };
                        // The delay comes from the manager for this tooltip key.
                        tooltipHandler.postDelayed(tooltipRunnable, tooltipManager.delayInMSForTooltip(TOOLTIP_BROWSE_EXPLAIN_CLOSE));
                    }
                }
            }
        }
    }

    /**
     * Cancels a pending pointer post and clears both fields, so the next showPointerTooltip can
     * schedule again.
     */
    private void dismissPointerTooltip() {
        if (tooltipAnswerHandler != null)
            tooltipAnswerHandler.removeCallbacks(tooltipAnswerRunnable);
        tooltipAnswerHandler = null;


        if (tooltipArrow != null) {
            tooltipArrow.dismiss();
        }
        tooltipArrow = null;
    }

    /**
     * Clearing the handler lets the next onResume schedule the browse tooltip again.
     */
    private void stopTooltipHandler() {
        if (tooltipHandler != null) {
            tooltipHandler.removeCallbacks(tooltipRunnable);
            tooltipHandler = null;
        }
    }

    @Override
    public void onPause() {
        // Undoes onResume: removes the listener, cancels the pending browse tooltip, and dismisses
        // both tooltips so none outlives the pause.
        binding.tabView.vpBrowse.removeOnPageChangeListener(this);
        super.onPause();
        stopTooltipHandler();
        if (tooltip != null) {
            tooltip.dismiss();
        }
        tooltip = null;

        dismissPointerTooltip();
    }

    /**
     * Builds four pages, whose fragment classes depend on contentMode; their order is always All,
     * Video, Audio, Flashcard.
     */
    private void setupViewPager() {
        viewPagerAdapter = new BrowseViewPagerAdapter(getChildFragmentManager());

        BaseContentListFragment all;
        BaseContentListFragment videos;
        BaseContentListFragment audios;
        BaseContentListFragment flashcard;
        switch (contentMode) {
            case FAVORITES_MODE:
                all = FavoritesAllListFragment.Companion.newInstance("All", FAVORITES_MODE);
                videos = FavoritesListFragment.Companion.newInstance("Video", FAVORITES_MODE);
                audios = FavoritesListFragment.Companion.newInstance("Audio", FAVORITES_MODE);
                flashcard = FavoritesListFragment.Companion.newInstance("Flashcard", FAVORITES_MODE);
                break;
            case DOWNLOADED_MODE:
                all = FavoritesAllListFragment.Companion.newInstance("All", DOWNLOADED_MODE);
                videos = FavoritesListFragment.Companion.newInstance("Video", DOWNLOADED_MODE);
                audios = FavoritesListFragment.Companion.newInstance("Audio", DOWNLOADED_MODE);
                flashcard = FavoritesListFragment.Companion.newInstance("Flashcard", DOWNLOADED_MODE);
                break;
            case USER_PLAYLIST_MODE:
                // Playlist pages receive uuid so that they list only that playlist.
                all = FavoritesAllListFragment.Companion.newInstance(uuid, "All", USER_PLAYLIST_MODE);
                videos = FavoritesListFragment.Companion.newInstance(uuid, "Video", USER_PLAYLIST_MODE);
                audios = FavoritesListFragment.Companion.newInstance(uuid, "Audio", USER_PLAYLIST_MODE);
                flashcard = FavoritesListFragment.Companion.newInstance(uuid, "Flashcard", USER_PLAYLIST_MODE);
                break;
            case RECENTLY_USED_MODE:
                all = AllRecentlyUsedListFragment.Companion.newInstance("All");
                videos = RecentlyUsedListFragment.Companion.newInstance("Video");
                audios = RecentlyUsedListFragment.Companion.newInstance("Audio");
                flashcard = RecentlyUsedFlashcardListFragment.Companion.newInstance("Flashcard");
                break;
            default:
                // Browse mode, and any mode not matched above, passes topicId and formatId to each
                // page.
                all = BrowseFragment.newInstance("All", topicId, formatId);
                videos = BrowseFragment.newInstance("Video", topicId, formatId);
                audios = BrowseFragment.newInstance("Audio", topicId, formatId);
                flashcard = BrowseFragment.newInstance("Flashcard", topicId, formatId);
                break;
        }

        // The order of addFragment calls fixes each page's index, which is what position and
        // tabSelected refer to.
        viewPagerAdapter.addFragment(all, getString(R.string.all_title));
        viewPagerAdapter.addFragment(videos, getString(R.string.videos_title));
        viewPagerAdapter.addFragment(audios, getString(R.string.audios_title));
        viewPagerAdapter.addFragment(flashcard, getString(R.string.flashcards_title));

        binding.tabView.vpBrowse.setAdapter(viewPagerAdapter);

        // The page listener is only added in onResume, so onPageSelected is called by hand to
        // report the start page; for example, position 2 sends tabSelected(2) in browse mode, then
        // the pager shows Audio.
        if (position > -1) {
            onPageSelected(position);
            binding.tabView.vpBrowse.setCurrentItem(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Only browse mode forwards the selected page index to the drawer bridge.
     */
    @Override
    public void onPageSelected(int position) {
        Timber.d("onPageSelected() called with: position = [" + position + "]");
        // drawerBridge is only set when the host implements it and uuid is empty;
        // browse mode relies on that.
        if (getContentMode().equals(BROWSE_CONTENT_MODE)) {
            drawerBridge.tabSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Favorites, downloaded and user playlist modes add no items; every other mode inflates
        // the main menu.
        if (!USER_PLAYLIST_MODE.equals(contentMode) && !FAVORITES_MODE.equals(contentMode)
                && !DOWNLOADED_MODE.equals(contentMode))
            inflater.inflate(R.menu.main_activity_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);

        if (!USER_PLAYLIST_MODE.equals(contentMode) && !FAVORITES_MODE.equals(contentMode)
                && !DOWNLOADED_MODE.equals(contentMode)) {
            // Recently used mode keeps the main menu but hides its filter item.
            if (RECENTLY_USED_MODE.equals(contentMode))
                menu.findItem(R.id.item_filter).setVisible(false);
        }
    }
}
