/*
 * Plays a video from a URI passed in the fragment arguments, showing a progress dialog until
 * playback is prepared. onViewCreated finds the video view and toolbar, and onActivityCreated then
 * attaches the controller, the URI and the listeners. saveState and restoreState carry the
 * playback position across recreation, and the prepared listener uses that position to choose
 * between playing from the start and pausing at it. While the view exists with white labeling
 * disabled, the activity's footer is hidden; it is shown again in onDestroyView.
 */
package app.player;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.sdk.tasks.BaseFragment;
import app.support.AppLog;
import app.support.LocalizedStrings;
import app.support.StringLocalizer;
import app.tracking.LocaleUtils;

import com.instabug.library.Feature;
import com.instabug.library.FeaturesManager;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.R;

import java.util.Locale;

public class VideoPlayerFragment extends BaseFragment implements VideoMediaController.ControllerHost {

    /**
     * Read from the "video.uri" argument; null when there are no arguments or no such key.
     */
    public String videoUri;

    public VideoView videoView;

    /**
     * Found in onViewCreated; works as a back button and is shown and hidden along with the media
     * controls.
     */
    public View toolbar;

    /**
     * Playback position in milliseconds. 0 means play from the start once prepared; any other
     * value seeks there and pauses.
     */
    public int seekPosition = 0;

    /**
     * Only created when null, so it is reused across repeated onActivityCreated calls until
     * onDestroyView clears it.
     */
    public VideoMediaController mediaController;

    public ProgressDialog progressDialog;

    @Override
    public final void readArguments() {
        videoUri = getArguments() == null ? null : getArguments().getString("video.uri");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.instabug_lyt_video_view;
    }

    @Override
    public final String getTitle() {
        final Locale locale = LocaleUtils.getLocale(requireContext());
        return StringLocalizer.localize(InstabugCustomTextPlaceHolder.Key.VIDEO_PLAYER_TITLE, LocalizedStrings.get(R.string.instabug_str_video_player, requireContext(), locale, null));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (mediaController == null) {
                mediaController = new VideoMediaController(activity, this);
            }
            // The dialog cannot be cancelled by the user, so it closes only through the dismiss
            // calls in this method and its listeners.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // A failure while setting the URI closes the dialog and is logged, so the focus and
            // listener setup below still runs.
            try {
                // With no view or no URI there is nothing to load, so the dialog is dismissed at
                // once.
                if (videoView != null && videoUri != null) {
                    videoView.setMediaController(mediaController);
                    videoView.setVideoURI(Uri.parse(videoUri));
                } else {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                progressDialog.dismiss();
                if (e.getMessage() != null) {
                    AppLog.log( e.getMessage());
                } else {
                    AppLog.log( e.toString());
                }
            }
            if (videoView != null) {
                videoView.requestFocus();

                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    // Close the progress dialog, seek to the saved position and play only from the start
                    @Override
                    public final void onPrepared(MediaPlayer mp) {

                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }


                        if (videoView != null) {
                            // Example: after recreation with a saved position of 12000, the video
                            // seeks to 12 s and stays paused; on a first start the position is 0,
                            // so it plays and the controls appear.
                            videoView.seekTo(seekPosition);
                            if (seekPosition == 0) {
                                videoView.start();
                                if (mediaController != null) {
                                    mediaController.show();
                                }
                            } else {
                                videoView.pause();
                            }
                        }

                    }
                });


                videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public final boolean onError(MediaPlayer mp, int what, int extra) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // Returning false leaves the error unhandled here, so VideoView falls back
                        // to its default error handling.
                        return false;
                    }
                });

            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The cast requires the host activity to be an AppCompatActivity.
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.w();
            }
        }
    }

    @Override
    public final void onDestroyView() {
        // References are dropped first, so the controller's hide and show and the prepared
        // listener find null and skip the destroyed views.
        mediaController = null;
        videoView = null;
        toolbar = null;
        super.onDestroyView();
        // Shows the footer again, under the same white-labeling check that hid it in
        // onViewCreated.
        if (FeaturesManager.getInstance().getFeatureState(Feature.WHITE_LABELING) == Feature.State.DISABLED) {
            Activity objActivity = getActivity();
            if (objActivity != null) {
                View footer = objActivity.findViewById(R.id.instabug_pbi_footer);
                if (footer != null) {
                    footer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.f();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videoView = view.findViewById(R.id.video_view);

        toolbar = view.findViewById(R.id.ib_core_toolbar_video);
        if (toolbar != null) {
            toolbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (getActivity() != null) {
                        // Clicking the toolbar acts like pressing back.
                        getActivity().onBackPressed();
                    }
                }
            });
        }
        if (FeaturesManager.getInstance().getFeatureState(Feature.WHITE_LABELING) == Feature.State.DISABLED) {
            Activity objActivity = getActivity();
            if (objActivity != null) {
                View footer = objActivity.findViewById(R.id.instabug_pbi_footer);
                if (footer != null) {
                    footer.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        // Requires a non-null bundle. A missing "Position" key yields 0, which makes the prepared
        // listener play from the start.
        seekPosition = savedInstanceState.getInt("Position");
        if (videoView != null) {
            videoView.seekTo(seekPosition);
        }
    }

    @Override
    public final void saveState(Bundle toSavedInstanceState) {
        // Without a video view nothing is saved, so a later restore reads 0. Otherwise the current
        // position is stored under the key restoreState reads, and playback is paused.
        if (videoView != null) {
            toSavedInstanceState.putInt("Position", videoView.getCurrentPosition());
            videoView.pause();
        }
    }
}
