/*
 * Plain holder of views that were already found: it neither inflates nor looks anything up. Unlike
 * ContentCompleteBinding it has no getRoot, so callers read root directly. Every field is final
 * and set once by the constructor, so the order in which the bind step passes its views decides
 * which field holds which view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.ui.custom.ExpandableTextView;
import com.galvenor.fluentu.ui.inbetween_flow.DialogueView;
import com.galvenor.fluentu.ui.inbetween_flow.VocabView;
import com.galvenor.fluentu.utils.LockableNestedScrollView;

/**
 * Views of the content screen (InbetweenContentActivity), in the order its bind step finds them.
 */
public final class ContentBinding2 {
    public final LinearLayout root;
    public final Button unlockedView;
    /**
     * dialogueView and vocabView are the app's own view classes. The other fields are platform or
     * library widgets.
     */
    public final DialogueView dialogueView;
    public final ImageView statusIcon;
    public final ImageView vocabDivider;
    public final ImageView freeBadge;
    public final ImageView premiumBadge;
    public final SimpleDraweeView thumbnail;
    public final ImageView vocabHeader;
    public final FrameLayout learnButton;
    public final LinearLayout premiumBanner;
    public final FrameLayout lockedView;
    /**
     * learnButton and startButton are FrameLayouts, not Buttons, so only View and ViewGroup
     * members apply to them.
     */
    public final FrameLayout startButton;
    public final ProgressBar progressBar;
    public final RatingBar ratingBar;
    public final LockableNestedScrollView scrollView;
    public final TextView secondaryButton;
    public final TextView playButton;
    public final TextView subtitleText;
    /**
     * AppCompatTextView is a TextView subclass, so durationText also fits wherever a TextView is
     * expected.
     */
    public final AppCompatTextView durationText;
    public final TextView countText;
    public final TextView upgradeButton;
    public final ExpandableTextView descriptionView;
    public final TextView levelText;
    public final TextView labelText;
    public final TextView ratingCountText;
    public final TextView titleText;
    public final TextView contentContainer;
    /**
     * A plain View: only View members are available on it without a cast.
     */
    public final View bottomContainer;
    public final VocabView vocabView;

    /**
     * Thirty arguments, among them ten TextViews, five ImageViews, three FrameLayouts and two
     * LinearLayouts. Two arguments of the same type can trade places without a compile error, so
     * any change to this order must be made in the bind step too.
     */
    public ContentBinding2(LinearLayout root, Button unlockedView, DialogueView dialogueView, ImageView statusIcon, ImageView vocabDivider, ImageView freeBadge, ImageView premiumBadge, SimpleDraweeView thumbnail, ImageView vocabHeader, FrameLayout learnButton, LinearLayout premiumBanner, FrameLayout lockedView, FrameLayout startButton, ProgressBar progressBar, RatingBar ratingBar, LockableNestedScrollView scrollView, TextView secondaryButton, TextView playButton, TextView subtitleText, AppCompatTextView durationText, TextView countText, TextView upgradeButton, ExpandableTextView descriptionView, TextView levelText, TextView labelText, TextView ratingCountText, TextView titleText, TextView contentContainer, View bottomContainer, VocabView vocabView) {
        this.root = root;
        this.unlockedView = unlockedView;
        this.dialogueView = dialogueView;
        this.statusIcon = statusIcon;
        this.vocabDivider = vocabDivider;
        this.freeBadge = freeBadge;
        this.premiumBadge = premiumBadge;
        this.thumbnail = thumbnail;
        this.vocabHeader = vocabHeader;
        this.learnButton = learnButton;
        this.premiumBanner = premiumBanner;
        this.lockedView = lockedView;
        this.startButton = startButton;
        this.progressBar = progressBar;
        this.ratingBar = ratingBar;
        this.scrollView = scrollView;
        this.secondaryButton = secondaryButton;
        this.playButton = playButton;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.countText = countText;
        this.upgradeButton = upgradeButton;
        this.descriptionView = descriptionView;
        this.levelText = levelText;
        this.labelText = labelText;
        this.ratingCountText = ratingCountText;
        this.titleText = titleText;
        this.contentContainer = contentContainer;
        this.bottomContainer = bottomContainer;
        this.vocabView = vocabView;
    }
}
