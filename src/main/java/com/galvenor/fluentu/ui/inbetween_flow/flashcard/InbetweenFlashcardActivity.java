/*
 * Shows one flashcard set: its title, level, description, word count, rating, learning progress
 * and word list, with buttons to learn, rate, save and look up words. It is the view side of a
 * presenter pair: the presenter calls back into bindData, setVocabList, setLearningState,
 * showRating and the other view methods, and user actions go back to the presenter or open other
 * activities. onCreate binds the presenter and loads the card, onResume registers a connectivity
 * receiver and reloads, and onPause unregisters that receiver. The showRateIcon and favorite flags
 * are set by callbacks and read by onPrepareOptionsMenu after invalidateOptionsMenu. binding is
 * assigned only in inflateContentView, so that must run before any other method touches a view.
 */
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
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.utils.DialogsManager;
import com.galvenor.fluentu.utils.StylesUtil;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.ui.custom.ExpandableTextView;
import com.galvenor.fluentu.ui.inbetween_flow.VocabViewLimitAccess;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.LearnModeWordLookupActivity;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModeActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionActivity;
import com.galvenor.fluentu.ui.pricing.PricingActivity;
import androidx.core.content.ContextCompat;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.ui.base.BaseActivity;
import app.tooltip.TooltipClickListener;
import com.galvenor.fluentu.databinding.ActivityInbetweenFlashcardBinding;
import com.galvenor.fluentu.ui.inbetween_flow.VocabViewClickListener;
import com.galvenor.fluentu.ui.inbetween_flow.model.InbetweenDataModel;
import com.galvenor.fluentu.ui.inbetween_flow.model.VocabModel;
import dagger.android.AndroidInjection;
import logging.Logger;
import app.audio.TertiaryClickListener;
import com.galvenor.fluentu.ui.inbetween_flow.rate_content.RateContentFragment;
import app.util.AppPreferences;
import app.util.TextUtils2;
import app.util.LanguageUtils;
import androidx.viewbinding.ViewBindings;

import java.util.List;

import javax.inject.Inject;

public class InbetweenFlashcardActivity extends BaseActivity implements
        InbetweenFlashcardView, VocabViewClickListener, VocabViewLimitAccess.AccessListener {

    public static final int UNSET_FLAG = 0;

    /**
     * Set once in inflateContentView; every other method reaches the screen's views through it.
     */
    public ActivityInbetweenFlashcardBinding binding;
    /**
     * A new receiver is created and registered in each onResume and unregistered in onPause, so
     * the two calls must stay paired.
     */
    public BaseActivity.ContentChangeReceiver connectivityReceiver;
    @Inject
    public InbetweenFlashcardPresenter presenter;
    /**
     * Read from the launch extras in onCreate; when true, onCreate also asks the presenter to
     * check the assignment date.
     */
    public boolean openedFromAssignment;
    /**
     * Set by showRating and read by onPrepareOptionsMenu to switch the like icon to its liked
     * drawable.
     */
    public boolean showRateIcon;
    /**
     * Set by updateFavoriteState; onPrepareOptionsMenu picks the filled favourite icon when it is
     * true.
     */
    public boolean favorite;
    /**
     * Read from the launch extras and forwarded unchanged to EndOfSessionActivity and
     * LearnModeActivity.
     */
    public boolean openedFromPlaylist;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * runnables posted through it run on that thread.
     */
    public Handler handler = new Handler();
    /**
     * Keyed by list position; postItemUpdate stores each runnable here so the one it posts can
     * remove its own entry once it has run.
     */
    public SparseArray<Runnable> pendingRunnables = new SparseArray<>();

    /**
     * onCreate reads the two booleans back under these same keys, so the key strings must match on
     * both sides.
     */
    public static Intent createIntent(Context context, long contentId, boolean openedFromAssignment,
                                      boolean openedFromPlaylist) {
        Intent intent = new Intent(context, InbetweenFlashcardActivity.class);
        intent.putExtra("content_id_bundle", contentId);
        intent.putExtra("opened_from_assignment", openedFromAssignment);
        intent.putExtra("open_from_playlist", openedFromPlaylist);
        return intent;
    }

    /**
     * hasRate is only stored, and invalidateOptionsMenu makes onPrepareOptionsMenu run again to
     * apply it. The stars and count appear only when both the count and the rating are positive.
     * For example, rating 4.5 with 12 ratings shows 4.5 stars and "(12)", while rating 0 with 12
     * ratings hides both views.
     */
    @Override
    public final void showRating(float rating, boolean hasRate, int ratingCount) {
        showRateIcon = hasRate;
        invalidateOptionsMenu();
        if (ratingCount > 0 && rating > 0.0F) {
            binding.tvRatingCount.setVisibility(View.VISIBLE);
            binding.tvRatingCount.setText(String.format("(%d)", Integer.valueOf(ratingCount)));
            binding.rbRating.setVisibility(View.VISIBLE);
            binding.rbRating.setRating(rating);
        } else {
            binding.tvRatingCount.setVisibility(View.GONE);
            binding.rbRating.setVisibility(View.GONE);
        }
    }

    /**
     * Builds and shows a dialog with the exit title and the unsaved-progress warning, with a click
     * listener created for this activity with the value 0.
     */
    @Override
    public final void updateTextToSpeach() {
        app.util.DialogFactory.createDialog(this, R.string.exit_title, R.string.unsaved_progress_warning, new flashcard.callbacks.DialogClickListener(this, 0)).show();
    }

    /**
     * The presenter receives its arguments in a different order from this method: audio, text,
     * then the id as a string, then slow.
     */
    @Override
    public final void onSpeakVocabClicked(String audio, long vocabId, String text, boolean slow) {
        // The presenter plays the word when access allows; a TTS failure comes back through
        // updateTextToSpeach.
        presenter.speachWord(audio, text, String.valueOf(vocabId), slow);
    }

    /**
     * Inflates the layout with no parent, then checks each required child in a fixed order before
     * binding. Before each lookup, i is set to that child's id, so when a lookup returns null, i
     * names the first missing view. If ivLock is absent, for example, the checks stop there and
     * the exception reads "Missing required view with ID: " followed by ivLock's resource name.
     * Some views are only checked and never kept, such as the guidelines and llContent, but the
     * layout must still contain them.
     */
    @Override
    public final View inflateContentView() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_inbetween_flashcard, null, false);
        int i = R.id.app_bar_layout;
        if (((AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.app_bar_layout)) != null) {
            i = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(inflate, R.id.collapsing_toolbar);
            if (collapsingToolbar != null) {
                i = R.id.coordinatorLayoutInbetween;
                if (((CoordinatorLayout) ViewBindings.findChildViewById(inflate, R.id.coordinatorLayoutInbetween)) != null) {
                    i = R.id.guideline4;
                    if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline4)) != null) {
                        i = R.id.guideline5;
                        if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline5)) != null) {
                            i = R.id.ivContentComplete;
                            ImageView ivContentComplete = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivContentComplete);
                            if (ivContentComplete != null) {
                                i = R.id.ivLock;
                                ImageView ivLock = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivLock);
                                if (ivLock != null) {
                                    i = R.id.ivPremium;
                                    ImageView ivPremium = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivPremium);
                                    if (ivPremium != null) {
                                        i = R.id.ivPreview;
                                        SimpleDraweeView ivPreview = (SimpleDraweeView) ViewBindings.findChildViewById(inflate, R.id.ivPreview);
                                        if (ivPreview != null) {
                                            i = R.id.ivTriangle;
                                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.ivTriangle)) != null) {
                                                i = R.id.llContent;
                                                if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llContent)) != null) {
                                                    i = R.id.llLearn;
                                                    FrameLayout llLearn = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.llLearn);
                                                    if (llLearn != null) {
                                                        i = R.id.llLearnLocked;
                                                        FrameLayout llLearnLocked = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.llLearnLocked);
                                                        if (llLearnLocked != null) {
                                                            i = R.id.pbContentProgress;
                                                            ProgressBar pbContentProgress = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.pbContentProgress);
                                                            if (pbContentProgress != null) {
                                                                i = R.id.rbRating;
                                                                RatingBar rbRating = (RatingBar) ViewBindings.findChildViewById(inflate, R.id.rbRating);
                                                                if (rbRating != null) {
                                                                    i = R.id.ttvLearn;
                                                                    TextView ttvLearn = (TextView) ViewBindings.findChildViewById(inflate, R.id.ttvLearn);
                                                                    if (ttvLearn != null) {
                                                                        i = R.id.ttvLearnLocked;
                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.ttvLearnLocked)) != null) {
                                                                            i = R.id.tvAssignmentDue;
                                                                            TextView tvAssignmentDue = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvAssignmentDue);
                                                                            if (tvAssignmentDue != null) {
                                                                                i = R.id.tvDescription;
                                                                                TextView tvDescription = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDescription);
                                                                                if (tvDescription != null) {
                                                                                    i = R.id.tvFullText;
                                                                                    ExpandableTextView tvFullText = (ExpandableTextView) ViewBindings.findChildViewById(inflate, R.id.tvFullText);
                                                                                    if (tvFullText != null) {
                                                                                        i = R.id.tvLevel;
                                                                                        TextView tvLevel = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvLevel);
                                                                                        if (tvLevel != null) {
                                                                                            i = R.id.tvRatingCount;
                                                                                            TextView tvRatingCount = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvRatingCount);
                                                                                            if (tvRatingCount != null) {
                                                                                                i = R.id.tvTitle;
                                                                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                                                                                                if (tvTitle != null) {
                                                                                                    i = R.id.tvVocab;
                                                                                                    TextView tvVocab = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvVocab);
                                                                                                    if (tvVocab != null) {
                                                                                                        i = R.id.vwVocab;
                                                                                                        VocabViewLimitAccess vwVocab = (VocabViewLimitAccess) ViewBindings.findChildViewById(inflate, R.id.vwVocab);
                                                                                                        if (vwVocab != null) {
                                                                                                            // The layout root must be a LinearLayout, or this
                                                                                                            // cast throws ClassCastException.
                                                                                                            LinearLayout root = (LinearLayout) inflate;
                                                                                                            binding = ActivityInbetweenFlashcardBinding.bind(inflate);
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
        // At this point i holds the id of the first view whose lookup failed, and getResourceName
        // turns it into a readable name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void reactOnInternetConnection() {
        // The tag is set to TRUE here, so in the connected branch below the tag check passes and
        // both learn controls are enabled.
        binding.llLearn.setTag(Boolean.TRUE);
        // Network state is read afresh on every call, and bindData calls this method each time the
        // presenter delivers data.
        boolean connected = TextUtils2.isNetworkAvailable(getApplicationContext());
        boolean enabled = false;
        if (connected) {
            Object tag = binding.llLearn.getTag();
            Logger.debug("tag %s", tag);
            if (tag != null && Boolean.parseBoolean(tag.toString())) {
                binding.llLearn.setEnabled(true);
                binding.ttvLearn.setEnabled(true);
            }
            Logger.debug("reactOnInternetConnection");
            SimpleDraweeView coverImage = binding.ivPreview;
            // Reloads the cover image from the presenter's URL whenever the device is online.
            coverImage.setImageURI(presenter.getImageUrl());
        } else {
            // Offline, playback stays available only for downloaded content
            // When offline, the play controls are enabled only if this flashcard's download status
            // is DOWNLOADED. Any other status disables them.
            if (presenter.isFlashcardDownloaded()) {
                enabled = true;
            }
            binding.llLearn.setEnabled(enabled);
            binding.ttvLearn.setEnabled(enabled);
        }
    }

    @Override
    public final void bindData(InbetweenDataModel content) {
        reactOnInternetConnection();
        // When the application-wide accessMode is 1, the screen shows the lock icon, freezes the
        // app bar and vocab list, and sizes the limit message to fill the space below the
        // description.
        if (FluentUApplication.accessMode == 1) {
            if (content.getPremium()) {
                // For premium content, the vocab view also shows its limited-access message.
                binding.vwVocab.showLimitAccess();
            }
            binding.ivPremium.setVisibility(View.GONE);
            binding.ivLock.setVisibility(View.VISIBLE);
            resetAppBarScroll();

            binding.vwVocab.setScrollEnabled(false);

            // The size and window position of tvDescription are known only after layout, so this
            // work is deferred to the first global layout pass. The listener removes itself right
            // away so it runs only once.
            binding.tvDescription.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    binding.tvDescription.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    Display display = getWindowManager().getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);

                    int[] location = new int[2];
                    binding.tvDescription.getLocationInWindow(location);

                    // Remaining screen height below the header
                    int height = size.y - location[1] - binding.tvDescription.getHeight();

                    VocabViewLimitAccess vocabView = binding.vwVocab;
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vocabView.limitMessage.getLayoutParams();
                    layoutParams.height = height;
                    vocabView.limitMessage.setLayoutParams(layoutParams);
                }
            });
        } else {
            binding.ivLock.setVisibility(View.GONE);
            // For official sets, a fixed drawable is set on the premium badge and scrolling is
            // frozen. For user sets, the badge is hidden and the vocab list scrolls.
            if (content.getOfficialFlashcard()) {
                binding.ivPremium.setImageResource(2131231202);

                binding.ivPremium.setVisibility(View.VISIBLE);
                resetAppBarScroll();

                binding.vwVocab.setScrollEnabled(false);
            } else {
                binding.ivPremium.setVisibility(View.GONE);
                binding.vwVocab.setScrollEnabled(true);
            }
        }

        String highlightText;
        // With no extras, or no highlight key, the text is empty or null, and TextUtils.isEmpty
        // treats both as "no highlight", so the plain title is shown.
        if (getIntent().getExtras() != null) {
            highlightText = getIntent().getExtras().getString("title_highlight_bundle");
        } else {
            highlightText = "";
        }

        // When a highlight string is given, highlightMatches colours its occurrences in the title
        // using a fixed colour resource.
        binding.tvTitle.setText(TextUtils.isEmpty(highlightText) ?
                        content.getTitle() :
                        TextUtils2.highlightMatches(ContextCompat.getColor(this, 2131099751),
                                content.getTitle(),
                                highlightText));

        String description = content.getFullText();
        String grammarHighlightText;
        if (getIntent().getExtras() != null) {
            grammarHighlightText = getIntent().getExtras().getString("grammar_highlight_bundle");
        } else {
            grammarHighlightText = "";
        }
        // A null or empty full text hides the expandable view, so no blank block is left on
        // screen.
        if (TextUtils.isEmpty(description)) {
            binding.tvFullText.setVisibility(View.GONE);
        } else {
            binding.tvFullText.setVisibility(View.VISIBLE);
            binding.tvFullText.setCompleteText(content.getFullText());
        }

        // Difficulty is 1-based and indexes into a string array resource: difficulty 2 selects
        // levelNames[1]. A difficulty of 0, or one larger than the array, would throw
        // ArrayIndexOutOfBoundsException. The grammar highlight string, when present, colours
        // matches within the level name.
        if (content.getDifficulty() != null) {
            String[] levelNames = getResources().getStringArray(2130903058);
            CharSequence levelText = " ";
            if (TextUtils.isEmpty(grammarHighlightText)) {
                binding.tvLevel.setText(content.getDifficulty() != null ? levelNames[content.getDifficulty().intValue() - 1] : levelText);
            } else {
                if (content.getDifficulty() != null) {
                    levelText = TextUtils2.highlightMatches(ContextCompat.getColor(this, 2131099751),
                            levelNames[content.getDifficulty().intValue() - 1],
                            grammarHighlightText);
                }
                binding.tvLevel.setText(levelText);
            }
        } else {
            // With no difficulty, the level label is cleared instead of keeping an earlier value.
            binding.tvLevel.setText("");
        }

        // getWordsCount is unboxed here, so it must not be null. A count of 0 hides the word-count
        // label.
        if (content.getWordsCount().intValue() > 0) {
            binding.tvVocab.setText(String.format(getString(2131886441),
                    content.getWordsCount()));

            binding.tvVocab.setVisibility(View.VISIBLE);
        } else {
            binding.tvVocab.setVisibility(View.GONE);
        }

        // Only user-owned sets pass their title to the vocab view.
        if (!presenter.isOfficialFlashcard()) {
            binding.vwVocab.setOwnVocabSet(content.getTitle());
        }

        // Premium content swaps the learn button for its locked variant; only one of the two is
        // visible at a time.
        if (content.getPremium()) {
            binding.llLearnLocked.setVisibility(View.VISIBLE);
            binding.llLearn.setVisibility(View.GONE);
        } else {
            binding.llLearnLocked.setVisibility(View.GONE);
            binding.llLearn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Word lookup opens only when the presenter grants the vocab dialog or accessMode is 1;
     * otherwise the click does nothing. The lookup screen is editable for user-owned sets and
     * whenever accessMode is 1. Its Chinese-or-Japanese flag comes from the user's language
     * setting.
     */
    @Override
    public final void onWordClicked(long vocabId) {
        if (presenter.isHasAccessVocabDialog() || FluentUApplication.accessMode == 1) {
            boolean editable = !presenter.isOfficialFlashcard() || FluentUApplication.accessMode == 1;
            startActivity(LearnModeWordLookupActivity.createIntent(this,
                    vocabId,
                    editable,
                    LanguageUtils.isChineseOrJapanese(AppPreferences.getInstance().getUserLang()),
                    0L));
        }
    }

    /**
     * The progress drawable depends on the state: 3 and 2 each have their own resource, and every
     * other value, such as 1, uses the third one.
     */
    @Override
    public final void setLearningState(int learnState, boolean hasAccessToLearn, int learnedProgress) {
        int progressDrawableRes = learnState == 3 ? 2131230868 : learnState == 2 ? 2131230870 : 2131230869;

        Drawable drawable = ContextCompat.getDrawable(this, progressDrawableRes);
        if (drawable != null) {
            binding.pbContentProgress.setProgressDrawable(drawable);
        }

        // The animation runs from the current progress to learnedProgress over 300 ms. It
        // animates down as well if the new value is lower.
        ValueAnimator progressAnimator = ValueAnimator.ofInt(binding.pbContentProgress.getProgress(),
                learnedProgress);
        progressAnimator.setDuration(300L);
        // Each animation frame writes the interpolated value into the progress bar, on the thread
        // the animator was started from.
        progressAnimator.addUpdateListener(animation -> binding.pbContentProgress.setProgress((Integer) animation.getAnimatedValue()));
        progressAnimator.start();

        // Without access, the learn button gets the locked style whatever the state. With access,
        // state 3 gets the selected style and all other states get the other style.
        if (hasAccessToLearn) {
            if (learnState == 3) {
                styleSelectedItem(binding.llLearn, binding.ttvLearn, learnState, true);
            } else {
                styleOtherItem(binding.llLearn, binding.ttvLearn, learnState, false);
            }
        } else {
            styleLockedItem(binding.llLearn, binding.ttvLearn);
        }

        // The completion mark appears for every state except 1, with a drawable chosen by state.
        // Nothing in this method hides it again.
        if (learnState != 1) {
            binding.ivContentComplete.setVisibility(View.VISIBLE);
            binding.ivContentComplete.setImageDrawable(StylesUtil.contentCheckMarkForLearnStatus(this, learnState, false));
        }
    }

    @Override
    public final void showAssignmentDueDate(String dueDate) {
        // A null or empty date leaves the due-date label as it was, hidden unless an earlier call
        // showed it.
        if (!TextUtils.isEmpty(dueDate)) {
            binding.tvAssignmentDue.setText(getString(R.string.due_formatted_text, dueDate));
            binding.tvAssignmentDue.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void animateLearnedState(int learnedProgress) {
        // runOnUiThread runs the update at once when already on the UI thread and posts it
        // otherwise. It always applies state 3 with access granted.
        runOnUiThread(() -> setLearningState(3, true, learnedProgress));
    }

    /**
     * Clearing every scroll flag stops the collapsing toolbar from scrolling or collapsing with
     * the content. Limited access, official sets and empty word lists all call this.
     */
    public final void resetAppBarScroll() {
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
        layoutParams.setScrollFlags(0);
        binding.collapsingToolbar.setLayoutParams(layoutParams);
    }

    @Override
    public final void updateFavoriteState(Boolean value) {
        // The Boolean is unboxed on assignment, so a null value would throw.
        favorite = value;
        invalidateOptionsMenu();
    }

    @Override
    public final void startEndOfSession(Long sessionId) {
        // The loading dialog is dismissed before leaving for the end-of-session screen. sessionId
        // is unboxed, so it must not be null.
        dismissLoadingDialog();
        startActivity(EndOfSessionActivity.newIntent(this,
                "Flashcard",
                sessionId.longValue(),
                true,
                false, openedFromPlaylist));
    }

    @Override
    public final void onRemoveClicked(long vocabId) {
        // Only user-owned sets allow removal; the presenter removes the word and reloads the list.
        if (!presenter.isOfficialFlashcard()) {
            presenter.removeFromVocab(vocabId);
        }
    }

    @Override
    public final void setVocabList(List<VocabModel> vocabWords, int count) {
        // A null list shows 0 words whatever count is passed; an empty but non-null list shows
        // count. For example, null with 5 shows 0, and an empty list with 5 shows 5.
        binding.tvVocab.setText(String.format(getString(R.string.formatted_words_1),
                Integer.valueOf(vocabWords == null ? 0 : count)));

        // The learn button is dimmed to 70% opacity while there are no words, and the app bar is
        // frozen as well.
        binding.llLearn.setAlpha(vocabWords != null && !vocabWords.isEmpty() ? 1.0F : 0.7F);
        if (vocabWords == null || vocabWords.isEmpty()) {
            resetAppBarScroll();
        }

        // The list, which may be null or empty, is passed on unchanged to the vocab view.
        binding.vwVocab.showVocabList(vocabWords);
    }

    @Override
    public final void showError(String error) {
        // Dismisses any loading dialog before showing the error as a short toast.
        Logger.debug("showError");
        dismissLoadingDialog();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void openPricingActivity() {
        // Request code 104 is the one onActivityResult treats as the pricing result.
        startActivityForResult(PricingActivity.createIntent(this), 104);
    }

    @Override
    public final void openBrowserWithUrl(String url) {
        // When offline, shows an error string resource through showError and opens no browser.
        if (!TextUtils2.isNetworkAvailable(this)) {
            showError(getString(2131886648));
            return;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Three request codes are handled, and each acts only on RESULT_OK. 104 reloads the card and
     * hides the vocab view's button container when the presenter now grants vocab access. 102
     * shows an alert dialog. 103 also needs data: it takes the new content id, keeping the current
     * one if the extra is missing, rebinds the presenter and reloads.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 104) {
            if (resultCode == RESULT_OK) {
                Logger.info("onActivityResult %s", contentId);
                presenter.loadData(contentId);
                if (presenter.isHasAccessVocabDialog()) {
                    binding.vwVocab.buttonContainer.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                showAlertDialog();
            }
        } else if (requestCode == 103 && resultCode == RESULT_OK && data != null) {
            contentId = data.getLongExtra("audioContentIdBundleKey", contentId);
            presenter.bindView(this);
            presenter.loadData(contentId);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate so the presenter exists before any callback
        // that uses it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            openedFromAssignment = bundle.getBoolean("opened_from_assignment");
            // Each boolean defaults to false when its key is missing from the extras.
            openedFromPlaylist = bundle.getBoolean("open_from_playlist");
        }
        binding.llLearn.setEnabled(true);
        binding.ttvLearn.setEnabled(true);
        // The view is bound before onCreate and loadData, so presenter callbacks have a view to
        // reach.
        presenter.bindView(this);
        // The presenter records the opening, loads the card and shows a positive assignment due date.
        presenter.onCreate(contentId);
        presenter.loadData(contentId);
        if (openedFromAssignment) {
            presenter.checkAssignmentsDate(contentId);
        }

        // Only a Chinese user language switches the adapter into its Chinese-or-Japanese mode
        // here.
        if (LanguageUtils.isChinese(AppPreferences.getInstance().getUserLang())) {
            binding.vwVocab.adapter.setChineseOrJapanese(true);
        }

        binding.vwVocab.setClickListener(this);

        binding.llLearn.setTag(Boolean.TRUE);
        // Learning starts through a TertiaryClickListener created with 2. The locked button uses a
        // TooltipClickListener created with 5.
        binding.llLearn.setOnClickListener(new TertiaryClickListener(this, 2));

        binding.llLearnLocked.setOnClickListener(new TooltipClickListener(this, 5));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_inbetween, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        // The presenter is unbound first so no callback reaches this activity while it is being
        // destroyed. The redirected-to-content preference is cleared only when it is set.
        presenter.unbindView();
        if (AppPreferences.getInstance().isRedirectedToContent()) {
            AppPreferences.getInstance().setRedirectedToContent(false);
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including unknown ones, is reported as handled by returning true.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_cheat_mode:
                // Opens cheat mode for this card's content id, tagged "Flashcard".
                startActivity(CheatModeActivity.createIntent(this,
                        "Flashcard", Long.valueOf(contentId)));
                break;
            case R.id.menu_save: {
                // The favourite toggle runs on the io scheduler in the presenter.
                presenter.addToFavorites();
                break;
            }
            case R.id.menu_like: {
                // The rating dialog's callback asks the presenter to refresh the rating, which
                // comes back through showRating.
                RateContentFragment ratingFragment = RateContentFragment.Companion.newInstance(contentId,
                        "flashcard");
                ratingFragment.setCallback(() -> presenter.updateContentRating());
                ratingFragment.show(getSupportFragmentManager(), "rate_content_fragment");
                break;
            }
            default:
                break;
        }
        return true;
    }

    @Override
    public final void onPause() {
        // Stops presenter work and audio state before super.onPause, then unregisters the receiver
        // that onResume registered.
        presenter.onPause();
        dismissLoadingDialog();
        binding.vwVocab.adapter.clearAudioState();
        super.onPause();
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Like and save appear only for official sets. When showRateIcon is false, the like icon
        // is left as it is.
        MenuItem item = menu.findItem(R.id.menu_like);
        if (item != null) {
            if (showRateIcon) {
                menu.findItem(R.id.menu_like).setIcon(R.drawable.ic_rating_liked);
            }
            item.setVisible(presenter.isOfficialFlashcard());
        }
        MenuItem favoriteItem = menu.findItem(R.id.menu_save);
        if (favoriteItem != null) {
            favoriteItem.setVisible(presenter.isOfficialFlashcard());
            TypedValue value = new TypedValue();
            // The unsaved favourite icon comes from the theme's favoriteIcon attribute; the saved
            // icon is a fixed drawable.
            getTheme().resolveAttribute(R.attr.favoriteIcon, value, true);
            favoriteItem.setIcon(favorite ? R.drawable.ic_favorite : value.resourceId);
        }
        return true;
    }

    @Override
    public final void onResume() {
        // Without vocab dialog access, the vocab view shows its limit message and reports access
        // requests back through onRequestAccess.
        super.onResume();
        presenter.onResume();
        binding.vwVocab.updateLoadingState();
        if (!presenter.isHasAccessVocabDialog()) {
            binding.vwVocab.showLimitAccess();
            binding.vwVocab.setAccessListener(this);
        }
        // The receiver is created anew on each resume and stored so that onPause unregisters that
        // same instance.
        registerReceiver(connectivityReceiver = new ContentChangeReceiver(),
                new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

        // Each onResume reloads the card and its words through the presenter.
        presenter.loadData(contentId);
        presenter.updateVocabLearningState();
    }

    @Override
    public final void showEmptyState() {
        // Defers to the base activity's empty state.
        super.showEmptyState();
    }

    /**
     * Reached through the access listener that onResume sets on the vocab view.
     */
    public final void onRequestAccess() {
        // Paused subscriptions, in-app upgrade and the pricing page are decided by the presenter.
        presenter.onUpgradeSubscriptionClick();
    }

    /**
     * Refreshes one row after a 10 ms delay through the main handler. If the same position is
     * posted twice within the delay, the second runnable replaces the first in the map, both still
     * run, and the first one to run removes the entry.
     */
    public final void postItemUpdate(int position) {
        pendingRunnables.put(position, () -> {
            binding.vwVocab.updateItem(position, false, false);
            pendingRunnables.remove(position);
        });
        handler.postDelayed(pendingRunnables.get(position), 10L);
    }

    @Override
    public final void startGame() {
        // The loading dialog is dismissed before starting the learn session, tagged "Flashcard".
        dismissLoadingDialog();
        startActivity(LearnModeActivity.createIntent(contentId,
                this,
                "Flashcard",
                false, openedFromPlaylist));
    }

    @Override
    public final Context provideContext() {
        // The activity itself serves as the presenter's context.
        return this;
    }

    // The rest of BaseInbetweenView, as the other inbetween screens implement it.
    @Override
    public final void setAddedVocabList(List<VocabModel> vocabList, int userTotalVocabCount) {
        // Renders the same way as setVocabList, so userTotalVocabCount becomes the word count
        // shown on screen.
        setVocabList(vocabList, userTotalVocabCount);
    }

    @Override
    public final void startVocabPlay(int definitionId, boolean isSlow) {
        // Marks the item as playing, with the slow flag, on the UI thread. doneVocabPlay makes the
        // same call postItemUpdate makes to clear it.
        runOnUiThread(() -> binding.vwVocab.updateItem(definitionId, true, isSlow));
    }

    @Override
    public final void doneVocabPlay(int definitionId) {
        runOnUiThread(() -> binding.vwVocab.updateItem(definitionId, false, false));
    }

    @Override
    public final void showProgressBuildingObveNia() {
        // showProgressBuildingObveNia shows the base empty state.
        showEmptyState();
    }

    @Override
    public final void showStudentAccessDialog() {
        // A single OK button dismisses the dialog and nothing more.
        DialogsManager.buildDialog(this, R.string.student_limit_access_dialog_message, R.string.ok,
                (dialog, which) -> dialog.dismiss()).show();
    }

    @Override
    public final void showNonStudentAccessDialog() {
        // Goes straight to the presenter's upgrade flow, the same one onRequestAccess uses.
        presenter.onUpgradeSubscriptionClick();
    }

    /**
     * This screen does nothing for this callback.
     */
    @Override
    public final void goToStartScreen() {
    }
}
