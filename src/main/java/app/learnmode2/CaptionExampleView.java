/*
 * Builds one learn-mode example row. bindModel inflates the row layout into this view, wires the
 * speech buttons, caption and type icon to click handlers, fills the caption from the model, and
 * loads an optional image through Fresco. Each speech button carries the model as its tag and an
 * id derived from the pronounce text's hash; playAudio reads both to ask the listener for speech.
 * bindModel must run before enableSpeechButtons, playAudio or getCvExample, because the view
 * fields are only assigned there. setWordActionListener supplies the listener that playAudio and
 * the CC icon's handler call.
 */
package app.learnmode2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.CCViewModel;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.ui.custom.caption.CaptionView;
import com.galvenor.fluentu.ui.custom.caption.DefinitionView;

import app.audio.ClickHandler;
import app.audio.DeferredActionRunnable;
import app.audio.ViewClickListener;
import app.tooltip.ClickListener;
import timber.log.Timber;

public final class CaptionExampleView extends ExampleRowView {

    public static final int defaultFlag = 0;
    public LinearLayout container;
    public CaptionView captionView;
    public View divider;
    public ImageView typeIcon;

    public CaptionExampleView(Context context) {
        super(context);
    }

    public CaptionView getCvExample() {
        return captionView;
    }

    public void bindModel(ExampleViewModel model, String imageId) {
        // Attaches the row layout as children of this view; every findViewById below depends on
        // it.
        inflate(getContext(), R.layout.li_example_learn_mode, this);

        captionView = findViewById(R.id.cv_example);
        container = findViewById(R.id.ll_example_container);
        divider = findViewById(R.id.divider_learn_mode);
        typeIcon = findViewById(R.id.iv_cc_type_icon);

        SimpleDraweeView image = findViewById(R.id.iv_example_image);

        normalSpeechButton = findViewById(R.id.ibtn_normal_speech_example);
        normalSpeechButton.setOnClickListener(new ViewClickListener(this, 1));

        slowSpeechButton = findViewById(R.id.ibtn_slow_speech_example);
        slowSpeechButton.setOnClickListener(new ClickListener(this, 3));

        captionView.setOnClickListener(new ClickHandler(this, 2));
        // INVISIBLE rather than GONE keeps the icon's space in the layout for rows that are not CC
        // examples.
        typeIcon.setVisibility(model.isCcExample() ? View.VISIBLE : View.INVISIBLE);

        // Only a CC example backed by a CCViewModel gets an icon drawable and a click handler. A
        // content type of exactly "video" shows the watch icon, and any other value, including
        // null, shows the article icon.
        if (model.isCcExample() && (model instanceof final CCViewModel cc)) {
            if ("video".equals(cc.getContentType())) {
                typeIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.watch_video));
            } else {
                typeIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.read_article));
            }

            typeIcon.setOnClickListener(new CcExampleClickListener(this, cc));
        }

        captionView.populate(
                model.getCaptionWordsViewModel(),
                DefinitionView.DefinitionViewType.LEARN_MODE,
                model.getDefinitionId());

        normalSpeechButton.setTag(model);
        // The id is derived from the pronounce text, so two rows with the same text give their
        // normal buttons the same id; playAudio returns this id.
        normalSpeechButton.setId(Math.abs(model.getPronounceText().hashCode()));
        slowSpeechButton.setTag(model);
        // Prefixing "slow" makes the slow button's id differ from the normal one for the same
        // text.
        slowSpeechButton.setId(
                Math.abs(
                        (new StringBuilder()).append("slow").append(model.getPronounceText()).toString().hashCode()));
        // A keyed tag leaves the untyped model tag in place while marking this button as the slow
        // one.
        slowSpeechButton.setTag(R.id.slow_speech_tag, true);

        // TextUtils.isEmpty treats null and "" alike, so either value removes the image from the
        // layout.
        if (TextUtils.isEmpty(imageId)) {
            image.setVisibility(View.GONE);
        } else {
            // The image id is used directly as a URI, and animated images start playing once
            // loaded.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(ImageRequest.fromUri(imageId))
                    .setAutoPlayAnimations(true)
                    .build();
            image.setController(controller);
        }

        // Queues action 1 to run on the UI thread after the current work, once the row has been
        // attached and laid out.
        post(new DeferredActionRunnable(this, 1));
    }

    @Override
    public void enableSpeechButtons() {
        normalSpeechButton.setEnabled(true);
        normalSpeechButton.setImageResource(R.drawable.speaker_icon);
        slowSpeechButton.setEnabled(true);
        slowSpeechButton.setImageResource(R.drawable.speaker_slow_icon);
    }

    @Override
    public int playAudio(boolean isSlow) {
        Timber.d("speech ");

        ImageView speechButton = isSlow ? slowSpeechButton : normalSpeechButton;
        int speechId = speechButton.getId();
        ExampleViewModel viewModel = (ExampleViewModel) normalSpeechButton.getTag();
        listener.onSpeechRequested(viewModel.getAudioId(), speechId, viewModel.getPronounceText(), isSlow);

        return speechId;
    }

    public void setWordActionListener(Listener listener) {
        this.listener = listener;
    }
}
