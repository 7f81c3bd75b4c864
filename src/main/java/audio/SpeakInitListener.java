/*
 * Init callback used when TtsEngine rebuilds its TextToSpeech to speak a pending request. It holds
 * the text, locale, utterance id and rate captured at rebuild time. Once init succeeds it sets the
 * progress listener and language, then hands everything back to TtsEngine.speakText. An
 * unsupported language, or a failed init (also reported to Crashlytics), ends in onPlayStopped on
 * the engine's listener so the caller's queue can move on.
 */
package audio;

import timber.log.Timber;
import android.speech.tts.TextToSpeech;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.galvenor.fluentu.utils.speech.TTSException;

import java.util.Locale;

public final class SpeakInitListener implements TextToSpeech.OnInitListener {
    public final TtsEngine engine;
    public final Locale locale;
    public final String text;
    public final String utteranceId;
    public final float speechRate;

    public SpeakInitListener(TtsEngine ttsEngine, Locale locale, String text, String utteranceId, float speechRate) {
        this.engine = ttsEngine;
        this.locale = locale;
        this.text = text;
        this.utteranceId = utteranceId;
        this.speechRate = speechRate;
    }

    @Override
    public final void onInit(int status) {
        TtsEngine ttsEngine = this.engine;
        Locale locale = this.locale;
        String text = this.text;
        String utteranceId = this.utteranceId;
        float speechRate = this.speechRate;
        if (status == 0) {
            if (ttsEngine.tts != null) {
                ttsEngine.tts.setOnUtteranceProgressListener(ttsEngine.progressListener);
                int language = ttsEngine.tts.setLanguage(locale);
                // -1 and -2 are LANG_MISSING_DATA and LANG_NOT_SUPPORTED; nothing is spoken in
                // that case.
                if (language == -1 || language == -2) {
                    Timber.w("This Language is not supported:%s", locale);
                    if (ttsEngine.listener != null) {
                        ttsEngine.listener.onPlayStopped();
                    }
                    return;
                }
                // speakText runs with the same values; if speak fails there again, it builds yet
                // another engine with a new SpeakInitListener.
                ttsEngine.speakText(text, locale, utteranceId, speechRate);
            }
            return;
        }

        // The report carries the status code, the locale's display name and the text, so a failed
        // init can be traced to its request.
        FirebaseCrashlytics.getInstance().recordException(new TTSException(new StringBuilder("TTS init failed status=").append(status).append(" locale=").append(locale.getDisplayName()).append(" text ").append(text).toString()));
        Timber.w("Initilization Failed!");
        if (ttsEngine.listener != null) {
            ttsEngine.listener.onPlayStopped();
        }
    }
}
