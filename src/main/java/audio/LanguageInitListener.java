/*
 * Handles the init callback of the text-to-speech engine that TtsEngine builds at construction. On
 * success it attaches the engine's shared progress listener, sets the language for the stored
 * locale and, for a Korean or Japanese user language preference, swaps in one specific named
 * voice. A missing or unsupported language is reported to the engine's playback listener as a
 * stop, while a failed init is only logged.
 */
package audio;

import timber.log.Timber;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.Log;

import app.util.AppPreferences;

import java.util.Locale;
import java.util.Set;

public final class LanguageInitListener implements TextToSpeech.OnInitListener {
    public final TtsEngine engine;
    public final Locale locale;

    @Override
    public final void onInit(int status) {
        TtsEngine ttsEngine = engine;
        Locale locale = this.locale;
        // Status 0 is TextToSpeech.SUCCESS; any other value goes to the log branch below and
        // nobody is notified.
        if (status == 0) {
            if (ttsEngine.tts != null) {
                ttsEngine.tts.setOnUtteranceProgressListener(ttsEngine.progressListener);
                // The result code is kept and checked only after the voice step, so the voice
                // search still runs for a language the engine cannot speak.
                int language = ttsEngine.tts.setLanguage(locale);
                Timber.d("TTS init setLanguage locale = + " + locale + " result=" + language);

                // The voice is set after setLanguage so it replaces the voice that call picked; if
                // no voice has exactly this name, the language default stays.
                if ("korean".equals(AppPreferences.getInstance().getUserLang())) {
                    Set<Voice> voices = ttsEngine.tts.getVoices();
                    if (voices != null) {
                        for (Voice voice : voices) {
                            if (voice.getName().equals("ko-kr-x-kob-local")) {
                                ttsEngine.tts.setVoice(voice);
                                break;
                            }
                        }
                    }
                } else if ("japanese".equals(AppPreferences.getInstance().getUserLang())) {
                    Set<Voice> voices = ttsEngine.tts.getVoices();
                    if (voices != null) {
                        for (Voice voice : voices) {
                            if (voice.getName().equals("ja-jp-x-htm-local")) {
                                ttsEngine.tts.setVoice(voice);
                                break;
                            }
                        }
                    }
                }
                // -1 is LANG_MISSING_DATA and -2 is LANG_NOT_SUPPORTED; telling the listener
                // playback stopped lets SpeechPlayer advance its queue instead of waiting.
                if (language == -1 || language == -2) {
                    Log.d("error", "This Language is not supported:" + locale);
                    if (ttsEngine.listener != null) {
                        ttsEngine.listener.onPlayStopped();
                    }
                }
            }
        } else {
            Log.w("error", "Initilization  tts: Failed!" + status);
        }
    }

    public LanguageInitListener(TtsEngine ttsEngine, Locale locale) {
        this.engine = ttsEngine;
        this.locale = locale;
    }
}
