/*
 * A ViewBinding holding views found by its caller, with a lockable scroll view around the whole
 * screen as root. Fields are final and set once. No view id appears here, so finding the views is
 * left entirely to the caller.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.ui.custom.ExpandableTextView;
import com.galvenor.fluentu.utils.LockableNestedScrollView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Views of the content detail screen, found by ContentDetailActivity.inflateContentView and handed
 * over in the order of its constructor.
 */
public final class ContentDetailBinding implements ViewBinding {
    /**
     * root is the scroll container itself, so getRoot hands back the scrolling view.
     */
    public final LockableNestedScrollView root;
    public final FrameLayout btnBack;
    public final FrameLayout btnAction;
    public final FrameLayout progressContainer;
    public final FrameLayout btnCaptions;
    public final ImageView ivStatus;
    public final ImageView ivDialogue;
    public final ImageView ivLearn;
    public final ImageView ivDownload;
    /**
     * btnInfo is an ImageView, unlike btnBack, btnAction and btnCaptions, which are FrameLayouts.
     */
    public final ImageView btnInfo;
    /**
     * ivCover is a SimpleDraweeView, which is also an ImageView, so it can fill an ImageView slot.
     */
    public final SimpleDraweeView ivCover;
    public final ImageView ivPlaybackSpeed;
    public final ImageView ivWatchOrListen;
    public final LinearLayout llDialogue;
    public final LinearLayout llLearn;
    public final LinearLayout llWatchOrListen;
    /**
     * There are two progress views: downloadProgress is a material circular indicator and
     * progressBar is a platform ProgressBar. Neither can stand in for the other.
     */
    public final CircularProgressIndicator downloadProgress;
    public final ProgressBar progressBar;
    public final TextView tvDialogue;
    public final TextView ttvLearn;
    public final TextView ttvWatchOrListen;
    public final ExpandableTextView tvDescription;
    public final TextView tvLevel;
    public final TextView tvTitle;
    public final TextView tvWordsCount;
    public final TextView tvLang;
    public final TextView tvLabel;

    /**
     * Twenty-seven arguments, among them eight TextViews, seven ImageViews, four FrameLayouts and
     * three LinearLayouts. Two arguments of the same type can trade places without a compile
     * error, so the call site has to follow this order exactly.
     */
    public ContentDetailBinding(LockableNestedScrollView root, FrameLayout btnBack, FrameLayout btnAction, FrameLayout progressContainer, FrameLayout btnCaptions, ImageView ivStatus, ImageView ivDialogue, ImageView ivLearn, ImageView ivDownload, ImageView btnInfo, SimpleDraweeView ivCover, ImageView ivPlaybackSpeed, ImageView ivWatchOrListen, LinearLayout llDialogue, LinearLayout llLearn, LinearLayout llWatchOrListen, CircularProgressIndicator downloadProgress, ProgressBar progressBar, TextView tvDialogue, TextView ttvLearn, TextView ttvWatchOrListen, ExpandableTextView tvDescription, TextView tvLevel, TextView tvTitle, TextView tvWordsCount, TextView tvLang, TextView tvLabel) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnAction = btnAction;
        this.progressContainer = progressContainer;
        this.btnCaptions = btnCaptions;
        this.ivStatus = ivStatus;
        this.ivDialogue = ivDialogue;
        this.ivLearn = ivLearn;
        this.ivDownload = ivDownload;
        this.btnInfo = btnInfo;
        this.ivCover = ivCover;
        this.ivPlaybackSpeed = ivPlaybackSpeed;
        this.ivWatchOrListen = ivWatchOrListen;
        this.llDialogue = llDialogue;
        this.llLearn = llLearn;
        this.llWatchOrListen = llWatchOrListen;
        this.downloadProgress = downloadProgress;
        this.progressBar = progressBar;
        this.tvDialogue = tvDialogue;
        this.ttvLearn = ttvLearn;
        this.ttvWatchOrListen = ttvWatchOrListen;
        this.tvDescription = tvDescription;
        this.tvLevel = tvLevel;
        this.tvTitle = tvTitle;
        this.tvWordsCount = tvWordsCount;
        this.tvLang = tvLang;
        this.tvLabel = tvLabel;
    }

    /**
     * Returns the scroll view typed as itself rather than as View, so callers can use its scroll
     * members without a cast.
     */
    @NonNull
    @Override
    public LockableNestedScrollView getRoot() {
        return root;
    }
}
