/*
 * Hosts the main screen and carries out the presenter's navigation decisions. onCreate wires the
 * bottom bar to showTab, binds the presenter, lets loadUser run, and only then picks a default tab
 * if none was picked. The presenter then calls back through the IMenuView methods. selectedItemId
 * and coursesVisible are the state that these callbacks, the bar listeners and onCreate share. Tab
 * roots replace the content without a back stack entry, pushed screens add one, and a back stack
 * listener keeps the up arrow in step with that stack.
 */
package com.galvenor.fluentu.ui.main_flow.bottom_menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.databinding.ActivityMenuBinding;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.interactors.model.BestContent;
import com.galvenor.fluentu.ui.GenericToolbarActivity;
import com.galvenor.fluentu.ui.custom.LoadingDialog;
import com.galvenor.fluentu.ui.daily_goal.AchievementsFragment;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;
import com.galvenor.fluentu.ui.main_flow.ViewPagerFragment;
import com.galvenor.fluentu.ui.main_flow.assignments.AssignmentsFragment;
import com.galvenor.fluentu.ui.main_flow.browse.my_flashcards.MyFlashcardListFragment;
import com.galvenor.fluentu.ui.main_flow.content_link.NewContentLink;
import com.galvenor.fluentu.ui.main_flow.courses.impl.CoursesListFragment;
import com.galvenor.fluentu.ui.main_flow.drawer.DrawerBridge;
import com.galvenor.fluentu.ui.main_flow.explore.BrowseCategoryFragment;
import com.galvenor.fluentu.ui.main_flow.filters.FiltersActivity;
import com.galvenor.fluentu.ui.main_flow.search.SearchActivity;
import com.galvenor.fluentu.ui.main_flow.search.SearchFragment;
import com.galvenor.fluentu.ui.my_content.MyContentAdapter;
import com.galvenor.fluentu.ui.my_content.MyContentFragment;
import com.galvenor.fluentu.ui.playlist.list.PlaylistsFragment;
import com.galvenor.fluentu.ui.settings.SettingsActivity;
import com.galvenor.fluentu.ui.settings.SettingsListener;
import com.galvenor.fluentu.ui.signup_flow.chinese_chars.ChineseLanguageActivity;
import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.SelectDailyGoalActivity;
import com.galvenor.fluentu.ui.signup_flow.select_level.SelectLevelActivity;
import com.galvenor.fluentu.utils.tooltips.ITooltipManager;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import timber.log.Timber;

/**
 * The main screen: a toolbar with the user's picture, today's points, streak and language flag,
 * and a bottom menu with the tabs courses, explore, search, my content and achievements. The
 * presenter loads the user, decides whether the courses tab is offered (beginners with a course of
 * their level) and which tab opens first, and may redirect to a weekly new content.
 * <p>
 * Tabs are fragments in flContent. Screens opened from a tab (a browse page, recently used,
 * playlists, assignments, ...) go on the back stack above it, so back returns to the tab.
 */
public class MenuActivity extends GenericToolbarActivity implements IMenuView, DrawerBridge,
        MyContentAdapter.OnItemClickListener, SettingsListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * When true, onCreate skips presenter.syncData because the data has just been synced.
     */
    public static final String AFTER_SYNC_SCREEN_KEY = "after_sync_screen_key";
    /**
     * The same string as UpdatingActivity.EXTRA_SIGNUP_FLOW. It is written by createIntent and
     * passed to loadUser.
     */
    public static final String IS_SIGNUP_FLOW_KEY = "is_signup_flow";
    /**
     * Passed as the second argument of loadUser, with false when it is absent.
     */
    public static final String SKIP_PRESET_KEY = "skip_preset_step";

    /** ViewPagerFragment content modes used from the menu. */
    private static final String BROWSE_MODE = "browse";
    private static final String RECENTLY_USED_MODE = "recently used";
    private static final String DOWNLOADED_MODE = "downloaded";

    /** MyContentAdapter row codes. */
    private static final int MY_CONTENT_ASSIGNMENTS = 1;
    private static final int MY_CONTENT_RECENTLY_USED = 2;
    private static final int MY_CONTENT_FLASHCARDS = 3;
    private static final int MY_CONTENT_PLAYLISTS = 4;
    private static final int MY_CONTENT_DOWNLOADED = 5;

    /**
     * Pairs the startActivityForResult call in navigateToSettings with the check in
     * onActivityResult.
     */
    private static final int REQUEST_SETTINGS = 102;

    @Inject
    IBottomMenuPresenter presenter;
    @Inject
    ITooltipManager tooltipManager;

    public ActivityMenuBinding binding;
    /**
     * Created on the first showLoading and reused after that.
     */
    private LoadingDialog loadingDialog;
    /**
     * Stays NO_ID until the first successful showTab. onCreate uses it to tell whether loadUser
     * already chose a tab, and the reselect listener compares against it.
     */
    private int selectedItemId = View.NO_ID;
    /**
     * Starts true and is changed by updateCoursesAvailability and navigateToCourses. onCreate's
     * default tab and getCoursesVisibility both read it.
     */
    private boolean coursesVisible = true;

    /**
     * AFTER_SYNC_SCREEN_KEY is not set here, so an activity started from this intent syncs in
     * onCreate.
     */
    public static Intent createIntent(Context context, boolean isSignupFlow) {
        Intent intent = new Intent(context, MenuActivity.class);
        intent.putExtra(IS_SIGNUP_FLOW_KEY, isSignupFlow);
        return intent;
    }

    @Override
    protected View bindLayoutView() {
        binding = ActivityMenuBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so presenter and tooltipManager are set before
        // anything uses them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setToolBarTitle("");

        // Clearing first means the items come only from menu_bottom_navigation, whatever the
        // layout had put there.
        binding.bottomNavigationView.getMenu().clear();
        binding.bottomNavigationView.inflateMenu(R.menu.menu_bottom_navigation);
        // Returning true lets the bar check the item even when showTab ignores an unknown id.
        binding.bottomNavigationView.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        // The first item is checked from the start, so selecting it first comes as a reselection.
        binding.bottomNavigationView.setOnItemReselectedListener(item -> {
            // A differing id means the item was checked only by default and its tab was never
            // shown; showTab builds it. The same id pops pushed screens back to the tab root.
            if (item.getItemId() != selectedItemId) {
                showTab(item.getItemId());
            } else {
                popToTab();
            }
        });
        // The user's picture in the toolbar leads to the settings.
        binding.llToolbarMenu.sdvProfile.setOnClickListener(v -> navigateToSettings());
        // The up arrow is shown only while a pushed screen is on the back stack.
        getSupportFragmentManager().addOnBackStackChangedListener(this::updateUpButton);

        // The view is bound before loadUser, so callbacks made during loading, such as
        // updateCoursesAvailability or navigateToCourses, reach this activity.
        presenter.bindView(this);
        Intent intent = getIntent();
        boolean signupFlow = intent.getBooleanExtra(IS_SIGNUP_FLOW_KEY, false);
        presenter.loadUser(signupFlow, intent.getBooleanExtra(SKIP_PRESET_KEY, false));
        // The presenter may already have chosen a tab (courses or the one after it).
        if (savedInstanceState == null && selectedItemId == View.NO_ID) {
            // For example, if loadUser hid the courses tab, coursesVisible is false and explore
            // opens.
            binding.bottomNavigationView.setSelectedItemId(coursesVisible ? R.id.menu_courses : R.id.menu_explore);
        }
        // Straight after the first sync screen the data is fresh; otherwise it is synced now.
        if (!intent.getBooleanExtra(AFTER_SYNC_SCREEN_KEY, false)) {
            presenter.syncData();
        }
        // This runs after the default tab is chosen, so showStreakRecovery can replace that tab
        // with achievements.
        presenter.checkStreakRecovery();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after onCreate.
        presenter.onResume();
        presenter.trackAppearEvent();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the presenter is released, so no window is left attached
        // to a destroyed activity.
        dismissLoading();
        presenter.unbindView();
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow goes through onBackPressed, so it pops one pushed screen just as back
            // does.
            onBackPressed();
        } else if (id == R.id.menu_search) {
            startActivity(new Intent(this, SearchActivity.class));
        } else if (id == R.id.item_filter) {
            // The explore list reads the saved filters again when it starts on return.
            startActivity(new Intent(this, FiltersActivity.class));
        }
        // Every item counts as handled, including ids not listed here.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back undoes pushed screens one at a time. Only at a tab root does it leave the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries a "level" extra updates the level, so the default of 0 is
        // never read.
        if (requestCode == REQUEST_SETTINGS && resultCode == RESULT_OK && data != null && data.hasExtra("level")) {
            userLevelUpdated(data.getIntExtra("level", 0));
        }
    }

    /**
     * Shows the root fragment of a bottom menu tab, dropping whatever was opened above the
     * previous tab.
     */
    private void showTab(int itemId) {
        Fragment fragment;
        if (itemId == R.id.menu_courses) {
            fragment = new CoursesListFragment();
            presenter.trackCourseViewed();
        } else if (itemId == R.id.menu_explore) {
            fragment = BrowseCategoryFragment.newInstance("All", 0L, 0L, false);
            presenter.trackExploreViewed();
        } else if (itemId == R.id.search) {
            fragment = new SearchFragment();
        } else if (itemId == R.id.menu_my_content) {
            fragment = new MyContentFragment();
            presenter.trackMyContentViewed();
        } else if (itemId == R.id.menu_achievements) {
            fragment = new AchievementsFragment();
        } else {
            // An unknown id leaves selectedItemId and the shown fragment unchanged.
            Timber.w("Unknown menu item %s", itemId);
            return;
        }
        // The id is recorded before the transaction, so a reselection right after compares against
        // the new tab.
        selectedItemId = itemId;
        FragmentManager fragmentManager = getSupportFragmentManager();
        // All pushed screens are popped synchronously, so the new root is not left beneath entries
        // of the previous tab.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction()
                .replace(R.id.flContent, fragment)
                .commitAllowingStateLoss();
        // The back stack listener fires only when entries change, so the arrow is refreshed here
        // as well.
        updateUpButton();
    }

    /**
     * Opens a screen above the current tab; back returns to the tab.
     */
    private void pushFragment(Fragment fragment) {
        // The recorded replace is undone by a pop, which brings back the tab fragment that was
        // replaced.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flContent, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    private void popToTab() {
        // The pop runs asynchronously, and the back stack listener then hides the up arrow.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private void updateUpButton() {
        if (getSupportActionBar() != null) {
            // The arrow is shown exactly when at least one screen has been pushed above the tab.
            boolean up = getSupportFragmentManager().getBackStackEntryCount() > 0;
            getSupportActionBar().setDisplayHomeAsUpEnabled(up);
            getSupportActionBar().setDisplayShowHomeEnabled(up);
        }
    }

    // IMenuView

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        // Dismissing only a shown dialog makes repeated calls harmless, even before the first
        // showLoading.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showSelectDailyGoalScreen() {
        SelectDailyGoalActivity.Companion.start(this, getSharedHelper().getUserLanguage(), false);
    }

    /**
     * The best (recommended) content for a new free user opens in its detail screen.
     */
    @Override
    public void navigateToBestContent(BestContent bestContent) {
        openContentDetail(bestContent.getContentId(), bestContent.getContentType(), true);
    }

    /**
     * A weekly new-content link: "decks" opens the flashcard deck, "courses" the course, and
     * "play" the content detail with its player.
     */
    @Override
    public void navigateToContentInbetween(NewContentLink contentLink) {
        // A missing link or a missing id leaves the screen as it is.
        if (contentLink == null || contentLink.getContentId() == null) {
            return;
        }
        // A non-numeric id makes parseLong throw NumberFormatException.
        long id = Long.parseLong(contentLink.getContentId());
        String type = contentLink.getContentType();
        if (NewContentLink.FLASHCARD.equals(type)) {
            startActivity(InbetweenFlashcardActivity.createIntent(this, id, false, false));
        } else if (NewContentLink.COURSES.equals(type)) {
            startActivity(InbetweenCourseActivity.createIntent(this, id));
        } else {
            // Other types look the content up in the local database by id, and no screen opens if
            // it is absent there.
            FContent content = FluentUApplication.getAppComponent(this).getDaoSession().getFContentDao().load(id);
            if (content != null) {
                openContentDetail(id, content.getContentType(), true);
            }
        }
    }

    /**
     * @param contentType "video", "audio" or "flashcard" in any case; the detail screen takes
     *                    the capitalised form.
     */
    private void openContentDetail(long contentId, String contentType, boolean openPlayer) {
        if (contentType == null || contentType.isEmpty()) {
            return;
        }
        // For example, "VIDEO" and "video" both become "Video", and "a" becomes "A".
        String type = contentType.substring(0, 1).toUpperCase() + contentType.substring(1).toLowerCase();
        // The detail screen takes its values through these companion setters, which are set before
        // createIntent is called.
        ContentDetailActivity.Companion.setContentIdExtra(contentId);
        ContentDetailActivity.Companion.setContentTypeExtra(type);
        ContentDetailActivity.Companion.setOpenPlayerExtra(openPlayer);
        Intent intent = ContentDetailActivity.createIntent(this);
        // When createIntent returns null, nothing is started.
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void showObreFenScreen() {
        startActivity(new Intent(this, ChineseLanguageActivity.class));
    }

    @Override
    public void showLevelScreen(String langCode) {
        Intent intent = new Intent(this, SelectLevelActivity.class);
        intent.putExtra("language_extra", langCode);
        startActivity(intent);
    }

    @Override
    public void updateScreenData(MenuDataModel menuDataModel) {
        binding.llToolbarMenu.sdvProfile.setImageURI(menuDataModel.getProfileImageUrl());
        binding.llToolbarMenu.tvDailyPoints.setText(menuDataModel.getDailyPoints());
        binding.llToolbarMenu.tvStreak.setText(menuDataModel.getStreak());
        // A resource id of 0 means no flag, and the previous image is kept.
        if (menuDataModel.getLangImageRes() != 0) {
            binding.llToolbarMenu.ivLangFlag.setImageResource(menuDataModel.getLangImageRes());
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Context provideContext() {
        return this;
    }

    @Override
    public void updateCoursesAvailability(boolean availability) {
        // The flag is stored even when the item is missing from the menu, so onCreate's default
        // tab still respects it.
        coursesVisible = availability;
        MenuItem courses = binding.bottomNavigationView.getMenu().findItem(R.id.menu_courses);
        if (courses != null) {
            courses.setVisible(availability);
        }
        // A hidden courses tab cannot stay selected.
        if (!availability && selectedItemId == R.id.menu_courses) {
            // The tab is switched only if courses is the tab being shown. Hiding it while another
            // tab is shown changes nothing else.
            openNextMenuItemAfterCourse();
        }
    }

    @Override
    public boolean getCoursesVisibility() {
        // The presenter reads this to learn what updateCoursesAvailability or navigateToCourses
        // last set.
        return coursesVisible;
    }

    @Override
    public void navigateToCourses() {
        // The item is shown again before it is selected, since a hidden item would be selected but
        // not visible.
        coursesVisible = true;
        MenuItem courses = binding.bottomNavigationView.getMenu().findItem(R.id.menu_courses);
        if (courses != null) {
            courses.setVisible(true);
        }
        // Selecting goes through the listeners set in onCreate: a different tab is built by
        // showTab, and the current one is popped back to its root.
        binding.bottomNavigationView.setSelectedItemId(R.id.menu_courses);
    }

    @Override
    public void openNextMenuItemAfterCourse() {
        binding.bottomNavigationView.setSelectedItemId(R.id.menu_explore);
    }

    /**
     * A lost streak that may still be restored: the achievements tab offers the recovery.
     */
    @Override
    public void showStreakRecovery() {
        // Selecting achievements drops any pushed screens and replaces the current tab.
        binding.bottomNavigationView.setSelectedItemId(R.id.menu_achievements);
    }

    @Override
    public void goToStartScreen() {
    }

    @Override
    public void showError(String error) {
        // A null error only closes the loading dialog.
        dismissLoading();
        if (error != null) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }

    // DrawerBridge

    @Override
    public void navigateToSettings() {
        // The level chosen in the settings returns through onActivityResult.
        startActivityForResult(SettingsActivity.createIntent(this), REQUEST_SETTINGS);
    }

    @Override
    public void navigateToBrowse(int position) {
        // Explore is selected first, which clears the stack and shows its root. The browse page is
        // pushed afterwards, so back returns to explore; the reverse order would throw the page
        // away.
        binding.bottomNavigationView.setSelectedItemId(R.id.menu_explore);
        pushFragment(ViewPagerFragment.newInstance(BROWSE_MODE, position));
    }

    @Override
    public void navigateToRecentlyUsed() {
        // The list is pushed above whichever tab is shown, and back returns to that tab.
        pushFragment(ViewPagerFragment.newInstance(RECENTLY_USED_MODE, 0));
    }

    @Override
    public void tabSelected(int page) {
        // Only logged; no navigation follows a tab change.
        Timber.d("tabSelected %s", page);
    }

    @Override
    public void userLevelUpdated(int level) {
        // The settings result and onLevelChanged both end up here, so the presenter handles a
        // level change in one place.
        presenter.processUserLevelUpdate(level);
    }

    @Override
    public void onLevelChanged(int level) {
        userLevelUpdated(level);
    }

    // MyContentAdapter.OnItemClickListener

    @Override
    public void onMenuItemClick(int pos) {
        // Values without a row code are only logged, and nothing opens.
        switch (pos) {
            case MY_CONTENT_ASSIGNMENTS:
                pushFragment(new AssignmentsFragment());
                break;
            case MY_CONTENT_RECENTLY_USED:
                navigateToRecentlyUsed();
                break;
            case MY_CONTENT_FLASHCARDS:
                pushFragment(MyFlashcardListFragment.Companion.newInstance());
                break;
            case MY_CONTENT_PLAYLISTS:
                pushFragment(new PlaylistsFragment());
                break;
            case MY_CONTENT_DOWNLOADED:
                pushFragment(ViewPagerFragment.newInstance(DOWNLOADED_MODE, 0));
                break;
            default:
                Timber.w("Unknown my content item %s", pos);
        }
    }
}
