/*
 * Plays speech requests one at a time from a queue, each either as a cached MP3 through
 * AudioPlayer or as text through TtsEngine. It registers itself as the playback listener of both,
 * so their start, done, error and stop events come back here, are forwarded to an outer listener
 * and move the queue on through playNext. The head of the queue is the request now playing; it is
 * removed only when its playback ends. Audio focus is requested before each play and abandoned on
 * every end event. preloadAudio downloads missing MP3s in the background and passes the result to
 * TtsCacheCleaner.
 */
package audio;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import app.sync.ErrorLogger;
import app.sync.MultiCaseMapper;

import app.util.AppPreferences;
import app.util.TextUtils2;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.utils.LimitedQueue;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SpeechPlayer implements PlaybackEventListener, AudioManager.OnAudioFocusChangeListener {
    /**
     * When false, preloadAudio does nothing.
     */
    public boolean autoCache = true;
    public Context context;
    public Provider<DaoSession> daoProvider;
    public CompositeDisposable disposables;
    public TtsEngine engine;
    public PlaybackEventListener listener;
    /**
     * The head is the request currently playing, and later entries wait their turn; enqueueText
     * and playNext both depend on this.
     */
    public LimitedQueue<SpeechRequest> queue;
    public AudioPlayer storage;
    public AudioManager audioManager;

    @Inject
    public SpeechPlayer(TtsEngine ttsEngine, AudioPlayer audioPlayer, Context appContext, Provider<DaoSession> daoSessionProvider) {
        queue = new LimitedQueue<>();
        engine = ttsEngine;
        storage = audioPlayer;
        context = appContext;
        daoProvider = daoSessionProvider;
        disposables = new CompositeDisposable();
        // Both players report back to this object, which replaces any listener they held before.
        engine.listener = this;
        storage.listener = this;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public final void onPlayError(String utteranceId) {
        try {
            audioManager.abandonAudioFocus(this);
        }catch (RuntimeException e){
            e.printStackTrace();
        }
        // The queue advances only when an outer listener is set; with none, the next request is
        // not started after an error.
        if (listener != null) {
            listener.onPlayError(utteranceId);
            playNext();
        }
    }

    @Override
    public final void onPlayStart(String utteranceId) {
        Timber.d("onStartPlay %s", utteranceId);
        if (listener != null) {
            listener.onPlayStart(utteranceId);
        }
    }

    @Override
    public final void onPlayDone(String utteranceId) {
        try {
            audioManager.abandonAudioFocus(this);
        }catch (RuntimeException e){
            e.printStackTrace();
        }
        if (listener != null) {
            Timber.d("onDonePlay %s", utteranceId);
            listener.onPlayDone(utteranceId);
            playNext();
        }
    }

    @Override
    public final void onPlayStopped() {
        try {
            audioManager.abandonAudioFocus(this);
        }catch (RuntimeException e){
            e.printStackTrace();
        }
        if (listener != null) {
            listener.onPlayStopped();
            playNext();
        }
    }

    /**
     * Mode 0 speaks text with the engine; any other mode plays the MP3 whose cache key is held in
     * text. The rate is not stored but worked out from isSlow when the request plays.
     */
    public final class SpeechRequest {
        public String text;
        public boolean isSlow;
        public Locale locale;
        public int mode;
        public String utteranceId;

        public SpeechRequest(int mode, String utteranceId, String text, Locale locale, boolean isSlow) {
            this.mode = mode;
            this.utteranceId = utteranceId;
            this.text = text;
            this.locale = locale;
            this.isSlow = isSlow;
        }
    }

    /**
     * Drops the finished head and starts the new head, if any. With queue [A, B], A's done event
     * removes A and plays B, and B stays at the head until its own end event. With an empty queue
     * nothing happens.
     */
    public final void playNext() {
        SpeechRequest next;
        if (!queue.isEmpty()) {
            queue.remove();
            next = queue.peek();
            if (next != null) {
                if (next.mode == 0) {
                    requestAudioFocus();
                    engine.speakText(next.text, next.locale, next.utteranceId, computeSpeechRate(next.isSlow, true));
                    return;
                }
                    requestAudioFocus();
                    storage.playFile(storage.audioStore.getMp3File(next.text), next.utteranceId, computeSpeechRate(next.isSlow, false));
                    return;
            }
        }
    }

    /**
     * slow picks slow speech, and useEngine the TTS engine over a file. Slow rates are 0.25/0.5 for
     * level 1–2, 0.3/0.6 for level 3–4 and 0.35/0.7 otherwise (engine/file). The normal rate is
     * 0.65 for the engine and 1.0 for a file. With no active user the rate is always 1.0.
     */
    public final float computeSpeechRate(boolean slow, boolean useEngine) {
        float rate = 1.0f;
        // The active user is loaded on each call, so a change of language level applies from the
        // next request on.
        FUser user = daoProvider.get().getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
        if (user != null) {
            int languageLevel = user.getLanguageLevel();
            // Any level outside 1–4, such as 0, falls to the last branch; a slow file at level 0
            // plays at 0.7.
            if (slow) {
                if (languageLevel == 1 || languageLevel == 2) {
                    rate = useEngine ? 0.25f : 0.5f;
                } else if (languageLevel == 3 || languageLevel == 4) {
                    rate = useEngine ? 0.3f : 0.6f;
                } else {
                    rate = useEngine ? 0.35f : 0.7f;
                }
            } else if (useEngine) {
                rate = 0.65f;
            }
        }
        return rate;
    }

    /**
     * A cached file for cacheKey is preferred over speaking text with TTS. Playback starts only
     * when the queue was empty; otherwise the request waits for playNext.
     */
    public final void enqueueText(String cacheKey, String text, Locale locale, String utteranceId, boolean slow) {
        // Focus is requested even when the request is only queued behind others.
        requestAudioFocus();
        Timber.d("playText " + cacheKey + " " + text + " " + utteranceId);
        if (storage.audioStore.getMp3File(cacheKey).exists()) {
            Timber.d("ISPEECH_TYPE speekingQueue.size() %s", queue.size());
            if (queue.isEmpty()) {
                // The request is added before playback starts, so it is the head that playNext
                // removes when this file ends.
                queue.add(new SpeechRequest(1, utteranceId, cacheKey, locale, slow));
                storage.playFile(storage.audioStore.getMp3File(cacheKey), utteranceId, computeSpeechRate(slow, false));
                return;
            }
            queue.add(new SpeechRequest(1, utteranceId, cacheKey, locale, slow));
            return;
        }
        Timber.d("TTS_TYPE speekingQueue.size() %s", queue.size());
        // The stripped text is what gets queued, so a later playNext speaks the same words as an
        // immediate play would.
        String spokenText = TextUtils2.stripIgnoredWords(text);
        if (queue.isEmpty()) {
            queue.add(new SpeechRequest(0, utteranceId, spokenText, locale, slow));
            engine.speakText(spokenText, locale, utteranceId, computeSpeechRate(slow, true));
            return;
        }
            queue.add(new SpeechRequest(0, utteranceId, spokenText, locale, slow));
    }

    /**
     * Skips the work when autoCache is off or there is no network, and a null list yields no keys.
     * Only keys whose MP3 is not yet on disk are requested.
     */
    public final void preloadAudio(final List<String> list) {
        if (autoCache && TextUtils2.isNetworkAvailable(context)) {
            List<String> missingKeys;
            if (list == null) {
                missingKeys = new ArrayList<>();
            } else {
                missingKeys = new ArrayList<>();
                for (String key : list) {
                    if (!storage.audioStore.getMp3File(key).exists()) {
                        missingKeys.add(key);
                    }
                }
            }
            if (!missingKeys.isEmpty()) {
                final AudioPlayer audioPlayer = storage;
                File file = new File(audioPlayer.audioStore.cacheDir);
                if (!file.exists()) {
                    file.mkdir();
                }
                // The array hash of the missing keys names this batch; the extractor and
                // TtsCacheCleaner both get it, and the cleaner deletes the file with that name
                // from the cache folder.
                final int hashCode = Arrays.hashCode(missingKeys.toArray());
                // The mapping chain produces the File that TtsCacheCleaner unpacks. It runs on the
                // IO scheduler and is observed on the main thread, and the subscription is held in
                // disposables.
                disposables.add(Observable.just(missingKeys).subscribeOn(Schedulers.io())
                        .map(new MultiCaseMapper(new Gson(), 8))
                        .map(new app.content.ResponseMapper(11))
                        .flatMap(new app.sync.ResponseMapper(audioPlayer, 5))
                        .map(new AudioZipExtractor(file, hashCode))
                        .map(new TtsCacheCleaner(SpeechPlayer.this, file, hashCode))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ErrorLogger(10), new com.google.cloud.speech.v1p1beta1.stub.d_2(9)));
            }
        }
    }

    /**
     * Before API 26 this uses the legacy call with stream 3 (STREAM_MUSIC) and gain 3
     * (AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK). From API 26 it builds an AudioFocusRequest with the
     * same gain, usage 1 (USAGE_MEDIA) and content type 1 (CONTENT_TYPE_SPEECH). -33 marks a
     * missing AudioManager.
     */
    public final void requestAudioFocus() {
        AudioFocusRequest audioFocusRequest = null;
        int audioFocusResult;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            audioFocusResult = audioManager != null ? audioManager.requestAudioFocus(this, 3, 3) : -33;
        } else {
            audioFocusResult = (audioFocusRequest = new AudioFocusRequest.Builder(3).setOnAudioFocusChangeListener(this).
                    setWillPauseWhenDucked(true)
                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(1).setContentType(1).build()).build()) != null ?
                    audioManager != null ?
                            audioManager.requestAudioFocus(audioFocusRequest) : -33 : -33;
        }
        Timber.d("requestAudioFocus audioFocusResult %s", audioFocusResult);
        // 1 is AUDIOFOCUS_REQUEST_GRANTED; any other result is only logged, and the caller starts
        // playback anyway.
        if (audioFocusResult != 1) {
            Timber.e("requestAudioFocus audioFocusResult %s", audioFocusResult);
        }
    }

    /**
     * Clearing the queue drops requests made for the previous listener; audio already playing is
     * not stopped, but when it ends, playNext finds nothing to play.
     */
    public final void setListener(PlaybackEventListener playbackEventListener) {
        queue.clear();
        listener = playbackEventListener;
    }

    /**
     * Clears the queue first so that end events from the stop cannot start another request.
     */
    public final void stopSpeech() {
        try {
            audioManager.abandonAudioFocus(this);
        }catch (RuntimeException e){
            e.printStackTrace();
        }
        Timber.d("stopSpeech");
        queue.clear();
        if (engine != null) {
            engine.tts.stop();
        }
        if (storage.mediaPlayer != null) {
            storage.mediaPlayer.stop();
            storage.mediaPlayer.reset();
            storage.mediaPlayer.release();
            // Nulling the field after release leaves no released player in use here.
            storage.mediaPlayer = null;
        }
    }

    /**
     * Focus changes are ignored, so playback is not paused when focus is lost.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {

    }
}
