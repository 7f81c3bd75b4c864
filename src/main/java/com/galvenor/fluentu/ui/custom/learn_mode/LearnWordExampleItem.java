/*
 * Abstract base for a word-example row that holds two play buttons and a listener for word
 * actions. Subclasses supply the playback logic through speechOrVideo, speech and cancelVideoPlay,
 * each told whether a video exists. The fields are package-private so that subclasses can bind
 * them.
 */
package com.galvenor.fluentu.ui.custom.learn_mode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.galvenor.fluentu.ui.common.model.CCViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;

public abstract class LearnWordExampleItem extends LinearLayout {

    ImageView ivPlayExample;
    ImageView ivPlayExampleSlow;
    WordActionListener wordActionListener;

    public LearnWordExampleItem(Context context) {
        super(context);
    }

    public LearnWordExampleItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LearnWordExampleItem(Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both playback methods return an int whose meaning each subclass defines.
     */
    public abstract int speechOrVideo(boolean hasVideo);

    public abstract void cancelVideoPlay();

    public abstract int speech(boolean hasVideo);

    /**
     * Empty by default; subclasses override it only when they need pause handling.
     */
    public void onPause(){}

    /**
     * Callbacks the row raises for playback, comprehensible-caption taps and word taps.
     */
    public interface WordActionListener{
        void onSpeechWord(String word, String wordPronounce, int secondsToMillis, boolean slowMode);

        void onComprehensibleClick(CCViewModel word);

        void onWordClicked(WordViewModel word);
    }
}
