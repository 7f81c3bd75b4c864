/*
 * Runs one of several fixed tasks chosen by kind, each using target cast to the type its branch
 * needs. The tasks clear the speech audio cache, build and show a tooltip on a player's first
 * definition, bind finished content, advance a quiz, show a toast, commit preferences and tell a
 * WebView to play the next video. A target of the wrong type throws ClassCastException only when
 * run is called.
 */
package app.dispatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.ui.content_complete.ContentCompleteActivity;
import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment;
import com.instabug.library.core.InstabugCore;

import audio.AudioPlayer;
import app.databinding.FragmentPlayerBinding;
import definitions.DefinitionFragment;
import app.support.AppLog;
import logging.Logger2;
import app.audio.PlayerFragment;
import app.audio.WatchTimerCallback;
import com.mimedor.tooltip.TooltipDemo;

import java.io.File;
import com.galvenor.fluentu.R;

/**
 * Runnable whose behavior is selected by {@code kind}; {@code target} is the object it works on.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Kinds above 6 go to the default WebView branch.
     */
    public final int kind;
    public final Object target;

    /**
     * Takes target first and kind second.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The application target is cast but unused; the player comes from the app
                // component instead.
                FluentUApplication application = (FluentUApplication)this.target;
                AudioPlayer audioPlayer = FluentUApplication.getAppComponent().getAudioPlayer();
                File file = new File(audioPlayer.audioStore.cacheDir);
                // The directory is created if absent before deleteRecursively, and the speech
                // audio table is cleared afterwards, so neither the files nor the rows are left
                // behind.
                if (!file.exists()) {
                    file.mkdir();
                }

                AudioPlayer.deleteRecursively(file);
                audioPlayer.database.getFuSpeechAudioDao().clearAll();
                break;
            }
            case 1: {
                PlayerFragment fragmentVoice = (PlayerFragment)this.target;
                FragmentPlayerBinding binding = fragmentVoice.binding;
                // Does nothing when the fragment's binding is null.
                if (binding != null) {
                    ViewGroup viewGroup = binding.caption.getLlDefinitionsContainer();
                    // The tooltip anchors to the first definition view, so it is skipped when the
                    // container has no children.
                    if (viewGroup.getChildCount() > 0) {
                        TooltipDemo.Builder builder = new TooltipDemo.Builder(fragmentVoice.getActivity());
                        builder.anchorView(viewGroup.getChildAt(0));
                        builder.arrowDrawable(R.drawable.balloon_background);
                        builder.buttonId(R.id.balloonView);
                        builder.contentView(R.layout.tooltip_content, R.id.tooltipText);
                        builder.attachDirection(1);
                        builder.arrowAlignment(1);
                        builder.attachAlignment(1);
                        builder.arrowRotation(180);
                        builder.arrowMargin((int) fragmentVoice.getContext().getResources().getDimension(R.dimen.tip_padding));
                        builder.text(fragmentVoice.repository.textForTooltip("PTW", fragmentVoice.getActivity()));
                        builder.callback(new WatchTimerCallback(fragmentVoice));
                        fragmentVoice.countdownTimer = builder.build();
                        // The tooltip is stored in countdownTimer even when the activity is
                        // finishing, but it is only shown while the activity is not finishing.
                        if (!fragmentVoice.getActivity().isFinishing()) {
                            fragmentVoice.countdownTimer.showAsDropDown(0L);
                        }
                    }
                }
                break;
            }
            case 2: {
                // Loads the content (or flashcard) by its id and shows it with its progress icon.
                ((ContentCompleteActivity)this.target).presenter.bindContent();
                break;
            }
            case 3: {
                SWQuestionFragment fragment = (SWQuestionFragment)this.target;
                fragment.getPresenter().goNext();
                Logger2.log("StreamingRecognizeResponse presenter.goNext() on handleWrongAnswersList");
                break;
            }
            case 4: {
                Fragment fragment = (DefinitionFragment)this.target;
                // getActivity() is null once the fragment is detached, and the toast is skipped
                // then.
                if (fragment.getActivity() != null) {
                    // The added_to string is formatted with the literal " Already Known", leading
                    // space included.
                    Toast.makeText(fragment.getContext(), fragment.getActivity().getString(R.string.added_to, " Already Known"), Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            }
            case 5: {
                throw new UnsupportedOperationException("Instabug first-seen fetch of its tip dialog: library-internal, not used here");
            }
            case 6: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor)this.target;
                // commit writes synchronously and blocks the calling thread until the write
                // finishes, unlike apply.
                editor.commit();
                break;
            }
            default: {
                WebView player = (WebView) this.target;
                // Calls the page's nextVideo function through a javascript: URL; it has an effect
                // only if the loaded page defines that function.
                player.loadUrl("javascript:nextVideo()");
            }
        }
    }
}
