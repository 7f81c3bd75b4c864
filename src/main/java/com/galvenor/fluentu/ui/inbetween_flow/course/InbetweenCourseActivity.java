/*
 * Shows one course's detail screen: a header with cover image, title, description, level, word
 * count, rating and progress bar, above a list of study cards. The injected presenter is attached
 * in onCreate, loads the course whose id comes from the intent extra, and calls back into the
 * InbetweenCourseView methods here to fill the header, list, rating and progress. Taps on a card
 * go through onItemClick to handleItemClick, which either opens a dialog or asks the presenter to
 * build the next session. Sessions open through resultLauncher, while pricing opens through
 * request code 104. onResume and onPause pair up a connectivity receiver that reloads the cover
 * image. After a pause, onResume also reloads the course or its item progress.
 */
package com.galvenor.fluentu.ui.inbetween_flow.course;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.TransitionSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.base.ToolbarActivity;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.DraweeTransition;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.ui.audio_player.AudioPlayerActivity;
import com.galvenor.fluentu.ui.custom.ExpandableTextView;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionActivity;
import com.galvenor.fluentu.ui.pricing.PricingActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.galvenor.fluentu.ui.main_flow.courses.model.CourseItemModel;
import app.ui.dialogs.LoadingDialog;
import app.util.AppPreferences;
import app.util.DialogFactory;
import app.util.TextUtils2;
import app.dispatch.DispatchConsumer;
import app.streak.DialogDismissListener;
import app.streak.DismissClickListener;
import app.streak.ResultHandler;
import app.databinding.InbetweenCourseBinding;
import com.mimedor.tooltip.TooltipDemo;
import app.browse.view.AnimationProgressListener;
import app.browse.view.ConfirmDismissListener;
import app.browse.view.CourseDownloadTask;
import app.browse.view.CourseBackCallback;
import app.browse.view.InbetweenCourseView;
import app.ui.scroll.CourseListener;
import app.browse.view.DeferredActionTask;
import app.browse.view.DialogActionTask;
import app.browse.view.MultiCallbackAdapter;
import app.mapping.SwitchedFunctionAdapter;
import app.sync.ErrorConsumer;
import app.sync.ResponseConsumer;
import com.galvenor.fluentu.interactors.SubscriptionInteractor;
import app.study.StudyCard;
import dagger.android.AndroidInjection;
import app.rating.RatingFragment;
import logging.Logger2;
import com.galvenor.fluentu.utils.tooltips.ITooltipManager;

/**
 * Acts both as the presenter's view and as the CourseListener given to CourseAdapter, which
 * receives this activity twice in onCreate.
 */
public class InbetweenCourseActivity extends ToolbarActivity implements InbetweenCourseView, CourseListener {
    public static final int ZERO = 0;

    /**
     * Created lazily by showLoading and dismissed by hideProgress; stays null until the first
     * showLoading call.
     */
    public LoadingDialog loadingDialog;
    /**
     * Read in onCreate before super.onCreate, because a window feature such as FEATURE_NO_TITLE
     * must be requested before any content is added.
     */
    public boolean fullScreen = true;
    public InbetweenCourseBinding binding;
    public CourseAdapter adapter;
    /**
     * Set from the "course_id_bundle" extra in onCreate; stays 0 when the intent carries no
     * extras.
     */
    public long courseId;
    public boolean audioStarted;
    /**
     * A non-null handler means the "PCIBBTN" hint is already posted, so onResume does not post it
     * again. onBackPressed removes the callback and clears both fields.
     */
    public Handler handler;
    public DialogActionTask hintRunnable;
    /**
     * Tooltip checked for visibility before a new hint is scheduled, and dismissed on back.
     */
    public TooltipDemo pendingTask;
    public StudyCard currentItem;
    /**
     * Snapshot of FluentUApplication.retryCount, compared in onResume to decide whether the list
     * rows must be redrawn.
     */
    public int lastAppMode;
    /**
     * Drives the menu icon in onPrepareOptionsMenu; updated by showRating.
     */
    public boolean isRated;
    /**
     * False until the first onPause, so the first onResume skips the reload logic that later
     * resumes run.
     */
    public boolean wasPaused;
    /**
     * Indexed by difficulty minus one in showCourseHeader.
     */
    public String[] levelNames;
    /**
     * A new instance is registered in each onResume and unregistered in onPause, so registrations
     * never pile up across resumes.
     */
    public ConnectivityReceiver connectivityReceiver;
    @Inject
    public ITooltipManager tooltipManager;

    @Inject
    public CourseDownloadTask presenter;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. Results of every launch through it go to MultiCallbackAdapter,
     * not to onActivityResult's request-code switch.
     */
    public ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallbackAdapter(this));

    /**
     * Builds the intent whose "course_id_bundle" extra onCreate reads back into courseId.
     */
    public static Intent createIntent(Context context, long courseId) {
        Intent intent = new Intent(context, InbetweenCourseActivity.class);
        intent.putExtra("course_id_bundle", courseId);
        return intent;
    }

    /**
     * Checks connectivity first, so with no network a toast appears instead of an ACTION_VIEW
     * intent. checkAccess uses this to open its autologin URL.
     */
    @Override
    public final void openUrl(String url) {
        if (!TextUtils2.isNetworkAvailable(this)) {
            showError(getString(2131886648));
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 104) {
                ((CourseDownloadTask) presenter).loadCourse(courseId);
            } else if (requestCode == 102) {
                showNoInternetDialog();
            } else if (requestCode == 103 && data != null && data.getBooleanExtra("no_internet", false)) {
                showNoInternetDialog();
            }
        }
    }

    @Override
    public final void showError(String error) {
        Logger2.log("showError");
        hideProgress();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onMessage(String message) {
        showError(message);
    }

    @Override
    public final void onBackPressed() {
        if (FluentUApplication.retryCount == 1 || FluentUApplication.debugFlag) {
            tooltipManager.setWatchedState("PCIBBTN");
        }

        // Removing the posted hint before finishing keeps the delayed DialogActionTask from
        // running against a finishing activity.
        if (handler != null) {
            handler.removeCallbacks(hintRunnable);
        }
        handler = null;
        if (pendingTask != null) {
            pendingTask.dismiss();
        }
        pendingTask = null;
        finish();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        Logger2.log("onNewIntent");
        super.onNewIntent(intent);
    }

    @Override
    public final View inflateContentView() {
        View root = getLayoutInflater().inflate(R.layout.activity_course_inbetween2, null, false);
        int id = R.id.ivContentComplete;
        ImageView statusIcon = ViewBindings.findChildViewById(root, R.id.ivContentComplete);
        if (statusIcon != null) {
            id = R.id.ivLock;
            ImageView offlineIcon = ViewBindings.findChildViewById(root, R.id.ivLock);
            if (offlineIcon != null) {
                id = R.id.ivPremium;
                ImageView premiumIcon = ViewBindings.findChildViewById(root, R.id.ivPremium);
                if (premiumIcon != null) {
                    id = R.id.ivPreview;
                    SimpleDraweeView coverImage = ViewBindings.findChildViewById(root, R.id.ivPreview);
                    if (coverImage != null) {
                        id = R.id.pbProgress;
                        ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.pbProgress);
                        if (progressBar != null) {
                            id = R.id.rbRating;
                            RatingBar ratingBar = ViewBindings.findChildViewById(root, R.id.rbRating);
                            if (ratingBar != null) {
                                id = R.id.rvPlaylist;
                                RecyclerView itemList = ViewBindings.findChildViewById(root, R.id.rvPlaylist);
                                if (itemList != null) {
                                    id = R.id.tvContentType;
                                    if (ViewBindings.findChildViewById(root, R.id.tvContentType) != null) {
                                        id = R.id.tvDescription;
                                        TextView itemCount = ViewBindings.findChildViewById(root, R.id.tvDescription);
                                        if (itemCount != null) {
                                            id = R.id.tvFullText;
                                            ExpandableTextView description = ViewBindings.findChildViewById(root, R.id.tvFullText);
                                            if (description != null) {
                                                id = R.id.tvLevel;
                                                TextView levelText = ViewBindings.findChildViewById(root, R.id.tvLevel);
                                                if (levelText != null) {
                                                    id = R.id.tvRatingCount;
                                                    TextView ratingCountText = ViewBindings.findChildViewById(root, R.id.tvRatingCount);
                                                    if (ratingCountText != null) {
                                                        id = R.id.tvTitle;
                                                        TextView titleText = ViewBindings.findChildViewById(root, R.id.tvTitle);
                                                        if (titleText != null) {
                                                            LinearLayout layout = (LinearLayout) root;
                                                            binding = new InbetweenCourseBinding(layout, statusIcon, offlineIcon,
                                                                    premiumIcon, coverImage, progressBar, ratingBar, itemList, itemCount,
                                                                    description, levelText, ratingCountText, titleText);
                                                            return layout;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Injection comes before super.onCreate so the presenter and tooltipManager exist before
     * anything touches them. After the list is set up, the presenter is attached, a content-detail
     * event is sent with "1" when the user was redirected to content and "0" otherwise, and
     * loadCourse starts the data flow that ends in the show* callbacks.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features and flags must be set before super.onCreate adds content; later calls to
        // requestWindowFeature throw.
        AndroidInjection.inject(this);
        if(fullScreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        levelNames = getResources().getStringArray(R.array.levels_array);
        // Lets the layout extend under the status bar while keeping insets stable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // Enter and return transitions mirror each other, so the shared cover image animates from
        // CENTER_CROP to FIT_CENTER on entry and back again on return.
        getWindow().setSharedElementEnterTransition(new TransitionSet()
                .addTransition(new ChangeBounds())
                .addTransition(new DraweeTransition(ScalingUtils.ScaleType.CENTER_CROP, ScalingUtils.ScaleType.FIT_CENTER)));

        getWindow().setSharedElementReturnTransition(new TransitionSet()
                .addTransition(new ChangeBounds())
                .addTransition(new DraweeTransition(ScalingUtils.ScaleType.FIT_CENTER, ScalingUtils.ScaleType.CENTER_CROP)));

        if (getIntent().getExtras() != null) {
            courseId = getIntent().getExtras().getLong("course_id_bundle");
        }
        // Taken here so onResume can detect a change of retryCount made while another screen was
        // on top.
        lastAppMode = FluentUApplication.retryCount;
        showBackButton();
        setToolbarTitle("");

        // The adapter shares the presenter's userPreferences and the level names used by the
        // header.
        adapter = new CourseAdapter(((CourseDownloadTask) presenter).userPreferences, levelNames, this, this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider_course));
        // binding must already be set at this point; it is assigned only by inflateContentView.
        binding.itemList.addItemDecoration(dividerItemDecoration);
        binding.itemList.setAdapter(adapter);
        ((CourseDownloadTask) presenter).attachView(this);
        ((CourseDownloadTask) presenter).contentSyncService.contentDetailEventObservable("playlist", (int) courseId,
                        AppPreferences.getInstance().isRedirectedToContent() ? "1" : "0")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SwitchedFunctionAdapter(2), new ErrorConsumer(3));
        ((CourseDownloadTask) presenter).loadCourse(courseId);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_inbetween_course, menu);
        return true;
    }

    /**
     * Clears the redirected flag that onCreate reported, and detaches the view that onCreate
     * attached, before the base teardown runs.
     */
    @Override
    public final void onDestroy() {
        if (AppPreferences.getInstance().isRedirectedToContent()) {
            AppPreferences.getInstance().setRedirectedToContent(false);
        }

        ((CourseDownloadTask) presenter).detachView();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_like:
                RatingFragment.Companion companion = RatingFragment.Companion;
                RatingFragment fragment = companion.newInstance(courseId, "playlist");
                fragment.setCloseCallback(new CourseBackCallback(this));
                fragment.show(this.getSupportFragmentManager(), "rate_content_fragment");
                break;
        }
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // The rated icon replaces the default one only once a rating exists; showRating calls
        // invalidateOptionsMenu so this runs again.
        if (menu.findItem(R.id.menu_like) != null && isRated) {
            menu.findItem(R.id.menu_like).setIcon(R.drawable.ic_rating_liked);
        }
        return true;
    }

    /**
     * Registers the connectivity receiver and refreshes the cover on every resume. Because &&
     * binds tighter than ||, the full reload runs when (pendingNavigation is set and retryCount is
     * 0) or (both users exist and their plan names differ). Otherwise only item progress is
     * reloaded from buildQueueStates. For example, returning from a session started by
     * handleItemClick with retryCount 0 reloads the whole course.
     */
    @Override
    public final void onResume() {
        super.onResume();
        connectivityReceiver = new ConnectivityReceiver();
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        loadCoverImage();

        Logger2.log("onResume");

        if (wasPaused) {
            CourseDownloadTask coursePresenter = (CourseDownloadTask) presenter;
            // The stored user is loaded again so a plan change made elsewhere is noticed; a null
            // from the DAO skips the plan comparison.
            FUser user = coursePresenter.daoSession.get().getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
            boolean moduleReloaded;
            if (coursePresenter.pendingNavigation && FluentUApplication.retryCount == 0
                    || user != null && coursePresenter.user != null
                    && !user.getPlanName().equals(coursePresenter.user.getPlanName())) {
                coursePresenter.loadCourse(coursePresenter.courseId);
                moduleReloaded = true;
            } else {
                moduleReloaded = false;
            }

            if (!moduleReloaded) {
                CourseDownloadTask reloadPresenter = (CourseDownloadTask) presenter;
                reloadPresenter.loadItemProgress(reloadPresenter.buildQueueStates());
            }
        }

        // The "PCIBBTN" hint is scheduled only when neither the "PCWBTN" nor the "PCQBTN" hint is
        // still due, and only if no tooltip is already showing.
        if (!tooltipManager.needShowTooltip("PCWBTN") && !tooltipManager.needShowTooltip("PCQBTN")) {
            View view = getHeaderView();
            boolean showHint = tooltipManager.needShowTooltip("PCIBBTN");
            if (showHint && (pendingTask == null || !pendingTask.isVisible())) {
                if (handler == null) {
                    handler = new Handler();
                    hintRunnable = new DialogActionTask(this, view, "PCIBBTN", 0);
                    // The delay comes from tooltipManager, so the hint appears after a pause
                    // rather than the moment the screen resumes.
                    handler.postDelayed(hintRunnable, tooltipManager.delayInMSForTooltip("PCIBBTN"));
                }
            }
        }

        // When retryCount changed while this screen was hidden, the snapshot is updated and every
        // row is rebound.
        if (lastAppMode != FluentUApplication.retryCount) {
            lastAppMode = FluentUApplication.retryCount;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onPause() {
        wasPaused = true;
        hideProgress();
        super.onPause();
        unregisterReceiver(connectivityReceiver);
        runOnUiThread(new DeferredActionTask(this, 0));
    }

    @Override
    public final void showQueue(ArrayList items) {
        adapter.replaceItems(items);
    }

    @Override
    public final void showItems(ArrayList items) {
        CourseAdapter courseAdapter = adapter;
        int currentCount = 0;
        if (courseAdapter.items != null) {
            currentCount = courseAdapter.items.size();
        }
        if (items.size() == currentCount) {
            // Flag items whose repeat count or interval changed since the previous list
            int offsetIndex = 0;
            for (int index = 0; index < items.size(); index++) {
                StudyCard newItem = (StudyCard) items.get(index);
                StudyCard oldItem = (StudyCard) courseAdapter.items.get(index);

                // An old repeatCount of 0 and level-1 items are never flagged as level changes.
                if (newItem.getLevel() != 1 && oldItem.repeatCount > 0 && oldItem.repeatCount != newItem.repeatCount) {
                    offsetIndex++;
                    newItem.levelChanged = true;
                    newItem.changeIndex = offsetIndex;
                } else if (oldItem.getInterval() != null && !newItem.getInterval().equals(oldItem.getInterval())) {
                    offsetIndex++;
                    newItem.intervalChanged = true;
                    newItem.changeIndex = offsetIndex;
                }
            }

            courseAdapter.replaceItems(items);
        } else {
            courseAdapter.replaceItems(items);
        }
    }

    @Override
    public final void showCourseHeader(CourseItemModel model) {
        loadCoverImage();
        binding.titleText.setText(model.getTitle());
        String description = model.getDescription();
        boolean empty = TextUtils.isEmpty(description);
        int visible = 0;
        if (!empty) {
            binding.description.setVisibility(visible);
            binding.description.setCompleteText(description);
        }
        binding.levelText.setText(levelNames[model.getDifficulty() - 1]);
        binding.itemCount.setText(String.format(getString(R.string.formatted_words), model.getItemsCount()));

        // With retryCount 1, premium courses show the lock icon and never the premium icon;
        // otherwise premium courses show the premium icon and the lock stays hidden.
        if (FluentUApplication.retryCount == 1) {
            binding.premiumIcon.setVisibility(View.GONE);
            binding.offlineIcon.setVisibility(!model.isPremium() ? View.GONE : visible);
        } else {
            binding.premiumIcon.setVisibility(!model.isPremium() ? View.GONE : visible);
            binding.offlineIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showRating(float rating, int count, boolean isRated) {
        this.isRated = isRated;
        invalidateOptionsMenu();
        if (count > 0 && rating > 0.0F) {
            binding.ratingCountText.setVisibility(View.VISIBLE);
            binding.ratingCountText.setText(String.format("(%d)", count));
            binding.ratingBar.setVisibility(View.VISIBLE);
            binding.ratingBar.setRating(rating);
        } else {
            binding.ratingCountText.setVisibility(View.GONE);
            binding.ratingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showProgressState(int score, int progress) {
        int progressDrawableRes;
        if (score == 12) {
            progressDrawableRes = R.drawable.browse_progress_dark_green;
        } else if (score == 13) {
            progressDrawableRes = R.drawable.browse_progress_orange;
        } else {
            progressDrawableRes = R.drawable.browse_progress_light_green;
        }

        Drawable progressDrawable = ContextCompat.getDrawable(this, progressDrawableRes);
        if (progressDrawable != null) {
            binding.progressBar.setProgressDrawable(progressDrawable);
        }

        ValueAnimator animator = ValueAnimator.ofInt(binding.progressBar.getProgress(), progress);
        animator.setDuration(700);
        animator.addUpdateListener(new AnimationProgressListener(this));
        animator.start();

        if (score == 12) {
            binding.statusIcon.setVisibility(View.VISIBLE);
            binding.statusIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_complete_status));
        } else if (score == 13) {
            binding.statusIcon.setVisibility(View.VISIBLE);
            binding.statusIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_completion_pending));
        } else if (score == 14) {
            binding.statusIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            InputMethodManager systemService = (InputMethodManager) getSystemService("input_method");
            if (systemService != null) {
                systemService.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void hideProgress() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void openObveNia(long questionId, String category) {
        resultLauncher.launch(LearnModeActivity.createIntent(questionId, this, category, true, false));
    }

    @Override
    public final void showEmptySession(long questionId, String type) {
        resultLauncher.launch(EndOfSessionActivity.newIntent(this, type, questionId,
                true, true, false));
    }

    @Override
    public final void openPricing() {
        startActivityForResult(PricingActivity.createIntent(this), 104);
    }

    /**
     * For unreviewed items, with retryCount 1 or the debug flag, both quiz hints are marked
     * watched. The item is remembered in currentItem before handling.
     */
    public final void onItemClick(StudyCard item, boolean errorDisplayed) {
        if (FluentUApplication.retryCount == 1 || FluentUApplication.debugFlag) {
            if (!item.reviewed) {
                tooltipManager.setWatchedState("PCQBTN");
                tooltipManager.setWatchedState("PQBTN");
            }
        }
        currentItem = item;
        handleItemClick(item, errorDisplayed);
    }

    /**
     * Calls go through presenter.view, which is this activity once onCreate attached it.
     */
    public void handleItemClick(StudyCard item, boolean errorDisplayed) {
        CourseDownloadTask presenter = (CourseDownloadTask) this.presenter;

        // Level-1 items never start a session and only show the "please wait" dialog.
        if (1 != item.getLevel()) {
            if (!item.reviewed) {
                // A non-Flashcard item with interval 2 and an error already shown gets the watch
                // or listen dialog instead of a session.
                if (!item.type.equals("Flashcard") && item.getInterval() == 2 && errorDisplayed) {
                    presenter.view.showErrorDialog(item.type);
                } else {
                    presenter.sendItemToServer(item, "Learned");
                    // Setting pendingNavigation makes the next onResume reload the whole course
                    // when retryCount is 0.
                    presenter.pendingNavigation = true;
                    presenter.view.showLoading();
                    GameMode plan;
                    // Flashcards use mode 2 and every other type uses mode 1, both keyed by the
                    // item id.
                    if (item.type.equals("Flashcard")) {
                        plan = new GameMode(2, item.id);
                    } else {
                        plan = new GameMode(1, item.id);
                    }
                    // The offline flag is fixed when the plan is built, from connectivity at that
                    // moment.
                    plan.setOffline(!TextUtils2.isNetworkAvailable(presenter.context));

                    // Disposing any earlier build keeps a single session request in flight, so a
                    // double tap cannot deliver two results.
                    if (presenter.pendingSubscription != null && !presenter.pendingSubscription.isDisposed()) {
                        presenter.pendingSubscription.dispose();
                    }

                    // The session is built on the io scheduler and handled on the main thread.
                    // ResultHandler gets the presenter and item, and DispatchConsumer handles
                    // errors.
                    presenter.pendingSubscription = (LambdaObserver) presenter.obveNiaManager.get().buildNextObveNia(plan)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ResultHandler(presenter, item, 1), new DispatchConsumer(presenter, 5));
                }
            } else if (presenter.daoSession.get().getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId()).getRoleCode().equals("student")) {
                // Reviewed items are blocked for students with the limit dialog; any other role
                // goes to checkAccess.
                presenter.view.showLimitDialog();
            } else {
                presenter.view.checkAccess();
            }
        } else {
            presenter.view.showNoConnection();
        }
    }

    @Override
    public final void showNoConnection() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        String title = getString(R.string.please_wait);
        builder.setTitle(title);
        builder.setCancelable(true);
        builder.setPositiveButton(getString(R.string.ok), new ConfirmDismissListener(0));
        builder.show();
    }

    @Override
    public final void showErrorDialog(String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String title = type.equals("Video") ? getString(R.string.dialog_message_watch_video) : getString(R.string.dialog_message_listen_to_audio);
        builder.setTitle(title);
        builder.setPositiveButton(getString(R.string.ok), new DismissClickListener(1));
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public final void showLimitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 2131951619);
        String title = getString(2131887009);
        builder.setTitle(title);
        builder.setCancelable(true);
        builder.setPositiveButton(getString(2131886781), new DialogDismissListener(2));
        builder.show();
    }

    /**
     * Cannot be cancelled, so the user must acknowledge it with OK.
     */
    public final void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        String title = getString(R.string.no_internet_connection);
        builder.setTitle(title);
        builder.setPositiveButton(getString(R.string.ok), new ConfirmDismissListener(0));
        builder.show();
    }

    @Override
    public final void checkAccess() {
        CourseDownloadTask coursePresenter = (CourseDownloadTask) presenter;
        FUser user = coursePresenter.daoSession.get().getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
        if (SubscriptionInteractor.availabilityForAndroidSubscription(user)) {
            coursePresenter.view.openPricing();
        } else if (user.getSubscriptionPaused() != null && user.getSubscriptionPaused().intValue() == 1) {
            String message = coursePresenter.view.getContext().getString(2131887015, user.getProductNameLocalized());
            DialogFactory.createMessageDialog(coursePresenter.view.getContext(), message, "Ok", new ConfirmDismissListener(0)).show();
        } else {
            InbetweenCourseView view = coursePresenter.view;
            String roleCode = coursePresenter.daoSession.get().getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId()).getRoleCode();
            String path = coursePresenter.context.getString(2131886856);
            // Teachers and teacher admins get a second string resource appended to the base path;
            // other roles use the base path alone.
            String fullPath = roleCode.equals("teacher") || roleCode.equals("teachers-admin")
                    ? new StringBuilder(path).append(coursePresenter.context.getString(2131886841)).toString() : path;
            view.openUrl(com.galvenor.fluentu.utils.Utils.buildAutologinUrl(coursePresenter.context, AppPreferences.getInstance().getAuthToken(), fullPath));
        }
    }

    @Override
    public final void showSelectedItems(long playlistId, List<Long> items) {
        String json = new Gson().toJson(items);
        audioStarted = true;
        resultLauncher.launch(AudioPlayerActivity.newIntent(this, playlistId, json, true));
    }

    @Override
    public final void openContent(long courseId) {
        resultLauncher.launch(PlayerBaseActivity.createPlaylistIntent(courseId, this,
                true, false));
    }

    /**
     * Does nothing without a network, keeping whatever image is shown. It runs from onResume,
     * showCourseHeader and the connectivity receiver, so a connection regained while the screen is
     * open fills in the cover.
     */
    public final void loadCoverImage() {
        if (TextUtils2.isNetworkAvailable(getApplicationContext())) {
            CourseDownloadTask coursePresenter = (CourseDownloadTask) presenter;
            binding.coverImage.setImageURI(coursePresenter.userPreferences.buildImageUrl(coursePresenter.courseId, "course"));
        }
    }

    @Override
    public final Context getContext() {
        return this;
    }

    /**
     * An inner class so onReceive can call the enclosing activity's loadCoverImage. A receiver
     * registered without a handler gets onReceive on the main thread, where image views may be
     * updated.
     */
    public final class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            Logger2.log("onReceive() called with: context = [" + context + "], intent = [" + intent.getAction() + "]");
            loadCoverImage();
        }
    }
}
