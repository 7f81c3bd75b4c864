/*
 * Wraps an Android TextToSpeech bound to the Google TTS package. The constructor starts the engine
 * with a LanguageInitListener and builds a progress listener that forwards start, done and error
 * events to the playback listener, which is SpeechPlayer. speakText sends text longer than the
 * engine's input limit in word-aligned chunks under one utterance id. When speak fails or no
 * engine exists, recreateEngine replaces it with one whose SpeakInitListener speaks the text once
 * init completes.
 */
package audio;

import timber.log.Timber;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import java.util.Locale;

public final class TtsEngine {
    public Context context;
    /**
     * The last text passed to speakText; a repeat of the same text is ignored while the engine is
     * still speaking.
     */
    public String currentText;
    public PlaybackEventListener listener;
    public UtteranceProgressListener progressListener;
    public TextToSpeech tts;

    public TtsEngine(Context appContext, Locale locale) {
        context = appContext;
        LanguageInitListener initListener = new LanguageInitListener(this, locale);
        tts = new TextToSpeech(context, initListener, "com.google.android.tts");
        // Both init listeners attach this object to the engine, so events from a rebuilt engine
        // reach the same listener.
        progressListener = new UtteranceProgressListener() {
            @Override
            public final void onError(String utteranceId) {
                if (listener != null) {
                    listener.onPlayError(utteranceId);
                }
            }

            @Override
            public final void onStart(String utteranceId) {
                if (listener != null) {
                    listener.onPlayStart(utteranceId);
                }
            }

            @Override
            public final void onDone(String utteranceId) {
                if (listener != null) {
                    listener.onPlayDone(utteranceId);
                }
            }
        };
    }

    public final void recreateEngine(final String text, final Locale locale, final String utteranceId, final float speechRate){
        // The new engine speaks nothing until its SpeakInitListener sees a successful init and
        // calls speakText again.
        tts = new TextToSpeech(context, new SpeakInitListener(this, locale, text, utteranceId, speechRate), "com.google.android.tts");
    }

    public final void speakText(String text, Locale locale, String utteranceId, float speechRate) {
        Object[] logArgs = new Object[2];
        logArgs[0] = currentText;
        logArgs[1] = text;
        Timber.d("currentText = %s, text = %1s", logArgs);
        Timber.d("speechTextInQueue %s", locale.getDisplayName());
        // New text is recorded and spoken. The same text again returns when there is no engine or
        // it is still speaking; otherwise it is spoken again.
        if (currentText == null || !currentText.equals(text)) {
            currentText = text;
        } else if (tts == null || tts.isSpeaking()) {
            return;
        }
        if (tts != null) {
            tts.setSpeechRate(speechRate);
            if (!TextUtils.isEmpty(text)) {
                int maxSpeechInputLength = TextToSpeech.getMaxSpeechInputLength();
                // Each "..." becomes a space before the length check, so the ellipsis is not
                // spoken and the words still split apart.
                String spokenText = text.replace("...", " ");
                if (spokenText.length() > maxSpeechInputLength) {
                    // split long text into chunks of whole words that fit the engine's input limit
                    String[] split = spokenText.split(" ");
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String word : split) {
                        // The +1 counts the space appended after each word. With a limit of 10 and
                        // "aaaa bbbb cccc", "aaaa bbbb " fills exactly 10; cccc would make 15, so
                        // the first chunk is sent and cccc starts the next one.
                        if (stringBuilder.length() + word.length() + 1 > maxSpeechInputLength) {
                            String chunk = stringBuilder.toString();
                            // Queue mode 1 is QUEUE_ADD, so chunks play in order after anything
                            // already queued; -1 is ERROR. Each chunk raises its own progress
                            // events under the same id.
                            if (this.tts.speak(chunk, 1, null, utteranceId) == -1) {
                                // The whole text is handed to the new engine, not just the chunks
                                // that were left.
                                recreateEngine(spokenText, locale, utteranceId, speechRate);
                                return;
                            }
                            stringBuilder = new StringBuilder();
                        }
                        stringBuilder.append(word);
                        stringBuilder.append(" ");
                    }
                    String lastChunk = stringBuilder.toString();
                    if (this.tts.speak(lastChunk, 1, null, utteranceId) == -1) {
                        recreateEngine(spokenText, locale, utteranceId, speechRate);
                    }
                } else if (this.tts.speak(spokenText, 1, null, utteranceId) == -1) {
                   recreateEngine(spokenText, locale, utteranceId, speechRate);
                }
            }
        } else {
            // With no engine, a new one is built and speaks the original text after init.
            recreateEngine(text, locale, utteranceId, speechRate);
        }
    }
}
