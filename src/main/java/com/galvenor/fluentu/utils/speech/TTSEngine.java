/*
 * Speaks text through Android's TextToSpeech, asking for the engine package com.google.android.tts
 * and the given locale. speakText drops a repeat of the current text while it still plays, splits
 * text over the engine's input limit into whole-word chunks and queues them. A speak ERROR, or a
 * destroyed engine, leads to recreateEngine, whose init callback calls speakText again. Progress
 * and failures go to the one Listener, and every callback skips it while it is null.
 */
package com.galvenor.fluentu.utils.speech;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;
import android.text.TextUtils;

import com.galvenor.fluentu.utils.SharedHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;
import java.util.Set;

import timber.log.Timber;

/**
 * Wraps TextToSpeech for the user's language and forwards utterance progress to the listener
 * (the SpeechFacade).
 */
public class TTSEngine {
    /**
     * Callbacks get the utterance id passed to speakText. A text split into chunks gives one start
     * and one done per chunk under the same id. onTtsStopped fires when the locale's language is
     * missing or unsupported, or when a recreated engine fails to start.
     */
    public interface Listener {
        void onTtsStart(String id);
        void onTtsDone(String id);
        void onTtsError(String id);
        void onTtsStopped();
    }

    private final Context context;
    private final SharedHelper sharedHelper;
    /**
     * Holds the last text passed to speakText and is used to tell a repeat from a new text. It
     * becomes the cleaned text when a recreated engine replays text that contained "...".
     */
    private String currentText;
    private Listener listener;
    private final UtteranceProgressListener progressListener;
    private TextToSpeech tts;

    public TTSEngine(Context context, Locale locale, SharedHelper sharedHelper) {
        this.context = context;
        this.sharedHelper = sharedHelper;
        // Initialisation is asynchronous; the progress listener is attached in onInit.
        tts = new TextToSpeech(context, status -> onLanguageInit(status, locale), "com.google.android.tts");
        progressListener = new UtteranceProgressListener() {
            @Override
            public void onStart(String id) {
                if (listener != null) listener.onTtsStart(id);
            }

            @Override
            public void onDone(String id) {
                if (listener != null) listener.onTtsDone(id);
            }

            @Override
            public void onError(String id) {
                if (listener != null) listener.onTtsError(id);
            }
        };
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A failed init is only logged and tts stays set, so speakText keeps using this engine and
     * rebuilds it only if speak returns ERROR.
     */
    private void onLanguageInit(int status, Locale locale) {
        if (status == TextToSpeech.SUCCESS) {
            if (tts != null) {
                tts.setOnUtteranceProgressListener(progressListener);
                int language = tts.setLanguage(locale);
                Timber.d("TTS init setLanguage locale = %s result=%s", locale, language);
                // For Korean and Japanese users a local voice with that exact name is chosen when
                // installed; otherwise the locale's default voice stays.
                String userLanguage = sharedHelper.getUserLanguage();
                // Voice selection runs after setLanguage, so a matching named voice is the one
                // left in use.
                if ("korean".equals(userLanguage)) {
                    selectVoice("ko-kr-x-kob-local");
                } else if ("japanese".equals(userLanguage)) {
                    selectVoice("ja-jp-x-htm-local");
                }
                if (language == TextToSpeech.LANG_MISSING_DATA || language == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Timber.d("This Language is not supported:%s", locale);
                    if (listener != null) listener.onTtsStopped();
                }
            }
        } else {
            Timber.w("Initilization  tts: Failed!%s", status);
        }
    }

    /**
     * Takes the first installed voice whose name matches exactly. With no match, or when getVoices
     * returns null, the current voice is kept.
     */
    private void selectVoice(String name) {
        Set<Voice> voices = tts.getVoices();
        if (voices != null) {
            for (Voice voice : voices) {
                if (voice.getName().equals(name)) {
                    tts.setVoice(voice);
                    break;
                }
            }
        }
    }

    /**
     * Replaces the engine; its init callback speaks the text once ready.
     */
    private void recreateEngine(String text, Locale locale, String id, float rate) {
        tts = new TextToSpeech(context, status -> {
            if (status == TextToSpeech.SUCCESS) {
                if (tts != null) {
                    tts.setOnUtteranceProgressListener(progressListener);
                    int language = tts.setLanguage(locale);
                    if (language == TextToSpeech.LANG_MISSING_DATA || language == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Timber.w("This Language is not supported:%s", locale);
                        if (listener != null) listener.onTtsStopped();
                        return;
                    }
                    // When text equals currentText, this call passes the repeat check only because
                    // the new engine is not yet speaking. No named voice is chosen on this path,
                    // so the locale's default voice speaks.
                    speakText(text, locale, id, rate);
                }
                return;
            }
            // Only a failed init is reported to Crashlytics; the message carries the status, the
            // locale name and the text being spoken.
            FirebaseCrashlytics.getInstance().recordException(new TTSException("TTS init failed status=" + status
                    + " locale=" + locale.getDisplayName() + " text " + text));
            Timber.w("Initilization Failed!");
            if (listener != null) listener.onTtsStopped();
        }, "com.google.android.tts");
    }

    public void speakText(String text, Locale locale, String id, float rate) {
        Timber.d("currentText = %s, text = %s", currentText, text);
        // A new text always plays; the current text is ignored while it is still being spoken.
        if (currentText == null || !currentText.equals(text)) {
            currentText = text;
        } else if (tts == null || tts.isSpeaking()) {
            return;
        }
        if (tts == null) {
            recreateEngine(text, locale, id, rate);
            return;
        }
        // The rate is applied before the empty check, so an empty text still changes the rate for
        // later calls.
        tts.setSpeechRate(rate);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        int maxLength = TextToSpeech.getMaxSpeechInputLength();
        // The "..." replacement runs before the length check, so the limit is measured on the
        // cleaned text.
        String cleanText = text.replace("...", " ");
        if (cleanText.length() > maxLength) {
            // Long text is spoken in chunks of whole words that fit the engine's input limit.
            StringBuilder chunk = new StringBuilder();
            // Chunks end on a single space. With maxLength 10 and the words aaaa, bbbb and cc,
            // "aaaa " grows to "aaaa bbbb " (5+4+1=10 is not over the limit); adding cc would
            // reach 13, so that chunk is queued and cc starts the next one. A word longer than the
            // limit is queued whole as its own chunk, after an empty chunk if it comes first.
            for (String word : cleanText.split(" ")) {
                if (chunk.length() + word.length() + 1 > maxLength) {
                    // QUEUE_ADD leaves earlier chunks playing. On ERROR the whole cleaned text
                    // goes to a new engine and is spoken from its start, not from the failed
                    // chunk.
                    if (tts.speak(chunk.toString(), TextToSpeech.QUEUE_ADD, null, id) == TextToSpeech.ERROR) {
                        recreateEngine(cleanText, locale, id, rate);
                        return;
                    }
                    chunk = new StringBuilder();
                }
                chunk.append(word).append(" ");
            }
            if (tts.speak(chunk.toString(), TextToSpeech.QUEUE_ADD, null, id) == TextToSpeech.ERROR) {
                recreateEngine(cleanText, locale, id, rate);
            }
        } else if (tts.speak(cleanText, TextToSpeech.QUEUE_ADD, null, id) == TextToSpeech.ERROR) {
            recreateEngine(cleanText, locale, id, rate);
        }
    }

    /**
     * Stops playback but keeps the engine, so the next speakText reuses it.
     */
    public void stop() {
        if (tts != null) {
            tts.stop();
        }
    }

    /**
     * With tts null, the next speakText with a new text goes through recreateEngine.
     */
    public void destroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }
}
