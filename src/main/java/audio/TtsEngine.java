package audio;

import timber.log.Timber;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Wraps TextToSpeech and forwards utterance progress to listener.
 */
public final class TtsEngine {
    public Context context;
    public String currentText;
    public PlaybackEventListener listener;
    public UtteranceProgressListener progressListener;
    public TextToSpeech tts;

    public TtsEngine(Context context2, Locale locale) {
        context = context2;
        LanguageInitListener initListener = new LanguageInitListener(this, locale);
        // Initialisation is asynchronous, and progressListener is attached only in onInit.
        tts = new TextToSpeech(context, initListener, "com.google.android.tts");
        progressListener = new UtteranceProgressListener() {
            @Override
            public final void onError(String str) {
                if (listener != null) {
                    listener.onPlayError(str);
                }
            }

            @Override
            public final void onStart(String str) {
                if (listener != null) {
                    listener.onPlayStart(str);
                }
            }

            @Override
            public final void onDone(String str) {
                if (listener != null) {
                    listener.onPlayDone(str);
                }
            }
        };
    }

    /**
     * Replaces tts with a new engine. Its init callback speaks the text once ready.
     */
    public final void recreateEngine(final String str, final Locale locale, final String str2, final float f){
        tts = new TextToSpeech(context, new SpeakInitListener(this, locale, str, str2, f), "com.google.android.tts");
    }

    public final void speakText(String str, Locale locale, String str2, float f) {
        Object[] objArr = new Object[2];
        objArr[0] = currentText;
        objArr[1] = str;
        Timber.d("currentText = %s, text = %1s", objArr);
        Timber.d("speechTextInQueue %s", locale.getDisplayName());
        // A new text always plays. Repeating the current text is ignored while it is still being
        // spoken, and replayed once it is not.
        if (currentText == null || !currentText.equals(str)) {
            currentText = str;
        } else if (tts == null || tts.isSpeaking()) {
            return;
        }
        if (tts != null) {
            tts.setSpeechRate(f);
            if (!TextUtils.isEmpty(str)) {
                int maxSpeechInputLength = TextToSpeech.getMaxSpeechInputLength();
                String text = str.replace("...", " ");
                if (text.length() > maxSpeechInputLength) {
                    // split long text into chunks of whole words that fit the engine's input limit
                    String[] split = text.split(" ");
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String str3 : split) {
                        // The +1 counts the trailing space. With a limit of 10, "aaaa bbbb cccc"
                        // gives "aaaa bbbb " (10 chars), then "cccc ".
                        if (stringBuilder.length() + str3.length() + 1 > maxSpeechInputLength) {
                            String chunk = stringBuilder.toString();
                            // Queue mode 1 is QUEUE_ADD, so chunks play in order. All chunks share
                            // one utterance id, so done events fire once per chunk. On ERROR (-1),
                            // the whole text is respoken by a new engine.
                            if (this.tts.speak(chunk, 1, null, str2) == -1) {
                                recreateEngine(text, locale, str2, f);
                                return;
                            }
                            stringBuilder = new StringBuilder();
                        }
                        stringBuilder.append(str3);
                        stringBuilder.append(" ");
                    }
                    String lastChunk = stringBuilder.toString();
                    if (this.tts.speak(lastChunk, 1, null, str2) == -1) {
                        recreateEngine(text, locale, str2, f);
                    }
                } else if (this.tts.speak(text, 1, null, str2) == -1) {
                   recreateEngine(text, locale, str2, f);
                }
            }
        } else {
            // With no engine, one is created and speaks the text after init.
            recreateEngine(str, locale, str2, f);
        }
    }
}
