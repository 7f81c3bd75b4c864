/*
 * Shows a list of study cards as course rows. Each row has a thumbnail, text, a progress bar, a
 * left panel and a content panel, and the two panels are styled from the card's type, status,
 * interval and level. replaceItems copies the incoming cards into items and asks for a full
 * rebind. onBindViewHolder fills each row and then takes one of two paths: it either schedules
 * one-shot progress and style animations when a card flag asks for them, or it applies the final
 * styles at once through setProgress and the CoursePresenter style helpers. Progress-bar tags
 * remember which card id and value a holder last showed, so a bar animates from its current value
 * only when the same card is bound again. onViewAttachedToWindow decides whether this row gets a
 * hint, using state read from the listener cast to InbetweenCourseActivity.
 */
package com.galvenor.fluentu.ui.inbetween_flow.course;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DispatchRunnable;
import app.content.IconUpdateTask;
import app.content.ProgressAnimationListener;
import app.browse.view.CaptionItemClickHandler;
import app.browse.view.InbetweenClickListener;
import app.browse.view.DelayedActionRunnable;
import app.browse.view.MultiRunnable;
import app.browse.view.CourseDownloadTask;
import app.browse.view.MultiTypeClickListener;
import app.browse.view.TypedRunnable;
import app.ui.scroll.CourseListener;
import app.learnmode2.DispatchClickListener;
import logging.Logger2;
import app.streak.DelayedAction;
import app.study.StudyCard;
import app.tooltip.CourseRunnable;
import app.util.ImageUrlBuilder;
import com.galvenor.fluentu.utils.StylesUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row uses the same holder type and layout, so the view type is never consulted.
 */
public final class CourseAdapter extends RecyclerView.Adapter {

    /**
     * Holds StudyCard objects as a raw list. Binding casts each element back to StudyCard, and the
     * activity also reads the list through its adapter field.
     */
    public ArrayList items;
    public ImageUrlBuilder urlResolver;
    public CourseListener listener;
    /**
     * Indexed by difficulty minus one, so it must have an entry for every difficulty a card can
     * carry.
     */
    public String[] levelNames;
    /**
     * Read from resources once in the constructor and filled with each card's word count at bind
     * time.
     */
    public String countFormat;
    public Context context;

    public CourseAdapter(ImageUrlBuilder urlResolver, String[] levelNames,
                         CourseListener listener, Context context) {
        this.urlResolver = urlResolver;
        this.levelNames = levelNames;
        this.listener = listener;
        this.items = new ArrayList<>();
        this.context = context;
        this.countFormat = context.getString(R.string.course_study_count);
    }

    /**
     * Empties items and refills it with item.clone() results. A card whose clone throws
     * CloneNotSupportedException is printed and dropped, so items can end up shorter than the
     * input list.
     */
    public final void replaceItems(List<StudyCard> studyCards) {
        items.clear();
        if (!studyCards.isEmpty()) {
            List<StudyCard> clonedItems = new ArrayList<>(studyCards.size());
            for (StudyCard item : studyCards) {
                try {
                    clonedItems.add(item.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
            items.addAll(clonedItems);
        }
        // Runs even for an empty input, so passing an empty list clears the rows on screen.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns CoursePresenter.
        CoursePresenter presenter = (CoursePresenter) holder;
        final StudyCard studyCard = (StudyCard) items.get(position);
        boolean completed = studyCard.completed;
        int count = studyCard.wordsCount;
        final String title = studyCard.title;
        final long id = studyCard.id;
        String description;
        String type = studyCard.type;
        // For example, difficulty 2 reads levelNames[1]. A difficulty of 0 gives index -1 and
        // throws ArrayIndexOutOfBoundsException.
        String levelName = levelNames[studyCard.difficulty - 1];
        float progress = studyCard.progress;
        int status = studyCard.status;
        boolean highlighted = studyCard.highlighted;

        description = studyCard.subtitle;

        // Only "Audio", "Video" and "Flashcard" are handled. A recycled row with any other type
        // keeps the thumbnail, icon and description from its previous bind, and a null type throws
        // NullPointerException in the string switch.
        switch (type) {
            case "Audio":
                presenter.leftPanel.setVisibility(View.VISIBLE);
                presenter.leftLabel.setText(R.string.audio_button_text);
                presenter.descriptionView.setVisibility(View.VISIBLE);
                // Audio and Video rows ask the URL builder for a "content" image, while Flashcard
                // rows ask for a "deck" image.
                presenter.thumbnail.setImageURI(urlResolver.buildImageUrl(id, "content"));
                presenter.descriptionView.setText(description);
                presenter.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sound_black_material, 0, 0, 0);
                break;
            case "Video":
                presenter.leftPanel.setVisibility(View.VISIBLE);
                presenter.leftLabel.setText(R.string.video_button_text);
                presenter.descriptionView.setVisibility(View.VISIBLE);
                presenter.thumbnail.setImageURI(urlResolver.buildImageUrl(id, "content"));
                presenter.descriptionView.setText(description);
                presenter.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_videocam_black_material, 0, 0, 0);
                break;
            case "Flashcard":
                presenter.leftPanel.setVisibility(View.GONE);
                presenter.thumbnail.setImageURI(urlResolver.buildImageUrl(id, "deck"));
                presenter.descriptionView.setVisibility(View.GONE);
                presenter.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_low_priority_black_material, 0, 0, 0);
                break;
        }
        presenter.titleView.setText(title);
        presenter.levelView.setText(levelName);
        // String.format uses the default locale to put count into the resource pattern.
        presenter.countView.setText(String.format(countFormat, count));

        // A completed card hides the left panel even for Audio and Video, overriding the
        // visibility the switch just set, and shows the lock icon instead of the badge.
        if (completed) {
            presenter.completedPanel.setVisibility(View.VISIBLE);
            presenter.contentPanel.setVisibility(View.GONE);
            presenter.leftPanel.setVisibility(View.GONE);
            presenter.badgeIcon.setVisibility(View.GONE);
            presenter.lockIcon.setVisibility(View.VISIBLE);
        } else {
            presenter.completedPanel.setVisibility(View.GONE);
            presenter.contentPanel.setVisibility(View.VISIBLE);
            // The left panel is set again here because a recycled holder may come from a completed
            // card where it was hidden.
            if ("Flashcard".equals(studyCard.type))
                presenter.leftPanel.setVisibility(View.GONE);
            else
                presenter.leftPanel.setVisibility(View.VISIBLE);
            presenter.badgeIcon.setVisibility(highlighted ? View.VISIBLE : View.GONE);
            presenter.lockIcon.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind so that they carry this position's card and not the
        // card of a recycled row.
        presenter.itemView.setOnClickListener(new InbetweenClickListener(0, presenter, studyCard));
        presenter.completedPanel.setOnClickListener(new DispatchClickListener(presenter, 2));
        presenter.leftPanel.setOnClickListener(new MultiTypeClickListener(0, presenter, studyCard));
        presenter.contentPanel.setOnClickListener(new CaptionItemClickHandler(presenter, studyCard, 0));

        // The flag is cleared on the card stored in items, so the animation plays only once and
        // later rebinds take the static path.
        if (studyCard.animateProgress) {
            studyCard.animateProgress = false;

            // A delay factor above 1 postpones the whole animation by 700 ms per unit; for
            // example, 3 gives 2100 ms. Factors of 0 or 1 use the fixed 700 ms and 1400 ms steps
            // below.
            if (studyCard.animationDelay > 1) {
                // This Handler is separate from presenter.handler, so clearPendingAnimations does
                // not remove the runnable posted here.
                new android.os.Handler().postDelayed(new TypedRunnable(0, presenter, studyCard), 700 * studyCard.animationDelay);
            } else {
                // The left side counts as active only when the card is neither completed nor
                // highlighted.
                boolean leftActive = !studyCard.completed && !studyCard.highlighted;
                final int localInterval = studyCard.status;
                final boolean localRightActive = studyCard.getLevel().intValue() == 3;
                // The two steps are chained in time: the first runs at 700 ms on leftLabel and the
                // second at 1400 ms on contentPanel, after the first step and a 700 ms progress
                // run have finished.
                presenter.leftLabel.postDelayed(new DelayedAction(localInterval, 1, presenter), 700);
                presenter.contentPanel.postDelayed(new DelayedActionRunnable(presenter, leftActive, localInterval, localRightActive), 1400);
            }
        } else if (studyCard.pendingAnimation) {
            studyCard.pendingAnimation = false;
            if (studyCard.animationDelay > 1) {
                new android.os.Handler().postDelayed(new DispatchRunnable(1, presenter, studyCard), 700 * studyCard.animationDelay);
            } else {
                presenter.animateProgress(studyCard, presenter.progressBar);
            }
        } else {
            // Static path. The bar is set to the stored progress, and then the panel styles are
            // applied without transitions.
            setProgress(progress, status, id, presenter);

            // Flashcard rows hide the left panel, so only the type icon and the content panel are
            // styled. Status 3 shows the repeat icon, status 2 shows refresh, and any other status
            // hides the icon. Level 1 gives pending, level 2 active, and any other level locked.
            if (studyCard.type.equals("Flashcard")) {
                int cardStatus = studyCard.status;
                int level = studyCard.getLevel();
                if (cardStatus == 3) {
                    presenter.typeIcon.setVisibility(View.VISIBLE);
                    presenter.typeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_repeat_white));
                } else if (cardStatus == 2) {
                    presenter.typeIcon.setVisibility(View.VISIBLE);
                    presenter.typeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_refresh_white));
                } else {
                    presenter.typeIcon.setVisibility(View.GONE);
                }
                if (level == 1) {
                    presenter.styleRightPending(cardStatus == 3);
                } else if (level == 2) {
                    presenter.styleRightActive(cardStatus, cardStatus == 3);
                } else {
                    presenter.styleRightLocked(cardStatus);
                }

            } else {
                boolean isHighlighted = studyCard.highlighted;
                int interval = studyCard.getInterval();
                int cardStatus = studyCard.status;
                int level = studyCard.getLevel();

                // The interval decides which panels are styled. An interval other than 1, 2 or 3
                // leaves both panels and the type icon as the recycled holder had them.
                switch (interval) {
                    case 1:
                        // The status is passed where the helper's parameter is named interval.
                        presenter.styleLeftActive(cardStatus, true);
                        // Any status other than 1 makes the icon visible, but getLevelIcon only
                        // returns an image for 2 and 3, so other statuses show an empty icon.
                        presenter.typeIcon.setVisibility(cardStatus != 1 ? View.VISIBLE : View.GONE);
                        if (cardStatus != 1)
                            presenter.typeIcon.setImageDrawable(presenter.getLevelIcon(cardStatus));

                        // Trace for status 3 and level 1: the left panel just styled active is
                        // restyled pending with a done icon, and the right panel is also pending
                        // with a done icon.
                        if (cardStatus == 3) {
                            if (level == 1) {
                                presenter.styleLeftPending(true);
                                presenter.styleRightPending(true);
                            } else if (level == 2) {
                                presenter.styleRightActive(cardStatus, true);
                            }
                        } else if (cardStatus == 2) {
                            if (level == 3) {
                                presenter.styleRightLocked(cardStatus);
                            } else if (level == 2) {
                                presenter.styleRightActive(cardStatus, false);
                            } else {
                                presenter.styleLeftPending(true);
                                presenter.styleRightPending(false);
                            }
                        } else {
                            // Statuses other than 2 and 3 land here. Level 1 gives pending, level
                            // 3 gives locked, a highlighted card gets a pending right side without
                            // a check, and otherwise the right side is active.
                            if (level == 1) {
                                presenter.styleLeftPending(true);
                                presenter.styleRightPending(false);
                            } else if (level == 3) {
                                presenter.styleRightLocked(cardStatus);
                            } else if (isHighlighted) {
                                presenter.styleRightPending(false);
                            } else {
                                presenter.styleRightActive(cardStatus, false);
                            }
                        }
                        break;
                    // For interval 2 the left side follows the level, the right side is always
                    // pending with the block icon, and the type icon is hidden.
                    case 2:
                        if (level == 3) {
                            presenter.styleLeftLocked(cardStatus, false);
                        } else if (level == 2) {
                            presenter.styleLeftActive(cardStatus, false);
                        } else {
                            presenter.styleLeftPending(false);
                        }
                        presenter.styleRightPending(false);
                        presenter.typeIcon.setVisibility(View.GONE);
                        break;
                    // For interval 3 both panels are styled as a pair, with the check flag true
                    // only for status 3.
                    case 3:
                        if (level == 3) {
                            presenter.styleLeftLocked(cardStatus, cardStatus == 3);
                            presenter.styleRightActive(cardStatus, cardStatus == 3);
                        } else if (level == 2) {
                            presenter.styleLeftActive(cardStatus, cardStatus == 3);
                            presenter.styleRightActive(cardStatus, cardStatus == 3);
                        } else {
                            presenter.styleLeftPending(cardStatus == 3);
                            presenter.styleRightPending(cardStatus == 3);
                        }
                        presenter.typeIcon.setVisibility(View.VISIBLE);
                        presenter.typeIcon.setImageDrawable(presenter.getLevelIcon(cardStatus));
                        break;
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_course_card, parent, false);
        return new CoursePresenter(rootView);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        CoursePresenter presenter = (CoursePresenter) holder;
        // Clearing first removes hint runnables and visible hint targets left over from this
        // holder's previous row before any new hint is chosen.
        super.onViewAttachedToWindow(presenter);
        presenter.clearPendingAnimations();
        // This tag holds the id of the card last given progress by setProgress or animateProgress.
        // It is null if neither has run yet, as during the delayed TypedRunnable path.
        Long tag = (Long) presenter.progressBar.getTag(R.id.holder_studyCard_id);
        if (listener != null) {
            // The listener must be an InbetweenCourseActivity and its presenter a
            // CourseDownloadTask, or the casts throw ClassCastException.
            InbetweenCourseActivity activity = (InbetweenCourseActivity) listener;
            CourseDownloadTask coursePresenter;
            int hintPosition;
            // Find the card on which an onboarding hint should be shown
            if (FluentUApplication.onboardingVariant == 1 && tag != null
                    && (coursePresenter = (CourseDownloadTask) activity.presenter).course != null) {
                // In onboarding variant 1 with a known card id and a loaded course, this row gets
                // the hint only if isBestContent accepts its id. If any of those three conditions
                // fails, the code falls back to the first-row rule: position 0 when
                // showFirstItemHint is set, otherwise no hint (-1).
                if (coursePresenter.isBestContent(tag)) {
                    hintPosition = presenter.getLayoutPosition();
                } else {
                    hintPosition = -1;
                }
            } else if (FluentUApplication.showFirstItemHint && presenter.getLayoutPosition() == 0) {
                hintPosition = 0;
            } else {
                hintPosition = -1;
            }
            if (hintPosition != -1) {
                // Stays true only when the hint position is inside the items list, questionCount
                // is non-null and non-zero, and pendingQuestionCount is not 0. For example, 5
                // questions with 0 pending gives false, and 5 questions with a null pending count
                // gives true.
                boolean hasQuestions = true;
                if (activity.adapter.items.size() > hintPosition) {
                    StudyCard hintCard = (StudyCard) activity.adapter.items.get(hintPosition);
                    Integer questionCount = hintCard.questionCount;
                    if (questionCount != null && questionCount.intValue() != 0) {
                        Integer pendingCount = hintCard.pendingQuestionCount;
                        if (pendingCount != null && pendingCount.intValue() == 0) {
                            hasQuestions = false;
                        }
                    } else {
                        hasQuestions = false;
                    }
                } else {
                    hasQuestions = false;
                }
                // A still-needed "PCWBTN" tooltip takes priority and is posted at once on the
                // right target, with no question check. Otherwise the left target is used only
                // when there are questions and "PCQBTN" is still needed.
                if (!activity.tooltipManager.needShowTooltip("PCWBTN")) {
                    if (hasQuestions && activity.tooltipManager.needShowTooltip("PCQBTN")) {
                        // When activity audio has started, the left hint waits 1950 ms. The flag
                        // is then reset, so only that one hint gets the delay.
                        long delay = activity.audioStarted ? 1950L : 0L;
                        presenter.clearPendingAnimations();
                        // Posting through presenter.handler means the next clearPendingAnimations
                        // on this holder cancels the hint if it has not run yet.
                        presenter.handler.postDelayed(
                                new MultiRunnable(0, presenter, presenter.leftHintTarget), delay);
                        if (activity.audioStarted) {
                            activity.audioStarted = false;
                        }
                    }
                } else {
                    presenter.clearPendingAnimations();
                    presenter.handler.postDelayed(
                            new MultiRunnable(0, presenter, presenter.rightHintTarget), 0L);
                }
            }
        }
    }

    /**
     * Truncates progress to an int, so 42.9 becomes 42. The bar's progress drawable is chosen from
     * status: 2 gives new, 3 gives completed, and 1 or any other value gives active. The bar
     * animates over 700 ms only when the value differs from the bar's current progress.
     */
    private void setProgress(float progress, int status, Long id, CoursePresenter presenter) {
        Logger2.log("Set progress = " + progress);
        int newProgress = (int) progress;
        int drawableId;

        switch (status) {
            case 2:
                drawableId = R.drawable.course_cards_bg_new;
                break;
            case 3:
                drawableId = R.drawable.course_cards_bg_completed;
                break;
            case 1:
                drawableId = R.drawable.course_cards_bg_active;
                break;
            default:
                drawableId = R.drawable.course_cards_bg_active;
                break;
        }

        int progressValue = newProgress;

        // The drawable is replaced even when the value is unchanged, so a status change still
        // shows.
        presenter.progressBar.setProgressDrawable(ContextCompat.getDrawable(presenter.progressBar.getContext(), drawableId));
        if (progressValue != presenter.progressBar.getProgress()) {
            Logger2.log("Set progress progressValue=" + progressValue + " old = " + presenter.progressBar.getProgress());
            // The start value depends on the card: for example, if the bar shows 30 for card 7 and
            // card 7 rebinds at 60, it animates 30 to 60. If the recycled bar now shows card 9, it
            // animates 0 to 60.
            ValueAnimator animator = ValueAnimator.ofInt(id.equals(presenter.progressBar.getTag(R.id.holder_studyCard_id))
                    ? presenter.progressBar.getProgress() : 0, progressValue);
            animator.setDuration(700L);
            animator.addUpdateListener(new ProgressAnimationListener(presenter, 1));
            if (!animator.isRunning())
                animator.start();
        }
        // The tags are written after the animator is built, so the comparison above still sees the
        // previously bound card's id.
        presenter.progressBar.setTag(R.id.progressValue, Integer.valueOf(newProgress));
        presenter.progressBar.setTag(R.id.holder_studyCard_id, id);
    }

    /**
     * Holds the row's views, a Handler for hint runnables and the styling helpers. As an inner
     * class it uses the adapter's context for every drawable and color.
     */
    public final class CoursePresenter extends RecyclerView.ViewHolder {
        /**
         * Passing 0 to setCompoundDrawablesWithIntrinsicBounds leaves that side of the label
         * without a drawable.
         */
        public static final int DEFAULT_INDEX = 0;
        public TextView titleView;
        public TextView levelView;
        public TextView descriptionView;
        public TextView countView;
        public TextView leftLabel;
        public TextView rightLabel;
        public ProgressBar progressBar;
        public SimpleDraweeView thumbnail;
        public ImageView badgeIcon;
        public ImageView lockIcon;
        public ImageView typeIcon;
        public ImageView leftIcon;
        public ImageView rightHintTarget;
        public ImageView leftHintTarget;
        public ImageView rightIcon;
        public FrameLayout leftPanel;
        public FrameLayout contentPanel;
        public FrameLayout completedPanel;
        /**
         * Runnables posted here are all removed by clearPendingAnimations.
         */
        public Handler handler = new Handler();
        /**
         * Cancelled and cleared by clearPendingAnimations.
         */
        public TranslateAnimation currentAnimation;
        public final CourseAdapter adapter = CourseAdapter.this;

        /**
         * The item_course_card ids are looked up once per holder; main_panel is stored as
         * contentPanel.
         */
        public CoursePresenter(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.title);
            levelView = (TextView) itemView.findViewById(R.id.level);
            descriptionView = (TextView) itemView.findViewById(R.id.description);
            countView = (TextView) itemView.findViewById(R.id.count);
            badgeIcon = (ImageView) itemView.findViewById(R.id.badgeIcon);
            lockIcon = (ImageView) itemView.findViewById(R.id.lockIcon);
            typeIcon = (ImageView) itemView.findViewById(R.id.type_icon);
            thumbnail = (SimpleDraweeView) itemView.findViewById(R.id.thumbnail);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
            leftPanel = (FrameLayout) itemView.findViewById(R.id.left_panel);
            leftLabel = (TextView) itemView.findViewById(R.id.left_label);
            rightLabel = (TextView) itemView.findViewById(R.id.right_label);
            rightIcon = (ImageView) itemView.findViewById(R.id.right_level_icon);
            leftIcon = (ImageView) itemView.findViewById(R.id.left_level_icon);
            rightHintTarget = (ImageView) itemView.findViewById(R.id.right_hint_target);
            leftHintTarget = (ImageView) itemView.findViewById(R.id.left_hint_target);
            contentPanel = (FrameLayout) itemView.findViewById(R.id.main_panel);
            completedPanel = (FrameLayout) itemView.findViewById(R.id.completed_panel);
        }

        /**
         * Cross-fades from the view's current background to toDrawable over 700 ms. A repeated
         * call wraps the previous TransitionDrawable as the first layer of the new one.
         */
        public static void animateBackground(View view, Drawable toDrawable) {
            Drawable[] layers = new Drawable[]{view.getBackground(), toDrawable};
            TransitionDrawable anim = new TransitionDrawable(layers);
            anim.setCrossFadeEnabled(true);
            view.setBackground(anim);
            anim.startTransition(700);
            Logger2.log("animateBackgroundChange ");
        }

        /**
         * Uses the same start rule as setProgress, but always animates and updates the tags. It
         * then posts an icon update at 700 ms and a panel step at 1400 ms, so each step follows a
         * 700 ms progress run.
         */
        public final void animateProgress(final StudyCard studyCard, ProgressBar progress) {
            final Long id = studyCard.id;
            int newProgress = (int) studyCard.progress;
            int status = studyCard.status;
            // The Integer is unboxed at the assignment below, so a null interval throws
            // NullPointerException there.
            Integer interval = studyCard.getInterval();

            ValueAnimator animator = ValueAnimator.ofInt(id.equals(progress.getTag(R.id.holder_studyCard_id))
                    ? progressBar.getProgress() : 0, newProgress);
            animator.setDuration(700L);
            animator.addUpdateListener(new app.browse.view.ProgressAnimationListener(status, progress, this));
            animator.start();

            progress.setTag(R.id.progressValue, Integer.valueOf(newProgress));
            progress.setTag(R.id.holder_studyCard_id, Long.valueOf(studyCard.id));
            final int localInterval = interval;
            final int localStatus = status;
            rightLabel.postDelayed(new IconUpdateTask(status, 1, this), 700);
            leftPanel.postDelayed(new CourseRunnable(this, localInterval, localStatus, 1), 1400);
        }

        /**
         * Gives the active background, a status-based text color and, when iconVisible is true,
         * the matching check mark. Callers pass the card status as interval.
         */
        public final void styleLeftActive(int interval, boolean iconVisible) {
            leftIcon.setVisibility(View.GONE);
            leftPanel.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_course_card_entity_active));
            leftLabel.setTextColor(StylesUtil.colorForLearnStatus(context, interval));
            leftLabel.setCompoundDrawablesWithIntrinsicBounds(iconVisible ? StylesUtil.watchCheckMarkResForLearnStatus(interval) : DEFAULT_INDEX, DEFAULT_INDEX, DEFAULT_INDEX, DEFAULT_INDEX);
        }

        public final void styleRightActive(int interval, boolean iconVisible) {
            rightIcon.setVisibility(View.GONE);
            contentPanel.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_course_card_entity_active));
            rightLabel.setTextColor(StylesUtil.colorForLearnStatus(context, interval));
            rightLabel.setCompoundDrawablesWithIntrinsicBounds(
                    iconVisible ? StylesUtil.watchCheckMarkResForLearnStatus(interval) : DEFAULT_INDEX, DEFAULT_INDEX, DEFAULT_INDEX, DEFAULT_INDEX);
        }

        /**
         * Uses the status-based background and white text, with a lock icon only when completed is
         * true.
         */
        public final void styleLeftLocked(int interval, boolean completed) {
            leftIcon.setVisibility(View.GONE);
            leftPanel.setBackground(StylesUtil.drawableForLearnStatus(context, interval));
            leftLabel.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            leftLabel.setCompoundDrawablesWithIntrinsicBounds(completed ? R.drawable.ic_lock_white_18dp : DEFAULT_INDEX,
                    DEFAULT_INDEX, DEFAULT_INDEX, DEFAULT_INDEX);
        }

        /**
         * Uses grey text on the pending background. completed chooses between the done icon and
         * the block icon and also shows or hides leftIcon.
         */
        public final void styleLeftPending(boolean completed) {
            leftIcon.setVisibility(completed ? View.VISIBLE : View.GONE);
            leftPanel.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_course_card_entity_pending));
            int lastIcon = completed ? R.drawable.ic_done_white_18dp : R.drawable.ic_block_grey600;
            leftLabel.setCompoundDrawablesWithIntrinsicBounds(lastIcon, DEFAULT_INDEX, DEFAULT_INDEX, DEFAULT_INDEX);
            leftLabel.setTextColor(ContextCompat.getColor(context, R.color.grey600));
        }

        public final void styleRightLocked(int interval) {
            rightIcon.setVisibility(View.GONE);
            contentPanel.setBackground(StylesUtil.drawableForLearnStatus(context, interval));
            rightLabel.setCompoundDrawablesWithIntrinsicBounds(DEFAULT_INDEX, DEFAULT_INDEX, DEFAULT_INDEX, DEFAULT_INDEX);
            rightLabel.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        }

        public final void styleRightPending(boolean completed) {
            rightIcon.setVisibility(completed ? View.VISIBLE : View.GONE);
            contentPanel.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_course_card_entity_pending));
            int lastIcon = completed ? R.drawable.ic_done_white_18dp : R.drawable.ic_block_grey600;
            rightLabel.setCompoundDrawablesWithIntrinsicBounds(lastIcon, DEFAULT_INDEX, DEFAULT_INDEX, DEFAULT_INDEX);
            rightLabel.setTextColor(ContextCompat.getColor(context, R.color.grey600));
        }

        /**
         * Animated counterpart of the active styles. It takes the panel and label as arguments, so
         * it can restyle either side through a cross-fade.
         */
        public final void styleLevelPanel(FrameLayout panel, TextView leftLabel, int interval, boolean completed) {
            animateBackground(panel, ContextCompat.getDrawable(context, R.drawable.bg_course_card_entity_active));
            leftLabel.setTextColor(StylesUtil.colorForLearnStatus(context, interval));
            leftLabel.setCompoundDrawablesWithIntrinsicBounds(completed ? StylesUtil.watchCheckMarkResForLearnStatus(interval) : DEFAULT_INDEX,
                    DEFAULT_INDEX, DEFAULT_INDEX, DEFAULT_INDEX);
        }

        /**
         * Animated counterpart of the locked styles, cross-fading to the status background.
         */
        public final void styleCompletedPanel(FrameLayout panel, TextView leftLabel, int interval, boolean completed) {
            animateBackground(panel, StylesUtil.drawableForLearnStatus(context, interval));
            leftLabel.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            leftLabel.setCompoundDrawablesWithIntrinsicBounds(completed ? R.drawable.ic_lock_white_18dp : DEFAULT_INDEX,
                    DEFAULT_INDEX, DEFAULT_INDEX, DEFAULT_INDEX);
        }

        public final void clearPendingAnimations() {
            // A null token removes every pending callback and message on this handler. Runnables
            // posted with View.postDelayed or with the separate Handlers in onBindViewHolder are
            // not affected.
            handler.removeCallbacksAndMessages(null);
            if (currentAnimation != null)
                currentAnimation.cancel();
            currentAnimation = null;
            leftHintTarget.setVisibility(View.GONE);
            rightHintTarget.setVisibility(View.GONE);
        }

        /**
         * Status 3 maps to the double check and status 2 to the single check. Any other value
         * returns null, which leaves the ImageView empty.
         */
        public final Drawable getLevelIcon(int interval) {
            Drawable icon;
            if (interval == 3)
                icon = ContextCompat.getDrawable(context, R.drawable.ic_done_all_white);
            else if (interval == 2)
                icon = ContextCompat.getDrawable(context, R.drawable.ic_done_white);
            else
                icon = null;
            return icon;
        }
    }
}
