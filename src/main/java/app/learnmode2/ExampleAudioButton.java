/*
 * Example row variant whose normal and slow speaker buttons forward speech requests to the row's
 * listener. The normal button's tag carries the ExampleViewModel, which supplies the audio id and
 * text for both speeds. enableSpeechButtons sets both buttons back to enabled with their default
 * icons.
 */
package app.learnmode2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.ui.custom.caption.CaptionViewWq;
import com.galvenor.fluentu.R;

public final class ExampleAudioButton extends ExampleRowView {
    public static final int DEFAULT_ID = 0;
    public SimpleDraweeView drawee;
    public ImageView primaryIcon;
    public ImageView secondaryIcon;
    public CaptionViewWq caption;
    public boolean obreFen = false;

    public ExampleAudioButton(Context context) {
        super(context);
    }

    @Override
    public final void enableSpeechButtons() {
        this.normalSpeechButton.setEnabled(true);
        this.normalSpeechButton.setImageResource(R.drawable.ic_loud_loading);
        this.slowSpeechButton.setEnabled(true);
        this.slowSpeechButton.setImageResource(R.drawable.speaker_slow_normal);
    }

    @Override
    public final int playAudio(boolean slow) {
        // Returns -1 when there is no listener, no normal button or no model tagged on it.
        // Otherwise it returns the id of the button that matches slow, e.g. the slow button's id
        // for playAudio(true).
        if (this.listener != null) {
            View exampleView = normalSpeechButton;
            if (exampleView != null) {
                ExampleViewModel exampleViewModel = (ExampleViewModel) exampleView.getTag();
                if (exampleViewModel != null) {
                    this.listener.onSpeechRequested(exampleViewModel.getAudioId(), (slow ? slowSpeechButton : normalSpeechButton).getId(), exampleViewModel.getPronounceText(), slow);
                    return (slow ? slowSpeechButton : normalSpeechButton).getId();
                }
            }
        }
        return -1;
    }

    public ImageView getIvPlayExample() {
        return normalSpeechButton;
    }

    public void setObreFen(boolean obreFen) {
        this.obreFen = obreFen;
    }

    /**
     * This is the same listener that playAudio and the row's click listeners call.
     */
    public void setWordActionListener(ExampleRowView.Listener listener) {
        this.listener = listener;
    }
}
