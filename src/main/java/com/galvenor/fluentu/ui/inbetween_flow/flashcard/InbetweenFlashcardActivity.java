package com.galvenor.fluentu.ui.inbetween_flow.flashcard;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.ui.custom.ExpandableTextView;
import com.galvenor.fluentu.ui.inbetween_flow.VocabViewLimitAccess;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.LearnModeWordLookupActivity;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModeActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionActivity;
import com.galvenor.fluentu.ui.pricing.PricingActivity;
import com.galvenor.fluentu.utils.speech.TTSException;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import assignments.Assignment;
import app.ui.base.BaseActivity;
import clicks.ViewClickListener;
import compat.ResourceCompat;
import app.databinding.FlashcardBinding;
import dialogs.DismissClickListener;
import errors.ErrorConsumer;
import flashcard.DialogActionListener;
import flashcard.callbacks.FlashcardPresenter;
import flashcard.FlashcardPresenterImpl;
import flashcard.callbacks.FlashcardView;
import flashcard.PresenterConsumer;
import flashcard.ProgressRunnable;
import flashcard.ProgressUpdateListener;
import flashcard.RatingClosedListener;
import flashcard.VocabErrorConsumer;
import inbetween.IgnoreResultConsumer;
import inbetween.InbetweenView;
import inbetween.VocabClickListener;
import injection.Injector;
import interactor.CachedContentLoader;
import interactor.ContentInteractor;
import app.content2.ContentMapper;
import app.sync.ErrorLogger;
import interactor.FavoriteToggleTask;
import interactor.IgnoreErrorConsumer;
import interactor.RemoteContentFilter;
import interactor.RemoteContentLoader;
import app.sync.SubscriptionChecker;
import interactor.VocabMapper;
import interactor.VocabResultConsumer;
import logging.Logger;
import mappers.CachedResultMapper;
import model.FlashcardContent;
import app.browse2.PlayClickListener;
import rating.RateContentFragment;
import logging.ErrorReporter;
import sync.DownloadStatus;
import sync.FavoriteResultConsumer;
import tasks.ItemUpdateRunnable;
import app.util.AppPreferences;
import utils.AppUtils;
import app.util.DialogFactory;
import app.util.LanguageUtils;
import app.util.StatusIcons;
import androidx.viewbinding.ViewBindings;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Screen for one flashcard deck. It shows rating, progress, due date and the vocab list, and it
 * forwards user actions to the presenter. Many handlers cast the presenter to
 * FlashcardPresenterImpl and read its fields directly, so any other FlashcardPresenter
 * implementation fails with a ClassCastException.
 */
public class InbetweenFlashcardActivity extends BaseActivity implements
        FlashcardView, VocabClickListener, VocabViewLimitAccess.AccessListener {

    public static final int UNSET_FLAG = 0;

    public FlashcardBinding binding;
    public BaseActivity.ConnectivityReceiver connectivityReceiver;
    @Inject
    public FlashcardPresenter presenter;
    public boolean openedFromAssignment;
    public boolean showRateIcon;
    public boolean favorite;
    public boolean openedFromPlaylist;
    public Handler handler = new Handler();
    public SparseArray<Runnable> pendingRunnables = new SparseArray<>();

    public static Intent createIntent(Context context, long contentId, boolean openedFromAssignment,
                                      boolean openedFromPlaylist) {
        Intent intent = new Intent(context, InbetweenFlashcardActivity.class);
        intent.putExtra("content_id_bundle", contentId);
        intent.putExtra("opened_from_assignment", openedFromAssignment);
        intent.putExtra("open_from_playlist", openedFromPlaylist);
        return intent;
    }

    @Override
    public final void showRating(float rating, int ratingCount, boolean hasRate) {
        showRateIcon = hasRate;
        invalidateOptionsMenu();
        if (ratingCount > 0 && rating > 0.0F) {
            binding.ratingCountText.setVisibility(View.VISIBLE);
            binding.ratingCountText.setText(String.format("(%d)", Integer.valueOf(ratingCount)));
            binding.ratingBar.setVisibility(View.VISIBLE);
            binding.ratingBar.setRating(rating);
        } else {
            binding.ratingCountText.setVisibility(View.GONE);
            binding.ratingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showOfflineAudioDialog() {
        DialogFactory.createDialog(this, 2131886316, 2131887065, new DialogActionListener(this, 0)).show();
    }

    @Override
    public final void onPlayAudio(String text, long vocabId, String language, boolean slow) {
        FlashcardPresenterImpl presenterImpl = (FlashcardPresenterImpl) presenter;
        // Audio plays only with access or in access mode 1. A runtime failure in TTS is reported
        // and the offline-audio dialog is shown instead.
        if (presenterImpl.hasAccess || FluentUApplication.accessMode == 1) {
            // The cache key separates the two speeds, for example "vocab_42" and "vocab_42_slow".
            String cacheKey = "vocab_" + vocabId + (slow ? "_slow" : "");
            if (presenterImpl.view != null) {
                try {
                    presenterImpl.ttsPlayer.speak(language, AppUtils.normalizeText(text), presenterImpl.ttsVoice,
                            cacheKey, slow);
                } catch (RuntimeException e) {
                    String message = "TTS init failed card " + presenterImpl.flashcardId + " text = " + text
                            + e.getLocalizedMessage();
                    ErrorReporter.getInstance().recordException(new TTSException(message));
                    e.printStackTrace();
                    presenterImpl.view.showOfflineAudioDialog();
                }
            }
        }
    }

    /**
     * This inflates the layout and checks each required child view in turn. Before each lookup, i
     * holds that view's id, so the exception below names the first view that was not found. Views
     * checked but not kept in the binding still have to be present in the layout.
     */
    @Override
    public final View inflateContentView() {
        View inflate = getLayoutInflater().inflate(2131558449, null, false);
        int i = 2131361901;
        if (((AppBarLayout) ViewBindings.findChildViewById(inflate, 2131361901)) != null) {
            i = 2131362024;
            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(inflate, 2131362024);
            if (collapsingToolbarLayout != null) {
                i = 2131362049;
                if (((CoordinatorLayout) ViewBindings.findChildViewById(inflate, 2131362049)) != null) {
                    i = 2131362288;
                    if (((Guideline) ViewBindings.findChildViewById(inflate, 2131362288)) != null) {
                        i = 2131362289;
                        if (((Guideline) ViewBindings.findChildViewById(inflate, 2131362289)) != null) {
                            i = 2131362607;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362607);
                            if (imageView != null) {
                                i = 2131362629;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362629);
                                if (imageView2 != null) {
                                    i = 2131362654;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362654);
                                    if (imageView3 != null) {
                                        i = 2131362655;
                                        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(inflate, 2131362655);
                                        if (simpleDraweeView != null) {
                                            i = 2131362675;
                                            if (((ImageView) ViewBindings.findChildViewById(inflate, 2131362675)) != null) {
                                                i = 2131362737;
                                                if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362737)) != null) {
                                                    i = 2131362751;
                                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362751);
                                                    if (frameLayout != null) {
                                                        i = 2131362752;
                                                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362752);
                                                        if (frameLayout2 != null) {
                                                            i = 2131362913;
                                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, 2131362913);
                                                            if (progressBar != null) {
                                                                i = 2131362957;
                                                                RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(inflate, 2131362957);
                                                                if (ratingBar != null) {
                                                                    i = 2131363350;
                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363350);
                                                                    if (textView != null) {
                                                                        i = 2131363351;
                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131363351)) != null) {
                                                                            i = 2131363359;
                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363359);
                                                                            if (textView2 != null) {
                                                                                i = 2131363389;
                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131363389);
                                                                                if (textView3 != null) {
                                                                                    i = 2131363407;
                                                                                    ExpandableTextView expandableTextView = (ExpandableTextView) ViewBindings.findChildViewById(inflate, 2131363407);
                                                                                    if (expandableTextView != null) {
                                                                                        i = 2131363425;
                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131363425);
                                                                                        if (textView4 != null) {
                                                                                            i = 2131363456;
                                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131363456);
                                                                                            if (textView5 != null) {
                                                                                                i = 2131363495;
                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131363495);
                                                                                                if (textView6 != null) {
                                                                                                    i = 2131363507;
                                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, 2131363507);
                                                                                                    if (textView7 != null) {
                                                                                                        i = 2131363602;
                                                                                                        VocabViewLimitAccess vocabViewLimitAccess = (VocabViewLimitAccess) ViewBindings.findChildViewById(inflate, 2131363602);
                                                                                                        if (vocabViewLimitAccess != null) {
                                                                                                            LinearLayout root = (LinearLayout) inflate;
                                                                                                            binding = new FlashcardBinding(root, collapsingToolbarLayout, imageView, imageView2, imageView3, simpleDraweeView, frameLayout, frameLayout2, progressBar, ratingBar, textView, textView2, textView3, expandableTextView, textView4, textView5, textView6, textView7, vocabViewLimitAccess);
                                                                                                            return root;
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
        // This line is reached only when some required view is null. i then names that view.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void reactOnInternetConnection() {
        // The tag is set to TRUE just before it is read, so while online the play controls are
        // always re-enabled here.
        binding.playContainer.setTag(Boolean.TRUE);
        boolean connected = AppUtils.isNetworkAvailable(getApplicationContext());
        boolean enabled = false;
        if (connected) {
            Object tag = binding.playContainer.getTag();
            Logger.debug("tag %s", tag);
            if (tag != null && Boolean.parseBoolean(tag.toString())) {
                binding.playContainer.setEnabled(true);
                binding.playText.setEnabled(true);
            }
            Logger.debug("reactOnInternetConnection");
            SimpleDraweeView coverImage = binding.coverImage;
            FlashcardPresenterImpl presenterImpl = (FlashcardPresenterImpl) presenter;
            // The cover image is loaded again each time the connection comes back, so a load that
            // failed while offline gets another try.
            coverImage.setImageURI(presenterImpl.imageUrlProvider.getImageUrl(presenterImpl.flashcardId, "deck"));
        } else {
            // Offline, playback stays available only for downloaded content
            FlashcardPresenterImpl presenterImpl = (FlashcardPresenterImpl) presenter;
            // When offline, the play controls are enabled only if this flashcard's download status
            // is DOWNLOADED. Any other status disables them.
            int status = presenterImpl.downloadRepository.getDownloadStatus(presenterImpl.flashcardId);
            if (status == DownloadStatus.DOWNLOADED) {
                enabled = true;
            }
            binding.playContainer.setEnabled(enabled);
            binding.playText.setEnabled(enabled);
        }
    }

    @Override
    public final void showContent(FlashcardContent content) {
        // Play availability is decided before the premium branch below, which may hide the play
        // container anyway.
        reactOnInternetConnection();
        // In access mode 1 the card is locked. Collapsing of the app bar and list scrolling are
        // turned off, and a fade overlay fills the space below the header.
        if (FluentUApplication.accessMode == 1) {
            if (content.premium) {
                binding.vocabView.showLimitAccess();
            }
            binding.badgeImage.setVisibility(View.GONE);
            binding.lockImage.setVisibility(View.VISIBLE);
            resetAppBarScroll();

            binding.vocabView.setScrollEnabled(false);

            binding.vocabHeaderText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    // The listener removes itself so the fade height is measured only once, after
                    // the first layout pass. Without the removal it would run on every layout.
                    binding.vocabHeaderText.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    Display display = getWindowManager().getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);

                    int[] location = new int[2];
                    binding.vocabHeaderText.getLocationInWindow(location);

                    // Remaining screen height below the header
                    int height = size.y - location[1] - binding.vocabHeaderText.getHeight();

                    VocabViewLimitAccess vocabView = binding.vocabView;
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vocabView.fadeView.getLayoutParams();
                    layoutParams.height = height;
                    vocabView.fadeView.setLayoutParams(layoutParams);
                }
            });
        } else {
            binding.lockImage.setVisibility(View.GONE);
            if (content.completed) {
                binding.badgeImage.setImageResource(2131231202);

                binding.badgeImage.setVisibility(View.VISIBLE);
                resetAppBarScroll();

                binding.vocabView.setScrollEnabled(false);
            } else {
                binding.badgeImage.setVisibility(View.GONE);
                binding.vocabView.setScrollEnabled(true);
            }
        }

        String highlightText;
        if (getIntent().getExtras() != null) {
            highlightText = getIntent().getExtras().getString("title_highlight_bundle");
        } else {
            highlightText = "";
        }

        binding.titleText.setText(TextUtils.isEmpty(highlightText) ?
                        content.title :
                        AppUtils.highlight(ResourceCompat.getColor(this, 2131099751),
                                content.title,
                                highlightText));

        String description = content.description;
        String grammarHighlightText;
        if (getIntent().getExtras() != null) {
            grammarHighlightText = getIntent().getExtras().getString("grammar_highlight_bundle");
        } else {
            grammarHighlightText = "";
        }
        if (TextUtils.isEmpty(description)) {
            binding.descriptionText.setVisibility(View.GONE);
        } else {
            binding.descriptionText.setVisibility(View.VISIBLE);
            binding.descriptionText.setCompleteText(content.description);
        }

        if (content.showLevel) {
            String[] levelNames = getResources().getStringArray(2130903058);
            // A single space is used when there is no level, so the text view keeps its height.
            CharSequence levelText = " ";
            if (TextUtils.isEmpty(grammarHighlightText)) {
                // The level is treated as 1-based. Level 1 maps to levelNames[0]. A level of 0, or
                // a level above the array length, throws ArrayIndexOutOfBoundsException.
                binding.levelText.setText(content.level != null ? levelNames[content.level.intValue() - 1] : levelText);
            } else {
                if (content.level != null) {
                    levelText = AppUtils.highlight(ResourceCompat.getColor(this, 2131099751),
                            levelNames[content.level.intValue() - 1],
                            grammarHighlightText);
                }
                binding.levelText.setText(levelText);
            }
        } else {
            binding.levelText.setText("");
        }

        // vocabCount is unboxed here, so it must not be null.
        if (content.vocabCount.intValue() > 0) {
            binding.vocabCountText.setText(String.format(getString(2131886441),
                    content.vocabCount));

            binding.vocabCountText.setVisibility(View.VISIBLE);
        } else {
            binding.vocabCountText.setVisibility(View.GONE);
        }

        if (!((FlashcardPresenterImpl) presenter).isOfficialFlashcard()) {
            binding.vocabView.setOwnVocabSet(content.title);
        }

        // Premium content swaps the play container for the premium container, whatever
        // reactOnInternetConnection enabled.
        if (content.premium) {
            binding.premiumContainer.setVisibility(View.VISIBLE);
            binding.playContainer.setVisibility(View.GONE);
        } else {
            binding.premiumContainer.setVisibility(View.GONE);
            binding.playContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onWordClick(long vocabId) {
        FlashcardPresenterImpl presenterImpl = (FlashcardPresenterImpl) presenter;
        if (presenterImpl.hasAccess || FluentUApplication.accessMode == 1) {
            // Words are editable in user-owned sets, and always in access mode 1.
            boolean editable = !presenterImpl.isOfficialFlashcard() || FluentUApplication.accessMode == 1;
            startActivity(LearnModeWordLookupActivity.createIntent(this,
                    vocabId,
                    editable,
                    LanguageUtils.isChineseOrJapanese(AppPreferences.getInstance().getUserLang()),
                    0L));
        }
    }

    @Override
    public final void showProgress(int progressValid, int maxProgressValue, boolean hasProgress) {
        // A progress state of 3 or 2 picks its own drawable. Any other value uses the default one.
        int progressDrawableRes = progressValid == 3 ? 2131230868 : progressValid == 2 ? 2131230870 : 2131230869;

        Drawable drawable = ResourceCompat.Drawables.getDrawable(this, progressDrawableRes);
        if (drawable != null) {
            binding.progressBar.setProgressDrawable(drawable);
        }

        // The animation runs from the current progress to maxProgressValue over 300 ms. It
        // animates down as well if the new value is lower.
        ValueAnimator progressAnimator = ValueAnimator.ofInt(binding.progressBar.getProgress(),
                maxProgressValue);
        progressAnimator.setDuration(300L);
        progressAnimator.addUpdateListener(new ProgressUpdateListener(this, 0));
        progressAnimator.start();

        if (hasProgress) {
            if (progressValid == 3) {
                styleSelectedItem(binding.playContainer, binding.playText, progressValid, true);
            } else {
                styleOtherItem(binding.playContainer, binding.playText, progressValid, false);
            }
        } else {
            styleLockedItem(binding.playContainer, binding.playText);
        }

        // No status icon is shown for progress state 1. Because the icon is never hidden again, an
        // icon from an earlier state stays visible.
        if (progressValid != 1) {
            binding.statusImage.setVisibility(View.VISIBLE);
            binding.statusImage.setImageDrawable(StatusIcons.getIcon(progressValid, this, false));
        }
    }

    @Override
    public final void showDueDate(String dueDate) {
        // A null or empty due date leaves the view unchanged, so an earlier date stays on screen.
        if (!TextUtils.isEmpty(dueDate)) {
            binding.dueDateText.setText(getString(2131886297, dueDate));
            binding.dueDateText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void updateProgress(int positions, boolean hasProgress) {
        runOnUiThread(new ProgressRunnable(this, positions, hasProgress));
    }

    /**
     * Clearing the scroll flags pins the collapsing toolbar. It is used when the list is locked,
     * completed or empty.
     */
    public final void resetAppBarScroll() {
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
        layoutParams.setScrollFlags(0);
        binding.collapsingToolbar.setLayoutParams(layoutParams);
    }

    @Override
    public final void setFavorite(Boolean value) {
        favorite = value;
        invalidateOptionsMenu();
    }

    @Override
    public final void openEndOfSession(Long sessionId) {
        dismissLoadingDialog();
        startActivity(EndOfSessionActivity.createIntent(this,
                "Flashcard",
                sessionId.longValue(),
                true,
                false, openedFromPlaylist));
    }

    @Override
    public final void onWordRemove(long vocabId) {
        FlashcardPresenterImpl presenterImpl = (FlashcardPresenterImpl) presenter;
        if (!presenterImpl.isOfficialFlashcard()) {
            // The word is removed, then the whole vocab list is reloaded so the view shows the
            // server's state. Only user-owned sets allow removal.
            presenterImpl.disposables.add(presenterImpl.vocabRepository.removeWord(presenterImpl.flashcardId, vocabId)
                    .andThen(presenterImpl.loadVocabWords(presenterImpl.flashcardId))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PresenterConsumer(presenterImpl, 1), new ErrorConsumer(presenterImpl, 8)));
        }
    }

    @Override
    public final void showVocabWords(int count, List vocabWords) {
        binding.vocabCountText.setText(String.format(getString(2131886441),
                Integer.valueOf(vocabWords == null ? 0 : count)));

        // The play container is dimmed to 0.7 alpha when there are no words. It stays clickable.
        binding.playContainer.setAlpha(vocabWords != null && !vocabWords.isEmpty() ? 1.0F : 0.7F);
        if (vocabWords == null || vocabWords.isEmpty()) {
            resetAppBarScroll();
        }

        binding.vocabView.showVocabList(vocabWords);
    }

    @Override
    public final void showError(String error) {
        Logger.debug("showError");
        dismissLoadingDialog();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showMessage(String message) {
        super.showMessage(message);
    }

    @Override
    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void openPricing() {
        startActivityForResult(PricingActivity.createIntent(this), 104);
    }

    @Override
    public final void openUrl(String url) {
        // The URL is opened only when a network is available. Otherwise an error is shown.
        if (!AppUtils.isNetworkAvailable(this)) {
            showError(getString(2131886648));
            return;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 104 is pricing. After a successful purchase the content is reloaded and the
        // access overlay is hidden if access was gained.
        if (requestCode == 104) {
            if (resultCode == RESULT_OK) {
                Logger.info("onActivityResult %s", contentId);
                ((FlashcardPresenterImpl) presenter).loadContentById(contentId);
                if (((FlashcardPresenterImpl) presenter).hasAccess) {
                    binding.vocabView.limitAccessView.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                showAlertDialog();
            }
        } else if (requestCode == 103 && resultCode == RESULT_OK && data != null) {
            // Request 103 may switch to another content id. If the extra is absent the current id
            // is kept, and the view is attached again before the reload.
            contentId = data.getLongExtra("audioContentIdBundleKey", contentId);
            ((FlashcardPresenterImpl) presenter).attachView(this);
            ((FlashcardPresenterImpl) presenter).loadContentById(contentId);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection must happen before super.onCreate. The base class inflates the layout through
        // inflateContentView, which sets binding, and the lines below use both presenter and
        // binding.
        Injector.inject(this);
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            openedFromAssignment = bundle.getBoolean("opened_from_assignment");
            openedFromPlaylist = bundle.getBoolean("open_from_playlist");
        }
        // The binding exists at this point only because super.onCreate has already called
        // inflateContentView.
        binding.playContainer.setEnabled(true);
        binding.playText.setEnabled(true);
        ((FlashcardPresenterImpl) presenter).attachView(this);
        ((FlashcardPresenterImpl) presenter).statsRepository.markContentOpened("flashcard",
                (int) contentId,
                AppPreferences.getInstance().isRedirectedToContent() ? "1" : "0")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IgnoreResultConsumer(2), new ErrorLogger(4));
        ((FlashcardPresenterImpl) presenter).loadContentById(contentId);
        // The assignment lookup runs on the calling thread straight from the DAO. The due date is
        // shown only when it is positive. A stored value of 0 or less means no date is displayed.
        if (openedFromAssignment) {
            FlashcardPresenterImpl presenterImpl = (FlashcardPresenterImpl) presenter;
            Assignment assignment = presenterImpl.database.getAssignmentDao().getByContentId(contentId);
            if (assignment != null && assignment.dueDate > 0L) {
                DateFormat format = new SimpleDateFormat("MMM dd, yyyy");
                // Due date is stored in seconds
                long dueDateMillis = assignment.dueDate * 1000L;
                String dueDate = format.format(new Date(dueDateMillis));
                presenterImpl.view.showDueDate(dueDate);
            }
        }

        if (LanguageUtils.isChinese(AppPreferences.getInstance().getUserLang())) {
            binding.vocabView.adapter.showPinyin = true;
        }

        binding.vocabView.setClickListener(this);

        binding.playContainer.setTag(Boolean.TRUE);
        binding.playContainer.setOnClickListener(new PlayClickListener(this, 2));

        binding.premiumContainer.setOnClickListener(new ViewClickListener(this, 5));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623949, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        ((FlashcardPresenterImpl) presenter).detachView();
        // The redirect flag is cleared when the screen is destroyed, so only one open is recorded
        // as redirected.
        if (AppPreferences.getInstance().isRedirectedToContent()) {
            AppPreferences.getInstance().setRedirectedToContent(false);
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case 2131362576:
                startActivity(CheatModeActivity.createIntent(this,
                        "Flashcard", Long.valueOf(contentId)));
                break;
            case 2131362581: {
                FlashcardPresenterImpl presenterImpl = (FlashcardPresenterImpl) presenter;
                // The favourite toggle runs on the io scheduler. Errors are ignored, so a failure
                // leaves the icon as it was.
                presenterImpl.disposables.add(Single.fromCallable(new FavoriteToggleTask(presenterImpl, 2))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FavoriteResultConsumer(presenterImpl, 8), new IgnoreErrorConsumer(5)));
                break;
            }
            case 2131362583: {
                RateContentFragment ratingFragment = RateContentFragment.Companion.newInstance(contentId,
                        "flashcard");
                ratingFragment.closeListener = new RatingClosedListener(this);
                ratingFragment.showDialog(getSupportFragmentManager(), "rate_content_fragment");
                break;
            }
            default:
                break;
        }
        // Every item counts as handled, including unknown ids, so the event never reaches super.
        return true;
    }

    @Override
    public final void onPause() {
        ((FlashcardPresenterImpl) presenter).ttsPlayer.setListener(null);
        dismissLoadingDialog();
        binding.vocabView.adapter.stopPlayback();
        super.onPause();
        // This unregisters the receiver created in onResume. It relies on onResume having run
        // first.
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Rating and favourite appear only for official flashcards. Menu state is rebuilt through
        // invalidateOptionsMenu whenever showRateIcon or favorite changes.
        MenuItem item = menu.findItem(2131362583);
        if (item != null) {
            if (showRateIcon) {
                menu.findItem(2131362583).setIcon(2131231329);
            }
            item.setVisible(((FlashcardPresenterImpl) presenter).isOfficialFlashcard());
        }
        MenuItem favoriteItem = menu.findItem(2131362581);
        if (favoriteItem != null) {
            favoriteItem.setVisible(((FlashcardPresenterImpl) presenter).isOfficialFlashcard());
            TypedValue value = new TypedValue();
            // When the card is not a favourite, the icon comes from a theme attribute so it
            // follows the current theme.
            getTheme().resolveAttribute(2130969007, value, true);
            favoriteItem.setIcon(favorite ? 2131231256 : value.resourceId);
        }
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        FlashcardPresenterImpl presenterImpl = (FlashcardPresenterImpl) presenter;
        presenterImpl.ttsPlayer.setListener(new FlashcardPresenterImpl.PlaybackListener(presenterImpl.view));
        binding.vocabView.updateLoadingState();
        if (!((FlashcardPresenterImpl) presenter).hasAccess) {
            binding.vocabView.showLimitAccess();
            binding.vocabView.setAccessListener(this);
        }
        // A new receiver is made and registered on every resume. onPause unregisters the same
        // field, so register and unregister must stay paired across resume and pause. Otherwise
        // unregisterReceiver throws for a receiver that is not registered.
        registerReceiver(connectivityReceiver = new BaseActivity.ConnectivityReceiver(),
                new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

        FlashcardPresenterImpl contentPresenter = (FlashcardPresenterImpl) presenter;
        // Each onResume reloads content. The previous load is cancelled first so a slow earlier
        // load cannot arrive after the new one.
        LambdaObserver contentDisposable = contentPresenter.contentDisposable;
        if (contentDisposable != null && !contentDisposable.isDisposed()) {
            DisposableHelper.dispose(contentPresenter.contentDisposable);
        }
        ContentInteractor interactor = contentPresenter.contentInteractor;
        long flashcardId = contentPresenter.flashcardId;
        Observable cachedContent = Observable.just(flashcardId)
                .flatMap(new CachedContentLoader(interactor, 0, flashcardId))
                .map(new ContentMapper(1));
        Observable emptyContent = Observable.empty();
        // The content is read from the cache first. A failed cache read becomes an empty stream,
        // so it falls through to switchIfEmpty and the remote load. A cache miss takes the same
        // remote path. Any earlier content subscription is disposed above, so repeated resumes
        // never leave two loads delivering to the view.
        contentPresenter.contentDisposable = cachedContent.onErrorResumeNext(Functions.justFunction(emptyContent))
                .map(new CachedResultMapper(0))
                .switchIfEmpty(Observable.just(flashcardId)
                        .concatMap(new RemoteContentFilter(interactor, 0))
                        .flatMap(new RemoteContentLoader(interactor, 0, flashcardId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PresenterConsumer(contentPresenter, 0),
                        new com.google.cloud.speech.v1p1beta1.stub.StubErrorConsumer(2));

        FlashcardPresenterImpl vocabPresenter = (FlashcardPresenterImpl) presenter;
        List<VocabWord> vocabWords = vocabPresenter.vocabWords;
        // Vocab mapping reruns only when words were already loaded. On the first resume the list
        // is null or empty, and the content load fills it instead.
        if (vocabWords != null && !vocabWords.isEmpty()) {
            LambdaObserver vocabDisposable = vocabPresenter.vocabDisposable;
            if (vocabDisposable != null && !vocabDisposable.isDisposed()) {
                DisposableHelper.dispose(vocabPresenter.vocabDisposable);
            }
            vocabPresenter.vocabDisposable = Observable.just(vocabPresenter.vocabWords)
                    .concatMap(new VocabMapper(vocabPresenter, 5))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VocabResultConsumer(vocabPresenter, 5), new VocabErrorConsumer(vocabPresenter, 0));
        }
    }

    @Override
    public final void showEmptyState() {
        super.showEmptyState();
    }

    @Override
    public final void onRequestAccess() {
        FlashcardPresenterImpl presenterImpl = (FlashcardPresenterImpl) presenter;
        // The user row is loaded by the active user id and used without a null check. The teacher
        // branch loads it a second time.
        FUser user = presenterImpl.daoSession.get().getFUserDao()
                .load((long) AppPreferences.getInstance().getActiveUserId());
        if (SubscriptionChecker.needsUpgrade(user)) {
            presenterImpl.view.openPricing();
        } else if (user.getSubscriptionPaused() != null && user.getSubscriptionPaused().intValue() == 1) {
            String message = presenterImpl.view.getViewContext().getString(2131887015,
                    user.getProductNameLocalized());
            DialogFactory.createMessageDialog(presenterImpl.view.getViewContext(), message, "Ok",
                    new DismissClickListener(1)).show();
        } else {
            InbetweenView view = presenterImpl.view;
            String userRole = presenterImpl.daoSession.get().getFUserDao()
                    .load((long) AppPreferences.getInstance().getActiveUserId()).getRoleCode();
            String message = presenterImpl.context.getString(2131886856);
            // Teacher and teachers-admin roles get an extra sentence added to the access request
            // text.
            String text = userRole.equals("teacher") || userRole.equals("teachers-admin")
                    ? message + presenterImpl.context.getString(2131886841) : message;
            view.openUrl(AppUtils.buildAccessUrl(presenterImpl.context,
                    AppPreferences.getInstance().getAccessToken(),
                    text));
        }
    }

    @Override
    public final void postItemUpdate(int position) {
        // A runnable for the same position replaces the earlier one in the map. The earlier
        // runnable is still posted to the handler and will still run.
        pendingRunnables.put(position, new ItemUpdateRunnable(this, position));
        // The update is delayed 10 ms, so it runs after the current layout or scroll pass.
        handler.postDelayed(pendingRunnables.get(position), 10L);
    }

    @Override
    public final void openLearnMode() {
        dismissLoadingDialog();
        startActivity(LearnModeActivity.createIntent(contentId,
                this,
                "Flashcard",
                false, openedFromPlaylist));
    }

    @Override
    public final Context getViewContext() {
        return this;
    }
}
