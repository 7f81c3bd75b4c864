/*
 * A learn-mode card for one example sentence: init inflates the layout, binds the caption, an
 * optional image and a badge for cc examples, and wires the normal and slow speaker buttons. init
 * must run before speech, updateMargin or updateVisibilityPart, since those views are bound there.
 * Both speaker buttons carry the example model as their tag. speech sends its audio id, text, the
 * chosen button id and the speed to wordActionListener, which must be set through
 * setWordActionListener before any tap.
 */
package com.galvenor.fluentu.ui.custom.learn_mode;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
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
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.caption.CaptionView;
import com.galvenor.fluentu.ui.custom.caption.DefinitionView;
import com.galvenor.fluentu.utils.Utils;

import timber.log.Timber;

public class WordCardView extends LearnWordExampleItem {

    private CaptionView cvExample;
    private View vStub;
    private LinearLayout wcExamplell;
    private String currentLang;
    private ImageView ccImageView;

    /**
     * The card has no video, so playback always means speech at the requested speed.
     */
    @Override
    public int speechOrVideo(boolean slow) {
        return speech(slow);

    }

    public WordCardView(Context context) {
        super(context);
    }

    public CaptionView getCvExample() {
        return cvExample;
    }

    public WordCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Re-enables both speaker buttons and restores their idle icons.
     */
    @Override
    public void onPause() {
        ivPlayExample.setEnabled(true);
        ivPlayExample.setImageResource(R.drawable.ic_loud_loading);
        ivPlayExampleSlow.setEnabled(true);
        ivPlayExampleSlow.setImageResource(R.drawable.speaker_slow_normal);
    }

    public void setWordActionListener(WordActionListener wordActionListener) {
        this.wordActionListener = wordActionListener;
    }

    /**
     * Nothing to cancel, because this card never plays video.
     */
    @Override
    public void cancelVideoPlay(){

    }

    /**
     * @param margin margin between mainWord and example of word
     */
    public void updateMargin(int margin) {
        // vStub must sit in a LinearLayout or this cast fails; the margin becomes the spacer's
        // height in pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vStub.getLayoutParams();
        layoutParams.height = margin;
        vStub.setLayoutParams(layoutParams);
    }

    /**
     * GONE also removes the example block's space from the layout.
     */
    public void updateVisibilityPart(boolean visibilityPart) {
        if (visibilityPart) {
            wcExamplell.setVisibility(VISIBLE);
        } else {
            wcExamplell.setVisibility(GONE);
        }
    }

    public void init(ExampleViewModel exampleViewModel, String definitionUrl, boolean requestHideChinesePinyin, String currentLang) {
            this.currentLang = currentLang;
        inflate(getContext(), R.layout.view_word_card_example, this);
        cvExample = findViewById(R.id.cvExample);
        wcExamplell = findViewById(R.id.wcExamplell);
        vStub = findViewById(R.id.vStub);
        ccImageView = findViewById(R.id.ccImage);
        SimpleDraweeView sdvImage = findViewById(R.id.sdvImage);
        ivPlayExample = findViewById(R.id.ivPlayExample);
        ivPlayExample.setOnClickListener(view -> speech(false));
        ivPlayExampleSlow = findViewById(R.id.ivPlayExampleSlow);
        ivPlayExampleSlow.setOnClickListener(view -> speech(true));

        cvExample.setOnClickListener(view -> {
            // The caption view's tag must hold a WordViewModel. Words flagged as ignored, or
            // matched by Utils.checkWordIsIgnoredToSpeach, are not forwarded.
            WordViewModel model = (WordViewModel) view.getTag();
            if (!model.isIgnored() &&
                    !Utils.checkWordIsIgnoredToSpeach(model.getTraditional().trim())) {
                wordActionListener.onWordClicked(model);
            }
        });

        // INVISIBLE keeps the badge's space; only a CCViewModel gets an icon and a click handler,
        // so other cc examples show the badge without either.
        ccImageView.setVisibility(exampleViewModel.isCcExample() ? View.VISIBLE : View.INVISIBLE);
        if (exampleViewModel.isCcExample()) {
            if (exampleViewModel instanceof CCViewModel) {
                final CCViewModel ccViewModel = (CCViewModel) exampleViewModel;
                // Content type "video" gets the play icon; any other type gets the listen icon.
                if (TextUtils.equals(ccViewModel.getContentType(), "video")) {
                    ccImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_play_icon));
                } else {
                    ccImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_listen_icon));
                }
                ccImageView.setOnClickListener(view -> {
                    wordActionListener.onComprehensibleClick(ccViewModel);
                });

            }
        }

        cvExample.setCaption(exampleViewModel.getCaptionWordsViewModel(),
                DefinitionView.DefinitionViewType.LEARN_MODE, exampleViewModel.getDefinitionId(),
                requestHideChinesePinyin, currentLang);


        ivPlayExample.setTag(exampleViewModel);
        // Ids come from the pronounce text's hash, so the same text gives the same id. The "slow"
        // prefix gives the slow button a different id, and tag_slow marks it as the slow one.
        ivPlayExample.setId(Math.abs(exampleViewModel.getPronounceText().hashCode()));

        ivPlayExampleSlow.setTag(exampleViewModel);
        ivPlayExampleSlow.setId(Math.abs(("slow" + exampleViewModel.getPronounceText()).hashCode()));
        ivPlayExampleSlow.setTag(R.id.tag_slow, true);

        // With a null or empty URL the image is removed from the layout; otherwise Fresco loads it
        // and plays animated images automatically.
        if (TextUtils.isEmpty(definitionUrl)) {
            sdvImage.setVisibility(GONE);
        } else {
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(ImageRequest.fromUri(definitionUrl))
                    .setAutoPlayAnimations(true)
                    .build();
            sdvImage.setController(controller);
        }
        // Deferred to the message queue, so the parent re-lays out after the new content is in
        // place; skipped if the view has no parent by then.
        post(() -> {
            if (getParent() != null) {
                getParent().requestLayout();
            }
        });
    }

    @Override
    public int speech(boolean slowMode) {
        Timber.d("speech ");
        int id;
        if (slowMode) {
            id = ivPlayExampleSlow.getId();
        } else {
            id = ivPlayExample.getId();
        }
        // The model is always read from the normal button, since both buttons hold the same tag.
        ExampleViewModel wordViewModel = (ExampleViewModel) ivPlayExample.getTag();
        wordActionListener.onSpeechWord(wordViewModel.getAudioId(), wordViewModel.getPronounceText(), id, slowMode);
        return id;
    }

}
