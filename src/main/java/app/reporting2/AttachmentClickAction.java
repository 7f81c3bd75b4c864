/*
 * Handles a tap on an attachment row in the reporting form, picking the branch by comparing
 * actionId with view ids. The image item and the edit-image button open an AnnotationFragment over
 * the attachment's image file, the remove button hands the attachment to the presenter, and the
 * video item opens a VideoPlayerFragment or falls back to showing the placeholder. Both new
 * screens go into R.id.instabug_fragment_container and onto the back stack, so back returns to the
 * form. Whatever the branch, run ends by cancelling the fragment's runnable O on handler P and
 * clearing O.
 */
package app.reporting2;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import annotation.AnnotationFragment;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.a_2;
import com.instabug.library.model.Attachment;

import helpers.FragmentTransactions;

import java.io.File;

import app.player.VideoPlayerFragment;

import support.KeyboardUtils;

import ui.BaseView;

import viewsupport.ViewSupport;

/**
 * Captures everything one click needs so it can run later as a Runnable; all four fields are final
 * and set once in the constructor.
 */
public final class AttachmentClickAction implements Runnable {
    public final a_2 fragment;
    /**
     * Id of the clicked view, matched against R.id values in run; an id matching none of them
     * reaches only the cleanup at the end.
     */
    public final int actionId;
    public final View view;
    public final Attachment attachment;

    public AttachmentClickAction(final a_2 fragment, final int actionId, final View view, final Attachment attachment) {
        this.fragment = fragment;
        this.actionId = actionId;
        this.view = view;
        this.attachment = attachment;
    }

    @Override public final void run() {
        if (actionId == R.id.instabug_attachment_img_item || actionId == R.id.instabug_btn_image_edit_attachment) {
            final BaseView presenter = fragment.presenter;
            if (presenter != null) {
                // The description is read from the presenter, cast to ReportingView, and later
                // passed to the annotation screen as its "title" argument.
                final String description = ((ReportingView) presenter).getDescription();
                final a_2 fragment1 = fragment;

                // The keyboard helper needs the activity, so this step is skipped while the
                // fragment has no activity.
                if (fragment1.getActivity() != null) KeyboardUtils.hideKeyboard(fragment1.getActivity());

                // The value of h() is used below as a file path; without it no annotation screen
                // is built and only the final cleanup runs.
                if (attachment.h() != null) {
                    fragment1.r1(false);

                    final BackStackRecord transaction;
                    if (fragment1.getFragmentManager() != null) {
                        final FragmentManager fragmentManager = fragment1.getFragmentManager();
                        // The manager is passed twice to FragmentTransactions.begin; with no
                        // manager the transaction stays null, and the shared element and the whole
                        // screen opening below are skipped.
                        transaction = FragmentTransactions.begin(fragmentManager, fragmentManager);
                    } else {
                        transaction = null;
                    }

                    final Uri annotatedUri = Uri.fromFile(new File(attachment.h()));

                    // The thumbnail is looked up inside the clicked row; if the row has no such
                    // ImageView, the annotation screen is not opened.
                    final ImageView icon = (ImageView) view.findViewById(R.id.instabug_img_attachment);
                    if (icon != null) {
                        final String transitionName = ViewSupport.Api21.getTransitionName(icon);
                        // Registering the thumbnail as a shared element under its transition name
                        // lets the fragment transition carry it to the new screen; a view without
                        // a transition name is simply not shared.
                        if (transitionName != null && transaction != null) transaction.addSharedElement(icon, transitionName);

                        // With no drawable on the thumbnail the annotation screen is not opened.
                        final BitmapDrawable drawableIcon = (BitmapDrawable) icon.getDrawable();
                        if (drawableIcon != null && transaction != null) {
                            final int containerId = R.id.instabug_fragment_container;
                            final String name = attachment.i();
                            final Fragment annotationFragment = new AnnotationFragment();
                            final Bundle bundle = new Bundle();
                            bundle.putString("title", description);
                            bundle.putParcelable("image_uri", annotatedUri);
                            bundle.putString("name", name);
                            annotationFragment.setArguments(bundle);
                            // The fragment is placed via h() with the tag "annotation", and the
                            // back-stack entry uses the same name; m() is called last, after all
                            // steps are queued.
                            transaction.h(containerId, annotationFragment, "annotation");
                            transaction.addToBackStack("annotation");
                            transaction.m();
                        }
                    }
                }
            }
        } else if (actionId == R.id.instabug_btn_remove_attachment) {
            // Removal goes through the presenter cast to ReportingView; with no presenter the tap
            // does nothing but the final cleanup.
            if (fragment.presenter != null) ((ReportingView) fragment.presenter).removeAttachment(attachment);
        } else if (actionId == R.id.instabug_attachment_video_item) {
            if (attachment.h() != null) {
                final a_2 fragment1 = fragment;
                final String attachmentPath = attachment.h();
                if (attachmentPath != null && fragment1.getFragmentManager() != null) {
                    final FragmentManager fragmentManager = fragment1.getFragmentManager();
                    final BackStackRecord transaction = FragmentTransactions.begin(fragmentManager, fragmentManager);
                    final Fragment playerFragment = new VideoPlayerFragment();
                    final Bundle bundle = new Bundle();
                    // The player gets the raw path string under "video.uri", not a Uri built from
                    // a File as the image branch does.
                    bundle.putString("video.uri", attachmentPath);
                    playerFragment.setArguments(bundle);
                    // The player is added to the same container with the tag "video_player", and
                    // the back-stack entry is named "play video".
                    transaction.doAddOp(R.id.instabug_fragment_container, playerFragment, "video_player", 1);
                    transaction.addToBackStack("play video");
                    transaction.m();
                } else {
                    // Without a path or a fragment manager, show the placeholder instead of the thumbnail.
                    final View ph = fragment1.n.placeholderView;
                    // The placeholder is set VISIBLE only when it is not already visible; a null
                    // view is left alone.
                    if (ph == null || ph.getVisibility() != View.VISIBLE) {
                        final View ph1 = fragment1.n.placeholderView;
                        if (ph1 != null) ph1.setVisibility(View.VISIBLE);
                    }
                    final View thumbnail = fragment1.n.thumbnailView;
                    // The thumbnail is hidden with GONE, which also frees its layout space, and
                    // only when it is currently visible.
                    if (thumbnail != null && thumbnail.getVisibility() == View.VISIBLE) {
                        final ImageView thumb = fragment1.n.thumbnailView;
                        if (thumb != null) thumb.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Runs after every branch, including an unmatched actionId: the runnable in O is removed
        // from handler P when both exist, and O is set to null either way.
        final a_2 fragment1 = fragment;
        final Handler handler = fragment1.P;
        if (handler != null) {
            final Runnable pendingRunnable = fragment1.O;
            if (pendingRunnable != null) handler.removeCallbacks(pendingRunnable);
        }
        fragment.O = null;
    }
}
