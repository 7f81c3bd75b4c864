/*
 * Keeps the course screen's views in final fields, filled by a thirteen-argument constructor.
 * Unlike the other view holders it has no getRoot, so callers read the root field directly. The
 * cover is a Fresco SimpleDraweeView and the description an ExpandableTextView, not plain image
 * and text views.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.ui.custom.ExpandableTextView;

/**
 * Views of the course screen (InbetweenCourseActivity), in the order its bind step finds them.
 */
public final class InbetweenCourseBinding {
    public final LinearLayout root;
    public final ImageView statusIcon;
    public final ImageView offlineIcon;
    public final ImageView premiumIcon;
    public final SimpleDraweeView coverImage;
    public final ProgressBar progressBar;
    public final RatingBar ratingBar;
    public final RecyclerView itemList;
    public final TextView itemCount;
    public final ExpandableTextView description;
    public final TextView levelText;
    public final TextView ratingCountText;
    public final TextView titleText;

    /**
     * Arguments land in fields by position; the three ImageView and the three trailing TextView
     * parameters are adjacent, so a swapped pair compiles and shows the wrong icon or text.
     */
    public InbetweenCourseBinding(LinearLayout root, ImageView statusIcon, ImageView offlineIcon, ImageView premiumIcon, SimpleDraweeView coverImage, ProgressBar progressBar, RatingBar ratingBar, RecyclerView itemList, TextView itemCount, ExpandableTextView description, TextView levelText, TextView ratingCountText, TextView titleText) {
        this.root = root;
        this.statusIcon = statusIcon;
        this.offlineIcon = offlineIcon;
        this.premiumIcon = premiumIcon;
        this.coverImage = coverImage;
        this.progressBar = progressBar;
        this.ratingBar = ratingBar;
        this.itemList = itemList;
        this.itemCount = itemCount;
        this.description = description;
        this.levelText = levelText;
        this.ratingCountText = ratingCountText;
        this.titleText = titleText;
    }
}
