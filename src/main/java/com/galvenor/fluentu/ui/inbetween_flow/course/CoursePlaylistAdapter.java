/*
 * Binds a list of course playlist items (audio, video or flashcard content) into RecyclerView rows
 * and animates changes in each item's learn and watch progress. The adapter keeps its own cloned
 * copy of the items. setItemsAnimated compares a new list with that copy position by position,
 * marks changed items with an animation flag and a stagger index, and then replaces the copy. When
 * a row is bound, ViewHolder.applyData either plays the flagged animation once and clears the
 * flag, or styles the row statically from the item's learn status, media state and course state.
 * Clicks and attachment go to the supplied listener, and progress-bar tags carry the bound content
 * id between binds.
 */
package com.galvenor.fluentu.ui.inbetween_flow.course;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.listeners.OnItemInbetweenCourseClickListener;
import com.galvenor.fluentu.ui.inbetween_flow.model.PlaylistContentModel;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.StylesUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CoursePlaylistAdapter extends RecyclerView.Adapter<CoursePlaylistAdapter.ViewHolder> {

    /**
     * Difficulty labels, read by applyData at difficulty minus one, so difficulty 1 maps to index
     * 0 and the array must cover every difficulty an item can have.
     */
    private String[] levelsArray;
    private Context context;
    private ImageUrlBuilder contentUrlBuilder;
    /**
     * Format string read once in the constructor; applyData fills it with each item's word count
     * through String.format.
     */
    private String formattedNewWordsText;
    /**
     * The adapter's own copies of the items. The list object is never replaced, only cleared and
     * refilled. Its positions are the RecyclerView positions, and setItemsAnimated pairs new items
     * with them by index.
     */
    private List<PlaylistContentModel> originalContentList;
    /**
     * onViewAttachedToWindow checks this for null, but the click handlers set in applyData call it
     * without a check.
     */
    private OnItemInbetweenCourseClickListener onItemClickListener;

    public CoursePlaylistAdapter(ImageUrlBuilder imageUrlBuilder, String[] levels,
                                 OnItemInbetweenCourseClickListener listener, Context context) {
        contentUrlBuilder = imageUrlBuilder;
        levelsArray = levels;
        onItemClickListener = listener;
        originalContentList = new ArrayList<>();
        this.context = context;
        formattedNewWordsText = context.getString(R.string.formatted_new_words);
    }

    /**
     * Builds a new list of clones, so later changes to the caller's objects don't reach the bound
     * rows. An item whose clone throws CloneNotSupportedException is logged and skipped, so the
     * result can be shorter than the source and later items move down one position.
     */
    public List<PlaylistContentModel> cloneList(List<PlaylistContentModel> source) {
        List<PlaylistContentModel> clones = new ArrayList<>(source.size());
        for (PlaylistContentModel item : source)
            try {
                clones.add(item.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        return clones;
    }

    /**
     * Replaces the whole data set and redraws every row. A null list throws on isEmpty, unlike
     * setItemsAnimated, which turns null into an empty list first.
     */
    public void setItems(List<PlaylistContentModel> contentList) {
        originalContentList.clear();
        if (!contentList.isEmpty()) {
            originalContentList.addAll(cloneList(contentList));
        }
        this.notifyDataSetChanged();
    }

    /**
     * Marks which items should animate when their rows are next bound, then replaces the data set.
     * Flags are only computed when the sizes match, because items are paired by position; any size
     * change replaces the list with no animation. Example: old learn statuses [1, 2] and new [2,
     * 3], neither in course state 1, flag both items with indices 1 and 2, so the first animates
     * at once and the second after 1400 ms.
     */
    public void setItemsAnimated(List<PlaylistContentModel> contentModelList) {
        if (contentModelList == null) contentModelList = new ArrayList<>();
        int oldSize = originalContentList != null ? originalContentList.size() : 0;
        if (contentModelList.size() == oldSize) {
            // Counts changed items in list order. Each flagged item gets the next number, which
            // applyData multiplies by 700 ms to stagger the animations.
            int animIndex = 0;
            for (int i = 0; i < contentModelList.size(); i++) {
                PlaylistContentModel item = contentModelList.get(i);
                PlaylistContentModel oldItem = originalContentList.get(i);
                // A learn status change takes precedence over a media state change. It is ignored
                // when the new item is in course state 1 or when the old status is 0 or below.
                if (item.getStateInCourse() != 1 && oldItem.getLearnStatus() > 0 &&
                        oldItem.getLearnStatus() != item.getLearnStatus()) {
                    animIndex++;
                    item.setAnimateLearnedState(true);
                    item.setIndexOfAnimateDelay(animIndex);
                } else if (oldItem.getMediaState() != null && !item.getMediaState().equals(oldItem.getMediaState())) {
                    animIndex++;
                    item.setAnimateWatchedState(true);
                    item.setIndexOfAnimateDelay(animIndex);
                }
            }
            // The flags are set on the caller's items before setItems clones them into the adapter
            // list.
            setItems(contentModelList);
        } else {
            setItems(contentModelList);
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Stops any bobbing button hint left from an earlier binding, then tells the listener
        // which content the row shows so it can start a new hint. The id comes from the progress
        // bar tag written by setProgress or animateLearnedState, and it is null on a row whose bar
        // was never tagged.
        holder.cancelAnimate();
        Long contentId = ((Long) holder.pbProgress.getTag(R.id.content_id));
        if (onItemClickListener != null) onItemClickListener.onItemAttached(contentId, holder);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the adapter's context and attachToRoot false, because RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_courses_inbetween, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.applyData(originalContentList.get(position));
    }

    @Override
    public int getItemCount() {
        return originalContentList.size();
    }

    /**
     * Returns the live internal list, not a copy, so changing it alters what the rows show without
     * any notify call.
     */
    public List<PlaylistContentModel> getItems() {
        return originalContentList;
    }

    /**
     * Holds one row's views and its hint-animation state. The bobbing hint is posted through
     * animHandler so that cancelAnimate can remove it. The staged state animations are posted
     * through the views or through fresh Handlers instead.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvLevel;
        TextView tvPreview;
        TextView tvDescription;
        ImageView ivPremium;
        ImageView ivLock; // lock for learn and watch group
        ImageView ivContentLearned; //check icon after successfully learned
        SimpleDraweeView ivPreview;
        ProgressBar pbProgress;
        FrameLayout llWatchOrListen;
        TextView ttvWatchOrListen;
        TextView ttvLearn;
        ImageView ivLearnLock;
        ImageView ivWatchOrListenLock;
        ImageView watchAnimate;
        ImageView quizAnimate;
        FrameLayout llLearn;
        FrameLayout llWatchAndLearnLocked;

        /**
         * The hint animation now running, kept so cancelAnimate can stop it.
         */
        Animation animUpDown;
        private Runnable viewRunnable;
        /**
         * Tied to the looper of the thread that builds the holder; cancelAnimate clears everything
         * queued on it.
         */
        private Handler animHandler = new Handler();

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvLevel = (TextView) itemView.findViewById(R.id.tvLevel);
            tvPreview = (TextView) itemView.findViewById(R.id.tvPreview);
            tvDescription = (TextView) itemView.findViewById(R.id.tvDescription);
            ivPremium = (ImageView) itemView.findViewById(R.id.ivPremium);
            ivLock = (ImageView) itemView.findViewById(R.id.ivLock);
            ivContentLearned = (ImageView) itemView.findViewById(R.id.ivContentLearned);
            ivPreview = (SimpleDraweeView) itemView.findViewById(R.id.ivPreview);
            pbProgress = (ProgressBar) itemView.findViewById(R.id.pbProgress);
            llWatchOrListen = (FrameLayout) itemView.findViewById(R.id.llWatchOrListen);
            ttvWatchOrListen = (TextView) itemView.findViewById(R.id.ttvWatchOrListen);
            ttvLearn = (TextView) itemView.findViewById(R.id.ttvLearn);
            ivLearnLock = (ImageView) itemView.findViewById(R.id.ivLearnLock);
            ivWatchOrListenLock = (ImageView) itemView.findViewById(R.id.ivWatchOrListenLock);
            watchAnimate = (ImageView) itemView.findViewById(R.id.ivWatchAnimate);
            quizAnimate = (ImageView) itemView.findViewById(R.id.ivLearnAnimate);
            llLearn = (FrameLayout) itemView.findViewById(R.id.llLearn);
            llWatchAndLearnLocked = (FrameLayout) itemView.findViewById(R.id.llWatchAndLearnLocked);
        }

        /**
         * Restarts the hint on the learn button after delay ms. Any earlier hint is stopped first,
         * so only one runs at a time.
         */
        public void animateQuiz(long delay) {
            cancelAnimate();
            animateButton(quizAnimate, delay);
        }

        /**
         * Schedules a looping nudge. The view slides from 40% to 50% of its own width across, and
         * from 10% of its own height down to its place, 350 ms each way, reversing until
         * cancelAnimate stops it. The view becomes visible only when the runnable runs, so a
         * cancel before then leaves it hidden.
         */
        private void animateButton(View view, long delay) {
            viewRunnable = () -> {
                animUpDown = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.4f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF, 0);

                animUpDown.setDuration(350);
                animUpDown.setRepeatCount(Animation.INFINITE);
                animUpDown.setRepeatMode(Animation.REVERSE);
                animUpDown.setInterpolator(new LinearInterpolator());
                view.setVisibility(View.VISIBLE);
                view.startAnimation(animUpDown);
            };
            animHandler.postDelayed(viewRunnable, delay);
        }

        /**
         * The same hint on the watch button, started with no delay.
         */
        public void animateWatch() {
            cancelAnimate();
            animateButton(watchAnimate, 0);
        }

        /**
         * Removes every pending runnable on animHandler, stops the current hint and hides both
         * hint views. Runnables posted with view.postDelayed, or with a new Handler in applyData,
         * are not affected.
         */
        public void cancelAnimate() {
            animHandler.removeCallbacksAndMessages(null);
            viewRunnable = null;
            if (animUpDown != null) animUpDown.cancel();
            animUpDown = null;
            quizAnimate.setVisibility(View.GONE);
            watchAnimate.setVisibility(View.GONE);
        }

        /**
         * Sets up the row on each bind from onBindViewHolder. The holder may have shown another
         * item before, so each visible state is written again here.
         */
        void applyData(PlaylistContentModel contentModel) {
            Long id = contentModel.getId();
            // Runs before the lock branch, so the lock branch's visibility for llWatchOrListen
            // overrides the one chosen by content type.
            setContentTypeInfo(contentModel.getContentType(), id, contentModel.getDuration());
            tvName.setText(contentModel.getTitle());
            // Difficulty is 1-based: difficulty 2 reads levelsArray[1].
            tvLevel.setText(levelsArray[contentModel.getDifficulty() - 1]);
            tvDescription.setText(String.format(formattedNewWordsText, contentModel.getWordsCount()));
            // A locked item shows only the locked group and the lock icon. The learn and watch
            // buttons and the premium icon are hidden.
            if (contentModel.isLockLearnWatch()) {
                llWatchAndLearnLocked.setVisibility(View.VISIBLE);
                llLearn.setVisibility(View.GONE);
                llWatchOrListen.setVisibility(View.GONE);
                ivPremium.setVisibility(View.GONE);
                ivLock.setVisibility(View.VISIBLE);
            } else {
                llWatchAndLearnLocked.setVisibility(View.GONE);
                llLearn.setVisibility(View.VISIBLE);
                if ("Flashcard".equals(contentModel.getContentType()))
                    llWatchOrListen.setVisibility(View.GONE);
                else
                    llWatchOrListen.setVisibility(View.VISIBLE);
                ivPremium.setVisibility(contentModel.isPremiumVisible() ? View.VISIBLE : View.GONE);
                ivLock.setVisibility(View.GONE);
            }
            // Listeners are set on every bind so they capture the item now shown, not an earlier
            // item on this recycled holder. Each click stops the hint before it is reported.
            itemView.setOnClickListener(view -> {
                cancelAnimate();
                onItemClickListener
                        .onItemClick(
                                contentModel,
                                ivPreview,
                                tvName,
                                ivPremium,
                                ivContentLearned);
            });

            llWatchAndLearnLocked.setOnClickListener((view) -> onItemClickListener.onItemStartTrialClick());
            llWatchOrListen.setOnClickListener((view) -> {
                cancelAnimate();
                onItemClickListener.onItemMediaPlayClick(contentModel);
            });
            llLearn.setOnClickListener((view) -> {
                cancelAnimate();
                onItemClickListener.onItemQuizClick(contentModel, true);
            });

            // The flag is cleared on the stored item before animating, so a later rebind of this
            // position styles the row statically instead of replaying. An index above 1 delays by
            // index times 700 ms, so index 3 starts after 2100 ms; index 1 starts at once.
            if (contentModel.isAnimateWatchedState()) {
                contentModel.setAnimateWatchedState(false);
                if (contentModel.getIndexOfAnimateDelay() > 1) {
                    new Handler().postDelayed(() -> {
                        // Learn access requires the item to be neither locked nor marked premium.
                        // The learn button is highlighted when the course state is 3.
                        animateContentWatchedState(
                                !contentModel.isLockLearnWatch() && !contentModel.isPremiumVisible(),
                                contentModel.getLearnStatus(),
                                contentModel.getStateInCourse() == 3);
                    }, contentModel.getIndexOfAnimateDelay() * 700);
                } else {
                    animateContentWatchedState(
                            !contentModel.isLockLearnWatch() && !contentModel.isPremiumVisible(),
                            contentModel.getLearnStatus(),
                            contentModel.getStateInCourse() == 3);
                }
            } else if (contentModel.isAnimateLearnedState()) {
                // Same one-shot flag and stagger rule as the watched branch above.
                contentModel.setAnimateLearnedState(false);
                if (contentModel.getIndexOfAnimateDelay() > 1) {
                    new Handler().postDelayed((() -> animateLearnedState(contentModel,
                        pbProgress)), contentModel.getIndexOfAnimateDelay() * 700);
                } else {
                    animateLearnedState(contentModel, pbProgress);
                }
            } else {
                // Static path for rows with no pending animation: the progress is set first, then
                // the buttons are styled by content type. Non-flashcard items pass their media
                // state as an int, so it must be non-null here.
                setProgress(contentModel.getProgress(), contentModel.getLearnStatus(), id);
                if (contentModel.getContentType().equals("Flashcard"))
                    setFlashcardLearningState(
                            contentModel.getLearnStatus(), contentModel.getStateInCourse());
                else
                    setContentLearningState(
                            contentModel.isPremiumVisible(),contentModel.getMediaState(),
                            contentModel.getLearnStatus(), contentModel.getStateInCourse());
            }
        }

        /**
         * Animates the progress bar to the new value, then runs the learn-button check and the
         * completion badge sequence. Timeline from the call: 0 to 700 ms the bar fills. At 700 ms
         * a check appears on the learn label. At 1400 ms the learn background fades and the watch
         * button is restyled. At 2100 ms the circle appears, and at 2800 ms it becomes the badge.
         */
        public void animateLearnedState(PlaylistContentModel contentModel, ProgressBar pbProgress) {
            Long id = contentModel.getId();
            int contentProgress = (int) contentModel.getProgress();
            int learnStatus = contentModel.getLearnStatus();
            Integer watchStatus = contentModel.getMediaState();

            int startValue = 0;
            // Continues from the bar's current value only when the bar already shows this content.
            // A recycled bar showing other content starts from 0.
            if (id.equals(pbProgress.getTag(R.id.content_id))) startValue = this.pbProgress.getProgress();
            ValueAnimator progressAnim = ValueAnimator.ofInt(startValue, contentProgress);
            progressAnim.setDuration(700);
            progressAnim.addUpdateListener(animation -> {
                pbProgress.setProgress((Integer) animation.getAnimatedValue());
                // Each animation frame posts a drawable swap 700 ms later, coloured by learn
                // status: 3 is dark green, 2 is orange and any other value is light green. The
                // last swap lands about 700 ms after the fill ends.
                pbProgress.postDelayed(() -> {
                    int drawable =
                        (learnStatus == 3) ?
                            R.drawable.browse_progress_dark_green :
                            ((learnStatus == 2) ? R.drawable.browse_progress_orange :
                            R.drawable.browse_progress_light_green);
                    Drawable progressDrawable = ContextCompat.getDrawable(context, drawable);
                    if (progressDrawable != null)
                        pbProgress.setProgressDrawable(progressDrawable);
                }, 700);
            });
            progressAnim.start();

            // Tags are written at once, not when the animation ends, so a rebind during the
            // animation already sees this content id.
            pbProgress.setTag(R.id.progress_value, contentProgress);
            pbProgress.setTag(R.id.content_id, contentModel.getId());

            // A null media state (no media, as for flashcards) is passed on as 0.
            animateStateChangeToLearned(learnStatus, watchStatus != null ? watchStatus : 0, 700);
        }

        /**
         * Plays the watched sequence on the watch button and then updates the learn button. At 700
         * ms an animated check is set and started on the watch label. At 1400 ms the watch
         * background fades to the bordered white style, the check and text take the learn-status
         * colours, and the learn button is restyled.
         */
        public void animateContentWatchedState(
                boolean hasAccessToLearn, int learnStatus, boolean isLearnHighlighted) {
            ttvWatchOrListen.postDelayed(() -> {
                Drawable checkDrawable = ContextCompat.getDrawable(context, R.drawable.animated_colored_check);
                ttvWatchOrListen
                    .setCompoundDrawablesWithIntrinsicBounds(checkDrawable, null, null, null);
                if (checkDrawable instanceof Animatable) ((Animatable)checkDrawable).start();
                llWatchOrListen.postDelayed(() -> {
                    animateBackgroundChange(llWatchOrListen,
                        ContextCompat.getDrawable(context, R.drawable.selector_white_grey_border));
                    // The tint goes on the same check drawable instance already set on the label
                    // and started.
                    DrawableCompat.setTint(checkDrawable,
                        context.getResources().getColor(
                            StylesUtil.checkColorForLearnStatus(learnStatus)));
                    ttvWatchOrListen.setTextColor(
                            StylesUtil.colorForLearnStatus(context, learnStatus));
                }, 700);
            }, 700);

            llLearn.postDelayed(() -> {
                // Without learn access the learn button keeps its current look. With learn status
                // 3 it becomes active with a check; otherwise it is highlighted when
                // isLearnHighlighted is true, and active without a check when it is false.
                if (hasAccessToLearn) {
                    if (learnStatus == 3) {
                        styleButtonInActiveStateAnimated(llLearn, ttvLearn, learnStatus, true);
                    } else {
                        if (isLearnHighlighted)
                            styleButtonInHighlightedStateAnimated(
                                llLearn, ttvLearn, learnStatus, false);
                        else
                            styleButtonInActiveStateAnimated(llLearn, ttvLearn, learnStatus, false);
                    }
                }
            }, 1400);
        }

        /**
         * Learn-button half of the learned sequence. At startDelay the animated check is set on
         * the learn label, and 700 ms later the background fades and the colours follow the learn
         * status. The watch button is restyled at startDelay plus 700 ms.
         */
        private void animateStateChangeToLearned(int learnStatus, int watchStatus, int startDelay) {
            ttvLearn.postDelayed(() -> {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.animated_colored_check);
                ttvLearn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                if (drawable instanceof Animatable) ((Animatable)drawable).start();
                llLearn.postDelayed(() -> {
                    animateBackgroundChange(llLearn,
                        ContextCompat.getDrawable(context, R.drawable.selector_white_grey_border));
                    ttvLearn.setTextColor(StylesUtil.colorForLearnStatus(context, learnStatus));
                    DrawableCompat.setTint(drawable,
                            context.getResources().getColor(
                                StylesUtil.checkColorForLearnStatus(learnStatus)));
                }, 700);
            }, startDelay);

            llWatchOrListen.postDelayed(() -> {
                // Watch status 1 gives an active button with a status check. Watch status 3 gives
                // a highlighted button, with a white check only for learn status 3. Any other
                // value gives a highlighted button with no check.
                if (watchStatus == 1) {
                    styleButtonInActiveStateAnimated(llWatchOrListen, ttvWatchOrListen, learnStatus, true);
                } else if (watchStatus == 3) {
                    styleButtonInHighlightedStateAnimated(llWatchOrListen, ttvWatchOrListen,
                        learnStatus, learnStatus == 3);
                } else {
                    styleButtonInHighlightedStateAnimated(
                            llWatchOrListen, ttvWatchOrListen, learnStatus, false);
                }
                // Scheduled from here so the badge sequence starts only after the watch button
                // update, adding a further 700 ms and 1400 ms.
                animateStateChangeToCompleted(learnStatus);
            }, startDelay + 700);
        }

        /**
         * Shows a coloured circle after 700 ms and swaps it for the matching badge 700 ms later.
         * Learn status 3 uses the green circle and badge_green_42; any other value uses the orange
         * circle and badge_rfr_42.
         */
        private void animateStateChangeToCompleted(int learnStatus) {
            ivContentLearned.postDelayed(() -> {
                Timber.d("animateStateChangeToCompleted ");
                ivContentLearned.setImageDrawable(
                    ContextCompat.getDrawable(context,learnStatus == 3 ?
                    R.drawable.shape_circle_green24 : R.drawable.shape_circle_orange24));
                ivContentLearned.setVisibility(View.VISIBLE);
                ivContentLearned.postDelayed(() -> {
                    ivContentLearned.setImageDrawable(ContextCompat.getDrawable(context, learnStatus == 3 ?
                        R.drawable.badge_green_42 : R.drawable.badge_rfr_42));
                }, 700);
            }, 700);
        }

        /**
         * Animated counterpart of the static active styles. It cross-fades to the bordered white
         * background, colours the text by learn status, and sets the status check only when
         * showCheckMark is true, clearing any other left drawable.
         */
        protected void styleButtonInActiveStateAnimated(FrameLayout wrapper, TextView textView,
                                               int learnStatus, boolean showCheckMark) {
            animateBackgroundChange(wrapper,
                ContextCompat.getDrawable(context, R.drawable.selector_white_grey_border));
            textView.setTextColor(StylesUtil.colorForLearnStatus(context, learnStatus));
            textView.setCompoundDrawablesWithIntrinsicBounds(showCheckMark ?
                    StylesUtil.watchCheckMarkResForLearnStatus(learnStatus) : 0, 0, 0, 0);
        }

        /**
         * Animated counterpart of the highlighted styles: a cross-fade to the learn-status
         * background, white text, and a white check only when asked.
         */
        protected void styleButtonInHighlightedStateAnimated(FrameLayout wrapper, TextView textView,
                int learnStatus, boolean showCheckMark) {
            animateBackgroundChange(wrapper,
                StylesUtil.drawableForLearnStatus(context, learnStatus));
            textView.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            textView.setCompoundDrawablesWithIntrinsicBounds(
                    showCheckMark ? R.drawable.checkmark_white : 0, 0, 0, 0);
        }

        /**
         * Tints the animated check before placing it, so it is drawn in the learn-status colour
         * from its first frame. It then starts the check if the drawable is animatable.
         */
        private void animateCheckMarkAppear(TextView textView, int learnStatus) {
            Drawable wrappedDrawable = ContextCompat.getDrawable(context, R.drawable.animated_colored_check);
            DrawableCompat.setTint(wrappedDrawable,
                    context.getResources().getColor(StylesUtil.checkColorForLearnStatus(learnStatus)));
            textView.setCompoundDrawablesWithIntrinsicBounds(wrappedDrawable,null,null,null);
            if (wrappedDrawable instanceof Animatable) {
                ((Animatable)wrappedDrawable).start();
            }
        }

        /**
         * Cross-fades from the current background to newDrawable over 700 ms. The old background
         * becomes the first layer, so repeated calls nest earlier transitions inside the new one.
         */
        protected void animateBackgroundChange(View view, Drawable newDrawable) {
            Drawable[] layers;
            layers = new Drawable[2];
            layers[0] = view.getBackground();
            layers[1] = newDrawable;

            TransitionDrawable transition = new TransitionDrawable(layers);
            transition.setCrossFadeEnabled(true);
            view.setBackground(transition);
            transition.startTransition(700);
            Timber.d("animateBackgroundChange ");
        }

        /**
         * Sets the media label, preview image and title icon by content type. Audio and Video
         * differ only in label and icon. Flashcard loads a deck image and hides the duration text.
         * A null type throws, as any String switch does, and any other value leaves these views as
         * they were.
         */
        private void setContentTypeInfo(String contentType, long id, String duration) {
            switch (contentType) {
                case "Audio":
                    llWatchOrListen.setVisibility(View.VISIBLE);
                    ttvWatchOrListen.setText(R.string.audio);
                    tvPreview.setVisibility(View.VISIBLE);
                    ivPreview.setImageURI(contentUrlBuilder.getAndroidImageUrl(id,
                            "content"));
                    tvPreview.setText(duration);
                    tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_listen,0,0,0);
                    break;
                case "Video":
                    llWatchOrListen.setVisibility(View.VISIBLE);
                    ttvWatchOrListen.setText(R.string.video);
                    tvPreview.setVisibility(View.VISIBLE);
                    ivPreview.setImageURI(contentUrlBuilder.getAndroidImageUrl(id,
                            "content"));
                    tvPreview.setText(duration);
                    tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play,0,0,0);
                    break;
                case "Flashcard":
                    llWatchOrListen.setVisibility(View.GONE);
                    ivPreview.setImageURI(contentUrlBuilder.getAndroidImageUrl(
                            id, "deck"));
                    tvPreview.setVisibility(View.GONE);
                    tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_flashcard, 0, 0, 0);
                    break;
            }
        }

        /**
         * Grey disabled look for the watch button. With showCheckMark the label gets a grey check
         * and the separate lock icon is shown. Without it the label gets the lock glyph and the
         * separate icon is hidden.
         */
        private void styleWatchInLockedState(boolean showCheckMark) {
            ivWatchOrListenLock.setVisibility(showCheckMark ? View.VISIBLE : View.GONE);
            llWatchOrListen.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_grey));
            ttvWatchOrListen
                    .setCompoundDrawablesWithIntrinsicBounds(
                            showCheckMark ? R.drawable.checkmark_grey : R.drawable.lock_old, 0,0,0);
            ttvWatchOrListen.setTextColor(
                ContextCompat.getColor(context, R.color.color_grey_8b8b8b));
        }

        /**
         * The same locked look, applied to the learn button and its lock icon.
         */
        private void styleQuizInLockedState(boolean showCheckMark) {
            ivLearnLock.setVisibility(showCheckMark ? View.VISIBLE : View.GONE);
            llLearn.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_grey));
            ttvLearn.setTextColor(ContextCompat.getColor(context, R.color.color_grey_8b8b8b));
            ttvLearn.setCompoundDrawablesWithIntrinsicBounds(
                    showCheckMark ? R.drawable.checkmark_grey : R.drawable.lock_old, 0, 0, 0);
        }

        /**
         * Enabled look for the watch button: a bordered white background, text in the status
         * colour, and a status check only when asked. It hides the separate lock icon that the
         * locked style may have shown.
         */
        private void styleWatchInActiveState(int learnStatus, boolean showCheckMark) {
            ivWatchOrListenLock.setVisibility(View.GONE);
            llWatchOrListen.setBackground(
                ContextCompat.getDrawable(context,R.drawable.selector_white_grey_border));
            ttvWatchOrListen.setTextColor(StylesUtil.colorForLearnStatus(context, learnStatus));
            ttvWatchOrListen.setCompoundDrawablesWithIntrinsicBounds(showCheckMark ?
                StylesUtil.watchCheckMarkResForLearnStatus(learnStatus) : 0, 0, 0, 0);
        }

        /**
         * The same enabled look for the learn button, which also hides its lock icon.
         */
        private void styleQuizInActiveState(int learnStatus, boolean showCheckMark) {
            ivLearnLock.setVisibility(View.GONE);
            llLearn.setBackground(
                ContextCompat.getDrawable(context, R.drawable.selector_white_grey_border));
            ttvLearn.setTextColor(StylesUtil.colorForLearnStatus(context, learnStatus));
            ttvLearn.setCompoundDrawablesWithIntrinsicBounds(showCheckMark ?
                    StylesUtil.watchCheckMarkResForLearnStatus(learnStatus) : 0,0,0,0);
        }

        /**
         * A filled status background with white text; the white check appears only when asked.
         */
        private void styleWatchInHighlightedState(int learnStatus, boolean showCheckMark) {
            ivWatchOrListenLock.setVisibility(View.GONE);
            llWatchOrListen.setBackground(StylesUtil.drawableForLearnStatus(context, learnStatus));
            ttvWatchOrListen.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            ttvWatchOrListen.setCompoundDrawablesWithIntrinsicBounds(showCheckMark ?
                R.drawable.checkmark_white : 0, 0, 0,0);
        }

        /**
         * The highlighted learn button never shows a check; its left drawable is always cleared.
         */
        private void styleQuizInHighlightedState(int learnStatus) {
            ivLearnLock.setVisibility(View.GONE);
            llLearn.setBackground(StylesUtil.drawableForLearnStatus(context,learnStatus));
            ttvLearn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);
            ttvLearn.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        }

        /**
         * Flashcards have no watch button, so only the badge and the learn button are set. The
         * badge is green for status 3, badge_rfr_42 for status 2, and hidden otherwise. The learn
         * button follows the course state: 1 is locked, 2 is active, any other value is
         * highlighted. The check shows only for status 3.
         */
        private void setFlashcardLearningState(int learningStatus, int stateInCourse) {
            if (learningStatus == 3) {
                ivContentLearned.setVisibility(View.VISIBLE);
                ivContentLearned.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.badge_green_42));
            } else if (learningStatus == 2) {
                ivContentLearned.setVisibility(View.VISIBLE);
                ivContentLearned.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.badge_rfr_42));
            } else {
                ivContentLearned.setVisibility(View.GONE);
            }
            boolean showCheckMark = learningStatus == 3;
            if (stateInCourse == 1) {
                styleQuizInLockedState(showCheckMark);
            } else if (stateInCourse == 2) {
                styleQuizInActiveState(learningStatus, showCheckMark);
            } else {
                styleQuizInHighlightedState(learningStatus);
            }
        }

        /**
         * Styles both buttons and the learned icon from the watch status first, then from the
         * learn status and course state. Watch status values other than 1, 2 and 3 change nothing,
         * leaving the styling of the previous binding. Where two style calls reach the same
         * button, the later one wins.
         */
        private void setContentLearningState(
                boolean isPremium, int watchStatus, int learnStatus, int stateInCourse) {
            switch (watchStatus) {
                case 1:
                    styleWatchInActiveState(learnStatus, true);
                    ivContentLearned.setVisibility(
                            learnStatus != 1 ? View.VISIBLE : View.GONE);
                    if (learnStatus != 1)
                        ivContentLearned.setImageDrawable(learnCheckMarkForLearnStatus(learnStatus));
                    // A learned item shows the learn button active with a check unless the course
                    // locks it (state 1).
                    if (learnStatus == 3) {
                        // In course state 1 the active watch style set above is replaced by the
                        // locked style with a check.
                        if (stateInCourse == 1) {
                            styleWatchInLockedState(true);
                            styleQuizInLockedState(true);
                        } else {
                            styleQuizInActiveState(learnStatus, true);
                        }
                    } else if (learnStatus == 2) {
                        if (stateInCourse == 3) {
                            styleQuizInHighlightedState(learnStatus);
                        } else if (stateInCourse == 2) {
                            styleQuizInActiveState(learnStatus, false);
                        } else {
                            styleWatchInLockedState(true);
                            styleQuizInLockedState(false);
                        }
                    } else {
                        if (stateInCourse == 1) {
                            styleWatchInLockedState(true);
                            styleQuizInLockedState(false);
                        } else if (stateInCourse == 3) {
                            styleQuizInHighlightedState(learnStatus);
                        } else {
                            // Outside course states 1 and 3, premium items get a locked learn
                            // button without a check.
                            if (isPremium) {
                                styleQuizInLockedState(false);
                            } else {
                                styleQuizInActiveState(learnStatus, false);
                            }
                        }
                    }
                    break;
                case 2:
                    // Watch status 2 always locks the learn button and hides the learned icon;
                    // only the watch button follows the course state.
                    if (stateInCourse == 3) {
                        styleWatchInHighlightedState(learnStatus, false);
                    } else if (stateInCourse == 2) {
                        styleWatchInActiveState(learnStatus, false);
                    } else {
                        styleWatchInLockedState(false);
                    }
                    styleQuizInLockedState(false);
                    ivContentLearned.setVisibility(View.GONE);
                    break;
                case 3:
                    // Both buttons follow the course state and show checks only for learn status
                    // 3. The learned icon is always made visible, but for learn status 1
                    // learnCheckMarkForLearnStatus returns null, so the icon shows nothing.
                    boolean showCheckMark = learnStatus == 3;
                    if (stateInCourse == 3) {
                        styleWatchInHighlightedState(learnStatus, learnStatus==3);
                        styleQuizInActiveState(learnStatus, showCheckMark);
                    } else if (stateInCourse == 2) {
                        styleWatchInActiveState(learnStatus, learnStatus==3);
                        styleQuizInActiveState(
                                learnStatus, learnStatus == 3);
                    } else {
                        styleWatchInLockedState(learnStatus==3);
                        styleQuizInLockedState(learnStatus==3);
                    }
                    ivContentLearned.setVisibility(View.VISIBLE);
                    ivContentLearned.setImageDrawable(learnCheckMarkForLearnStatus(learnStatus));
                    break;
            }
        }

        /**
         * Green check for status 3, orange for status 2, and null for anything else.
         */
        private Drawable learnCheckMarkForLearnStatus(int learnStatus) {
            if (learnStatus == 3) {
                return ContextCompat.getDrawable(context, R.drawable.ic_checkmark24_green);
            } else if (learnStatus == 2) {
                return ContextCompat.getDrawable(context, R.drawable.ic_checkmark24_orange);
            }
            return null;
        }

        /**
         * Colours the bar by learnStatus (1 or unknown = light green, 2 = orange, 3 = dark green)
         * and animates to the new value over 700 ms. Progress is truncated, so 42.9 becomes 42.
         * When the value already matches, the bar is not animated; only the drawable and the tags
         * are updated.
         */
        private void setProgress(float progress, int learnStatus, Long contentId) {
            Timber.d("Set progress = " + progress);
            int itemProgress = (int) progress;

            int progressDrawable = R.drawable.browse_progress_light_green;
            switch (learnStatus) {
                case 1:
                    break;
                case 2:
                    progressDrawable = R.drawable.browse_progress_orange;
                    break;
                case 3:
                    progressDrawable = R.drawable.browse_progress_dark_green;
                    break;
            }
            pbProgress.setProgressDrawable(
                ContextCompat.getDrawable(pbProgress.getContext(), progressDrawable));
            // Compares with whatever the bar shows, even for another content id. For example, a
            // recycled bar at 55 given 55 for new content is not animated.
            if (itemProgress != pbProgress.getProgress()) {
                Timber.d("Set progress progressValue=" + itemProgress + " old = " + pbProgress.getProgress());
                int startProgress = 0;
                // A rebind of the same content animates from the shown value, for example 30 to
                // 55. A recycled bar starts from 0, so it animates 0 to 55.
                if (contentId.equals(pbProgress.getTag(R.id.content_id))) {
                    startProgress = pbProgress.getProgress();
                }
                ValueAnimator progressAnim = ValueAnimator.ofInt(startProgress, itemProgress);
                progressAnim.setDuration(700);
                progressAnim.addUpdateListener(animation -> {
                    int animProgress = (Integer) animation.getAnimatedValue();
                    pbProgress.setProgress(animProgress);
                });

                if (!progressAnim.isRunning())
                    progressAnim.start();
            }

            // Read by onViewAttachedToWindow and by the next bind's same-content check.
            pbProgress.setTag(R.id.progress_value, itemProgress);
            pbProgress.setTag(R.id.content_id, contentId);
        }
    }
}
