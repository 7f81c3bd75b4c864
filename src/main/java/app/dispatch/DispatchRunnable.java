package app.dispatch;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.ui.content_complete.ContentCompleteActivity;
import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment;
import com.instabug.library.InstabugCore;
import com.instabug.library.TipDialogLifecycle;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.WebViewYouTubePlayer;

import audio.AudioPlayer;
import bindings.PlayerBinding;
import com.galvenor.fluentu.ui.content_complete.ContentCompletePresenterImpl;
import app.course.progress.ContentCompleteView;
import definitions.DefinitionFragment;
import diagnostics.AppLog;
import logging.Logger2;
import app.audio.PlayerFragment;
import app.audio.WatchTimerCallback;
import prefs.ListenerRegistry;
import resources.ColorHelper;
import tips.TipDialog;
import app.tooltip.BalloonPopup;

import java.io.File;

/**
 * Runnable whose behavior is selected by {@code kind}; {@code target} is the object it works on.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                FluentUApplication application = (FluentUApplication)this.target;
                AudioPlayer audioPlayer = FluentUApplication.getAppComponent().getAudioPlayer();
                File file = new File(audioPlayer.audioStore.path);
                // Creates the directory if absent, then empties it, so the folder exists empty
                // afterwards.
                if (!file.exists()) {
                    file.mkdir();
                }

                AudioPlayer.deleteRecursively(file);
                audioPlayer.database.audioDao().clear();
                break;
            }
            case 1: {
                PlayerFragment fragmentVoice = (PlayerFragment)this.target;
                PlayerBinding binding = fragmentVoice.binding;
                if (binding != null) {
                    ViewGroup viewGroup = binding.controlsLayout.getLlDefinitionsContainer();
                    // The tooltip needs a first definition view as anchor, so nothing is shown
                    // without children.
                    if (viewGroup.getChildCount() > 0) {
                        BalloonPopup.Builder builder = new BalloonPopup.Builder(fragmentVoice.getActivity());
                        builder.anchorView = viewGroup.getChildAt(0);
                        builder.setBackgroundResource(2131230863);
                        builder.targetViewId = 2131361924;
                        builder.setContentLayout(2131558808, 2131363326);
                        builder.gravity = 1;
                        builder.closePolicy = 1;
                        builder.overlayMode = 1;
                        builder.maxWidth = 180;
                        builder.padding = (int) fragmentVoice.getContext().getResources().getDimension(2131165274);
                        builder.text = fragmentVoice.repository.getTooltipText(fragmentVoice.getActivity(), "PTW");
                        builder.listener = new WatchTimerCallback(fragmentVoice);
                        fragmentVoice.countdownTimer = builder.build();
                        // Built even when the activity is finishing, but shown only while it is
                        // not.
                        if (!fragmentVoice.getActivity().isFinishing()) {
                            fragmentVoice.countdownTimer.show(0L);
                        }
                    }
                }
                break;
            }
            case 2: {
                ContentCompletePresenterImpl presenter =
                        (ContentCompletePresenterImpl)((ContentCompleteActivity)this.target).presenter;
                ContentCompleteView contentCompleteFragment = presenter.view;
                if (contentCompleteFragment != null) {
                    // Flashcards and other content are loaded from different tables by the same
                    // timestamp id.
                    if (contentCompleteFragment.getContentType().equals("Flashcard")) {
                        long contentId = presenter.timestamp;
                        presenter.view.showFlashcard(presenter.daoSessionProvider.get().getFuFlashcardDao().load(contentId));
                    } else {
                        FContent fContent = presenter.content =
                                presenter.daoSessionProvider.get().getFContentDao().load(presenter.timestamp);
                        presenter.view.showContent(fContent);
                    }
                }

                FuProgress progress = presenter.progress;
                ContentCompleteView view = presenter.view;
                if (view != null) {
                    Context context = view.getContext();
                    Drawable progressIcon = ColorHelper.ThemeDrawables.getDrawable(context, 2131230869);
                    float progressValue = 0.0F;
                    float shownValue = 100.0F;
                    if (progress != null) {
                        // Fully learned progress switches the icon by strength: 100 strength uses
                        // one icon, any lower strength another.
                        if (progress.getLearned().floatValue() == 100.0F) {
                            progressIcon = progress.getStrength().floatValue() == 100.0F
                                    ? ColorHelper.ThemeDrawables.getDrawable(context, 2131230868)
                                    : ColorHelper.ThemeDrawables.getDrawable(context, 2131230870);
                        }
                        // Shows strength once learned reaches 100, otherwise learned; for example
                        // learned 60 shows 60, learned 100 with strength 40 shows 40.
                        progressValue = progress.getLearned().floatValue() == 100.0F
                                ? progress.getStrength()
                                : progress.getLearned();
                    }

                    // While the animation runs the icon is forced and the value stays 100; the
                    // computed value is used only otherwise.
                    if (presenter.view.isProgressAnimating()) {
                        progressIcon = ColorHelper.ThemeDrawables.getDrawable(context, 2131230868);
                    } else {
                        shownValue = progressValue;
                    }

                    // The cast truncates, so 99.9 is shown as 99.
                    presenter.view.setProgressIcon((int) shownValue, progressIcon);
                }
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
                if (fragment.getActivity() != null) {
                    // Toast duration 0 is the short length.
                    Toast.makeText(fragment.getContext(), fragment.getActivity().getString(2131886137, " Already Known"), 0)
                            .show();
                }
                break;
            }
            case 5: {
                TipDialog tipDialog = ((TipDialogLifecycle.Listener)this.target).outer.tipDialog;

                try {
                    Context context = InstabugCore.applicationContext;
                    // Fetching is skipped until the application context is set; failures are only
                    // logged.
                    if (context != null) {
                        tipDialog.fetch(context);
                    }
                } catch (Exception e) {
                    AppLog.log(e.getMessage() != null ? e.getMessage()
                            : "json exception while fetching first_seen request.");
                }
                break;
            }
            case 6: {
                ListenerRegistry registry = (ListenerRegistry)this.target;
                // commit writes synchronously, so this should run off the main thread.
                registry.editor.commit();
                break;
            }
            default: {
                WebView player = (WebViewYouTubePlayer) this.target;
                player.loadUrl("javascript:nextVideo()");
            }
        }
    }
}
