/*
 * Shows a pager of four content tabs (all, video, audio, flashcard) whose child fragments depend
 * on the mode string in the arguments. Arguments are read in onCreate and the binding is built in
 * onCreateView; onViewCreated needs both, as it fills the pager, subscribes to the event bus and
 * may show a dialog when only mobile data is connected. Two delayed tooltips are kept as handler
 * and runnable pairs: the one queued for "BEC" in the tooltip fields and the mode-specific one in
 * the dialog fields. Pausing and drawer expansion cancel or dismiss them; resuming and drawer
 * collapse queue them again.
 */
package app.menu;

import androidx.viewbinding.ViewBindings;
import dagger.internal.Preconditions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.browse.BaseContentFragment;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import app.content2.BrowseFragment;
import app.content2.TabPagerAdapter;
import app.course.progress.DeferredTask;
import app.databinding.ContentBinding;
import app.databinding.MainBinding;
import com.galvenor.fluentu.dagger.component.ApplicationComponent;
import app.drawer.DrawerCallback;
import app.drawer.DrawerItemListener;
import com.galvenor.fluentu.utils.tooltips.ITooltipManager;
import app.sync.EventConsumer;
import com.mimedor.tooltip.TooltipDemo;
import app.util.AppPreferences;
import app.util.DialogFactory;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;

import javax.inject.Inject;

public final class ContentFragment
        extends Fragment
        implements ViewPager.OnPageChangeListener, DrawerCallback
{
  public static final int DEFAULT_POSITION = 0;
  /**
   * Mode string from the arguments, compared against "browse", "favorites", "user playlist",
   * "recently used" and "downloaded"; without arguments it stays null and the string switch in
   * onViewCreated throws NullPointerException.
   */
  public String contentMode;
  /**
   * Popup built by ShowTooltipTask; while it is non-null, scheduleTooltip queues nothing.
   */
  public TooltipDemo dialog;
  public LambdaObserver subscription;
  /**
   * Queued ShowTooltipTask and its handler; a non-null handler means a task is pending, and
   * dismissDialogs cancels and clears both.
   */
  public ShowTooltipTask dialogRunnable;
  public Handler dialogHandler;
  public DrawerItemListener listener;
  public MainBinding binding;
  /**
   * Tooltip popup that onExpand dismisses but keeps, so onCollapse can show it again; onPause
   * dismisses and clears it.
   */
  public TooltipDemo tooltip;
  public DeferredTask tooltipRunnable;
  /**
   * Non-null while the DeferredTask posted by checkAvailableTooltips is pending, which stops a
   * second one from being posted.
   */
  public Handler tooltipHandler;
  public TabPagerAdapter pagerAdapter;
  /**
   * Tab to open first; stays -1 only without arguments, since getInt returns 0 for a missing key.
   */
  public int position = -1;
  /**
   * Playlist id from the "uuid" argument, empty when absent; newInstance never stores it, so
   * fragments built there have an empty uuid.
   */
  public String uuid;
  @Inject
  public ITooltipManager userSession;
  @Inject
  public RxBus dataManager;
  public View anchorView;
  public Toolbar toolbar;

  public static ContentFragment newInstance(int positionValue, String arg_content_mode)
  {
    ContentFragment fragment = new ContentFragment();
    Bundle args = new Bundle();
    args.putString("arg_content_mode", arg_content_mode);
    args.putInt("position", positionValue);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Called when the drawer opens: cancels the queued "BEC" task so it can be queued again later,
   * dismisses the tooltip, then closes the other popup through dismissDialogs.
   */
  @Override
  public final void onExpand()
  {
    if (this.tooltipHandler != null)
    {
      this.tooltipHandler.removeCallbacks(this.tooltipRunnable);
      this.tooltipHandler = null;
    }
    if (this.tooltip != null)
    {
      Timber.d("Drawer opened tooltip dissmiss");
      this.tooltip.dismiss();
    }
    else
    {
      Timber.d("Drawer opened tooltip is null");
    }
    dismissDialogs();
  }

  /**
   * Queues the "BEC" task only in browse mode, when the manager still wants that tooltip, none is
   * held and none is pending; the delay comes from the manager. Example: a second call while
   * tooltipHandler is set posts nothing.
   */
  public final void checkAvailableTooltips()
  {
    if ("browse".equals(this.contentMode))  {
      if ((this.userSession != null) && (this.userSession.needShowTooltip("BEC")) && (this.tooltip == null))
      {
        Timber.d("Drawer checkAvailableTooltips ");
        if (this.tooltipHandler == null)
        {
          this.tooltipHandler = new Handler();
          this.tooltipRunnable = new DeferredTask(this, 3);
          this.tooltipHandler.postDelayed(this.tooltipRunnable, this.userSession.delayInMSForTooltip("BEC"));
        }
      }
    }
  }

  /**
   * Cancels a pending ShowTooltipTask and dismisses a shown popup, then nulls both so
   * scheduleTooltip can queue again; a second call finds nothing to do.
   */
  public final void dismissDialogs()
  {
    if (this.dialogHandler != null) {
      this.dialogHandler.removeCallbacks(this.dialogRunnable);
    }

    this.dialogHandler = null;
    if (this.dialog != null) {
      this.dialog.dismiss();
    }

    this.dialog = null;
  }

  @Override
  public final void onAttach(Context context)
  {
    super.onAttach(context);

    // On first attach onCreate has not run, so uuid is null and counts as empty; only fragments
    // without a playlist uuid take the activity as drawer listener here.
    if (TextUtils.isEmpty(this.uuid)) {
      if ((context instanceof DrawerItemListener)) {
        try
        {
          this.listener = ((DrawerItemListener)context); return;
        }
        catch (ClassCastException e)
        {
          e.printStackTrace();
        }
      }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null)
    {
      this.contentMode = args.getString("arg_content_mode");
      this.position = args.getInt("position");
      this.uuid = args.getString("uuid", "");
    }
  }

  @Override
  public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
    // content_menu is inflated in every mode but user playlist, favorites and downloaded.
    if ((!"user playlist".equals(this.contentMode)) && (!"favorites".equals(this.contentMode)) && (!"downloaded".equals(this.contentMode))) {
      inflater.inflate(R.menu.content_menu, menu);
    }
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public final View onCreateView(LayoutInflater localLayoutInflater, ViewGroup viewGroup, Bundle bundle)
  {
    View view = localLayoutInflater.inflate(R.layout.content, viewGroup, false);
    CoordinatorLayout rootLayout = (CoordinatorLayout)view;
    View contentView = ViewBindings.findChildViewById(view, R.id.contentView);
    if (contentView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.contentView)));
    }
    // id of the first view missing from the included content layout, reported below
    int missingId = R.id.radio_editor_button;
    if ((RadioButton)ViewBindings.findChildViewById(contentView, R.id.radio_editor_button) != null) {
      missingId = R.id.radio_button_saved;
      if ((RadioButton)ViewBindings.findChildViewById(contentView, R.id.radio_button_saved) != null) {
        missingId = R.id.rbFirst;
        if ((RadioButton)ViewBindings.findChildViewById(contentView, R.id.rbFirst) != null) {
          missingId = R.id.radioGroup;
          RadioGroup radioGroup = (RadioGroup)ViewBindings.findChildViewById(contentView, R.id.radioGroup);
          if (radioGroup != null) {
            missingId = R.id.divider2;
            View divider = ViewBindings.findChildViewById(contentView, R.id.divider2);
            if (divider != null) {
              missingId = R.id.tabLayout;
              TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(contentView, R.id.tabLayout);
              if (tabLayout != null) {
                missingId = R.id.viewPager;
                ViewPager viewPager = (ViewPager)ViewBindings.findChildViewById(contentView, R.id.viewPager);
                if (viewPager != null) {
                  LinearLayout contentRoot = (LinearLayout)contentView;
                  ContentBinding contentBinding = new ContentBinding(radioGroup, divider, tabLayout, viewPager);
                  this.binding = new MainBinding(rootLayout, rootLayout, contentBinding);
                  if (getActivity() != null)
                  {
                    // Toolbar and profile anchor come from the activity, not this layout; with no
                    // activity or no bottom navigation they stay null, which later keeps onResume
                    // and onCollapse from scheduling the "PDS" tooltip.
                    this.toolbar = (Toolbar)getActivity().findViewById(R.id.toolbar);
                    View bottomNavigation = (BottomNavigationView)getActivity().findViewById(R.id.bn_menu_profile);
                    if (bottomNavigation != null) {
                      this.anchorView = bottomNavigation.findViewById(R.id.navigation_bar_item_large_label_view_profile);
                    }
                  }
                  if (((("recently used".equals(this.contentMode))) || ("downloaded".equals(this.contentMode))) &&
                          (((MenuActivity)getActivity()).getSupportActionBar() != null))
                  {
                    ((MenuActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    ((MenuActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
                  }

                  return (CoordinatorLayout)this.binding.rootView;
                }
              }
            }
          }
        }
      }
    }
    // Reached when any child is absent; missingId holds the first one the chain failed on, so with
    // no tabLayout the message names R.id.tabLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(missingId)));
  }

  @Override
  public final void onDestroyView()
  {
    // Recently used turns the options menu off here; onViewCreated turns it on again for the next
    // view.
    if ("recently used".equals(this.contentMode)) {
      setHasOptionsMenu(false);
    }
    this.listener = null;
    super.onDestroyView();
    // Disposing the bus subscription stops events from reaching this fragment once its view is
    // gone.
    if (!this.subscription.isDisposed()) {
      DisposableHelper.dispose(this.subscription);
    }
    // onPause and onResume dereference binding, so they must not run after this clears it.
    this.binding = null;
  }

  @Override
  public final void onDetach()
  {
    super.onDetach();
    this.listener = null;
  }

  /**
   * Undoes onResume: stops page callbacks, cancels the queued "BEC" task and dismisses and clears
   * both popups, so the next resume starts with nothing pending.
   */
  @Override
  public final void onPause()
  {
    ((ContentBinding)this.binding.content).viewPager.removeOnPageChangeListener(this);
    super.onPause();
    if (this.tooltipHandler != null)
    {
      this.tooltipHandler.removeCallbacks(this.tooltipRunnable);
      this.tooltipHandler = null;
    }
    if (this.tooltip != null) {
      this.tooltip.dismiss();
    }

    this.tooltip = null;
    dismissDialogs();
  }

  @Override
  public final void onPageScrollStateChanged(int i)
  {
  }

  @Override
  public final void onPrepareOptionsMenu(Menu menu)
  {
    super.onPrepareOptionsMenu(menu);
    // Search ends up hidden only in recently used mode, since that mode passes each of the three
    // other tests.
    if ((!"user playlist".equals(this.contentMode)) && (!"favorites".equals(this.contentMode)) && (!"downloaded".equals(this.contentMode)) &&
            ("recently used".equals(this.contentMode))) {
      menu.findItem(R.id.menu_search).setVisible(false);
    }
  }

  /**
   * Registers for page changes, may queue the "BEC" task, and schedules "PDS" and refreshes the
   * tabs only outside favorites and playlist modes, with a toolbar, once neither "BEC" nor "PBI"
   * is still due. Example: in browse mode with "BEC" still wanted, the "BEC" task is queued and
   * "PDS" waits for a later resume or collapse.
   */
  @Override
  public final void onResume()
  {
    super.onResume();
    ((ContentBinding)this.binding.content).viewPager.addOnPageChangeListener(this);
    checkAvailableTooltips();
    if ((!"favorites".equals(this.contentMode)) &&
            (!"user playlist".equals(this.contentMode)) &&
            (this.toolbar != null) &&
            (!this.userSession.needShowTooltip("BEC")) &&
            (!this.userSession.needShowTooltip("PBI")))
    {
      scheduleTooltip(this.anchorView, "PDS");
      this.pagerAdapter.refreshFragments();
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Picks up the listener when onAttach skipped it, such as for a fragment with a playlist uuid.
    if ((this.listener == null) && (getContext() instanceof DrawerItemListener)) {
      this.listener = (DrawerItemListener)getContext();
    }
    ApplicationComponent factory = FluentUApplication.getAppComponent(getContext());
    ITooltipManager featureFlags = factory.tooltipManager();
    Preconditions.checkNotNullFromComponent(featureFlags);
    this.userSession = featureFlags;
    RxBus rxBus = factory.getRxBus();
    Preconditions.checkNotNullFromComponent(rxBus);
    this.dataManager = rxBus;
    // Bus events are handed to an EventConsumer for this fragment on the main thread; the cast
    // relies on subscribe with a consumer returning a LambdaObserver.
    this.subscription = (LambdaObserver) rxBus.toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new EventConsumer(this, 10));
    setHasOptionsMenu(true);
    this.pagerAdapter = new TabPagerAdapter(getChildFragmentManager());

    // Maps the mode to a case number; an unknown mode gives -1. Example: "browse" gives 4, which,
    // like -1, reaches the default branch of the next switch.
    int modeType;
    switch (this.contentMode)
    {
      case "favorites":
        modeType = 0;
        break;
      case "browse":
        modeType = 4;
        break;
      case "user playlist":
        modeType = 1;
        break;
      case "recently used":
        modeType = 2;
        break;
      case "downloaded":
        modeType = 3;
        break;
      default:
        modeType = -1;
        break;
    }
    BaseContentFragment fragment;
    BaseContentFragment fragment1;
    BaseContentFragment fragment2;
    BaseContentFragment fragment3;
    switch (modeType)
    {
      // Favorites and downloaded build each tab through factories that take the tab type and the
      // mode.
      case 0:
        fragment = browse.BrowseFragment.Companion.newInstance("favorites");
        fragment1 = browse.BrowseFragment2.Companion.newInstance("Video", "favorites");
        fragment2 = browse.BrowseFragment2.Companion.newInstance("Audio", "favorites");
        fragment3 = browse.BrowseFragment2.Companion.newInstance("Flashcard", "favorites");
        break;
      // Playlist tabs all carry the uuid; the All tab gets it, with the mode, through a hand-built
      // bundle.
      case 1:
        fragment = new browse.BrowseFragment();
        Bundle playlistArgs = new Bundle();
        playlistArgs.putString("content_type", "All");
        playlistArgs.putString("content_mode", "user playlist");
        playlistArgs.putString("playlist_uuid", this.uuid);
        fragment.setArguments(playlistArgs);
        fragment1 = browse.BrowseFragment2.Companion.newPlaylistInstance(this.uuid, "Video");
        fragment2 = browse.BrowseFragment2.Companion.newPlaylistInstance(this.uuid, "Audio");
        fragment3 = browse.BrowseFragment2.Companion.newPlaylistInstance(this.uuid, "Flashcard");
        break;
      // Recently used sets only a content_type argument on each tab and uses a separate flashcard
      // fragment for the fourth.
      case 2:
        fragment = new app.browse2.BrowseFragment();
        Bundle allArgs = new Bundle();
        allArgs.putString("content_type", "All");
        fragment.setArguments(allArgs);
        fragment1 = new app.browse2.BrowseFragment2();
        Bundle videoArgs = new Bundle();
        videoArgs.putString("content_type", "Video");
        fragment1.setArguments(videoArgs);
        fragment2 = new app.browse2.BrowseFragment2();
        Bundle audioArgs = new Bundle();
        audioArgs.putString("content_type", "Audio");
        fragment2.setArguments(audioArgs);
        fragment3 = new app.browse2.FlashcardsFragment();
        Bundle flashcardArgs = new Bundle();
        flashcardArgs.putString("content_type", "Flashcard");
        fragment3.setArguments(flashcardArgs);
        break;
      case 3:
        fragment = browse.BrowseFragment.Companion.newInstance("downloaded");
        fragment1 = browse.BrowseFragment2.Companion.newInstance("Video", "downloaded");
        fragment2 = browse.BrowseFragment2.Companion.newInstance("Audio", "downloaded");
        fragment3 = browse.BrowseFragment2.Companion.newInstance("Flashcard", "downloaded");
        break;
      default:
        fragment = BrowseFragment.newInstance("All");
        fragment1 = BrowseFragment.newInstance("Video");
        fragment2 = BrowseFragment.newInstance("Audio");
        fragment3 = BrowseFragment.newInstance("Flashcard");
    }


    // Tabs are added in the fixed order All, Video, Audio, Flashcard, and position indexes into
    // this order, e.g. 2 opens Audio.
    this.pagerAdapter.addFragment(fragment, getString(R.string.all));
    this.pagerAdapter.addFragment(fragment1, getString(R.string.video));
    this.pagerAdapter.addFragment(fragment2, getString(R.string.audio));
    this.pagerAdapter.addFragment(fragment3, getString(R.string.flashcard));
    ((ContentBinding)this.binding.content).viewPager.setAdapter(this.pagerAdapter);
    // onPageSelected is called by hand because this fragment only registers as page listener in
    // onResume; in browse mode it reports the starting tab to the drawer.
    if (this.position > -1)
    {
      onPageSelected(this.position);
      ((ContentBinding)this.binding.content).viewPager.setCurrentItem(this.position);
    }
    AppPreferences.getInstance().setBrowseStatusType(1);
    ContentBinding content = (ContentBinding)this.binding.content;
    // The tab strip follows the pager; the offscreen limit of 3 below keeps all four tabs alive,
    // since none is more than three pages from the current one.
    content.tabLayout.setupWithViewPager(content.viewPager);
    ((ContentBinding)this.binding.content).viewPager.setOffscreenPageLimit(3);
    ((ContentBinding)this.binding.content).radioGroup.setOnCheckedChangeListener(new ContentModeListener(this));
    if (!AppPreferences.getInstance().isProgressLoaded(AppPreferences.getInstance().getUserLang()))
    {
      // the dialog is shown only when a mobile network is connected and no wifi is
      boolean mobileConnected = false;
      ConnectivityManager connectivityManager = (ConnectivityManager)getContext().getSystemService("connectivity");
      NetworkInfo[] bundle = connectivityManager.getAllNetworkInfo();
      for (NetworkInfo ai : bundle)
      {
        // A connected wifi network ends the search without a warning, wherever it is listed.
        if ((ai.getTypeName().equalsIgnoreCase("WIFI")) && (ai.isConnected()))
        {
          mobileConnected = false;
          break;
        }
        if ((ai.getTypeName().equalsIgnoreCase("MOBILE")) && (ai.isConnected()))
        {
          mobileConnected = true;
        }
      }
      if (mobileConnected) {
        DialogFactory.createDialogFromStrings(getContext(), getString(R.string.premium_content_message), getString(R.string.ok), new DismissDialogListener()).show();
      }
    }
  }

  /**
   * Posts a ShowTooltipTask after the manager's delay for mode unless the anchor is null, a popup
   * is shown, the manager no longer wants that mode, or a task is pending. Only one task waits at
   * a time, so a caller switching modes first runs dismissDialogs, as TooltipCallback does.
   */
  public final void scheduleTooltip(View anchor, String mode)
  {
    if (anchor == null) {
      return;
    }
    if ((this.dialog == null) && (this.userSession.needShowTooltip(mode)) && (this.dialogHandler == null))
    {
      this.dialogHandler = new Handler();
      this.dialogRunnable = new ShowTooltipTask(this, anchor, mode);
      this.dialogHandler.postDelayed(this.dialogRunnable, this.userSession.delayInMSForTooltip(mode));
    }
  }

  @Override
  public final void onPageSelected(int positionNumber)
  {
    Timber.d("onPageSelected() called with: position = [" + positionNumber + "]");
    // Only browse mode reports the tab to the drawer. The listener is set in onAttach and again in
    // onViewCreated, so here it is assumed to be non-null.
    if (this.contentMode.equals("browse")) {
      this.listener.onSubItemClicked(positionNumber);
    }
  }

  @Override
  public final void onPageScrolled(int i, float v, int i1)
  {
  }

  /**
   * Repeats onResume's "PDS" scheduling, then re-shows the tooltip that onExpand kept, or, when
   * there is none, runs the "BEC" check again; the popup is re-shown only on a live activity that
   * is not finishing.
   */
  @Override
  public final void onCollapse()
  {
    if ((this.toolbar != null) &&
            (!"favorites".equals(this.contentMode)) &&
            (!"user playlist".equals(this.contentMode)) &&
            (!this.userSession.needShowTooltip("BEC")) &&
            (!this.userSession.needShowTooltip("PBI")))
    {
      scheduleTooltip(this.anchorView, "PDS");
      this.pagerAdapter.refreshFragments();
    }
    if (this.tooltip == null) {
      checkAvailableTooltips();
    } else if ((getActivity() != null) && (!getActivity().isFinishing()))
      this.tooltip.showAsDropDown(0L);
  }
}
